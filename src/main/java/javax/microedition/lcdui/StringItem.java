package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.StringItem} — item chứa một đoạn chữ trong Form. */
public class StringItem extends Item {
    String text;
    public StringItem(String label, String text) { this.label = label; this.text = text; }
}
