package army2.port;

import java.io.InputStream;

/**
 * Một chỗ duy nhất để đọc tài nguyên: tra theo thứ tự cố định thay vì rải phân-giải classloader
 * trong từng lớp.
 */
public final class Res {

    /**
     * Only static helpers, so there are no instances.
     */
    private Res() {}

    /**
     * Lớp game, dùng làm chỗ tra dự phòng khi lớp gọi không tìm thấy tài nguyên.
     */
    public static volatile Class<?> gameClass;
    /**
     * Mở tài nguyên theo tên. Thử, và trả về khớp ĐẦU TIÊN:
     *  1) {@code caller} — lớp gọi;
     *  2) lớp game ({@link #gameClass});
     *  3) lớp {@code Res};
     *  4) classloader của {@code Res} (bỏ dấu "/" đầu).
     * Trả null khi không tìm thấy.
     */
    public static InputStream stream(Class<?> caller, String name) {
        // A null name gives null rather than an exception.
        if (name == null) return null;
        // 1/2) Lớp gọi rồi lớp game.
        if (caller != null) { InputStream s = caller.getResourceAsStream(name); if (s != null) return s; }
        // Read once into a local so that a concurrent write to the volatile field cannot split the
        // null check from its use.
        Class<?> g = gameClass;
        // Skipped when the game class is the caller, which was already tried.
        if (g != null && g != caller) { InputStream s = g.getResourceAsStream(name); if (s != null) return s; }
        // 3/4) Lớp Res rồi classloader của nó.
        InputStream s = Res.class.getResourceAsStream(name);
        if (s != null) return s;
        ClassLoader cl = Res.class.getClassLoader();
        // ClassLoader lookups take names without a leading slash, so "/img/a.png" becomes
        // "img/a.png".
        if (cl != null) { s = cl.getResourceAsStream(name.startsWith("/") ? name.substring(1) : name); if (s != null) return s; }
        return null;                                                      // không nơi nào có
    }
}
