/*
 * Thrown when a RecordStore is used after it has been closed.
 */
package javax.microedition.rms;

/** Store đã đóng. */
public class RecordStoreNotOpenException extends RecordStoreException {
    public RecordStoreNotOpenException(String message) { super(message); }
}
