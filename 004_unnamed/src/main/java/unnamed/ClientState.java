package unnamed;

public class ClientState {

	// The plane the local player is on, kept scrambled: the value is plane * -1785150485.
	static int plane;

	/**
	 * Marks every interface root for redraw, so the next frame shows the state just applied
	 * (BrowserOpener.prepareState).
	 */
	static void applyState(int guard) {
		for (int i = 0; i < client.dirtyFlags.length; i++) {
			client.dirtyFlags[i] = true;
		}
	}
}
