package unnamed;

/**
 * Plays a Sound: its 8-bit samples at a speed and a volume, added into the mixer's buffer. With a
 * loop count it goes round its loop (the sound's loop offsets, or all of it when they are equal)
 * that many times more, or for ever at -1; once it has played out it leaves its mixer.
 */
public class SoundChunk extends AudioSource {

	final Sound sound;

	// Position in the samples and the step per output sample, in 1/256 of a sample.
	int position;

	final int step;

	// 256 plays a sample at its own level.
	int volume;

	int loopCount;

	boolean finished;

	SoundChunk(Sound sound, int step, int volume) {
		this.sound = sound;
		this.step = step;
		this.volume = volume;
	}

	/**
	 * A stream of sound at rate percent of its speed, at volume.
	 */
	static SoundChunk create(Sound sound, int rate, int volume) {
		int outputRate = MathTables.sharedCounter * 1978205417;
		int step = (sound.rate << 8) / 100 * rate / (outputRate > 0 ? outputRate : sound.rate);
		return new SoundChunk(sound, Math.max(step, 1), volume);
	}

	void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	void setVolume(int volume) {
		this.volume = volume;
	}

	// Still playing: not yet played out.
	boolean isActive() {
		return !this.finished;
	}

	@Override
	AudioSource firstChild() {
		return null;
	}

	@Override
	AudioSource nextChild() {
		return null;
	}

	@Override
	void mixBlock(int[] samples, int offset, int length) {
		for (int i = 0; i < length && this.playing(); i++) {
			samples[offset + i] += this.sound.samples[this.position >> 8] * this.volume;
			this.position += this.step;
		}
	}

	@Override
	void advance(int length) {
		for (int i = 0; i < length && this.playing(); i++) {
			this.position += this.step;
		}
	}

	/**
	 * Brings position back into the sound, going round the loop as the loop count allows; false
	 * once it has played out.
	 */
	boolean playing() {
		if (this.finished) {
			return false;
		}
		int loopStart = this.sound.startOffset;
		int loopEnd = this.sound.endOffset;
		if (loopStart >= loopEnd) {
			loopStart = 0;
			loopEnd = this.sound.samples.length;
		}
		if (this.loopCount != 0 && this.position >= loopEnd << 8 && loopEnd > loopStart) {
			this.position -= loopEnd - loopStart << 8;
			if (this.loopCount > 0) {
				this.loopCount--;
			}
		}
		if (this.position >> 8 >= this.sound.samples.length) {
			this.finished = true;
			this.unlink();
			return false;
		}
		return true;
	}
}
