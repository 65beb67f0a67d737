package unnamed;

/** A board cell: column and row, 0–7 each. */
public final class Cell {

    public int col;
    public int row;

    private Cell(int col, int row) {
        this.col = col;
        this.row = row;
    }

    /** Return the cell at (col,row). */
    public static Cell of(int col, int row) {
        return new Cell(col, row);
    }
}
