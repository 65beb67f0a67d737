package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class for the 8×8 board games. Holds the board array, the piece
 * selection state and the rendering of cells and labels.
 *
 * Board cells encode: side (bit 0), piece (bits 1-3), mark (bits 4-5).
 *
 * Concrete subclasses implement the game-specific rules via the abstract methods
 * below.
 */
public abstract class Board {

    /** True when turn-status label needs repainting. */
    private static boolean statusDirty = false;

    /** True when player name labels need repainting. */
    private static boolean namesDirty = false;

    /** True when bottom button messages need repainting. */
    private static boolean messagesDirty = false;

    /** True when a capture is pending; selects the "need_kill" status. */
    public static boolean mustKill = false;

    /** True when the board is displayed flipped. */
    private static boolean flipped = false;

    /** Piece type of the cell picked up by selectPiece. */
    public byte selectedPiece;

    /** Raw cell value of the held piece, -1 when nothing is held. */
    public byte heldCell;

    /** 8×8 board array; bits encode side/piece/mark for each square. */
    public byte[][] board;

    /** Header title text. */
    public static String title = "";

    /** Status label resource key (e.g. "wh_move"). */
    public static String statusKey = "";

    /** Left player name, drawn below the board. */
    public static String leftName = "";

    /** Right player name, drawn below the board. */
    public static String rightName = "";

    /** Bottom-left button hint; not drawn when null. */
    private static String leftSoftText = null;

    /** Bottom-right button hint; not drawn when null. */
    private static String rightSoftText = null;

    /** Cells that changed and need redrawing on the next paintDirty() call. */
    public static Vector dirtyCells = null;

    /** Cells visited by the held piece; the first one is its start cell. */
    public Vector moveHistory = null;

    /** Jump cells, created empty by the constructor. */
    public Vector jumps = null;

    /** Cells passed to markCell by applyMarks; null until set. */
    public Vector markedCells = null;

    /** Sprite for board cells, marks and pieces. */
    private static Sprite cellSprite = null;

    /** Sprite: header decoration. */
    private static Sprite headerSprite = null;

    /** Sprite: footer decoration. */
    private static Sprite footerSprite = null;

    /** Off-screen image buffer used for drawing before blitting to screen. */
    private static Image boardImage = null;

    /** Graphics context bound to boardImage. */
    private static Graphics boardGraphics = null;

    /** Small bitmap font used for the title, status and button labels. */
    private static BitmapFont labelFont = null;

    /** Small bitmap font used for player names. */
    private static BitmapFont nameFont = null;

    /**
     * Initialize an 8×8 board. Resets selection state, loads sprites/fonts
     * (fonts are shared statics, created once), builds the background image
     * and sets the button hints.
     */
    public Board(String title) {
        // Title, status, names and button texts are static, so a new board replaces the texts of
        // any earlier one.
        Board.title = title;
        flipped = false;
        heldCell = -1;
        // Turn 1 starts on "wh_move"; any other turn value starts on "bl_move".
        statusKey = GameConfig.turn == 1 ? "wh_move" : "bl_move";
        board = new byte[8][8];
        dirtyCells = new Vector();
        moveHistory = new Vector();
        jumps = new Vector();
        // The sprites must be loaded before buildBoard, which draws with all three.
        cellSprite = Loader.getSprite(0);
        headerSprite = Loader.getSprite(2);
        footerSprite = Loader.getSprite(3);
        // Both fonts are static and kept across boards, so only the first board loads them. Both
        // use font 2.
        if (labelFont == null) {
            labelFont = Loader.getFont(2);
        }
        if (nameFont == null) {
            nameFont = Loader.getFont(2);
        }
        buildBoard();
        // Modes other than 0, 2 and 4 leave the left hint as it was. Being static, it may still
        // hold the text set by an earlier board.
        switch (GameConfig.gameMode) {
            case 0: {
                Board.setBottomLeftText("");
                break;
            }
            case 2: {
                Board.setBottomLeftText("");
                break;
            }
            case 4: {
                Board.setBottomLeftText(Strings.get("msg"));
                break;
            }
        }
        Board.setBottomRightText(Strings.get("menu"));
    }

