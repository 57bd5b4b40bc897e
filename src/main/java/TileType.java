/**
 * Holds the Tile variants that TileSet reads for one tile type.
 */
public final class TileType
{
    Tile[] variants;
}
