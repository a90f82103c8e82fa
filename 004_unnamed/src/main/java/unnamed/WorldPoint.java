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

	// The packed form the int constructor reads.
	public int toPacked(byte guard) {
		return (this.plane * -1064559233) << 28 | (this.x * 381144149) << 14 | this.y * -63925861;
	}

	static GzipInflater inflater = new GzipInflater();

	/**
	 * The scrollbar of a widget whose content (scrollHeight) is taller than the widget (height),
	 * drawn 16 wide at (x, y): while button 1 is held over it, its top 16 scroll up by 4, its
	 * bottom 16 down by 4, and the track between them places the view where the mouse points.
	 * scrollY stays within 0 and scrollHeight - height, and a change marks the widget for redraw.
	 */
	static void handleDragMovement(Widget widget, int x, int y, int height, int scrollHeight, int mouseX, int mouseY,
			byte guard) {
		if (GameState2.heldButton * 793567275 != 1 || mouseX < x || mouseX >= x + 16 || mouseY < y
				|| mouseY >= y + height) {
			return;
		}

		int scroll = widget.scrollY * 1724100971;
		int oldScroll = scroll;
		if (mouseY < y + 16) {
			scroll -= 4;
		} else if (mouseY >= y + height - 16) {
			scroll += 4;
		} else {
			int track = height - 32;
			if (track > 0) {
				scroll = (mouseY - y - 16) * (scrollHeight - height) / track;
			}
		}

		if (scroll > scrollHeight - height) {
			scroll = scrollHeight - height;
		}

		if (scroll < 0) {
			scroll = 0;
		}

		if (scroll != oldScroll) {
			widget.scrollY = scroll * -2078215357;
			UpdateFlags.markPendingUpdate(widget, -492313679);
		}
	}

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
