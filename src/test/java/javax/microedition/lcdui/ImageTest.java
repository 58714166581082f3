/*
 * Tests Image creation with the stub backend: from a packaged PNG, from a byte range, from ARGB
 * arrays with and without alpha, as an immutable copy, and as a blank mutable image. It also
 * covers the exceptions for missing, undecodable, zero-sized and immutable cases. GraphicsTest
 * reuses the colour constants.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import army2.port.Res;
import army2.port.stub.StubBackend;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageTest {

    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF;

    @BeforeClass
    public static void plugBackend() { Image.backend = new StubBackend(); }

    /**
     * Reads every pixel in row order, with the scanlength equal to the width.
     */
    static int[] pixels(Image img) {
        int[] px = new int[img.getWidth() * img.getHeight()];
        img.getRGB(px, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        return px;
    }

    @Test
    public void loadsPackagedResource() throws IOException {
        Image img = Image.createImage("test.png");
        assertEquals(2, img.getWidth());
        assertFalse(img.isMutable());
        assertArrayEquals(new int[] { RED, GREEN, BLUE, WHITE }, pixels(img));
        byte[] png = new byte[80];
        // The PNG bytes are placed from offset 3 of a larger array, so createImage must honour
        // both the offset and the length.
        Res.stream(null, "/test.png").read(png, 3, 75);
        assertArrayEquals(pixels(img), pixels(Image.createImage(png, 3, 75)));
        int[] column = new int[4];
        // With offset 1 and scanlength 2, the two pixels of column 1 go to indices 1 and 3, and
        // indices 0 and 2 stay zero.
        img.getRGB(column, 1, 2, 1, 0, 1, 2);      // cột 1, từ offset 1 với scanlength 2
        assertArrayEquals(new int[] { 0, GREEN, 0, WHITE }, column);
    }

    @Test
    public void buildsFromRgbCopyAndBlank() {
        int[] argb = { 0x80FF0000, 0 };
        Image rgb = Image.createRGBImage(argb, 2, 1, true);
        assertArrayEquals(argb, pixels(rgb));
        // Without alpha processing the alpha byte becomes 0xFF: 0x80FF0000 turns opaque red and 0
        // turns opaque black.
        assertArrayEquals(new int[] { RED, 0xFF000000 }, pixels(Image.createRGBImage(argb, 2, 1, false)));
        Image copy = Image.createImage(rgb);
        assertFalse(copy.isMutable());
        assertArrayEquals(pixels(rgb), pixels(copy));
        Image blank = Image.createImage(3, 2);
        assertTrue(blank.isMutable());
        assertArrayEquals(new int[] { WHITE, WHITE, WHITE, WHITE, WHITE, WHITE }, pixels(blank));
    }

    @Test
    public void rejectsMissingBadAndImmutable() throws IOException {
        try { Image.createImage("/khong-co.png"); fail(); } catch (IOException expected) { }
        try { Image.createImage(new byte[] { 1, 2, 3 }, 0, 3); fail(); } catch (IllegalArgumentException expected) { }
        try { Image.createImage(0, 4); fail(); } catch (IllegalArgumentException expected) { }
        try { Image.createImage("/test.png").getGraphics(); fail(); } catch (IllegalStateException expected) { }
    }
}
