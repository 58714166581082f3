package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.Alert} — màn báo tin (có tiêu đề). */
public class Alert extends Screen {
    public Alert(String title) { super(title); }
}
