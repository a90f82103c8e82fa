package unnamed;

/**
 * Item definition (group 3 of the config archive, RequestQueue.loadItemDef). Decoded definitions,
 * their models and their inventory sprites are kept in three shared caches. The ints are kept
 * scrambled: cost * -387734495 and stackable * 1307428521 give the values.
 */
public class ItemDef extends CacheableLinkedNode {

	static LruCache cachedDefinitions = new LruCache(64);

	static LruCache cachedModels = new LruCache(64);

	static LruCache cachedSprites = new LruCache(64);

	// Per entry palette indexes of the sprites last decoded by ScriptVarType.loadChunks.
	static byte[][] spritePixels;

	String name;

	int cost;

	// 1 when a stack of the item takes one slot.
	int stackable;

	// The options of the item on the ground and in the inventory, by slot; null for none.
	String[] groundOptions = new String[5];

	String[] menuActions = new String[5];

	/**
	 * Reads opcodes until 0: 1 the name (a string); 2 the cost (an int); 3 stackable; 30 to 34 the
	 * ground options and 35 to 39 the inventory options (a string each, by slot).
	 */
	void decode(PacketBuffer buffer, int guard) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				this.name = buffer.readStringBody((byte) 106);
			} else if (opcode == 2) {
				this.cost = buffer.readInt(-84354072) * 91545569;
			} else if (opcode == 3) {
				this.stackable = 1 * 1323187609;
			} else if (opcode >= 30 && opcode < 35) {
				this.groundOptions[opcode - 30] = buffer.readStringBody((byte) 106);
			} else if (opcode >= 35 && opcode < 40) {
				this.menuActions[opcode - 35] = buffer.readStringBody((byte) 106);
			}
		}
	}
}
