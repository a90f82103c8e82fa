package unnamed;

/**
 * The music player (IntGrid.gridPool): the track it holds. No reader of a track's notes is in the
 * code, so nothing plays it, and the volume it is given (setVolume, from the music setting in
 * ChunkRangeLayer.applyClientSetting) is not kept.
 */
public class GridPool {
	/** The track's data; null when nothing plays. */
	byte[] track;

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
	}
}
