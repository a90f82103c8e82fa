package unnamed;

/**
 * The channel state the music mixer (SoundMixer) plays its voices by, sixteen channels as in a
 * MIDI track: each channel's flags (bit 0x4: its voices restart on a phase timer), the timer's
 * rate (in 1/1048576 of a cycle per second) and whether a restart fades the new chunk in.
 */
public class VoiceMixer {

	static final int CHANNELS = 16;

	int[] flags = new int[CHANNELS];

	int[] rates = new int[CHANNELS];

	int[] loopFlags = new int[CHANNELS];

	/**
	 * A voice with no chunk has nothing to mix.
	 */
	boolean isSkipped(ScriptRunner voice, int guard) {
		return voice.displayState == null;
	}

	/**
	 * Called when the voice has used its budget (errorCode, in samples): it gets the next step's
	 * budget, a hundredth of a second, or leaves the mixer once its chunk has played out.
	 */
	boolean isDone(ScriptRunner voice, int[] samples, int offset, int length, int guard) {
		if (voice.displayState == null || !voice.displayState.isActive()) {
			voice.unlink();
			voice.clearReferences();
			return true;
		}
		voice.errorCode = Math.max(1, DataFeedExecutor.sampleRate * 1978205417 / 100) * 312887659;
		return false;
	}

	/**
	 * A voice's sample has restarted on its timer: a key that loops for ever restarts at its loop,
	 * so the attack before it is not played again.
	 */
	void updateVoice(ScriptRunner voice, boolean loopForever, int guard) {
		Sound sound = voice.displayState.sound;
		if (loopForever && sound.startOffset < sound.endOffset) {
			voice.displayState.position = sound.startOffset << 8;
		}
	}
}
