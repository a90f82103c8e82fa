package unnamed;

import net.runelite.rs.api.RSName;
import net.runelite.rs.api.RSNameable;

/**
 * An entry of a name list (friends, ignores, clan members); the lists' comparators (ComparatorChain)
 * order these. key is the current name and altKey the previous one (or null); the list indexes the
 * entry under both. The natural order is by name.
 */
public abstract class ComparableRecord implements Comparable, RSNameable {
	RecordContainer key;
	RecordContainer altKey;

	/**
	 * The list's own ordering of two entries; by default by current name.
	 */
	public int compareTo(ComparableRecord other, int guard) {
		return this.key.compareKey(other.key, 1424303440);
	}

	@Override
	public int compareTo(Object other) {
		return this.compareTo((ComparableRecord) other, -1026127753);
	}

	// The other names Friend gives compareTo.
	public int compare(ComparableRecord other) {
		return this.compareTo(other, 0);
	}

	public int compare2(ComparableRecord other) {
		return this.compareTo(other, 0);
	}

	public int compare3(ComparableRecord other) {
		return this.compareTo(other, 0);
	}

	public int compare4(ComparableRecord other) {
		return this.compareTo(other, 0);
	}

	public int compare(Object other) {
		return this.compareTo(other);
	}

	public int compare2(Object other) {
		return this.compareTo(other);
	}

	public int compare3(Object other) {
		return this.compareTo(other);
	}

	public RecordContainer getKey(int guard) {
		return this.key;
	}

	public RecordContainer getPreviousKey() {
		return this.altKey;
	}

	/**
	 * The current name as it was given (script ops 3601 and 3622).
	 */
	public String getName(byte guard) {
		return this.key.getName();
	}

	/**
	 * The previous name as it was given, or "" when there is none.
	 */
	public String getPreviousName(int guard) {
		return this.altKey != null ? this.altKey.getName() : "";
	}

	/**
	 * Sets both names; a previous name is kept only when it is valid.
	 */
	void setKeys(RecordContainer name, RecordContainer prevName, int guard) {
		if (name == null) {
			throw new NullPointerException();
		}
		this.key = name;
		this.altKey = prevName != null && prevName.isValid((byte) 0) ? prevName : null;
	}

	/**
	 * Called on the entry that lost its previous name to another entry of the same list; the
	 * entries here keep nothing derived from it.
	 */
	void onPrevNameChanged(int guard) {
	}

	public RSName getRsName() {
		return this.key;
	}

	public RSName getRsPrevName() {
		return this.altKey;
	}
}
