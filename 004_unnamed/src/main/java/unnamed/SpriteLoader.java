package unnamed;

/**
 * Holds static helpers only; the constructor always throws, so this class is never instantiated.
 */
public class SpriteLoader {

	public static final int CAPACITY = 64;

	static final int STEP = 8;

	static final int MARGIN = 20;

	static final int UNIT = 8;

	static final int SHIFT = 3;

	/**
	 * Builds one ChunkHandle per decoded entry. Every layer shares the same palette array, and pixel
	 * data is stored by reference rather than copied, unlike FrameLoader, which expands pixels
	 * into ints.
	 */
	static ChunkHandle[] createLayers(int guard) {
		try {
			ChunkHandle[] layers = new ChunkHandle[238852743 * SpriteDecoder.entryCount];
			for (int i = 0; i < SpriteDecoder.entryCount * 238852743; i++) {
				if (guard != -1121273391) {
					throw new IllegalStateException();
				}
				ChunkHandle layer = layers[i] = new ChunkHandle();
				layer.originX = SpriteDecoder.originX * 1435600367;
				layer.originY = NodeStateComparator.stateCounter * 682159937;
				layer.frameIndex = SpriteDecoder.frameIndexes[i];
				layer.yOffset = Indexes.yOffsets[i];
				layer.width = SpriteDecoder.widths[i];
				layer.height = SpriteDecoder.heights[i];
				layer.palette = SpriteDecoder.palette;
				layer.pixels = ItemDef.spritePixels[i];
			}
			SpriteDecoder.clearCaches();
			return layers;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hs.u(" + ')');
		}
	}

	/**
	 * The palette sprite filed under name and ext in the sprite archive (SpriteDecoder.loadSpriteByName).
	 */
	static ChunkHandle loadSprite(Archive archive, String name, String ext, byte guard) {
		return SpriteDecoder.loadSpriteByName(archive, name, ext);
	}

	SpriteLoader() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hs.<init>(" + ')');
		}
	}
}
