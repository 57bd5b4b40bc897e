/**
 * The heads-up display: its height and the values in its slots.
 */
public final class Hud
{
    final int height;
    final int[] values = new int[4];
    
    public Hud(final int height) {
        super();
        this.height = height;
    }
    
    /**
     * Value comes first, then slot; slot must be 0 to 3.
     */
    public final void setValue(final int value, final int slot) {
        this.values[slot] = value;
    }
}
