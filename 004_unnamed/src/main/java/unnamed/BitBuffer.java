package unnamed;

/**
 * A packet buffer that can also be read bit by bit, highest bit of each byte first, between
 * startBitAccess and endBitAccess. The guard arguments are the callers' and are not checked.
 */
public class BitBuffer extends PacketBuffer {
	/** The cursor in bits while bit access is on. */
	int bitPosition;

	BitBuffer(int capacity) {
		super(capacity);
	}

	final void startBitAccess(int guard) {
		this.bitPosition = this.position * -1437110173 * 8;
	}

	/** The next count bits (1 to 32) as an unsigned value, first bit highest. */
	final int readBits(int count, int guard) {
		int value = 0;
		for (; count > 0; --count) {
			int bit = this.data[this.bitPosition >> 3] >> 7 - (this.bitPosition & 7) & 1;
			value = value << 1 | bit;
			++this.bitPosition;
		}
		return value;
	}

	/** Goes back to byte access at the first whole byte after the bits read. */
	final void endBitAccess(int guard) {
		this.position = (this.bitPosition + 7) / 8 * 192844107;
	}

	/** Bits left before byteLength bytes, the size of the bit block, are used up. */
	final int bitsRemaining(int byteLength, int guard) {
		return byteLength * 8 - this.bitPosition;
	}

	/** Encrypts the packet ids written by writeTypeId. */
	IsaacCipher cipher;

	final void attachHandle(IsaacCipher cipher, int guard) {
		this.cipher = cipher;
	}

	/** Writes a packet id as one byte, offset by the next cipher value. */
	final void writeTypeId(int id, int guard) {
		this.writeByteRaw(id + this.cipher.nextInt(), -238244279);
	}
}
