package unnamed;

/**
 * What the scene (Drawing) draws on a tile: a model, or an object that makes its model each frame.
 */
public abstract class Renderable extends CacheableLinkedNode {

	/**
	 * The model to draw now, or null while it cannot be made.
	 */
	abstract AnimatedRenderable getModel();
}
