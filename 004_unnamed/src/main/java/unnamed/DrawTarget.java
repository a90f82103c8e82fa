package unnamed;

import net.runelite.rs.api.RSClient;

/**
 * What players and NPCs share: the fine position (x and y, 128 per tile) and the overhead text
 * with the cycles it still shows. The ints are kept scrambled: x * 744009553, y * 2097901447 and
 * overheadTextCycle * 447977523 give the values.
 */
public abstract class DrawTarget {

	public int x;

	public int y;

	public String overheadText;

	public int overheadTextCycle;

	/**
	 * The walk queue: tiles (scene-relative), the current one first, each with the move type it is
	 * taken with (1 walk, 2 run); pathLength steps after the current tile are still to be walked.
	 */
	public int[] pathX = new int[10];

	public int[] pathY = new int[10];

	public byte[] pathMoveTypes = new byte[10];

	public int pathLength;

	/**
	 * Kept scrambled, the value given by: orientation * 2131261511 (the way the actor faces, 2048
	 * to the turn, 0 north), currentSequence * 1251205823 (the orientation it turns towards),
	 * movementSequence * 861621789 (an orientation the server sent that waits for the exact move to
	 * end, -1 for none), interactingIndex * -1028152459 (the actor it faces, -1 for none).
	 */
	public int orientation;

	public int currentSequence;

	public int movementSequence = -738991051;

	public int interactingIndex = -2001720541;

	// The client cycle it was last put in the scene (renderCycle * -1076377435 stores it; read
	// back with the inverse), and whether it is moving then (the scene's flag for it).
	public int renderCycle;

	public boolean renderFlag;

	/**
	 * An exact move (a forced walk from a start tile to an end tile between two cycles), kept
	 * scrambled: startX * -558534631, startY * 1672081961, endX * -1971586345, endY * -715675955,
	 * startCycle * 1514147523, endCycle * 337308087, direction * -1718156865; exactMoveState *
	 * 1769461271 is 0 while it waits for its pending step, 1 once it runs.
	 */
	public int exactMoveStartX;

	public int exactMoveStartY;

	public int exactMoveEndX;

	public int exactMoveEndY;

	public int exactMoveStartCycle;

	public int exactMoveEndCycle;

	public int exactMoveDirection;

	public int exactMoveState;

	public int exactMoveProgress;

	/**
	 * The spot animation on the actor, kept scrambled: spotAnimId * 2084591071 (-1 for none),
	 * spotAnimHeight * 541486383, spotAnimCycle * 1421591937 (the cycle it starts), spotAnimState *
	 * -1471011659 (1 while it waits to start), spotAnimFrame.
	 */
	public int spotAnimId = 564550113;

	public int spotAnimHeight;

	public int spotAnimCycle;

	public int spotAnimState;

	public int spotAnimFrame;

	/**
	 * The animation the actor plays (ScriptOpcodes.setNpcAnimation), kept scrambled: animationId *
	 * -1536630843 (-1 for none), animationStart * -1247625137 (the delay it was asked with),
	 * savedCycle * -505955357 (pathLength then); frame, frameDelay and pendingTicks are where
	 * playing it has got to.
	 */
	public int animationId = 486979827;

	public int frame;

	public int frameDelay;

	public int animationStart;

	public int pendingTicks;

	public int savedCycle;

	/**
	 * The last four hitsplats, oldest overwritten first: type (-1 none), the second type, id and
	 * tick of the long form (-1 when absent), the cycle it came and the amount.
	 */
	public int[] hitsplatTypes = {-1, -1, -1, -1};

	public int[] hitsplatTargets = new int[4];

	public int[] hitsplatIds = new int[4];

	public int[] hitsplatTicks = new int[4];

	public int[] hitsplatCycles = new int[4];

	public int[] hitsplatValues = new int[4];

	public int hitsplatCount;

	/**
	 * The health bars shown, at most four, by bar definition id (-1 for a free slot): the cycle of
	 * the last change, the type and target sent with it, and the health before and after it.
	 */
	public int[] healthBarIds = {-1, -1, -1, -1};

	public int[] healthBarCycles = new int[4];

	public int[] healthBarTypes = new int[4];

