/*
 * Models a name-list entry carrying a world number, a rank and an update order, all held as scaled
 * ints that are multiplied back on read. getWorld, getPosition and the isActive checks read world
 * through the same multiplier, while the setters write world and updateOrder together. The class
 * also hosts two static loaders that touch no instance: one turns an archive file into a
 * ChunkHandle, and one resolves a color id to an opaque ARGB value, caching HslColor records.
 */
package unnamed;

import net.runelite.rs.api.RSChatPlayer;

/**
 * Chat player entry with world and rank information.
 */
public class ChatPlayer extends NameListEntry implements RSChatPlayer {

    /**
     * Player rank.
     */
    public int rank;

    /**
     * World number, as returned by getWorld.
     */
    public int world;
    /**
     * Written together with world; setPositionFull and setCoordinates store newY with one
     * multiplier, setCoordinatesAlt with another.
     */
    public int updateOrder;

    /**
     * Starts world at a fixed stored value, read back through the multiplier that getWorld uses.
     */
    ChatPlayer() {
        try {
            this.world = -2133525301;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.<init>(").append(')').toString());
        }
    }

    /**
     * True when the decoded world is positive. guard is checked only on that path and must be
     * -279238296.
     */
    public boolean hasPosition(int guard) {
        try {
            if (this.world * 746026781 > 0) {
                if (guard != -279238296) throw new IllegalStateException();
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.aq(").append(')').toString());
        }
    }

    /**
     * The four isActive checks repeat the test of hasPosition without its guard, so a world of 0
     * or below makes each one false.
     */
    public boolean isActiveA() {
        return 746026781 * world > 0;
    }

    public boolean isActiveB() {
        return 746026781 * world > 0;
    }

    public boolean isActiveC() {
        return 746026781 * world > 0;
    }

    public boolean isActiveD() {
        return 746026781 * world > 0;
    }

    /**
     * unused is ignored. Shows login box 12 (LoginScreen.stage) with value as its code.
     */
    static void setStatic(int value, short unused) {
        try {
            LoginScreen.stage = -1540784620;
            LoginScreen.stageCode = value * 1561558579;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.k(").append(')').toString());
        }
    }

    /**
     * getPosition, getPositionValue and getWorld all return the same product, world times
     * 746026781.
     */
    public int getPosition() {
        return 746026781 * this.world;
    }

    public int getPositionValue(int unused) {
        try {
            return 746026781 * this.world;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.az(").append(')').toString());
        }
    }


    /**
     * Stores both values with the same multipliers as setCoordinates; the extra int is ignored.
     */
    void setPositionFull(int newX, int newY, int unused) {
        try {
            this.world = newX * 2133525301;
            updateOrder = newY * -1924610525;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.aw(").append(')').toString());
        }
    }

    void setCoordinates(int newX, int newY) {
        this.world = newX * 2133525301;
        this.updateOrder = newY * -1924610525;
    }

    /**
     * Uses different multipliers from setCoordinates for both fields.
     */
    void setCoordinatesAlt(int newX, int newY) {
        this.world = newX * 32732189;
        this.updateOrder = newY * -1611390086;
    }

    static ChunkHandle loadModelPart(Archive archive, int group, int file, int guard) {
        try {
            byte[] data = archive.getFile(group, file, 1784672775);
            boolean loaded;
            // A null file yields null, and guard must be below 677341381 on that path.
            if (data == null) {
                if (guard >= 677341381) throw new IllegalStateException();
                loaded = false;
            } else {
                // The file bytes go only to loadChunks; createLayer receives none of them and is
                // called only after loadChunks has run.
                ScriptVarType.loadChunks(data, -1341698738);
                loaded = true;
            }

            if (!loaded) {
                if (guard >= 677341381) throw new IllegalStateException();
                return null;
            } else {
                return ScrollMode.createLayer(-1275433341);
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.o(").append(')').toString());
        }
    }

    public int getPositionScaled() {
        return world * -449891764;
    }

    public int getPositionScaledAlt() {
        return world * 391261005;
    }

    static int resolveColor(int id, int defaultColor, int guard) {
        try {
            // Colors are cached by id. On a miss, file id of group 4 in HslColor.sharedBuffer is
            // read, a fresh HslColor is filled from it when present, finished with
            // applyWithThreshold and cached even if no file existed, so later calls skip the read.
            HslColor cached = (HslColor) HslColor.colorCache.get(id);
            HslColor color;
            if (null != cached) {
                // Wherever guard is checked it must exceed 416283512, or IllegalStateException is
                // thrown.
                if (guard <= 416283512) throw new IllegalStateException();
                color = cached;
            } else {
                byte[] data = HslColor.sharedBuffer.getFile(4, id, 1928002045);
                color = new HslColor();
                if (data != null) {
                    if (guard <= 416283512) throw new IllegalStateException();
                    color.readRecords(new PacketBuffer(data), id, 1048583490);
                }

                color.applyWithThreshold((short) 24292);
                HslColor.colorCache.put(color, id);
            }

            HslColor resolved = color;
            if (resolved == null) {
                if (guard <= 416283512) throw new IllegalStateException();
                return defaultColor;
            } else if (241976547 * resolved.flags >= 0) {
                if (guard <= 416283512) throw new IllegalStateException();
                return resolved.flags * 241976547 | 255 << 24;
            } else if (1396694897 * resolved.seed >= 0) {
                if (guard <= 416283512) throw new IllegalStateException();
                int hsl = ColorPalette.textureColors.getHsl(resolved.seed * 1396694897, 1381707908);
                int lightness = 96;
                int index;
                // -2 marks a color that has no palette entry
                if (hsl == -2) {
                    if (guard <= 416283512) throw new IllegalStateException();
                    index = 12345678;
                } else if (hsl == -1) {
                    if (guard <= 416283512) throw new IllegalStateException();
                    if (lightness < 0) lightness = 0;
                    else if (lightness > 127) {
                        if (guard <= 416283512) throw new IllegalStateException();
                        lightness = 127;
                    }

                    index = 127 - lightness;
                } else {
                    // Other values keep the bits of hsl above the low 7 and rescale those low
                    // lightness bits by 96/128, clamped to 2..126; e.g. hsl 0x1234 gives 52 * 96 /
                    // 128 = 39 and index 0x1200 + 39 = 4647.
                    lightness = (hsl & 127) * lightness / 128;
                    if (lightness < 2) {
                        if (guard <= 416283512) throw new IllegalStateException();
                        lightness = 2;
                    } else if (lightness > 126) {
                        if (guard <= 416283512) throw new IllegalStateException();
                        lightness = 126;
                    }

                    index = (hsl & 65408) + lightness;
                }

                return 255 << 24 | ColorPalette.hslToRgb[index];
            } else if (16711935 == -1755156673 * resolved.type) {
                if (guard <= 416283512) throw new IllegalStateException();
                return defaultColor;
            } else {
                // The last case builds hsl from hueIndex, satIndex and lightIndex through
                // packCoords, then maps it the same way as the seed case.
                int hsl = SyncArrays.packCoords(resolved.hueIndex * 752648345, resolved.satIndex * -1759175445, resolved.lightIndex * 1976855017, -1312297159);
                int lightness = 96;
                int index;
                if (hsl == -2) {
                    index = 12345678;
                } else if (-1 == hsl) {
                    if (lightness < 0) {
                        if (guard <= 416283512) throw new IllegalStateException();
                        lightness = 0;
                    } else if (lightness > 127) {
                        if (guard <= 416283512) throw new IllegalStateException();
                        lightness = 127;
                    }

                    index = 127 - lightness;
                } else {
                    lightness = (hsl & 127) * lightness / 128;
                    if (lightness < 2) {
                        if (guard <= 416283512) throw new IllegalStateException();
                        lightness = 2;
                    } else if (lightness > 126) {
                        lightness = 126;
                    }

                    index = (hsl & 65408) + lightness;
                }

                return 255 << 24 | ColorPalette.hslToRgb[index];
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kx.m(").append(')').toString());
        }
    }

    public int getWorld() {
        return this.world * 746026781;
    }

    public int getRSRank() {
        return this.rank * 1889859317;
    }
}
