package unnamed;

public final class Minimap {

	static int[] sinTable;

	static final int MAX_ENTRIES = 14;

	static Handler sharedState;

	public static final int STATE_ACTIVE = 1;

	final WorldMapManager owner;

	static final int MAX_RADIUS = 70;

	static int lastJumpTime;

	int index;

	int height;

	static final int LIMIT_RADIUS = 17;

	int xOffset;

	int width;

	static final int FRAME_LIMIT = 27;

	Minimap(WorldMapManager owner) {
		try {
			this.owner = owner;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ag.<init>(" + ')');
		}
	}

	/**
	 * Copies the login response texts and clears the password when asked. It keeps a non-empty
	 * typed username, otherwise falls back to the remembered one.
	 */
	static void resetLoginState(boolean clearUsername, int mode) {
		try {
			LoginScreen.response1 = Labels.loginResponse1;
			LoginScreen.response2 = Labels.loginResponse2;
			LoginScreen.response3 = Labels.loginResponse3;
			LoginScreen.stage = -1688453202;
			if (clearUsername) {
				if (mode != -349989095) {
					return;
				}
				LoginScreen.password = "";
			}
			if (null != DisplayNames.username) {
				if (mode != -349989095) {
					throw new IllegalStateException();
				}
				// Returning here means a typed name is never replaced by the remembered one, and
				// usernameRemembered is left unchanged.
				if (DisplayNames.username.length() > 0) {
					LoginInput.refresh(1796747152);
					return;
				}
			}
			if (null != ObjectDefinitionLoader.preferences.rememberedUsername) {
				if (mode != -349989095) {
					throw new IllegalStateException();
				}
				DisplayNames.username = ObjectDefinitionLoader.preferences.rememberedUsername;
				client.onUsernameChanged(-1);
				client.usernameRemembered = true;
			} else {
				client.usernameRemembered = false;
			}
			LoginInput.refresh(1796747152);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ag.u(" + ')');
		}
	}

	static final void drawHintArrow(int x, int y, int deltaX, int deltaY, SpritePixels modelSlot, RangeTable rangeTable, int variant) {
		try {
			int distSq = deltaY * deltaY + deltaX * deltaX;
			// Targets at a medium distance get a rotated arrow on the edge; all others use the plain marker
			if (distSq > 4225) {
				if (variant != 866321883) {
					throw new IllegalStateException();
				}
				if (distSq < 90000) {
					if (variant != 866321883) {
						return;
					}
					// Masking keeps the index in 0..2047. The shifts by 16 scale the rotated
					// deltas back down before atan2.
					int angleIndex = 1115448517 * client.cameraYaw & 2047;
					int sinValue = TrigTables.SIN_TABLE[angleIndex];
					int cosValue = TrigTables.COS_TABLE[angleIndex];
					double angle = Math.atan2((double) (sinValue * deltaY + deltaX * cosValue >> 16), (double) (deltaY * cosValue - sinValue * deltaX >> 16));
					// Half of baseIndex minus 25 keeps the arrow inside the drawn area.
					int radius = 293169349 * rangeTable.baseIndex / 2 - 25;
					int dx = (int) (Math.sin(angle) * (double) radius);
					int dy = (int) (Math.cos(angle) * (double) radius);
					int size = 20;
					UrlDownloader.sharedLoader.drawRotated(dx + (293169349 * rangeTable.baseIndex / 2 + x - size / 2), y + -1667471455 * rangeTable.group / 2 - size / 2 - dy - 10, size, size, 15, 15, angle, 256);
					return;
				}
			}
			IconRenderer.drawIcon(x, y, deltaX, deltaY, modelSlot, rangeTable, (byte) 21);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ag.ji(" + ')');
		}
	}

	/**
	 * A null firstValues fails here. secondValues must be at least as long at the same index.
	 */
	static final void setPointAt(Widget actor, int index, int first, int second, int variant) {
		try {
			if (null == actor.firstValues) {
				if (variant >= 353968797) {
					throw new IllegalStateException();
				}
				throw new RuntimeException();
			}
			actor.firstValues[index] = first;
			actor.secondValues[index] = second;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ag.z(" + ')');
		}
	}

	/**
	 * Draws the minimap of the plane the player is on into its 512 x 512 sprite
	 * (ScriptVarType.typeTable), 4 x 4 pixels a tile with a 48 pixel margin, north up: each tile
	 * painted when the scene was built (Drawing.tilePaint) in its overlay colour, or its underlay
	 * colour where it has no overlay, then the walls and map scene icons of each tile
	 * (MapRenderer.drawLocation). Tiles nothing was painted on stay black.
	 */
	static void refresh(int guard) {
		if (ScriptVarType.typeTable == null) {
			ScriptVarType.typeTable = new SpritePixels(512, 512);
		}

		int[] pixels = ScriptVarType.typeTable.pixels;
		java.util.Arrays.fill(pixels, 0);
		int plane = ClientState.plane * -1785150485;
		Drawing scene = SortKeyComparator.cachedEm;
		for (int y = 1; y < 103; y++) {
			for (int x = 1; x < 103; x++) {
				int[] paint = scene.tilePaint == null ? null : scene.tilePaint[plane][x][y];
				if (paint == null) {
					continue;
				}

				int color = paint[15] != 0 ? paint[15] : paint[16];
				int index = 24624 + x * 4 + (103 - y) * 2048;
				for (int row = 0; row < 4; row++) {
					java.util.Arrays.fill(pixels, index + row * 512, index + row * 512 + 4, color);
				}
			}
		}

		// The map scene icons are drawn through the rasterizer, so it points at the minimap
		// while the objects are drawn.
		int[] rasterPixels = Rasterizer.pixels;
		int rasterWidth = Rasterizer.width;
		int rasterHeight = Rasterizer.height;
		int left = Rasterizer.clipLeft;
		int top = Rasterizer.clipTop;
		int right = Rasterizer.clipRight;
		int bottom = Rasterizer.clipBottom;
		Rasterizer.setRaster(pixels, 512, 512);
		for (int y = 1; y < 103; y++) {
			for (int x = 1; x < 103; x++) {
				MapRenderer.drawLocation(plane, x, y, 15658734, 15597568, (byte) 2);
			}
		}

		Rasterizer.pixels = rasterPixels;
		Rasterizer.width = rasterWidth;
		Rasterizer.height = rasterHeight;
		Rasterizer.setClip(left, top, right, bottom);
	}

	// Floor division for a positive divisor.
	public static int divideRounded(int value, int divisor, int variant) {
		try {
			int sign = value >>> 31;
			return (value + sign) / divisor - sign;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ag.g(" + ')');
		}
	}
}
