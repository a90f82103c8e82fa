/*
 * Builds right-click menu entries and moves an entity along a computed path. addPlayerMenuOptions
 * filters a composition (transform, interactable, follower), adds a combat level to its name and
 * emits entries through ScriptEvent.addMenuEntry, which calls addMenuOption to fill one slot
 * across the client's parallel menu arrays. forEachMoveTarget checks that the start and end tiles
 * lie inside the 104-tile area shrunk by the entity size, has ClientOrigin.findPathWithin fill
 * client.pathBufferX/Y, and passes the waypoints to moveTo. The three overridden arrival checks
 * share one test against the stored startY and endY fields. Each method wraps a RuntimeException
 * through IntegerCodec.wrapException with a short tag.
 */
package unnamed;

	public class MenuHelper extends PathWalker {

		static int lastPlayerIndex;
		static int tileWidth;
		static final int maxPlayerOptions = 5;
		public static final int flagMask = 1024;

		/**
		 * Leaves the entity untouched when any bound fails or no path is found; callback is passed
		 * unchanged to every moveTo call.
		 */
		static final void forEachMoveTarget(PlayerEntity disabled, int endTileX, int endTileY, byte callback, int dummy) {
			try {
				// The walk starts from the first entry of the entity's path arrays, not from any
				// later queued step.
				int sourceTileX = disabled.pathX[0];
				int sourceTileY = disabled.pathY[0];
				int tileSize = disabled.getSize(371776099);
				// Each coordinate must satisfy size <= t < 104 - size; for size 1 that is 1..102,
				// for size 2 it is 2..101, so a footprint never touches the area's edge.
				if(sourceTileX >= tileSize) {
					if(dummy == -376109863) {
						throw new IllegalStateException();
					}

					if(sourceTileX < 104 - tileSize && sourceTileY >= tileSize) {
						if(sourceTileY < 104 - tileSize) {
							if(endTileX >= tileSize) {
								if(dummy == -376109863) {
									throw new IllegalStateException();
								}

								if(endTileX < 104 - tileSize) {
									if(dummy == -376109863) {
										throw new IllegalStateException();
									}

									if(endTileY >= tileSize) {
										if(dummy == -376109863) {
											throw new IllegalStateException();
										}

										if(endTileY < 104 - tileSize) {
											// The collision map is picked by the entity's plane,
											// and the buffers filled here are shared client state
											// that the loop below reads straight after.
											int targetCount = ClientOrigin.findPathWithin(
												sourceTileX, sourceTileY, disabled.getSize(1237206922), Utf8Util.resetTempState(endTileX, endTileY, -136372501), client.collisionMaps[disabled.plane * 679078717], true, client.pathBufferX, client.pathBufferY);
											// A count below 1 means no route, so no moves are
											// queued.
											if(targetCount < 1) {
												return;
											}

											// The loop stops at targetCount - 1, so the last
											// buffered point is not passed to moveTo; a count of 1
											// queues nothing.
											for(int i = 0; i < targetCount - 1; ++i) {
												if(dummy == -376109863) {
													throw new IllegalStateException();
												}
												disabled.moveTo(client.pathBufferX[i], client.pathBufferY[i], callback, -1952647113);
											}
											return;
										}

										if(dummy == -376109863) {
											throw new IllegalStateException();
										}
									}
								}
							}
							// An end tile out of bounds on any side reaches this return.
							return;
						}

						if(dummy == -376109863) {
							throw new IllegalStateException();
						}
					}
				}
			} catch (RuntimeException runtimeexception) {
				throw IntegerCodec.wrapException(runtimeexception, "bs.ha(" + ')');
			}
		}

		/**
		 * Size and collision map are ignored: a tile counts as reached only when tileX matches the
		 * scaled startY and tileY matches the scaled endY, so the target is exactly one tile.
		 */
		@Override
		protected boolean hasReached(int size, int tileX, int tileY, CollisionMap collisionMap) {
			return -508607035 * this.startY == tileX && tileY == this.endY * 1154057799;
		}

		@Override
		protected boolean isAtTarget(int size, int tileX, int tileY, CollisionMap collisionMap) {
			return -508607035 * this.startY == tileX && tileY == this.endY * 1154057799;
		}

		MenuHelper() {
		}

		/**
		 * Appends one entry unless the menu is open or the scaled count has reached 500; a byte
		 * argument of 6 or more also returns early, while ScriptEvent.addMenuEntry passes -85 and
		 * so always gets through.
		 */
		static final void addMenuOption(String option, String target, int type, int argument, int iconShape, int actionParam1, boolean forceLeftClick, byte ignored) {
			try {
				if (client.menuOpen) {
					if(ignored >= 6) {
						return;
					}

				} else {
					if(client.menuOptionsCount * 1259358681 < 500) {
						if(ignored >= 6) {
							return;
						}

						// Every write uses the count as it was before the increment, so all seven
						// arrays hold the new entry at the same index, and each array's change
						// hook runs right after its own write.
						client.menuOptions[1259358681 * client.menuOptionsCount] = option;
						client.onMenuOptionsChange(1259358681 * client.menuOptionsCount);
						client.menuTargets[1259358681 * client.menuOptionsCount] = target;
						client.onMenuTargetsChange(1259358681 * client.menuOptionsCount);
						client.menuTypes[1259358681 * client.menuOptionsCount] = type;
						client.onMenuTypesChange(1259358681 * client.menuOptionsCount);
						client.menuIdentifiers[client.menuOptionsCount * 1259358681] = argument;
						client.onMenuIdentifiersChange(client.menuOptionsCount * 1259358681);
						client.menuActionParams0[client.menuOptionsCount * 1259358681] = iconShape;
						client.onMenuActionParams0Change(client.menuOptionsCount * 1259358681);
						client.menuActionParams1[1259358681 * client.menuOptionsCount] = actionParam1;
						client.onMenuActionParams1Change(1259358681 * client.menuOptionsCount);
						client.menuForceLeftClick[1259358681 * client.menuOptionsCount] = forceLeftClick;
						client.onMenuForceLeftClickChange(1259358681 * client.menuOptionsCount);
						// The count moves only after all slots are written, then one general
						// change hook fires.
						client.menuOptionsCount += 1032300137;
						client.onMenuOptionsChanged(-1);
					}

				}
			} catch (RuntimeException runtimeexception) {
				throw IntegerCodec.wrapException(runtimeexception, "bs.hc(" + ')');
			}
		}

		/**
		 * Despite the name it takes an NpcComposition; it returns at once when the scaled menu
		 * count is 400 or more, a lower limit than addMenuOption's 500.
		 */
		static final void addPlayerMenuOptions(NpcComposition playerComposition, int playerIndex, int screenX, int screenY, int ignored) {
			try {
				if(1259358681 * client.menuOptionsCount >= 400) {
					if(ignored <= 298528407) {
						throw new IllegalStateException();
					}
					return;
				}

				// A composition with transforms is replaced by its transformed form, which may be
				// null and then ends the call.
				if(playerComposition.transforms != null) {
					if(ignored <= 298528407) {
						return;
					}
					playerComposition = playerComposition.transform(478343419);
				}

				if(null == playerComposition) {
					return;
				}

				if(!playerComposition.interactable) {
					if(ignored <= 298528407) {
						throw new IllegalStateException();
					}
					return;
				}

				// Followers get entries only when playerIndex equals the client's follower index.
				if(playerComposition.isFollower) {
					if(ignored <= 298528407) {
						throw new IllegalStateException();
					}

					if(playerIndex != client.followerIndex * -700106021) {
						if(ignored <= 298528407) {
							throw new IllegalStateException();
						}
						return;
					}
				}

				String name = playerComposition.name;
				// A level of zero adds nothing; otherwise the name gets a colour from
				// ArgResolver.combatLevelColor, set against the local player's level, then the
				// level in brackets.
				if(0 != 1641745369 * playerComposition.combatLevel) {
					if(ignored <= 298528407) {
						return;
					}
					name = name + ArgResolver.combatLevelColor(1641745369 * playerComposition.combatLevel, Constants.localPlayer.combatLevel * 2047058123, 1065709942) + " " + Messages.OPEN + Labels.levelPrefix + playerComposition.combatLevel * 1641745369 + Messages.CLOSE;
				}

				if(playerComposition.isFollower) {
					if(ignored <= 298528407) {
						return;
					}

					// With low-priority follower options, Examine is added here first, and the
					// Examine near the end is then skipped, so only one is added.
					if(client.followerOptionsLowPriority) {
						ScriptEvent.addMenuEntry(Labels.examineOption, FrameSet.formatColor(16776960, -1411292381) + name, 1003, playerIndex, screenX, screenY, 231533063);
					}
				}

				// Three exclusive modes: an item selected adds one type 7 entry, an active target
				// adds a type 8 entry only when bit 2 of the scaled IntGrid.mapCount is set, and
				// otherwise the action lists are used.
				if(client.itemSelectionState * 698992553 == 1) {
					if(ignored <= 298528407) {
						return;
					}
					ScriptEvent.addMenuEntry(Labels.useOption, client.selectedItemName + " " + Messages.useSeparator + " " + FrameSet.formatColor(16776960, 1762019147) + name, 7, playerIndex, screenX, screenY, -1066681331);
				} else if(client.targetActive) {
					if(ignored <= 298528407) {
						throw new IllegalStateException();
					}

					if((2099345905 * IntGrid.mapCount & 2) == 2) {
						ScriptEvent.addMenuEntry(client.selectedAction, client.selectedName + " " + Messages.useSeparator + " " + FrameSet.formatColor(16776960, 1209540876) + name, 8, playerIndex, screenX, screenY, -1979222940);
					}
				} else {
					// Follower options may be pushed down the menu by 2000
					int priorityOffset;
					// Only a follower with low-priority options gets the 2000 offset; it applies
					// to the non-attack actions only.
					if(playerComposition.isFollower) {
						if(ignored <= 298528407) {
							throw new IllegalStateException();
						}

						if(client.followerOptionsLowPriority) {
							if(ignored <= 298528407) {
								return;
							}
							priorityOffset = 2000;
						} else {
							priorityOffset = 0;
						}
					} else {
						priorityOffset = 0;
					}

					String[] actions = playerComposition.actions;
					if(actions != null) {
						if(ignored <= 298528407) {
							throw new IllegalStateException();
						}

						// The first pass adds every non-null action except Attack, from index 4
						// down to 0, with type 9 + index + offset; for example index 2 of a
						// low-priority follower gives 2011. The actions array must have at least
						// five entries.
						for(int index = 4; index >= 0; --index) {
							if(ignored <= 298528407) {
								throw new IllegalStateException();
							}

							if(actions[index] != null && !actions[index].equalsIgnoreCase(Labels.attackOption)) {
								if(ignored <= 298528407) {
									return;
								}

								int menuType = 0;
								if(0 == index) {
									menuType = priorityOffset + 9;
								}

								if(1 == index) {
									menuType = priorityOffset + 10;
								}

								if(2 == index) {
									if(ignored <= 298528407) {
										throw new IllegalStateException();
									}

									menuType = priorityOffset + 11;
								}

								if(3 == index) {
									if(ignored <= 298528407) {
										return;
									}

									menuType = priorityOffset + 12;
								}

								if(index == 4) {
									if(ignored <= 298528407) {
										throw new IllegalStateException();
									}

									menuType = priorityOffset + 13;
								}

								ScriptEvent.addMenuEntry(actions[index], FrameSet.formatColor(16776960, -931149678) + name, menuType, playerIndex, screenX, screenY, -435599861);
							}
						}
					}

					if(actions != null) {
						if(ignored <= 298528407) {
							return;
						}

						// The second pass adds Attack alone, so it is entered after the other
						// actions.
						for(int index = 4; index >= 0; --index) {
							if(actions[index] != null) {
								if(ignored <= 298528407) {
									throw new IllegalStateException();
								}

								if(actions[index].equalsIgnoreCase(Labels.attackOption)) {
									if(ignored <= 298528407) {
										throw new IllegalStateException();
									}

									int attackPriority = 0;
									// Mode THREE adds no Attack entry at all, mode ONE always adds
									// 2000, mode ZERO adds 2000 only when the target's level is
									// above the local player's, and any other mode uses 0.
									if(ScrollMode.THREE == client.npcAttackOption) {
										if(ignored <= 298528407) {
											throw new IllegalStateException();
										}
									} else {
										if(client.npcAttackOption != ScrollMode.ONE) {
											if(ignored <= 298528407) {
												throw new IllegalStateException();
											}

											if(client.npcAttackOption == ScrollMode.ZERO && playerComposition.combatLevel * 1641745369 > 2047058123 * Constants.localPlayer.combatLevel) {
												if(ignored <= 298528407) {
													throw new IllegalStateException();
												}

												attackPriority = 2000;
											}
										} else {
											attackPriority = 2000;
										}

										// Same slot mapping as the first pass: index 0 gives 9 and
										// index 4 gives 13, plus attackPriority.
										int menuType = 0;
										if(0 == index) {
											if(ignored <= 298528407) {
												return;
											}

											menuType = attackPriority + 9;
										}

										if(1 == index) {
											if(ignored <= 298528407) {
												throw new IllegalStateException();
											}

											menuType = attackPriority + 10;
										}

										if(2 == index) {
											menuType = attackPriority + 11;
										}

										if(3 == index) {
											if(ignored <= 298528407) {
												throw new IllegalStateException();
											}

											menuType = attackPriority + 12;
										}

										if(4 == index) {
											menuType = 13 + attackPriority;
										}

										ScriptEvent.addMenuEntry(actions[index], FrameSet.formatColor(16776960, -1997450921) + name, menuType, playerIndex, screenX, screenY, 2156254);
									}
								}
							}
						}
					}

					// A low-priority follower already got its Examine entry earlier, so it returns
					// here.
					if(playerComposition.isFollower) {
						if(client.followerOptionsLowPriority) {
							return;
						}

						if(ignored <= 298528407) {
							throw new IllegalStateException();
						}
					}

					// Examine uses type 1003 and ends the list for every other composition.
					ScriptEvent.addMenuEntry(Labels.examineOption, FrameSet.formatColor(16776960, 981687641) + name, 1003, playerIndex, screenX, screenY, -1277644951);
				}
			} catch (RuntimeException runtimeexception) {
				throw IntegerCodec.wrapException(runtimeexception, "bs.id(" + ')');
			}
		}

		/**
		 * Same tile test as the two overloads above, wrapped so a failure carries its own tag.
		 */
		@Override
		protected boolean hasArrived(int size, int tileX, int tileY, CollisionMap collisionMap, int ignored) {
			try {
				return -508607035 * this.startY == tileX && tileY == this.endY * 1154057799;
			} catch (RuntimeException runtimeexception) {
				throw IntegerCodec.wrapException(runtimeexception, "bs.m(" + ')');
			}
		}
	}
