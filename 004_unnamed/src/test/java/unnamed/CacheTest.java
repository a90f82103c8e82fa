package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameserver.GameServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A group fetched from the stand-in server, checked and stored, is read from disk on the next start. */
class CacheTest {
	@Test
	void groupIsStoredAndReadBackOnTheNextStart(@TempDir Path folder) throws Exception {
		Files.createDirectories(folder.resolve("served/2/5"));
		Files.createDirectories(folder.resolve("cache"));
		Files.write(folder.resolve("served/2/5/0"), new byte[] {1, 2, 3});
		Files.write(folder.resolve("served/2/5/1"), new byte[] {4, 5});
		GameServer server = new GameServer(folder.resolve("served"), 0);
		int port = server.start();
		client.loader = new AsyncLoader();
		PrintStream out = System.out;
		try {
			client.startCache(folder.resolve("cache").toFile(), "127.0.0.1", port);
			assertArrayEquals(new byte[] {4, 5}, fetch(2, 5, 1));
			// Stored: the disk worker writes the group into the index's file.
			for (long end = System.nanoTime() + 10_000_000_000L; client.indexes[2].localStore.readPacked(5, 475820078) == null && System.nanoTime() < end;) {
				Thread.sleep(20);
			}

			// The next start: a new process has no connection and no master table.
			NetworkConnection.output.skipBytes(0);
			NetworkConnection.output = null;
			Config.sortSettings = null;
			ByteArrayOutputStream served = new ByteArrayOutputStream();
			System.setOut(new PrintStream(served, true));
			client.startCache(folder.resolve("cache").toFile(), "127.0.0.1", port);
			assertArrayEquals(new byte[] {1, 2, 3}, fetch(2, 5, 0));
			System.setOut(out);
			assertTrue(served.toString().contains("urgent 255,255"), served.toString());
			assertFalse(served.toString().contains("255,2:") || served.toString().contains("2,5:"), served.toString());
		} finally {
			System.setOut(out);
			server.close();
		}
	}

	/** Runs the cache's cycle until the file is there (at most 10 s). */
	static byte[] fetch(int index, int group, int file) throws InterruptedException {
		for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
			client.cacheCycle();
			if (client.indexes[index].getPercent() == 100) {
				byte[] data = client.indexes[index].getFile(group, file, 0);
				if (data != null) {
					return data;
				}
			}
		}
		return null;
	}
}
