/*
 * Holds a camera-follow routine and several client helpers that read and write static state held
 * in other classes. updateCamera moves the camera position, pitch and yaw a bounded step per call
 * toward targets built from tile fields, and writes the results back into those static fields.
 * layoutWidget places a widget inside its parent according to its alignment modes. openMenu
 * registers a widget entry, removes certain menu rows and then triggers follow-up widget work.
 * runScript sends a script event either to a Java callback or to the script interpreter. Most
 * methods rethrow any RuntimeException through IntegerCodec.wrapException with a short label
 * string.
 */
package unnamed;

import net.runelite.api.widgets.JavaScriptCallback;
import net.runelite.rs.api.RSScriptEvent;

/**
 * Instances carry a name, an owning Alignment and two int fields that the constructor sets.
 */
public class CameraController {
	static byte[][][] sceneData;
	static SharedBuffer inputState;
	static Archive cameraState;
	int index;
	int level;
	Alignment owner;
	String name;
	static final int sceneSize = 768;
	public static final int maxPitchStep = 7;
	static RenderState renderState;
	static int cameraOffsetX;
	static int cameraOffsetY;

	/**
	 * How many tags the scene's pick stack holds (NameTable.stack, read by lookupLong).
	 */
	static int count(int guard) {
		return NameTable.getStackTop();
	}

