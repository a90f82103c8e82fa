/*
 * Loads varp definitions on demand. Each lookup variant checks the shared LruCache first. On a
 * miss it calls storage.getFile(16, id, ...), decodes the bytes opcode by opcode, and caches the
 * result, caching an empty definition when no data exists. init has to set storage before the
 * first miss, because a miss calls getFile on storage. Every clear method empties the same cache.
 */
package unnamed;

public class VarpDefinition extends CacheableLinkedNode {

	public static final int DEFAULT_VALUE = 0;

	static Archive storage;

	static LruCache cache = new LruCache(64);

	public static int defaultScale;

	public static void clearCache() {
		cache.clearAll();
	}

	public static VarpDefinition lookup(int id) {
		// A miss with no data still caches a definition whose value is 0, so a repeat lookup of
		// that id can come from the cache.
		VarpDefinition definition = (VarpDefinition) cache.getNode(id);
		if (null != definition) {
			return definition;
		}

		byte[] data = storage.getFile(16, id, 2010237995);
		definition = new VarpDefinition();

		if (null != data) {
			definition.decodeAll(new PacketBuffer(data), 319289372);
		}

		cache.insertNode(definition, id);
		return definition;
	}

	/**
	 * Follows the same steps as lookup.
	 */
	public static VarpDefinition lookupByIdB(int id) {
		VarpDefinition definition = (VarpDefinition) cache.getNode(id);
		if (null != definition) {
			return definition;
		}

		byte[] data = storage.getFile(16, id, 2097608243);
		definition = new VarpDefinition();

		if (null != data) {
			definition.decodeAll(new PacketBuffer(data), 319289372);
		}

		cache.insertNode(definition, id);
		return definition;
	}

	public static VarpDefinition lookupByIdA(int id) {
		VarpDefinition definition = (VarpDefinition) cache.getNode(id);
		if (null != definition) {
			return definition;
		}

		byte[] data = storage.getFile(16, id, 1960996893);
		definition = new VarpDefinition();

		if (null != data) {
			definition.decodeAll(new PacketBuffer(data), 319289372);
		}

		cache.insertNode(definition, id);
		return definition;
	}

	public static void flushCache() {
		cache.clearAll();
	}

	public static VarpDefinition lookupByIdD(int id) {
		VarpDefinition definition = (VarpDefinition)cache.getNode(id);
		if (null != definition) {
			return definition;
		}

		byte[] data = storage.getFile(16, id, 1674247337);
		definition = new VarpDefinition();

		if (null != data) {
			definition.decodeAll(new PacketBuffer(data), 319289372);
		}

		cache.insertNode(definition, id);
		return definition;
	}

	public static VarpDefinition lookupByIdC(int id) {
		VarpDefinition definition = (VarpDefinition) cache.getNode(id);
		if (null != definition) {
			return definition;
		}

		byte[] data = storage.getFile(16, id, 1769045023);
		definition = new VarpDefinition();

		if (null != data) {
			definition.decodeAll(new PacketBuffer(data), 319289372);
		}

		cache.insertNode(definition, id);
		return definition;
	}

	public int value;

	public static void resetCache() {
		cache.clearAll();
	}

	public static void init(Archive archive) {
		VarpDefinition.storage = archive;
		// The archive's file count for 16 is stored multiplied by a constant.
		VarpDefinition.defaultScale = storage.getFileCount(16, -1744642114) * -101922777;
	}

	void readOpcode(PacketBuffer buffer, int opcode, int guard) {
		try {
			// Only opcode 5 is handled; it reads one unsigned short into value.
			if (5 == opcode) {
				value = buffer.readUnsignedShort(471084162) * -640147605;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iy.j(" + ')');
		}
	}

	void decodeAll(PacketBuffer buffer, int guard) {
		try {
			// opcode 0 ends the definition
			while (true) {
				// Each nonzero opcode goes to readOpcode, which reads any payload that opcode has
				// before the next opcode byte is read.
				int type = buffer.readUnsignedByteA((byte) 120);
				if (0 == type) {
					if (guard != 319289372) {
						throw new IllegalStateException();
					}

					return;
				}

				// This local is passed as readOpcode's guard argument, which readOpcode never
				// checks.
				int value = 1792997667;

				this.readOpcode(buffer, type, value);
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iy.q(" + ')');
		}
	}

	/**
	 * Reads like readOpcode's opcode 5 branch but with a different multiplier; neither decodeAll
	 * nor readLoop calls it.
	 */
	void readValueA(PacketBuffer buffer, int type) {
		if (5 == type) {
			value = buffer.readUnsignedShort(471084162) * 31482240;
		}
	}

	VarpDefinition() {
		try {
			value = 0;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iy.<init>(" + ')');
		}
	}

	/**
	 * Runs the same loop as decodeAll, without the guard check or exception wrapping.
	 */
	void readLoop(PacketBuffer buffer) {
		while (true) {
			int type = buffer.readUnsignedByteA((byte) 121);
			if (0 == type) {
				return;
			}

			int value = 1194333643;
			this.readOpcode(buffer, type, value);
		}
	}

	void readValueB(PacketBuffer buffer, int type) {
		if (5 == type) {
			value = buffer.readUnsignedShort(471084162) * -1359850063;
		}
	}

	void readLoopAlt(PacketBuffer buffer) {
		while (true) {
			int type = buffer.readUnsignedByteA((byte) 120);
			if (0 == type) {
				return;
			}

			int value = 1209418074;
			this.readOpcode(buffer, type, value);
		}
	}

	public static void clearAllCached() {
		cache.clearAll();
	}
}
