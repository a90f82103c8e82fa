package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Server packets for the tests, written as the stand-in's packet files in the order it sends them. */
final class ServerPackets {
	final Path folder;
	int count;

	/** Packets the stand-in sends after a login, from folder/packets (before ClientRun starts). */
	ServerPackets(Path folder) {
		this.folder = folder.resolve("packets");
	}

	ServerPackets add(int id, byte[] payload) throws IOException {
		ClientRun.write(folder.resolve(String.format("%03d-%d.bin", ++count, id)), payload);
		return this;
	}

	/** Logs in and waits (at most 30 seconds) until done says the packets did their work. */
	static void loginUntil(BooleanSupplier done) throws InterruptedException {
		client.login("player", "secret");
		for (long end = System.nanoTime() + 30_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end;) {
			Thread.sleep(20);
		}
	}

	/**
	 * A copy of the client's pixel buffer that shows drawn, taken again until it does (30 s): each
	 * frame clears the buffer before drawing, so the buffer itself may be read between the two.
	 */
	static int[] frame(Predicate<int[]> drawn) throws InterruptedException {
		int[] copy = ScriptOps.engine.pixels.clone();
		for (long end = System.nanoTime() + 30_000_000_000L; !drawn.test(copy) && System.nanoTime() < end;) {
			Thread.sleep(20);
			copy = ScriptOps.engine.pixels.clone();
		}
		return copy;
	}

	/** A region rebuild (packet 1) centred on chunk (x, y), every region's location keys 0. */
	static byte[] region(int x, int y) {
		int count = ((x + 6) / 8 - (x - 6) / 8 + 1) * ((y + 6) / 8 - (y - 6) / 8 + 1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(y);
		out.write(y >> 8);
		out.write(x);
		out.write(x >> 8);
		out.write(count >> 8);
		out.write(count);
		out.writeBytes(new byte[count * 16]);
		return out.toByteArray();
	}

	/**
	 * A terrain file (Archive.decodeTile's layout): flat at height 0 with no settings and no floor,
	 * but for the given tiles, each {plane, x, y, height (65535 the noise height), settings,
	 * blended floor, shaped floor, shape << 2 | rotation}.
	 */
	static byte[] terrain(int[]... tiles) {
		byte[] file = new byte[4 * 64 * 64 * 6];
		for (int[] tile : tiles) {
			int at = ((tile[0] * 64 + tile[1]) * 64 + tile[2]) * 6;
			file[at] = (byte) (tile[3] >> 8);
			for (int field = 3; field < 8; field++) {
				file[at + field - 2] = (byte) tile[field];
			}
		}
		return file;
	}

	/** Interface 7's component 0: the viewport (content type 1337), 512x334 at (0, 0). */
	static final byte[] VIEWPORT = {1, 0, 2, 0x05, 0x39, 3, 0, 0, 0, 0, 0x02, 0x00, 0x01, 0x4e, 0};

	/** Player init (packet 29): the local player, slot 1, at world tile (x, y) of plane 0; every other slot out of view. */
	static byte[] playerInit(int x, int y) {
		Bits init = new Bits().bytes(0, 1).bits(30, x << 14 | y);
		for (int slot = 2; slot < 2048; slot++) {
			init.bits(18, 0);
		}
		return init.done();
	}

	/** Bits written high bit first, then bytes from the next whole byte. */
	static final class Bits {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int current;
		int used;

		Bits bits(int count, int value) {
			for (int i = count - 1; i >= 0; i--) {
				current = current << 1 | value >> i & 1;
				if (++used == 8) {
					out.write(current);
					current = 0;
					used = 0;
				}
			}
			return this;
		}

		Bits bytes(int... values) {
			if (used > 0) {
				bits(8 - used, 0);
			}
			for (int value : values) {
				out.write(value);
			}
			return this;
		}

		byte[] done() {
			return bytes().out.toByteArray();
		}
	}
}
