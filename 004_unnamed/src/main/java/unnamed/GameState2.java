package unnamed;

/**
 * The mouse as the input listener last saw it. Kept scrambled: clickButton * -1358279153,
 * clickX * -1481741683 and clickY * -1779789351 give the button of the click of this cycle (0
 * for none; InputHandler.takeClick) and where it was.
 */
public class GameState2 {
	// Where the right-click menu opens: its top, kept scrambled (RequestQueue.positionPopup).
	static int popupY;

	static int clickButton;

	static int clickX;

	static int clickY;

	// The live mouse position (mouseX * -493092611, mouseY * -1383373793) and the button held down
	// now (heldButton * 793567275; 0 for none).
	static int mouseX;

	static int mouseY;

	static int heldButton;

	// When the mouse last moved (Clock.now), kept scrambled: lastMoveTime * 8491441905862716493L.
	static long lastMoveTime;

	// The listener that keeps these fields (RegionLoader.attachListeners puts it on the canvas).
	static InputHandler inputListener = new InputHandler();
}
