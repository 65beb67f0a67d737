/*
 * Drives the settings menu, opened from main menu row 3, by keys and checks Prefs after each
 * change. The menu opens with no row chosen: DOWN reaches sound and then vibra, while UP reaches
 * flip and then language. Tests read each setting before changing it, since the MIDlet and its
 * record store stay shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsTest extends Phone {

    private SettingsMenu open() {
        choose(3);
        showing(game.settings);
        return game.settings;
    }

    @Test
    public void bootChainShowsSplashThenMainMenuOnKey() throws Exception {
        // restart asserts the boot chain itself: splash, loading at 100, a key, then the main
        // menu.
        restart();
    }

    @Test
    public void soundRowCyclesOffMinMidMax() {
        SettingsMenu menu = open();
        int level = Prefs.getSoundLevel();
        press(menu, DOWN, FIRE);
        assertEquals((level + 1) % 4, Prefs.getSoundLevel());
        // Three more presses complete the four-step cycle back to the first level.
        press(menu, FIRE, FIRE, FIRE);
        assertEquals(level, Prefs.getSoundLevel());
    }

    @Test
    public void vibraRowTogglesWithLeftSoftKey() {
        SettingsMenu menu = open();
        boolean on = Prefs.isVibraOn();
        press(menu, DOWN, DOWN, LEFT_SOFT);
        assertEquals(!on, Prefs.isVibraOn());
    }

    @Test
    public void languageRowSwitchesMenusToRussianAndBack() {
        SettingsMenu menu = open();
        press(menu, UP, UP, FIRE);
        assertEquals("ru", Prefs.getLanguage());
        boolean vibra = Prefs.isVibraOn();
        // The chosen row stays in place after the switch, so UP moves on to vibra.
        press(menu, UP, FIRE);
        assertEquals(!vibra, Prefs.isVibraOn());
        press(menu, RIGHT_SOFT);
        // The title and the soft-key labels must now come from the Russian texts.
        assertEquals("Меню", game.mainMenu.getTitle());
        assertEquals("Выбор", SoftKeys.getCurrent()[0]);
        press(open(), UP, UP, FIRE);
        assertEquals("en", Prefs.getLanguage());
        assertEquals("Menu", game.mainMenu.getTitle());
    }

    @Test
    public void flipRowTurnsTheBoard() {
        SettingsMenu menu = open();
        boolean on = Prefs.isFlipOn();
        press(menu, UP, FIRE);
        assertEquals(!on, Prefs.isFlipOn());
        // When flipped, board column 0 maps to screen column 7.
        assertEquals(on ? 0 : 7, Board.mapColumn(0));
        press(menu, FIRE);
        assertEquals(on, Prefs.isFlipOn());
    }

    @Test
    public void selectWithNoRowChangesNothingAndBackGoesToMainMenu() {
        SettingsMenu menu = open();
        int level = Prefs.getSoundLevel();
        // With no row chosen, neither FIRE nor the left soft key changes a setting.
        press(menu, FIRE, LEFT_SOFT);
        assertEquals(level, Prefs.getSoundLevel());
        press(menu, RIGHT_SOFT);
        showing(game.mainMenu);
    }

    @Test
    public void settingsSurviveARestart() throws Exception {
        press(open(), DOWN, FIRE);
        int level = Prefs.getSoundLevel();
        boolean vibra = Prefs.isVibraOn();
        press(game.settings, DOWN, FIRE);
        restart();
        assertEquals(level, Prefs.getSoundLevel());
        assertEquals(!vibra, Prefs.isVibraOn());
    }
}
