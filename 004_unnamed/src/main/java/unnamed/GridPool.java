package unnamed;

/**
 * The music player (IntGrid.gridPool): the track it plays and its volume
 * (0..255, RegionBounds2.applyClientSetting sets it from the music setting).
 */
public class GridPool {
	/** The track's data; null when nothing plays. */
	byte[] track;

	int volume = 255;

	/**
	 * Stops the music and drops the track.
	 */
	void reset(byte guard) {
		this.track = null;
	}

	/**
	 * Whether a track is playing.
	 */
	boolean isBusy(int guard) {
		return this.track != null;
	}

	void setVolume(int volume, int guard) {
		this.volume = volume;
	}
}
