package unnamed;

/**
 * A widget kept for a drag: by a click on a script-driven widget (ScriptFileOps.updateEntities)
 * and by script ops 3108 and 3109 (RequestQueue.executeClientOpcode).
 */
public class ScriptTokens {

	/**
	 * Keeps widget for a drag with the point of it taken, (x, y) from its corner
	 * (client.clickedWidget, clickedWidgetX and clickedWidgetY): client.dragCycle makes it the
	 * dragged widget once the mouse moves with the button held.
	 */
	static void applyDefinition(Widget widget, int x, int y, short guard) {
		client.clickedWidget = widget;
		client.clickedWidgetX = x;
		client.clickedWidgetY = y;
	}
}
