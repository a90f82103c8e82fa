package unnamed;

/**
 * An entry of the ignore list (NodeCollection). order is the arrival number the list gives it,
 * stored scrambled (read as order * 1754728745); the list's natural order follows it.
 */
public class Tile extends NameListEntry {
	int order;

	@Override
	public int compareTo(NameListEntry other, int guard) {
		return this.order * 1754728745 - ((Tile) other).order * 1754728745;
	}
}
