/*
 * Keeps a choice group as three parallel vectors of text, image and selected flag, which always
 * change together at the same index. In EXCLUSIVE and POPUP groups, setting a selection clears the
 * others, and deleting the selected item moves the selection on. Other types hold independent
 * flags.
 */
package javax.microedition.lcdui;

import java.util.Vector;

/**
 * {@code javax.microedition.lcdui.ChoiceGroup} — nhóm lựa chọn. Lưu texts/images + cờ sel; với
 * EXCLUSIVE/POPUP mục đầu tiên được chọn mặc định, như J2ME.
 */
public class ChoiceGroup extends Item implements Choice {
    final Vector texts = new Vector();
    final Vector images = new Vector();   // Image hoặc null
    final Vector sel = new Vector();      // Boolean
    final int choiceType;

    public ChoiceGroup(String label, int choiceType) { this.label = label; this.choiceType = choiceType; }

    public int append(String s, Image img) {
        texts.addElement(s); images.addElement(img);
        // Only the append that makes the group size 1 preselects, so after deleteAll the next
        // append is selected again.
        boolean chosen = (choiceType == EXCLUSIVE || choiceType == POPUP) && texts.size() == 1;
        sel.addElement(chosen ? Boolean.TRUE : Boolean.FALSE);
        return texts.size() - 1;
    }

    public void delete(int i) {
        texts.removeElementAt(i); images.removeElementAt(i); sel.removeElementAt(i);
        // If the deleted item held the selection, the item now at i takes it, or the last item
        // does when i was the end. An emptied group yields -1, which setSelectedIndex ignores.
        if ((choiceType == EXCLUSIVE || choiceType == POPUP) && getSelectedIndex() < 0) setSelectedIndex(Math.min(i, sel.size() - 1), true);
    }
    public void deleteAll() { texts.removeAllElements(); images.removeAllElements(); sel.removeAllElements(); }
    public int size() { return texts.size(); }
    public String getString(int i) { return (String) texts.elementAt(i); }

    public boolean isSelected(int i) { return i >= 0 && i < sel.size() && ((Boolean) sel.elementAt(i)).booleanValue(); }
    public int getSelectedIndex() { for (int i = 0; i < sel.size(); i++) if (isSelected(i)) return i; return -1; }
    public void setSelectedIndex(int i, boolean selected) {
        if (i < 0 || i >= sel.size()) return;
        // In single-choice types, a false argument leaves the selection unchanged.
        if (choiceType == EXCLUSIVE || choiceType == POPUP) {
            if (selected) { for (int k = 0; k < sel.size(); k++) sel.setElementAt(Boolean.FALSE, k); sel.setElementAt(Boolean.TRUE, i); }
        } else sel.setElementAt(selected ? Boolean.TRUE : Boolean.FALSE, i);   // chọn nhiều
    }
}
