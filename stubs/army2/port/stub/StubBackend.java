/*
 * ĐỨNG THAY NỀN TẢNG: Backend của runtime này (bitmap và giải mã ảnh), trên java.awt.image.BufferedImage
 * và javax.imageio, chạy headless. Nền tảng thật cắm Backend riêng của nó vào Image.backend.
 */
package army2.port.stub;

import army2.port.Backend;
import army2.port.Renderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class StubBackend implements Backend {

    /** Ảnh khả-vẽ mới toàn màu trắng, như MIDP. */
    @Override public Object createImage(int w, int h) {
        BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = b.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return b;
    }

    /** null khi byte không phải ảnh. */
    @Override public Object decodeImage(byte[] data, int off, int len) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data, off, len));
        } catch (IOException e) {
            return null;
        }
    }

    @Override public Object imageFromRGB(int[] rgb, int w, int h, boolean processAlpha) {
        BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) b.setRGB(x, y, processAlpha ? rgb[y * w + x] : 0xFF000000 | rgb[y * w + x]);
        return b;
    }

    @Override public Object copyImage(Object src) {
        BufferedImage s = (BufferedImage) src;
        BufferedImage b = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = b.createGraphics();
        g.drawImage(s, 0, 0, null);
        g.dispose();
        return b;
    }

    @Override public int imageWidth(Object img) { return ((BufferedImage) img).getWidth(); }
    @Override public int imageHeight(Object img) { return ((BufferedImage) img).getHeight(); }

    @Override public void imageGetRGB(Object img, int[] data, int offset, int scanlength, int x, int y, int w, int h) {
        ((BufferedImage) img).getRGB(x, y, w, h, data, offset, scanlength);
    }

    @Override public Renderer rendererFor(Object img) { return new StubRenderer(((BufferedImage) img).createGraphics()); }
}
