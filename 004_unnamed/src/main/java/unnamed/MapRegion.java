/*
 * Holds the header and tile data of one map region read from a PacketBuffer, and builds the
 * right-click menu for whatever lies under the cursor in the scene. A header reader (readHeader or
 * one of its V-variants) checks a version byte and then fills flags, sizeIndex, seed, revision,
 * the origin, the four key fields and the base coordinates. The tile readers then cap sizeIndex,
 * allocate 64 by 64 tile planes, and accept the data only if a marker byte and four key bytes
 * match that header. equals, hashCode and the packKey methods all rest on the same four key
 * fields, so regions with equal keys hash alike. addMenuOptions is static and shares no state with
 * a region; it reads global client, scene and definition tables.
 */
package unnamed;

// Field values are stored multiplied by fixed constants and decoded by the matching inverse on read.
public class MapRegion extends RegionLoader {

	/**
	 * Encoded origin X from the header; getOriginXRaw, getOriginXAt, getBaseX and getBaseXAlt all
	 * return its decoded value.
	 */
	int originX;
	/**
	 * Encoded fourth key field; it fills the top byte of the packed key and also offsets the
	 * second tile coordinate passed to readTile.
	 */
	int layer;
	/**
	 * Encoded third key field, packed into bits 16 to 23 of the key for values below 256, and used
	 * to offset the first tile coordinate passed to readTile.
	 */
	int tileY;
	static int[][] groundHeights;
	static final int TILE_ID_OFFSET = 101;
	/**
	 * Encoded origin Y from the header; getOriginYRaw, getOriginYAt, getBaseY and getBaseYAlt all
	 * return its decoded value.
	 */
	int originY;
	static final int LOAD_FLAG_MASK = 334;
	static final int VERSION_CODE = 73;

	/**
	 * Decodes originX on each call; nothing is cached.
	 */
	int getOriginXRaw() {
		int value = this.originX * -941461191;
		return value;
	}

	void readHeader(PacketBuffer buffer, int check) {
		try {
			// The first byte must equal the decoded current version code; any other value stops
			// the read before a field is written, so a failed header leaves the previous field
			// values in place.
			int version = buffer.readUnsignedByteA((byte) 118);
			if (VersionTable.current.code * -2051394385 != version) {
				// The check argument only picks between an exception with no message and one with
				// an empty message; both end the read.
				if (check == 141774364) {
					throw new IllegalStateException();
				} else {
					throw new IllegalStateException("");
				}
			} else {
				// Fields are read in a fixed order: flags, sizeIndex, seed, revision, originX,
				// originY, planeCount, regionId, tileY, layer, baseX, baseY. The tile readers
				// later rely on sizeIndex and the four key fields set here.
				this.flags = buffer.readUnsignedByteA((byte) 124) * -1786397061;
				this.sizeIndex = buffer.readUnsignedByteA((byte) 119) * -1401745825;
				this.seed = buffer.readInt(471084162) * -1734149187;
				this.revision = buffer.readInt(471084162) * 80459965;
				this.originX = buffer.readUnsignedByteA((byte) 113) * -1422185207;
				this.originY = buffer.readUnsignedByteA((byte) 121) * 2036317107;
				this.planeCount = buffer.readInt(471084162) * -1203000277;
				this.regionId = buffer.readInt(471084162) * -1252199583;
				this.tileY = buffer.readUnsignedByteA((byte) 119) * -1619026139;
				this.layer = buffer.readUnsignedByteA((byte) 113) * 2054563299;
				this.baseX = buffer.readUnsignedShort((byte) 21) * -660015277;
				this.baseY = buffer.readUnsignedShort((byte) 104) * -791428245;
			}
		} catch (RuntimeException e) {
			// Any runtime failure, including one thrown by a buffer read, is rethrown through
			// IntegerCodec.wrapException with this method's label attached.
			throw IntegerCodec.wrapException(e, "aq.m(" + ')');
		}
	}

	int getOriginYRaw() {
		int value = this.originY * 1539271547;
		return value;
	}

