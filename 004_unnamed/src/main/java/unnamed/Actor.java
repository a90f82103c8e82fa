package unnamed;

import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSNPCComposition;

/**
 * An NPC in view; it is active once its definition is known.
 */
public class Actor extends DrawTarget {

	public NpcComposition composition;

	/**
	 * Kept scrambled: lastUpdateCycle * -249207775 is the client cycle of the last NPC update that
	 * listed this NPC; size * -2038697523 is its size in tiles.
	 */
	public int lastUpdateCycle;

	public int size;

	/**
	 * The animations of its definition, copied when it is added (kept scrambled as NpcUpdateDecoder
	 * stores them).
	 */
	public int standAnim;

	public int turnAnim;

	public int walkAnim;

	public int turnBackAnim;

	public int turnRightAnim;

	public int walkBackAnim;

	public int walkLeftAnim;

	public int runAnimSet;

	final boolean isActive(byte guard) {
		return this.composition != null;
	}

	final int getSize(int guard) {
		return this.size * -2038697523;
	}

	/**
	 * Takes one step from the newest tile of the walk queue in direction (the walk step order of
	 * client.npcModeTable: 0 south-west, 1 south, 2 south-east, 3 west, 4 east, 5 north-west,
	 * 6 north, 7 north-east), walking (1) or running (2) as moveType says.
	 */
	final void setMode(int direction, byte moveType, int guard) {
		int x = this.pathX[0];
		int y = this.pathY[0];
		if (direction == 0 || direction == 3 || direction == 5) {
			--x;
		} else if (direction == 2 || direction == 4 || direction == 7) {
			++x;
		}
		if (direction <= 2) {
			--y;
		} else if (direction >= 5) {
			++y;
		}
		this.queueStep(x, y, moveType);
	}

	/**
	 * Takes the step to tile (x, y); a jump places the NPC there at once.
	 */
	final void moveTo(int x, int y, boolean jump, int guard) {
		if (jump) {
			this.teleportTo(x, y, guard);
		} else {
			this.queueStep(x, y, (byte) 1);
		}
	}

	/**
	 * Tells the host that this NPC's definition is about to change (null: it leaves).
	 */
	public void onCompositionChanged(RSNPCComposition composition) {
		if (ClientHolder.clientRef != null) {
			((RSClient) ClientHolder.clientRef).getCallbacks().post(this);
		}
	}
}
