/*
 * Reads a varbit definition, made of an index and a least and most significant bit, from an opcode
 * stream and exposes it through the RSVarbitComposition getters. decode, readOpcodesSimple,
 * readOpcodesUntil and decodeAll each loop over unsigned opcode bytes until a 0 and pass the rest
 * to decodeOpcode, where opcode 1 carries an unsigned short and two unsigned bytes. The static
 * helpers load a ConfigDefinition through its cache, clear this class's cache, build the
 * crown-type array once, and blend grid shades by cosine weights.
 */
package unnamed;

import java.util.Arrays;

import net.runelite.rs.api.RSChatCrownType;
import net.runelite.rs.api.RSVarbitComposition;

public class VarbitComposition extends CacheableLinkedNode implements RSVarbitComposition {
	public int indexBase;
	public int leastBit;
	public int mostBit;
	public static Archive codec;
	public static LruCache cache;
	public static final int shiftBits;
	static int[] tableBuffer;

	static {
		cache = new LruCache(64);
		shiftBits = 16;
	}

	public void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 123);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 1198376095);
		}
	}

	/**
	 * Opcode 1 throws when check is -310245273, a value no caller here passes. The bytes 00 05 03
	 * 07 read as index 5, least bit 3 and most bit 7.
	 */
	void decodeOpcode(PacketBuffer buffer, int opcode, int check) {
		try {
			if (1 == opcode) {
				if (check == -310245273) {
					throw new IllegalStateException();
				}

				this.indexBase = buffer.readUnsignedShort(471084162) * -1792259793;
				this.leastBit = buffer.readUnsignedByteA((byte) 113) * -889769423;
				this.mostBit = buffer.readUnsignedByteA((byte) 113) * -1071185979;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iv.o(" + ')');
		}

	}

	/**
	 * On a cache hit the cached entry is returned, provided check matches. On a miss, file id of
	 * group 11 is decoded if present. onLoaded runs and the result is cached even when there is no
	 * data, so absent ids also get a cached default.
	 */
	public static ConfigDefinition loadVarbit(int id, int check) {
		try {
			ConfigDefinition cached = (ConfigDefinition) ConfigDefinition.cache.getNode(id);
			if (null != cached) {
				if (check != -266354668) {
					throw new IllegalStateException();
				} else {
					return cached;
				}
			} else {
				byte[] data = StringSorter.defaultLoader.getFile(11, id, 2136820780);
				ConfigDefinition definition = new ConfigDefinition();
				if (null != data) {
					if (check != -266354668) {
						throw new IllegalStateException();
					}

					definition.decodeLoop(new PacketBuffer(data), -115197089);
				}

				definition.onLoaded(-1718151512);
				ConfigDefinition.cache.insertNode(definition, id);
				return definition;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iv.o(" + ')');
		}
	}

	/**
	 * clearCache, resetCache, flushCache and purgeCache all empty the same 64-entry cache.
	 */
	public static void clearCache() {
		cache.clearAll();
	}

	public void readOpcodesSimple(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 122);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 611314829);
		}
	}

	public static void resetCache() {
		cache.clearAll();
	}

	// Appends the custom crown types to the built-in ones once and caches the result.
	public static ChatCrownType[] buildCrownTypes(int token) {
		if (ChatCrownType.chatCrownTypesCache == null) {
			ChatCrownType.initCustomCrowns();
			ChatCrownType[] values = ChatCrownType.copy$chatCrownTypeValues(token);
			ChatCrownType[] custom = new ChatCrownType[]{(ChatCrownType) ChatCrownType.SERVER_SUPPORT, (ChatCrownType) ChatCrownType.FORUM_MODERATOR, (ChatCrownType) ChatCrownType.GLOBAL_MODERATOR, (ChatCrownType) ChatCrownType.DEVELOPER, (ChatCrownType) ChatCrownType.OWNER, (ChatCrownType) ChatCrownType.GROUP_IRONMAN, (ChatCrownType) ChatCrownType.ELITE_HARDCORE_IRONMAN, (ChatCrownType) ChatCrownType.ELITE_IRONMAN, (ChatCrownType) ChatCrownType.KING_OF_THE_SKILL, (ChatCrownType) ChatCrownType.REALISM, (ChatCrownType) ChatCrownType.REALISM_GROUP_IRONMAN, (ChatCrownType) ChatCrownType.DEVELOPER_OTHER};
			// copyOf pads the built-in array with nulls, and arraycopy then fills the twelve
			// custom types in order. A custom type's index is therefore the built-in count plus
			// its place in the list.
			RSChatCrownType[] types = Arrays.copyOf(values, values.length + custom.length);
			System.arraycopy(custom, 0, types, values.length, custom.length);
			ChatCrownType.chatCrownTypesCache = types;
		}

		// The cast succeeds because copyOf keeps the runtime class of the built-in ChatCrownType
		// array.
		return (ChatCrownType[]) ChatCrownType.chatCrownTypesCache;
	}

	/**
	 * Reaching opcode 0 ends the loop only when check is below -213128664. Otherwise it throws.
	 */
	public void readOpcodesUntil(PacketBuffer buffer, int check) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByteA((byte) 121);
				if (opcode == 0) {
					if (check >= -213128664) {
						throw new IllegalStateException();
					}
					break;
				}

				this.decodeOpcode(buffer, opcode, 692433347);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iv.m(" + ')');
		}

	}

	public static void flushCache() {
		cache.clearAll();
	}

	void readIndex(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.indexBase = buffer.readUnsignedShort(471084162) * -1792259793;
			this.leastBit = buffer.readUnsignedByteA((byte) 124) * -889769423;
			this.mostBit = buffer.readUnsignedByteA((byte) 117) * -1071185979;
		}

	}

	@Override
	public int getIndex() {
		return this.indexBase * -85877297;
	}

	public int getLeastSignificantBit() {
		return this.leastBit * -392632623;
	}

	public void decodeAll(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 120);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, -1238686006);
		}
	}

	public int getMostSignificantBit() {
		return this.mostBit * 196486925;
	}

	public static void purgeCache() {
		cache.clearAll();
	}

	// Blends the four surrounding grid values using cosine-weighted interpolation.
	static final int interpolate(int x, int y, int scale, int check) {
		try {
			// The mask only works as a remainder when scale is a power of two. With scale 128 and
			// x 300, tileX is 2 and fracX is 44.
			int tileX = x / scale;
			int fracX = x & scale - 1;
			int tileY = y / scale;
			int fracY = y & scale - 1;
			int shade00 = ComponentRegistry.computeShade(tileX, tileY, -1486803630);
			int shade10 = ComponentRegistry.computeShade(tileX + 1, tileY, -1486803630);
			int shade01 = ComponentRegistry.computeShade(tileX, 1 + tileY, -1486803630);
			int shade11 = ComponentRegistry.computeShade(1 + tileX, 1 + tileY, -1486803630);
			// The table index fracX*1024/scale stays within 0..1023. Weights are fixed point over
			// 65536, so each step moves the left value toward the right one by weight/65536.
			int weight = 65536 - TrigTables.COS_TABLE[fracX * 1024 / scale] >> 1;
			int bottom = ((65536 - weight) * shade00 >> 16) + (weight * shade10 >> 16);
			// The same x weight is recomputed for the upper row pair.
			weight = 65536 - TrigTables.COS_TABLE[fracX * 1024 / scale] >> 1;
			int top = ((65536 - weight) * shade01 >> 16) + (shade11 * weight >> 16);
			// The two row results are then blended along y with a weight taken from fracY.
			weight = 65536 - TrigTables.COS_TABLE[fracY * 1024 / scale] >> 1;
			int result = ((65536 - weight) * bottom >> 16) + (top * weight >> 16);
			return result;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iv.z(" + ')');
		}
	}
}
