package unnamed;

public class SoundQueue {

	// Sounds ready to play and sounds still loading.
	static NodeList2 readyQueue = new NodeList2();

	static NodeList2 pendingQueue = new NodeList2();

	/**
	 * Drops the sounds waiting to play, and with all set the ones still loading too.
	 */
	static void clearSounds(boolean all, int guard) {
		readyQueue.clear();
		if (all) {
			pendingQueue.clear();
		}
	}
}
