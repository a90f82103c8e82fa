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

	// Carried to the chunks split from this one; the mix itself is mono.
	int pan;

	// A fade: volume moves to fadeVolume over the next fadeLength samples. A chunk that limit has
	// set ending stops when its fade is over.
	int fadeLength;

	int fadeVolume;

	boolean ending;

	SoundChunk(Sound sound, int step, int volume) {
		this.sound = sound;
		this.step = step;
		this.volume = volume;
	}

	/**
	 * A stream of sound at rate percent of its speed, at volume.
	 */
	static SoundChunk create(Sound sound, int rate, int volume) {
		int outputRate = DataFeedExecutor.sampleRate * 1978205417;
		int step = (sound.rate << 8) / 100 * rate / (outputRate > 0 ? outputRate : sound.rate);
		return new SoundChunk(sound, Math.max(step, 1), volume);
	}

	/**
	 * A new chunk of sound at step, volume and pan, from its start: the music mixer restarts a
	 * voice's sample this way, with the old chunk's step, volume and pan.
	 */
	static SoundChunk splitChunk(Sound sound, int step, int volume, int pan) {
		SoundChunk chunk = new SoundChunk(sound, step, volume);
		chunk.pan = pan;
		return chunk;
	}

	int getStart() {
		return this.step;
	}

	int getLength() {
		return this.volume;
	}

	int getStride() {
		return this.pan;
	}

	// Moves the volume to volume over window samples.
	void setWindow(int window, int volume) {
		if (window <= 0) {
			this.volume = volume;
			this.fadeLength = 0;
		} else {
			this.fadeVolume = volume;
			this.fadeLength = window;
		}
	}

	// Fades out over window samples, after which the chunk has played out.
	void limit(int window) {
		this.ending = true;
		this.setWindow(window, 0);
		if (window <= 0) {
			this.finished = true;
			this.unlink();
		}
	}

	/**
	 * True for a chunk that limit has set ending while its fade still sounds: whatever mixer
	 * takes it plays the fade out.
	 */
	boolean isFinished() {
		return this.ending && !this.finished;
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
		if (this.fadeLength > 0) {
			this.volume += (this.fadeVolume - this.volume) / this.fadeLength--;
			if (this.fadeLength == 0 && this.ending) {
				this.finished = true;
				this.unlink();
				return false;
			}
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
