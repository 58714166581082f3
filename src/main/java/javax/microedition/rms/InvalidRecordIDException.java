package javax.microedition.rms;

/** Id record không có hoặc đã xoá. */
public class InvalidRecordIDException extends RecordStoreException {
    public InvalidRecordIDException(String message) { super(message); }
}
