package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameserver.GameServer;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A group whose bytes do not match its reference table's CRC is refused: not stored, not loaded. */
class DamagedGroupTest {
	@Test
	void groupWithAWrongCrcIsRefused(@TempDir Path folder) throws Exception {
		Files.createDirectories(folder.resolve("served/2/5"));
		Files.createDirectories(folder.resolve("cache"));
		Files.write(folder.resolve("served/2/5/0"), new byte[] {1, 2, 3});
		GameServer server = new GameServer(folder.resolve("served"), 0);
		int port = server.start();
		// Changed after the server built its tables: the group it sends no longer has their CRC.
		Files.write(folder.resolve("served/2/5/0"), new byte[] {1, 2, 4});
		client.loader = new AsyncLoader();
		try {
			client.startCache(folder.resolve("cache").toFile(), "127.0.0.1", port);
			for (long end = System.nanoTime() + 10_000_000_000L; NetworkConnection.errorCount == 0 && System.nanoTime() < end; Thread.sleep(20)) {
				client.cacheCycle();
				if (client.indexes[2].getPercent() == 100) {
					client.indexes[2].getFile(5, 0, 0);
				}
			}
			// The connection was dropped as for any error on it, and the group is neither kept nor stored.
			assertTrue(NetworkConnection.errorCount * -1725551387 > 0);
			assertNull(client.indexes[2].getFile(5, 0, 0));
			assertTrue(!client.indexes[2].validGroups[5]);
			assertNull(client.indexes[2].localStore.readPacked(5, 475820078));
		} finally {
			server.close();
		}
	}
}
