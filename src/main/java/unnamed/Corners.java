package unnamed;

/**
 * Corners: 9 pieces a side start in a 3×3 corner and go to the other's. A piece steps to a side
 * cell, or jumps over one neighbouring piece of either side to the empty cell beyond, again and
 * again; nothing is captured.
 */
public final class Corners extends Board {

    public Corners(String title) {
        super(title);
    }

    /** Put the white pieces in the bottom-left corner and the black in the top-right one. */
    public void onStart() {
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                if (col < 3 && row > 4) {
                    setPiece(board, col, row, 1);
                } else if (col > 4 && row < 3) {
                    setPiece(board, col, row, 0);
                }
                col += 1;
            }
            row += 1;
        }
    }

    /** The held piece may step from cell from to (col,row) as its whole move, or jump there. */
    public boolean isValidMove(byte[][] board, Cell from, int col, int row) {
        int dc = Math.abs(col - from.col);
        int dr = Math.abs(row - from.row);
        if (getPiece(board, col, row) != 4) {
            return false;
        }
        if (dc + dr == 1) {
            return moveHistory.size() == 1;
        }
        return (dc == 2 && dr == 0 || dc == 0 && dr == 2)
                && getPiece(board, (col + from.col) / 2, (row + from.row) / 2) < 4;
    }

    /** A legal landing, the start cell (undoes the move), or after a jump the cell it stands on (ends it). */
    public boolean canSelect(byte[][] board, int col, int row) {
        Cell start = (Cell) moveHistory.firstElement();
        Cell last = (Cell) moveHistory.lastElement();
        return col == start.col && row == start.row
                || moveHistory.size() > 1 && col == last.col && row == last.row
                || isValidMove(board, last, col, row);
    }

    /** A jump captures nothing in corners. */
    public void markLanding(byte[][] board, int col, int row) {
    }

    /** Nothing is marked for removal in corners. */
    public void markCell(byte[][] board, int col, int row) {
    }

    public int getCaptureCount(byte[][] board, int col, int row) {
        return 0;
    }

    public boolean isCapturable(byte[][] board, int col, int row) {
        return false;
    }

    /** After a jump the piece can always jump again, back at least, so it is picked up again; else the move ends. */
    public void applyMove(byte[][] board, int col, int row) {
        Cell last = (Cell) moveHistory.lastElement();
        if (Math.abs(col - last.col) + Math.abs(row - last.row) == 2) {
            selectPiece(col, row);
        } else {
            finishMove(board, col, row);
        }
    }

    /** The piece went back to its start cell: the move is undone. */
    public void endTurn() {
        onReset();
    }

    public void onReset() {
        moveHistory.removeAllElements();
    }

    public void onMoveMade(Cell move) {
        Audio.play();
    }

    /** Return {white, black}: 1 for a side with all 9 pieces in the other's corner. */
    public int[] getScores() {
        int white = 0;
        int black = 0;
        byte row = 0;
        while (row < 8) {
            byte col = 0;
            while (col < 8) {
                if (col > 4 && row < 3 && getPiece(board, col, row) == 1) {
                    white += 1;
                } else if (col < 3 && row > 4 && getPiece(board, col, row) == 0) {
                    black += 1;
                }
                col += 1;
            }
            row += 1;
        }
        return new int[] {white == 9 ? 1 : 0, black == 9 ? 1 : 0};
    }
}
