package unnamed;

/**
 * Orders friends and clan members by the world they are on (script ops 3631 and 3647; 0 is
 * offline); entries on the same world are left to the chain. Descending order swaps the operands.
 */
public class BoolOpA extends ComparatorChain {

	final boolean ascending;

	public BoolOpA(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public int compare(Object first, Object second) {
		ChatPlayer left = (ChatPlayer) first;
		ChatPlayer right = (ChatPlayer) second;
		if (left.world * 746026781 == right.world * 746026781) {
			return this.compareChained(left, right);
		}
		return this.ascending ? left.world * 746026781 - right.world * 746026781 : right.world * 746026781 - left.world * 746026781;
	}
}
