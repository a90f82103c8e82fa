package unnamed;

import java.io.IOException;
import java.net.Socket;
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

	// The cache service's connection (cycle): the address client.startCache gives and the socket
	// request in progress.
	static String host;
	static int port;
	static TaskNode socketTask;

	/**
	 * One step of the cache service's connection, run each cycle by client.cacheCycle: it connects
	 * through loader while requests wait, sends the waiting requests and reads the replies that
	 * have arrived into their handlers.
	 * <p>
	 * The service (this client's own framing; the stand-in gameserver.GameServer mirrors it): on
	 * connecting the client writes one byte, 1 (the cache service), then sendLevel's state. After
	 * that it writes 4-byte messages: the kind (0 a prefetch request, 1 an urgent one, 2 and 3 the
	 * state sendLevel and SceneUtils.sendConnectionStatus write: logged in or not), the index and
	 * the group as an unsigned short (0 and 0 for a state). Index 255 holds the reference tables
	 * (group = the index) and the master table (group 255). A reply is the index, the group (unsigned
	 * short) and the group's container as it is stored: the compression byte, the length (int),
	 * the uncompressed length (int) unless the compression is 0, and the data. Replies may come in
	 * any order; each answers a request in flight.
	 * <p>
	 * Up to 20 urgent requests (smallCache) and 20 prefetch requests (lowPriorityCache) are in
	 * flight at once. A reply is checked against the CRC its request carries (the reference
	 * table's, in the request's slot; the master table carries none). A wrong CRC is refused as
	 * any error on the connection is: the connection is closed and errorCount goes up; the
	 * requests in flight are sent again on the next connection.
	 */
	static void cycle(AsyncLoader loader) {
		WidgetAction action;
		if (null == output) {
			if (0 == queuedTotal(true, true)) {
				return;
			}

			if (null == socketTask) {
				socketTask = loader.requestSocket(host, port, 0);
				return;
			}

			if (0 == socketTask.status) {
				return;
			}

			try {
				if (2 == socketTask.status) {
					throw new IOException();
				}

				output = ConnectionBuffer.openSocketBuffer((Socket) socketTask.result, 40000, 5000);
				socketTask = null;
				PacketBuffer buffer = new PacketBuffer(1);
				buffer.writeByteRaw(1, -238244279);
				output.writeBytesFilled(buffer.data, 0, 1, (byte) -29);
			} catch (IOException e) {
				releaseOutput();
				socketTask = null;
				errorCount -= 470830867;
				output = null;
				return;
			}

			// The requests left in flight by the last connection are waiting again.
			while (null != (action = (WidgetAction) smallCache.first())) {
				mainCache.put(action, action.hash);
				count -= -212610505;
				pendingCount += 1114598841;
			}

			while (null != (action = (WidgetAction) lowPriorityCache.first())) {
				queue.addFirst(action);
				secondaryCache.put(action, action.hash);
				reserveCount -= -1883729701;
				activeCount -= 1030373987;
			}

			ChatCrownType.menuAction = null;
			sendLevel(false);
			if (null == output) {
				return;
			}
		}

		try {
			while (count * 1385595783 < 20 && null != (action = (WidgetAction) mainCache.first())) {
				smallCache.put(action, action.hash);
				pendingCount -= 1114598841;
				count += -212610505;
				writeRequest(1, action.hash);
			}

			while (reserveCount * 764472147 < 20 && null != (action = (WidgetAction) queue.first())) {
				action.clearPointers();
				lowPriorityCache.put(action, action.hash);
				activeCount += 1030373987;
				reserveCount += -1883729701;
				writeRequest(0, action.hash);
			}

			while (true) {
				if (null == ChatCrownType.menuAction) {
					if (!output.isReady(8)) {
						return;
					}

					output.readBytesFilled(scratchBuffer.data, 0, 8, (byte) -29);
					scratchBuffer.position = 0;
					int index = scratchBuffer.readUnsignedByteA((byte) 127);
					int group = scratchBuffer.readUnsignedShort(471084162);
					int compression = scratchBuffer.readUnsignedByteA((byte) 127);
					int length = scratchBuffer.readInt(-84354072);
					long key = group + (index << 16);
					action = (WidgetAction) smallCache.get(key);
					if (null == action) {
						action = (WidgetAction) lowPriorityCache.get(key);
					}

					if (null == action || length < 0) {
						throw new IOException(index + "," + group + "," + length);
					}

					// The container's first 5 bytes came with the header; flags makes room for
					// the version trailer a group is stored with.
					ChatCrownType.menuAction = action;
					client.region = new IncomingGroup();
					client.region.baseX = new byte[5 + length + (0 == compression ? 0 : 4) + action.flags];
					System.arraycopy(scratchBuffer.data, 3, client.region.baseX, 0, 5);
					client.region.baseY = 5 * 782851065;
				}

				action = ChatCrownType.menuAction;
				byte[] data = client.region.baseX;
				int size = data.length - action.flags;
				int received = client.region.baseY * -539986359;
				int read = Math.min(output.available(), size - received);
				if (read > 0) {
					received += output.readBytesFilled(data, received, read, (byte) -29);
					client.region.baseY = received * 782851065;
				}

				if (received < size) {
					return;
				}

				int index = (int) (action.hash >>> 16);
				int group = (int) (action.hash & 65535L);
				if (255 != index || 255 != group) {
					crc.reset();
					crc.update(data, 0, size);
					if ((int) crc.getValue() != action.slot * 2064764775) {
						throw new IOException("crc " + index + "," + group);
					}
				}

				boolean urgent = action == smallCache.get(action.hash);
				action.unlink();
				if (urgent) {
					count -= -212610505;
				} else {
					reserveCount -= -1883729701;
				}

				ChatCrownType.menuAction = null;
				if (255 == index && 255 == group) {
					Config.sortSettings = new PacketBuffer(data);
					for (int i = 0; i < slots.length; ++i) {
						if (null != slots[i]) {
							Handler handler = slots[i];
							slots[i] = null;
							assignSlot(handler, i);
						}
					}
				} else {
					action.callback.storeGroup(group, data, 255 == index, urgent);
				}
			}
		} catch (IOException e) {
			try {
				output.skipBytes(2110571536);
			} catch (Exception ignored) {
			}

			errorCount -= 470830867;
			output = null;
			ChatCrownType.menuAction = null;
		}
	}

	/**
	 * Writes one request: its kind (0 prefetch, 1 urgent), the index and the group of its key.
	 */
	static void writeRequest(int kind, long key) throws IOException {
		PacketBuffer buffer = new PacketBuffer(4);
		buffer.writeByteRaw(kind, -238244279);
		buffer.writeByteRaw((int) (key >>> 16), -238244279);
		buffer.writeShortTwo((int) key, -238244279);
		output.writeBytesFilled(buffer.data, 0, 4, (byte) -29);
	}
}
