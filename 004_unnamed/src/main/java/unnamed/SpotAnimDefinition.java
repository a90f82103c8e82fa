/*
 * Decodes spot-animation definitions from an opcode byte stream and builds renderable models from
 * them. A lookup method (getDefinition, fetchDefinition or lookupDefinition) returns the cached
 * definition or reads its file, stamps objectId and decodes through decodeAll, which feeds each
 * opcode to decodeOpcode until a zero byte. buildModel loads the base model from
 * Indexes.indexArchive, recolors, retextures and lights it once, and caches it under a key from
 * objectId. Each call then animates or copies the cached model before scaling and rotating the
 * result. The archives must be assigned through one of the four identical setter methods before
 * any lookup or model build.
 */
package unnamed;

/**
 * Describes one spot animation decoded from group 13 of the definition archive. Decoded definitions
 * and the models built from them are kept in two static caches shared by every instance.
 */
public class SpotAnimDefinition extends CacheableLinkedNode {
	/**
	 * recolorFrom and recolorTo are parallel arrays of equal length; entry i of one pairs with
	 * entry i of the other. Both stay null when opcode 40 is absent.
	 */
	short[] recolorFrom;

	short[] recolorTo;

	/**
	 * retextureFrom and retextureTo follow the same pairing rule, filled by opcode 41.
	 */
	short[] retextureFrom;

	short[] retextureTo;

	/**
	 * Initial values match those assigned again in the constructor, so a definition with no data
	 * keeps these defaults.
	 */
	public int overlayId = -1801530667;

	int resizeX = 992369024;

	int resizeY = -103354240;

	int rotation = 0;

	int offsetX = 0;

	int offsetY = 0;

	/**
	 * Set only by the lookup methods, before decoding. It feeds the modelCache key, so definitions
	 * with the same id share one lit base model.
	 */
	int objectId;

	/**
	 * Set by opcode 1 and passed to ModelBuilder.load when the base model is not cached.
	 */
	int modelId;

	/**
	 * Decoded definitions are keyed by raw id; built base models are keyed by the objectId-derived
	 * value.
	 */
	static LruCache definitionCache = new LruCache(64);

	static LruCache modelCache = new LruCache(30);

	static ChunkHandle[] cachedFrames;

	static Archive archive;

	/**
	 * Matches the zero byte on which every decode loop stops.
	 */
	static final int OPCODE_END = 0;

	static final int MASK = 15;