    /** Update the header title. */
    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    /** Update status label, then mark it dirty. */
    public static void setStatusKey(String key) {
        statusKey = key;
        markStatusDirty();
    }

    /** Update left button hint, then mark messages dirty. */
    public static void setBottomLeftText(String text) {
        leftSoftText = text;
        markMessagesDirty();
    }

    /** Update right button hint, then mark messages dirty. */
    public static void setBottomRightText(String text) {
        rightSoftText = text;
        markMessagesDirty();
    }

    /**
     * Build the board background image: header/footer sprites and the
     * checkered cell pattern. Also fills every board cell with piece 4 and
     * sets the side bit on the dark cells.
     */
    private void buildBoard() {
        // Any exception here is swallowed, which can leave boardImage null or half drawn.
        try {
            // 132×176 is the full drawing area that every clip reset in this class returns to.
            Board.boardImage = Image.createImage(132, 176);
            Board.boardGraphics = Board.boardImage.getGraphics();
            Board.boardGraphics.setClip(0, 0, 132, 176);
            Board.boardGraphics.setColor(13863733);
            Board.boardGraphics.fillRect(0, 0, 132, 176);
            Board.headerSprite.draw(Board.boardGraphics, 0, 0);
            Board.cellSprite.setRow(0);
            // The colour flips after every cell and again after every row. A row holds an even
            // number of cells, so without the second flip every row would start on the same
            // colour. Example: (7,7) is light, while (6,7) and (7,6) are dark.
            boolean white = true;
            byte row = 7;
            while (row >= 0) {
                byte col = 7;
                while (col >= 0) {
                    setPiece(board, col, row, 4);
                    if (white) {
                        Board.cellSprite.setFrame(0);
                    } else {
                        Board.cellSprite.setFrame(1);
                        // On a freshly built board the side bit marks the dark cells. clearBoard
                        // and loadBoard overwrite it.
                        setSide(board, col, row, 1);
                    }
                    white = !white;
                    // The same pixel formula as columnX/rowY. Example: col 3, row 0 is drawn at
                    // (50, 17).
                    Board.cellSprite.draw(Board.boardGraphics, col * 16 + 2, row * 16 + 17);
                    col -= 1;
                }
                white = !white;
                row -= 1;
            }
            Board.footerSprite.draw(Board.boardGraphics, 0, 147);
        } catch (Exception exception) {
        }
    }

