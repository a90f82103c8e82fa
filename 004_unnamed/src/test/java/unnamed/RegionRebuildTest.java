package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A region rebuild builds the scene and the collision maps from the map groups of the stand-in's cache. */
class RegionRebuildTest {
	@Test
	void buildsSceneAndCollisionFromMapGroups(@TempDir Path folder) throws Exception {
		// Region 50_50 (tiles 3200-3263): on plane 0, tile (10, 10) has floor 1 and stands 40 up,
		// tile (20, 20) is blocked (settings 1); object 0 (type 10) stands on tile (12, 12).
		ByteArrayOutputStream terrain = new ByteArrayOutputStream();
		for (int plane = 0; plane < 4; plane++) {
			for (int x = 0; x < 64; x++) {
				for (int y = 0; y < 64; y++) {
					if (plane == 0 && x == 10 && y == 10) {
						terrain.writeBytes(new byte[] {82, 1, 5});
					} else if (plane == 0 && x == 20 && y == 20) {
						terrain.writeBytes(new byte[] {50, 0});
					} else {
						terrain.write(0);
					}
				}
			}
		}
		ClientRun.write(folder.resolve("served/5/0-m50_50/0"), terrain.toByteArray());
		ClientRun.write(folder.resolve("served/5/1-l50_50/0"), new byte[] {1, (byte) 0x83, 0x0d, 10 << 2, 0, 0});
		new ServerPackets(folder).add(1, ServerPackets.region(406, 406));
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> client.gameState * -176982947 == 30 && SortKeyComparator.cachedEm.tilePaint != null);
			assertEquals(3200, ClientOrigin.scratchCount * 525602501);
			assertEquals(-40, Constants.tileHeights[0][10][10]);
			assertNotNull(SortKeyComparator.cachedEm.tilePaint[0][10][10]);
			assertEquals(0x100, client.collisionMaps[0].flags[12][12] & 0x100);
			assertEquals(0x200000, client.collisionMaps[0].flags[20][20] & 0x200000);
			assertEquals(0, client.collisionMaps[0].flags[30][30] & 0x1000000);
		}
	}
}
