package javax.microedition.io;

import java.io.IOException;

/** Không có kết nối nào cho scheme được yêu cầu. */
public class ConnectionNotFoundException extends IOException {
    public ConnectionNotFoundException(String s) { super(s); }
}
