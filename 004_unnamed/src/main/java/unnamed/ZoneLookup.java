/*
 * The lookup contract CollisionMap implements. A readState variant loads the fields from a
 * PacketBuffer. Callers then ask whether a tile or level lies inside, turn coordinates into a
 * WorldPoint or an offset pair (null when outside), or widen a WorldMapData's bounds to include
 * the origin square.
 */
package unnamed;

public interface ZoneLookup {
    boolean containsTile(int x, int y, byte guard);

    int[] computeOffset(int level, int x, int y);

    void readStateV4(PacketBuffer buf);

    WorldPoint locationAlt2(int x, int y);

    void readState(PacketBuffer buf, byte guard);

    void clipEntity(WorldMapData bounds, int guard);

    int[] offsetsWide(int level, int x, int y);

    WorldPoint locationAlt3(int x, int y);

    int[] offsetsChecked(int level, int x, int y, int guard);

    boolean isWithin(int level, int x, int y, byte guard);

    boolean containsAt(int level, int x, int y);

    boolean isInsideExtended(int level, int x, int y);

    void readStateV2(PacketBuffer buf);

    WorldPoint locationAt(int x, int y, int extra);

    boolean matchesOrigin(int x, int y);

    boolean isOtherOrigin(int x, int y);

    void readStateV3(PacketBuffer buf);

    boolean isInside(int level, int x, int y);

    boolean isOriginTile(int x, int y);

    int[] offsetsAlt(int level, int x, int y);

    void clampEntity(WorldMapData bounds);

    void readStateV1(PacketBuffer buf);

    WorldPoint locationAlt(int x, int y);

    boolean containsExtended(int level, int x, int y);
}
