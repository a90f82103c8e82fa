/*
 * Describes an area anchored at originX and originY, and answers whether a point falls inside it.
 * Subclasses supply the index, the sizes and an optional slot. The first hit test uses a box
 * aligned by the map element definition looked up through the index. The second uses a box from
 * the slot's CameraController, centred on originX and running down from originY. The contains
 * methods try the box first and then the slot. Static helpers queue a sound effect and wait on the
 * resource worker lock.
 */
package unnamed;

public abstract class WidgetArea {

	abstract CameraController getFirstItem();

	static Handler cacheHolder;

	public static final int slotCount = 13;

	public final WorldPoint primaryDef;

	int originY;

	public final WorldPoint secondaryDef;

	/**
	 * Returns true when the point is in the aligned box or in the slot box, testing the box first.
	 */
	boolean containsPoint(int x, int y, int variant) {
		try {
			if (isPointInBounds(x, y, 872444562)) {
				if (variant == 319687130) {
					throw new IllegalStateException();
				}
				return true;
			}
			if (isPointInSlot(x, y, (byte) 1)) {
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.t(" + ')');
		}
	}

	abstract CameraController getLastItem();

	int originX;

	abstract CameraController getSlot(byte b);

	/**
	 * A non-negative index marks the area as active, and every box test requires that.
	 */
	boolean isValid() {
		return getIndex((byte) 0) >= 0;
	}

	abstract int getMaxValue();

	public abstract int getIndex(byte dummy);

	abstract int getColumnCount();

	abstract int getRowCount();

	boolean isActive(int state) {
		try {
			return getIndex((byte) 0) >= 0;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.x(" + ')');
		}
	}

	abstract int getPadding();

	abstract int getHeight(int state);

	abstract int getLength(int state);

	/**
	 * Returns false at once for an inactive area. Otherwise linkedDef.id picks the horizontal
	 * rule, and the getHeight value serves as the width. With originX 100 and width 40, case 0
	 * covers 100 to 139, case 1 covers 80 to 120, and case 2 covers 61 to 100. An id outside 0 to
	 * 2 skips the horizontal test entirely.
	 */
	boolean isPointInBounds(int x, int y, int variant) {
		try {
			if (!isActive(-1474172002)) {
				if (variant == 65535) {
					throw new IllegalStateException();
				}
				return false;
			}
			MapElementDefinition elementDef = client.getMapElement(getIndex((byte) 0), 525817457);
			int height = getHeight(1804331962);
			int length = getLength(-1265869629);
			switch (-1908984303 * elementDef.linkedDef.id) {
				case 0:
					if (x >= -702767977 * originX) {
						if (x < height + -702767977 * originX) {
							break;
						}
						if (variant == 65535) {
							throw new IllegalStateException();
						}
					}
					return false;
				case 1:
					if (x >= originX * -702767977 - height / 2) {
						if (x <= originX * -702767977 + height / 2) {
							break;
						}
						if (variant == 65535) {
							throw new IllegalStateException();
						}
					}
					return false;
				case 2:
					if (x > -702767977 * originX - height) {
						if (variant == 65535) {
							throw new IllegalStateException();
						}
						if (x <= originX * -702767977) {
							break;
						}
						if (variant == 65535) {
							throw new IllegalStateException();
						}
					}
					return false;
			}
			// gcPolicy.index applies the same three rules vertically, with getLength as the extent
			// around originY. An index outside 0 to 2 again skips the test.
			switch (-296657291 * elementDef.gcPolicy.index) {
				case 0:
					if (y >= 2041834837 * originY) {
						if (variant == 65535) {
							throw new IllegalStateException();
						}
						if (y < length + originY * 2041834837) {
							break;
						}
					}
					return false;
				case 1:
					if (y >= 2041834837 * originY - length / 2) {
						if (variant == 65535) {
							throw new IllegalStateException();
						}
						if (y <= length / 2 + 2041834837 * originY) {
							break;
						}
					}
					return false;
				case 2:
					if (y > 2041834837 * originY - length) {
						if (variant == 65535) {
							throw new IllegalStateException();
						}
						if (y <= originY * 2041834837) {
							break;
						}
					}
					return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.ah(" + ')');
		}
	}

	/**
	 * Returns false when there is no slot. The box spans half the slot's scaled index on each side
	 * of originX, so originX 50 with index 20 gives 40 to 60. Vertically it runs from originY down
	 * by the slot's scaled level, with both ends inclusive.
	 */
	boolean isPointInSlot(int x, int y, byte mode) {
		try {
			CameraController cameraController = getSlot((byte) 35);
			if (null == cameraController) {
				return false;
			}
			if (x >= originX * -702767977 - -1110407141 * cameraController.index / 2) {
				if (mode != 1) {
					throw new IllegalStateException();
				}
				if (x <= -702767977 * originX + -1110407141 * cameraController.index / 2) {
					if (y >= 2041834837 * originY) {
						if (y <= 1740933995 * cameraController.level + originY * 2041834837) {
							return true;
						}
						if (mode != 1) {
							throw new IllegalStateException();
						}
					}
					return false;
				}
				if (mode != 1) {
					throw new IllegalStateException();
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.ai(" + ')');
		}
	}

	boolean isEnabled() {
		return getIndex((byte) 0) >= 0;
	}

	abstract int getOffsetX();

	abstract int getOffsetY();

	abstract int getMinimum();

	/**
	 * Runs the same aligned-box test as isPointInBounds, but without the variant checks.
	 */
	boolean isInsideRange(int x, int y) {
		if (!isActive(-164795947)) {
			return false;
		}
		MapElementDefinition elementDef = client.getMapElement(getIndex((byte) 0), 791913062);
		int height = getHeight(1804331962);
		int length = getLength(-1265869629);
		switch (-1908984303 * elementDef.linkedDef.id) {
			case 0:
				if (x >= -702767977 * originX && x < height + -702767977 * originX) {
					break;
				}
				return false;
			case 1:
				if (x >= originX * -702767977 - height / 2 && x <= originX * -702767977 + height / 2) {
					break;
				}
				return false;
			case 2:
				if (x > -702767977 * originX - height && x <= originX * -702767977) {
					break;
				}
				return false;
		}
		switch (-296657291 * elementDef.gcPolicy.index) {
			case 0:
				if (y >= 2041834837 * originY && y < length + originY * 2041834837) {
					break;
				}
				return false;
			case 1:
				if (y >= 2041834837 * originY - length / 2 && y <= length / 2 + 2041834837 * originY) {
					break;
				}
				return false;
			case 2:
				if (y > 2041834837 * originY - length && y <= originY * 2041834837) {
					break;
				}
				return false;
		}
		return true;
	}

	/**
	 * Runs the same slot test as isPointInSlot, without the mode checks.
	 */
	boolean isInsideSlot(int x, int y) {
		CameraController cameraController = getSlot((byte) -3);
		if (null == cameraController) {
			return false;
		}
		if (x >= originX * -702767977 - -1110407141 * cameraController.index / 2 && x <= -702767977 * originX + -1110407141 * cameraController.index / 2) {
			if (y >= 2041834837 * originY && y <= 1740933995 * cameraController.level + originY * 2041834837) {
				return true;
			}
			return false;
		}
		return false;
	}

	public abstract int getCount();

	WidgetArea(WorldPoint primaryDef, WorldPoint secondaryDef) {
		try {
			this.primaryDef = primaryDef;
			this.secondaryDef = secondaryDef;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.<init>(" + ')');
		}
	}

	abstract int getSpacing();

	/**
	 * The aligned box is tried before the slot, and either one is enough.
	 */
	boolean containsXYPrimary(int x, int y) {
		if (isPointInBounds(x, y, -1358260226)) {
			return true;
		}
		if (isPointInSlot(x, y, (byte) 1)) {
			return true;
		}
		return false;
	}

	boolean containsXYSecondary(int x, int y) {
		if (isPointInBounds(x, y, -1444060214)) {
			return true;
		}
		if (isPointInSlot(x, y, (byte) 1)) {
			return true;
		}
		return false;
	}

	boolean containsXYAny(int x, int y) {
		if (isPointInBounds(x, y, -1759677508)) {
			return true;
		}
		if (isPointInSlot(x, y, (byte) 1)) {
			return true;
		}
		return false;
	}

	boolean isHidden() {
		return getIndex((byte) 0) >= 0;
	}

	abstract int getKind();

	/**
	 * Does nothing when the sound effect volume is zero, the delay is zero, or 50 effects are
	 * already queued. Otherwise the id, delay and volume go into parallel arrays at the current
	 * count. The entry's sound and location are cleared, the count is advanced, and the client is
	 * notified.
	 */
	static void queueSoundEffect(int soundId, int delay, int volume, int variant) {
		try {
			if (0 != 1814530167 * client.soundEffectVolume) {
				if (variant == 243075035) {
					throw new IllegalStateException();
				}
				if (delay != 0) {
					if (variant == 243075035) {
						throw new IllegalStateException();
					}
					if (-1126917969 * client.soundEffectCount < 50) {
						if (variant == 243075035) {
							throw new IllegalStateException();
						}
						client.soundEffectIds[-1126917969 * client.soundEffectCount] = soundId;
						client.soundEffectRepeats[-1126917969 * client.soundEffectCount] = delay;
						client.soundEffectDelays[-1126917969 * client.soundEffectCount] = volume;
						client.soundEffects[-1126917969 * client.soundEffectCount] = null;
						client.soundEffectLocations[client.soundEffectCount * -1126917969] = 0;
						client.soundEffectCount += 2128461391;
						client.queuedSoundEffectCountChanged(-1);
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.fk(" + ')');
		}
	}

	/**
	 * Holds ResourceLoader.workerLock because Object.wait requires the monitor. When workers are
	 * pending it resets the counter and blocks until notified. An interrupt is swallowed, so the
	 * method returns either way.
	 */
	public static void awaitQueueNotify(int mode) {
		try {
			synchronized (ResourceLoader.workerLock) {
				if (0 != 608159891 * ResourceLoader.pendingWorkers) {
					if (mode <= -433993081) {
						throw new IllegalStateException();
					}
					ResourceLoader.pendingWorkers = 1447859611;
					try {
						ResourceLoader.workerLock.wait();
					} catch (InterruptedException ignored) {
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "af.p(" + ')');
		}
	}
}
