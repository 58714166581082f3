/*
 * Declares the stream side of a two-way connection: raw and Data-wrapped input and output streams,
 * added to the close inherited from Connection.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** {@code javax.microedition.io.StreamConnection} — kết nối có luồng vào và ra. */
public interface StreamConnection extends Connection {
    InputStream openInputStream() throws IOException;
    DataInputStream openDataInputStream() throws IOException;
    OutputStream openOutputStream() throws IOException;
    DataOutputStream openDataOutputStream() throws IOException;
}
