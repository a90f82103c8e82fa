package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * A tile of the world. The fields are kept scrambled: plane * -1064559233, x * 381144149 and
 * y * -63925861 give the values. Packed into one int as plane << 28 | x << 14 | y.
 */
public class WorldPoint {

	public int plane;

	public int x;

	public int y;

	public WorldPoint(int plane, int x, int y) {
		this.plane = plane * -1616010625;
		this.x = x * -1828794115;
		this.y = y * 1853713555;
	}

	public WorldPoint(int packed) {
		this(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383);
	}

	public WorldPoint(WorldPoint other) {
		this.plane = other.plane;
		this.x = other.x;
		this.y = other.y;
	}

	static GzipInflater inflater = new GzipInflater();

	/**
	 * Unpacks a cache container: the compression (0 none, 1 bzip2 without its "BZh1" header, 2
	 * gzip), the packed length, the unpacked length when compressed, then the packed bytes. Bytes
	 * past them, like a group's version trailer, are ignored.
	 */
	static byte[] decodeBytes(byte[] data, byte guard) {
		PacketBuffer buffer = new PacketBuffer(data);
		int compression = buffer.readUnsignedByteA((byte) 127);
		int length = buffer.readInt(-84354072);
		if (length < 0 || length > data.length - 5) {
			throw new RuntimeException();
		}

		if (compression == 0) {
			byte[] out = new byte[length];
			buffer.readBytes(out, 0, length);
			return out;
		}

		byte[] out = new byte[buffer.readInt(-84354072)];
		if (compression == 1) {
			InputStream header = new ByteArrayInputStream(new byte[] {'B', 'Z', 'h', '1'});
			try (InputStream in = new BZip2CompressorInputStream(new SequenceInputStream(header, new ByteArrayInputStream(data, 9, length)))) {
				for (int read = 0; read < out.length; ) {
					int count = in.read(out, read, out.length - read);
					if (count < 0) {
						throw new RuntimeException();
					}

					read += count;
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else {
			synchronized (inflater) {
				inflater.inflate(buffer, out);
			}
		}

		return out;
	}
}
