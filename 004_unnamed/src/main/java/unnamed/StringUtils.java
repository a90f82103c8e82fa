/*
 * Converts strings to and from single-byte form on a PacketBuffer, passing the bytes through the
 * shared cipher. It also hashes strings, loads VarpDefinition records through a cache and lists
 * the GcPolicy values. Writers put a length prefix before the enciphered bytes and return how far
 * the position moved. Readers take the prefix, decipher and decode, and fall back to a fixed
 * string on any error.
 */
package unnamed;

public class StringUtils {

	static final int INDEX_LIMIT = 29;

	public static final int ENTRY_LIMIT = 86;

	static SoundOps sounds;

	static final int BUFFER_SIZE = 1024;

	/**
	 * This must be set before any string is written or read. A null cipher makes the writers
	 * throw, while readStringValue catches the failure and returns its fallback.
	 */
	public static BlockCipher cipher;

	static final int FLAG_SET = 1;

	public static int hashString(CharSequence text, int guard) {
		try {
			int length = text.length();
			int hash = 0;
			for (int i = 0; i < length; i++) {
				if (guard >= 1669221046) {
					throw new IllegalStateException();
				}
				// (hash << 5) - hash equals hash * 31, so each step is hash * 31 plus the
				// character's byte code, wrapping on overflow. If charToByte gives 97 and 98, "ab"
				// hashes to 97 * 31 + 98 = 3105.
				hash = (hash << 5) - hash + Cp1252Codec.charToByte(text.charAt(i));
			}
			return hash;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hr.n(" + ')');
		}
	}

	public static int writeCp1252String(PacketBuffer out, String text) {
		int startPos = out.position * -1437110173;
		int length = text.length();
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++) {
			char ch = text.charAt(i);
			// Characters 1 to 127 and 160 to 255 are stored as their own value. Any other char,
			// including 0, takes the table below, or becomes 63 when it is not listed.
			if ((ch <= 0 || ch >= 128) && (ch < 160 || ch > 255)) {
				if ('\u20ac' == ch) {
					// The listed characters map to bytes 128 to 159 when read unsigned, stored as
					// the negative values shown.
					bytes[i] = -128;
				} else if (ch == '\u201a') {
					bytes[i] = -126;
				} else if (ch == '\u0192') {
					bytes[i] = -125;
				} else if (ch == '\u201e') {
					bytes[i] = -124;
				} else if (ch == '\u2026') {
					bytes[i] = -123;
				} else if (ch == '\u2020') {
					bytes[i] = -122;
				} else if ('\u2021' == ch) {
					bytes[i] = -121;
				} else if ('\u02c6' == ch) {
					bytes[i] = -120;
				} else if (ch == '\u2030') {
					bytes[i] = -119;
				} else if ('\u0160' == ch) {
					bytes[i] = -118;
				} else if (ch == '\u2039') {
					bytes[i] = -117;
				} else if ('\u0152' == ch) {
					bytes[i] = -116;
				} else if ('\u017d' == ch) {
					bytes[i] = -114;
				} else if (ch == '\u2018') {
					bytes[i] = -111;
				} else if ('\u2019' == ch) {
					bytes[i] = -110;
				} else if (ch == '\u201c') {
					bytes[i] = -109;
				} else if (ch == '\u201d') {
					bytes[i] = -108;
				} else if (ch == '\u2022') {
					bytes[i] = -107;
				} else if ('\u2013' == ch) {
					bytes[i] = -106;
				} else if ('\u2014' == ch) {
					bytes[i] = -105;
				} else if ('\u02dc' == ch) {
					bytes[i] = -104;
				} else if (ch == '\u2122') {
					bytes[i] = -103;
				} else if (ch == '\u0161') {
					bytes[i] = -102;
				} else if ('\u203a' == ch) {
					bytes[i] = -101;
				} else if (ch == '\u0153') {
					bytes[i] = -100;
				} else if (ch == '\u017e') {
					bytes[i] = -98;
				} else if ('\u0178' == ch) {
					bytes[i] = -97;
				} else {
					bytes[i] = 63;
				}
			} else {
				bytes[i] = (byte) ch;
			}
		}
		byte[] encoded = bytes;
		// The length prefix counts chars, one byte each, and is written before the cipher output,
		// which starts at the position after it.
		out.writeSmartChecked(encoded.length, -262996051);
		out.position += cipher.encrypt(encoded, 0, encoded.length, out.data, out.position * -1437110173, 1506774655) * 192844107;
		// The return value is the total growth of the position, with the prefix included.
		return out.position * -1437110173 - startPos;
	}

