/*
 * Decodes and queries parameter tables. readParamsA, B and C read an entry count from a
 * PacketBuffer, then that many entries, each an int or a string, into a NodeTable keyed by param
 * id. The intParam and stringParam helpers look up an id and return the default when the table or
 * the entry is null. setVarpValue gets a VarbitComposition from its cache or decodes one from
 * codec data, writes a value into that varbit's bit range of SettingsTable.packedData, and then
 * calls client.settingsChanged for the changed word.
 */
package unnamed;

public class ParamHelper {

	public static MapElementDefinition[] overrides;

	/**
	 * The entry at key is assumed to be an IntValueNode; a string entry there would fail the cast
	 * with a ClassCastException.
	 */
	static int intParamA(NodeTable params, int key, int defaultValue) {
		if (null == params) {
			return defaultValue;
		}

		IntValueNode paramValue = (IntValueNode) params.get(key);
		if (null == paramValue) {
			return defaultValue;
		}

		return paramValue.value;
	}

	static final NodeTable readParamsA(PacketBuffer buffer, NodeTable bucket) {
		// The first value read is the entry count. A count of zero skips the loop and returns the
		// table empty, or unchanged if one was passed in.
		int params = buffer.readUnsignedByteA((byte) 124);
		if (bucket == null) {
			// round the size up to the next power of two
			int capacity = params;
			// Worked example: 5 becomes 4, then 6, then 7 after the shifts, and adding 1 gives 8.
			// A count that is already a power, such as 8, stays 8 because of the first decrement.
			// A count of 0 becomes -1 with all bits set and wraps back to 0.
			capacity--;
			capacity |= capacity >>> 1;
			capacity |= capacity >>> 2;
			capacity |= capacity >>> 4;
			capacity |= capacity >>> 8;
			capacity |= capacity >>> 16;
			capacity = capacity + 1;
			bucket = new NodeTable(capacity);
		}

		for (int i = 0; i < params; i++) {
			// Each entry starts with a flag: 1 selects a string value and any other value selects
			// an int. The param id follows the flag.
			boolean stringParam = buffer.readUnsignedByteA((byte) 117) == 1;
			int paramId = buffer.readMedium(1933517112);

			ListNode param;
			if (stringParam) {
				String value = buffer.readStringBody((byte) 106);
				param = new ObjectNode(value);
			} else {
				int value = buffer.readInt(-1146904132);
				param = new IntValueNode(value);
			}

			// When a table is passed in, entries are added to it and no new table is allocated.
			bucket.put(param, paramId);
		}

		return bucket;
	}

