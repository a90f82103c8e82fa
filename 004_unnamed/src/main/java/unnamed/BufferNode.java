/*
 * Keeps a stack of up to 300 reusable BufferNode objects and hands them out with a newly sized
 * BitBuffer. The obtain methods pop a node from the static pool, or construct one when the pool is
 * empty, then set source, capacity and buffer. recycle and returnToPool push a node back unless
 * the pool is full. The shared freeCount counter is stored multiplied by a constant, so every read
 * and update goes through a multiplier. computeLevel stands apart: it blends three interpolated
 * samples into a clamped level.
 */
package unnamed;

public class BufferNode extends ListNode {
	/**
	 * Backing array of the free stack; its length of 300 caps how many released nodes are kept.
	 */
	static BufferNode[] pool = new BufferNode[300];

	public BitBuffer buffer;

	/**
	 * Holds the number of pooled nodes in scaled form. Index math reads it as freeCount *
	 * -477845615 and changes it in steps of 1427569009.
	 */
	static int freeCount = 0;

	ParamType source;

	int capacity;

	public int position;

	static final int SIZE_LIMIT = 25;

	static final int MEDIUM_CAPACITY = 52;

	public static final int SMALL_CAPACITY = 20;

	public static final int LARGE_CAPACITY = 10000;

	/**
	 * Sums three samples from VarbitComposition.interpolate taken at offset coordinates. Each is
	 * re-centred by subtracting 128, the second is halved and the third quartered, then the sum is
	 * scaled by 0.3 and 35 is added. If all three return 128 the level is 35; if only the first
	 * returns 228, 35 + 30 = 65, which is clamped to 60.
	 */
	static final int computeLevel(int x, int y, int guard) {
		try {
			int level = 35 + (int) (0.3 * (VarbitComposition.interpolate(45365 + x, y + 91923, 4, 828959828) - 128 + (VarbitComposition.interpolate(x + 10294, 37821 + y, 2, -20646123) - 128 >> 1) + (VarbitComposition.interpolate(x, y, 1, 693471658) - 128 >> 2)));
			// The result is clamped to 10..60. When guard is at most 1158398558, a level above 60
			// throws instead of being clamped.
			if (level < 10) {
				level = 10;
			} else {
				if (level > 60) {
					if (guard <= 1158398558) {
						throw new IllegalStateException();
					}

					level = 60;
				}

			}
			return level;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("gj.a(").append(')').toString());
		}
	}

	public void recycle(byte guard) {
		try {
			// When the pool is full the node is simply dropped; both branches return, so guard
			// makes no difference.
			if (freeCount * -477845615 >= pool.length) {
				if (guard >= 16) {
					return;
				}

				return;
			}

			// Increments first, then stores at the new count minus one, so slots 0 to count-1 hold
			// the free nodes.
			pool[(freeCount += 1427569009) * -477845615 - 1] = this;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("gj.q(").append(')').toString());
		}
	}

	public static BufferNode obtainRegular(ParamType source, IsaacCipher handle) {
		BufferNode node;
		// An odd multiplier maps only zero to zero, so this is a plain empty-pool test.
		if (1485598229 * freeCount == 0) {
			node = new BufferNode();
		} else {
			// Decrements first, then reads the slot at the new count, which is the top of the
			// stack.
			node = pool[(freeCount -= 1427569009) * -477845615];
		}

		node.source = source;
		node.capacity = -1423429911 * source.typeValue;
		// The scaled capacity picks the buffer size. -1 gives 260, -2 gives 10000, up to 18 gives
		// 20, up to 98 gives 100, and anything else gives 260; for example, 50 gets 100.
		if (1266543353 * node.capacity == -1) {
			node.buffer = new BitBuffer(260);
		} else {
			if (-2 == node.capacity * 1266543353) {
				node.buffer = new BitBuffer(10000);
			} else if (1266543353 * node.capacity <= 18) {
				node.buffer = new BitBuffer(20);
			} else if (node.capacity * 1266543353 <= 98) {
				node.buffer = new BitBuffer(100);
			} else {
				node.buffer = new BitBuffer(260);
			}

		}
		// The handle is attached and the source's type id written before position is reset to 0.
		node.buffer.attachHandle(handle, -557413526);
		node.buffer.writeTypeId(node.source.typeId * 2086996783, -1104196890);
		node.position = 0;
		return node;
	}

	/**
	 * Untyped variant with no source and zero capacity, always built with a BitBuffer of 5000.
	 */
	public static BufferNode obtainEmpty() {
		BufferNode node;
		if (-477845615 * freeCount == 0) {
			node = new BufferNode();
		} else { node = pool[(freeCount -= 1427569009) * -477845615];
		}

		node.source = null;
		node.capacity = 0;
		node.buffer = new BitBuffer(5000);
		return node;
	}

	/**
	 * Same steps as obtainRegular; only the constant arguments passed to attachHandle and
	 * writeTypeId differ.
	 */
	public static BufferNode obtainPriority(ParamType source, IsaacCipher handle) {
		BufferNode node;
		if (-477845615 * freeCount == 0) {
			node = new BufferNode();
		} else {
			node = pool[(freeCount -= 1427569009) * -477845615];
		}

		node.source = source;
		node.capacity = -1423429911 * source.typeValue;
		if (1266543353 * node.capacity == -1) {
			node.buffer = new BitBuffer(260);
		} else if (-2 == node.capacity * 1266543353) {
			node.buffer = new BitBuffer(10000);
		} else if (1266543353 * node.capacity <= 18) {
			node.buffer = new BitBuffer(20);
		} else if (node.capacity * 1266543353 <= 98) {
			node.buffer = new BitBuffer(100);
		} else {
			node.buffer = new BitBuffer(260);
		}

		node.buffer.attachHandle(handle, 492163064);
		node.buffer.writeTypeId(node.source.typeId * 2086996783, -1903692567);
		node.position = 0;
		return node;
	}

	/**
	 * Same as obtainEmpty, with a different odd multiplier in the empty-pool test.
	 */
	public static BufferNode obtainDefault() {
		BufferNode node;
		if (freeCount * 1104167371 == 0) {
			node = new BufferNode();
		} else { node = pool[(freeCount -= 1427569009) * -477845615];
		}

		node.source = null;
		node.capacity = 0;
		node.buffer = new BitBuffer(5000);
		return node;
	}

	/**
	 * Same steps as obtainRegular and obtainPriority.
	 */
	public static BufferNode obtainCompact(ParamType source, IsaacCipher handle) {
		BufferNode node;
		if (-477845615 * freeCount == 0) {
			node = new BufferNode();
		} else {
			node = pool[(freeCount -= 1427569009) * -477845615];
		}

		node.source = source;
		node.capacity = -1423429911 * source.typeValue;
		if (1266543353 * node.capacity == -1) {
			node.buffer = new BitBuffer(260);
		} else if (-2 == node.capacity * 1266543353) {
			node.buffer = new BitBuffer(10000);
		} else if (1266543353 * node.capacity <= 18) {
			node.buffer = new BitBuffer(20);
		} else if (node.capacity * 1266543353 <= 98) {
			node.buffer = new BitBuffer(100);
		} else {
			node.buffer = new BitBuffer(260);
		}

		node.buffer.attachHandle(handle, -1413286471);
		node.buffer.writeTypeId(node.source.typeId * 2086996783, -1301461405);
		node.position = 0;
		return node;
	}

	BufferNode() {
	}

	/**
	 * Same push as recycle, without the guard argument or the exception wrapping.
	 */
	public void returnToPool() {
		if (freeCount * -477845615 >= pool.length) {
			return;
		}

		pool[(freeCount += 1427569009) * -477845615 - 1] = this;
	}
}
