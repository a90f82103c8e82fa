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
	 * Builds one Layer per decoded entry. Every layer shares the same palette array, and pixel
	 * data is stored by reference rather than copied, unlike FrameLoader, which expands pixels
	 * into ints.
	 */
	static Layer[] createLayers(int guard) {
		try {
			Layer[] layers = new Layer[238852743 * SpriteDecoder.entryCount];
			for (int i = 0; i < SpriteDecoder.entryCount * 238852743; i++) {
				if (guard != -1121273391) {
					throw new IllegalStateException();
				}
				Layer layer = layers[i] = new Layer();
				layer.originX = SpriteDecoder.originX * 1435600367;
				layer.defaultValue = BoolOpF.defaultValue * 682159937;
				layer.frameIndex = SpriteDecoder.frameIndexes[i];
				layer.offsetY = Indexes.offsets[i];
				layer.width = SpriteDecoder.widths[i];
				layer.height = SpriteDecoder.heights[i];
				layer.palette = SpriteDecoder.palette;
				layer.pixelData = ItemDef.pixelData[i];
			}
			Tracker.track(-2002012646);
			return layers;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "hs.u(" + ')');
		}
	}

	SpriteLoader() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "hs.<init>(" + ')');
		}
	}
}
