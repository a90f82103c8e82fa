/*
 * Orders ChatPlayer objects for sorting as one step of a ComparatorChain. When both players have a
 * nonzero world value, the keys from getKey decide through compareKey, in ascending or reversed
 * order. Otherwise the chain's compareChainedIndexed decides. The public Object entry points all
 * cast to ChatPlayer and route into compareValues with guard 2600. Two static helpers sit
 * alongside: one reads a count from a cached FrameSet, and the other runs a map-object update for
 * the local player.
 */
package unnamed;

public class NodeFieldComparator extends ComparatorChain {

	static final int CHILD_LIMIT = 128;
	/**
	 * Direction of the key comparison, fixed at construction; when false, the operands of
	 * compareKey are swapped, which reverses the order.
	 */
	final boolean ascending;
	static final int FLAG_BITS = 12;

	public int compareByValue(Object first, Object second) {
		return this.compareValues((ChatPlayer) first, (ChatPlayer) second, (short) 2600);
	}

	/**
	 * Guard is checked against 2600 at each branch, and every caller in this file passes 2600, so
	 * these checks do not throw from here. A zero world value on either side skips the key
	 * comparison entirely.
	 */
	int compareValues(ChatPlayer first, ChatPlayer second, short guard) {
		try {
			if(first.world * 746026781 != 0) {
				if(guard != 2600) {
					throw new IllegalStateException();
				}

				if(746026781 * second.world != 0) {
					if(guard != 2600) {
						throw new IllegalStateException();
					}

					int result;
					if(this.ascending) {
						if(guard != 2600) {
							throw new IllegalStateException();
						}

						result = first.getKey(-405372537).compareKey(second.getKey(-1200260396), 1424303440);
					} else {
						result = second.getKey(-49531135).compareKey(first.getKey(-1570533479), 184079016);
					}

					return result;
				}
			}

			// Reached when either world value is zero, so the chain decides the order.
			return super.compareChainedIndexed(first, second, 1641096166);
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through IntegerCodec.wrapException with a short tag
			// for this method.
			throw IntegerCodec.wrapException(e, "fo.m(" + ')');
		}
	}

	@Override
	public int compare(Object first, Object second) {
		try {
			return this.compareValues((ChatPlayer)first, (ChatPlayer)second, (short) 2600);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fo.compare(" + ')');
		}
	}

	public int compareByChild(Object first, Object second) {
		return this.compareValues((ChatPlayer) first, (ChatPlayer) second, (short) 2600);
	}

	public NodeFieldComparator(boolean ascending) {
		try {
			this.ascending = ascending;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fo.<init>(" + ')');
		}
	}

	int compareChildren(ChatPlayer first, ChatPlayer second) {
		// Makes the same decision as compareValues, without the guard checks or the exception
		// wrapping.
		return first.world * 746026781 != 0 && 746026781 * second.world != 0?(this.ascending?first.getKey(359369525).compareKey(second.getKey(692131323), 81033205):second.getKey(22545794).compareKey(first.getKey(-1818514286), -254644703)):super.compareChainedIndexed(first, second, 1753098012);
	}

	int compareParents(ChatPlayer first, ChatPlayer second) {
		return first.world * 746026781 != 0 && 355049855 * second.world != 0?(this.ascending?first.getKey(-708589085).compareKey(second.getKey(1519642616), 606936004):second.getKey(2035054770).compareKey(first.getKey(-98673884), -68652181)):super.compareChainedIndexed(first, second, 1141406028);
	}

	public int compareByIndex(Object first, Object second) {
		return this.compareValues((ChatPlayer) first, (ChatPlayer) second, (short) 2600);
	}

	/**
	 * Returns the count at index from the FrameSet cached under id. It returns 0 when nothing is
	 * cached under id or when index is negative. An index at or past the end also gives 0, unless
	 * guard is 7 or more, in which case it throws. Example: with counts {4, 9}, index 1 gives 9,
	 * and index 2 with guard 0 gives 0.
	 */
	static int lookupValue(int id, int index, byte guard) {
		try {
			FrameSet frameSet = (FrameSet)FrameSet.cache.find((long)id);
			if (null == frameSet) {
				return 0;
			}
			if (index >= 0) {
				if (index < frameSet.counts.length) {
					return frameSet.counts[index];
				}
				if (guard >= 7) {
					throw new IllegalStateException();
				}
			}
			return 0;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fo.o(" + ')');
		}
	}

	/**
	 * Acts only when client.refreshEnabled is true, and then hands Constants.localPlayer to
	 * ScriptFileOps.processMapObject; guard is not read.
	 */
	static void refreshClientState(byte guard) {
		try {
			if(client.refreshEnabled) {
				ScriptFileOps.processMapObject(Constants.localPlayer, false, 928487649);
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fo.gf(" + ')');
		}
	}
	
	public static final int DEFAULT_SEED = 69;

	static ChunkHandle[] valueTable;

	static boolean[] enabledFlags;

}
