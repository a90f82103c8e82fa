/*
 * Maps each int key to the position it had in the array given to the constructor, using open
 * addressing with linear probing. One table interleaves the pairs: the key sits at an even index
 * and its value just after it, and -1 in a value slot marks the slot empty. get, find and
 * findChecked share the same probe loop and return -1 for a missing key; findChecked also rejects
 * a zero byte.
 */
package unnamed;

public class IntHashMap {
	static final byte NONE = 0;
	int[] table;

	public int get(int i) {
		// The table holds capacity pairs, so half its length minus one masks a key to a slot; this
		// only works because capacity is a power of two, and negative keys still land in range.
		int mask = (table.length >> 1) - 1;
		int slot = i & mask;

		// Probing stops at the first empty slot, which always exists because the constructor
		// leaves more than a third of the slots free.
		for(int value = table[slot + slot + 1]; -1 != value; value = table[slot + slot + 1]) {
			if (table[slot + slot] == i) {
				return value;
			}

			slot = slot + 1 & mask;
		}

		return -1;
	}

	public int find(int i) {
		int mask = (table.length >> 1) - 1;
		int slot = i & mask;

		for(int value = table[slot + slot + 1]; -1 != value; value = table[slot + slot + 1]) {
			if (table[slot + slot] == i) {
				return value;
			}

			slot = slot + 1 & mask;
		}

		return -1;
	}

	/**
	 * A zero b throws IllegalStateException on both a hit and a miss, and the handler rewraps it
	 * through IntegerCodec.wrapException.
	 */
	public int findChecked(int i, byte b) {
		try {
			int mask = (table.length >> 1) - 1;
			int slot = i & mask;

			for(int value = table[slot + slot + 1]; -1 != value; value = table[slot + slot + 1]) {
				if (table[slot + slot] == i) {
					if (b == 0) {
						throw new IllegalStateException();
					}

					return value;
				}

				slot = slot + 1 & mask;
			}

			if (b == 0) {
				throw new IllegalStateException();
			} else {
				return -1;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "mh.m(" + ')');
		}
	}

	public IntHashMap(int[] keys) {
		try {
			int capacity;
			// Doubles until capacity exceeds one and a half times the key count: for 4 keys, 1, 2
			// and 4 are not above 6, so capacity ends at 8; with no keys it stays at 1.
			for(capacity = 1; capacity <= keys.length + (keys.length >> 1); capacity <<= 1) {
				;
			}

			this.table = new int[capacity + capacity];

			int index;
			for(index = 0; index < capacity + capacity; ++index) {
				this.table[index] = -1;
			}

			for(index = 0; index < keys.length; ++index) {
				int slot;
				// A duplicate key gets its own slot further along the probe path, so lookups find
				// the earlier copy and return the lowest index.
				for(slot = keys[index] & capacity - 1; -1 != this.table[slot + slot + 1]; slot = slot + 1 & capacity - 1) {
					;
				}

				this.table[slot + slot] = keys[index];
				this.table[slot + slot + 1] = index;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "mh.<init>(" + ')');
		}
	}
}
