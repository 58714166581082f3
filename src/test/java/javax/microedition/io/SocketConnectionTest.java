package javax.microedition.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SocketConnectionTest {

    @Test
    public void exchangesBytesWithServer() throws Exception {
        // Only one client connects, so a backlog of 1 is enough, and port 0 picks a free port.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            SocketConnection c = (SocketConnection) Connector.open("socket://127.0.0.1:" + server.getLocalPort());
            try (Socket peer = server.accept()) {
                DataOutputStream out = c.openDataOutputStream();
                out.writeInt(42);
                out.flush();
                // flush is called before the peer reads, so the four bytes of writeInt cannot stay
                // in a buffer while readInt blocks.
                assertEquals(42, new DataInputStream(peer.getInputStream()).readInt());
                peer.getOutputStream().write(7);
                assertEquals(7, c.openInputStream().read());

                assertEquals("127.0.0.1", c.getAddress());
                assertEquals(server.getLocalPort(), c.getPort());
                // The local port of the connection must equal the remote port seen by the accepted
                // peer, which proves that both refer to the same socket.
                assertEquals(peer.getPort(), c.getLocalPort());
                assertEquals(0, c.getSocketOption(SocketConnection.DELAY));   // Nagle tắt khi mở
                c.setSocketOption(SocketConnection.KEEPALIVE, 1);
                assertEquals(1, c.getSocketOption(SocketConnection.KEEPALIVE));
                c.setSocketOption(SocketConnection.LINGER, 5);
                assertEquals(5, c.getSocketOption(SocketConnection.LINGER));
            } finally {
                c.close();
            }
        }
    }

    @Test
    public void loopbackGoesToConfiguredServer() throws Exception {
        int dead;
        // A port freed this way has no listener, so the open below can only succeed if the
        // localhost URL is sent somewhere else.
        try (ServerSocket s = new ServerSocket(0)) { dead = s.getLocalPort(); }   // không ai nghe cổng này
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The property holds host:port of the live server, and the port check below proves
            // that the connection went there and not to the dead port.
            System.setProperty("army2.server", "127.0.0.1:" + server.getLocalPort());
            Connection c = Connector.open("socket://localhost:" + dead);
            assertEquals(server.getLocalPort(), ((SocketConnection) c).getPort());
            c.close();
        } finally {
            // The property is cleared in finally so that the redirect cannot reach other tests in
            // the same JVM.
            System.clearProperty("army2.server");
        }
    }

    @Test
    public void rejectsBadAddressesSchemesAndOptions() throws Exception {
        // A missing port and a non-numeric port are malformed addresses and throw
        // IllegalArgumentException. An unknown scheme throws ConnectionNotFoundException instead.
        for (String url : new String[] { "socket://127.0.0.1", "socket://127.0.0.1:http" }) {
            try { Connector.open(url); fail(url); } catch (IllegalArgumentException expected) { }
        }
        for (String url : new String[] { "sms://+84123", "ftp://127.0.0.1/" }) {
            try { Connector.open(url); fail(url); } catch (ConnectionNotFoundException expected) { }
        }
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            SocketConnection c = (SocketConnection) Connector.open("socket://127.0.0.1:" + server.getLocalPort());
            // Code 9 is outside the five defined options 0..4 and must be refused.
            try { c.setSocketOption((byte) 9, 1); fail(); } catch (IllegalArgumentException expected) { }
            c.close();
        }
    }
}
