/*
 * Reads a tile grid from a resource stream: the width, the height, a palette of tile types picked
 * from the tile set, then one byte per cell in a flat array of width times height. A byte of -1
 * leaves the cell null. Any other byte selects a variant, counting across the variants of all
 * palette types in order. The stream is closed in the finally block even when reading fails.
 */
import java.io.DataInputStream;
import java.io.IOException;

public final class TileGrid
{
    private int width;
    private int height;
    Tile[] tiles;
    
    public TileGrid(final int id, final GameContext gameContext, final TileSet set) throws IOException {
        super();
        final DataInputStream inputStream = Platform.openStream(id);
        try {
            this.width = inputStream.readInt();
            this.height = inputStream.readInt();
            final TileType[] palette = new TileType[inputStream.readUnsignedByte()];
            for (int i = 0; i < palette.length; ++i) {
                palette[i] = set.types[inputStream.readUnsignedByte()];
            }
            this.tiles = new Tile[this.width * this.height];
            for (int j = 0; j < this.tiles.length; ++j) {
                // With variant counts 3 and 2, k = 4 drops to 1 after the first type and to -1
                // after the second, so the cell gets the second type's variant -1 + 2 = 1. k must
                // be below the total number of variants.
                int k = inputStream.readByte();
                if (k != -1) {
                    // The byte indexes the variants of all tile types, counted in order.
                    int entry = -1;
                    int length;
                    do {
                        ++entry;
                        length = palette[entry].variants.length;
                    } while ((k -= length) >= 0);
                    final Tile tile = palette[entry].variants[k + length];
                    // The variant object itself is stored, not a copy, so cells that share a
                    // variant hold the same Tile instance and attach runs once for each such cell.
                    tile.attach(gameContext);
                    this.tiles[j] = tile;
                }
            }
        }
        finally {
            inputStream.close();
        }
    }
}
