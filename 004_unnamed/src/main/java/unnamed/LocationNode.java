package unnamed;

import net.runelite.rs.api.RSClient;

/**
 * An item lying on a tile (client.groundItems): its id and how many, kept scrambled (itemId *
 * 2027317293, quantity * -1677245385 give them). The static addPendingSpawn queues a change of the
 * object in one layer of a tile (client.pendingObjects).
 */
public class LocationNode extends ListNode {

	int itemId;

	int quantity;

	/**
	 * Tells the host that the quantity is about to become quantity.
	 */
	void quantityChanged(int quantity) {
		if (ClientHolder.clientRef != null) {
			((RSClient) ClientHolder.clientRef).getCallbacks().post(this);
		}
	}

	/**
	 * Queues object id (-1: none) of type and orientation for layer (0 wall, 1 wall decoration, 2
	 * object, 3 floor decoration) of tile (x, y) on plane, from startDelay cycles on until endDelay
	 * (-1: for good). A change already queued for that tile and layer is replaced; a new one first
	 * records the object there now (Healthbar2.updateRouteState), which comes back when it ends.
	 */
	static final void addPendingSpawn(int plane, int x, int y, int layer, int objectId, int objectType, int orientation, int startDelay, int endDelay, int guard) {
		ScriptWidgetOps spawn = null;
		for (ScriptWidgetOps node = (ScriptWidgetOps) client.pendingObjects.takeFirstNode(); node != null; node = (ScriptWidgetOps) client.pendingObjects.stepForward()) {
			if (node.frameIndex * 1985828823 == plane && node.spriteWidth * -1818060675 == x && node.pixelOffset * 1999145911 == y && node.spriteCount * -1983032759 == layer) {
				spawn = node;
				break;
			}
		}

		if (spawn == null) {
			spawn = new ScriptWidgetOps();
			spawn.frameIndex = plane * 588024807;
			spawn.spriteWidth = x * -916610859;
			spawn.pixelOffset = y * -2095496697;
			spawn.spriteCount = layer * -1347207175;
			Healthbar2.updateRouteState(spawn, 1353488226);
			client.pendingObjects.addLast(spawn);
		}

		spawn.frameDelay = objectId * 1291236873;
		spawn.originY = objectType;
		spawn.originX = orientation;
		spawn.loopCount = startDelay;
		spawn.tileMask = endDelay;
	}
}
