/*
 * Orders ChatPlayer objects by their rank value and hands ties to
 * ComparatorChain.compareChainedIndexed. The Object entry points cast their arguments and call
 * compareIds with 1665981134, the only value that passes its guard checks. compareIdsDirect makes
 * the same decision without guards or exception wrapping. stripHostPrefix is a separate helper
 * that removes one leading crown icon tag from a string.
 */
package unnamed;

public class NodeIdComparator extends ComparatorChain {

	final boolean ascending;
	static int[] sharedValues;
	static final int BASE_VALUE = 39;

	/**
	 * The result is the difference of the two rank products: first minus second when ascending,
	 * reversed otherwise. Example: products 5 and 3 return 2 ascending and -2 descending. A sort
	 * value other than 1665981134 throws IllegalStateException, but only once the ranks differ.
	 */
	int compareIds(ChatPlayer first, ChatPlayer second, int sort) {
		try {
			if(first.rank * 1889859317 != 1889859317 * second.rank) {
				if(sort != 1665981134) {
					throw new IllegalStateException();
				} else {
					int result;
					if(this.ascending) {
						if(sort != 1665981134) {
							throw new IllegalStateException();
						}

						result = first.rank * 1889859317 - 1889859317 * second.rank;
					} else {
						result = 1889859317 * second.rank - first.rank * 1889859317;
					}

					return result;
				}
			} else {
				// Equal ranks fall back to the chained comparison.
				return super.compareChainedIndexed(first, second, 1907263062);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fn.m(" + ')');
		}
	}

	public NodeIdComparator(boolean ascending) {
		try {
			this.ascending = ascending;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fn.<init>(" + ')');
		}
	}

	@Override
	public int compare(Object first, Object second) {
		try {
			return this.compareIds((ChatPlayer)first, (ChatPlayer)second, 1665981134);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fn.compare(" + ')');
		}
	}

	public int compareById(Object first, Object second) {
		return this.compareIds((ChatPlayer)first, (ChatPlayer)second, 1665981134);
	}

	public int compareByIdRev(Object first, Object second) {
		return this.compareIds((ChatPlayer)first, (ChatPlayer)second, 1665981134);
	}

	public int compareByIdOrdered(Object first, Object second) {
		return this.compareIds((ChatPlayer)first, (ChatPlayer)second, 1665981134);
	}

	int compareIdsDirect(ChatPlayer first, ChatPlayer second) {
		return first.rank * 1889859317 != 1889859317 * second.rank?(this.ascending?first.rank * 1889859317 - 1889859317 * second.rank:1889859317 * second.rank - first.rank * 1889859317):super.compareChainedIndexed(first, second, 1571710012);
	}

	/**
	 * Checks each crown type from VarbitComposition.buildCrownTypes in order. It strips only the
	 * first one whose icon is not -1 and whose MapCell.imgTag form starts the text. Text with no
	 * match comes back unchanged. Guard 174278126 throws on the first loop pass, so it throws only
	 * when the array is non-empty.
	 */
	static String stripHostPrefix(String text, int guard) {
		try {
			ChatCrownType[] crownTypes = VarbitComposition.buildCrownTypes(-1150724158);

			for (int index = 0; index < crownTypes.length; ++index) {
				if (guard == 174278126) {
					throw new IllegalStateException();
				}

				ChatCrownType crownType = crownTypes[index];
				// Removes the first matching icon tag from the start of the text.
				if (-1 != crownType.icon * 87505705 && text.startsWith(MapCell.imgTag(crownType.icon * 87505705, (byte) 0))) {
					// Removes 6 characters plus the number of digits in the icon number; for
					// example, icon 12 drops 8 characters and icon 7 drops 7.
					text = text.substring(6 + Integer.toString(crownType.icon * 87505705).length());
					break;
				}
			}

			return text;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fn.ka(" + ')');
		}
	}
}
