package javax.microedition.lcdui;

/**
 * {@code javax.microedition.lcdui.Item} — phần tử của {@link Form}. Lưu label.
 */
public abstract class Item {
    /**
     * Package-private so subclasses in this package set it directly.
     */
    String label;
    public String getLabel() { return label; }
    public void setLabel(String l) { label = l; }
}
