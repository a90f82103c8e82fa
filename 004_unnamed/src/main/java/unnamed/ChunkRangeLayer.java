/*
 * Holds one mapping between two rectangular tile areas and converts coordinates across it. The
 * first area covers a range of planes starting at baseX, with x bounds built from chunkY, subY and
 * localSpanY and y bounds built from chunkX, subX and localSpanX. The second area has x bounds
 * from baseChunkX, subStartX and spanX and y bounds from baseChunkY, subStartY and spanY. A
 * readState variant must fill every field from a PacketBuffer before any test or translation gives
 * a meaningful answer. The offset methods carry a first-area point into the second area, and the
 * location methods carry a second-area point back as a WorldPoint; both return null outside.
 * Static helpers load scripts, post menu clicks, apply client settings, compute a log scale and
 * reset activity state.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.runelite.api.MenuAction;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSRunException;
import net.runelite.rs.api.RSScript;

/**
 * Implements ZoneLookup using the fourteen int fields set by the readState variants; the static
 * methods use none of that instance state.
 */
public class ChunkRangeLayer implements ZoneLookup {
    static final int DEFAULT_OFFSET = 69;
    int widthTiles;
    int chunkY;
    int chunkX;
    int subStartX;
    int baseChunkX;
    int subY;
    int baseChunkY;
    int localSpanY;
    int localSpanX;
    int subStartY;
    /**
     * baseX is used as a plane value. The first area covers planes from its product up to, but not
     * including, that plus the widthTiles product, and each WorldPoint built here takes it as its
     * plane.
     */
    int baseX;
    int spanX;
    int spanY;
    static final int DEFAULT_PLANE_SIZE = 91;
    int subX;
    static SharedCache2 sharedCache;

    void onRefresh() {
    }

    /**
     * Grows bounds so they take in this mapping's baseChunkX and baseChunkY. A minimum above the
     * chunk value is lowered to it, and a maximum below it is raised to it. A bound therefore only
     * moves outward, and a bound that already covers the chunk is left alone. Repeated calls over
     * several mappings leave bounds covering each one's chunk.
     */
    @Override
    public void clipEntity(WorldMapData bounds, int check) {
        try {
            if(-1184938719 * bounds.minChunkX > this.baseChunkX * 1218395603) {
                bounds.minChunkX = this.baseChunkX * 222113907;
            }

            if(bounds.maxChunkX * 1321973801 < 1218395603 * this.baseChunkX) {
                // When maxChunkX, minChunkY or maxChunkY has to move, a check at or below this
                // threshold throws IllegalStateException instead. minChunkX is moved without this
                // test.
                if(check <= -778845901) {
                    throw new IllegalStateException();
                }

                bounds.maxChunkX = -1430489701 * this.baseChunkX;
            }

            if(1250553257 * bounds.minChunkY > this.baseChunkY * -1280825293) {
                if(check <= -778845901) {
                    throw new IllegalStateException();
                }

                bounds.minChunkY = -640901 * this.baseChunkY;
            }

            if(bounds.maxChunkY * 464294365 < -1280825293 * this.baseChunkY) {
                if(check <= -778845901) {
                    throw new IllegalStateException();
                }

                bounds.maxChunkY = this.baseChunkY * -1989547697;
            }

        } catch (RuntimeException e) {
            // Any RuntimeException is handed to IntegerCodec.wrapException with a label naming
            // this method, and whatever that returns is thrown. The same wrapping appears in the
            // other methods that have a try block.
            throw IntegerCodec.wrapException(e, "ao.m(" + ')');
        }
    }

