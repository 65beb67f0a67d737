package unnamed;

/** Application state shared by the boot chain and the splash: 1 loading, 2 loaded, 5 key pressed, 6 splash over. */
public final class AppState {

    public static int state = 0;
}
