package unnamed;

import net.runelite.rs.api.RSNPCComposition;

/**
 * The flag block of the NPC update, read byte-aligned after its bit section, and the frame pacer
 * reset that follows a map load.
 */
public class NpcFlags {

	/**
	 * Reads one block for each NPC that the bit section queued in client.pendingUpdateIndices. A
	 * block starts with a flag byte; flag 16 adds a second byte for flags 256 and up. The parts
	 * follow in this order, as in the player flag block (SyncArrays.readPlayerUpdates):
	 * 64 the orientation to turn to (an unsigned short), applied at once unless an exact move is
	 * waiting; 128 an animation (an unsigned short, little-endian, 65535 for none) and its delay
	 * (readUByteA); 2 overhead text (a string); 512 an exact move (start x and y readByteA, end x
	 * readByteC and y readByteS, tile offsets from the NPC's tile; start and end cycles, after now,
	 * as an unsigned short and readUShortA; the direction as an unsigned short); 8 the actor faced
	 * (an unsigned short, 65535 for none); 4096 a spot animation (id as an unsigned short,
	 * little-endian, 65535 for none; then readIntME: height in the top 16 bits, delay in cycles in
	 * the low 16); 4 hitsplats then health bars, as for players; 32 a new definition (an unsigned
	 * short), whose size and animations the NPC takes.
	 */
	static final void readFlags(BitBuffer buffer, int guard) {
		for (int i = 0; i < client.pendingUpdateCount * -1459583387; ++i) {
			Actor npc = client.actors[client.pendingUpdateIndices[i]];
			int flags = buffer.readUByte((byte) 120);
			if ((flags & 16) != 0) {
				flags += buffer.readUByte((byte) 120) << 8;
			}

			if ((flags & 64) != 0) {
				npc.movementSequence = buffer.readUShort(471084162) * -738991051;
				if (npc.exactMoveState * 1769461271 == 0) {
					npc.currentSequence = npc.movementSequence * -1448725981;
					npc.movementSequence = 738991051;
				}
			}

			if ((flags & 128) != 0) {
				int animation = buffer.readUShortLE(105640017);
				if (animation == 65535) {
					animation = -1;
				}
				int delay = buffer.readUByteA(718075093);
				ScriptOpcodes.setNpcAnimation(npc, animation, delay, (byte) 20);
			}

			if ((flags & 2) != 0) {
				npc.overheadText = buffer.readString((byte) 104);
				npc.overheadTextCycle = 933920530;
			}

			if ((flags & 512) != 0) {
				npc.exactMoveStartX = (buffer.readByteA(2096819829) + npc.pathX[0]) * -911545303;
				npc.exactMoveStartY = (buffer.readByteA(1915016997) + npc.pathY[0]) * -1189361127;
				npc.exactMoveEndX = (buffer.readByteC(-208432853) + npc.pathX[0]) * -1623746329;
				npc.exactMoveEndY = (buffer.readByteS(395440613) + npc.pathY[0]) * -1887128059;
				npc.exactMoveStartCycle = (buffer.readUShort(471084162) + client.cycle * 1130810935) * -999124501;
				npc.exactMoveEndCycle = (buffer.readUnsignedShortNGA((byte) 0) + client.cycle * 1130810935) * -1740028921;
				npc.exactMoveDirection = buffer.readUShort(471084162) * 1602874943;
				npc.exactMoveState = -395001433;
				npc.exactMoveProgress = 0;
			}

			if ((flags & 8) != 0) {
				npc.interactingIndex = buffer.readUShort(471084162) * 2001720541;
				if (npc.interactingIndex * -1028152459 == 65535) {
					npc.interactingIndex = -2001720541;
				}
				npc.interactingChanged(-1);
			}

			if ((flags & 4096) != 0) {
				npc.spotAnimId = buffer.readUShortLE(547401533) * -564550113;
				int packed = buffer.readIntME(-684888758);
				npc.spotAnimHeight = (packed >> 16) * 773192143;
				npc.spotAnimCycle = (client.cycle * 1130810935 + (packed & 65535)) * -431850879;
				npc.spotAnimState = 0;
				npc.spotAnimFrame = 0;
				if (npc.spotAnimCycle * 1421591937 > client.cycle * 1130810935) {
					npc.spotAnimState = -2141935203;
				}
				if (npc.spotAnimId * 2084591071 == 65535) {
					npc.spotAnimId = 564550113;
				}
			}

			if ((flags & 4) != 0) {
				int count = buffer.readUByteS(964576423);
				for (int n = 0; n < count; ++n) {
					int id = -1;
					int target = -1;
					int tick = -1;
					int type = buffer.readUSmart((byte) -126);
					if (type == 32767) {
						type = buffer.readUSmart((byte) -11);
						target = buffer.readUSmart((byte) -52);
						id = buffer.readUSmart((byte) -30);
						tick = buffer.readUSmart((byte) -37);
					} else if (type != 32766) {
						target = buffer.readUSmart((byte) -101);
					} else {
						type = -1;
					}
					int amount = buffer.readUSmart((byte) -54);
					npc.addHitsplat(type, target, id, tick, client.cycle * 1130810935, amount, 141303172);
				}

				count = buffer.readUByte((byte) 117);
				for (int n = 0; n < count; ++n) {
					int id = buffer.readUSmart((byte) -86);
					int type = buffer.readUSmart((byte) -117);
					if (type != 32767) {
						int target = buffer.readUSmart((byte) -66);
						int health = buffer.readUByteA(1335787666);
						int health2 = type > 0 ? buffer.readUByteS(-2075182372) : health;
						npc.addHealthBar(id, client.cycle * 1130810935, type, target, health, health2, -680285813);
					} else {
						npc.removeHealthBar(id, (byte) 74);
					}
				}
			}

			if ((flags & 32) != 0) {
				NpcComposition composition = CompositionLoader.loadComposition(buffer.readUShort(471084162), 916487028);
				npc.onCompositionChanged((RSNPCComposition) composition);
				npc.composition = composition;
				npc.size = 727343877 * (784542157 * composition.sizeTiles);
				npc.standAnim = -2079582207 * composition.standAnim;
				npc.turnAnim = -1149427659 * composition.turnAnim;
				npc.walkAnim = 1303920921 * composition.walkAnim;
				npc.turnBackAnim = 1837607743 * composition.turnBackAnim;
				npc.turnRightAnim = 1647128385 * composition.turnRightAnim;
				npc.walkBackAnim = 306871845 * composition.walkBackAnim;
				npc.walkLeftAnim = 1316702075 * composition.walkLeftAnim;
				npc.runAnimSet = composition.runAnimSet * -612284483;
			}
		}
	}

	/**
	 * After a map load the frame pacer forgets the time the load took (Clock.reset), so the game
	 * loop does not try to catch up the cycles it missed.
	 */
	static void reset(int guard) {
		client.clock.reset();
	}
}
