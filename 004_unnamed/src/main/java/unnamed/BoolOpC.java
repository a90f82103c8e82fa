package unnamed;

/**
 * Puts friends and clan members who are online (on a world other than 0) first when ascending and
 * last when descending (script ops 3633 and 3649). Two entries both online, or both offline, are
 * left to the chain.
 */
public class BoolOpC extends ComparatorChain {

	final boolean ascending;

	public BoolOpC(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public int compare(Object first, Object second) {
		ChatPlayer left = (ChatPlayer) first;
		ChatPlayer right = (ChatPlayer) second;
		boolean leftOnline = left.world * 746026781 != 0;
		boolean rightOnline = right.world * 746026781 != 0;
		if (leftOnline == rightOnline) {
			return this.compareChained(left, right);
		}
		return leftOnline == this.ascending ? -1 : 1;
	}
}
