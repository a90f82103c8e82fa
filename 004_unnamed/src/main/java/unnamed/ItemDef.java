package unnamed;

/**
 * Item definition. Decoded definitions, their models and their inventory sprites are kept in three
 * shared caches.
 */
public class ItemDef extends CacheableLinkedNode {

	static LruCache cachedDefinitions = new LruCache(64);

	static LruCache cachedModels = new LruCache(64);

	static LruCache cachedSprites = new LruCache(64);

	// Per entry palette indexes of the sprites last decoded by ScriptVarType.loadChunks.
	static byte[][] spritePixels;
}
