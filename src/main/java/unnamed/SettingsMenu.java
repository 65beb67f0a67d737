package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Settings menu: sound level, vibra, language, and board-flip toggle.
 * Each item updates in-place (menu stays open to show selection feedback).
 */
public final class SettingsMenu extends ListScreen implements CommandListener {

    /** Cached text for label reuse. */
    private String soundLabel;
    private String vibraLabel;
    private String langLabel;
    private String flipLabel;
    private GameConfig game;

    public SettingsMenu(GameConfig game) {
        super(Strings.get("settings"));
        this.game = game;
        this.soundLabel = Strings.get("sound");
        // The item order fixes the indexes used by the update methods and commandAction: 0 sound,
        // 1 vibra, 2 language, 3 flip.
        this.addItem(soundLabel + ": " + soundLevelText(Prefs.getSoundLevel()), 2);
        this.vibraLabel = Strings.get("vibra");
        this.addItem(vibraLabel + ": " + onOffText(Prefs.isVibraOn()), 2);
        this.langLabel = Strings.get("lang");
        this.addItem(langLabel + ": " + Strings.get(Prefs.getLanguage()), 1);
        this.flipLabel = Strings.get("flip");
        this.addItem(flipLabel + ": " + onOffText(Prefs.isFlipOn()), 2);
        this.setItemHeight(54);
        // No row is selected when the menu opens.
        this.setSelectedIndex(-1);
        this.addMenuCommand(new Command(Strings.get("back"), Command.BACK, 2));
        this.addMenuCommand(new Command(Strings.get("select"), Command.SCREEN, 1));
        if (GameConfig.customSoftKeys) {
            SoftKeys.setLabels(Strings.get("select"), Strings.get("back"));
        }
    }

    /** Return localised "on" or "off" for given flag. */
    private static String onOffText(boolean on) {
        return on ? Strings.get("on") : Strings.get("off");
    }

    /** Return localised sound level name for level 0–3, empty otherwise. */
    private static String soundLevelText(int level) {
        switch (level) {
            case 0: return Strings.get("off");
            case 1: return Strings.get("min");
            case 2: return Strings.get("mid");
            case 3: return Strings.get("max");
            default: return "";
        }
    }

    /** Update the sound row in place. */
    private void updateSound(int level) {
        setItem(0, soundLabel + ": " + soundLevelText(level));
    }

    /** Update the vibra row in place. */
    public final void updateVibra(boolean on) {
        setItem(1, vibraLabel + ": " + onOffText(on));
    }

    /** Update the language row in place, and take every row's label anew in that language. */
    private void updateLang(String lang) {
        soundLabel = Strings.get("sound");
        vibraLabel = Strings.get("vibra");
        langLabel = Strings.get("lang");
        flipLabel = Strings.get("flip");
        updateSound(Prefs.getSoundLevel());
        updateVibra(Prefs.isVibraOn());
        setItem(2, langLabel + ": " + Strings.get(lang));
        updateFlip(Prefs.isFlipOn());
    }

    /** Update the flip row in place. */
    public final void updateFlip(boolean on) {
        setItem(3, flipLabel + ": " + onOffText(on));
    }

    /** Switch to "ru" when the language is "en", else to "en", and persist. Return new language. */
    private static String switchLanguage(String currentLang) {
        String next = currentLang.equals("en") ? "ru" : "en";
        Prefs.setLanguage(next);
        return next;
    }

    public final void commandAction(Command cmd, Displayable screen) {
        // Any command other than select returns to the main menu without changing a setting.
        if (cmd != List.SELECT_COMMAND && cmd != selectCommand) {
            game.show(game.mainMenu);
            return;
        }
        switch (super.selectedIndex) {
            case 0: {
                int next = Audio.nextLevel(Prefs.getSoundLevel());
                Prefs.setSoundLevel(next);
                updateSound(next);
                // Level 0 stops playback; any other level plays at once so the new level is heard.
                if (next == 0) {
                    Audio.stop();
                } else {
                    Audio.play();
                }
                break;
            }
            case 1: {
                game.applySetting(vibraLabel, !Prefs.isVibraOn());
                break;
            }
            case 2: {
                // The language only toggles between "en" and "ru"; any code other than "en"
                // switches to "en".
                String next = switchLanguage(Prefs.getLanguage());
                // The language must be set before the board title, the rows and the texts are
                // reloaded, so they pick up the new strings.
                Strings.setLanguage(game, next);
                if (GameConfig.customSoftKeys) {
                    Board.setTitle(GameConfig.gameType == 1 ? Strings.get("checkers") : Strings.get("corners"));
                    game.gameScreen.reload();
                    game.gameScreen.redraw();
                    ListScreen.setSoftKeys(SoftKeys.getCurrent());
                }
                updateLang(next);
                game.reloadTexts();
                if (GameConfig.customSoftKeys) {
                    game.mainMenu.refreshSoftKeys();
                } else {
                    game.mainMenu.refresh();
                }
                break;
            }
            case 3: {
                game.applySetting(flipLabel, !Prefs.isFlipOn());
                break;
            }
        }
        repaint();
    }
}
