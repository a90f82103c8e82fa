package unnamed;

/**
 * A graphic (spot animation) played on its own at a point of the scene (client.graphicsObjects):
 * graphic id, plane, fine position and height, from startCycle on (the cycle it was sent plus its
 * delay). No file gives a graphic's animation, so it has no length: it ends once its start cycle
 * has passed, when the game cycle drops it (client.dropEnded).
 */
public class GraphicsObject extends ListNode {

	final int id;

	final int plane;

	final int x;

	final int y;

	final int height;

	final int startCycle;

	GraphicsObject(int id, int plane, int x, int y, int height, int delay, int cycle) {
		this.id = id;
		this.plane = plane;
		this.x = x;
		this.y = y;
		this.height = height;
		this.startCycle = cycle + delay;
	}
}
