package javax.microedition.io;

import java.io.IOException;

/** {@code javax.microedition.io.SocketConnection} — kết nối TCP: tuỳ chọn ổ cắm và địa chỉ hai đầu. */
public interface SocketConnection extends StreamConnection {

    public static final byte DELAY = 0;
    public static final byte LINGER = 1;
    public static final byte KEEPALIVE = 2;
    public static final byte RCVBUF = 3;
    public static final byte SNDBUF = 4;

    void setSocketOption(byte option, int value) throws IOException;
    int getSocketOption(byte option) throws IOException;

    String getLocalAddress() throws IOException;
    int getLocalPort() throws IOException;
    String getAddress() throws IOException;
    int getPort() throws IOException;
}
