/*
 * Combines a list node with plain int fields, a sprite loader, a widget sprite-slot setter and a
 * handler for script opcodes 1700 to 1702. The opcode handler pushes a widget's item id, item
 * quantity or child index onto the shared int stack. setSpriteData allocates a widget's eleven
 * slot arrays the first time non-null data arrives.
 */
package unnamed;

public final class ScriptWidgetOps extends ListNode {

	int groupId;
	int spriteCount;
	int frameDelay;
	int tileMask;
	int spriteWidth;
	int originY;
	int frameIndex;
	int paletteOffset;
	int pixelOffset;
	int flags;
	int loopCount;
	int originX;

	/**
	 * Records the object standing now where this change is placed (Healthbar2.updateRouteState),
	 * which comes back when the change ends.
	 */
	void refresh() {
		Healthbar2.updateRouteState(this, 1353488226);
	}

	/**
	 * The name selects the group and the type selects the file inside that group; both ids are
	 * then passed to SpriteDecoder.
	 */
	public static ChunkHandle[] loadSpriteArchive(Archive archive, String name, String type, int ignored) {
		try {
			int groupId = archive.getGroupId(name, 1589390343);
			int fileId = archive.getFileId(groupId, type, 1362853135);
			return SpriteDecoder.loadSpriteArray(archive, groupId, fileId);
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bt.g(" + ')');
		}
	}

	/**
	 * Index must lie in 0..10; the mask is stored whether or not the sprite data is null.
	 */
	static final void setSpriteData(Widget widget, int index, byte[] spriteData, byte[] maskData, int ignored) {
		try {
			if (null == widget.spriteDataSlots) {
				if (ignored != -1571904788) {
					throw new IllegalStateException();
				}

				// Clearing a slot on a widget that has no slot arrays returns without allocating
				// them.
				if(spriteData == null) {
					return;
				}

				if (ignored != -1571904788) {
					throw new IllegalStateException();
				}

				widget.spriteDataSlots = new byte[11][];
				widget.maskDataSlots = new byte[11][];
				widget.slotPositions = new int[11];
				widget.slotLengths = new int[11];
			}

			widget.spriteDataSlots[index] = spriteData;
			// Clearing one slot rescans all eleven, so hasSpriteData stays true while any other
			// slot still holds data.
			if(null == spriteData) {
				widget.hasSpriteData = false;

				for(int slot = 0; slot < widget.spriteDataSlots.length; ++slot) {
					if (ignored != -1571904788) {
						throw new IllegalStateException();
					}

					if(null != widget.spriteDataSlots[slot]) {
						widget.hasSpriteData = true;
						break;
					}
				}
			} else {
				if (ignored != -1571904788) {
					throw new IllegalStateException();
				}

				widget.hasSpriteData = true;
			}

			widget.maskDataSlots[index] = maskData;
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bt.a(" + ')');
		}
	}

	/**
	 * Returns 1 when the opcode was handled and 2 when it is not 1700, 1701 or 1702; isWidgetOp
	 * chooses which of the two ScriptOpcodes widgets is read.
	 */
	static int runWidgetScriptOp(int opcode, Script script, boolean isWidgetOp, int ignored) {
		try {
			Widget widget;
			if(isWidgetOp) {
				if (ignored != 556274205) {
					throw new IllegalStateException();
				}

				widget = ScriptOpcodes.activeDefinition;
			} else {
				widget = ScriptOpcodes.pendingTask;
			}

			if(1700 == opcode) {
				// The stack pointer is advanced first, and the value is written at the new scaled
				// pointer minus one, so each push fills the next free slot.
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = widget.itemId * -2118409911;
				return 1;
			} else if(opcode == 1701) {
				if (ignored != 556274205) {
					throw new IllegalStateException();
				}

				// An item id of -1 means an empty slot, so 0 is pushed instead of the stored
				// quantity.
				if(widget.itemId * -2118409911 != -1) {
					if (ignored != 556274205) {
						throw new IllegalStateException();
					}

					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 488452853 * widget.itemQuantity;
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
				}

				return 1;
			} else if(opcode == 1702) {
				if (ignored != 556274205) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 94060767 * widget.childIndex;
				return 1;
			} else {
				return 2;
			}
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bt.k(" + ')');
		}
	}

	ScriptWidgetOps() {
		try {
			this.loopCount = 0;
			this.frameDelay = -1291236873;
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bt.<init>(" + ')');
		}
	}
}
