package unnamed;

public class SceneBuilder {

    public static final int SCENE_FLAG = 2;
    public static final int DEFAULT_VOLUME = 55;
    static final int BUFFER_SIZE = 16384;
    static final int MAX_LEVEL = 200;

    /**
     * Converts hue, saturation and lightness, each expected in 0..1, to a packed 0xRRGGBB int
     * using the usual two-bound HSL method. Example: hue 0, saturation 1 and lightness 0.25 give q
     * 0.5 and p 0. Red lands in the flat q band (128), while green and blue fall on p (0), so the
     * result is 0x800000.
     */
    public static final int hslToRgb(double hue, double saturation, double lightness) {
        double red = lightness;
        double green = lightness;
        double blue = lightness;
        // With zero saturation every channel keeps the lightness, which gives a grey.
        if (0D != saturation) {
            double q;
            // q is the brightest any channel gets. It is l(1+s) below half lightness and l+s-ls
            // from half upward, so it stays within 1 for inputs in range.
            if (lightness < 0.5D) {
                q = lightness * (1D + saturation);
            } else {
                q = lightness + saturation - saturation * lightness;
            }
            // p is q mirrored about the lightness, the darkest any channel gets.
            double p = 2D * lightness - q;
            // Red samples the hue a third ahead and blue a third behind. Each is wrapped back into
            // 0..1 only once, which is enough only while the hue itself is in 0..1.
            double tR = hue + 1.0D / 3D;
            if (tR > 1D) {
                tR--;
            }
            double tG = hue;
            double tB = hue - 1.0D / 3D;
            if (tB < 0D) {
                tB++;
            }
            // Every channel follows the same four bands of its shifted hue t: rising from p to q
            // over the first sixth, flat at q up to one half, falling back to p by two thirds, and
            // p for the rest.
            if (6D * tR < 1D) {
                red = p + (q - p) * 6D * tR;
            } else if (2D * tR < 1D) {
                red = q;
            } else if (3D * tR < 2D) {
                red = p + (q - p) * (2D / 3D - tR) * 6D;
            } else {
                red = p;
            }
            // Green uses the hue unshifted, so it needs no wrap.
            if (tG * 6D < 1D) {
                green = p + (q - p) * 6D * tG;
            } else if (2D * tG < 1D) {
                green = q;
            } else if (tG * 3D < 2D) {
                green = p + (q - p) * (2D / 3D - tG) * 6D;
            } else {
                green = p;
            }
            if (6D * tB < 1D) {
                blue = p + (q - p) * 6D * tB;
            } else if (2D * tB < 1D) {
                blue = q;
            } else if (3D * tB < 2D) {
                blue = p + (q - p) * (2D / 3D - tB) * 6D;
            } else {
                blue = p;
            }
        }
        // Channels are scaled by 256 and truncated, so a channel of 0.5 becomes 128.
        int r = (int) (256D * red);
        int g = (int) (256D * green);
        int b = (int) (256D * blue);
        // Red goes to bits 16-23, green to bits 8-15 and blue to bits 0-7.
        return (r << 16) + (g << 8) + b;
    }

