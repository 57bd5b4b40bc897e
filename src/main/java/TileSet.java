import java.io.DataInputStream;
import java.io.IOException;

public final class TileSet
{
    TileType[] types;
    
    /**
     * Reads an unsigned byte count of types, then for each type an unsigned byte count of its
     * variants.
     */
    public TileSet(final int id) throws IOException {
        super();
        final DataInputStream inputStream = Platform.openStream(id);
        try {
            // Counts are unsigned bytes: 0 to 255 types, each with 0 to 255 variants.
            this.types = new TileType[inputStream.readUnsignedByte()];
            for (int i = 0; i < this.types.length; ++i) {
                final TileType type = new TileType();
                type.variants = new Tile[inputStream.readUnsignedByte()];
                for (int j = 0; j < type.variants.length; ++j) {
                    // Each variant is made once here; grid cells share these objects.
                    type.variants[j] = new Tile();
                }
                this.types[i] = type;
            }
        }
        finally {
            // Closed even when a read fails partway.
            inputStream.close();
        }
    }
}
