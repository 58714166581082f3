package army2.port;

/**
 * Hợp đồng mỏng giữa phần lõi portable và phần phụ thuộc nền tảng (Graphics/Image ở
 * javax.microedition.lcdui). Ảnh được truyền dưới dạng Object để code lõi KHÔNG biết kiểu thật.
 */
public interface Backend {

    /** Tạo một bitmap kích thước w×h, dùng làm canvas vẽ. */
    Object createImage(int w, int h);

    /** Giải mã byte ảnh thành bitmap. */
    Object decodeImage(byte[] data, int off, int len);

    /** Tạo bitmap từ mảng 0xAARRGGBB. */
    Object imageFromRGB(int[] rgb, int w, int h, boolean processAlpha);

    /** Bản sao của bitmap nguồn (cho createImage(Image)). */
    Object copyImage(Object src);

    /**
     * Take a peer made by this same backend; the core never casts it.
     */
    int imageWidth(Object img);
    int imageHeight(Object img);

    /** Đọc vùng bitmap ra mảng 0xAARRGGBB, đặt tại data[offset + row*scanlength + col]. */
    void imageGetRGB(Object img, int[] data, int offset, int scanlength, int x, int y, int w, int h);

    /** Renderer vẽ lên một bitmap đích. */
    Renderer rendererFor(Object img);
}