	/**
	 * The check argument is not read; the result equals getLayer.
	 */
	int getLayerAt(int check) {
		try {
			return this.layer * 1515866059;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aq.as(" + ')');
		}
	}

	int getLayer() {
		return this.layer * 1515866059;
	}

	/**
	 * Packs the decoded planeCount, regionId, tileY and layer into one int, one byte each. For example, planeCount
	 * 3, regionId 5, tileY 2 and layer 1 give 0x01020503. Values above 255 spill into the next byte
	 * because the parts are joined with OR.
	 */
	public int packKey() {
		return this.planeCount * -718032253 | this.regionId * -2006912863 << 8
				| -1911855955 * this.tileY << 16 | this.layer * 1515866059 << 24;
	}

	/**
	 * The check argument is not read; the result equals getOriginYRaw.
	 */
	int getOriginYAt(int check) {
		try {
			int value = this.originY * 1539271547;
			return value;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aq.j(" + ')');
		}
	}

	/**
	 * The check argument is not read; returns decoded tileY, the value packKey places in its third
	 * byte.
	 */
	int getTileYAt(int check) {
		try {
			return -1911855955 * this.tileY;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aq.p(" + ')');
		}
	}

	/**
	 * All fields keep their Java defaults until a header reader runs, and the tile readers compare
	 * against those header values.
	 */
	MapRegion() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aq.<init>(" + ')');
		}
	}

	/**
	 * Two regions match when planeCount, regionId, tileY and layer all decode to the same values; the
	 * origin, source and extra fields are not compared.
	 */
	public boolean matchesKey(Object other) {
		if (!(other instanceof MapRegion)) {
			return false;
		} else {
			MapRegion region = (MapRegion) other;
			// planeCount and regionId are compared first; a mismatch there returns false without
			// looking at tileY or layer.
			if (region.planeCount * -718032253 == this.planeCount * -718032253
					&& region.regionId * -2006912863 == this.regionId * -2006912863) {
				return -1911855955 * this.tileY == -1911855955 * region.tileY
						&& 1515866059 * region.layer == this.layer
								* 1515866059;
			} else {
				return false;
			}
		}
	}

	/**
	 * Compares the same four decoded key fields as matchesKey and equals, in the same order, and
	 * gives the same results.
	 */
	public boolean matchesKeyLoose(Object other) {
		if (!(other instanceof MapRegion)) {
			return false;
		} else {
			MapRegion region = (MapRegion) other;
			if (region.planeCount * -718032253 == this.planeCount * -718032253
					&& region.regionId * -2006912863 == -2006912863 * this.regionId) {
				return -1911855955 * this.tileY == -1911855955 * region.tileY
						&& 1515866059 * region.layer == this.layer
								* 1515866059;
			} else {
				return false;
			}
		}
	}

	/**
	 * Reads an 8 by 8 block of tiles after checking a marker byte and the four key bytes against
	 * the header. sizeIndex must already hold a header value, since it decides how many overlay
	 * planes are allocated.
	 */
	@Override
	void readObjectData(PacketBuffer buffer) {
		// sizeIndex is decoded, capped at 4 and re-encoded, so a header value of 7 becomes 4 while
		// 2 stays 2; a zero gives overlay arrays with no planes.
		this.sizeIndex =
				Math.min(this.sizeIndex * -352793185, 4) * -1401745825;
		// Underlay data gets one plane whatever sizeIndex is; the overlay, type, orientation and
		// decoration arrays get one 64 by 64 plane per capped sizeIndex, replacing whatever an
		// earlier read left.
		this.underlayIds = new short[1][64][64];
		this.overlayIds = new short[this.sizeIndex * -352793185][64][64];
		this.overlayTypes =
				new byte[-352793185 * this.sizeIndex][64][64];
		this.overlayOrientations =
				new byte[this.sizeIndex * -352793185][64][64];
		this.decorations =
				new TileDecoration[this.sizeIndex * -352793185][64][64][];
		// A marker byte equal to the decoded SceneUpdater.ZERO value must come first; otherwise
		// the read throws, with the arrays already replaced.
		if (buffer.readUnsignedByteA((byte) 113) != SceneUpdater.ZERO.value
				* -946944109) {
			throw new IllegalStateException("");
		}

		// The next four bytes must repeat planeCount, regionId, tileY and layer from the header,
		// in that order, so data for a different region is rejected before any tile is read.
		int readKeyA = buffer.readUnsignedByteA((byte) 119);
		int readKeyB = buffer.readUnsignedByteA((byte) 112);
		int readTileY = buffer.readUnsignedByteA((byte) 116);
		int readLayer = buffer.readUnsignedByteA((byte) 121);
		if (-718032253 * this.planeCount == readKeyA
				&& -2006912863 * this.regionId == readKeyB
				&& this.tileY * -1911855955 == readTileY
				&& this.layer * 1515866059 == readLayer) {
			// Reads 64 tiles, dx and dy each running 0 to 7, at coordinates offset by values
			// derived from tileY and layer. Each readTile call is handed the same buffer, so tiles
			// must appear in the stream with dx as the outer loop and dy as the inner one.
			for (int dx = 0; dx < 8; dx++) {
				for (int dy = 0; dy < 8; dy++) {
					this.readTile(this.tileY * 1885021544 + dx,
							this.layer * -757973416 + dy, buffer, 1419732412);
				}
			}
		} else {
			throw new IllegalStateException("");
		}
	}

	/**
	 * Performs the same cap, allocation, marker check, key check and 8 by 8 tile read as
	 * readObjectData; only the arguments given to the buffer readers differ.
	 */
	@Override
	void readExtraData(PacketBuffer buffer) {
		this.sizeIndex =
				Math.min(this.sizeIndex * -352793185, 4) * -1401745825;
		this.underlayIds = new short[1][64][64];
		this.overlayIds = new short[this.sizeIndex * -352793185][64][64];
		this.overlayTypes =
				new byte[-352793185 * this.sizeIndex][64][64];
		this.overlayOrientations =
				new byte[this.sizeIndex * -352793185][64][64];
		this.decorations = new TileDecoration
				[this.sizeIndex * -352793185][64][64][];
		if (buffer.readUnsignedByteA((byte) 123) != SceneUpdater.ZERO.value
				* -946944109) {
			throw new IllegalStateException("");
		}

		int readKeyA = buffer.readUnsignedByteA((byte) 118);
		int readKeyB = buffer.readUnsignedByteA((byte) 123);
		int readTileY = buffer.readUnsignedByteA((byte) 120);
		int readLayer = buffer.readUnsignedByteA((byte) 112);
		if (-718032253 * this.planeCount == readKeyA
				&& this.regionId * -2006912863 == readKeyB
				&& -1911855955 * this.tileY == readTileY
				&& this.layer * 1515866059 == readLayer) {
			for (int dx = 0; dx < 8; dx++) {
				for (int dy = 0; dy < 8; dy++) {
					this.readTile(this.tileY * 1885021544 + dx,
							this.layer * -757973416 + dy, buffer, 1586074268);
				}
			}
		} else {
			throw new IllegalStateException("");
		}
	}

	/**
	 * Works like readObjectData, but the check argument changes the outcome: with any value other
	 * than -1774414997, a matching planeCount and regionId return without reading tiles, and a bad
	 * marker throws an exception with no message.
	 */
	@Override
	void readMapFile(PacketBuffer buffer, int check) {
		try {
			this.sizeIndex =
					Math.min(this.sizeIndex * -352793185, 4)
							* -1401745825;
			this.underlayIds = new short[1][64][64];
			this.overlayIds =
					new short[this.sizeIndex * -352793185][64][64];
			this.overlayTypes =
					new byte[-352793185 * this.sizeIndex][64][64];
			this.overlayOrientations =
					new byte[this.sizeIndex * -352793185][64][64];
			this.decorations = new TileDecoration
					[this.sizeIndex * -352793185][64][64][];
			if (buffer.readUnsignedByteA((byte) 123) != SceneUpdater.ZERO.value
					* -946944109) {
				if (check != -1774414997) {
					throw new IllegalStateException();
				}

				throw new IllegalStateException("");
			}

			int readKeyA = buffer.readUnsignedByteA((byte) 117);
			int readKeyB = buffer.readUnsignedByteA((byte) 123);
			int readTileY = buffer.readUnsignedByteA((byte) 124);
			int readLayer = buffer.readUnsignedByteA((byte) 122);
			if (-718032253 * this.planeCount == readKeyA
					&& this.regionId * -2006912863 == readKeyB) {
				if (check != -1774414997) {
					return;
				}

				// tileY and layer are checked one after the other; a tileY mismatch falls through
				// to the final throw, and a layer mismatch throws as well.
				if (this.tileY * -1911855955 == readTileY) {
					if (1515866059 * this.layer == readLayer) {
						for (int dx = 0; dx < 8; dx++) {
							if (check != -1774414997) {
								return;
							}

							for (int dy = 0; dy < 8; dy++) {
								if (check != -1774414997) {
									throw new IllegalStateException();
								}

								this.readTile(
										this.tileY * 1885021544 + dx,
										this.layer * -757973416 + dy,
										buffer, 2024541215);
							}
						}

						// Returns after the full 64-tile read; every other path through this block
						// ends in an exception.
						return;
					}

					if (check != -1774414997) {
						throw new IllegalStateException();
					}
				}
			}

			// Reached on any key mismatch; the exception is caught below and wrapped like every
			// other runtime failure in this method.
			throw new IllegalStateException("");
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e,
					"aq.o(" + ')');
		}
	}

	/**
	 * Produces the same packed key as packKey, packKeyAlt and hashCode.
	 */
	public int packKeyShifted() {
		return this.planeCount * -718032253 | this.regionId * -2006912863 << 8
				| -1911855955 * this.tileY << 16
				| 1515866059 * this.layer << 24;
	}

	/**
	 * Equal regions share all four key fields, so hashCode, which packs exactly those fields,
	 * agrees with this method.
	 */
	@Override
	public boolean equals(Object other) {
		try {
			if (!(other instanceof MapRegion)) {
				return false;
			} else {
				MapRegion region = (MapRegion) other;
				if (region.planeCount * -718032253 == this.planeCount * -718032253
						&& region.regionId * -2006912863 == this.regionId * -2006912863) {
					return -1911855955 * this.tileY == -1911855955 * region.tileY
							&& 1515866059 * region.layer == this.layer
									* 1515866059;
				} else {
					return false;
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e,
					"aq.equals(" + ')');
		}
	}

	/**
	 * The check argument is not read; returns decoded originX.
	 */
	int getOriginXAt(byte check) {
		try {
			int value = this.originX * -941461191;
			return value;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e,
					"aq.q(" + ')');
		}
	}

	/**
	 * Reads the header with the same version check and field order as readHeader, but takes no
	 * check argument and does not wrap exceptions; only the arguments passed to the buffer readers
	 * differ.
	 */
	void readHeaderV2(PacketBuffer buffer) {
		int version;
		if ((version = buffer.readUnsignedByteA((byte) 117)) != VersionTable.current.code
				* -2051394385) {
			throw new IllegalStateException("");
		} else {
			this.flags = buffer.readUnsignedByteA((byte) 115) * -1786397061;
			this.sizeIndex = buffer.readUnsignedByteA((byte) 115) * -1401745825;
			this.seed = buffer.readInt(471084162) * -1734149187;
			this.revision = buffer.readInt(471084162) * 80459965;
			this.originX = buffer.readUnsignedByteA((byte) 112) * -1422185207;
			this.originY = buffer.readUnsignedByteA((byte) 112) * 2036317107;
			this.planeCount = buffer.readInt(471084162) * -1203000277;
			this.regionId = buffer.readInt(471084162) * -1252199583;
			this.tileY = buffer.readUnsignedByteA((byte) 126) * -1619026139;
			this.layer = buffer.readUnsignedByteA((byte) 112) * 2054563299;
			this.baseX = buffer.readUnsignedShort((byte) -74) * -660015277;
			this.baseY = buffer.readUnsignedShort((byte) -27) * -791428245;
		}
	}

	/**
	 * Same version check and field order as readHeaderV2, with different reader arguments.
	 */
	void readHeaderV3(PacketBuffer buffer) {
		int version;
		if ((version = buffer.readUnsignedByteA((byte) 123)) != VersionTable.current.code
				* -2051394385) {
			throw new IllegalStateException("");
		} else {
			this.flags = buffer.readUnsignedByteA((byte) 124) * -1786397061;
			this.sizeIndex = buffer.readUnsignedByteA((byte) 125) * -1401745825;
			this.seed = buffer.readInt(471084162) * -1734149187;
			this.revision = buffer.readInt(471084162) * 80459965;
			this.originX = buffer.readUnsignedByteA((byte) 127) * -1422185207;
			this.originY = buffer.readUnsignedByteA((byte) 117) * 2036317107;
			this.planeCount = buffer.readInt(471084162) * -1203000277;
			this.regionId = buffer.readInt(471084162) * -1252199583;
			this.tileY = buffer.readUnsignedByteA((byte) 119) * -1619026139;
			this.layer = buffer.readUnsignedByteA((byte) 122) * 2054563299;
			this.baseX = buffer.readUnsignedShort((byte) -4) * -660015277;
			this.baseY = buffer.readUnsignedShort((byte) 9) * -791428245;
		}
	}

	/**
	 * Same version check and field order as readHeaderV2, with different reader arguments.
	 */
	void readHeaderV4(PacketBuffer buffer) {
		int version;
		if ((version = buffer.readUnsignedByteA((byte) 121)) != VersionTable.current.code
				* -2051394385) {
			throw new IllegalStateException("");
		} else {
			this.flags = buffer.readUnsignedByteA((byte) 121) * -1786397061;
			this.sizeIndex = buffer.readUnsignedByteA((byte) 114) * -1401745825;
			this.seed = buffer.readInt(471084162) * -1734149187;
			this.revision = buffer.readInt(471084162) * 80459965;
			this.originX = buffer.readUnsignedByteA((byte) 114) * -1422185207;
			this.originY = buffer.readUnsignedByteA((byte) 116) * 2036317107;
			this.planeCount = buffer.readInt(471084162) * -1203000277;
			this.regionId = buffer.readInt(471084162) * -1252199583;
			this.tileY = buffer.readUnsignedByteA((byte) 126) * -1619026139;
			this.layer = buffer.readUnsignedByteA((byte) 125) * 2054563299;
			this.baseX = buffer.readUnsignedShort((byte) -12) * -660015277;
			this.baseY = buffer.readUnsignedShort((byte) 1) * -791428245;
		}
	}

	// Adds menu entries for every entity found under the cursor.
	static final void addMenuOptions(int mouseX, int mouseY, int offsetX,
			int offsetY, byte guard) {
		// guard must be greater than 1: at 1 or below, each branch that is reached throws
		// IllegalStateException or returns early, so no full menu is built.
		try {
			// With no item selected and no target mode active, a move entry with opcode 23 is
			// added first, at the mouse position minus the offsets.
			if (698992553 * client.itemSelectionState == 0) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				if (!client.targetActive) {
					if (guard <= 1) {
						return;
					}

					ScriptEvent.addMenuEntry(MessageType.MOVE_ACTION, "", 23, 0,
							mouseX - offsetX, mouseY - offsetY, -1381794048);
				}
			}

			// ownTag holds the tag of the local player's entry so its options can be added after
			// every other entity; lastTag lets the loop skip an entry whose tag repeats the one
			// just before it.
			long ownTag = -1L;
			long lastTag = -1L;

			// Each index is one entity found under the cursor; its scene position and entity type
			// are decoded from NameTable.stack below.
			for (int index = 0; index < CameraController
					.count(-2012901203); index++) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				long tag = CameraController.lookupLong(index, (byte) 88);
				// Only consecutive duplicates are skipped; a tag seen earlier, but not directly
				// before, is processed again.
				if (tag == lastTag) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}
				} else {
					lastTag = tag;
					int sceneX = NameTable.readPackedP(index);
					// sceneY is bits 7 to 13 of the packed value: for example, 6789 gives 6789 >>>
					// 7 = 53, and 53 & 0x7f = 53.
					int sceneY = (int) (NameTable.stack[index] >>> 7 & 0x7fL);
					int entityType = LandscapeTile
							.decodePlane(NameTable.stack[index]);
					int entityId = NpcUpdateDecoder.getNpcName(index,
							(short) -12961);
					// entityType picks the branch: 2 for scene objects, 1 for client.actors, 0 for
					// client.players and 3 for ground item stacks. The four checks are separate
					// ifs, but one value matches at most one of them.
					if (2 == entityType) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						// The object gets options only when getObjectConfig returns zero or more
						// for the current plane, this position and tag.
						if (SortKeyComparator.cachedEm.getObjectConfig(
								-1785150485 * ClientState.plane,
								sceneX, sceneY, tag) >= 0) {
							if (guard <= 1) {
								throw new IllegalStateException();
							}

							ObjectDef definition = ObjectDefLoader
									.get(entityId, 771731003);
							// A definition with transforms is replaced by its transformed form,
							// which can be null; a null definition skips this entity.
							if (definition.transforms != null) {
								if (guard <= 1) {
									throw new IllegalStateException();
								}

								definition = definition.transform(-511896021);
							}

							if (definition == null) {
								if (guard <= 1) {
									throw new IllegalStateException();
								}

								continue;
							}

							// Three modes, checked in order. With an item selected, one entry with
							// opcode 1 joins selectedItemName and the object name. In target mode,
							// one entry with opcode 2 is added only when bit 4 of the decoded
							// IntGrid.mapCount is set. Otherwise the object's own actions and an
							// examine entry are added.
							if (1 == 698992553 * client.itemSelectionState) {
								if (guard <= 1) {
									throw new IllegalStateException();
								}

								ScriptEvent.addMenuEntry(
										Labels.useOption,
										client.selectedItemName + " "
												+ Messages.useSeparator
												+ " "
												+ FrameSet.formatColor(65535,
														1498778347)
												+ definition.name,
										1, entityId, sceneX, sceneY,
										-780663851);
							} else if (client.targetActive) {
								if (guard <= 1) {
									throw new IllegalStateException();
								}

								if ((2099345905 * IntGrid.mapCount & 4) == 4) {
									if (guard <= 1) {
										throw new IllegalStateException();
									}

									ScriptEvent.addMenuEntry(
											client.selectedAction,
											client.selectedName + " "
													+ Messages.useSeparator
													+ " "
													+ FrameSet.formatColor(65535,
															-1010645461)
													+ definition.name,
											2, entityId, sceneX, sceneY,
											-1877224135);
								}
							} else {
								String[] actions = definition.actions;
								if (null != actions) {
									if (guard <= 1) {
										return;
									}

									// Action slots are walked from 4 down to 0, so the array needs
									// at least five entries. Slots 0 to 3 map to opcodes 3, 4, 5
									// and 6, and slot 4 maps to 1001; null slots add nothing.
									for (int option = 4; option >= 0; option--) {
										if (guard <= 1) {
											throw new IllegalStateException();
										}

										if (actions[option] != null) {
											if (guard <= 1) {
												throw new IllegalStateException();
											}

											int opcode = 0;
											if (0 == option) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 3;
											}

											if (option == 1) {
												if (guard <= 1) {
													return;
												}

												opcode = 4;
											}

											if (option == 2) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 5;
											}

											if (option == 3) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 6;
											}

											if (option == 4) {
												opcode = 1001;
											}

											ScriptEvent.addMenuEntry(
													actions[option],
													FrameSet.formatColor(65535,
															1749164991)
															+ definition.name,
													opcode, entityId, sceneX,
													sceneY, -1331919345);
										}
									}
								}

