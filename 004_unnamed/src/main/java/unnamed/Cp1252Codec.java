/*
 * Converts between Java chars and single bytes of the windows-1252 code page. Chars U+0001..U+007F
 * and U+00A0..U+00FF map to the byte of the same value, and the 27 non-zero entries of EMPTY cover
 * bytes 0x80..0x9F. The encoders write '?' for everything else, and the decoders read bytes back
 * through the same table and drop zero bytes. All members are static and share only EMPTY. Several
 * methods repeat the same body, so a change to one does not reach its twins.
 */
package unnamed;

public class Cp1252Codec {

    static final int BUFFER_SIZE = 512;
    /** The characters of bytes 0x80 to 0x9F, as charToByte writes them; 0 where a byte has none. */
    public static final char[] EMPTY = {'\u20ac', '\0', '\u201a', '\u0192', '\u201e', '\u2026', '\u2020', '\u2021', '\u02c6',
            '\u2030', '\u0160', '\u2039', '\u0152', '\0', '\u017d', '\0', '\0', '\u2018', '\u2019', '\u201c', '\u201d',
            '\u2022', '\u2013', '\u2014', '\u02dc', '\u2122', '\u0161', '\u203a', '\u0153', '\0', '\u017e', '\u0178'};

    public static boolean isPrintableChar(char ch) {
        if (ch > '\0' && ch < '\u0080' || ch >= '\u00a0' && ch <= '\u00ff') {
            return true;
        }

        // EMPTY holds '\0' in its five unmapped slots, so without this test '\0' would match one
        // of them and count as encodable.
        if ('\0' != ch) {
            char[] ent = EMPTY;

            for (int i = 0; i < ent.length; i++) {
                char c = ent[i];
                if (c == ch) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Encodes src[srcOff, srcEnd) into dst starting at dstOff, one byte per char, and returns
     * srcEnd - srcOff as the number of bytes written. The caller must size dst: an index past its
     * end throws ArrayIndexOutOfBoundsException after the earlier bytes are already stored. If
     * srcEnd < srcOff the loop does not run and the negative count is returned.
     */
    public static int writeCp1252(CharSequence src, int srcOff, int srcEnd, byte[] dst, int dstOff) {
        int count = srcEnd - srcOff;

        for (int i = 0; i < count; i++) {
            char c = src.charAt(srcOff + i);
            // '\0' fails this test and matches no later branch, so it is written as 63 ('?'), the
            // same as any char outside windows-1252.
            if (c > '\0' && c < '\u0080' || c >= '\u00a0' && c <= '\u00ff') {
                dst[i + dstOff] = (byte) c;
            } else if ('\u20ac' == c) {
                dst[i + dstOff] = -128;
            } else if (c == '\u201a') {
                dst[i + dstOff] = -126;
            } else if (c == '\u0192') {
                dst[dstOff + i] = -125;
            } else if ('\u201e' == c) {
                dst[dstOff + i] = -124;
            } else if ('\u2026' == c) {
                dst[dstOff + i] = -123;
            } else if ('\u2020' == c) {
                dst[dstOff + i] = -122;
            } else if ('\u2021' == c) {
                dst[dstOff + i] = -121;
            } else if (c == '\u02c6') {
                dst[i + dstOff] = -120;
            } else if (c == '\u2030') {
                dst[dstOff + i] = -119;
            } else if ('\u0160' == c) {
                dst[i + dstOff] = -118;
            } else if ('\u2039' == c) {
                dst[dstOff + i] = -117;
            } else if ('\u0152' == c) {
                dst[dstOff + i] = -116;
            } else if (c == '\u017d') {
                dst[i + dstOff] = -114;
            } else if ('\u2018' == c) {
                dst[i + dstOff] = -111;
            } else if ('\u2019' == c) {
                dst[dstOff + i] = -110;
            } else if ('\u201c' == c) {
                dst[i + dstOff] = -109;
            } else if (c == '\u201d') {
                dst[dstOff + i] = -108;
            } else if ('\u2022' == c) {
                dst[i + dstOff] = -107;
            } else if ('\u2013' == c) {
                dst[dstOff + i] = -106;
            } else if ('\u2014' == c) {
                dst[i + dstOff] = -105;
            } else if (c == '\u02dc') {
                dst[i + dstOff] = -104;
            } else if ('\u2122' == c) {
                dst[i + dstOff] = -103;
            } else if (c == '\u0161') {
                dst[dstOff + i] = -102;
            } else if ('\u203a' == c) {
                dst[dstOff + i] = -101;
            } else if (c == '\u0153') {
                dst[i + dstOff] = -100;
            } else if ('\u017e' == c) {
                dst[dstOff + i] = -98;
            } else if (c == '\u0178') {
                dst[dstOff + i] = -97;
            } else {
                dst[dstOff + i] = 63;
            }
        }

        return count;
    }

    /**
     * Decodes length bytes starting at bytes[n] into a String. Zero bytes are dropped, so m counts
     * only the chars kept and the String uses just the first m slots. For example, bytes 0x41 0x00
     * 0x80 0x81 give "A€?": 0x41 passes through, 0x00 is skipped, 0x80 reads EMPTY[0], and 0x81
     * reads a zero slot. A negative length throws NegativeArraySizeException.
     */
    public static String decodeCp1252(byte[] bytes, int n, int length) {
        char[] chars = new char[length];
        int m = 0;

        for (int i = 0; i < length; i++) {
            // Masking with 255 turns the signed byte into 0..255, so -128 becomes 128 and reaches
            // the 0x80..0x9F branch.
            int dst = bytes[i + n] & 255;
            if (0 != dst) {
                if (dst >= 128 && dst < 160) {
                    int c = EMPTY[dst - 128];
                    // Bytes 0x81, 0x8D, 0x8F, 0x90 and 0x9D have no char in EMPTY and decode to
                    // '?'. Bytes outside 0x80..0x9F become the char of the same value.
                    if (0 == c) {
                        c = '?';
                    }

                    dst = c;
                }

                chars[m++] = (char) dst;
            }
        }

        return new String(chars, 0, m);
    }

    /**
     * Title-cases a char but keeps U+00B5 and U+0192 unchanged. Character.toTitleCase would turn
     * them into U+039C and U+0191, which are outside windows-1252, so charToByte would then write
     * '?'. Every other char goes to Character.toTitleCase; for example 'a' becomes 'A'.
     */
    static char titleCase(char ch) {
        if (ch == '\u00b5' || '\u0192' == ch) {
            return ch;
        }
        return Character.toTitleCase(ch);
    }

    /**
     * Same test as isPrintableChar: it returns true only for chars that charToByte encodes through
     * a branch, and '?' itself passes through the ASCII range.
     */
    public static boolean isSafeChar(char ch) {
        if (ch > '\0' && ch < '\u0080' || ch >= '\u00a0' && ch <= '\u00ff') {
            return true;
        } else if ('\0' != ch) {
            char[] table = EMPTY;
            for (int i = 0; i < table.length; ++i) {
                char c = table[i];
                if (c == ch) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same body as titleCase: U+00B5 and U+0192 are kept so that charToByte can still encode the
     * result.
     */
    static char titleCaseAlt(char ch) {
        if (ch == '\u00b5' || '\u0192' == ch) {
            return ch;
        }
        return Character.toTitleCase(ch);
    }

    public static boolean isAsciiPrintable(char ch) {
        if (ch >= ' ' && ch < '\u007f' || ch > '\u007f' && ch < '\u00a0' || ch > '\u00a0' && ch <= '\u00ff') {
            return true;
        } else if ('\0' != ch) {
            char[] table = EMPTY;
            for (int i = 0; i < table.length; ++i) {
                char c = table[i];
                if (ch == c) {
                    return true;
                }
            }
        }

        return false;
    }

    public static byte charToByte(char ch) {
        byte result;
        if (ch > '\0' && ch < '\u0080' || ch >= '\u00a0' && ch <= '\u00ff') {
            result = (byte) ch;
        } else if (ch == '\u20ac') {
            result = -128;
        } else if (ch == '\u201a') {
            result = -126;
        } else if ('\u0192' == ch) {
            result = -125;
        } else if (ch == '\u201e') {
            result = -124;
        } else if ('\u2026' == ch) {
            result = -123;
        } else if ('\u2020' == ch) {
            result = -122;
        } else if (ch == '\u2021') {
            result = -121;
        } else if (ch == '\u02c6') {
            result = -120;
        } else if (ch == '\u2030') {
            result = -119;
        } else if (ch == '\u0160') {
            result = -118;
        } else if (ch == '\u2039') {
            result = -117;
        } else if ('\u0152' == ch) {
            result = -116;
        } else if ('\u017d' == ch) {
            result = -114;
        } else if (ch == '\u2018') {
            result = -111;
        } else if (ch == '\u2019') {
            result = -110;
        } else if (ch == '\u201c') {
            result = -109;
        } else if (ch == '\u201d') {
            result = -108;
        } else if (ch == '\u2022') {
            result = -107;
        } else if ('\u2013' == ch) {
            result = -106;
        } else if ('\u2014' == ch) {
            result = -105;
        } else if (ch == '\u02dc') {
            result = -104;
        } else if (ch == '\u2122') {
            result = -103;
        } else if (ch == '\u0161') {
            result = -102;
        } else if (ch == '\u203a') {
            result = -101;
        } else if (ch == '\u0153') {
            result = -100;
        } else if (ch == '\u017e') {
            result = -98;
        } else if ('\u0178' == ch) {
            result = -97;
        } else {
            result = 63;
        }

        return result;
    }

    /**
     * Same ranges and EMPTY scan as isAsciiPrintable.
     */
    public static boolean isPrintChar(char ch) {
        if (ch >= ' ' && ch < '\u007f' || ch > '\u007f' && ch < '\u00a0' || ch > '\u00a0' && ch <= '\u00ff') {
            return true;
        } else if ('\0' != ch) {
            char[] table = EMPTY;
            for (int i = 0; i < table.length; ++i) {
                char c = table[i];
                if (ch == c) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same test as isPrintableChar.
     */
    public static boolean isPrintableAlt(char ch) {
        if (ch > '\0' && ch < '\u0080' || ch >= '\u00a0' && ch <= '\u00ff') {
            return true;
        } else if ('\0' != ch) {
            char[] table = EMPTY;
            for (int i = 0; i < table.length; ++i) {
                char c = table[i];
                if (c == ch) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same ranges and EMPTY scan as isAsciiPrintable and isPrintChar.
     */
    public static boolean isTextChar(char ch) {
        if (ch >= ' ' && ch < '\u007f' || ch > '\u007f' && ch < '\u00a0' || ch > '\u00a0' && ch <= '\u00ff') {
            return true;
        } else if ('\0' != ch) {
            char[] table = EMPTY;
            for (int i = 0; i < table.length; ++i) {
                char c = table[i];
                if (ch == c) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same decoding as decodeCp1252: zero bytes are dropped, and 0x80..0x9F go through EMPTY, with
     * '?' for its zero slots. Throws ArrayIndexOutOfBoundsException if offset + length runs past
     * the end of bytes.
     */
    public static String decodeBytes(byte[] bytes, int offset, int length) {
        char[] chars = new char[length];
        int count = 0;

        for (int i = 0; i < length; ++i) {
            int value = bytes[i + offset] & 255;
            if (0 != value) {
                if (value >= 128 && value < 160) {
                    char c = EMPTY[value - 128];
                    if ('\0' == c) {
                        c = '?';
                    }
                    value = c;
                }
                chars[count++] = (char) value;
            }
        }

        return new String(chars, 0, count);
    }

    /**
     * Same body as decodeBytes; for example a length of 3 over bytes 0x00 0x00 0x00 returns the
     * empty String.
     */
    public static String decodeBytesAlt(byte[] bytes, int offset, int length) {
        char[] chars = new char[length];
        int count = 0;

        for (int i = 0; i < length; ++i) {
            int value = bytes[i + offset] & 255;
            if (0 != value) {
                if (value >= 128 && value < 160) {
                    char c = EMPTY[value - 128];
                    if ('\0' == c) {
                        c = '?';
                    }
                    value = c;
                }
                chars[count++] = (char) value;
            }
        }

        return new String(chars, 0, count);
    }

    /**
     * Same branch chain as charToByte, giving the identical byte for every char.
     */
    public static byte CHAR(char ch) {
        byte result;
        if (ch > '\0' && ch < '\u0080' || ch >= '\u00a0' && ch <= '\u00ff') {
            result = (byte) ch;
        } else if (ch == '\u20ac') {
            result = -128;
        } else if (ch == '\u201a') {
            result = -126;
        } else if ('\u0192' == ch) {
            result = -125;
        } else if (ch == '\u201e') {
            result = -124;
        } else if ('\u2026' == ch) {
            result = -123;
        } else if ('\u2020' == ch) {
            result = -122;
        } else if (ch == '\u2021') {
            result = -121;
        } else if (ch == '\u02c6') {
            result = -120;
        } else if (ch == '\u2030') {
            result = -119;
        } else if (ch == '\u0160') {
            result = -118;
        } else if (ch == '\u2039') {
            result = -117;
        } else if ('\u0152' == ch) {
            result = -116;
        } else if ('\u017d' == ch) {
            result = -114;
        } else if (ch == '\u2018') {
            result = -111;
        } else if (ch == '\u2019') {
            result = -110;
        } else if (ch == '\u201c') {
            result = -109;
        } else if (ch == '\u201d') {
            result = -108;
        } else if (ch == '\u2022') {
            result = -107;
        } else if ('\u2013' == ch) {
            result = -106;
        } else if ('\u2014' == ch) {
            result = -105;
        } else if (ch == '\u02dc') {
            result = -104;
        } else if (ch == '\u2122') {
            result = -103;
        } else if (ch == '\u0161') {
            result = -102;
        } else if (ch == '\u203a') {
            result = -101;
        } else if (ch == '\u0153') {
            result = -100;
        } else if (ch == '\u017e') {
            result = -98;
        } else if ('\u0178' == ch) {
            result = -97;
        } else {
            result = 63;
        }

        return result;
    }

    /**
     * Construction always ends in the Error thrown here. Error is not a RuntimeException, so the
     * catch clause never runs and no instance is returned.
     */
    Cp1252Codec() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "km.<init>(" + ')');
        }
    }

    /**
     * Same encoding as writeCp1252: srcEnd - srcOff chars go to dst from dstOff, unmapped chars
     * and '\0' become 63, and the count is returned.
     */
    public static int writeCharsCp1252(CharSequence src, int srcOff, int srcEnd, byte[] dst, int dstOff) {
        int count = srcEnd - srcOff;

        for (int i = 0; i < count; i++) {
            char c = src.charAt(srcOff + i);
            if (c > '\0' && c < '\u0080' || c >= '\u00a0' && c <= '\u00ff') {
                dst[i + dstOff] = (byte) c;
            } else if ('\u20ac' == c) {
                dst[i + dstOff] = -128;
            } else if (c == '\u201a') {
                dst[i + dstOff] = -126;
            } else if (c == '\u0192') {
                dst[dstOff + i] = -125;
            } else if ('\u201e' == c) {
                dst[dstOff + i] = -124;
            } else if ('\u2026' == c) {
                dst[dstOff + i] = -123;
            } else if ('\u2020' == c) {
                dst[dstOff + i] = -122;
            } else if ('\u2021' == c) {
                dst[dstOff + i] = -121;
            } else if (c == '\u02c6') {
                dst[i + dstOff] = -120;
            } else if (c == '\u2030') {
                dst[dstOff + i] = -119;
            } else if ('\u0160' == c) {
                dst[i + dstOff] = -118;
            } else if ('\u2039' == c) {
                dst[dstOff + i] = -117;
            } else if ('\u0152' == c) {
                dst[dstOff + i] = -116;
            } else if (c == '\u017d') {
                dst[i + dstOff] = -114;
            } else if ('\u2018' == c) {
                dst[i + dstOff] = -111;
            } else if ('\u2019' == c) {
                dst[dstOff + i] = -110;
            } else if ('\u201c' == c) {
                dst[i + dstOff] = -109;
            } else if (c == '\u201d') {
                dst[dstOff + i] = -108;
            } else if ('\u2022' == c) {
                dst[i + dstOff] = -107;
            } else if ('\u2013' == c) {
                dst[dstOff + i] = -106;
            } else if ('\u2014' == c) {
                dst[i + dstOff] = -105;
            } else if (c == '\u02dc') {
                dst[i + dstOff] = -104;
            } else if ('\u2122' == c) {
                dst[i + dstOff] = -103;
            } else if (c == '\u0161') {
                dst[dstOff + i] = -102;
            } else if ('\u203a' == c) {
                dst[dstOff + i] = -101;
            } else if (c == '\u0153') {
                dst[i + dstOff] = -100;
            } else if ('\u017e' == c) {
                dst[dstOff + i] = -98;
            } else if (c == '\u0178') {
                dst[dstOff + i] = -97;
            } else {
                dst[dstOff + i] = 63;
            }
        }

        return count;
    }

}
