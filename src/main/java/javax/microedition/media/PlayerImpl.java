/*
 * Wraps an optional Audio.Clip as a MIDP Player that is also its own VolumeControl. State only
 * moves forward through realize, prefetch and start, stop falls back to PREFETCHED, and CLOSED
 * ends it: every lifecycle call except deallocate returns early once closed. Level and mute are
 * kept locally and pushed to the clip on start and whenever they change. Start, stop and close
 * also notify the registered listeners.
 */
package javax.microedition.media;

import army2.port.Audio;

import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

/** Bản thực Player/Control của MIDP, gói trên một {@link Audio.Clip} trong port. */
final class PlayerImpl implements Player, VolumeControl {

    private final String contentType;
    /**
     * A null clip still lets every call update state and notify listeners; it just produces no
     * sound. close also sets it to null.
     */
    private Audio.Clip clip;          // null = không có audio để phát
    private int state = UNREALIZED;
    private int loopCount = 1;
    /**
     * Kept in 0..100 by setLevel and sent to the clip as a fraction, e.g. 50 becomes 0.5f.
     */
    private int level = 100;
    private boolean muted;
    private final Vector listeners = new Vector();

    PlayerImpl(Audio.Clip clip, String contentType) {
        this.clip = clip;
        this.contentType = contentType;
    }

    public void realize() { if (state == CLOSED) return; if (state < REALIZED) state = REALIZED; }

    public void prefetch() { if (state == CLOSED) return; if (state < PREFETCHED) state = PREFETCHED; }

    public void start() {
        if (state == CLOSED) return;
        prefetch();
        state = STARTED;
        if (clip != null) {
            // Volume and loop count are applied again on each start, so the clip matches settings
            // made while it was stopped.
            clip.setVolume(muted ? 0f : level / 100f);
            clip.setLoopCount(loopCount);
            clip.start();
        }
        // Media time is not tracked, so the event data is always 0.
        notifyListeners(PlayerListener.STARTED, new Long(0));
    }

    public void stop() {
        if (state == CLOSED) return;
        if (clip != null) clip.stop();
        // Stopping a player that was never started leaves its state alone but still sends STOPPED.
        if (state == STARTED) state = PREFETCHED;
        notifyListeners(PlayerListener.STOPPED, new Long(0));
    }

    public void deallocate() {
        if (clip != null) clip.stop();
        // The state only drops to REALIZED from a higher state; lower states are kept.
        if (state > REALIZED) state = REALIZED;
    }

    public void close() {
        if (state == CLOSED) return;
        // The clip is dropped after closing, so later calls skip it.
        if (clip != null) { clip.close(); clip = null; }
        state = CLOSED;
        notifyListeners(PlayerListener.CLOSED, null);
    }

    public long setMediaTime(long now) {
        // Only a seek to 0 does anything (it rewinds); other times are ignored and 0 is returned.
        if (clip != null && now == 0) clip.rewind();
        return 0;
    }

    public long getMediaTime() { return TIME_UNKNOWN; }

    public long getDuration() { return TIME_UNKNOWN; }

    public int getState() { return state; }

    public void setLoopCount(int count) {
        loopCount = count;
        if (clip != null) clip.setLoopCount(count);
    }

    public String getContentType() { return contentType; }

    public Control getControl(String controlType) {
        if (controlType == null) return null;
        // Matching by suffix accepts both "VolumeControl" and the fully qualified interface name.
        if (controlType.endsWith("VolumeControl")) return this;
        return null;
    }

    public Control[] getControls() { return new Control[] { this }; }

    // ---- VolumeControl

    public void setMute(boolean mute) {
        muted = mute;
        // Unmuting restores the stored level, not full volume.
        if (clip != null) clip.setVolume(mute ? 0f : level / 100f);
    }

    public boolean isMuted() { return muted; }

    public int setLevel(int l) {
        if (l < 0) l = 0;
        if (l > 100) l = 100;
        level = l;
        // While muted, the new level is only stored; the clip stays at 0 until setMute(false).
        if (clip != null && !muted) clip.setVolume(level / 100f);
        return level;
    }

    public int getLevel() { return level; }

    // ---- listener

    public void addPlayerListener(PlayerListener l) {
        // A listener that is already registered is not added a second time.
        if (l != null && !listeners.contains(l)) listeners.addElement(l);
    }

    public void removePlayerListener(PlayerListener l) { listeners.removeElement(l); }

    private void notifyListeners(String event, Object data) {
        // Each listener is called in turn, in the order it was registered.
        for (int i = 0; i < listeners.size(); i++) {
            try {
                ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, data);
            } catch (Throwable ign) { /* lỗi listener không được làm sập player */ }
        }
    }
}
