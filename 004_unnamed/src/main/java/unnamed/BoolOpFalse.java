package unnamed;

/**
 * Orders name list entries by their previous name (script ops 3630, 3642 and 3646). Entries that
 * have one come before entries that have none; two without one, or with the same one, are left
 * to the chain. Descending order swaps the operands.
 */
public class BoolOpFalse extends ComparatorChain {

	final boolean ascending;

	public BoolOpFalse(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public int compare(Object first, Object second) {
		NameListEntry left = (NameListEntry) first;
		NameListEntry right = (NameListEntry) second;
		PlayerName leftName = left.getPreviousKey();
		PlayerName rightName = right.getPreviousKey();
		if (leftName == null || rightName == null) {
			if (leftName == rightName) {
				return this.compareChained(left, right);
			}
			return leftName == null ? 1 : -1;
		}
		int result = this.ascending ? leftName.compareKey(rightName, 0) : rightName.compareKey(leftName, 0);
		return result != 0 ? result : this.compareChained(left, right);
	}
}
