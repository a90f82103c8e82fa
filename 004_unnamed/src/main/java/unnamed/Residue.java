/*
 * Reads one Vorbis-style residue header from the VorbisSetup bit reader and then decodes residue
 * vectors with it. The constructor stores the partition range, the class count, the classification
 * book and a book for each class and pass. decodeResidueA zeroes the output and reads partition
 * classes with the classification book during pass 0. In each of eight passes it then adds vectors
 * from that pass's book to every partition. All books come from the shared VorbisSetup.codebooks.
 */
package unnamed;

public class Residue {
	int endSample;
	int beginSample;
	int partSize;
	int classBook;
	int classCount;
	int residueType;
	int[] bookMap;

	void decodeResidueA(final float[] array, final int n, final boolean b) {
		for (int i = 0; i < n; ++i) {
			array[i] = 0.0f;
		}
		// When b is set, decoding is skipped and the output stays zeroed.
		if (b) {
			return;
		}
		final int m = VorbisSetup.codebooks[this.classBook].dimensions;
		// Only whole partitions are decoded; a remainder of the range shorter than partSize stays
		// at 0.
		final int n2 = (this.endSample - this.beginSample) / this.partSize;
		final int[] array2 = new int[n2];
		for (int j = 0; j < 8; ++j) {
			int n3 = 0;
			while (n3 < n2) {
				if (j == 0) {
					// One codeword packs the classifications of several partitions
					int k = VorbisSetup.codebooks[this.classBook].readEntry();
					for (int l = m - 1; l >= 0; --l) {
						if (n3 + l < n2) {
							// Classes are base-classCount digits, most significant first; e.g.
							// classCount 4, m 2 and entry 9 give class 2 to partition n3 and class
							// 1 to n3+1.
							array2[n3 + l] = k % this.classCount;
						}
						k /= this.classCount;
					}
				}
				for (int l = 0; l < m; ++l) {
					final int n4 = array2[n3];
					final int n5 = this.bookMap[n4 * 8 + j];
					// A bookMap value of -1 means this class has nothing to decode in this pass.
					if (n5 >= 0) {
						final int n6 = this.beginSample + n3 * this.partSize;
						final Codebook codebook = VorbisSetup.codebooks[n5];
						if (this.residueType == 0) {
							// Type 0 interleaves: with partSize 8 and 2 dimensions, vector 0 fills
							// offsets 0 and 4, and vector 1 fills offsets 1 and 5.
							for (int n7 = this.partSize / codebook.dimensions, n8 = 0; n8 < n7; ++n8) {
								final float[] vector = codebook.readVector();
								for (int n9 = 0; n9 < codebook.dimensions; ++n9) {
									final int n10 = n8 + n9 * n7;
									array[n6 + n10] += vector[n9];
								}
							}
						}
						else {
							// Any other type writes each vector's values to consecutive offsets.
							int n11 = 0;
							while (n11 < this.partSize) {
								final float[] vector = codebook.readVector();
								for (int n12 = 0; n12 < codebook.dimensions; ++n12) {
									array[n6 + n11] += vector[n12];
									++n11;
								}
							}
						}
					}
					if (++n3 >= n2) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Same decode as decodeResidueA.
	 */
	void decodeResidueB(final float[] array, final int n, final boolean b) {
		for (int i = 0; i < n; ++i) {
			array[i] = 0.0f;
		}
		if (b) {
			return;
		}
		final int m = VorbisSetup.codebooks[this.classBook].dimensions;
		final int n2 = (this.endSample - this.beginSample) / this.partSize;
		final int[] array2 = new int[n2];
		for (int j = 0; j < 8; ++j) {
			int n3 = 0;
			while (n3 < n2) {
				if (j == 0) {
					int k = VorbisSetup.codebooks[this.classBook].readEntry();
					for (int l = m - 1; l >= 0; --l) {
						if (n3 + l < n2) {
							array2[n3 + l] = k % this.classCount;
						}
						k /= this.classCount;
					}
				}
				for (int l = 0; l < m; ++l) {
					final int n4 = array2[n3];
					final int n5 = this.bookMap[n4 * 8 + j];
					if (n5 >= 0) {
						final int n6 = this.beginSample + n3 * this.partSize;
						final Codebook codebook = VorbisSetup.codebooks[n5];
						if (this.residueType == 0) {
							for (int n7 = this.partSize / codebook.dimensions, n8 = 0; n8 < n7; ++n8) {
								final float[] vector = codebook.readVector();
								for (int n9 = 0; n9 < codebook.dimensions; ++n9) {
									final int n10 = n8 + n9 * n7;
									array[n6 + n10] += vector[n9];
								}
							}
						}
						else {
							int n11 = 0;
							while (n11 < this.partSize) {
								final float[] vector = codebook.readVector();
								for (int n12 = 0; n12 < codebook.dimensions; ++n12) {
									array[n6 + n11] += vector[n12];
									++n11;
								}
							}
						}
					}
					if (++n3 >= n2) {
						break;
					}
				}
			}
		}
	}

	Residue() {
		// Fields are read in stream order, so these reads must stay in this sequence.
		this.residueType = VorbisSetup.readBits(16);
		this.beginSample = VorbisSetup.readBits(24);
		this.endSample = VorbisSetup.readBits(24);
		// Both values are stored minus one, so partSize and classCount are never 0.
		this.partSize = VorbisSetup.readBits(24) + 1;
		this.classCount = VorbisSetup.readBits(6) + 1;
		this.classBook = VorbisSetup.readBits(8);
		final int[] array = new int[this.classCount];
		for (int i = 0; i < this.classCount; ++i) {
			final int lowBits = VorbisSetup.readBits(3);
			final boolean b = VorbisSetup.readBit() != 0;
			int highBits = 0;
			if (b) {
				highBits = VorbisSetup.readBits(5);
			}
			// The low 3 bits and optional high 5 bits form the class's pass mask; e.g. low 5, flag
			// 1 and high 2 give 21, meaning books in passes 0, 2 and 4.
			array[i] = (highBits << 3 | lowBits);
		}
		// Each class has a book per pass; bits not set in its mask mean no book
		this.bookMap = new int[this.classCount * 8];
		for (int k = 0; k < this.classCount * 8; ++k) {
			this.bookMap[k] = (((array[k >> 3] & 1 << (k & 0x7)) != 0x0) ? VorbisSetup.readBits(8) : -1);
		}
	}
}
