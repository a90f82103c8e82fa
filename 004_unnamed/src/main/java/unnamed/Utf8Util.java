/*
 * Sends one packet holding a string and a byte, decodes UTF-8 byte ranges into Java strings, and
 * fills the shared client.tt object. The three decoders apply the same rules in different control
 * shapes. Each walks the bytes from offset to offset+length, turns a lead byte and its
 * continuation bytes into a single char, and substitutes U+FFFD for any byte or sequence it
 * rejects. No step emits more than one char per byte, so a char array of length entries always
 * suffices.
 */
package unnamed;

public final class Utf8Util {

	public static final int BUFFER_SIZE = 4096;
	static final int RETRY_LIMIT = 5;
	public static final int MAX_LEN_FLAG = 7;
	static int[] scratchBuffer;
	public static int counter;

	static final void sendStringInt(String text, int value, int extra) {
		try {
			BufferNode packet = OrderComparator
					.createRecord(ParamType.packetType, client.connection.target, 1150113412);
			// Writes, in order, a byte holding one more than ListReader.encodedLength(text), then
			// the text via writeCStringTerm, then value as a raw byte, and finally queues the
			// packet on client.connection.
			packet.buffer.writeByteRaw(1 + ListReader.encodedLength(text, -2052316922), -238244279);
			packet.buffer.writeCStringTerm(text, 914637380);
			packet.buffer.writeByteRaw(value, (byte) 0);
			client.connection.enqueue(packet, -747623140);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bk.t(" + ')');
		}
	}

	/* Malformed input, NUL bytes and code points above U+FFFF all become U+FFFD */
	public static String decodeUtf8(byte[] bytes, int offset, int length) {
		// Example: C3 A9 gives ((0xC3 & 0x1F) << 6) | 0x29 = 0xE9. The overlong C1 81 gives 0x41,
		// which is below 0x80, so it becomes U+FFFD.
		char[] chars = new char[length];
		int charIdx = 0;
		int end = offset + length;

		for (int i = offset; i < end;) {
			int b = bytes[i++] & 0xFF;

			// The high nibble splits lead bytes into ASCII (0-7), stray continuation bytes (8-11),
			// two-byte leads (12-13), three-byte leads (14) and four-byte or invalid leads (15).
			switch ((b >> 4)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				// ASCII
				if (b == 0) {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
				break;
			case 8: // 0x80-BF: invalid start byte
			case 9:
			case 10:
			case 11:
				b = 0xFFFD;
				chars[charIdx++] = (char) b;
				break;
			case 12:
			case 13: {
				// Two-byte sequence
				if (i < end && (bytes[i] & 0xC0) == 0x80) {
					int b1 = bytes[i++] & 0x3F;
					b = ((b & 0x1F) << 6) | b1;
					if (b < 0x80)
						b = 0xFFFD;
				} else {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
				break;
			}
			case 14: {
				// Three-byte sequence
				if (i + 1 < end && 0x80 == (bytes[i] & 0xC0) &&
						(bytes[i + 1] & 0xC0) == 0x80) {
					int b1 = bytes[i++] & 0x3F;
					int b2 = bytes[i++] & 0x3F;
					b = ((b & 0xF) << 12) | (b1 << 6) | b2;
					if (b < 0x800)
						b = 0xFFFD;
				} else {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
				break;
			}
			case 15: {
				// Four-byte sequence (astral plane); 0xF8-0xFF are invalid start bytes
				if (b < 0xF8 && i + 2 < end
						&& (bytes[i] & 0xC0) == 0x80
						&& (bytes[i + 1] & 0xC0) == 0x80
						&& 0x80 == (bytes[i + 2] & 0xC0)) {
					int b1 = bytes[i++] & 0x3F;
					int b2 = bytes[i++] & 0x3F;
					int b3 = bytes[i++] & 0x3F;
					b = ((b & 0x7) << 18) | (b1 << 12) | (b2 << 6) | b3;
					// A complete four-byte sequence consumes all four bytes and yields one U+FFFD,
					// for example F0 9F 98 80.
					if (0x10000 > b || b > 0x10FFFF) {
						b = 0xFFFD;
					} else {
						b = 0xFFFD;
					}
				} else {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
				break;
			}
			}
		}

		// charIdx falls short of length whenever multi-byte sequences were merged, so only the
		// written prefix becomes the string.
		return new String(chars, 0, charIdx);
	}

	/**
	 * Construction always fails: the Error thrown is not a RuntimeException, so it passes the
	 * catch and reaches the caller.
	 */
	Utf8Util() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bk.<init>(" + ')');
		}
	}

	/* Same decoding rules as decodeUtf8 */
	public static String decodeUtf8Checked(byte[] bytes, int offset, int length) {
		char[] chars = new char[length];
		int charIdx = 0;
		int end = offset + length;

		for (int i = offset; i < end;) {
			int b = bytes[i++] & 0xFF;
			// Range tests on the lead byte take the place of decodeUtf8's nibble switch; the bytes
			// 0x80-0xBF and 0xF8-0xFF fall through to the final else.
			if (b < 0x80) {
				if (b == 0)
					b = 0xFFFD;
				chars[charIdx++] = (char) b;
			} else if (b >= 0xC0 && b < 0xE0) {
				if (i < end && (bytes[i] & 0xC0) == 0x80) {
					b = ((b & 0x1F) << 6) | (bytes[i++] & 0x3F);
					if (b < 0x80)
						b = 0xFFFD;
				} else {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
			} else if (b >= 0xE0 && b < 0xF0) {
				if (i + 1 < end &&
						0x80 == (bytes[i] & 0xC0) &&
						(bytes[i + 1] & 0xC0) == 0x80) {
					b = ((b & 0xF) << 12) | ((bytes[i++] & 0x3F) << 6) | (bytes[i++] & 0x3F);
					if (b < 0x800)
						b = 0xFFFD;
				} else {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
			} else if (b >= 0xF0 && b < 0xF8) {
				if (i + 2 < end && (bytes[i] & 0xC0) == 0x80 &&
						(bytes[i + 1] & 0xC0) == 0x80 &&
						0x80 == (bytes[i + 2] & 0xC0)) {
					int cp = ((b & 0x7) << 18) | ((bytes[i++] & 0x3F) << 12) | ((bytes[i++] & 0x3F) << 6)
							| (bytes[i++] & 0x3F);
					if (cp < 0x10000 || cp > 0x10FFFF) {
						b = 0xFFFD;
					} else {
						b = 0xFFFD;
					}
				} else {
					b = 0xFFFD;
				}
				chars[charIdx++] = (char) b;
			} else {
				b = 0xFFFD;
				chars[charIdx++] = (char) b;
			}
		}

		return new String(chars, 0, charIdx);
	}

	public static String decodeUtf8Masked(byte[] bytes, int offset, int length) {
		char[] chars = new char[length];
		int charIdx = 0;
		int end = offset + length;

		for (int i = offset; i < end;) {
			int b = bytes[i++] & 0xFF;

			// Each branch only sets b; the single store after the chain writes one char per lead
			// byte, including for rejected bytes.
			if (b < 128) {
				if (b == 0)
					b = 0xFFFD;
			} else if (b < 192) {
				b = 0xFFFD;
			} else if (b < 224) {
				// Two-byte sequence
				if (i < end && (bytes[i] & 0xC0) == 0x80) {
					int b1 = bytes[i++] & 0x3F;
					b = ((b & 0x1F) << 6) | b1;
					if (b < 0x80) {
						b = 0xFFFD;
					}
				} else {
					b = 0xFFFD;
				}
			} else if (b < 240) {
				// Three-byte sequence
				if (i + 1 < end && (128 == (bytes[i] & 0xC0) &&
						(bytes[i + 1] & 0xC0) == 0x80)) {
					int b1 = bytes[i++] & 0x3F;
					int b2 = bytes[i++] & 0x3F;
					b = ((b & 0xF) << 12) | (b1 << 6) | b2;
					if (b < 0x800)
						b = 0xFFFD;
				} else {
					b = 0xFFFD;
				}
			} else if (b < 248) {
				// Four-byte sequence
				if (i + 2 < end && (bytes[i] & 0xC0) == 0x80 &&
						(bytes[i + 1] & 0xC0) == 0x80 &&
						0x80 == (bytes[i + 2] & 0xC0)) {
					int b1 = bytes[i++] & 0x3F;
					int b2 = bytes[i++] & 0x3F;
					int b3 = bytes[i++] & 0x3F;
					b = ((b & 0x7) << 18) | (b1 << 12) | (b2 << 6) | b3;
					if (b >= 0x10000 && b <= 0x10FFFF) {
						b = 0xFFFD;
					} else {
						b = 0xFFFD;
					}
				} else {
					b = 0xFFFD;
				}
			} else {
				b = 0xFFFD;
			}
			chars[charIdx++] = (char) b;
		}

		return new String(chars, 0, charIdx);
	}

    /**
     * Sets startY and endY on the shared client.tt object from the arguments, each multiplied by a
     * constant, and sets startX and endX to fixed values. It returns that same instance rather
     * than a new object, so a later call overwrites what an earlier caller received.
     */
    static PathWalker resetTempState(int startY, int endY, int extra) {
        try {

            client.tt.startY = -1250954995 * startY;
            client.tt.endY = endY * -1755167881;
            client.tt.startX = 613366347;
            client.tt.endX = -1951886147;
            return client.tt;

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "bk.hq(" + ')');
        }
    }
}
