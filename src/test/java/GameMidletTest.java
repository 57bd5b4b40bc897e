/*
 * Checks what startApp leaves after an emulator start: stage 0 scripted, a score of 0 shown, three
 * links with the first chosen, a failed link check and eight grid tiles.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameMidletTest
{
    @Test
    public void startRunsTheGameScreenTheLinkMenuAndTheTileGrid() throws Exception {
        Suite.start();
        assertTrue(GameState.scripted[0]);
        assertEquals("Score: 0", Platform.canvas.text);
        assertEquals(3, LinkMenu.menuItems.length);
        assertEquals(LinkMenu.itemLinks[0], LinkMenu.dataUrl);
        assertTrue(LinkMenu.dataUrl.startsWith("http://localhost:8080/more?id=1&"));
        assertEquals(-1, LinkMenu.status);
        assertEquals(8, GameMidlet.tileGrid.tiles.length);
    }
}
