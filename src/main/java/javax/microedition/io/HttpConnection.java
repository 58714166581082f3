/*
 * Declares the HTTP/HTTPS connection contract on top of ContentConnection. It provides
 * request-method and status-code constants, accessors for the parts of the URL, request setup, and
 * queries for the response status and headers.
 */
package javax.microedition.io;

import java.io.IOException;

/**
 * {@code javax.microedition.io.HttpConnection} — kết nối HTTP/HTTPS.
 */
public interface HttpConnection extends ContentConnection {

    /**
     * Request method names used by setRequestMethod and getRequestMethod.
     */
    public static final String GET  = "GET";
    public static final String HEAD = "HEAD";
    public static final String POST = "POST";

    /**
     * Standard HTTP status codes, for comparing against the result of getResponseCode.
     */
    public static final int HTTP_OK = 200;
    public static final int HTTP_CREATED = 201;
    public static final int HTTP_ACCEPTED = 202;
    public static final int HTTP_NO_CONTENT = 204;
    public static final int HTTP_MOVED_PERM = 301;
    public static final int HTTP_MOVED_TEMP = 302;
    public static final int HTTP_SEE_OTHER = 303;
    public static final int HTTP_NOT_MODIFIED = 304;
    public static final int HTTP_TEMP_REDIRECT = 307;
    public static final int HTTP_BAD_REQUEST = 400;
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_FORBIDDEN = 403;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_INTERNAL_ERROR = 500;
    public static final int HTTP_UNAVAILABLE = 503;

    String getURL();
    String getProtocol();
    String getHost();
    String getFile();
    String getRef();
    String getQuery();
    int getPort();

    String getRequestMethod();
    void setRequestMethod(String method) throws IOException;
    String getRequestProperty(String key);
    void setRequestProperty(String key, String value) throws IOException;

    int getResponseCode() throws IOException;
    String getResponseMessage() throws IOException;

    String getHeaderField(String name) throws IOException;
    /**
     * Headers can be walked by position: getHeaderFieldKey(n) and getHeaderField(n) give the key
     * and the value of the same nth header.
     */
    String getHeaderField(int n) throws IOException;
    String getHeaderFieldKey(int n) throws IOException;
    /**
     * The int and date lookups take a default def, which is returned when the named header is
     * absent or cannot be parsed.
     */
    int getHeaderFieldInt(String name, int def) throws IOException;
    long getHeaderFieldDate(String name, long def) throws IOException;
    long getDate() throws IOException;
    long getExpiration() throws IOException;
    long getLastModified() throws IOException;
}
