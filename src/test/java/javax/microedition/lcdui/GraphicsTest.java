/*
 * Draws on a fresh white 10x10 mutable image from the stub backend and reads single pixels back,
 * to check opaque colours, clipping, anchor resolution and the width/height swap of quarter-turn
 * regions.
 */
package javax.microedition.lcdui;

import static javax.microedition.lcdui.ImageTest.BLUE;
import static javax.microedition.lcdui.ImageTest.GREEN;
import static javax.microedition.lcdui.ImageTest.RED;
import static javax.microedition.lcdui.ImageTest.WHITE;
import static org.junit.Assert.assertEquals;

import army2.port.stub.StubBackend;

import org.junit.Before;
import org.junit.Test;

public class GraphicsTest {

    Image screen;
    Graphics g;

    @Before
    public void blankScreen() {
        Image.backend = new StubBackend();
        screen = Image.createImage(10, 10);
        g = screen.getGraphics();
    }

    /**
     * Reads one pixel's ARGB value through a 1x1 getRGB.
     */
    int at(int x, int y) { int[] p = new int[1]; screen.getRGB(p, 0, 1, x, y, 1, 1); return p[0]; }

    @Test
    public void drawsShapesInOpaqueColourWithinClip() {
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 4, 4);
        g.setColor(0x0000FF);
        g.drawLine(0, 9, 9, 9);
        g.fillTriangle(6, 0, 9, 0, 9, 3);
        // With the clip at 5..6 on each axis, the full-screen blue fill changes only those pixels,
        // so (6,6) turns blue while (4,4) and (7,7) stay white.
        g.setClip(5, 5, 2, 2);
        g.fillRect(0, 0, 10, 10);
        assertEquals(RED, at(3, 3));
        assertEquals(BLUE, at(5, 9));
        assertEquals(BLUE, at(8, 1));
        assertEquals(BLUE, at(6, 6));
        assertEquals(WHITE, at(4, 4));
        assertEquals(WHITE, at(7, 7));
    }

    @Test
    public void anchorsResolveToTopLeft() {
        Image dot = Image.createRGBImage(new int[] { GREEN, GREEN, GREEN, GREEN }, 2, 2, false);
        // BOTTOM|RIGHT at (10,10) subtracts the full 2x2 size and places the dot at 8..9.
        // HCENTER|VCENTER at (5,5) subtracts half, 1, and covers 4..5.
        g.drawImage(dot, 10, 10, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(dot, 5, 5, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(dot, 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals(GREEN, at(8, 8));
        assertEquals(WHITE, at(7, 7));
        assertEquals(GREEN, at(4, 4));
        assertEquals(GREEN, at(5, 5));
        assertEquals(GREEN, at(0, 0));
    }

    @Test
    public void regionQuarterTurnSwapsWidthAndHeight() {
        Image strip = Image.createRGBImage(new int[] { RED, BLUE, GREEN }, 3, 1, false);
        // 2×1 (đỏ, xanh) xoay 90 độ thành 1×2: đỏ trên, xanh dưới; neo dưới-phải tại (4,4).
        g.drawRegion(strip, 0, 0, 2, 1, 5, 4, 4, Graphics.BOTTOM | Graphics.RIGHT);
        assertEquals(RED, at(3, 2));
        assertEquals(BLUE, at(3, 3));
        assertEquals(WHITE, at(2, 3));
        // xoay 270 độ: xanh trên, đỏ dưới; lật: (xanh lá, xanh) thành (xanh, xanh lá).
        g.drawRegion(strip, 0, 0, 2, 1, 6, 8, 0, Graphics.TOP | Graphics.LEFT);
        // Transform 2 is below 4, so the 2x1 region from column 1 keeps its size and lands on
        // (0,9) and (1,9).
        g.drawRegion(strip, 1, 0, 2, 1, 2, 0, 9, Graphics.TOP | Graphics.LEFT);
        assertEquals(BLUE, at(8, 0));
        assertEquals(RED, at(8, 1));
        assertEquals(GREEN, at(0, 9));
        assertEquals(BLUE, at(1, 9));
    }
}
