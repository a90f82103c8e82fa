package unnamed;

/**
 * Whether an activity is under way and how long it has run; RegionBounds2.resetActivity clears both
 * together.
 */
public class ActivityState {
	static boolean active;
	static int counter;
}