	public static void setVarpValue(int varbitId, int value, int guard) {
		try {
			// A cache miss builds a definition from codec.getFile data and inserts it even when
			// the data is null, so a later call for the same id can find it in the cache.
			VarbitComposition definition = (VarbitComposition) VarbitComposition.cache.getNode(varbitId);
			VarbitComposition found;

			if (null != definition) {
				if (guard <= -1285875883) {
					throw new IllegalStateException();
				}

				found = definition;
			} else {
				byte[] data = (VarbitComposition.codec.getFile(14, varbitId, 2088092060));
				definition = new VarbitComposition();
				if (null != data) {
					if (guard <= -1285875883) {
						return;
					}

					definition.readOpcodesUntil(new PacketBuffer(data), -1541475073);
				}

				VarbitComposition.cache.insertNode(definition, varbitId);
				found = definition;
			}

			VarbitComposition varbit = found;
			int index = varbit.indexBase * -85877297;
			int lowBit = varbit.leastBit * -392632623;
			int highBit = 196486925 * varbit.mostBit;
			// The mask is picked by the width of the bit range. For example, bits 4 to 6 use
			// masks[2], which is then shifted left by 4 below.
			int mask = SettingsTable.masks[highBit - lowBit];

			// out-of-range values become 0
			if (value >= 0) {
				if (guard <= -1285875883) {
					throw new IllegalStateException();
				}

				if (value > mask) {
					if (guard <= -1285875883) {
						throw new IllegalStateException();
					}

					value = 0;
				}
			} else {
				value = 0;
			}

			// After the shift, the field's old bits are cleared and the shifted, masked value is
			// ORed in, leaving the rest of the word unchanged. For example, with lowBit 4 a value
			// of 3 lands in bits 4 and 5.
			mask <<= lowBit;
			SettingsTable.packedData[index] = SettingsTable.packedData[index] & ~mask | value << lowBit & mask;

			// This is called only after the new word is stored in packedData.
			client.settingsChanged(index);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iz.o(" + ')');
		}
	}

	static int intParamB(NodeTable params, int key, int defaultValue) {
		if (null == params) {
			return defaultValue;
		}

		IntValueNode paramValue = (IntValueNode) params.get(key);
		if (null == paramValue) {
			return defaultValue;
		}

		return paramValue.value;
	}

	/**
	 * Reads the same format as readParamsA.
	 */
	final static NodeTable readParamsB(PacketBuffer buffer, NodeTable bucket) {
		int params = buffer.readUnsignedByteA((byte) 122);
		if (bucket == null) {
			// round the size up to the next power of two
			int capacity = params;
			capacity--;
			capacity |= capacity >>> 1;
			capacity |= capacity >>> 2;
			capacity |= capacity >>> 4;
			capacity |= capacity >>> 8;
			capacity |= capacity >>> 16;
			capacity = capacity + 1;
			bucket = new NodeTable(capacity);
		}

		for (int i = 0; i < params; i++) {
			boolean stringParam = buffer.readUnsignedByteA((byte) 118) == 1;
			int paramId = buffer.readMedium(2004216041);

			ListNode param;
			if (stringParam) {
				String value = buffer.readStringBody((byte) 16);
				param = new ObjectNode(value);
			} else {
				int value = buffer.readInt(-2051843973);
				param = new IntValueNode(value);
			}

			bucket.put(param, paramId);
		}

		return bucket;
	}

	/**
	 * Reads the same format as readParamsA.
	 */
	final static NodeTable readParamsC(PacketBuffer buffer, NodeTable bucket) {
		int params = buffer.readUnsignedByteA((byte) 125);
		if (bucket == null) {
			// round the size up to the next power of two
			int capacity = params;
			capacity--;
			capacity |= capacity >>> 1;
			capacity |= capacity >>> 2;
			capacity |= capacity >>> 4;
			capacity |= capacity >>> 8;
			capacity |= capacity >>> 16;
			capacity = capacity + 1;
			bucket = new NodeTable(capacity);
		}

		for (int i = 0; i < params; i++) {
			boolean stringParam = buffer.readUnsignedByteA((byte) 125) == 1;
			int paramId = buffer.readMedium(2096277805);

			ListNode param;
			if (stringParam) {
				String value = buffer.readStringBody((byte) 120);
				param = new ObjectNode(value);
			} else {
				int value = buffer.readInt(-1518291830);
				param = new IntValueNode(value);
			}

			bucket.put(param, paramId);
		}

		return bucket;
	}

	/**
	 * Throws an Error, which the RuntimeException catch does not handle, so construction never
	 * completes.
	 */
	ParamHelper() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iz.<init>(" + ')');
		}
	}

	static int intParamC(NodeTable params, int key, int defaultValue) {
		if (null == params) {
			return defaultValue;
		}

		IntValueNode paramValue = (IntValueNode) params.get(key);
		if (null == paramValue) {
			return defaultValue;
		}

		return paramValue.value;
	}

	/**
	 * Works like the int helpers but expects an ObjectNode and casts its value to String.
	 */
	static String stringParam(NodeTable params, int key, String defaultValue) {
		if (params == null) {
			return defaultValue;
		}

		ObjectNode paramValue = (ObjectNode) params.get(key);
		if (paramValue == null) {
			return defaultValue;
		}

		return (String) paramValue.value;
	}

	static int intParamD(NodeTable params, int key, int defaultValue) {
		if (null == params) {
			return defaultValue;
		}

		IntValueNode paramValue = (IntValueNode) params.get(key);
		if (null == paramValue) {
			return defaultValue;
		}

		return paramValue.value;
	}
}
