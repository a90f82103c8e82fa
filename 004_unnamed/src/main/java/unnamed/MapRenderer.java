/*
 * Paints the objects of one tile into a shared map pixel buffer, and separately dispatches script
 * opcodes to handler classes by numeric range. drawLocation reads three object tags for the tile
 * from SortKeyComparator.cachedEm in a fixed order: wall, then object, then ground decoration. For
 * each tag it either draws the object's map scene image or sets a few pixels of the tile's 4 by 4
 * cell in ScriptVarType.typeTable.pixels. invokeByRange picks one handler for an opcode and
 * returns that handler's result unchanged. The remaining statics put the current thread to sleep,
 * and the constructor always throws, so the class is used only through its static methods.
 */
package unnamed;

public class MapRenderer {

    /**
     * Matches the 4-pixel step per tile that drawLocation uses in its pixel index arithmetic.
     */
    static final int PIXELS_PER_TILE = 4;

    /**
     * Later passes can overwrite pixels set by earlier ones, because the object pass runs after
     * the wall pass on the same cell. Throughout the method, a guard of 1 or less makes the first
     * check reached either throw IllegalStateException or return early, so callers pass a guard
     * above 1.
     */
    static final void drawLocation(int z, int x, int y, int colour, int altColour, byte guard) {
        try {
            // A tag of 0 means the tile has no wall on this plane, and the whole wall pass is
            // skipped.
            long tilePacked = SortKeyComparator.cachedEm.getWallTag(z, x, y);
            if (tilePacked != 0L) {
                if (guard <= 1) throw new IllegalStateException();
                // Bits 6 and 7 of the config give the rotation and the low five bits give the
                // shape. For example, a config of 130 gives 130 >> 6 & 3 = 2 as the rotation and
                // 130 & 31 = 2 as the shape.
                int attrs = SortKeyComparator.cachedEm.getObjectConfig(z, x, y, tilePacked);
                int rotation = attrs >> 6 & 3;  // rotation
                int objectShape = attrs & 31;   // object shape
                int collCol = colour;
                // objects without bit 16 set are drawn in the alternate colour
                boolean useAlt;
                // Inside this branch the tag is already known to be nonzero, so useAlt always
                // starts out true and the colour choice depends only on bit 16 of the tag.
                if (0L != tilePacked) {
                    if (guard <= 1) throw new IllegalStateException();
                    useAlt = true;
                } else {
                    useAlt = false;
                }
                if (useAlt) {
                    if (guard <= 1) throw new IllegalStateException();
                    boolean flagSet;
                    if ((int) (tilePacked >>> 16 & 1L) == 1) {
                        if (guard <= 1) throw new IllegalStateException();
                        flagSet = true;
                    } else {
                        flagSet = false;
                    }
                    if (!flagSet) {
                        if (guard <= 1) throw new IllegalStateException();
                        useAlt = true;
                    } else {
                        useAlt = false;
                    }
                }
                if (useAlt) {
                    if (guard <= 1) throw new IllegalStateException();
                    collCol = altColour;
                }
                // The cell origin is row 48 + 4*(103 - y), column 48 + 4*x, in rows 512 pixels
                // wide. That gives 2048 per tile row and 24624 = 48*512 + 48. For example, x = 0
                // and y = 103 give index 24624, the top-left pixel of the drawable area, so larger
                // y values are drawn higher up.
                int[] pixels = ScriptVarType.typeTable.pixels;
                int pixelIndex = 24624 + x * 4 + (103 - y) * 2048;
                // The object's definition is looked up from the id unpacked from the tag, and it
                // decides between the image path and the pixel-painting path.
                ObjectDef def = ObjectDefLoader.get(NameTable.unpackId(tilePacked), 1371141105);  // load objectDef from objectID
                // The index read from def, after the multiplication, is compared with -1. Any
                // other value selects a map scene image from NodeFieldComparator.valueTable, and
                // no wall pixels are painted. A null slot in that table draws nothing.
                if (-1 != 154491837 * def.mapSceneIndex) {
                    if (guard <= 1) return;
                    ChunkHandle handle = NodeFieldComparator.valueTable[154491837 * def.mapSceneIndex];
                    if (null != handle) {
                        if (guard <= 1) throw new IllegalStateException();
                        // Centres the image over the object's footprint. Each offset is half the
                        // difference between the footprint extent computed from sizeX or sizeY and
                        // the image's width or height, and it is negative when the image is
                        // larger.
                        int offsetX = (-1079297076 * def.sizeX - handle.width) / 2;
                        int offsetY = (-680634780 * def.sizeY - handle.height) / 2;

                        // The y position starts from the footprint's top row, 104 - y minus the
                        // footprint height in tiles, times 4, plus the 48-pixel margin. A taller
                        // object therefore has its image shifted upward.
                        handle.draw(48 + x * 4 + offsetX, 48 + 4 * (104 - y - 903583129 * def.sizeY) + offsetY);
                    }
                } else {
                    // Only shapes 0 and 2 enter this block; any other shape breaks out at once.
                    // Rotation picks one edge of the 4 by 4 cell: 0 is the left column, 1 the top
                    // row, 2 the right column and 3 the bottom row. Steps of 512 move down one
                    // pixel row.
                    wall: {
                        if (objectShape != 0) {
                            if (guard <= 1) throw new IllegalStateException();
                            if (objectShape != 2) break wall;
                            if (guard <= 1) throw new IllegalStateException();
                        }
                        if (rotation == 0) {
                            pixels[pixelIndex] = collCol;
                            pixels[pixelIndex + 512] = collCol;
                            pixels[1024 + pixelIndex] = collCol;
                            pixels[1536 + pixelIndex] = collCol;
                        } else if (rotation == 1) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[pixelIndex] = collCol;
                            pixels[1 + pixelIndex] = collCol;
                            pixels[2 + pixelIndex] = collCol;
                            pixels[pixelIndex + 3] = collCol;
                        } else if (2 == rotation) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[3 + pixelIndex] = collCol;
                            pixels[3 + pixelIndex + 512] = collCol;
                            pixels[1024 + (3 + pixelIndex)] = collCol;
                            pixels[1536 + (pixelIndex + 3)] = collCol;
                        } else if (3 == rotation) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[1536 + pixelIndex] = collCol;
                            pixels[pixelIndex + 1536 + 1] = collCol;
                            pixels[2 + (1536 + pixelIndex)] = collCol;
                            pixels[pixelIndex + 1536 + 3] = collCol;
                        }
                    }
                    //Corner objects
                    if (3 == objectShape) {
                        if (guard <= 1) throw new IllegalStateException();
                        // A shape 3 object sets a single corner pixel: rotation 0 is top-left, 1
                        // top-right, 2 bottom-right and 3 bottom-left.
                        if (rotation == 0) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[pixelIndex] = collCol;
                        } else if (1 == rotation) {
                            pixels[pixelIndex + 3] = collCol;
                        } else if (2 == rotation) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[1536 + (pixelIndex + 3)] = collCol;
                        } else if (3 == rotation) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[1536 + pixelIndex] = collCol;
                        }
                    }

                    // Shape 2 has already had one edge painted by the block above, and here it
                    // gets the edge one quarter turn back. For example, rotation 0 paints the left
                    // column above and the top row here, forming an L. Rotation 1 adds the top row
                    // to the right column.
                    if (2 == objectShape) {
                        if (guard <= 1) throw new IllegalStateException();
                        if (rotation == 3) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[pixelIndex] = collCol;
                            pixels[pixelIndex + 512] = collCol;
                            pixels[1024 + pixelIndex] = collCol;
                            pixels[pixelIndex + 1536] = collCol;
                        } else if (0 == rotation) {
                            if (guard <= 1) throw new IllegalStateException();
                            pixels[pixelIndex] = collCol;
                            pixels[pixelIndex + 1] = collCol;
                            pixels[pixelIndex + 2] = collCol;
                            pixels[pixelIndex + 3] = collCol;
                        } else if (rotation == 1) {
                            if (guard <= 1) return;
                            pixels[3 + pixelIndex] = collCol;
                            pixels[pixelIndex + 3 + 512] = collCol;
                            pixels[pixelIndex + 3 + 1024] = collCol;
                            pixels[3 + pixelIndex + 1536] = collCol;
                        } else if (2 == rotation) {
                            if (guard <= 1) return;
                            pixels[pixelIndex + 1536] = collCol;
                            pixels[pixelIndex + 1536 + 1] = collCol;
                            pixels[2 + (pixelIndex + 1536)] = collCol;
                            pixels[pixelIndex + 1536 + 3] = collCol;
                        }
                    }
                }
            }
            // The second pass reuses tilePacked for the tile's object tag, so the wall pass's
            // local values no longer apply. A zero tag skips the pass.
            tilePacked = SortKeyComparator.cachedEm.getObjectTag(z, x, y);
            // This label lets rotations 1 and 3 of a diagonal wall leave after drawing their
            // single diagonal, without falling through to the other diagonal.
            decoration: {
                if (tilePacked != 0L) {
                    if (guard <= 1) return;
                    int attrs = SortKeyComparator.cachedEm.getObjectConfig(z, x, y, tilePacked);
                    int rotation = attrs >> 6 & 3;
                    int objectShape = attrs & 31;
                    ObjectDef def = ObjectDefLoader.get(NameTable.unpackId(tilePacked), 1691366620);
                    // A map scene image takes priority. Only when the object has none is shape 9
                    // drawn as pixels, and objects of any other shape without an image draw
                    // nothing in this pass.
                    if (-1 != def.mapSceneIndex * 154491837) {
                        if (guard <= 1) throw new IllegalStateException();
                        ChunkHandle handle = NodeFieldComparator.valueTable[def.mapSceneIndex * 154491837];
                        if (handle != null) {
                            if (guard <= 1) throw new IllegalStateException();
                            handle.draw((-1079297076 * def.sizeX - handle.width) / 2 + (x * 4 + 48), (def.sizeY * -680634780 - handle.height) / 2 + (48 + 4 * (104 - y - def.sizeY * 903583129)));
                        }
                    } else if (objectShape == 9) {
                        // diagonal wall
                        int collCol = 15658734;
                        // The caller's colour arguments are not used here. The default and
                        // alternate colours are fixed, and bit 16 of the tag chooses between them
                        // the same way as in the wall pass.
                        boolean useAlt;
                        if (tilePacked != 0L) {
                            if (guard <= 1) throw new IllegalStateException();
                            useAlt = true;
                        } else {
                            useAlt = false;
                        }
                        if (useAlt) {
                            if (guard <= 1) return;
                            boolean flagSet;
                            if ((int) (tilePacked >>> 16 & 1L) == 1) {
                                if (guard <= 1) throw new IllegalStateException();
                                flagSet = true;
                            } else {
                                flagSet = false;
                            }
                            if (!flagSet) {
                                if (guard <= 1) throw new IllegalStateException();
                                useAlt = true;
                            } else {
                                useAlt = false;
                            }
                        }
                        if (useAlt) {
                            if (guard <= 1) return;
                            collCol = 15597568;
                        }

                        int[] pixels = ScriptVarType.typeTable.pixels;
                        int pixelIndex = 24624 + x * 4 + (103 - y) * 2048;
                        // Rotations 1 and 3 draw the diagonal from top-left to bottom-right,
                        // offsets 0, 513, 1026 and 1539. Rotations 0 and 2 reach the lines below
                        // and draw the opposite diagonal. For example, rotation 2 passes the first
                        // test, fails 2 != rotation, and falls through.
                        if (0 != rotation) {
                            if (guard <= 1) throw new IllegalStateException();
                            if (2 != rotation) {
                                pixels[pixelIndex] = collCol;
                                pixels[1 + (512 + pixelIndex)] = collCol;
                                pixels[2 + (pixelIndex + 1024)] = collCol;
                                pixels[pixelIndex + 1536 + 3] = collCol;
                                break decoration;
                            }
                            if (guard <= 1) return;
                        }
                        // This diagonal runs from bottom-left, offset 1536, up to top-right,
                        // offset 3, moving one row up and one column right at each step.
                        pixels[pixelIndex + 1536] = collCol;
                        pixels[pixelIndex + 1024 + 1] = collCol;
                        pixels[512 + pixelIndex + 2] = collCol;
                        pixels[pixelIndex + 3] = collCol;
                    }
                }
            }
            // The third pass reads the ground decoration tag. It only ever draws a map scene
            // image, never individual pixels, so a decoration without an image leaves the cell
            // unchanged.
            tilePacked = SortKeyComparator.cachedEm.getGroundDecorationTag(z, x, y);
            if (0L != tilePacked) {
                if (guard <= 1) throw new IllegalStateException();
                ObjectDef def = ObjectDefLoader.get(NameTable.unpackId(tilePacked), 1108292208);
                if (-1 != def.mapSceneIndex * 154491837) {
                    if (guard <= 1) throw new IllegalStateException();
                    ChunkHandle handle = NodeFieldComparator.valueTable[154491837 * def.mapSceneIndex];
                    if (null != handle) {
                        if (guard <= 1) throw new IllegalStateException();
                        int offsetX = (def.sizeX * -1079297076 - handle.width) / 2;
                        int offsetY = (-680634780 * def.sizeY - handle.height) / 2;
                        handle.draw(48 + 4 * x + offsetX, 48 + 4 * (104 - y - def.sizeY * 903583129) + offsetY);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure in the three passes, such as a pixel index outside the buffer
            // for an out-of-range x or y, is rethrown wrapped with this method's tag.
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ky.gy(").append(')').toString());
        }
    }

    /**
     * Ranges are checked in ascending order, so each opcode goes to the first range whose upper
     * bound it falls below. For example, 3150 fails every test up to opcode < 3200 and goes to
     * RequestQueue.executeClientOpcode. In most ranges a secondaryOp of 1303429973 throws
     * IllegalStateException before dispatch. The ranges checked directly against opcode without
     * that test are 1100, 1200, 1300, 3200, 3500, 4000 and the final one.
     */
    static int invokeByRange(int opcode, Script state, boolean step, int secondaryOp) {
        try {
            if (opcode < 1000) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptOps.runOpcode(opcode, state, step, 677134031);
            } else if (opcode < 1100) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ObjectComparator.executeOp(opcode, state, step, 987190791);
            } else if (opcode < 1200) {
                return InventoryDefinition.executeScriptOp(opcode, state, step, 1737706956);
            } else if (opcode < 1300) {
                return ChatCrownType.applyLayout(opcode, state, step, 1286217427);
            } else if (opcode < 1400) {
                return Settings.execute(opcode, state, step, 1613064985);
            } else if (opcode < 1500) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return MapLoader.executeScript(opcode, state, step, 1760711343);
            } else if (opcode < 1600) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptRunner.pushDefinitionField(opcode, state, step, 158312448);
            } else if (opcode < 1700) {

                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ReflectedBlock.executeCommand(opcode, state, step, 1841893741);
            } else if (opcode < 1800) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptWidgetOps.runWidgetScriptOp(opcode, state, step, 556274205);
            } else if (opcode < 1900) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return focus.run(opcode, state, step, 669918470);
            } else if (opcode < 2000) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return EntityLookup.execute(opcode, state, step, 1398391910);
            } else if (opcode < 2100) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ObjectComparator.executeOp(opcode, state, step, 987190791);
            } else if (opcode < 2200) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return InventoryDefinition.executeScriptOp(opcode, state, step, 1255699293);
            } else if (opcode < 2300) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ChatCrownType.applyLayout(opcode, state, step, 1286217427);
            } else if (opcode < 2400) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return Settings.execute(opcode, state, step, 1613064985);
            } else if (opcode < 2500) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return MapLoader.executeScript(opcode, state, step, 2030697830);
            } else if (opcode < 2600) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return EntityHandler.execute(opcode, state, step, -2030952139);
            } else if (opcode < 2700) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return SharedCache.runOpcode(opcode, state, step, 1957582234);
            } else if (opcode < 2800) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptSession.run(opcode, state, step, -2096234716);
            } else if (opcode < 2900) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return WorldMapManager.runWorldMapScript(opcode, state, step, (byte) -25);
            } else if (opcode < 3000) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return EntityLookup.execute(opcode, state, step, 1639777869);
            } else if (opcode < 3200) {
                return RequestQueue.executeClientOpcode(opcode, state, step, -1652034071);
            } else if (opcode < 3300) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptRunner.executeStackOp(opcode, state, step, -1086642561);
            } else if (opcode < 3400) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return UrlDownloader.executeOpcode(opcode, state, step, (byte) 23);
            } else if (opcode < 3500) {
                return ClientTick.handle(opcode, state, step, (byte) 75);
            } else if (opcode < 3700) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptHandler.executeOpcode(opcode, state, step, (byte) 0);
            } else if (opcode < 4000) {
                return NpcComposition.execute(opcode, state, step, 1804514310);
            } else if (opcode < 4100) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScriptOpcodes.executeOpcode(opcode, state, step, 1445802198);
            } else if (opcode < 4200) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ClientState.execute(opcode, state, step, (short) 1024);
            } else if (opcode < 4300) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return StringHash.execute(opcode, state, step, 1729691421);
            } else if (opcode < 5100) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return Collision.execute(opcode, state, step, -1309600698);
            } else if (opcode < 5400) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return WidgetTools.executeA(opcode, state, step, 340792557);
            } else if (opcode < 5600) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return WidgetTools.executeB(opcode, state, step, 1553809797);
            } else if (opcode < 5700) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ClientConstants.handleMessageCode(opcode, state, step, (byte) 73);
            } else if (opcode < 6300) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ScrollMode.handleScriptCommand(opcode, state, step, (byte) -99);
            } else if (opcode < 6600) {
                if (secondaryOp == 1303429973) throw new IllegalStateException();
                return ViewHandler.execute(opcode, state, step, -1332294124);
            } else {
                // Opcodes from 6600 to 6699 go to LocEntity. Any opcode of 6700 or more returns 2
                // without calling a handler.
                return opcode < 6700 ? LocEntity.runScriptOp(opcode, state, step, 1354105347) : 2;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ky.q(").append(')').toString());
        }
    }

    /**
     * These four methods behave identically. If the thread is interrupted, Thread.sleep throws and
     * clears the interrupted status. The exception is swallowed, so the call returns early and the
     * caller cannot see that the interruption happened.
     */
    public static final void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    public static final void sleepFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    public static final void pauseFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    public static final void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Always throws Error, which the RuntimeException handler does not catch, so no instance can
     * be created.
     */
    MapRenderer() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("ky.<init>(").append(')').toString());
        }
    }
}
