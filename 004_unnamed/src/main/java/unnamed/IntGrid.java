/*
 * Stores a 64 by 64 grid of ints in one 4096-slot array, row by row, and holds static helpers that
 * share client state. Each read accessor maps (x, y) to slot x + y*64, so (3, 2) reads slot 131.
 * No accessor checks bounds: an x of 64 or more spills into the next row. The static helpers
 * resize per-map frame entries, resolve widget ids to loaded widgets, queue text for rendering and
 * reset the scene view.
 */
package unnamed;

public final class IntGrid {
	final int[] values;
	public static GridPool gridPool;
	static final int minStep = 1;
	public static final int gridShift = 17;
	static final int gridSize = 4096;
	static int mapCount;
	static long lastTimestamp;
	public static final int layerCount = 2;
	static final int maxHeight = 765;
	static int gridCount;
	static int scratchValue;
	// Login attempts made since the title screen was set up (MapCell.initLoginScreen clears it).
	static int retryCount;
	// The archive NpcSpawn.setSceneSource gives it.
	static Archive codec;

	final int getValue(int x, int y) {
		return values[x + y * 64];
	}

	/**
	 * The given array is stored directly, not copied. Its length sets the grid's bounds, and the
	 * accessors assume at least 4096 slots.
	 */
	IntGrid(int[] values) {
		try {
			this.values = values;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.<init>(" + ')');
		}
	}

	final int getValueOffset(int x, int y, int guard) {
		try {
			return values[x + y * 64];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.m(" + ')');
		}
	}

	/**
	 * Resets the view first, then stops the root layer and waits for it when one exists.
	 */
	static final void resetScene(int guard) {
		try {
			ScreenState.resetView((byte)6);
			if(null != Alignment.rootLayer) {
				Alignment.rootLayer.stopAndJoin((byte)-23);
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.jk(" + ')');
		}
	}

	final int getCost(int x, int y) {
		return values[x + y * 64];
	}

	final int getFlags(int x, int y) {
		return values[x + y * 64];
	}

	IntGrid() {
		try {
			this.values = new int[4096];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.<init>(" + ')');
		}
	}

	/**
	 * Fetches or creates the FrameSet cached under mapId, then writes value into ids and flags
	 * into counts at index. If ids is too short, both arrays are replaced with arrays of length
	 * index+1. Old entries are copied over, and any gap is filled with -1 in ids and 0 in counts.
	 * For example, length 2 and index 4 give length 5, with slots 2 and 3 set to -1 and 0.
	 */
	static void setMapEntry(int mapId, int index, int value, int flags, int ignored) {
		try {
			FrameSet frameSet = (FrameSet)FrameSet.cache.get(mapId);
			if(null == frameSet) {
				frameSet = new FrameSet();
				FrameSet.cache.put(frameSet, mapId);
			}

			// Grow both arrays so that index fits, filling new slots with defaults
			if(frameSet.ids.length <= index) {
				if(ignored <= 2095827899) {
					throw new IllegalStateException();
				}

				int[] newIds = new int[1 + index];
				int[] newData = new int[1 + index];

				for (int i = 0; i < frameSet.ids.length; ++i) {
					if(ignored <= 2095827899) {
						return;
					}

					newIds[i] = frameSet.ids[i];
					// counts is copied over the length of ids, so counts must be at least as long
					// as ids.
					newData[i] = frameSet.counts[i];
				}

				for (int i = frameSet.ids.length; i < index; ++i) {
					if(ignored <= 2095827899) {
						throw new IllegalStateException();
					}

					newIds[i] = -1;
					newData[i] = 0;
				}

				frameSet.ids = newIds;
				frameSet.counts = newData;
			}

			frameSet.ids[index] = value;
			frameSet.counts[index] = flags;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.j(" + ')');
		}
	}

	final int getHeight(int x, int y) {
		return values[x + y * 64];
	}

	/**
	 * The high 16 bits of widgetId select the interface group and the low 16 bits select the
	 * child. For example, 0x00A50003 is group 165, child 3. If the child is not loaded yet, the
	 * group is loaded on demand. When loading succeeds but the child slot is still empty, null is
	 * returned.
	 */
	public static Widget getWidget(int widgetId, byte guard) {
		try {
			int group = widgetId >> 16;
			int child = widgetId & '\uffff';
			if(null != Widget.definitions[group] && null != Widget.definitions[group][child] || OrderComparator.loadInterface(group, -850493421)) {
				return Widget.definitions[group][child];
			} else if(guard == 115) {
				return null;
			} else {
				throw new IllegalStateException();
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.o(" + ')');
		}
	}

	/**
	 * Appends a QueuedText for text and adds its length, multiplied by a constant, to
	 * client.queuedTextLength. Both are updated together, so the running total stays in step with
	 * the queue.
	 */
	static void queueTextEntry(RenderState renderState, String text, int guard) {
		try {
			QueuedText entry = new QueuedText(renderState, text);
			client.queuedTexts.add(entry);
			client.queuedTextLength += entry.length * 776868601;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "as.ep(" + ')');
		}
	}
}
