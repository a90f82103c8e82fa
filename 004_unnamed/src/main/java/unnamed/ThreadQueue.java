/*
 * Queues resource requests for a background worker. enqueue appends a request to
 * ResourceLoader.requestQueue and starts the worker thread when none is counted as running. The
 * constructor always throws.
 */
package unnamed;

public class ThreadQueue {

	public static final int MAX_SIZE = 30;

	public static final int STEP = 2;

	static ChunkHandle[] layers;

	public static final int COUNT = 6;

	public static final int PRIORITY_NORMAL = 1;

	static final int BASE_ID = 1005;

	static Resource resource;

	static int counter;

	// The affiliate id the web addresses carry (Healthbar.buildUrl, "/a="), kept scrambled: the value
	// is queueCount * 1895952065.
	static int queueCount;

	ThreadQueue() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ho.<init>(" + ')');
		}
	}

	static void enqueue(int priority, CacheStore store, Handler handler, byte flag) {
		try {
			PlayerSync request = new PlayerSync();
			request.type = -546167837;
			request.hash = priority;
			request.store = store;
			request.handler = handler;
			// The queue and the worker state use separate locks, and the request is in the queue
			// before any worker is started.
			synchronized (ResourceLoader.requestQueue) {
				ResourceLoader.requestQueue.addLast(request);
			}
			synchronized (ResourceLoader.workerLock) {
				// start the worker thread if it is not running
				if (608159891 * ResourceLoader.pendingWorkers == 0) {
					if (flag == 0) {
						throw new IllegalStateException();
					}

					ResourceLoader.workerThread = new Thread(new ResourceLoader());
					ResourceLoader.workerThread.setDaemon(true);
					ResourceLoader.workerThread.start();
					// The new thread is a daemon, so it does not keep the JVM running. Its
					// priority is set after start.
					ResourceLoader.workerThread.setPriority(5);
				}
				ResourceLoader.pendingWorkers = 1132372808;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ho.o(" + ')');
		}
	}
}
