package unnamed;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * AudioPlayer on the Java sound system: 16-bit signed little-endian output, two channels when
 * AudioFormat.mono is set. Mixed samples carry 8 bits below the 16 that are played, and are
 * clipped to that range.
 */
public class DefaultBuffer extends AudioPlayer {

	javax.sound.sampled.AudioFormat format;

	SourceDataLine line;

	// Size of the open line, in samples per channel.
	int capacity;

	byte[] bytes;

	@Override
	protected void onOpen(int dummy) {
		this.format = new javax.sound.sampled.AudioFormat(1978205417 * DataFeedExecutor.sampleRate, 16, AudioFormat.mono ? 2 : 1, true, false);
		this.bytes = new byte[256 << (AudioFormat.mono ? 2 : 1)];
	}

	@Override
	protected void onWrite(int bufSize, byte dummy) throws Exception {
		int size = bufSize << (AudioFormat.mono ? 2 : 1);
		this.line = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, this.format, size));
		this.line.open(this.format, size);
		this.line.start();
		this.capacity = bufSize;
	}

	// Samples per channel still queued in the line.
	@Override
	protected int readLevel(int dummy) {
		return this.capacity - (this.line.available() >> (AudioFormat.mono ? 2 : 1));
	}

	// Plays the 256 samples per channel that were just mixed into buffer.
	@Override
	protected void onPrepare() {
		int count = AudioFormat.mono ? 512 : 256;
		for (int i = 0; i < count; i++) {
			int sample = this.buffer[i];
			if (sample > 8388607) {
				sample = 8388607;
			} else if (sample < -8388608) {
				sample = -8388608;
			}

			this.bytes[2 * i] = (byte) (sample >> 8);
			this.bytes[2 * i + 1] = (byte) (sample >> 16);
		}

		this.line.write(this.bytes, 0, count << 1);
	}

	// Drops what is queued but not yet played.
	@Override
	protected void onUpdate(int dummy) {
		if (this.line != null) {
			this.line.flush();
		}
	}

	@Override
	protected void onReset(int dummy) {
		if (this.line != null) {
			this.line.close();
			this.line = null;
		}
	}
}
