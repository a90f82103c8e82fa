/*
 * Maps one 8-by-8 tile square, which sits on a range of levels, onto a second 8-by-8 square that
 * has no level, and moves points between the two. Any of the five readers fills the fields from a
 * PacketBuffer in one fixed order. The isWithin-style checks test the first square, and the
 * computeOffset-style methods shift a point from it into the second square. The containsTile-style
 * checks test the second square, and the location methods move a point back into a WorldPoint on
 * the first level of the range. Static helpers alongside draw the option menu, restart widget
 * animations, count bits, load and sort the world entries, and build cache handlers.
 */
package unnamed;

import java.net.URL;

public class RegionBounds implements ZoneLookup {

	// Variables and constants
	static final int marginSize = 44, tileSize = 72;
	/**
	 * Each field holds the value read times a store constant (see readStateV1), and each use
	 * multiplies by another constant before comparing. Any new write must use the same store
	 * constant that the reads pair with. baseX/spanX and baseY/spanY place the second square.
	 */
	int baseX, baseY;
	/**
	 * regionY/offsetX and regionZ/offsetZ place the first square on x and y.
	 */
	int regionY, offsetX, regionZ, offsetZ;
	int spanX, spanY;
	/**
	 * Together these give the half-open level range [plane, plane + planeSpan).
	 */
	int plane, planeSpan;

	// Static fields
	static int sharedValue;
	static SharedData sharedData;
	/** The camera's height (fine units, heights grow downwards) as CameraController.updateCamera moves it; kept scrambled (read as lastTick * -862489875). */
	static int lastTick;
	// The map element the world map scripts run for (LocEntity ops 6697 to 6699); null, as no file
	// runs a script for one (WorldMapEvent).
	static WorldMapEvent defaultSource;

	RegionBounds() {
	}

	@Override
	public int[] computeOffset(int level, int x, int y) {
		// Only points inside the first square are translated; for any other point the caller gets
		// null, not an array.
		if (!isWithin(level, x, y, (byte) 2)) {
			return null;
		}
		else {
			// Adds the base/span terms and subtracts the region/offset terms, so the point keeps
			// its place within the 8-by-8 square while moving into the second square. The level is
			// dropped from the result.
			int mapX = 549774400 * baseX - regionY * 1141066688 + x + (-1516384872 * spanX - 1542378712 * offsetX);
			int mapY = spanY * 668719176 - offsetZ * 1971439336 + (y + (1919839424 * baseY - regionZ * -2052681024));
			return new int[]{mapX, mapY};
		}
	}

	@Override
	public void clipEntity(WorldMapData bounds, int dir) {
		try {
			// Clamp the X bounds
			if (bounds.minChunkX * -1184938719 > baseX * -461171823) {
				// A dir at or below -778845901 throws here, but at the max-X check it returns
				// after only min X may have been changed.
				if (dir <= -778845901) {
					throw new IllegalStateException();
				}
				bounds.minChunkX = baseX * 355700849;
			}

			if (bounds.maxChunkX * 1321973801 < -461171823 * baseX) {
				if (dir <= -778845901) {
					return;
				}
				bounds.maxChunkX = baseX * 72650025;
			}

			// Clamp the Y bounds
			if (bounds.minChunkY * 1250553257 > -238437965 * baseY) {
				bounds.minChunkY = baseY * -168874501;
			}

			if (464294365 * bounds.maxChunkY < -238437965 * baseY) {
				if (dir <= -778845901) {
					throw new IllegalStateException();
				}
				bounds.maxChunkY = 1360423119 * baseY;
			}
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through IntegerCodec.wrapException with this
			// method's label attached.
			throw IntegerCodec.wrapException(e, "aj.m(" + ')');
		}
	}

