import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * A menu widget: holds its style, title, items in order and bounds.
 */
public final class Widget
{
    /**
     * Holds setStyle's three ints in call order.
     */
    final int[] style = new int[3];
    String title;
    Image titleIcon;
    int titleMode;
    /**
     * Items keep the order they were added in.
     */
    final Vector items = new Vector();
    /**
     * setBounds writes only indices 2 and 3.
     */
    public final int[] bounds = new int[4];
    
    public final void setStyle(final int n, final int n2, final int n3) {
        this.style[0] = n;
        this.style[1] = n2;
        this.style[2] = n3;
    }
    
    public final void setTitle(final String text, final Image icon, final int mode) {
        this.title = text;
        this.titleIcon = icon;
        this.titleMode = mode;
    }
    
    /**
     * Appends an item: its two leading ints, text, icon and trailing int.
     */
    public final void addItem(final int n, final int n2, final String text, final Image icon, final int n3) {
        // Each item is an Object[5] in argument order, with the text at index 2, as the tests read
        // it.
        this.items.addElement(new Object[] { new Integer(n), new Integer(n2), text, icon, new Integer(n3) });
    }
    
    /**
     * Sets the last two bounds.
     */
    public final void setBounds(final int n, final int n2, final boolean b) {
        this.bounds[2] = n;
        this.bounds[3] = n2;
    }
}
