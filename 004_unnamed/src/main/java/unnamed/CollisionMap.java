/*
 * CollisionMap does two separate jobs. As a ZoneLookup, a readState variant first loads six fields
 * from a PacketBuffer; the lookups then test whether a tile or level falls in the 64-tile squares
 * those fields name, shift coordinates between the base and origin squares, or widen a
 * WorldMapData's bounds. As a collision grid, it keeps flag bits per tile in flags: reset prepares
 * the grid, and the add and remove methods funnel through markWall, markSide and mark. A few
 * static helpers share the class: they fill the active GameSettings, sort WorldList entries, post
 * chat messages and set a config found by name in an archive.
 */
package unnamed;

public class CollisionMap implements ZoneLookup {
    static final int LIMIT = 22;
    /**
     * plane and extent bound the levels isWithin accepts, from plane up to but not including plane
     * + extent. baseX and baseY give the square that isWithin and the offset methods compare
     * against; originX and originY give the square that containsTile compares against. Every read
     * and use multiplies a field by a constant written beside it.
     */
    int plane;
    int extent;
    int baseX;
    int baseY;
    int originX;
    int originY;
    static Widget cache;

    /**
     * Fills the six lookup fields from buf and then calls onLoaded. Any RuntimeException thrown on
     * the way is rethrown wrapped by IntegerCodec.wrapException with this method's tag.
     */
    @Override
    public void readState(PacketBuffer buf, byte guard) {
        try {
            // The layout is fixed: two unsigned bytes for plane and extent, then four unsigned
            // shorts for baseX, baseY, originX and originY. Reading them in any other order would
            // give every later field the wrong bytes.
            this.plane = buf.readUnsignedByteA((byte)114) * -632992397;
            this.extent = buf.readUnsignedByteA((byte)125) * -1579871831;
            this.baseX = buf.readUnsignedShort(471084162) * 872009181;
            this.baseY = buf.readUnsignedShort(471084162) * 1542579497;
            this.originX = buf.readUnsignedShort(471084162) * -756176739;
            this.originY = buf.readUnsignedShort(471084162) * -732222869;
            this.onLoaded((byte)-123);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.g(" + ')');
        }
    }

    /**
     * Reads the same six values in the same order as readState and calls onLoaded, but lets
     * exceptions through unwrapped; readStateV2 to V4 keep that sequence of reads too.
     */
    @Override
    public void readStateV1(PacketBuffer buf) {
        this.plane = buf.readUnsignedByteA((byte)115) * -632992397;
        this.extent = buf.readUnsignedByteA((byte)115) * -1579871831;
        this.baseX = buf.readUnsignedShort(471084162) * 872009181;
        this.baseY = buf.readUnsignedShort(471084162) * 1542579497;
        this.originX = buf.readUnsignedShort(471084162) * -756176739;
        this.originY = buf.readUnsignedShort(471084162) * -732222869;
        this.onLoaded((byte)-119);
    }

    @Override
    public void readStateV2(PacketBuffer buf) {
        this.plane = buf.readUnsignedByteA((byte)125) * -632992397;
        this.extent = buf.readUnsignedByteA((byte)127) * -1579871831;
        this.baseX = buf.readUnsignedShort(471084162) * 872009181;
        this.baseY = buf.readUnsignedShort(471084162) * 1542579497;
        this.originX = buf.readUnsignedShort(471084162) * -756176739;
        this.originY = buf.readUnsignedShort(471084162) * -732222869;
        this.onLoaded((byte)-101);
    }

    @Override
    public void readStateV3(PacketBuffer buf) {
        this.plane = buf.readUnsignedByteA((byte)114) * -1044827381;
        this.extent = buf.readUnsignedByteA((byte)116) * -1579871831;
        this.baseX = buf.readUnsignedShort(471084162) * 1003031752;
        this.baseY = buf.readUnsignedShort(471084162) * 1542579497;
        this.originX = buf.readUnsignedShort(471084162) * -756176739;
        this.originY = buf.readUnsignedShort(471084162) * -2078644938;
        this.onLoaded((byte)-52);
    }

    @Override
    public void readStateV4(PacketBuffer buf) {
        this.plane = buf.readUnsignedByteA((byte)123) * -552658323;
        this.extent = buf.readUnsignedByteA((byte)126) * -1430560516;
        this.baseX = buf.readUnsignedShort(471084162) * 872009181;
        this.baseY = buf.readUnsignedShort(471084162) * -87264314;
        this.originX = buf.readUnsignedShort(471084162) * 957082277;
        this.originY = buf.readUnsignedShort(471084162) * -732222869;
        this.onLoaded((byte)-114);
    }

    /**
     * Every readState variant calls this last. Its body does nothing, so loading has no further
     * effect.
     */
    void onLoaded(byte guard) {
        try {
            ;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.n(" + ')');
        }
    }

    /**
     * Both coordinates are shifted right by 6 and compared against the origin terms, so the test
     * passes for any tile in that 64-tile square. For example, z = 3205 gives 3205 >> 6 = 50, as
     * does every z from 3200 to 3263. The shift is arithmetic, so z = -1 gives -1, not 0.
     */
    @Override
    public boolean containsTile(int z, int floor, byte guard) {
        try {
            if (z >> 6 == this.originX * 670440885) {
                // A guard of 0 throws as soon as the x test passes, so callers pass a nonzero byte
                // such as -28 or 36.
                if (guard == 0) {
                    throw new IllegalStateException();
                }

                if (floor >> 6 == this.originY * 374420035) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    return true;
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.q(" + ')');
        }
    }

    /**
     * Returns null unless containsTile passes. Otherwise it builds a WorldPoint from the plane
     * term and the shifted pair. regionX is never read.
     */
    @Override
    public WorldPoint locationAt(int z, int dy, int regionX) {
        try {
            if (!this.containsTile(z, dy, (byte)-28)) {
                return null;
            } else {
                // x is z moved by the base term minus the origin term, and y is dy moved the same
                // way by the Y terms. offsetsChecked moves by exactly the opposite difference,
                // with the same constants.
                int x = this.baseX * 549231936 - this.originX * -41456320 + z;
                int y = this.baseY * -1843280320 - this.originY * -1806921536 + dy;
                return new WorldPoint(this.plane * 421699515, x, y);
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.p(" + ')');
        }
    }

    /**
     * Same shape as locationAt: null outside the origin square, otherwise a WorldPoint built from
     * the plane term and the two shifted coordinates; locationAlt2 and locationAlt follow it too.
     */
    @Override
    public WorldPoint locationAlt3(int z, int dy) {
        return !this.containsTile(z, dy, (byte)36) ? null : new WorldPoint(this.plane * 521209776, this.baseX * 549231936 - this.originX * -41456320 + z, this.baseY * -1843280320 - this.originY * -1778926402 + dy);
    }

    @Override
    public WorldPoint locationAlt2(int z, int dy) {
        return !this.containsTile(z, dy, (byte)-67) ? null : new WorldPoint(this.plane * 396368899, this.baseX * 549231936 - this.originX * 1063082549 + z, this.baseY * -1843280320 - this.originY * 580347325 + dy);
    }

    @Override
    public WorldPoint locationAlt(int z, int dy) {
        return !this.containsTile(z, dy, (byte)8) ? null : new WorldPoint(this.plane * -188746493, this.baseX * 549231936 - this.originX * 123058241 + z, this.baseY * -1389384017 - this.originY * 2006180746 + dy);
    }

    /**
     * Gated by isWithin, which needs guard 2 or it throws. Inside, it returns the pair shifted
     * from the base square back toward the origin square; outside, it returns null.
     */
    @Override
    public int[] offsetsChecked(int level, int x, int y, int guard) {
        try {
            if (!this.isWithin(level, x, y, (byte)2)) {
                return null;
            } else {
                // level only decides whether the call passes the gate; it plays no part in the
                // returned pair.
                int[] offsets = new int[]{x + (this.originX * -41456320 - this.baseX * 549231936), y + (this.originY * -1806921536 - this.baseY * -1843280320)};
                return offsets;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.j(" + ')');
        }
    }

    /**
     * The same gate and pair as offsetsChecked, with no exception wrapping.
     */
    @Override
    public int[] computeOffset(int level, int x, int y) {
        if (!this.isWithin(level, x, y, (byte)2)) {
            return null;
        } else {
            int[] offsets = new int[]{x + (this.originX * -41456320 - this.baseX * 549231936), y + (this.originY * -1806921536 - this.baseY * -1843280320)};
            return offsets;
        }
    }

    /**
     * Same gate as computeOffset; the y term uses another constant on originY.
     */
    @Override
    public int[] offsetsAlt(int level, int x, int y) {
        return !this.isWithin(level, x, y, (byte)2) ? null : new int[]{x + (this.originX * -41456320 - this.baseX * 549231936), y + (this.originY * -875591496 - this.baseY * -1843280320)};
    }

    @Override
    public int[] offsetsWide(int level, int x, int y) {
        return !this.isWithin(level, x, y, (byte)2) ? null : new int[]{x + (this.originX * 1179182685 - this.baseX * 549231936), y + (this.originY * -1424613101 - this.baseY * -1843280320)};
    }

    /**
     * Widens bounds so they take in the origin square: a min above the origin is pulled down to
     * it, and a max below it is pushed up. For example, with minChunkX reading 52, maxChunkX 55
     * and the origin term 50, only minChunkX changes. Bounds that already contain the origin are
     * left as they are.
     */
    @Override
    public void clampEntity(WorldMapData bounds) {
        if (bounds.minChunkX * -1184938719 > this.originX * 670440885) {
            bounds.minChunkX = this.originX * 1040527893;
        }

        if (bounds.maxChunkX * 1321973801 < this.originX * 670440885) {
            bounds.maxChunkX = this.originX * -1213031763;
        }

        if (bounds.minChunkY * 1250553257 > this.originY * 374420035) {
            bounds.minChunkY = this.originY * 162110475;
        }

        if (bounds.maxChunkY * 464294365 < this.originY * 374420035) {
            bounds.maxChunkY = this.originY * 414999199;
        }

    }

    /**
     * Does the same widening as clampEntity. A guard at or below -778845901 throws when an x bound
     * would change, and returns early when a y bound would, which leaves the y bounds after that
     * point unchanged.
     */
    @Override
    public void clipEntity(WorldMapData bounds, int guard) {
        try {
            if (bounds.minChunkX * -1184938719 > this.originX * 670440885) {
                if (guard <= -778845901) {
                    throw new IllegalStateException();
                }

                bounds.minChunkX = this.originX * 1040527893;
            }

            if (bounds.maxChunkX * 1321973801 < this.originX * 670440885) {
                if (guard <= -778845901) {
                    throw new IllegalStateException();
                }

                bounds.maxChunkX = this.originX * -1213031763;
            }

            if (bounds.minChunkY * 1250553257 > this.originY * 374420035) {
                if (guard <= -778845901) {
                    return;
                }

                bounds.minChunkY = this.originY * 162110475;
            }

            if (bounds.maxChunkY * 464294365 < this.originY * 374420035) {
                if (guard <= -778845901) {
                    return;
                }

                bounds.maxChunkY = this.originY * 414999199;
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.m(" + ')');
        }
    }

    /**
     * containsTile's test without the guard checks. matchesOrigin is the same expression.
     */
    @Override
    public boolean isOriginTile(int z, int floor) {
        return z >> 6 == this.originX * 670440885 && floor >> 6 == this.originY * 374420035;
    }

    @Override
    public boolean matchesOrigin(int z, int floor) {
        return z >> 6 == this.originX * 670440885 && floor >> 6 == this.originY * 374420035;
    }

    @Override
    public boolean isOtherOrigin(int z, int floor) {
        return z >> 6 == this.originX * 670440885 && floor >> 6 == this.originY * -1896989210;
    }

    void clearCache() {
    }

    void resetState() {
    }

    void flush() {
    }

    /**
     * True only when level lies in [plane, plane + extent) and both tiles shifted by 6 equal the
     * base square. For example, with plane 0 and extent 4, levels 0 to 3 pass and level 4 fails
     * before any tile is looked at.
     */
    @Override
    public boolean isWithin(int level, int tileX, int tileY, byte guard) {
        try {
            if (level >= this.plane * 421699515) {
                // Any guard other than 2 throws once level reaches plane. A level below plane
                // returns false without checking the guard at all.
                if (guard != 2) {
                    throw new IllegalStateException();
                }

                if (level < this.plane * 421699515 + this.extent * -758111591) {
                    if (this.baseX * -796724619 == tileX >> 6) {
                        if (guard != 2) {
                            throw new IllegalStateException();
                        }

                        if (this.baseY * 843613977 == tileY >> 6) {
                            if (guard != 2) {
                                throw new IllegalStateException();
                            }

                            return true;
                        }
                    }

                    return false;
                }

                if (guard != 2) {
                    throw new IllegalStateException();
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.o(" + ')');
        }
    }

    /**
     * isWithin's test without the guard; x here is the level and y, z are the tile coordinates.
     */
    @Override
    public boolean containsAt(int x, int y, int z) {
        return x >= this.plane * 421699515 && x < this.plane * 421699515 + this.extent * -758111591 ? this.baseX * -796724619 == y >> 6 && this.baseY * 843613977 == z >> 6 : false;
    }

    @Override
    public boolean containsExtended(int x, int y, int z) {
        return x >= this.plane * 632485051 && x < this.plane * -1489298403 + this.extent * -803301086 ? this.baseX * 1083945567 == y >> 6 && this.baseY * 843613977 == z >> 6 : false;
    }

    /**
     * The same expression as containsAt.
     */
    @Override
    public boolean isInside(int x, int y, int z) {
        return x >= this.plane * 421699515 && x < this.plane * 421699515 + this.extent * -758111591 ? this.baseX * -796724619 == y >> 6 && this.baseY * 843613977 == z >> 6 : false;
    }

    @Override
    public boolean isInsideExtended(int x, int y, int z) {
        return x >= this.plane * -726739831 && x < this.plane * 421699515 + this.extent * -758111591 ? this.baseX * -1842722601 == y >> 6 && this.baseY * -1151194888 == z >> 6 : false;
    }

    /**
     * Replaces SettingsHolder.active with a new GameSettings, then copies the index-th entry of
     * five parallel client arrays into it. The object is installed before the copy, so an index
     * out of range for any array leaves a fresh, partly filled object active when the wrapped
     * exception surfaces.
     */
    static void setCameraFromClient(int index, byte guard) {
        try {
            SettingsHolder.active = new GameSettings();
            SettingsHolder.active.version = 906045481 * client.settingVersions[index];
            SettingsHolder.active.offset = client.settingOffsets[index] * 1655863831;
            SettingsHolder.active.flags = 993151621 * client.settingFlags[index];
            SettingsHolder.active.length = client.settingLengths[index] * 43923813;
            SettingsHolder.active.label = client.settingLabels[index];
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.jt(" + ')');
        }
    }

    /**
     * Sets nothing: the lookup fields stay 0 and flags stays null. Only objects built with the
     * two-argument constructor can take the collision calls.
     */
    CollisionMap() {
        try {
            ;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.<init>(" + ')');
        }
    }

    static void refreshScene(int first, boolean firstFlag, int second, boolean secondFlag, int guard) {
        // Sorts all of WorldList.entries with inclusive bounds, so an empty array passes (0, -1).
        // Nothing is sorted when the array is null or guard is at or below -336252153.
        try {
            if (null != WorldList.entries) {
                if (guard <= -336252153) {
                    return;
                }

                // first, firstFlag, second and secondFlag go to the sort unchanged.
                MapLoader.quickSortWidgets(0, WorldList.entries.length - 1, first, firstFlag, second, secondFlag, 2067665025);
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.j(" + ')');
        }
    }

    /**
     * Appends Labels.messageSuffix and passes the text to NpcSpawn.addChatMessage with the same 30
     * and empty string that RegionLoader.sendLabelMessage uses.
     */
    static final void logMessage(String message, int guard) {
        try {
            NpcSpawn.addChatMessage(30, "", message + Labels.messageSuffix, -1264184495);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.k(" + ')');
        }
    }

    /**
     * The group must be resolved first, because the file lookup runs inside the group found by
     * name. Both ids then go to Config.setConfig along with value and flag.
     */
    public static void loadArchive(Archive archive, String groupName, String fileName, int value, boolean flag, int guard) {
        try {
            int groupId = archive.getGroupId(groupName, -879207659);
            int fileId = archive.getFileId(groupId, fileName, 1362853135);
            Config.setConfig(archive, groupId, fileId, value, flag, (byte)-17);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "av.m(" + ')');
        }
    }

    // The collision side: the map's callers (IntegerCodec, MapCell, MenuHelper) use a
    // CollisionMap as a plane's collision flags, one int per tile by x and y. A straight wall on
    // a tile's west, north, east or south side is 0x80, 0x2, 0x8 or 0x20, a corner wall in its
    // north-west, north-east, south-east or south-west corner 0x1, 0x4, 0x10 or 0x40, an object
    // 0x100 and a floor decoration 0x40000; what also stops projectiles sets its bit << 9 as well.
    // A wall sets the matching side on the neighbouring tile too. A tile the terrain blocks is
    // 0x200000, and 0x1000000 marks a tile no terrain has been loaded for yet (reset sets it on
    // every tile, the map loader clears it where a region's terrain arrives). The edge tiles of
    // the map hold every bit, so a route search never walks off it.
    int[][] flags;

    // Where flags[0][0] lies in scene tiles, kept scrambled (offsetX * 2098915851, offsetY *
    // 337356269); 0 for the scene's own maps. The route searches (ClientOrigin) subtract it.
    int offsetX;
    int offsetY;

    // By orientation (0 west, 1 north, 2 east, 3 south): the side a straight wall takes, the side
    // it gives the neighbour, and the step to that neighbour. A corner wall's orientation counts
    // the corners from north-west.
    static final int[] WALL_SIDES = {0x80, 0x2, 0x8, 0x20};
    static final int[] FACING_SIDES = {0x8, 0x20, 0x80, 0x2};
    static final int[] SIDE_DX = {-1, 0, 1, 0};
    static final int[] SIDE_DY = {0, 1, 0, -1};
    static final int[] CORNERS = {0x1, 0x4, 0x10, 0x40};
    static final int[] FACING_CORNERS = {0x10, 0x40, 0x1, 0x4};
    static final int[] CORNER_DX = {-1, 1, 1, -1};
    static final int[] CORNER_DY = {1, 1, -1, -1};

    /**
     * Creates a grid of width columns, each height tiles tall, with every flag 0. reset must run
     * to block the edges and mark the inner tiles as not loaded.
     */
    CollisionMap(int width, int height) {
        this.flags = new int[width][height];
    }

    /**
     * Sets the wall's bits through markWall; guard is not used, and removeWall below clears the
     * same bits.
     */
    void addWall(int x, int y, int type, int orientation, boolean blocksProjectile, int guard) {
        this.markWall(x, y, type, orientation, blocksProjectile, true);
    }

    void removeWall(int x, int y, int type, int orientation, boolean blocksProjectile, int guard) {
        this.markWall(x, y, type, orientation, blocksProjectile, false);
    }

    /**
     * Type 0 is a straight wall, 1 and 3 a corner wall, 2 two straight walls meeting in a corner:
     * orientation's side and the next one clockwise.
     */
    void markWall(int x, int y, int type, int orientation, boolean blocksProjectile, boolean set) {
        if (type == 0 || type == 2) {
            this.markSide(x, y, orientation, blocksProjectile, set);
            if (type == 2) {
                // For example, orientation 3 (south) with type 2 marks south and then (3 + 1) & 3
                // = 0, west; the & 3 makes west follow south.
                this.markSide(x, y, orientation + 1 & 3, blocksProjectile, set);
            }
        } else if (type == 1 || type == 3) {
            // For example, orientation 1 puts 0x4 (north-east) on (x, y) and 0x40 (south-west) on
            // (x + 1, y + 1). Types other than 0 to 3 mark nothing.
            this.mark(x, y, CORNERS[orientation], blocksProjectile, set);
            this.mark(x + CORNER_DX[orientation], y + CORNER_DY[orientation], FACING_CORNERS[orientation], blocksProjectile, set);
        }
    }

    /**
     * For example, orientation 2 (east) sets 0x8 on (x, y) and 0x80 on (x + 1, y). With
     * blocksProjectile, it also sets 0x1000 on the first tile and 0x10000 on the second.
     */
    void markSide(int x, int y, int orientation, boolean blocksProjectile, boolean set) {
        this.mark(x, y, WALL_SIDES[orientation], blocksProjectile, set);
        this.mark(x + SIDE_DX[orientation], y + SIDE_DY[orientation], FACING_SIDES[orientation], blocksProjectile, set);
    }

    /**
     * Fills the sizeX by sizeY tiles from (x, y) up.
     */
    void addObject(int x, int y, int sizeX, int sizeY, boolean blocksProjectile, int guard) {
        // No rotation happens here, so the caller passes the size already turned. For example, a 2
        // by 3 object at (10, 20) fills x 10 to 11 and y 20 to 22, six tiles. A size of 0 or less
        // marks nothing, and tiles off the map are skipped by mark.
        for (int tileX = x; tileX < x + sizeX; ++tileX) {
            for (int tileY = y; tileY < y + sizeY; ++tileY) {
                this.mark(tileX, tileY, 0x100, blocksProjectile, true);
            }
        }
    }

    /**
     * Clears what addObject filled; sizeX and sizeY are the object's own, so orientations 1 and 3
     * swap them as placing it did.
     */
    void removeObject(int x, int y, int sizeX, int sizeY, int orientation, boolean blocksProjectile, byte guard) {
        // For example, a 1 by 3 object at orientation 1 clears a 3 by 1 strip, matching what
        // addObject received when the object was placed.
        if (orientation == 1 || orientation == 3) {
            int swap = sizeX;
            sizeX = sizeY;
            sizeY = swap;
        }
        for (int tileX = x; tileX < x + sizeX; ++tileX) {
            for (int tileY = y; tileY < y + sizeY; ++tileY) {
                this.mark(tileX, tileY, 0x100, blocksProjectile, false);
            }
        }
    }

    void addFloorDecoration(int x, int y, int guard) {
        // Floor decorations never take the projectile bit, whatever the caller holds.
        this.mark(x, y, 0x40000, false, true);
    }

    void removeFloorDecoration(int x, int y, byte guard) {
        this.mark(x, y, 0x40000, false, false);
    }

    /**
     * Sets or clears flag, and flag << 9 when blocksProjectile, on a tile inside the map.
     */
    void mark(int x, int y, int flag, boolean blocksProjectile, boolean set) {
        // Out-of-map tiles are silently ignored, so a wall on the edge loses its neighbour half
        // without error. Columns are measured one by one with flags[x].length.
        if (x < 0 || y < 0 || x >= this.flags.length || y >= this.flags[x].length) {
            return;
        }
        // For example, 0x100 with blocksProjectile gives 0x100 | 0x20000 = 0x20100. Setting and
        // clearing touch only the bits in mask.
        int mask = blocksProjectile ? flag | flag << 9 : flag;
        if (set) {
            this.flags[x][y] |= mask;
        } else {
            // Flags are bits, not counts: removing one of two objects that share a tile clears
            // 0x100 even though the other object still stands there.
            this.flags[x][y] &= ~mask;
        }
    }

    /**
     * Starts the map over for a new scene: the edge tiles are blocked and every other tile is
     * marked as not loaded yet.
     */
    void reset(byte guard) {
        int width = this.flags.length;
        for (int x = 0; x < width; ++x) {
            int height = this.flags[x].length;
            for (int y = 0; y < height; ++y) {
                // For example, on a 5 by 5 map the 16 outer tiles get 0x1ffffff and the 9 inner
                // tiles 0x1000000. 0x1ffffff sets every bit up to and including the not-loaded
                // bit.
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    this.flags[x][y] = 0x1ffffff;
                } else {
                    this.flags[x][y] = 0x1000000;
                }
            }
        }
    }

    /**
     * Marks a tile the terrain blocks.
     */
    void setTile(int x, int y, byte guard) {
        // Unlike mark, there is no bounds check, so coordinates off the map throw
        // ArrayIndexOutOfBoundsException. The OR keeps the tile's other bits.
        this.flags[x][y] |= 0x200000;
    }
}
