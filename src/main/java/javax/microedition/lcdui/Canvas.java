package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.Canvas} — màn tự vẽ. Host gọi {@link #firePaint} để vẽ khung hình. */
public abstract class Canvas extends Displayable {

    /** Game vẽ màn hình ở đây. */
    protected abstract void paint(Graphics g);

    /** Gọi paint. */
    public final void firePaint(Graphics g) { paint(g); }
}
