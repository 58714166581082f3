package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.ImageItem} — item chứa một ảnh trong Form. */
public class ImageItem extends Item {
    private Image image;
    /**
     * The image may be null. The label is not set here, so it stays null until setLabel is called.
     */
    public ImageItem(Image img) { this.image = img; }
    public Image getImage() { return image; }
    public void setImage(Image i) { image = i; }
}
