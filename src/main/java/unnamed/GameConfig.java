package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/** The MIDlet: runs the boot chain, holds the screens and the game's settings. */
public final class GameConfig extends MIDlet implements Runnable {

    /** The full-screen canvases draw their own soft-key labels. */
    public static boolean customSoftKeys = true;

    /** 1 checkers, 2 corners. */
    public static int gameType = 0;

    /** Side to move: 1 white, 2 black. */
    public static int turn = 1;

    /** 0: two players on one phone, the only mode offered. */
    public static int gameMode = 0;

    public static int playerRole = 0;

    public static Display display = null;

    public MainMenu mainMenu = null;
    public GameScreen gameScreen = null;

    /** The settings menu opened last. */
    public SettingsMenu settings = null;

    private Thread boot = null;

    /** The game screen's state; never 6 during play, so selectPiece records the start cell. */
    public static int getState() {
        return 0;
    }

    /** The selection mode: 1, the held piece's cell gets mark 1. */
    public static int getMode() {
        return 1;
    }

    public void startApp() {
        display = Display.getDisplay(this);
        if (boot == null) {
            boot = new Thread(this);
            boot.start();
        }
    }

    /** The boot chain: splash with loading bar, texts and screens, second image, a key, main menu. */
    public void run() {
        SplashCanvas splash = new SplashCanvas();
        show(splash);
        AppState.state = 1;
        splash.start();
        SplashCanvas.finishLoad();
        Strings.setLanguage(this, Prefs.getLanguage());
        mainMenu = new MainMenu(this);
        gameScreen = new GameScreen(this);
        AppState.state = 2;
        splash.advance();
        while (AppState.state != 5) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException exception) {
            }
        }
        show(mainMenu);
        AppState.state = 6;
    }

    public void pauseApp() {
    }

    /** Save the game in progress: its cells, then gameType and turn. */
    public void destroyApp(boolean unconditional) {
        if (gameScreen != null && gameScreen.board != null) {
            byte[] data = new byte[67];
            System.arraycopy(gameScreen.board.toBytes(), 0, data, 0, 65);
            data[65] = (byte) gameType;
            data[66] = (byte) turn;
            Prefs.saveGame(data);
        }
    }

    /** End the MIDlet, saving the game in progress. */
    public final void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    public final void show(Displayable screen) {
        display.setCurrent(screen);
    }

    /** Apply the vibra or board-flip setting named by label, and show it in the settings menu. */
    public final void applySetting(String label, boolean on) {
        if (label.equals(Strings.get("vibra"))) {
            Prefs.setVibra(on);
            settings.updateVibra(on);
        } else if (label.equals(Strings.get("flip"))) {
            Prefs.setFlip(on);
            Board.flipBoard();
            settings.updateFlip(on);
            gameScreen.redraw();
        }
    }

    /** Set the main menu's title and rows again from Strings. */
    public final void reloadTexts() {
        mainMenu.setTitle(Strings.get("menu"));
        int i = 0;
        while (i < MainMenu.ROWS.length) {
            mainMenu.setItem(i, Strings.get(MainMenu.ROWS[i]));
            i += 1;
        }
    }
}
