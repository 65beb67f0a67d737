package unnamed;

import java.util.Vector;

/**
 * Russian draughts: men step diagonally forward, capturing is compulsory, forward and backward,
 * and goes on while possible; a man on the far row becomes a king, which moves and captures along
 * a whole diagonal. Captured pieces stay on the board, blocking, until the move ends.
 */
public final class Checkers extends Board {

    public Checkers(String title) {
        super(title);
        markedCells = new Vector();
    }

    /** Put 12 black men on the dark cells of rows 0–2 and 12 white men on those of rows 5–7. */
    public void onStart() {
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                if ((col + row) % 2 == 1 && row < 3) {
                    setPiece(board, col, row, 0);
                } else if ((col + row) % 2 == 1 && row > 4) {
                    setPiece(board, col, row, 1);
                }
                col += 1;
            }
            row += 1;
        }
    }

    /**
     * Return 1 when piece captures going from (fromCol,fromRow) to (col,row), 0 for a plain move,
     * -1 when it cannot go there.
     */
    private int moveKind(byte[][] board, byte piece, int fromCol, int fromRow, int col, int row) {
        int dc = col - fromCol;
        int dr = row - fromRow;
        int n = Math.abs(dc);
        if (n == 0 || n != Math.abs(dr) || getPiece(board, col, row) != 4) {
            return -1;
        }
        int captured = 0;
        int i = 1;
        while (i < n) {
            int c = fromCol + dc / n * i;
            int r = fromRow + dr / n * i;
            // At most one piece stands between, of the other side and not captured yet.
            if (getPiece(board, c, r) != 4) {
                if (captured > 0 || !isCapturable(board, c, r)) {
                    return -1;
                }
                captured = 1;
            }
            i += 1;
        }
        // A man steps one cell forward (white up, black down) or captures over the next cell.
        if (piece < 2 && (n != captured + 1 || captured == 0 && dr != (piece == 1 ? -1 : 1))) {
            return -1;
        }
        return captured;
    }

    /** A piece of the side not to move that was not captured yet. */
    public boolean isCapturable(byte[][] board, int col, int row) {
        // Turn 1 (white) captures side 0 (black), turn 2 side 1.
        return toSide(getPiece(board, col, row)) == GameConfig.turn - 1;
    }

    /** Return the number of cells the piece at (col,row) can capture its way to. */
    public int getCaptureCount(byte[][] board, int col, int row) {
        byte piece = getPiece(board, col, row);
        int count = 0;
        int to = 0;
        while (to < 64) {
            if (moveKind(board, piece, col, row, to % 8, to / 8) == 1) {
                count += 1;
            }
            to += 1;
        }
        return count;
    }

    /** The held piece may go from cell from to (col,row): a capture, or a plain move when none is due. */
    public boolean isValidMove(byte[][] board, Cell from, int col, int row) {
        int kind = moveKind(board, selectedPiece, from.col, from.row, col, row);
        return kind == 1 || kind == 0 && !mustKill && moveHistory.size() == 1;
    }

    /** A legal landing from the last cell, or the start cell while nothing was jumped. */
    public boolean canSelect(byte[][] board, int col, int row) {
        Cell start = (Cell) moveHistory.firstElement();
        if (markedCells.isEmpty() && col == start.col && row == start.row) {
            return true;
        }
        return isValidMove(board, (Cell) moveHistory.lastElement(), col, row);
    }

    /** Turn the piece jumped on the way to (col,row) into a captured one: 5 black, 6 white. */
    public void markLanding(byte[][] board, int col, int row) {
        Cell last = (Cell) moveHistory.lastElement();
        int n = Math.abs(col - last.col);
        int i = 1;
        while (i < n) {
            int c = last.col + (col - last.col) / n * i;
            int r = last.row + (row - last.row) / n * i;
            if (isCapturable(board, c, r)) {
                setPiece(board, c, r, 5 + toSide(getPiece(board, c, r)));
                markedCells.addElement(Cell.of(c, r));
                markDirty(c, r, false);
            }
            i += 1;
        }
    }

    /** Promote a man on the far row; go on capturing while possible, else end the move. */
    public void applyMove(byte[][] board, int col, int row) {
        byte piece = getPiece(board, col, row);
        if (piece < 2 && row == (piece == 1 ? 0 : 7)) {
            setPiece(board, col, row, piece + 2);
        }
        if (!markedCells.isEmpty() && getCaptureCount(board, col, row) > 0) {
            selectPiece(col, row);
        } else {
            finishMove(board, col, row);
        }
    }

    /** Remove a captured piece. */
    public void markCell(byte[][] board, int col, int row) {
        setPiece(board, col, row, 4);
        markDirty(col, row, false);
    }

    /** The piece went back: nothing was moved. */
    public void endTurn() {
        onReset();
    }

    public void onReset() {
        moveHistory.removeAllElements();
        markedCells.removeAllElements();
    }

    public void onMoveMade(Cell move) {
        Audio.play();
    }

    /** Return {white, black}: 1 for the winner, whose opponent to move has no piece or no move. */
    public int[] getScores() {
        int[] scores = new int[2];
        int from = 0;
        while (from < 64) {
            int to = 0;
            while (to < 64 && isOwnPiece(board, from % 8, from / 8)) {
                if (moveKind(board, getPiece(board, from % 8, from / 8), from % 8, from / 8, to % 8, to / 8) >= 0) {
                    return scores;
                }
                to += 1;
            }
            from += 1;
        }
        // Turn 1 (white) stuck gives black, index 1, the win.
        scores[2 - GameConfig.turn] = 1;
        return scores;
    }
}
