/*
 * Gathers static helpers next to a BufferSource whose factory methods each return a new
 * DefaultBuffer. isWidgetMatch tests a widget's operator and operand pairs against values from
 * ArgResolver. packPosition packs hue, saturation and lightness arguments into one int.
 * writeCp1252String writes a length-prefixed CP-1252 string into a PacketBuffer through
 * StringUtils.cipher, and flushSound copies 24 bytes to the shared renderer stream.
 */
package unnamed;

public class Codec implements BufferSource
{

	public static final int SIZE_A = 16;
	static final int SIZE_B = 4;
	static final int SIZE_C = 14;
	/**
	 * Static stream that flushSound writes to, shared by all callers; while it is null, flushSound
	 * does nothing.
	 */
	public static BufferedByteStream renderer;
	static final int SIZE_D = 26;
	static int counter;

	/**
	 * Returns true only when every index passes: the value from ArgResolver.resolveArg is compared
	 * with operands[index] by the code in operators[index], where 2 needs value < operand, 3 needs
	 * value > operand, 4 needs value != operand, and any other code needs equality. A null
	 * operators array gives false and an empty one gives true. operands must be at least as long
	 * as operators. Example: operators {2}, operands {10}, value 7 gives true, while value 10
	 * gives false. A nonnegative dummy throws at the first check reached.
	 */
	static final boolean isWidgetMatch(Widget widget, byte dummy)
	{
		try
		{
			if (null == widget.operators)
			{
				if (dummy >= 0)
					throw new IllegalStateException();
				return false;
			}
			int index = 0;
			for (; index < widget.operators.length; index++)
			{
				if (dummy >= 0)
					throw new IllegalStateException();
				int value = ArgResolver.resolveArg(widget, index,
						623604092);
				int operand = widget.operands[index];
				if (2 == widget.operators[index])
				{
					if (dummy >= 0)
						throw new IllegalStateException();
					if (value >= operand)
					{
						if (dummy >= 0)
							throw new IllegalStateException();
						return false;
					}
				}
				else if (3 == widget.operators[index])
				{
					if (dummy >= 0)
						throw new IllegalStateException();
					if (value <= operand)
						return false;
				}
				else if (4 == widget.operators[index])
				{
					if (dummy >= 0)
						throw new IllegalStateException();
					if (operand == value)
					{
						if (dummy >= 0)
							throw new IllegalStateException();
						return false;
					}
				}
				else if (value != operand)
				{
					if (dummy >= 0)
						throw new IllegalStateException();
					return false;
				}
			}
			return true;
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("be.ie(").append(')')
							.toString());
		}
	}

	/**
	 * Each factory call builds a fresh DefaultBuffer, so callers never share an instance;
	 * newBuffer ignores its int argument.
	 */
	@Override
	public AudioPlayer newBufferA()
	{
		return new DefaultBuffer();
	}

	@Override
	public AudioPlayer newBufferB()
	{
		return new DefaultBuffer();
	}

	@Override
	public AudioPlayer newBufferC()
	{
		return new DefaultBuffer();
	}

	/**
	 * The stream is set back to position 0 first. Any exception from the renderer is swallowed,
	 * so a failed write is silent. A null renderer does nothing.
	 */
	public static void flushSound(PacketBuffer dummy, int dummy2, byte dummy3)
	{
		try
		{
			if (renderer != null)
			{
				try
				{
					renderer.seek(0L);
					// Writes 24 bytes of dummy.data, starting at offset dummy2, at the start of
					// the stream; only the array is passed, so the PacketBuffer's position is left
					// as it was.
					renderer.writeChecked(dummy.data, dummy2, 24,
							1888577712);
				}
				catch (Exception exception)
				{
					/* empty */
				}
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("be.g(").append(')')
							.toString());
		}
	}

	@Override
	public AudioPlayer newBuffer(int dummy)
	{
		try
		{
			return new DefaultBuffer();
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("be.m(").append(')')
							.toString());
		}
	}

	Codec()
	{
		try
		{
			/* empty */
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("be.<init>(").append(')')
							.toString());
		}
	}

	/**
	 * Saturation is halved once for each threshold that lightness exceeds (179, 192, 217, 243), up
	 * to four times, before packing. A dummy at or above 1362853135 throws once lightness exceeds
	 * 192.
	 */
	static final int packPosition(int hue, int saturation, int lightness, int dummy)
	{
		try
		{
			// saturation is halved again for each brightness step passed
			if (lightness > 179)
				saturation /= 2;
			if (lightness > 192)
			{
				if (dummy >= 1362853135)
					throw new IllegalStateException();
				saturation /= 2;
			}
			if (lightness > 217)
			{
				if (dummy >= 1362853135)
					throw new IllegalStateException();
				saturation /= 2;
			}
			if (lightness > 243)
				saturation /= 2;
			// Places saturation/32 at bit 7, hue/4 at bit 10 and lightness/2 in the low bits, then
			// adds them. Example: hue 100, saturation 200 and lightness 200 halve saturation twice
			// to 50, giving (1 << 7) + (25 << 10) + 100 = 25828.
			return (saturation / 32 << 7) + (hue / 4 << 10) + lightness / 2;
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("be.k(").append(')')
							.toString());
		}
	}

	/**
	 * Encodes each char as one byte and writes the count with writeSmartChecked. It then lets
	 * StringUtils.cipher.encrypt place the bytes in buffer.data at the current position, and
	 * returns how far the position moved, prefix included. dummy must equal -420633495, or the
	 * first character throws; an empty string skips that check.
	 */
	public static int writeCp1252String(PacketBuffer buffer, String string,
			int dummy)
	{
		try
		{
			// buffer.position is kept scaled: reads multiply it by -1437110173, and advances add
			// 192844107 times the count. The start is captured before the prefix so the result
			// covers it.
			int startPosition = -1437110173 * buffer.position;
			int length = string.length();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++)
			{
				if (dummy != -420633495)
					throw new IllegalStateException();
				char c = string.charAt(index);
				// characters outside ASCII and Latin-1 map to their CP-1252 byte, else '?'
				if ((c <= 0 || c >= 128) && (c < 160 || c > 255))
				{
					// Each branch maps one code point to its CP-1252 byte, for example 8364 to
					// -128 (0x80) and 8482 to -103 (0x99). Code point 0 also lands here; since it
					// matches no branch, it becomes 63 ('?').
					if (8364 == c)
						bytes[index] = (byte) -128;
					else if (c == 8218)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -126;
					}
					else if (c == 402)
						bytes[index] = (byte) -125;
					else if (c == 8222)
						bytes[index] = (byte) -124;
					else if (c == 8230)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -123;
					}
					else if (c == 8224)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -122;
					}
					else if (8225 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -121;
					}
					else if (710 == c)
						bytes[index] = (byte) -120;
					else if (c == 8240)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -119;
					}
					else if (352 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -118;
					}
					else if (c == 8249)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -117;
					}
					else if (338 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -116;
					}
					else if (381 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -114;
					}
					else if (c == 8216)
						bytes[index] = (byte) -111;
					else if (8217 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -110;
					}
					else if (c == 8220)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -109;
					}
					else if (c == 8221)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -108;
					}
					else if (c == 8226)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -107;
					}
					else if (8211 == c)
						bytes[index] = (byte) -106;
					else if (8212 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -105;
					}
					else if (732 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -104;
					}
					else if (c == 8482)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -103;
					}
					else if (c == 353)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -102;
					}
					else if (8250 == c)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -101;
					}
					else if (c == 339)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -100;
					}
					else if (c == 382)
					{
						if (dummy != -420633495)
							throw new IllegalStateException();
						bytes[index] = (byte) -98;
					}
					else if (376 == c)
						bytes[index] = (byte) -97;
					else
						bytes[index] = (byte) 63;
					// Skips the plain copy below, which would replace the mapped byte with the
					// truncated char; 8364 would become (byte) 0xAC.
					continue;
				}
				if (dummy != -420633495)
					throw new IllegalStateException();
				// Code points 1–127 and 160–255 pass through unchanged, since their CP-1252 bytes
				// equal their values.
				bytes[index] = (byte) c;
			}
			byte[] encoded = bytes;
			buffer.writeSmartChecked(encoded.length, 416798651);
			// The position advances by the count encrypt reports, which need not equal the
			// input length.
			buffer.position += (192844107 * StringUtils.cipher.encrypt(
					encoded, 0, encoded.length, buffer.data,
					-1437110173 * buffer.position, 1506774655));
			return -1437110173 * buffer.position - startPosition;
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("be.m(").append(')')
							.toString());
		}
	}
}
