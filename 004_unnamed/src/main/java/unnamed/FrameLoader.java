/*
 * Decodes a sprite group from an archive into full-colour frames, and flushes pending widget work
 * after a modal close. decodeSprites fills SpriteDecoder's shared static tables through
 * ScriptVarType.loadChunks, then copies each entry's geometry into a SpritePixels, expands its
 * palette indices into ints and clears those tables. flushCachedObjects enqueues a close record on
 * client.connection, dispatches selected widget entries and then releases the continue widget. The
 * constructor always throws.
 */
package unnamed;

public class FrameLoader {

	public static final int FIRST = 0;

	public static SpritePixels[] decodeSprites(Archive container, int group, int file, byte guard) {
		try {
			byte[] data = container.getFile(group, file, 1729136010);
			boolean decoded;
			// A missing file makes the call return null, or throw IllegalStateException when guard
			// is 1 or more.
			if (data == null) {
				decoded = false;
			} else {
				ScriptVarType.loadChunks(data, -1335726024);
				decoded = true;
			}
			if (!decoded) {
				if (guard >= 1) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				// The array length and the loop bound use the same product, so every slot gets a
				// frame.
				SpritePixels[] frames = new SpritePixels[SpriteDecoder.entryCount * 238852743];
				for (int i = 0; i < 238852743 * SpriteDecoder.entryCount; i++) {
					SpritePixels frame = frames[i] = new SpritePixels();
					frame.originX = 1435600367 * SpriteDecoder.originX;
					frame.originY = 682159937 * NodeStateComparator.stateCounter;
					frame.frameIndex = SpriteDecoder.frameIndexes[i];
					frame.yOffset = Indexes.yOffsets[i];
					frame.width = SpriteDecoder.widths[i];
					frame.height = SpriteDecoder.heights[i];
					int pixelCount = frame.height * frame.width;
					byte[] indices = ItemDef.spritePixels[i];
					frame.pixels = new int[pixelCount];
					for (int p = 0; p < pixelCount; p++) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						// Masking turns the signed byte into a palette index from 0 to 255, so a
						// stored byte of -1 selects palette[255].
						frame.pixels[p] = SpriteDecoder.palette[indices[p] & 255];
					}
				}
				// SpriteDecoder.clearCaches runs after every frame has been built.
				SpriteDecoder.clearCaches();
				return frames;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hn.q(" + ')');
		}
	}

	static final void flushCachedObjects(int guard) {
		try {
			BufferNode out = OrderComparator.createRecord(ParamType.closeModal, client.connection.target, -385883865);
			client.connection.enqueue(out, 1193334432);
			WidgetEntry firstEntry = (WidgetEntry) client.widgetEntries.first();
			while (null != firstEntry) {
				if (guard != -1394672948) {
					return;
				}
				// Only entries whose scaled index is 0 or 3 are dispatched. For any other entry
				// the cursor is moved on before continue, since continuing without next() would
				// test the same entry again.
				if (0 != firstEntry.index * -109575985) {
					if (guard != -1394672948) {
						return;
					}
					if (3 != -109575985 * firstEntry.index) {
						firstEntry = (WidgetEntry) client.widgetEntries.next();
						continue;
					}

					if (guard != -1394672948) {
						return;
					}
				}

				MenuHandler.dispatchEntry(firstEntry, true, -473981518);
				firstEntry = (WidgetEntry) client.widgetEntries.next();
			}
			if (client.continueWidget != null) {
				if (guard != -1394672948) {
					throw new IllegalStateException();
				} else {
					UpdateFlags.markPendingUpdate(client.continueWidget, -959477225);
					client.continueWidget = null;
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hn.ja(" + ')');
		}
	}

	FrameLoader() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hn.<init>(" + ')');
		}
	}
}
