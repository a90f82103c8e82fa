package unnamed;

public class SoundSystem {

	// The mixer the scene's sounds play through, and the resampler that brings a sound to the
	// output rate before it plays.
	static AudioMixer mixer;

	static SincResampler resampler;
}
