package javax.microedition.media;

/** {@code javax.microedition.media.Control} — gốc của các điều khiển của Player. */
public interface Control {
}