	static String readStringValue(PacketBuffer in, int maxLength) {
		try {
			int size = in.readShortOrMarker((byte) -11);
			// A prefix larger than maxLength is clamped, so only maxLength bytes are deciphered. A
			// negative prefix makes the array allocation throw, and the fallback string is
			// returned.
			if (size > maxLength) {
				size = maxLength;
			}
			byte[] buffer = new byte[size];
			in.position += cipher.decrypt(in.data, -1437110173 * in.position, buffer, 0, size, 675842720) * 192844107;
			return SoundOps.decodeString(buffer, 0, size, -1781016917);
		} catch (Exception e) {
			return "Cabbage";
		}
	}

	public static VarpDefinition loadCachedObject(int id, int guard) {
		try {
			VarpDefinition cached = (VarpDefinition) VarpDefinition.cache.get(id);
			if (cached != null) {
				if (guard != 1818836653) {
					throw new IllegalStateException();
				} else {
					return cached;
				}
			}
			byte[] buffer = VarpDefinition.storage.getFile(16, id, 1737989186);
			VarpDefinition object = new VarpDefinition();
			// A missing file still yields a default VarpDefinition. It is cached like a decoded
			// one, so later calls for the same id return it without reading storage.
			if (buffer != null) {
				if (guard != 1818836653) {
					throw new IllegalStateException();
				}
				object.decodeAll(new PacketBuffer(buffer), 319289372);
			}
			VarpDefinition.cache.put(object, id);
			return object;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hr.o(" + ')');
		}
	}

	public static String readString(PacketBuffer in) {
		return readStringValue(in, 32767);
	}

	/**
	 * Encodes exactly as writeCp1252String does, one byte per char with the same table. Only the
	 * constant passed to writeSmartChecked differs.
	 */
	public static int writeUtf8String(PacketBuffer out, String text) {
		int startPos = out.position * -1437110173;
		int length = text.length();
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++) {
			char ch = text.charAt(i);
			if ((ch <= 0 || ch >= 128) && (ch < 160 || ch > 255)) {
				if ('\u20ac' == ch) {
					bytes[i] = -128;
				} else if (ch == '\u201a') {
					bytes[i] = -126;
				} else if (ch == '\u0192') {
					bytes[i] = -125;
				} else if (ch == '\u201e') {
					bytes[i] = -124;
				} else if (ch == '\u2026') {
					bytes[i] = -123;
				} else if (ch == '\u2020') {
					bytes[i] = -122;
				} else if ('\u2021' == ch) {
					bytes[i] = -121;
				} else if ('\u02c6' == ch) {
					bytes[i] = -120;
				} else if (ch == '\u2030') {
					bytes[i] = -119;
				} else if ('\u0160' == ch) {
					bytes[i] = -118;
				} else if (ch == '\u2039') {
					bytes[i] = -117;
				} else if ('\u0152' == ch) {
					bytes[i] = -116;
				} else if ('\u017d' == ch) {
					bytes[i] = -114;
				} else if (ch == '\u2018') {
					bytes[i] = -111;
				} else if ('\u2019' == ch) {
					bytes[i] = -110;
				} else if (ch == '\u201c') {
					bytes[i] = -109;
				} else if (ch == '\u201d') {
					bytes[i] = -108;
				} else if (ch == '\u2022') {
					bytes[i] = -107;
				} else if ('\u2013' == ch) {
					bytes[i] = -106;
				} else if ('\u2014' == ch) {
					bytes[i] = -105;
				} else if ('\u02dc' == ch) {
					bytes[i] = -104;
				} else if (ch == '\u2122') {
					bytes[i] = -103;
				} else if (ch == '\u0161') {
					bytes[i] = -102;
				} else if ('\u203a' == ch) {
					bytes[i] = -101;
				} else if (ch == '\u0153') {
					bytes[i] = -100;
				} else if (ch == '\u017e') {
					bytes[i] = -98;
				} else if ('\u0178' == ch) {
					bytes[i] = -97;
				} else {
					bytes[i] = 63;
				}
			} else {
				bytes[i] = (byte) ch;
			}
		}
		byte[] encoded = bytes;
		out.writeSmartChecked(encoded.length, -679715411);
		out.position += cipher.encrypt(encoded, 0, encoded.length, out.data, out.position * -1437110173, 1506774655) * 192844107;
		return out.position * -1437110173 - startPos;
	}

	StringUtils() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hr.<init>(" + ')');
		}
	}

	static GcPolicy[] getVariantTypes(byte guard) {
		try {
			// A new array is built on each call, so a caller may change it without affecting
			// others.
			return new GcPolicy[]{GcPolicy.SOFT, GcPolicy.BALANCED, GcPolicy.AGGRESSIVE};
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hr.o(" + ')');
		}
	}
}
