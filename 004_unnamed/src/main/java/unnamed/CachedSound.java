package unnamed;

/**
 * A music sample coded with Vorbis I, one channel, as a file of the music samples index keeps
 * it. SoundLoader opens it and builds it into a Sound, a budget of samples at a time (build
 * returns null until the last packet is decoded).
 *
 * File layout: the sample rate, the sample count, the loop start and the loop end (ints; equal
 * offsets mean no loop), a byte that is 1 when the sample loops, a byte with the two block sizes
 * as powers of two (short in the low nibble, long in the high), then the setup header (its length
 * as an int, then the Vorbis I setup packet after its type byte and "vorbis": codebooks, time
 * domain transforms, type 1 floors, residues, mappings and modes), then the audio packets (their
 * count as an int, then each as its length, an int, and its bytes).
 *
 * Each packet's spectrum is its residue times its floor curve, brought back by an inverse MDCT
 * (y[i] = sum over k of X[k] cos(2 pi / n (i + 1/2 + n / 4)(k + 1/2)), unscaled: the forward
 * transform carries 4 / n), shaped by the Vorbis window and overlapped with the block before.
 * Samples are kept as bytes, 128 to a unit.
 */
public class CachedSound extends ListNode {

	// Inverse decibel scale of the type 1 floor: index 0 is -140 dB, 255 is 0 dB.
	static final float[] INVERSE_DB = new float[256];

	static {
		for (int i = 0; i < 256; ++i) {
			INVERSE_DB[i] = (float) Math.exp((i - 255) * 0.06296068);
		}
	}

	int sampleRate;
	int sampleCount;
	int loopStart;
	int loopEnd;
	boolean looping;
	int shortBlock;
	int longBlock;
	Codebook[] codebooks;
	Floor[] floors;
	Residue[] residues;
	HeaderReader[] mappings;
	boolean[] modeLong;
	int[] modeMapping;
	byte[][] packets;
	// Decoding state: the next packet, the samples so far and the last block's windowed output.
	int nextPacket;
	byte[] samples;
	int written;
	float[] previous;

