package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The game cycle, logged in to the stand-in, which sends the packets of its folder: a friend added
 * then renamed, a chat message (its quotes the cp1252 bytes 0x91 and 0x92), a varp, a graphic and
 * a projectile, which are dropped at their end; and the idle packet the client sends after 50 quiet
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
		ClientRun.write(packets.resolve("003-40-chat.bin"), bytes(0, "", "Welcome \u2018in\u2019"));
		ClientRun.write(packets.resolve("004-12-varp.bin"), bytes(1, 44, 0, 0, 48, 57));
		// From zone (0, 0): graphic 1 on tile (2, 2) starting in 150 cycles (zone event 10), and
		// projectile 1 from there to (3, 3) ending in 150 cycles (11), each byte as
		// SceneUpdater.processEvent reads it.
		ClientRun.write(packets.resolve("005-13-zone.bin"), bytes(0, 0));
		ClientRun.write(packets.resolve("006-10-graphic.bin"), bytes(150, 0, 1, 0, 0xa2, 0));
		ClientRun.write(packets.resolve("007-11-projectile.bin"), bytes(0xde, 0xff, 0, 0, 0x80, 150, 0, 0, 0, 0, 1, 0x80, 0, 0x80, 1));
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
				out.writeBytes(((String) value).getBytes(Charset.forName("windows-1252")));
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
		NameListEntry friend = Engine.social.primaryList.findEntry(new PlayerName("Alicia", RenderQueue.renderCache), 0);
		assertEquals("Alice", friend.getPreviousName(0));
	}

	@Test
	void chatMessageKept() {
		assertEquals("Welcome \u2018in\u2019", ComponentRegistry.getComponentByGroup(0, 0).value);
	}

	@Test
	void varpSet() {
		assertEquals(12345, SettingsTable.packedData[300]);
	}

	@Test
	void graphicAndProjectileDroppedAtTheirEnd() throws InterruptedException {
		assertTrue(client.graphicsObjects.sentinel.next instanceof GraphicsObject && client.projectiles.sentinel.next instanceof Projectile);
		for (long end = System.nanoTime() + 10_000_000_000L; (client.graphicsObjects.sentinel.next != client.graphicsObjects.sentinel || client.projectiles.sentinel.next != client.projectiles.sentinel) && System.nanoTime() < end;) {
			Thread.sleep(50);
		}
		assertTrue(client.graphicsObjects.sentinel.next == client.graphicsObjects.sentinel && client.projectiles.sentinel.next == client.projectiles.sentinel);
	}

	@Test
	void idlePacketSeenByServer() {
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("client packet 24 (0 bytes)"), printed.toString(StandardCharsets.UTF_8));
	}
}
