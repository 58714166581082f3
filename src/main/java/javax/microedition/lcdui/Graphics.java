package javax.microedition.lcdui;

import army2.port.Renderer;

/**
 * {@code javax.microedition.lcdui.Graphics} — vẽ lên một bitmap qua {@link Renderer} của backend.
 * Điểm neo (anchor) được quy về góc trên-trái tại đây; vùng cắt ban đầu là cả w×h.
 */
public class Graphics {
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    private final Renderer r;

    public Graphics(Renderer r, int w, int h) { this.r = r; r.setClip(0, 0, w, h); }

    /** Màu 0xRRGGBB, luôn đục. */
    public void setColor(int rgb) { r.setColor(0xFF000000 | rgb); }
    public void setClip(int x, int y, int w, int h) { r.setClip(x, y, w, h); }
    public void fillRect(int x, int y, int w, int h) { r.fillRect(x, y, w, h); }
    public void drawRect(int x, int y, int w, int h) { r.drawRect(x, y, w, h); }
    public void drawLine(int x1, int y1, int x2, int y2) { r.drawLine(x1, y1, x2, y2); }
    public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) { r.drawArc(x, y, w, h, startAngle, arcAngle); }
    public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) { r.fillRoundRect(x, y, w, h, arcW, arcH); }
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { r.fillTriangle(x1, y1, x2, y2, x3, y3); }

    public void drawImage(Image img, int x, int y, int anchor) {
        r.drawImage(img, x - offsetX(anchor, img.getWidth()), y - offsetY(anchor, img.getHeight()));
    }

    /** Vẽ vùng (xs,ys,w,h) của src theo transform; các transform 4..7 (xoay 1/4 vòng) đổi chỗ rộng và cao. */
    public void drawRegion(Image src, int xs, int ys, int w, int h, int transform, int x, int y, int anchor) {
        boolean quarter = transform >= 4;
        r.drawRegion(src, xs, ys, w, h, transform,
                x - offsetX(anchor, quarter ? h : w), y - offsetY(anchor, quarter ? w : h));
    }

    private static int offsetX(int anchor, int w) { return (anchor & HCENTER) != 0 ? w / 2 : (anchor & RIGHT) != 0 ? w : 0; }
    private static int offsetY(int anchor, int h) { return (anchor & VCENTER) != 0 ? h / 2 : (anchor & BOTTOM) != 0 ? h : 0; }
}
