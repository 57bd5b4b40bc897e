/*
 * Loads three id-to-text tables from jar resources when the class initializes, reads resources
 * named by numeric id, and holds the MIDlet, canvas, layout and menu state that the rest of the
 * game shares. Lookups box an int id into an Integer, which equals a key that loadTable parsed;
 * they return null for an absent id. GameMidlet.startApp sets midlet before anything calls
 * getProperty. showFormatted writes the canvas's text field and asks for a repaint.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The game's link to the host: its MIDlet, canvas, tables and resources. A resource is a file at
 * the jar's root named by its decimal id; each table is a text file of id=text lines.
 */
public final class Platform
{
    static MIDlet midlet;
    static final TextCanvas canvas = new TextCanvas();
    static final Hashtable strings = loadTable("/strings.txt");
    static final Hashtable config = loadTable("/config.txt");
    static final Hashtable suffixes = loadTable("/suffixes.txt");
    static int position;
    static int menuTop;
    static int menuTitleId;
    static int menuSelected;
    
    /**
     * Splits the text at each newline and keeps a line only if it has an '='. The part before the
     * first '=' becomes the Integer key and the rest becomes the value, so "5=a=b" maps 5 to
     * "a=b". An IOException while reading yields an empty table.
     */
    private static Hashtable loadTable(final String name) {
        final Hashtable table = new Hashtable();
        try {
            final String text = new String(readAll(Platform.class.getResourceAsStream(name)), "UTF-8");
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf('\n', start);
                if (end == -1) {
                    end = text.length();
                }
                final int equals = text.indexOf('=', start);
                // The '=' search runs past the line's end, so this check stops a line without '='
                // from borrowing one from a later line.
                if (equals != -1 && equals < end) {
                    table.put(Integer.valueOf(text.substring(start, equals)), text.substring(equals + 1, end));
                }
                start = end + 1;
            }
        }
        catch (IOException ex) {}
        return table;
    }
    
    private static byte[] readAll(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        // The finally block closes the stream even when a read fails.
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        finally {
            in.close();
        }
        return out.toByteArray();
    }
    
    public static String getString(final int id) {
        return (String)Platform.strings.get(new Integer(id));
    }
    
    public static String getConfigString(final int id) {
        return (String)Platform.config.get(new Integer(id));
    }
    
    public static String getSuffix(final int n) {
        return (String)Platform.suffixes.get(new Integer(n));
    }
    
    public static String getProperty(final String name) {
        return Platform.midlet.getAppProperty(name);
    }
    
    public static byte[] loadBytes(final int id) {
        try {
            return readAll(openStream(id));
        }
        catch (IOException ex) {
            return null;
        }
    }
    
    public static DataInputStream openStream(final int id) {
        return new DataInputStream(Platform.class.getResourceAsStream("/" + id));
    }
    
    public static Image getImage(final int id) {
        try {
            return Image.createImage("/" + id);
        }
        catch (IOException ex) {
            return null;
        }
    }
    
    public static int getScreenHeight() {
        return Platform.canvas.getHeight();
    }
    
    /**
     * Moves the layout position on by one screen width and returns it.
     */
    public static int nextPosition() {
        // Each call adds one width: starting from 0 with a width of 240, calls return 240 and then
        // 480.
        return Platform.position += Platform.canvas.getWidth();
    }
    
    /**
     * Puts args[i] in place of each %i in the format and shows the text on the canvas.
     */
    public static void showFormatted(final String format, final String[] args) {
        String text = format;
        for (int i = 0; i < args.length; ++i) {
            final String key = "%" + i;
            int at = 0;
            while ((at = text.indexOf(key, at)) != -1) {
                text = text.substring(0, at) + args[i] + text.substring(at + key.length());
                // Moving past the inserted text stops an argument that contains the same %i from
                // being replaced again. For "Score: %0" with "7", the text becomes "Score: 7".
                at += args[i].length();
            }
        }
        Platform.canvas.text = text;
        Platform.canvas.repaint();
    }
    
    public static void setMenuState(final int top, final int titleId, final int selected) {
        Platform.menuTop = top;
        Platform.menuTitleId = titleId;
        Platform.menuSelected = selected;
    }
}
