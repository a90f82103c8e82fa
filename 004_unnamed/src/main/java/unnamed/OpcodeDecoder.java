/*
 * Records whether opcode 2 appears in a definition's opcode stream. decode, decodeAll and
 * decodeBuffer read unsigned bytes until a 0 and pass each one to decodeOpcode, which sets
 * sawMarker on opcode 2. No opcode here reads any payload, so every opcode uses up only its own
 * byte. resetTreeNodes separately walks an AudioSource tree by recursion.
 */
package unnamed;

public class OpcodeDecoder extends CacheableLinkedNode {
	public static Archive defaultCodec;
	public boolean sawMarker;
	static Archive altCodec;
	public static LruCache cache;
	public static final int versionTag;
	static Handler tempSlot;

	static {
		cache = new LruCache(64);
		versionTag = 6;
	}

	public OpcodeDecoder() {
		// sawMarker stays false unless opcode 2 is read.
		this.sawMarker = false;
	}

	void readOpcode(PacketBuffer buffer, int opcode) {
		if (2 == opcode) {
			this.sawMarker = true;
		}

	}

	void parseOpcode(PacketBuffer buffer, int opcode) {
		if (2 == opcode) {
			this.sawMarker = true;
		}

	}

	public void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 121);
			if (0 == opcode) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 1038318542);
		}
	}

	public void decodeAll(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (0 == opcode) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 1038318542);
		}
	}

	void handleOpcode(PacketBuffer buffer, int opcode) {
		if (2 == opcode) {
			this.sawMarker = true;
		}

	}

	public void decodeBuffer(PacketBuffer buffer, byte check) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByteA((byte) 127);
				if (0 == opcode) {
					return;
				}

				this.decodeOpcode(buffer, opcode, 1038318542);
			}
		} catch (RuntimeException e) {
			// Any RuntimeException from the loop is rethrown through IntegerCodec.wrapException
			// with a tag.
			throw IntegerCodec.wrapException(e, "iu.m(" + ')');
		}
	}

	/**
	 * Clears flagged on this node and on every descendant, and zeroes its budget's used count. check
	 * must be above 457646537, and the recursive call passes a value that satisfies it.
	 */
	static final void resetTreeNodes(AudioSource node, int check) {
		try {
			node.flagged = false;
			if (node.budget != null) {
				if (check <= 457646537) {
					throw new IllegalStateException();
				}

				node.budget.used = 0;
			}

			// Recursion depth equals the tree's depth. Each level iterates its own node's children
			// with firstChild and nextChild.
			for (AudioSource child = node.firstChild(); null != child; child = node.nextChild()) {
				if (check <= 457646537) {
					throw new IllegalStateException();
				}

				resetTreeNodes(child, 946699125);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iu.ar(" + ')');
		}

	}

	void decodeOpcode(PacketBuffer buffer, int opcode, int check) {
		try {
			if (2 == opcode) {
				// Opcode 2 throws unless check is 1038318542. Every caller in this class passes
				// exactly that value.
				if (check != 1038318542) {
					throw new IllegalStateException();
				}

				this.sawMarker = true;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iu.o(" + ')');
		}

	}
}
