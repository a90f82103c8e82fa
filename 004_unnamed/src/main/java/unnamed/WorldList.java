package unnamed;

/**
 * The worlds of the world list, as RegionBounds.loadDefinitions read them, and their sorting.
 */
public class WorldList {
	static WorldEntry[] entries;

	/**
	 * Sorts entries[low..high] (inclusive) by the columns in order, the first that tells two worlds
	 * apart deciding: 0 id, 1 player count, 2 location, 3 activity; any other column compares the
	 * list index. ascending[i] false turns column i around. Equal worlds keep their list order.
	 */
	static void sort(WorldEntry[] entries, int low, int high, int[] columns, boolean[] ascending, int guard) {
		if (entries == null || low >= high) {
			return;
		}
		java.util.Arrays.sort(entries, low, high + 1, (left, right) -> {
			for (int i = 0; i < columns.length; i++) {
				int order = compare(left, right, columns[i]);
				if (order != 0) {
					return ascending[i] ? order : -order;
				}
			}
			return Integer.compare(left.index * 198131919, right.index * 198131919);
		});
	}

	static int compare(WorldEntry left, WorldEntry right, int column) {
		switch (column) {
			case 0:
				return Integer.compare(left.id * 1957394053, right.id * 1957394053);
			case 1:
				return Integer.compare(left.playerCount * 291989859, right.playerCount * 291989859);
			case 2:
				return Integer.compare(left.location * -1891315591, right.location * -1891315591);
			case 3:
				return String.valueOf(left.activity).compareTo(String.valueOf(right.activity));
			default:
				return Integer.compare(left.index * 198131919, right.index * 198131919);
		}
	}
}
