package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/** {@code javax.microedition.lcdui.Display} — quản lý màn đang hiện. Dùng chung một instance. */
public class Display {
    private static Display instance;
    // volatile: có thể được ghi và đọc từ các luồng khác nhau.
    public static volatile Displayable shown, previous;
    // Canvas gần nhất được đặt làm màn hiện tại.
    public static volatile Canvas lastCanvas;

    private Display() { }
    /**
     * The MIDlet argument is unused; every caller gets the same instance.
     */
    public static Display getDisplay(MIDlet m) { if (instance == null) instance = new Display(); return instance; }

    public Displayable getCurrent() { return shown; }

    /** Đặt màn hiện tại, nhớ màn trước và báo kích thước màn cho màn mới. */
    public void setCurrent(Displayable next) {
        // Setting the screen that is already shown leaves previous unchanged.
        if (next != shown) previous = shown;
        shown = next;
        if (next instanceof Canvas) lastCanvas = (Canvas) next;   // ghi nhớ Canvas đang active
        // A null screen clears shown without any notification.
        if (next != null) next.fireSizeChanged(Displayable.screenW, Displayable.screenH);
    }

    /** Hiện alert, rồi ghi {@code next} làm màn trước. */
    public void setCurrent(Alert alert, Displayable next) { setCurrent(alert); previous = next; }

    public void callSerially(Runnable r) {
        // Runs at once on the calling thread instead of being queued.
        if (r != null) r.run();
    }

    /**
     * Backlight and vibration are not available; false reports that.
     */
    public boolean flashBacklight(int duration) { return false; }
    public boolean vibrate(int duration) { return false; }
    /**
     * Reports 65536 colours.
     */
    public int numColors() { return 65536; }
    public boolean isColor() { return true; }
}
