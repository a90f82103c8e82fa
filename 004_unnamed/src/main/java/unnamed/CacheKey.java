package unnamed;

/**
 * Names a font: the group of that name in the sprite archive, whose file "" holds it.
 */
public class CacheKey {

	final String name;

	CacheKey(String name) {
		this.name = name;
	}

	/**
	 * Empties the right-click menu while it is not open, so a widget that takes the mouse leaves
	 * no options from what lies under it (ScriptFileOps.updateEntities).
	 */
	static void closeMenu(int guard) {
		client.menuOptionsCount = 0;
		client.onMenuOptionsChanged(-1);
	}
}
