package unnamed;

/** The game screen's cursor, in screen cells (0–7 each way); Board maps it through the flip. */
public final class Cursor {

    public static int col = 0;
    public static int row = 0;
}
