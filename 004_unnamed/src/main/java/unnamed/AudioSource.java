package unnamed;

/**
 * A source of samples for the audio players and mixers, with sources under it (firstChild,
 * nextChild). mixBlock adds its next samples into a buffer and advance skips them; mix does the
 * first while the player lets it sound in this pass (flagged) and the second otherwise. budget is
 * what the player counts its work against.
 */
public abstract class AudioSource extends ListNode {

	volatile boolean flagged;

	AudioBudget budget;

	/**
	 * The next source in the AudioPlayer bucket this one waits in. It is not the list link that
	 * ListNode.next is (a source may sit in a mixer's list at the same time), so it hides that
	 * field for code that holds an AudioSource.
	 */
	AudioSource next;

	// The level the player queued this source at (0 to 255); its children are queued at this
	// fraction of theirs.
	int slot;

	/**
	 * The level (0 to 255) the player queues this source at; the higher buckets sound first.
	 */
	int level() {
		return 255;
	}

	/**
	 * The work this source counts against its budget and the player's threshold when it sounds in
	 * a pass; none by default.
	 */
	int consume() {
		return 0;
	}

	abstract AudioSource firstChild();

	abstract AudioSource nextChild();

	abstract void mixBlock(int[] samples, int offset, int length);

	abstract void advance(int length);

	// The names the music mixer calls mixBlock and advance by.
	void mixSamples(int[] samples, int offset, int length) {
		this.mixBlock(samples, offset, length);
	}

	void skipSamples(int length) {
		this.advance(length);
	}

	// The other names the mixers (AudioMixer, SoundMixer) give consume, firstChild, nextChild,
	// mixBlock and advance.
	int getLatency() {
		return this.consume();
	}

	int getDelay() {
		return this.consume();
	}

	int getOffset() {
		return this.consume();
	}

	int getLoopCount() {
		return this.consume();
	}

	int getBufferSize() {
		return this.consume();
	}

	int getBufferedCount() {
		return this.consume();
	}

	int getStereoMode() {
		return this.consume();
	}

	AudioSource headSource() {
		return this.firstChild();
	}

	AudioSource currentChunk() {
		return this.firstChild();
	}

	AudioSource advanceSourceAlt() {
		return this.nextChild();
	}

	AudioSource advanceSourceAlso() {
		return this.nextChild();
	}

	AudioSource nextReadyChunk() {
		return this.nextChild();
	}

	AudioSource nextAvailableChunk() {
		return this.nextChild();
	}

	void mixInto(int[] samples, int offset, int length) {
		this.mixBlock(samples, offset, length);
	}

	void mixIntoTwo(int[] samples, int offset, int length) {
		this.mixBlock(samples, offset, length);
	}

	void mixBlockTwo(int[] samples, int offset, int length) {
		this.mixBlock(samples, offset, length);
	}

	void mixRemainder(int[] samples, int offset, int length) {
		this.mixBlock(samples, offset, length);
	}

	void advanceBy(int length) {
		this.advance(length);
	}

	final void mix(int[] samples, int offset, int length) {
		if (this.flagged) {
			this.mixBlock(samples, offset, length);
		} else {
			this.advance(length);
		}
	}
}
