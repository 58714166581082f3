/*
 * Holds a form's items in one vector in display order. Each append variant wraps strings and
 * images in items and returns the new item's index.
 */
package javax.microedition.lcdui;

import java.util.Vector;

/**
 * {@code javax.microedition.lcdui.Form} — màn chứa các Item (append/delete/get) + tiêu đề.
 */
public class Form extends Screen {
    final Vector items = new Vector();

    public Form(String title) { super(title); }
    /**
     * A null items array yields an empty form.
     */
    public Form(String title, Item[] items) {
        super(title);
        if (items != null) for (int i = 0; i < items.length; i++) this.items.addElement(items[i]);
    }

    /** append(Item) — trả index mới. */
    public int append(Item item) { items.addElement(item); return items.size() - 1; }
    /** append(String) — String nhúng làm StringItem. */
    public int append(String s) { items.addElement(new StringItem(null, s)); return items.size() - 1; }
    /** append(Image). */
    public int append(Image img) { items.addElement(new ImageItem(img)); return items.size() - 1; }

    /**
     * Deleting shifts later items down one index. getItems returns the live vector, not a copy.
     */
    public void delete(int i) { items.removeElementAt(i); }
    public void deleteAll() { items.removeAllElements(); }
    public int size() { return items.size(); }
    public Item get(int i) { return (Item) items.elementAt(i); }
    public Vector getItems() { return items; }
}
