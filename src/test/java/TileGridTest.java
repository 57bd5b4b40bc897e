/*
 * Builds a grid from a small test map with the shipped tile set. It expects cells to share Tile
 * variants, -1 to leave a cell empty, and every placed tile to carry the given context.
 */
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TileGridTest
{
    @Test
    public void eachCellGetsTheSharedVariantItsBytePicks() throws Exception {
        Suite.start();
        final TileSet set = new TileSet(65544);
        final GameContext context = new GameContext();
        // Test map 65546: 3 by 2, palette types 0 and 1 (3 and 2 variants), cells 4 0 4 -1 2 3.
        final Tile[] tiles = new TileGrid(65546, context, set).tiles;
        // Bytes count across the palette's variants: 0 to 2 belong to type 0 and 3 and 4 to type
        // 1, so byte 4 picks types[1].variants[1].
        assertSame(set.types[1].variants[1], tiles[0]);
        assertSame(set.types[0].variants[0], tiles[1]);
        assertSame(tiles[0], tiles[2]);
        assertNull(tiles[3]);
        assertSame(set.types[0].variants[2], tiles[4]);
        assertSame(set.types[1].variants[0], tiles[5]);
        for (int i = 0; i < tiles.length; ++i) {
            if (tiles[i] != null) {
                assertSame(context, tiles[i].context);
            }
        }
    }
}
