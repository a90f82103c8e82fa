/*
 * Keeps a world map entry that joins an area between two world points with an element id, a
 * CameraController slot and the width and height of that element's icon sprite. It also holds
 * static client helpers. refreshEntities puts on-grid actors of one priority into the scene.
 * runScriptOp runs the world-map script opcodes against the shared integer and string stacks.
 * loadBytes hands out pooled byte arrays, and addLocToMap resizes a widget and the component trees
 * under it. Every field is stored times one constant and read back times another, and each method
 * wraps any RuntimeException with a tag before rethrowing it.
 */
package unnamed;

/**
 * A map area entry fixed at construction. It reports its element id, its slot and two
 * sprite-derived dimensions through the inherited query methods, and nothing can change those
 * values after the constructor runs.
 */
public class LocEntity extends WidgetArea {

    /**
     * Element id, stored as the constructor argument times one constant. getIndex and getCount
     * read it back by multiplying by another constant.
     */
    final int id;

    /**
     * Built from the icon sprite's width, or 0 when the element has no sprite. getOffsetY,
     * getRowCount, getHeight, getMinimum, getMaxValue and getSpacing all return it through the
     * same read multiplier.
     */
    final int size;

    /**
     * The slot given to the constructor. getSlot, getFirstItem and getLastItem each return this
     * reference unchanged.
     */
    final CameraController slot;

    /**
     * Built from the icon sprite's height, or 0 when there is no sprite. getKind, getLength,
     * getOffsetX, getPadding and getColumnCount all return it through the same read multiplier.
     */
    final int scale;

