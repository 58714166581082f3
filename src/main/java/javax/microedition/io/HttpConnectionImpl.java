/*
 * Adapts MIDP's HttpConnection to java.net.HttpURLConnection. The constructor parses the URL once
 * and opens one unconnected HttpURLConnection. Each method then reads a URL part from the parsed
 * URL or forwards to that shared connection. The request method and request properties have to be
 * set before any response value or stream is read, because HttpURLConnection connects on the first
 * such read.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Kết nối HTTP/HTTPS thật (dùng java.net.HttpURLConnection) cho HttpConnection.
 */
class HttpConnectionImpl implements HttpConnection {

    /**
     * The string is kept exactly as given, so getURL returns the caller's text rather than a
     * rebuilt form of the parsed URL.
     */
    private final String url;
    private final URL parsed;
    private final HttpURLConnection conn;

    HttpConnectionImpl(String url) throws IOException {
        this.url = url;
        this.parsed = new URL(url);
        // openConnection does not connect yet. new URL throws MalformedURLException, which is an
        // IOException, for an unknown scheme.
        this.conn = (HttpURLConnection) parsed.openConnection();
    }

    // ---- các phần của URL

    @Override public String getURL()      { return url; }
    @Override public String getProtocol() { return parsed.getProtocol(); }
    @Override public String getHost()     { return parsed.getHost(); }
    /** Phần đường dẫn, không gồm query; null khi URL không có. */
    @Override public String getFile()     { String p = parsed.getPath(); return p.length() == 0 ? null : p; }
    /**
     * Returns the fragment after '#', or null when the URL has none.
     */
    @Override public String getRef()      { return parsed.getRef(); }
    @Override public String getQuery()    { return parsed.getQuery(); }
    /** Cổng trong URL, hoặc cổng mặc định của giao thức (80/443). */
    @Override public int    getPort()     { int p = parsed.getPort(); return p < 0 ? parsed.getDefaultPort() : p; }

    // ---- yêu cầu

    @Override public String getRequestMethod() { return conn.getRequestMethod(); }
    /**
     * This throws once the connection has been made, for example after getResponseCode.
     */
    @Override public void setRequestMethod(String method) throws IOException { conn.setRequestMethod(method); }
    @Override public String getRequestProperty(String key) { return conn.getRequestProperty(key); }
    @Override public void setRequestProperty(String key, String value) throws IOException { conn.setRequestProperty(key, value); }

    // ---- phản hồi

    @Override public int getResponseCode() throws IOException { return conn.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return conn.getResponseMessage(); }

    @Override public String getHeaderField(String name) throws IOException { return conn.getHeaderField(name); }
    /** MIDP đánh số header từ 0 cho header đầu tiên; HttpURLConnection dành số 0 cho dòng trạng thái. */
    @Override public String getHeaderField(int n) throws IOException { return conn.getHeaderField(n + 1); }
    /**
     * Uses the same shift as getHeaderField(int). With n = 0 it asks for index 1, so the caller
     * gets the first real header's name instead of the status line's null key.
     */
    @Override public String getHeaderFieldKey(int n) throws IOException { return conn.getHeaderFieldKey(n + 1); }
    /**
     * Returns def when the header is missing or its value is not a number.
     */
    @Override public int getHeaderFieldInt(String name, int def) throws IOException { return conn.getHeaderFieldInt(name, def); }
    @Override public long getHeaderFieldDate(String name, long def) throws IOException { return conn.getHeaderFieldDate(name, def); }
    /**
     * These three return 0 when the header is absent.
     */
    @Override public long getDate() throws IOException { return conn.getDate(); }
    @Override public long getExpiration() throws IOException { return conn.getExpiration(); }
    @Override public long getLastModified() throws IOException { return conn.getLastModified(); }

    // ---- luồng

    @Override public InputStream openInputStream() throws IOException { return conn.getInputStream(); }
    @Override public DataInputStream openDataInputStream() throws IOException { return new DataInputStream(openInputStream()); }
    /** Thân yêu cầu (POST). */
    @Override public OutputStream openOutputStream() throws IOException { conn.setDoOutput(true); return conn.getOutputStream(); }
    @Override public DataOutputStream openDataOutputStream() throws IOException { return new DataOutputStream(openOutputStream()); }

    /**
     * Disconnects the one HttpURLConnection that every other method uses.
     */
    @Override public void close() throws IOException { conn.disconnect(); }
}
