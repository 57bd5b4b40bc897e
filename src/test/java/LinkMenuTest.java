/*
 * Rewrites config entry 5, the link list whose segments are split at "!.!", then reruns
 * LinkMenu.initMenu and checks the links, widgets and bounds it builds. It also checks that
 * LinkMenu.run leaves status at 0 only when its URL answers HTTP 200, using a local HttpServer.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class LinkMenuTest
{
    /**
     * Keeps the shipped link list so that a test can restore it after another test has replaced
     * it.
     */
    private static String shippedLinks;

    @BeforeClass
    public static void startSuite() throws Exception {
        Suite.start();
        shippedLinks = (String)Platform.config.get(5);
    }

    /**
     * Null removes entry 5 entirely; the last case expects that to yield the single link "none".
     */
    private static void loadLinks(final String links) {
        if (links == null) {
            Platform.config.remove(5);
        }
        else {
            Platform.config.put(5, links);
        }
        LinkMenu.initMenu();
    }

    @Test
    public void initMenuGivesOneWidgetAVisibleLinkAfterTheArrows() {
        // The expected bounds[2] grows by one width for each widget: with position 0 and width
        // 240, widgets 0 to 2 expect 206, 446 and 686.
        final int position = Platform.position;
        final int width = Platform.canvas.getWidth();
        loadLinks(shippedLinks);
        assertEquals(3, LinkMenu.menuItems.length);
        assertEquals(12, LinkMenu.leftIcon.getWidth());
        for (int k = 0; k < 3; ++k) {
            assertEquals("http://localhost:8080/more?id=" + (k + 1) + "&aid=APP_ID&clk=0&car=carrier&lng=en", LinkMenu.itemLinks[k]);
            assertEquals(position + (k + 1) * width - 34, LinkMenu.menuItems[k].bounds[2]);
        }
        assertEquals("Game two", LinkMenu.menuItems[1].title);
        assertEquals("A racing game. (more)", ((Object[])LinkMenu.menuItems[1].items.elementAt(0))[2]);
        assertEquals("Next", ((Object[])LinkMenu.forwardButton.items.elementAt(0))[2]);
    }

    @Test
    public void runSetsStatusToMinusOneUnlessTheLinkAnswers200() throws Exception {
        // Port 0 lets the system pick a free port. Only /more answers, with 200 and no body, so
        // /missing gets a 404.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/more", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            LinkMenu.status = 0;
            LinkMenu.dataUrl = base + "/more?id=1";
            new LinkMenu().run();
            assertEquals(0, LinkMenu.status);
            LinkMenu.dataUrl = base + "/missing";
            new LinkMenu().run();
            assertEquals(-1, LinkMenu.status);
        }
        finally {
            server.stop(0);
        }
        // After the server stops, the same URL gets no answer, and a null URL must fail the same
        // way.
        final String[] unanswered = { base + "/more?id=1", null };
        for (int i = 0; i < unanswered.length; ++i) {
            LinkMenu.status = 0;
            LinkMenu.dataUrl = unanswered[i];
            new LinkMenu().run();
            assertEquals(-1, LinkMenu.status);
        }
    }

    @Test
    public void loadLinksCountsSegmentsAndHidesOnlyNone() {
        loadLinks("http://127.0.0.1/a?aid=1&clk=2&car=3&lng=4!.!");
        assertArrayEquals(new String[] { "http://127.0.0.1/a?aid=1&clk=2&car=3&lng=4" }, LinkMenu.itemLinks);
        loadLinks("");
        assertEquals(0, LinkMenu.itemLinks.length);
        // Of the three segments, "none" is hidden; the test expects two links, both "nolink", and
        // two widgets.
        loadLinks("none!.!!.!nolink");
        assertArrayEquals(new String[] { "nolink", "nolink" }, LinkMenu.itemLinks);
        assertEquals(2, LinkMenu.menuItems.length);
        loadLinks(null);
        assertArrayEquals(new String[] { "none" }, LinkMenu.itemLinks);
    }
}
