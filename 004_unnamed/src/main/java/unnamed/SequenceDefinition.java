package unnamed;

/**
 * An animation: for each frame, how far the whole model moves (x, y, z in model units).
 */
public class SequenceDefinition extends CacheableLinkedNode {

	int[] frameX;

	int[] frameY;

	int[] frameZ;

	/**
	 * Reads opcodes until 0. Opcode 1: the frame count (unsigned short), then x, y and z of each
	 * frame (signed shorts).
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
