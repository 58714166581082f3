package javax.microedition.media;

/** Lỗi tạo hoặc điều khiển Player. */
public class MediaException extends Exception {
    public MediaException(String reason) { super(reason); }
}
