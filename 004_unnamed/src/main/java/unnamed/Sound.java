/*
 * Holds one decoded clip: its sample bytes, a sample rate, start and end offsets into the samples,
 * and a looping flag. Resampling replaces the samples with the resampler's output and rescales the
 * rate and both offsets in place. It returns the same object, so calls can be chained, and
 * applyResampler lets the RSRawAudioNode interface reach this through resample.
 */
package unnamed;

import net.runelite.rs.api.RSRawAudioNode;
import net.runelite.rs.api.RSResampler;

public class Sound extends BaseRecord implements RSRawAudioNode {

	public int rate;
	int endOffset;
	public int startOffset;
	public byte[] samples;
	/**
	 * Only the five-argument constructor sets this; the four-argument one leaves it false.
	 */
	public boolean looping;

	Sound(int rate, byte[] samples, int startOffset, int endOffset, boolean looping) {
		this.rate = rate;
		this.samples = samples;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.looping = looping;
	}

	/**
	 * Runs the same steps as resample below; only the check arguments passed to the resampler
	 * differ.
	 */
	public Sound resampleInto(SincResampler resamp) {
		this.samples = resamp.resampleGuarded(this.samples, 1940827304);
		this.rate = resamp.scaleSampleChecked(this.rate, (byte) 52);
		// Equal offsets are scaled once and shared, so a region of zero length stays zero length
		// after resampling.
		if(this.startOffset == this.endOffset) {
			this.startOffset = this.endOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 107);
		} else {
			this.startOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 113);
			this.endOffset = resamp.scaleSampleOffsetChecked(this.endOffset,(byte) 69);
			// Distinct offsets can round to the same scaled position, and pulling start back by
			// one keeps them apart: if 10 and 11 both scale to 5, start becomes 4 and end stays 5.
			if(this.startOffset == this.endOffset) {
				--this.startOffset;
			}
		}

		return this;
	}

	public Sound resample(SincResampler resamp) {
		this.samples = resamp.resampleGuarded(this.samples, 880157357);
		this.rate = resamp.scaleSampleChecked(this.rate, (byte) 124);
		if(this.startOffset == this.endOffset) {
			this.startOffset = this.endOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 70);
		} else {
			this.startOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 51);
			this.endOffset = resamp.scaleSampleOffsetChecked(this.endOffset,(byte) 64);
			if(this.startOffset == this.endOffset) {
				--this.startOffset;
			}
		}

		return this;
	}

	/**
	 * Same steps as resample; only the check arguments differ.
	 */
	public Sound resampleB(SincResampler resamp) {
		this.samples = resamp.resampleGuarded(this.samples, -1704307361);
		this.rate = resamp.scaleSampleChecked(this.rate, (byte) 5);
		if(this.startOffset == this.endOffset) {
			this.startOffset = this.endOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 99);
		} else {
			this.startOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 65);
			this.endOffset = resamp.scaleSampleOffsetChecked(this.endOffset,(byte) 110);
			if(this.startOffset == this.endOffset) {
				--this.startOffset;
			}
		}

		return this;
	}

	/**
	 * Same steps as resample; only the check arguments differ.
	 */
	public Sound resampleC(SincResampler resamp) {
		this.samples = resamp.resampleGuarded(this.samples, 1177491249);
		this.rate = resamp.scaleSampleChecked(this.rate, (byte) 8);
		if(this.startOffset == this.endOffset) {
			this.startOffset = this.endOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 77);
		} else {
			this.startOffset = resamp.scaleSampleOffsetChecked(this.startOffset,(byte) 103);
			this.endOffset = resamp.scaleSampleOffsetChecked(this.endOffset,(byte) 104);
			if(this.startOffset == this.endOffset) {
				--this.startOffset;
			}
		}

		return this;
	}

	Sound(int rate, byte[] samples, int startOffset, int endOffset) {
		this.rate = rate;
		this.samples = samples;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	@Override
	public RSRawAudioNode applyResampler(RSResampler resampler) {
		// The cast requires a SincResampler, so any other RSResampler implementation throws
		// ClassCastException here.
		return resample((SincResampler) resampler);
	}

}
