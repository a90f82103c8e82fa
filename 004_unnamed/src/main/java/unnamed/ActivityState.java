package unnamed;

/**
 * Whether an activity is under way and how long it has run; ChunkRangeLayer.resetActivity clears both
 * together.
 */
public class ActivityState {
	static boolean active;
	static int counter;
}
