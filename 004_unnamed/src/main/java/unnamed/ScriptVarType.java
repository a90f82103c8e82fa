/*
 * Describes script variable types: three fixed instances each tie an id and a stack size to a Java
 * class and a BufferCodec, and decodeValue hands a PacketBuffer to that codec. All five Tiered
 * accessors report the stack size. The class also holds static routines that use none of the
 * types' state. refreshTimers counts down overhead-text timers on players and actors, nextChunk
 * hands out entries from a fixed pool, and loadChunks parses a packed sprite block into static
 * arrays of SpriteDecoder and related classes.
 */
package unnamed;

public class ScriptVarType implements Tiered {

	static final int MAX_ID = 38;

	public static final ScriptVarType INTEGER_TYPE = new ScriptVarType(2, 0, Integer.class, new IntegerCodec());

	public static final ScriptVarType LONG_TYPE;

	public static final ScriptVarType STRING_TYPE;

	static SpritePixels typeTable;

	public final Class javaClass;

	public final BufferCodec codec;

	final int id;

	public final int stackSize;

	static {
		// This block runs after INTEGER_TYPE's initializer, because static initializers run in
		// textual order.
		LONG_TYPE = new ScriptVarType(1, 1, Long.class, new NpcUpdateDecoder());
		STRING_TYPE = new ScriptVarType(0, 2, String.class, new ScriptHandler());
	}

