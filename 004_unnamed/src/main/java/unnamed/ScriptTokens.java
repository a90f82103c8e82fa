package unnamed;

/**
 * Script ops 3108 and 3109 (RequestQueue.executeClientOpcode).
 */
public class ScriptTokens {

	/**
	 * Picks widget up as the widget being dragged, drawn at (x, y) (client.dragX and dragY, kept
	 * scrambled as WidgetAction reads them). The widget pass moves and drops it from there.
	 */
	static void applyDefinition(Actor2 widget, int x, int y, short guard) {
		client.draggedWidget = widget;
		client.dragX = x * -1922495975;
		client.dragY = y * 363923667;
	}
}
