package unnamed;

/**
 * Orders name list entries by their current name (script ops 3629, 3641 and 3645); entries with
 * the same name are left to the chain. Descending order swaps the operands.
 */
public class BoolOpTrue extends ComparatorChain {

	final boolean ascending;

	public BoolOpTrue(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public int compare(Object first, Object second) {
		NameListEntry left = (NameListEntry) first;
		NameListEntry right = (NameListEntry) second;
		int result = this.ascending ? left.getKey(0).compareKey(right.getKey(0), 0) : right.getKey(0).compareKey(left.getKey(0), 0);
		return result != 0 ? result : this.compareChained(left, right);
	}
}
