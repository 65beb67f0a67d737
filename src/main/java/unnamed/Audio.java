package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/** The game's sound, /sound.wav, played at the stored sound level (0 off, 1 min, 2 mid, 3 max). */
public final class Audio {

    private static Player player = null;

    /** Return the level after level: 0, 1, 2, 3, then 0 again. */
    public static int nextLevel(int level) {
        return (level + 1) % 4;
    }

    /** Play the sound at the stored level's volume; nothing at level 0. */
    public static void play() {
        stop();
        int level = Prefs.getSoundLevel();
        if (level == 0) {
            return;
        }
        // A phone without sound, or without a volume control, plays nothing or at its own volume.
        try {
            player = Manager.createPlayer(Audio.class.getResourceAsStream("/sound.wav"), "audio/x-wav");
            player.realize();
            VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
            if (volume != null) {
                volume.setLevel(level * 33);
            }
            player.start();
        } catch (Exception exception) {
        }
    }

    /** Stop the sound playing, if any. */
    public static void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
