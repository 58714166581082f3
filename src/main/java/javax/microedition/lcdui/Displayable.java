package javax.microedition.lcdui;

import java.util.Vector;

/**
 * {@code javax.microedition.lcdui.Displayable} — gốc của mọi màn hiển thị (Canvas/Screen). Quản lý
 * bộ command + listener và kích thước màn.
 */
public abstract class Displayable {
    /** Kích thước màn hình. */
    public static int screenW = 240;
    /**
     * The size is static and shared by every screen; 240x320 unless changed.
     */
    public static int screenH = 320;

    /**
     * Commands are kept in the order added, without duplicates.
     */
    final Vector commands = new Vector();
    CommandListener listener;
    String title;

    /**
     * Every screen reports the same shared size.
     */
    public int getWidth() { return screenW; }
    public int getHeight() { return screenH; }

    /** Thêm lệnh (trùng → bỏ qua). */
    public void addCommand(Command cmd) { if (!commands.contains(cmd)) commands.addElement(cmd); }
    public void removeCommand(Command cmd) { commands.removeElement(cmd); }

    /** Đặt lắng nghe lệnh. */
    public void setCommandListener(CommandListener l) { listener = l; }

    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }

    /**
     * True only while this object is Display.shown.
     */
    public boolean isShown() { return Display.shown == this; }

    /** Override để xử lý kích thước đổi. */
    protected void sizeChanged(int w, int h) { }

    /** Gọi sizeChanged. */
    public final void fireSizeChanged(int w, int h) { sizeChanged(w, h); }

    /** Chuyển lệnh tới listener. */
    public final void fireCommand(Command c) { if (listener != null) listener.commandAction(c, this); }

    /**
     * Returns the live vector, so changes to it alter the command list.
     */
    public final Vector getCommands() { return commands; }
}
