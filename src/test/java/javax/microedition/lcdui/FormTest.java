/*
 * Covers the bookkeeping of Form, ChoiceGroup, List and TextBox: the indices that append returns,
 * selection rules per choice type, how the selection moves when items are deleted, and how TextBox
 * applies its maximum size and constraint flags.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import army2.port.stub.StubBackend;

import org.junit.Test;

public class FormTest {

    @Test
    public void formAppendsItemsStringsAndImages() {
        // Only this test creates an image, so the backend is set here.
        Image.backend = new StubBackend();
        Image img = Image.createImage(2, 2);
        ChoiceGroup group = new ChoiceGroup("Chon", Choice.POPUP);
        Form f = new Form("Form");
        // append returns indices 0, 1, 2 in order. A String becomes a StringItem with a null
        // label, and an Image becomes an ImageItem.
        assertEquals(0, f.append(group));
        assertEquals(1, f.append("xin chao"));
        assertEquals(2, f.append(img));
        assertSame(group, f.get(0));
        assertNull(f.get(1).getLabel());
        assertEquals("xin chao", ((StringItem) f.get(1)).text);
        assertSame(img, ((ImageItem) f.get(2)).getImage());
        f.delete(0);
        assertEquals(2, f.size());
    }

    @Test
    public void exclusiveChoosesOneAndMultipleSeveral() {
        ChoiceGroup one = new ChoiceGroup("Mot", Choice.EXCLUSIVE);
        one.append("a", null); one.append("b", null); one.append("c", null);
        // An EXCLUSIVE group has its first item selected once items exist. A MULTIPLE group starts
        // with nothing selected and reports -1.
        assertEquals(0, one.getSelectedIndex());
        one.setSelectedIndex(2, true);
        one.setSelectedIndex(2, false);            // bỏ chọn không có nghĩa với EXCLUSIVE
        assertEquals(2, one.getSelectedIndex());
        assertFalse(one.isSelected(0));
        one.delete(2);                             // xoá mục đang chọn: vẫn còn một mục được chọn
        assertEquals(1, one.getSelectedIndex());

        ChoiceGroup many = new ChoiceGroup("Nhieu", Choice.MULTIPLE);
        many.append("a", null); many.append("b", null); many.append("c", null);
        assertEquals(-1, many.getSelectedIndex());
        many.setSelectedIndex(0, true); many.setSelectedIndex(2, true); many.setSelectedIndex(0, false);
        assertFalse(many.isSelected(0));
        assertTrue(many.isSelected(2));
        many.setSelectedIndex(1, true);
        // With items 1 and 2 both selected, getSelectedIndex gives 1 while 2 stays selected, so in
        // MULTIPLE mode selecting one item never clears another.
        assertEquals(1, many.getSelectedIndex());
        assertTrue(many.isSelected(2));
    }

    @Test
    public void listChoosesFirstByDefault() {
        List l = new List("Danh sach", Choice.IMPLICIT, new String[] { "x", "a", "b" }, null);
        assertEquals(0, l.getSelectedIndex());
        l.setSelectedIndex(1, true);
        // Deleting index 0 from [x, a, b] shifts the selection from index 1 to index 0, which
        // still holds a.
        l.delete(0);                               // xoá mục đứng trước: vẫn chọn "a"
        assertEquals("a", l.getString(l.getSelectedIndex()));
        l.setSelectedIndex(1, true);
        l.delete(1);                               // xoá mục đang chọn: chọn mục cuối còn lại
        assertEquals(0, l.getSelectedIndex());
        // An empty list has nothing selected, so -1.
        l.deleteAll();
        assertEquals(-1, l.getSelectedIndex());
    }

    @Test
    public void textBoxKeepsMaxSizeAndFlags() {
        // In MIDP, 0x10000 is the PASSWORD modifier and 2 is the NUMERIC constraint, so both flag
        // checks must be true.
        TextBox t = new TextBox("Ten", "army", 6, 0x10000 | 2);
        assertTrue(t.isPassword());
        assertTrue(t.isNumeric());
        // Inserting 2!! at index 4 of army would make 7 characters; only the first 6 are kept.
        t.insert("2!!", 4);
        assertEquals("army2!", t.getString());    // cắt ở maxSize
        t.delete(0, 9);                            // khoảng sai: bỏ qua
        // Removes the 2 characters from index 4, taking army2! back to army.
        t.delete(4, 2);
        char[] buf = new char[6];
        assertEquals(4, t.getChars(buf));
        assertEquals("army", new String(buf, 0, 4));
        // Lowering maxSize also cuts the current text, from army to ar.
        t.setMaxSize(2);
        assertEquals("ar", t.getString());
        // A null initial text with no constraints is accepted and is not numeric.
        assertFalse(new TextBox("", null, 0, 0).isNumeric());
    }
}
