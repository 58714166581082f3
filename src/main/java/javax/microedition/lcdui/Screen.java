package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.Screen} — gốc màn CÓ tiêu đề (List/TextBox/Form/Alert). */
public abstract class Screen extends Displayable {
    /**
     * Package-private, so only screen classes in this package can extend it.
     */
    Screen(String title) { this.title = title; }
}
