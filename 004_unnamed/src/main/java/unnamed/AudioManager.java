package unnamed;

/**
 * Holds the per-row sums of overlay blend weights that the scene builder slides over the map
 * (SceneBuilder), beside the hue, saturation and lightness sums.
 */
public class AudioManager {

	static int[] sumWeight;
}