	/**
	 * Returns the entry at position index of NameTable.stack. An index outside the array raises an
	 * exception, which is rethrown wrapped, so index must stay below the array length.
	 */
	public static long lookupLong(int index, byte guard) {
		try {
			return NameTable.stack[index];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.q(" + ')');
		}
	}

	CameraController(String name, int index, int level, Alignment owner) {
		try {
			this.name = name;
			// index and level are stored as products with fixed constants, not as the values
			// passed in.
			this.index = index * -417590765;
			this.level = level * 350898499;
			this.owner = owner;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.<init>(" + ')');
		}
	}

	/**
	 * Looks up the ChatMessage cached under id and returns the messageId of the message linked
	 * before it, multiplied by a constant. It returns -1 when nothing is cached under id, or when
	 * the linked-before node is the list sentinel, which means the message has no predecessor.
	 */
	static int getMenuIndex(int id, int guard) {
		try {
			ChatMessage message = (ChatMessage)ObjectCache.objects.get(id);
			if(null == message) {
				if(guard == 807704553) {
					return -1;
				} else {
					throw new IllegalStateException();
				}
			} else if(ObjectCache.list.sentinel == message.previous) {
				if(guard == 807704553) {
					return -1;
				} else {
					throw new IllegalStateException();
				}
			} else {
				return 397960109 * ((ChatMessage)message.previous).messageId;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.u(" + ')');
		}
	}

	/**
	 * Sets widget.x and widget.y from the parent size, the widget's own size and its base offsets,
	 * one axis at a time. Each axis picks its formula from its mode value. The field reads and the
	 * final writes are each multiplied by fixed constants.
	 */
	static void layoutWidget(Widget widget, int parentWidth, int parentHeight, int guard) {
		try {
			// Mode 0 uses the base offset as it is. Mode 1 centres the widget and adds the offset:
			// for a parent width of 500, a read width of 100 and a read baseX of 10, x is
			// (500-100)/2+10 = 210.
			if(widget.horizontalMode * 671987209 == 0) {
				if(guard == -488696963) {
					widget.x = widget.baseX * -663739657;
				} else {
					throw new IllegalStateException();
				}
			} else if(widget.horizontalMode * 671987209 == 1) {
				if(guard != -488696963) {
					return;
				}

				widget.x = ((parentWidth - widget.width * -75340697) / 2 + widget.baseX * -108757037) * -640827955;
			} else if(widget.horizontalMode * 671987209 == 2) {
				// Mode 2 measures the offset in from the parent's right edge: for the same
				// numbers, 500-100-10 = 390.
				widget.x = (parentWidth - widget.width * -75340697 - widget.baseX * -108757037) * -640827955;
			} else if(widget.horizontalMode * 671987209 == 3) {
				if(guard != -488696963) {
					return;
				}

				// Mode 3 treats baseX as a fraction of the parent width out of 16384 (>>14): a
				// read baseX of 8192 with a parent width of 500 gives 250.
				widget.x = -640827955 * (widget.baseX * -108757037 * parentWidth >> 14);
			} else if(4 == widget.horizontalMode * 671987209) {
				if(guard != -488696963) {
					return;
				}

				widget.x = -640827955 * ((widget.baseX * -108757037 * parentWidth >> 14) + (parentWidth - widget.width * -75340697) / 2);
			} else {
				// Any mode above 4 falls through to here: the proportional offset is measured from
				// the right edge.
				widget.x = -640827955 * (parentWidth - widget.width * -75340697 - (widget.baseX * -108757037 * parentWidth >> 14));
			}

			// The vertical modes use the same scheme as the horizontal ones, with parentHeight,
			// height and baseY.
			if(0 == widget.verticalMode * -1358214717) {
				widget.y = widget.baseY * -444031727;
			} else if(1 == widget.verticalMode * -1358214717) {
				if(guard != -488696963) {
					throw new IllegalStateException();
				}

				widget.y = ((parentHeight - -2125257181 * widget.height) / 2 + widget.baseY * -1114050541) * -540505397;
			} else if(widget.verticalMode * -1358214717 == 2) {
				if(guard != -488696963) {
					throw new IllegalStateException();
				}

				widget.y = -540505397 * (parentHeight - widget.height * -2125257181 - widget.baseY * -1114050541);
			} else if(3 == widget.verticalMode * -1358214717) {
				if(guard != -488696963) {
					return;
				}

				widget.y = (parentHeight * (widget.baseY * -1114050541) >> 14) * -540505397;
			} else if(widget.verticalMode * -1358214717 == 4) {
				widget.y = -540505397 * ((parentHeight * (widget.baseY * -1114050541) >> 14) + (parentHeight - widget.height * -2125257181) / 2);
			} else {
				widget.y = -540505397 * (parentHeight - widget.height * -2125257181 - (widget.baseY * -1114050541 * parentHeight >> 14));
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.il(" + ')');
		}
	}

	/**
	 * param is not read.
	 */
	static void runScript(ScriptEvent currentScriptEvent, int param, int guard) {
		Object[] arguments = ((RSScriptEvent)currentScriptEvent).getArguments();
		// Java callbacks attached to the event run directly instead of through the script interpreter
		if(arguments != null && arguments.length > 0 && arguments[0] instanceof JavaScriptCallback) {
			try {
				((JavaScriptCallback)arguments[0]).run(currentScriptEvent);
			} catch (Exception e) {
				client.logger.error("Error in JavaScriptCallback", e);
			}

		} else {
			try {
				// The event is published on client before the interpreter runs. The finally block
				// clears client.currentScript even when the script throws.
				client.currentScriptEvent = currentScriptEvent;
				client.copy$runScript(currentScriptEvent, 5000000, guard);
			} finally {
				client.currentScript = null;
			}

		}
	}

	/**
	 * Creates a WidgetEntry whose fields come from entryId and param, and stores it in
	 * client.widgetEntries under widgetId. It then resets the entries for entryId and marks the
	 * widget, plus any pending continueWidget, for update. After that it strips menu rows and runs
	 * the popup, map and group-event follow-ups in a fixed order. Returns the new entry.
	 */
	static final WidgetEntry openMenu(int widgetId, int entryId, int param, int guard) {
		try {
			WidgetEntry entry = new WidgetEntry();
			entry.widgetId = 1129818203 * entryId;
			entry.index = param * -593689041;
			client.widgetEntries.put(entry, widgetId);
			RegionBounds.resetEntries(entryId, (byte)-113);
			Widget widget = IntGrid.getWidget(widgetId, (byte)115);
			UpdateFlags.markPendingUpdate(widget, -1504099712);
			if(client.continueWidget != null) {
				if(guard != 1553809797) {
					throw new IllegalStateException();
				}

				UpdateFlags.markPendingUpdate(client.continueWidget, -934651849);
				// continueWidget is cleared after being marked, so it is only marked once.
				client.continueWidget = null;
			}

			int index;
			int type;
			// The loop bound is re-read on every pass, because removals shrink
			// client.menuOptionsCount while the loop runs.
			for (index = 0; index < 1259358681 * client.menuOptionsCount; ++index) {
				type = client.menuTypes[index];
				boolean removable;
				// Rows of types 57, 58, 1007, 25 and 30 are marked for removal; every other type
				// stays.
				if(type != 57 && type != 58) {
					if(guard != 1553809797) {
						throw new IllegalStateException();
					}

					if(1007 != type) {
						if(guard != 1553809797) {
							throw new IllegalStateException();
						}

						if(type != 25) {
							if(guard != 1553809797) {
								throw new IllegalStateException();
							}

							if(type != 30) {
								removable = false;
							} else {
								if(guard != 1553809797) {
									throw new IllegalStateException();
								}

								removable = true;
							}
						} else {
							removable = true;
						}
					} else {
						removable = true;
					}
				} else {
					removable = true;
				}

				if(removable) {
					if(guard != 1553809797) {
						throw new IllegalStateException();
					}

					// Shift the following entries down over the removed one
					if(index < 1259358681 * client.menuOptionsCount - 1) {
						if(guard != 1553809797) {
							throw new IllegalStateException();
						}

						for (int shift = index; shift < client.menuOptionsCount * 1259358681 - 1; ++shift) {
							if(guard != 1553809797) {
								throw new IllegalStateException();
							}

							client.menuOptions[shift] = client.menuOptions[shift + 1];
							client.onMenuOptionsChange(shift);
							client.menuTargets[shift] = client.menuTargets[shift + 1];
							client.onMenuTargetsChange(shift);
							client.menuTypes[shift] = client.menuTypes[shift + 1];
							client.onMenuTypesChange(shift);
							client.menuIdentifiers[shift] = client.menuIdentifiers[1 + shift];
							client.onMenuIdentifiersChange(shift);
							client.menuActionParams0[shift] = client.menuActionParams0[shift + 1];
							client.onMenuActionParams0Change(shift);
							client.menuActionParams1[shift] = client.menuActionParams1[shift + 1];
							client.onMenuActionParams1Change(shift);
							client.menuForceLeftClick[shift] = client.menuForceLeftClick[shift + 1];
							client.onMenuForceLeftClickChange(shift);
						}
					}

					// Stepping index back makes the row that just moved into this slot get checked
					// on the next pass. Otherwise two removable rows in a row would leave the
					// second one in place.
					--index;
					client.menuOptionsCount -= 1032300137;
					client.onMenuOptionsChanged(-1);
				}
			}

			RequestQueue.positionPopup(677341381 * Minimap.lastJumpTime + (Constants2.lastId * 2113683905) / 2, GameState2.popupY * -2096850733, -66306038);
			LocEntity.addLocToMap(Widget.definitions[widgetId >> 16], widget, false, (short)-27173);
			OrderComparator.postWidgetLoaded(entryId, 1503044626);
			// Group events are dispatched only when a root widget group is set (not -1).
			if(client.rootWidgetGroup * -1547224129 != -1) {
				Lookup.dispatchGroupEvents(-1547224129 * client.rootWidgetGroup, 1, -1796453869);
			}

			return entry;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.jv(" + ')');
		}
	}

	/**
	 * Tests bit 0 of flags: 5 gives true, 4 gives false.
	 */
	public static boolean isFlagSet(int flags, int guard) {
		try {
			boolean set;
			if((flags & 1) != 0) {
				if(guard != 578317705) {
					throw new IllegalStateException();
				}

				set = true;
			} else {
				set = false;
			}

			return set;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.m(" + ')');
		}
	}

	/**
	 * Eases the camera toward a target point and then turns it to face a look-at point. Each axis
	 * moves by a base speed plus a scale times the remaining distance divided by 1000. A move that
	 * would pass the target snaps to the target instead. For example, a read base of 2, a read
	 * scale of 100 and a distance of 500 give a step of 2+100*500/1000 = 52.
	 */
	static final void updateCamera(int guard) {
		try {
			int targetX = -1245957760 * MathUtil.tileX + 64;
			int targetZ = Focus.tileZ * -898361216 + 64;
			// The target height is the ground height at the target point on the current plane,
			// minus cameraOffsetX.
			int targetHeight = Lookup.getTileHeight(targetX, targetZ, -1785150485 * ClientState.plane, 172936606) - 1522349817 * cameraOffsetX;
			if(127786367 * SmoothX.current < targetX) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				SmoothX.current += 1633411711 * (SpeedSettings.baseSpeed * 2108681749 + 1137606481 * MessageSink.speedScale * (targetX - 127786367 * SmoothX.current) / 1000);
				if(127786367 * SmoothX.current > targetX) {
					if(guard <= 807622443) {
						throw new IllegalStateException();
					}

					SmoothX.current = 1633411711 * targetX;
				}
			}

			if(SmoothX.current * 127786367 > targetX) {
				if(guard <= 807622443) {
					return;
				}

				SmoothX.current -= 1633411711 * (SpeedSettings.baseSpeed * 2108681749 + 1137606481 * MessageSink.speedScale * (SmoothX.current * 127786367 - targetX) / 1000);
				if(127786367 * SmoothX.current < targetX) {
					if(guard <= 807622443) {
						return;
					}

					SmoothX.current = 1633411711 * targetX;
				}
			}

			// RegionBounds.lastTick holds the camera's current height here and is eased toward
			// targetHeight like the horizontal axes.
			if(RegionBounds.lastTick * -862489875 < targetHeight) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				RegionBounds.lastTick += -1067533595 * (SpeedSettings.baseSpeed * 2108681749 + 1137606481 * MessageSink.speedScale * (targetHeight - RegionBounds.lastTick * -862489875) / 1000);
				if(RegionBounds.lastTick * -862489875 > targetHeight) {
					if(guard <= 807622443) {
						return;
					}

					RegionBounds.lastTick = targetHeight * -1067533595;
				}
			}

			if(RegionBounds.lastTick * -862489875 > targetHeight) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				RegionBounds.lastTick -= -1067533595 * (2108681749 * SpeedSettings.baseSpeed + 1137606481 * MessageSink.speedScale * (RegionBounds.lastTick * -862489875 - targetHeight) / 1000);
				if(RegionBounds.lastTick * -862489875 < targetHeight) {
					if(guard <= 807622443) {
						throw new IllegalStateException();
					}

					RegionBounds.lastTick = targetHeight * -1067533595;
				}
			}

			if(SmoothZ.current * -1274287771 < targetZ) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				SmoothZ.current += -684908435 * (SpeedSettings.baseSpeed * 2108681749 + 1137606481 * MessageSink.speedScale * (targetZ - -1274287771 * SmoothZ.current) / 1000);
				if(-1274287771 * SmoothZ.current > targetZ) {
					if(guard <= 807622443) {
						throw new IllegalStateException();
					}

					SmoothZ.current = -684908435 * targetZ;
				}
			}

			if(-1274287771 * SmoothZ.current > targetZ) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				SmoothZ.current -= -684908435 * (2108681749 * SpeedSettings.baseSpeed + 1137606481 * MessageSink.speedScale * (-1274287771 * SmoothZ.current - targetZ) / 1000);
				if(-1274287771 * SmoothZ.current < targetZ) {
					if(guard <= 807622443) {
						throw new IllegalStateException();
					}

					SmoothZ.current = targetZ * -684908435;
				}
			}

			int lookX = -2015488384 * PlayerX.value + 64;
			int lookZ = ScriptFileOps.value * 1273387392 + 64;
			int lookHeight = Lookup.getTileHeight(lookX, lookZ, ClientState.plane * -1785150485, 972020360) - 271631865 * MusicState.heightOffset;
			int dx = lookX - SmoothX.current * 127786367;
			int dy = lookHeight - RegionBounds.lastTick * -862489875;
			int dz = lookZ - SmoothZ.current * -1274287771;
			// Pitch and yaw come from atan2 on the camera-to-look-point vector, scaled and masked
			// with & 2047, so both lie in the range 0..2047.
			int pitch = (int)(Math.atan2(dy, (int)Math.sqrt(dx * dx + dz * dz)) * 325.949D) & 2047;
			int yaw = (int)(Math.atan2(dx, dz) * -325.949D) & 2047;
			// Pitch is clamped to 128..383 before the camera eases toward it.
			if(pitch < 128) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				pitch = 128;
			}

			if(pitch > 383) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				pitch = 383;
			}

			if(ScreenState.cameraPitch * -120739893 < pitch) {
				ScreenState.cameraPitch += 1274004963 * (1378764689 * LoginStep.rate * (pitch - ScreenState.cameraPitch * -120739893) / 1000 + 542004201 * GaussianKernels.cacheKey);
				// The pitch hook fires after every write to cameraPitch, including the snap write,
				// so listeners always see the final value.
				client.onCameraPitchChanged(-1);
				if(ScreenState.cameraPitch * -120739893 > pitch) {
					if(guard <= 807622443) {
						throw new IllegalStateException();
					}

					ScreenState.cameraPitch = 1274004963 * pitch;
					client.onCameraPitchChanged(-1);
				}
			}

			if(-120739893 * ScreenState.cameraPitch > pitch) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				ScreenState.cameraPitch -= 1274004963 * (LoginStep.rate * 1378764689 * (ScreenState.cameraPitch * -120739893 - pitch) / 1000 + 542004201 * GaussianKernels.cacheKey);
				client.onCameraPitchChanged(-1);
				if(-120739893 * ScreenState.cameraPitch < pitch) {
					if(guard <= 807622443) {
						throw new IllegalStateException();
					}

					ScreenState.cameraPitch = 1274004963 * pitch;
					client.onCameraPitchChanged(-1);
				}
			}

			// yawDelta is folded into -1024..1024 so that the turn takes the shorter way round.
			// For a target yaw of 100 and a current yaw of 2000, -1900 becomes 148, so the camera
			// turns forward through 0.
			int yawDelta = yaw - 1560721333 * ObjectDefLoader.yawAngle;
			if(yawDelta > 1024) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				yawDelta -= 2048;
			}

			if(yawDelta < -1024) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				yawDelta += 2048;
			}