    /**
     * Passes both corners to the superclass first. It then sets the id before it looks up the
     * sprite, because that lookup goes through getIndex, which reads id.
     */
    LocEntity(WorldPoint nw, WorldPoint se, int id, CameraController slot) {
        super(nw, se);
        try {
            this.id = (-1195820229 * id);

            this.slot = slot;

            // Looks up the map element definition for this entry's own decoded id and asks it for
            // its icon sprite. A null result is handled below.
            SpritePixels entry = client.getMapElement(this.getIndex((byte) 0), -1846793323).getMapIconSprite(false, -1126319616);

            // Both branches assign size and scale, so the final fields are always set. With no
            // sprite, every dimension getter returns 0.
            if (null != entry) {
                this.size = (entry.width * -424775749);

                this.scale = entry.height * 1844045435;
            } else {
                this.size = 0;

                this.scale = 0;
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the lookup is wrapped with a tag string for this constructor
            // and rethrown. Every other method in the class uses the same pattern with its own
            // tag.
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.<init>(").append(')').toString());
        }
    }

    /**
     * Adds every active actor whose definition has the given priority to the scene.
     * Any check value other than -63078339 makes the method throw or return early.
     */
    static final void refreshEntities(boolean priority, int check) {
        try {
            // Walks the first actorCount entries of client.actorIndices. Each entry is a slot in
            // client.actors, and empty slots are skipped.
            for (int value = 0; value < 2041291171 * client.actorCount; ++value) {
                if (check != -63078339) {
                    throw new IllegalStateException();
                }
                Actor defs = client.actors[client.actorIndices[value]];
                if (null == defs) continue;
                if (check != -63078339) {
                    return;
                }
                // Only active actors whose composition priority equals the argument, and whose
                // composition reports itself visible, go on.
                if (!defs.isActive((byte) 1) || defs.composition.priority != priority) continue;
                if (check != -63078339) {
                    throw new IllegalStateException();
                }
                if (!defs.composition.isVisible((byte) 1)) continue;

                // Positions are in fine units with 128 per tile, so the shift by 7 gives the tile.
                // For example, a fine x of 6500 gives tile 50, since 50 × 128 = 6400.
                int tileX = defs.x * 744009553 >> 7;
                int printable = defs.y * 2097901447 >> 7;
                // These four bounds checks keep both tile coordinates in 0 to 103. That is needed
                // before client.tileDrawn is indexed with them below.
                if (tileX < 0) continue;
                if (check != -63078339) {
                    throw new IllegalStateException();
                }
                if (tileX >= 104) {
                    continue;
                }
                if (printable < 0) continue;
                if (check != -63078339) {
                    throw new IllegalStateException();
                }
                if (printable >= 104) continue;
                if (check != -63078339) {
                    throw new IllegalStateException();
                }
                // a single-tile actor centred on its tile is drawn only once per tile and cycle
                if (1 == defs.size * -2038697523) {
                    if (check != -63078339) {
                        throw new IllegalStateException();
                    }
                    // The low 7 bits are the offset within the tile, and 64 is its middle. For
                    // example, fine x 6464 is tile 50 with offset 64, so the actor is centred on
                    // that axis.
                    if (((defs.x * 744009553 & 0x7F) == 64)) {
                        if (check != -63078339) {
                            throw new IllegalStateException();
                        }
                        if ((defs.y * 2097901447 & 0x7F) == 64) {
                            // tileDrawn holds the stamp of the last cycle a centred single-tile
                            // actor was added on that tile. A matching stamp means the tile was
                            // already used this cycle, so this actor is skipped. Otherwise the
                            // tile is stamped now, in the same multiplied form the comparison
                            // uses.
                            if (113367579 * client.tileDrawnCycle == client.tileDrawn[tileX][printable]) continue;
                            client.tileDrawn[tileX][printable] = client.tileDrawnCycle * 113367579;
                        }
                    }
                }

                // Gives 0 for an interactable composition and 1 otherwise. The result becomes the
                // boolean flag that goes into the hash.
                int quantityComponent;
                if (defs.composition.interactable) {
                    quantityComponent = 0;
                } else {
                    if (check != -63078339) {
                        throw new IllegalStateException();
                    }
                    quantityComponent = 1;
                }
                boolean notInteractable = quantityComponent != 0;

                // Packs the fixed values 0, 0 and 1, the non-interactable flag and the actor's
                // index into the long key that is passed with the scene entity.
                long hash = MusicState.packHash(0, 0, 1, notInteractable, client.actorIndices[value], (byte) 1);

                // Stamps the actor with the current client cycle, through its field multiplier,
                // before it is added.
                defs.renderCycle = client.cycle * -1076377435;

                // Adds the actor on the current plane at its fine x and y. The tile height is
                // sampled at the position shifted on both axes by the scaled size minus 64, and
                // that same amount plus 60 is passed next, followed by orientation, hash and
                // renderFlag.
                SortKeyComparator.cachedEm.addEntity(-1785150485 * ClientState.plane,
                        744009553 * defs.x,
                        defs.y * 2097901447,
                        Lookup.getTileHeight(defs.size * -1627622592 - 64 + defs.x * 744009553,
                                2097901447 * defs.y + (defs.size * -1627622592 - 64),
                                ClientState.plane * -1785150485,
                                2045540579),
                        defs.size * -1627622592 - 64 + 60,
                        defs,
                        2131261511 * defs.orientation, hash, defs.renderFlag);
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the loop is wrapped with this method's tag and rethrown.
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.gc(").append(')').toString());
        }
    }

    /**
     * Decodes scale. getLength, getOffsetX, getPadding and getColumnCount return the identical
     * value.
     */
    @Override
    int getKind() {
        return this.scale * -826275661;
    }

    /**
     * The argument n plays no part in the result. The try only tags a failure, which a plain field
     * read does not produce.
     */
    @Override
    int getLength(int n) {
        try {
            return -826275661 * this.scale;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.j(").append(')').toString());
        }
    }

    @Override
    int getOffsetX() {
        return -826275661 * this.scale;
    }

    /**
     * Returns a byte array of the requested size through BufferPool.acquireChecked with false as
     * its flag. Being static synchronized, calls to it are serialised on the LocEntity class
     * object.
     */
    public static synchronized byte[] loadBytes(int n, int n2) {
        try {
            return BufferPool.acquireChecked(n, false, 1801183295);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.q(").append(')').toString());
        }
    }

    /**
     * Decodes size. getRowCount, getHeight, getMinimum, getMaxValue and getSpacing return the same
     * number.
     */
    @Override
    int getOffsetY() {
        return this.size * 841547123;
    }

    @Override
    int getRowCount() {
        return this.size * 841547123;
    }

    /**
     * The argument n is not read. The result equals getOffsetY.
     */
    @Override
    int getHeight(int n) {
        try {
            return this.size * 841547123;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.q(").append(')').toString());
        }
    }

    @Override
    int getMinimum() {
        return this.size * 841547123;
    }

    @Override
    int getMaxValue() {
        return this.size * 841547123;
    }

    /**
     * The byte argument is not read. The result is the reference passed to the constructor.
     */
    @Override
    CameraController getSlot(byte b) {
        try {
            return this.slot;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.o(").append(')').toString());
        }
    }

    @Override
    int getPadding() {
        return this.scale * -826275661;
    }

    @Override
    int getSpacing() {
        return this.size * 841547123;
    }

    /**
     * Processes the specified opcode. An await value of 1283750591 or less makes most handlers throw.
     *
     * @return 1 if the opcode was handled, 2 otherwise
     */
    static int runScriptOp(int opcode, Script script, boolean flag, int await) {
        // Integer arguments are popped by lowering UrlDownloader.stackPointer by a step and
        // reading intStack at the decoded pointer. Results are pushed by raising it and writing at
        // the decoded pointer minus 1. Strings go the same way on stringStack with
        // RequestQueue.stringStackPointer. A handler that pushes several values leaves the last
        // one on top.
        try {
            String value;

            // 6600 centres the map on the local player. The fine position is shifted down to a
            // tile and a base offset is added, so fine x 6500 with a base of 3200 gives x 3250.
            // The current plane goes with it.
            if (6600 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int plane = ClientState.plane * -1785150485;
                int offsetX = ClientOrigin.scratchCount * 525602501 + (Constants.localPlayer.x * 744009553 >> 7);
                int y = ClientTick.baseY * 1807406559 + (Constants.localPlayer.y * 2097901447 >> 7);
                WorldMapHolder.getWorldMap((byte) -90).setPosition(plane, offsetX, y, true, -1913635993);

                return 1;
            }

            // 6601 pops a map id and pushes that map's name. It pushes an empty string when
            // getBounds finds nothing, so exactly one string is pushed either way.
            if (opcode == 6601) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                value = "";

                WorldMapData view = WorldMapHolder.getWorldMap((byte) -114).getBounds(spriteId, 173267923);

                if (null != view) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    value = view.getName(657919972);
                }

                ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = value;

                return 1;
            }

            // 6602 pops an id and makes it the current area.
            if (opcode == 6602) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapHolder.getWorldMap((byte) -37).setCurrentArea(spriteId, -1476612822);

                return 1;
            }

            // 6603 pushes the current area's id without popping anything.
            if (6603 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = WorldMapHolder.getWorldMap((byte) -68).getCurrentAreaId(-1432703186);

                return 1;
            }

            // 6604 pops a value and passes it to setZoom.
            if (6604 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapHolder.getWorldMap((byte) -113).setZoom(spriteId, 2046053399);

                return 1;
            }

            // 6605 reserves the push slot before it asks isLoaded, then writes 1 when loaded and 0
            // otherwise.
            if (opcode == 6605) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int[] stack = ScriptStack.intStack;
                int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                int loaded;
                if (WorldMapHolder.getWorldMap((byte) 95).isLoaded(-2083683127)) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    loaded = 1;
                } else {
                    loaded = 0;
                }
                stack[index] = loaded;

                return 1;
            }

            // 6606 pops one packed coordinate, unpacked by the WorldPoint int constructor, and
            // scrolls to its x and y. The plane is not used here.
            if (6606 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldPoint point = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                WorldMapHolder.getWorldMap((byte) -39).scrollTo(point.x * 381144149, point.y * -63925861, 124476569);

                return 1;
            }

            // 6607 unpacks a coordinate the same way and jumps to its x and y instead of
            // scrolling.
            if (opcode == 6607) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldPoint source = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                WorldMapHolder.getWorldMap((byte) -103).jumpTo(source.x * 381144149, source.y * -63925861, 796383009);

                return 1;
            }

            // 6608 is the scrolling form that also passes the popped point's plane.
            if (6608 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldPoint source = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                WorldMapHolder.getWorldMap((byte) -75).scrollToTile(source.plane * -1064559233, source.x * 381144149, source.y * -63925861, (byte) -86);

                return 1;
            }

            // 6609 is the jumping form that also passes the popped point's plane.
            if (opcode == 6609) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldPoint source = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                WorldMapHolder.getWorldMap((byte) 59).jumpToTile(source.plane * -1064559233, source.x * 381144149, source.y * -63925861, 1641941372);

                return 1;
            }

            // 6610 pushes display x and then display y, so y ends up on top.
            if (opcode == 6610) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = WorldMapHolder.getWorldMap((byte) -74).getDisplayX(-2103537124);
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = WorldMapHolder.getWorldMap((byte) 31).getDisplayY(692721192);

                return 1;
            }

            // 6611 pops a map id and pushes the packed origin of that map's data, or 0 when there
            // is none.
            if (opcode == 6611) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapData view = WorldMapHolder.getWorldMap((byte) -49).getBounds(spriteId, 1140463171);

                if (null == view) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = view.copyOrigin(-1903361332).toPacked((byte) 67);
                }

                return 1;
            }

