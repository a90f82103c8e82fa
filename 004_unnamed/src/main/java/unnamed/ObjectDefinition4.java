/*
 * Holds one decoded definition record and the lookups built on it. An opcode stream, read by
 * decodeFields through readOpcode, fills the sprite id, four model ids, text, offsets and an
 * optional variant table. The getters turn those ids into SpritePixels or SharedBuffer objects
 * loaded from the static archives and kept in static LRU caches shared by every instance. The
 * resolve methods use the variant table and a SettingsTable value to pick another definition,
 * decoded from dataArchive and cached the same way. A static routine also seeds player sync state
 * from a bit buffer.
 */
package unnamed;

public class ObjectDefinition4 extends CacheableLinkedNode {
	/**
	 * Marks an absent id: a child id equal to it makes the resolve methods return null, and a map
	 * group id equal to it makes them fall back to the hash index.
	 */
	public static final int NO_VALUE = -1;
	/**
	 * Read by every model getter and by both sprite loaders, so it must be assigned before any of
	 * them runs.
	 */
	public static Archive archive;
	public int typeCode;
	/**
	 * Holds child definitions built by the resolve methods, keyed by child id, with capacity 64
	 * passed to LruCache.
	 */
	public static LruCache definitionCache = new LruCache(64);
	/**
	 * Shared by the getters for modelIdA, modelIdB, modelIdC and modelIdD and keyed only by the
	 * decoded id, so two fields holding the same id return the same cached object.
	 */
	public static LruCache modelCache = new LruCache(64);
	/**
	 * Holds SharedBuffer results of the sprite loaders, keyed by the decoded spriteId, with
	 * capacity 20.
	 */
	public static LruCache spriteCache = new LruCache(20);
	/**
	 * Filled only by opcodes 17 and 18: the entries read from the stream come first, and the last
	 * slot holds the fallback child id.
	 */
	public int[] variantIds;
	/**
	 * Set by this initializer, not by the constructor; opcode 1 overwrites it.
	 */
	int spriteId = -646436551;
	public int widthHint;
	public int groupId;
	int modelIdA;
	int modelIdB;
	int hashIdB;
	int modelIdC;
	public int contrast;
	public int offsetY;
	/**
	 * Passed as the second archive to SpriteDecoder.loadModel by the sprite loaders.
	 */
	public static Archive spriteArchive;
	String text;
	public int xOffset;
	public int zOffset;
	public static int instanceCount;
	/**
	 * Source of child definition bytes; the resolve methods read group 32 from it.
	 */
	public static Archive dataArchive;
	int mapGroupId;
	int modelIdD;

	/**
	 * Picks a child definition from the variant table and returns it from definitionCache, or
	 * decodes and caches it on a miss. variantIds must already be set by opcode 17 or 18, since
	 * its length is read on every call.
	 */
	public final ObjectDefinition4 resolveChild() {
		int i = -1;
		// A map group id wins over the hash index; when both are absent, i stays -1 and the
		// fallback slot is used.
		if (NO_VALUE != this.mapGroupId * 34744135) {
			i = SettingsTable.getBits(this.mapGroupId * 34744135);
		} else if (-1 != this.hashIdB * -84298271) {
			i = SettingsTable.packedData[-84298271 * this.hashIdB];
		}

		int childId;
		// With count 2 the array has length 4: i of 0, 1 or 2 picks a stream entry, while i of 3,
		// i of -1 or any larger value picks variantIds[3], the fallback.
		if (i >= 0 && i < this.variantIds.length - 1) {
			childId = this.variantIds[i];
		} else {
			childId = this.variantIds[this.variantIds.length - 1];
		}

		if (NO_VALUE != childId) {
			ObjectDefinition4 cached = (ObjectDefinition4) definitionCache.get(childId);
			ObjectDefinition4 result;
			if (cached != null) {
				result = cached;
			} else {
				// On a cache miss the bytes come from group 32 of dataArchive under the child id.
				byte[] data = dataArchive.getFile(32, childId, 1850017141);
				cached = new ObjectDefinition4();
				// With no data the new definition keeps its constructor defaults but is still
				// cached, so later calls for the same id skip the archive read.
				if (data != null) {
					cached.decodeFields(new PacketBuffer(data), (byte) -30);
				}

				definitionCache.put(cached, childId);
				result = cached;
			}

			return result;
		} else {
			return null;
		}
	}