	/**
	 * Reads one field's payload for the given opcode. Opcodes 1, 2, 4, 5 and 6 read an unsigned
	 * short; 7 and 8 read one unsigned byte. Opcodes 40 and 41 read a count byte followed by that
	 * many pairs of shorts. Any other opcode is ignored and consumes no bytes. The guard value
	 * 537212425 is never passed by the callers shown here, so its early return and throw do not
	 * fire.
	 */
	void decodeOpcode(PacketBuffer buffer, int opcode, int check) {
		try {
			if(1 == opcode) {
				if(check == 537212425)
					throw new IllegalStateException();
				this.modelId = buffer.readUnsignedShort(471084162) * 362231763;
			} else if(2 == opcode) {
				if(check == 537212425)
					throw new IllegalStateException();
				this.overlayId = buffer.readUnsignedShort(471084162) * 1801530667;
			} else if(4 == opcode) {
				if(check == 537212425)
					return;
				this.resizeX = buffer.readUnsignedShort(471084162) * 74861747;
			} else if(5 == opcode) {
				if(check == 537212425)
					return;
				this.resizeY = buffer.readUnsignedShort(471084162) * -537678367;
			} else if(6 == opcode) {
				if(check == 537212425)
					throw new IllegalStateException();
				this.rotation = buffer.readUnsignedShort(471084162) * 1916888645;
			} else if(7 == opcode) {
				this.offsetX = buffer.readUnsignedByteA((byte) 119) * -1236404839;
			} else if(8 == opcode) {
				this.offsetY = buffer.readUnsignedByteA((byte) 116) * -1280122819;
			} else if(40 == opcode) {
				if(check == 537212425)
					return;
				// Example: opcode 40 with count 2 consumes 1 + 2 * 4 = 9 bytes. A count of 0
				// leaves empty arrays, and the model builders then skip recoloring.
				int count = buffer.readUnsignedByteA((byte) 124);
				this.recolorFrom = new short[count];
				this.recolorTo = new short[count];
				for(int index = 0; index < count; ++index) {
					if(check == 537212425)
						return;
					// Casting to short keeps the 16 bits, so values above 32767 turn negative: for
					// example, 40000 becomes -25536.
					this.recolorFrom[index] = (short) buffer.readUnsignedShort(471084162);
					this.recolorTo[index] = (short) buffer.readUnsignedShort(471084162);
				}
			} else if(opcode == 41) {
				if(check == 537212425)
					return;
				int count = buffer.readUnsignedByteA((byte) 123);
				this.retextureFrom = new short[count];
				this.retextureTo = new short[count];
				for(int index = 0; index < count; ++index) {
					if(check == 537212425)
						throw new IllegalStateException();
					this.retextureFrom[index] = (short) buffer.readUnsignedShort(471084162);
					this.retextureTo[index] = (short) buffer.readUnsignedShort(471084162);
				}
			}
			return;
		} catch(RuntimeException e) {
			// Any runtime failure is rethrown through IntegerCodec.wrapException with this method's label
			// attached. Bytes already consumed from the buffer stay consumed.
			throw IntegerCodec.wrapException(e, new StringBuilder().append("ie.j(").append(')').toString());
		}
	}

	public static void assignArchives(Archive primaryArchive, Archive secondaryArchive) {
		SpotAnimDefinition.archive = primaryArchive;
		Indexes.indexArchive = secondaryArchive;
	}

	/**
	 * Reads the same byte widths per opcode as decodeOpcode for opcodes 1 through 40, with no
	 * check guard.
	 */
	void decodeFieldV2(PacketBuffer buffer, int opcode) {
		if(1 == opcode) {
			this.modelId = buffer.readUnsignedShort(471084162) * 362231763;
		} else if(2 == opcode) {
			this.overlayId = buffer.readUnsignedShort(471084162) * 1801530667;
		} else if(opcode == 4) {
			this.resizeX = buffer.readUnsignedShort(471084162) * 654569314;
		} else if(opcode == 5) {
			this.resizeY = buffer.readUnsignedShort(471084162) * -537678367;
		} else if(6 == opcode) {
			this.rotation = buffer.readUnsignedShort(471084162) * 1916888645;
		} else if(opcode == 7) {
			this.offsetX = buffer.readUnsignedByteA((byte) 119) * -1236404839;
		} else if(8 == opcode) {
			this.offsetY = buffer.readUnsignedByteA((byte) 118) * -61924265;
		} else if(40 == opcode) {
			int count = buffer.readUnsignedByteA((byte) 123);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		} else if(opcode == -351884768) {
			int count = buffer.readUnsignedByteA((byte) 125);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		}
	}

	/**
	 * Follows decodeOpcode's opcode table and byte widths, including opcode 41, with no check
	 * guard.
	 */
	void decodeFieldV4(PacketBuffer buffer, int opcode) {
		if(1 == opcode) {
			this.modelId = buffer.readUnsignedShort(471084162) * 362231763;
		} else if(2 == opcode) {
			this.overlayId = buffer.readUnsignedShort(471084162) * 1801530667;
		} else if(opcode == 4) {
			this.resizeX = buffer.readUnsignedShort(471084162) * 74861747;
		} else if(opcode == 5) {
			this.resizeY = buffer.readUnsignedShort(471084162) * -537678367;
		} else if(6 == opcode) {
			this.rotation = buffer.readUnsignedShort(471084162) * 1916888645;
		} else if(opcode == 7) {
			this.offsetX = buffer.readUnsignedByteA((byte) 118) * -1236404839;
		} else if(8 == opcode) {
			this.offsetY = buffer.readUnsignedByteA((byte) 119) * -1280122819;
		} else if(40 == opcode) {
			int count = buffer.readUnsignedByteA((byte) 125);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		} else if(opcode == 41) {
			int count = buffer.readUnsignedByteA((byte) 114);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		}
	}

