package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A region rebuild builds the scene and the collision maps from the map groups of the stand-in's cache. */
class RegionRebuildTest {
	@Test
	void buildsSceneAndCollisionFromMapGroups(@TempDir Path folder) throws Exception {
		// Region 50_50 (tiles 3200-3263), plane 0: tile (10, 10) stands 40 up with blended floor 6,
		// tile (20, 20) is blocked (settings 1), tile (30, 10) has shaped floor 9 of shape 5 turned
		// once; tile (40, 40) takes the noise height of its world place; object 0 (type 10) stands
		// on tile (12, 12).
		ClientRun.write(folder.resolve("served/5/0-m50_50/0"), ServerPackets.terrain(new int[] {0, 10, 10, 40, 0, 7, 0, 0},
				new int[] {0, 20, 20, 0, 1, 0, 0, 0}, new int[] {0, 30, 10, 0, 0, 0, 10, 5 << 2 | 1}, new int[] {0, 40, 40, 65535, 0, 0, 0, 0}));
		ClientRun.write(folder.resolve("served/5/1-l50_50/0"), new byte[] {1, (byte) 0x83, 0x0d, 10 << 2, 0, 0});
		// Region 51_51 (scene tiles from 64, 64) beside the missing 50_51 and 51_50: its tile (0,
		// 10), scene tile (64, 74), stands 40 up.
		ClientRun.write(folder.resolve("served/5/2-m51_51/0"), ServerPackets.terrain(new int[] {0, 0, 10, 40, 0, 0, 0, 0}));
		new ServerPackets(folder).add(1, ServerPackets.region(406, 406));
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> client.gameState * -176982947 == 30 && SortKeyComparator.cachedEm.tilePaint != null);
			assertEquals(3200, ClientOrigin.scratchCount * 525602501);
			assertEquals(-40, Constants.tileHeights[0][10][10]);
			assertEquals(1, Constants.tileSettings[0][20][20]);
			assertEquals(-8 * BufferNode.computeLevel(3240, 3240, 1993347412), Constants.tileHeights[0][40][40]);
			// The floors' definitions were looked up by those ids (none is served: both stay empty).
			assertNotNull(ColorDefinition.cache.get(6));
			assertNotNull(HslColor.colorCache.get(9));
			assertNotNull(SortKeyComparator.cachedEm.tilePaint[0][10][10]);
			int[] shaped = SortKeyComparator.cachedEm.tilePaint[0][30][10];
			assertEquals(6, shaped[0]);
			assertEquals(1, shaped[1]);
			assertEquals(0x100, client.collisionMaps[0].flags[12][12] & 0x100);
			assertEquals(0x200000, client.collisionMaps[0].flags[20][20] & 0x200000);
			assertEquals(0, client.collisionMaps[0].flags[30][30] & 0x1000000);
			// The fills of the missing regions end at their edges.
			assertEquals(-40, Constants.tileHeights[0][64][74]);
		}
	}
}
