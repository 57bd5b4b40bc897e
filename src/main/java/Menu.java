import java.util.Vector;

/**
 * A list of entries, each a label and a type.
 */
public final class Menu
{
    Vector labels;
    Vector types;
    
    /**
     * Must run before reset or addEntry; calling it again drops all entries.
     */
    public final void build() {
        this.labels = new Vector();
        this.types = new Vector();
    }
    
    public final void reset() {
        this.labels.removeAllElements();
        this.types.removeAllElements();
    }
    
    /**
     * labels and types stay parallel, one index per entry.
     */
    public final void addEntry(final String label, final int type) {
        this.labels.addElement(label);
        this.types.addElement(new Integer(type));
    }
}
