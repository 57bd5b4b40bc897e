/*
 * Holds one Image, which ImageLoader gets from Platform.getImage and which may be null.
 */
import javax.microedition.lcdui.Image;

public final class Sprite
{
    final Image image;
    
    public Sprite(final Image image) {
        super();
        this.image = image;
    }
}
