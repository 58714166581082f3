/*
 * Declares the MIDP audio player contract: lifecycle steps from realize to close, plus media time,
 * looping, controls and listeners. State codes grow with readiness, from UNREALIZED at 100 to
 * STARTED at 400, and CLOSED is 0.
 */
package javax.microedition.media;

/** {@code javax.microedition.media.Player} — phát một bản âm thanh qua các trạng thái của MIDP. */
public interface Player {
    public static final int UNREALIZED = 100;
    public static final int REALIZED = 200;
    public static final int PREFETCHED = 300;
    public static final int STARTED = 400;
    public static final int CLOSED = 0;
    /**
     * getDuration or getMediaTime returns this value when the time is not known.
     */
    public static final long TIME_UNKNOWN = -1;

    void realize() throws MediaException;
    void prefetch() throws MediaException;
    void start() throws MediaException;
    void stop() throws MediaException;
    void deallocate();
    void close();

    long setMediaTime(long now) throws MediaException;
    long getMediaTime();
    long getDuration();
    int getState();
    void setLoopCount(int count);
    String getContentType();

    Control getControl(String controlType);
    Control[] getControls();

    void addPlayerListener(PlayerListener l);
    void removePlayerListener(PlayerListener l);
}
