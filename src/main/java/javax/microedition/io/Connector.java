package javax.microedition.io;

import java.io.IOException;

public class Connector {

    public static final int READ  = 1;
    public static final int WRITE = 2;
    public static final int READ_WRITE = (READ | WRITE);

    private Connector() { }

    /**
     * The one- and two-argument forms default to READ_WRITE and no timeouts, and delegate to the
     * three-argument form.
     */
    public static Connection open(String name) throws IOException {
        return open(name, READ_WRITE, false);
    }

    public static Connection open(String name, int mode) throws IOException {
        return open(name, mode, false);
    }

    public static Connection open(String name, int mode, boolean timeouts) throws IOException {
        if (name == null) throw new NullPointerException();
        if (name.startsWith("socket://")) {
            String rest = name.substring("socket://".length());
            int colon = rest.lastIndexOf(':');
            if (colon < 0) throw new IllegalArgumentException("thieu cong: " + name);
            String host = rest.substring(0, colon);
            int port;
            try {
                port = Integer.parseInt(rest.substring(colon + 1));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("cong khong hop le: " + name);
            }
            // The redirect returns the port as text, so it is parsed back to an int here.
            String[] dial = redirectLoopback(host, port);
            return new SocketConnectionImpl(dial[0], Integer.parseInt(dial[1]));
        }
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return new HttpConnectionImpl(name);
        }
        if (name.startsWith("sms://")) {
            throw new ConnectionNotFoundException("iOS khong ho tro gui SMS: " + name);
        }
        throw new ConnectionNotFoundException("scheme khong ho tro: " + name);
    }

    /** Đổi hướng địa chỉ loopback sang máy chủ trong thuộc tính "army2.server" (host hoặc host:port), nếu có. */
    private static String[] redirectLoopback(String host, int port) {
        String target = System.getProperty("army2.server");
        if (target == null || target.length() == 0) {
            return new String[] { host, String.valueOf(port) };
        }
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host)) {
            return new String[] { host, String.valueOf(port) };
        }
        String th = target;
        int tp = port;
        int c = target.lastIndexOf(':');
        if (c > 0) {
            try {
                tp = Integer.parseInt(target.substring(c + 1));
                th = target.substring(0, c);
            } catch (NumberFormatException e) {
                th = target;
            }
        }
        System.out.println("[net] doi huong " + host + ":" + port + " -> " + th + ":" + tp);
        return new String[] { th, String.valueOf(tp) };
    }
}
