/*
 * Keeps a list's texts and images in parallel vectors with a single selected index, which is -1
 * while the list is empty. The first append selects item 0.
 */
package javax.microedition.lcdui;

import java.util.Vector;

/**
 * {@code javax.microedition.lcdui.List} — màn chọn-một; mục đầu tiên được chọn mặc định.
 */
public class List extends Screen implements Choice {
    public static final Command SELECT_COMMAND = new Command("", 1, 0);

    final Vector texts = new Vector();
    final Vector images = new Vector();   // Image hoặc null
    final int listType;
    private int selected = -1;

    public List(String title, int listType) { super(title); this.listType = listType; }
    public List(String title, int listType, String[] stringElements, Image[] imageElements) {
        this(title, listType);
        // When imageElements is given, it is indexed in step with stringElements.
        if (stringElements != null) for (int i = 0; i < stringElements.length; i++)
            append(stringElements[i], imageElements == null ? null : imageElements[i]);
    }

    public int append(String s, Image img) {
        texts.addElement(s); images.addElement(img);
        if (selected < 0) selected = 0;       // mục đầu mặc định được chọn
        return texts.size() - 1;
    }

    /**
     * Deleting an item before the selection shifts the index down so it stays on the same item.
     * Deleting the selected last item moves the selection to the new last item: with item 2 of 3
     * selected, deleting 2 gives 1, and emptying the list gives -1.
     */
    public void delete(int i) { texts.removeElementAt(i); images.removeElementAt(i); if (i < selected || selected >= texts.size()) selected--; }
    public void deleteAll() { texts.removeAllElements(); images.removeAllElements(); selected = -1; }
    public int size() { return texts.size(); }
    public String getString(int i) { return (String) texts.elementAt(i); }

    public int getSelectedIndex() { return selected; }
    public void setSelectedIndex(int i, boolean sel) { if (sel && i >= 0 && i < texts.size()) selected = i; }
    public boolean isSelected(int i) { return i == selected; }
}
