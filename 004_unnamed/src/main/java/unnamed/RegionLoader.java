/*
 * Fills one region's terrain from its map file. A loadFromArchive variant fetches the file by
 * baseX and baseY, passes it to the subclass's readMapFile, and only afterwards sets loaded and
 * ready; once both are set, isLoadedAndReady turns later loads into no-ops. The per-tile readers
 * take a mask byte and then read an underlay, optional overlays whose shape byte splits into type
 * and orientation, and optional decoration lists, storing each into the [layer][x][y] arrays.
 * clearTiles and tick drop the arrays and both flags so the region can load again. Static helpers
 * for caches, input listeners and a chat line sit alongside.
 */
package unnamed;

import java.awt.Component;
import java.util.LinkedList;

/**
 * Holds the per-tile terrain of one region, indexed [layer][x][y]. The tile arrays must be
 * allocated before any read method runs. clearTiles and tick set them to null.
 */
public abstract class RegionLoader {
    static final int CHECK_LIMIT = 112;
    static final int LOWER_LIMIT = 38;
    int baseX;
    int baseY;
    int regionId;
    int sizeIndex;
    int seed;
    int planeCount;
    int flags;
    int revision;
    short[][][] underlayIds;
    short[][][] overlayIds;
    byte[][][] overlayTypes;
    byte[][][] overlayOrientations;
    TileDecoration[][][][] decorations;
    boolean loaded;
    boolean ready;

    /**
     * Both flags start false, so the first loadFromArchive call reads the file.
     */
    RegionLoader() {
        try {
            this.baseX = 660015277;
            this.baseY = 791428245;
            new LinkedList();
            this.loaded = false;
            this.ready = false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.<init>(" + ')');
        }
    }

    abstract void readMapFile(PacketBuffer buf, int guard);

    abstract void readObjectData(PacketBuffer buf);

    abstract void readExtraData(PacketBuffer buf);

    /**
     * A zero mask means the tile carries nothing more to read. If bit 1 is set, readTileOverlay
     * takes at most one overlay and the underlay. Otherwise readTileDecorations decodes overlays
     * and decoration lists. For example, mask 0x1A has bit 1 clear, so the tile goes to
     * readTileDecorations.
     */
    void readTile(int x, int y, PacketBuffer buf, int guard) {
        try {
            int mask = buf.readUnsignedByteA((byte)126);
            if (0 == mask) {
                if (guard <= 296039750) {
                    throw new IllegalStateException();
                }
            } else if (0 != (mask & 1)) {
                this.readTileOverlay(x, y, buf, mask, 1830113999);
            } else {
                this.readTileDecorations(x, y, buf, mask, (byte)73);
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.w(" + ')');
        }
    }

    /**
     * Same reads as readTileOverlay without the guard: the overlay byte (only when bit 2 is set)
     * comes before the underlay byte, into layer 0.
     */
    void readPlaneFlags(int x, int y, PacketBuffer buf, int flags) {
        if ((flags & 2) != 0) {
            this.overlayIds[0][x][y] = (short)buf.readUnsignedByteA((byte)117);
        }

        this.underlayIds[0][x][y] = (short)buf.readUnsignedByteA((byte)125);
    }

    /**
     * Bits 3 and 4 give 1 to 4 decoration layers. For example, mask 0x1A gives 1 + (24 >> 3) = 4
     * layers; its bit 2 means overlays follow, and its clear bit 4 means no decoration lists are
     * read. Here the underlay comes first, the reverse of readTileOverlay's order.
     */
    void readTileDecorations(int x, int y, PacketBuffer buf, int flags, byte guard) {
        try {
            int layerCount = 1 + ((flags & 24) >> 3);
            boolean hasOverlays;
            if ((flags & 2) != 0) {
                if (guard == 0) {
                    throw new IllegalStateException();
                }

                hasOverlays = true;
            } else {
                hasOverlays = false;
            }

            boolean hasDecorations = 0 != (flags & 4);
            this.underlayIds[0][x][y] = (short)buf.readUnsignedByteA((byte)113);
            if (hasOverlays) {
                if (guard == 0) {
                    throw new IllegalStateException();
                }

                // The overlay count comes from the buffer, not from layerCount. A count larger
                // than the arrays' first dimension throws, and the exception is wrapped below.
                int overlayCount = buf.readUnsignedByteA((byte)125);

                for(int layer = 0; layer < overlayCount; ++layer) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    // An overlay id of 0 is followed by no shape byte and leaves that layer's
                    // entries as they were.
                    int overlayId = buf.readUnsignedByteA((byte)126);
                    if (0 != overlayId) {
                        this.overlayIds[layer][x][y] = (short)overlayId;
                        int shape = buf.readUnsignedByteA((byte)113);
                        // The shape byte packs type over orientation. For example, 0x17 (23) gives
                        // type 23 >> 2 = 5 and orientation 23 & 3 = 3.
                        this.overlayTypes[layer][x][y] = (byte)(shape >> 2);
                        this.overlayOrientations[layer][x][y] = (byte)(shape & 3);
                    }
                }
            }

            // A guard of 0 returns here, before the decoration lists are read, so the buffer stops
            // short of them.
            if (hasDecorations) {
                if (guard == 0) {
                    return;
                }

                for(int layer = 0; layer < layerCount; ++layer) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    int count = buf.readUnsignedByteA((byte)116);
                    if (count == 0) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }
                    } else {
                        // A count of 0 reads nothing and leaves decorations[layer][x][y] as it
                        // was. Otherwise a fresh array replaces it, filled from an id read by
                        // readSmartOrMinus and a shape byte split as above.
                        TileDecoration[] entries = this.decorations[layer][x][y] = new TileDecoration[count];

                        for(int index = 0; index < count; ++index) {
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }

                            int id = buf.readSmartOrMinus((byte)-11);
                            int shape = buf.readUnsignedByteA((byte)120);
                            entries[index] = new TileDecoration(id, shape >> 2, shape & 3);
                        }
                    }
                }
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.c(" + ')');
        }
    }

