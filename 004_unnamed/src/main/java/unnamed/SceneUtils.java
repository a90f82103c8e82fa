/*
 * Holds static helpers for the client's scene, menu and network code. pruneMenuActions closes a
 * widget entry, queues redraws and compacts the parallel menu arrays held in client.
 * resolveItemColor and packHslIndex turn colour records and HSL parts into RGB values and packed
 * palette indexes. addLocation places one map object into the scene renderer, the tile flag arrays
 * and an optional collision map, and the shape of that work depends on its rotation argument.
 * sendConnectionStatus writes a 4-byte status message, and handleGroundItemPile picks up to three
 * items to show for one tile.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds only static members; the constructor throws, so no instance of this class can be created.
 */
public class SceneUtils {

	static int pendingSceneFlag = 0;
	static final int MENU_OPCODE_OFFSET = 1006;
	static final int TRANSPARENT_COLOR = 0xFF00FF;
	static final int SCENE_FLAG_MASK = 0x40000;
	static int[] tileShadeBuffer;
	// The y of the zone the server's object and item updates are for (baseY * -2009129273 gives
	// it; PlayerEntity.baseX holds its x).
	static int baseY;
	static final int MENU_OPCODE_LIMIT = 29;

	/**
	 * Throws unconditionally, which blocks every attempt to instantiate the class.
	 */
	SceneUtils() throws Throwable {
		throw new Error();
	}

	/**
	 * Detaches the entry, releases its widget group when wasInterfaceAction is set and marks the
	 * group and widget for update. It then removes menu rows of five fixed opcodes, repositions
	 * the popup and dispatches events for the root group.
	 */
	static final void pruneMenuActions(WidgetEntry actionEntry, boolean wasInterfaceAction, int interfaceFilter) {
		// The entry's widgetId field supplies the group id, and its hash supplies the widget id
		// that is looked up below.
		int groupId = actionEntry.widgetId * -228767789;
		int widgetId = (int) actionEntry.hash;

		// Unlinks the entry before its group is released and redrawn.
		actionEntry.removeFromList();

		if (wasInterfaceAction) {
			SceneData.releaseWidgetGroup(groupId, -1020844668);
		}

		UpdateFlags.markPendingUpdate(groupId, 1446127367);

		Widget interfaceDef = IntGrid.getWidget(widgetId, (byte) 115);
		// IntGrid.getWidget can return null, and the widget is only marked for update when it was
		// found.
		if (null != interfaceDef) {
			UpdateFlags.markPendingUpdate(interfaceDef, -2047151374);
		}

		// remove the menu actions with the opcodes 57, 58, 1007, 25 and 30
		for (int i = 0; i < client.menuOptionsCount * 1259358681; i++) {

			// The loop bound reads menuOptionsCount on every pass, so it shrinks as rows are
			// removed. For example, types [57, 1, 58, 2] become [1, 58, 2] at i=0 and then [1, 2]
			// at i=1, ending with a count of 2.
			int currentAction = client.menuTypes[i];
			if (currentAction == 57 || currentAction == 58 || currentAction == 1007 || currentAction == 25 || currentAction == 30) {
				// move everything after down the list
				if (i < 1259358681 * client.menuOptionsCount - 1) {
					// All seven parallel arrays shift together, and each shift raises its own
					// change callback, so one index keeps describing one menu row.
					for (int j = i; j < client.menuOptionsCount * 1259358681 - 1; j++) {
						client.menuOptions[j] = client.menuOptions[j + 1];
						client.onMenuOptionsChange(j);
						client.menuTargets[j] = client.menuTargets[j + 1];
						client.onMenuTargetsChange(j);
						client.menuTypes[j] = client.menuTypes[j + 1];
						client.onMenuTypesChange(j);
						client.menuIdentifiers[j] = client.menuIdentifiers[j + 1];
						client.onMenuIdentifiersChange(j);
						client.menuActionParams0[j] = client.menuActionParams0[j + 1];
						client.onMenuActionParams0Change(j);
						client.menuActionParams1[j] = client.menuActionParams1[j + 1];
						client.onMenuActionParams1Change(j);
						client.menuForceLeftClick[j] = client.menuForceLeftClick[j + 1];
						client.onMenuForceLeftClickChange(j);
					}
				}
				// check the same index again and shrink the menu by one
				i--;
				client.menuOptionsCount -= 1032300137;
				client.onMenuOptionsChanged(-1);
			}
		}

		// Division binds before addition, so the x argument is Minimap.lastJumpTime's value plus
		// half of Constants2.lastId's value, and the y argument comes from GameState2.popupY.
		RequestQueue.positionPopup(Minimap.lastJumpTime * 677341381 + 2113683905 * Constants2.lastId / 2, GameState2.popupY * -2096850733, 1678761476);

		// A root group of -1 means no root is set, and then no events are dispatched.
		if (-1 != client.rootWidgetGroup * -1547224129) {
			Lookup.dispatchGroupEvents(client.rootWidgetGroup * -1547224129, 1, -1829484459);
		}
	}

