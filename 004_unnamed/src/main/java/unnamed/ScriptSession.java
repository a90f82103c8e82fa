package unnamed;

public class ScriptSession {

	// The archive of sound effects (SoundEffectSet.load).
	static Archive soundArchive;

	/**
	 * Undoes RegionBounds2.toLogScale: 0 gives 128, each 256 more doubles the result.
	 */
	static int normalize(int value, int guard) {
		return (int) Math.round(Math.exp((value / 256.0D + 7.0D) * LogScale.base));
	}
}
