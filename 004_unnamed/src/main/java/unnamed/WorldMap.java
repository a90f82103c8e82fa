package unnamed;

import java.util.HashMap;

/**
 * The world map: its areas by id, the one shown and the tile it is centred on.
 */
public class WorldMap {

	HashMap areas = new HashMap();

	ViewBounds currentArea;

	WorldPoint focus;

	ViewBounds getBounds(int id, int guard) {
		return (ViewBounds) this.areas.get(id);
	}

	/**
	 * Shows bounds centred on target, or on origin when there is no target. Nothing changes for
	 * null bounds.
	 */
	void place(ViewBounds bounds, WorldPoint origin, WorldPoint target, boolean flag, byte guard) {
		if (bounds != null) {
			this.currentArea = bounds;
			this.focus = target != null ? target : origin;
		}
	}
}
