package unnamed;

/**
 * A language of the client, known by identity (SceneBuilder2.getCharSortKey sorts ñ after n in
 * Spanish), and helpers for an interface group.
 */
public class Lookup {

	static final Lookup spanish = new Lookup();

	/**
	 * Fires the listeners of eventType (0 primary, 1 secondary) on every widget of the group, once
	 * the group is loaded.
	 */
	static void dispatchGroupEvents(int group, int eventType, int guard) {
		if (OrderComparator.loadInterface(group, guard)) {
			AnimFrameMap.dispatchWidgetEvents(Actor2.definitions[group], eventType, (byte) 1);
		}
	}
}
