/*
 * Walks the client's active index list and hands each player in it to
 * ScriptFileOps.processMapObject, skipping the current and local indices. The seed field is set
 * only by the constructor.
 */
package unnamed;

public class NpcSync
{
	int seed;

	static final int MAX_ENTRIES = 24;

	int[] indices;

	String[] names;

	Script owner;

	static final int MIN_ENTRIES = 16;

	/**
	 * The count and the two skipped indices come from encoded fields. A hookStack of 0 throws
	 * IllegalStateException on the first iteration, and a count of 0 does nothing.
	 */
	static void refreshPlayerList(byte hookStack) {
		try {
			int count = SyncArrays.activeCount * -1356497417;
			int[] slots = SyncArrays.activeIndices;

			for (int index = 0; index < count; ++index) {
				if(hookStack == 0) {
					throw new IllegalStateException();
				}

				if (slots[index] != -1537500949 * client.currentIndex) {
					if(hookStack == 0) {
						throw new IllegalStateException();
					}

					if (slots[index] == client.localIndex * -2104761709) {
						if(hookStack == 0) {
							throw new IllegalStateException();
						}

					} else {
						ScriptFileOps.processMapObject(client.players[slots[index]], true, 2050515767);
					}
				}
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "bp.gb(" + ')');
		}
	}

	NpcSync() {
		try {
			seed = -85774997;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "bp.<init>(" + ')');
		}
	}

}