	/**
	 * Reads the same byte widths per opcode as decodeOpcode, with no check guard.
	 */
	void decodeFieldV1(PacketBuffer buffer, int opcode) {
		if(1 == opcode) {
			this.modelId = buffer.readUnsignedShort(471084162) * 362231763;
		} else if(2 == opcode) {
			this.overlayId = buffer.readUnsignedShort(471084162) * 1129343579;
		} else if(opcode == 4) {
			this.resizeX = buffer.readUnsignedShort(471084162) * -785311690;
		} else if(opcode == 5) {
			this.resizeY = buffer.readUnsignedShort(471084162) * -111475360;
		} else if(6 == opcode) {
			this.rotation = buffer.readUnsignedShort(471084162) * -1934104361;
		} else if(opcode == 7) {
			this.offsetX = buffer.readUnsignedByteA((byte) 119) * -959431141;
		} else if(8 == opcode) {
			this.offsetY = buffer.readUnsignedByteA((byte) 115) * -1280122819;
		} else if(40 == opcode) {
			int count = buffer.readUnsignedByteA((byte) 121);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		} else if(opcode == 41) {
			int count = buffer.readUnsignedByteA((byte) 117);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		}
	}

	/**
	 * Follows decodeOpcode's opcode table and byte widths, including opcode 41, with no check
	 * guard.
	 */
	void decodeFieldV3(PacketBuffer buffer, int opcode) {
		if(1 == opcode) {
			this.modelId = buffer.readUnsignedShort(471084162) * 362231763;
		} else if(2 == opcode) {
			this.overlayId = buffer.readUnsignedShort(471084162) * 1801530667;
		} else if(opcode == 4) {
			this.resizeX = buffer.readUnsignedShort(471084162) * 74861747;
		} else if(opcode == 5) {
			this.resizeY = buffer.readUnsignedShort(471084162) * -537678367;
		} else if(6 == opcode) {
			this.rotation = buffer.readUnsignedShort(471084162) * 1916888645;
		} else if(opcode == 7) {
			this.offsetX = buffer.readUnsignedByteA((byte) 125) * -1236404839;
		} else if(8 == opcode) {
			this.offsetY = buffer.readUnsignedByteA((byte) 115) * -1280122819;
		} else if(40 == opcode) {
			int count = buffer.readUnsignedByteA((byte) 126);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		} else if(opcode == 41) {
			int count = buffer.readUnsignedByteA((byte) 113);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for(int index = 0; index < count; ++index) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(471084162);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(471084162);
			}
		}
	}

	/**
	 * Consumes opcodes until the zero terminator. Any bytes after the terminator are left unread
	 * in the buffer.
	 */
	void readUntilEnd(PacketBuffer buffer) {
		for(;;) {
			int opcode = buffer.readUnsignedByteA((byte) 113);
			if(0 == opcode)
				break;
			this.decodeOpcode(buffer, opcode, -826894418);
		}
	}

	SpotAnimDefinition() {
		try {
			this.overlayId = -1801530667;
			this.resizeX = 992369024;
			this.resizeY = -103354240;
			this.rotation = 0;
			this.offsetX = 0;
			this.offsetY = 0;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("ie.<init>(").append(')').toString());
		}
	}

	/**
	 * Callers must pass check above -2077776959, or reaching the terminator throws. The lookup
	 * methods pass positive values. A failure partway through leaves the fields decoded so far
	 * set.
	 */
	void decodeAll(PacketBuffer buffer, int check) {
		try {
			for(;;) {
				int opcode = buffer.readUnsignedByteA((byte) 121);
				if(0 == opcode) {
					if(check <= -2077776959)
						throw new IllegalStateException();
					break;
				}
				this.decodeOpcode(buffer, opcode, -809461171);
			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("ie.q(").append(')').toString());
		}
	}

	void readUntilEndC(PacketBuffer buffer) {
		for(;;) {
			int opcode = buffer.readUnsignedByteA((byte) 112);
			if(0 == opcode)
				break;
			this.decodeOpcode(buffer, opcode, 1100847566);
		}
	}

	/**
	 * Identical to assignArchives, setupArchives and bindArchives: the first archive supplies
	 * definition files and the second supplies model data.
	 */
	public static void reloadArchives(Archive primaryArchive, Archive secondaryArchive) {
		SpotAnimDefinition.archive = primaryArchive;
		Indexes.indexArchive = secondaryArchive;
	}

	void readUntilEndB(PacketBuffer buffer) {
		for(;;) {
			int opcode = buffer.readUnsignedByteA((byte) 114);
			if(0 == opcode)
				break;
			this.decodeOpcode(buffer, opcode, -875689773);
		}
	}

	/**
	 * Returns null only when the base model cannot be loaded; the cached lit model itself is never
	 * returned. Callers must pass a check byte other than 1, or most branches throw
	 * IllegalStateException.
	 */
	public final AnimatedRenderable buildModel(int frame, byte check) {
		try {
			AnimatedRenderable model = (AnimatedRenderable) modelCache.get(this.objectId * -504794549);
			if(model == null) {
				if(check == 1)
					throw new IllegalStateException();
				ModelBuilder builder = ModelBuilder.load(Indexes.indexArchive, this.modelId * 1613969499, 0);
				if(null == builder) {
					if(check == 1)
						throw new IllegalStateException();
					return null;
				}
				if(null != this.recolorFrom) {
					if(check == 1)
						throw new IllegalStateException();
					// Each pair is applied in decode order, so a later pair acts on colors already
					// changed by an earlier one.
					for(int index = 0; index < this.recolorFrom.length; ++index)
						builder.recolor(this.recolorFrom[index], this.recolorTo[index]);
				}
				if(this.retextureFrom != null) {
					for(int index = 0; index < this.retextureFrom.length; ++index) {
						if(check == 1)
							throw new IllegalStateException();
						builder.retexture(this.retextureFrom[index], this.retextureTo[index]);
					}
				}
				// Lighting runs once per base model, before caching. offsetX and offsetY feed the
				// first two arguments above the bases 64 and 850, and the remaining arguments are
				// fixed.
				model = builder.light(64 + this.offsetX * 528387753, this.offsetY * -324487403 + 850, -30, -50, -30);
				modelCache.put(model, this.objectId * -504794549);
			}
			AnimatedRenderable result;
			// The overlay animation is used only when both the overlay and the frame are set; if
			// either is -1, the caller gets model.copy(true). Either way later scaling and
			// rotation act on that result, not on the cached model.
			if(-1 != this.overlayId * -1776408189 && -1 != frame) {
				result = ObjectDefinitionLoader.get(this.overlayId * -1776408189, (byte) 122).animate(model, frame, -277583954);
			} else {
				result = model.copy(true);
			}
			// Scaling is skipped only when both resizeX and resizeY read back as 128. resizeX
			// drives both the first and third axes: resizeX 128 with resizeY 256 gives scale(128,
			// 256, 128).
			if(128 == this.resizeX * 1855013499) {
				if(147674657 * this.resizeY != 128) {
					if(check == 1)
						throw new IllegalStateException();
					result.scale(this.resizeX * 1855013499, 147674657 * this.resizeY, this.resizeX * 1855013499);
				}
			} else
				result.scale(this.resizeX * 1855013499, 147674657 * this.resizeY, this.resizeX * 1855013499);
			// Only 90, 180 and 270 produce one, two or three quarter turns. Any other non-zero
			// rotation, such as 45, leaves the model unrotated.
			if(0 != this.rotation * 2103491725) {
				if(check == 1)
					throw new IllegalStateException();
				if(90 == 2103491725 * this.rotation) {
					if(check == 1)
						throw new IllegalStateException();
					result.rotate90();
				}
				if(180 == this.rotation * 2103491725) {
					result.rotate90();
					result.rotate90();
				}
				if(270 == 2103491725 * this.rotation) {
					if(check == 1)
						throw new IllegalStateException();
					result.rotate90();
					result.rotate90();
					result.rotate90();
				}
			}
			return result;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("ie.p(").append(')').toString());
		}
	}

	/**
	 * Empties both caches, so each definition is decoded again and each base model rebuilt on its
	 * next request. Results already handed to callers are not affected. flushCaches and
	 * resetCaches do the same.
	 */
	public static void clearCaches() {
		definitionCache.clear();
		modelCache.clear();
	}

	/**
	 * A definition is built and cached even when the archive has no file for the id. It then keeps
	 * its defaults, and later calls do not read the archive again until the cache drops it.
	 */
	public static SpotAnimDefinition getDefinition(int id) {
		SpotAnimDefinition objectDefinition = (SpotAnimDefinition) definitionCache.get(id);
		if(null != objectDefinition) {
			return objectDefinition;
		}
		byte[] data = archive.getFile(13, id, 2002829607);
		objectDefinition = new SpotAnimDefinition();
		// objectId must be set before decoding and caching, because buildModel derives its model
		// cache key from it.
		objectDefinition.objectId = id * -665696413;
		if(data != null) {
			objectDefinition.decodeAll(new PacketBuffer(data), 406781821);
		}
		definitionCache.put(objectDefinition, id);
		return objectDefinition;
	}

	/**
	 * Same lookup, decode and caching path as getDefinition.
	 */
	public static SpotAnimDefinition fetchDefinition(int id) {
		SpotAnimDefinition objectDefinition = (SpotAnimDefinition) definitionCache.get(id);
		if(null != objectDefinition) {
			return objectDefinition;
		}
		byte[] data = archive.getFile(13, id, 1804733665);
		objectDefinition = new SpotAnimDefinition();
		objectDefinition.objectId = id * -665696413;
		if(data != null) {
			objectDefinition.decodeAll(new PacketBuffer(data), 574813553);
		}
		definitionCache.put(objectDefinition, id);
		return objectDefinition;
	}

	/**
	 * Same load, recolor, retexture, light, cache, animate, scale and rotate sequence as
	 * buildModel, without the check guards.
	 */
	public final AnimatedRenderable buildModelLite(int frame) {
		AnimatedRenderable model = (AnimatedRenderable) modelCache.get(this.objectId * -504794549);
		if(model == null) {
			ModelBuilder builder = ModelBuilder.load(Indexes.indexArchive, 555792914 * this.modelId, 0);
			if(null == builder) {
				return null;
			}
			if(null != this.recolorFrom) {
				for(int index = 0; index < this.recolorFrom.length; ++index) {
					builder.recolor(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if(this.retextureFrom != null) {
				for(int index = 0; index < this.retextureFrom.length; ++index) {
					builder.retexture(this.retextureFrom[index], this.retextureTo[index]);
				}
			}
			model = builder.light(64 + this.offsetX * -2019663076, this.offsetY * -826389796 + 637031720, -952685725, 687771483, -30);
			modelCache.put(model, this.objectId * -504794549);
		}
		AnimatedRenderable result;
		if(-1 != this.overlayId * -1776408189 && -1 != frame) {
			result = ObjectDefinitionLoader.get(this.overlayId * -416877001, (byte) 42).animate(model, frame, 317667971);
		} else {
			result = model.copy(true);
		}
		if(-1987661222 != this.resizeX * -614660327 || -441060180 * this.resizeY != 128) {
			result.scale(this.resizeX * 1855013499, -641198668 * this.resizeY, this.resizeX * 291100968);
		}
		if(0 != this.rotation * -1805980062) {
			if(-545413393 == 2103491725 * this.rotation) {
				result.rotate90();
			}
			if(2029697170 == this.rotation * -477713008) {
				result.rotate90();
				result.rotate90();
			}
			if(270 == 2103491725 * this.rotation) {
				result.rotate90();
				result.rotate90();
				result.rotate90();
			}
		}
		return result;
	}

	/**
	 * Same load, recolor, retexture, light, cache, animate, scale and rotate sequence as
	 * buildModel, without the check guards.
	 */
	public final AnimatedRenderable buildModelScaled(int frame) {
		AnimatedRenderable model = (AnimatedRenderable) modelCache.get(this.objectId * -504794549);
		if(model == null) {
			ModelBuilder builder = ModelBuilder.load(Indexes.indexArchive, -2040168050 * this.modelId, 0);
			if(null == builder) {
				return null;
			}
			if(null != this.recolorFrom) {
				for(int index = 0; index < this.recolorFrom.length; ++index) {
					builder.recolor(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if(this.retextureFrom != null) {
				for(int index = 0; index < this.retextureFrom.length; ++index) {
					builder.retexture(this.retextureFrom[index], this.retextureTo[index]);
				}
			}
			model = builder.light(64 + this.offsetX * 528387753, this.offsetY * -245596961 + -1577244214, -30, -1476700987, -1901444398);
			modelCache.put(model, this.objectId * -1028675132);
		}
		AnimatedRenderable result;
		if(-1 != this.overlayId * 73922703 && -1 != frame) {
			result = ObjectDefinitionLoader.get(this.overlayId * -1776408189, (byte) 79).animate(model, frame, 1207227304);
		} else {
			result = model.copy(true);
		}
		if(-891568668 != this.resizeX * 1855013499 || 147674657 * this.resizeY != 514021219) {
			result.scale(this.resizeX * -309055529, 912853232 * this.resizeY, this.resizeX * 851030445);
		}
		if(0 != this.rotation * 1790022486) {
			if(90 == 2103491725 * this.rotation) {
				result.rotate90();
			}
			if(-373272541 == this.rotation * 203456254) {
				result.rotate90();
				result.rotate90();
			}
			if(270 == 2103491725 * this.rotation) {
				result.rotate90();
				result.rotate90();
				result.rotate90();
			}
		}
		return result;
	}

	public static void flushCaches() {
		definitionCache.clear();
		modelCache.clear();
	}

	public static void setupArchives(Archive primaryArchive, Archive secondaryArchive) {
		SpotAnimDefinition.archive = primaryArchive;
		Indexes.indexArchive = secondaryArchive;
	}

	public static void bindArchives(Archive primaryArchive, Archive secondaryArchive) {
		SpotAnimDefinition.archive = primaryArchive;
		Indexes.indexArchive = secondaryArchive;
	}

	/**
	 * Same lookup, decode and caching path as getDefinition, including caching a default
	 * definition when no file exists.
	 */
	public static SpotAnimDefinition lookupDefinition(int id) {
		SpotAnimDefinition objectDefinition = (SpotAnimDefinition) definitionCache.get(id);
		if(null != objectDefinition) {
			return objectDefinition;
		}
		byte[] data = archive.getFile(13, id, 1974549289);
		objectDefinition = new SpotAnimDefinition();
		objectDefinition.objectId = id * -665696413;
		if(data != null) {
			objectDefinition.decodeAll(new PacketBuffer(data), 546806287);
		}
		definitionCache.put(objectDefinition, id);
		return objectDefinition;
	}

	public static void resetCaches() {
		definitionCache.clear();
		modelCache.clear();
	}
}
