/*
 * Starts the suite with a JAD whose properties override the link segments. It then expects only
 * the overriding link to remain, no left icon, and the single widget's bounds[2] to sit exactly
 * one width past the start position, without the 34 offset.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LinkPropertiesTest
{
    @Test
    public void propertiesReplaceTheirSegmentsAndNoneOrConfig25HideThem() throws Exception {
        // link.jad sets DCHOC-GMG-0 to a link, DCHOC-GMG-1 to none and DCHOC-GMG-2 to config 25.
        Suite.start("--propertiesjad", "src/test/resources/link.jad");
        Platform.config.put(5, "nolink!.!http://127.0.0.1/b!.!http://127.0.0.1/c");
        final int position = Platform.position;
        LinkMenu.initMenu();
        assertArrayEquals(new String[] { "http://127.0.0.1/override" }, LinkMenu.itemLinks);
        assertNull(LinkMenu.leftIcon);
        assertEquals(position + Platform.canvas.getWidth(), LinkMenu.menuItems[0].bounds[2]);
    }
}
