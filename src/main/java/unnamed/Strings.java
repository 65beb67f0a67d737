package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/** The texts of the current language, read from /en.txt or /ru.txt (UTF-8 key=value lines). */
public final class Strings {

    private static Hashtable texts = new Hashtable();

    /** Return the text for key in the current language. */
    public static String get(String key) {
        return (String) texts.get(key);
    }

    /** Load the texts of lang ("en" or "ru") from the MIDlet's resources. */
    public static void setLanguage(GameConfig game, String lang) {
        texts.clear();
        try {
            InputStream in = game.getClass().getResourceAsStream("/" + lang + ".txt");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b = in.read();
            while (b != -1) {
                out.write(b);
                b = in.read();
            }
            in.close();
            String text = new String(out.toByteArray(), "UTF-8");
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                String line = text.substring(start, end);
                int eq = line.indexOf('=');
                if (eq > 0) {
                    texts.put(line.substring(0, eq), line.substring(eq + 1));
                }
                start = end + 1;
            }
        } catch (IOException exception) {
        }
    }
}
