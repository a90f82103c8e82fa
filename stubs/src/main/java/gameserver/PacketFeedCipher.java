package gameserver;

/**
 * A stand-in's copy of the client's packet id cipher (the client's IsaacCipher, which the stubs
 * module cannot reach): Bob Jenkins' ISAAC generator over 256 words, seeded with the words given
 * (the rest zero), each value taken from the last block downwards. The client adds next() to each
 * packet id it writes and takes it from each id it reads; the feed does the same for its side.
 */
final class PacketFeedCipher {
	final int[] memory = new int[256];
	final int[] results = new int[256];
	int a;
	int b;
	int c;
	int count;

	PacketFeedCipher(int[] seed) {
		System.arraycopy(seed, 0, this.results, 0, seed.length);
		int[] s = new int[8];
		java.util.Arrays.fill(s, 0x9e3779b9);
		for (int i = 0; i < 4; ++i) {
			mix(s);
		}
		for (int pass = 0; pass < 2; ++pass) {
			int[] from = pass == 0 ? this.results : this.memory;
			for (int i = 0; i < 256; i += 8) {
				for (int j = 0; j < 8; ++j) {
					s[j] += from[i + j];
				}
				mix(s);
				System.arraycopy(s, 0, this.memory, i, 8);
			}
		}
		generate();
		this.count = 256;
	}

	static void mix(int[] s) {
		s[0] ^= s[1] << 11; s[3] += s[0]; s[1] += s[2];
		s[1] ^= s[2] >>> 2; s[4] += s[1]; s[2] += s[3];
		s[2] ^= s[3] << 8; s[5] += s[2]; s[3] += s[4];
		s[3] ^= s[4] >>> 16; s[6] += s[3]; s[4] += s[5];
		s[4] ^= s[5] << 10; s[7] += s[4]; s[5] += s[6];
		s[5] ^= s[6] >>> 4; s[0] += s[5]; s[6] += s[7];
		s[6] ^= s[7] << 8; s[1] += s[6]; s[7] += s[0];
		s[7] ^= s[0] >>> 9; s[2] += s[7]; s[0] += s[1];
	}

	void generate() {
		this.b += ++this.c;
		for (int i = 0; i < 256; ++i) {
			int x = this.memory[i];
			switch (i & 3) {
				case 0: this.a ^= this.a << 13; break;
				case 1: this.a ^= this.a >>> 6; break;
				case 2: this.a ^= this.a << 2; break;
				default: this.a ^= this.a >>> 16; break;
			}
			this.a += this.memory[i + 128 & 255];
			int y = this.memory[i] = this.memory[x >>> 2 & 255] + this.a + this.b;
			this.results[i] = this.b = this.memory[y >>> 10 & 255] + x;
		}
	}

	int next() {
		if (this.count == 0) {
			generate();
			this.count = 256;
		}
		return this.results[--this.count];
	}
}
