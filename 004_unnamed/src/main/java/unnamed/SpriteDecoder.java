/*
 * Decodes a packed indexed-colour sprite container into shared static tables, then turns those
 * tables into sprite objects. decodeArchive reads a trailer at the end of the bytes (entry count,
 * origin values, palette and per-entry tables) and then the indexed pixel bytes from the start. It
 * stores the results in static fields here and in Indexes, ItemDef and NodeStateComparator. The
 * build and load methods read those tables, either expanding pixels through the palette into
 * SpritePixels or sharing the arrays with ChunkHandle, and then call clearCaches. Because the
 * tables are global and nulled after each use, a decode must come before every build, and calls
 * must not interleave.
 */
package unnamed;

public class SpriteDecoder {

	/**
	 * entryCount is never used raw: decodeArchive stores it multiplied by 1236339511 and each read
	 * multiplies it by 238852743, so new code should use that same product as the loops here do;
	 * originX likewise has its own pair of multipliers.
	 */
	static int entryCount;
	static int originX;
	static int[] frameIndexes;
	static int[] widths;
	static int[] heights;
	static int[] palette;

	/**
	 * Returns null when the archive has no bytes for group/file; otherwise hands the bytes to
	 * ScriptVarType.loadChunks and builds one SpritePixels per entry from the static tables.
	 */
	public static SpritePixels[] loadFrameArray(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 1705571274);
		boolean isReady = data != null;
		if (isReady) {
			ScriptVarType.loadChunks(data, -1765315865);
		}
		if (!isReady) {
			return null;
		}
		SpritePixels[] frames = new SpritePixels[entryCount * 238852743];
		for (int i = 0; i < 238852743 * entryCount; i++) {
			SpritePixels frame = frames[i] = new SpritePixels();
			frame.originX = 1435600367 * originX;
			frame.originY = 682159937 * NodeStateComparator.stateCounter;
			frame.frameIndex = frameIndexes[i];
			frame.yOffset = Indexes.yOffsets[i];
			frame.width = widths[i];
			frame.height = heights[i];
			int pixelCount = frame.width * frame.height;
			byte[] rawPixels = ItemDef.spritePixels[i];
			frame.pixels = new int[pixelCount];
			for (int p = 0; p < pixelCount; p++) {
				// The & 255 turns the signed byte into an index 0..255, so byte -1 picks
				// palette[255]; index 0 gives 0 because decodeArchive never writes palette[0].
				frame.pixels[p] = palette[rawPixels[p] & 255];
			}
		}
		// The frames own their expanded int pixel arrays, so releasing the tables here does not
		// affect them.
		clearCaches();
		return frames;
	}

	/**
	 * isReady first means the bytes are missing and is then flipped, so the early return still
	 * fires only when getFile returned null.
	 */
	public static ChunkHandle[] loadSpriteArray(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 2032718403);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -2062553907);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		return SpriteLoader.createLayers(-1121273391);
	}

	/**
	 * Builds a handle from entry 0 only; the other entries are dropped by clearCaches, and a
	 * second call without a new decode throws NullPointerException on the nulled tables.
	 */
	public static ChunkHandle firstSprite() {
		ChunkHandle h = new ChunkHandle();
		h.originX = originX * 1435600367;
		h.originY = NodeStateComparator.stateCounter * 682159937;
		h.frameIndex = frameIndexes[0];
		h.yOffset = Indexes.yOffsets[0];
		h.width = widths[0];
		h.height = heights[0];
		// Palette and raw bytes are shared by reference rather than expanded, so nulling the
		// static fields afterwards leaves the handle intact.
		h.palette = palette;
		h.pixels = ItemDef.spritePixels[0];
		clearCaches();
		return h;
	}

	/**
	 * Every handle receives the same palette array object, so changing its contents through one
	 * handle changes it for all of them.
	 */
	static ChunkHandle[] buildSprites() {
		ChunkHandle[] h = new ChunkHandle[238852743 * entryCount];
		for (int i = 0; i < entryCount * 238852743; i++) {
			ChunkHandle handle = h[i] = new ChunkHandle();
			handle.originX = originX * 1435600367;
			handle.originY = NodeStateComparator.stateCounter * 682159937;
			handle.frameIndex = frameIndexes[i];
			handle.yOffset = Indexes.yOffsets[i];
			handle.width = widths[i];
			handle.height = heights[i];
			handle.palette = palette;
			handle.pixels = ItemDef.spritePixels[i];
		}
		clearCaches();
		return h;
	}

	/**
	 * Same fetch-and-check as loadSpriteArray, but ScrollMode.createLayer produces a single
	 * ChunkHandle.
	 */
	static ChunkHandle loadFirstSprite(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 1721890064);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -1717853622);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		return ScrollMode.createLayer(-1947820738);
	}

	SpriteDecoder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lg.<init>(" + ')');
		}
	}

	static ChunkHandle loadSpriteOrNull(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 2135670225);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -2103925765);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		return ScrollMode.createLayer(-1387460125);
	}

	static ChunkHandle[] buildSpriteArray() {
		ChunkHandle[] h = new ChunkHandle[238852743 * entryCount];
		for (int i = 0; i < entryCount * 238852743; i++) {
			ChunkHandle handle = h[i] = new ChunkHandle();
			handle.originX = originX * 1435600367;
			handle.originY = NodeStateComparator.stateCounter * 682159937;
			handle.frameIndex = frameIndexes[i];
			handle.yOffset = Indexes.yOffsets[i];
			handle.width = widths[i];
			handle.height = heights[i];
			handle.palette = palette;
			handle.pixels = ItemDef.spritePixels[i];
		}
		clearCaches();
		return h;
	}

	/**
	 * Gives the same result as loadFrameArray, using the inverted isReady flag of the other
	 * loaders.
	 */
	public static SpritePixels[] loadFrameSet(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 1894093086);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -1729012939);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		SpritePixels[] frames = new SpritePixels[entryCount * 238852743];
		for (int i = 0; i < 238852743 * entryCount; i++) {
			SpritePixels slot = frames[i] = new SpritePixels();
			slot.originX = 1435600367 * originX;
			slot.originY = NodeStateComparator.stateCounter * 682159937;
			slot.frameIndex = frameIndexes[i];
			slot.yOffset = Indexes.yOffsets[i];
			slot.width = widths[i];
			slot.height = heights[i];
			int px = slot.width * slot.height;
			byte[] rawData = ItemDef.spritePixels[i];
			slot.pixels = new int[px];
			for (int p = 0; p < px; p++) {
				slot.pixels[p] = palette[rawData[p] & 255];
			}
		}
		clearCaches();
		return frames;
	}

	static ChunkHandle loadSpriteFromArchive(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 1821138056);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -1424389372);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		return ScrollMode.createLayer(-2130552313);
	}

	/**
	 * The first archive acts only as a gate: its bytes go to ScriptVarType.loadChunks, and if they
	 * are missing null is returned before the second archive is read.
	 */
	public static SharedBuffer loadModel(Archive a, Archive b, int group, int file) {
		byte[] aBytes = a.getFile(group, file, 1893214950);
		boolean isReady = null == aBytes;
		if (!isReady) {
			ScriptVarType.loadChunks(aBytes, -2050228190);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		// The same ids are looked up in the second archive; if that returns null, parseModel
		// returns null as well.
		aBytes = b.getFile(group, file, 1968550696);
		return parseModel(aBytes);
	}

	/**
	 * Drops the static references so the decoded data can be collected; built objects keep the
	 * arrays they were given. entryCount, originX and the NodeStateComparator value are left as
	 * they are.
	 */
	static void clearCaches() {
		frameIndexes = null;
		Indexes.yOffsets = null;
		widths = null;
		heights = null;
		palette = null;
		ItemDef.spritePixels = (byte[][]) null;
	}

	/**
	 * Resolves a group by name and a file within it by ext, then loads through loadSpriteArray
	 * with those ids.
	 */
	public static ChunkHandle[] loadSpriteArrayByName(Archive archive, String name, String ext) {
		int groupId = archive.getGroupId(name, -1358278831);
		int fileId = archive.getFileId(groupId, ext, 1362853135);
		return loadSpriteArray(archive, groupId, fileId);
	}

	/**
	 * Single-frame form of loadFrameArray: only entry 0 is expanded through the palette.
	 */
	public static SpritePixels loadFrame(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 1906477171);
		boolean isReady = null == data;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -1746184013);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		SpritePixels frame = new SpritePixels();
		frame.originX = 1435600367 * originX;
		frame.originY = NodeStateComparator.stateCounter * 682159937;
		frame.frameIndex = frameIndexes[0];
		frame.yOffset = Indexes.yOffsets[0];
		frame.width = widths[0];
		frame.height = heights[0];
		int size = frame.width * frame.height;
		byte[] src = ItemDef.spritePixels[0];
		frame.pixels = new int[size];
		for (int i = 0; i < size; i++) {
			frame.pixels[i] = palette[src[i] & 255];
		}
		clearCaches();
		return frame;
	}

	/**
	 * Same name-to-id lookup as loadSpriteArrayByName, but ChatPlayer.loadModelPart does the
	 * loading.
	 */
	public static ChunkHandle loadSpriteByName(Archive archive, String name, String ext) {
		int groupId = archive.getGroupId(name, 719724340);
		int fileId = archive.getFileId(groupId, ext, 1362853135);
		return ChatPlayer.loadModelPart(archive, groupId, fileId, -2069799924);
	}

	/**
	 * Same per-entry sharing as buildSprites.
	 */
	static ChunkHandle[] buildAllSprites() {
		ChunkHandle[] allSprites = new ChunkHandle[238852743 * entryCount];
		for (int i = 0; i < entryCount * 238852743; i++) {
			ChunkHandle h = allSprites[i] = new ChunkHandle();
			h.originX = originX * 1435600367;
			h.originY = NodeStateComparator.stateCounter * 682159937;
			h.frameIndex = frameIndexes[i];
			h.yOffset = Indexes.yOffsets[i];
			h.width = widths[i];
			h.height = heights[i];
			h.palette = palette;
			h.pixels = ItemDef.spritePixels[i];
		}
		clearCaches();
		return allSprites;
	}

	public static SharedBuffer loadModelFromArchives(Archive meta, Archive data, int group, int file) {
		byte[] potParse = meta.getFile(group, file, 1996734817);
		boolean isReady = null == potParse;
		if (!isReady) {
			ScriptVarType.loadChunks(potParse, -1631658790);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		potParse = data.getFile(group, file, 1829214269);
		return parseModel(potParse);
	}

	/**
	 * Same contract as loadSpriteArray: null when getFile gives null.
	 */
	public static ChunkHandle[] loadSpriteSet(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 2136823687);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -1572734560);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		return SpriteLoader.createLayers(-1121273391);
	}

	static ChunkHandle[] buildLargeSprites() {
		ChunkHandle[] setR = new ChunkHandle[238852743 * entryCount];
		for (int set = 0; set < entryCount * 238852743; set++) {
			ChunkHandle slot = setR[set] = new ChunkHandle();
			slot.originX = originX * 1435600367;
			slot.originY = NodeStateComparator.stateCounter * 682159937;
			slot.frameIndex = frameIndexes[set];
			slot.yOffset = Indexes.yOffsets[set];
			slot.width = widths[set];
			slot.height = heights[set];
			slot.palette = palette;
			slot.pixels = ItemDef.spritePixels[set];
		}
		clearCaches();
		return setR;
	}

	public static ChunkHandle[] loadSpriteList(Archive archive, int group, int file) {
		byte[] data = archive.getFile(group, file, 1867046045);
		boolean isReady = data == null;
		if (!isReady) {
			ScriptVarType.loadChunks(data, -1936044037);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		return SpriteLoader.createLayers(-1121273391);
	}

	/**
	 * Same as firstSprite: entry 0 only, with the tables cleared afterwards.
	 */
	public static ChunkHandle newDefaultSprite() {
		ChunkHandle h = new ChunkHandle();
		h.originX = originX * 1435600367;
		h.originY = NodeStateComparator.stateCounter * 682159937;
		h.frameIndex = frameIndexes[0];
		h.yOffset = Indexes.yOffsets[0];
		h.width = widths[0];
		h.height = heights[0];
		h.palette = palette;
		h.pixels = ItemDef.spritePixels[0];
		clearCaches();
		return h;
	}

	public static ChunkHandle defaultSprite() {
		ChunkHandle h = new ChunkHandle();
		h.originX = originX * 1435600367;
		h.originY = NodeStateComparator.stateCounter * 682159937;
		h.frameIndex = frameIndexes[0];
		h.yOffset = Indexes.yOffsets[0];
		h.width = widths[0];
		h.height = heights[0];
		h.palette = palette;
		h.pixels = ItemDef.spritePixels[0];
		clearCaches();
		return h;
	}

	/**
	 * A null input returns null without clearing the static tables; otherwise the tables go to
	 * SharedBuffer with the bytes and are then released.
	 */
	static SharedBuffer parseModel(byte[] data) {
		if (data == null) {
			return null;
		}
		SharedBuffer state = new SharedBuffer(data, frameIndexes, Indexes.yOffsets, widths, heights, palette,
				ItemDef.spritePixels);
		clearCaches();
		return state;
	}

	/**
	 * Layout, read from both ends: the last 2 bytes give the entry count. Before them comes a
	 * header of two unsigned shorts and a palette-size byte, then four tables (frame indexes, y
	 * offsets, widths, heights) with one unsigned short per entry. The palette of 3-byte colours
	 * precedes the header, and pixel data starts at offset 0.
	 */
	public static void decodeArchive(byte[] data) {
		PacketBuffer buf = new PacketBuffer(data);
		// the entry count and the per-entry tables are stored at the end of the buffer
		buf.position = 192844107 * (data.length - 2);
		// The count is read first because the table sizes and the header offset both depend on it.
		entryCount = buf.readUnsignedShort(471084162) * 1236339511;
		frameIndexes = new int[238852743 * entryCount];
		Indexes.yOffsets = new int[238852743 * entryCount];
		widths = new int[entryCount * 238852743];
		heights = new int[entryCount * 238852743];
		ItemDef.spritePixels = new byte[238852743 * entryCount][];
		// The 7 bytes are the two origin shorts, the palette-size byte and the two count bytes;
		// the per-entry tables sit between the header and the count.
		buf.position = 192844107 * (data.length - 7 - 1910821944 * entryCount);
		originX = buf.readUnsignedShort(471084162) * -549959409;
		NodeStateComparator.stateCounter = buf.readUnsignedShort(471084162) * -144990015;
		// A stored n gives n+1 slots, with slot 0 never read; a stored 3 means slots 0..3 and
		// three colours read.
		int paletteSize = (buf.readUnsignedByteA((byte) 112) & 255) + 1;
		for (int i = 0; i < 238852743 * entryCount; i++) {
			frameIndexes[i] = buf.readUnsignedShort(471084162);
		}
		for (int i = 0; i < 238852743 * entryCount; i++) {
			Indexes.yOffsets[i] = buf.readUnsignedShort(471084162);
		}
		for (int i = 0; i < entryCount * 238852743; i++) {
			widths[i] = buf.readUnsignedShort(471084162);
		}
		for (int i = 0; i < entryCount * 238852743; i++) {
			heights[i] = buf.readUnsignedShort(471084162);
		}
		// The palette lies directly before the header at 3 bytes per colour for slots
		// 1..paletteSize-1, so paletteSize 4 starts it 9 bytes earlier.
		buf.position = (data.length - 7 - 1910821944 * entryCount - 3 * (paletteSize - 1)) * 192844107;
		palette = new int[paletteSize];
		for (int i = 1; i < paletteSize; i++) {
			palette[i] = buf.readMedium(1927662944);
			// A colour read as 0 becomes 1, so only slot 0 expands to 0.
			if (palette[i] == 0) {
				palette[i] = 1;
			}
		}
		// Entries lie back to back in table order, each led by one orientation byte.
		buf.position = 0;
		for (int i = 0; i < entryCount * 238852743; i++) {
			int w = widths[i];
			int h = heights[i];
			int pix = w * h;
			byte[] indexedPixels = ItemDef.spritePixels[i] = new byte[pix];
			// 0 stores pixels row by row and 1 stores them column by column. Any other value reads
			// no pixel bytes, leaving that entry all index 0, and the next entry starts right
			// after the byte.
			int orientation = buf.readUnsignedByteA((byte) 118);
			if (orientation == 0) {
				for (int px = 0; px < pix; px++) {
					indexedPixels[px] = buf.readByteB((byte) -34);
				}
			} else if (1 == orientation) {
				for (int x = 0; x < w; x++) {
					for (int y = 0; y < h; y++) {
						indexedPixels[x + y * w] = buf.readByteB((byte) -7);
					}
				}
			}
		}
	}

	/**
	 * Same gate as loadModel: the index archive is checked and passed to loadChunks, and the
	 * models archive supplies the bytes for parseModel.
	 */
	public static SharedBuffer loadModelFromIndex(Archive index, Archive models, int group, int file) {
		byte[] indexEntry = index.getFile(group, file, 1956128691);
		boolean isReady = null == indexEntry;
		if (!isReady) {
			ScriptVarType.loadChunks(indexEntry, -1653968972);
		}
		isReady = !isReady;
		if (!isReady) {
			return null;
		}
		indexEntry = models.getFile(group, file, 1667002121);
		return parseModel(indexEntry);
	}

	/**
	 * Clears the same tables as clearCaches and likewise leaves entryCount and the origin values
	 * set.
	 */
	static void releaseData() {
		frameIndexes = null;
		Indexes.yOffsets = null;
		widths = null;
		heights = null;
		palette = null;
		ItemDef.spritePixels = (byte[][]) null;
	}
}
