package unnamed;

/**
 * A sound effect: up to ten SoundEffect voices, each sounding from its own start offset for its
 * own duration (both in milliseconds), and a loop (from and to, in milliseconds). toRawSound
 * renders it as 8-bit samples, 22050 a second.
 */
public class SoundEffectSet {

	static final int SAMPLE_RATE = 22050;

	final SoundEffect[] voices = new SoundEffect[10];

	int loopStart;

	int loopEnd;

	/**
	 * The effect in the file, or null while its group is not loaded.
	 */
	static SoundEffectSet load(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 0);
		return data == null ? null : new SoundEffectSet(new PacketBuffer(data));
	}

	/**
	 * For each of the ten voices: a zero byte when it is absent, else the voice itself (whose first
	 * byte, its frequency envelope's curve, is never zero); then the loop's from and to as unsigned
	 * shorts.
	 */
	SoundEffectSet(PacketBuffer buffer) {
		for (int i = 0; i < this.voices.length; i++) {
			if (buffer.readUnsignedByteA((byte) 119) != 0) {
				buffer.position -= 192844107;
				this.voices[i] = new SoundEffect();
				this.voices[i].readSoundV1(buffer);
			}
		}
		this.loopStart = buffer.readUnsignedShort(471084162);
		this.loopEnd = buffer.readUnsignedShort(471084162);
	}

	/**
	 * Mixes the voices, each at its start, and cuts the sum to bytes.
	 */
	Sound toRawSound() {
		int length = 0;
		for (SoundEffect voice : this.voices) {
			if (voice != null) {
				length = Math.max(length, voice.startOffset + voice.duration);
			}
		}
		int[] mixed = new int[length * SAMPLE_RATE / 1000];
		for (SoundEffect voice : this.voices) {
			if (voice != null) {
				int count = voice.duration * SAMPLE_RATE / 1000;
				int offset = voice.startOffset * SAMPLE_RATE / 1000;
				int[] rendered = voice.renderSamples(count, voice.duration);
				for (int i = 0; i < count && offset + i < mixed.length; i++) {
					mixed[offset + i] += rendered[i];
				}
			}
		}
		byte[] samples = new byte[mixed.length];
		for (int i = 0; i < mixed.length; i++) {
			samples[i] = (byte) Math.max(-128, Math.min(127, mixed[i] >> 8));
		}
		return new Sound(SAMPLE_RATE, samples, this.loopStart * SAMPLE_RATE / 1000, this.loopEnd * SAMPLE_RATE / 1000, false);
	}
}
