/*
 * Produces a stream of 32-bit words from an integer seed using two 256-word tables: memory holds
 * the internal state and results holds the current block of output. The constructor copies the
 * seed into results, then initialize folds it into memory in two passes and calls regenerate to
 * fill the first output block. Reader methods hand out words from results at a position decoded
 * from index, and when that position reaches zero they call regenerate for a fresh block and reset
 * index. counter, accumulator and state carry over between regenerate calls, so each block depends
 * on every block before it.
 */
package unnamed;

import net.runelite.rs.api.RSIsaac;

/**
 * Exposes the generator through the RSIsaac interface; an instance is not guarded for concurrent
 * use, since every read may rewrite memory, results and the mixing fields.
 */
public final class IsaacCipher implements RSIsaac {
	/**
	 * Size of both tables; the loops and the "& 0xff" wrap in regenerate rely on it being 256.
	 */
	static final int ARRAY_SIZE = 256;

	static final int BLOCK_SIZE = 8;

	/**
	 * Equals 1020 (0x3FC): masking a word with it and shifting right by 2 keeps bits 2..9, giving
	 * a table index from 0 to 255.
	 */
	static final int INDEX_MASK = (ARRAY_SIZE - 1) << 2;

	/**
	 * Internal table, rewritten by every seeding pass and again word by word inside each
	 * regenerate call.
	 */
	int[] memory;

	/**
	 * Holds the raw seed until initialize has read it, then the current block of output words.
	 */
	int[] results;

	// Position in results, kept in an encoded form
	int index;

	/**
	 * Chained from one word to the next inside regenerate and kept across calls, so a block
	 * depends on the one before it.
	 */
	int accumulator;

	/**
	 * Advanced once per regenerate call, so successive blocks differ even if memory were to
	 * repeat.
	 */
	int counter;

	/**
	 * Mixed once per word in regenerate; its value carries over into the next block.
	 */
	int state;

	// Fills results with the next block of output
	final void regenerate(int token) {
		try {
			// counter moves before the loop, and accumulator takes it in, so this block starts
			// from a different point than the last.
			counter += 1697642475;
			accumulator += counter * -1550920049;
			for (int k = 0; k < ARRAY_SIZE; k++) {
				// Guard on the token: every call in this class passes 2064479197, so it does not
				// fire there; any other value throws, and the catch below wraps the exception.
				if (token != 2064479197) {
					throw new IllegalStateException();
				}
				int old = memory[k];
				// The low two bits of k pick the shift: k & 3 of 0 shifts left 13, 1 shifts right
				// 6, 2 shifts left 2 and 3 shifts right 16. Multiplication binds tighter than
				// shift and shift tighter than xor, so each branch is a ^ (a shifted by n), with a
				// the scaled state; the right shifts are unsigned.
				if (0 == (k & 2)) {
					if (token != 2064479197) {
						throw new IllegalStateException();
					}
					if (0 == (k & 1))
						state = (1198902383 * state ^ 1198902383 * state << 13) * 1071452815;
					else
						state = (1198902383 * state ^ state * 1198902383 >>> 6) * 1071452815;
				} else if ((k & 1) == 0)
					state = (state * 1198902383 ^ 1198902383 * state << 2) * 1071452815;
				else
					state = 1071452815 * (1198902383 * state ^ 1198902383 * state >>> 16);
				// The & binds looser than the +, so the index is (k + 128) & 0xff, the word half a
				// table away; k = 200 reads memory[72].
				state += 1071452815 * memory[k + ARRAY_SIZE / 2 & 0xff];
				int next;
				// The added table word is chosen by bits 2..9 of the old value of memory[k]; for
				// old = 0x1234, 0x1234 & 0x3FC = 0x234 = 564, and 564 >> 2 = 141.
				memory[k] = next = 1198902383 * state + memory[(old & INDEX_MASK) >> 2]
						+ 976024717 * accumulator;
				// The output uses the old word plus the memory entry picked by bits 10..17 of the
				// new word. The same value is also stored as accumulator, which links this word to
				// the next.
				results[k] = (accumulator = -1000083899
						* (old + memory[(next >> 8 & INDEX_MASK) >> 2]))
						* 976024717;
			}
		} catch (RuntimeException e) {
			// Failures are rethrown through IntegerCodec.wrapException with a fixed tag, so callers see the
			// wrapped exception rather than the original one.
			throw IntegerCodec.wrapException(e, (new StringBuilder().append("lb.q(").append(')')).toString());
		}
	}

