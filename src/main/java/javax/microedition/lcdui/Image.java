package javax.microedition.lcdui;

import army2.port.Backend;
import army2.port.Res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@code javax.microedition.lcdui.Image} — ảnh. Lưu {@code peer} của backend; kích thước và điểm ảnh
 * lấy qua {@link #backend}.
 */
public class Image {

    /** Cầu nối ra lớp nền tảng. */
    public static Backend backend;

    /**
     * Opaque to this class and only handed back to the backend.
     */
    private final Object peer;     // bitmap backend
    private final boolean mutable;

    private Image(Object peer, boolean mutable) { this.peer = peer; this.mutable = mutable; }

    /** Bitmap backend, dùng khi vẽ. */
    public Object peer() { return peer; }

    /**
     * createImage(String resName) — ảnh từ tài nguyên đóng gói. Ném IOException nếu không tìm thấy.
     */
    public static Image createImage(String name) throws IOException {
        // A null name fails at once instead of being looked up.
        if (name == null) throw new NullPointerException();
        // Tên tương đối được chuẩn hoá thành tuyệt đối trước khi tra.
        String res = name.startsWith("/") ? name : "/" + name;
        // Image.class is passed as the caller, so the lookup goes on to the game class and the Res
        // fallbacks.
        InputStream in = Res.stream(Image.class, res);
        // A missing resource is reported as IOException, as the signature promises.
        if (in == null) throw new IOException("khong tim thay tai nguyen: " + res);
        try {
            byte[] data = readFully(in);
            return createImage(data, 0, data.length);
        } finally {
            // A failure while closing is ignored so that it does not replace the decode result or
            // its error.
            try { in.close(); } catch (IOException ignored) { }
        }
    }

    /** createImage(bytes, off, len) — ảnh giải mã từ byte đã đọc. */
    public static Image createImage(byte[] data, int off, int len) {
        if (data == null) throw new NullPointerException();
        Object peer = backend.decodeImage(data, off, len);
        // When the backend cannot decode, it returns null, which becomes IllegalArgumentException
        // here.
        if (peer == null) throw new IllegalArgumentException("khong giai ma duoc anh");
        return new Image(peer, false);
    }

    /** createImage(w, h) — ảnh khả-vẽ. */
    public static Image createImage(int width, int height) {
        // A zero or negative size is rejected before the backend is called.
        if (width <= 0 || height <= 0) throw new IllegalArgumentException();
        return new Image(backend.createImage(width, height), true);
    }

    /** createImage(src) — bản sao KHÔNG khả-vẽ của ảnh nguồn (như J2ME). */
    public static Image createImage(Image source) {
        if (source == null) throw new NullPointerException();
        // The copy is immutable even when the source is mutable, so getGraphics on it throws.
        return new Image(backend.copyImage(source.peer), false);
    }

    /** createRGBImage(rgb, …, processAlpha) — tạo ảnh từ mảng 0xAARRGGBB. */
    public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
        if (rgb == null) throw new NullPointerException();
        // The size is not checked here; the backend gets width and height as given.
        return new Image(backend.imageFromRGB(rgb, width, height, processAlpha), false);
    }

    public int getWidth()  { return backend.imageWidth(peer); }
    public int getHeight() { return backend.imageHeight(peer); }
    public boolean isMutable() { return mutable; }

    /** getRGB(rgbData, offset, scanlength, x, y, w, h) — đọc vùng ảnh ra 0xAARRGGBB. */
    public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
        backend.imageGetRGB(peer, rgbData, offset, scanlength, x, y, width, height);
    }

    /** getGraphics() — chỉ được trên ảnh khả-vẽ (tạo bằng createImage(w,h)). */
    public Graphics getGraphics() {
        if (!mutable) throw new IllegalStateException("anh chi doc khong the lay Graphics");
        // Every call builds a new Graphics sized to the image's current dimensions.
        return new Graphics(backend.rendererFor(peer), getWidth(), getHeight());
    }

    private static byte[] readFully(InputStream in) throws IOException {
        // Starts at 4096 bytes and grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
