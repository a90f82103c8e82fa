/*
 * Decodes scene events from the client's shared large packet buffer and applies them to the local
 * world: object spawns, animations on placed objects, models attached to players, graphics,
 * projectiles, ground-item changes and positional sounds. processEvent compares the event with
 * Category constants by reference and, on a match, reads that event's fields in a fixed wire order
 * through the buffer's byte-transform readers, so every branch must consume exactly its own bytes
 * in sequence. Most events pack a tile offset into one byte and add it to the shared base
 * coordinates, then drop the effect when the tile falls outside the checked bounds. Every branch
 * returns or throws once guard reaches 735302127, so callers must pass a smaller value.
 */
package unnamed;

public class SceneUpdater {
	/**
	 * ZERO and ONE go through the same constructor, so their value fields hold the scaled forms of
	 * 0 and 1.
	 */
	static final SceneUpdater ZERO = new SceneUpdater(0);
	static final SceneUpdater ONE = new SceneUpdater(1);
	static final int DEFAULT_SPACING = 7;
	static final int MAX_LEVEL = 16;
	/**
	 * Holds the constructor argument times 1233415835 with int overflow wrapping; because the
	 * factor is odd, only 0 maps to 0.
	 */
	final int value;

	/**
	 * Returns false only when kind is 4 and level is at least 8, otherwise true; kind 4 also
	 * requires guard to be -1422185207 or it throws. For example, kind 4 with level 8 gives false
	 * and level 7 gives true.
	 */
	static boolean isBlocked(int kind, int level, int guard) {
		try {
			if (kind == 4) {
				if (guard != -1422185207)
					throw new IllegalStateException();
				if (level >= 8) {
					if (guard != -1422185207)
						throw new IllegalStateException();
					return false;
				}
			}
			return true;
		} catch (RuntimeException re) {
			// Any runtime failure, the guard check included, is rethrown wrapped with this
			// method's label.
			throw IntegerCodec.wrapException(re, "al.m(" + ')');
		}
	}

	SceneUpdater(int value) {
		try {
			// Overflow from the multiplication wraps silently; it cannot raise, so the catch only
			// matters for unexpected errors.
			this.value = value * 1233415835;
		} catch (RuntimeException re) {
			throw IntegerCodec.wrapException(re, "al.<init>(" + ')');
		}
	}

