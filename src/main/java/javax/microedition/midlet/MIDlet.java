package javax.microedition.midlet;

public abstract class MIDlet {

    /** Backend do host cắm vào lúc runtime. */
    public interface Host {
        void notifyDestroyed();
        boolean platformRequest(String url);
        String getAppProperty(String name);
    }

    /** Host đang cắm; {@code null} → các lời gọi tới host không làm gì. */
    public static volatile Host host;

    protected MIDlet() { }

    protected abstract void startApp() throws MIDletStateChangeException;
    protected abstract void pauseApp();
    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

    public final void notifyDestroyed() {
        // With no host plugged in, exiting does nothing.
        if (host != null) host.notifyDestroyed();
    }

    /** Không làm gì. */
    public final void notifyPaused() { }

    /** Không làm gì. */
    public final void resumeRequest() { }

    public final String getAppProperty(String key) {
        return host == null ? null : host.getAppProperty(key);
    }

    public final boolean platformRequest(String url) {
        // With no host, every request returns false.
        return host != null && host.platformRequest(url);
    }

    // ----- gọi từ host/runtime -----

    public final void fireStartApp() throws MIDletStateChangeException { startApp(); }
    /**
     * The fire methods let the host call the protected lifecycle methods from outside this
     * package.
     */
    public final void firePauseApp() { pauseApp(); }
    public final void fireDestroyApp(boolean u) throws MIDletStateChangeException { destroyApp(u); }
}
