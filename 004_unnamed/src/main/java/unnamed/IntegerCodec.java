/*
 * Supplies the Integer codec behind BufferCodec and a set of static client routines that share the
 * global state in client, Constants and SortKeyComparator.cachedEm. The codec methods move a boxed
 * Integer through PacketBuffer, writing with writeIntBE and reading with readInt. The static
 * routines do several jobs: flag tracked rectangles that overlap an area, replace scene objects
 * together with their collision data, start and fade ambient sounds by distance, send walk
 * requests for minimap clicks, and compute character sort keys. Each method catches
 * RuntimeException and rethrows it through wrapException with its own tag, so a failure deep in a
 * call chain carries the tag of every method it passed through.
 */
package unnamed;

/**
 * The read and write methods here handle a whole value, a header, a nested value and a footer, and
 * each uses the same integer encoding, so any section can be read back with readInt.
 */
final class IntegerCodec implements BufferCodec {
	// Per region of the area being loaded: its landscape (objects) file, once it has arrived (DeferredCall).
	static byte[][] tileData;

	static byte[][] buffers;
	public static final int MAX_LEVEL = 5;

	// Flags every tracked rectangle that overlaps the given area.
	static final void markOverlappingRects(int x, int y, int width, int height, int guard) {
		try {
			// The loop bound is the rectangle count stored in scaled form. A rectangle is flagged
			// only when its span intersects the area on both axes, and because the tests are
			// strict, rectangles that only touch an edge are skipped. Example: a rectangle at x 10
			// with width 5 covers 10 to 14, so an area starting at x 15 fails the test 10 + 5 >
			// 15.
			for (int index = 0; index < client.rectCount * 1674098753; index++) {
				if (client.rectX[index] + client.rectWidth[index] > x && client.rectX[index] < x + width) {
					// Each guard check lets the loop go on only when guard is exactly -569208973.
					// Any other value throws or returns at the first rectangle that overlaps
					// horizontally.
					if (guard != -569208973)
						throw new IllegalStateException();
					if (client.rectY[index] + client.rectHeight[index] > y) {
						if (guard != -569208973)
							return;
						if (client.rectY[index] < y + height) {
							if (guard != -569208973)
								throw new IllegalStateException();
							// Flags are only set here and never cleared, so they build up until
							// other code resets them.
							client.rectDirty[index] = true;
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.hn(" + ')');
		}
	}

	void writeInteger(Integer integer, PacketBuffer buffer, int guard) {
		try {
			// Auto-unboxing happens here, so a null Integer raises NullPointerException, which the
			// catch wraps with this method's tag.
			buffer.writeIntBE(integer, 683526702);
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.u(" + ')');
		}
	}

	@Override
	public Object readValue(PacketBuffer buffer, byte guard) {
		try {
			// The int from readInt is boxed into an Integer so it can be returned as an Object.
			return buffer.readInt(-955040127);
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.o(" + ')');
		}
	}

	// Removes the object in the given layer of a tile, then places a new object there if one is given.
	static final void updateObject(int plane, int layer, int x, int y, int objectId, int orientation, int type,
			int guard) {
		// Only guard values above -1007430080 let the method run; at or below that value, each
		// check returns or throws.
		try {
			// Only tiles whose x and y lie from 1 to 102 are handled. Any tile on the outer rows,
			// or beyond them, is ignored without any effect.
			if (x >= 1) {
				if (guard <= -1007430080)
					return;
				if (y >= 1) {
					if (guard <= -1007430080)
						return;
					if (x <= 102) {
						if (guard <= -1007430080)
							throw new IllegalStateException();
						if (y <= 102) {
							if (guard <= -1007430080)
								throw new IllegalStateException();
							// In low-memory mode, changes on any plane other than the current one
							// are dropped.
							if (client.lowMemory) {
								if (guard <= -1007430080)
									throw new IllegalStateException();
								if (-1785150485 * ClientState.plane != plane) {
									if (guard <= -1007430080)
										throw new IllegalStateException();
									return;
								}
							}
							// A tag of 0 means the layer holds no object. In that case oldType
							// stays -1, oldOrientation stays 0, and nothing is removed.
							long tag = 0L;
							int oldType = -1;
							int oldOrientation = 0;
							// Layer picks the slot: 0 is the wall, 1 the wall decoration, 2 the
							// object and 3 the ground decoration, each read through the matching
							// tag getter.
							if (0 == layer) {
								if (guard <= -1007430080)
									throw new IllegalStateException();
								tag = SortKeyComparator.cachedEm.getWallTag(plane, x, y);
							}
							if (1 == layer)
								tag = SortKeyComparator.cachedEm.getWallDecorationTag(plane, x, y);
							if (2 == layer) {
								if (guard <= -1007430080)
									throw new IllegalStateException();
								tag = SortKeyComparator.cachedEm.getObjectTag(plane, x, y);
							}
							if (3 == layer) {
								if (guard <= -1007430080)
									throw new IllegalStateException();
								tag = SortKeyComparator.cachedEm.getGroundDecorationTag(plane, x, y);
							}
							if (0L != tag) {
								if (guard <= -1007430080)
									throw new IllegalStateException();
								// The stored config packs the type into its low 5 bits and the
								// orientation into bits 6 and 7, the same layout built further
								// down for the new object.
								int oldConfig = SortKeyComparator.cachedEm.getObjectConfig(plane, x, y, tag);
								int oldId = NameTable.unpackId(tag);
								oldType = oldConfig & 0x1f;
								oldOrientation = oldConfig >> 6 & 3;
								if (layer == 0) {
									if (guard <= -1007430080)
										return;
									SortKeyComparator.cachedEm.removeWall(plane, x, y);
									ObjectDef objectdef = ObjectDefLoader.get(oldId, 443545080);
									// Collision is cleared only for definitions whose clipType is
									// nonzero, so walls that never blocked anything leave the
									// collision map as it is.
									if (0 != 159236517 * objectdef.clipType)
										client.collisionMaps[plane].removeWall(x, y, oldType, oldOrientation,
												objectdef.blocksProjectile, 2079202664);
								}
								if (1 == layer)
									SortKeyComparator.cachedEm.removeWallDecoration(plane, x, y);
								if (2 == layer) {
									SortKeyComparator.cachedEm.removeObject(plane, x, y);
									ObjectDef objectdef = ObjectDefLoader.get(oldId, 445312175);
									// These four checks compare each footprint dimension against
									// both axes. If either dimension would reach past 103 from x
									// or y, the method returns, which also skips placing any new
									// object.
									if (x + objectdef.sizeX * 1877659379 > 103)
										return;
									if (guard <= -1007430080)
										return;
									if (y + objectdef.sizeX * 1877659379 > 103
											|| x + objectdef.sizeY * 903583129 > 103)
										return;
									if (guard <= -1007430080)
										throw new IllegalStateException();
									if (y + objectdef.sizeY * 903583129 > 103) {
										if (guard <= -1007430080)
											throw new IllegalStateException();
										return;
									}
									if (objectdef.clipType * 159236517 != 0)
										client.collisionMaps[plane].removeObject(x, y, objectdef.sizeX * 1877659379,
												objectdef.sizeY * 903583129, oldOrientation,
												objectdef.blocksProjectile, (byte) -35);
								}
								if (layer == 3) {
									if (guard <= -1007430080)
										return;
									SortKeyComparator.cachedEm.removeGroundDecoration(plane, x, y);
									// A ground decoration blocks the tile only when clipType is
									// exactly 1, so only that case clears the floor flag.
									if (1 == ObjectDefLoader.get(oldId, 1682188578).clipType * 159236517) {
										if (guard <= -1007430080)
											throw new IllegalStateException();
										client.collisionMaps[plane].removeFloorDecoration(x, y, (byte) 1);
									}
								}
							}
							// A negative objectId turns the call into a pure removal.
							if (objectId >= 0) {
								if (guard <= -1007430080)
									throw new IllegalStateException();
								int modelPlane = plane;
								// On planes 0 to 2, a set bit 2 in plane 1's tile settings makes
								// the model take its heights from the plane above, while collision
								// and scene insertion still use the original plane.
								if (modelPlane < 3) {
									if (guard <= -1007430080)
										throw new IllegalStateException();
									if (2 == (Constants.tileSettings[1][x][y] & 2)) {
										if (guard <= -1007430080)
											return;
										modelPlane++;
									}
								}
								Drawing drawing = SortKeyComparator.cachedEm;
								CollisionMap collisionMap = client.collisionMaps[plane];
								ObjectDef objectdef = ObjectDefLoader.get(objectId, 2034330543);
								int sizeX;
								int sizeY;
								// Orientations 1 and 3 turn the object a quarter turn, so the
								// footprint dimensions swap. Example: a definition 2 wide and 3
								// deep placed with orientation 1 gets sizeX 3 and sizeY 2.
								if (orientation != 1) {
									if (guard <= -1007430080)
										throw new IllegalStateException();
									if (3 != orientation) {
										sizeX = objectdef.sizeX * 1877659379;
										sizeY = objectdef.sizeY * 903583129;
									} else {
										if (guard <= -1007430080)
											throw new IllegalStateException();
										sizeX = objectdef.sizeY * 903583129;
										sizeY = objectdef.sizeX * 1877659379;
									}
								} else {
									sizeX = objectdef.sizeY * 903583129;
									sizeY = objectdef.sizeX * 1877659379;
								}
								int startX;
								int endX;
								// The sample tiles bracket the middle of the footprint. Example: x
								// 10 with sizeX 3 gives startX 11 and endX 12, sizeX 2 gives 11
								// and 11, and sizeX 1 gives 10 and 11. When the footprint runs
								// past 104, the anchor tile and its neighbour are used instead so
								// the index stays inside the grid.
								if (x + sizeX <= 104) {
									if (guard <= -1007430080)
										throw new IllegalStateException();
									startX = x + (sizeX >> 1);
									endX = x + (sizeX + 1 >> 1);
								} else {
									startX = x;
									endX = x + 1;
								}
								int startY;
								int endY;
								if (y + sizeY <= 104) {
									if (guard <= -1007430080)
										throw new IllegalStateException();
									startY = y + (sizeY >> 1);
									endY = y + (sizeY + 1 >> 1);
								} else {
									startY = y;
									endY = y + 1;
								}
								int[][] heights = Constants.tileHeights[modelPlane];
								// The four sampled corner heights are averaged, and the shift by 2
								// divides their sum by 4.
								int height = (heights[startX][endY] + heights[startX][startY] + heights[endX][startY]
										+ heights[endX][endY]) >> 2;
								// Tiles are 128 fine units wide, so the centre is the tile origin
								// plus half the footprint. Example: x 10 with sizeX 2 gives 1280 +
								// 128 = 1408.
								int centerX = (sizeX << 6) + (x << 7);
								int centerY = (sizeY << 6) + (y << 7);
								boolean nonInteractive;
								if (objectdef.interactType * 697092551 == 0) {
									if (guard <= -1007430080)
										throw new IllegalStateException();
									nonInteractive = true;
								} else
									nonInteractive = false;
								// The tag records whether the object is interactive. Lookups later
								// recover the id from the tag with NameTable.unpackId.
								long newTag = MusicState.packHash(x, y, 2, nonInteractive, objectId, (byte) 1);
								// Example: type 10 with orientation 3 packs to 10 + 192 = 202, and
								// the config flag raises it to 458. Unpacking 458 gives 458 & 0x1f
								// = 10 and 458 >> 6 & 3 = 3, so the extra 256 does not disturb
								// either field.
								int config = type + (orientation << 6);
								if (1 == objectdef.configFlag * -994480181) {
									if (guard <= -1007430080)
										return;
									config += 256;
								}
								// Type 22 goes to the ground-decoration slot. Types 10 and 11 fall
								// through to the shared block at the end, and every other type is
								// handled in the chain below and then returns.
								if (type == 22) {
									Renderable renderable;
									// A static model is built only when the definition has no
									// animation and no transforms. Otherwise a StringUtil carrying
									// the animation id is used as the renderable.
									if (objectdef.animationId * 1667858493 == -1 && null == objectdef.transforms) {
										if (guard <= -1007430080)
											throw new IllegalStateException();
										renderable = objectdef.createModel(22, orientation, heights, centerX, height,
												centerY, -1682002706);
									} else
										renderable = new StringUtil(objectId, 22, orientation, modelPlane, x, y,
												objectdef.animationId * 1667858493, true, null);
									drawing.addGroundDecoration(plane, x, y, height, renderable, newTag, config);
									if (1 == objectdef.clipType * 159236517)
										collisionMap.addFloorDecoration(x, y, 1576549082);
								} else {
									if (10 != type) {
										if (guard <= -1007430080)
											return;
										if (11 != type) {
											// Types 12 and up enter the scene as a 1 by 1 object,
											// while collision still blocks the full rotated
											// footprint.
											if (type >= 12) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												Renderable renderable;
												build: {
													if (-1 == objectdef.animationId * 1667858493) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (null == objectdef.transforms) {
															if (guard <= -1007430080)
																throw new IllegalStateException();
															renderable = objectdef.createModel(type, orientation, heights,
																	centerX, height, centerY, -1814774464);
															break build;
														}
													}
													renderable = new StringUtil(objectId, type, orientation, modelPlane,
															x, y, objectdef.animationId * 1667858493, true, null);
												}
												drawing.addObject(plane, x, y, height, 1, 1, renderable, 0, newTag,
														config);
												if (159236517 * objectdef.clipType != 0) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													collisionMap.addObject(x, y, sizeX, sizeY,
															objectdef.blocksProjectile, -2000199056);
												}
											} else if (0 == type) {
												Renderable renderable;
												build: {
													if (objectdef.animationId * 1667858493 == -1) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (null == objectdef.transforms) {
															renderable = objectdef.createModel(0, orientation, heights,
																	centerX, height, centerY, -1951340720);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 0, orientation, modelPlane, x,
															y, objectdef.animationId * 1667858493, true, null);
												}
												drawing.addWall(plane, x, y, height, renderable, null,
														Constants.wallFlags[orientation], 0, newTag, config);
												if (0 != objectdef.clipType * 159236517) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													collisionMap.addWall(x, y, type, orientation,
															objectdef.blocksProjectile, 1939344506);
												}
											} else if (1 == type) {
												if (guard <= -1007430080)
													return;
												Renderable renderable;
												if (objectdef.animationId * 1667858493 == -1
														&& null == objectdef.transforms) {
													if (guard <= -1007430080)
														return;
													renderable = objectdef.createModel(1, orientation, heights, centerX,
															height, centerY, -1817938397);
												} else
													renderable = new StringUtil(objectId, 1, orientation, modelPlane, x,
															y, objectdef.animationId * 1667858493, true, null);
												drawing.addWall(plane, x, y, height, renderable, null,
														Constants.cornerWallFlags[orientation], 0, newTag, config);
												if (0 != 159236517 * objectdef.clipType) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													collisionMap.addWall(x, y, type, orientation,
															objectdef.blocksProjectile, -1810284447);
												}
											} else if (type == 2) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												// Type 2 places two wall pieces. The second is
												// turned one step further: orientation 3 gives
												// otherOrientation 0. The first model is built with
												// orientation + 4.
												int otherOrientation = 1 + orientation & 3;
												Renderable renderable;
												Renderable otherRenderable;
												build: {
													if (-1 == 1667858493 * objectdef.animationId) {
														if (guard <= -1007430080)
															return;
														if (null == objectdef.transforms) {
															if (guard <= -1007430080)
																throw new IllegalStateException();
															renderable = objectdef.createModel(2, 4 + orientation, heights,
																	centerX, height, centerY, -2017627572);
															otherRenderable = objectdef.createModel(2, otherOrientation,
																	heights, centerX, height, centerY, -1976387992);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 2, 4 + orientation, modelPlane,
															x, y, objectdef.animationId * 1667858493, true, null);
													otherRenderable = new StringUtil(objectId, 2, otherOrientation,
															modelPlane, x, y, 1667858493 * objectdef.animationId, true,
															null);
												}
												drawing.addWall(plane, x, y, height, renderable, otherRenderable,
														Constants.wallFlags[orientation],
														Constants.wallFlags[otherOrientation], newTag, config);
												if (0 != objectdef.clipType * 159236517) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													collisionMap.addWall(x, y, type, orientation,
															objectdef.blocksProjectile, 2081408081);
												}
											} else if (3 == type) {
												Renderable renderable;
												build: {
													if (-1 == 1667858493 * objectdef.animationId) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (objectdef.transforms == null) {
															if (guard <= -1007430080)
																throw new IllegalStateException();
															renderable = objectdef.createModel(3, orientation, heights,
																	centerX, height, centerY, -1719044514);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 3, orientation, modelPlane, x,
															y, 1667858493 * objectdef.animationId, true, null);
												}
												drawing.addWall(plane, x, y, height, renderable, null,
														Constants.cornerWallFlags[orientation], 0, newTag, config);
												if (objectdef.clipType * 159236517 != 0) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													collisionMap.addWall(x, y, type, orientation,
															objectdef.blocksProjectile, -1503080993);
												}
											} else if (9 == type) {
												if (guard <= -1007430080)
													return;
												Renderable renderable;
												if (-1 == objectdef.animationId * 1667858493
														&& null == objectdef.transforms) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													renderable = objectdef.createModel(type, orientation, heights,
															centerX, height, centerY, -1118293901);
												} else
													renderable = new StringUtil(objectId, type, orientation, modelPlane,
															x, y, objectdef.animationId * 1667858493, true, null);
												drawing.addObject(plane, x, y, height, 1, 1, renderable, 0, newTag,
														config);
												if (0 != objectdef.clipType * 159236517) {
													if (guard <= -1007430080)
														return;
													collisionMap.addObject(x, y, sizeX, sizeY,
															objectdef.blocksProjectile, -1351833280);
												}
											} else if (4 == type) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												Renderable renderable;
												build: {
													if (1667858493 * objectdef.animationId == -1) {
														if (guard <= -1007430080)
															return;
														if (null == objectdef.transforms) {
															if (guard <= -1007430080)
																return;
															renderable = objectdef.createModel(4, orientation, heights,
																	centerX, height, centerY, -1678632548);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 4, orientation, modelPlane, x,
															y, 1667858493 * objectdef.animationId, true, null);
												}
												drawing.addWallDecoration(plane, x, y, height, renderable, null,
														Constants.wallFlags[orientation], 0, 0, 0, newTag, config);
											} else if (5 == type) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												// Type 5 decorations are pushed out by the
												// decorOffset of the wall already on the tile, or by
												// 16 if there is none. The push is scaled along the
												// orientation through decorOffsetX and decorOffsetY.
												int offset = 16;
												long wallTag = drawing.getWallTag(plane, x, y);
												if (0L != wallTag) {
													if (guard <= -1007430080)
														throw new IllegalStateException();
													offset = 488202247 * ObjectDefLoader.get(NameTable.unpackId(wallTag),
															50638299).decorOffset;
												}
												Renderable renderable;
												build: {
													if (-1 == 1667858493 * objectdef.animationId) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (objectdef.transforms == null) {
															if (guard <= -1007430080)
																throw new IllegalStateException();
															renderable = objectdef.createModel(4, orientation, heights,
																	centerX, height, centerY, -2078778379);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 4, orientation, modelPlane, x,
															y, objectdef.animationId * 1667858493, true, null);
												}
												drawing.addWallDecoration(plane, x, y, height, renderable, null,
														Constants.wallFlags[orientation], 0,
														offset * Constants.decorOffsetX[orientation],
														offset * Constants.decorOffsetY[orientation], newTag, config);
											} else if (type == 6) {
												if (guard <= -1007430080)
													return;
												// Type 6 uses half the wall's decorOffset, with 8 as
												// the default, along the diagonal offsets. It is
												// added with flag 256 and its orientation.
												int offset = 8;
												long wallTag = drawing.getWallTag(plane, x, y);
												if (wallTag != 0L) {
													if (guard <= -1007430080)
														return;
													offset = 488202247 * ObjectDefLoader.get(NameTable.unpackId(wallTag),
															1366772839).decorOffset / 2;
												}
												Renderable renderable;
												build: {
													if (objectdef.animationId * 1667858493 == -1) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (objectdef.transforms == null) {
															renderable = objectdef.createModel(4, 4 + orientation, heights,
																	centerX, height, centerY, -1915689801);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 4, 4 + orientation, modelPlane,
															x, y, 1667858493 * objectdef.animationId, true, null);
												}
												drawing.addWallDecoration(plane, x, y, height, renderable, null, 256,
														orientation, offset * Constants.diagonalOffsetX[orientation],
														offset * Constants.diagonalOffsetY[orientation], newTag,
														config);
											} else if (7 == type) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												// Type 7 faces the opposite way, since (orientation
												// + 2) & 3 maps 1 to 3, and it has no offset.
												int diagonalOrientation = 2 + orientation & 3;
												Renderable renderable;
												build: {
													if (-1 == 1667858493 * objectdef.animationId) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (objectdef.transforms == null) {
															if (guard <= -1007430080)
																throw new IllegalStateException();
															renderable = objectdef.createModel(4, 4 + diagonalOrientation,
																	heights, centerX, height, centerY, -2132608506);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 4, diagonalOrientation + 4,
															modelPlane, x, y, objectdef.animationId * 1667858493, true,
															null);
												}
												drawing.addWallDecoration(plane, x, y, height, renderable, null, 256,
														diagonalOrientation, 0, 0, newTag, config);
											} else if (type == 8) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												int offset = 8;
												long wallTag = drawing.getWallTag(plane, x, y);
												if (0L != wallTag) {
													if (guard <= -1007430080)
														return;
													offset = 488202247 * ObjectDefLoader.get(NameTable.unpackId(wallTag),
															299575897).decorOffset / 2;
												}
												// Type 8 combines types 6 and 7. It places one model
												// at the given orientation and one at the opposite
												// orientation, both pushed out by the same diagonal
												// offset.
												int diagonalOrientation = 2 + orientation & 3;
												Renderable renderable;
												Renderable diagonalRenderable;
												build: {
													if (-1 == 1667858493 * objectdef.animationId) {
														if (guard <= -1007430080)
															throw new IllegalStateException();
														if (objectdef.transforms == null) {
															if (guard <= -1007430080)
																throw new IllegalStateException();
															renderable = objectdef.createModel(4, 4 + orientation, heights,
																	centerX, height, centerY, -2012046698);
															diagonalRenderable = objectdef.createModel(4,
																	diagonalOrientation + 4, heights, centerX, height,
																	centerY, -1892814092);
															break build;
														}
													}
													renderable = new StringUtil(objectId, 4, 4 + orientation, modelPlane,
															x, y, objectdef.animationId * 1667858493, true, null);
													diagonalRenderable = new StringUtil(objectId, 4,
															diagonalOrientation + 4, modelPlane, x, y,
															1667858493 * objectdef.animationId, true, null);
												}
												drawing.addWallDecoration(plane, x, y, height, renderable,
														diagonalRenderable, 256, orientation,
														offset * Constants.diagonalOffsetX[orientation],
														offset * Constants.diagonalOffsetY[orientation], newTag,
														config);
											}
											// Ending here keeps the other decoration and wall
											// types out of the shared object block below.
											return;
										}
										if (guard <= -1007430080)
											throw new IllegalStateException();
									}
									// Types 10 and 11 both build their model as type 10. They
									// differ only in the scene flags chosen below.
									Renderable renderable;
									build: {
										if (objectdef.animationId * 1667858493 == -1) {
											if (guard <= -1007430080)
												return;
											if (null == objectdef.transforms) {
												if (guard <= -1007430080)
													throw new IllegalStateException();
												renderable = objectdef.createModel(10, orientation, heights, centerX,
														height, centerY, -1257148187);
												break build;
											}
										}
										renderable = new StringUtil(objectId, 10, orientation, modelPlane, x, y,
												objectdef.animationId * 1667858493, true, null);
									}
									// If no renderable was produced, the scene insert is skipped,
									// but the collision below is still added.
									if (null != renderable) {
										if (guard <= -1007430080)
											return;
										int flags;
										if (type == 11) {
											if (guard <= -1007430080)
												return;
											flags = 256;
										} else
											flags = 0;
										drawing.addObject(plane, x, y, height, sizeX, sizeY, renderable, flags, newTag,
												config);
									}
									if (0 != objectdef.clipType * 159236517) {
										if (guard <= -1007430080)
											throw new IllegalStateException();
										collisionMap.addObject(x, y, sizeX, sizeY, objectdef.blocksProjectile,
												-2053447452);
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.hm(" + ')');
		}
	}

	@Override
	public void writeFooter(Object object, PacketBuffer buffer) {
		// Footer, header and nested values all go through writeInteger, so every section of a
		// value uses the same four-step write path.
		writeInteger((Integer) object, buffer, 2010564192);
	}

	@Override
	public void writeHeader(Object object, PacketBuffer buffer) {
		writeInteger((Integer) object, buffer, -1624666038);
	}

	@Override
	public void writeNested(Object object, PacketBuffer buffer) {
		writeInteger((Integer) object, buffer, -1449178287);
	}

	@Override
	public Object readHeader(PacketBuffer buffer) {
		// Headers and nested values are read the same way as whole values, as a boxed int.
		return buffer.readInt(-990525715);
	}

	@Override
	public Object readNested(PacketBuffer buffer) {
		return buffer.readInt(-644486598);
	}

	// Starts, adjusts and stops ambient sounds by their distance to the listener.
	static void updateAmbientSounds(int plane, int listenerX, int listenerY, int elapsed, int guard) {
		try {
			// The walk goes through the whole pool on every call, from takeFirst through
			// stepForward.
			for (NpcSpawn sound = (NpcSpawn) NpcSpawn.pool.takeFirst(); null != sound; sound = (NpcSpawn) NpcSpawn.pool
					.stepForward()) {
				if (guard <= -444667721)
					throw new IllegalStateException();
				// Entries with no object sound (-1) and no variant list have nothing to play and
				// are skipped.
				if (-1063635793 * sound.objectId == -1) {
					if (guard <= -444667721)
						return;
					if (sound.variantIds == null) {
						if (guard <= -444667721)
							throw new IllegalStateException();
						continue;
					}
				}
				// The distance is the Manhattan distance from the listener to the sound's box, and
				// it is 0 inside the box. Example: a box spanning x 100 to 200 with the listener
				// at x 250 and a y inside the box gives 50.
				int distance = 0;
				if (listenerX > sound.maxX * -1922393949) {
					if (guard <= -444667721)
						throw new IllegalStateException();
					distance += listenerX - -1922393949 * sound.maxX;
				} else if (listenerX < -107293807 * sound.minX) {
					if (guard <= -444667721)
						return;
					distance += sound.minX * -107293807 - listenerX;
				}
				if (listenerY > sound.maxY * 371547415) {
					if (guard <= -444667721)
						throw new IllegalStateException();
					distance += listenerY - sound.maxY * 371547415;
				} else if (listenerY < -1886851705 * sound.minY) {
					if (guard <= -444667721)
						return;
					distance += -1886851705 * sound.minY - listenerY;
				}
				// The first 64 units around the box are free. A sound stays live while the
				// remaining distance is within its range and the ambient volume is nonzero.
				// Anything else falls through to the release code at the end.
				if (distance - 64 <= sound.range * 1292781509 && 1354700181 * client.ambientVolume != 0) {
					if (guard <= -444667721)
						return;
					if (sound.plane * 979067629 == plane) {
						distance -= 64;
						if (distance < 0) {
							if (guard <= -444667721)
								throw new IllegalStateException();
							distance = 0;
						}
						// Volume falls off in a straight line with distance. Example: range 1024,
						// a reduced distance of 256 and ambient volume 255 give 768 * 255 / 1024 =
						// 191.
						int volume = ((sound.range * 1292781509 - distance) * (1354700181 * client.ambientVolume)
								/ (sound.range * 1292781509));
						// The looping stream is created once, with loop count -1, and is added to
						// the mixer. Later calls only update its volume.
						if (null == sound.model) {
							if (guard <= -444667721)
								return;
							if (-1063635793 * sound.objectId >= 0) {
								if (guard <= -444667721)
									throw new IllegalStateException();
								SoundEffectSet effect = SoundEffectSet.load(ScriptSession.soundArchive,
										-1063635793 * sound.objectId, 0);
								if (null != effect) {
									if (guard <= -444667721)
										return;
									SoundChunk stream = SoundChunk
											.create(effect.toRawSound().resample(SoundSystem.resampler), 100, volume);
									stream.setLoopCount(-1);
									SoundSystem.mixer.addSource(stream);
									sound.model = stream;
								}
							}
						} else
							sound.model.setVolume(volume);
						// Variant sounds play once each. A new one starts only after the previous
						// one has ended and the countdown, reduced by elapsed on each call, has
						// run out.
						if (null == sound.altModel) {
							if (guard <= -444667721)
								throw new IllegalStateException();
							if (null != sound.variantIds) {
								if (guard <= -444667721)
									throw new IllegalStateException();
								sound.respawnTimer -= elapsed * -1323067673;
								if (sound.respawnTimer * -1339220777 <= 0) {
									if (guard <= -444667721)
										throw new IllegalStateException();
									int index = (int) (Math.random() * sound.variantIds.length);
									SoundEffectSet effect = SoundEffectSet.load(ScriptSession.soundArchive,
											sound.variantIds[index], 0);
									if (null != effect) {
										if (guard <= -444667721)
											throw new IllegalStateException();
										SoundChunk stream = SoundChunk.create(
												effect.toRawSound().resample(SoundSystem.resampler), 100, volume);
										stream.setLoopCount(0);
										SoundSystem.mixer.addSource(stream);
										sound.altModel = stream;
										// The next delay is picked at random between minDelay and
										// maxDelay, and stored in the field's scaled form.
										sound.respawnTimer = ((-654816811 * sound.minDelay + (int) (Math.random()
												* (648336705 * sound.maxDelay - -654816811 * sound.minDelay)))
												* -1323067673);
									}
								}
							}
							continue;
						}
						sound.altModel.setVolume(volume);
						// Clearing a finished one-shot stream lets the countdown branch start the
						// next variant.
						if (!sound.altModel.isActive()) {
							if (guard <= -444667721)
								throw new IllegalStateException();
							sound.altModel = null;
						}
						continue;
					}
					if (guard <= -444667721)
						throw new IllegalStateException();
				}
				// This code is reached when the sound is out of range, the ambient volume is 0 or
				// the plane differs. Both streams are released from the mixer and cleared so they
				// can be recreated when the sound comes back into range.
				if (null != sound.model) {
					if (guard <= -444667721)
						throw new IllegalStateException();
					SoundSystem.mixer.releaseSource(sound.model);
					sound.model = null;
				}
				if (null != sound.altModel) {
					if (guard <= -444667721)
						return;
					SoundSystem.mixer.releaseSource(sound.altModel);
					sound.altModel = null;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.j(" + ')');
		}
	}

	static final int getNameCount(byte guard) {
		try {
			// Returns NameTable.tickOffset multiplied by a constant, without reading the argument.
			return 1395390715 * NameTable.tickOffset;
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.y(" + ')');
		}
	}

	// Sends a walk request for a click inside the minimap.
	static final void handleMinimapClick(Widget widget, int x, int y, int guard) {
		try {
			// Clicks are handled only when minimapState is 0 or 3.
			if (-683211221 * client.minimapState != 0) {
				if (guard <= -568151867)
					throw new IllegalStateException();
				if (-683211221 * client.minimapState != 3)
					return;
			}
			if (!client.minimapDisabled) {
				if (guard <= -568151867)
					return;
				// Button 1 is always accepted. Button 4 is accepted only while
				// ClientOptions.blockAltButton is false.
				if (1 != -1358279153 * GameState2.clickButton) {
					if (guard <= -568151867)
						throw new IllegalStateException();
					if (ClientOptions.blockAltButton || 4 != -1358279153 * GameState2.clickButton)
						return;
					if (guard <= -568151867)
						return;
				}
				// Without a resolved mask, the click is dropped.
				RangeTable mask = widget.resolve(true, -1801496414);
				if (null != mask) {
					// The click is made relative to the widget's origin and then tested against
					// the mask, so clicks outside its shape send nothing.
					int offsetX = -1481741683 * GameState2.clickX - x;
					int offsetY = -1779789351 * GameState2.clickY - y;
					if (mask.contains(offsetX, offsetY, -679501708)) {
						if (guard <= -568151867)
							throw new IllegalStateException();
						// Subtracting half of mask.baseIndex and mask.group measures the click
						// from the middle of the mask.
						offsetX -= 293169349 * mask.baseIndex / 2;
						offsetY -= -1667471455 * mask.group / 2;
						// The angle wraps into 0-2047 to index the sine and cosine tables. Their
						// values are scaled by 65536; shifting by 11 leaves 32 fine units a pixel.
						int angle = 1115448517 * client.minimapRotation & 0x7ff;
						int sin = TrigTables.SIN_TABLE[angle];
						int cos = TrigTables.COS_TABLE[angle];
						// The offset is turned by the minimap rotation, so a click maps to world
						// directions whatever way the map is facing.
						int rotatedX = cos * offsetX + sin * offsetY >> 11;
						int rotatedY = cos * offsetY - sin * offsetX >> 11;
						// The result is added to the player's fine position, and the shift by 7
						// divides by 128 to get a local tile. Example: player x 3200 plus rotatedX
						// 256 gives 3456 >> 7 = 27. Y is subtracted because screen y runs opposite
						// to world y.
						int tileX = ((Constants.localPlayer.x * 744009553 + rotatedX) >> 7);
						int tileY = ((2097901447 * Constants.localPlayer.y - rotatedY) >> 7);
						// The field order below forms the packet layout, so the reader depends on
						// it. Y is written before X, and each is moved into base coordinates.
						BufferNode packet = OrderComparator.createRecord(ParamType.minimapClick,
								client.connection.target, 1760072691);
						packet.buffer.writeByteRaw(18, -238244279);
						packet.buffer.writeShortTwo(ClientTick.baseY * 1807406559 + tileY, 792255975);
						packet.buffer.writeShortTwo(tileX + ClientOrigin.scratchCount * 525602501, 682813365);
						int modifier;
						// The modifier is 0 with key 82 up, 1 with key 82 alone, and 2 with keys
						// 82 and 81 both held.
						if (KeyboardState.pressed[82]) {
							if (guard <= -568151867)
								throw new IllegalStateException();
							if (KeyboardState.pressed[81]) {
								if (guard <= -568151867)
									return;
								modifier = 2;
							} else
								modifier = 1;
						} else
							modifier = 0;
						packet.buffer.writeByteNegate(modifier, (byte) 0);
						packet.buffer.writeByteRaw(offsetX, -238244279);
						packet.buffer.writeByteRaw(offsetY, -238244279);
						packet.buffer.writeShortTwo(1115448517 * client.minimapRotation, -44096555);
						// After the fixed bytes, the player's own fine position is sent alongside
						// the clicked tile.
						packet.buffer.writeByteRaw(57, -238244279);
						packet.buffer.writeByteRaw(0, -238244279);
						packet.buffer.writeByteRaw(0, -238244279);
						packet.buffer.writeByteRaw(89, -238244279);
						packet.buffer.writeShortTwo(744009553 * Constants.localPlayer.x, 232025871);
						packet.buffer.writeShortTwo(2097901447 * Constants.localPlayer.y, 159740469);
						packet.buffer.writeByteRaw(63, -238244279);
						client.connection.enqueue(packet, 1496768440);
						// The local tile is kept, in scaled form, as the walk destination.
						client.destinationX = tileX * -485428725;
						client.destinationY = tileY * 2025593129;
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.fo(" + ')');
		}
	}

	// Sort key of a character: upper and title case sort right after their lower case form.
	static int getCharSortKey(char c, Lookup charmap, int guard) {
		try {
			// Shifting by 4 leaves 16 slots per character, so case variants can sort right after
			// their base letter. Example: 'a' gives 1552 and 'A' gives 1553.
			int key = c << 4;
			if (Character.isUpperCase(c) || Character.isTitleCase(c)) {
				c = Character.toLowerCase(c);
				key = 1 + (c << 4);
			}
			// Because upper case was lowered above, both 'ñ' and 'Ñ' reach this test. Under
			// Lookup.spanish they share the key 1762, which is 'n' (110) times 16 plus 2, placing
			// them after 'N' at 1761 and before 'o' at 1776.
			if ('ñ' == c) {
				if (guard == 1345691458)
					throw new IllegalStateException();
				if (Lookup.spanish == charmap) {
					if (guard == 1345691458)
						throw new IllegalStateException();
					key = 1762;
				}
			}
			return key;
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.j(" + ')');
		}
	}

	@Override
	public void writeValue(Object object, PacketBuffer buffer, byte guard) {
		try {
			writeInteger((Integer) object, buffer, 554078910);
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.m(" + ')');
		}
	}

	public static WrappedException wrapException(Throwable throwable, String string) {
		try {
			WrappedException wrapped;
			// An exception that is already wrapped gets the new tag added to its context, so
			// nested failures collect the tags of every method they passed through. The wrapper is
			// returned, and each caller throws it.
			if (throwable instanceof WrappedException) {
				wrapped = (WrappedException) throwable;
				wrapped.context = wrapped.context + ' ' + string;
			} else
				wrapped = new WrappedException(throwable, string);
			return wrapped;
		} catch (RuntimeException runtimeexception) {
			throw wrapException(runtimeexception, "o.o(" + ')');
		}
	}
}
