package unnamed;

/**
 * An envelope of a synthesized sound (SoundEffect, FilterBank): a waveform (curve), a start and an
 * end value, and a line through points over the sound's length. Each point is a time, in
 * 1/65536 of the length, and a value 0 to 65535; next gives the line's value at successive
 * samples.
 */
public class ChunkReader {

	int curve;

	int start;

	int end;

	int[] times;

	int[] values;

	// The sample next reads.
	int sample;

	/**
	 * Reads the curve (a nonzero byte), start and end (ints) and then the points (decode).
	 */
	final void read(PacketBuffer buffer) {
		this.curve = buffer.readUnsignedByteA((byte) 119);
		this.start = buffer.readInt(-84354072);
		this.end = buffer.readInt(-84354072);
		this.decode(buffer);
	}

	/**
	 * Reads the points: their count (a byte), then each time and value (unsigned shorts).
	 */
	final void decode(PacketBuffer buffer) {
		int count = buffer.readUnsignedByteA((byte) 119);
		this.times = new int[count];
		this.values = new int[count];
		for (int i = 0; i < count; i++) {
			this.times[i] = buffer.readUnsignedShort(471084162);
			this.values[i] = buffer.readUnsignedShort(471084162);
		}
	}

	final void reset() {
		this.sample = 0;
	}

	/**
	 * The value at the next sample of a sound sampleCount samples long: 0 without points, the first
	 * point's value before it, the last's after it, and on the line between two points otherwise.
	 */
	final int next(int sampleCount) {
		int at = this.sample++;
		if (this.times == null || this.times.length == 0) {
			return 0;
		}
		long time = (long) at * 65536L / Math.max(sampleCount, 1);
		int point = 0;
		while (point < this.times.length && this.times[point] <= time) {
			point++;
		}
		if (point == 0) {
			return this.values[0];
		} else if (point == this.times.length) {
			return this.values[point - 1];
		}
		int fromTime = this.times[point - 1];
		int span = this.times[point] - fromTime;
		return this.values[point - 1] + (int) ((this.values[point] - this.values[point - 1]) * (time - fromTime) / span);
	}
}
