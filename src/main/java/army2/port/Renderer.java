package army2.port;

import javax.microedition.lcdui.Image;

/**
 * API vẽ của lõi Graphics. Mọi tọa độ là số nguyên pixel.
 */
public interface Renderer {
    /**
     * The colour stays in effect for the fill, outline, line and arc calls that follow.
     */
    void setColor(int argb);
    /**
     * Drawing through this renderer is limited to this rectangle, in integer pixels like every
     * other call here.
     */
    void setClip(int x, int y, int w, int h);
    void fillRect(int x, int y, int w, int h);
    void drawRect(int x, int y, int w, int h);
    void drawLine(int x1, int y1, int x2, int y2);

    /** Vẽ cung tròn kiểu Graphics J2ME (x,y,w,h ô bao; góc bắt đầu và độ dài cung, tính bằng độ). */
    void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle);

    /** Đổ đầy hình chữ nhật bo tròn. */
    void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH);

    /** Đổ tam giác. */
    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3);

    /**
     * Vẽ Image nguồn vào vị trí đích.
     */
    void drawImage(Image src, int dx, int dy);

    /**
     * Vẽ một vùng (x,y,w,h) của Image nguồn, xoay/lật theo `transform` rồi đặt tại (dx,dy).
     */
    void drawRegion(Image src, int x, int y, int w, int h,
                    int transform, int dx, int dy);
}
