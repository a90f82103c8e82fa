package unnamed;

/**
 * A graphic flying through the scene (client.projectiles): from the fine position (x, y) at height
 * on plane, between startCycle and endCycle, leaving at slope (256 to the turn) and startOffset
 * fine units out from its source, towards targetIndex (an actor, 0 for none) or the destination
 * setDestination gives, where it arrives at endHeight above the ground. It ends after endCycle,
 * when the game cycle drops it (client.dropEnded).
 */
public class Projectile extends ListNode {

	final int id;

	final int plane;

	final int sourceX;

	final int sourceY;

	final int sourceHeight;

	final int startCycle;

	final int endCycle;

	final int slope;

	final int startOffset;

	final int targetIndex;

	final int endHeight;

	// Where it sets off: startOffset out from its source towards its destination (setDestination).
	double x;

	double y;

	double height;

	Projectile(int id, int plane, int x, int y, int height, int startCycle, int endCycle, int slope, int startOffset, int targetIndex, int endHeight) {
		this.id = id;
		this.plane = plane;
		this.sourceX = x;
		this.sourceY = y;
		this.sourceHeight = height;
		this.startCycle = startCycle;
		this.endCycle = endCycle;
		this.slope = slope;
		this.startOffset = startOffset;
		this.targetIndex = targetIndex;
		this.endHeight = endHeight;
	}

	/**
	 * Aims it at the fine position (x, y) and height, as seen at cycle: it sets off startOffset out
	 * from its source towards there. How fast it flies there is not kept, as the client draws no
	 * projectile (it holds no renderer of the scene's models).
	 */
	void setDestination(int x, int y, int height, int cycle, int guard) {
		double dx = (double) (x - this.sourceX);
		double dy = (double) (y - this.sourceY);
		double distance = Math.sqrt(dx * dx + dy * dy);
		this.x = (double) this.sourceX + (distance == 0.0D ? 0.0D : dx * (double) this.startOffset / distance);
		this.y = (double) this.sourceY + (distance == 0.0D ? 0.0D : dy * (double) this.startOffset / distance);
		this.height = (double) this.sourceHeight;
	}
}
