package javax.microedition.media.control;

import javax.microedition.media.Control;

/** {@code javax.microedition.media.control.VolumeControl} — âm lượng 0..100 và tắt tiếng. */
public interface VolumeControl extends Control {
    void setMute(boolean mute);
    boolean isMuted();
    /**
     * Returns the level actually applied; ManagerTest expects 150 to come back as 100.
     */
    int setLevel(int level);
    int getLevel();
}