	static final void refreshTimers(int guard) {
		try {
			// The method makes two passes: first over players listed in SyncArrays.activeIndices,
			// then over actors in client.actorIndices. Each pass steps a positive
			// overheadTextCycle down, and when the value reaches zero it clears the text and calls
			// overheadTextChanged.
			int[] ind = SyncArrays.activeIndices;

			for (int i = 0; i < SyncArrays.activeCount * -1356497417; i++) {
				PlayerEntity player = client.players[ind[i]];
				// Null slots and timers already at zero are skipped, so text without a running
				// timer is left alone here.
				if (player != null && player.overheadTextCycle * 447977523 > 0) {
					if (guard >= -1126336408) {
						return;
					}

					player.overheadTextCycle -= -1568595205;
					if (player.overheadTextCycle * 447977523 == 0) {
						if (guard >= -1126336408) {
							throw new IllegalStateException();
						}

						// The text is set to null before overheadTextChanged is called, so the
						// callback sees it as null.
						player.overheadText = null;
						((DrawTarget) player).overheadTextChanged(-1);
					}
				}
			}

			for (int i = 0; i < client.actorCount * 2041291171; i++) {
				int index = client.actorIndices[i];
				Actor actor = client.actors[index];
				if (null != actor && actor.overheadTextCycle * 447977523 > 0) {
					if (guard >= -1126336408) {
						throw new IllegalStateException();
					}

					actor.overheadTextCycle -= -1568595205;
					if (447977523 * actor.overheadTextCycle == 0) {
						if (guard >= -1126336408) {
							return;
						}

						actor.overheadText = null;
						((DrawTarget) actor).overheadTextChanged(-1);
					}
				}
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.fg(" + ')');
		}
	}

	/**
	 * id and stackSize are stored multiplied by constants; every Tiered accessor multiplies
	 * stackSize by a second constant to read it.
	 */
	ScriptVarType(int id, int stackSize, Class javaClass, BufferCodec codec) {
		try {
			this.id = 925699643 * id;
			this.stackSize = stackSize * -250677281;
			this.javaClass = javaClass;
			this.codec = codec;

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.<init>(" + ')');
		}
	}

	@Override
	public int getOffset(int guard) {
		try {
			return -658537441 * stackSize;

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.m(" + ')');
		}
	}

	@Override
	public int getHeight() {
		return -658537441 * this.stackSize;
	}

	@Override
	public int getWidth() {
		return -658537441 * this.stackSize;
	}

	@Override
	public int getDepth() {
		return -658537441 * this.stackSize;
	}

	@Override
	public int getSize() {
		return -658537441 * this.stackSize;
	}

	/**
	 * Decoding is delegated entirely to the type's codec; for example, LONG_TYPE reads through its
	 * NpcUpdateDecoder.
	 */
	public Object decodeValue(PacketBuffer buffer) {
		return codec.readValue(buffer, (byte) 111);
	}

	public Object decodeValueAt(PacketBuffer buffer, int guard) {
		try {
			return codec.readValue(buffer, (byte) 114);

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.o(" + ')');
		}
	}

	public static focus[] allTypes(int guard) {
		try {
			// Each call returns a new one-element array.
			return new focus[] { focus.DIM_COLOUR };

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.o(" + ')');
		}
	}

	static ChatMessage getCodec(int groupId, int childId, int guard) {
		try {
			// If groupMap.get returns null, the direct dereference raises a NullPointerException,
			// which the catch passes to wrapException.
			return ((WidgetGroup) ComponentRegistry.groupMap.get(groupId)).getEntry(childId, -317582349);

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.q(" + ')');
		}
	}

	static PathStrategyC nextChunk(byte guard) {
		try {
			// Returns null once takenCount reaches poolSize. Otherwise it advances takenCount and
			// indexes with the new count minus one, so the entry at the old count is returned.
			if (-1186159091 * PathStrategyC.takenCount < -1441971191 * PathStrategyC.poolSize) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				return fonts.pool[(PathStrategyC.takenCount += 947853509) * -1186159091 - 1];
			} else {
				return null;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.a(" + ')');
		}
	}

	public static void loadChunks(byte[] data, int guard) {
		try {
			// Metadata is found by offsets counted back from the end of data, while pixel blocks
			// start at offset 0.
			PacketBuffer buffer = new PacketBuffer(data);
			// the entry count sits in the last two bytes
			buffer.position = 192844107 * (data.length - 2);
			SpriteDecoder.entryCount = buffer.readUnsignedShort(471084162) * 1236339511;

			SpriteDecoder.frameIndexes = new int[238852743 * SpriteDecoder.entryCount];
			Indexes.yOffsets = new int[SpriteDecoder.entryCount * 238852743];
			SpriteDecoder.widths = new int[SpriteDecoder.entryCount * 238852743];
			SpriteDecoder.heights = new int[SpriteDecoder.entryCount * 238852743];
			ItemDef.spritePixels = new byte[238852743 * SpriteDecoder.entryCount][];

			// This block, located back from the end, gives originX, stateCounter and the palette
			// size, followed by four runs of shorts: frame indexes, y offsets, widths and heights,
			// one per entry in each run.
			buffer.position = (data.length - 7 - SpriteDecoder.entryCount * 1910821944) * 192844107;
			SpriteDecoder.originX = buffer.readUnsignedShort(471084162) * -549959409;
			NodeStateComparator.stateCounter = buffer.readUnsignedShort(471084162) * -144990015;
			// The palette size is the byte plus one, so a byte of 0 still gives one slot. Slot 0
			// is never read and stays 0.
			int paletteSize = (buffer.readUnsignedByteA((byte) 112) & 255) + 1;

			int i;
			for (i = 0; i < SpriteDecoder.entryCount * 238852743; ++i) {
				if (guard >= -1323654205) {
					throw new IllegalStateException();
				}

				SpriteDecoder.frameIndexes[i] = buffer.readUnsignedShort(471084162);
			}

			for (i = 0; i < SpriteDecoder.entryCount * 238852743; ++i) {
				if (guard >= -1323654205) {
					throw new IllegalStateException();
				}

				Indexes.yOffsets[i] = buffer.readUnsignedShort(471084162);
			}

			for (i = 0; i < SpriteDecoder.entryCount * 238852743; ++i) {
				if (guard >= -1323654205) {
					throw new IllegalStateException();
				}

				SpriteDecoder.widths[i] = buffer.readUnsignedShort(471084162);
			}

			for (i = 0; i < SpriteDecoder.entryCount * 238852743; ++i) {
				SpriteDecoder.heights[i] = buffer.readUnsignedShort(471084162);
			}

			// The palette lies 3 * (paletteSize - 1) bytes before the metadata block, with one
			// readMedium per colour after slot 0.
			buffer.position = (data.length - 7 - 1910821944 * SpriteDecoder.entryCount - 3 * (paletteSize - 1)) * 192844107;
			SpriteDecoder.palette = new int[paletteSize];

			for (i = 1; i < paletteSize; ++i) {
				if (guard >= -1323654205) {
					throw new IllegalStateException();
				}

				SpriteDecoder.palette[i] = buffer.readMedium(1805321193);
				// A stored colour of 0 is changed to 1, which keeps slot 0 as the only zero entry.
				if (SpriteDecoder.palette[i] == 0) {
					SpriteDecoder.palette[i] = 1;
				}
			}

			// Pixel blocks are read from the start of the buffer, one after another in entry
			// order.
			buffer.position = 0;

			for (i = 0; i < SpriteDecoder.entryCount * 238852743; ++i) {
				if (guard >= -1323654205) {
					throw new IllegalStateException();
				}

				int width = SpriteDecoder.widths[i];
				int height = SpriteDecoder.heights[i];
				// For example, a 3 by 2 sprite takes 6 bytes.
				int size = width * height;
				byte[] pixels = new byte[size];
				ItemDef.spritePixels[i] = pixels;
				// Encodings other than 0 or 1 read no bytes and leave the entry's pixels all zero.
				int encoding = buffer.readUnsignedByteA((byte) 125);
				int x;
				int y;

				// 0: row by row, 1: column by column
				if (encoding == 0) {
					if (guard >= -1323654205) {
						return;
					}

					for (x = 0; x < size; ++x) {
						if (guard >= -1323654205) {
							return;
						}

						pixels[x] = buffer.readByteB((byte) 18);
					}
				} else if (1 == encoding) {
					if (guard >= -1323654205) {
						throw new IllegalStateException();
					}
					// Column order still stores each pixel at x + y * width; for example, with
					// width 3 the pixel at x=1, y=1 goes to index 4.
					for (x = 0; x < width; ++x) {
						for (y = 0; y < height; ++y) {
							if (guard >= -1323654205) {
								throw new IllegalStateException();
							}

							pixels[x + y * width] = buffer.readByteB((byte) 35);
						}
					}
				}
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "j.w(" + ')');
		}
	}
}
