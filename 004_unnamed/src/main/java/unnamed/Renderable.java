package unnamed;

/**
 * What the scene (Drawing) holds on a tile: a model (AnimatedRenderable), or an object that plays
 * an animation (StringUtil).
 */
public abstract class Renderable extends CacheableLinkedNode {
}
