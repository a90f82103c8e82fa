package unnamed;

/**
 * The definition of a scene object (a wall, a decoration, a tree, ...): its size and how it blocks,
 * its models by object type, its animation, the ambient sound it makes, and the other objects it
 * turns into by a varbit or varp. The int fields are kept scrambled, each read back through the
 * multiplier its callers use (id * -881332587, sizeX * 1877659379, sizeY * 903583129, clipType *
 * 159236517, interactType * 697092551, configFlag * -994480181, animationId * 1667858493,
 * decorOffset * 488202247, ambientSoundId * 1854066097, ambientRange * 26369999, ambientMinDelay *
 * 26951059, ambientMaxDelay * -623946511, mapElementId * 797905341, mapSceneIndex * 154491837).
 */
public class ObjectDef extends CacheableLinkedNode {

	// Built models by (id << 10) + (type << 3) + orientation, before they are fitted to the ground.
	static LruCache models = new LruCache(64);

	int id;

	// Model ids, each with the object type (0 wall, 10 object, 22 floor decoration, ...) it is
	// drawn for.
	int[] modelIds;

	int[] modelTypes;

	int sizeX = 1 * 2052323899;

	int sizeY = 1 * -2107183447;

	// 0: does not block; 1: blocks its tiles, as a floor decoration too; 2: blocks.
	int clipType = 2 * 567492141;

	boolean blocksProjectile = true;

	// 0: cannot be clicked.
	int interactType = 1 * -1238095881;

	// 1: placed with flag 256 in its config (IntegerCodec.updateObject).
	int configFlag;

	int animationId = -1 * -1487988971;

	// How far a decoration on this wall stands off it.
	int decorOffset = 16 * 1478757815;

	// Whether the models follow the ground under them, and whether the object shows in low detail
	// as a floor decoration that neither clicks nor blocks.
	boolean contoured;

	boolean lowDetailVisible;

	// What it turns into: transforms[value of the varbit, or else of the varp], -1 for nothing.
	int transformVarbit = -1;

	int transformVarp = -1;

	int[] transforms;

	int ambientSoundId = -1 * -1506845871;

	int ambientRange;

	int ambientMinDelay;

	int ambientMaxDelay;

	int[] ambientVariants;

	// The map element (world map and minimap icon) it shows, -1 for none.
	int mapElementId = -1 * -364662379;

	// The map scene sprite drawn for it on the minimap and world map, -1 for none.
	int mapSceneIndex = -1 * 938227605;

	// Whether it shades the ground under it, and whether it hides what stands behind it from the
	// renderer (SceneUtils.addLocation).
	boolean darkensTiles;

	boolean occludes;

	// What the right-click menu shows for it (MapRegion.addMenuOptions): its name and its five
	// options by slot (null for none).
	String name = "null";

	String[] actions = new String[5];

