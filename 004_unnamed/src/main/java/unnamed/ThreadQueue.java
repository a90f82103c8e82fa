package unnamed;

/**
 * Queues requests for a single daemon dispatcher thread.
 */
public class ThreadQueue {

	public static final int MAX_SIZE = 30;

	public static final int STEP = 2;

	static Layer[] layers;

	public static final int COUNT = 6;

	public static final int PRIORITY_NORMAL = 1;

	static final int BASE_ID = 1005;

	static Resource resource;

	static int counter;

	ThreadQueue() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ho.<init>(" + ')');
		}
	}

	/**
	 * The request is added under the queue lock before the state is checked under the separate
	 * lock. The thread is started only when the state decodes to 0, and the state is then set so
	 * later calls do not start a second thread.
	 */
	static void enqueue(int priority, CacheStore store, RenderState handler, byte flag) {
		try {
			PlayerSync request = new PlayerSync();
			request.key = -546167837;
			request.level = priority;
			request.store = store;
			request.handler = handler;
			synchronized (Dispatcher.queue) {
				Dispatcher.queue.add(request);
			}
			synchronized (Dispatcher.lock) {
				// start the worker thread if it is not running
				if (608159891 * Dispatcher.state == 0) {
					if (flag == 0) {
						throw new IllegalStateException();
					}

					Dispatcher.thread = new Thread(new Dispatcher());
					Dispatcher.thread.setDaemon(true);
					Dispatcher.thread.start();
					// The priority is set after start(); 5 is Thread.NORM_PRIORITY.
					Dispatcher.thread.setPriority(5);
				}
				Dispatcher.state = 1132372808;
			}
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ho.o(" + ')');
		}
	}
}
