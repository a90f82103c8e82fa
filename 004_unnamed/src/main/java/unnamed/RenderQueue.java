/*
 * Static helpers for three jobs. One turns an ObjectDef placed at a tile into an NpcSpawn appended
 * to NpcSpawn.pool. One copies a byte array. One drains ResourceLoader.responseQueue into each
 * request's handler. The class cannot be instantiated, because its constructor always throws
 * Error.
 */
package unnamed;

public class RenderQueue {

	public static final int VALUE_1 = 1;
	static LoginType renderCache;
	public static final int VALUE_16 = 16;
	public static final int VALUE_8 = 8;

	static void enqueueSprite(int plane, int x, int y, ObjectDef definition, int orientation, byte guard) {
		try {
			NpcSpawn spawn = new NpcSpawn();
			spawn.plane = plane * -347583771;
			spawn.minX = -752437120 * x;
			spawn.minY = 1621367680 * y;
			int sizeX = 1877659379 * definition.sizeX;
			int sizeY = definition.sizeY * 903583129;
			// Orientations 1 and 3 swap the footprint, so a 2×3 definition covers 3 tiles in x and
			// 2 in y; any other orientation keeps it as is.
			if(orientation != 1) {
				if(guard >= 1) {
					throw new IllegalStateException();
				}

				if(orientation == 3) {
					if(guard >= 1) {
						throw new IllegalStateException();
					}

					sizeX = 903583129 * definition.sizeY;
					sizeY = 1877659379 * definition.sizeX;
				}
			} else {
				sizeX = 903583129 * definition.sizeY;
				sizeY = 1877659379 * definition.sizeX;
			}

			spawn.maxX = (sizeX + x) * 611157376;
			spawn.maxY = 81089408 * (sizeY + y);
			spawn.objectId = -229344353 * definition.ambientSoundId;
			spawn.range = definition.ambientRange * 1152860544;
			spawn.minDelay = definition.ambientMinDelay * 28177863;
			spawn.maxDelay = -1112529999 * definition.ambientMaxDelay;
			spawn.variantIds = definition.ambientVariants;
			// Only definitions with transforms keep a reference, and they refresh from it before
			// the spawn is queued.
			if(null != definition.transforms) {
				spawn.definition = definition;
				spawn.updateFromDefinition(1687061045);
			}

			NpcSpawn.pool.addLast(spawn);
			if(spawn.variantIds != null) {
				if(guard >= 1) {
					throw new IllegalStateException();
				}

				// Picks a start delay uniformly in [minDelay, maxDelay) from the decoded values,
				// so delays of 100 and 300 give 100 to 299.
				spawn.respawnTimer = (-654816811 * spawn.minDelay + (int)(Math.random() * (double)(648336705 * spawn.maxDelay - spawn.minDelay * -654816811))) * -1323067673;
			}

		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "go.q(" + ')');
		}
	}

	/**
	 * Returns a new array of the same length with every byte copied. A null source is rethrown
	 * through IntegerCodec.wrapException.
	 */
	static byte[] copyBytes(byte[] source, int unused) {
		try {
			int length = source.length;
			byte[] copy = new byte[length];
			System.arraycopy(source, 0, copy, 0, length);
			return copy;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "go.q(" + ')');
		}
	}

	public static void drainQueue(int guard) {
		try {
			// Takes entries one at a time from the tail while holding the requestQueue lock, then
			// calls the handler outside that lock. The loop ends when removeLast returns null,
			// whatever the guard.
			while(true) {
				PlayerSync request;
				synchronized(ResourceLoader.requestQueue) {
					request = (PlayerSync)ResourceLoader.responseQueue.removeLast();
				}

				if(request == null) {
					if(guard == 1291638357) {
						return;
					}

					break;
				}

				request.handler.handleGroupChecked(request.store, (int)request.hash, request.data, false, 416222280);
			}

		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "go.j(" + ')');
		}
	}

	RenderQueue() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "go.<init>(" + ')');
		}
	}
}