    /**
     * Tests a point against the first area. x must lie between (chunkY product << 6) + (subY
     * product << 3) and (chunkY product << 6) + (localSpanY product << 3) + 7. y is tested the
     * same way with the chunkX, subX and localSpanX terms. The +7 makes each upper bound the last
     * tile of the final 8-tile block. For example, a chunk term of 50, sub term of 2 and span term
     * of 3 give x from 3200 + 16 = 3216 to 3200 + 24 + 7 = 3231.
     */
    @Override
    public boolean isWithin(int plane, int x, int y, byte check) {
        try {
            if(plane >= -1853202427 * this.baseX) {
                // Once the plane passes its lower bound, check must be exactly 2 or an
                // IllegalStateException is thrown. Each offset method in this class passes
                // (byte)2.
                if(check != 2) {
                    throw new IllegalStateException();
                }

                // The upper plane bound is exclusive, so a widthTiles product of 1 admits only the
                // one plane equal to the baseX product.
                if(plane < 1923822575 * this.widthTiles + this.baseX * -1853202427) {
                    if(x >= (-34233439 * this.chunkY << 6) + (this.subY * -695848013 << 3)) {
                        if(check != 2) {
                            throw new IllegalStateException();
                        }

                        if(x <= (this.chunkY * -34233439 << 6) + (-1605249157 * this.localSpanY << 3) + 7) {
                            if(check != 2) {
                                throw new IllegalStateException();
                            }

                            if(y >= (this.subX * 233992023 << 3) + (this.chunkX * -847595737 << 6)) {
                                if(check != 2) {
                                    throw new IllegalStateException();
                                }

                                if(y <= (this.chunkX * -847595737 << 6) + (103883527 * this.localSpanX << 3) + 7) {
                                    if(check != 2) {
                                        throw new IllegalStateException();
                                    }

                                    return true;
                                }
                            }
                        }
                    }

                    // The plane was in range, but x or y fell outside its bounds.
                    return false;
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.o(" + ')');
        }
    }

    /**
     * Tests a point against the second area, with no plane test. The bounds have the same shape as
     * in isWithin but use baseChunkX, subStartX and spanX for x and baseChunkY, subStartY and
     * spanY for y. check must be nonzero when the point is inside; an outside point returns false
     * whatever check is.
     */
    @Override
    public boolean containsTile(int x, int y, byte check) {
        try {
            if(x >= (this.subStartX * 1800743497 << 3) + (1218395603 * this.baseChunkX << 6) && x <= 7 + ((this.spanX * 731618977 << 3) + (this.baseChunkX * 1218395603 << 6))) {
                if(check == 0) {
                    throw new IllegalStateException();
                }

                if(y >= (-1992325701 * this.subStartY << 3) + (-1280825293 * this.baseChunkY << 6) && y <= 7 + ((-1280825293 * this.baseChunkY << 6) + (this.spanY * -1689147705 << 3))) {
                    if(check == 0) {
                        throw new IllegalStateException();
                    }

                    return true;
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.q(" + ')');
        }
    }

    /**
     * Translates a first-area point into the second area. x gains terms from baseChunkX and
     * subStartX and loses terms from chunkY and subY; y is handled likewise with baseChunkY,
     * subStartY, chunkX and subX. The plane takes part only in the range test, not in the result.
     * A new two-element array is built on each call, and null comes back for any point isWithin
     * rejects, so callers must test for null before indexing.
     */
    @Override
    public int[] offsetsChecked(int plane, int x, int y, int check) {
        try {
            if(!this.isWithin(plane, x, y, (byte)2)) {
                return null;
            } else {
                int[] coords = new int[2];
                coords[0] = this.baseChunkX * 667907264 - this.chunkY * 2104027200 + x + (this.subStartX * 1521046088 - this.subY * -1271816808);
                coords[1] = this.subStartY * 1241263576 - this.subX * 1871936184 + (this.baseChunkY * -368440128 - this.chunkX * 1588447680 + y);
                return coords;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.j(" + ')');
        }
    }

    /**
     * Works in the opposite direction to offsetsChecked: each term's sign is flipped, so a
     * second-area point is carried back into the first area, with the plane taken from baseX. A
     * point outside containsTile gives null, except that one particular check value throws
     * IllegalStateException there instead.
     */
    @Override
    public WorldPoint locationAt(int x, int y, int check) {
        try {
            // containsTile is passed 6, which is nonzero, so its own check never throws from this
            // call.
            if(!this.containsTile(x, y, (byte)6)) {
                if(check == 58569275) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            } else {
                int worldX = this.chunkY * 2104027200 - this.baseChunkX * 667907264 + x + (-1271816808 * this.subY - this.subStartX * 1521046088);
                int worldY = y + (this.chunkX * 1588447680 - this.baseChunkY * -368440128) + (1871936184 * this.subX - this.subStartY * 1241263576);
                return new WorldPoint(this.baseX * -1853202427, worldX, worldY);
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.p(" + ')');
        }
    }

    ChunkRangeLayer() {
        try {
            ;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.<init>(" + ')');
        }
    }

    /**
     * Fills every field from buffer in wire order, fourteen reads in all. First come a byte for
     * baseX and a byte for widthTiles. Then each axis of the first area gets a short chunk value
     * followed by a byte start and a byte span, and the second area's two axes follow in the same
     * pattern. Each raw value is multiplied by a constant before storage, and the methods above
     * multiply again when they read it. Reordering the reads would put values into the wrong
     * fields. onLoaded runs only after every field holds the new state.
     */
    @Override
    public void readState(PacketBuffer buffer, byte check) {
        try {
            this.baseX = buffer.readUnsignedByteA((byte)126) * -1759286067;
            this.widthTiles = buffer.readUnsignedByteA((byte)119) * -1851892977;
            this.chunkY = buffer.readUnsignedShort(471084162) * -20119455;
            this.subY = buffer.readUnsignedByteA((byte)125) * -1482312837;
            this.localSpanY = buffer.readUnsignedByteA((byte)125) * -2088210509;
            this.chunkX = buffer.readUnsignedShort(471084162) * -1225963369;
            this.subX = buffer.readUnsignedByteA((byte)115) * -1139282841;
            this.localSpanX = buffer.readUnsignedByteA((byte)124) * -309011785;
            this.baseChunkX = buffer.readUnsignedShort(471084162) * -2118835621;
            this.subStartX = buffer.readUnsignedByteA((byte)119) * -1997346823;
            this.spanX = buffer.readUnsignedByteA((byte)112) * 681035105;
            this.baseChunkY = buffer.readUnsignedShort(471084162) * -1837165829;
            this.subStartY = buffer.readUnsignedByteA((byte)118) * -795379853;
            this.spanY = buffer.readUnsignedByteA((byte)112) * -853984521;
            this.onLoaded(-1040528661);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.g(" + ')');
        }
    }

    /**
     * Hook called at the end of each readState variant once all fields are set; its body does
     * nothing here.
     */
    void onLoaded(int check) {
        try {
            ;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.n(" + ')');
        }
    }

    // Loads a script from the development directory when one is configured, otherwise from the regular loader.
    static Script loadScript(int scriptId, int check) {
        // Both null and the empty string count as no development directory, and in that case the
        // regular loader runs.
        if(client.developmentScriptLocation != null && !client.developmentScriptLocation.equals("")) {
            // The file name is the script id itself, so script 42 is looked for as the directory
            // followed by /42.
            File file = new File(client.developmentScriptLocation + "/" + scriptId);
            // A missing file falls back to the regular loader rather than failing.
            if(!file.exists()) {
                return (Script) client.copy$loadScript(scriptId, check);
            }

            client.logger.trace("Attempting to load script from " + file.getAbsolutePath());
            InputStream stream = null;
            RSScript script;
            try {
                stream = new FileInputStream(file);
                script = ((RSClient) ClientHolder.clientRef).decodeScript(client.readBytes(stream));
            } catch (Exception e) {
                client.logger.error("Unable to load script " + scriptId,
                        e instanceof RSRunException ? ((RSRunException) e).getParent() : e);
                return null;
            } finally {
                if(stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return (Script) script;
        }

        return (Script) client.copy$loadScript(scriptId, check);
    }

    /**
     * Tests plane, x and y against the first area like isWithin, without the check argument or
     * exception wrapping.
     */
    @Override
    public boolean containsAt(int plane, int x, int y) {
        return plane >= 1231782448 * this.baseX && plane < 1624842039 * this.widthTiles + this.baseX * -966816690 && x >= (-630775131 * this.chunkY << 6) + (this.subY * -695848013 << 3) && x <= (this.chunkY * -34233439 << 6) + (1863202973 * this.localSpanY << 3) + 7 && y >= (this.subX * 233992023 << 3) + (this.chunkX * -847595737 << 6) && y <= (this.chunkX * 2008638625 << 6) + (-899459962 * this.localSpanX << 3) + 7;
    }

    /**
     * First-area containment test with the same plane, x and y bound shape as isWithin.
     */
    @Override
    public boolean isInsideExtended(int plane, int x, int y) {
        return plane >= 1361247340 * this.baseX && plane < -1953377548 * this.widthTiles + this.baseX * -1853202427 && x >= (-34233439 * this.chunkY << 6) + (this.subY * -695848013 << 3) && x <= (this.chunkY * -34233439 << 6) + (563413767 * this.localSpanY << 3) + 7 && y >= (this.subX * 233992023 << 3) + (this.chunkX * -678539560 << 6) && y <= (this.chunkX * -613193027 << 6) + (103883527 * this.localSpanX << 3) + 7;
    }

    /**
     * First-area test: plane from baseX up to the widthTiles extent, and x and y within their
     * 8-tile block ranges ending at +7.
     */
    @Override
    public boolean isInside(int plane, int x, int y) {
        return plane >= 2093836304 * this.baseX && plane < 1923822575 * this.widthTiles + this.baseX * 766603392 && x >= (-979313499 * this.chunkY << 6) + (this.subY * -695848013 << 3) && x <= (this.chunkY * -639825879 << 6) + (-1605249157 * this.localSpanY << 3) + 7 && y >= (this.subX * -942361948 << 3) + (this.chunkX * -847595737 << 6) && y <= (this.chunkX * -847595737 << 6) + (494626778 * this.localSpanX << 3) + 7;
    }

    /**
     * Same first-area test as isWithin with no check argument, so it never throws
     * IllegalStateException.
     */
    @Override
    public boolean containsExtended(int plane, int x, int y) {
        return plane >= -1853202427 * this.baseX && plane < 1923822575 * this.widthTiles + this.baseX * -1853202427 && x >= (-34233439 * this.chunkY << 6) + (this.subY * -695848013 << 3) && x <= (this.chunkY * -34233439 << 6) + (-1605249157 * this.localSpanY << 3) + 7 && y >= (this.subX * 233992023 << 3) + (this.chunkX * -847595737 << 6) && y <= (this.chunkX * -847595737 << 6) + (103883527 * this.localSpanX << 3) + 7;
    }

    /**
     * Tests x and y against the second area like containsTile, without the check argument.
     */
    @Override
    public boolean matchesOrigin(int x, int y) {
        return x >= (this.subStartX * 1800743497 << 3) + (1218395603 * this.baseChunkX << 6) && x <= 7 + ((this.spanX * 1155211024 << 3) + (1414769757 * this.baseChunkX << 6)) && y >= (-1992325701 * this.subStartY << 3) + (-1280825293 * this.baseChunkY << 6) && y <= 7 + ((-1465680038 * this.baseChunkY << 6) + (this.spanY * -1134550681 << 3));
    }

    // Posts the click to listeners; a consumed event suppresses the default menu action.
    static final void postMenuClick(int actionParam, int widgetId, int opcode, int identifier, String option, String target, int canvasX, int canvasY, byte check) {
        // Opcodes of 2000 or more are reduced once by 2000 before either the event or the default
        // handler sees them, so 2003 is handled as 3.
        if(opcode >= 2000) {
            opcode -= 2000;
        }

        // The event carries the action parameter, option, target, menu action, identifier and
        // widget id. canvasX and canvasY are not in the event and reach only the default handler.
        MenuOptionClicked clicked = new MenuOptionClicked();
        clicked.setActionParam(actionParam);
        clicked.setMenuOption(option);
        clicked.setMenuTarget(target);
        clicked.setMenuAction(MenuAction.of(opcode));
        clicked.setId(identifier);
        clicked.setWidgetId(widgetId);
        ((RSClient) ClientHolder.clientRef).getCallbacks().post(clicked);
        if(clicked.isConsumed()) {
            return;
        }

        // Reached only when no listener consumed the event. The arguments go on to the client's
        // own handler, with the adjusted opcode.
        client.copy$menuAction(actionParam, widgetId, opcode, identifier, option, target, canvasX, canvasY, check);
    }

    /**
     * Reads the same fourteen values in the same order as readState but without exception
     * wrapping, so a failing read propagates unchanged.
     */
    @Override
    public void readStateV1(PacketBuffer buffer) {
        this.baseX = buffer.readUnsignedByteA((byte)112) * 325048566;
        this.widthTiles = buffer.readUnsignedByteA((byte)124) * 2136751580;
        this.chunkY = buffer.readUnsignedShort(471084162) * -20119455;
        this.subY = buffer.readUnsignedByteA((byte)125) * -1482312837;
        this.localSpanY = buffer.readUnsignedByteA((byte)120) * -2088210509;
        this.chunkX = buffer.readUnsignedShort(471084162) * -1602083324;
        this.subX = buffer.readUnsignedByteA((byte)119) * -1139282841;
        this.localSpanX = buffer.readUnsignedByteA((byte)116) * -309011785;
        this.baseChunkX = buffer.readUnsignedShort(471084162) * -2118835621;
        this.subStartX = buffer.readUnsignedByteA((byte)115) * -1997346823;
        this.spanX = buffer.readUnsignedByteA((byte)117) * 681035105;
        this.baseChunkY = buffer.readUnsignedShort(471084162) * 1225422809;
        this.subStartY = buffer.readUnsignedByteA((byte)124) * -795379853;
        this.spanY = buffer.readUnsignedByteA((byte)124) * -853984521;
        this.onLoaded(-1224101868);
    }

    /**
     * Same translation and null rule as offsetsChecked, without the check argument or exception
     * wrapping.
     */
    @Override
    public int[] computeOffset(int plane, int x, int y) {
        if(!this.isWithin(plane, x, y, (byte)2)) {
            return null;
        } else {
            int[] coords = new int[2];
            coords[0] = this.baseChunkX * 667907264 - this.chunkY * 2104027200 + x + (this.subStartX * 1521046088 - this.subY * -1271816808);
            coords[1] = this.subStartY * 1241263576 - this.subX * 1871936184 + (this.baseChunkY * -368440128 - this.chunkX * 1588447680 + y);
            return coords;
        }
    }

    void onTick() {
    }

    /**
     * Same range test, null result and term layout as offsetsChecked, giving a fresh two-element
     * array for points inside the first area.
     */
    @Override
    public int[] offsetsWide(int plane, int x, int y) {
        if(!this.isWithin(plane, x, y, (byte)2)) {
            return null;
        } else {
            int[] coords = new int[2];
            coords[0] = this.baseChunkX * 1994991696 - this.chunkY * 2104027200 + x + (this.subStartX * -1551651926 - this.subY * -1271816808);
            coords[1] = this.subStartY * 1124620299 - this.subX * 1871936184 + (this.baseChunkY * -537780586 - this.chunkX * 1990095817 + y);
            return coords;
        }
    }

    void onReset() {
    }

    /**
     * Same direction as locationAt, but it never throws for an outside point and simply returns
     * null. containsTile gets 13, which is nonzero.
     */
    @Override
    public WorldPoint locationAlt(int x, int y) {
        if(!this.containsTile(x, y, (byte)13)) {
            return null;
        } else {
            int worldX = this.chunkY * 2104027200 - this.baseChunkX * 667907264 + x + (-1271816808 * this.subY - this.subStartX * 293226224);
            int worldY = y + (this.chunkX * 1588447680 - this.baseChunkY * -233458902) + (-1910066233 * this.subX - this.subStartY * -613138116);
            return new WorldPoint(this.baseX * -1075547109, worldX, worldY);
        }
    }

    /**
     * Second-area to first-area translation with the plane from baseX; null when containsTile
     * rejects the point.
     */
    @Override
    public WorldPoint locationAlt2(int x, int y) {
        if(!this.containsTile(x, y, (byte)44)) {
            return null;
        } else {
            int worldX = this.chunkY * 2104027200 - this.baseChunkX * 667907264 + x + (-1271816808 * this.subY - this.subStartX * 1521046088);
            int worldY = y + (this.chunkX * 1588447680 - this.baseChunkY * -368440128) + (1871936184 * this.subX - this.subStartY * 1241263576);
            return new WorldPoint(this.baseX * -1853202427, worldX, worldY);
        }
    }

    /**
     * Another second-area to first-area translation with the same null rule, passing 9 as the
     * nonzero containsTile check.
     */
    @Override
    public WorldPoint locationAlt3(int x, int y) {
        if(!this.containsTile(x, y, (byte)9)) {
            return null;
        } else {
            int worldX = this.chunkY * 2104027200 - this.baseChunkX * -767191829 + x + (1158332036 * this.subY - this.subStartX * 1521046088);
            int worldY = y + (this.chunkX * 1588447680 - this.baseChunkY * -368440128) + (-1720549138 * this.subX - this.subStartY * -712194391);
            return new WorldPoint(this.baseX * -1853202427, worldX, worldY);
        }
    }

    /**
     * Reads the same fourteen values in the same order as readState; the order must stay in step
     * with the other readState variants.
     */
    @Override
    public void readStateV2(PacketBuffer buffer) {
        this.baseX = buffer.readUnsignedByteA((byte)115) * -1759286067;
        this.widthTiles = buffer.readUnsignedByteA((byte)117) * -1851892977;
        this.chunkY = buffer.readUnsignedShort(471084162) * -20119455;
        this.subY = buffer.readUnsignedByteA((byte)115) * -1482312837;
        this.localSpanY = buffer.readUnsignedByteA((byte)114) * -2088210509;
        this.chunkX = buffer.readUnsignedShort(471084162) * -1225963369;
        this.subX = buffer.readUnsignedByteA((byte)122) * -1139282841;
        this.localSpanX = buffer.readUnsignedByteA((byte)127) * -309011785;
        this.baseChunkX = buffer.readUnsignedShort(471084162) * -2118835621;
        this.subStartX = buffer.readUnsignedByteA((byte)126) * -1997346823;
        this.spanX = buffer.readUnsignedByteA((byte)125) * 681035105;
        this.baseChunkY = buffer.readUnsignedShort(471084162) * 1018183887;
        this.subStartY = buffer.readUnsignedByteA((byte)124) * -795379853;
        this.spanY = buffer.readUnsignedByteA((byte)123) * -853984521;
        this.onLoaded(-2022065056);
    }

    /**
     * Same wire order as readState: two plane bytes, then a short and two bytes for each of the
     * four axes, then onLoaded.
     */
    @Override
    public void readStateV3(PacketBuffer buffer) {
        this.baseX = buffer.readUnsignedByteA((byte)126) * -1759286067;
        this.widthTiles = buffer.readUnsignedByteA((byte)127) * -1851892977;
        this.chunkY = buffer.readUnsignedShort(471084162) * -953937700;
        this.subY = buffer.readUnsignedByteA((byte)112) * 965254817;
        this.localSpanY = buffer.readUnsignedByteA((byte)112) * 902039337;
        this.chunkX = buffer.readUnsignedShort(471084162) * -1225963369;
        this.subX = buffer.readUnsignedByteA((byte)126) * -1139282841;
        this.localSpanX = buffer.readUnsignedByteA((byte)117) * -309011785;
        this.baseChunkX = buffer.readUnsignedShort(471084162) * 1144545790;
        this.subStartX = buffer.readUnsignedByteA((byte)121) * -1997346823;
        this.spanX = buffer.readUnsignedByteA((byte)125) * 681035105;
        this.baseChunkY = buffer.readUnsignedShort(471084162) * -1837165829;
        this.subStartY = buffer.readUnsignedByteA((byte)112) * -795379853;
        this.spanY = buffer.readUnsignedByteA((byte)119) * -1216222631;
        this.onLoaded(-1851529555);
    }

    /**
     * Returns (ln(value) / LogScale.base - 7) * 256, truncated toward zero by the int cast. For
     * example, a quotient of 8 gives (8 - 7) * 256 = 256, and a quotient of 7 gives 0. With a
     * positive base, value 0 makes the log negative infinity, which the cast turns into
     * Integer.MIN_VALUE. A negative value yields NaN, which casts to 0.
     */
    static int toLogScale(int value, byte check) {
        try {
            return (int) ((Math.log(value) / LogScale.base - 7.0) * 256.0);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.an(" + ')');
        }
    }

    /**
     * Same second-area x and y test as containsTile, without the check argument.
     */
    @Override
    public boolean isOtherOrigin(int x, int y) {
        return x >= (this.subStartX * 1800743497 << 3) + (1218395603 * this.baseChunkX << 6) && x <= 7 + ((this.spanX * 731618977 << 3) + (1218395603 * this.baseChunkX << 6)) && y >= (-1992325701 * this.subStartY << 3) + (-1280825293 * this.baseChunkY << 6) && y <= 7 + ((-1280825293 * this.baseChunkY << 6) + (this.spanY * -1689147705 << 3));
    }

    void onClose() {
    }

    /**
     * Sets the static ActivityState.active to false and ActivityState.counter to 0, which affects
     * every reader of that shared state.
     */
    public static final void resetActivity(int check) {
        try {
            ActivityState.active = false;
            ActivityState.counter = 0;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.z(" + ')');
        }
    }

    /**
     * Grows bounds outward to take in baseChunkX and baseChunkY in the same way as clipEntity,
     * without the check argument or exception wrapping.
     */
    @Override
    public void clampEntity(WorldMapData bounds) {
        if(bounds.minChunkX * 1517572986 > this.baseChunkX * 195748246) {
            bounds.minChunkX = this.baseChunkX * -1718643764;
        }

        if(bounds.maxChunkX * 451850334 < 1218395603 * this.baseChunkX) {
            bounds.maxChunkX = this.baseChunkX * 1001419112;
        }

        if(bounds.minChunkY * 1250553257 > this.baseChunkY * 1201704993) {
            bounds.minChunkY = this.baseChunkY * 539386650;
        }

        if(bounds.maxChunkY * 464294365 < -777839623 * this.baseChunkY) {
            bounds.maxChunkY = this.baseChunkY * -1989547697;
        }

    }

    // Applies the client-side effect of a changed setting, chosen by the setting's type.
    static final void applyClientSetting(int settingId, int check) {
        try {
            // Interfaces are revalidated and client state is applied before the type lookup, so
            // both happen even when the type is 0 and nothing else is done.
            PacketBuffer.revalidateOpenInterfaces(1809448508);
            ClientState.applyState(-40295508);
            // The type comes from the cached object for this setting. For any nonzero type,
            // settingId must also be a valid index into SettingsTable.packedData.
            int type = StringUtils.loadCachedObject(settingId, 1818836653).value * 1217664323;
            if(0 == type) {
                return;
            }

            int value = SettingsTable.packedData[settingId];
            // Type 1 sets brightness. Values 1 to 4 give 0.9, 0.8, 0.7 and 0.6 on both the palette
            // and its texture colors; any other value leaves brightness unchanged.
            if(1 == type) {
                if(check != -2103133941) {
                    throw new IllegalStateException();
                }

                if(value == 1) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    ColorPalette.setBrightness(0.9);
                    ColorPalette.textureColors.setBrightness(0.9);
                }

                if(2 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    ColorPalette.setBrightness(0.8);
                    ColorPalette.textureColors.setBrightness(0.8);
                }

                if(3 == value) {
                    ColorPalette.setBrightness(0.7);
                    ColorPalette.textureColors.setBrightness(0.7);
                }

                if(value == 4) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    ColorPalette.setBrightness(0.6);
                    ColorPalette.textureColors.setBrightness(0.6);
                }

                // Cached item sprites are cleared for every type-1 setting, including a value that
                // changed no brightness.
                ItemDef.cachedSprites.clear();
            }

            // Type 3 maps values 0 to 4 to volumes 255, 192, 128, 64 and 0, so value 2 gives 128.
            // Any other value leaves volume at its initial 0 and mutes.
            if(type == 3) {
                int volume = 0;
                if(value == 0) {
                    volume = 255;
                }

                if(value == 1) {
                    if(check != -2103133941) {
                        return;
                    }

                    volume = 192;
                }

                if(2 == value) {
                    if(check != -2103133941) {
                        return;
                    }

                    volume = 128;
                }

                if(3 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    volume = 64;
                }

                if(value == 4) {
                    volume = 0;
                }

                // Nothing happens when the new volume equals the stored level, so repeating the
                // same setting fires no callback.
                if(volume != -1223703005 * client.slotLevel) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    applyVolume: {
                        // Music was muted: restart the current track at the new volume.
                        if(0 == -1223703005 * client.slotLevel) {
                            if(check != -2103133941) {
                                throw new IllegalStateException();
                            }

                            if(client.activeSlot * 858415781 != -1) {
                                if(check != -2103133941) {
                                    return;
                                }

                                Config.setConfig(MusicState.primaryMenu, client.activeSlot * 858415781, 0, volume, false, (byte)33);
                                client.slotLocked = false;
                                break applyVolume;
                            }
                        }

                        // A new volume of 0 clears the music menu. A nonzero volume goes to
                        // MusicState.destY while an action is pending, or to the grid pool's
                        // volume otherwise.
                        if(volume == 0) {
                            if(check != -2103133941) {
                                return;
                            }

                            MusicState.clearMenu();
                            client.slotLocked = false;
                        } else if(0 != -164621127 * MusicState.pendingAction) {
                            if(check != -2103133941) {
                                return;
                            }

                            MusicState.destY = -427252263 * volume;
                        } else {
                            IntGrid.gridPool.setVolume(volume, 1007800328);
                        }
                    }

                    // Reached after any branch above that completes, including the restart path,
                    // so the stored level and the music volume callback follow each applied
                    // change.
                    client.slotLevel = volume * -504227445;
                    client.onMusicVolumeChange(-1);
                }
            }

            // Type 4: values 0 to 4 each store a sound effect volume constant and fire the sound
            // effect callback. Any other value changes nothing and fires nothing.
            if(type == 4) {
                if(check != -2103133941) {
                    throw new IllegalStateException();
                }

                if(0 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.soundEffectVolume = -838348231;
                    client.onSoundEffectVolumeChange(-1);
                }

                if(1 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.soundEffectVolume = -464618848;
                    client.onSoundEffectVolumeChange(-1);
                }

                if(2 == value) {
                    client.soundEffectVolume = -1741401664;
                    client.onSoundEffectVolumeChange(-1);
                }

                if(value == 3) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.soundEffectVolume = 1276782816;
                    client.onSoundEffectVolumeChange(-1);
                }

                if(value == 4) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.soundEffectVolume = 0;
                    client.onSoundEffectVolumeChange(-1);
                }
            }

            // Types 5, 6 and 9 store the value, scaled, as the mouse button, chat effect and
            // private chat modes, without any range check.
            if(type == 5) {
                if(check != -2103133941) {
                    return;
                }

                client.mouseButtonMode = -1190731169 * value;
            }

            if(6 == type) {
                if(check != -2103133941) {
                    return;
                }

                client.chatEffectMode = value * 919385995;
            }

            if(9 == type) {
                if(check != -2103133941) {
                    throw new IllegalStateException();
                }

                client.privateChatMode = -1679281301 * value;
            }

            // Type 10 works like type 4, but for the ambient volume and the area sound callback.
            if(10 == type) {
                if(check != -2103133941) {
                    return;
                }

                if(0 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.ambientVolume = -1813753661;
                    client.onAreaSoundEffectVolumeChange(-1);
                }

                if(value == 1) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.ambientVolume = 83175136;
                    client.onAreaSoundEffectVolumeChange(-1);
                }

                if(2 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.ambientVolume = 1487105856;
                    client.onAreaSoundEffectVolumeChange(-1);
                }

                if(3 == value) {
                    if(check != -2103133941) {
                        return;
                    }

                    client.ambientVolume = -1403930720;
                    client.onAreaSoundEffectVolumeChange(-1);
                }

                if(4 == value) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.ambientVolume = 0;
                    client.onAreaSoundEffectVolumeChange(-1);
                }
            }

            // Only the low 16 bits of value are kept, so 0x12345 is stored as 0x2345 before
            // scaling.
            if(type == 17) {
                if(check != -2103133941) {
                    throw new IllegalStateException();
                }

                client.followerIndex = 1191063891 * (value & 0xffff);
            }

            // The value picks one of four ScrollMode entries by id. An id that matches none falls
            // back to THREE, so the field is never left null.
            if(18 == type) {
                if(check != -2103133941) {
                    throw new IllegalStateException();
                }

                client.playerAttackOption = (ScrollMode) EnumLookup.findById(new ScrollMode[]{ScrollMode.ZERO, ScrollMode.ONE, ScrollMode.TWO, ScrollMode.THREE}, value, -1637182365);
                if(client.playerAttackOption == null) {
                    if(check != -2103133941) {
                        throw new IllegalStateException();
                    }

                    client.playerAttackOption = ScrollMode.THREE;
                }
            }

            // -1 is kept as its own case. Any other value keeps only its low 11 bits, so 2049
            // becomes 1 before scaling.
            if(19 == type) {
                if(check != -2103133941) {
                    throw new IllegalStateException();
                }

                if(-1 == value) {
                    client.currentIndex = -1000230851;
                } else {
                    client.currentIndex = 1000230851 * (value & 0x7ff);
                }
            }

            // Same lookup and THREE fallback as type 18, applied to the NPC attack option.
            if(type == 22) {
                client.npcAttackOption = (ScrollMode) EnumLookup.findById(new ScrollMode[]{ScrollMode.ZERO, ScrollMode.ONE, ScrollMode.TWO, ScrollMode.THREE}, value, 1991753827);
                if(null == client.npcAttackOption) {
                    if(check != -2103133941) {
                        return;
                    }

                    client.npcAttackOption = ScrollMode.THREE;
                }
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ao.ju(" + ')');
        }
    }

    /**
     * Second-area test with the same bound shape as containsTile: x and y from the chunk term
     * shifted by 6 plus start and span terms shifted by 3.
     */
    @Override
    public boolean isOriginTile(int x, int y) {
        return x >= (this.subStartX * 1800743497 << 3) + (1218395603 * this.baseChunkX << 6) && x <= 7 + ((this.spanX * 731618977 << 3) + (-2001046912 * this.baseChunkX << 6)) && y >= (-405602595 * this.subStartY << 3) + (-1280825293 * this.baseChunkY << 6) && y <= 7 + ((-1280825293 * this.baseChunkY << 6) + (this.spanY * -1689147705 << 3));
    }

    /**
     * Reads the fourteen values in readState's order and calls onLoaded last; the field order must
     * match the other variants.
     */
    @Override
    public void readStateV4(PacketBuffer buffer) {
        this.baseX = buffer.readUnsignedByteA((byte)119) * 1651478473;
        this.widthTiles = buffer.readUnsignedByteA((byte)117) * -1851892977;
        this.chunkY = buffer.readUnsignedShort(471084162) * 1749718933;
        this.subY = buffer.readUnsignedByteA((byte)122) * 852853728;
        this.localSpanY = buffer.readUnsignedByteA((byte)126) * -150110665;
        this.chunkX = buffer.readUnsignedShort(471084162) * -1225963369;
        this.subX = buffer.readUnsignedByteA((byte)118) * -1377218641;
        this.localSpanX = buffer.readUnsignedByteA((byte)112) * 1458095930;
        this.baseChunkX = buffer.readUnsignedShort(471084162) * 911161258;
        this.subStartX = buffer.readUnsignedByteA((byte)121) * 448472136;
        this.spanX = buffer.readUnsignedByteA((byte)126) * -1367027686;
        this.baseChunkY = buffer.readUnsignedShort(471084162) * 1645082075;
        this.subStartY = buffer.readUnsignedByteA((byte)125) * 1616074562;
        this.spanY = buffer.readUnsignedByteA((byte)114) * -853984521;
        this.onLoaded(-1566188005);
    }

    /**
     * First-area to second-area translation returning a new two-element array, or null when
     * isWithin rejects the point.
     */
    @Override
    public int[] offsetsAlt(int plane, int x, int y) {
        if(!this.isWithin(plane, x, y, (byte)2)) {
            return null;
        } else {
            int[] coords = new int[2];
            coords[0] = this.baseChunkX * 308289908 - this.chunkY * 1989892549 + x + (this.subStartX * 1521046088 - this.subY * -44282982);
            coords[1] = this.subStartY * -1396120565 - this.subX * 1871936184 + (this.baseChunkY * -368440128 - this.chunkX * 1588447680 + y);
            return coords;
        }
    }
}
