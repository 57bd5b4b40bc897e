/**
 * A tile variant that keeps the context it was last attached to.
 */
public final class Tile
{
    GameContext context;
    
    public final void attach(final GameContext context) {
        this.context = context;
    }
}
