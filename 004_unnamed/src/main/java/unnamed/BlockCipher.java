package unnamed;

/**
 * Huffman coder for chat text, built from the code length in bits of each byte value (0: the
 * value has no code). Codes are given out canonically: shorter codes first, and within one length
 * in order of byte value. Bits are packed from the high bit of each byte down.
 */
public class BlockCipher {

	final byte[] lengths;

	final int[] codes;

	// tree[2 * node + bit] is the child node on that bit, ~value at a leaf, or 0 where no code
	// goes.
	final int[] tree;

	public BlockCipher(byte[] lengths) {
		this.lengths = lengths;
		this.codes = new int[lengths.length];
		int total = 1;
		for (int i = 0; i < lengths.length; i++) {
			total += lengths[i];
		}

		this.tree = new int[2 * total];
		int nodes = 1;
		int code = 0;
		for (int length = 1; length <= 32; length++) {
			for (int value = 0; value < lengths.length; value++) {
				if (lengths[value] != length) {
					continue;
				}

				this.codes[value] = code;
				int node = 0;
				for (int bit = length - 1; bit > 0; bit--) {
					int slot = 2 * node + (code >>> bit & 1);
					if (this.tree[slot] == 0) {
						this.tree[slot] = nodes++;
					}
					node = this.tree[slot];
				}
				this.tree[2 * node + (code & 1)] = ~value;
				++code;
			}
			code <<= 1;
		}
	}

	/**
	 * Writes the codes of length bytes of src from srcOffset into dest from destOffset and
	 * returns how many bytes of dest were used.
	 */
	public int encrypt(byte[] src, int srcOffset, int length, byte[] dest, int destOffset, int guard) {
		if (guard != 1506774655) {
			throw new IllegalStateException();
		}

		int position = destOffset << 3;
		for (int i = srcOffset; i < srcOffset + length; i++) {
			int value = src[i] & 255;
			int code = this.codes[value];
			for (int bit = this.lengths[value] - 1; bit >= 0; bit--, position++) {
				if ((position & 7) == 0) {
					dest[position >> 3] = 0;
				}
				if ((code >>> bit & 1) != 0) {
					dest[position >> 3] |= (byte) (128 >>> (position & 7));
				}
			}
		}

		return (position + 7 >> 3) - destOffset;
	}

	/**
	 * Decodes length bytes into dest from destOffset, reading codes from src at srcOffset, and
	 * returns how many bytes of src were read.
	 */
	public int decrypt(byte[] src, int srcOffset, byte[] dest, int destOffset, int length, int guard) {
		if (guard != 675842720) {
			throw new IllegalStateException();
		}

		int position = srcOffset << 3;
		int node = 0;
		for (int out = destOffset; out < destOffset + length; position++) {
			int next = this.tree[2 * node + (src[position >> 3] >>> 7 - (position & 7) & 1)];
			if (next < 0) {
				dest[out++] = (byte) ~next;
				node = 0;
			} else {
				node = next;
			}
		}

		return (position + 7 >> 3) - srcOffset;
	}
}