	/**
	 * Reads opcodes until 0: 1 the models (a count byte, then a model id as an unsigned short and
	 * its object type as a byte each); 2 and 3 sizeX and sizeY (bytes); 4 clipType (a byte); 5 does
	 * not block projectiles; 6 interactType (a byte); 7 animationId (an unsigned short, 65535 for
	 * none); 8 decorOffset (a byte); 9 configFlag (a byte); 10 contoured; 11 lowDetailVisible; 12
	 * the transforms (varbit and varp as unsigned shorts, 65535 for none, a count byte, the ids as
	 * unsigned shorts); 13 the ambient sound (id as an unsigned short, range in tiles as a byte,
	 * minimum and maximum delay as unsigned shorts); 14 the ambient variants (a count byte, ids as
	 * unsigned shorts); 15 mapElementId and 16 mapSceneIndex (unsigned shorts, 65535 for none); 17
	 * darkensTiles; 18 occludes; 19 the name and 20 to 24 the right-click options 0 to 4 (strings ended
	 * by a 0 byte).
	 */
	void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				int count = buffer.readUnsignedByteA((byte) 119);
				this.modelIds = new int[count];
				this.modelTypes = new int[count];
				for (int i = 0; i < count; i++) {
					this.modelIds[i] = buffer.readUnsignedShort(471084162);
					this.modelTypes[i] = buffer.readUnsignedByteA((byte) 119);
				}
			} else if (opcode == 2) {
				this.sizeX = buffer.readUnsignedByteA((byte) 119) * 2052323899;
			} else if (opcode == 3) {
				this.sizeY = buffer.readUnsignedByteA((byte) 119) * -2107183447;
			} else if (opcode == 4) {
				this.clipType = buffer.readUnsignedByteA((byte) 119) * 567492141;
			} else if (opcode == 5) {
				this.blocksProjectile = false;
			} else if (opcode == 6) {
				this.interactType = buffer.readUnsignedByteA((byte) 119) * -1238095881;
			} else if (opcode == 7) {
				this.animationId = readId(buffer) * -1487988971;
			} else if (opcode == 8) {
				this.decorOffset = buffer.readUnsignedByteA((byte) 119) * 1478757815;
			} else if (opcode == 9) {
				this.configFlag = buffer.readUnsignedByteA((byte) 119) * -1527005725;
			} else if (opcode == 10) {
				this.contoured = true;
			} else if (opcode == 11) {
				this.lowDetailVisible = true;
			} else if (opcode == 12) {
				this.transformVarbit = readId(buffer);
				this.transformVarp = readId(buffer);
				this.transforms = new int[buffer.readUnsignedByteA((byte) 119)];
				for (int i = 0; i < this.transforms.length; i++) {
					this.transforms[i] = readId(buffer);
				}
			} else if (opcode == 13) {
				this.ambientSoundId = buffer.readUnsignedShort(471084162) * -1506845871;
				this.ambientRange = buffer.readUnsignedByteA((byte) 119) * -820885713;
				this.ambientMinDelay = buffer.readUnsignedShort(471084162) * 550135963;
				this.ambientMaxDelay = buffer.readUnsignedShort(471084162) * -704570351;
			} else if (opcode == 14) {
				this.ambientVariants = new int[buffer.readUnsignedByteA((byte) 119)];
				for (int i = 0; i < this.ambientVariants.length; i++) {
					this.ambientVariants[i] = buffer.readUnsignedShort(471084162);
				}
			} else if (opcode == 15) {
				this.mapElementId = readId(buffer) * -364662379;
			} else if (opcode == 16) {
				this.mapSceneIndex = readId(buffer) * 938227605;
			} else if (opcode == 17) {
				this.darkensTiles = true;
			} else if (opcode == 18) {
				this.occludes = true;
			} else if (opcode == 19) {
				this.name = buffer.readString((byte) 0);
			} else if (opcode >= 20 && opcode <= 24) {
				this.actions[opcode - 20] = buffer.readString((byte) 0);
			} else {
				throw new IllegalStateException("opcode " + opcode);
			}
		}
	}

	// An unsigned short where 65535 stands for -1.
	static int readId(PacketBuffer buffer) {
		int value = buffer.readUnsignedShort(471084162);
		return value == 65535 ? -1 : value;
	}

	/**
	 * The object it is now, by its varbit or varp; null when that value has no object. One that
	 * does not turn into others is always itself.
	 */
	final ObjectDef transform(int guard) {
		if (this.transforms == null) {
			return this;
		}
		int value = -1;
		if (this.transformVarbit != -1) {
			value = SettingsTable.getBits(this.transformVarbit);
		} else if (this.transformVarp != -1) {
			value = SettingsTable.packedData[this.transformVarp];
		}
		if (value < 0 || value >= this.transforms.length || this.transforms[value] == -1) {
			return null;
		}
		return ObjectDefLoader.get(this.transforms[value], guard);
	}

	/**
	 * Whether it makes an ambient sound, for which the scene places an emitter (RenderQueue).
	 */
	final boolean shouldEnqueue(int guard) {
		return this.ambientSoundId * 1854066097 != -1 || this.ambientVariants != null;
	}

	/**
	 * Whether every model is loaded; those that are not are requested.
	 */
	final boolean modelsReady(int guard) {
		boolean ready = true;
		if (this.modelIds != null) {
			for (int modelId : this.modelIds) {
				ready &= Indexes.indexArchive.isGroupLoaded(modelId, guard);
			}
		}
		return ready;
	}

	/**
	 * The model for object type and orientation at fine position (x, y) standing at height: lit,
	 * turned a quarter turn per orientation step, mirrored for orientations 4 to 7 (the other half
	 * of a corner, a diagonal), and, when contoured, with each vertex raised or lowered to the
	 * ground in heights. Null when the object has no model for the type or it is not loaded.
	 */
	final AnimatedRenderable createModel(int type, int orientation, int[][] heights, int x, int height, int y, int guard) {
		if (this.modelIds == null) {
			return null;
		}
		int modelId = -1;
		for (int i = 0; i < this.modelIds.length; i++) {
			if (this.modelTypes[i] == type) {
				modelId = this.modelIds[i];
			}
		}
		if (modelId == -1) {
			return null;
		}

		long key = ((long) (this.id * -881332587) << 10) + (type << 3) + orientation;
		AnimatedRenderable model = (AnimatedRenderable) models.get(key);
		if (model == null) {
			ModelBuilder builder = ModelBuilder.load(Indexes.indexArchive, modelId, 0);
			if (builder == null) {
				return null;
			}
			model = builder.light(64, 850, -30, -50, -30);
			if (orientation > 3) {
				model.scale(128, 128, -128);
			}
			for (int turn = 0; turn < (orientation & 3); turn++) {
				model.rotate90();
			}
			models.put(model, key);
		}
		if (!this.contoured) {
			return model;
		}

		AnimatedRenderable fitted = model.copy(true);
		for (int i = 0; i < fitted.vertexCount; i++) {
			fitted.verticesY[i] += groundHeight(heights, x + fitted.verticesX[i], y + fitted.verticesZ[i]) - height;
		}
		return fitted;
	}

	// The ground height at fine position (x, y), between the heights of the four corners of its
	// tile; positions off the map take the nearest edge.
	static int groundHeight(int[][] heights, int x, int y) {
		int tileX = Math.max(0, Math.min(x >> 7, heights.length - 2));
		int tileY = Math.max(0, Math.min(y >> 7, heights[0].length - 2));
		int fractionX = Math.max(0, Math.min(x - (tileX << 7), 128));
		int fractionY = Math.max(0, Math.min(y - (tileY << 7), 128));
		int south = heights[tileX][tileY] * (128 - fractionX) + heights[tileX + 1][tileY] * fractionX >> 7;
		int north = heights[tileX][tileY + 1] * (128 - fractionX) + heights[tileX + 1][tileY + 1] * fractionX >> 7;
		return south * (128 - fractionY) + north * fractionY >> 7;
	}
}
