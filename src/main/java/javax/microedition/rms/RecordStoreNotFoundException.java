package javax.microedition.rms;

/** Không có store mang tên này. */
public class RecordStoreNotFoundException extends RecordStoreException {
    public RecordStoreNotFoundException(String message) { super(message); }
}