	public int[] healthBarTargets = new int[4];

	public int[] healthBarHealth = new int[4];

	public int[] healthBarHealth2 = new int[4];

	/** The actor's size in tiles. */
	abstract int getSize(int guard);

	/**
	 * Places the actor on tile (x, y) at once: the walk queue is emptied and the fine position is
	 * the centre of its footprint.
	 */
	final void teleportTo(int x, int y, int guard) {
		this.pathLength = 0;
		this.pathX[0] = x;
		this.pathY[0] = y;
		this.x = (x * 128 + this.getSize(guard) * 64) * -782632527;
		this.y = (y * 128 + this.getSize(guard) * 64) * -1654970825;
	}

	/**
	 * Queues a step to tile (x, y) taken with moveType, ahead of the current tile; a full queue
	 * drops its oldest step. A tile more than two tiles from the current one cannot be reached in
	 * one step: the actor is placed there.
	 */
	final void queueStep(int x, int y, byte moveType) {
		if (Math.abs(x - this.pathX[0]) > 2 || Math.abs(y - this.pathY[0]) > 2) {
			this.teleportTo(x, y, 0);
			return;
		}
		if (this.pathLength < 9) {
			++this.pathLength;
		}
		for (int i = this.pathLength; i > 0; --i) {
			this.pathX[i] = this.pathX[i - 1];
			this.pathY[i] = this.pathY[i - 1];
			this.pathMoveTypes[i] = this.pathMoveTypes[i - 1];
		}
		this.pathX[0] = x;
		this.pathY[0] = y;
		this.pathMoveTypes[0] = moveType;
	}

	/**
	 * Shows a hitsplat in the oldest of the four slots.
	 */
	final void addHitsplat(int type, int target, int id, int tick, int cycle, int amount, int guard) {
		int slot = this.hitsplatCount++ & 3;
		this.hitsplatTypes[slot] = type;
		this.hitsplatTargets[slot] = target;
		this.hitsplatIds[slot] = id;
		this.hitsplatTicks[slot] = tick;
		this.hitsplatCycles[slot] = cycle;
		this.hitsplatValues[slot] = amount;
	}

	/**
	 * Updates the health bar of definition id, or shows it in a free slot (the slot changed
	 * longest ago when all four are used).
	 */
	final void addHealthBar(int id, int cycle, int type, int target, int health, int health2, int guard) {
		int slot = -1;
		int oldest = 0;
		for (int i = 0; i < 4; ++i) {
			if (this.healthBarIds[i] == id) {
				slot = i;
				break;
			}
			if (slot == -1 && this.healthBarIds[i] == -1) {
				slot = i;
			}
			if (this.healthBarCycles[i] < this.healthBarCycles[oldest]) {
				oldest = i;
			}
		}
		if (slot == -1) {
			slot = oldest;
		}
		this.healthBarIds[slot] = id;
		this.healthBarCycles[slot] = cycle;
		this.healthBarTypes[slot] = type;
		this.healthBarTargets[slot] = target;
		this.healthBarHealth[slot] = health;
		this.healthBarHealth2[slot] = health2;
	}

	/**
	 * Stops showing the health bar of definition id.
	 */
	final void removeHealthBar(int id, byte guard) {
		for (int i = 0; i < 4; ++i) {
			if (this.healthBarIds[i] == id) {
				this.healthBarIds[i] = -1;
			}
		}
	}

	/**
	 * Tells the host that the actor this one faces changed.
	 */
	public void interactingChanged(int index) {
		if (ClientHolder.clientRef != null) {
			((RSClient) ClientHolder.clientRef).getCallbacks().post(this);
		}
	}

	/**
	 * Tells the host that this actor's animation changed.
	 */
	public void animationChanged(int index) {
		if (ClientHolder.clientRef != null) {
			((RSClient) ClientHolder.clientRef).getCallbacks().post(this);
		}
	}

	/**
	 * Tells the host that this actor's overhead text changed.
	 */
	public void overheadTextChanged(int index) {
		if (ClientHolder.clientRef != null) {
			((RSClient) ClientHolder.clientRef).getCallbacks().post(this);
		}
	}
}
