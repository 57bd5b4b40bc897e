/**
 * Wraps the image stored under a numeric resource id in a Sprite.
 */
public final class ImageLoader
{
    public static Sprite loadSprite(final int id) {
        return new Sprite(Platform.getImage(id));
    }
}
