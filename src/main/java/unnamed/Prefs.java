package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Settings and the saved game, kept across runs in one RecordStore: record 1 holds sound level,
 * vibra, flip and language (0 "en", 1 "ru"); record 2 the saved game.
 */
public final class Prefs {

    private static final String STORE = "unnamed";

    /** Return the settings record, or the defaults (sound mid, vibra on, flip off, English). */
    private static byte[] settings() {
        byte[] data = read(1);
        return data == null ? new byte[] {2, 1, 0, 0} : data;
    }

    private static void set(int index, int value) {
        byte[] data = settings();
        data[index] = (byte) value;
        write(1, data);
    }

    public static int getSoundLevel() {
        return settings()[0];
    }

    public static void setSoundLevel(int level) {
        set(0, level);
    }

    public static boolean isVibraOn() {
        return settings()[1] == 1;
    }

    public static void setVibra(boolean on) {
        set(1, on ? 1 : 0);
    }

    public static boolean isFlipOn() {
        return settings()[2] == 1;
    }

    public static void setFlip(boolean on) {
        set(2, on ? 1 : 0);
    }

    public static String getLanguage() {
        return settings()[3] == 1 ? "ru" : "en";
    }

    public static void setLanguage(String lang) {
        set(3, lang.equals("ru") ? 1 : 0);
    }

    /** Return the saved game, or null when none was saved. */
    public static byte[] getSavedGame() {
        return read(2);
    }

    public static void saveGame(byte[] data) {
        write(2, data);
    }

    /** Return record id, or null when it is missing or empty. */
    private static byte[] read(int id) {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            byte[] data = store.getNextRecordID() > id ? store.getRecord(id) : null;
            store.closeRecordStore();
            return data;
        } catch (RecordStoreException exception) {
            return null;
        }
    }

    private static void write(int id, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            // Records 1 and 2 are created empty the first time, so each keeps its id.
            while (store.getNextRecordID() <= 2) {
                store.addRecord(null, 0, 0);
            }
            store.setRecord(id, data, 0, data.length);
            store.closeRecordStore();
        } catch (RecordStoreException exception) {
        }
    }
}
