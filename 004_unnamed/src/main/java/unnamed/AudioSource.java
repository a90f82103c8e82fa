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

	abstract AudioSource firstChild();

	abstract AudioSource nextChild();

	abstract void mixBlock(int[] samples, int offset, int length);

	abstract void advance(int length);

	final void mix(int[] samples, int offset, int length) {
		if (this.flagged) {
			this.mixBlock(samples, offset, length);
		} else {
			this.advance(length);
		}
	}
}
