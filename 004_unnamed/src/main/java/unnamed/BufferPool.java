/*
 * Keeps pools of reusable byte arrays. There are three fixed tiers, for lengths 100, 5000 and
 * 30000, which the static block sets up. There is also an optional set of configurable slots,
 * whose sizes, counts and arrays are held in ConfigDefinition.loaderSlots,
 * VarbitComposition.tableBuffer and SharedCache2.buffers. Until one of the configure-style methods
 * runs, only the fixed tiers are used. release or recycle pushes an array onto the stack for its
 * exact length, and the acquire methods pop from the first tier or slot that fits, falling back to
 * a fresh allocation; pool access is synchronized on the class but configuration is not.
 */
package unnamed;

public class BufferPool {
	/**
	 * Null for either array clears all three shared fields, which turns the configurable slots
	 * off. Otherwise slot i starts with a count of zero and room for maxPerSize[i] arrays of
	 * length slotSizes[i]. maxPerSize must be at least as long as slotSizes, or the loop throws
	 * ArrayIndexOutOfBoundsException. slotSizes is stored by reference.
	 */
	public static void configure(int[] slotSizes, int[] maxPerSize) {
		if (null == slotSizes || null == maxPerSize) {
			ConfigDefinition.loaderSlots = null;
			VarbitComposition.tableBuffer = null;
			SharedCache2.buffers = null;
		} else {
			ConfigDefinition.loaderSlots = slotSizes;
			VarbitComposition.tableBuffer = new int[slotSizes.length];
			SharedCache2.buffers = new byte[slotSizes.length][][];
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				SharedCache2.buffers[i] = new byte[maxPerSize[i]][];
			}
		}
	}
	// Counters are kept scaled; multiply by the matching constant to read the real value.
	static byte[][] mediumBuffers;
	static int mediumCount;
	static int largeCount;
	static byte[][] smallBuffers;
	/**
	 * Fixed tiers are matched by exact length and only while below capacity (1000, 250 and 50).
	 * The counter step is applied before indexing, so the decoded count after the step, minus one,
	 * is the entry written. A 100-byte array that finds the small tier full falls through to the
	 * configurable slots, where it goes to the first slot of equal length that has room. If no
	 * slot takes it, the array is dropped. A null buf throws NullPointerException.
	 */
	public static synchronized void release(byte[] buf) {
		if (buf.length == 100 && -1047368171 * smallCount < 1000) {
			smallBuffers[(smallCount += 1695740221) * -1047368171 - 1] = buf;
		} else if (buf.length == 5000
				&& 404509009 * mediumCount < 250) {
			mediumBuffers[(mediumCount -= 203057231) * 404509009 - 1] = buf;
		} else if (buf.length == 30000
				&& 294344847 * largeCount < 50) {
			largeBuffers[(largeCount -= 1886730641) * 294344847 - 1] = buf;
		} else if (null != SharedCache2.buffers) {
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				if (ConfigDefinition.loaderSlots[i] == buf.length && VarbitComposition.tableBuffer[i] < SharedCache2.buffers[i].length) {
					SharedCache2.buffers[i][VarbitComposition.tableBuffer[i]++] = buf;
					break;
				}
			}
		}
	}
	static int smallCount = 0;
	static byte[][] largeBuffers;
	/**
	 * exact lets a request be served by a larger array: a 60-byte request with exact set can
	 * return a pooled 100-byte array. Callers therefore must not assume the returned length equals
	 * size. Each pop applies the counter step opposite to the one release uses, then reads that
	 * entry and nulls it so the pool drops its reference.
	 */
	static synchronized byte[] acquireFrom(int size, boolean exact) {
		if ((size == 100 || (size < 100 && exact))
				&& -1047368171 * smallCount > 0) {
			byte[] buf = (smallBuffers[(smallCount -= 1695740221)
					* -1047368171]);
			smallBuffers[(-1047368171 * smallCount)] = null;
			return buf;
		}
		if ((5000 == size || (size < 5000 && exact))
				&& mediumCount * 404509009 > 0) {
			byte[] buf = (mediumBuffers[(mediumCount -= -203057231)
					* 404509009]);
			mediumBuffers[(404509009 * mediumCount)] = null;
			return buf;
		}
		if ((30000 == size || (size < 30000 && exact))
				&& largeCount * 294344847 > 0) {
			byte[] buf = (largeBuffers[(largeCount -= -1886730641)
					* 294344847]);
			largeBuffers[(largeCount * 294344847)] = null;
			return buf;
		}
		// Slots are scanned in array order. With exact set, the first slot that is at least size
		// long and holds an array wins, and an empty matching slot falls through to later ones.
		if (null != SharedCache2.buffers) {
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				if (((size == ConfigDefinition.loaderSlots[i]) || (size < ConfigDefinition.loaderSlots[i] && exact))
						&& VarbitComposition.tableBuffer[i] > 0) {
					byte[] buf = (SharedCache2.buffers[i]
							[--VarbitComposition.tableBuffer[i]]);
					SharedCache2.buffers[i][VarbitComposition.tableBuffer[i]] = null;
					return buf;
				}
			}
		}
		// Nothing pooled fits, so allocate at the size of the first slot that is large enough and
		// still has room, letting a later release pool it. Example: slots {200, 800} with size 500
		// and slot 1 not full give a new 800-byte array.
		if (exact && ConfigDefinition.loaderSlots != null) {
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				if (size <= ConfigDefinition.loaderSlots[i] && VarbitComposition.tableBuffer[i] < SharedCache2.buffers[i].length) {
					return new byte[ConfigDefinition.loaderSlots[i]];
				}
			}
		}
		// With exact unset, this is also what a size matching no tier and no slot gets.
		return new byte[size];
	}
	/**
	 * Same body as configure.
	 */
	public static void setupSlots(int[] slotSizes, int[] maxPerSize) {
		if (null == slotSizes || null == maxPerSize) {
			ConfigDefinition.loaderSlots = null;
			VarbitComposition.tableBuffer = null;
			SharedCache2.buffers = null;
		} else {
			ConfigDefinition.loaderSlots = slotSizes;
			VarbitComposition.tableBuffer = new int[slotSizes.length];
			SharedCache2.buffers = new byte[slotSizes.length][][];
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				SharedCache2.buffers[i] = new byte[maxPerSize[i]][];
			}
		}
	}
	/**
	 * Non-exact lookup through acquireChecked, passing the key it checks for.
	 */
	public static synchronized byte[] acquire(int size) {
		return acquireChecked(size, false, 1801183295);
	}
	/**
	 * Same as acquire.
	 */
	public static synchronized byte[] acquireBuffer(int size) {
		return acquireChecked(size, false, 1801183295);
	}
	/**
	 * Same body as configure.
	 */
	public static void setupPools(int[] slotSizes, int[] maxPerSize) {
		if (null == slotSizes || null == maxPerSize) {
			ConfigDefinition.loaderSlots = null;
			VarbitComposition.tableBuffer = null;
			SharedCache2.buffers = null;
		} else {
			ConfigDefinition.loaderSlots = slotSizes;
			VarbitComposition.tableBuffer = new int[slotSizes.length];
			SharedCache2.buffers = new byte[slotSizes.length][][];
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				SharedCache2.buffers[i] = new byte[maxPerSize[i]][];
			}
		}
	}
	/**
	 * Any attempt to instantiate throws Error; every other member is static.
	 */
	BufferPool() {
		throw new Error();
	}
	/**
	 * Same body as release.
	 */
	public static synchronized void recycle(byte[] buf) {
		if (buf.length == 100 && -1047368171 * smallCount < 1000) {
			smallBuffers[(smallCount += 1695740221) * -1047368171 - 1] = buf;
		} else if (buf.length == 5000
				&& 404509009 * mediumCount < 250) {
			mediumBuffers[(mediumCount -= 203057231) * 404509009 - 1] = buf;
		} else if (buf.length == 30000
				&& 294344847 * largeCount < 50) {
			largeBuffers[(largeCount -= 1886730641) * 294344847 - 1] = buf;
		} else if (null != SharedCache2.buffers) {
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				if (ConfigDefinition.loaderSlots[i] == buf.length && VarbitComposition.tableBuffer[i] < SharedCache2.buffers[i].length) {
					SharedCache2.buffers[i][VarbitComposition.tableBuffer[i]++] = buf;
					break;
				}
			}
		}
	}
	/**
	 * Same body as configure.
	 */
	public static void initPools(int[] slotSizes, int[] maxPerSize) {
		if (null == slotSizes || null == maxPerSize) {
			ConfigDefinition.loaderSlots = null;
			VarbitComposition.tableBuffer = null;
			SharedCache2.buffers = null;
		} else {
			ConfigDefinition.loaderSlots = slotSizes;
			VarbitComposition.tableBuffer = new int[slotSizes.length];
			SharedCache2.buffers = new byte[slotSizes.length][][];
			for (int i = 0; i < ConfigDefinition.loaderSlots.length; i++) {
				SharedCache2.buffers[i] = new byte[maxPerSize[i]][];
			}
		}
	}
	static {
		// Counters start at zero, and the tier arrays are sized to the capacity limits tested in
		// release.
		mediumCount = 0;
		largeCount = 0;
		smallBuffers = new byte[1000][];
		mediumBuffers = new byte[250][];
		largeBuffers = new byte[50][];
	}
	// Same as acquireFrom, but every step verifies the caller's key.
	static synchronized byte[] acquireChecked(int size, boolean exact, int key) {
		// Uses the same tier and slot order as acquireFrom. Any key other than 1801183295 throws
		// IllegalStateException at the first check reached, and every wrapper here passes that
		// value.
		try {
			// Labeled blocks stand in for acquireFrom's compound conditions: break leaves the tier
			// when size is larger than it, or smaller without exact.
			small: {
				if (size != 100) {
					if (key != 1801183295)
						throw new IllegalStateException();
					if (size >= 100)
						break small;
					if (key != 1801183295)
						throw new IllegalStateException();
					if (!exact)
						break small;
				}
				if (smallCount * -1047368171 > 0) {
					if (key != 1801183295)
						throw new IllegalStateException();
					byte[] buf
							= (smallBuffers[(smallCount -= 1695740221)
									* -1047368171]);
					smallBuffers[(-1047368171 * smallCount)] = null;
					return buf;
				}
			}
			medium: {
				if (5000 != size) {
					if (key != 1801183295)
						throw new IllegalStateException();
					if (size >= 5000)
						break medium;
					if (key != 1801183295)
						throw new IllegalStateException();
					if (!exact)
						break medium;
					if (key != 1801183295)
						throw new IllegalStateException();
				}
				if (mediumCount * 404509009 > 0) {
					if (key != 1801183295)
						throw new IllegalStateException();
					byte[] buf
							= (mediumBuffers[(mediumCount -= -203057231)
									* 404509009]);
					mediumBuffers[(404509009 * mediumCount)] = null;
					return buf;
				}
			}
			large: {
				if (30000 != size) {
					if (key != 1801183295)
						throw new IllegalStateException();
					if (size >= 30000)
						break large;
					if (key != 1801183295)
						throw new IllegalStateException();
					if (!exact)
						break large;
					if (key != 1801183295)
						throw new IllegalStateException();
				}
				if (largeCount * 294344847 > 0) {
					if (key != 1801183295)
						throw new IllegalStateException();
					byte[] buf
							= (largeBuffers[(largeCount -= -1886730641)
									* 294344847]);
					largeBuffers[(largeCount * 294344847)] = null;
					return buf;
				}
			}
			if (null != SharedCache2.buffers) {
				if (key != 1801183295)
					throw new IllegalStateException();
				for (int slot = 0; slot < ConfigDefinition.loaderSlots.length;
						slot++) {
					// continue skips slots shorter than size, and longer ones when exact is unset.
					if (size != ConfigDefinition.loaderSlots[slot]) {
						if (key != 1801183295)
							throw new IllegalStateException();
						if (size >= ConfigDefinition.loaderSlots[slot])
							continue;
						if (key != 1801183295)
							throw new IllegalStateException();
						if (!exact)
							continue;
						if (key != 1801183295)
							throw new IllegalStateException();
					}
					if (VarbitComposition.tableBuffer[slot] > 0) {
						if (key != 1801183295)
							throw new IllegalStateException();
						byte[] buf
								= (SharedCache2.buffers[slot]
										[--VarbitComposition.tableBuffer[slot]]);
						SharedCache2.buffers[slot][VarbitComposition.tableBuffer[slot]] = null;
						return buf;
					}
				}
			}
			if (exact) {
				if (key != 1801183295)
					throw new IllegalStateException();
				if (ConfigDefinition.loaderSlots != null) {
					if (key != 1801183295)
						throw new IllegalStateException();
					for (int slot = 0; slot < ConfigDefinition.loaderSlots.length;
							slot++) {
						if (key != 1801183295)
							throw new IllegalStateException();
						if (size <= ConfigDefinition.loaderSlots[slot]) {
							if (key != 1801183295)
								throw new IllegalStateException();
							if (VarbitComposition.tableBuffer[slot] < (SharedCache2.buffers[slot]).length)
								return new byte[ConfigDefinition.loaderSlots[slot]];
						}
					}
				}
			}
			return new byte[size];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e,
					new StringBuilder().append("kh.o(")
							.append(')').toString());
		}
	}
	public static synchronized byte[] acquireSized(int size) {
		return acquireChecked(size, false, 1801183295);
	}
	/**
	 * Maps the descriptor letters B, I, S, J, Z, F, D and C, and the name void, to their primitive
	 * Class objects. Any other name goes to Class.forName, which can throw ClassNotFoundException.
	 * For every recognized name except I, an i of 3 throws IllegalStateException, which the catch
	 * wraps.
	 */
	static Class resolveClass(String name, byte i)
			throws ClassNotFoundException {
		Class type;
		try {
			if (name.equals("B")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Byte.TYPE;
			} else if (name.equals("I"))
				type = Integer.TYPE;
			else if (name.equals("S")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Short.TYPE;
			} else if (name.equals("J")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Long.TYPE;
			} else if (name.equals("Z")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Boolean.TYPE;
			} else if (name.equals("F")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Float.TYPE;
			} else if (name.equals("D")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Double.TYPE;
			} else if (name.equals("C")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Character.TYPE;
			} else if (name.equals("void")) {
				if (i == 3)
					throw new IllegalStateException();
				type = Void.TYPE;
			} else
				type = Class.forName(name);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e,
					new StringBuilder().append("kh.p(")
							.append(')').toString());
		}
		return type;
	}
}