	/** 根据事件类型从数据包缓冲区读取数据并更新场景 */
	static final void processEvent(Category event, int guard) {
		try {
			// All branches read from this one buffer, so a misplaced read in any branch shifts
			// every later field.
			BitBuffer buffer = client.connection.largeBuffer;
			if (Category.TYPE_FOURTEEN == event) {
				if (guard >= 735302127)
					return;
				// The fields arrive interleaved (player, an X bound, end delay, type byte,
				// position, a Y bound, start delay, the other Y bound, object id, the other X
				// bound); keep this exact order.
				int playerIndex = buffer.readUnsignedShortAdd(667005970);
				byte maxXOffset = buffer.readByteA(433669111);
				int endDelay = buffer.readUnsignedShortLE(1947536997);
				int typeInfo = buffer.readUnsignedByteSub(-537861268);
				// The type byte holds the object type in its upper six bits and the orientation in
				// its low two; 43 gives type 10 and orientation 3.
				int objectType = typeInfo >> 2;
				int orientation = typeInfo & 3;
				// The layer comes from a table indexed by object type, and it selects which scene
				// slot later calls act on.
				int layer = client.objectTypeLayers[objectType];
				int position = buffer.readUByteA(-386013634);
				// The position byte carries a 0–7 X offset in bits 4–6 and a 0–7 Y offset in bits
				// 0–2, added to the scaled base coordinates; 0x35 gives X offset 3 and Y offset 5,
				// and bits 3 and 7 are ignored.
				int x = (position >> 4 & 7) + 1432806709 * PlayerEntity.baseX;
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				byte minYOffset = buffer.readByteA(191910454);
				int startDelay = buffer.readUnsignedShortAdd(-66016537);
				byte maxYOffset = buffer.readByteNeg(-209851904);
				int objectId = buffer.readUnsignedShortLEAdd((byte) -18);
				byte minXOffset = buffer.readByteS(1146670320);
				PlayerEntity player;
				// The local player is compared through its stored scaled index and taken from
				// Constants rather than the players array.
				if (playerIndex == client.localPlayerIndex * -2104761709) {
					if (guard >= 735302127)
						throw new IllegalStateException();
					player = Constants.localPlayer;
				} else
					player = client.players[playerIndex];
				// An unknown player index leaves the event fully read but without effect.
				if (null != player) {
					if (guard >= 735302127)
						throw new IllegalStateException();
					ObjectDef def = ObjectDefLoader.get(objectId, 750794839);
					int width;
					int length;
					// Orientations 1 and 3 swap the footprint, so a def 1 wide and 2 long becomes
					// width 2 and length 1; orientations 0 and 2 keep it.
					if (1 != orientation) {
						if (guard >= 735302127)
							throw new IllegalStateException();
						if (3 != orientation) {
							width = def.sizeX * 1877659379;
							length = 903583129 * def.sizeY;
						} else {
							if (guard >= 735302127)
								return;
							width = def.sizeY * 903583129;
							length = 1877659379 * def.sizeX;
						}
					} else {
						width = 903583129 * def.sizeY;
						length = 1877659379 * def.sizeX;
					}
					// Corner tiles for height sampling; because + binds before >>, width 3 gives
					// leftX x+1 and rightX x+2, while width 1 gives x and x+1.
					int leftX = (width >> 1) + x;
					int rightX = x + (1 + width >> 1);
					int bottomY = (length >> 1) + y;
					int topY = (length + 1 >> 1) + y;
					int[][] heights = Constants.tileHeights[ClientState.plane * -1785150485];
					// The whole sum of the four corner heights is shifted right by 2, for example
					// 100, 104, 96 and 100 give 400 >> 2 = 100.
					int height = heights[leftX][topY] + (heights[rightX][bottomY] + heights[leftX][bottomY]) + heights[rightX][topY] >> 2;
					// The model centre uses 128 fine units per tile plus half the footprint, so
					// width 1 at x 10 gives 1280 + 64 = 1344.
					AnimatedRenderable model = def.createModel(objectType, orientation, heights, (x << 7) + (width << 6), height, (y << 7) + (length << 6), -1099346237);
					if (model != null) {
						if (guard >= 735302127)
							return;
						// A pending spawn on the object's layer with id -1 is queued only when a
						// model was built, timed from startDelay+1 to endDelay+1.
						LocationNode.addPendingSpawn(-1785150485 * ClientState.plane, x, y, layer, -1, 0, 0, 1 + startDelay, endDelay + 1, 2143996353);
						// Start and end cycles are the current client cycle plus each delay,
						// stored in the player's scaled field form.
						player.modelStartCycle = 475960115 * (startDelay + client.cycle * 1130810935);
						player.modelEndCycle = -1334206925 * (1130810935 * client.cycle + endDelay);
						player.attachedModel = model;
						player.modelX = 782921664 * width + x * 1565843328;
						player.modelY = y * -1718402176 + length * 1288282560;
						player.modelHeight = 1996091 * height;
						// The two offsets may arrive in either order; swapping keeps min no
						// greater than max, so -2 and -5 become -5 and -2.
						if (minXOffset > maxXOffset) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							byte swap = minXOffset;
							minXOffset = maxXOffset;
							maxXOffset = swap;
						}
						if (minYOffset > maxYOffset) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							byte swap = minYOffset;
							minYOffset = maxYOffset;
							maxYOffset = swap;
						}
						// The stored bounds are absolute tile coordinates, not offsets from x and
						// y.
						player.modelMinX = 653923255 * (x + minXOffset);
						player.modelMaxX = 116230233 * (x + maxXOffset);
						player.modelMinY = 649140473 * (minYOffset + y);
						player.modelMaxY = 454175345 * (maxYOffset + y);
					}
				}
			}
			// Spawns a still graphic at a tile centre.
			if (event == Category.TYPE_SIX) {
				if (guard >= 735302127)
					return;
				int delay = buffer.readUnsignedShortLE(-583378610);
				int graphicId = buffer.readUnsignedShortLE(-200239631);
				int position = buffer.readUByteA(-2127851663);
				int x = (position >> 4 & 7) + 1432806709 * PlayerEntity.baseX;
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				int heightOffset = buffer.readUnsignedByteNeg(-453242004);
				// An out-of-range tile drops the graphic only after all its fields were read,
				// which keeps the buffer aligned.
				if (x >= 0) {
					if (guard >= 735302127)
						return;
					if (y >= 0 && x < 104) {
						if (guard >= 735302127)
							throw new IllegalStateException();
						if (y < 104) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							// Tile centre in fine units, so tile 10 gives 1344 on either axis.
							int localX = 64 + 128 * x;
							int localY = y * 128 + 64;
							// The graphic sits on the current plane at the ground height minus
							// heightOffset, and it gets the delay and the current cycle
							// separately.
							GraphicsObject graphic = new GraphicsObject(graphicId, -1785150485 * ClientState.plane, localX, localY,
									Lookup.getTileHeight(localX, localY, ClientState.plane * -1785150485, -400894270) - heightOffset,
									delay, 1130810935 * client.cycle);
							client.graphicsObjects.addLast(graphic);
						}
					}
				}
				return;
			}
			// Queues a placement of the read object id, type and orientation on its layer, with 0
			// and -1 in the last two timing slots.
			if (Category.TYPE_FOUR == event) {
				if (guard >= 735302127)
					throw new IllegalStateException();
				int position = buffer.readUnsignedByte((byte) 123);
				int x = 1432806709 * PlayerEntity.baseX + (position >> 4 & 7);
				int y = (position & 7) + SceneUtils.baseY * -2009129273;
				int objectId = buffer.readUnsignedShortLEAdd((byte) -59);
				int typeInfo = buffer.readUnsignedByteNeg(-1372260871);
				int objectType = typeInfo >> 2;
				int orientation = typeInfo & 3;
				int layer = client.objectTypeLayers[objectType];
				if (x >= 0 && y >= 0) {
					if (guard >= 735302127)
						throw new IllegalStateException();
					if (x < 104) {
						if (guard >= 735302127)
							throw new IllegalStateException();
						if (y < 104) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							LocationNode.addPendingSpawn(ClientState.plane * -1785150485, x, y, layer, objectId, objectType, orientation, 0, -1, 393644147);
						}
					}
				}
				return;
			}
			// Restarts an animation on objects already in the scene; the bound here is 103, so
			// only tiles 0..102 on each axis are accepted.
			if (Category.TYPE_TWO == event) {
				if (guard >= 735302127)
					throw new IllegalStateException();
				int position = buffer.readUnsignedByteSub(-1621680899);
				int x = (position >> 4 & 7) + 1432806709 * PlayerEntity.baseX;
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				int animationId = buffer.readUnsignedShortLE(-1607051488);
				int typeInfo = buffer.readUnsignedByte((byte) 122);
				int objectType = typeInfo >> 2;
				int orientation = typeInfo & 3;
				int layer = client.objectTypeLayers[objectType];
				if (x >= 0) {
					if (guard >= 735302127)
						return;
					if (y >= 0) {
						if (guard >= 735302127)
							throw new IllegalStateException();
						if (x < 103) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							if (y < 103) {
								if (guard >= 735302127)
									throw new IllegalStateException();
								// Each layer value picks its own scene lookup, and a null lookup
								// means nothing is changed; each new StringUtil wraps the
								// renderable it replaces.
								if (0 == layer) {
									if (guard >= 735302127)
										return;
									GameObject wall = SortKeyComparator.cachedEm.getWallObject(-1785150485 * ClientState.plane, x, y);
									if (null != wall) {
										if (guard >= 735302127)
											throw new IllegalStateException();
										// The object id is unpacked from the scaled tag before
										// building the animated renderable.
										int id = NameTable.unpackId(3086546930439306913L * wall.tag);
										// Type 2 objects carry two renderables: the first gets
										// orientation 4+o and the second (o+1)&3, so o=3 gives 7
										// and 0.
										if (2 == objectType) {
											if (guard >= 735302127)
												throw new IllegalStateException();
											wall.renderable = new StringUtil(id, 2, 4 + orientation,
													ClientState.plane * -1785150485, x, y, animationId, false, wall.renderable);
											wall.renderable2 = new StringUtil(id, 2, 1 + orientation & 3,
													-1785150485 * ClientState.plane, x, y, animationId, false, wall.renderable2);
										} else
											wall.renderable = new StringUtil(id, objectType, orientation, ClientState.plane * -1785150485, x, y,
													animationId, false, wall.renderable);
									}
								}
								if (layer == 1) {
									if (guard >= 735302127)
										throw new IllegalStateException();
									GameObject decoration = SortKeyComparator.cachedEm.getDecorativeObject(ClientState.plane * -1785150485, x, y);
									if (decoration != null) {
										int id = NameTable.unpackId(7567781693564802897L * decoration.tag);
										// For layer 1, type 6 uses 4+o, type 7 uses 4+((o+2)&3),
										// type 8 sets both, and types 4 and 5 use o directly; type
										// 7 with o=3 gives 5, and any other type leaves the object
										// unchanged.
										if (objectType != 4) {
											if (guard >= 735302127)
												throw new IllegalStateException();
											if (6 == objectType) {
												if (guard >= 735302127)
													return;
												decoration.renderable = new StringUtil(id, 4, 4 + orientation, ClientState.plane * -1785150485, x, y,
														animationId, false, decoration.renderable);
											} else if (7 == objectType) {
												if (guard >= 735302127)
													throw new IllegalStateException();
												decoration.renderable = new StringUtil(id, 4, 4 + (2 + orientation & 3),
														-1785150485 * ClientState.plane, x, y, animationId, false, decoration.renderable);
											} else if (8 == objectType) {
												if (guard >= 735302127)
													return;
												decoration.renderable = new StringUtil(id, 4, 4 + orientation, ClientState.plane * -1785150485, x, y,
														animationId, false, decoration.renderable);
												decoration.renderable2 = new StringUtil(id, 4, 4 + (2 + orientation & 3),
														ClientState.plane * -1785150485, x, y, animationId, false, decoration.renderable2);
											}
										}
										if (4 == objectType || 5 == objectType)
											decoration.renderable = new StringUtil(id, 4, orientation, ClientState.plane * -1785150485, x, y,
													animationId, false, decoration.renderable);
									}
								}
								if (layer == 2) {
									if (guard >= 735302127)
										throw new IllegalStateException();
									GameObject gameObject = SortKeyComparator.cachedEm.objectAt(-1785150485 * ClientState.plane, x, y);
									// Type 11 is animated as type 10; the change affects only the
									// StringUtil built below.
									if (11 == objectType) {
										if (guard >= 735302127)
											return;
										objectType = 10;
									}
									if (null != gameObject)
										gameObject.renderable = new StringUtil(NameTable.unpackId(-5581328528529906223L * gameObject.tag), objectType, orientation,
												ClientState.plane * -1785150485, x, y, animationId, false, gameObject.renderable);
								}
								if (layer == 3) {
									if (guard >= 735302127)
										throw new IllegalStateException();
									// Layer 3 always passes type 22 whatever type was read.
									GameObject groundDecoration = SortKeyComparator.cachedEm.getGroundDecoration(ClientState.plane * -1785150485, x, y);
									if (null != groundDecoration)
										groundDecoration.renderable = new StringUtil(NameTable.unpackId(423292381861362449L * groundDecoration.tag), 22, orientation,
												ClientState.plane * -1785150485, x, y, animationId, false, groundDecoration.renderable);
								}
							}
						}
					}
				}
				return;
			}
			// Reads only a position and type byte and queues the same kind of placement as
			// TYPE_FOUR, but with id -1.
			if (Category.TYPE_FOUR_ALT == event) {
				int position = buffer.readUnsignedByteNeg(339944896);
				int x = 1432806709 * PlayerEntity.baseX + (position >> 4 & 7);
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				int typeInfo = buffer.readUnsignedByteNeg(-130488450);
				int objectType = typeInfo >> 2;
				int orientation = typeInfo & 3;
				int layer = client.objectTypeLayers[objectType];
				if (x >= 0) {
					if (guard >= 735302127)
						throw new IllegalStateException();
					if (y >= 0) {
						if (guard >= 735302127)
							throw new IllegalStateException();
						if (x < 104) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							if (y < 104) {
								if (guard >= 735302127)
									throw new IllegalStateException();
								LocationNode.addPendingSpawn(-1785150485 * ClientState.plane, x, y, layer, -1, objectType, orientation, 0, -1, 206065864);
							}
						}
					}
				}
				return;
			}
			// Scans the tile's items from last to first and updates only the first whose id's low
			// 15 bits and current quantity both match; an id of 0x8005 matches an item of id 5.
			if (Category.TYPE_SEVEN == event) {
				if (guard >= 735302127)
					throw new IllegalStateException();
				int position = buffer.readUnsignedByte((byte) 114);
				int x = PlayerEntity.baseX * 1432806709 + (position >> 4 & 7);
				int y = (position & 7) + SceneUtils.baseY * -2009129273;
				int newQuantity = buffer.readUnsignedShort(471084162);
				int oldQuantity = buffer.readUnsignedShortLEAdd((byte) -126);
				int itemId = buffer.readUnsignedShortLEAdd((byte) -61);
				if (x >= 0)
					if (guard >= 735302127)
						throw new IllegalStateException();
					else if (y >= 0)
						if (guard >= 735302127)
							return;
						else if (x < 104 && y < 104) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							NodeDeque items = client.groundItems[-1785150485 * ClientState.plane][x][y];
							if (items != null) {
								if (guard >= 735302127)
									return;
								for (LocationNode item = (LocationNode) items.takeLast(); null != item; item = (LocationNode) items.stepReverse())
									if ((itemId & 32767) == item.itemId * 2027317293)
										if (guard >= 735302127)
											throw new IllegalStateException();
										else if (-1677245385 * item.quantity == oldQuantity) {
											if (guard >= 735302127)
												return;
											// quantityChanged runs before the field is
											// overwritten, so during that call item.quantity still
											// holds the old value.
											int quantity = newQuantity * -1886932601;
											item.quantityChanged(-1677245385 * quantity);
											item.quantity = quantity;
											break;
										}
								// The pile is refreshed whenever the tile has a deque, even when
								// no item matched.
								SceneUtils.handleGroundItemPile(x, y, 1829350132);
							}
						}
				return;
			}
			if (Category.TYPE_FIVE == event) {
				if (guard >= 735302127)
					throw new IllegalStateException();
				int quantity = buffer.readUnsignedShortAdd(-1455748426);
				int position = buffer.readUnsignedByte((byte) 122);
				int x = PlayerEntity.baseX * 1432806709 + (position >> 4 & 7);
				int y = (position & 7) + SceneUtils.baseY * -2009129273;
				int itemId = buffer.readUnsignedShort(471084162);
				if (x >= 0 && y >= 0) {
					if (guard >= 735302127)
						return;
					if (x < 104)
						if (guard >= 735302127)
							throw new IllegalStateException();
						else if (y < 104) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							// Builds a new ground item; as in the update event, quantityChanged is
							// called before the quantity field is set.
							LocationNode item = new LocationNode();
							item.itemId = 1236281253 * itemId;
							item.quantityChanged(-1886932601 * quantity * -1677245385);
							item.quantity = -1886932601 * quantity;
							// The tile's deque is created on the first item, and the new item goes
							// to its end, which the other events' backward scans visit first.
							if (null == client.groundItems[ClientState.plane * -1785150485][x][y])
								if (guard >= 735302127)
									throw new IllegalStateException();
								else
									client.groundItems[-1785150485 * ClientState.plane][x][y] = new NodeDeque();
							client.groundItems[ClientState.plane * -1785150485][x][y].addLast(item);
							SceneUtils.handleGroundItemPile(x, y, 1829350132);
						}
				}
				return;
			}
			// Launches a projectile; both heights arrive in quarter units, so a byte of 10 becomes
			// 40.
			if (event == Category.TYPE_FIFTEEN) {
				if (guard >= 735302127)
					throw new IllegalStateException();
				int position = buffer.readUnsignedByteNeg(131315035);
				int x = (position >> 4 & 7) + 1432806709 * PlayerEntity.baseX;
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				byte deltaY = buffer.readByteNeg(-1977762184);
				int endHeight = 4 * buffer.readUnsignedByteNeg(1131700462);
				int targetIndex = buffer.readUnsignedShortSub(502780954);
				int endDelay = buffer.readUnsignedShortLE(-790375305);
				int startDelay = buffer.readUnsignedShort(471084162);
				int graphicId = buffer.readUnsignedShort(471084162);
				int startOffset = buffer.readUnsignedByteSub(580076909);
				int startHeight = 4 * buffer.readUnsignedByte((byte) 117);
				int slope = buffer.readUnsignedByteSub(-1367732471);
				// The destination is the source tile plus signed byte deltas; the X delta is read
				// last, while the Y delta comes right after the position.
				int destX = x + buffer.readByteB((byte) -31);
				int destY = y + deltaY;
				// Both ends must lie in 0..103 and graphicId 65535 means no projectile; in every
				// case the event's bytes are already consumed.
				if (x >= 0)
					if (guard >= 735302127)
						throw new IllegalStateException();
					else if (y >= 0)
						if (guard >= 735302127)
							throw new IllegalStateException();
						else if (x < 104)
							if (guard >= 735302127)
								throw new IllegalStateException();
							else if (y < 104)
								if (guard >= 735302127)
									throw new IllegalStateException();
								else if (destX >= 0)
									if (guard >= 735302127)
										throw new IllegalStateException();
									else if (destY >= 0)
										if (guard >= 735302127)
											throw new IllegalStateException();
										else if (destX < 104)
											if (guard >= 735302127)
												throw new IllegalStateException();
											else if (destY < 104 && graphicId != 65535) {
												if (guard >= 735302127)
													throw new IllegalStateException();
												int localX = 64 + 128 * x;
												int localY = y * 128 + 64;
												int destLocalX = 64 + destX * 128;
												int destLocalY = 64 + 128 * destY;
												// Start and end cycles are the current cycle plus
												// each delay, and both heights are the ground height
												// minus the given height; setDestination receives
												// the start cycle.
												Projectile projectile = new Projectile(graphicId, ClientState.plane * -1785150485, localX, localY,
														Lookup.getTileHeight(localX, localY, -1785150485 * ClientState.plane, -237985366)
																- startHeight,
														startDelay + client.cycle * 1130810935, endDelay + client.cycle * 1130810935, slope, startOffset,
														targetIndex, endHeight);
												projectile.setDestination(destLocalX, destLocalY,
														Lookup.getTileHeight(destLocalX, destLocalY, ClientState.plane * -1785150485, 61577509) - endHeight,
														startDelay + client.cycle * 1130810935, 129892196);
												client.projectiles.addLast(projectile);
											}
				return;
			}
			// Removes one ground item by id alone, with no quantity check.
			if (Category.TYPE_THREE == event) {
				if (guard >= 735302127)
					return;
				int position = buffer.readUnsignedByte((byte) 123);
				int x = 1432806709 * PlayerEntity.baseX + (position >> 4 & 7);
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				int itemId = buffer.readUnsignedShortLE(-75785055);
				if (x >= 0)
					if (guard >= 735302127)
						return;
					else if (y >= 0)
						if (guard >= 735302127)
							throw new IllegalStateException();
						else if (x < 104)
							if (guard >= 735302127)
								return;
							else if (y < 104) {
								if (guard >= 735302127)
									throw new IllegalStateException();
								NodeDeque items = client.groundItems[ClientState.plane * -1785150485][x][y];
								if (null != items) {
									// Walks from the last item backwards, unlinks the first whose
									// id's low 15 bits match, and then stops.
									LocationNode item = (LocationNode) items.takeLast();
									while (null != item)
										if (guard >= 735302127)
											throw new IllegalStateException();
										else if ((itemId & 32767) == 2027317293 * item.itemId)
											if (guard >= 735302127)
												throw new IllegalStateException();
											else {
												item.removeFromList();
												break;
											}
										else
											item = (LocationNode) items.stepReverse();
									// An emptied tile is reset to null, so the add event creates a
									// fresh deque next time.
									if (items.takeLast() == null)
										client.groundItems[ClientState.plane * -1785150485][x][y] = null;
									SceneUtils.handleGroundItemPile(x, y, 1829350132);
								}
							}
				return;
			}
			// Queues a positional sound effect.
			if (Category.TYPE_FIVE_ALT == event) {
				if (guard >= 735302127)
					throw new IllegalStateException();
				// Bits 4–7 give the radius and bits 0–2 the loop count, and bit 3 is ignored; 0x52
				// gives radius 5 and loops 2.
				int soundInfo = buffer.readUnsignedByteNeg(-275069671);
				int radius = soundInfo >> 4 & 15;
				int loops = soundInfo & 7;
				int soundId = buffer.readUnsignedShortLEAdd((byte) -85);
				int position = buffer.readUnsignedByteSub(-2143001603);
				int x = (position >> 4 & 7) + 1432806709 * PlayerEntity.baseX;
				int y = (position & 7) + -2009129273 * SceneUtils.baseY;
				int delay = buffer.readUnsignedByteNeg(1469301928);
				if (x >= 0 && y >= 0) {
					if (guard >= 735302127)
						return;
					if (x < 104 && y < 104) {
						if (guard >= 735302127)
							return;
						// Plays only if the local player's first path tile is within radius+1
						// tiles on both axes (a square), sound volume is non-zero and loops is
						// positive; radius 5 at x 40 accepts player X 34..46.
						int range = 1 + radius;
						if (Constants.localPlayer.pathX[0] >= x - range) {
							if (guard >= 735302127)
								throw new IllegalStateException();
							if (Constants.localPlayer.pathX[0] <= x + range) {
								if (guard >= 735302127)
									throw new IllegalStateException();
								if (Constants.localPlayer.pathY[0] >= y - range) {
									if (guard >= 735302127)
										return;
									if (Constants.localPlayer.pathY[0] <= range + y && 0 != 1354700181 * client.soundEffectVolume) {
										if (guard >= 735302127)
											throw new IllegalStateException();
										if (loops > 0) {
											if (guard >= 735302127)
												throw new IllegalStateException();
											// The queue holds at most 50 entries and further
											// sounds are dropped; the slot's sound object is
											// cleared to null.
											if (-1126917969 * client.soundEffectCount < 50) {
												if (guard >= 735302127)
													throw new IllegalStateException();
												client.soundEffectIds[-1126917969 * client.soundEffectCount] = soundId;
												client.soundEffectRepeats[-1126917969 * client.soundEffectCount] = loops;
												client.soundEffectDelays[-1126917969 * client.soundEffectCount] = delay;
												client.soundEffects[-1126917969 * client.soundEffectCount] = null;
												// The location packs x<<16, y<<8 and the radius, so
												// x 50, y 20 and radius 3 give 3281923.
												client.soundEffectLocations[-1126917969 * client.soundEffectCount] = radius + ((x << 16) + (y << 8));
												// The count advances only after every parallel array
												// slot is filled, and then the change hook runs.
												client.soundEffectCount += 2128461391;
												client.queuedSoundEffectCountChanged(-1);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException re) {
			// Wraps any runtime failure with this method's label before rethrowing.
			throw IntegerCodec.wrapException(re, "al.gk(" + ')');
		}
	}
}
