package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A script-driven component of the root interface: a click runs its click listener and leaves it
 * in place; a press, a move and a release drag it under the mouse and end the drag.
 */
class WidgetDragTest {
	@Test
	void aClickRunsTheClickListenerAndAMoveDragsTheComponent(@TempDir Path folder) throws Exception {
		// Script 9: 1 into varp 9. Component 0 of interface 7: a filled blue 60x40 rectangle at
		// (100, 50), script-driven (21), whose click listener (25) runs script 9.
		ClientRun.write(folder.resolve("served/12/0-9/0"), ScriptRunTest.script(new int[] {0, 1, 2, 9, 21, 0}));
		ClientRun.write(folder.resolve("served/3/7/0"), new byte[] {1, 3, 3, 0, 100, 0, 50, 0, 60, 0, 40, 8, 0, 0, 0, (byte) 255, 9, 21, 25, 0, 0, 0, 9, 0, 0});
		new ServerPackets(folder).add(24, new byte[] {0, 7});
		try (ClientRun run = new ClientRun(folder)) {
			int[] pixels = ScriptOps.engine.pixels;
			ServerPackets.loginUntil(() -> pixels[60 * 765 + 110] == 255);
			Component canvas = ((client) ClientHolder.clientRef).canvas;
			mouse(canvas, MouseEvent.MOUSE_PRESSED, 120, 70);
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 120, 70);
			MenuWalkTest.waitFor(() -> SettingsTable.packedData[9] == 1);
			assertEquals(1, SettingsTable.packedData[9]);
			assertNull(client.draggedWidget);
			assertEquals(255, ServerPackets.frame(drawn -> drawn[60 * 765 + 110] != 0)[60 * 765 + 110]);

			// Taken 20 right and 20 down of its corner, moved to (320, 270): drawn from (300, 250).
			mouse(canvas, MouseEvent.MOUSE_PRESSED, 120, 70);
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, 320, 270);
			int[] dragged = ServerPackets.frame(drawn -> drawn[260 * 765 + 310] == 255);
			assertEquals(Widget.definitions[7][0], client.draggedWidget);
			assertEquals(255, dragged[250 * 765 + 300]);
			assertEquals(0, dragged[249 * 765 + 300]);
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 320, 270);
			MenuWalkTest.waitFor(() -> client.draggedWidget == null && pixels[260 * 765 + 310] == 0);
			assertNull(client.draggedWidget);
			assertEquals(255, ServerPackets.frame(drawn -> drawn[60 * 765 + 110] != 0)[60 * 765 + 110]);
		}
	}

	static void mouse(Component canvas, int id, int x, int y) {
		int held = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
		canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), held, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
