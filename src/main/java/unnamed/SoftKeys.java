package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

/** The current pair of soft-key labels (left, right), drawn by the full-screen canvases. */
public final class SoftKeys {

    private static String[] current = {"", ""};

    /** Set the current labels and repaint the screen shown. */
    public static void setLabels(String left, String right) {
        current = new String[] {left, right};
        refresh();
    }

    /** Return the current pair of labels. */
    public static String[] getCurrent() {
        return current;
    }

    /** Repaint the screen shown, and so its soft-key labels. */
    public static void refresh() {
        Displayable shown = GameConfig.display.getCurrent();
        if (shown instanceof Canvas) {
            ((Canvas) shown).repaint();
        }
    }
}
