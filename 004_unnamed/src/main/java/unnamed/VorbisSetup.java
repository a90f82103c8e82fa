package unnamed;

/**
 * The Vorbis bitstream reader shared by the header, mapping and residue decoders: bits are taken
 * from the lowest bit of each byte upward, and a value's first bit is its lowest.
 */
public class VorbisSetup {
	/** The packet being read; the decoder sets it and resets the two positions. */
	static byte[] data;
	static int position;
	static int bitPosition;
	/** The setup header's codebooks, which the residue decoders index. */
	static Codebook[] codebooks;

	static int readBit() {
		int bit = data[position] >> bitPosition & 1;
		if (++bitPosition > 7) {
			bitPosition = 0;
			++position;
		}
		return bit;
	}

	static int readBits(int count) {
		int value = 0;
		for (int shift = 0; shift < count; ++shift) {
			value |= readBit() << shift;
		}
		return value;
	}
}
