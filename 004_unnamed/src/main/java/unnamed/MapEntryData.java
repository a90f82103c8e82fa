package unnamed;

public class MapEntryData {

	// Kept scrambled: the widget id the targeting cursor is for is targetWidgetId * -1890638997.
	static int targetWidgetId;
}
