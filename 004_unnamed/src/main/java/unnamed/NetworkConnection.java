package unnamed;

import java.io.IOException;
import java.util.zip.CRC32;

/**
 * Shared connection state, counters and request caches. Every member is static and the class
 * cannot be instantiated.
 */
public class NetworkConnection {
	public static boolean enabled;
	public static ConnectionBuffer output;
	public static int errorCount;
	public static PacketBuffer scratchBuffer;
	public static int sequence;
	public static int pendingTicks;
	public static CRC32 crc;
	public static int loadedCount = 0;
	/**
	 * Requests are tracked by key across mainCache, smallCache, secondaryCache and
	 * lowPriorityCache. addEntry decides which of them an entry lands in.
	 */
	public static NodeTable mainCache = new NodeTable(4096);
	public static int activeCount;
	public static int pendingCount = 0;
	public static NodeTable smallCache = new NodeTable(32);
	public static int count = 0;
	public static NodeList3 queue = new NodeList3();
	public static NodeTable secondaryCache = new NodeTable(4096);
	public static int reserveCount;
	public static NodeTable lowPriorityCache;
	public static Handler[] slots;
	public static byte stateByte;

	static {
		activeCount = 0;
		lowPriorityCache = new NodeTable(4096);
		reserveCount = 0;
		scratchBuffer = new PacketBuffer(8);
		sequence = 0;
		crc = new CRC32();
		// Indexed by the index given to assignSlot, attachSlot and bindSlot, so valid indexes are
		// 0 to 255.
		slots = new Handler[256];
		stateByte = 0;
		pendingTicks = 0;
		errorCount = 0;
	}

	/**
	 * Writes a 4-byte message: 2 or 3 from the flag, then three zero bytes. Does nothing while
	 * output is null.
	 */
	public static void sendLevel(boolean flag) {
		if (null != output) {
			try {
				PacketBuffer buffer = new PacketBuffer(4);
				buffer.writeByteRaw(flag ? 2 : 3, -238244279);
				buffer.writeMediumB(0, -1428880614);
				output.writeBytesFilled(buffer.data, 0, 4, (byte) -29);
			} catch (IOException e) {
				try {
					output.skipBytes(2110571536);
				} catch (Exception ignored) {
				}

				errorCount -= 470830867;
				output = null;
			}

		}
	}

	public static void sendFlag(boolean flag) {
		if (null != output) {
			try {
				PacketBuffer buffer = new PacketBuffer(4);
				buffer.writeByteRaw(flag ? 2 : 3, -238244279);
				buffer.writeMediumB(0, -1412796527);
				output.writeBytesFilled(buffer.data, 0, 4, (byte) -116);
			} catch (IOException e) {
				try {
					output.skipBytes(-1695725921);
				} catch (Exception ignored) {
				}

				errorCount -= 470830867;
				output = null;
			}

		}
	}

	public static void sendMode(boolean flag) {
		if (null != output) {
			try {
				PacketBuffer buffer = new PacketBuffer(4);
				buffer.writeByteRaw(flag ? 2 : 3, -238244279);
				buffer.writeMediumB(0, -1628309407);
				output.writeBytesFilled(buffer.data, 0, 4, (byte) -32);
			} catch (IOException e) {
				try {
					output.skipBytes(-1811220264);
				} catch (Exception ignored) {
				}

				errorCount -= 470830867;
				output = null;
			}

		}
	}

	/**
	 * With both flags false the result is 0.
	 */
	public static int computeCount(boolean includePending, boolean includeActive) {
		int total = 0;
		if (includePending) {
			total += count * 1084137312 + -357267319 * pendingCount;
		}

		if (includeActive) {
			total += activeCount * -1308971321 + reserveCount * 764472147;
		}

		return total;
	}

	/**
	 * Always throws, so the class is only used through its static members.
	 */
	NetworkConnection() throws Throwable {
		throw new Error();
	}

