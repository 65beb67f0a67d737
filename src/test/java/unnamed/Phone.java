package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Runs GameConfig in MicroEmulator's headless mode and drives it with keys, as a player would. */
public abstract class Phone {

    /** Key codes of MicroEmulator's default phone. */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static GameConfig game;

    @BeforeClass
    public static void boot() throws Exception {
        if (game == null) {
            restart();
        }
    }

    /** End the running MIDlet and start it again on the same record store, through splash and key to the main menu. */
    static void restart() throws Exception {
        if (game == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.GameConfig"});
        } else {
            choose(4);
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        game = (GameConfig) MIDletBridge.getCurrentMIDlet();
        long end = System.currentTimeMillis() + 10000;
        while (AppState.state != 2 || !(GameConfig.display.getCurrent() instanceof SplashCanvas)) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        assertEquals(100, Loader.percent);
        press((Canvas) GameConfig.display.getCurrent(), FIRE);
        showing(game.mainMenu);
    }

    /** Wait until screen is shown; Display.setCurrent takes effect on MicroEmulator's event thread. */
    static void showing(Displayable screen) {
        long end = System.currentTimeMillis() + 10000;
        while (GameConfig.display.getCurrent() != screen) {
            assertTrue("not shown: " + screen, System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    static void press(Canvas screen, int... keys) {
        for (int key : keys) {
            if (screen instanceof SplashCanvas) {
                ((SplashCanvas) screen).keyPressed(key);
            } else if (screen instanceof ListScreen) {
                ((ListScreen) screen).keyPressed(key);
            } else {
                ((GameScreen) screen).keyPressed(key);
            }
        }
    }

    /** Move the game screen's cursor by arrow keys to screen cell (col,row), by way of the top-left cell. */
    static void cursorTo(int col, int row) {
        for (int i = 0; i < 7; i++) {
            press(game.gameScreen, LEFT, UP);
        }
        for (int i = 0; i < col; i++) {
            press(game.gameScreen, RIGHT);
        }
        for (int i = 0; i < row; i++) {
            press(game.gameScreen, DOWN);
        }
    }

    /** Go to the main menu, move to row with DOWN and press FIRE. */
    static void choose(int row) {
        game.show(game.mainMenu);
        while (game.mainMenu.selectedIndex != row) {
            press(game.mainMenu, DOWN);
        }
        press(game.mainMenu, FIRE);
    }

    /** Start game type 1 (checkers) or 2 (corners) from its main menu row, with the board flip as given. */
    static void start(int type, boolean flip) {
        Prefs.setFlip(flip);
        choose(type);
        showing(game.gameScreen);
    }

    /** Start game type unflipped and set the position, rows top to bottom: '.' empty, b w men, B W kings. */
    static void position(int type, int turn, String cells) {
        start(type, false);
        GameConfig.turn = turn;
        for (int i = 0; i < 64; i++) {
            Board.setPiece(game.gameScreen.board.board, i % 8, i / 8, "bwBW.".indexOf(cells.charAt(i)));
        }
        game.gameScreen.board.updateStatus();
    }

    /** Click each board cell (col,row) of the unflipped board in turn. */
    static void tap(int... cells) {
        for (int i = 0; i < cells.length; i += 2) {
            game.gameScreen.pointerPressed(Board.columnX(cells[i]) + 8, Board.rowY(cells[i + 1]) + 8);
        }
    }

    /** Return board row as text; x is a captured piece. */
    static String row(int row) {
        String cells = "";
        for (int col = 0; col < 8; col++) {
            cells += "bwBW.xx".charAt(Board.getPiece(game.gameScreen.board.board, col, row));
        }
        return cells;
    }
}
