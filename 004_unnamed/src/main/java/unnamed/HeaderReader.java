/*
 * The constructor reads one header from VorbisSetup's bit stream in a fixed order: an entry count,
 * an optional stride, and an offset and size byte per entry. All other fields are discarded.
 */
package unnamed;

public class HeaderReader {

	int stride;

	int channels;

	int[] offsets;

	int[] sizes;

	HeaderReader() {
		VorbisSetup.readBits(16);
		// A clear flag gives one entry; otherwise four bits plus one are read, giving 1 to 16.
		this.channels = VorbisSetup.readBit() != 0 ? VorbisSetup.readBits(4) + 1 : 1;
		if (VorbisSetup.readBit() != 0) {
			VorbisSetup.readBits(8);
		}
		VorbisSetup.readBits(2);
		if (this.channels > 1) {
			this.stride = VorbisSetup.readBits(4);
		}
		this.offsets = new int[this.channels];
		this.sizes = new int[this.channels];
		for (int i = 0; i < this.channels; i++) {
			VorbisSetup.readBits(8);
			this.offsets[i] = VorbisSetup.readBits(8);
			this.sizes[i] = VorbisSetup.readBits(8);
		}
	}
}
