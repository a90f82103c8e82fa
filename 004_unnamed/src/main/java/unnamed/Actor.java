package unnamed;

/**
 * An NPC in view; it is active once its definition is known.
 */
public class Actor extends DrawTarget {

	public NpcComposition def;

	final boolean isActive(byte guard) {
		return this.def != null;
	}
}