	/**
	 * Returns the frame for modelIdB: a negative id gives null, a cache hit is returned as is, and
	 * otherwise frame 0 is loaded from archive.
	 */
	public SpritePixels getModelBA() {
		if (173475991 * this.modelIdB < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(173475991 * this.modelIdB);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, 173475991 * this.modelIdB, 0);
				// Only a non-null load is cached, so a failed load is tried again on the next
				// call.
				if (model != null) {
					modelCache.put(model, 173475991 * this.modelIdB);
				}

				return model;
			}
		}
	}

	/**
	 * Same lookup as the other model getters, but for modelIdD. Runtime failures are rethrown
	 * through IntegerCodec.wrapException with a method tag.
	 */
	public SpritePixels getModelDE(byte guard) {
		try {
			if (this.modelIdD * 1837345819 < 0) {
				return null;
			} else {
				SpritePixels model = (SpritePixels) modelCache.get(1837345819 * this.modelIdD);
				if (model != null) {
					if (guard != 1) {
						throw new IllegalStateException();
					} else {
						return model;
					}
				} else {
					model = SpriteDecoder.loadFrame(archive, modelIdD * 1837345819, 0);
					if (null != model) {
						if (guard != 1) {
							throw new IllegalStateException();
						}

						modelCache.put(model, 1837345819 * modelIdD);
					}

					return model;
				}
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.n(" + ')');
		}
	}

	/**
	 * Same lookup as getModelBA: negative id gives null, then modelCache, then a load from archive
	 * that is cached only when non-null.
	 */
	public SpritePixels getModelBB() {
		if (173475991 * this.modelIdB < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(173475991 * this.modelIdB);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, 173475991 * this.modelIdB, 0);
				if (model != null) {
					modelCache.put(model, 173475991 * this.modelIdB);
				}

				return model;
			}
		}
	}

	/**
	 * Same selection and caching as resolveChild, with failures wrapped by
	 * IntegerCodec.wrapException. A guard at or below 16256 throws as soon as a map group, a hash
	 * index, a non-negative index, a present child id or a decode is reached, so callers pass a
	 * larger value.
	 */
	public final ObjectDefinition4 resolveChildChecked(short guard) {
		try {
			int i = -1;
			if (-1 != 34744135 * this.mapGroupId) {
				if (guard <= 16256) {
					throw new IllegalStateException();
				}

				i = SettingsTable.getBits(mapGroupId * 34744135);
			} else if (-1 != this.hashIdB * -84298271) {
				if (guard <= 16256) {
					throw new IllegalStateException();
				}

				i = SettingsTable.packedData[this.hashIdB * -84298271];
			}

			int childId;
			// Splits resolveChild's range test in two; the outcome is the same: indices 0 to
			// length minus 2 pick an entry, anything else picks the fallback slot.
			if (i >= 0) {
				if (guard <= 16256) {
					throw new IllegalStateException();
				}

				if (i < this.variantIds.length - 1) {
					childId = this.variantIds[i];
				} else {
					if (guard <= 16256) {
						throw new IllegalStateException();
					}

					childId = this.variantIds[this.variantIds.length - 1];
				}
			} else {
				childId = this.variantIds[this.variantIds.length - 1];
			}

			if (NO_VALUE != childId) {
				if (guard <= 16256) {
					throw new IllegalStateException();
				}

				ObjectDefinition4 cached = (ObjectDefinition4) definitionCache.get(childId);
				ObjectDefinition4 result;
				if (cached != null) {
					if (guard <= 16256) {
						throw new IllegalStateException();
					}

					result = cached;
				} else {
					byte[] data = dataArchive.getFile(32, childId, 1791364966);
					cached = new ObjectDefinition4();
					if (data != null) {
						if (guard <= 16256) {
							throw new IllegalStateException();
						}

						cached.decodeFields(new PacketBuffer(data), (byte) 27);
					}

					definitionCache.put(cached, childId);
					result = cached;
				}

				return result;
			} else {
				return null;
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.q(" + ')');
		}
	}

	/**
	 * modelIdA lookup like getModelBA; guard must be positive, or a cache hit or a successful load
	 * throws instead of returning.
	 */
	public SpritePixels getModelAB(byte guard) {
		try {
			if (1862744257 * this.modelIdA < 0) {
				return null;
			} else {
				SpritePixels model = (SpritePixels) modelCache.get(1862744257 * this.modelIdA);
				if (model != null) {
					if (guard <= 0) {
						throw new IllegalStateException();
					} else {
						return model;
					}
				} else {
					model = SpriteDecoder.loadFrame(archive, modelIdA * 1862744257, 0);
					if (null != model) {
						if (guard <= 0) {
							throw new IllegalStateException();
						}

						modelCache.put(model, 1862744257 * modelIdA);
					}

					return model;
				}
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.p(" + ')');
		}
	}

	/**
	 * modelIdB lookup like getModelBA; guard must be below -1751856714, since every return except
	 * a failed load first checks it and throws otherwise.
	 */
	public SpritePixels getModelBD(int guard) {
		try {
			if (173475991 * this.modelIdB < 0) {
				if (guard >= -1751856714) {
					throw new IllegalStateException();
				}

				return null;
			}

			SpritePixels model = (SpritePixels) modelCache.get(173475991 * this.modelIdB);
			if (model != null) {
				if (guard >= -1751856714) {
					throw new IllegalStateException();
				}

				return model;
			}

			model = SpriteDecoder.loadFrame(archive, 173475991 * this.modelIdB, 0);
			if (model != null) {
				if (guard >= -1751856714) {
					throw new IllegalStateException();
				}

				modelCache.put(model, 173475991 * this.modelIdB);
			}

			return model;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.g(" + ')');
		}
	}

	/**
	 * Replaces each "%1" in text with value in decimal; guard must not be -1000644000, because
	 * that value throws once no placeholder is left.
	 */
	public String formatText(int value, int guard) {
		try {
			String result = this.text;

			while (true) {
				int index = result.indexOf("%1");
				if (index < 0) {
					if (guard == -1000644000) {
						throw new IllegalStateException();
					}

					return result;
				}

				// Each pass replaces the leftmost "%1" and searches again from the start, so "Cost
				// %1 of %1" with value 5 becomes "Cost 5 of 5" after two passes.
				result = result.substring(0, index) + StringUtils2.toDecimalString(value, false) + result.substring(index + 2);
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.j(" + ')');
		}
	}

	/**
	 * Lookup for modelIdD, following getModelBA's steps: null on negative id, cached hit, or a
	 * load cached only on success.
	 */
	public SpritePixels getModelDA() {
		if (this.modelIdD * 1837345819 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(this.modelIdD * 1837345819);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, this.modelIdD * 1837345819, 0);
				if (null != model) {
					modelCache.put(model, 1837345819 * this.modelIdD);
				}

				return model;
			}
		}
	}

	/**
	 * Decodes one field for the opcode set readOpcode handles, with no guard checks or exception
	 * wrapping; any other opcode reads nothing.
	 */
	void readOpcodeA(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.spriteId = 1707645397 * buffer.readSmartOrMinus((byte) -58);
		} else if (2 == opcode) {
			this.typeCode = buffer.readMedium(2088782601) * 1329350239;
		} else if (3 == opcode) {
			this.modelIdA = -557512109 * buffer.readSmartOrMinus((byte) -19);
		} else if (opcode == 4) {
			this.modelIdD = -620868077 * buffer.readSmartOrMinus((byte) -13);
		} else if (opcode == 5) {
			this.modelIdB = -2102593753 * buffer.readSmartOrMinus((byte) 19);
		} else if (opcode == 6) {
			this.modelIdC = 493404438 * buffer.readSmartOrMinus((byte) -17);
		} else if (opcode == 7) {
			this.contrast = 1230875047 * buffer.readShortSigned(-1759958725);
		} else if (opcode == 8) {
			this.text = buffer.readStringH((byte) -20);
		} else if (opcode == 9) {
			this.groupId = -299651202 * buffer.readUnsignedShort(471084162);
		} else if (10 == opcode) {
			this.offsetY = buffer.readShortSigned(-1306124756) * 1128997000;
		} else if (11 == opcode) {
			this.widthHint = 0;
		} else if (opcode == 12) {
			this.xOffset = buffer.readUnsignedByteA((byte) 125) * 28895629;
		} else if (opcode == 13) {
			this.zOffset = 308163425 * buffer.readShortSigned(-303411629);
		} else if (opcode == 14) {
			this.widthHint = 2017589633 * buffer.readUnsignedShort(471084162);
		} else if (17 == opcode || opcode == 18) {
			// Same layout as readOpcode's variant table: map group, hash index, optional fallback
			// for opcode 18, a count byte, then count plus one ids.
			this.mapGroupId = buffer.readUnsignedShort(471084162) * -491957641;
			if (34744135 * this.mapGroupId == 65535) {
				this.mapGroupId = 491957641;
			}

			this.hashIdB = buffer.readUnsignedShort(471084162) * 1761315797;
			if (65535 == hashIdB * -84298271) {
				this.hashIdB = -1661292065;
			}

			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buffer.readUnsignedShort(471084162);
				if (fallbackId == 65535) {
					fallbackId = -1;
				}
			}

			int count = buffer.readUnsignedByteA((byte) 116);
			this.variantIds = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				this.variantIds[index] = buffer.readUnsignedShort(471084162);
				if (this.variantIds[index] == 1586217410) {
					this.variantIds[index] = -1;
				}
			}

			this.variantIds[1 + count] = fallbackId;
		}

	}

	/**
	 * Reads opcodes until a zero byte and hands each to readOpcode; unlike decodeFields it does
	 * not wrap exceptions.
	 */
	public void decodeParams(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (0 == opcode) {
				return;
			}

			this.readOpcode(buffer, opcode, 1363678487);
		}
	}

	/**
	 * Same loop as decodeParams; only the guard passed to readOpcode differs, and it does not
	 * match the value readOpcode rejects.
	 */
	public void decodeParamsAlt(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (0 == opcode) {
				return;
			}

			this.readOpcode(buffer, opcode, 194480504);
		}
	}

	/**
	 * Alternative per-opcode decoder over the same opcode numbers and read widths as readOpcode.
	 */
	void readOpcodeB(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.spriteId = 1099832932 * buffer.readSmartOrMinus((byte) -85);
		} else if (2 == opcode) {
			this.typeCode = buffer.readMedium(1813798658) * 1329350239;
		} else if (3 == opcode) {
			this.modelIdA = -1977526463 * buffer.readSmartOrMinus((byte) -89);
		} else if (opcode == 4) {
			this.modelIdD = -620868077 * buffer.readSmartOrMinus((byte) -27);
		} else if (opcode == 5) {
			this.modelIdB = buffer.readSmartOrMinus((byte) 6) * -2102593753;
		} else if (opcode == 6) {
			this.modelIdC = 1507291342 * buffer.readSmartOrMinus((byte) -16);
		} else if (opcode == 7) {
			this.contrast = buffer.readShortSigned(-1349295424) * 2085988546;
		} else if (opcode == 8) {
			this.text = buffer.readStringH((byte) 69);
		} else if (opcode == 9) {
			this.groupId = 717203901 * buffer.readUnsignedShort(471084162);
		} else if (10 == opcode) {
			this.offsetY = buffer.readShortSigned(-1315313636) * -325108683;
		} else if (11 == opcode) {
			this.widthHint = 0;
		} else if (opcode == 12) {
			this.xOffset = buffer.readUnsignedByteA((byte) 118) * 28895629;
		} else if (opcode == 13) {
			this.zOffset = -938546670 * buffer.readShortSigned(-775259620);
		} else if (opcode == 14) {
			this.widthHint = 688436711 * buffer.readUnsignedShort(471084162);
		} else if (17 == opcode || opcode == 18) {
			this.mapGroupId = buffer.readUnsignedShort(471084162) * 286939595;
			if (34744135 * this.mapGroupId == 65535) {
				this.mapGroupId = -1137106452;
			}

			this.hashIdB = buffer.readUnsignedShort(471084162) * 1661292065;
			if (497274560 == hashIdB * -1558362087) {
				this.hashIdB = -1174012468;
			}

			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buffer.readUnsignedShort(471084162);
				if (fallbackId == 2140761096) {
					fallbackId = -1;
				}
			}

			int count = buffer.readUnsignedByteA((byte) 127);
			this.variantIds = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				this.variantIds[index] = buffer.readUnsignedShort(471084162);
				if (this.variantIds[index] == 2127105209) {
					this.variantIds[index] = -1;
				}
			}

			this.variantIds[1 + count] = fallbackId;
		}

	}

	/**
	 * modelIdC lookup like getModelBA; guard must not equal 1161153706, which throws on a cache
	 * hit or a successful load.
	 */
	public SpritePixels getModelCD(int guard) {
		try {
			if (this.modelIdC * 275308627 < 0) {
				return null;
			} else {
				SpritePixels model = (SpritePixels) modelCache.get(275308627 * this.modelIdC);
				if (model != null) {
					if (guard == 1161153706) {
						throw new IllegalStateException();
					} else {
						return model;
					}
				} else {
					model = SpriteDecoder.loadFrame(archive, modelIdC * 275308627, 0);
					if (model != null) {
						if (guard == 1161153706) {
							throw new IllegalStateException();
						}

						modelCache.put(model, 275308627 * modelIdC);
					}

					return model;
				}
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.u(" + ')');
		}
	}

	/**
	 * Another per-opcode decoder over the same opcode numbers and read widths as readOpcode,
	 * without guard checks.
	 */
	void readOpcodeC(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.spriteId = 791845874 * buffer.readSmartOrMinus((byte) 86);
		} else if (2 == opcode) {
			this.typeCode = buffer.readMedium(1944283728) * -1282303915;
		} else if (3 == opcode) {
			this.modelIdA = buffer.readSmartOrMinus((byte) 8) * -1608510654;
		} else if (opcode == 4) {
			this.modelIdD = -620868077 * buffer.readSmartOrMinus((byte) 59);
		} else if (opcode == 5) {
			this.modelIdB = buffer.readSmartOrMinus((byte) 87) * 1086181031;
		} else if (opcode == 6) {
			this.modelIdC = 693658587 * buffer.readSmartOrMinus((byte) 15);
		} else if (opcode == 7) {
			this.contrast = -437693883 * buffer.readShortSigned(641869578);
		} else if (opcode == 8) {
			this.text = buffer.readStringH((byte) -67);
		} else if (opcode == 9) {
			this.groupId = 1245915225 * buffer.readUnsignedShort(471084162);
		} else if (10 == opcode) {
			this.offsetY = buffer.readShortSigned(-852043495) * -325108683;
		} else if (11 == opcode) {
			this.widthHint = 0;
		} else if (opcode == 12) {
			this.xOffset = buffer.readUnsignedByteA((byte) 118) * -1268685755;
		} else if (opcode == 13) {
			this.zOffset = 308163425 * buffer.readShortSigned(-1768635690);
		} else if (opcode == 14) {
			this.widthHint = -1354148726 * buffer.readUnsignedShort(471084162);
		} else if (17 == opcode || opcode == 18) {
			this.mapGroupId = buffer.readUnsignedShort(471084162) * -2025822142;
			if (-1807219400 * this.mapGroupId == 491883590) {
				this.mapGroupId = 491957641;
			}

			this.hashIdB = buffer.readUnsignedShort(471084162) * 1125506538;
			if (65535 == hashIdB * -84298271) {
				this.hashIdB = -1744043836;
			}

			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buffer.readUnsignedShort(471084162);
				if (fallbackId == 65535) {
					fallbackId = -1;
				}
			}

			int count = buffer.readUnsignedByteA((byte) 126);
			this.variantIds = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				this.variantIds[index] = buffer.readUnsignedShort(471084162);
				if (this.variantIds[index] == -940346973) {
					this.variantIds[index] = -1;
				}
			}

			this.variantIds[1 + count] = fallbackId;
		}

	}

	/**
	 * Decodes one opcode's payload into this definition. Opcodes 1 and 3 to 6 read a smart value,
	 * 2 a three-byte medium, 7, 10 and 13 a signed short, 9 and 14 an unsigned short, 8 a string,
	 * 12 one unsigned byte, 11 clears widthHint, and 17 and 18 read the variant table. Other
	 * opcodes consume no bytes, so the next byte is read as a new opcode. A guard of -1053951306
	 * throws or returns early on most branches.
	 */
	void readOpcode(PacketBuffer buffer, int opcode, int guard) {
		try {
			if (1 == opcode) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.spriteId = buffer.readSmartOrMinus((byte) 37) * 646436551;
			} else if (2 == opcode) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.typeCode = buffer.readMedium(2142823877) * 1329350239;
			} else if (3 == opcode) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.modelIdA = buffer.readSmartOrMinus((byte) 103) * -1977526463;
			} else if (opcode == 4) {
				this.modelIdD = buffer.readSmartOrMinus((byte) -29) * -620868077;
			} else if (opcode == 5) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.modelIdB = buffer.readSmartOrMinus((byte) 24) * -2102593753;
			} else if (opcode == 6) {
				this.modelIdC = buffer.readSmartOrMinus((byte) -3) * 693658587;
			} else if (opcode == 7) {
				this.contrast = buffer.readShortSigned(-47415894) * 1230875047;
			} else if (opcode == 8) {
				this.text = buffer.readStringH((byte) 85);
			} else if (opcode == 9) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.groupId = buffer.readUnsignedShort(471084162) * 1245915225;
			} else if (10 == opcode) {
				this.offsetY = buffer.readShortSigned(-1763668067) * -325108683;
			} else if (11 == opcode) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.widthHint = 0;
			} else if (opcode == 12) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.xOffset = buffer.readUnsignedByteA((byte) 118) * 28895629;
			} else if (opcode == 13) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.zOffset = buffer.readShortSigned(446682779) * 308163425;
			} else if (opcode == 14) {
				if (guard == -1053951306) {
					throw new IllegalStateException();
				}

				this.widthHint = buffer.readUnsignedShort(471084162) * 2017589633;
			} else {
				// Opcodes 17 and 18 fall through to the variant table; any other opcode returns
				// here without reading.
				if (17 != opcode) {
					if (guard == -1053951306) {
						return;
					}

					if (opcode != 18) {
						return;
					}

					if (guard == -1053951306) {
						throw new IllegalStateException();
					}
				}

				// A map group of 65535, the largest unsigned short, means none and restores the
				// constructor's default.
				this.mapGroupId = buffer.readUnsignedShort(471084162) * -491957641;
				if (34744135 * this.mapGroupId == 65535) {
					if (guard == -1053951306) {
						throw new IllegalStateException();
					}

					this.mapGroupId = 491957641;
				}

				// A hash index of 65535 means none and is likewise reset to the constructor's
				// value.
				this.hashIdB = buffer.readUnsignedShort(471084162) * 1661292065;
				if (65535 == hashIdB * -84298271) {
					if (guard == -1053951306) {
						return;
					}

					this.hashIdB = -1661292065;
				}

				// Only opcode 18 carries a fallback id; for opcode 17 the fallback slot stays -1,
				// so an out-of-range index resolves to null.
				int fallbackId = -1;
				if (opcode == 18) {
					if (guard == -1053951306) {
						throw new IllegalStateException();
					}

					fallbackId = buffer.readUnsignedShort(471084162);
					if (fallbackId == 65535) {
						if (guard == -1053951306) {
							throw new IllegalStateException();
						}

						fallbackId = -1;
					}
				}

				// The array has count plus 2 slots: count plus 1 ids from the stream and the
				// fallback. A count of 0 gives length 2, with one read id and the fallback.
				int count = buffer.readUnsignedByteA((byte) 118);
				this.variantIds = new int[count + 2];

				for (int index = 0; index <= count; ++index) {
					if (guard == -1053951306) {
						return;
					}

					this.variantIds[index] = buffer.readUnsignedShort(471084162);
					// A stored id of 65535 becomes -1, which the resolve methods turn into a null
					// child.
					if (this.variantIds[index] == 65535) {
						if (guard == -1053951306) {
							throw new IllegalStateException();
						}

						this.variantIds[index] = -1;
					}
				}

				this.variantIds[1 + count] = fallbackId;
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.o(" + ')');
		}
	}

	/**
	 * Same selection, cache and archive path as resolveChild, without guard checks or exception
	 * wrapping.
	 */
	public final ObjectDefinition4 getResolvedChild() {
		int i = -1;
		if (NO_VALUE != this.mapGroupId * 34744135) {
			i = SettingsTable.getBits(this.mapGroupId * 34744135);
		} else if (-1 != this.hashIdB * -84298271) {
			i = SettingsTable.packedData[-84298271 * this.hashIdB];
		}

		int childId;
		if (i >= 0 && i < this.variantIds.length - 1) {
			childId = this.variantIds[i];
		} else {
			childId = this.variantIds[this.variantIds.length - 1];
		}

		if (NO_VALUE != childId) {
			ObjectDefinition4 cached = (ObjectDefinition4) definitionCache.get(childId);
			ObjectDefinition4 result;
			if (cached != null) {
				result = cached;
			} else {
				byte[] data = dataArchive.getFile(32, childId, 1924522219);
				cached = new ObjectDefinition4();
				if (data != null) {
					cached.decodeFields(new PacketBuffer(data), (byte) -1);
				}

				definitionCache.put(cached, childId);
				result = cached;
			}

			return result;
		} else {
			return null;
		}
	}

	/**
	 * Another per-opcode decoder over the same opcode set, without guard checks or wrapping.
	 */
	void readOpcodeD(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.spriteId = 646436551 * buffer.readSmartOrMinus((byte) 41);
		} else if (2 == opcode) {
			this.typeCode = buffer.readMedium(1933964307) * 1329350239;
		} else if (3 == opcode) {
			this.modelIdA = buffer.readSmartOrMinus((byte) -105) * 1536254791;
		} else if (opcode == 4) {
			this.modelIdD = -620868077 * buffer.readSmartOrMinus((byte) 57);
		} else if (opcode == 5) {
			this.modelIdB = buffer.readSmartOrMinus((byte) 100) * -2102593753;
		} else if (opcode == 6) {
			this.modelIdC = -1043507269 * buffer.readSmartOrMinus((byte) 33);
		} else if (opcode == 7) {
			this.contrast = 1230875047 * buffer.readShortSigned(452670172);
		} else if (opcode == 8) {
			this.text = buffer.readStringH((byte) 92);
		} else if (opcode == 9) {
			this.groupId = 1245915225 * buffer.readUnsignedShort(471084162);
		} else if (10 == opcode) {
			this.offsetY = buffer.readShortSigned(428123915) * 1001545403;
		} else if (11 == opcode) {
			this.widthHint = 0;
		} else if (opcode == 12) {
			this.xOffset = buffer.readUnsignedByteA((byte) 114) * -859714645;
		} else if (opcode == 13) {
			this.zOffset = 308163425 * buffer.readShortSigned(-1286868956);
		} else if (opcode == 14) {
			this.widthHint = -1700354597 * buffer.readUnsignedShort(471084162);
		} else if (17 == opcode || opcode == 18) {
			this.mapGroupId = buffer.readUnsignedShort(471084162) * -1180605153;
			if (34744135 * this.mapGroupId == 65535) {
				this.mapGroupId = 824758654;
			}

			this.hashIdB = buffer.readUnsignedShort(471084162) * 1738899108;
			if (65535 == hashIdB * -84298271) {
				this.hashIdB = -1661292065;
			}

			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buffer.readUnsignedShort(471084162);
				if (fallbackId == 65535) {
					fallbackId = -1;
				}
			}

			int count = buffer.readUnsignedByteA((byte) 114);
			this.variantIds = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				this.variantIds[index] = buffer.readUnsignedShort(471084162);
				if (this.variantIds[index] == -1130708096) {
					this.variantIds[index] = -1;
				}
			}

			this.variantIds[1 + count] = fallbackId;
		}

	}

	/**
	 * Same "%1" substitution as formatText, without a guard or exception wrapping; text with no
	 * "%1" comes back unchanged.
	 */
	public String formatTextWith(int value) {
		String result = this.text;

		while (true) {
			int index = result.indexOf("%1");
			if (index < 0) {
				return result;
			}

			result = result.substring(0, index) + StringUtils2.toDecimalString(value, false) + result.substring(index + 2);
		}
	}

	/**
	 * Lookup for modelIdA: null on a negative id, a cached hit, or frame 0 from archive, cached
	 * only when non-null.
	 */
	public SpritePixels getModelAA() {
		if (1862744257 * this.modelIdA < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(1862744257 * this.modelIdA);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, this.modelIdA * 1862744257, 0);
				if (null != model) {
					modelCache.put(model, 1862744257 * this.modelIdA);
				}

				return model;
			}
		}
	}

	/**
	 * Lookup for modelIdC with the same null, cache and load steps as the other model getters.
	 */
	public SpritePixels getModelCA() {
		if (this.modelIdC * 275308627 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(this.modelIdC * 275308627);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, modelIdC * 275308627, 0);
				if (model != null) {
					modelCache.put(model, 275308627 * this.modelIdC);
				}

				return model;
			}
		}
	}

	/**
	 * Loads the spriteId entry through SpriteDecoder.loadModel from both archives, caching it in
	 * spriteCache; guard must not be 1, which throws on the absent-id path or after a successful
	 * load.
	 */
	public SharedBuffer getSprite(byte guard) {
		try {
			// Only a decoded id of exactly -1 returns null here; other negative ids still go to
			// the cache and loader.
			if (-1 == 1528040183 * this.spriteId) {
				if (guard == 1) {
					throw new IllegalStateException();
				}

				return null;
			}

			SharedBuffer sprite = (SharedBuffer) spriteCache.get(1528040183 * this.spriteId);
			if (null != sprite) {
				return sprite;
			}

			sprite = SpriteDecoder.loadModel(archive, spriteArchive, 1528040183 * this.spriteId, 0);
			if (sprite != null) {
				if (guard == 1) {
					throw new IllegalStateException();
				}

				spriteCache.put(sprite, spriteId * 1528040183);
			}

			return sprite;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.a(" + ')');
		}
	}

	/**
	 * Lookup for modelIdB with the same steps as getModelBA.
	 */
	public SpritePixels getModelBC() {
		if (173475991 * this.modelIdB < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(173475991 * this.modelIdB);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, 173475991 * this.modelIdB, 0);
				if (model != null) {
					modelCache.put(model, 173475991 * this.modelIdB);
				}

				return model;
			}
		}
	}

	/**
	 * Lookup for modelIdD with the same steps as getModelDA.
	 */
	public SpritePixels getModelDB() {
		if (this.modelIdD * 1837345819 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(this.modelIdD * 1837345819);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, modelIdD * 1837345819, 0);
				if (null != model) {
					modelCache.put(model, 1837345819 * this.modelIdD);
				}

				return model;
			}
		}
	}

	public SpritePixels getModelDC() {
		if (this.modelIdD * 1837345819 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(this.modelIdD * 1837345819);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, modelIdD * 1837345819, 0);
				if (null != model) {
					modelCache.put(model, 1837345819 * this.modelIdD);
				}

				return model;
			}
		}
	}

	/**
	 * Sets every decoded field except spriteId to its default, including the map group and hash
	 * index values that opcodes 17 and 18 restore when they read 65535.
	 */
	public ObjectDefinition4() {
		this.typeCode = 264485281;
		this.groupId = 1314719830;
		this.modelIdA = 1977526463;
		this.modelIdB = 2102593753;
		this.modelIdD = 620868077;
		this.modelIdC = -693658587;
		this.contrast = 0;
		this.offsetY = 0;
		this.widthHint = -2017589633;
		this.text = "";
		this.xOffset = -28895629;
		this.zOffset = 0;
		this.mapGroupId = 491957641;
		this.hashIdB = -1661292065;
	}

	/**
	 * Another lookup for modelIdD with the same null, cache and load steps.
	 */
	public SpritePixels getModelDD() {
		if (this.modelIdD * 1837345819 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(this.modelIdD * 1837345819);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, modelIdD * 1837345819, 0);
				if (null != model) {
					modelCache.put(model, 1837345819 * this.modelIdD);
				}

				return model;
			}
		}
	}

	/**
	 * Reads opcodes until a zero byte, handing each to readOpcode, and wraps failures with a
	 * method tag. guard must be below 32, or reaching the terminator throws.
	 */
	public void decodeFields(PacketBuffer buffer, byte guard) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByteA((byte) 126);
				if (0 == opcode) {
					if (guard >= 32) {
						throw new IllegalStateException();
					}

					return;
				}

				// The guard passed here never equals the value that makes readOpcode throw or
				// return early.
				this.readOpcode(buffer, opcode, -2104480969);
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.m(" + ')');
		}
	}

	/**
	 * Lookup for modelIdC with the same steps as getModelCA.
	 */
	public SpritePixels getModelCB() {
		if (this.modelIdC * 275308627 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(275308627 * this.modelIdC);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, this.modelIdC * 275308627, 0);
				if (model != null) {
					modelCache.put(model, 275308627 * this.modelIdC);
				}

				return model;
			}
		}
	}

	public SpritePixels getModelCC() {
		if (this.modelIdC * 275308627 < 0) {
			return null;
		} else {
			SpritePixels model = (SpritePixels) modelCache.get(275308627 * this.modelIdC);
			if (model != null) {
				return model;
			} else {
				model = SpriteDecoder.loadFrame(archive, this.modelIdC * 275308627, 0);
				if (model != null) {
					modelCache.put(model, 275308627 * this.modelIdC);
				}

				return model;
			}
		}
	}

	/**
	 * Same as getSprite without a guard or exception wrapping: a spriteId of -1 gives null, a
	 * cached entry is returned, and a successful load is cached.
	 */
	public SharedBuffer loadSprite() {
		if (-1 == 1528040183 * this.spriteId) {
			return null;
		}

		SharedBuffer sprite = (SharedBuffer) spriteCache.get(1528040183 * this.spriteId);
		if (null != sprite) {
			return sprite;
		}

		sprite = SpriteDecoder.loadModel(archive, spriteArchive, 1528040183 * this.spriteId, 0);
		if (sprite != null) {
			spriteCache.put(sprite, this.spriteId * 1528040183);
		}

		return sprite;
	}

	/**
	 * Same steps as loadSprite.
	 */
	public SharedBuffer fetchSprite() {
		if (-1 == 1528040183 * this.spriteId) {
			return null;
		}

		SharedBuffer sprite = (SharedBuffer) spriteCache.get(1528040183 * this.spriteId);
		if (null != sprite) {
			return sprite;
		}

		sprite = SpriteDecoder.loadModel(archive, spriteArchive, 1528040183 * this.spriteId, 0);
		if (sprite != null) {
			spriteCache.put(sprite, this.spriteId * 1528040183);
		}

		return sprite;
	}

	// Creates the local player from bit-packed data and marks all other player slots as external.
	static final void initializePlayers(BitBuffer buffer, byte guard) {
		try {
			// Bit access must be open for the two readBits calls below and is closed only once the
			// loop finishes.
			buffer.startBitAccess(-1358588268);
			int index = client.localPlayerIndex * -2104761709;
			PlayerEntity[] players = client.players;
			PlayerEntity player = new PlayerEntity();
			// The new player is stored in the players array, reported through
			// cachedPlayersChanged, and published as Constants.localPlayer before its fields are
			// filled.
			players[index] = player;
			client.cachedPlayersChanged(index);
			Constants.localPlayer = player;
			PlayerEntity local = player;
			local.index = index * -239350489;
			// The 30 bits hold the plane in the top two bits, then 14 bits of X, then 14 bits of
			// Y. Plane 1, X 3200 and Y 3200 pack as (1 << 28) + (3200 << 14) + 3200.
			int packed = buffer.readBits(30, -1109143909);
			byte plane = (byte) (packed >> 28);
			int localX = packed >> 14 & 0x3fff;
			int localY = packed & 0x3fff;
			// Path coordinates are made relative by subtracting a base taken from ClientOrigin for
			// X and ClientTick for Y.
			local.pathX[0] = localX - 525602501 * ClientOrigin.scratchCount;
			// Fine position is tile times 128 plus size times 64: path X 10 with size 1 gives 1280
			// + 64 = 1344 before the stored multiplier.
			local.x = ((local.pathX[0] << 7) + (local.getSize(-6778929) << 6)) * -782632527;
			local.pathY[0] = localY - 1807406559 * ClientTick.baseY;
			local.y = ((local.pathY[0] << 7) + (local.getSize(1482330408) << 6)) * -1654970825;
			// The decoded plane is written to the player and to ClientState.plane in one
			// expression.
			ClientState.plane = (local.plane = plane * 1607058453) * 1878215543;
			// A buffer cached for this index carries an appearance, which is decoded into the new
			// player; guard must be above 4 here.
			if (null != SyncArrays.cachedBuffers[index]) {
				if (guard <= 4) {
					throw new IllegalStateException();
				}

				local.decodeAppearance(SyncArrays.cachedBuffers[index], 1937390555);
			}

			// Active state is rebuilt from scratch: the count is cleared, the local index is
			// recorded in activeIndices, and its update flag is zeroed.
			SyncArrays.activeCount = 0;
			SyncArrays.activeIndices[(SyncArrays.activeCount -= 1390652473) * -1356497417 - 1] = index;
			SyncArrays.updateFlags[index] = 0;
			SyncArrays.inactiveCount = 0;
			// Indices 1 to 2047 are visited, skipping the local index; index 0 is never touched.
			// guard must be above 4, or the loop returns on its first pass, leaving bit access
			// open.
			for (int other = 1; other < 2048; other++) {
				if (guard <= 4) {
					return;
				}

				if (index == other) {
					if (guard <= 4) {
						throw new IllegalStateException();
					}
				} else {
					// Each other player takes 18 bits: two plane bits, then 8 bits each of region
					// X and Y.
					int regionData = buffer.readBits(18, -201967470);
					// Repacks into the 30-bit layout used for the local player: 18-bit (1 << 16) +
					// (50 << 8) + 51 becomes (1 << 28) + (50 << 14) + 51.
					SyncArrays.packedPositions[other] = (regionData >> 16 << 28) + ((regionData >> 8 & 255) << 14) + (regionData & 255);
					SyncArrays.cachedSpeeds[other] = 0;
					SyncArrays.cachedCycles[other] = -1;
					// Each other player is appended to inactiveIndices, with speed 0, cycle -1 and
					// update flag 0.
					SyncArrays.inactiveIndices[(SyncArrays.inactiveCount += 919710427) * -533970605 - 1] = other;
					SyncArrays.updateFlags[other] = 0;
				}
			}

			// Ends the bit access opened at the top, once every remaining player slot has been
			// read.
			buffer.endBitAccess(-15519430);
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "js.m(" + ')');
		}
	}
}