    /**
     * Handles only layer 0. With bit 2 set, any guard but 1830113999 throws; every reader shown
     * here passes that value.
     */
    void readTileOverlay(int x, int y, PacketBuffer buf, int flags, int guard) {
        try {
            boolean hasOverlay;
            if ((flags & 2) != 0) {
                if (guard != 1830113999) {
                    throw new IllegalStateException();
                }

                hasOverlay = true;
            } else {
                hasOverlay = false;
            }

            if (hasOverlay) {
                if (guard != 1830113999) {
                    throw new IllegalStateException();
                }

                this.overlayIds[0][x][y] = (short)buf.readUnsignedByteA((byte)116);
            }

            this.underlayIds[0][x][y] = (short)buf.readUnsignedByteA((byte)112);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.y(" + ')');
        }
    }

    /**
     * Stores alike to readPlaneFlags when called with the same argument order, since the first
     * parameter is always the arrays' second index.
     */
    void readOverlayAlt(int y, int x, PacketBuffer buf, int flags) {
        if ((flags & 2) != 0) {
            this.overlayIds[0][y][x] = (short)buf.readUnsignedByteA((byte)113);
        }

        this.underlayIds[0][y][x] = (short)buf.readUnsignedByteA((byte)120);
    }

    /**
     * The same decoding as readTileDecorations, without guard checks or exception wrapping.
     */
    void readSubTiles(int y, int x, PacketBuffer buf, int flags) {
        int layerCount = 1 + ((flags & 24) >> 3);
        boolean hasOverlays = (flags & 2) != 0;
        boolean hasDecorations = 0 != (flags & 4);
        this.underlayIds[0][y][x] = (short)buf.readUnsignedByteA((byte)125);
        if (hasOverlays) {
            int overlayCount = buf.readUnsignedByteA((byte)118);

            for(int layer = 0; layer < overlayCount; ++layer) {
                int overlayId = buf.readUnsignedByteA((byte)112);
                if (0 != overlayId) {
                    this.overlayIds[layer][y][x] = (short)overlayId;
                    int shape = buf.readUnsignedByteA((byte)120);
                    this.overlayTypes[layer][y][x] = (byte)(shape >> 2);
                    this.overlayOrientations[layer][y][x] = (byte)(shape & 3);
                }
            }
        }

        if (hasDecorations) {
            for(int layer = 0; layer < layerCount; ++layer) {
                int count = buf.readUnsignedByteA((byte)122);
                if (count != 0) {
                    TileDecoration[] entries = this.decorations[layer][y][x] = new TileDecoration[count];

                    for(int index = 0; index < count; ++index) {
                        int id = buf.readSmartOrMinus((byte)106);
                        int shape = buf.readUnsignedByteA((byte)112);
                        entries[index] = new TileDecoration(id, shape >> 2, shape & 3);
                    }
                }
            }
        }

    }

    /**
     * Another copy of readSubTiles' decoding, read into the same arrays.
     */
    void readSubTilesWide(int y, int x, PacketBuffer buf, int flags) {
        int layerCount = 1 + ((flags & 24) >> 3);
        boolean hasOverlays = (flags & 2) != 0;
        boolean hasDecorations = 0 != (flags & 4);
        this.underlayIds[0][y][x] = (short)buf.readUnsignedByteA((byte)117);
        if (hasOverlays) {
            int overlayCount = buf.readUnsignedByteA((byte)115);

            for(int layer = 0; layer < overlayCount; ++layer) {
                int overlayId = buf.readUnsignedByteA((byte)126);
                if (0 != overlayId) {
                    this.overlayIds[layer][y][x] = (short)overlayId;
                    int shape = buf.readUnsignedByteA((byte)124);
                    this.overlayTypes[layer][y][x] = (byte)(shape >> 2);
                    this.overlayOrientations[layer][y][x] = (byte)(shape & 3);
                }
            }
        }

        if (hasDecorations) {
            for(int layer = 0; layer < layerCount; ++layer) {
                int count = buf.readUnsignedByteA((byte)126);
                if (count != 0) {
                    TileDecoration[] entries = this.decorations[layer][y][x] = new TileDecoration[count];

                    for(int index = 0; index < count; ++index) {
                        int id = buf.readSmartOrMinus((byte)23);
                        int shape = buf.readUnsignedByteA((byte)113);
                        entries[index] = new TileDecoration(id, shape >> 2, shape & 3);
                    }
                }
            }
        }

    }

    /**
     * Clearing both flags as well as the arrays lets the next loadFromArchive call read the map
     * file again.
     */
    void clearTiles() {
        this.underlayIds = (short[][][])null;
        this.overlayIds = (short[][][])null;
        this.overlayTypes = (byte[][][])null;
        this.overlayOrientations = (byte[][][])null;
        this.decorations = (TileDecoration[][][][])null;
        this.loaded = false;
        this.ready = false;
    }

    /**
     * The same reset as clearTiles, with exceptions wrapped.
     */
    void tick(int guard) {
        try {
            this.underlayIds = (short[][][])null;
            this.overlayIds = (short[][][])null;
            this.overlayTypes = (byte[][][])null;
            this.overlayOrientations = (byte[][][])null;
            this.decorations = (TileDecoration[][][][])null;
            this.loaded = false;
            this.ready = false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.z(" + ')');
        }
    }

    /**
     * Every method of this class sets and clears loaded and ready together; isAvailable and
     * isComplete repeat this test.
     */
    boolean isReady() {
        return this.loaded && this.ready;
    }

    boolean isAvailable() {
        return this.loaded && this.ready;
    }

    boolean isComplete() {
        return this.loaded && this.ready;
    }

    /**
     * Does nothing once loaded. Null data leaves both flags false, so a later call retries. The
     * flags are set only after readMapFile returns, so a parse that throws leaves the region
     * unloaded.
     */
    void loadFromArchive(Archive archive) {
        if (this.isLoadedAndReady(1105358197)) {
        } else {
            byte[] data = archive.getFile(449340635 * this.baseX, this.baseY * 1711100227, 1895516460);
            if (data != null) {
                PacketBuffer buf = new PacketBuffer(data);
                this.readMapFile(buf, -1774414997);
                this.loaded = true;
                this.ready = true;
            }

        }
    }

    /**
     * The same steps as loadFromArchive.
     */
    void loadFromArchiveAlt(Archive archive) {
        if (this.isLoadedAndReady(408391071)) {
        } else {
            byte[] data = archive.getFile(449340635 * this.baseX, this.baseY * 1711100227, 2029401917);
            if (data != null) {
                PacketBuffer buf = new PacketBuffer(data);
                this.readMapFile(buf, -1774414997);
                this.loaded = true;
                this.ready = true;
            }

        }
    }

    /**
     * Once loaded is set, a guard of 65280 or less throws; each caller in this class passes a
     * larger value.
     */
    boolean isLoadedAndReady(int guard) {
        try {
            if (this.loaded) {
                if (guard <= 65280) {
                    throw new IllegalStateException();
                }

                if (this.ready) {
                    if (guard <= 65280) {
                        throw new IllegalStateException();
                    }

                    return true;
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.u(" + ')');
        }
    }

    /**
     * Like loadFromArchive, but a guard of 256 throws when already loaded and returns before
     * parsing when data arrives, leaving the flags unchanged.
     */
    void attachArchive(Archive archive, short guard) {
        try {
            if (this.isLoadedAndReady(652579857)) {
                if (guard == 256) {
                    throw new IllegalStateException();
                }

            } else {
                byte[] data = archive.getFile(449340635 * this.baseX, this.baseY * 1711100227, 1762841464);
                if (data != null) {
                    if (guard == 256) {
                        return;
                    }

                    PacketBuffer buf = new PacketBuffer(data);
                    this.readMapFile(buf, -1774414997);
                    this.loaded = true;
                    this.ready = true;
                }

            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.a(" + ')');
        }
    }

    /**
     * getRegionHash and getRegionId compute the same value from regionId.
     */
    int getRegionKey() {
        return -2006912863 * this.regionId;
    }

    int getRegionHash() {
        return -2006912863 * this.regionId;
    }

    int getRegionId(byte guard) {
        try {
            return -2006912863 * this.regionId;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.k(" + ')');
        }
    }

    // The names MapCell uses for isLoadedAndReady.
    boolean isComplete(int guard) {
        return this.isLoadedAndReady(guard);
    }

    boolean isLoadComplete(int guard) {
        return this.isLoadedAndReady(guard);
    }

    int getPlaneCount(byte guard) {
        try {
            return -718032253 * this.planeCount;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.h(" + ')');
        }
    }

    /**
     * Empties Healthbar.instanceCache first, then Healthbar.modelCache.
     */
    public static void flushCaches(int guard) {
        try {
            Healthbar.instanceCache.clear();
            Healthbar.modelCache.clear();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.g(" + ')');
        }
    }

    /**
     * Registers one object, GameState2.inputListener, for mouse, mouse motion and focus events, so
     * it must implement all three AWT listener interfaces. No key listener is added here.
     */
    static void attachListeners(Component component, int guard) {
        try {
            component.addMouseListener(GameState2.inputListener);
            component.addMouseMotionListener(GameState2.inputListener);
            component.addFocusListener(GameState2.inputListener);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.m(" + ')');
        }
    }

    /**
     * Posts Labels.statusMessage as it stands, with the same 30 and empty string as
     * CollisionMap.logMessage but no suffix appended.
     */
    static final void sendLabelMessage(int guard) {
        try {
            NpcSpawn.addChatMessage(30, "", Labels.statusMessage, -1701249317);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ax.a(" + ')');
        }
    }

    /**
     * readTile's dispatch without its guard check on a zero mask. The guards passed here, and in
     * readLayerB to readLayerD, are all nonzero, so readTileDecorations' guard checks never fire.
     */
    void readLayerA(int x, int y, PacketBuffer buf) {
        int mask = buf.readUnsignedByteA((byte)116);
        if (0 == mask) {
        } else if (0 != (mask & 1)) {
            this.readTileOverlay(x, y, buf, mask, 1830113999);
        } else {
            this.readTileDecorations(x, y, buf, mask, (byte)65);
        }
    }

    void readLayerB(int x, int y, PacketBuffer buf) {
        int mask = buf.readUnsignedByteA((byte)124);
        if (0 == mask) {
        } else if (0 != (mask & 1)) {
            this.readTileOverlay(x, y, buf, mask, 1830113999);
        } else {
            this.readTileDecorations(x, y, buf, mask, (byte)-37);
        }
    }

    void readLayerC(int x, int y, PacketBuffer buf) {
        int mask = buf.readUnsignedByteA((byte)113);
        if (0 == mask) {
        } else if (0 != (mask & 1)) {
            this.readTileOverlay(x, y, buf, mask, 1830113999);
        } else {
            this.readTileDecorations(x, y, buf, mask, (byte)-42);
        }
    }

    void readLayerD(int x, int y, PacketBuffer buf) {
        int mask = buf.readUnsignedByteA((byte)115);
        if (0 == mask) {
        } else if (0 != (mask & 1)) {
            this.readTileOverlay(x, y, buf, mask, 1830113999);
        } else {
            this.readTileDecorations(x, y, buf, mask, (byte)-7);
        }
    }
}
