package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An npc under the mouse in the viewport offers its definition's name, combat level and options in the menu. */
class NpcMenuTest {
	@Test
	void npcUnderTheMouseGivesItsNameAndOptions(@TempDir Path folder) throws Exception {
		// Npc definition 0 (config group 9): "Guard" (13), "Talk-to" in slot 0 (14), "Fight" in
		// slot 1 (15), combat level 21 (19). Interface 7: the viewport (content type 1337), 512x334.
		ClientRun.write(folder.resolve("served/2/9/0"), "\rGuard\0\16Talk-to\0\17Fight\0\23\0\25\0".getBytes(StandardCharsets.ISO_8859_1));
		ClientRun.write(folder.resolve("served/3/7/0"), ServerPackets.VIEWPORT);
		// The local player at scene tile (10, 10); npc 5 (definition 0) two tiles east and one north.
		ServerPackets packets = new ServerPackets(folder).add(1, ServerPackets.region(406, 406));
		packets.add(29, ServerPackets.playerInit(3210, 3210)).add(24, new byte[] {0, 7});
		packets.add(9, new ServerPackets.Bits().bits(8, 0).bits(15, 5).bits(3, 0).bits(1, 1).bits(1, 0).bits(14, 0).bits(5, 1).bits(5, 2).done());
		// The camera 1280 above tile (12, 1), looking at the npc's tile (12, 11), which then shows
		// at the viewport's centre.
		packets.add(7, new byte[] {12, 1, 5, 0, (byte) 255, 0}).add(31, new byte[] {12, 11, 0, 0, (byte) 255, 0});
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> client.viewportWidth * -1349755447 == 512 && client.actors[5] != null);
			MenuWalkTest.waitFor(() -> client.cameraX == 12 * 128 + 64 && client.cameraY == 128 + 64 && client.cameraPitch >= 128);
			Component canvas = ((client) ClientHolder.clientRef).canvas;
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 256, 167, 0, false));
			// The menu, built anew each cycle, as it stands once it is whole.
			List<String> options = List.of();
			for (long end = System.nanoTime() + 10_000_000_000L; !options.contains("Inspect") && System.nanoTime() < end; Thread.sleep(20)) {
				options = new ArrayList<>(Arrays.asList(client.menuOptions).subList(0, client.menuOptionsCount * 1259358681));
			}
			assertEquals(List.of("Go here", "Talk-to", "Fight", "Inspect"), options);
			assertEquals("<col=ffff00>Guard<col=ff0000> (lvl 21)", client.menuTargets[1]);
		}
	}
}
