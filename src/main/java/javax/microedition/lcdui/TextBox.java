package javax.microedition.lcdui;

/**
 * {@code javax.microedition.lcdui.TextBox} — ô nhập văn bản (có tiêu đề). Giữ nội dung + maxSize +
 * constraints.
 */
public class TextBox extends Screen {
    private String text;
    private int maxSize;
    private int constraints;

    public TextBox(String title, String text, int maxSize, int constraints) {
        super(title);
        // A zero or negative maxSize means no limit.
        this.maxSize = maxSize > 0 ? maxSize : Integer.MAX_VALUE;
        this.constraints = constraints;
        // The initial text passes through the same null and length rules as later edits.
        setString(text);
    }

    /**
     * Never returns null.
     */
    public String getString() { return text == null ? "" : text; }

    public void setString(String s) {
        if (s == null) s = "";
        // Excess text is cut silently; with maxSize 5, "abcdefg" becomes "abcde".
        if (s.length() > maxSize) s = s.substring(0, maxSize);
        text = s;
    }

    public int size() { return getString().length(); }
    public int getMaxSize() { return maxSize; }
    /**
     * A non-positive max is ignored. Shrinking the limit cuts the current text to fit.
     */
    public int setMaxSize(int max) { if (max > 0) { maxSize = max; setString(getString()); } return maxSize; }
    public int getConstraints() { return constraints; }
    public void setConstraints(int c) { constraints = c; }
    /**
     * The input mode hint has no effect here.
     */
    public void setInitialInputMode(String characterSubset) { }
    /**
     * The caret is always reported at the end of the text.
     */
    public int getCaretPosition() { return getString().length(); }

    /** Chèn nội dung tại vị trí. */
    public void insert(String src, int position) {
        String cur = getString();
        // An out-of-range position is clamped to the start or the end instead of throwing.
        if (position < 0) position = 0;
        if (position > cur.length()) position = cur.length();
        // The result is cut to maxSize, so any overflow is dropped from the end.
        setString(cur.substring(0, position) + src + cur.substring(position));
    }

    public void insert(char[] data, int offset, int length, int position) { insert(new String(data, offset, length), position); }

    /** Xoá khoảng; khoảng không hợp lệ thì bỏ qua. */
    public void delete(int offset, int length) {
        String cur = getString();
        // A range that is negative or runs past the text leaves the text unchanged.
        if (offset < 0 || length < 0 || offset + length > cur.length()) return;
        setString(cur.substring(0, offset) + cur.substring(offset + length));
    }

    /** Đọc toàn bộ ký tự vào mảng. Trả count. */
    public int getChars(char[] data) {
        String cur = getString();
        // data must be at least as long as the text.
        cur.getChars(0, cur.length(), data, 0);
        return cur.length();
    }

    /** Ghi mảng ký tự vào box. */
    public void setChars(char[] data, int offset, int length) { setString(data == null ? "" : new String(data, offset, length)); }

    /** Cờ PASSWORD (0x10000). */
    public boolean isPassword() { return (constraints & 0x10000) != 0; }
    /** isNumeric: NUMERIC (2) / PHONENUMBER (3) / DECIMAL (5). */
    public boolean isNumeric() { int base = constraints & 0xFFFF; return base == 2 || base == 3 || base == 5; }
}
