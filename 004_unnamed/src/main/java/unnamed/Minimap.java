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
			throw SceneBuilder2.wrapException(e, "ag.<init>(" + ')');
		}
	}

	/**
	 * Copies the login response texts and clears the password when asked. It keeps a non-empty
	 * typed username, otherwise falls back to the remembered one.
	 */
	static void resetLoginState(boolean clearUsername, int mode) {
		try {
			DisplayNames.response1 = Labels.loginResponse1;
			DisplayNames.response2 = Labels.loginResponse2;
			DisplayNames.response3 = Labels.loginResponse3;
			DisplayNames.loginIndex = -1688453202;
			if (clearUsername) {
				if (mode != -349989095) {
					return;
				}
				DisplayNames.password = "";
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
			if (null != BufferUtil.preferences.rememberedUsername) {
				if (mode != -349989095) {
					throw new IllegalStateException();
				}
				DisplayNames.username = BufferUtil.preferences.rememberedUsername;
				client.onUsernameChanged(-1);
				client.usernameRemembered = true;
			} else {
				client.usernameRemembered = false;
			}
			LoginInput.refresh(1796747152);
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ag.u(" + ')');
		}
	}

	static final void drawHintArrow(int x, int y, int deltaX, int deltaY, ModelSlot modelSlot, RangeTable rangeTable, int variant) {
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
					int angleIndex = 1115448517 * client.cameraAngle & 2047;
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
			IconRenderer.drawMarker(x, y, deltaX, deltaY, modelSlot, rangeTable, (byte) 21);
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ag.ji(" + ')');
		}
	}

	/**
	 * A null firstValues fails here. secondValues must be at least as long at the same index.
	 */
	static final void setPointAt(Actor2 actor, int index, int first, int second, int variant) {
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
			throw SceneBuilder2.wrapException(e, "ag.z(" + ')');
		}
	}

	// Floor division for a positive divisor.
	public static int divideRounded(int value, int divisor, int variant) {
		try {
			int sign = value >>> 31;
			return (value + sign) / divisor - sign;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ag.g(" + ')');
		}
	}
}
