package unnamed;

import net.runelite.rs.api.RSName;

/**
 * A player name as typed or received, with its cleaned form (TextFilter.sanitize under the login
 * type). Two names are equal when their cleaned forms are; a name that cleans to nothing is
 * invalid and equals only itself. The name lists key their maps by it.
 */
public class PlayerName implements Comparable, RSName {
	String name;
	String cleanName;

	PlayerName(String name, LoginType loginType) {
		this.name = name;
		this.cleanName = TextFilter.sanitize(name, loginType, -1896450279);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The cleaned form, or null for an invalid name.
	 */
	public String getCleanName() {
		return this.cleanName;
	}

	boolean isValid(byte guard) {
		return this.cleanName != null;
	}

	/**
	 * Orders by cleaned form; invalid names sort after valid ones.
	 */
	public int compareKey(PlayerName other, int guard) {
		if (this.cleanName == null) {
			return other.cleanName == null ? 0 : 1;
		} else {
			return other.cleanName == null ? -1 : this.cleanName.compareTo(other.cleanName);
		}
	}

	@Override
	public int compareTo(Object other) {
		return this.compareKey((PlayerName) other, 0);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PlayerName)) {
			return false;
		}
		PlayerName name = (PlayerName) other;
		if (this.cleanName == null) {
			return name.cleanName == null && this == name;
		}
		return this.cleanName.equals(name.cleanName);
	}

	@Override
	public int hashCode() {
		return this.cleanName == null ? 0 : this.cleanName.hashCode();
	}

	@Override
	public String toString() {
		return this.name;
	}
}
