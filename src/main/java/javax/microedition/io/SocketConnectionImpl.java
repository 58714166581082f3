package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Ổ cắm TCP thật (dùng java.net.Socket) cho SocketConnection.
 */
class SocketConnectionImpl implements SocketConnection {

    /** Thời gian chờ kết nối tối đa. */
    private static final int CONNECT_TIMEOUT_MS = 15_000;

    private final Socket socket;

    SocketConnectionImpl(String host, int port) throws IOException {
        this.socket = new Socket();
        try {
            // The connect waits at most CONNECT_TIMEOUT_MS. A failure is logged and the same
            // exception is rethrown, so no connection object is created.
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            System.out.println("[net] KHONG ket noi duoc " + host + ":" + port + " -- " + e);
            throw e;
        }
        socket.setTcpNoDelay(true);          // tắt Nagle
        System.out.println("[net] da ket noi " + host + ":" + port);
    }

    /**
     * Each call returns the socket's stream. The Data variants wrap that stream in a new
     * DataInputStream or DataOutputStream on every call.
     */
    @Override public InputStream openInputStream() throws IOException {
        return socket.getInputStream();
    }
    @Override public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(socket.getInputStream());
    }
    @Override public OutputStream openOutputStream() throws IOException {
        return socket.getOutputStream();
    }
    @Override public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(socket.getOutputStream());
    }

    @Override public void close() throws IOException {
        socket.close();
    }

    @Override public void setSocketOption(byte option, int value) throws IOException {
        switch (option) {
            // DELAY 0 means delay off, so it turns TCP_NODELAY on, and any other value turns it
            // off. LINGER with a positive value enables linger for that many seconds, and zero or
            // less disables it.
            case DELAY:     socket.setTcpNoDelay(value == 0); break;
            case LINGER:    socket.setSoLinger(value > 0, value); break;
            case KEEPALIVE: socket.setKeepAlive(value != 0); break;
            case RCVBUF:    socket.setReceiveBufferSize(value); break;
            case SNDBUF:    socket.setSendBufferSize(value); break;
            default:        throw new IllegalArgumentException("tuy chon khong hop le: " + option);
        }
    }

    @Override public int getSocketOption(byte option) throws IOException {
        switch (option) {
            // Reverses the mapping above: DELAY reads 0 when TCP_NODELAY is on, and LINGER reads 0
            // instead of the -1 that getSoLinger gives when linger is off.
            case DELAY:     return socket.getTcpNoDelay() ? 0 : 1;
            case LINGER:    return Math.max(0, socket.getSoLinger());
            case KEEPALIVE: return socket.getKeepAlive() ? 1 : 0;
            case RCVBUF:    return socket.getReceiveBufferSize();
            case SNDBUF:    return socket.getSendBufferSize();
            default:        throw new IllegalArgumentException("tuy chon khong hop le: " + option);
        }
    }

    @Override public String getLocalAddress() throws IOException { return socket.getLocalAddress().getHostAddress(); }
    @Override public int    getLocalPort()    throws IOException { return socket.getLocalPort(); }
    /**
     * getAddress and getPort describe the remote end, and getLocalAddress and getLocalPort
     * describe this end.
     */
    @Override public String getAddress()      throws IOException { return socket.getInetAddress().getHostAddress(); }
    @Override public int    getPort()         throws IOException { return socket.getPort(); }
}