    /**
     * Runs one attempt at building the scene. It returns early, with client.loadStatus set, when a
     * requested region file is still missing or a tile-data file fails validation; otherwise it
     * runs every pass through to the map-loaded record. With guard equal to the value tested
     * throughout, it stops at the first check it reaches, either by returning or by throwing
     * IllegalStateException. Any RuntimeException is rethrown wrapped by
     * IntegerCodec.wrapException.
     */
    static final void buildScene(int guard) {
        try {
            ChatHelper.tickIdle(false, -1926493501);
            // loadErrors restarts on each attempt and grows by one step for every file still
            // missing in this pass.
            client.loadErrors = 0;
            // loaded drops to 0 on any missing file, but the loop keeps going so that every
            // missing file is requested in the same pass.
            int loaded = 1;

            // Both loops walk mapFiles.length regions, so nameHashes, scratchBuffer, tileData,
            // groundHeights and tileShadeBuffer must each be at least that long. A -1 entry means
            // the region has no such file to load.
            for (int region = 0; region < Messages.mapFiles.length; region++) {
                if (CompositionLoader.nameHashes[region] != -1) {
                    if (guard == 1987185727) throw new IllegalStateException();
                    // A file already held is not fetched again, so a retry after a partial load
                    // only asks for what is still missing.
                    if (Messages.mapFiles[region] == null) {
                        if (guard == 1987185727) return;
                        Messages.mapFiles[region] = Minimap.sharedState.getFile(CompositionLoader.nameHashes[region], 0, 1810619802);
                        if (null == Messages.mapFiles[region]) {
                            loaded = 0;
                            client.loadErrors += 914909965;
                        }
                    }
                }
                if (Utf8Util.scratchBuffer[region] != -1) {
                    if (guard == 1987185727) throw new IllegalStateException();
                    if (null == IntegerCodec.tileData[region]) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        // The tile-data request also passes the region's entry from
                        // MapRegion.groundHeights.
                        IntegerCodec.tileData[region] = Minimap.sharedState.getFile(Utf8Util.scratchBuffer[region], 0, MapRegion.groundHeights[region], -1226634846);
                        if (null == IntegerCodec.tileData[region]) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            loaded = 0;
                            client.loadErrors += 914909965;
                        }
                    }
                }
            }
            // Stops here with a load status set. Files fetched so far stay in the arrays for the
            // next attempt.
            if (loaded == 0) {
                if (guard == 1987185727) throw new IllegalStateException();
                client.loadStatus = 349464033;
            } else {
                // loadPhase is reset once every file is present, before any validation.
                client.loadPhase = 0;
                boolean ready = true;
                // Every tile-data file is validated. The &= keeps ready false once any region
                // fails, while the remaining regions are still checked.
                for (int region = 0; region < Messages.mapFiles.length; region++) {
                    if (guard == 1987185727) throw new IllegalStateException();
                    byte[] heightData = IntegerCodec.tileData[region];
                    if (heightData != null) {
                        // tileShadeBuffer holds each region's key, with region x in the bits above
                        // 8 and region y in the low byte. The origin is 64 tiles per region, minus
                        // the offsets read from ClientOrigin.scratchCount and ClientTick.baseY.
                        // Example: key 12850 is region 50, 50, which gives 3200 on each axis
                        // before the offsets.
                        int baseX = 64 * (SceneUtils.tileShadeBuffer[region] >> 8) - ClientOrigin.scratchCount * 525602501;
                        int baseY = (SceneUtils.tileShadeBuffer[region] & 0xff) * 64 - 1807406559 * ClientTick.baseY;
                        // On an instanced map every region is validated at the fixed origin 10, 10
                        // instead.
                        if (client.instanced) {
                            if (guard == 1987185727) return;
                            baseX = 10;
                            baseY = 10;
                        }
                        ready &= MapRegionChecker.validateRegion(heightData, baseX, baseY, 493872009);
                    }
                }
                // A failed validation stops the build with a different load status, before any
                // shared state has been reset.
                if (!ready) {
                    if (guard == 1987185727) return;
                    client.loadStatus = 698928066;
                } else {
                    // The 100% loading message is drawn only when the scaled load status is
                    // non-zero.
                    if (-1249993183 * client.loadStatus != 0) {
                        ResourceLoader.drawTooltip(MessageType.loading + Messages.loadingPrefix + Messages.OPEN + 100 + '%' + Messages.CLOSE, true, (byte) -45);
                    }
                    TimingRecord.refreshStates(-1922222461);
                    // The shared Drawing and the four per-plane collision maps are cleared in
                    // place before anything is decoded into them.
                    SortKeyComparator.cachedEm.reset();
                    for (int plane = 0; plane < 4; plane++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        client.collisionMaps[plane].reset((byte) 0);
                    }
                    // All 4 * 104 * 104 tileSettings entries are zeroed because later passes test
                    // their bits.
                    for (int plane = 0; plane < 4; plane++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        for (int x = 0; x < 104; x++) {
                            for (int y = 0; y < 104; y++)
                                Constants.tileSettings[plane][x][y] = (byte) 0;
                        }
                    }
                    TimingRecord.refreshStates(-1071719658);
                    SceneData.lowestPlane = 724075181;
                    // Fresh arrays for this build. Per-tile data is 104 square, while the
                    // 105-square arrays are read at x+1 and y+1: shade corners, shadow neighbours,
                    // and occluder scans that reach index 104. The five 104-long arrays hold the
                    // per-row colour sums of the blending pass.
                    SceneData.overlayIds = new byte[4][104][104];
                    SceneData.underlayIds = new byte[4][104][104];
                    SceneData.shapeIds = new byte[4][104][104];
                    CameraController.sceneData = new byte[4][104][104];
                    CombatHealthInfo.tileFlags = new int[4][105][105];
                    LandscapeTile.tileFlags = new byte[4][105][105];
                    // shadeMap has no plane index; each plane's shade pass overwrites it before
                    // that plane's tiles are drawn.
                    SceneData.shadeMap = new int[105][105];
                    NodeIdComparator.sharedValues = new int[104];
                    ByIdComparator.sumSat = new int[104];
                    StringHash.sumLight = new int[104];
                    AudioManager.sumWeight = new int[104];
                    Interpolator.tileCounts = new int[104];
                    int regionCount = Messages.mapFiles.length;
                    // Every pooled NpcSpawn has its model and altModel released to
                    // SoundSystem.mixer and nulled before clearNodes empties the pool, so no
                    // dropped node still holds a source.
                    for (NpcSpawn cacheNode = (NpcSpawn) NpcSpawn.pool.takeFirstNode(); null != cacheNode;
                         cacheNode = (NpcSpawn) NpcSpawn.pool.stepForward()) {
                        if (guard == 1987185727) return;
                        if (cacheNode.model != null) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            SoundSystem.mixer.releaseSource(cacheNode.model);
                            cacheNode.model = null;
                        }
                        if (null != cacheNode.altModel) {
                            SoundSystem.mixer.releaseSource(cacheNode.altModel);
                            cacheNode.altModel = null;
                        }
                    }
                    NpcSpawn.pool.clearNodes();
                    ChatHelper.tickIdle(true, -1926493501);
                    // Regular map: three passes over the regions. Terrain comes first, then filler
                    // for regions without terrain, then the tile-data objects, so objects are
                    // added only after all ground is decoded.
                    if (!client.instanced) {
                        for (int region = 0; region < regionCount; region++) {
                            int regionX = 64 * (SceneUtils.tileShadeBuffer[region] >> 8) - 525602501 * ClientOrigin.scratchCount;
                            int regionY = 64 * (SceneUtils.tileShadeBuffer[region] & 0xff) - ClientTick.baseY * 1807406559;
                            // The origin is recomputed exactly as in validation.
                            byte[] terrain = Messages.mapFiles[region];
                            if (terrain != null) {
                                TimingRecord.refreshStates(-2119623083);
                                // offsetX and offsetY come from the centre chunk and are passed
                                // unchanged to every decodeTile call for this region.
                                int offsetX = client.centerChunkX * -722501688 - 48;
                                int offsetY = client.centerChunkY * -1954068504 - 48;
                                CollisionMap[] planes = client.collisionMaps;
                                // Clears bit 0x1000000 of each collision flag under this region.
                                // Only scene coordinates 1 through 102 are touched, so the border
                                // rows and columns keep that bit.
                                for (int plane = 0; plane < 4; plane++) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    for (int x = 0; x < 64; x++) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        for (int y = 0; y < 64; y++) {
                                            if (x + regionX > 0) {
                                                if (guard == 1987185727) return;
                                                if (regionX + x < 103) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    if (y + regionY > 0) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                        if (regionY + y < 103) {
                                                            if (guard == 1987185727) throw new IllegalStateException();
                                                            planes[plane].flags[x + regionX][regionY + y] &= 0xfeffffff;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // One PacketBuffer is read through all 4 * 64 * 64 = 16384 tiles
                                // of the region in plane, x, y order, including tiles that fall
                                // outside the scene. Changing the loop order changes which bytes
                                // each tile receives.
                                PacketBuffer buffer = new PacketBuffer(terrain);
                                for (int plane = 0; plane < 4; plane++) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    for (int x = 0; x < 64; x++) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        for (int y = 0; y < 64; y++)
                                            Archive.decodeTile(buffer, plane, regionX + x, regionY + y, offsetX,
                                                    offsetY, 0, -1571118584);
                                    }
                                }
                            }
                        }
                        // A region with no terrain file has its 64 by 64 area filled by
                        // TileBuilder.fillRect, but only while the scaled centre chunk y is below
                        // 800.
                        for (int region = 0; region < regionCount; region++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            int regionX = (SceneUtils.tileShadeBuffer[region] >> 8) * 64 - 525602501 * ClientOrigin.scratchCount;
                            int regionY = (SceneUtils.tileShadeBuffer[region] & 0xff) * 64 - 1807406559 * ClientTick.baseY;
                            if (Messages.mapFiles[region] == null) {
                                if (guard == 1987185727) return;
                                if (client.centerChunkY * -1318000387 < 800) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    TimingRecord.refreshStates(234376500);
                                    TileBuilder.fillRect(regionX, regionY, 64, 64, -627852485);
                                }
                            }
                        }
                        ChatHelper.tickIdle(true, -1926493501);
                        // Tile data is built only after all terrain and filler are in place. It
                        // adds objects to the shared Drawing and to the collision maps.
                        for (int region = 0; region < regionCount; region++) {
                            byte[] tileBytes = IntegerCodec.tileData[region];
                            if (tileBytes != null) {
                                if (guard == 1987185727) return;
                                int regionX = 64 * (SceneUtils.tileShadeBuffer[region] >> 8) - ClientOrigin.scratchCount * 525602501;
                                int regionY = 64 * (SceneUtils.tileShadeBuffer[region] & 0xff) - 1807406559 * ClientTick.baseY;
                                TimingRecord.refreshStates(529033588);
                                TileBuilder.buildTile(tileBytes, regionX, regionY, SortKeyComparator.cachedEm, client.collisionMaps,
                                        2110608618);
                            }
                        }
                    }
                    // Instanced map: each plane is 13 by 13 chunks of 8 tiles (13 * 8 = 104), and
                    // each chunk is copied from a template chunk inside a loaded region.
                    if (client.instanced) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        for (int plane = 0; plane < 4; plane++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            TimingRecord.refreshStates(66598318);
                            for (int chunkX = 0; chunkX < 13; chunkX++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                for (int chunkY = 0; chunkY < 13; chunkY++) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    boolean found = false;
                                    // A template packs the source plane in bits 24-25, source
                                    // chunk x in bits 14-23, source chunk y in bits 3-13 and
                                    // rotation in bits 1-2; -1 marks an empty chunk. Example:
                                    // chunk x 403 and y 405 give region key (50 << 8) + 50 = 12850
                                    // and tile offsets 24 and 40 inside that region.
                                    int template = client.tileFlags[plane][chunkX][chunkY];
                                    if (template != -1) {
                                        if (guard == 1987185727) return;
                                        // The object pass below unpacks templates the same way,
                                        // and the two must agree.
                                        int sourcePlane = template >> 24 & 3;
                                        int rotation = template >> 1 & 3;
                                        int sourceX = template >> 14 & 0x3ff;
                                        int sourceY = template >> 3 & 0x7ff;
                                        int regionKey = (sourceX / 8 << 8) + sourceY / 8;
                                        // The first region with that key and a terrain file
                                        // supplies the chunk. drawOverlay copies its 8 by 8 tiles
                                        // to this chunk's position, rotated.
                                        for (int region = 0; region < SceneUtils.tileShadeBuffer.length; region++) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            if (SceneUtils.tileShadeBuffer[region] == regionKey) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                if (null != Messages.mapFiles[region]) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    // drawOverlay receives the destination plane and
                                                    // first tile, the source plane, the tile offset
                                                    // inside the source region, the rotation and the
                                                    // collision maps.
                                                    OverlayRenderer.drawOverlay(Messages.mapFiles[region], plane, 8 * chunkX, 8 * chunkY, sourcePlane, 8 * (sourceX & 0x7), (sourceY & 0x7) * 8, rotation, client.collisionMaps, 66216788);
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // found stays false both for an empty template and for a
                                    // template whose region has no terrain.
                                    if (!found) {
                                        if (guard == 1987185727) return;
                                        // No source chunk: flatten it and copy the edge heights from the neighbours
                                        int emptyPlane = plane;
                                        // baseX and baseY are the chunk's first tile, at 8 tiles
                                        // per chunk; for example, chunk 3 starts at tile 24.
                                        int baseX = chunkX * 8;
                                        int baseY = 8 * chunkY;
                                        for (int dx = 0; dx < 8; dx++) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            for (int dy = 0; dy < 8; dy++) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                // A chunk with no source starts flat at height 0
                                                // before its edges are copied in.
                                                Constants.tileHeights[emptyPlane][baseX + dx][dy + baseY] = 0;
                                            }
                                        }
                                        // Only edges shared with chunks already built are copied.
                                        // Chunks are visited with x outer and y inner, so the west
                                        // and south neighbours are done. d starts at 1, which
                                        // leaves the corner tile to be decided separately below.
                                        if (baseX > 0) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            for (int d = 1; d < 8; d++) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                Constants.tileHeights[emptyPlane][baseX][d + baseY] = Constants.tileHeights[emptyPlane][baseX - 1][d + baseY];
                                            }
                                        }
                                        if (baseY > 0) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            for (int d = 1; d < 8; d++) {
                                                Constants.tileHeights[emptyPlane][baseX + d][baseY] = Constants.tileHeights[emptyPlane][d + baseX][baseY - 1];
                                            }
                                        }
                                        // The corner tile takes the first non-zero height among
                                        // its west, south and south-west neighbours, in that
                                        // order. It stays 0 when all of them are 0 or lie outside
                                        // the scene.
                                        if (baseX > 0 && 0 != Constants.tileHeights[emptyPlane][baseX - 1][baseY]) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            Constants.tileHeights[emptyPlane][baseX][baseY] = Constants.tileHeights[emptyPlane][baseX - 1][baseY];
                                        } else {
                                            if (baseY > 0) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                if (Constants.tileHeights[emptyPlane][baseX][baseY - 1] != 0) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    Constants.tileHeights[emptyPlane][baseX][baseY] = Constants.tileHeights[emptyPlane][baseX][baseY - 1];
                                                    // The continue skips only the diagonal check, which
                                                    // is the last step for this chunk.
                                                    continue;
                                                }
                                            }
                                            if (baseX > 0) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                if (baseY > 0) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    if (0 != Constants.tileHeights[emptyPlane][baseX - 1][baseY - 1]) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                        Constants.tileHeights[emptyPlane][baseX][baseY] = Constants.tileHeights[emptyPlane][baseX - 1][baseY - 1];
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Chunks whose plane 0 template is -1 are filled with TileBuilder.fillRect
                        // over their 8 by 8 tiles.
                        for (int chunkX = 0; chunkX < 13; chunkX++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            for (int chunkY = 0; chunkY < 13; chunkY++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                if (-1 == client.tileFlags[0][chunkX][chunkY]) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    TileBuilder.fillRect(chunkX * 8, chunkY * 8, 8, 8, 144078284);
                                }
                            }
                        }
                        ChatHelper.tickIdle(true, -1926493501);
                        // Objects come second, after all chunk terrain exists. Each template
                        // chunk's tile data is decoded into this chunk using the same source,
                        // offsets and rotation. A chunk whose region has no tile data gets no
                        // objects.
                        for (int plane = 0; plane < 4; plane++) {
                            TimingRecord.refreshStates(-1336398266);
                            for (int chunkX = 0; chunkX < 13; chunkX++) {
                                for (int chunkY = 0; chunkY < 13; chunkY++) {
                                    if (guard == 1987185727) return;
                                    int template = client.tileFlags[plane][chunkX][chunkY];
                                    if (-1 != template) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        int sourcePlane = template >> 24 & 3;
                                        int rotation = template >> 1 & 3;
                                        int sourceX = template >> 14 & 0x3ff;
                                        int sourceY = template >> 3 & 0x7ff;
                                        int regionKey = (sourceX / 8 << 8) + sourceY / 8;
                                        for (int region = 0; region < SceneUtils.tileShadeBuffer.length; region++) {
                                            if (regionKey == SceneUtils.tileShadeBuffer[region]) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                if (IntegerCodec.tileData[region] != null) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    // decodeMapRegion adds to the shared Drawing and the
                                                    // collision maps from the tile-data file, not the
                                                    // terrain file.
                                                    MapRegionLoader.decodeMapRegion(IntegerCodec.tileData[region], plane, 8 * chunkX, 8 * chunkY, sourcePlane, 8 * (sourceX & 0x7), (sourceY & 0x7) * 8, rotation, SortKeyComparator.cachedEm, client.collisionMaps, 1704898412);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ChatHelper.tickIdle(true, -1926493501);
                    TimingRecord.refreshStates(-1909121350);
                    Drawing scene = SortKeyComparator.cachedEm;
                    CollisionMap[] planes = client.collisionMaps;
                    // Tiles with settings bit 0x1 get collision value 14 through setTile. Where
                    // plane 1 has bit 0x2 (the bit later passed to markBridge), the tile belongs
                    // one plane down; on plane 0 that plane would be -1, so the tile is skipped.
                    for (int plane = 0; plane < 4; plane++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        for (int x = 0; x < 104; x++) {
                            if (guard == 1987185727) return;
                            for (int y = 0; y < 104; y++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                if ((Constants.tileSettings[plane][x][y] & 0x1) == 1) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    int targetPlane = plane;
                                    if (2 == (Constants.tileSettings[1][x][y] & 0x2)) targetPlane--;
                                    if (targetPlane >= 0) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        planes[targetPlane].setTile(x, y, (byte) 14);
                                    }
                                }
                            }
                        }
                    }
                    // Each build moves windX by a random step of -2..2, because Math.random() * 5
                    // truncates to 0..4. windX is reset whenever its scaled value leaves -8..8,
                    // and windY does the same within -16..16. Both offsets shift the hue and
                    // lightness of the colours below.
                    SceneData.windX += ((int) (Math.random() * 5D) - 2) * 2022758153;
                    if (SceneData.windX * 1455417145 < -8) SceneData.windX = 997803960;
                    if (1455417145 * SceneData.windX > 8) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        SceneData.windX = -997803960;
                    }
                    SceneData.windY += ((int) (Math.random() * 5D) - 2) * 1011172337;
                    if (342314257 * SceneData.windY < -16) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        SceneData.windY = 1001111792;
                    }
                    if (342314257 * SceneData.windY > 16) SceneData.windY = -1001111792;
                    for (int plane = 0; plane < 4; plane++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        byte[][] shadows = LandscapeTile.tileFlags[plane];
                        // The divisor is the light vector's length in the same 256 scale as the
                        // normals: (int) sqrt(50² + 10² + 50²) = 71, and 71 * 768 >> 8 = 213.
                        int lightDivisor = (int) Math.sqrt(5100D) * 768 >> 8;
                        // Light each tile from the slope of its neighbours, minus the surrounding shadow
                        for (int y = 1; y < 103; y++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            for (int x = 1; x < 103; x++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                // Central height differences give the slope, and the normal is
                                // scaled so that its length is 256, with 65536 / length as the
                                // upward part. Example: a flat tile has length 256 and normalUp
                                // 256, so its light is 96 + (-2560 / 213) = 84.
                                int slopeX = Constants.tileHeights[plane][x + 1][y]
                                        - Constants.tileHeights[plane][x - 1][y];
                                int slopeY = Constants.tileHeights[plane][x][y + 1]
                                        - Constants.tileHeights[plane][x][y - 1];
                                // Adding 65536 keeps length at 256 or more, so the three divisions
                                // below never divide by zero.
                                int length = (int) Math.sqrt(65536 + slopeX * slopeX + slopeY * slopeY);
                                int normalX = (slopeX << 8) / length;
                                int normalUp = 65536 / length;
                                int normalY = (slopeY << 8) / length;
                                // The normal is dotted with the light vector -50, -10, -50,
                                // divided by the vector's length and added to the base of 96.
                                int light = 96 + (normalY * -50 + (normalUp * -10 + normalX * -50)) / lightDivisor;
                                // Shadow weighs the tile itself by 1/2, its south and west
                                // neighbours by 1/4, and its north and east neighbours by 1/8.
                                // Tiles run 1..102 so every neighbour stays in range, which leaves
                                // the border of shadeMap at 0.
                                int shadow = (shadows[x][y + 1] >> 3) + (shadows[x][y - 1] >> 2) + (shadows[x - 1][y] >> 2) + (shadows[x + 1][y] >> 3) + (shadows[x][y] >> 1);
                                SceneData.shadeMap[x][y] = light - shadow;
                            }
                        }
                        // The per-row sums restart for each plane.
                        for (int y = 0; y < 104; y++) {
                            NodeIdComparator.sharedValues[y] = 0;
                            ByIdComparator.sumSat[y] = 0;
                            StringHash.sumLight[y] = 0;
                            AudioManager.sumWeight[y] = 0;
                            Interpolator.tileCounts[y] = 0;
                        }
                        // Colours are blended over a sliding window of five tiles on each side
                        for (int x = -5; x < 109; x++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            for (int y = 0; y < 104; y++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                int aheadX = x + 5;
                                if (aheadX >= 0) {
                                    if (guard == 1987185727) return;
                                    if (aheadX < 104) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        // Ids are read as unsigned bytes, and 0 means none. A
                                        // definition missing from ColorDefinition.cache is read
                                        // from group 1 of the codec, or kept at its defaults if no
                                        // data comes back, then refreshed and cached so later
                                        // tiles reuse it.
                                        int overlayId = SceneData.overlayIds[plane][aheadX][y] & 0xff;
                                        if (overlayId > 0) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int index = overlayId - 1;
                                            ColorDefinition overlay = (ColorDefinition) ColorDefinition.cache.get(index);
                                            if (null == overlay) {
                                                byte[] data = ColorDefinition.codec.getFile(1, index, 1750305754);
                                                overlay = new ColorDefinition();
                                                if (null != data) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    overlay.readAttributes(new PacketBuffer(data), index, (byte) 101);
                                                }
                                                overlay.refresh(-1763880542);
                                                ColorDefinition.cache.put(overlay, index);
                                            }
                                            // Each row keeps the scaled hue, saturation, lightness
                                            // and chroma sums of the windowed tiles that have an
                                            // id, and tileCounts counts those tiles.
                                            NodeIdComparator.sharedValues[y] += overlay.hue * -50831355;
                                            ByIdComparator.sumSat[y] += overlay.saturation * 88823617;
                                            StringHash.sumLight[y] += overlay.lightness * -1334094789;
                                            AudioManager.sumWeight[y] += overlay.chroma * 1647084533;
                                            Interpolator.tileCounts[y]++;
                                        }
                                    }
                                }
                                // Removal goes through the same cache, so the amounts subtracted
                                // match what was added when that column entered the window.
                                int behindX = x - 5;
                                if (behindX >= 0 && behindX < 104) {
                                    int overlayId = SceneData.overlayIds[plane][behindX][y] & 0xff;
                                    if (overlayId > 0) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        int index = overlayId - 1;
                                        ColorDefinition overlay = (ColorDefinition) ColorDefinition.cache.get(index);
                                        if (null != overlay) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                        } else {
                                            byte[] data = ColorDefinition.codec.getFile(1, index, 1881931213);
                                            overlay = new ColorDefinition();
                                            if (null != data) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                overlay.readAttributes(new PacketBuffer(data), index, (byte) 17);
                                            }
                                            overlay.refresh(-33176492);
                                            ColorDefinition.cache.put(overlay, index);
                                        }
                                        NodeIdComparator.sharedValues[y] -= -50831355 * overlay.hue;
                                        ByIdComparator.sumSat[y] -= 88823617 * overlay.saturation;
                                        StringHash.sumLight[y] -= -1334094789 * overlay.lightness;
                                        AudioManager.sumWeight[y] -= overlay.chroma * 1647084533;
                                        // The count falls together with the sums, so the averages
                                        // below always use the tiles actually in the window.
                                        Interpolator.tileCounts[y]--;
                                    }
                                }
                            }
                            // Only columns 1..102 produce tiles. The same add-ahead, drop-behind
                            // scheme over y, running from -5 to 108, sums the row totals into a 10
                            // by 10 window around each tile.
                            if (x >= 1 && x < 103) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                int hueSum = 0;
                                int satSum = 0;
                                int lightSum = 0;
                                int weightSum = 0;
                                int countSum = 0;
                                for (int y = -5; y < 109; y++) {
                                    if (guard == 1987185727) return;
                                    int aheadY = y + 5;
                                    if (aheadY >= 0) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        if (aheadY < 104) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            hueSum += NodeIdComparator.sharedValues[aheadY];
                                            satSum += ByIdComparator.sumSat[aheadY];
                                            lightSum += StringHash.sumLight[aheadY];
                                            weightSum += AudioManager.sumWeight[aheadY];
                                            countSum += Interpolator.tileCounts[aheadY];
                                        }
                                    }
                                    int behindY = y - 5;
                                    if (behindY >= 0) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        if (behindY < 104) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            hueSum -= NodeIdComparator.sharedValues[behindY];
                                            satSum -= ByIdComparator.sumSat[behindY];
                                            lightSum -= StringHash.sumLight[behindY];
                                            weightSum -= AudioManager.sumWeight[behindY];
                                            countSum -= Interpolator.tileCounts[behindY];
                                        }
                                    }
                                    if (y >= 1) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        if (y < 103) {
                                            if (guard == 1987185727) return;
                                            // In low detail, a tile with bit 0x10 on this plane is
                                            // skipped unless plane 0 has bit 0x2 at the same
                                            // place.
                                            if (client.lowDetail) {
                                                if (guard == 1987185727) return;
                                                if (0 == (Constants.tileSettings[0][x][y] & 0x2) && 0 != (Constants.tileSettings[plane][x][y] & 0x10)) {
                                                    if (guard == 1987185727) return;
                                                    continue;
                                                }
                                            }
                                            // Lowers lowestPlane whenever a tile on a lower plane
                                            // reaches drawing. The value is stored in the scaled
                                            // form the comparison reads.
                                            if (plane < -896466609 * SceneData.lowestPlane) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                SceneData.lowestPlane = plane * 310998447;
                                            }
                                            int overlayId = SceneData.overlayIds[plane][x][y] & 0xff;
                                            int underlayId = SceneData.underlayIds[plane][x][y] & 0xff;
                                            // A tile with neither id is not drawn; one with only
                                            // an underlay continues with blendedHsl at -1.
                                            if (overlayId <= 0) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                if (underlayId <= 0) continue;
                                                if (guard == 1987185727) throw new IllegalStateException();
                                            }
                                            // Corners are taken at (x,y), (x+1,y), (x+1,y+1) and
                                            // (x,y+1), in the order addTile takes its four heights
                                            // and colours.
                                            int heightSW = Constants.tileHeights[plane][x][y];
                                            int heightSE = Constants.tileHeights[plane][x + 1][y];
                                            int heightNE = Constants.tileHeights[plane][x + 1][y + 1];
                                            int heightNW = Constants.tileHeights[plane][x][y + 1];
                                            int shadeSW = SceneData.shadeMap[x][y];
                                            int shadeSE = SceneData.shadeMap[x + 1][y];
                                            int shadeNE = SceneData.shadeMap[x + 1][y + 1];
                                            int shadeNW = SceneData.shadeMap[x][y + 1];
                                            int blendedHsl = -1;
                                            int shiftedHsl = -1;
                                            if (overlayId > 0) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                // Hue is weighted by the chroma sum and scaled by
                                                // 256, while saturation and lightness are plain
                                                // averages. countSum is at least 1 here because this
                                                // tile's own id lies inside its window. Example:
                                                // hueSum 30 over weightSum 60 gives hue 128, and
                                                // satSum 300 over 3 tiles gives 100.
                                                int hue = 256 * hueSum / weightSum;
                                                int saturation = satSum / countSum;
                                                int lightness = lightSum / countSum;
                                                blendedHsl = Codec.packPosition(hue, saturation, lightness, -422462480);
                                                // The wind offsets change only the second colour;
                                                // blendedHsl keeps the unshifted values. Hue wraps
                                                // with & 0xff, so 250 + 8 becomes 2, and lightness
                                                // is clamped to 0..255.
                                                hue = 1455417145 * SceneData.windX + hue & 0xff;
                                                lightness += SceneData.windY * 342314257;
                                                if (lightness < 0) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    lightness = 0;
                                                } else if (lightness > 255) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    lightness = 255;
                                                }
                                                shiftedHsl = Codec.packPosition(hue, saturation, lightness, 78328754);
                                            }
                                            // On planes above 0, a flat plain tile gets mask 0x924
                                            // in CombatHealthInfo.tileFlags. That mask is 4 + 32 +
                                            // 256 + 2048, the floor occluder bit of all four
                                            // levels used below. The tile needs equal corner
                                            // heights, an id in overlayIds or a shape of 0, and,
                                            // if it has an underlay, an enabled one.
                                            if (plane > 0) {
                                                if (guard == 1987185727) return;
                                                boolean flat = true;
                                                if (0 == overlayId) {
                                                    if (guard == 1987185727) return;
                                                    if (0 != SceneData.shapeIds[plane][x][y]) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                        flat = false;
                                                    }
                                                }
                                                if (underlayId > 0) {
                                                    int index = underlayId - 1;
                                                    // Underlay definitions follow the same cache pattern
                                                    // as above, read from group 4 of
                                                    // HslColor.sharedBuffer, with defaults kept when no
                                                    // data comes back.
                                                    HslColor underlay = (HslColor) HslColor.colorCache.get(index);
                                                    if (underlay != null) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                    } else {
                                                        byte[] data = HslColor.sharedBuffer.getFile(4, index, 1687937811);
                                                        underlay = new HslColor();
                                                        if (data != null) {
                                                            if (guard == 1987185727) return;
                                                            underlay.readRecords(new PacketBuffer(data), index, 1893541080);
                                                        }
                                                        underlay.applyWithThreshold((short) 9136);
                                                        HslColor.colorCache.put(underlay, index);
                                                    }
                                                    // An underlay whose enabled field is false stops the
                                                    // tile from being flagged flat.
                                                    if (!underlay.enabled) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                        flat = false;
                                                    }
                                                }
                                                if (flat) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    if (heightSE == heightSW) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                        if (heightNE == heightSW) {
                                                            if (guard == 1987185727) return;
                                                            if (heightSW == heightNW) CombatHealthInfo.tileFlags[plane][x][y] |= 0x924;
                                                        }
                                                    }
                                                }
                                            }
                                            // overlayRgb stays 0 unless a shifted colour was made.
                                            // Its palette index comes from scaleClamped with 96.
                                            int overlayRgb = 0;
                                            if (shiftedHsl != -1) {
                                                if (guard == 1987185727) return;
                                                overlayRgb = ColorPalette.hslToRgb[ProjectionHelper.scaleClamped(shiftedHsl, 96, -1064559233)];
                                            }
                                            // Without an underlay the tile is drawn as shape 0,
                                            // rotation 0 and texture -1. The blended colour is
                                            // shaded at each corner, and the second colour set is
                                            // zero.
                                            if (0 == underlayId) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                scene.addTile(plane, x, y, 0, 0, -1, heightSW, heightSE, heightNE, heightNW, ProjectionHelper.scaleClamped(blendedHsl, shadeSW, -1064559233), ProjectionHelper.scaleClamped(blendedHsl, shadeSE, -1064559233), ProjectionHelper.scaleClamped(blendedHsl, shadeNE, -1064559233), ProjectionHelper.scaleClamped(blendedHsl, shadeNW, -1064559233), 0, 0, 0, 0, overlayRgb, 0);
                                            } else {
                                                // Shape is the shapeIds entry plus one, so an entry
                                                // of 0 becomes 1; shape 0 is kept for the case
                                                // above. Rotation comes from
                                                // CameraController.sceneData.
                                                int shape = 1 + SceneData.shapeIds[plane][x][y];
                                                byte shapeRotation = CameraController.sceneData[plane][x][y];
                                                int index = underlayId - 1;
                                                HslColor underlay = (HslColor) HslColor.colorCache.get(index);
                                                if (null != underlay) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                } else {
                                                    byte[] data = HslColor.sharedBuffer.getFile(4, index, 2142773712);
                                                    underlay = new HslColor();
                                                    if (null != data) {
                                                        if (guard == 1987185727) return;
                                                        underlay.readRecords(new PacketBuffer(data), index, 902246409);
                                                    }
                                                    underlay.applyWithThreshold((short) 2043);
                                                    HslColor.colorCache.put(underlay, index);
                                                }
                                                // Three cases pick the second colour. A texture id
                                                // of 0 or more takes minimapHsl from
                                                // ColorPalette.textureColors and sets underlayHsl to
                                                // -1. A type equal to 16711935 after scaling sets
                                                // both to -2 with no texture. Otherwise both come
                                                // from the definition's indices, and only minimapHsl
                                                // is wind-shifted.
                                                int textureId = underlay.seed * 1396694897;
                                                int underlayHsl;
                                                int minimapHsl;
                                                if (textureId >= 0) {
                                                    minimapHsl = ColorPalette.textureColors.getHsl(textureId, 1038437362);
                                                    underlayHsl = -1;
                                                } else if (16711935 == underlay.type * -1755156673) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    underlayHsl = -2;
                                                    textureId = -1;
                                                    minimapHsl = -2;
                                                } else {
                                                    underlayHsl = Codec.packPosition(752648345 * underlay.hueIndex,
                                                            underlay.satIndex * -1759175445,
                                                            underlay.lightIndex * 1976855017, -468634635);
                                                    // The hue wraps with & 0xff and the lightness is
                                                    // clamped to 0..255, just as for the blended colour.
                                                    int shiftedHue = underlay.hueIndex * 752648345 + 1455417145
                                                            * SceneData.windX & 0xff;
                                                    int shiftedLightness = underlay.lightIndex * 1976855017
                                                            + SceneData.windY * 342314257;
                                                    if (shiftedLightness < 0) shiftedLightness = 0;
                                                    else if (shiftedLightness > 255) {
                                                        if (guard == 1987185727) return;
                                                        shiftedLightness = 255;
                                                    }
                                                    minimapHsl = Codec.packPosition(shiftedHue, underlay.satIndex * -1759175445, shiftedLightness, -1766777038);
                                                }
                                                int underlayRgb = 0;
                                                // A minimapHsl of -2 leaves underlayRgb at 0.
                                                if (minimapHsl != -2) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    underlayRgb = ColorPalette.hslToRgb[ReflectionLoader.scaleClamp(minimapHsl, 96, 1577025565)];
                                                }
                                                // When the definition's scaled flags are not -1, a
                                                // second wind-shifted colour built from its own hue,
                                                // saturation and lightness replaces underlayRgb.
                                                if (-1 != 241976547 * underlay.flags) {
                                                    if (guard == 1987185727) return;
                                                    int secondaryHue = underlay.hue * -223897525 + 1455417145 * SceneData.windX & 0xff;
                                                    int secondaryLightness = underlay.lightness * 841175665 + 342314257 * SceneData.windY;
                                                    if (secondaryLightness < 0) {
                                                        if (guard == 1987185727) throw new IllegalStateException();
                                                        secondaryLightness = 0;
                                                    } else if (secondaryLightness > 255) secondaryLightness = 255;
                                                    int secondaryHsl = Codec.packPosition(secondaryHue, 1642260111 * underlay.saturation, secondaryLightness, 201456691);
                                                    underlayRgb = ColorPalette.hslToRgb[ReflectionLoader.scaleClamp(secondaryHsl, 96, -1405647307)];
                                                }
                                                // The blended colour fills the first four corner
                                                // slots. underlayHsl, shaded per corner by
                                                // ReflectionLoader.scaleClamp, fills the next four,
                                                // followed by the two RGB values.
                                                scene.addTile(plane, x, y, shape, shapeRotation, textureId, heightSW, heightSE, heightNE, heightNW, ProjectionHelper.scaleClamped(blendedHsl, shadeSW, -1064559233), ProjectionHelper.scaleClamped(blendedHsl, shadeSE, -1064559233), ProjectionHelper.scaleClamped(blendedHsl, shadeNE, -1064559233), ProjectionHelper.scaleClamped(blendedHsl, shadeNW, -1064559233), ReflectionLoader.scaleClamp(underlayHsl, shadeSW, 886921506), ReflectionLoader.scaleClamp(underlayHsl, shadeSE, -750601509), ReflectionLoader.scaleClamp(underlayHsl, shadeNE, 901422545), ReflectionLoader.scaleClamp(underlayHsl, shadeNW, 465015636), overlayRgb, underlayRgb);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Render plane: bit 8 pins the tile to plane 0. Otherwise, tiles above
                        // plane 0 drop one plane where plane 1 has bit 0x2, and all others keep
                        // their own plane.
                        for (int y = 1; y < 103; y++) {
                            for (int x = 1; x < 103; x++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                int renderPlane;
                                if ((Constants.tileSettings[plane][x][y] & 8) != 0) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    renderPlane = 0;
                                } else if (plane > 0) {
                                    if (guard == 1987185727) return;
                                    if ((Constants.tileSettings[1][x][y] & 2) != 0) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        renderPlane = plane - 1;
                                    } else {
                                        renderPlane = plane;
                                    }
                                } else {
                                    renderPlane = plane;
                                }
                                scene.setRenderPlane(plane, x, y, renderPlane);
                            }
                        }
                        // These per-plane arrays are read only inside this plane's loop, so they
                        // are dropped here; the next build allocates them again.
                        SceneData.overlayIds[plane] = null;
                        SceneData.underlayIds[plane] = null;
                        SceneData.shapeIds[plane] = null;
                        CameraController.sceneData[plane] = null;
                        LandscapeTile.tileFlags[plane] = null;
                    }
                    // Lighting uses the same light vector as the shade pass above.
                    scene.applyLighting(-50, -10, -50);
                    for (int x = 0; x < 104; x++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        for (int y = 0; y < 104; y++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            // Tiles where plane 1 has bit 0x2 are passed to markBridge after all
                            // planes are drawn.
                            if (2 == (Constants.tileSettings[1][x][y] & 2)) {
                                if (guard == 1987185727) return;
                                scene.markBridge(x, y);
                            }
                        }
                    }
                    // Merge flagged tiles into as large occluder boxes as possible, per level
                    int wallMaskX = 1;
                    // Each level's three masks sit three bits above the previous level's. Level 0
                    // uses 1, 2 and 4, level 1 uses 8, 16 and 32, and level 3 reaches 512, 1024
                    // and 2048. The shift happens inside the loop, so the masks depend on visiting
                    // levels in rising order.
                    int wallMaskY = 2;
                    int floorMask = 4;
                    for (int level = 0; level < 4; level++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        if (level > 0) {
                            wallMaskX <<= 3;
                            wallMaskY <<= 3;
                            floorMask <<= 3;
                        }
                        // Level n examines planes 0 through n.
                        for (int plane = 0; plane <= level; plane++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            for (int y = 0; y <= 104; y++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                for (int x = 0; x <= 104; x++) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    // This is a wall run along y at fixed x. It grows south and
                                    // north on this plane, then down and up across planes while
                                    // the whole run is set on the next plane. Runs totalling at
                                    // least 8 tiles become an occluder, for example 8 tiles on one
                                    // plane or 4 tiles on two planes. Their bits are then cleared,
                                    // so no tile joins two occluders.
                                    if ((CombatHealthInfo.tileFlags[plane][x][y] & wallMaskX) != 0) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        int minY = y;
                                        int maxY = y;
                                        int minPlane = plane;
                                        int maxPlane = plane;
                                        for (; minY > 0; minY--) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            if (0 == (CombatHealthInfo.tileFlags[plane][x][minY - 1] & wallMaskX)) {
                                                break;
                                            }
                                            if (guard == 1987185727) return;
                                        }
                                        // maxY stops at 104 and minY at 0, so every read stays
                                        // inside the 105-wide flags array.
                                        for (; maxY < 104; maxY++) {
                                            if (guard == 1987185727) return;
                                            if ((CombatHealthInfo.tileFlags[plane][x][maxY + 1] & wallMaskX) == 0) {
                                                break;
                                            }
                                            if (guard == 1987185727) return;
                                        }
                                        // The plane below is scanned across minY..maxY. If every
                                        // tile there is set, minPlane drops and the scan repeats;
                                        // the first gap ends the search.
                                        lower: while (minPlane > 0) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int scan = minY;
                                            while (true) {
                                                if (scan > maxY) {
                                                    minPlane--;
                                                    continue lower;
                                                }
                                                if (0 == (CombatHealthInfo.tileFlags[minPlane - 1][x][scan] & wallMaskX)) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    break;
                                                }
                                                scan++;
                                            }
                                            break;
                                        }
                                        // maxPlane can grow only up to the current level, so an
                                        // occluder never reaches a plane above it.
                                        upper: while (maxPlane < level) {
                                            if (guard == 1987185727) return;
                                            int scan = minY;
                                            while (true) {
                                                if (scan > maxY) {
                                                    maxPlane++;
                                                    continue upper;
                                                }
                                                if ((CombatHealthInfo.tileFlags[1 + maxPlane][x][scan] & wallMaskX) == 0) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    break;
                                                }
                                                scan++;
                                            }
                                            break;
                                        }
                                        // The occluder's y extent covers the whole run, at 128
                                        // world units per tile, so minY 10 to maxY 17 spans 1280
                                        // to 2304. Its vertical extent runs from the top plane's
                                        // height minus 240 down to the bottom plane's height.
                                        if ((1 + maxPlane - minPlane) * (1 + (maxY - minY)) >= 8) {
                                            if (guard == 1987185727) return;
                                            Drawing.addOccluder(level, 1, 128 * x, 128 * x, 128 * minY, 128 * maxY + 128,
                                                    Constants.tileHeights[maxPlane][x][minY] - 240,
                                                    Constants.tileHeights[minPlane][x][minY]);
                                            for (int p = minPlane; p <= maxPlane; p++) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                for (int t = minY; t <= maxY; t++) {
                                                    if (guard == 1987185727) return;
                                                    // Only this level's mask bit is cleared; other bits
                                                    // on those tiles stay.
                                                    CombatHealthInfo.tileFlags[p][x][t] &= ~wallMaskX;
                                                }
                                            }
                                        }
                                    }
                                    // The same search, run along x for the second mask and added
                                    // as occluder type 2.
                                    if ((CombatHealthInfo.tileFlags[plane][x][y] & wallMaskY) != 0) {
                                        int minX = x;
                                        int maxX = x;
                                        int minPlane = plane;
                                        int maxPlane = plane;
                                        for (; minX > 0; minX--) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            if (0 == (CombatHealthInfo.tileFlags[plane][minX - 1][y] & wallMaskY)) {
                                                break;
                                            }
                                            if (guard == 1987185727) throw new IllegalStateException();
                                        }
                                        // As on the y axis, maxX stops at 104, so index maxX + 1
                                        // stays inside the array.
                                        for (; maxX < 104 && 0 != (CombatHealthInfo.tileFlags[plane][1 + maxX][y] & wallMaskY); maxX++) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                        }
                                        lower: while (minPlane > 0) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int scan = minX;
                                            while (true) {
                                                if (scan > maxX) {
                                                    minPlane--;
                                                    continue lower;
                                                }
                                                if (guard == 1987185727) return;
                                                if (0 == (CombatHealthInfo.tileFlags[minPlane - 1][scan][y] & wallMaskY)) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    break;
                                                }
                                                scan++;
                                            }
                                            break;
                                        }
                                        upper: while (maxPlane < level) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int scan = minX;
                                            while (true) {
                                                if (scan > maxX) {
                                                    maxPlane++;
                                                    continue upper;
                                                }
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                if ((CombatHealthInfo.tileFlags[maxPlane + 1][scan][y] & wallMaskY) == 0) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    break;
                                                }
                                                scan++;
                                            }
                                            break;
                                        }
                                        if ((maxPlane + 1 - minPlane) * (1 + (maxX - minX)) >= 8) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            // Here x spans the run and y is fixed, mirroring the
                                            // type 1 occluder.
                                            Drawing.addOccluder(level, 2, 128 * minX, 128 * maxX + 128, y * 128, 128 * y,
                                                    Constants.tileHeights[maxPlane][minX][y] - 240,
                                                    Constants.tileHeights[minPlane][minX][y]);
                                            for (int p = minPlane; p <= maxPlane; p++) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                for (int t = minX; t <= maxX; t++) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    CombatHealthInfo.tileFlags[p][t][y] &= ~wallMaskY;
                                                }
                                            }
                                        }
                                    }
                                    // Floor runs first grow along y. The rectangle then widens
                                    // west and east while every tile of a full column has the
                                    // mask.
                                    if (0 != (CombatHealthInfo.tileFlags[plane][x][y] & floorMask)) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        int minX = x;
                                        int maxX = x;
                                        int minY = y;
                                        int maxY = y;
                                        for (; minY > 0; minY--) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            if ((CombatHealthInfo.tileFlags[plane][x][minY - 1] & floorMask) == 0) {
                                                break;
                                            }
                                            if (guard == 1987185727) return;
                                        }
                                        for (; maxY < 104; maxY++) {
                                            if (guard == 1987185727) return;
                                            if ((CombatHealthInfo.tileFlags[plane][x][maxY + 1] & floorMask) == 0) {
                                                break;
                                            }
                                            if (guard == 1987185727) return;
                                        }
                                        west: while (minX > 0) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int scan = minY;
                                            while (true) {
                                                if (scan > maxY) {
                                                    minX--;
                                                    continue west;
                                                }
                                                if (0 == (CombatHealthInfo.tileFlags[plane][minX - 1][scan] & floorMask)) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    break;
                                                }
                                                scan++;
                                            }
                                            break;
                                        }
                                        east: while (maxX < 104) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int scan = minY;
                                            while (true) {
                                                if (scan > maxY) {
                                                    maxX++;
                                                    continue east;
                                                }
                                                if (0 == (CombatHealthInfo.tileFlags[plane][maxX + 1][scan] & floorMask)) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    break;
                                                }
                                                scan++;
                                            }
                                            break;
                                        }
                                        // Four tiles or more make a flat occluder, placed at the
                                        // height of the rectangle's first corner. For example, a 2
                                        // by 2 patch qualifies and a 1 by 3 strip does not.
                                        if ((maxY - minY + 1) * (1 + (maxX - minX)) >= 4) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            int height = Constants.tileHeights[plane][minX][minY];
                                            Drawing.addOccluder(level, 4, minX * 128, 128 * maxX + 128, minY * 128, 128 + maxY * 128, height, height);
                                            for (int tx = minX; tx <= maxX; tx++) {
                                                if (guard == 1987185727) throw new IllegalStateException();
                                                for (int ty = minY; ty <= maxY; ty++) {
                                                    if (guard == 1987185727) throw new IllegalStateException();
                                                    // The covered tiles lose this level's floor bit, so
                                                    // they are not counted again.
                                                    CombatHealthInfo.tileFlags[plane][tx][ty] &= ~floorMask;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ChatHelper.tickIdle(true, -1926493501);
                    int lowest = -896466609 * SceneData.lowestPlane;
                    if (lowest > ClientState.plane * -1785150485) lowest = -1785150485 * ClientState.plane;
                    if (lowest < -1785150485 * ClientState.plane - 1) lowest = ClientState.plane * -1785150485 - 1;
                    // In low detail the drawing offset is the lowest plane reached during drawing;
                    // otherwise it is 0.
                    if (client.lowDetail) SortKeyComparator.cachedEm.setOffset(-896466609 * SceneData.lowestPlane);
                    else SortKeyComparator.cachedEm.setOffset(0);
                    // Every scene tile goes through handleGroundItemPile once terrain and objects
                    // are in place.
                    for (int x = 0; x < 104; x++) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        for (int y = 0; y < 104; y++) {
                            if (guard == 1987185727) throw new IllegalStateException();
                            SceneUtils.handleGroundItemPile(x, y, 1829350132);
                        }
                    }
                    TimingRecord.refreshStates(636114037);
                    // Pending object changes are replayed onto the new scene. Those whose scaled
                    // frameDelay, the id placeSpawn would add, is -1 get loopCount 0 and go
                    // through placeSpawn, which then only removes the map's object. All others are
                    // refreshed.
                    for (ScriptWidgetOps sceneObject = (ScriptWidgetOps) client.pendingObjects.takeFirstNode(); null != sceneObject;
                         sceneObject = (ScriptWidgetOps) client.pendingObjects.stepForward()) {
                        if (guard == 1987185727) return;
                        if (-1 == sceneObject.frameDelay * 790870073) {
                            sceneObject.loopCount = 0;
                            placeSpawn(sceneObject, 486554393);
                        } else sceneObject.refresh();
                    }
                    // Clears the ObjectDef model cache once the scene is built.
                    ObjectDef.models.clear();
                    // The scene-ready record, with one int written big-endian, is queued only
                    // while the connection has an output. The map-loaded record below is queued
                    // either way.
                    if (client.connection.getOutput(2137567404) != null) {
                        if (guard == 1987185727) throw new IllegalStateException();
                        BufferNode sceneReady = OrderComparator.createRecord(ParamType.sceneReady, client.connection.target, 423489453);
                        sceneReady.buffer.writeIntBE(1057001181, -833034728);
                        client.connection.enqueue(sceneReady, -1839335098);
                    }
                    if (!client.instanced) {
                        if (guard == 1987185727) return;
                        // The kept range is the regions covered by the scaled centre chunk plus or
                        // minus 6 chunks, at 8 chunks per region, on each axis. Example: a centre
                        // of 400 gives regions 49..50, so the ring 48..51 holds 12 regions outside
                        // that range and 24 requests are made.
                        int minRegionX = (client.centerChunkX * 1520300025 - 6) / 8;
                        int maxRegionX = (client.centerChunkX * 1520300025 + 6) / 8;
                        int minRegionY = (-1318000387 * client.centerChunkY - 6) / 8;
                        int maxRegionY = (client.centerChunkY * -1318000387 + 6) / 8;
                        // Drop the cached files of regions just outside the loaded area
                        for (int regionX = minRegionX - 1; regionX <= maxRegionX + 1; regionX++) {
                            for (int regionY = minRegionY - 1; regionY <= maxRegionY + 1; regionY++) {
                                if (guard == 1987185727) throw new IllegalStateException();
                                if (regionX >= minRegionX) {
                                    if (guard == 1987185727) throw new IllegalStateException();
                                    if (regionX <= maxRegionX) {
                                        if (guard == 1987185727) throw new IllegalStateException();
                                        if (regionY >= minRegionY) {
                                            if (guard == 1987185727) throw new IllegalStateException();
                                            if (regionY <= maxRegionY) {
                                                continue;
                                            }
                                        }
                                    }
                                }
                                // Each ring region gets requests for both its "m" and its "l"
                                // name.
                                Minimap.sharedState.requestFile("m" + regionX + "_" + regionY, -1143877885);
                                Minimap.sharedState.requestFile("l" + regionX + "_" + regionY, -1115907952);
                            }
                        }
                    }
                    // Game state 30 is entered before the map-loaded record is sent and the
                    // minimap is refreshed.
                    Preferences.changeGameState(30, (byte) -102);
                    TimingRecord.refreshStates(-691528143);
                    NpcFlags.reset(1351583068);
                    BufferNode mapLoaded = OrderComparator.createRecord(ParamType.mapLoaded, client.connection.target, -1913634638);
                    client.connection.enqueue(mapLoaded, -1033739512);
                    Minimap.refresh(-2018213614);
                }
            }
        } catch (RuntimeException runtimeexception) {
            // The tag passed along names this method in the wrapped exception.
            throw IntegerCodec.wrapException(runtimeexception, "b.ge(" + ')');
        }
    }

    /**
     * Fills nine values, one per angle step of 32 starting at 143, and passes them to
     * Drawing.drawRadar with the width rescaled to a height of 334. Heights above 334 move the
     * base value from client.zoomWidth toward client.zoomHeight, reaching zoomHeight fully at 434
     * and above. Any guard other than -1074751797 throws IllegalStateException at the first check,
     * and RuntimeExceptions come back wrapped.
     */
    static void computeLevels(int width, int height, int guard) {
        try {
            int[] levels = new int[9];
            for (int index = 0; index < levels.length; index++) {
                if (guard != -1074751797) throw new IllegalStateException();
                // Angles run 143, 175, … 399 for indices 0..8, and the scale grows with the angle:
                // the first is 600 + 3 * 143 = 1029.
                int angle = 32 * index + 128 + 15;
                int scale = 600 + 3 * angle;
                int sine = TrigTables.SIN_TABLE[angle];
                int extra = height - 334;
                // extra is clamped to 0..100 and used as a percentage.
                if (extra < 0) {
                    if (guard != -1074751797) throw new IllegalStateException();
                    extra = 0;
                } else if (extra > 100) {
                    if (guard != -1074751797) return;
                    extra = 100;
                }
                // Example: a height of 384 gives extra 50, the midpoint of zoomWidth and
                // zoomHeight, which is then multiplied by scale and divided by 256.
                int level = (client.zoomWidth + (client.zoomHeight - client.zoomWidth) * extra / 100) * scale / 256;
                // The sine value scales the level down by 65536, so a table value of 32768 halves
                // it.
                levels[index] = level * sine >> 16;
            }
            // The width is rescaled against the 334 height; a 765 by 503 area gives 765 * 334 /
            // 503 = 507.
            Drawing.drawRadar(levels, 500, 800, width * 334 / height, 334);
        } catch (RuntimeException runtimeexception) {
            throw IntegerCodec.wrapException(runtimeexception, "b.eh(" + ')');
        }
    }

    /**
     * Puts a changed object (client.pendingObjects) back into the scene just built: the object the
     * map placed in the spawn's layer on its tile (the one recorded in the spawn before the change)
     * is taken off with its collision, then the spawn's own object is added unless its id is -1.
     */
    static final void placeSpawn(ScriptWidgetOps spawn, int guard) {
        // Plane, tile x and y, and layer are read from the spawn's fields.
        int plane = spawn.frameIndex * 1985828823;
        int x = spawn.spriteWidth * -1818060675;
        int y = spawn.pixelOffset * 1999145911;
        int layer = spawn.spriteCount * -1983032759;
        Drawing scene = SortKeyComparator.cachedEm;
        int collisionPlane = plane;
        // Where plane 1 has bit 0x2 the collision goes one plane down. On plane 0 that plane would
        // be -1, so collision is null and only the Drawing changes.
        if ((Constants.tileSettings[1][x][y] & 2) == 2) {
            collisionPlane--;
        }
        CollisionMap collision = collisionPlane >= 0 ? client.collisionMaps[collisionPlane] : null;
        int oldId = spawn.paletteOffset * 386133029;
        // A negative old id means there is no map object to remove.
        if (oldId >= 0) {
            int oldType = spawn.flags * 1476403807;
            int oldOrientation = spawn.groupId * 1588520035;
            ObjectDef definition = ObjectDefLoader.get(oldId, guard);
            // Collision is touched only for a definition whose scaled interact type is non-zero.
            boolean solid = collision != null && definition.interactType * 697092551 != 0;
            // layer picks the slot. Layer 0 holds walls, removed with their old type, orientation
            // and projectile flag. Layer 1 holds wall decorations and changes only the Drawing.
            // Layer 2 holds objects, removed with the definition's size. Layer 3 holds ground
            // decorations, cleared from collision only for interact type 1.
            if (layer == 0) {
                scene.removeWall(plane, x, y);
                if (solid) {
                    collision.removeWall(x, y, oldType, oldOrientation, definition.blocksProjectile, guard);
                }
            } else if (layer == 1) {
                scene.removeWallDecoration(plane, x, y);
            } else if (layer == 2) {
                scene.removeObject(plane, x, y);
                if (solid) {
                    collision.removeObject(x, y, definition.sizeX * 1877659379, definition.sizeY * 903583129, oldOrientation,
                            definition.blocksProjectile, (byte) 0);
                }
            } else if (layer == 3) {
                scene.removeGroundDecoration(plane, x, y);
                if (solid && definition.interactType * 697092551 == 1) {
                    collision.removeFloorDecoration(x, y, (byte) 0);
                }
            }
        }
        int id = spawn.frameDelay * 790870073;
        // The new object is placed with the spawn's originX and originY through
        // SceneUtils.addLocation, using the same collision map as the removal.
        if (id >= 0) {
            SceneUtils.addLocation(plane, x, y, id, spawn.originX, spawn.originY, scene, collision, 1793606460);
        }
    }

    /**
     * Construction always fails: the thrown Error is not a RuntimeException, so the catch never
     * runs and the Error reaches the caller. Only the static members are usable.
     */
    SceneBuilder() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException runtimeexception) {
            throw IntegerCodec.wrapException(runtimeexception, "b.<init>(" + ')');
        }
    }
}
