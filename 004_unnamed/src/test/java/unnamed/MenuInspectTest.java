package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * With the mouse over an object of the scene, the menu's Inspect entry for it (type 1002) carries
 * the object's id. A class of its own, as the client's state is static (one client a JVM).
 */
class MenuInspectTest {
	@Test
	void anObjectUnderTheMouseIsInspectedByItsId(@TempDir Path folder) throws Exception {
		// Region 50_50 flat, object 5 of type 10 on its tile (20, 20); its definition (config group
		// 6) gives it animation 0 (opcode 7), without which an object with no model is not placed.
		ClientRun.write(folder.resolve("served/5/0-m50_50/0"), ServerPackets.terrain());
		ClientRun.write(folder.resolve("served/5/1-l50_50/0"), new byte[] {6, (byte) 0x85, 0x15, 10 << 2, 0, 0});
		ClientRun.write(folder.resolve("served/2/6/5"), new byte[] {7, 0, 0, 0});
		ClientRun.write(folder.resolve("served/3/7/0"), ServerPackets.VIEWPORT);
		// The camera 1280 above tile (20, 10), looking at (20, 20), which then shows at the
		// viewport's centre (packets 7 and 31).
		new ServerPackets(folder).add(1, ServerPackets.region(406, 406)).add(29, ServerPackets.playerInit(3210, 3210)).add(24, new byte[] {0, 7})
				.add(7, new byte[] {20, 10, 5, 0, (byte) 255, 0}).add(31, new byte[] {20, 20, 0, 0, (byte) 255, 0});
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> client.viewportWidth * -1349755447 == 512 && Constants.localPlayer != null);
			Component canvas = ((client) ClientHolder.clientRef).canvas;
			// The mouse at the viewport's centre, again until the menu has an Inspect entry.
			MenuWalkTest.waitFor(() -> {
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 256, 167, 0, false));
				return inspected() != -1;
			});
			assertEquals(5, inspected());
		}
	}

	// The identifier of the menu's Inspect entry of an object, or -1 when it has none.
	static int inspected() {
		for (int i = 0; i < client.menuOptionsCount * 1259358681; i++) {
			if (client.menuTypes[i] == 1002) {
				return client.menuIdentifiers[i];
			}
		}
		return -1;
	}
}
