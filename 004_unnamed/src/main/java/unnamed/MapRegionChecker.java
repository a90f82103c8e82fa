/*
 * Walks an encoded list of object placements in a region and counts objects whose models are not
 * ready. Object ids are stored as deltas, each followed by its own list of position deltas that
 * ends in 0, and a zero id delta ends the whole list. A missing model clears the result and
 * increases client.missingObjectModels, but the walk goes on to the end, so each such object is
 * counted.
 */
package unnamed;

public class MapRegionChecker {

    /* Returns true when every object placed in the region has its models ready. */
    static final boolean validateRegion(byte[] data, int baseX, int baseY, int guard) {
        try {
            PacketBuffer packetBuffer = new PacketBuffer(data);
            // Starts at -1 so a first delta of 1 gives object id 0.
            int objectIndex = -1;
            boolean result = true;
            block0: while (true) {
                int idDelta;
                if ((idDelta = packetBuffer.readLargeSmart(715402244)) == 0) {
                    return result;
                }
                objectIndex += idDelta;
                int packedPosition = 0;
                // Reset for every object: once one in-range placement has been checked, the rest
                // of its placements are only read past, since the models check would repeat for
                // the same object.
                boolean skipRead = false;
                while (true) {
                    if (skipRead) {
                        if (guard <= -373192481) {
                            throw new IllegalStateException();
                        }
                        if (packetBuffer.readShortOrMarker((byte) -18) == 0) {
                            continue block0;
                        }
                        packetBuffer.readUnsignedByteA((byte) 120);
                        continue;
                    }
                    int positionDelta;
                    if ((positionDelta = packetBuffer.readShortOrMarker((byte) -112)) == 0) {
                        if (guard <= -373192481) {
                            throw new IllegalStateException();
                        }
                        continue block0;
                    }
                    // Positions are stored plus one because 0 ends the list; the low 6 bits give
                    // localY and the next 6 give localX, e.g. 130 = 2*64 + 2 gives x 2, y 2.
                    packedPosition += positionDelta - 1;
                    int localY = packedPosition & 0x3F;
                    int localX = packedPosition >> 6 & 0x3F;
                    // The low two bits of this byte are dropped and the rest is the placement
                    // type.
                    int type = packetBuffer.readUnsignedByteA((byte) 115) >> 2;
                    int x = baseX + localX;
                    int y = baseY + localY;
                    // Only absolute coordinates from 1 to 102 are checked; a placement outside
                    // that range, or a type 22 placement filtered out below in low detail, leaves
                    // skipRead false, so the object's next placement is tried instead.
                    if (x <= 0) {
                        continue;
                    }
                    if (guard <= -373192481) {
                        throw new IllegalStateException();
                    }
                    if (y <= 0) {
                        continue;
                    }
                    if (x >= 103) {
                        continue;
                    }
                    if (y >= 103) {
                        continue;
                    }
                    ObjectDef objectDef = ObjectDefLoader.get(objectIndex, 496808272);
                    if (22 == type && client.lowDetail && 0 == 697092551 * objectDef.interactType && 1 != 159236517 * objectDef.clipType && !objectDef.lowDetailVisible) continue;
                    if (objectDef.modelsReady(285356335)) {
                        skipRead = true;
                        continue;
                    }
                    result = false;
                    client.missingObjectModels += 275486471;
                    skipRead = true;
                }
            }
        }
        catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException(runtimeException, "im.p(" + ')');
        }
    }

    public static final int ZONE_SIZE = 29;
    public static final int REGION_SIZE = 64;
    public static final int MAX_PLANE_INDEX = 15;
    public static final int CHAT_TYPE = 22;
    public static final int MAX_LEVEL_INDEX = 6;
    public static final int MIN_PLANE_INDEX = 2;
    public static final int DATA_VERSION_COUNT = 1010;

    /**
     * Always throws, so the class is used only through its static members.
     */
    MapRegionChecker() throws Throwable {
        throw new Error();
    }
}
