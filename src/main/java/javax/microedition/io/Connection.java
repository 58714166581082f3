package javax.microedition.io;

import java.io.IOException;

/** {@code javax.microedition.io.Connection} — gốc của mọi kết nối. */
public interface Connection {
    void close() throws IOException;
}
