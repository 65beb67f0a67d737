package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A fixed-width font: a strip of equal glyphs and the string of the characters they show. */
public final class BitmapFont {

    private Image glyphs;
    private String chars;
    private int width;

    public BitmapFont(Image glyphs, String chars) {
        this.glyphs = glyphs;
        this.chars = chars;
        this.width = glyphs.getWidth() / chars.length();
    }

    /** Return the width of s in pixels. */
    public final int stringWidth(String s) {
        return s.length() * width;
    }

    /** Draw s with its top-left corner at (x,y); characters missing from the font are left blank. */
    public final void drawString(Graphics g, int x, int y, String s) {
        int i = 0;
        while (i < s.length()) {
            int index = chars.indexOf(s.charAt(i));
            if (index >= 0) {
                g.drawRegion(glyphs, index * width, 0, width, glyphs.getHeight(), 0, x + i * width, y,
                        Graphics.TOP | Graphics.LEFT);
            }
            i += 1;
        }
    }
}