			if(yawDelta > 0) {
				if(guard <= 807622443) {
					return;
				}

				ObjectDefLoader.yawAngle += -536494435 * (GaussianKernels.cacheKey * 542004201 + 1378764689 * LoginStep.rate * yawDelta / 1000);
				// After each step the yaw is masked back into 0..2047.
				ObjectDefLoader.yawAngle = -536494435 * (1560721333 * ObjectDefLoader.yawAngle & 2047);
			}

			if(yawDelta < 0) {
				ObjectDefLoader.yawAngle -= -536494435 * (1378764689 * LoginStep.rate * -yawDelta / 1000 + GaussianKernels.cacheKey * 542004201);
				ObjectDefLoader.yawAngle = (1560721333 * ObjectDefLoader.yawAngle & 2047) * -536494435;
			}

			// remainingYaw is measured again after the step. A sign opposite to yawDelta means the
			// step passed the target, and the code then snaps to it.
			int remainingYaw = yaw - 1560721333 * ObjectDefLoader.yawAngle;
			if(remainingYaw > 1024) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				remainingYaw -= 2048;
			}

			if(remainingYaw < -1024) {
				remainingYaw += 2048;
			}

			// Snap to the target yaw when the step went past it
			if(remainingYaw < 0) {
				if(guard <= 807622443) {
					throw new IllegalStateException();
				}

				if(yawDelta > 0) {
					ObjectDefLoader.yawAngle = yaw * -536494435;
					return;
				}

				if(guard <= 807622443) {
					throw new IllegalStateException();
				}
			}

			if(remainingYaw <= 0) {
				return;
			}

			if(guard <= 807622443) {
				throw new IllegalStateException();
			}

			if(yawDelta >= 0) {
				return;
			}

			if(guard <= 807622443) {
				return;
			}

			// The reverse case of the snap above: a negative step that overshot to the positive
			// side.
			ObjectDefLoader.yawAngle = yaw * -536494435;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ar.ff(" + ')');
		}
	}
}
