package unnamed;

/**
 * A scene object that plays an animation (animationId; placed with the map, randomFrame, it would
 * start at a random frame), as the renderer's stand-in holds it: a renderer would build the
 * object's model each frame in the frame its animation has reached. No renderer of the scene's
 * models is in the code, so nothing of the object is kept; the scene (Drawing) holds it in the
 * object's place.
 */
public class StringUtil extends Renderable {

	StringUtil(int id, int type, int orientation, int plane, int x, int y, int animationId, boolean randomFrame,
			Renderable previous) {
	}
}