    /** Empty every cell in the board array. */
    public final void clearBoard() {
        // This zeroes the whole byte, including the side bits that buildBoard set on dark cells.
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                board[row][col] = 0;
                col += 1;
            }
            row += 1;
        }
    }

    /** Toggle the board orientation. */
    public static void flipBoard() {
        flipped = !flipped;
        SoftKeys.refresh();
    }

    /** Return true if the given cell holds a piece of the player to move. */
    public final boolean isOwnPiece(byte[][] board, int col, int row) {
        // Turn 1 owns pieces 1 and 3, and any other turn owns 0 and 2, matching toSide. Off-board
        // cells give -1, so they are never owned.
        byte piece = getPiece(board, col, row);
        if (GameConfig.turn == 1) {
            if (piece != 1 && piece != 3) {
                return false;
            }
            return true;
        }
        if (piece != 0 && piece != 2) {
            return false;
        }
        return true;
    }

    /** Begin a move: pick up piece at (col,row), add cell to history, mark it. */
    public final void selectPiece(int col, int row) {
        // In state 6 the start cell is not recorded, so tryMove would find no history entry.
        if (GameConfig.getState() != 6) {
            moveHistory.addElement(Cell.of(col, row));
        }
        // The piece type and raw byte must be read before setPiece overwrites the piece bits.
        // heldCell also keeps the side and mark bits, taken before the selection mark is added.
        selectedPiece = getPiece(board, col, row);
        heldCell = board[row][col];
        setPiece(board, col, row, 4);
        switch (GameConfig.getMode()) {
            case 1: {
                setMark(board, col, row, 1);
                break;
            }
            case 7: {
                setMark(board, col, row, 2);
                break;
            }
        }
        // The coordinates are already board coordinates, so no flip mapping is applied.
        markDirty(col, row, false);
    }

    /**
     * Drop the held piece at (col,row). Return 3 when the piece is put back on
     * its start cell and the turn ends, 1 when the move goes on, 2 when the
     * cell is not accepted.
     */
    public final int tryMove(int col, int row) {
        if (canSelect(board, col, row)) {
            // The whole byte is replaced, so the destination takes the side and mark bits the
            // start cell had when the piece was picked up.
            board[row][col] = heldCell;
            heldCell = -1;
            markDirty(col, row, false);
            // This requires moveHistory to hold the start cell. Vector.elementAt throws on an
            // empty vector.
            Cell cell = (Cell) moveHistory.elementAt(0);
            markDirty(cell.col, cell.row, false);
            // Dropping the piece back on its start cell ends the turn only while fewer than 4
            // cells were visited, or always in game type 2. Otherwise the move continues.
            if (col == cell.col && row == cell.row
                    && (moveHistory.size() < 4 || GameConfig.gameType == 2)) {
                undoSelection();
                endTurn();
                if (mustKill) {
                    // In mode 4 "need_kill" is shown only on the local role's turn: role 0 on turn
                    // 1, role 1 on turn 2, any other role always. On the other turn the status
                    // keeps its previous key.
                    if (GameConfig.gameMode == 4) {
                        switch (GameConfig.playerRole) {
                            case 0: {
                                if (GameConfig.turn == 1) {
                                    Board.setStatusKey("need_kill");
                                }
                                break;
                            }
                            case 1: {
                                if (GameConfig.turn == 2) {
                                    Board.setStatusKey("need_kill");
                                }
                                break;
                            }
                            default: {
                                Board.setStatusKey("need_kill");
                                break;
                            }
                        }
                    } else {
                        Board.setStatusKey("need_kill");
                    }
                } else {
                    Board.setStatusKey(GameConfig.turn == 1 ? "wh_move" : "bl_move");
                }
                return 3;
            }
            // Unlike col/row, the landing cell comes from the Cursor and is mapped through the
            // current flip.
            markLanding(board, mapColumn(Cursor.col), mapRow(Cursor.row));
            applyMove(board, col, row);
            return 1;
        }
        return 2;
    }

    /** Run markCell for every cell in markedCells, then clear mustKill. */
    public final void applyMarks(byte[][] board) {
        if (markedCells != null) {
            int i = 0;
            while (i < markedCells.size()) {
                Cell cell = (Cell) markedCells.elementAt(i);
                markCell(board, cell.col, cell.row);
                i += 1;
            }
        }
        // mustKill is cleared even when markedCells is null.
        mustKill = false;
    }

    /** End the move at (col,row): remove what was captured, clear the marks and pass the turn. */
    public final void finishMove(byte[][] board, int col, int row) {
        applyMarks(board);
        undoSelection();
        onReset();
        onMoveMade(Cell.of(col, row));
        GameConfig.turn = 3 - GameConfig.turn;
        updateStatus();
    }

    /** Set mustKill when a piece of the side to move can capture, and show it in the status. */
    public final void updateStatus() {
        mustKill = false;
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                if (isOwnPiece(board, col, row) && getCaptureCount(board, col, row) > 0) {
                    mustKill = true;
                }
                col += 1;
            }
            row += 1;
        }
        Board.setStatusKey(mustKill ? "need_kill" : GameConfig.turn == 1 ? "wh_move" : "bl_move");
    }

    /** Clear the marks on every cell of the move history and queue them for redraw. */
    public void undoSelection() {
        // Only the marks are cleared. The history itself stays, so callers must empty it
        // separately.
        int i = 0;
        while (i < moveHistory.size()) {
            Cell cell = (Cell) moveHistory.elementAt(i);
            setMark(board, cell.col, cell.row, 0);
            markDirty(cell.col, cell.row, false);
            i += 1;
        }
    }

    /** Flatten board into a 65-byte array: a leading 1 followed by the 64 cells. */
    public final byte[] toBytes() {
        // The layout is row-major after a leading 1. Cell (col 2, row 1) lands at index 1 + 1*8 +
        // 2 = 11.
        byte[] bytes = new byte[65];
        bytes[0] = 1;
        int idx = 1;
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                bytes[idx++] = board[row][col];
                col += 1;
            }
            row += 1;
        }
        return bytes;
    }

    /** Read 64 cells starting at offset. Return index of last byte consumed. */
    public final int loadBoard(byte[] data, int offset) {
        // This reads data[offset] to data[offset+63], so data needs at least offset+64 bytes.
        // Example: offset 1 (the toBytes layout) returns 64.
        clearBoard();
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                board[row][col] = data[offset];
                offset += 1;
                col += 1;
            }
            row += 1;
        }
        return offset - 1;
    }

    /** Convert column index to screen-space pixel X. */
    public static int columnX(int col) {
        // Cells are 16 px wide, so col 0 maps to x 2 and col 7 to x 114.
        return 2 + col * 16;
    }

    /** Convert row index to screen-space pixel Y. */
    public static int rowY(int row) {
        return 17 + row * 16;
    }

    /** Like columnX but for the flipped board. */
    public static int flippedColumnX(int col) {
        // Col 0 maps to x 114 and col 7 to x 2.
        return 2 + (8 - col - 1) * 16;
    }

    /** Like rowY but for the flipped board. */
    public static int flippedRowY(int row) {
        return 17 + (8 - row - 1) * 16;
    }

    /** Return the board column for the given value, clamped to 0–7. */
    public static int columnAt(int x) {
        // Division truncates toward zero. The clamps keep the result a valid index even for values
        // outside the board.
        int col = (x - 2) / 16;
        if (col < 0) {
            col = 0;
        }
        if (col >= 8) {
            col = 7;
        }
        return mapColumn(col);
    }

    /** Return the board row for the given value, clamped to 0–7. */
    public static int rowAt(int y) {
        int row = (y - 17) / 16;
        if (row < 0) {
            row = 0;
        }
        if (row >= 8) {
            row = 7;
        }
        return mapRow(row);
    }

    /** Adjust column for board perspective (flip or not). */
    public static int mapColumn(int col) {
        if (flipped) {
            return 8 - col - 1;
        }
        return col;
    }

    /** Adjust row for board perspective (flip or not). */
    public static int mapRow(int row) {
        if (flipped) {
            return 8 - row - 1;
        }
        return row;
    }

    /** Return 0 or 1 (side flag) at given cell, or -1 if out-of-bounds. */
    public static byte getSide(byte[][] board, int col, int row) {
        // The getters return -1 for off-board cells, so callers can probe neighbours past the
        // edge. The setters have no such check and throw.
        if (col >= 8 || col < 0 || row < 0 || row >= 8) {
            return -1;
        }
        return (byte) (board[row][col] & 1);
    }

    /** Return piece type (0–7) at given cell, or -1 if out-of-bounds. */
    public static byte getPiece(byte[][] board, int col, int row) {
        if (col >= 8 || col < 0 || row < 0 || row >= 8) {
            return -1;
        }
        // 14 masks bits 1–3 and 48 masks bits 4–5. Example: cell 43 (binary 101011) has side 1,
        // piece 5 and mark 2.
        return (byte) ((board[row][col] & 14) >> 1);
    }

    /** Return mark type (0–3) at given cell, or -1 if out-of-bounds. */
    public static byte getMark(byte[][] board, int col, int row) {
        if (col >= 8 || col < 0 || row < 0 || row >= 8) {
            return -1;
        }
        return (byte) ((board[row][col] & 48) >> 4);
    }

    /** Set the side flag (bit 0) at given cell. */
    public static void setSide(byte[][] board, int col, int row, int side) {
        // 254 clears only bit 0; the other bits are kept.
        board[row][col] = (byte) (board[row][col] & 254);
        board[row][col] |= side & 1;
    }

    /** Set the piece type (bits 1–3) at given cell. */
    public static void setPiece(byte[][] board, int col, int row, int piece) {
        // 241 clears bits 1–3. Only the low 3 bits of piece are stored, so piece 9 becomes 1.
        board[row][col] = (byte) (board[row][col] & 241);
        board[row][col] |= piece << 1 & 14;
    }

    /** Set the mark type (bits 4–5) at given cell. */
    public static void setMark(byte[][] board, int col, int row, int mark) {
        // 207 clears bits 4–5, and only the low 2 bits of mark are stored. Bits 6–7 are never
        // touched by any setter.
        board[row][col] = (byte) (board[row][col] & 207);
        board[row][col] |= mark << 4 & 48;
    }

    /** Return the side of a piece type: 1 for pieces 1 and 3, 0 for pieces 0 and 2, -1 otherwise. */
    public static byte toSide(byte piece) {
        if (piece == 1 || piece == 3) {
            return 1;
        }
        if (piece == 0 || piece == 2) {
            return 0;
        }
        return -1;
    }

    /** Deep copy the board array and return it. */
    public static byte[][] copyBoard(byte[][] board) {
        // Always 8×8, so the source must be at least 8×8.
        byte[][] snapshot = new byte[8][8];
        int row = 0;
        while (row < 8) {
            int col = 0;
            while (col < 8) {
                snapshot[row][col] = board[row][col];
                col += 1;
            }
            row += 1;
        }
        return snapshot;
    }

    /** Queue a cell for redrawing on the next paintDirty(). */
    public static synchronized void markDirty(int col, int row, boolean flip) {
        Cell cell;
        // With flip true the input is treated as screen coordinates and converted back to board
        // coordinates. drawCell applies the flip itself, so board coordinates must be passed with
        // false.
        if (flip && flipped) {
            cell = Cell.of(8 - col - 1, 8 - row - 1);
        } else {
            cell = Cell.of(col, row);
        }
        dirtyCells.addElement(cell);
    }

    /** Queue the status label for redrawing. */
    public static synchronized void markStatusDirty() {
        statusDirty = true;
    }

    /** Queue player name labels for redrawing. */
    public static synchronized void markNamesDirty() {
        namesDirty = true;
    }

    /** Queue bottom button labels for redrawing. */
    public static synchronized void markMessagesDirty() {
        messagesDirty = true;
    }

    /** Return true if there are any queued dirty cells or redraw requests. */
    public static boolean hasPendingRedraw() {
        if (dirtyCells.isEmpty() && !statusDirty && !namesDirty && !messagesDirty) {
            return false;
        }
        return true;
    }

    /**
     * Render a single board cell into the graphics context: restore background,
     * draw any active mark, then the sprite for the cell's piece type.
     */
    private void drawCell(Graphics g, int col, int row) {
        int extraWidth = 0;
        int extraHeight = 0;
        int cellX;
        int cellY;
        if (flipped) {
            cellX = flippedColumnX(col);
            cellY = flippedRowY(row);
        } else {
            cellX = columnX(col);
            cellY = rowY(row);
        }
        // The cell drawn at the right or bottom screen edge gets a clip one pixel larger.
        if (mapColumn(col) == 7) {
            extraWidth = 1;
        }
        if (mapRow(row) == 7) {
            extraHeight = 1;
        }
        g.setClip(cellX, cellY, 16 + extraWidth, 16 + extraHeight);
        // Redrawing the background inside the clip erases the old piece and mark.
        g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Mark 3, and any mark other than 1 or 2, draws nothing.
        switch (getMark(board, col, row)) {
            case 1: {
                Board.cellSprite.setRow(0);
                Board.cellSprite.setFrame(2);
                Board.cellSprite.draw(g, cellX, cellY);
                break;
            }
            case 2: {
                Board.cellSprite.setRow(1);
                Board.cellSprite.setFrame(6);
                Board.cellSprite.draw(g, cellX, cellY);
                break;
            }
        }
        Board.cellSprite.setRow(1);
        byte piece = getPiece(board, col, row);
        // Pieces 0–3 use frames 0–3 and pieces 5 and 6 share frame 4. Pieces 4 and 7 draw nothing,
        // so a cell filled with 4 shows only the background.
        switch (piece) {
            case 0: {
                Board.cellSprite.setFrame(0);
                Board.cellSprite.draw(g, cellX, cellY);
                break;
            }
            case 1: {
                Board.cellSprite.setFrame(1);
                Board.cellSprite.draw(g, cellX, cellY);
                break;
            }
            case 2: {
                Board.cellSprite.setFrame(2);
                Board.cellSprite.draw(g, cellX, cellY);
                break;
            }
            case 3: {
                Board.cellSprite.setFrame(3);
                Board.cellSprite.draw(g, cellX, cellY);
                break;
            }
            default: {
                switch (piece) {
                    case 5:
                    case 6: {
                        Board.cellSprite.setFrame(4);
                        Board.cellSprite.draw(g, cellX, cellY);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Flush all queued dirty cells, status text, names, and button labels
     * to the screen.
     */
    public final void paintDirty(Graphics g) {
        if (!dirtyCells.isEmpty()) {
            int i = 0;
            while (i < dirtyCells.size()) {
                Cell cell = (Cell) dirtyCells.elementAt(i);
                drawCell(g, cell.col, cell.row);
                i += 1;
            }
            dirtyCells.removeAllElements();
            // drawCell leaves the clip narrowed to the last cell, so the full clip is restored
            // here.
            g.setClip(0, 0, 132, 176);
        }
        if (statusDirty) {
            drawStatus(g);
            statusDirty = false;
        }
        if (namesDirty) {
            drawNames(g);
            namesDirty = false;
        }
        if (messagesDirty) {
            drawMessages(g);
            messagesDirty = false;
        }
    }

    /** Full repaint of the board and all UI labels. */
    public final void paintAll(Graphics g) {
        g.setClip(0, 0, 132, 176);
        g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                drawCell(g, col, row);
                col += 1;
            }
            row += 1;
        }
        // The title is drawn only here, so a setTitle change appears only after a full repaint.
        if (labelFont != null) {
            g.setClip(3, 3, 51, 10);
            g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            labelFont.drawString(g, 3 + Layout.center(51, labelFont.stringWidth(title)), 3, title);
            g.setClip(0, 0, 132, 176);
        }
        drawStatus(g);
        drawNames(g);
        drawMessages(g);
    }

    /** Draw the centered status label (current turn indicator) in the header. */
    private static void drawStatus(Graphics g) {
        if (labelFont != null) {
            g.setClip(62, 3, 69, 10);
            g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            String label = Strings.get(statusKey);
            labelFont.drawString(g, 62 + Layout.center(69, labelFont.stringWidth(label)), 3, label);
            g.setClip(0, 0, 132, 176);
        }
    }

    /** Draw player names below the board (left and right). */
    private static void drawNames(Graphics g) {
        if (nameFont != null) {
            g.setClip(3, 150, 53, 10);
            g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            nameFont.drawString(g, 3 + Layout.center(53, nameFont.stringWidth(leftName)), 150, leftName);
            g.setClip(76, 150, 53, 10);
            g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            nameFont.drawString(g, 76 + Layout.center(53, nameFont.stringWidth(rightName)), 150, rightName);
            g.setClip(0, 0, 132, 176);
        }
    }

    /** Draw bottom button labels (left and right hints at y=165). */
    public static void drawMessages(Graphics g) {
        // Null leaves the area untouched, while an empty string erases it to the background.
        if (leftSoftText != null) {
            g.setClip(3, 165, 53, 10);
            g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            labelFont.drawString(g, 3 + Layout.center(53, labelFont.stringWidth(leftSoftText)), 165, leftSoftText);
        }
        if (rightSoftText != null) {
            g.setClip(76, 165, 53, 10);
            g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            labelFont.drawString(g, 76 + Layout.center(53, labelFont.stringWidth(rightSoftText)), 165, rightSoftText);
        }
        g.setClip(0, 0, 132, 176);
    }

    // ── Abstract game rules ────────────────────────────────────────

    /** Called by applyMarks for each cell in markedCells. */
    public abstract void markCell(byte[][] board, int col, int row);

    public abstract boolean isValidMove(byte[][] board, Cell from, int col, int row);

    /** Decides whether the held piece may be dropped at (col,row). */
    public abstract boolean canSelect(byte[][] board, int col, int row);

    public abstract int getCaptureCount(byte[][] board, int col, int row);

    public abstract void onMoveMade(Cell move);

    public abstract boolean isCapturable(byte[][] board, int col, int row);

    /** Called by tryMove after the held piece was dropped at (col,row). */
    public abstract void applyMove(byte[][] board, int col, int row);

    /** Called by tryMove when the piece is put back on its start cell. */
    public abstract void endTurn();

    /**
     * Called by tryMove before applyMove, with the Cursor coordinates mapped through the current
     * flip.
     */
    public abstract void markLanding(byte[][] board, int col, int row);

    public abstract void onStart();

    public abstract void onReset();

    public abstract int[] getScores();
}