	/**
	 * Gets the colour record from colorCache, or on a miss builds it from file 4/itemId and caches
	 * it. It returns an opaque RGB value from, in order, the flags field, the seed's texture HSL,
	 * or the def's own HSL parts, and it returns defaultValue when type matches the
	 * TRANSPARENT_COLOR value.
	 */
	static int resolveItemColor(int itemId, int defaultValue) {
		HslColor def = (HslColor) HslColor.colorCache.get(itemId);
		if (null == def) {
			// When no data comes back, an unparsed HslColor is still built and cached, so the
			// lookup is not repeated for this id.
			byte[] dat = HslColor.sharedBuffer.getFile(4, itemId, 1793688869);
			def = new HslColor();
			if (dat != null) {
				def.readRecords(new PacketBuffer(dat), itemId, 416737354);
			}

			// The threshold step runs before the record is cached, so every later cache hit sees
			// the adjusted record.
			def.applyWithThreshold((short) 702);
			HslColor.colorCache.put(def, itemId);
		}

		if (def == null) {
			return defaultValue;
		}
		// A non-negative flags value is used directly as an RGB colour, and OR-ing in 0xFF000000
		// makes it opaque.
		if (def.flags * 241976547 >= 0) {
			return 0xFF000000 | def.flags * 241976547;
		}

		if (def.seed * 1396694897 >= 0) {
			// The seed picks a texture, and that texture's average HSL goes through the same
			// lightness mapping as the last branch.
			int hslIdx = ColorPalette.textureColors.getHsl(1396694897 * def.seed, 1288640845);
			int lightness = 96;
			int paletteIndex;
			if (hslIdx == -2) {
				paletteIndex = 12345678;
			} else if (hslIdx == -1) {
				if (lightness < 0) {
					lightness = 0;
				} else if (lightness > 127) {
					lightness = 127;
				}

				paletteIndex = 127 - lightness;
			} else {
				// Scales the low 7 bits (lightness, as packHslIndex lays them out) by 96/128,
				// clamps the result to 2..126 and keeps bits 7-15 unchanged. For example, 0x2C50
				// gives 80*96/128 = 60, so the result is 0x2C00 + 60 = 0x2C3C.
				paletteIndex = (hslIdx & 0x7f) * lightness / 128;
				if (paletteIndex < 2) {
					paletteIndex = 2;
				} else if (paletteIndex > 126) {
					paletteIndex = 126;
				}

				paletteIndex += hslIdx & 0xff80;
			}

			return ColorPalette.hslToRgb[paletteIndex] | 0xFF000000;
		} else if (16711935 == -1755156673 * def.type) {
			return defaultValue;
		} else {
			// Packs the record's hue, saturation and lightness indexes through
			// SyncArrays.packCoords, then maps the result exactly as the seed branch does.
			int hslIdx = SyncArrays.packCoords(752648345 * def.hueIndex, -1759175445 * def.satIndex, 1976855017 * def.lightIndex, -1796823081);
			int lightness = 96;
			int paletteIndex;
			if (hslIdx == -2) {
				paletteIndex = 12345678;
			} else if (-1 == hslIdx) {
				if (lightness < 0) {
					lightness = 0;
				} else if (lightness > 127) {
					lightness = 127;
				}

				paletteIndex = 127 - lightness;
			} else {
				paletteIndex = (hslIdx & 0x7f) * lightness / 128;
				if (paletteIndex < 2) {
					paletteIndex = 2;
				} else if (paletteIndex > 126) {
					paletteIndex = 126;
				}

				paletteIndex += hslIdx & 0xff80;
			}

			return ColorPalette.hslToRgb[paletteIndex] | 0xFF000000;
		}
	}