	/**
	 * With no sort settings the handler goes straight into slots[index]. Otherwise slots is left
	 * untouched and the handler gets two values read from the settings at the cursor.
	 */
	static void assignSlot(Handler handler, int index) {
		if (null == Config.sortSettings) {
			RequestQueue.request(null, -1570783337, 255, 0, (byte) 0, true, -966731754);
			slots[index] = handler;
		} else {
			Config.sortSettings.position = 964220535 + index * 1542752856;
			handler.requestWithRetry(Config.sortSettings.readInt(-403569156), Config.sortSettings.readInt(-2088081496), -774748530);
		}

	}

	static void attachSlot(Handler handler, int index) {
		if (null == Config.sortSettings) {
			RequestQueue.request(null, 255, 255, 0, (byte) 0, true, -966731754);
			slots[index] = handler;
		} else {
			Config.sortSettings.position = 964220535 + index * 1542752856;
			handler.requestWithRetry(Config.sortSettings.readInt(-476205037), Config.sortSettings.readInt(-761988408), 1722415646);
		}

	}

	public static int pendingTotal(boolean includePending, boolean includeActive) {
		int total = 0;
		if (includePending) {
			total += count * 1494185336 + -357267319 * pendingCount;
		}

		if (includeActive) {
			total += activeCount * 1565256745 + reserveCount * 764472147;
		}

		return total;
	}

	/**
	 * Only calls skipBytes on output and is a no-op when it is null. Output itself is not cleared.
	 */
	public static void releaseOutput() {
		if (null != output) {
			output.skipBytes(-1833671593);
		}

	}

	public static int queuedTotal(boolean includePending, boolean includeActive) {
		int total = 0;
		if (includePending) {
			total += count * 1385595783 + -357267319 * pendingCount;
		}

		if (includeActive) {
			total += activeCount * -2008436555 + reserveCount * 764472147;
		}

		return total;
	}

	static void bindSlot(Handler handler, int index) {
		if (null == Config.sortSettings) {
			RequestQueue.request(null, 255, 399271577, 0, (byte) 0, true, -966731754);
			slots[index] = handler;
		} else {
			Config.sortSettings.position = 964220535 + index * 1542752856;
			handler.requestWithRetry(Config.sortSettings.readInt(-1560879008), Config.sortSettings.readInt(-285832247), 1973302569);
		}

	}

	static void addEntry(Handler callback, int group, int file, int slot, byte flags, boolean urgent) {
		// The shift is done in int before widening. For example, group 2 and file 5 give 131077. A
		// file above 65535 spills into the next group's key range.
		long key = file + (group << 16);
		// A key already in mainCache or smallCache is a duplicate and is ignored.
		if (null != (WidgetAction) mainCache.get(key)) {
			return;
		} else if (null != (WidgetAction) smallCache.get(key)) {
			return;
		} else {
			WidgetAction existing = (WidgetAction) secondaryCache.get(key);
			if (existing != null) {
				// An urgent repeat of a waiting request is unlinked from its list and moved to
				// mainCache. A non-urgent repeat changes nothing.
				if (urgent) {
					existing.clearPointers();
					mainCache.put(existing, key);
					activeCount -= -1030373987;
					pendingCount += 1114598841;
				}
			} else {
				// A non-urgent request already in lowPriorityCache is not queued twice.
				if (!urgent && null != (WidgetAction) lowPriorityCache.get(key)) {
					return;
				}

				WidgetAction action = new WidgetAction();
				action.callback = callback;
				action.slot = slot * 400219223;
				action.flags = flags;
				if (urgent) {
					mainCache.put(action, key);
					pendingCount += 1114598841;
				} else {
					// A new non-urgent request goes to the front of queue and is also indexed in
					// secondaryCache, so a later urgent call can find and promote it.
					queue.pushFront(action);
					secondaryCache.put(action, key);
					activeCount -= 1030373987;
				}
			}

		}
	}

	public static void shutdownOutput() {
		if (output != null) {
			output.skipBytes(644223177);
		}

	}

	public static void flushPending() {
		if (null != output) {
			output.skipBytes(-1029783459);
		}

	}
}
