package unnamed;

/**
 * One index of the cache: the reference table that lists its groups, each with a CRC, a version,
 * its files and optional name hashes, and the groups and files loaded so far. Handler fetches the
 * table and the packed groups; getFile unpacks a loaded group into its files.
 */
public abstract class Archive {
	/** Packed data of each group (a byte[] or a ByteSource), null until it is loaded. */
	Object[] sprites;
	/** CRC of each group as the reference table gives it. */
	int[] baseX;
	/** Version of each group as the reference table gives it. */
	int[] baseY;
	/** Number of files in each group; 0 for ids the table does not list. */
	int[] focus;
	int[] groupIds;
	int[] groupNameHashes;
	int[][] fileIds;
	int[][] fileNameHashes;
	/** Unpacked files of each group, indexed by file id. */
	Object[][] files;
	/** A group's packed data is dropped once it has been unpacked. */
	boolean releaseGroups;
	/** A file is handed out once and then dropped. */
	boolean releaseFiles;

	Archive(boolean releaseGroups, boolean releaseFiles) {
		this.releaseGroups = releaseGroups;
		this.releaseFiles = releaseFiles;
	}

	abstract void requestGroup(int group);

	abstract void requestGroupChecked(int group, int guard);

	abstract void clearGroup(int group, int guard);

	abstract void removeGroup(int group);

	abstract void removeCachedGroup(int group);

	abstract int getGroupProgress(int group);

	abstract int getGroupPercent(int group);

	abstract int getSlotProgress(int group, int guard);

	/**
	 * Reads a reference table from its container: format (5 or 6), a version for format 6, a flags
	 * byte (bit 0: names present), the group count, then per group the id delta, name hash, CRC,
	 * version, file count, file id deltas and file name hashes, each list in group order.
	 */
	void applyData(byte[] data, byte guard) {
		PacketBuffer buffer = new PacketBuffer(WorldPoint.decodeBytes(data, guard));
		int format = buffer.readUnsignedByteA((byte) 127);
		if (format >= 6) {
			buffer.readInt(-84354072);
		}

		boolean named = (buffer.readUnsignedByteA((byte) 127) & 1) != 0;
		int count = buffer.readUnsignedShort(471084162);
		this.groupIds = new int[count];
		int size = 0;
		for (int i = 0, id = 0; i < count; ++i) {
			id += buffer.readUnsignedShort(471084162);
			this.groupIds[i] = id;
			size = Math.max(size, id + 1);
		}

		this.sprites = new Object[size];
		this.files = new Object[size][];
		this.baseX = new int[size];
		this.baseY = new int[size];
		this.focus = new int[size];
		this.fileIds = new int[size][];
		if (named) {
			this.groupNameHashes = new int[size];
			this.fileNameHashes = new int[size][];
			for (int i = 0; i < count; ++i) {
				this.groupNameHashes[this.groupIds[i]] = buffer.readInt(-84354072);
			}
		}

		for (int i = 0; i < count; ++i) {
			this.baseX[this.groupIds[i]] = buffer.readInt(-84354072);
		}

		for (int i = 0; i < count; ++i) {
			this.baseY[this.groupIds[i]] = buffer.readInt(-84354072);
		}

		for (int i = 0; i < count; ++i) {
			this.focus[this.groupIds[i]] = buffer.readUnsignedShort(471084162);
		}

		for (int i = 0; i < count; ++i) {
			int group = this.groupIds[i];
			int[] ids = this.fileIds[group] = new int[this.focus[group]];
			for (int j = 0, id = 0; j < ids.length; ++j) {
				id += buffer.readUnsignedShort(471084162);
				ids[j] = id;
			}
		}

		if (named) {
			for (int i = 0; i < count; ++i) {
				int group = this.groupIds[i];
				int[] hashes = this.fileNameHashes[group] = new int[this.focus[group]];
				for (int j = 0; j < hashes.length; ++j) {
					hashes[j] = buffer.readInt(-84354072);
				}
			}
		}
	}

	/**
	 * The packed bytes of a loaded group, or null while it is not loaded.
	 */
	byte[] findEntry(int group, byte guard) {
		return ByteSource.toByteArray(this.sprites[group], false);
	}

	/**
	 * The bytes of one file, or null when the table does not list it or its group is not loaded
	 * yet; in that case the group is requested.
	 */
	public byte[] getFile(int group, int file, int guard) {
		int[] ids = group >= 0 && group < this.fileIds.length ? this.fileIds[group] : null;
		if (ids == null || ids.length == 0 || file < 0 || file > ids[ids.length - 1]) {
			return null;
		}

		if (this.files[group] == null || this.files[group][file] == null) {
			if (this.sprites[group] == null) {
				this.requestGroup(group);
				return null;
			}

			this.unpack(group);
		}

		byte[] data = ByteSource.toByteArray(this.files[group][file], false);
		if (this.releaseFiles) {
			this.files[group][file] = null;
		}

		return data;
	}

