package unnamed;

/**
 * One world of the world list (RegionBounds.loadDefinitions reads them): its id, flags, address,
 * activity text, location and player count, and its place in the list as read. The ints are kept
 * scrambled: id * 1957394053, flags * 698149195, location * -1891315591, playerCount * 291989859,
 * index * 198131919.
 */
public class WorldEntry {
	/** How many worlds the list holds (count * -1441971191). */
	static int count;

	/** The columns the list is sorted by, most significant first (WorldList.sort), and for each whether it goes ascending. */
	static int[] sortColumns = {1, 0};
	static boolean[] sortOrders = {true, true};

	int id;
	int flags;
	String address;
	String activity;
	int location;
	int playerCount;
	int index;

	/** Host hook: a world's player count was read. The host example takes no action. */
	void playerCountChanged(int index) {
	}

	/**
	 * The world's mode, bits 17 to 19 of its flags (FlagBits.getMode).
	 */
	int getMode(int guard) {
		return FlagBits.getMode(this.flags * 698149195);
	}
}
