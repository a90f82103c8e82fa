/*
 * Builds a table of square byte masks, one for each shape row and quarter-turn rotation, and draws
 * a shaped tile by passing the chosen mask to Rasterizer.drawTexture. Each init method builds the
 * table at most once: it allocates masks as 8 rows of 4 slots, then calls the row builders for
 * rows 0 to 7 in order. Each builder fills n-by-n byte grids, where n is size * 941345051. It
 * writes row-major, with the outer loop giving the mask row and the inner loop the column. The
 * draw methods do nothing for shape 0, a zero size product or a null table. Otherwise they turn
 * shape and rotation into a row and slot through rotationToIndex and checkedRotationStep. The two
 * static helpers, one testing bit 20 of a flag word and one passing the current player to
 * ScriptFileOps, share no state with the table.
 */
package unnamed;

/**
 * Precomputed per-shape, per-rotation pixel masks for drawing shaped tiles.
 * A mask byte of -1 marks a pixel that is drawn.
 */
public class ShapeMasks {
	/**
	 * Equals the last first-level index of masks, whose rows run from 0 to 7.
	 */
	static final int maxShape = 7;
	/**
	 * Indexed as masks[row][rotation]: 8 rows of 4 rotation slots, each slot a row-major array of
	 * n * n bytes, where n is size * 941345051. Bytes left at Java's default 0 are not drawn. The
	 * field is null until an init method runs, and every draw method tests for that null before
	 * indexing.
	 */
	byte[][][] masks;
	public static final int sceneSize = 81;
	static final int planeCount = 2;
	/**
	 * Holds the constructor argument times -325293805. Every reader uses it only inside a product
	 * with a constant, mostly size * 941345051, which gives the mask side, the array lengths, the
	 * loop bounds and the value passed to drawTexture.
	 */
	int size;
	static final int cacheLimit = 1000;
	static short[] shortBuffer;
	static final int tileSize = 56;

	/**
	 * Adjusts a rotation for types 9, 10 and 11 and returns it unchanged for any other type. For
	 * those three types the result is always in 0 to 3, because of the & 3.
	 */
	int adjustRotation(int rotation, int type) {
		if (type == 9) {
			// + binds tighter than &, so this is (rotation + 1) & 3, one quarter step forward;
			// rotation 3 gives 4 & 3 = 0, and rotation -1 gives 0.
			rotation = 1 + rotation & 3;
		}
		if (type == 10) {
			// Adding 3 and masking is one quarter step back: rotation 0 gives 3 and rotation 2
			// gives 1.
			rotation = rotation + 3 & 3;
		}
		if (type == 11) {
			rotation = rotation + 3 & 3;
		}
		return rotation;
	}

	/**
	 * Draws one shaped tile from the table, using guard constants that fail every throw test in
	 * checkedRotationStep and rotationToIndex. The call order matters: the slot is resolved first
	 * and the row second, and both must be in range before masks is indexed.
	 */
	void drawMaskedSprite(int x, int y, int width, int height, int offX, int offY, int shape, int rotation) {
		// Each early return draws nothing; a null masks means no init method has run on this
		// object yet.
		if (shape == 0 || 0 == size * 941345051 || null == masks) {
			return;
		}
		// For shapes other than 9, 10 and 11 the rotation passes through unchanged, so it must
		// already be 0 to 3, or the slot lookup below throws ArrayIndexOutOfBoundsException.
		int slot = checkedRotationStep(rotation, shape, 873271380);
		// rotationToIndex returns a 1-based row, hence index - 1 below. Shapes 1 to 8 use rows 0
		// to 7, shapes 9 and 10 reuse row 0 and shape 11 reuses row 7. Any other nonzero shape
		// falls outside the 8 rows and throws.
		int index = rotationToIndex(shape, -1687752462);
		// drawTexture receives offX and offY ahead of width and height, then the selected mask,
		// the side n = size * 941345051 and true.
		Rasterizer.drawTexture(x, y, offX, offY, width, height, masks[index - 1][slot], 941345051 * size, true);
	}

	/**
	 * Applies the same rotation mapping as adjustRotation, inside a try that rewraps any
	 * RuntimeException through IntegerCodec.wrapException with a tag string. The guard matters
	 * only for types 9 and 10: a guard of exactly 1094302289 throws IllegalStateException there
	 * instead of adjusting.
	 */
	int checkedRotationStep(int rotation, int type, int guard) {
		try {
			if (type == 9) {
				if (guard == 1094302289) {
					throw new IllegalStateException();
				}
				rotation = 1 + rotation & 3;
			}
			if (type == 10) {
				if (guard == 1094302289) {
					throw new IllegalStateException();
				}
				rotation = rotation + 3 & 3;
			}
			if (type == 11) {
				rotation = rotation + 3 & 3;
			}
			return rotation;
		} catch (RuntimeException e) {
			// The value returned by wrapException is what gets thrown, so callers see the wrapped
			// exception carrying this method's tag rather than the original one.
			throw IntegerCodec.wrapException(e, "ay.o(" + ')');
		}
	}