	/**
	 * The file of a group that holds just one, or file id of an archive that holds one group.
	 */
	public byte[] getFile(int id, int guard) {
		if (this.fileIds.length == 1) {
			return this.getFile(0, id, guard);
		} else if (id >= 0 && id < this.fileIds.length && this.fileIds[id] != null && this.fileIds[id].length == 1) {
			return this.getFile(id, this.fileIds[id][0], guard);
		} else {
			return null;
		}
	}

	/**
	 * Splits a loaded group into its files. A group of several files ends with the chunk count,
	 * preceded by one size delta per chunk and file; the chunks follow one another in order.
	 */
	void unpack(int group) {
		byte[] data = WorldPoint.decodeBytes(ByteSource.toByteArray(this.sprites[group], false), (byte) 0);
		if (this.releaseGroups) {
			this.sprites[group] = null;
		}

		int[] ids = this.fileIds[group];
		if (this.files[group] == null) {
			this.files[group] = new Object[ids[ids.length - 1] + 1];
		}

		Object[] out = this.files[group];
		if (ids.length == 1) {
			out[ids[0]] = data;
			return;
		}

		int chunks = data[data.length - 1] & 255;
		PacketBuffer table = new PacketBuffer(data);
		table.position = (data.length - 1 - chunks * ids.length * 4) * 192844107;
		int[] sizes = new int[ids.length];
		for (int chunk = 0; chunk < chunks; ++chunk) {
			for (int i = 0, size = 0; i < ids.length; ++i) {
				size += table.readInt(-84354072);
				sizes[i] += size;
			}
		}

		byte[][] parts = new byte[ids.length][];
		for (int i = 0; i < ids.length; ++i) {
			parts[i] = new byte[sizes[i]];
			sizes[i] = 0;
		}

		table.position = (data.length - 1 - chunks * ids.length * 4) * 192844107;
		int offset = 0;
		for (int chunk = 0; chunk < chunks; ++chunk) {
			for (int i = 0, size = 0; i < ids.length; ++i) {
				size += table.readInt(-84354072);
				System.arraycopy(data, offset, parts[i], sizes[i], size);
				sizes[i] += size;
				offset += size;
			}
		}

		for (int i = 0; i < ids.length; ++i) {
			out[ids[i]] = parts[i];
		}
	}

	/**
	 * The id of the group whose name hashes like name, or -1.
	 */
	public int getGroupId(String name, int guard) {
		if (this.groupNameHashes != null) {
			int hash = StringUtils.hashString(name.toLowerCase(), 0);
			for (int id : this.groupIds) {
				if (this.groupNameHashes[id] == hash) {
					return id;
				}
			}
		}

		return -1;
	}

	/**
	 * The id of the file in group whose name hashes like name, or -1.
	 */
	public int getFileId(int group, String name, int guard) {
		if (this.fileNameHashes != null && group >= 0 && group < this.focus.length) {
			int hash = StringUtils.hashString(name.toLowerCase(), 0);
			for (int i = 0; i < this.focus[group]; ++i) {
				if (this.fileNameHashes[group][i] == hash) {
					return this.fileIds[group][i];
				}
			}
		}

		return -1;
	}

	/**
	 * True when the table lists the named file.
	 */
	public boolean isEntryValid(String group, String file, int guard) {
		int id = this.getGroupId(group, guard);
		return id >= 0 && this.getFileId(id, file, guard) >= 0;
	}

	/**
	 * True when the named file's group is loaded. A listed group that is not loaded yet is
	 * requested.
	 */
	public boolean hasEntry(String group, String file, int guard) {
		int id = this.getGroupId(group, guard);
		if (id < 0 || this.getFileId(id, file, guard) < 0) {
			return false;
		} else if (this.sprites[id] != null || this.files[id] != null) {
			return true;
		} else {
			this.requestGroup(id);
			return false;
		}
	}

	/**
	 * The number of files the table lists in group; 0 for a group it does not list.
	 */
	public int getFileCount(int group, int guard) {
		return group >= 0 && group < this.focus.length ? this.focus[group] : 0;
	}

	/**
	 * Drops the unpacked files of every group; the packed groups stay, so getFile unpacks them
	 * again when asked.
	 */
	void unload(byte guard) {
		if (this.files != null) {
			for (int i = 0; i < this.files.length; ++i) {
				this.files[i] = null;
			}
		}
	}

	/**
	 * Drops the packed data of every group; a group is requested again when one of its files is
	 * asked for and not unpacked (WorldMapManager does this once the world map is read).
	 */
	// The names WorldMapManager uses: exists is isEntryValid, close is unload.
	public boolean exists(String group, String file, int guard) {
		return this.isEntryValid(group, file, guard);
	}

	void close(byte guard) {
		this.unload(guard);
	}

	void flush(int guard) {
		if (this.sprites != null) {
			for (int i = 0; i < this.sprites.length; ++i) {
				this.sprites[i] = null;
			}
		}
	}

