/*
 * Builds a paged menu of link widgets. initMenu reads a table of per-entry string and image ids
 * from a resource, gets the link list from loadLinks, and passes both to buildMenu. buildMenu
 * creates one widget for each non-null link and stores the links and widgets in matching compacted
 * arrays, then builds the back and forward buttons. All state is static and shared; run only
 * checks whether dataUrl is reachable and sets status to -1 when it is not.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class LinkMenu implements Runnable
{
    static Widget pageMenu;
    static Widget[] menuItems;
    static String dataUrl;
    static int selectedIndex;
    /**
     * run only ever sets this to -1, and only when dataUrl is unreachable.
     */
    static int status;
    static int lastIndex;
    public static int scrollOffset;
    static String[] itemLinks;
    static Widget forwardButton;
    static Widget backButton;
    static Image leftIcon;
    static Image rightIcon;
    static int menuTop;
    /**
     * Four columns of per-entry ints indexed [column][entry]; initMenu decides which column feeds
     * which field.
     */
    private static int[][] menuData;
    /**
     * Number of non-null links, which is also the length of itemLinks and menuItems.
     */
    static int linkCount;
    
    public final void run() {
        if (!UiFactory.isReachable(LinkMenu.dataUrl)) {
            LinkMenu.status = -1;
        }
    }
    
    // Links are separated by "!.!"; each one may be overridden by an application property.
    private static String[] loadLinks() {
        final String configString;
        // With no config string the result is one literal "none" entry, which, unlike a "none"
        // segment below, is not turned into null.
        if ((configString = Platform.getConfigString(5)) == null) {
            return new String[] { "none" };
        }
        int count = 0;
        int separator;
        // Counts segments: "a!.!b" gives 2, a trailing separator adds none so "a!.!" gives 1, and
        // an empty string gives 0 and an empty array.
        for (int start = 0; start < configString.length(); start = separator + "!.!".length()) {
            ++count;
            if ((separator = configString.indexOf("!.!", start)) == -1) {
                break;
            }
        }
        final String[] links = new String[count];
        int start = 0;
        final String language = Platform.getString(298);
        for (int i = 0; i < links.length; ++i) {
            int end;
            if ((end = configString.indexOf("!.!", start)) == -1) {
                end = configString.length();
            }
            // Two adjacent separators leave an empty segment, which becomes "nolink".
            if (start < end) {
                final String segment = configString.substring(start, end);
                // A "none" segment becomes null and is later skipped by buildMenu; "nolink" stays
                // non-null, so it still gets a widget.
                if ("none".equals(segment)) {
                    links[i] = null;
                }
                else if (!"nolink".equals(segment)) {
                    String link = segment;
                    // Each query parameter is appended only if it is absent; the last check looks
                    // for the bare "lng", so any earlier occurrence of that text suppresses the
                    // language.
                    if (link.indexOf("aid=") == -1) {
                        link = link + "&aid=" + "APP_ID";
                    }
                    if (link.indexOf("clk=") == -1) {
                        link = link + "&clk=" + 0;
                    }
                    if (link.indexOf("car=") == -1) {
                        link = link + "&car=" + Platform.getConfigString(2);
                    }
                    if (link.indexOf("lng") == -1) {
                        link = link + "&lng=" + language;
                    }
                    links[i] = link;
                }
                else {
                    links[i] = "nolink";
                }
            }
            else {
                links[i] = "nolink";
            }
            final String property;
            // A non-empty property numbered by the segment index replaces the parsed link; after
            // trimming, "none" or a value equal to config string 25 hides the entry by setting it
            // to null.
            if ((property = Platform.getProperty("DCHOC-GMG-" + i)) != null && !property.equals("")) {
                String trim = property.trim();
                if (trim.equals("none") || trim.equals(Platform.getConfigString(25))) {
                    trim = null;
                }
                links[i] = trim;
            }
            start = end + "!.!".length();
        }
        return links;
    }
    
    public static void initMenu() {
        // Resource layout: one signed count byte, then count records of four ints, stored column
        // by column into menuData.
        final byte[] data = Platform.loadBytes(65543);
        final ByteArrayInputStream in = new ByteArrayInputStream(data);
        final DataInputStream dataInputStream = new DataInputStream(in);
        try {
            final int count = dataInputStream.readByte();
            LinkMenu.menuData = new int[4][count];
            for (int i = 0; i < count; ++i) {
                for (int j = 0; j < 4; ++j) {
                    LinkMenu.menuData[j][i] = dataInputStream.readInt();
                }
            }
            dataInputStream.close();
            in.close();
        }
        catch (IOException ex) {}
        Platform.setMenuState(34, 297, 0);
        final String[] links = loadLinks();
        // Column 1 supplies titles, column 3 title icons, column 0 texts and column 2 text icons.
        buildMenu(LinkMenu.menuData[1], LinkMenu.menuData[3], LinkMenu.menuData[0], LinkMenu.menuData[2], links, 34, 5);
    }
    
    private static void buildMenu(final int[] titleIds, final int[] titleIconIds, final int[] textIds, final int[] textIconIds, final String[] links, final int top, final int n2) {
        final int count;
        // All four id arrays are read at the same index, and links is indexed alongside them, so
        // links must be no longer than titleIds.
        final String[] titles = new String[count = titleIds.length];
        final Image[] titleIcons = new Image[count];
        final String[] texts = new String[count];
        final Image[] textIcons = new Image[count];
        for (int i = 0; i < count; ++i) {
            titles[i] = Platform.getString(titleIds[i]);
            titleIcons[i] = Platform.getImage(titleIconIds[i]);
            texts[i] = Platform.getString(textIds[i]);
            textIcons[i] = Platform.getImage(textIconIds[i]);
        }
        LinkMenu.itemLinks = links;
        LinkMenu.linkCount = 0;
        for (int j = 0; j < links.length; ++j) {
            if (links[j] != null) {
                ++LinkMenu.linkCount;
            }
        }
        LinkMenu.menuTop = top;
        final int padding = 10;
        int arrowSpace = 0;
        // Arrow icons are loaded only when more than one link is present; their widths plus 10 are
        // subtracted from the first setBounds argument of every item, so two 12-pixel icons
        // reserve 34.
        if (LinkMenu.linkCount > 1) {
            LinkMenu.leftIcon = Platform.getImage(65541);
            LinkMenu.rightIcon = Platform.getImage(65542);
            arrowSpace = LinkMenu.leftIcon.getWidth() + LinkMenu.rightIcon.getWidth() + padding;
        }
        // Compaction: links {a, null, b} gives itemLinks {a, b} and two widgets built from titles
        // 0 and 2, so after any null a widget's index differs from its source index.
        LinkMenu.itemLinks = new String[LinkMenu.linkCount];
        LinkMenu.menuItems = new Widget[LinkMenu.linkCount];
        int visible = 0;
        for (int k = 0; k < links.length; ++k) {
            if (links[k] != null) {
                LinkMenu.itemLinks[visible] = links[k];
                String title = null;
                if (titles[k] != null) {
                    title = titles[k];
                }
                String text = null;
                if (texts[k] != null) {
                    // The text gets the suffix appended only when it is non-null; a null title or
                    // text is passed on as null.
                    text = texts[k] + Platform.getSuffix(2);
                }
                final Widget item = UiFactory.createWidget();
                item.setStyle(1, 2, 0);
                item.setTitle(title, null, 1);
                item.addItem(0, 1, text, null, 0);
                item.bounds[0] = top;
                item.bounds[1] = n2;
                item.setBounds(Platform.nextPosition() - arrowSpace, Platform.getScreenHeight(), false);
                LinkMenu.menuItems[visible] = item;
                ++visible;
            }
        }
        // Both buttons use the same style and title string; only the text of their single item
        // differs.
        final String buttonTitle = Platform.getString(55);
        LinkMenu.backButton = UiFactory.createWidget();
        LinkMenu.backButton.setStyle(1, 1, 0);
        LinkMenu.backButton.setTitle(buttonTitle, null, 1);
        LinkMenu.backButton.addItem(0, 1, Platform.getString(299), null, 0);
        LinkMenu.backButton.bounds[0] = 1;
        LinkMenu.backButton.setBounds(Platform.nextPosition(), Platform.getScreenHeight(), false);
        LinkMenu.forwardButton = UiFactory.createWidget();
        LinkMenu.forwardButton.setStyle(1, 1, 0);
        LinkMenu.forwardButton.setTitle(buttonTitle, null, 1);
        LinkMenu.forwardButton.addItem(0, 1, Platform.getString(300), null, 0);
        LinkMenu.forwardButton.bounds[0] = 1;
        LinkMenu.forwardButton.setBounds(Platform.nextPosition(), Platform.getScreenHeight(), false);
    }
}
