package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The game cycle, logged in to the stand-in, which sends the packets of its folder: a friend added
 * then renamed, a chat message, a varp; and the idle packet the client sends after 50 quiet
 * cycles, as the server prints it.
 */
class GameCycleTest {
	@TempDir
	static Path folder;
	static ClientRun run;
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static PrintStream stdout;

	@BeforeAll
	static void playPackets() throws Exception {
		Path packets = folder.resolve("packets");
		ClientRun.write(packets.resolve("001-21-friend.bin"), bytes(0, "Alice", "", 0, 0, 0, 0, ""));
		ClientRun.write(packets.resolve("002-21-renamed.bin"), bytes(1, "Alicia", "Alice", 0, 0, 0, 0, ""));
		ClientRun.write(packets.resolve("003-40-chat.bin"), bytes(0, "", "Welcome"));
		ClientRun.write(packets.resolve("004-12-varp.bin"), bytes(1, 44, 0, 0, 48, 57));
		stdout = System.out;
		System.setOut(new PrintStream(printed, true));
		run = new ClientRun(folder);
		client.login("player", "secret");
		for (long end = System.nanoTime() + 30_000_000_000L; !printed.toString(StandardCharsets.UTF_8).contains("client packet 24") && System.nanoTime() < end;) {
			Thread.sleep(50);
		}
	}

	@AfterAll
	static void stop() throws Exception {
		System.setOut(stdout);
		run.close();
	}

	/** Bytes as given: Integer values are single bytes, Strings cp1252 text closed by a 0 byte. */
	static byte[] bytes(Object... values) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object value : values) {
			if (value instanceof String) {
				out.writeBytes(((String) value).getBytes(StandardCharsets.ISO_8859_1));
				out.write(0);
			} else {
				out.write((Integer) value);
			}
		}
		return out.toByteArray();
	}

	@Test
	void friendAddedAndRenamed() {
		assertEquals(1, Engine.social.primaryList.size(0));
		ComparableRecord friend = Engine.social.primaryList.findEntry(new RecordContainer("Alicia", RenderQueue.renderCache), 0);
		assertEquals("Alice", friend.getPreviousName(0));
	}

	@Test
	void chatMessageKept() {
		assertEquals("Welcome", ComponentRegistry.getComponentByGroup(0, 0).value);
	}

	@Test
	void varpSet() {
		assertEquals(12345, SettingsTable.packedData[300]);
	}

	@Test
	void idlePacketSeenByServer() {
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("client packet 24 (0 bytes)"), printed.toString(StandardCharsets.UTF_8));
	}
}
