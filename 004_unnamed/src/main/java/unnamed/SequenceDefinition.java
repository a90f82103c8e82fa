package unnamed;

/**
 * An animation: for each frame, how far the whole model moves (x, y, z in model units).
 */
public class SequenceDefinition extends CacheableLinkedNode {

	int[] frameX;

	int[] frameY;

	int[] frameZ;

	/**
	 * Kept scrambled (priority * -900038677, type * 1066038459), 0 when not given: an actor's
	 * animation gives way only to one of equal or higher priority; type says what asking again for
	 * the playing animation does (ScriptOpcodes.setNpcAnimation: 1 restarts it, 2 clears its wait).
	 */
	int priority;

	int type;

	/**
	 * The sound effect each frame starts, 0 for none: effect id << 8 | repeats << 4 | range in
	 * tiles (ObjectComparator.queueSound); null when the animation has none.
	 */
	int[] entries;

	/**
	 * Reads opcodes until 0. Opcode 1: the frame count (unsigned short), then x, y and z of each
	 * frame (signed shorts). Opcode 2: the priority, opcode 3: the type (an unsigned byte each).
	 * Opcode 4: the count of frame sounds (unsigned short), then each sound (an int, 0 for none).
	 */
	void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				int count = buffer.readUnsignedShort(471084162);
				this.frameX = new int[count];
				this.frameY = new int[count];
				this.frameZ = new int[count];
				for (int i = 0; i < count; i++) {
					this.frameX[i] = buffer.readShortSigned(0);
					this.frameY[i] = buffer.readShortSigned(0);
					this.frameZ[i] = buffer.readShortSigned(0);
				}
			} else if (opcode == 2) {
				this.priority = buffer.readUnsignedByteA((byte) 119) * 379433155;
			} else if (opcode == 3) {
				this.type = buffer.readUnsignedByteA((byte) 119) * -1151881101;
			} else if (opcode == 4) {
				this.entries = new int[buffer.readUnsignedShort(471084162)];
				for (int i = 0; i < this.entries.length; i++) {
					this.entries[i] = buffer.readInt(-1482562898);
				}
			}
		}
	}

	/**
	 * A copy of model in the given frame; a frame this animation does not have leaves it in place.
	 */
	AnimatedRenderable animate(AnimatedRenderable model, int frame, int guard) {
		AnimatedRenderable result = model.copy(true);
		if (this.frameX != null && frame >= 0 && frame < this.frameX.length) {
			result.translate(this.frameX[frame], this.frameY[frame], this.frameZ[frame]);
		}
		return result;
	}
}