	/**
	 * One more than the highest group id the table lists, so an array of that size holds every
	 * group; 1 for an index of a single group.
	 */
	public int getGroupCount(int guard) {
		return this.focus.length;
	}

	/**
	 * True when group is loaded. A listed group that is not loaded yet is requested.
	 */
	public boolean isGroupLoaded(int group, int guard) {
		if (group < 0 || group >= this.focus.length || this.focus[group] == 0) {
			return false;
		} else if (this.sprites[group] != null || this.files[group] != null) {
			return true;
		} else {
			this.requestGroup(group);
			return false;
		}
	}

	/**
	 * The bytes of the file filed under name in the group filed under group, or null when the
	 * table does not list it or its group is not loaded yet (then it is requested).
	 */
	public byte[] readFile(String group, String name, int guard) {
		int id = this.getGroupId(group, guard);
		int file = this.getFileId(id, name, guard);
		return id < 0 || file < 0 ? null : this.getFile(id, file, guard);
	}

	/**
	 * getFile for a group whose container is enciphered with keys, as the map archive's location
	 * files are: XTEA (PacketBuffer.decryptRangeE) over every whole 8-byte block after the 5-byte
	 * container header, deciphered before the group is unpacked. Keys of null or all zero mean the
	 * group is stored plain.
	 */
	public byte[] getFile(int group, int file, int[] keys, int guard) {
		if (keys != null && (keys[0] | keys[1] | keys[2] | keys[3]) != 0 && group >= 0 && group < this.sprites.length && this.sprites[group] != null
				&& (this.files[group] == null || file >= 0 && file < this.files[group].length && this.files[group][file] == null)) {
			Object packed = this.sprites[group];
			byte[] data = ByteSource.toByteArray(packed, true);
			new PacketBuffer(data).decryptRangeE(keys, 5, data.length, 0);
			this.sprites[group] = data;
			this.unpack(group);
			if (this.sprites[group] != null) {
				this.sprites[group] = packed;
			}
		}

		return this.getFile(group, file, guard);
	}

	/**
	 * Asks for the group named name ahead of need, unless it is loaded already or the archive has
	 * no such group.
	 */
	public void requestFile(String name, int guard) {
		int group = this.getGroupId(name, guard);
		if (group >= 0 && this.sprites[group] == null) {
			this.requestGroup(group);
		}
	}

	/**
	 * Reads one tile of a terrain file ("m" + x + "_" + y in the map archive) for the scene tile
	 * (x, y) on plane; a tile outside the scene is read and dropped. A terrain file holds the tiles
	 * of planes 0 to 3, x 0 to 63, y 0 to 63, in that order, six bytes each:
	 * <ul>
	 * <li>a short (high byte first): the tile's height above the ground, in the scene's units (a
	 * tile is 128 wide), kept negative (upwards) in Constants.tileHeights; 65535 takes the noise
	 * height of the tile's world place (offsetX + x, offsetY + y): BufferNode.computeLevel, 10 to
	 * 60, times 8;</li>
	 * <li>a byte: its settings (Constants.tileSettings: 1 blocked, 2 a bridge when on plane 1, 8
	 * drawn on plane 0, 16 left out in low detail);</li>
	 * <li>a byte: its blended floor, the ColorDefinition id + 1 (config group 1), 0 for none
	 * (SceneData.overlayIds);</li>
	 * <li>a byte: its shaped floor, the HslColor id + 1 (config group 4), 0 for none
	 * (SceneData.underlayIds);</li>
	 * <li>a byte: the shaped floor's shape << 2 | rotation (SceneData.shapeIds,
	 * CameraController.sceneData), the rotation turned by rotation quarter turns.</li>
	 * </ul>
	 * So a file of 98304 zero bytes is a flat region with no floor. offsetX and offsetY are the
	 * scene's place in the world.
	 */
	static final void decodeTile(PacketBuffer buffer, int plane, int x, int y, int offsetX, int offsetY, int rotation, int guard) {
		int height = buffer.readUnsignedShort(471084162);
		int settings = buffer.readUnsignedByteA((byte) 121);
		int blended = buffer.readUnsignedByteA((byte) 121);
		int shaped = buffer.readUnsignedByteA((byte) 121);
		int shape = buffer.readUnsignedByteA((byte) 121);
		if (x >= 0 && x < 104 && y >= 0 && y < 104) {
			if (height == 65535) {
				height = BufferNode.computeLevel(offsetX + x, offsetY + y, 1993347412) * 8;
			}
			Constants.tileHeights[plane][x][y] = -height;
			Constants.tileSettings[plane][x][y] = (byte) settings;
			SceneData.overlayIds[plane][x][y] = (byte) blended;
			SceneData.underlayIds[plane][x][y] = (byte) shaped;
			SceneData.shapeIds[plane][x][y] = (byte) (shape >> 2);
			CameraController.sceneData[plane][x][y] = (byte) (shape + rotation & 3);
		}
	}
}
