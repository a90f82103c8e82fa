package unnamed;

/**
 * An NPC definition. One with transforms shows as another definition, picked by a varbit or a
 * varp: the value indexes transforms, and values past the end take the last entry.
 */
public class NpcComposition extends CacheableLinkedNode {

	static LruCache cache = new LruCache(64);

	public int[] transforms;

	public int transformVarbit = -1;

	public int transformVarp = -1;

	public boolean minimapVisible = true;

	public boolean showOnMap = true;

	/**
	 * The definition this one shows as now, or null for none (an id of -1, or one not loaded).
	 */
	final NpcComposition transform(int guard) {
		int value = -1;
		if (this.transformVarbit != -1) {
			value = SettingsTable.getBits(this.transformVarbit);
		} else if (this.transformVarp != -1) {
			value = SettingsTable.packedData[this.transformVarp];
		}
		int id = value >= 0 && value < this.transforms.length - 1 ? this.transforms[value] : this.transforms[this.transforms.length - 1];
		return id == -1 ? null : (NpcComposition) cache.get(id);
	}
}
