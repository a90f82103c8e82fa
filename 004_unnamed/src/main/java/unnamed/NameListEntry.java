package unnamed;

import net.runelite.rs.api.RSName;
import net.runelite.rs.api.RSNameable;

/**
 * An entry of a name list (friends, ignores, clan members); the lists' comparators (ComparatorChain)
 * order these. key is the current name and altKey the previous one (or null); the list indexes the
 * entry under both. The natural order is by name.
 */
public abstract class NameListEntry implements Comparable, RSNameable {
	PlayerName key;
	PlayerName altKey;

	/**
	 * The list's own ordering of two entries; by default by current name.
	 */
	public int compareTo(NameListEntry other, int guard) {
		return this.key.compareKey(other.key, 1424303440);
	}

	@Override
	public int compareTo(Object other) {
		return this.compareTo((NameListEntry) other, -1026127753);
	}

	// The other names Friend gives compareTo.
	public int compare(NameListEntry other) {
		return this.compareTo(other, 0);
	}

	public int compare2(NameListEntry other) {
		return this.compareTo(other, 0);
	}

	public int compare3(NameListEntry other) {
		return this.compareTo(other, 0);
	}

	public int compare4(NameListEntry other) {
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

	public PlayerName getKey(int guard) {
		return this.key;
	}

	public PlayerName getPreviousKey() {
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
	void setKeys(PlayerName name, PlayerName prevName, int guard) {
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
