package unnamed;

/**
 * A Vorbis codebook, read from VorbisSetup's bit reader: the entries' codeword lengths, a
 * decoding tree built from them (each entry takes the lowest free codeword of its length, in
 * entry order) and, when the book has a lookup table, the vector of each entry.
 */
public class Codebook {
	int dimensions;
	int entries;
	int[] lengths;
	// The decoding tree: children of each node (-1 for none), the entry of a leaf (-1 for an
	// inner node) and whether no codeword is left under a node.
	int[] zero;
	int[] one;
	int[] entry;
	boolean[] full;
	int nodes;
	float[][] vectors;

	Codebook() {
		VorbisSetup.readBits(24);
		this.dimensions = VorbisSetup.readBits(16);
		this.entries = VorbisSetup.readBits(24);
		this.lengths = new int[this.entries];
		if (VorbisSetup.readBit() != 0) {
			int current = 0;
			int length = VorbisSetup.readBits(5) + 1;
			while (current < this.entries) {
				int count = VorbisSetup.readBits(bitCount(this.entries - current));
				for (int i = 0; i < count; ++i) {
					this.lengths[current++] = length;
				}
				++length;
			}
		} else {
			boolean sparse = VorbisSetup.readBit() != 0;
			for (int i = 0; i < this.entries; ++i) {
				if (sparse && VorbisSetup.readBit() == 0) {
					this.lengths[i] = 0;
				} else {
					this.lengths[i] = VorbisSetup.readBits(5) + 1;
				}
			}
		}
		this.buildTree();
		int lookupType = VorbisSetup.readBits(4);
		if (lookupType > 0) {
			float min = unpackFloat(VorbisSetup.readBits(32));
			float delta = unpackFloat(VorbisSetup.readBits(32));
			int valueBits = VorbisSetup.readBits(4) + 1;
			boolean sequence = VorbisSetup.readBit() != 0;
			int lookupValues = lookupType == 1 ? lookupValues(this.entries, this.dimensions) : this.entries * this.dimensions;
			int[] multiplicands = new int[lookupValues];
			for (int i = 0; i < lookupValues; ++i) {
				multiplicands[i] = VorbisSetup.readBits(valueBits);
			}
			this.vectors = new float[this.entries][this.dimensions];
			for (int e = 0; e < this.entries; ++e) {
				float last = 0.0f;
				int divisor = 1;
				for (int d = 0; d < this.dimensions; ++d) {
					int offset;
					if (lookupType == 1) {
						offset = e / divisor % lookupValues;
						divisor *= lookupValues;
					} else {
						offset = e * this.dimensions + d;
					}
					float value = multiplicands[offset] * delta + min + last;
					this.vectors[e][d] = value;
					if (sequence) {
						last = value;
					}
				}
			}
		}
	}

	void buildTree() {
		int size = 1;
		for (int i = 0; i < this.entries; ++i) {
			size += this.lengths[i];
		}
		this.zero = new int[size];
		this.one = new int[size];
		this.entry = new int[size];
		this.full = new boolean[size];
		this.nodes = 0;
		this.newNode(-1);
		for (int i = 0; i < this.entries; ++i) {
			if (this.lengths[i] > 0) {
				this.place(0, 0, i);
			}
		}
	}

	int newNode(int value) {
		int node = this.nodes++;
		this.zero[node] = -1;
		this.one[node] = -1;
		this.entry[node] = value;
		this.full[node] = value >= 0;
		return node;
	}

	// Puts the entry at the first free place of its length under node (at depth); false when
	// there is none.
	boolean place(int node, int depth, int value) {
		boolean placed = false;
		for (int bit = 0; bit < 2 && !placed; ++bit) {
			int child = bit == 0 ? this.zero[node] : this.one[node];
			if (child == -1) {
				child = this.newNode(depth + 1 == this.lengths[value] ? value : -1);
				if (bit == 0) {
					this.zero[node] = child;
				} else {
					this.one[node] = child;
				}
				if (depth + 1 < this.lengths[value]) {
					this.place(child, depth + 1, value);
				}
				placed = true;
			} else if (this.entry[child] < 0 && !this.full[child] && depth + 1 < this.lengths[value]) {
				placed = this.place(child, depth + 1, value);
			}
		}
		this.full[node] = this.zero[node] != -1 && this.one[node] != -1 && this.full[this.zero[node]] && this.full[this.one[node]];
		return placed;
	}

	int readEntry() {
		int node = 0;
		while (this.entry[node] < 0) {
			node = VorbisSetup.readBit() == 0 ? this.zero[node] : this.one[node];
		}
		return this.entry[node];
	}

	float[] readVector() {
		return this.vectors[this.readEntry()];
	}

	static int bitCount(int value) {
		return 32 - Integer.numberOfLeadingZeros(value);
	}

	// The greatest count whose dimensions-th power is no more than entries.
	static int lookupValues(int entries, int dimensions) {
		int count = (int) Math.pow(entries, 1.0 / dimensions) + 1;
		while (count > 0 && Math.pow(count, dimensions) > entries) {
			--count;
		}
		return count;
	}

	// Vorbis' packed float: 21-bit mantissa, 10-bit exponent biased by 788, sign in the top bit.
	static float unpackFloat(int bits) {
		float value = (float) Math.scalb((double) (bits & 0x1fffff), ((bits & 0x7fe00000) >>> 21) - 788);
		return bits < 0 ? -value : value;
	}
}
