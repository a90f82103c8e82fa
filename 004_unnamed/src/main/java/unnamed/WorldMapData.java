/*
 * Holds one map area decoded from a PacketBuffer: version, name, tag, a packed origin point,
 * priority, an enabled flag, a flags byte and a list of typed layers. Every decoder reads the same
 * field order, builds each layer through readLayer, and only then calls initLayers so each layer
 * receives the fully decoded area. Queries walk the layers in stream order and answer from the
 * first layer that matches a tile or a tile and plane; isInside first rejects tiles outside the
 * chunk bounds. The decoders never assign the chunk-bound fields, and a decode must run before any
 * layer or origin query, since layers and origin start out null.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

import net.runelite.rs.api.RSWorldMapData;

public class WorldMapData implements RSWorldMapData {
    // Integer fields hold encoded values; accessors multiply by the matching key to decode them.
    int maxChunkY;
    String name;
    String tag;
    int priority;
    int flags;
    int version = -2109659841;
    int minChunkX;
    int maxChunkX;
    int minChunkY;

    protected static boolean loaded;
    boolean enabled;
    WorldPoint origin;
    /**
     * Rebuilt as a new list on every decode, in stream order; because every lookup returns the
     * first matching layer, a layer earlier in the stream wins over a later one covering the same
     * tile.
     */
    LinkedList layers;

    public static final int FORMAT_VERSION = 51;


    /**
     * Unlike isInside, this skips the chunk-bounds check and asks each layer directly; it returns
     * null when no layer contains the tile or the list is empty.
     */
    public WorldPoint getElementAt(int offsetX, int offsetY) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.containsTile(offsetX, offsetY, (byte) 56)) {
                return layer.locationAt(offsetX, offsetY, 1476033418);
            }
        }

        return null;
    }

    /**
     * Fields are filled in stream order, so a debug at or below the threshold returns partway
     * through, leaving the flags and layers from before the call and initLayers never run.
     */
    public void decode(PacketBuffer buffer, int version, int debug) {
        try {
            this.version = 2109659841 * version;
            this.name = buffer.readStringBody((byte) 114);
            this.tag = buffer.readStringBody((byte) 25);
            // The whole origin comes from one packed int, which the WorldPoint constructor
            // unpacks.
            this.origin = new WorldPoint(buffer.readInt(-1829688026));
            this.priority = buffer.readInt(-1062910597) * -56377651;
            // This byte is read and discarded only to keep the stream aligned for the fields after
            // it.
            buffer.readUnsignedByteA((byte) 119);
            boolean isEnabled;
            // Only a byte equal to 1 enables the area; 0 or any other value leaves it disabled.
            if (buffer.readUnsignedByteA((byte) 114) == 1) {
                if (debug <= 1162051887) {
                    return;
                }
                isEnabled = true;
            } else {
                isEnabled = false;
            }
            this.enabled = isEnabled;
            this.flags = buffer.readUnsignedByteA((byte) 121) * -1018462989;
            // An unsigned byte, so at most 255 layers; a count of zero leaves an empty list and
            // initLayers then touches nothing.
            int layerCount = buffer.readUnsignedByteA((byte) 120);
            this.layers = new LinkedList();

            for (int loopVar = 0; loopVar < layerCount; loopVar++) {
                if (debug <= 1162051887) {
                    return;
                }
                ZoneLookup layer = readLayer(buffer, (byte) -69);
                this.layers.add(layer);
            }

            // Runs after every layer is read, so each layer is handed an area whose name, origin
            // and full layer list are already set.
            initLayers((byte) 61);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.m(" + ')');
        }
    }

    public int getMinChunkY() {
        return minChunkY * 1250553257;
    }

    /**
     * Converts tiles to chunks by integer division by 64, e.g. tile (130, 70) is chunk (2, 1);
     * Java truncates toward zero, so tiles -63 to 63 all fall in chunk 0. Bounds are inclusive,
     * and a tile inside them still needs a layer whose containsTile accepts it.
     */
    public boolean isInside(int tileX, int tileY, byte debug) {
        try {
            int chunkX = tileX / 64;
            int chunkY = tileY / 64;
            if (chunkX < minChunkX * -1184938719) {
                return false;
            } else if (debug <= 1) {
                throw new IllegalStateException();
            } else if (chunkX > 1321973801 * maxChunkX) {
                return false;
            } else if (chunkY < 1250553257 * minChunkY) {
                return false;
            } else if (chunkY > maxChunkY * 464294365) {
                return false;
            } else {
                Iterator iterator = layers.iterator();

                while (iterator.hasNext()) {
                    if (debug <= 1) {
                        throw new IllegalStateException();
                    }
                    ZoneLookup layer = (ZoneLookup) iterator.next();
                    if (layer.containsTile(tileX, tileY, (byte) -15)) {
                        if (debug <= 1) {
                            throw new IllegalStateException();
                        }
                        return true;
                    }
                }

                return false;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.j(" + ')');
        }
    }

    int getPriority() {
        return 2008440325 * priority;
    }

    /**
     * The buffer must sit on a layer's type byte: that byte picks one of the four ClientHolder
     * constants, whose index chooses the layer class, and the new layer then reads its own payload
     * so the next layer starts right after it.
     */
    ZoneLookup readLayer(PacketBuffer buffer, byte debug) {
        try {
            int typeId = buffer.readUnsignedByteA((byte) 114);
            ClientHolder layerType = (ClientHolder)EnumLookup.findById(new ClientHolder[] {ClientHolder.TEXTURE, ClientHolder.VOID, ClientHolder.BASE, ClientHolder.OVERLAY}, typeId, 972334800);
            Object layerRef = null;
            ZoneLookup layer;

            // the layer type's index selects the concrete layer class
            switch (layerType.index * -159728419) {
                case 0:
                    layer = new CollisionMap();
                    break;
                case 1:
                    layer = new RegionBounds();
                    break;
                case 2:
                    layer = new ChunkRangeLayer();
                    break;
                case 3:
                    layer = new LayerWater();
                    break;
                default:
                    // An index outside 0 to 3 stops the decode here rather than leaving the stream
                    // misaligned.
                    throw new IllegalStateException("");
            }

            layer.readState(buffer, (byte) 0);
            return layer;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.o(" + ')');
        }
    }

    /**
     * Reads the same layout as decode without the debug guards, reusing value for the enabled
     * byte, the flags byte and then the layer count.
     */
    public void decodeData(PacketBuffer buffer, int version) {
        this.version = version * 2109659841;
        this.name = buffer.readStringBody((byte) 87);
        this.tag = buffer.readStringBody((byte) 126);
        this.origin = new WorldPoint(buffer.readInt(-1949973453));
        this.priority = buffer.readInt(-1999163653) * -56377651;
        buffer.readUnsignedByteA((byte) 121);
        int value = buffer.readUnsignedByteA((byte) 115);
        this.enabled = value == 1;
        value = buffer.readUnsignedByteA((byte) 124);
        this.flags = value * -1018462989;
        value = buffer.readUnsignedByteA((byte) 123);
        this.layers = new LinkedList();

        for (int loopVar = 0; loopVar < value; loopVar++) {
            ZoneLookup layer = readLayer(buffer, (byte) 55);
            this.layers.add(layer);
        }

        initLayers((byte) 9);
    }

    /**
     * A debug of 0 or less returns before any layer is visited; otherwise each layer's clipEntity
     * receives this area in list order.
     */
    void initLayers(byte debug) {
        try {
            Iterator iterator = layers.iterator();

            while (iterator.hasNext()) {
                if (debug <= 0) {
                    return;
                }
                ZoneLookup layer = (ZoneLookup) iterator.next();
                layer.clipEntity(this, 411670415);
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.n(" + ')');
        }
    }

    public int getVersion(int debug) {
        try {
            return -102714047 * version;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.u(" + ')');
        }
    }

    public String getName(int debug) {
        try {
            return name;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.z(" + ')');
        }
    }

    public String getTag(int debug) {
        try {
            return tag;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.w(" + ')');
        }
    }

    /**
     * Returns the same decoded priority as getPriority.
     */
    int getPlane(byte debug) {
        try {
            return 2008440325 * priority;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.y(" + ')');
        }
    }

    public int getFlags(byte debug) {
        try {
            return -776340421 * flags;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.c(" + ')');
        }
    }

    // The names WorldMapManager reads the area's bounds and background colour by.
    int getMinX(int debug) {
        // Min x and max x come from the chunk-bound fields, so these return chunk coordinates, not
        // tiles.
        return this.getMinChunkX(debug);
    }

    int getMinY(int debug) {
        return this.getMinChunkY3(debug);
    }

    int getMaxX(byte debug) {
        return this.getMaxChunkX(debug);
    }

    int getMaxY(int debug) {
        return this.getMaxChunkY(debug);
    }

    public int getMinChunkX(int debug) {
        try {
            return -1184938719 * minChunkX;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.h(" + ')');
        }
    }

    /**
     * Stops at the first layer whose isWithin accepts the tile and plane; with no match, or an
     * empty list, it returns false before the debug check is reached.
     */
    public boolean hasLayerAt(int offsetX, int offsetY, int plane, int debug) {
        try {
            Iterator iterator = layers.iterator();

            ZoneLookup layer;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                layer = (ZoneLookup) iterator.next();
            } while (!layer.isWithin(offsetX, offsetY, plane, (byte) 2));

            // Reached only after a match, so a debug at or below this value turns a found layer
            // into an IllegalStateException.
            if (debug <= -530808593) {
                throw new IllegalStateException();
            }
            return true;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.q(" + ')');
        }
    }

    public int getMaxChunkY(int debug) {
        try {
            return 464294365 * maxChunkY;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.d(" + ')');
        }
    }

    public int getOriginX(int debug) {
        try {
            return origin.x * 381144149;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.e(" + ')');
        }
    }

    public int getOriginPlane(int debug) {
        try {
            return origin.plane * -1064559233;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.l(" + ')');
        }
    }

    public int getOriginY(int debug) {
        try {
            return -63925861 * origin.y;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.t(" + ')');
        }
    }

    /**
     * Builds a new WorldPoint from origin, so callers get a separate object rather than the stored
     * reference; it throws if no decode has set origin.
     */
    public WorldPoint copyOrigin(int debug) {
        try {
            return new WorldPoint(origin);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.x(" + ')');
        }
    }

    /**
     * Passes 111, which clears every debug guard in isInside.
     */
    public boolean surfaceContainsPosition(int offsetX, int offsetY) {
        return isInside(offsetX, offsetY, (byte) 111);
    }

    public String getDisplayName() {
        return name;
    }

    public void decodeStream(PacketBuffer buffer, int version) {
        this.version = 2109659841 * version;
        this.name = buffer.readStringBody((byte) 101);
        this.tag = buffer.readStringBody((byte) 105);
        this.origin = new WorldPoint(buffer.readInt(-297487406));
        this.priority = buffer.readInt(-1847585801) * -56377651;
        buffer.readUnsignedByteA((byte) 112);
        int value = buffer.readUnsignedByteA((byte) 114);
        this.enabled = value == 1;
        value = buffer.readUnsignedByteA((byte) 124);
        this.flags = value * -1018462989;
        value = buffer.readUnsignedByteA((byte) 113);
        this.layers = new LinkedList();

        for (int loopVar = 0; loopVar < value; loopVar++) {
            ZoneLookup layer = readLayer(buffer, (byte) -79);
            this.layers.add(layer);
        }

        initLayers((byte) 82);
    }

    public boolean isEnabled(int debug) {
        try {
            return enabled;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.a(" + ')');
        }
    }

    /**
     * The debug must equal the value tested below or the first step through a non-empty list
     * throws; an empty list returns null without checking it.
     */
    public WorldPoint getElementAt3(int offsetX, int offsetY, int debug) {
        try {
            Iterator iterator = layers.iterator();

            ZoneLookup layer;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                if (debug != -1660127351) {
                    throw new IllegalStateException();
                }
                ZoneLookup next = (ZoneLookup) iterator.next();
                layer = next;
            } while (!layer.containsTile(offsetX, offsetY, (byte) 48));

            if (debug != -1660127351) {
                throw new IllegalStateException();
            }
            return layer.locationAt(offsetX, offsetY, 1240901536);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.g(" + ')');
        }
    }

    public int getMaxChunkX(byte debug) {
        try {
            return maxChunkX * 1321973801;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.k(" + ')');
        }
    }

    public String getDisplayName2() {
        return name;
    }

    public int getMinChunkY2() {
        return minChunkY * 1250553257;
    }

    public WorldPoint getElementAt2(int offsetX, int offsetY) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.containsTile(offsetX, offsetY, (byte) -60)) {
                return layer.locationAt(offsetX, offsetY, -969877457);
            }
        }

        return null;
    }

    /**
     * Answers from the first layer whose isWithin accepts the tile and plane, returning that
     * layer's offsetsChecked array, or null if none matches.
     */
    public int[] getLayerData(int offsetX, int offsetY, int plane) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.isWithin(offsetX, offsetY, plane, (byte) 2)) {
                return layer.offsetsChecked(offsetX, offsetY, plane, 459340529);
            }
        }

        return null;
    }

    public void decodeStream2(PacketBuffer buffer, int version) {
        this.version = 2109659841 * version;
        this.name = buffer.readStringBody((byte) 81);
        this.tag = buffer.readStringBody((byte) 27);
        this.origin = new WorldPoint(buffer.readInt(-1234069499));
        this.priority = buffer.readInt(-1031739328) * -56377651;
        buffer.readUnsignedByteA((byte) 116);
        int value = buffer.readUnsignedByteA((byte) 123);
        this.enabled = value == 1;
        value = buffer.readUnsignedByteA((byte) 126);
        this.flags = value * -1018462989;
        value = buffer.readUnsignedByteA((byte) 121);
        this.layers = new LinkedList();

        for (int loopVar = 0; loopVar < value; loopVar++) {
            ZoneLookup layer = readLayer(buffer, (byte) -63);
            this.layers.add(layer);
        }

        initLayers((byte) 64);
    }

    public boolean hasLayerData(int offsetX, int offsetY, int plane) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.isWithin(offsetX, offsetY, plane, (byte) 2)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same search as getLayerData, but debug must equal the value tested below whenever the list
     * is non-empty.
     */
    public int[] getLayerArray(int offsetX, int offsetY, int plane, int debug) {
        try {
            Iterator iterator = layers.iterator();

            ZoneLookup layer;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                if (debug != 1838178690) {
                    throw new IllegalStateException();
                }
                ZoneLookup next = (ZoneLookup) iterator.next();
                layer = next;
            } while (!layer.isWithin(offsetX, offsetY, plane, (byte) 2));

            if (debug != 1838178690) {
                throw new IllegalStateException();
            }
            return layer.offsetsChecked(offsetX, offsetY, plane, 459340529);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.p(" + ')');
        }
    }

    public int[] getLayerArray2(int offsetX, int offsetY, int plane) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.isWithin(offsetX, offsetY, plane, (byte) 2)) {
                return layer.offsetsChecked(offsetX, offsetY, plane, 459340529);
            }
        }

        return null;
    }

    public int getMinChunkY3(int debug) {
        try {
            return minChunkY * 1250553257;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.r(" + ')');
        }
    }

    public WorldPoint getElement3(int offsetX, int offsetY) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.containsTile(offsetX, offsetY, (byte) 52)) {
                return layer.locationAt(offsetX, offsetY, -1483911279);
            }
        }

        return null;
    }

    public int[] getLayerArray3(int offsetX, int offsetY, int plane) {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            if (layer.isWithin(offsetX, offsetY, plane, (byte) 2)) {
                return layer.offsetsChecked(offsetX, offsetY, plane, 459340529);
            }
        }

        return null;
    }

    int getPriority2() {
        return 2008440325 * priority;
    }

    public String getDisplayName3() {
        return name;
    }

    public String getDisplayName4() {
        return name;
    }

    public int getMinChunkY4() {
        return minChunkY * 1250553257;
    }

    /**
     * Both maximum chunk fields start at 0, and 0 times any multiplier is 0, so before they change
     * any tile in chunk 1 or higher fails isInside; origin stays null, so the origin getters throw
     * until a decode runs.
     */
    public WorldMapData() {
        this.priority = 56377651;
        this.flags = 1018462989;
        this.origin = null;
        this.minChunkX = 1988198687;
        this.maxChunkX = 0;
        this.minChunkY = 244906343;
        this.maxChunkY = 0;
        this.enabled = false;
    }

    public String getDisplayName5() {
        return name;
    }

    public String getTag2() {
        return tag;
    }

    public String getTag3() {
        return tag;
    }

    public String getTag4() {
        return tag;
    }

    int getPriority3() {
        return 2008440325 * priority;
    }

    public int getMinChunkY5() {
        return minChunkY * 1250553257;
    }

    int getPriority4() {
        return 2008440325 * priority;
    }

    public int getOriginX2() {
        return origin.x * 381144149;
    }

    public int getFlags2() {
        return -776340421 * flags;
    }

    public int getMinChunkX2() {
        return -1184938719 * minChunkX;
    }

    public int getMinChunkX3() {
        return -1184938719 * minChunkX;
    }

    public int getMaxChunkX2() {
        return maxChunkX * 1321973801;
    }

    public int getMaxChunkX3() {
        return maxChunkX * 1321973801;
    }

    public int getMaxChunkX4() {
        return maxChunkX * 1321973801;
    }

    int getPriority5() {
        return 2008440325 * priority;
    }

    /**
     * Same dispatch as readLayer, without wrapping exceptions in a method tag.
     */
    ZoneLookup readLayer2(PacketBuffer buffer) {
        int typeId = buffer.readUnsignedByteA((byte) 114);
        ClientHolder layerType = (ClientHolder)EnumLookup.findById(new ClientHolder[] {ClientHolder.TEXTURE, ClientHolder.VOID, ClientHolder.BASE, ClientHolder.OVERLAY}, typeId, 1578745250);
        Object layerRef = null;
        ZoneLookup layer;

        switch (layerType.index * -159728419) {
            case 0:
                layer = new CollisionMap();
                break;
            case 1:
                layer = new RegionBounds();
                break;
            case 2:
                layer = new ChunkRangeLayer();
                break;
            case 3:
                layer = new LayerWater();
                break;
            default:
                throw new IllegalStateException("");
        }

        layer.readState(buffer, (byte) 0);
        return layer;
    }

    /**
     * Same chunk-bounds and layer test as isInside, without the debug guards.
     */
    public boolean isInsideBounds(int tileX, int tileY) {
        int chunkX = tileX / 64;
        int chunkY = tileY / 64;
        if (chunkX < minChunkX * -1184938719) {
            return false;
        } else if (chunkX > 1321973801 * maxChunkX) {
            return false;
        } else if (chunkY < 1250553257 * minChunkY) {
            return false;
        } else if (chunkY > maxChunkY * 464294365) {
            return false;
        } else {
            for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
                if (layer.containsTile(tileX, tileY, (byte) 16)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int getOriginPlane2() {
        return origin.plane * -1064559233;
    }

    public int getOriginY2() {
        return -63925861 * origin.y;
    }

    public int getMaxChunkY2() {
        return 464294365 * maxChunkY;
    }

    public int getMaxChunkY3() {
        return 464294365 * maxChunkY;
    }

    public int getOriginX3() {
        return origin.x * 381144149;
    }

    public int getOriginX4() {
        return origin.x * 381144149;
    }

    public int getOriginY3() {
        return -63925861 * origin.y;
    }

    /**
     * Builds an outgoing record on the packet writer's target, writes layerVersion as a big-endian
     * int and layerCount as a short, then queues it; the write order fixes the layout the receiver
     * must read.
     */
    static void sendLayerPacket(int layerVersion, int layerCount, int dummy) {
        try {
            BufferNode packet = OrderComparator.createRecord(ParamType.outgoingPacket, client.packetWriter.target, -2010437187);
            packet.buffer.writeIntBE(layerVersion, -160110497);
            packet.buffer.writeShortAddB(layerCount, 2027749888);
            client.packetWriter.send(packet, -1300168731);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ad.hf(" + ')');
        }
    }

    /**
     * Like initLayers without its guard: each layer's clipEntity gets this area, in list order.
     */
    void notifyLayers() {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            layer.clipEntity(this, 1988067172);
        }
    }

    void notifyLayers2() {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            layer.clipEntity(this, 1936758702);
        }
    }

    void notifyLayers3() {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            layer.clipEntity(this, 772529728);
        }
    }

    void notifyLayers4() {
        for (ZoneLookup layer : (LinkedList<ZoneLookup>) layers) {
            layer.clipEntity(this, 1721631772);
        }
    }

    public int getVersion2() {
        return -102714047 * version;
    }
}
