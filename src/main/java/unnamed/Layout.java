package unnamed;

/** Layout arithmetic for the 132×176 drawing area. */
public final class Layout {

    /** Return the offset that centres size within total. */
    public static int center(int total, int size) {
        return (total - size) / 2;
    }
}
