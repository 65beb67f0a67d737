package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Loads the splash images, then the sprites and the font of resource set 0, counting percent. */
public final class Loader {

    /** Progress of the last load, 0–100. */
    public static int percent = 0;

    /** The characters of /font2.png, in the order of its glyphs. */
    private static final String FONT_CHARS = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`"
            + "abcdefghijklmnopqrstuvwxyz{|}~АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдежзийклмнопрстуфхцчшщъыьэюяЁё";

    private static Image[] images = new Image[2];
    private static Sprite[] sprites = new Sprite[4];
    private static BitmapFont[] fonts = new BitmapFont[3];

    /** Load the two splash images. */
    public static void init() {
        images[0] = image("/splash0.png");
        images[1] = image("/splash1.png");
    }

    /** Load resource set 0: the cell sheet (sprite 0), header (2), footer (3) and font 2. */
    public static void load(int set) {
        percent = 0;
        sprites[0] = new Sprite(image("/sprite0.png"), 16, 16);
        percent = 25;
        sprites[2] = new Sprite(image("/sprite2.png"), 132, 17);
        percent = 50;
        sprites[3] = new Sprite(image("/sprite3.png"), 132, 29);
        percent = 75;
        fonts[2] = new BitmapFont(image("/font2.png"), FONT_CHARS);
        percent = 100;
    }

    private static Image image(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException exception) {
            throw new RuntimeException(name);
        }
    }

    /** Return splash image i. */
    public static Image getImage(int i) {
        return images[i];
    }

    /** Return sprite i. */
    public static Sprite getSprite(int i) {
        return sprites[i];
    }

    /** Return font i. */
    public static BitmapFont getFont(int i) {
        return fonts[i];
    }
}
