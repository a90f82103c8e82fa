/*
 * Pairs a sign-bit test with quicksort steps that order a String array while moving a short array
 * in lockstep, so ids[i] stays with names[i]. The public sort methods start
 * ScriptHandler.sortStringsWithKeys on the whole array. Each partition method splits one range and
 * passes both sides to that same call. Null names and a null pivot get special placement during
 * partitioning.
 */
package unnamed;

public class StringSorter {
	static Archive defaultLoader;

	static final int START_INDEX = 0;

	StringSorter() throws Throwable {
		throw new Error();
	}

	/**
	 * Reads bit 31, so any negative flags such as -5 gives true, while zero or positive gives
	 * false. A negative value with padding 8 throws, and IntegerCodec wraps the exception.
	 */
	public static boolean isNegativeFlag(int flags, byte padding) {
		try {
			boolean negative = 0 != (flags >> 31 & 1);
			if (negative && padding == 8) {
				throw new IllegalStateException();
			} else {
				return negative;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("gh.n(").append(')').toString());
		}
	}

	/**
	 * Covers indices 0 to length - 1; an empty array passes an end of -1, which is below start.
	 */
	public static void sortPairs(String[] names, short[] ids) {
		ScriptHandler.sortStringsWithKeys(names, ids, 0, names.length - 1, (byte) -1);
	}

	public static void sortPairsAlt(String[] names, short[] ids) {
		ScriptHandler.sortStringsWithKeys(names, ids, 0, names.length - 1, (byte) -1);
	}

	/**
	 * Moves the middle element to end as the pivot, then sweeps start to end-1, moving qualifying
	 * names and their ids into a growing left block, and finally places the pivot at left. For
	 * ["b", "a", "c"], pivot "a" goes to the end and neither "b" nor "c" qualifies. left stays 0,
	 * giving ["a", "c", "b"], and the ranges (0, -1) and (1, 2) are passed on.
	 */
	static void quickSortPartition(String[] names, short[] ids, int start, int end) {
		if (start < end) {
			int pivot = (start + end) / 2;
			int left = start;
			String pivotValue = names[pivot];
			names[pivot] = names[end];
			names[end] = pivotValue;
			short pivotId = ids[pivot];
			ids[pivot] = ids[end];
			ids[end] = pivotId;

			for (int i = start; i < end; i++) {
				// A null pivot moves every element left. Otherwise null names stay right, and a
				// name moves when compareTo is below 0 at even i or at most 0 at odd i, so names
				// equal to the pivot move only at odd positions.
				if (pivotValue == null || names[i] != null && names[i].compareTo(pivotValue) < (i & 1)) {
					String tmpName = names[i];
					names[i] = names[left];
					names[left] = tmpName;
					short tmpNameId = ids[i];
					ids[i] = ids[left];
					ids[left++] = tmpNameId;
				}
			}

			// Swaps the pivot and its id into slot left, so earlier slots hold the moved names and
			// later slots hold the rest.
			names[end] = names[left];
			names[left] = pivotValue;
			ids[end] = ids[left];
			ids[left] = pivotId;
			// The pivot slot itself is left out of both recursive ranges.
			ScriptHandler.sortStringsWithKeys(names, ids, start, left - 1, (byte) -1);
			ScriptHandler.sortStringsWithKeys(names, ids, 1 + left, end, (byte) -1);
		}

	}

	/**
	 * Same steps as quickSortPartition.
	 */
	static void quickSortPartitionB(String[] names, short[] ids, int start, int end) {
		if (start < end) {
			int pivot = (start + end) / 2;
			int left = start;
			String pivotValue = names[pivot];
			names[pivot] = names[end];
			names[end] = pivotValue;
			short pivotId = ids[pivot];
			ids[pivot] = ids[end];
			ids[end] = pivotId;

			for (int i = start; i < end; i++) {
				if (pivotValue == null || names[i] != null && names[i].compareTo(pivotValue) < (i & 1)) {
					String tmpName = names[i];
					names[i] = names[left];
					names[left] = tmpName;
					short tmpNameId = ids[i];
					ids[i] = ids[left];
					ids[left++] = tmpNameId;
				}
			}

			names[end] = names[left];
			names[left] = pivotValue;
			ids[end] = ids[left];
			ids[left] = pivotId;
			ScriptHandler.sortStringsWithKeys(names, ids, start, left - 1, (byte) -1);
			ScriptHandler.sortStringsWithKeys(names, ids, 1 + left, end, (byte) -1);
		}

	}

	/**
	 * Same steps as quickSortPartition.
	 */
	static void quickSortPartitionC(String[] names, short[] ids, int start, int end) {
		if (start < end) {
			int pivot = (start + end) / 2;
			int left = start;
			String pivotValue = names[pivot];
			names[pivot] = names[end];
			names[end] = pivotValue;
			short pivotId = ids[pivot];
			ids[pivot] = ids[end];
			ids[end] = pivotId;

			for (int i = start; i < end; i++) {
				if (pivotValue == null || names[i] != null && names[i].compareTo(pivotValue) < (i & 1)) {
					String tmpName = names[i];
					names[i] = names[left];
					names[left] = tmpName;
					short tmpNameId = ids[i];
					ids[i] = ids[left];
					ids[left++] = tmpNameId;
				}
			}

			names[end] = names[left];
			names[left] = pivotValue;
			ids[end] = ids[left];
			ids[left] = pivotId;
			ScriptHandler.sortStringsWithKeys(names, ids, start, left - 1, (byte) -1);
			ScriptHandler.sortStringsWithKeys(names, ids, 1 + left, end, (byte) -1);
		}

	}

	/**
	 * Same steps as quickSortPartition.
	 */
	static void quickSortPartitionD(String[] names, short[] ids, int start, int end) {
		if (start < end) {
			int pivot = (start + end) / 2;
			int left = start;
			String pivotValue = names[pivot];
			names[pivot] = names[end];
			names[end] = pivotValue;
			short pivotId = ids[pivot];
			ids[pivot] = ids[end];
			ids[end] = pivotId;

			for (int i = start; i < end; i++) {
				if (pivotValue == null || names[i] != null && names[i].compareTo(pivotValue) < (i & 1)) {
					String tmpName = names[i];
					names[i] = names[left];
					names[left] = tmpName;
					short tmpNameId = ids[i];
					ids[i] = ids[left];
					ids[left++] = tmpNameId;
				}
			}

			names[end] = names[left];
			names[left] = pivotValue;
			ids[end] = ids[left];
			ids[left] = pivotId;
			ScriptHandler.sortStringsWithKeys(names, ids, start, left - 1, (byte) -1);
			ScriptHandler.sortStringsWithKeys(names, ids, 1 + left, end, (byte) -1);
		}

	}

	/**
	 * Same whole-array call as sortPairs.
	 */
	public static void sortPairsByKey(String[] keys, short[] values) {
		ScriptHandler.sortStringsWithKeys(keys, values, 0, keys.length - 1, (byte) -1);
	}
}
