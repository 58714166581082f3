/*
 * Runs the HttpConnection from Connector.open against the JDK's built-in HTTP server on a loopback
 * port, and checks URL parsing when there is no port or path. The echo handler joins the method,
 * the request body and the X-Token header with colons, so one response string proves that all
 * three reached the server. The method and headers are set, and the body written, before any
 * response field is read.
 */
package javax.microedition.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

public class HttpConnectionTest {

    @Test
    public void postsBodyAndReadsResponse() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress so that
        // the URL and the assertions agree.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", (HttpExchange ex) -> {
            byte[] body = (ex.getRequestMethod() + ":" + read(ex.getRequestBody())
                    + ":" + ex.getRequestHeaders().getFirst("X-Token")).getBytes("UTF-8");
            ex.getResponseHeaders().add("X-Count", "42");
            ex.getResponseHeaders().add("Last-Modified", "Sun, 06 Nov 1994 08:49:37 GMT");
            // Status 201 must come back as HTTP_CREATED, with its standard reason phrase as the
            // response message.
            ex.sendResponseHeaders(201, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            // The query and the fragment are put in the URL so that getQuery and getRef can be
            // checked separately from getFile.
            HttpConnection c = (HttpConnection) Connector.open(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/echo?a=1#top");
            assertEquals("http", c.getProtocol());
            assertEquals("127.0.0.1", c.getHost());
            assertEquals(server.getAddress().getPort(), c.getPort());
            assertEquals("/echo", c.getFile());
            assertEquals("a=1", c.getQuery());
            assertEquals("top", c.getRef());

            c.setRequestMethod(HttpConnection.POST);
            c.setRequestProperty("X-Token", "abc");
            assertEquals("POST", c.getRequestMethod());
            assertEquals("abc", c.getRequestProperty("X-Token"));
            OutputStream out = c.openOutputStream();
            out.write("hello".getBytes("UTF-8"));
            out.close();

            assertEquals(HttpConnection.HTTP_CREATED, c.getResponseCode());
            assertEquals("Created", c.getResponseMessage());
            assertEquals(42, c.getHeaderFieldInt("X-Count", -1));
            assertEquals(-1, c.getHeaderFieldInt("X-None", -1));
            // The Last-Modified value must be parsed to milliseconds since the epoch. No Expires
            // header is sent, so getExpiration is 0. The handler sets no Date header, so a
            // positive getDate depends on one the server adds.
            assertEquals(784111777000L, c.getLastModified());
            assertEquals(784111777000L, c.getHeaderFieldDate("Last-Modified", 0));
            assertEquals(0, c.getExpiration());
            assertTrue(c.getDate() > 0);
            // Header số 0 là header đầu tiên, không phải dòng trạng thái.
            String key = c.getHeaderFieldKey(0);
            assertNotNull(key);
            assertEquals(c.getHeaderField(key), c.getHeaderField(0));
            assertEquals("POST:hello:abc", read(c.openInputStream()));
            c.close();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void urlPartsWithoutPortOrPath() throws Exception {
        // The test only reads parsed URL parts and the default GET method. With no port the URL
        // reports 80, and with no path both file and query are null.
        HttpConnection c = (HttpConnection) Connector.open("http://army2.example");
        assertEquals(80, c.getPort());
        assertNull(c.getFile());
        assertNull(c.getQuery());
        assertEquals("GET", c.getRequestMethod());
    }

    /**
     * Reads until read returns -1 and decodes the bytes as UTF-8. The stream is left open.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toString("UTF-8");
    }
}
