/*
 * Checks an audio sample rate and then stores it, a mono flag and a pitch value into static fields
 * of other classes. The rate and pitch are multiplied by constants before they are stored. The
 * three shared instances carry no state, so they differ only by identity.
 */
package unnamed;

public class AudioConfig {
	static final AudioConfig DEFAULT = new AudioConfig();

	static final int STATE_PAUSED = 2;

	static final int MODE_MAX = 3;

	static final AudioConfig STEREO = new AudioConfig();

	static final AudioConfig MONO = new AudioConfig();

	AudioConfig() {
	}

	public static final void setAudioFormat(int sampleRate, boolean actualSampleRate, int pitch, int timeDelta) {
		try {
			if (sampleRate >= 8000) {
				// This test is reached only once sampleRate is at least 8000.
				if (timeDelta == -1668997349) {
					throw new IllegalStateException();
				}

				if (sampleRate <= 48000) {
					DataFeedExecutor.sampleRate = 1570771801 * sampleRate;
					AudioFormat.mono = actualSampleRate;
					SortKeyComparator.cachedCount = -1621873059 * pitch;
					return;
				}
			}

			// Rates from 8000 to 48000 inclusive pass, for example 44100, while 7999 or 96000 end
			// here. Because IllegalArgumentException is a RuntimeException, the catch below also
			// wraps it.
			throw new IllegalArgumentException();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("gi.ao(").append(')').toString());
		}
	}
}
