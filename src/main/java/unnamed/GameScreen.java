package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The game screen: draws the board, moves the cursor and plays the moves of both sides. */
public final class GameScreen extends Canvas {

    /** The game in progress, null before the first one. */
    public Board board = null;

    private GameConfig game;

    /** True when the next paint draws everything. */
    private boolean full = true;

    /** True once a side has won. */
    private boolean over = false;

    public GameScreen(GameConfig game) {
        this.game = game;
        setFullScreenMode(true);
    }

    /** Start a new game of type 1 (checkers) or 2 (corners), white to move, and show it. */
    public final void newGame(int type) {
        GameConfig.gameType = type;
        GameConfig.turn = 1;
        createBoard();
        board.onStart();
        start();
    }

    /** Show the game in progress, else the saved one; nothing when there is neither. */
    public final void resume() {
        if (board != null) {
            game.show(this);
            return;
        }
        byte[] data = Prefs.getSavedGame();
        if (data != null) {
            // The saved game is toBytes() followed by gameType and turn.
            GameConfig.gameType = data[65];
            createBoard();
            GameConfig.turn = data[board.loadBoard(data, 1) + 2];
            start();
        }
    }

    private void createBoard() {
        if (GameConfig.gameType == 1) {
            board = new Checkers(Strings.get("checkers"));
        } else {
            board = new Corners(Strings.get("corners"));
        }
    }

    /** Show the board just set up, flipped when the setting says so, with its status. */
    private void start() {
        // The Board constructor unflips the board.
        if (Prefs.isFlipOn()) {
            Board.flipBoard();
        }
        board.updateStatus();
        checkOver();
        reload();
        game.show(this);
    }

    /** Set the side names and the button hint again from Strings. */
    public final void reload() {
        Board.leftName = Strings.get("white");
        Board.rightName = Strings.get("black");
        Board.markNamesDirty();
        Board.setBottomRightText(Strings.get("menu"));
    }

    /** Repaint everything on the next paint. */
    public final void redraw() {
        full = true;
        repaint();
    }

    protected void showNotify() {
        full = true;
    }

    protected void paint(Graphics g) {
        if (full) {
            full = false;
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            board.paintAll(g);
        } else {
            board.paintDirty(g);
        }
        g.setColor(0xFFFF00);
        g.drawRect(Board.columnX(Cursor.col), Board.rowY(Cursor.row), 15, 15);
    }

    protected void keyPressed(int keyCode) {
        // -7 is the right soft key, the "menu" hint; the game stays.
        if (keyCode == -7) {
            game.show(game.mainMenu);
            return;
        }
        int action = getGameAction(keyCode);
        int col = Cursor.col;
        int row = Cursor.row;
        if (action == FIRE) {
            act();
        } else if (action == LEFT && col > 0) {
            moveCursor(col - 1, row);
        } else if (action == RIGHT && col < 7) {
            moveCursor(col + 1, row);
        } else if (action == UP && row > 0) {
            moveCursor(col, row - 1);
        } else if (action == DOWN && row < 7) {
            moveCursor(col, row + 1);
        }
    }

    /** Move the cursor to the touched cell and act there. */
    protected void pointerPressed(int x, int y) {
        moveCursor(Board.mapColumn(Board.columnAt(x)), Board.mapRow(Board.rowAt(y)));
        act();
    }

    /** Move the cursor to screen cell (col,row). */
    private void moveCursor(int col, int row) {
        Board.markDirty(Cursor.col, Cursor.row, true);
        Cursor.col = col;
        Cursor.row = row;
        Board.markDirty(col, row, true);
        repaint();
    }

    /** FIRE on the cursor's cell: pick up an own piece, or drop the piece held. */
    private void act() {
        if (over) {
            return;
        }
        int col = Board.mapColumn(Cursor.col);
        int row = Board.mapRow(Cursor.row);
        if (board.heldCell == -1) {
            if (board.isOwnPiece(board.board, col, row)) {
                board.selectPiece(col, row);
            }
        } else if (board.tryMove(col, row) == 2 && Prefs.isVibraOn()) {
            GameConfig.display.vibrate(200);
        }
        if (board.heldCell == -1) {
            checkOver();
        }
        repaint();
    }

    /** Name the winner in the status once getScores gives a side a win. */
    private void checkOver() {
        int[] scores = board.getScores();
        over = scores[0] + scores[1] > 0;
        if (over) {
            Board.setStatusKey(scores[0] > 0 ? "wh_win" : "bl_win");
        }
    }
}
