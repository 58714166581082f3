/*
 * ĐỨNG THAY NỀN TẢNG: Renderer vẽ bằng java.awt.Graphics2D lên một BufferedImage của StubBackend.
 */
package army2.port.stub;

import army2.port.Renderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Image;

public class StubRenderer implements Renderer {

    /**
     * Phần tuyến tính (m00, m01, m10, m11) của 8 transform MIDP: 0 giữ nguyên, 1 lật+xoay 180,
     * 2 lật, 3 xoay 180, 4 lật+xoay 270, 5 xoay 90, 6 xoay 270, 7 lật+xoay 90 (xoay theo chiều kim đồng hồ).
     */
    private static final int[][] TRANSFORMS = {
        { 1, 0, 0, 1 }, { 1, 0, 0, -1 }, { -1, 0, 0, 1 }, { -1, 0, 0, -1 },
        { 0, 1, 1, 0 }, { 0, -1, 1, 0 }, { 0, 1, -1, 0 }, { 0, -1, -1, 0 },
    };

    private final Graphics2D g;

    public StubRenderer(Graphics2D g) { this.g = g; }

    @Override public void setColor(int argb) { g.setColor(new Color(argb, true)); }
    @Override public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
    @Override public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
    @Override public void drawRect(int x, int y, int w, int h) { g.drawRect(x, y, w, h); }
    @Override public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
    @Override public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) { g.drawArc(x, y, w, h, startAngle, arcAngle); }
    @Override public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) { g.fillRoundRect(x, y, w, h, arcW, arcH); }
    @Override public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        g.fillPolygon(new int[] { x1, x2, x3 }, new int[] { y1, y2, y3 }, 3);
    }

    @Override public void drawImage(Image src, int dx, int dy) { g.drawImage((BufferedImage) src.peer(), dx, dy, null); }

    /** Vùng nguồn w×h được xoay/lật rồi đặt góc trên-trái tại (dx,dy). */
    @Override public void drawRegion(Image src, int x, int y, int w, int h, int transform, int dx, int dy) {
        BufferedImage region = ((BufferedImage) src.peer()).getSubimage(x, y, w, h);
        // A transform outside 0–7 throws ArrayIndexOutOfBoundsException here, where MIDP
        // drawRegion throws IllegalArgumentException.
        int[] m = TRANSFORMS[transform];
        // Hệ số âm lật trục, nên dời thêm đúng cạnh bị lật để ảnh vẫn nằm từ (dx,dy).
        int tx = dx + (m[0] < 0 ? w : 0) + (m[1] < 0 ? h : 0);
        int ty = dy + (m[2] < 0 ? w : 0) + (m[3] < 0 ? h : 0);
        g.drawImage(region, new AffineTransform(m[0], m[2], m[1], m[3], tx, ty), null);
    }
}
