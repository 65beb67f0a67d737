package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

/**
 * Full-screen menu: a title, rows scrolled to keep the selected one visible, and the soft-key
 * labels at the bottom. FIRE sends List.SELECT_COMMAND to the listener; the soft keys send the
 * menu's two commands.
 */
public class ListScreen extends Canvas {

    /** Soft-key labels drawn at the bottom of every list. */
    private static String[] softKeys = {"", ""};

    /** Selected row, -1 for none. */
    public int selectedIndex = 0;

    /** The SCREEN command, sent by the left soft key. */
    public Command selectCommand = null;

    /** The other command, sent by the right soft key. */
    private Command otherCommand = null;

    private CommandListener listener = null;
    private Vector items = new Vector();
    private int itemHeight = 14;
    private int scroll = 0;

    public ListScreen(String title) {
        setFullScreenMode(true);
        setTitle(title);
    }

    /** Append a row; the kind does not change how it is drawn. */
    public final void addItem(String text, int kind) {
        items.addElement(text);
    }

    /** Replace the text of row index. */
    public final void setItem(int index, String text) {
        items.setElementAt(text, index);
        repaint();
    }

    public final void setItemHeight(int height) {
        itemHeight = height;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Take a command for a soft key: the SCREEN command for the left one, any other for the right. */
    public final void addMenuCommand(Command command) {
        if (command.getCommandType() == Command.SCREEN) {
            selectCommand = command;
        } else {
            otherCommand = command;
        }
        if (!GameConfig.customSoftKeys) {
            addCommand(command);
        }
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    /** Set the soft-key labels drawn at the bottom. */
    public static void setSoftKeys(String[] pair) {
        softKeys = pair;
    }

    protected void showNotify() {
        setSoftKeys(SoftKeys.getCurrent());
    }

    protected void keyPressed(int keyCode) {
        // -6 and -7 are the left and right soft keys, which have no game action.
        int action = getGameAction(keyCode);
        if (keyCode == -6) {
            listener.commandAction(selectCommand, this);
        } else if (keyCode == -7) {
            if (otherCommand != null) {
                listener.commandAction(otherCommand, this);
            }
        } else if (action == FIRE) {
            listener.commandAction(List.SELECT_COMMAND, this);
        } else if (action == UP) {
            selectedIndex = selectedIndex <= 0 ? items.size() - 1 : selectedIndex - 1;
        } else if (action == DOWN) {
            selectedIndex = (selectedIndex + 1) % items.size();
        }
        repaint();
    }

    /** Draw the title bar (y 0–13), the rows (14–161) and the soft-key bar (162–175). */
    protected void paint(Graphics g) {
        BitmapFont font = Loader.getFont(2);
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (selectedIndex >= 0 && selectedIndex * itemHeight < scroll) {
            scroll = selectedIndex * itemHeight;
        }
        if ((selectedIndex + 1) * itemHeight > scroll + 148) {
            scroll = (selectedIndex + 1) * itemHeight - 148;
        }
        g.setClip(0, 14, 132, 148);
        int i = 0;
        while (i < items.size()) {
            int y = 14 + i * itemHeight - scroll;
            if (i == selectedIndex) {
                g.setColor(0x3050A0);
                g.fillRect(0, y, 132, itemHeight);
            }
            String text = (String) items.elementAt(i);
            font.drawString(g, Layout.center(132, font.stringWidth(text)), y + Layout.center(itemHeight, 10), text);
            i += 1;
        }
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0x804020);
        g.fillRect(0, 0, 132, 14);
        g.fillRect(0, 162, 132, 14);
        font.drawString(g, Layout.center(132, font.stringWidth(getTitle())), 2, getTitle());
        font.drawString(g, 2, 164, softKeys[0]);
        font.drawString(g, 130 - font.stringWidth(softKeys[1]), 164, softKeys[1]);
    }
}