            // 6612 pushes width and height in tiles, each chunk being 64 tiles. For example, min
            // chunk 40 and max chunk 42 span 3 chunks, so 192 is pushed. With no data it pushes 0
            // and 0.
            if (opcode == 6612) {
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapData view = WorldMapHolder.getWorldMap((byte) 62).getBounds(spriteId, 1902954739);

                if (null == view) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                } else {
                    int width = view.getMaxChunkX((byte) 103) - view.getMinChunkX(-179601885) + 1;
                    int height = view.getMaxChunkY(1154975420) - view.getMinChunkY3(-1677636201) + 1;

                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = width * 64;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = height * 64;
                }

                return 1;
            }

            WorldPoint point;
            // 6613 pushes minimum x, minimum y, maximum x and maximum y in tiles. The maximums
            // reach the last tile of the last chunk, so max chunk 42 gives 42 × 64 + 63 = 2751.
            // With no data it pushes four zeros, keeping the count the same.
            if (opcode == 6613) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapData view = WorldMapHolder.getWorldMap((byte) -79).getBounds(spriteId, 1140479065);

                if (view == null) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = view.getMinChunkX(-1297397141) * 64;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = view.getMinChunkY3(-1333158114) * 64;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = view.getMaxChunkX((byte) 124) * 64 + 64 - 1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = view.getMaxChunkY(1331180556) * 64 + 64 - 1;
                }

                return 1;
            }

            // 6614 pops a map id and pushes its flags, or -1 when there is no data.
            if (opcode == 6614) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapData view = WorldMapHolder.getWorldMap((byte) 44).getBounds(spriteId, 1631439391);

                if (null == view) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = view.getFlags((byte) -111);
                }

                return 1;
            }

            // 6615 pops nothing. It pushes the focus x and y, or -1 twice when there is no focus.
            if (6615 == opcode) {
                point = WorldMapHolder.getWorldMap((byte) 38).getFocus(-1863746595);

                if (null == point) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = point.x * 381144149;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = point.y * -63925861;
                }

                return 1;
            }

            // 6616 pushes the current zoom and pops nothing.
            if (opcode == 6616) {
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = WorldMapHolder.getWorldMap((byte) 95).getZoom((byte) 96);

                return 1;
            }

            WorldMapData bounds;
            // 6617 pops a packed point and looks up a layer array in the current area at its
            // plane, x and y. It pushes the array's first two entries, or -1 twice when either the
            // area or the array is missing.
            if (6617 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                point = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                bounds = WorldMapHolder.getWorldMap((byte) 50).getCurrentArea(-434939978);

                if (null == bounds) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    int[] positionData = bounds.getLayerArray(-1064559233 * point.plane,
                            point.x * 381144149,
                            -63925861 * point.y,
                            1838178690);

                    if (null == positionData) {
                        if (await <= 1283750591) {
                            throw new IllegalStateException();
                        }
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    } else {
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = positionData[0];
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = positionData[1];
                    }
                }

                return 1;
            }

            // 6618 pops a packed point and queries the current area at its x and y only. When the
            // area exists it pushes the packed result, or -1 when nothing is found.
            if (opcode == 6618) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldPoint currentPoint = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                WorldMapData viewBounds = WorldMapHolder.getWorldMap((byte) 90).getCurrentArea(1928412767);

                if (viewBounds == null) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    WorldPoint resultPoint = viewBounds.getElementAt3(currentPoint.x * 381144149, -63925861 * currentPoint.y, -1660127351);

                    if (null == resultPoint) {
                        if (await <= 1283750591) {
                            throw new IllegalStateException();
                        }
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    } else {
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = resultPoint.toPacked((byte) -92);
                    }
                }

                return 1;
            }

            WorldPoint secondPoint;
            WorldPoint firstPoint;
            if (opcode == 6619) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                // pops two values at once
                UrlDownloader.stackPointer -= -1569261026;
                // After the double pop, the lower value, at the pointer, is the element id and the
                // upper value, one slot above, is the packed point. placeFromLocalPlayer receives
                // them with false here.
                secondPoint = new WorldPoint(ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1]);

                MapElementDefinition.placeFromLocalPlayer(ScriptStack.intStack[UrlDownloader.stackPointer * 735302127], secondPoint, false, 284772848);

                return 1;
            }

            if (opcode == 6620) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                // 6620 reads the same two arguments as 6619 and differs only in passing true to
                // placeFromLocalPlayer.
                UrlDownloader.stackPointer -= -1569261026;
                secondPoint = new WorldPoint(ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 1]);

                MapElementDefinition.placeFromLocalPlayer(ScriptStack.intStack[735302127 * UrlDownloader.stackPointer], secondPoint, true, 131588631);

                return 1;
            }

            // 6621 pops a map id and a packed point above it. It pushes 1 when that map's data has
            // a layer at the point and 0 when it does not or when the map has no data.
            if (6621 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                UrlDownloader.stackPointer -= -1569261026;
                int spriteId = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];

                firstPoint = new WorldPoint(ScriptStack.intStack[1 + UrlDownloader.stackPointer * 735302127]);

                WorldMapData view = WorldMapHolder.getWorldMap((byte) -11).getBounds(spriteId, 2042053250);

                if (null == view) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                } else {
                    int[] stack = ScriptStack.intStack;
                    int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                    int contained;
                    if (view.hasLayerAt(firstPoint.plane * -1064559233,
                            firstPoint.x * 381144149,
                            -63925861 * firstPoint.y,
                            1880235231)) {
                        if (await <= 1283750591) {
                            throw new IllegalStateException();
                        }
                        contained = 1;
                    } else {
                        contained = 0;
                    }
                    stack[index] = contained;
                }

                return 1;
            }

            // 6622 pushes the view width and then the view height.
            if (6622 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = WorldMapHolder.getWorldMap((byte) -128).getViewWidth(-1645904359);
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = WorldMapHolder.getWorldMap((byte) 43).getViewHeight(1582823724);

                return 1;
            }

            // 6623 pops a packed point and finds the area containing it. It pushes that area's
            // getVersion value, or -1 when none contains it.
            if (6623 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                point = new WorldPoint(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);

                bounds = WorldMapHolder.getWorldMap((byte) 42).findAreaAt(point.plane * -1064559233, 381144149 * point.x, -63925861 * point.y, -342923578);

                if (bounds == null) {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = bounds.getVersion(-659291236);
                }

                return 1;
            }

            // 6624 pops a value and passes it to setFlashCount.
            if (opcode == 6624) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldMapHolder.getWorldMap((byte) -21).setFlashCount(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], 1740193117);

                return 1;
            }

            // 6625 resets the flash count and needs nothing from the stack.
            if (6625 == opcode) {
                WorldMapHolder.getWorldMap((byte) -89).resetFlashCount(-316454776);

                return 1;
            }

            // 6626 pops an element value and passes it to flashElement.
            if (opcode == 6626) {
                WorldMapHolder.getWorldMap((byte) 95).flashElement(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 51);

                return 1;
            }

            // 6627 stops flashing and uses no stack values.
            if (opcode == 6627) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldMapHolder.getWorldMap((byte) 4).stopFlashing(2071944062);

                return 1;
            }

            // 6628 pops a value, where only exactly 1 counts as true and any other number as
            // false, and passes it to setElementsDisabled.
            if (6628 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                boolean flag2;
                if (ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    flag2 = true;
                } else {
                    flag2 = false;
                }

                WorldMapHolder.getWorldMap((byte) 51).setElementsDisabled(flag2, -999392835);

                return 1;
            }

            // 6629 pops an element id and disables it. 6630 below re-enables one the same way, and
            // 6631 clears the disabled set.
            if (opcode == 6629) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapHolder.getWorldMap((byte) 20).disableElement(spriteId, (byte) 106);

                return 1;
            }

            if (opcode == 6630) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                WorldMapHolder.getWorldMap((byte) 0).enableElement(spriteId, -1070811489);

                return 1;
            }

            if (6631 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WorldMapHolder.getWorldMap((byte) 27).clearDisabledElements(8454016);

                return 1;
            }

            // 6632 pops a value and hides every element when it equals 1, or shows them all
            // otherwise.
            if (opcode == 6632) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                boolean flag2;
                if (ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    flag2 = true;
                } else {
                    flag2 = false;
                }

                WorldMapHolder.getWorldMap((byte) 27).setAllHidden(flag2, -74185669);

                return 1;
            }

            // 6633 pops an element id with a hide flag above it. The flag is true only when it
            // equals 1.
            if (opcode == 6633) {
                UrlDownloader.stackPointer -= -1569261026;
                int spriteId = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer];
                boolean flag2 = ScriptStack.intStack[1 + 735302127 * UrlDownloader.stackPointer] == 1;

                WorldMapHolder.getWorldMap((byte) 14).setElementHidden(spriteId, flag2, 1502020559);

                return 1;
            }

            // 6634 pops a category id and a flag in the same layout and sets that category's
            // hidden state.
            if (6634 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                UrlDownloader.stackPointer -= -1569261026;
                int spriteId = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
                boolean flag2;
                if (ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 1] == 1) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    flag2 = true;
                } else {
                    flag2 = false;
                }

                WorldMapHolder.getWorldMap((byte) 5).setCategoryHidden(spriteId, flag2, -324596356);

                return 1;
            }

            // 6635 pushes 1 when everything is hidden, otherwise 0.
            if (opcode == 6635) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int[] stack = ScriptStack.intStack;
                int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                int hidden;
                if (WorldMapHolder.getWorldMap((byte) -10).isAllHidden((byte) -45)) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    hidden = 1;
                } else {
                    hidden = 0;
                }
                stack[index] = hidden;

                return 1;
            }

            // 6636 pops an element id and pushes into the same slot, so the stack depth is
            // unchanged. It pushes 1 when that element is hidden.
            if (6636 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (WorldMapHolder.getWorldMap((byte) 90).isElementHidden(spriteId, (short) -10758)) ? 1 : 0;

                return 1;
            }

            // 6637 works like 6636 but asks about a category.
            if (6637 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                int spriteId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];

                int[] stack = ScriptStack.intStack;
                int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                int hidden;
                if (WorldMapHolder.getWorldMap((byte) -43).isCategoryHidden(spriteId, (short) 24518)) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    hidden = 1;
                } else {
                    hidden = 0;
                }
                stack[index] = hidden;

                return 1;
            }

            // 6638 pops an element id and a packed start point above it. It pushes the packed
            // position findElement returns, or -1.
            if (6638 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                UrlDownloader.stackPointer -= -1569261026;
                int spriteId = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer];

                point = new WorldPoint(ScriptStack.intStack[1 + UrlDownloader.stackPointer * 735302127]);

                WorldPoint resultPoint = WorldMapHolder.getWorldMap((byte) 73).findElement(spriteId, point, -1210676807);

                if (null == resultPoint) {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = resultPoint.toPacked((byte) -6);
                }

                return 1;
            }

            // 6639 pushes the first icon's index and its packed secondary position, or -1 twice
            // when there is none.
            if (opcode == 6639) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                WidgetArea area = WorldMapHolder.getWorldMap((byte) 84).firstIcon(-1116444098);

                if (null == area) {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = area.getIndex((byte) 0);
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = area.secondaryDef.toPacked((byte) -49);
                }

                return 1;
            }

            // 6640 gives the same two-value output for nextIcon.
            if (opcode == 6640) {
                WidgetArea area = WorldMapHolder.getWorldMap((byte) 87).nextIcon((byte) -42);
                if (area == null) {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = area.getIndex((byte) 0);
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = area.secondaryDef.toPacked((byte) -30);
                }

                return 1;
            }

            // 6693 pops a map element id and pushes its name, pushing an empty string when the
            // name is null.
            if (opcode == 6693) {
                MapElementDefinition element = client.getMapElement(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], -353879619);
                if (element.name == null) {

                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                } else {
                    ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = element.name;
                }

                return 1;
            }

            // 6694 pops an element id and pushes that element's category, decoded through its
            // multiplier.
            if (6694 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                MapElementDefinition element = client.getMapElement(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], 1215587617);

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = element.category * -1395285175;

                return 1;
            }

            // 6695 pushes the element's scale, or -1 when no definition is returned.
            if (6695 == opcode) {
                MapElementDefinition element = client.getMapElement(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], -1505521252);

                if (null == element) {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = element.scale * -524595041;
                }

                return 1;
            }

            // 6696 pushes the element's sprite id, or -1 when no definition is returned.
            if (6696 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                MapElementDefinition element = client.getMapElement(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], -1383781107);
                if (element == null) {
                    if (await <= 1283750591) {
                        throw new IllegalStateException();
                    }
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = element.spriteId * 211021913;
                }

                return 1;
            }

            // 6697 to 6699 pop nothing. They push, in turn, the default source's area id, its
            // packed start point and its packed end point.
            if (6697 == opcode) {
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = RegionBounds.defaultSource.areaId * 1403861851;

                return 1;
            }

            if (6698 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = RegionBounds.defaultSource.start.toPacked((byte) 47);

                return 1;
            }

            if (6699 == opcode) {
                if (await <= 1283750591) {
                    throw new IllegalStateException();
                }
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = RegionBounds.defaultSource.end.toPacked((byte) 61);

                return 1;
            }

            // None of the listed opcodes matched. Nothing was popped or pushed, and 2 tells the
            // caller the opcode is not handled here.
            return 2;
        } catch (RuntimeException e) {
            // Failures in any handler, including an out-of-range stack index, are wrapped with
            // this method's tag and rethrown.
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.af(").append(')').toString());
        }
    }

    @Override
    CameraController getLastItem() {
        return this.slot;
    }

    @Override
    CameraController getFirstItem() {
        return this.slot;
    }

    @Override
    public int getIndex(byte b) {
        try {
            return -2054953485 * this.id;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.m(").append(')').toString());
        }
    }

    @Override
    public int getCount() {
        return -2054953485 * this.id;
    }

    @Override
    int getColumnCount() {
        return this.scale * -826275661;
    }

    static final int MAX_DISTANCE = 100;

    static TradingPostResults scene;

    static final int VERSION = 1;

    /**
     * Resizes the given sibling components and the trees under one component, using that
     * component's effective size. A guard value of 6639 or more makes the method throw or return
     * early at several checkpoints.
     */
    static void addLocToMap(Widget[] components, Widget component, boolean flag, short guard) {
        try {
            int w;
            // The effective width is scrollWidth when it is nonzero, otherwise the plain width.
            // For example, scrollWidth 0 and width 200 give 200.
            if (0 != 1772823043 * component.scrollWidth) {
                if (guard >= 6639) {
                    throw new IllegalStateException();
                }
                w = component.scrollWidth * 1772823043;
            } else {
                w = component.width * -75340697;
            }

            int width = w;
            int h;
            // The effective height follows the same rule, using scrollHeight when it is nonzero
            // and otherwise the height.
            if (-519746393 * component.scrollHeight != 0) {
                if (guard >= 6639) {
                    return;
                }
                h = component.scrollHeight * -519746393;
            } else {
                h = -2125257181 * component.height;
            }

            int height = h;
            // Updates the sibling array under this component's id first, then its children array
            // when there is one, always with the same width, height and flag.
            ByQuantityComparator.updateComponents(components, component.id * 1532053467, width, height, flag, (byte) 0);
            if (null != component.children) {
                ByQuantityComparator.updateComponents(component.children, 1532053467 * component.id, width, height, flag, (byte) 0);
            }

            // A widget entry stored under this component's id points to a separate interface. Its
            // root definitions are updated with parent -1, but only when loadInterface reports
            // success.
            WidgetEntry widget = (WidgetEntry) client.widgetEntries.get(1532053467 * component.id);

            if (null != widget) {
                if (guard >= 6639) {
                    return;
                }
                int interfaceId = widget.widgetId * -228767789;

                if (OrderComparator.loadInterface(interfaceId, -1443715341)) {
                    ByQuantityComparator.updateComponents(Widget.definitions[interfaceId], -1, width, height, flag, (byte) 0);
                }
            }

            if (component.contentType * 1929640649 == 1337 && guard >= 6639) {
                throw new IllegalStateException();
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ai.it(").append(')').toString());
        }
    }
}