	/**
	 * Reduces saturation for bright colours and packs hue, saturation and lightness into one
	 * palette index: hue/4 from bit 10 up, sat/32 in bits 7-9 and light/2 in bits 0-6.
	 */
	static int packHslIndex(int hue, int sat, int light) {
		// Each threshold that light passes halves sat again, so above 243 sat is divided by 16 in
		// total.
		if (light > 179) {
			sat /= 2;
		}

		if (light > 192) {
			sat /= 2;
		}

		if (light > 217) {
			sat /= 2;
		}

		if (light > 243) {
			sat /= 2;
		}

		// With inputs 0-255 the fields cannot overlap, since hue/4 is at most 63, sat/32 at most 7
		// and light/2 at most 127. For example, hue 128, sat 200 and light 200 give sat 50, and
		// the result is (32<<10) + (1<<7) + 100 = 32996.
		int packed = (hue / 4 << 10) + (sat / 32 << 7) + light / 2;
		return packed;
	}

	/**
	 * Adds one object location to the scene. The rotation value picks the path: 22 is ground
	 * decoration, 0-3 are wall shapes, 4-8 are wall decorations, 9 and 12 or more are single-tile
	 * objects, and 10 and 11 are sized objects. type selects per-side flag tables and offsets.
	 */
	static final void addLocation(int plane, int tileX, int tileY, int id, int type, int rotation, Drawing renderer, CollisionMap meshData, int dummy) {
		// In low detail mode a location is skipped only when bit 2 of the plane-0 tile setting is
		// clear and bit 16 of its own plane's setting is set.
		if (!client.lowDetail || (Constants.tileSettings[0][tileX][tileY] & 2) != 0 || (Constants.tileSettings[plane][tileX][tileY] & 16) == 0) {
			// Keeps lowestPlane at the smallest plane that has received a location.
			if (plane < SceneData.lowestPlane * -896466609) {
				SceneData.lowestPlane = 310998447 * plane;
			}

			ObjectDef def = ObjectDefLoader.get(id, 2074950913);
			int sizeY;
			int sizeX;
			// The local sizeY is the extent along x and sizeX the extent along y. Types 1 and 3
			// read them from the def's fields the opposite way round from types 0 and 2.
			if (type != 1 && type != 3) {
				sizeY = def.sizeX * 1877659379;
				sizeX = 903583129 * def.sizeY;
			} else {
				sizeY = def.sizeY * 903583129;
				sizeX = def.sizeX * 1877659379;
			}

			int fromTileX;
			int toTileX;
			// tiles around the object's center, unless it reaches past the region edge
			if (tileX + sizeY <= 104) {
				fromTileX = tileX + (sizeY >> 1);
				toTileX = tileX + (1 + sizeY >> 1);
			} else {
				fromTileX = tileX;
				toTileX = 1 + tileX;
			}

			int fromTileY;
			int toTileY;
			if (sizeX + tileY <= 104) {
				fromTileY = (sizeX >> 1) + tileY;
				toTileY = tileY + (sizeX + 1 >> 1);
			} else {
				fromTileY = tileY;
				toTileY = 1 + tileY;
			}
			int[][] tileHeights = Constants.tileHeights[plane];

			// average the height of the surrounding blocks
			int tileHeight = (tileHeights[fromTileX][toTileY] + tileHeights[fromTileX][fromTileY] + tileHeights[toTileX][fromTileY] + tileHeights[toTileX][toTileY]) >> 2;

			// Tiles are 128 units wide, so the centre is tileX*128 plus half the extent. For
			// example, tileX 10 with sizeY 3 gives 1280 + 192 = 1472.
			int tileCenterX = (sizeY << 6) + (tileX << 7);
			int tileCenterY = (tileY << 7) + (sizeX << 6);

			// pack the location into a key for the scene
			long key_ = MusicState.packHash(tileX, tileY, 2, 0 == def.interactType * 697092551, id, (byte) 1);
			// type goes in bits 6 and up and rotation in bits 0-5, and configFlag 1 adds bit 8.
			// For example, type 2 and rotation 10 give 138, or 394 with the flag.
			int configTemp = (type << 6) + rotation;

			if (1 == -994480181 * def.configFlag) {
				configTemp += 256;
			}

			if (def.shouldEnqueue(389489469)) {
				RenderQueue.enqueueSprite(plane, tileX, tileY, def, type, (byte) -24);
			}

			// In low detail mode a ground decoration is kept only when it is interactive, has
			// clipType 1 or is marked lowDetailVisible.
			if (rotation == 22) {
				if (!client.lowDetail || 0 != 697092551 * def.interactType || 1 == 159236517 * def.clipType || def.lowDetailVisible) {
					Renderable model;
					// The same choice repeats in each branch: a static model comes from the def
					// when it has no animation and no transforms, and otherwise a StringUtil
					// instance is built with the def's animation id.
					if (-1 == def.animationId * 1667858493 && null == def.transforms) {
						model = def.createModel(22, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 5852);
					} else {
						model = new StringUtil(id, 22, type, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
					}
					renderer.addGroundDecoration(plane, tileX, tileY, tileHeight, model, key_, configTemp);
					// Only clipType 1 records a floor decoration in the collision map, and a null
					// meshData skips collision entirely.
					if (159236517 * def.clipType == 1 && meshData != null) {
						meshData.addFloorDecoration(tileX, tileY, 1587158327);
					}

				}
			} else {
				Renderable model;
				if (rotation != 10 && rotation != 11) {
					if (rotation >= 12) {
						if (-1 == def.animationId * 1667858493 && null == def.transforms) {
							model = def.createModel(rotation, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 20314);
						} else {
							model = new StringUtil(id, rotation, type, plane, tileX, tileY, def.animationId * 1667858493, true, null);
						}
						renderer.addObject(plane, tileX, tileY, tileHeight, 1, 1, model, 0, key_, configTemp);
						// For rotations 12 and 14-17 on planes above 0, the CombatHealthInfo tile
						// flags get the bits of 2340 OR-ed in.
						if (rotation >= 12 && rotation <= 17 && rotation != 13 && plane > 0) {
							CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 2340;
						}

						if (0 != 159236517 * def.clipType && meshData != null) {
							// The object is rendered as 1x1, but collision uses the full sizeY by
							// sizeX footprint.
							meshData.addObject(tileX, tileY, sizeY, sizeX, def.blocksProjectile, -782401131);
						}

					} else {
						if (rotation == 0) {
							if (-1 == 1667858493 * def.animationId && null == def.transforms) {
								model = def.createModel(0, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 10480);
							} else {
								model = new StringUtil(id, 0, type, plane, tileX, tileY, def.animationId * 1667858493, true, null);
							}

							// The wall's side flags come from wallFlags indexed by type, so type
							// must be 0-3 here.
							renderer.addWall(plane, tileX, tileY, tileHeight, model, null, Constants.wallFlags[type], 0, key_, configTemp);
							if (0 == type) {
								// Each type darkens the two tiles along one edge to 50 and sets
								// occlusion bits on one tile; types 0 and 2 use 585 and types 1
								// and 3 use 1170.
								if (def.darkensTiles) {
									LandscapeTile.tileFlags[plane][tileX][tileY] = 50;
									LandscapeTile.tileFlags[plane][tileX][tileY + 1] = 50;
								}

								if (def.occludes) {
									CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 585;
								}
							} else if (type == 1) {
								if (def.darkensTiles) {
									LandscapeTile.tileFlags[plane][tileX][tileY + 1] = 50;
									LandscapeTile.tileFlags[plane][tileX + 1][1 + tileY] = 50;
								}

								if (def.occludes) {
									CombatHealthInfo.tileFlags[plane][tileX][1 + tileY] |= 1170;
								}
							} else if (type == 2) {
								if (def.darkensTiles) {
									LandscapeTile.tileFlags[plane][tileX + 1][tileY] = 50;
									LandscapeTile.tileFlags[plane][1 + tileX][1 + tileY] = 50;
								}

								if (def.occludes) {
									CombatHealthInfo.tileFlags[plane][1 + tileX][tileY] |= 585;
								}
							} else if (type == 3) {
								if (def.darkensTiles) {
									LandscapeTile.tileFlags[plane][tileX][tileY] = 50;
									LandscapeTile.tileFlags[plane][1 + tileX][tileY] = 50;
								}

								if (def.occludes) {
									CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 1170;
								}
							}

							if (def.clipType * 159236517 != 0 && meshData != null) {
								meshData.addWall(tileX, tileY, rotation, type, def.blocksProjectile, -993941692);
							}

							// 16 is the default decoration offset, so only other values are stored
							// for the tile; rotation 5 below assumes 16 when no wall is found.
							if (16 != 488202247 * def.decorOffset) {
								renderer.setWallDecorOffset(plane, tileX, tileY, def.decorOffset * 488202247);
							}

						} else if (1 == rotation) {
							if (-1 == 1667858493 * def.animationId && null == def.transforms) {
								model = def.createModel(1, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 17989);
							} else {
								model = new StringUtil(id, 1, type, plane, tileX, tileY, def.animationId * 1667858493, true, null);
							}

							// Corner pieces take their flags from cornerWallFlags and darken a
							// single tile chosen by type, and they set no occlusion bits.
							renderer.addWall(plane, tileX, tileY, tileHeight, model, null, Constants.cornerWallFlags[type], 0, key_, configTemp);
							if (def.darkensTiles) {
								if (type == 0) {
									LandscapeTile.tileFlags[plane][tileX][1 + tileY] = 50;
								} else if (type == 1) {
									LandscapeTile.tileFlags[plane][1 + tileX][1 + tileY] = 50;
								} else if (type == 2) {
									LandscapeTile.tileFlags[plane][tileX + 1][tileY] = 50;
								} else if (type == 3) {
									LandscapeTile.tileFlags[plane][tileX][tileY] = 50;
								}
							}

							if (159236517 * def.clipType != 0 && null != meshData) {
								meshData.addWall(tileX, tileY, rotation, type, def.blocksProjectile, 1465183941);
							}

						} else if (rotation == 2) {
							// + binds before &, so nextType is (type+1) & 3, and type 3 wraps to
							// 0. The wall gets a lower model for shape 4+type and an upper model
							// for the neighbouring side.
							int nextType = 1 + type & 3;
							Renderable lower;
							Renderable upper;
							if (-1 == 1667858493 * def.animationId && null == def.transforms) {
								lower = def.createModel(2, 4 + type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 78);
								upper = def.createModel(2, nextType, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 9298);
							} else {
								lower = new StringUtil(id, 2, 4 + type, plane, tileX, tileY, def.animationId * 1667858493, true, null);
								upper = new StringUtil(id, 2, nextType, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
							}

							renderer.addWall(plane, tileX, tileY, tileHeight, lower, upper, Constants.wallFlags[type], Constants.wallFlags[nextType], key_, configTemp);
							if (def.occludes) {
								if (0 == type) {
									CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 585;
									CombatHealthInfo.tileFlags[plane][tileX][1 + tileY] |= 1170;
								} else if (type == 1) {
									CombatHealthInfo.tileFlags[plane][tileX][tileY + 1] |= 1170;
									CombatHealthInfo.tileFlags[plane][tileX + 1][tileY] |= 585;
								} else if (2 == type) {
									CombatHealthInfo.tileFlags[plane][1 + tileX][tileY] |= 585;
									CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 1170;
								} else if (type == 3) {
									CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 1170;
									CombatHealthInfo.tileFlags[plane][tileX][tileY] |= 585;
								}
							}

							if (0 != def.clipType * 159236517 && meshData != null) {
								meshData.addWall(tileX, tileY, rotation, type, def.blocksProjectile, 726795587);
							}

							if (16 != 488202247 * def.decorOffset) {
								renderer.setWallDecorOffset(plane, tileX, tileY, 488202247 * def.decorOffset);
							}

						} else if (rotation == 3) {
							if (1667858493 * def.animationId == -1 && null == def.transforms) {
								model = def.createModel(3, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) -11022);
							} else {
								model = new StringUtil(id, 3, type, plane, tileX, tileY,  def.animationId * 1667858493, true, null);
							}

							renderer.addWall(plane, tileX, tileY, tileHeight, model, null, Constants.cornerWallFlags[type], 0, key_, configTemp);
							if (def.darkensTiles) {
								if (0 == type) {
									LandscapeTile.tileFlags[plane][tileX][1 + tileY] = 50;
								} else if (type == 1) {
									LandscapeTile.tileFlags[plane][tileX + 1][1 + tileY] = 50;
								} else if (2 == type) {
									LandscapeTile.tileFlags[plane][1 + tileX][tileY] = 50;
								} else if (type == 3) {
									LandscapeTile.tileFlags[plane][tileX][tileY] = 50;
								}
							}

							if (0 != def.clipType * 159236517 && null != meshData) {
								meshData.addWall(tileX, tileY, rotation, type, def.blocksProjectile, -387761626);
							}

						} else if (9 == rotation) {
							if (1667858493 * def.animationId == -1 && null == def.transforms) {
								model = def.createModel(rotation, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 14405);
							} else {
								model = new StringUtil(id, rotation, type, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
							}

							// As with rotations 12 and above, the object renders on one tile while
							// collision covers the full footprint.
							renderer.addObject(plane, tileX, tileY, tileHeight, 1, 1, model, 0, key_, configTemp);
							if (159236517 * def.clipType != 0 && meshData != null) {
								meshData.addObject(tileX, tileY, sizeY, sizeX, def.blocksProjectile, -1476168008);
							}

							if (16 != def.decorOffset * 488202247) {
								renderer.setWallDecorOffset(plane, tileX, tileY, 488202247 * def.decorOffset);
							}

						} else if (rotation == 4) {
							if (-1 == def.animationId * 1667858493 && null == def.transforms) {
								model = def.createModel(4, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) -8665);
							} else {
								model = new StringUtil(id, 4, type, plane, tileX, tileY, def.animationId * 1667858493, true, null);
							}

							// A plain wall decoration is placed with no offset from the wall.
							renderer.addWallDecoration(plane, tileX, tileY, tileHeight, model, null, Constants.wallFlags[type], 0, 0, 0, key_, configTemp);
						} else if (rotation == 5) {
							int offset = 16;
							// A tag of 0 means the tile has no wall, and then offset stays at 16;
							// otherwise the wall's own decorOffset is used, scaled per side by
							// decorOffsetX/Y.
							long key = renderer.getWallTag(plane, tileX, tileY);
							if (key != 0L) {
								ObjectDef wallDef = ObjectDefLoader.get(NameTable.unpackId(key), 1495046298);
								offset = 488202247 * wallDef.decorOffset;
							}

							if (-1 == 1667858493 * def.animationId && null == def.transforms) {
								model = def.createModel(4, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 1878);
							} else {
								model = new StringUtil(id, 4, type, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
							}

							renderer.addWallDecoration(plane, tileX, tileY, tileHeight, model, null, Constants.wallFlags[type], 0, Constants.decorOffsetX[type] * offset,
									Constants.decorOffsetY[type] * offset, key_, configTemp);
						} else if (rotation == 6) {
							// Diagonal decorations step half the wall's decorOffset, which is 8
							// when there is no wall, along diagonalOffsetX/Y of the type.
							int stepValue = 8;
							long key = renderer.getWallTag(plane, tileX, tileY);
							if (key != 0L) {
								ObjectDef wallDef = ObjectDefLoader.get(NameTable.unpackId(key), 2044507170);
								stepValue = wallDef.decorOffset * 488202247 / 2;
							}

							if (1667858493 * def.animationId == -1 && null == def.transforms) {
								model = def.createModel(4, 4 + type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) -272);
							} else {
								model = new StringUtil(id, 4, type + 4, plane, tileX, tileY, def.animationId * 1667858493, true, null);
							}

							renderer.addWallDecoration(plane, tileX, tileY, tileHeight, model, null, 256, type, stepValue * Constants.diagonalOffsetX[type],
									stepValue * Constants.diagonalOffsetY[type], key_, configTemp);
						} else if (rotation == 7) {
							// (type+2) & 3 selects the opposite side; for example, type 1 gives 3.
							int nextType = type + 2 & 3;
							if (1667858493 * def.animationId == -1 && null == def.transforms) {
								model = def.createModel(4, 4 + nextType, tileHeights, tileCenterX, tileHeight,
										tileCenterY, (short) -8489);
							} else {
								model = new StringUtil(id, 4, 4 + nextType, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
							}

							renderer.addWallDecoration(plane, tileX, tileY, tileHeight, model, null, 256, nextType, 0, 0, key_, configTemp);
						} else if (8 == rotation) {
							int stepValue = 8;
							long key = renderer.getWallTag(plane, tileX, tileY);
							if (0L != key) {
								ObjectDef wallDef = ObjectDefLoader.get(NameTable.unpackId(key), 848859997);
								stepValue = wallDef.decorOffset * 488202247 / 2;
							}

							// Two diagonal decorations are placed: one on the type's side and one
							// on the opposite side, both shifted by the same step.
							int nextType = 2 + type & 3;
							Renderable lower;
							Renderable upper;
							if (1667858493 * def.animationId == -1 && null == def.transforms) {
								lower = def.createModel(4, 4 + type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 5851);
								upper = def.createModel(4, 4 + nextType, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) -14050);
							} else {
								lower = new StringUtil(id, 4, type + 4, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
								upper = new StringUtil(id, 4, nextType + 4, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
							}

							renderer.addWallDecoration(plane, tileX, tileY, tileHeight, lower, upper, 256, type, Constants.diagonalOffsetX[type] * stepValue,
									Constants.diagonalOffsetY[type] * stepValue, key_, configTemp);
						}
					}
				} else {
					if (-1 == 1667858493 * def.animationId && null == def.transforms) {
						model = def.createModel(10, type, tileHeights, tileCenterX, tileHeight, tileCenterY, (short) 1248);
					} else {
						model = new StringUtil(id, 10, type, plane, tileX, tileY, 1667858493 * def.animationId, true, null);
					}

					// Only a non-null model is added to the renderer, but the collision step below
					// still runs either way.
					if (model != null) {
						// Tiles are darkened only when the renderer accepted the object and the
						// def darkens tiles.
						if (renderer.addObject(plane, tileX, tileY, tileHeight, sizeY, sizeX, model, rotation == 11 ? 256 : 0, key_, configTemp) && def.darkensTiles) {
							int cap = 15;
							if (model instanceof AnimatedRenderable) {
								// An animated model darkens by a quarter of its height, capped at
								// 30. For example, height 100 gives 25 and height 160 gives 30;
								// other models use 15.
								cap = ((AnimatedRenderable) model).getHeight() / 4;
								if (cap > 30) {
									cap = 30;
								}
							}

							// The bounds are inclusive, so (sizeY+1) by (sizeX+1) tiles are
							// touched, and a value is only ever raised, never lowered.
							for (int i = 0; i <= sizeY; ++i) {
								for (int j = 0; j <= sizeX; ++j) {
									if (cap > LandscapeTile.tileFlags[plane][i + tileX][j + tileY]) {
										LandscapeTile.tileFlags[plane][i + tileX][j + tileY] = (byte) cap;
									}
								}
							}
						}
					}

					if (0 != 159236517 * def.clipType && null != meshData) {
						meshData.addObject(tileX, tileY, sizeY, sizeX, def.blocksProjectile, -1432494845);
					}
				}
			}
		}
	}

	/**
	 * Writes a 4-byte message with first byte 2 when enabled and 3 otherwise, and does nothing
	 * when no output stream exists.
	 */
	public static void sendConnectionStatus(boolean enabled, int dummy) {
		PacketBuffer buffer;
		if (null != NetworkConnection.output) {
			try {
				buffer = new PacketBuffer(4);
				if (enabled) {
					buffer.writeByteRaw(2, -238244279);
				} else {
					buffer.writeByteRaw(3, -238244279);
				}

				// Fills the remaining three bytes of the buffer with zero.
				buffer.writeMediumB(0, -1124708972);
				NetworkConnection.output.writeBytesFilled(buffer.data, 0, 4, (byte) -118);
			} catch (IOException e) {
				try {
					NetworkConnection.output.skipBytes(1203331306);
				} catch (Exception ignored) {
				}

				NetworkConnection.errorCount -= 470830867;
				NetworkConnection.output = null;
			}
		}
	}

	/**
	 * Chooses which items to show for tile (x, y) on the current plane. The most valuable item
	 * becomes the top, plus up to two more with different item ids, and a tile with no items or no
	 * valid pick is cleared.
	 */
	static final void handleGroundItemPile(int x, int y, int dummy) {
		NodeDeque nodeDeque = client.groundItems[-1785150485 * ClientState.plane][x][y];
		if (null == nodeDeque) {
			SortKeyComparator.cachedEm.clearGroundItems(ClientState.plane * -1785150485, x, y);
		} else {
			// Any item valued above this floor can become the top. When none is,
			// highestPriorityNode stays null and the tile is cleared.
			long highestPriority = -99999999L;
			LocationNode highestPriorityNode = null;

			long currentPriority;
			LocationNode locationNode;
			for (locationNode = (LocationNode) nodeDeque.takeLast(); null != locationNode; locationNode = (LocationNode) nodeDeque.stepReverse()) {
				ItemDef itemDef = RequestQueue.loadItemDef(2027317293 * locationNode.itemId, 1649830223);
				currentPriority = -387734495 * itemDef.cost;
				if (1 == itemDef.stackable * 1307428521) {
					// A stackable item is valued at cost*(quantity+1). For example, cost 5 and
					// quantity 10 give 55.
					currentPriority *= (long) (-1677245385 * locationNode.quantity + 1);
				}

				// The strict > keeps the first node reached in the reverse walk when values tie.
				if (currentPriority > highestPriority) {
					highestPriority = currentPriority;
					highestPriorityNode = locationNode;
				}
			}

			if (highestPriorityNode == null) {
				SortKeyComparator.cachedEm.clearGroundItems(ClientState.plane * -1785150485, x, y);
			} else {
				// Re-adds the chosen node at the head of the deque before the second scan runs.
				nodeDeque.addFirst(highestPriorityNode);
				LocationNode secondNode = null;
				LocationNode thirdNode = null;
				locationNode = (LocationNode) nodeDeque.takeLast();

				// secondNode is the first node in reverse order whose id differs from the top
				// item's. thirdNode is the first node whose id differs from both.
				for (; locationNode != null; locationNode = (LocationNode) nodeDeque.stepReverse()) {
					if (locationNode.itemId * 2027317293 != 2027317293 * highestPriorityNode.itemId) {
						if (null == secondNode) {
							secondNode = locationNode;
						}

						if (locationNode.itemId * 2027317293 != 2027317293 * secondNode.itemId && null == thirdNode) {
							thirdNode = locationNode;
						}
					}
				}

				// currentPriority is reused to hold the packed scene key for this tile's item
				// pile.
				currentPriority = MusicState.packHash(x, y, 3, false, 0, (byte) 1);
				// The height is sampled at the tile's centre, 128 units per tile plus 64.
				SortKeyComparator.cachedEm.setGroundItems(-1785150485 * ClientState.plane, x, y,
						Lookup.getTileHeight(64 + x * 128, 64 + y * 128, -1785150485 * ClientState.plane, 803576619), highestPriorityNode,
						currentPriority, secondNode, thirdNode);
			}
		}
	}


}