								// Examine is added whenever neither selection mode is active, even
								// when actions is null, and it carries the definition id rather
								// than entityId.
								ScriptEvent.addMenuEntry(
										Labels.examineOption,
										FrameSet.formatColor(65535, 1393834479)
												+ definition.name,
										1002, -881332587 * definition.id,
										sceneX, sceneY, -1277761692);
							}
						}
					}

					// For an actor, an empty slot in client.actors skips the entity.
					if (1 == entityType) {
						if (guard <= 1) {
							return;
						}

						Actor actor = client.actors[entityId];
						if (actor == null) {
							continue;
						}

						// Only for a size-1 actor whose x and y both have low seven bits equal to
						// 64 are other entities standing at exactly the same x and y listed, so
						// each stacked entity gets its own options.
						if (784542157 * actor.composition.sizeTiles == 1
								&& (744009553 * actor.x & 0x7f) == 64) {
							if (guard <= 1) {
								throw new IllegalStateException();
							}

							if ((actor.y * 2097901447 & 0x7f) == 64) {
								if (guard <= 1) {
									throw new IllegalStateException();
								}

								// Walks the active actor list, client.actorIndices up to the
								// decoded actorCount, skipping empty slots and the actor itself;
								// only size-1 actors with identical x and y are added.
								for (int i = 0; i < 2041291171
										* client.actorCount; i++) {
									if (guard <= 1) {
										throw new IllegalStateException();
									}

									Actor other = client.actors[client.actorIndices[i]];
									if (null != other) {
										if (guard <= 1) {
											throw new IllegalStateException();
										}

										if (actor != other) {
											if (guard <= 1) {
												return;
											}

											if (784542157 * other.composition.sizeTiles == 1) {
												if (guard <= 1) {
													return;
												}

												if (other.x * 744009553 == actor.x * 744009553
														&& 2097901447 * other.y == actor.y * 2097901447) {
													if (guard <= 1) {
														throw new IllegalStateException();
													}

													MenuHelper.addPlayerMenuOptions(
															other.composition,
															client.actorIndices[i],
															sceneX,
															sceneY,
															1160906473);
												}
											}
										}
									}
								}

								// Players come from SyncArrays.activeIndices, limited to the
								// decoded activeCount, and are matched on exact x and y.
								int playerCount = -1356497417 * SyncArrays.activeCount;
								int[] playerIndexes = SyncArrays.activeIndices;

								for (int i = 0; i < playerCount; i++) {
									PlayerEntity player = client.players[playerIndexes[i]];
									if (null != player) {
										if (guard <= 1) {
											throw new IllegalStateException();
										}

										if (744009553 * actor.x == 744009553 * player.x
												&& actor.y * 2097901447 == 2097901447 * player.y) {
											if (guard <= 1) {
												throw new IllegalStateException();
											}

											PlayerEntity.addEntityOption(
													player, playerIndexes[i],
													sceneX, sceneY,
													(short) 160);
										}
									}
								}
							}
						}

						// The actor's own options come after any stacked entities, and are also
						// added when the stacking check does not apply.
						MenuHelper.addPlayerMenuOptions(actor.composition, entityId,
								sceneX, sceneY, 1974138271);
					}

					// Players follow the same stacking rule as actors: when the low seven bits of
					// x and y are both 64, size-1 actors and other players at the same x and y are
					// listed first.
					if (entityType == 0) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						PlayerEntity player = client.players[entityId];
						if (null == player) {
							if (guard <= 1) {
								throw new IllegalStateException();
							}

							continue;
						}

						if ((player.x * 744009553 & 0x7f) == 64) {
							if (guard <= 1) {
								throw new IllegalStateException();
							}

							if ((player.y * 2097901447 & 0x7f) == 64) {
								if (guard <= 1) {
									return;
								}

								for (int i = 0; i < client
										.actorCount
										* 2041291171; i++) {
									if (guard <= 1) {
										throw new IllegalStateException();
									}

									Actor actor = client.actors[client.actorIndices[i]];
									if (actor != null) {
										if (guard <= 1) {
											return;
										}

										if (784542157 * actor.composition.sizeTiles == 1) {
											if (guard <= 1) {
												throw new IllegalStateException();
											}

											if (744009553 * player.x == 744009553 * actor.x) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												if (2097901447 * player.y == actor.y * 2097901447) {
													MenuHelper.addPlayerMenuOptions(
															actor.composition, client.actorIndices[i],
															sceneX, sceneY, 2020389352);
												}
											}
										}
									}
								}

								int playerCount = -1356497417 * SyncArrays.activeCount;
								int[] playerIndexes = SyncArrays.activeIndices;

								for (int i = 0; i < playerCount; i++) {
									PlayerEntity other = client.players[playerIndexes[i]];
									if (null != other) {
										if (guard <= 1) {
											throw new IllegalStateException();
										}

										if (other != player) {
											if (guard <= 1) {
												throw new IllegalStateException();
											}

											if (744009553 * other.x == player.x * 744009553) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												if (player.y * 2097901447 == 2097901447 * other.y) {
													if (guard <= 1) {
														return;
													}

													PlayerEntity.addEntityOption(
															other, playerIndexes[i], sceneX, sceneY,
															(short) 160);
												}
											}
										}
									}
								}
							}
						}

						// The local player's options are not added here; its tag goes into ownTag
						// and is handled after the loop, although the stacking loops above have
						// already run for it.
						if (client.currentIndex * -1537500949 != entityId) {
							if (guard <= 1) {
								throw new IllegalStateException();
							}

							PlayerEntity.addEntityOption(player, entityId, sceneX,
									sceneY, (short) 160);
						} else {
							ownTag = tag;
						}
					}

					// The ground item deque for the current plane and this position is walked node
					// by node. Each item gets entries in the same three modes as objects, using
					// opcodes 16, 17 and 18 to 22.
					if (3 == entityType) {
						NodeDeque stack = client.groundItems[-1785150485
								* ClientState.plane][sceneX][sceneY];
						if (null != stack) {
							if (guard <= 1) {
								return;
							}

							for (LocationNode node = (LocationNode) stack
									.takeFirstNode(); null != node; node = (LocationNode) stack
											.stepForward()) {
								if (guard <= 1) {
									throw new IllegalStateException();
								}

								ItemDef item = RequestQueue
										.loadItemDef(node.itemId * 2027317293, 1649830223);
								if (1 == 698992553 * client.itemSelectionState) {
									if (guard <= 1) {
										throw new IllegalStateException();
									}

									ScriptEvent.addMenuEntry(
											Labels.useOption,
											client.selectedItemName + " "
													+ Messages.useSeparator
													+ " "
													+ FrameSet.formatColor(16748608,
															1386298539)
													+ item.name,
											16, 2027317293 * node.itemId, sceneX,
											sceneY, -1674962100);
								} else if (client.targetActive) {
									if (guard <= 1) {
										throw new IllegalStateException();
									}

									// Target mode adds an entry only when bit 1 of the decoded
									// IntGrid.mapCount is set, whereas objects test bit 4.
									if ((IntGrid.mapCount * 2099345905
											& 1) == 1) {
										if (guard <= 1) {
											throw new IllegalStateException();
										}

										ScriptEvent.addMenuEntry(client.selectedAction,
												client.selectedName + " "
														+ Messages.useSeparator
														+ " "
														+ FrameSet.formatColor(16748608,
																-1375757708)
														+ item.name,
												17, 2027317293 * node.itemId, sceneX,
												sceneY, -1765254696);
									}
								} else {
									String[] options = item.groundOptions;

									// Slots 0 to 4 map to opcodes 18 to 22. When options is null
									// or slot 2 is empty, a MENU_SECONDARY entry with opcode 20 is
									// added in its place, so slot 2 yields an entry whenever guard
									// is above 1.
									for (int option = 4; option >= 0; option--) {
										if (guard <= 1) {
											throw new IllegalStateException();
										}

										if (options != null && null != options[option]) {
											if (guard <= 1) {
												throw new IllegalStateException();
											}

											int opcode = 0;
											if (option == 0) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 18;
											}

											if (1 == option) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 19;
											}

											if (option == 2) {
												if (guard <= 1) {
													return;
												}

												opcode = 20;
											}

											if (3 == option) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 21;
											}

											if (4 == option) {
												if (guard <= 1) {
													throw new IllegalStateException();
												}

												opcode = 22;
											}

											ScriptEvent.addMenuEntry(options[option],
													FrameSet.formatColor(16748608,
															750475230) + item.name,
													opcode, 2027317293 * node.itemId, sceneX,
													sceneY, -1477934927);
										} else if (2 == option) {
											if (guard <= 1) {
												throw new IllegalStateException();
											}

											ScriptEvent.addMenuEntry(
													MessageType.MENU_SECONDARY,
													FrameSet.formatColor(16748608,
															-954334101) + item.name,
													20, 2027317293 * node.itemId, sceneX,
													sceneY, -623691605);
										}
									}

									// Examine for a ground item uses opcode 1004 and the item id.
									ScriptEvent.addMenuEntry(Labels.examineOption,
											FrameSet.formatColor(16748608, -1028508620)
													+ item.name,
											1004, 2027317293 * node.itemId, sceneX, sceneY,
											-42390039);
								}
							}
						}
					}
				}
			}

			// The local player's options are added last, at the position packed into ownTag: x
			// from its low seven bits, y from bits 7 to 13. If the local player appeared under
			// several tags, only the last one is used.
			if (-1L != ownTag) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				int ownX = BitFlags.lowSevenBits(ownTag);
				PlayerEntity.addEntityOption(client.players[-1537500949
						* client.currentIndex], -1537500949
						* client.currentIndex, ownX,
						(int) (ownTag >>> 7 & 0x7fL), (short) 160);
			}

			return;
		} catch (RuntimeException e) {
			// Runtime failures anywhere in the menu build are wrapped with this method's label.
			throw IntegerCodec.wrapException(e, "aq.im(" + ')');
		}
	}

	/**
	 * Returns true only for values from the decoded SceneBounds.TEN id to the decoded
	 * SceneBounds.ELEVEN id, both ends included. A value below the lower bound returns false
	 * before check is read; otherwise check must exceed 830159878, or IllegalStateException is
	 * thrown and wrapped.
	 */
	public static boolean isInRange(int value, int check) {
		try {
			if (value < SceneBounds.TEN.id * -992967721) {
				return false;
			} else if (check <= 830159878) {
				throw new IllegalStateException();
			} else if (value > SceneBounds.ELEVEN.id * -992967721) {
				return false;
			} else {
				if (check <= 830159878) {
					throw new IllegalStateException();
				}

				return true;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aq.o(" + ')');
		}
	}

	/**
	 * Returns decoded originX, not the inherited baseX field that the header fills from an
	 * unsigned short.
	 */
	int getBaseX() {
		return this.originX * -941461191;
	}

	/**
	 * Same result as getBaseX.
	 */
	int getBaseXAlt() {
		return this.originX * -941461191;
	}

	/**
	 * Returns decoded originY, not the inherited baseY field that the header fills from an
	 * unsigned short.
	 */
	int getBaseY() {
		return this.originY * 1539271547;
	}

	/**
	 * Same result as getBaseY.
	 */
	int getBaseYAlt() {
		return this.originY * 1539271547;
	}

	/**
	 * Same version check and field order as readHeaderV2, with different reader arguments.
	 */
	void readHeaderV5(PacketBuffer buffer) {
	    int version;
	    if ((version = buffer.readUnsignedByteA((byte) 121)) != VersionTable.current.code * -2051394385) {
	        throw new IllegalStateException("");
	    } else {
	        this.flags = buffer.readUnsignedByteA((byte) 116) * -1786397061;
	        this.sizeIndex = buffer.readUnsignedByteA((byte) 112) * -1401745825;
	        this.seed = buffer.readInt(471084162) * -1734149187;
	        this.revision = buffer.readInt(471084162) * 80459965;
	        this.originX = buffer.readUnsignedByteA((byte) 112) * -1422185207;
	        this.originY = buffer.readUnsignedByteA((byte) 120) * 2036317107;
	        this.planeCount = buffer.readInt(471084162) * -1203000277;
	        this.regionId = buffer.readInt(471084162) * -1252199583;
	        this.tileY = buffer.readUnsignedByteA((byte) 117) * -1619026139;
	        this.layer = buffer.readUnsignedByteA((byte) 121) * 2054563299;
	        this.baseX = buffer.readUnsignedShort((byte) 15) * -660015277;
	        this.baseY = buffer.readUnsignedShort((byte) 25) * -791428245;
	    }
	}

	/**
	 * Same packed key as packKey and hashCode.
	 */
	public int packKeyAlt() {
	    return this.planeCount * -718032253 | this.regionId * -2006912863 << 8
	        | -1911855955 * this.tileY << 16
	        | this.layer * 1515866059 << 24;
	}

	/**
	 * Same version check and field order as readHeaderV2, with different reader arguments.
	 */
	void readHeaderV6(PacketBuffer buffer) {
	    int version;
	    if ((version = buffer.readUnsignedByteA((byte) 123)) != VersionTable.current.code * -2051394385) {
	        throw new IllegalStateException("");
	    } else {
	        this.flags = buffer.readUnsignedByteA((byte) 113) * -1786397061;
	        this.sizeIndex = buffer.readUnsignedByteA((byte) 113) * -1401745825;
	        this.seed = buffer.readInt(471084162) * -1734149187;
	        this.revision = buffer.readInt(471084162) * 80459965;
	        this.originX = buffer.readUnsignedByteA((byte) 114) * -1422185207;
	        this.originY = buffer.readUnsignedByteA((byte) 120) * 2036317107;
	        this.planeCount = buffer.readInt(471084162) * -1203000277;
	        this.regionId = buffer.readInt(471084162) * -1252199583;
	        this.tileY = buffer.readUnsignedByteA((byte) 118) * -1619026139;
	        this.layer = buffer.readUnsignedByteA((byte) 124) * 2054563299;
	        this.baseX = buffer.readUnsignedShort((byte) -5) * -660015277;
	        this.baseY = buffer.readUnsignedShort((byte) -19) * -791428245;
	    }
	}

	/**
	 * Packs the four key fields one byte each, as packKey does. Values over 255 overlap the next
	 * byte, so distinct keys can share a hash; equals still tells them apart.
	 */
	@Override
	public int hashCode() {
	    try {
	        return this.planeCount * -718032253
	               | this.regionId * -2006912863 << 8
	               | -1911855955 * this.tileY << 16
	               | this.layer * 1515866059 << 24;
	    } catch (RuntimeException e) {
	        throw IntegerCodec.wrapException(e, "aq.hashCode(" + ')');
	    }
	}

}
