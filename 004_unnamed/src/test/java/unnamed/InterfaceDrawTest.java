package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An interface from the cache opened as the root interface by its server packet (24) after a
 * login, laid out and drawn by the frame into the client's pixel buffer.
 */
class InterfaceDrawTest {
	@Test
	void rootInterfaceDrawnIntoThePixelBuffer(@TempDir Path folder) throws Exception {
		// Group 7: a 200x100 container at (100, 50); in it a filled 30x40 green rectangle 20 down,
		// centred across (horizontalMode 1), so at x 100 + (200 - 30) / 2 = 185.
		ClientRun.write(folder.resolve("served/3/7/0"), new byte[] {1, 0, 3, 0, 100, 0, 50, 0, (byte) 200, 0, 100, 0});
		ClientRun.write(folder.resolve("served/3/7/1"), new byte[] {1, 3, 3, 0, 0, 0, 20, 0, 30, 0, 40, 4, 1, 0, 0, 0, 5, 0, 7, 0, 0, 8, 0, 0, (byte) 255, 0, 9, 0});
		new ServerPackets(folder).add(24, new byte[] {0, 7});
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> ScriptOps.engine.pixels[90 * 765 + 200] != 0);
			int[] pixels = ServerPackets.frame(drawn -> drawn[90 * 765 + 200] != 0 && drawn[70 * 765 + 185] != 0);
			assertEquals(0x00ff00, pixels[90 * 765 + 200]);
			assertEquals(0x00ff00, pixels[70 * 765 + 185]);
			assertEquals(0, pixels[70 * 765 + 184]);
			assertEquals(0, pixels[110 * 765 + 200]);
		}
	}
}
