package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** The main menu: continue, checkers, corners, settings and exit. */
public final class MainMenu extends ListScreen implements CommandListener {

    /** Text keys of the rows, in order. */
    public static final String[] ROWS = {"continue", "checkers", "corners", "settings", "exit"};

    private GameConfig game;

    public MainMenu(GameConfig game) {
        super(Strings.get("menu"));
        this.game = game;
        int i = 0;
        while (i < ROWS.length) {
            addItem(Strings.get(ROWS[i]), 1);
            i += 1;
        }
        addMenuCommand(new Command(Strings.get("select"), Command.SCREEN, 1));
        setCommandListener(this);
    }

    /** Add the select command again in the current language. */
    public final void refresh() {
        removeCommand(selectCommand);
        addMenuCommand(new Command(Strings.get("select"), Command.SCREEN, 1));
    }

    /** Set the menu's soft-key labels again in the current language. */
    public final void refreshSoftKeys() {
        SoftKeys.setLabels(Strings.get("select"), "");
    }

    protected final void showNotify() {
        refreshSoftKeys();
        super.showNotify();
    }

    public final void commandAction(Command cmd, Displayable screen) {
        switch (selectedIndex) {
            case 0: {
                game.gameScreen.resume();
                break;
            }
            case 1:
            case 2: {
                // Rows 1 and 2 are game types 1 (checkers) and 2 (corners).
                game.gameScreen.newGame(selectedIndex);
                break;
            }
            case 3: {
                game.settings = new SettingsMenu(game);
                game.settings.setCommandListener(game.settings);
                game.show(game.settings);
                break;
            }
            case 4: {
                game.exit();
                break;
            }
        }
    }
}