	/**
	 * The sample in file of group, or null while the group is not loaded.
	 */
	static CachedSound open(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 0);
		return data == null ? null : new CachedSound(data);
	}

	CachedSound(byte[] data) {
		PacketBuffer buffer = new PacketBuffer(data);
		this.sampleRate = buffer.readInt(-84354072);
		this.sampleCount = buffer.readInt(-84354072);
		this.loopStart = buffer.readInt(-84354072);
		this.loopEnd = buffer.readInt(-84354072);
		this.looping = buffer.readUnsignedByteA((byte) 119) == 1;
		int blocks = buffer.readUnsignedByteA((byte) 119);
		this.shortBlock = 1 << (blocks & 15);
		this.longBlock = 1 << (blocks >> 4);
		byte[] setup = new byte[buffer.readInt(-84354072)];
		buffer.readBytes(setup, 0, setup.length);
		this.packets = new byte[buffer.readInt(-84354072)][];
		for (int i = 0; i < this.packets.length; ++i) {
			this.packets[i] = new byte[buffer.readInt(-84354072)];
			buffer.readBytes(this.packets[i], 0, this.packets[i].length);
		}
		this.readSetup(setup);
		this.samples = new byte[this.sampleCount];
	}

	void readSetup(byte[] setup) {
		VorbisSetup.data = setup;
		VorbisSetup.position = 0;
		VorbisSetup.bitPosition = 0;
		this.codebooks = new Codebook[VorbisSetup.readBits(8) + 1];
		for (int i = 0; i < this.codebooks.length; ++i) {
			this.codebooks[i] = new Codebook();
		}
		VorbisSetup.codebooks = this.codebooks;
		int times = VorbisSetup.readBits(6) + 1;
		for (int i = 0; i < times; ++i) {
			VorbisSetup.readBits(16);
		}
		this.floors = new Floor[VorbisSetup.readBits(6) + 1];
		for (int i = 0; i < this.floors.length; ++i) {
			VorbisSetup.readBits(16);
			this.floors[i] = new Floor();
		}
		this.residues = new Residue[VorbisSetup.readBits(6) + 1];
		for (int i = 0; i < this.residues.length; ++i) {
			this.residues[i] = new Residue();
		}
		this.mappings = new HeaderReader[VorbisSetup.readBits(6) + 1];
		for (int i = 0; i < this.mappings.length; ++i) {
			this.mappings[i] = new HeaderReader();
		}
		int modes = VorbisSetup.readBits(6) + 1;
		this.modeLong = new boolean[modes];
		this.modeMapping = new int[modes];
		for (int i = 0; i < modes; ++i) {
			this.modeLong[i] = VorbisSetup.readBit() != 0;
			VorbisSetup.readBits(16);
			VorbisSetup.readBits(16);
			this.modeMapping[i] = VorbisSetup.readBits(8);
		}
	}

	/**
	 * Decodes packets while the budget (remaining[0], in samples) lasts and takes what they give
	 * off it; the Sound once every packet is decoded, else null (the next call goes on).
	 */
	Sound build(int[] remaining) {
		VorbisSetup.codebooks = this.codebooks;
		while (this.nextPacket < this.packets.length) {
			if (remaining != null && remaining[0] <= 0) {
				return null;
			}
			int decoded = this.decodePacket(this.packets[this.nextPacket++]);
			if (remaining != null) {
				remaining[0] -= decoded;
			}
		}
		this.previous = null;
		return new Sound(this.sampleRate, this.samples, this.loopStart, this.loopEnd, this.looping);
	}

	// Decodes one audio packet and writes the samples it completes; returns how many.
	int decodePacket(byte[] packet) {
		VorbisSetup.data = packet;
		VorbisSetup.position = 0;
		VorbisSetup.bitPosition = 0;
		if (VorbisSetup.readBit() != 0) {
			return 0;
		}
		int mode = VorbisSetup.readBits(Codebook.bitCount(this.modeLong.length - 1));
		boolean longBlock = this.modeLong[mode];
		int n = longBlock ? this.longBlock : this.shortBlock;
		boolean previousLong = false;
		boolean nextLong = false;
		if (longBlock) {
			previousLong = VorbisSetup.readBit() != 0;
			nextLong = VorbisSetup.readBit() != 0;
		}
		HeaderReader mapping = this.mappings[this.modeMapping[mode]];
		int submap = mapping.channels > 1 ? mapping.stride : 0;
		Floor floor = this.floors[mapping.offsets[submap]];
		float[] curve = floor.decode(n / 2, this.codebooks);
		float[] spectrum = new float[n / 2];
		this.residues[mapping.sizes[submap]].decodeResidueA(spectrum, n / 2, curve == null);
		for (int i = 0; i < n / 2; ++i) {
			spectrum[i] = curve == null ? 0.0f : spectrum[i] * curve[i];
		}
		float[] block = inverseMdct(spectrum, n);
		int left = longBlock && previousLong ? n : this.shortBlock;
		int right = longBlock && nextLong ? n : this.shortBlock;
		applyWindow(block, n, left, right);
		int produced = 0;
		if (this.previous != null) {
			int previousSize = this.previous.length;
			int count = previousSize / 4 + n / 4;
			for (int j = 0; j < count; ++j) {
				int from = previousSize / 2 + j;
				int at = j + n / 4 - previousSize / 4;
				float value = (from < previousSize ? this.previous[from] : 0.0f) + (at >= 0 && at < n ? block[at] : 0.0f);
				if (this.written < this.samples.length) {
					int sample = (int) (value * 128.0f);
					this.samples[this.written++] = (byte) (sample < -128 ? -128 : sample > 127 ? 127 : sample);
					++produced;
				}
			}
		}
		this.previous = block;
		return produced;
	}

	static float[] inverseMdct(float[] spectrum, int n) {
		float[] cosines = new float[4 * n];
		for (int i = 0; i < cosines.length; ++i) {
			cosines[i] = (float) Math.cos(2.0 * Math.PI * i / (4 * n));
		}
		float[] out = new float[n];
		for (int i = 0; i < n; ++i) {
			long base = 2L * i + 1 + n / 2;
			float sum = 0.0f;
			for (int k = 0; k < n / 2; ++k) {
				if (spectrum[k] != 0.0f) {
					sum += spectrum[k] * cosines[(int) (base * (2 * k + 1) % (4 * n))];
				}
			}
			out[i] = sum;
		}
		return out;
	}

	// The Vorbis window: a slope of left / 2 samples centred on n / 4 and one of right / 2 samples
	// centred on 3n / 4, each sin(pi/2 sin^2(...)), 1 between them and 0 outside.
	static void applyWindow(float[] block, int n, int left, int right) {
		int leftStart = n / 4 - left / 4;
		int leftLength = left / 2;
		int rightStart = 3 * n / 4 - right / 4;
		int rightLength = right / 2;
		for (int i = 0; i < n; ++i) {
			double weight;
			if (i < leftStart) {
				weight = 0.0;
			} else if (i < leftStart + leftLength) {
				double s = Math.sin((i - leftStart + 0.5) / leftLength * Math.PI / 2.0);
				weight = Math.sin(Math.PI / 2.0 * s * s);
			} else if (i < rightStart) {
				weight = 1.0;
			} else if (i < rightStart + rightLength) {
				double s = Math.sin((rightLength - (i - rightStart) - 0.5) / rightLength * Math.PI / 2.0);
				weight = Math.sin(Math.PI / 2.0 * s * s);
			} else {
				weight = 0.0;
			}
			block[i] *= (float) weight;
		}
	}

	/**
	 * A type 1 floor: its partitions' classes, the classes' dimensions, subclass bits and books,
	 * the multiplier and the X positions of its points.
	 */
	static class Floor {
		int[] partitionClasses;
		int[] classDimensions;
		int[] classSubclasses;
		int[] classMasterbooks;
		int[][] subclassBooks;
		int multiplier;
		int[] xs;

		Floor() {
			this.partitionClasses = new int[VorbisSetup.readBits(5)];
			int maxClass = -1;
			for (int i = 0; i < this.partitionClasses.length; ++i) {
				this.partitionClasses[i] = VorbisSetup.readBits(4);
				maxClass = Math.max(maxClass, this.partitionClasses[i]);
			}
			this.classDimensions = new int[maxClass + 1];
			this.classSubclasses = new int[maxClass + 1];
			this.classMasterbooks = new int[maxClass + 1];
			this.subclassBooks = new int[maxClass + 1][];
			for (int c = 0; c <= maxClass; ++c) {
				this.classDimensions[c] = VorbisSetup.readBits(3) + 1;
				this.classSubclasses[c] = VorbisSetup.readBits(2);
				if (this.classSubclasses[c] != 0) {
					this.classMasterbooks[c] = VorbisSetup.readBits(8);
				}
				this.subclassBooks[c] = new int[1 << this.classSubclasses[c]];
				for (int j = 0; j < this.subclassBooks[c].length; ++j) {
					this.subclassBooks[c][j] = VorbisSetup.readBits(8) - 1;
				}
			}
			this.multiplier = VorbisSetup.readBits(2) + 1;
			int rangeBits = VorbisSetup.readBits(4);
			int count = 2;
			for (int partitionClass : this.partitionClasses) {
				count += this.classDimensions[partitionClass];
			}
			this.xs = new int[count];
			this.xs[1] = 1 << rangeBits;
			int at = 2;
			for (int partitionClass : this.partitionClasses) {
				for (int j = 0; j < this.classDimensions[partitionClass]; ++j) {
					this.xs[at++] = VorbisSetup.readBits(rangeBits);
				}
			}
		}

		/**
		 * The curve over the first n points of the spectrum, or null when the packet gives this
		 * floor no energy.
		 */
		float[] decode(int n, Codebook[] codebooks) {
			if (VorbisSetup.readBit() == 0) {
				return null;
			}
			int range = new int[] {256, 128, 86, 64}[this.multiplier - 1];
			int bits = Codebook.bitCount(range - 1);
			int[] ys = new int[this.xs.length];
			ys[0] = VorbisSetup.readBits(bits);
			ys[1] = VorbisSetup.readBits(bits);
			int at = 2;
			for (int partitionClass : this.partitionClasses) {
				int dimensions = this.classDimensions[partitionClass];
				int subclassBits = this.classSubclasses[partitionClass];
				int mask = (1 << subclassBits) - 1;
				int value = subclassBits > 0 ? codebooks[this.classMasterbooks[partitionClass]].readEntry() : 0;
				for (int j = 0; j < dimensions; ++j) {
					int book = this.subclassBooks[partitionClass][value & mask];
					value >>>= subclassBits;
					ys[at++] = book >= 0 ? codebooks[book].readEntry() : 0;
				}
			}
			int[] finalYs = new int[this.xs.length];
			boolean[] used = new boolean[this.xs.length];
			finalYs[0] = ys[0];
			finalYs[1] = ys[1];
			used[0] = used[1] = true;
			for (int i = 2; i < this.xs.length; ++i) {
				int low = 0;
				int high = 1;
				for (int j = 0; j < i; ++j) {
					if (this.xs[j] < this.xs[i] && this.xs[j] > this.xs[low]) {
						low = j;
					}
					if (this.xs[j] > this.xs[i] && this.xs[j] < this.xs[high]) {
						high = j;
					}
				}
				int predicted = renderPoint(this.xs[low], finalYs[low], this.xs[high], finalYs[high], this.xs[i]);
				int value = ys[i];
				int highRoom = range - predicted;
				int lowRoom = predicted;
				int room = (highRoom < lowRoom ? highRoom : lowRoom) * 2;
				if (value != 0) {
					used[low] = used[high] = used[i] = true;
					if (value >= room) {
						finalYs[i] = highRoom > lowRoom ? value - lowRoom + predicted : predicted - value + highRoom - 1;
					} else {
						finalYs[i] = (value & 1) != 0 ? predicted - (value + 1 >> 1) : predicted + (value >> 1);
					}
				} else {
					finalYs[i] = predicted;
				}
			}
			Integer[] order = new Integer[this.xs.length];
			for (int i = 0; i < order.length; ++i) {
				order[i] = i;
			}
			java.util.Arrays.sort(order, (a, b) -> this.xs[a] - this.xs[b]);
			int[] levels = new int[n];
			int lx = 0;
			int ly = finalYs[order[0]] * this.multiplier;
			for (int i = 1; i < order.length; ++i) {
				int point = order[i];
				if (used[point]) {
					int hy = finalYs[point] * this.multiplier;
					renderLine(lx, ly, this.xs[point], hy, levels);
					lx = this.xs[point];
					ly = hy;
				}
			}
			for (int x = Math.max(lx, 0); x < n; ++x) {
				levels[x] = ly;
			}
			float[] curve = new float[n];
			for (int i = 0; i < n; ++i) {
				curve[i] = INVERSE_DB[Math.max(0, Math.min(255, levels[i]))];
			}
			return curve;
		}

		static int renderPoint(int x0, int y0, int x1, int y1, int x) {
			int dy = y1 - y0;
			int offset = Math.abs(dy) * (x - x0) / (x1 - x0);
			return dy < 0 ? y0 - offset : y0 + offset;
		}

		static void renderLine(int x0, int y0, int x1, int y1, int[] levels) {
			int dy = y1 - y0;
			int adx = x1 - x0;
			if (adx <= 0) {
				return;
			}
			int base = dy / adx;
			int sy = dy < 0 ? base - 1 : base + 1;
			int ady = Math.abs(dy) - Math.abs(base) * adx;
			int y = y0;
			int error = 0;
			if (x0 < levels.length) {
				levels[x0] = y;
			}
			for (int x = x0 + 1; x < x1 && x < levels.length; ++x) {
				error += ady;
				if (error >= adx) {
					error -= adx;
					y += sy;
				} else {
					y += base;
				}
				levels[x] = y;
			}
		}
	}
}
