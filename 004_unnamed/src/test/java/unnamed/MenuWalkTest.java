package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A left click on the viewport, where the camera packets placed the camera, picks the menu's "Go
 * here": the route from the local player to the tile shown there is searched on the collision map
 * and its end sent as the walk packet.
 */
class MenuWalkTest {
	@Test
	void clickOnTheSceneWalksThere(@TempDir Path folder) throws Exception {
		// Region 50_50 (tiles 3200-3263), flat but for tile (20, 20) of plane 0, which is blocked.
		ClientRun.write(folder.resolve("served/5/0-m50_50/0"), ServerPackets.terrain(new int[] {0, 20, 20, 0, 1, 0, 0, 0}));
		ClientRun.write(folder.resolve("served/3/7/0"), ServerPackets.VIEWPORT);
		ServerPackets packets = new ServerPackets(folder).add(1, ServerPackets.region(406, 406));
		packets.add(29, ServerPackets.playerInit(3210, 3210)).add(24, new byte[] {0, 7});
		// The camera sent 1280 above the centre of tile (20, 10) and turned to look at that of
		// (20, 20), 10 tiles north (packets 7 and 31: tile x, y, short height, speed, scale): that
		// tile is then shown at the viewport's centre.
		packets.add(7, new byte[] {20, 10, 5, 0, (byte) 255, 0}).add(31, new byte[] {20, 20, 0, 0, (byte) 255, 0});
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(printed, true));
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> client.viewportWidth * -1349755447 == 512 && Constants.localPlayer != null);
			waitFor(() -> client.cameraX == 20 * 128 + 64 && client.cameraY == 10 * 128 + 64 && client.cameraPitch >= 128);
			Component canvas = ((client) ClientHolder.clientRef).canvas;
			click(canvas, 256, 167);
			waitFor(() -> printed.toString(StandardCharsets.UTF_8).contains("client packet 14"));
			// Near the viewport's left and top edges the tile centre nearest a point may lie just
			// outside the viewport: (0, 250) shows nearest (9, 15) and (304, 0) nearest (28, 59).
			click(canvas, 0, 250);
			waitFor(() -> printed.toString(StandardCharsets.UTF_8).contains("0c8f0c8900"));
			click(canvas, 304, 0);
			waitFor(() -> printed.toString(StandardCharsets.UTF_8).contains("0cbb0c9c00"));
		} finally {
			System.setOut(stdout);
		}
		String out = printed.toString(StandardCharsets.UTF_8);
		assertTrue(out.contains("event MenuOptionClicked"), out);
		// (20, 20) is blocked: the route ends on the reached tile nearest it, (19, 20), ten steps
		// away: world y 3220, world x 3219, no run modifier.
		assertTrue(out.contains("client packet 14 (5 bytes): 0c940c9300"), out);
		assertTrue(out.contains("client packet 14 (5 bytes): 0c8f0c8900"), out);
		assertTrue(out.contains("client packet 14 (5 bytes): 0cbb0c9c00"), out);
	}

	static void click(Component canvas, int x, int y) {
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.nanoTime() + 30_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end;) {
			Thread.sleep(20);
		}
	}
}
