/*
 * Two static helpers read shared client state. One looks up a tag at a scene position and writes
 * its unpacked id and bit fields into a ScriptWidgetOps. The other turns the progress entries into
 * a figure out of 10000. Each method rethrows runtime failures through IntegerCodec.wrapException,
 * with a label naming that method.
 */
package unnamed;

public class Healthbar2 {

	byte[] buffer;
	int offsetA;
	int offsetQ;
	int offsetJ;
	int offsetP;
	byte[] auxBuffer;
	int offsetN;
	int offsetU;
	static final int VALUE_21 = 21;
	static final int VALUE_360 = 360;
	static SharedBuffer sharedBuffer;
	int offsetG;

	Healthbar2() {
		try {
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "gp.<init>(" + ')');
		}
	}

	/**
	 * The decoded spriteCount picks the lookup: 0 is wall, 1 is wall decoration, 2 is object and 3
	 * is ground decoration. Any other count leaves the key at 0, so the widget gets id -1 and zero
	 * bit fields.
	 */
	static final void updateRouteState(ScriptWidgetOps widget, int guard) {
		try {
			long key = 0L;
			int id = -1;
			int lowBits = 0;
			int highBits = 0;
			if(widget.spriteCount * -1983032759 == 0) {
				if(guard <= -1502164627) {
					return;
				}

				key = SortKeyComparator.cachedEm.getWallTag(1985828823 * widget.frameIndex, -1818060675 * widget.spriteWidth, 1999145911 * widget.pixelOffset);
			}

			if(1 == -1983032759 * widget.spriteCount) {
				if(guard <= -1502164627) {
					throw new IllegalStateException();
				}

				key = SortKeyComparator.cachedEm.getWallDecorationTag(widget.frameIndex * 1985828823, -1818060675 * widget.spriteWidth, 1999145911 * widget.pixelOffset);
			}

			if(2 == widget.spriteCount * -1983032759) {
				if(guard <= -1502164627) {
					throw new IllegalStateException();
			}

			key = SortKeyComparator.cachedEm.getObjectTag(1985828823 * widget.frameIndex, -1818060675 * widget.spriteWidth, 1999145911 * widget.pixelOffset);
			}

			if(widget.spriteCount * -1983032759 == 3) {
				key = SortKeyComparator.cachedEm.getGroundDecorationTag(1985828823 * widget.frameIndex, widget.spriteWidth * -1818060675, 1999145911 * widget.pixelOffset);
			}

			if(key != 0L) {
				if(guard <= -1502164627) {
					throw new IllegalStateException();
				}

				int keyFlags = SortKeyComparator.cachedEm.getObjectConfig(widget.frameIndex * 1985828823, widget.spriteWidth * -1818060675, widget.pixelOffset * 1999145911, key);
				id = NameTable.unpackId(key);
				// Keeps bits 0–4 here and bits 6–7 below, so a config of 197 gives 5 and 3.
				lowBits = keyFlags & 31;
				highBits = keyFlags >> 6 & 3;
			}

			widget.paletteOffset = id * -2072883283;
			widget.flags = -1586710113 * lowBits;
			widget.groupId = highBits * -1524449973;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "gp.gs(" + ')');
		}
	}

	/**
	 * Sums matched over entries 0 to progressIndex inclusive. For example, matched values of 3 and
	 * 2 over a total of 20 give 10000 * 5 / 20 = 2500. A null list, or an index at or past its
	 * size, gives 10000.
	 */
	static int getProgress(byte guard) {
		try {
			if(null != client.progressEntries) {
				if(guard <= 2) {
					throw new IllegalStateException();
				}

				if(client.progressIndex * -1024127287 < client.progressEntries.size()) {
					int sum = 0;

					for(int index = 0; index <= client.progressIndex * -1024127287; ++index) {
						if(guard <= 2) {
							throw new IllegalStateException();
						}

					sum += ((ScriptOps)client.progressEntries.get(index)).matched * 607937277;
					}

					// A scaled total of zero throws ArithmeticException, which is rethrown through
					// IntegerCodec.wrapException.
					return 10000 * sum / (client.progressTotal * 1224473793);
				}
			}

			return 10000;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "gp.ev(" + ')');
		}
	}
}
