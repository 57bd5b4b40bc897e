/**
 * Event scripts of (type, value) pairs. Type 2 sets a HUD value; any other type adds a menu entry
 * labelled by string id value. Rows 0 and 20 to 23 are the five stages' scripts.
 */
public final class EventData
{
    public static int[][] events = new int[24][];
    
    static {
        // Unscripted rows stay empty, not null.
        for (int i = 0; i < EventData.events.length; ++i) {
            EventData.events[i] = new int[0];
        }
        // Pairs: (2, 100) sets HUD value 100; (1, 120) adds an entry labelled string 120.
        EventData.events[0] = new int[] { 2, 100, 1, 120 };
        EventData.events[20] = new int[] { 2, 200, 1, 121 };
        EventData.events[21] = new int[] { 2, 300, 1, 122 };
        EventData.events[22] = new int[] { 2, 400, 1, 123 };
        EventData.events[23] = new int[] { 2, 500, 1, 124, 3, 125 };
    }
}