	/**
	 * Maps a shape to a 1-based mask row: 9 and 10 give 1, 11 gives 8, and any other value is
	 * returned as it is. Type 9 returns before the guard test. For every other type, a guard of
	 * -952843420 or more throws. Each draw method passes a guard below that bound.
	 */
	int rotationToIndex(int type, int guard) {
		try {
			if (9 == type) {
				return 1;
			}
			// Reached for every type except 9, so a guard at or above the bound throws here even
			// for ordinary shapes such as 1 or 5.
			if (guard >= -952843420) {
				throw new IllegalStateException();
			}
			if (10 == type) {
				return 1;
			}
			if (type == 11) {
				// This can only be false here, because the guard already passed the same bound
				// above; type 11 therefore always returns 8.
				if (guard >= -952843420) {
					throw new IllegalStateException();
				}
				return 8;
			}
			return type;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.q(" + ')');
		}
	}

	/**
	 * Builds the table on the first call and returns on later ones. If masks is already set, the
	 * key matters only in that a key of -104867267 throws instead of returning. The keys passed to
	 * the row builders below fail each of their throw and return tests, so every slot gets filled.
	 */
	void initMaskTable(int key) {
		try {
			if (masks != null) {
				if (key == -104867267) {
					throw new IllegalStateException();
				}
				return;
			}
			// masks is assigned before the builders run, because each of them stores into
			// masks[row][slot]; a later init call then finds it non-null and builds nothing.
			masks = new byte[8][4][];
			// Each builder writes only the four slots of its own row and reads only size, so the
			// eight calls do not depend on one another's results.
			buildMaskRow0(1289637080);
			buildMaskRow1((byte) -112);
			buildMaskRow2(-1821713225);
			buildMaskRow3(-294529084);
			buildMaskRow4(-1871993011);
			buildMaskRow5((byte) 13);
			buildMaskRow6(-437355569);
			buildMaskRow7(959686276);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.j(" + ')');
		}
	}

	/**
	 * Fills row 2 with the same four comparisons as buildMaskRow2, without key tests. Some array
	 * lengths and loop bounds take size times the other constants written in each expression,
	 * rather than times 941345051.
	 */
	void buildMaskRow2Fast() {
		byte[] buf = new byte[1635943215 * size * (941345051 * size)];
		int pos = 0;
		for (int pos1 = size * 1748806157 - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 310836979 * size - 1; pos2 >= 0; pos2--) {
				// Both counters run downward, so output row r, column c compares n-1-c with
				// (n-1-r) >> 1. With n = 4, row 0 sets columns 2 and 3.
				if (pos2 <= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[2][0] = buf;
		byte[] buf1 = new byte[size * 941345051 * (-1980551048 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 >= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[2][1] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 <= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[2][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (-55549991 * size)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < size * -892692040; pos4++) {
			for (int pos5 = -306419499 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[2][3] = buf3;
	}

	/**
	 * The name MapCell draws its map tiles with: drawMaskedSpriteChecked, the underlay colour as
	 * width and the overlay colour as height.
	 */
	void drawMasked(int x, int y, int underlayRgb, int overlayRgb, int width, int height, int shape, int rotation, int guard) {
		// The guard is passed through unchanged, so a caller value of 1083894601 or less makes
		// every nonzero shape throw.
		this.drawMaskedSpriteChecked(x, y, underlayRgb, overlayRgb, width, height, shape, rotation, guard);
	}

	/**
	 * Follows the drawMaskedSprite path with its tests in a different order. Shape 0 returns
	 * before the guard is looked at. Then a guard of 1083894601 or less throws. Only after that do
	 * a zero side or a null table return. Any RuntimeException in the body is rewrapped with this
	 * method's tag.
	 */
	void drawMaskedSpriteChecked(int x, int y, int width, int height, int offX, int offY, int shape, int rotation, int guard) {
		try {
			if (shape == 0) {
				return;
			}
			// Because shape 0 has already returned, the guard is enforced only when there is
			// something to draw.
			if (guard <= 1083894601) {
				throw new IllegalStateException();
			}
			if (0 == size * 941345051) {
				return;
			}
			if (null == masks) {
				if (guard <= 1083894601) {
					throw new IllegalStateException();
				}
				return;
			}
			// These two guard constants fail both helpers' throw tests, so the slot and row depend
			// only on shape and rotation.
			int slot = checkedRotationStep(rotation, shape, -1887787405);
			int index = rotationToIndex(shape, -1636996123);
			// An out-of-range row or slot throws inside the try and reaches the caller wrapped by
			// IntegerCodec.wrapException.
			Rasterizer.drawTexture(x, y, offX, offY, width, height, masks[index - 1][slot], 941345051 * size, true);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.m(" + ')');
		}
	}

	/**
	 * Fills row 2 with four triangles whose sloped edge moves one column for every two rows, using
	 * >> 1 to halve the counter or << 1 to double it. A key of -1745277237 or more throws at the
	 * first check, provided n > 0. The init methods pass keys below that bound.
	 */
	void buildMaskRow2(int key) {
		try {
			byte[] buf = new byte[941345051 * size * (941345051 * size)];
			int pos = 0;
			// Rotation 0: with n = 4, output rows 0 and 1 (pos2 = 3 and 2, both halving to 1) set
			// columns 2 and 3, while rows 2 and 3 set only column 3.
			for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
				if (key >= -1745277237) {
					throw new IllegalStateException();
				}
				for (int pos3 = 941345051 * size - 1; pos3 >= 0; pos3--) {
					if (key >= -1745277237) {
						throw new IllegalStateException();
					}
					if (pos3 <= pos2 >> 1) {
						if (key >= -1745277237) {
							throw new IllegalStateException();
						}
						buf[pos] = -1;
					}
					pos++;
				}
			}
			// Each slot is stored as soon as its loop ends. A return inside a later loop therefore
			// leaves the earlier slots filled and the later ones null.
			masks[2][0] = buf;
			byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
			int pos2 = 0;
			// Rotation 1: output row r uses pos3 = n-1-r and sets columns from 2 * pos3 on. With n
			// = 4, rows 0 and 1 are empty, row 2 sets columns 2 and 3, and row 3 is full.
			for (int pos3 = size * 941345051 - 1; pos3 >= 0; pos3--) {
				for (int pos4 = 0; pos4 < size * 941345051; pos4++) {
					if (key >= -1745277237) {
						return;
					}
					if (pos4 >= pos3 << 1) {
						if (key >= -1745277237) {
							throw new IllegalStateException();
						}
						buf1[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[2][1] = buf1;
			byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
			int pos3 = 0;
			// Rotation 2: both counters rise, so row r sets columns 0 to r >> 1. With n = 4, rows
			// 0 and 1 set column 0, and rows 2 and 3 set columns 0 and 1.
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (key >= -1745277237) {
					return;
				}
				for (int pos5 = 0; pos5 < 941345051 * size; pos5++) {
					if (key >= -1745277237) {
						return;
					}
					if (pos5 <= pos4 >> 1) {
						if (key >= -1745277237) {
							throw new IllegalStateException();
						}
						buf2[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[2][2] = buf2;
			byte[] buf3 = new byte[941345051 * size * (941345051 * size)];
			int pos4 = 0;
			// Rotation 3: the inner counter falls, so pos6 = n-1-c and row r sets columns up to
			// n-1-2r. With n = 4, row 0 is full, row 1 sets columns 0 and 1, and rows 2 and 3 are
			// empty.
			for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
				if (key >= -1745277237) {
					throw new IllegalStateException();
				}
				for (int pos6 = 941345051 * size - 1; pos6 >= 0; pos6--) {
					if (key >= -1745277237) {
						throw new IllegalStateException();
					}
					if (pos6 >= pos5 << 1) {
						if (key >= -1745277237) {
							throw new IllegalStateException();
						}
						buf3[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[2][3] = buf3;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.n(" + ')');
		}
	}

	/**
	 * Row 3 pairs with row 1. Each rotation uses the same loop directions as the row-1 rotation
	 * with the comparison flipped, so the two masks together cover the square and share their
	 * boundary pixels. Only key 1989105014 throws; any other key builds all four slots.
	 */
	void buildMaskRow3(int key) {
		try {
			byte[] buf = new byte[size * 941345051 * (size * 941345051)];
			int pos = 0;
			// With n = 4, output row 0 has pos2 = 3, and 3 >> 1 = 1, so columns 1 to 3 are set.
			// Row 1 sets columns 0 and 1 there, so column 1 belongs to both.
			for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
				if (key == 1989105014) {
					throw new IllegalStateException();
				}
				for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
					if (key == 1989105014) {
						throw new IllegalStateException();
					}
					if (pos3 >= pos2 >> 1) {
						buf[pos] = -1;
					}
					pos++;
				}
			}
			masks[3][0] = buf;
			byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
			int pos2 = 0;
			// Rotation 1: row r sets columns 0 to 2r. With n = 4, row 1 sets columns 0 to 2, and
			// row 1's rotation 1 sets columns 2 and 3 on the same row.
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (key == 1989105014) {
					throw new IllegalStateException();
				}
				for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
					if (key == 1989105014) {
						throw new IllegalStateException();
					}
					if (pos4 <= pos3 << 1) {
						if (key == 1989105014) {
							throw new IllegalStateException();
						}
						buf1[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[3][1] = buf1;
			byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
			int pos3 = 0;
			// Rotation 2: the inner counter falls, so column c passes when n-1-c >= r >> 1. This
			// is the flip of row 1's rotation 2.
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (key == 1989105014) {
					throw new IllegalStateException();
				}
				for (int pos5 = size * 941345051 - 1; pos5 >= 0; pos5--) {
					if (key == 1989105014) {
						throw new IllegalStateException();
					}
					if (pos5 >= pos4 >> 1) {
						if (key == 1989105014) {
							throw new IllegalStateException();
						}
						buf2[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[3][2] = buf2;
			byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
			int pos4 = 0;
			// Rotation 3: both counters fall, so the cell passes when n-1-c <= (n-1-r) << 1. With
			// n = 4, output row 0 sets column 3 only, and rows 2 and 3 are full.
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (key == 1989105014) {
					throw new IllegalStateException();
				}
				for (int pos6 = 941345051 * size - 1; pos6 >= 0; pos6--) {
					if (pos6 <= pos5 << 1) {
						if (key == 1989105014) {
							throw new IllegalStateException();
						}
						buf3[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[3][3] = buf3;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.u(" + ')');
		}
	}

	/**
	 * Row 4 pairs with row 2. Each rotation keeps row 2's loop directions and flips <= to >= or
	 * the reverse, so the two masks together cover the square and share their boundary pixels. A
	 * key of -1817334010 or more throws at the first check; the init keys are below it.
	 */
	void buildMaskRow4(int key) {
		try {
			byte[] buf = new byte[size * 941345051 * (941345051 * size)];
			int pos = 0;
			// With n = 4, output row 0 has pos2 = 3 (halving to 1), and pos3 = 3-c >= 1 sets
			// columns 0 to 2. Row 2 set columns 2 and 3 there, so column 2 is shared.
			for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
				if (key >= -1817334010) {
					throw new IllegalStateException();
				}
				for (int pos3 = size * 941345051 - 1; pos3 >= 0; pos3--) {
					if (key >= -1817334010) {
						throw new IllegalStateException();
					}
					if (pos3 >= pos2 >> 1) {
						buf[pos] = -1;
					}
					pos++;
				}
			}
			masks[4][0] = buf;
			byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
			int pos2 = 0;
			// Rotation 1: output row r sets columns 0 to 2(n-1-r). With n = 4, rows 0 and 1 are
			// full, row 2 sets columns 0 to 2 and row 3 sets column 0.
			for (int pos3 = size * 941345051 - 1; pos3 >= 0; pos3--) {
				for (int pos4 = 0; pos4 < size * 941345051; pos4++) {
					if (key >= -1817334010) {
						throw new IllegalStateException();
					}
					if (pos4 <= pos3 << 1) {
						if (key >= -1817334010) {
							throw new IllegalStateException();
						}
						buf1[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[4][1] = buf1;
			byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
			int pos3 = 0;
			// Rotation 2: row r sets columns from r >> 1 up to n-1. This is the flip of row 2's
			// rotation 2, which stops at r >> 1.
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				for (int pos5 = 0; pos5 < 941345051 * size; pos5++) {
					if (key >= -1817334010) {
						return;
					}
					if (pos5 >= pos4 >> 1) {
						if (key >= -1817334010) {
							throw new IllegalStateException();
						}
						buf2[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[4][2] = buf2;
			byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
			int pos4 = 0;
			// Rotation 3: pos6 = n-1-c, so row r sets columns from n-1-2r on. With n = 4, row 0
			// sets column 3, row 1 sets columns 1 to 3, and rows 2 and 3 are full.
			for (int pos5 = 0; pos5 < 941345051 * size; pos5++) {
				if (key >= -1817334010) {
					throw new IllegalStateException();
				}
				for (int pos6 = size * 941345051 - 1; pos6 >= 0; pos6--) {
					if (key >= -1817334010) {
						throw new IllegalStateException();
					}
					if (pos6 <= pos5 << 1) {
						buf3[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[4][3] = buf3;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.a(" + ')');
		}
	}

	/**
	 * Fills row 5 with half squares split at n / 2 using integer division, so the middle line
	 * belongs to both opposite halves. With n = 5, n / 2 = 2: rotation 0 sets columns 0 to 2, and
	 * rotation 2 sets columns 2 to 4. Any key other than 13 returns at the first row when n > 0,
	 * before any slot of row 5 is stored.
	 */
	void buildMaskRow5(byte key) {
		try {
			byte[] buf = new byte[size * 941345051 * (941345051 * size)];
			int pos = 0;
			byte[] buf1 = new byte[941345051 * size * (size * 941345051)];
			int pos1 = 0;
			// Rotation 0 tests only the column, so every row is identical: columns 0 to n / 2 are
			// set.
			for (int pos2 = 0; pos2 < 941345051 * size; pos2++) {
				if (key != 13) {
					return;
				}
				for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
					if (key != 13) {
						throw new IllegalStateException();
					}
					if (pos3 <= 941345051 * size / 2) {
						buf1[pos1] = -1;
					}
					pos1++;
				}
			}
			masks[5][0] = buf1;
			byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
			int pos2 = 0;
			// Rotation 1 tests only the row counter pos3: rows 0 to n / 2 are fully set and the
			// rest stay empty.
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (key != 13) {
					return;
				}
				for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
					if (pos3 <= size * 941345051 / 2) {
						if (key != 13) {
							throw new IllegalStateException();
						}
						buf2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[5][1] = buf2;
			byte[] buf3 = new byte[size * 941345051 * (size * 941345051)];
			int pos3 = 0;
			// Rotation 2 sets columns n / 2 to n-1 in every row; with even n = 4 that is columns 2
			// and 3.
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (key != 13) {
					return;
				}
				for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
					if (key != 13) {
						return;
					}
					if (pos5 >= size * 941345051 / 2) {
						if (key != 13) {
							throw new IllegalStateException();
						}
						buf3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[5][2] = buf3;
			byte[] buf4 = new byte[941345051 * size * (941345051 * size)];
			int pos4 = 0;
			// Rotation 3 tests only the row: rows n / 2 to n-1 are full. With n = 4, rows 2 and 3
			// are full, and row 2 is also set by rotation 1.
			for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
				if (key != 13) {
					throw new IllegalStateException();
				}
				for (int pos6 = 0; pos6 < size * 941345051; pos6++) {
					if (key != 13) {
						throw new IllegalStateException();
					}
					if (pos5 >= 941345051 * size / 2) {
						if (key != 13) {
							throw new IllegalStateException();
						}
						buf4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[5][3] = buf4;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.z(" + ')');
		}
	}

	/**
	 * Fills row 6 with small corner triangles. The test compares the column with counter - n / 2,
	 * so it can pass only once the row counter reaches n / 2. The key must be exactly -437355569;
	 * any other value throws or returns before the first slot is stored, when n > 0.
	 */
	void buildMaskRow6(int key) {
		try {
			byte[] buf = new byte[941345051 * size * (941345051 * size)];
			int pos = 0;
			byte[] buf1 = new byte[size * 941345051 * (size * 941345051)];
			int pos1 = 0;
			// Rotation 0, with n = 4 and n / 2 = 2: rows 0 and 1 are empty, row 2 sets column 0 (0
			// <= 0), and row 3 sets columns 0 and 1.
			for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
				if (key != -437355569) {
					throw new IllegalStateException();
				}
				for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
					if (key != -437355569) {
						return;
					}
					if (pos3 <= pos2 - size * 941345051 / 2) {
						if (key != -437355569) {
							return;
						}
						buf1[pos1] = -1;
					}
					pos1++;
				}
			}
			masks[6][0] = buf1;
			byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
			int pos2 = 0;
			// Rotation 1: the outer counter falls, so output row r uses pos3 = n-1-r. With n = 4,
			// row 0 sets columns 0 and 1, row 1 sets column 0, and rows 2 and 3 are empty.
			for (int pos3 = size * 941345051 - 1; pos3 >= 0; pos3--) {
				if (key != -437355569) {
					throw new IllegalStateException();
				}
				for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
					if (key != -437355569) {
						return;
					}
					if (pos4 <= pos3 - 941345051 * size / 2) {
						if (key != -437355569) {
							throw new IllegalStateException();
						}
						buf2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[6][1] = buf2;
			byte[] buf3 = new byte[size * 941345051 * (size * 941345051)];
			int pos3 = 0;
			// Rotation 2: both counters fall, so the cell passes when n-1-c <= (n-1-r) - n / 2.
			// With n = 4, row 0 sets columns 2 and 3, row 1 sets column 3, and the rest are empty.
			for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
				for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
					if (key != -437355569) {
						throw new IllegalStateException();
					}
					if (pos5 <= pos4 - 941345051 * size / 2) {
						if (key != -437355569) {
							throw new IllegalStateException();
						}
						buf3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[6][2] = buf3;
			byte[] buf4 = new byte[941345051 * size * (size * 941345051)];
			int pos4 = 0;
			// Rotation 3: rows rise and columns fall. With n = 4, rows 0 and 1 are empty, row 2
			// sets column 3, and row 3 sets columns 2 and 3.
			for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
				if (key != -437355569) {
					throw new IllegalStateException();
				}
				for (int pos6 = size * 941345051 - 1; pos6 >= 0; pos6--) {
					if (key != -437355569) {
						throw new IllegalStateException();
					}
					if (pos6 <= pos5 - 941345051 * size / 2) {
						if (key != -437355569) {
							throw new IllegalStateException();
						}
						buf4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[6][3] = buf4;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.w(" + ')');
		}
	}

	/**
	 * Fills row 1 with the same four comparisons as buildMaskRow1, without key tests. Several
	 * lengths and loop bounds use size times the other constants written in each expression,
	 * rather than times 941345051.
	 */
	void buildMaskRow1Fast() {
		byte[] buf = new byte[size * 941345051 * (size * 941345051)];
		int pos = 0;
		for (int pos1 = 881664825 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 0; pos2 < 941345051 * size; pos2++) {
				if (pos2 <= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[1][0] = buf;
		byte[] buf1 = new byte[size * 1091403966 * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 1931791568; pos2++) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (!(pos1 < 0 || pos1 >= buf1.length)) {
					if (pos3 >= pos2 << 1) {
						buf1[pos1] = -1;
					}
					pos1++;
				}
				else {
					pos1++;
				}
			}
		}
		masks[1][1] = buf1;
		byte[] buf2 = new byte[size * -1797327458 * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = size * 941345051 - 1; pos4 >= 0; pos4--) {
				if (pos4 <= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[1][2] = buf2;
		byte[] buf3 = new byte[size * 941345051 * (941345051 * size)];
		int pos3 = 0;
		for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 36835592 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[1][3] = buf3;
	}

	/**
	 * Takes the drawMaskedSprite path with different guard constants, which also fail the helpers'
	 * throw tests.
	 */
	void drawMaskedSpriteB(int x, int y, int width, int height, int offX, int offY, int shape, int rotation) {
		if (shape == 0 || 0 == size * 941345051 || null == masks) {
			return;
		}
		int slot = checkedRotationStep(rotation, shape, -156115035);
		int index = rotationToIndex(shape, -1150082450);
		Rasterizer.drawTexture(x, y, offX, offY, width, height, masks[index - 1][slot], 941345051 * size, true);
	}

	/**
	 * Takes the same path, but the zero test and the side passed to drawTexture use size times
	 * -1742459301 and times -1215603243, not times 941345051.
	 */
	void drawMaskedSpriteC(int x, int y, int width, int height, int offX, int offY, int shape, int rotation) {
		if (shape == 0 || 0 == size * -1742459301 || null == masks) {
			return;
		}
		int slot = checkedRotationStep(rotation, shape, 330980048);
		int index = rotationToIndex(shape, -1237136042);
		Rasterizer.drawTexture(x, y, offX, offY, width, height, masks[index - 1][slot], -1215603243 * size, true);
	}

	/**
	 * Fills row 1 with four narrow triangles whose sloped edge moves one column for every two
	 * rows. The key is a byte and must be -2 or less. With -1 or more, the first row check throws
	 * when n > 0. The init methods pass -112, -26 and -93.
	 */
	void buildMaskRow1(byte key) {
		try {
			byte[] buf = new byte[size * 941345051 * (size * 941345051)];
			int pos = 0;
			// Rotation 0: output row r uses pos1 = n-1-r and sets columns 0 to pos1 >> 1. With n =
			// 4, rows 0 and 1 set columns 0 and 1, and rows 2 and 3 set column 0.
			for (int pos1 = 941345051 * size - 1; pos1 >= 0; pos1--) {
				if (key >= -1) {
					throw new IllegalStateException();
				}
				for (int pos2 = 0; pos2 < 941345051 * size; pos2++) {
					if (pos2 <= pos1 >> 1) {
						if (key >= -1) {
							throw new IllegalStateException();
						}
						buf[pos] = -1;
					}
					pos++;
				}
			}
			masks[1][0] = buf;
			byte[] buf1 = new byte[size * 941345051 * (size * 941345051)];
			int pos1 = 0;
			// Rotation 1: row r sets columns from 2r on. With n = 4, row 0 is full, row 1 sets
			// columns 2 and 3, and rows 2 and 3 are empty.
			for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
				if (key >= -1) {
					return;
				}
				for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
					if (key >= -1) {
						throw new IllegalStateException();
					}
					if (!(pos1 < 0)) {
						if (key >= -1) {
							return;
						}
						if (!(pos1 >= buf1.length)) {
							if (pos3 >= pos2 << 1) {
								if (key >= -1) {
									return;
								}
								buf1[pos1] = -1;
							}
							pos1++;
							continue;
						}
						if (key >= -1) {
							throw new IllegalStateException();
						}
					}
					pos1++;
				}
			}
			masks[1][1] = buf1;
			byte[] buf2 = new byte[size * 941345051 * (size * 941345051)];
			int pos2 = 0;
			// Rotation 2: the inner counter falls, so pos4 = n-1-c, and the cell passes when c >=
			// n-1-(r >> 1). With n = 4, rows 0 and 1 set column 3, and rows 2 and 3 set columns 2
			// and 3.
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				for (int pos4 = size * 941345051 - 1; pos4 >= 0; pos4--) {
					if (key >= -1) {
						throw new IllegalStateException();
					}
					if (pos4 <= pos3 >> 1) {
						if (key >= -1) {
							throw new IllegalStateException();
						}
						buf2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[1][2] = buf2;
			byte[] buf3 = new byte[size * 941345051 * (941345051 * size)];
			int pos3 = 0;
			// Rotation 3 has no key tests. Both counters fall, so the cell passes when n-1-c >=
			// 2(n-1-r). With n = 4, rows 0 and 1 are empty, row 2 sets columns 0 and 1, and row 3
			// is full.
			for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
				for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
					if (pos5 >= pos4 << 1) {
						buf3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[1][3] = buf3;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.g(" + ')');
		}
	}

	/**
	 * Gives the same result as adjustRotation for every input.
	 */
	int adjustRotationB(int rotation, int type) {
		if (type == 9) {
			rotation = 1 + rotation & 3;
		}
		if (type == 10) {
			rotation = rotation + 3 & 3;
		}
		if (type == 11) {
			rotation = rotation + 3 & 3;
		}
		return rotation;
	}

	/**
	 * Gives the same result as adjustRotation for every input.
	 */
	int adjustRotationC(int rotation, int type) {
		if (type == 9) {
			rotation = 1 + rotation & 3;
		}
		if (type == 10) {
			rotation = rotation + 3 & 3;
		}
		if (type == 11) {
			rotation = rotation + 3 & 3;
		}
		return rotation;
	}

	/**
	 * Builds row 7 with the same comparisons, loop directions and size products as buildMaskRow7,
	 * without key tests.
	 */
	void buildMaskRow7Alt() {
		byte[] buf = new byte[941345051 * size * (size * 941345051)];
		int pos = 0;
		byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < 941345051 * size; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 >= pos2 - 941345051 * size / 2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[7][0] = buf1;
		byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 941345051 * size - 1; pos3 >= 0; pos3--) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 >= pos3 - size * 941345051 / 2) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[7][1] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = size * 941345051 - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 - 941345051 * size / 2) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[7][2] = buf3;
		byte[] buf4 = new byte[size * 941345051 * (size * 941345051)];
		int pos4 = 0;
		for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
			for (int pos6 = 941345051 * size - 1; pos6 >= 0; pos6--) {
				if (pos6 >= pos5 - 941345051 * size / 2) {
					buf4[pos4] = -1;
				}
				pos4++;
			}
		}
		masks[7][3] = buf4;
	}

	/**
	 * Fills row 0 with the four half-square triangles split along a diagonal, including the
	 * diagonal itself. Rotations 0 and 2 are each other's complement and share the main diagonal;
	 * rotations 1 and 3 do the same on the other diagonal. A key of -1467488342 or less throws or
	 * returns at the first check.
	 */
	void buildMaskRow0(int key) {
		try {
			byte[] buf = new byte[size * 941345051 * (size * 941345051)];
			int pos = 0;
			// Rotation 0 sets column c when c <= r, the lower-left triangle. With n = 4, row 0 has
			// 1 pixel and row 3 has 4, so 10 of the 16 bytes are set.
			for (int pos1 = 0; pos1 < 941345051 * size; pos1++) {
				if (key <= -1467488342) {
					throw new IllegalStateException();
				}
				for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
					if (key <= -1467488342) {
						throw new IllegalStateException();
					}
					if (pos2 <= pos1) {
						buf[pos] = -1;
					}
					pos++;
				}
			}
			masks[0][0] = buf;
			byte[] buf1 = new byte[size * 941345051 * (size * 941345051)];
			int pos1 = 0;
			// Rotation 1: output row r uses pos2 = n-1-r, so columns 0 to n-1-r are set, the
			// upper-left triangle. Row 0 is full.
			for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
				if (key <= -1467488342) {
					return;
				}
				for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
					if (key <= -1467488342) {
						throw new IllegalStateException();
					}
					if (pos3 <= pos2) {
						buf1[pos1] = -1;
					}
					pos1++;
				}
			}
			masks[0][1] = buf1;
			byte[] buf2 = new byte[941345051 * size * (941345051 * size)];
			int pos2 = 0;
			// Rotation 2 sets c >= r, the upper-right triangle, which meets rotation 0 only on the
			// diagonal.
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (key <= -1467488342) {
					throw new IllegalStateException();
				}
				for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
					if (pos4 >= pos3) {
						if (key <= -1467488342) {
							throw new IllegalStateException();
						}
						buf2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[0][2] = buf2;
			byte[] buf3 = new byte[941345051 * size * (941345051 * size)];
			int pos3 = 0;
			// Rotation 3 sets c >= n-1-r, the lower-right triangle. With n = 4, row 0 sets column
			// 3 only, and row 3 is full.
			for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
				if (key <= -1467488342) {
					throw new IllegalStateException();
				}
				for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
					if (key <= -1467488342) {
						return;
					}
					if (pos5 >= pos4) {
						if (key <= -1467488342) {
							throw new IllegalStateException();
						}
						buf3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[0][3] = buf3;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.p(" + ')');
		}
	}

	/**
	 * Reads the player slot at client.currentIndex * -1537500949 and, when that index is
	 * non-negative and the slot is not null, passes the player to ScriptFileOps.processMapObject
	 * with false and a fixed constant. A negative index does nothing for any key. Otherwise a key
	 * of 1757022877 or less throws IllegalStateException, which is rewrapped with this method's
	 * tag.
	 */
	static void drawActiveSprite(int key) {
		try {
			if (client.currentIndex * -1537500949 >= 0) {
				if (key <= 1757022877) {
					throw new IllegalStateException();
				}
				if (null != client.players[client.currentIndex * -1537500949]) {
					if (key <= 1757022877) {
						return;
					}
					ScriptFileOps.processMapObject(client.players[client.currentIndex * -1537500949], false, 493772471);
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.gq(" + ')');
		}
	}

	/**
	 * Fills row 0 with the same comparisons and loop directions as buildMaskRow0, without key
	 * tests. Some lengths and loop bounds use size times other constants.
	 */
	void buildMaskRow0Fast() {
		byte[] buf = new byte[size * 241643441 * (size * 941345051)];
		int pos = 0;
		for (int pos1 = 0; pos1 < 941345051 * size; pos1++) {
			for (int pos2 = 0; pos2 < size * 1645684152; pos2++) {
				if (pos2 <= pos1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[0][0] = buf;
		byte[] buf1 = new byte[size * -904444210 * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < -1836905148 * size; pos3++) {
				if (pos3 <= pos2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[0][1] = buf1;
		byte[] buf2 = new byte[941345051 * size * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 213232038 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 >= pos3) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[0][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (941345051 * size)];
		int pos3 = 0;
		for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
				if (pos5 >= pos4) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[0][3] = buf3;
	}

	/**
	 * Performs the same build-once sequence as initMaskTable, with no key of its own. Each key
	 * passed on fails the matching builder's throw and return tests, so all 32 slots are filled.
	 */
	void initMaskTableB() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		buildMaskRow0(867782568);
		buildMaskRow1((byte) -26);
		buildMaskRow2(-1751843232);
		buildMaskRow3(618709188);
		buildMaskRow4(-2127274054);
		buildMaskRow5((byte) 13);
		buildMaskRow6(-437355569);
		buildMaskRow7(480580387);
	}

	/**
	 * Builds row 2 with the same comparisons, loop directions and size products as buildMaskRow2,
	 * without key tests, so the masks it stores match.
	 */
	void buildMaskRow2Alt() {
		byte[] buf = new byte[941345051 * size * (941345051 * size)];
		int pos = 0;
		for (int pos1 = size * 941345051 - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
				if (pos2 <= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[2][0] = buf;
		byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 >= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[2][1] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 <= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[2][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (941345051 * size)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < size * 941345051; pos4++) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[2][3] = buf3;
	}

	/**
	 * Fills row 0 with buildMaskRow0's comparisons and loop directions. Its lengths and most of
	 * its loop bounds multiply size by constants other than 941345051.
	 */
	void buildMaskRow0Alt() {
		byte[] buf = new byte[size * 941345051 * (size * 941345051)];
		int pos = 0;
		for (int pos1 = 0; pos1 < 2017270862 * size; pos1++) {
			for (int pos2 = 0; pos2 < size * -2092658022; pos2++) {
				if (pos2 <= pos1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[0][0] = buf;
		byte[] buf1 = new byte[size * -696518605 * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[0][1] = buf1;
		byte[] buf2 = new byte[1619045122 * size * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 2092394192 * size; pos3++) {
			for (int pos4 = 0; pos4 < 972705595 * size; pos4++) {
				if (pos4 >= pos3) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[0][2] = buf2;
		byte[] buf3 = new byte[1687457046 * size * (1710836400 * size)];
		int pos3 = 0;
		for (int pos4 = -1041344980 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 0; pos5 < size * 805054934; pos5++) {
				if (pos5 >= pos4) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[0][3] = buf3;
	}

	/**
	 * Performs the same build-once sequence as initMaskTable with a different set of keys, each of
	 * which again fails its builder's throw and return tests.
	 */
	void initMaskTableC() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		buildMaskRow0(-103325299);
		buildMaskRow1((byte) -93);
		buildMaskRow2(-1954529076);
		buildMaskRow3(1371830072);
		buildMaskRow4(-1984441158);
		buildMaskRow5((byte) 13);
		buildMaskRow6(-437355569);
		buildMaskRow7(630839724);
	}

	/**
	 * Fills row 2 with buildMaskRow2's comparisons and loop directions. Three of the four array
	 * lengths multiply size by other constants.
	 */
	void buildMaskRow2Alt2() {
		byte[] buf = new byte[941345051 * size * (808303205 * size)];
		int pos = 0;
		for (int pos1 = size * 941345051 - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
				if (pos2 <= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[2][0] = buf;
		byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 >= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[2][1] = buf1;
		byte[] buf2 = new byte[size * -1739318002 * (1262612533 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 <= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[2][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (1108907915 * size)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < size * 941345051; pos4++) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[2][3] = buf3;
	}

	/**
	 * Returns whether bit 20 of flags is set. For example, flags = 1 << 20 = 1048576 gives true,
	 * and flags = 0 gives false. When the bit is set, code must be 180, or an
	 * IllegalStateException is thrown and rewrapped with this method's tag. When the bit is clear,
	 * code is not checked.
	 */
	public static boolean isFlagBit20Set(int flags, short code) {
		try {
			boolean result;
			if (0 != (flags >> 20 & 1)) {
				if (code != 180) {
					throw new IllegalStateException();
				}
				result = true;
			}
			else {
				result = false;
			}
			return result;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.j(" + ')');
		}
	}

	/**
	 * Returns the same 1-based row number as rotationToIndex, with no guard: 9 and 10 give 1, 11
	 * gives 8, and other values pass through.
	 */
	int rotationToSlot(int type) {
		if (9 == type) {
			return 1;
		}
		if (10 == type) {
			return 1;
		}
		if (type == 11) {
			return 8;
		}
		return type;
	}

	/**
	 * Builds row 2 with exactly the comparisons, loop directions and size products of
	 * buildMaskRow2Alt.
	 */
	void buildMaskRow2Alt3() {
		byte[] buf = new byte[941345051 * size * (941345051 * size)];
		int pos = 0;
		for (int pos1 = size * 941345051 - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 941345051 * size - 1; pos2 >= 0; pos2--) {
				if (pos2 <= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[2][0] = buf;
		byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 >= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[2][1] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 <= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[2][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (941345051 * size)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < size * 941345051; pos4++) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[2][3] = buf3;
	}

	/**
	 * Builds row 3 with the same comparisons, loop directions and size products as buildMaskRow3,
	 * without key tests.
	 */
	void buildMaskRow3Fast() {
		byte[] buf = new byte[size * 941345051 * (size * 941345051)];
		int pos = 0;
		for (int pos1 = 941345051 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[3][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[3][1] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = size * 941345051 - 1; pos4 >= 0; pos4--) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[3][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[3][3] = buf3;
	}

	/**
	 * Fills row 3 with buildMaskRow3's comparisons and loop directions. Many lengths and bounds
	 * multiply size by constants other than 941345051.
	 */
	void buildMaskRow3Alt() {
		byte[] buf = new byte[size * 1096857371 * (size * -1445549447)];
		int pos = 0;
		for (int pos1 = 1919282989 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 0; pos2 < size * -1813242458; pos2++) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[3][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (908971522 * size)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[3][1] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (-901341622 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < -1328375627 * size; pos3++) {
			for (int pos4 = size * 1862918685 - 1; pos4 >= 0; pos4--) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[3][2] = buf2;
		byte[] buf3 = new byte[-1411364790 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = -92635531 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[3][3] = buf3;
	}

	/**
	 * Builds row 3 with the same comparisons, loop directions and size products as buildMaskRow3,
	 * without key tests.
	 */
	void buildMaskRow3Alt2() {
		byte[] buf = new byte[size * 941345051 * (size * 941345051)];
		int pos = 0;
		for (int pos1 = 941345051 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[3][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[3][1] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = size * 941345051 - 1; pos4 >= 0; pos4--) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[3][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[3][3] = buf3;
	}

	/**
	 * Builds row 4 with the same comparisons, loop directions and size products as buildMaskRow4,
	 * without key tests.
	 */
	void buildMaskRow4Fast() {
		byte[] buf = new byte[size * 941345051 * (941345051 * size)];
		int pos = 0;
		for (int pos1 = 941345051 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[4][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[4][1] = buf1;
		byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[4][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
			for (int pos5 = size * 941345051 - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[4][3] = buf3;
	}

	/**
	 * Builds row 4 with the same comparisons, loop directions and size products as buildMaskRow4,
	 * without key tests.
	 */
	void buildMaskRow4Alt() {
		byte[] buf = new byte[size * 941345051 * (941345051 * size)];
		int pos = 0;
		for (int pos1 = 941345051 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[4][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[4][1] = buf1;
		byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[4][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
			for (int pos5 = size * 941345051 - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[4][3] = buf3;
	}

	/**
	 * Fills row 4 with buildMaskRow4's comparisons and loop directions. Several lengths and bounds
	 * multiply size by other constants.
	 */
	void buildMaskRow4Alt2() {
		byte[] buf = new byte[size * 267106167 * (941345051 * size)];
		int pos = 0;
		for (int pos1 = 2091865963 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = size * 152200196 - 1; pos2 >= 0; pos2--) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[4][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[4][1] = buf1;
		byte[] buf2 = new byte[-1755331264 * size * (size * 2127659655)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 1798289534 * size; pos4++) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[4][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 188226982)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < -1827414795 * size; pos4++) {
			for (int pos5 = size * 941345051 - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[4][3] = buf3;
	}

	/**
	 * Builds row 4 with the same comparisons, loop directions and size products as buildMaskRow4,
	 * without key tests.
	 */
	void buildMaskRow4Alt3() {
		byte[] buf = new byte[size * 941345051 * (941345051 * size)];
		int pos = 0;
		for (int pos1 = 941345051 * size - 1; pos1 >= 0; pos1--) {
			for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
				if (pos2 >= pos1 >> 1) {
					buf[pos] = -1;
				}
				pos++;
			}
		}
		masks[4][0] = buf;
		byte[] buf1 = new byte[941345051 * size * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = size * 941345051 - 1; pos2 >= 0; pos2--) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 <= pos2 << 1) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[4][1] = buf1;
		byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 >= pos3 >> 1) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[4][2] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
			for (int pos5 = size * 941345051 - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 << 1) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[4][3] = buf3;
	}

	/**
	 * Fills row 5 with buildMaskRow5's half-square tests, without the key. Several lengths, bounds
	 * and split points multiply size by constants other than 941345051.
	 */
	void buildMaskRow5Fast() {
		byte[] buf = new byte[size * 941345051 * (1812904327 * size)];
		int pos = 0;
		byte[] buf1 = new byte[1103995262 * size * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < 1328828242 * size; pos2++) {
			for (int pos3 = 0; pos3 < size * 941345051; pos3++) {
				if (pos3 <= -956340211 * size / 2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[5][0] = buf1;
		byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos3 <= size * 941345051 / 2) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[5][1] = buf2;
		byte[] buf3 = new byte[size * 941345051 * (size * 1933617007)];
		int pos3 = 0;
		for (int pos4 = 0; pos4 < -1702326629 * size; pos4++) {
			for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
				if (pos5 >= size * -289323267 / 2) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[5][2] = buf3;
		byte[] buf4 = new byte[941345051 * size * (941345051 * size)];
		int pos4 = 0;
		for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
			for (int pos6 = 0; pos6 < size * 941345051; pos6++) {
				if (pos5 >= 941345051 * size / 2) {
					buf4[pos4] = -1;
				}
				pos4++;
			}
		}
		masks[5][3] = buf4;
	}

	/**
	 * Builds row 6 with the same comparisons, loop directions and size products as buildMaskRow6,
	 * without key tests.
	 */
	void buildMaskRow6Fast() {
		byte[] buf = new byte[941345051 * size * (941345051 * size)];
		int pos = 0;
		byte[] buf1 = new byte[size * 941345051 * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2 - size * 941345051 / 2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[6][0] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = size * 941345051 - 1; pos3 >= 0; pos3--) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 <= pos3 - 941345051 * size / 2) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[6][1] = buf2;
		byte[] buf3 = new byte[size * 941345051 * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 - 941345051 * size / 2) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[6][2] = buf3;
		byte[] buf4 = new byte[941345051 * size * (size * 941345051)];
		int pos4 = 0;
		for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
			for (int pos6 = size * 941345051 - 1; pos6 >= 0; pos6--) {
				if (pos6 <= pos5 - 941345051 * size / 2) {
					buf4[pos4] = -1;
				}
				pos4++;
			}
		}
		masks[6][3] = buf4;
	}

	/**
	 * Builds row 6 with the same comparisons, loop directions and size products as buildMaskRow6,
	 * without key tests.
	 */
	void buildMaskRow6Alt() {
		byte[] buf = new byte[941345051 * size * (941345051 * size)];
		int pos = 0;
		byte[] buf1 = new byte[size * 941345051 * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 941345051; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2 - size * 941345051 / 2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[6][0] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (941345051 * size)];
		int pos2 = 0;
		for (int pos3 = size * 941345051 - 1; pos3 >= 0; pos3--) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 <= pos3 - 941345051 * size / 2) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[6][1] = buf2;
		byte[] buf3 = new byte[size * 941345051 * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 - 941345051 * size / 2) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[6][2] = buf3;
		byte[] buf4 = new byte[941345051 * size * (size * 941345051)];
		int pos4 = 0;
		for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
			for (int pos6 = size * 941345051 - 1; pos6 >= 0; pos6--) {
				if (pos6 <= pos5 - 941345051 * size / 2) {
					buf4[pos4] = -1;
				}
				pos4++;
			}
		}
		masks[6][3] = buf4;
	}

	/**
	 * Fills row 6 with buildMaskRow6's comparisons and loop directions. Several lengths, bounds
	 * and the rotation 0 offset multiply size by other constants.
	 */
	void buildMaskRow6Alt2() {
		byte[] buf = new byte[941345051 * size * (1209061781 * size)];
		int pos = 0;
		byte[] buf1 = new byte[size * 1120327989 * (size * 941345051)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < size * 709476772; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 <= pos2 - size * -555997329 / 2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[6][0] = buf1;
		byte[] buf2 = new byte[size * 941345051 * (-1475751826 * size)];
		int pos2 = 0;
		for (int pos3 = size * -1657304541 - 1; pos3 >= 0; pos3--) {
			for (int pos4 = 0; pos4 < -802434126 * size; pos4++) {
				if (pos4 <= pos3 - 941345051 * size / 2) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[6][1] = buf2;
		byte[] buf3 = new byte[size * 941345051 * (size * -1074354613)];
		int pos3 = 0;
		for (int pos4 = 164533584 * size - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 <= pos4 - 941345051 * size / 2) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[6][2] = buf3;
		byte[] buf4 = new byte[941345051 * size * (size * 941345051)];
		int pos4 = 0;
		for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
			for (int pos6 = size * -1100219966 - 1; pos6 >= 0; pos6--) {
				if (pos6 <= pos5 - 941345051 * size / 2) {
					buf4[pos4] = -1;
				}
				pos4++;
			}
		}
		masks[6][3] = buf4;
	}

	/**
	 * Builds row 7 with the same comparisons, loop directions and size products as buildMaskRow7,
	 * without key tests.
	 */
	void buildMaskRow7Fast() {
		byte[] buf = new byte[941345051 * size * (size * 941345051)];
		int pos = 0;
		byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
		int pos1 = 0;
		for (int pos2 = 0; pos2 < 941345051 * size; pos2++) {
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (pos3 >= pos2 - 941345051 * size / 2) {
					buf1[pos1] = -1;
				}
				pos1++;
			}
		}
		masks[7][0] = buf1;
		byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
		int pos2 = 0;
		for (int pos3 = 941345051 * size - 1; pos3 >= 0; pos3--) {
			for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
				if (pos4 >= pos3 - size * 941345051 / 2) {
					buf2[pos2] = -1;
				}
				pos2++;
			}
		}
		masks[7][1] = buf2;
		byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
		int pos3 = 0;
		for (int pos4 = size * 941345051 - 1; pos4 >= 0; pos4--) {
			for (int pos5 = 941345051 * size - 1; pos5 >= 0; pos5--) {
				if (pos5 >= pos4 - 941345051 * size / 2) {
					buf3[pos3] = -1;
				}
				pos3++;
			}
		}
		masks[7][2] = buf3;
		byte[] buf4 = new byte[size * 941345051 * (size * 941345051)];
		int pos4 = 0;
		for (int pos5 = 0; pos5 < size * 941345051; pos5++) {
			for (int pos6 = 941345051 * size - 1; pos6 >= 0; pos6--) {
				if (pos6 >= pos5 - 941345051 * size / 2) {
					buf4[pos4] = -1;
				}
				pos4++;
			}
		}
		masks[7][3] = buf4;
	}

	/**
	 * Row 7 pairs with row 6. Each rotation keeps row 6's loop directions with >= in place of <=,
	 * so the two masks together cover the square and share their boundary pixels. A key of
	 * -483200001 or less throws at the first check when n > 0; the init keys are above it.
	 */
	void buildMaskRow7(int key) {
		try {
			byte[] buf = new byte[941345051 * size * (size * 941345051)];
			int pos1 = 0;
			byte[] buf1 = new byte[size * 941345051 * (941345051 * size)];
			int pos2 = 0;
			// Rotation 0, with n = 4 and n / 2 = 2: rows 0 to 2 are full (column >= -2, -1 and 0),
			// and row 3 sets columns 1 to 3. Row 6 sets columns 0 and 1 there, so column 1 is
			// shared.
			for (int pos3 = 0; pos3 < 941345051 * size; pos3++) {
				if (key <= -483200001) {
					throw new IllegalStateException();
				}
				for (int pos4 = 0; pos4 < 941345051 * size; pos4++) {
					if (key <= -483200001) {
						throw new IllegalStateException();
					}
					if (pos4 >= pos3 - 941345051 * size / 2) {
						buf1[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[7][0] = buf1;
			byte[] buf2 = new byte[941345051 * size * (size * 941345051)];
			int pos3 = 0;
			// Rotation 1 mirrors rotation 0 top to bottom: the outer counter falls, so output row
			// 0 sets columns 1 to 3 when n = 4, and the other rows are full.
			for (int pos4 = 941345051 * size - 1; pos4 >= 0; pos4--) {
				if (key <= -483200001) {
					throw new IllegalStateException();
				}
				for (int pos5 = 0; pos5 < 941345051 * size; pos5++) {
					if (pos5 >= pos4 - size * 941345051 / 2) {
						if (key <= -483200001) {
							throw new IllegalStateException();
						}
						buf2[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[7][1] = buf2;
			byte[] buf3 = new byte[941345051 * size * (size * 941345051)];
			int pos4 = 0;
			// Rotation 2: both counters fall, so the cell passes when n-1-c >= (n-1-r) - n / 2.
			// With n = 4, row 0 sets columns 0 to 2 and the rest are full.
			for (int pos5 = size * 941345051 - 1; pos5 >= 0; pos5--) {
				if (key <= -483200001) {
					throw new IllegalStateException();
				}
				for (int pos6 = 941345051 * size - 1; pos6 >= 0; pos6--) {
					if (key <= -483200001) {
						throw new IllegalStateException();
					}
					if (pos6 >= pos5 - 941345051 * size / 2) {
						if (key <= -483200001) {
							throw new IllegalStateException();
						}
						buf3[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[7][2] = buf3;
			byte[] buf4 = new byte[size * 941345051 * (size * 941345051)];
			int pos5 = 0;
			// Rotation 3: rows rise and columns fall, so only the last row is cut. With n = 4, row
			// 3 sets columns 0 to 2.
			for (int pos6 = 0; pos6 < size * 941345051; pos6++) {
				if (key <= -483200001) {
					throw new IllegalStateException();
				}
				for (int pos7 = 941345051 * size - 1; pos7 >= 0; pos7--) {
					if (key <= -483200001) {
						throw new IllegalStateException();
					}
					if (pos7 >= pos6 - 941345051 * size / 2) {
						if (key <= -483200001) {
							throw new IllegalStateException();
						}
						buf4[pos5] = -1;
					}
					pos5++;
				}
			}
			masks[7][3] = buf4;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.y(" + ')');
		}
	}

	/**
	 * Only stores size; the table is built later by an init method, and until then every draw
	 * method returns without drawing.
	 */
	ShapeMasks(int value) {
		try {
			size = value * -325293805;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ay.<init>(" + ')');
		}
	}

	/**
	 * Returns the same mapping as rotationToSlot: 9 and 10 give 1, 11 gives 8, and any other type
	 * is returned unchanged.
	 */
	int rotationToSlotB(int type) {
		if (9 == type) {
			return 1;
		}
		if (10 == type) {
			return 1;
		}
		if (type == 11) {
			return 8;
		}
		return type;
	}
}
