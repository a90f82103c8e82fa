package unnamed;

/**
 * The outline of the tooltip box (ResourceLoader.drawTooltip).
 */
public class ErrorWrapper {

	// White, like the tooltip's text.
	static final int BORDER_COLOR = 16777215;

	/**
	 * The four one-pixel lines around the w by h box at (x, y).
	 */
	static void drawBorder(int x, int y, int w, int h, int guard) {
		Rasterizer.drawRect(x, y, w, h, BORDER_COLOR);
	}
}
