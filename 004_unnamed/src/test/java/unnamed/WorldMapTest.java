package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The world map's areas and the world list, as the running client reads them from the stand-in. */
class WorldMapTest {
	@Test
	void placesAnAreaAndReadsTheWorldList(@TempDir Path folder) throws Exception {
		// Area 0 of the world map index (13): world regions 50-51 on plane 0 drawn at map regions
		// 10-11, its origin tile (3200, 3200), which the map shows at (640, 640).
		ByteArrayOutputStream area = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(area);
		out.write("Test area\0test\0".getBytes(StandardCharsets.ISO_8859_1));
		out.writeInt(3200 << 14 | 3200);
		out.writeInt(0);
		out.write(new byte[] {0, 1, 100, 1, 0, 0, 1});
		for (int value : new int[] {50, 50, 51, 51, 10, 10, 11, 11}) {
			out.writeShort(value);
		}
		ClientRun.write(folder.resolve("served/13/0/0"), area.toByteArray());
		// Its map, named by its tag: the index (the area record again) and the data: no regions,
		// one icon, element 5 at map tile (650, 660), in map region (10, 10).
		ClientRun.write(folder.resolve("served/13/1-index/0-test"), area.toByteArray());
		ClientRun.write(folder.resolve("served/13/2-data/0-test"), new byte[] {0, 0, 0, 0, 0, 1, 0, 5, 0, (byte) 0xa2, (byte) 0x82, (byte) 0x94, 0});
		// Script 7: show area 0 (op 6602), then the view's x and y (6610) into varps 7 and 8; then
		// the first icon of the map (6639), once it is read: its element into varp 9, its tile
		// into 10. The root interface's component runs it each cycle (its onFrame listener, 33; a
		// script-driven component, 21, 10x10).
		ClientRun.write(folder.resolve("served/12/0-7/0"), ScriptRunTest.script(new int[] {0, 0, 6602, 0, 6610, 0, 2, 8, 2, 7, 6639, 0, 2, 10, 2, 9, 21, 0}));
		ClientRun.write(folder.resolve("served/3/7/0"), new byte[] {21, 3, 0, 0, 0, 0, 0, 10, 0, 10, 33, 0, 0, 0, 7, 0, 0});
		new ServerPackets(folder).add(24, new byte[] {0, 7});
		ClientRun.write(folder.resolve("served/worldlist.txt"), "301\t1\t127.0.0.1\tTest world\t0\t12\n".getBytes(StandardCharsets.UTF_8));
		try (ClientRun run = new ClientRun(folder)) {
			for (long end = System.nanoTime() + 10_000_000_000L; WorldList.entries == null && System.nanoTime() < end;) {
				Thread.sleep(20);
			}
			assertEquals(1, WorldEntry.count * -1441971191);
			WorldEntry world = WorldList.entries[0];
			assertEquals(301, world.id * 1957394053);
			assertEquals("127.0.0.1", world.address);
			assertEquals("Test world", world.activity);
			assertEquals(12, world.playerCount * 291989859);
			ServerPackets.loginUntil(() -> SettingsTable.packedData[9] == 5);
			assertEquals(640, SettingsTable.packedData[7]);
			assertEquals(640, SettingsTable.packedData[8]);
			assertEquals("Test area", WorldMapHolder.worldMap.getCurrentArea(0).getName(0));
			assertEquals(5, SettingsTable.packedData[9]);
			assertEquals(650 << 14 | 660, SettingsTable.packedData[10]);
		}
	}
}