	@Override
	public boolean isWithin(int level, int x, int y, byte dir) {
		try {
			// The level test is half-open, so a planeSpan of 0 matches no level.
			if (level >= plane * 1213021705) {
				if (level < planeSpan * -54957495 + 1213021705 * plane) {
					// x must lie in the 8 tiles starting at (offset term << 3) + (region term <<
					// 6). For example, products of 3 and 50 give 24 + 3200, so the range is 3224
					// through 3231.
					if (x >= (-344073573 * offsetX << 3) + (regionY * -1592783569 << 6)) {
						// Callers in this class pass 2. Any other dir throws as soon as x passes
						// the first bound.
						if (dir != 2) {
							throw new IllegalStateException();
						}
						if (x <= 7 + ((-344073573 * offsetX << 3) + (regionY * -1592783569 << 6))) {
							if (dir != 2) {
								throw new IllegalStateException();
							}
							if (y >= (-290440995 * offsetZ << 3) + (370580043 * regionZ << 6)) {
								if (dir != 2) {
									throw new IllegalStateException();
								}
								if (y <= 7 + ((370580043 * regionZ << 6) + (offsetZ * -290440995 << 3))) {
									if (dir != 2) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					}
					return false;
				}
				// Reached only when the level is at or above the top of the range.
				if (dir != 2) {
					throw new IllegalStateException();
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.o(" + ')');
		}
	}

	@Override
	public boolean matchesOrigin(int x, int y) {
		// Makes the same 8-tile x and y test as containsTile, with no level and no guard argument.
		return x >= (-1619136691 * spanX << 3) + (baseX * 1236732282 << 6)
			&& x <= (baseX * -461171823 << 6) + (922380565 * spanX << 3) + 7 && (y
			>= (-238437965 * baseY << 6) + (spanY * -184443394 << 3)
			&& y <= 7 + ((baseY * 853335800 << 6) + (1082292806 * spanY << 3)));
	}

	@Override
	public int[] offsetsWide(int level, int x, int y) {
		if (!isWithin(level, x, y, (byte) 2)) {
			return null;
		}
		else {
			int mapX = 549774400 * baseX - regionY * 1141066688 + x + (-1516384872 * spanX - 1542378712 * offsetX);
			int mapY = spanY * 668719176 - offsetZ * 1971439336 + (y + (1919839424 * baseY - regionZ * -2052681024));
			return new int[] {mapX, mapY};
		}
	}

	@Override
	public void readStateV3(PacketBuffer buffer) {
		// Reads ten values in the order the stream holds them: plane and planeSpan bytes, then
		// short/byte pairs for regionY/offsetX, regionZ/offsetZ, baseX/spanX and baseY/spanY.
		plane = buffer.readUnsignedByteA((byte) 119) * 1152364601;
		planeSpan = buffer.readUnsignedByteA((byte) 122) * 818063353;
		regionY = buffer.readUnsignedShort(471084162) * 1267751375;
		offsetX = buffer.readUnsignedByteA((byte) 116) * 835287955;
		regionZ = buffer.readUnsignedShort(471084162) * -441327773;
		offsetZ = buffer.readUnsignedByteA((byte) 116) * -1576247435;
		baseX = buffer.readUnsignedShort(471084162) * -658109071;
		spanX = buffer.readUnsignedByteA((byte) 112) * 1353817467;
		baseY = buffer.readUnsignedShort(471084162) * 327916923;
		spanY = buffer.readUnsignedByteA((byte) 124) * 1521255225;
		// reset has an empty body, so nothing happens after the reads.
		reset(-813701755);
	}

	@Override
	public void readState(PacketBuffer buffer, byte dir) {
		try {
			// Uses the same layout as readStateV3. Reading out of order would put a short into a
			// byte field and shift every later value.
			plane = buffer.readUnsignedByteA((byte) 119) * 1152364601;
			planeSpan = buffer.readUnsignedByteA((byte) 124) * 818063353;
			regionY = buffer.readUnsignedShort(471084162) * 1267751375;
			offsetX = buffer.readUnsignedByteA((byte) 126) * 835287955;
			regionZ = buffer.readUnsignedShort(471084162) * -441327773;
			offsetZ = buffer.readUnsignedByteA((byte) 125) * -1576247435;
			baseX = buffer.readUnsignedShort(471084162) * -658109071;
			spanX = buffer.readUnsignedByteA((byte) 126) * 1353817467;
			baseY = buffer.readUnsignedShort(471084162) * 327916923;
			spanY = buffer.readUnsignedByteA((byte) 120) * 1521255225;
			reset(1212353754);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.g(" + ')');
		}
	}

	void reset(int dummy) {
	}

	@Override
	public boolean isInsideExtended(int level, int x, int y) {
		if (level >= plane * -155097384 && level < planeSpan * -54957495 + -549591385 * plane) {
			return x >= (-1300143765 * offsetX << 3) + (regionY * 1875354658 << 6)
				&& x <= 7 + ((-344073573 * offsetX << 3) + (regionY * -1592783569 << 6)) && (y
				>= (-290440995 * offsetZ << 3) + (-1350845956 * regionZ << 6)
				&& y <= 7 + ((-304548217 * regionZ << 6) + (offsetZ * -290440995 << 3)));
		}
		return false;
	}

	@Override
	public boolean containsAt(int level, int x, int y) {
		if (level >= plane * 1848649823 && level < planeSpan * -1489009433 + 1213021705 * plane) {
			return x >= (-344073573 * offsetX << 3) + (regionY * -1592783569 << 6)
				&& x <= 7 + ((-344073573 * offsetX << 3) + (regionY * -1592783569 << 6))
				&& y >= (-290440995 * offsetZ << 3) + (876857275 * regionZ << 6)
				&& y <= 7 + ((-1570711437 * regionZ << 6) + (offsetZ * -290440995 << 3));
		}
		return false;
	}

	@Override
	public void readStateV1(PacketBuffer buffer) {
		// Uses the same ten-field layout and order as the other readers.
		plane = buffer.readUnsignedByteA((byte) 113) * 1152364601;
		planeSpan = buffer.readUnsignedByteA((byte) 112) * 818063353;
		regionY = buffer.readUnsignedShort(471084162) * 1267751375;
		offsetX = buffer.readUnsignedByteA((byte) 120) * 835287955;
		regionZ = buffer.readUnsignedShort(471084162) * -441327773;
		offsetZ = buffer.readUnsignedByteA((byte) 119) * -1576247435;
		baseX = buffer.readUnsignedShort(471084162) * -658109071;
		spanX = buffer.readUnsignedByteA((byte) 120) * 1353817467;
		baseY = buffer.readUnsignedShort(471084162) * 327916923;
		spanY = buffer.readUnsignedByteA((byte) 119) * 1521255225;
		reset(-2109380990);
	}

	@Override
	public void readStateV2(PacketBuffer buffer) {
		// Uses the same ten-field layout and order as the other readers.
		plane = buffer.readUnsignedByteA((byte) 114) * 1152364601;
		planeSpan = buffer.readUnsignedByteA((byte) 117) * 818063353;
		regionY = buffer.readUnsignedShort(471084162) * 1267751375;
		offsetX = buffer.readUnsignedByteA((byte) 124) * 835287955;
		regionZ = buffer.readUnsignedShort(471084162) * -441327773;
		offsetZ = buffer.readUnsignedByteA((byte) 114) * -1576247435;
		baseX = buffer.readUnsignedShort(471084162) * -658109071;
		spanX = buffer.readUnsignedByteA((byte) 123) * 1353817467;
		baseY = buffer.readUnsignedShort(471084162) * 327916923;
		spanY = buffer.readUnsignedByteA((byte) 127) * 1521255225;
		reset(-1306795690);
	}

	void unused() {

	}

	void reserved() {

	}

	@Override
	public void readStateV4(PacketBuffer buffer) {
		// Uses the same ten-field layout and order as the other readers.
		plane = buffer.readUnsignedByteA((byte) 118) * 1152364601;
		planeSpan = buffer.readUnsignedByteA((byte) 115) * 818063353;
		regionY = buffer.readUnsignedShort(471084162) * 1267751375;
		offsetX = buffer.readUnsignedByteA((byte) 113) * 835287955;
		regionZ = buffer.readUnsignedShort(471084162) * -441327773;
		offsetZ = buffer.readUnsignedByteA((byte) 118) * -1576247435;
		baseX = buffer.readUnsignedShort(471084162) * -658109071;
		spanX = buffer.readUnsignedByteA((byte) 121) * 1353817467;
		baseY = buffer.readUnsignedShort(471084162) * 327916923;
		spanY = buffer.readUnsignedByteA((byte) 116) * 1521255225;
		reset(-977219501);
	}

	@Override
	public WorldPoint locationAlt(int x, int y) {
		// Works in the opposite direction to computeOffset: only points in the second square are
		// accepted.
		if (!containsTile(x, y, (byte) -54)) {
			return null;
		}
		else {
			// The signs are the reverse of computeOffset's, so the point moves back into the first
			// square. The WorldPoint takes the lowest level of the range, plane.
			int worldX = offsetX * 1542378712 - spanX * -1516384872 + (regionY * 1141066688 - 549774400 * baseX + x);
			int worldY = 1971439336 * offsetZ - 668719176 * spanY + (y + (regionZ * -2052681024 - 1919839424 * baseY));
			return new WorldPoint(1213021705 * plane, worldX, worldY);
		}
	}

	@Override
	public WorldPoint locationAt(int x, int y, int dir) {
		try {
			if (!containsTile(x, y, (byte) -86)) {
				// With dir 58569275, a point outside the square throws instead of returning null.
				if (dir == 58569275) {
					throw new IllegalStateException();
				}
				return null;
			}
			else {
				int worldX = offsetX * 1542378712 - spanX * -1516384872 + (regionY * 1141066688 - 549774400 * baseX + x);
				int worldY = 1971439336 * offsetZ - 668719176 * spanY + (y + (regionZ * -2052681024 - 1919839424 * baseY));
				return new WorldPoint(1213021705 * plane, worldX, worldY);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.p(" + ')');
		}
	}

	@Override
	public int[] offsetsChecked(int level, int x, int y, int dir) {
		try {
			if (!isWithin(level, x, y, (byte) 2)) {
				return null;
			}
			else {
				int[] off = new int[2];
				// Applies the same shift as computeOffset, written into a new two-element array.
				off[0] = 549774400 * baseX - regionY * 1141066688 + x + (-1516384872 * spanX - 1542378712 * offsetX);
				off[1] = spanY * 668719176 - offsetZ * 1971439336 + (y + (1919839424 * baseY - regionZ * -2052681024));
				return off;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.j(" + ')');
		}
	}

	@Override
	public WorldPoint locationAlt2(int x, int y) {
		if (!containsTile(x, y, (byte) -1)) {
			return null;
		}
		else {
			int worldX = offsetX * -1963921957 - spanX * -1516384872 + (regionY * -1778582275 - 549774400 * baseX + x);
			int worldY = 1656430159 * offsetZ - 44569593 * spanY + (y + (regionZ * -1300967844 - 1550758147 * baseY));
			return new WorldPoint(1213021705 * plane, worldX, worldY);
		}
	}

	@Override
	public boolean containsTile(int x, int y, byte pad) {
		try {
			// x must lie in the 8 tiles starting at (base << 6) + (span << 3). A pad of 0 throws
			// once x matches.
			if (x >= (-1800160845 * spanX << 3) + (baseX * -461171823 << 6)
				&& x <= (baseX * -461171823 << 6) + (-1800160845 * spanX << 3) + 7) {
				if (pad == 0) {
					throw new IllegalStateException();
				}
				// The y bound has the same 8-tile form, built from baseY and spanY.
				if (y >= (-238437965 * baseY << 6) + (spanY * 1694202633 << 3)) {
					if (pad == 0) {
						throw new IllegalStateException();
					}
					if (y <= 7 + ((baseY * -238437965 << 6) + (1694202633 * spanY << 3))) {
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.q(" + ')');
		}
	}

	@Override
	public WorldPoint locationAlt3(int x, int y) {
		if (!containsTile(x, y, (byte) 25)) {
			return null;
		}
		else {
			int worldX = offsetX * 1542378712 - spanX * -1516384872 + (regionY * 1141066688 - 549774400 * baseX + x);
			int worldY = 1971439336 * offsetZ - 668719176 * spanY + (y + (regionZ * -2052681024 - 1919839424 * baseY));
			return new WorldPoint(1213021705 * plane, worldX, worldY);
		}
	}

	@Override
	public boolean isOtherOrigin(int x, int y) {
		return x >= (-1800160845 * spanX << 3) + (baseX * -461171823 << 6)
			&& x <= (baseX * -461171823 << 6) + (-1800160845 * spanX << 3) + 7 && (y
			>= (-238437965 * baseY << 6) + (spanY * 1694202633 << 3)
			&& y <= 7 + ((baseY * -238437965 << 6) + (1694202633 * spanY << 3)));
	}

	@Override
	public boolean isInside(int level, int x, int y) {
		// Makes the same level and square test as isWithin, without the dir guard.
		if (level >= plane * 2104159243 && level < planeSpan * -13585904 + -190157859 * plane) {
			return x >= (146516363 * offsetX << 3) + (regionY * -1720767512 << 6) && (x
				<= 7 + ((1039789918 * offsetX << 3) + (regionY * -1592783569 << 6)) && (y
				>= (-2069337929 * offsetZ << 3) + (370580043 * regionZ << 6)
				&& y <= 7 + ((370580043 * regionZ << 6) + (offsetZ * 175137843 << 3))));
		}
		return false;
	}

	@Override
	public int[] offsetsAlt(int level, int x, int y) {
		if (!isWithin(level, x, y, (byte) 2)) {
			return null;
		}
		else {
			int mapX = 549774400 * baseX - regionY * 1141066688 + x + (-1516384872 * spanX - 1542378712 * offsetX);
			int mapY = spanY * 668719176 - offsetZ * 1971439336 + (y + (1919839424 * baseY - regionZ * -2052681024));
			return new int[]{mapX, mapY};
		}
	}

	@Override
	public boolean isOriginTile(int x, int y) {
		return x >= (-1055145046 * spanX << 3) + (baseX * -461171823 << 6)
			&& x <= (baseX * -461171823 << 6) + (-1800160845 * spanX << 3) + 7 && (y
			>= (-238437965 * baseY << 6) + (spanY * 1694202633 << 3)
			&& y <= 7 + ((baseY * -238437965 << 6) + (1694202633 * spanY << 3)));
	}

	@Override
	public void clampEntity(WorldMapData bounds) {
		// Clamp the X bounds
		if (bounds.minChunkX * -1184938719 > baseX * -461171823) {
			bounds.minChunkX = baseX * -153158720;
		}

		if (bounds.maxChunkX * 1321973801 < -314456984 * baseX) {
			bounds.maxChunkX = baseX * -1454535237;
		}

		// Clamp the Y bounds
		if (bounds.minChunkY * 69753324 > -238437965 * baseY) {
			bounds.minChunkY = baseY * 114577286;
		}

		if (464294365 * bounds.maxChunkY < -1983801178 * baseY) {
			bounds.maxChunkY = -2029621230 * baseY;
		}
	}

	@Override
	public boolean containsExtended(int level, int x, int y) {
		if (level >= plane * 1213021705 && level < planeSpan * -54957495 + 1213021705 * plane) {
			return x >= (-344073573 * offsetX << 3) + (regionY * -1592783569 << 6) && (x
				<= 7 + ((-344073573 * offsetX << 3) + (regionY * -1592783569 << 6))
				&& y >= (-290440995 * offsetZ << 3) + (370580043 * regionZ << 6)
				&& y <= 7 + ((370580043 * regionZ << 6) + (offsetZ * -290440995 << 3)));
		}
		return false;
	}

	// Static methods
	static final void drawChatBox(byte dir) {
		try {
			// The box's position and size come from four static fields, each read through a
			// multiplier.
			int x = 677341381 * Minimap.lastJumpTime;
			int y = GameState2.popupY * -2096850733;
			int width = Constants2.lastId * 2113683905;
			int height = MenuHelper.lastPlayerIndex * -2033733379;
			int colour = 6116423;
			// Draws the outer box in colour 6116423, then a black title strip 16 high inset by 1
			// pixel, then a black outline starting 18 pixels down that frames the rows.
			Rasterizer.fillRectangle(x, y, width, height, colour);
			Rasterizer.fillRectangle(x + 1, y + 1, width - 2, 16, 0);
			Rasterizer.drawRect(x + 1, y + 18, width - 2, height - 19, 0);
			// The title baseline sits 14 pixels below the top of the box.
			ByNameComparator.sceneCache.drawString(MessageType.menuTitle, x + 3, 14 + y, colour, -1);
			int mouseX = -493092611 * GameState2.mouseX;
			int mouseY = -1383373793 * GameState2.mouseY;

			// dir must be negative; zero or a positive value throws on the first row when there is
			// at least one option.
			for (int index = 0; index < client.menuOptionsCount * 1259358681; ++index) {
				if (dir >= 0) {
					throw new IllegalStateException();
				}
				// Rows are stacked 15 pixels apart with index 0 at the bottom. With 3 options,
				// index 2 is at y + 31 and index 0 at y + 61.
				int rowY = 31 + y + 15 * (client.menuOptionsCount * 1259358681 - 1 - index);
				int textColour = 16777215;
				// A row is highlighted only while the mouse is strictly inside the box's x span
				// and between 13 pixels above and 3 pixels below the row baseline.
				if (mouseX > x && mouseX < x + width) {
					if (dir >= 0) {
						throw new IllegalStateException();
					}
					if (mouseY > rowY - 13 && mouseY < rowY + 3) {
						textColour = 16776960;
					}
				}

				int textX = 3 + x;
				SharedBuffer inputState = ByNameComparator.sceneCache;
				String s;
				if (index < 0) {
					s = "";
				} else if (client.menuTargets[index].length() > 0) {
					if (dir >= 0) {
						throw new IllegalStateException();
					}
					s = client.menuOptions[index] + MessageType.separator + client.menuTargets[index];
				} else {
					s = client.menuOptions[index];
				}

				inputState.drawString(s, textX, rowY, textColour, 0);
			}

			// After the rows are drawn, markNearbyEntities receives the same box position and
			// size.
			WholeMapRegion.markNearbyEntities(677341381 * Minimap.lastJumpTime, GameState2.popupY * -2096850733, Constants2.lastId * 2113683905,

				MenuHelper.lastPlayerIndex * -2033733379, -606788880);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.hy(" + ')');
		}
	}

	static final void resetEntries(int interfaceId, byte dir) {
		try {
			// Widgets are changed only when loadInterface reports the interface ready; otherwise
			// nothing changes, whatever dir is.
			if (!OrderComparator.loadInterface(interfaceId, 1328862587)) {
				if (dir == 13) {
					return;
				}
			} else {
				Widget[] components = Widget.definitions[interfaceId];

				// Null slots in the component array are skipped. Each component that is present
				// restarts its sequence at frame 0 with a zero frame cycle.
				for (int i = 0; i < components.length; i++) {
					Widget component = components[i];
					if (component != null) {
						component.sequenceFrame = 0;
						component.sequenceFrameCycle = 0;
					}
				}
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.jn(" + ')');
		}
	}

	public static int floorLog2(int value, int dir) {
		try {
			// Returns the bit length of value read as unsigned, not its floor log. So 0 gives 0, 1
			// gives 1, 7 gives 3, 8 gives 4, and any negative value gives 32.
			int result = 0;
			if (value >= 0) {
				// A dir at or above 746026781 throws at the first step taken.
				if (dir >= 746026781) {
					throw new IllegalStateException();
				}
				if (value >= 65536) {
					value >>>= 16;
					result += 16;
				}
			} else {
				// A negative value has its top bit set, so it takes the 16-bit step. The unsigned
				// shift lets the later steps treat it as unsigned.
				value >>>= 16;
				result += 16;
			}

			if (value >= 256) {
				if (dir >= 746026781) {
					throw new IllegalStateException();
				}
				value >>>= 8;
				result += 8;
			}

			if (value >= 16) {
				if (dir >= 746026781) {
					throw new IllegalStateException();
				}
				value >>>= 4;
				result += 4;
			}

			if (value >= 4) {
				if (dir >= 746026781) {
					throw new IllegalStateException();
				}
				value >>>= 2;
				result += 2;
			}

			// After the earlier steps the value is at most 3, and this shift leaves 0 or 1, which
			// the return adds as the last bit. Tracing 5: the 4-step gives value 1 and result 2,
			// this step gives value 0 and result 3, so it returns 3.
			if (value >= 1) {
				if (dir >= 746026781) {
					throw new IllegalStateException();
				}
				value >>>= 1;
				++result;
			}

			return value + result;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.j(" + ')');
		}
	}

	static boolean loadDefinitions(byte mode) {
		try {
			try {
				// Meant to be polled. The first call only queues the request and returns false,
				// later calls return false until it is ready, and the call that parses the data
				// returns true.
				if (Coordinates.cacheRef == null) {
					if (mode == 0) {
						throw new IllegalStateException();
					}
					Coordinates.cacheRef = Alignment.rootLayer.enqueue(new URL(Config.definitionsUrl), 1883643384);
					return false;
				}

				if (!Coordinates.cacheRef.isReady(-1247069155)) {
					return false;
				}

				if (mode == 0) {
					throw new IllegalStateException();
				}

				byte[] data = Coordinates.cacheRef.getBytes(1076365281);
				PacketBuffer buffer = new PacketBuffer(data);
				// Leading value is read and skipped
				buffer.readInt(113115374);
				// The entry count is an unsigned short, so the list holds at most 65535 entries.
				WorldEntry.count = buffer.readUnsignedShort(471084162) * 1730644537;
				WorldList.entries = new WorldEntry[-1441971191 * WorldEntry.count];

				for (int i = 0; i < -1441971191 * WorldEntry.count; ++i) {
					if (mode == 0) {
						throw new IllegalStateException();
					}
					// Each record is read as id, flags, address, activity, location and a signed
					// player count, in that order. playerCountChanged runs once the count is set,
					// and index keeps the record's position from before the sort.
					WorldEntry definition = WorldList.entries[i] = new WorldEntry();
					definition.id = buffer.readUnsignedShort(471084162) * 1228411469;
					definition.flags = buffer.readInt(-1319547214) * -195012509;
					definition.address = buffer.readString((byte) 88);
					definition.activity = buffer.readString((byte) 86);
					definition.location = buffer.readUnsignedByteA((byte) 126) * -1654613559;
					definition.playerCount = buffer.readShortSigned(-1709705021) * -1027252149;
					definition.playerCountChanged(-1);
					definition.index = i * 1354614319;
				}

				// Sorts the whole array using WorldEntry's sort columns and sort orders.
				WorldList.sort(WorldList.entries, 0, WorldList.entries.length - 1, WorldEntry.sortColumns, WorldEntry.sortOrders, -1479805610);
				// Clearing the request makes the next call start a new fetch.
				Coordinates.cacheRef = null;
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				Coordinates.cacheRef = null;
				return false;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.m(" + ')');
		}
	}

	static Handler createLoader(int archiveType, boolean big, boolean prefetch, boolean requestRegion, byte dir) {
		try {
			CacheStore reference = null;
			// Without an open data file the handler gets a null store. Otherwise it gets a
			// CacheStore over the data file and this archive's index file, with 1000000 as the
			// last argument.
			if (CacheFiles.dataFile != null) {
				if (dir <= -1) {
					throw new IllegalStateException();
				}
				reference = new CacheStore(archiveType, CacheFiles.dataFile, CacheFiles.indexFiles[archiveType], 1000000);
			}

			// The handler always runs on Workers.cacheWorker and receives the three flags
			// unchanged.
			return new Handler(reference, Workers.cacheWorker, archiveType, big, prefetch, requestRegion);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "aj.ec(" + ')');
		}
	}
}
