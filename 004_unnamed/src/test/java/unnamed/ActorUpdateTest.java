package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The player and npc updates the stand-in sends after a login add players and npcs around the
 * local player, move one of each and remove the other; a rebuild that moves the area keeps them
 * in their place in the world.
 */
class ActorUpdateTest {
	/** Skips the rest of a pass of the player update: this slot and the next n; the next pass starts at a whole byte. */
	static ServerPackets.Bits skip(ServerPackets.Bits bits, int n) {
		return bits.bits(1, 0).bits(2, 3).bits(11, n).bytes();
	}

	@Test
	void addsMovesAndRemovesPlayersAndNpcs(@TempDir Path folder) throws Exception {
		ServerPackets packets = new ServerPackets(folder);
		packets.add(1, ServerPackets.region(406, 406));
		packets.add(29, ServerPackets.playerInit(3210, 3210));
		// Players 2 and 3 come into view at (3212, 3210) and (3205, 3205), player 2 with its appearance
		// (flag block 32: its length and bytes sent plus 128; name "Bob", combat level 3, team 0,
		// not hidden): passes 1 (slot 1) and 4 (slots 2 to 2047).
		ServerPackets.Bits add = new ServerPackets.Bits().bits(1, 0).bits(2, 0).bytes();
		add.bits(1, 1).bits(2, 0).bits(1, 0).bits(13, 3212).bits(13, 3210).bits(1, 1);
		add.bits(1, 1).bits(2, 0).bits(1, 0).bits(13, 3205).bits(13, 3205).bits(1, 0);
		packets.add(2, skip(add, 2043).bytes(32, 7 + 128, 'B' + 128, 'o' + 128, 'b' + 128, 128, 3 + 128, 128, 128).done());
		// Player 2 steps east and shows a health bar of 30 (flag block 4: no hitsplat, one bar); player 3
		// leaves. Pass 2 (slots 1, 2, 3, skipped or added last time), then pass 3 (slots 4 to 2047).
		ServerPackets.Bits move = new ServerPackets.Bits().bits(1, 0).bits(2, 0);
		move.bits(1, 1).bits(1, 1).bits(2, 1).bits(3, 4);
		move.bits(1, 1).bits(1, 0).bits(2, 0).bits(1, 0).bytes();
		packets.add(2, skip(move, 2043).bytes(4, 128, 1, 0, 0, 0, 158).done());
		// Npcs 5 and 6 (definition 0) appear two tiles east and one north, and three west and south.
		packets.add(9, new ServerPackets.Bits().bits(8, 0).bits(15, 5).bits(3, 0).bits(1, 1).bits(1, 0).bits(14, 0).bits(5, 1).bits(5, 2)
				.bits(15, 6).bits(3, 0).bits(1, 1).bits(1, 0).bits(14, 0).bits(5, 32 - 3).bits(5, 32 - 3).done());
		// Npc 5 steps east; npc 6 stays.
		packets.add(9, new ServerPackets.Bits().bits(8, 2).bits(1, 1).bits(2, 1).bits(3, 4).bits(1, 0).bits(1, 0).done());
		// The area moves a chunk east (the scene starts 8 tiles further east; everyone keeps their
		// place in the world); then npc 6 leaves (an npc is dropped in a later cycle than its last
		// update, and the rebuild takes a cycle).
		packets.add(1, ServerPackets.region(407, 406));
		packets.add(9, new ServerPackets.Bits().bits(8, 2).bits(1, 0).bits(1, 1).bits(2, 3).done());
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> ClientOrigin.scratchCount * 525602501 == 3208 && client.actors[6] == null);
			assertEquals(3208, ClientOrigin.scratchCount * 525602501);
			assertEquals(2, Constants.localPlayer.pathX[0]);
			assertEquals(5, client.players[2].pathX[0]);
			assertEquals("Bob", client.players[2].username.getName());
			assertEquals(30, client.players[2].healthBarHealth[0]);
			assertNull(client.players[3]);
			assertEquals(5, client.actors[5].pathX[0]);
			assertEquals(11, client.actors[5].pathY[0]);
			assertNull(client.actors[6]);
			assertEquals(1, client.actorCount * 2041291171);
		}
	}
}
