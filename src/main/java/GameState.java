/**
 * The game's state: a flag and a score a stage (a flag is 0 while its stage is pending), and
 * whether each EventData script has run.
 */
public final class GameState
{
    public static int[] flags = new int[5];
    public static int[] scores = new int[5];
    /**
     * Indexed like EventData.events rows; true once that script has run.
     */
    public static boolean[] scripted = new boolean[24];
    public static boolean needsRefresh;
}
