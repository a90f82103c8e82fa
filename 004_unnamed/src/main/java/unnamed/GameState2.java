package unnamed;

/**
 * The mouse as the input listener last saw it. Kept scrambled: clickButton * -1358279153,
 * clickX * -1481741683 and clickY * -1779789351 give the button of the last click and where it
 * was.
 */
public class GameState2 {
	// Where the right-click menu opens: its top, kept scrambled (RequestQueue.positionPopup).
	static int popupY;

	static int clickButton;

	static int clickX;

	static int clickY;
}
