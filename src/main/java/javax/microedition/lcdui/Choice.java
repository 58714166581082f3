/*
 * Defines the selection modes and the index-based item operations that List and ChoiceGroup share:
 * append, delete, count, read text and select.
 */
package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.Choice} — chung cho List và ChoiceGroup. */
public interface Choice {
    /**
     * The four modes are distinct codes from 1 to 4.
     */
    public static final int EXCLUSIVE = 1;
    public static final int MULTIPLE = 2;
    public static final int IMPLICIT = 3;
    public static final int POPUP = 4;

    int append(String s, Image img);
    void delete(int i);
    void deleteAll();
    int size();
    String getString(int i);
    int getSelectedIndex();
    void setSelectedIndex(int i, boolean selected);
    boolean isSelected(int i);
}
