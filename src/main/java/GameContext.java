/**
 * The context that placed tiles are attached to.
 */
public final class GameContext
{
}
