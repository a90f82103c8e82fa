package unnamed;

public class SoundQueue {

	// Sounds ready to play and sounds still loading.
	static NodeList2 readyQueue = new NodeList2();

	static NodeList2 pendingQueue = new NodeList2();
}
