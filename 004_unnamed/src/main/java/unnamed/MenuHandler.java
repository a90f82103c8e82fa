package unnamed;

/**
 * Closes interfaces opened into a widget (the entries of client.widgetEntries).
 */
public class MenuHandler {

	/**
	 * Takes the entry out of the open interfaces. When unload is set, the closed group's event 1
	 * listeners fire (AnimFrameMap.dispatchWidgetEvents). The widget the interface was opened
	 * into, keyed by the entry's hash, is marked for redraw. guard is passed on unchanged.
	 */
	static final void dispatchEntry(WidgetEntry entry, boolean unload, int guard) {
		int group = entry.widgetId * -228767789;
		int parentId = (int) entry.hash;
		entry.unlink();
		if (unload && group != -1) {
			Lookup.dispatchGroupEvents(group, 1, guard);
		}

		Widget parent = IntGrid.getWidget(parentId, (byte) 115);
		if (parent != null) {
			UpdateFlags.markPendingUpdate(parent, guard);
		}
	}
}