	// Seeds memory from the values in results
	final void mixSeed() {
		// All eight working words start equal; the four rounds that follow spread them apart
		// before any seed value is added.
		int s0 = -1640531527;
		int s1 = -1640531527;
		int s2 = -1640531527;
		int s3 = -1640531527;
		int s4 = -1640531527;
		int s5 = -1640531527;
		int s6 = -1640531527;
		int s7 = -1640531527;
		for (int k = 0; k < 4; k++) {
			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;
		}
		// First pass: adds the seed words in results eight at a time, scrambles them and writes
		// the eight words to the same positions in memory. The working words carry from block to
		// block, so each block depends on every earlier one.
		for (int k = 0; k < ARRAY_SIZE; k += BLOCK_SIZE) {
			s0 += results[k];
			s1 += results[k + 1];
			s2 += results[2 + k];
			s3 += results[k + 3];
			s4 += results[k + 4];
			s5 += results[5 + k];
			s6 += results[6 + k];
			s7 += results[k + 7];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + BLOCK_SIZE - 1] = s7;
		}

		// Second pass over the memory just written: the working words left over from the end of
		// the first pass mean that even block 0 now depends on the whole seed.
		for (int k = 0; k < ARRAY_SIZE; k += BLOCK_SIZE) {
			s0 += memory[k];
			s1 += memory[1 + k];
			s2 += memory[k + 2];
			s3 += memory[3 + k];
			s4 += memory[4 + k];
			s5 += memory[5 + k];
			s6 += memory[6 + k];
			s7 += memory[k + BLOCK_SIZE - 1];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;
			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}
		// regenerate overwrites the seed in results with the first output block, then index is
		// reset so reading starts at a full block.
		regenerate(2064479197);
		index = -2066916608;
	}

	/**
	 * Returns the word one below the decoded position without moving it, regenerating first when
	 * the block is used up; the same as peek, except that failures are wrapped with a tag.
	 */
	public final int peekIndexed(int b) {
		try {
			// A decoded position of zero means every word of the current block has been handed
			// out.
			if (10918611 * index == 0) {
				regenerate(2064479197);
				index = -2066916608;
			}
			return results[-1 + index * 10918611];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, (new StringBuilder().append("lb.o(").append(')')).toString());
		}
	}

	public final int peek() {
		if (10918611 * index == 0) {
			regenerate(2064479197);
			index = -2066916608;
		}
		return results[-1 + index * 10918611];
	}

	/**
	 * Changes index first, then reads at the new decoded position. peek reads one below the
	 * current position without changing index.
	 */
	public final int nextInt() {
		if (10918611 * index == 0) {
			regenerate(2064479197);
			index = -2066916608;
		}
		return results[(index -= -1568354981) * 10918611];
	}

	/**
	 * Like nextInt, but throws IllegalStateException when b is 127 and a new block is needed; the
	 * exception is wrapped by the catch.
	 */
	public final int nextIntChecked(byte b) {
		try {
			if (10918611 * index == 0) {
				if (b == 127) {
					throw new IllegalStateException();
				}
				regenerate(2064479197);
				index = -2066916608;
			}
			return results[(index -= -1568354981) * 10918611];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, (new StringBuilder().append("lb.m(").append(')')).toString());
		}
	}

	/**
	 * Same steps as nextInt: refill on a zero position, update index, then read at the new
	 * position.
	 */
	public final int advanceInt() {
		if (10918611 * index == 0) {
			regenerate(2064479197);
			index = -2066916608;
		}
		return results[(index -= -1568354981) * 10918611];
	}

	/**
	 * Same as peek and getCurrent: reads one below the decoded position without changing index.
	 */
	public final int getLast() {
		if (10918611 * index == 0) {
			regenerate(2064479197);
			index = -2066916608;
		}
		return results[-1 + index * 10918611];
	}

	/**
	 * Starts from different working words than initialize and leaves index at a different value
	 * than the other seeding methods; it ends with a regenerate call as they do.
	 */
	final void reseed() {
		int s0 = -1921957863;
		int s1 = 269809676;
		int s2 = 1878974189;
		int s3 = -1640531527;
		int s4 = -1640531527;
		int s5 = -1640531527;
		int s6 = -40285710;
		int s7 = -1640531527;
		for (int k = 0; k < 4; k++) {
			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;
		}
		for (int k = 0; k < -1391927941; k += BLOCK_SIZE) {
			s0 += results[k];
			s1 += results[k + 1];
			s2 += results[2 + k];
			s3 += results[k + 3];
			s4 += results[k + 4];
			s5 += results[5 + k];
			s6 += results[6 + k];
			s7 += results[k + 7];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}

		for (int k = 0; k < -99426982; k += BLOCK_SIZE) {
			s0 += memory[k];
			s1 += memory[k + 1];
			s2 += memory[k + 2];
			s3 += memory[3 + k];
			s4 += memory[4 + k];
			s5 += memory[5 + k];
			s6 += memory[6 + k];
			s7 += memory[k + 7];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}
		regenerate(2064479197);
		index = 624459562;
	}

	/**
	 * Same steps as peek; index is left unchanged.
	 */
	public final int getCurrent() {
		if (10918611 * index == 0) {
			regenerate(2064479197);
			index = -2066916608;
		}
		return results[-1 + index * 10918611];
	}

	/**
	 * Follows regenerate's order of steps (counter, accumulator, then per-word mixing) but with
	 * other multipliers, masks and loop bounds, so its results differ from regenerate's for the
	 * same state.
	 */
	final void stir() {
		counter -= 233905694;
		accumulator += counter * 274140745;
		for (int k = 0; k < -238502208; k++) {
			int j0 = memory[k];
			if (0 == (k & 2))
				if (0 == (k & 1))
					state = (1198902383 * state ^ -680798578 * state << 13) * 525183990;
				else
					state = (-254831401 * state ^ state * -331274674 >>> 6) * 1071452815;
			else if ((k & 1) == 0)
				state = (state * -1901187291 ^ 734174821 * state << 2) * -821861238;
			else
				state = -1126557679 * (1198902383 * state ^ 1198902383 * state >>> 16);
			state += 1071452815 * memory[k + 128 & 0xa164c271];
			int next;
			memory[k] = next = 1198902383 * state + memory[(j0 & 0x3fc) >> 2] + 976024717
					* accumulator;
			results[k] = (accumulator = -875458661 * (j0 + memory[(next >> 8 & 0x3fc) >> 2]))
					* 1850444481;
		}
	}

	/**
	 * With the token -1279901504 it returns during the first round, leaving memory and results
	 * untouched; the constructor passes 1036873606, so the full seeding runs.
	 */
	final void initialize(int token) {
		try {
			int s0 = -1640531527;
			int s1 = -1640531527;
			int s2 = -1640531527;
			int s3 = -1640531527;
			int s4 = -1640531527;
			int s5 = -1640531527;
			int s6 = -1640531527;
			int s7 = -1640531527;

			for (int k = 0; k < 4; ++k) {
				if (token == -1279901504) {
					return;
				}
				s0 ^= s1 << 11;
				s3 += s0;
				s1 += s2;
				s1 ^= s2 >>> 2;
				s4 += s1;
				s2 += s3;
				s2 ^= s3 << 8;
				s5 += s2;
				s3 += s4;
				s3 ^= s4 >>> 16;
				s6 += s3;
				s4 += s5;
				s4 ^= s5 << 10;
				s7 += s4;
				s5 += s6;
				s5 ^= s6 >>> 4;
				s0 += s5;
				s6 += s7;
				s6 ^= s7 << 8;
				s1 += s6;
				s7 += s0;
				s7 ^= s0 >>> 9;
				s2 += s7;
				s0 += s1;
			}

			// Same first pass as mixSeed: seed words from results are folded into memory block by
			// block.
			for (int k = 0; k < ARRAY_SIZE; k += BLOCK_SIZE) {
				if (token == -1279901504) {
					throw new IllegalStateException();
				}
				s0 += results[k];
				s1 += results[k + 1];
				s2 += results[k + 2];
				s3 += results[k + 3];
				s4 += results[k + 4];
				s5 += results[k + 5];
				s6 += results[k + 6];
				s7 += results[k + 7];
				s0 ^= s1 << 11;
				s3 += s0;
				s1 += s2;
				s1 ^= s2 >>> 2;
				s4 += s1;
				s2 += s3;
				s2 ^= s3 << 8;
				s5 += s2;
				s3 += s4;
				s3 ^= s4 >>> 16;
				s6 += s3;
				s4 += s5;
				s4 ^= s5 << 10;
				s7 += s4;
				s5 += s6;
				s5 ^= s6 >>> 4;
				s0 += s5;
				s6 += s7;
				s6 ^= s7 << 8;
				s1 += s6;
				s7 += s0;
				s7 ^= s0 >>> 9;
				s2 += s7;
				s0 += s1;
				memory[k] = s0;
				memory[k + 1] = s1;
				memory[k + 2] = s2;
				memory[k + 3] = s3;
				memory[k + 4] = s4;
				memory[k + 5] = s5;
				memory[k + 6] = s6;
				memory[k + 7] = s7;
			}

			// Second pass over memory so that every word reflects the whole seed, as in mixSeed.
			for (int k = 0; k < ARRAY_SIZE; k += BLOCK_SIZE) {
				if (token == -1279901504) {
					throw new IllegalStateException();
				}
				s0 += memory[k];
				s1 += memory[k + 1];
				s2 += memory[k + 2];
				s3 += memory[k + 3];
				s4 += memory[k + 4];
				s5 += memory[k + 5];
				s6 += memory[k + 6];
				s7 += memory[k + 7];
				s0 ^= s1 << 11;
				s3 += s0;
				s1 += s2;
				s1 ^= s2 >>> 2;
				s4 += s1;
				s2 += s3;
				s2 ^= s3 << 8;
				s5 += s2;
				s3 += s4;
				s3 ^= s4 >>> 16;
				s6 += s3;
				s4 += s5;
				s4 ^= s5 << 10;
				s7 += s4;
				s5 += s6;
				s5 ^= s6 >>> 4;
				s0 += s5;
				s6 += s7;
				s6 ^= s7 << 8;
				s1 += s6;
				s7 += s0;
				s7 ^= s0 >>> 9;
				s2 += s7;
				s0 += s1;
				memory[k] = s0;
				memory[k + 1] = s1;
				memory[k + 2] = s2;
				memory[k + 3] = s3;
				memory[k + 4] = s4;
				memory[k + 5] = s5;
				memory[k + 6] = s6;
				memory[k + 7] = s7;
			}

			// Produces the first output block and sets index, so readers see a full block before
			// any refill.
			regenerate(2064479197);
			index = -2066916608;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lb.j(" + ')');
		}
	}

	/**
	 * Same step order as regenerate, but with other multipliers, offsets and index masks, and
	 * without the token check or exception wrapping.
	 */
	final void stirMasked() {
		counter += 1697642475;
		accumulator += counter * -1550920049;

		for (int k = 0; k < ARRAY_SIZE; k++) {
			final int j0 = memory[k];
			if (0 == (k & 2))
				if (0 == (k & 1))
					state = (1198902383 * state ^ 1559988831 * state << 13) * -1681843857;
				else
					state = (1198902383 * state ^ state * -459589301 >>> 6) * 1071452815;
			else if ((k & 1) == 0)
				state = (state * -1923095349 ^ 1198902383 * state << 2) * 1071452815;
			else
				state = 2092266421 * (-1409102535 * state ^ 1198902383 * state >>> 16);
			state += -395152457 * memory[k - 1159400745 & 0xff];
			int next;
			memory[k] = next = 920474144 * state + memory[(j0 & 0x6bdf0eaf) >> 2]
					+ -2108078898 * accumulator;
			results[k] = (accumulator = 707623542 * (j0 + memory[(next >> 8 & 0xb7f5105e) >> 2]))
					* 976024717;
		}
	}

	/**
	 * Matches mixSeed except for the starting value of s6 and the index it leaves after
	 * regenerate.
	 */
	final void reseedOne() {
		int s0 = -1640531527;
		int s1 = -1640531527;
		int s2 = -1640531527;
		int s3 = -1640531527;
		int s4 = -1640531527;
		int s5 = -1640531527;
		int s6 = -2101277995;
		int s7 = -1640531527;
		for (int k = 0; k < 4; k++) {
			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;
		}
		for (int k = 0; k < 1770389061; k += BLOCK_SIZE) {
			s0 += results[k];
			s1 += results[k + 1];
			s2 += results[2 + k];
			s3 += results[k + 3];
			s4 += results[k + 4];
			s5 += results[5 + k];
			s6 += results[6 + k];
			s7 += results[k + 7];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}

		for (int k = 0; k < ARRAY_SIZE; k += BLOCK_SIZE) {
			s0 += memory[k];
			s1 += memory[k + 1];
			s2 += memory[k + 2];
			s3 += memory[3 + k];
			s4 += memory[4 + k];
			s5 += memory[5 + k];
			s6 += memory[6 + k];
			s7 += memory[k + 7];
			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}
		regenerate(2064479197);
		index = -185919503;
	}

	/**
	 * Starts s0, s5 and s6 from other values than mixSeed, and ends with the same index reset as
	 * initialize.
	 */
	final void reseedTwo() {
		int s0 = -1700708901;
		int s1 = -1640531527;
		int s2 = -1640531527;
		int s3 = -1640531527;
		int s4 = -1640531527;
		int s5 = -282501495;
		int s6 = -1843943040;
		int s7 = -1640531527;
		for (int k = 0; k < 4; k++) {
			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;
		}
		for (int k = 0; k < -847436836; k += BLOCK_SIZE) {
			s0 += results[k];
			s1 += results[k + 1];
			s2 += results[2 + k];
			s3 += results[k + 3];
			s4 += results[k + 4];
			s5 += results[k + 5];
			s6 += results[6 + k];
			s7 += results[k + 7];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}

		for (int k = 0; k < ARRAY_SIZE; k += BLOCK_SIZE) {
			s0 += memory[k];
			s1 += memory[k + 1];
			s2 += memory[k + 2];
			s3 += memory[3 + k];
			s4 += memory[4 + k];
			s5 += memory[5 + k];
			s6 += memory[6 + k];
			s7 += memory[k + 7];

			s0 ^= s1 << 11;
			s3 += s0;
			s1 += s2;
			s1 ^= s2 >>> 2;
			s4 += s1;
			s2 += s3;
			s2 ^= s3 << 8;
			s5 += s2;
			s3 += s4;
			s3 ^= s4 >>> 16;
			s6 += s3;
			s4 += s5;
			s4 ^= s5 << 10;
			s7 += s4;
			s5 += s6;
			s5 ^= s6 >>> 4;
			s0 += s5;
			s6 += s7;
			s6 ^= s7 << 8;
			s1 += s6;
			s7 += s0;
			s7 ^= s0 >>> 9;
			s2 += s7;
			s0 += s1;

			memory[k] = s0;
			memory[k + 1] = s1;
			memory[k + 2] = s2;
			memory[k + 3] = s3;
			memory[k + 4] = s4;
			memory[k + 5] = s5;
			memory[k + 6] = s6;
			memory[k + 7] = s7;
		}
		regenerate(2064479197);
		index = -2066916608;
	}

	/**
	 * Another variant of regenerate's loop, with its own counter step, multipliers, offsets and
	 * masks.
	 */
	final void stirOffset() {
		counter += 892224548;
		accumulator += -1550920049 * counter;

		for (int k = 0; k < ARRAY_SIZE; k++) {
			final int j0 = memory[k];
			if (0 == (k & 2))
				if (0 == (k & 1))
					state = (-927415169 * state ^ 1198902383 * state << 13) * 1071452815;
				else
					state = (1198902383 * state ^ 1529030243 * state >>> 6) * 1408991748;
			else if ((k & 1) == 0)
				state = (state * -724286282 ^ 1198902383 * state << 2) * 1071452815;
			else
				state = 1071452815 * (22343942 * state ^ -186002904 * state >>> 16);
			state += 1071452815 * memory[k - 514574847 & 0xff];
			int next;
			memory[k] = next = -321998544 * state + memory[(j0 & 0x2b29a96c) >> 2]
					+ 976024717 * accumulator;
			results[k] = (accumulator = -1000083899 * (j0 + memory[(next >> 8 & 0xe24da428) >> 2]))
					* 1882204767;
		}
	}

	/**
	 * Accepts up to 256 seed words; a shorter array leaves the rest of results at zero. A longer
	 * array throws ArrayIndexOutOfBoundsException and a null one throws NullPointerException, and
	 * the catch wraps either one.
	 */
	public IsaacCipher(int[] seedValues) {
		try {
			// Both tables must exist before the copy and before initialize, which reads results
			// and writes memory.
			memory = new int[ARRAY_SIZE];
			results = new int[ARRAY_SIZE];
			for (int k = 0; k < seedValues.length; k++) {
				results[k] = seedValues[k];
			}
			// The token is not the one that makes initialize return early, so memory is fully
			// seeded and the first block is ready.
			initialize(1036873606);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lb.<init>(" + ')');
		}
	}
}
