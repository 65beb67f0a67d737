package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen splash shown during the boot chain. Shows up to two images,
 * draws a loading bar while the application state is 1, and sets the state
 * to 5 on a key press once both images were shown.
 */
public final class SplashCanvas extends Canvas implements Runnable {

    /** Number of splash images shown so far (0–2), driven by {@link #advance()}. */
    private int progress = 0;

    public SplashCanvas() {
        // Loader.init runs before any advance or paint uses the Loader.
        setFullScreenMode(true);
        Loader.init();
    }

    /** Advance one step through the splash sequence and repaint. */
    public final void advance() {
        // Progress stops at 2. serviceRepaints makes the image appear before this returns.
        if (progress < 2) {
            progress++;
            repaint();
            serviceRepaints();
        }
    }

    /** Advance one step and spawn the render thread. */
    public final void start() {
        advance();
        new Thread(this).start();
    }

    /** Render loop: repaint while the state is 1, yield otherwise. Exits when the state becomes 6. */
    public final void run() {
        // The loop repaints without sleeping while the state is 1, and ends only when the state
        // becomes 6.
        while (AppState.state != 6) {
            if (AppState.state == 1) {
                repaint();
                serviceRepaints();
            } else {
                Thread.yield();
            }
        }
    }

    /** Start loading resource set 0. */
    public static void finishLoad() {
        Loader.load(0);
    }

    /** Paint the splash image + loading progress bar. */
    public final synchronized void paint(Graphics g) {
        if (progress > 0) {
            // Progress 1 shows image 0 and progress 2 shows image 1.
            Image logo = Loader.getImage(progress - 1);
            int w = logo.getWidth();
            int h = logo.getHeight();
            g.setColor(0);
            g.fillRect(0, 0, 132, 176);
            g.drawImage(logo, Layout.center(132, w), Layout.center(176, h), Graphics.TOP | Graphics.LEFT);
            if (AppState.state == 1) {
                g.setColor(0xFFFFFF);
                // The multiplication comes before the division so integer math keeps precision.
                // Example: 50 percent gives a 66 px bar.
                g.fillRect(0, 172, 132 * Loader.percent / 100, 4);
            }
            g.drawLine(-1, -1, -1, -1);
        }
    }

    /** Once both images were shown, a key press sets the application state to 5. */
    public final void keyPressed(int keyCode) {
        if (progress >= 2) {
            AppState.state = 5;
        }
    }
}
