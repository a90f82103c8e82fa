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
	 * The inventory option put first while shift is held: the one labelled "Drop", else -1.
	 */
	int getOptionIndex(int guard) {
		for (int option = 0; option < this.menuActions.length; ++option) {
			if ("Drop".equalsIgnoreCase(this.menuActions[option])) {
				return option;
			}
		}
		return -1;
	}

	// How the item's model is shown in an interface (ChatCrownType, script op 1205): zoom (2000
	// unless set), rotations and offsets, kept scrambled (zoom * -757926125, angleX * 1898813449,
	// angleY * -1438796167, angleZ * 1360428013; offsetX and offsetY as given).
	int zoom = 1284817648;
	int angleX;
	int angleY;
	int angleZ;
	int offsetX;
	int offsetY;

	/**
	 * Reads opcodes until 0: 1 the name (a string); 2 the cost (an int); 3 stackable; 4 the zoom,
	 * 5 the x rotation, 6 the y rotation (unsigned shorts), 7 the x offset, 8 the y offset (signed
	 * shorts), 9 the z rotation (an unsigned short); 30 to 34 the ground options and 35 to 39 the
	 * inventory options (a string each, by slot).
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
			} else if (opcode == 4) {
				this.zoom = buffer.readUnsignedShort(471084162) * 1207528219;
			} else if (opcode == 5) {
				this.angleX = buffer.readUnsignedShort(471084162) * -2116192711;
			} else if (opcode == 6) {
				this.angleY = buffer.readUnsignedShort(471084162) * -1479093303;
			} else if (opcode == 7) {
				this.offsetX = buffer.readShortSigned(-1709705021);
			} else if (opcode == 8) {
				this.offsetY = buffer.readShortSigned(-1709705021);
			} else if (opcode == 9) {
				this.angleZ = buffer.readUnsignedShort(471084162) * 684530149;
			} else if (opcode >= 30 && opcode < 35) {
				this.groundOptions[opcode - 30] = buffer.readStringBody((byte) 106);
			} else if (opcode >= 35 && opcode < 40) {
				this.menuActions[opcode - 35] = buffer.readStringBody((byte) 106);
			}
		}
	}
}
