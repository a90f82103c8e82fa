/*
 * Decodes map data from packet buffers into two region sets and a list of located entities, and
 * also holds static helpers for script bytecode, text hashing, count formatting and widget text.
 * Each readSets variant first runs the inherited decode on one buffer. It then reads from a second
 * buffer, in order, a count-prefixed set of WholeMapRegion records, a count-prefixed set of
 * MapRegion records and the entry list. Every call replaces the fields it fills, so the previous
 * contents are lost. Wrapped methods rethrow any RuntimeException through
 * IntegerCodec.wrapException with a tag string.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class CacheTable extends WorldMapData {
	
	final static int WIDTH_LIMIT = 104 ;
	
	final static int DEPTH_LIMIT = 15 ;
	
	final static int SIZE_HINT = 2 ;
	
	/**
	 * Holds WholeMapRegion records read with readVersionFour; records equal by equals collapse
	 * into one.
	 */
	HashSet primarySet;
	
	/**
	 * Holds MapRegion records read with readHeader.
	 */
	HashSet secondarySet;

	
	/**
	 * LocEntity entries built by the entry readers, in buffer order, rebuilt on every read.
	 */
	List entries;

	
	/**
	 * The buffer order matters: both set counts and the entry block must be read from setReader in
	 * this sequence, or later reads start at the wrong offset.
	 */
	void readSets(PacketBuffer reader, PacketBuffer setReader, int mode, boolean includeFlagged) {
		this.decode(reader, mode, 1638556217) ;

		int primaryCount = setReader.readUnsignedShort(471084162);
		this.primarySet = new HashSet(primaryCount);
		for (int i = 0; primaryCount > i; ++i) {
			WholeMapRegion entity = new WholeMapRegion();
			try {
				entity.readVersionFour(setReader, 36647325);
			} catch (IllegalStateException error) {
				continue;
			}
			this.primarySet.add(entity);
		}

		int secondaryCount = setReader.readUnsignedShort(471084162);
		this.secondarySet = new HashSet(secondaryCount);
		for (int i = 0;; ++i) {
			if (i >= secondaryCount) {
				break;
			}
			MapRegion entity = new MapRegion();
			try {
				entity.readHeader(setReader, -1130196565);
			} catch (IllegalStateException error) {
				continue;
			}
			this.secondarySet.add(entity);
		}

		// Read entries.
		this.readEntries(setReader, includeFlagged,-2071829766);
	}

	
	/**
	 * Same sequence as readSets, but a RuntimeException from any step is rethrown through
	 * IntegerCodec.wrapException.
	 */
	void readSetsGuarded(PacketBuffer reader, PacketBuffer setReader, int mode, boolean includeFlagged, int guard)
	{
		try {
			this.decode(reader, mode, 1929563565);

			int primaryCount = setReader.readUnsignedShort(471084162);
			this.primarySet = new HashSet(primaryCount);
			for (int i = 0; primaryCount > i; ++i) {
				if (guard == 1044190453) {
					throw new IllegalStateException();
				}
				WholeMapRegion entry = new WholeMapRegion();
				try {
					entry.readVersionFour(setReader, -1154990112);
				} catch (IllegalStateException error) {
					continue;
				}
				this.primarySet.add(entry);
			}

			int secondaryCount = setReader.readUnsignedShort(471084162);
			this.secondarySet = new HashSet(secondaryCount);
			for (int i = 0; i < secondaryCount; ++i) {
				if (guard == 1044190453) {
					throw new IllegalStateException();
				}
				MapRegion entry = new MapRegion();
				try {
					entry.readHeader(setReader, -484373567);
				} catch (IllegalStateException error) {
					continue;
				}
				this.secondarySet.add(entry);
			}

			readEntries(setReader, includeFlagged, -380421071);
		} catch (RuntimeException var12) {
			throw IntegerCodec.wrapException(var12, "az.bs(" + ')');
		}
	}

	/**
	 * Each record is a smart id, an int that WorldPoint unpacks into a position, then a flag byte.
	 * For a count of 0 the list is left empty but still replaced.
	 */
	void readEntries(PacketBuffer reader, boolean includeFlagged, int guard)
	{
		try {
			this.entries = new LinkedList();
			int count = reader.readUnsignedShort(471084162);
			for (int i = 0; count > i; ++i) {
				if (guard == -1735027370) {
					throw new IllegalStateException();
				}
				int id = reader.readSmartOrMinus((byte) 34);
				WorldPoint position = new WorldPoint(reader.readInt(-1863968274));

				int fl;
				// Only a byte equal to 1 marks an entry as flagged; any other value, such as 2,
				// counts as unflagged.
				if (reader.readUnsignedByteA((byte) 119) == 1) {
					if (guard == -1735027370) {
						throw new IllegalStateException();
					}
					fl = 1;
				} else {
					fl = 0;
				}
				int flag = fl;
				// Flagged entries are only kept when requested.
				if (includeFlagged || flag == 0) {
					LocEntity entry = new LocEntity(null, position, id, null);
					this.entries.add(entry);
				}
			}
		} catch (RuntimeException var9) {
			throw IntegerCodec.wrapException(var9, "az.by(" + ')');
		}
	}

	/**
	 * Identical in order and effect to readSets.
	 */
	void readSetsVersioned(PacketBuffer reader, PacketBuffer setReader, int mode, boolean includeFlagged) {
		this.decode(reader, mode, 1750302883);

		int primaryCount = setReader.readUnsignedShort(471084162);
		this.primarySet = new HashSet(primaryCount);
		for (int i = 0; i < primaryCount; ++i) {
			WholeMapRegion entry = new WholeMapRegion();
			try {
				entry.readVersionFour(setReader, -132266634);
			} catch (IllegalStateException error) {
				continue;
			}
			this.primarySet.add(entry);
		}

		int secondaryCount = setReader.readUnsignedShort(471084162);
		this.secondarySet = new HashSet(secondaryCount);
		for (int i = 0; i < secondaryCount; ++i) {
			MapRegion entry = new MapRegion();
			try {
				entry.readHeader(setReader, 1515801038);
			} catch (IllegalStateException error) {
				continue;
			}
			this.secondarySet.add(entry);
		}

		// Read entries.
		this.readEntries(setReader, includeFlagged, -2008910848);
	}

	/**
	 * Same record format and filter as readEntries, without the exception wrapping.
	 */
	void readFlaggedEntries(PacketBuffer reader, boolean includeFlagged) {
		this.entries = new LinkedList();
		int count = reader.readUnsignedShort(471084162);

		for (int i = 0; count > i; ++i) {
			int id = reader.readSmartOrMinus((byte) -15);
			WorldPoint position = new WorldPoint(reader.readInt(-244453225));
			int flag = reader.readUnsignedByteA((byte) 114) == 1 ? 1 : 0;
			if (includeFlagged || flag == 0) {
				LocEntity entry = new LocEntity(null, position, id, null);
				this.entries.add(entry);
			}
		}
	}

	/**
	 * Same record format and filter as readEntries.
	 */
	void readEntryList(PacketBuffer reader, boolean includeFlagged) { 
		this.entries = new LinkedList();
		int count = reader.readUnsignedShort(471084162);

		for (int i = 0; count > i; ++i) {
			int id = reader.readSmartOrMinus((byte) -23);
			WorldPoint position = new WorldPoint(reader.readInt(-1609007360));
			int flag = reader.readUnsignedByteA((byte) 126) == 1 ? 1 : 0;
			if (includeFlagged || flag == 0) {
				LocEntity entry = new LocEntity(null, position, id, null);
				this.entries.add(entry);
			}
		}
	}

	/**
	 * Same record format and filter as readEntries.
	 */
	void readEntryCatalog(PacketBuffer reader, boolean includeFlagged) {
		this.entries = new LinkedList();
		int count = reader.readUnsignedShort(471084162);
		for (int i = 0; count > i; ++i) {
			int id = reader.readSmartOrMinus((byte) 11);
			WorldPoint position = new WorldPoint(reader.readInt(-1214885651));
			int flag = reader.readUnsignedByteA((byte) 116) == 1 ? 1 : 0;
			if (includeFlagged || flag == 0) {
				LocEntity entry = new LocEntity(null, position, id, null);
				this.entries.add(entry);
			}
		}
	}

	
	/**
	 * Computes hash * 31 + char for each character, since (h << 5) - h equals 31h. For "ab":
	 * 0*31+97 = 97, then 97*31+98 = 3105. Long inputs overflow and wrap in int arithmetic; an
	 * empty sequence yields 0.
	 */
	public static int computeHash(CharSequence sequence, byte guard) {
		try {
			int length = sequence.length();
			int hash = 0;
			for (int i = 0; i < length; ++i) {
				if (guard == 1) {
					throw new IllegalStateException();
				}
				hash = (hash << 5) - hash + sequence.charAt(i);
			}
			return hash;
		} catch (RuntimeException var5) {
			throw IntegerCodec.wrapException(var5, "az.u(" + ')');
		}
	}

	CacheTable() {
		try {
		} catch (RuntimeException var2) {
			throw IntegerCodec.wrapException(var2, "az.<init>(" + ')');
		}
	}

	/**
	 * Same record format and filter as readEntries.
	 */
	void readEntryIndex(PacketBuffer reader, boolean includeFlagged) {
		this.entries = new LinkedList();
		int count = reader.readUnsignedShort(471084162);

		for (int i = 0; count > i; ++i) {
			int id = reader.readSmartOrMinus((byte) -16);
			WorldPoint position = new WorldPoint(reader.readInt(-1081068685));
			int flag = reader.readUnsignedByteA((byte) 127) == 1 ? 1 : 0;
			if (includeFlagged || flag == 0) {
				LocEntity entry = new LocEntity(null, position, id, null);
				this.entries.add(entry);
			}
		}
	}

	
	/**
	 * Builds a Script from a byte array laid out as a name string, the instruction stream, a
	 * 12-byte header, a local-array table and a two-byte table length at the very end.
	 */
	static Script decodeTable(byte[] data, int guard) {
		try {
			Script script = new Script();
			PacketBuffer reader = new PacketBuffer(data);
			// The trailer length is stored in the last two bytes.
			reader.position = 192844107 * (reader.data.length - 2);

			int trailerLength = reader.readUnsignedShort(471084162);
			// The 12 header bytes are one int and four shorts. Example: a 100-byte array with
			// trailerLength 20 gives dataEnd = 100 - 2 - 20 - 12 = 66. The header then spans 66 to
			// 77, the table 78 to 97 and the length 98 to 99.
			int dataEnd = reader.data.length - 2 - trailerLength - 12;

			reader.position = dataEnd * 192844107;
			// This count sizes the three operand arrays below, so it must match the number of
			// opcodes before dataEnd.
			int instructionCount = reader.readInt(-1175314404);
			script.localStringCount = reader.readUnsignedShort(471084162) * -1560111597;
			script.switchCount = reader.readUnsignedShort(471084162) * 1191240539;
			script.intStackSize = reader.readUnsignedShort(471084162) * 543795105;
			script.stringStackSize = reader.readUnsignedShort(471084162) * 1386225619;

			int localArrayCount = reader.readUnsignedByteA((byte) 123);
			if (localArrayCount > 0) {
				if (guard != 1792640289) {
					throw new IllegalStateException();
				}
				script.localArrays = script.newLocalArray(localArrayCount, -978861309);

				for (int arrayIndex = 0; arrayIndex < localArrayCount; ++arrayIndex) {
					int localCount = reader.readUnsignedShort(471084162);
					int capacity;
					if (localCount > 0) {
						if (guard != 1792640289) {
							throw new IllegalStateException();
						}
						// Round up to the next power of two.
						capacity = localCount - 1;
						capacity |= capacity >>> 1;
						capacity |= capacity >>> 2;
						capacity |= capacity >>> 4;
						capacity |= capacity >>> 8;
						capacity |= capacity >>> 16;
						capacity++;
					} else {
						// An empty array still gets a table of capacity 1.
						capacity = 1;
					}

					NodeTable locals = new NodeTable(capacity);
					script.localArrays[arrayIndex] = locals;
					while (localCount-- > 0) {
						if (guard != 1792640289) {
							throw new IllegalStateException();
						}
						// The value is read before its key, and each pair is stored under an
						// IntValueNode of the key.
						int value = reader.readInt(-1540286736);
						int key = reader.readInt(-1239007886);
						locals.put(new IntValueNode(key), value);
					}
				}
			}

			// Rewinds to the start and skips the leading nullable string, so decoding begins at
			// the first opcode.
			reader.position = 0;
			reader.readNullableString(-3135253);
			script.instructions = new int[instructionCount];
			script.intOperands = new int[instructionCount];
			script.stringOperands = new String[instructionCount];

			int opIndex = 0;
			// Decoding stops at dataEnd, so header and table bytes are never taken as opcodes.
			while (-1437110173 * reader.position < dataEnd) {
				if (guard != 1792640289) {
					throw new IllegalStateException();
				}

				int opcode = reader.readUnsignedShort(471084162);
				// Operand width depends on the opcode. Opcode 3 carries a string. Opcodes 21, 38,
				// 39 and any opcode of 100 or more carry one unsigned byte. Every other opcode
				// below 100 carries a four-byte int.
				if (3 == opcode) {
					if (guard != 1792640289) {
						throw new IllegalStateException();
					}

					script.stringOperands[opIndex] = reader.readStringBody((byte) 20);
				} else if (opcode < 100) {
					if (guard != 1792640289) {
						throw new IllegalStateException();
					}
					if (21 != opcode) {
						if (guard != 1792640289) {
							throw new IllegalStateException();
						}
						if (38 != opcode && 39 != opcode) {
							if (guard != 1792640289) {
								throw new IllegalStateException();
							}
							script.intOperands[opIndex] = reader.readInt(-1356281930);
						} else {
							script.intOperands[opIndex] = reader.readUnsignedByteA((byte) 120);
						}
					} else {
						script.intOperands[opIndex] = reader.readUnsignedByteA((byte) 120);
					}
				} else {
					script.intOperands[opIndex] = reader.readUnsignedByteA((byte) 120);
				}
				// opIndex advances once per opcode whatever the operand type, keeping the three
				// arrays aligned by index.
				script.instructions[opIndex++] = opcode;
			}

			return script;
		} catch (RuntimeException var12) {
			throw IntegerCodec.wrapException(var12, "az.j(" + ')');
		}
	}

	/**
	 * Returns null when the widget value's code bits are zero, or when text is null or only
	 * whitespace. Otherwise it returns the text untrimmed.
	 */
	static String extractText(Widget actor, byte guard) {
		try {
			if (FlagBits.getCodeBits(ByteUtil.getValue(actor, -1650526946)) == 0) {
				if (guard == -1) {
					throw new IllegalStateException();
				}
				return null;
			}
			if (null != actor.text) {
				if (guard == -1) {
					throw new IllegalStateException();
				}
				if (actor.text.trim().length() != 0) {
					return actor.text;
				}
				if (guard == -1) {
					throw new IllegalStateException();
				}
			}
			return null;
		} catch (RuntimeException var3) {
			throw IntegerCodec.wrapException(var3, "az.kk(" + ')');
		}
	}

	
	/**
	 * Inserts Messages.SEPARATOR every three digits from the right. The unseparated length picks
	 * the branch and the cut point. If SEPARATOR is one character, 1234567 becomes "1,234,567"
	 * (length 9). That falls in the middle branch and keeps the first 9 - 4 = 5 characters,
	 * "1,234", before THOUSAND_SUFFIX, followed by the full text between OPEN and CLOSE.
	 */
	static final String formatCount(int value, int guard) {
		try {
			String text = Integer.toString(value);

			for (int index = text.length() - 3; index > 0; index -= 3) {
				text = text.substring(0, index) + Messages.SEPARATOR + text.substring(index);
			}

			// With a one-character separator, length 10 or more means at least eight digits.
			// Dropping the last 8 characters removes two digit groups and their separators,
			// leaving the millions part.
			if (text.length() > 9) {
				if (guard >= 966967390) {
					throw new IllegalStateException();
				}
				return " " + FrameSet.formatColor(65408, -964641011) + text.substring(0, text.length() - 8) + Labels.MILLION_SUFFIX + " "
						+ Messages.OPEN + text + Messages.CLOSE + Messages.END;
			} else if (text.length() > 6) {
				if (guard >= 966967390) {
					throw new IllegalStateException();
				}
				return " " + FrameSet.formatColor(16777215, -922298377) + text.substring(0, text.length() - 4) + Labels.THOUSAND_SUFFIX + " "
						+ Messages.OPEN + text + Messages.CLOSE + Messages.END;
			} else {
				// Short values get no suffix and no repeated full text.
				return " " + FrameSet.formatColor(16776960, 623062040) + text + Messages.END;
			}
		} catch (RuntimeException var4) {
			throw IntegerCodec.wrapException(var4, "az.ic(" + ')');
		}
	}

	/**
	 * Same record format and filter as readEntries.
	 */
	void readEntryRecords(PacketBuffer reader, boolean includeFlagged) {
		this.entries = new LinkedList();
		int count = reader.readUnsignedShort(471084162);
		for (int i = 0; i < count; i++) {
			int id = reader.readSmartOrMinus((byte) 74);
			WorldPoint position = new WorldPoint(reader.readInt(-845307066));
			int flag = reader.readUnsignedByteA((byte) 121) == 1 ? 1 : 0;
			if (includeFlagged || flag == 0) {
				LocEntity entry = new LocEntity(null, position, id, null);
				this.entries.add(entry);
			}
		}
	}

}
