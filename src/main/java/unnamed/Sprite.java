package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An image cut into equal frames, laid out in rows; draws the frame chosen by setRow and setFrame. */
public final class Sprite {

    private Image image;
    private int width;
    private int height;
    private int row = 0;
    private int frame = 0;

    public Sprite(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    /** Choose the row of frames. */
    public final void setRow(int row) {
        this.row = row;
    }

    /** Choose the frame within the row. */
    public final void setFrame(int frame) {
        this.frame = frame;
    }

    /** Draw the chosen frame with its top-left corner at (x,y). */
    public final void draw(Graphics g, int x, int y) {
        g.drawRegion(image, frame * width, row * height, width, height, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
