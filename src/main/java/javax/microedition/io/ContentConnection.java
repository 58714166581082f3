package javax.microedition.io;

/** {@code javax.microedition.io.ContentConnection} — kết nối luồng mang nội dung (gốc của HttpConnection). */
public interface ContentConnection extends StreamConnection {
}
