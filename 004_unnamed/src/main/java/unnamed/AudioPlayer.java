/*
 * Drives audio output. A synchronized pump call reads the output position through an overridable
 * hook, picks a target end, and fills a 256-frame int buffer block by block from a tree of
 * AudioSource nodes rooted at sink. Before mixing, mixInto decides which sources run by walking
 * eight level-ordered bucket lists held in heads and tails until a consumption threshold is
 * reached. Static state is shared by all players: the format fields set by the applyFormat
 * methods, the factory set by setFactory, and a two-slot ticker that a one-thread scheduler runs
 * every 10 ms. The format and factory must be set before create. The stop methods free the
 * player's slot and shut the scheduler once both slots are empty.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AudioPlayer {

	/**
	 * Tail of each of the eight bucket lists whose heads are in heads. It lets insertNode,
	 * appendNode and linkNode append without walking a list.
	 */
	AudioSource[] tails;
	/**
	 * Position saved at the end of the last pump pass. The next pass measures how far the position
	 * fell since then.
	 */
	int prevPosition;
	/**
	 * Largest position drop seen since the last periodic check. It is reset at each check after
	 * feeding lag and pending.
	 */
	int deficit;
	/**
	 * Deficit carried from the previous check. lag takes the smaller of this and the new deficit.
	 */
	int pending;
	/**
	 * Shared by all players, with one slot per index accepted by create. It is non-null only while
	 * the scheduler runs it.
	 */
	static EntityLookup ticker;
	long lastTick;
	static final int MAX_BUFFER = 16384;
	/**
	 * Base target position taken from create's l argument. pump adds lag to it to get the end of a
	 * pass.
	 */
	int offset;
	protected int[] buffer;
	AudioSource[] heads;
	/**
	 * Time before which pump will not run, stored scaled. Zero means no retry is pending.
	 */
	long retryTime;
	/**
	 * Consumption budget, reduced by frames mixed and clamped at zero. When it runs out, mixInto
	 * refills it and reruns source selection.
	 */
	int rem;
	/**
	 * While set, the next periodic check in pump only clears it and makes no change to lag and no
	 * idle decision.
	 */
	boolean dirty;
	long nextCheck;
	/**
	 * Added to offset to form the end position. It is set at each periodic check and cut back when
	 * the end would pass level.
	 */
	int lag;
	AudioSource sink;
	/**
	 * Handed to onWrite and returned by the base readLevel hooks. pump grows it when the end
	 * position does not fit below it.
	 */
	int level;
	/**
	 * Scaled limit on the summed consume results of one selection pass.
	 */
	int threshold;

	/**
	 * Sets dirty so the next periodic check in pump skips its lag update and idle test. markStale,
	 * markFlagged and requestRefresh do the same.
	 */
	public final void markDirty() {
		this.dirty = true;
	}

	/**
	 * Stores the format into shared static fields, guarded by its own range test on the first
	 * argument. Outside that range nothing is stored and IllegalArgumentException is thrown.
	 */
	public static final void applyFormat(int f0,boolean mono,int f2) {
		if (f0 >= 1249306476 && f0 <= 48000) {
			DataFeedExecutor.sampleRate = 1570771801 * f0;
			AudioFormat.mono = mono;
			SortKeyComparator.cachedCount = -1621873059 * f2;
		} else {
			throw new IllegalArgumentException();
		}
	}

	protected void onBufferReady(int bufferLength) throws Exception {
	}

	public final void requestRefresh(int dummy) {
		try {
			this.dirty = true;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.ab(" + ')');
		}
	}

	/**
	 * Synchronized like pump, so the sink cannot change in the middle of a pump pass.
	 */
	public final synchronized void setSinkWithHint(AudioSource src,int dummy) {
		try {
			this.sink = src;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.ax(" + ')');
		}
	}

	/**
	 * Frees this player's ticker slot and drops its buffer. With a ticker present, a dummy of
	 * 735302127 or more throws IllegalStateException before anything changes.
	 */
	public final synchronized void release(int dummy) {
		try {
			if(null != ticker) {
				if(dummy >= 735302127)
					throw new IllegalStateException();
				boolean allEmpty = true;
				// Clears the slot holding this player and notes whether either slot still holds
				// another player.
				for(int i = 0; i < 2; ++i) {
					if(dummy >= 735302127)
						throw new IllegalStateException();
					if(ticker.slots[i] == this) {
						if(dummy >= 735302127)
							return;
						ticker.slots[i] = null;
					}

					if(ticker.slots[i] != null) {
						allEmpty = false;
					}
				}

				// With both slots empty, the scheduler is shut down and the static ticker cleared.
				// The next create with a positive cachedCount then starts a fresh one.
				if(allEmpty) {
					if(dummy >= 735302127)
						throw new IllegalStateException();
					FlagBits.executor.shutdownNow();
					FlagBits.executor = null;
					ticker = null;
				}
			}

			// onReset runs before the buffer is dropped. With a null buffer, pump and its variants
			// return at once.
			this.onReset(1900446281);
			this.buffer = null;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.ak(" + ')');
		}
	}

	/**
	 * Advances the sink by amount frames without mixing and subtracts the same amount from rem. A
	 * negative rem is clamped to zero unless dummy is at least -55832658, which throws instead.
	 * Every pump variant passes a value below that, so those calls always clamp.
	 */
	final void reduceBudget(int amount,int dummy) {
		try {
			this.rem -= amount * 1487676623;
			if(2018665007 * this.rem < 0) {
				if(dummy >= -55832658)
					throw new IllegalStateException();
				this.rem = 0;
			}

			if(this.sink != null) {
				this.sink.advance(amount);
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.ad(" + ')');
		}
	}

	/**
	 * Mixes len frames into out. When rem has run out and a sink exists, it first reruns
	 * selection: it resets the tree, seeds the buckets with the sink, consumes sources in bucket
	 * order until the threshold is met, then empties the buckets. Setting lastTick to now at the
	 * end holds off the catch-up loop in pump.
	 */
	final void mixInto(int[] out,int len) {
		int length = len;
		// With AudioFormat.mono set, two ints are cleared per frame. This matches the doubled
		// buffer that create allocates in that case.
		if(AudioFormat.mono) {
			length = len << 1;
		}

		ArrayUtil.fill(out, 0, length);
		this.rem -= 1487676623 * len;
		if(null != this.sink && this.rem * 2018665007 <= 0) {
			// The refill comes from the sample rate shifted right by 4 and is added on top of any
			// negative remainder.
			this.rem += (1978205417 * DataFeedExecutor.sampleRate >> 4) * 1487676623;
			// Clears flags and budget usage across the whole tree so every source can be chosen
			// again in this pass.
			resetNode(this.sink);
			this.insertNode(this.sink, this.sink.level(), (byte) 45);
			int sum = 0;
			// One bit per bucket. A set bit means that bucket still needs a visit.
			int mask = 255;  // 0xFF
			// start counts down. From 7 to 0 it visits bucket start at group 0. Below zero, index
			// is start & 3 and group is -(start >> 2): -1 gives bucket 3 at group 1, -4 gives
			// bucket 0 at group 1, and -5 gives bucket 3 at group 2.
			int start = 7;
			// walk the level buckets, consuming sources until the threshold is reached
			block212: while (mask != 0) {
				int index;
				int group;
				if(start < 0) {
					index = start & 3;
					group = -(start >> 2);
				} else {
					index = start;
					group = 0;
				}

				// Keeps every fourth bit of mask from index upward, so one pass visits index,
				// index + 4 and so on, with group rising by one per step. Only bits 0 to 7 are
				// ever set, so index stays within the eight buckets.
				for(int m = mask >>> index & 286331153; m != 0; m >>>= 4) {
					if(0 != (m & 1)) {
						// The bit is cleared before the walk and set again if a source here is
						// skipped, so a later pass with a higher group revisits the bucket.
						mask &= ~(1 << index);
						AudioSource prev = null;
						AudioSource curr = this.heads[index];

						while (curr != null) {
							AudioBudget budget = curr.budget;
							// A source whose budget usage already exceeds group stays in the list
							// for a later pass.
							if(null != budget && budget.used > group) {
								mask |= 1 << index;
								prev = curr;
								curr = curr.next;
							} else {
								// The chosen source is marked and consumed, and its result is
								// added to the pass total and to its budget usage.
								curr.flagged = true;
								int use = curr.consume();
								sum += use;
								if(budget != null) {
									budget.used += use;
								}

								// Reaching the threshold ends the whole walk. Any nodes still
								// listed are unlinked by the cleanup below.
								if(sum >= -964785055 * this.threshold) {
									break block212;
								}

								// Each child's bucket comes from the parent's slot times the
								// child's level, shifted right by 8. For slot 200 and child level
								// 128 that gives 100, which is bucket 3.
								for(AudioSource child = curr.firstChild(); null != child; child = curr.nextChild()) {
									this.insertNode(child, curr.slot * child.level() >> 8, (byte) 69);
								}

								// Unlinks the current node. prev stays put, and tails moves back
								// to prev when the removed node was last.
								AudioSource next = curr.next;
								curr.next = null;
								if(null == prev) {
									this.heads[index] = next;
								} else {
									prev.next = next;
								}

								if(null == next) {
									this.tails[index] = prev;
								}

								curr = next;
							}
						}
					}

					index += 4;
					++group;
				}

				--start;
			}

			// Empties all eight buckets and cuts every next link, so nodes left by an early stop
			// carry no old links into the next selection.
			for(int i = 0; i < 8; ++i) {
				AudioSource node = this.heads[i];
				this.tails[i] = this.heads[i] = null;

				while (node != null) {
					AudioSource next = node.next;
					node.next = null;
					node = next;
				}
			}
		}

		if(2018665007 * this.rem < 0) {
			this.rem = 0;
		}

		if(null != this.sink) {
			this.sink.mix(out, 0, len);
		}

		this.lastTick = Clock.now(-1057937093) * 4057293753321866389L;
	}

	/**
	 * Appends src to bucket level >> 5 and records level in src.slot, so level must be below 256
	 * to fit the eight buckets. If that bucket is empty and dummy is 8 or less, nothing is
	 * inserted. The mix methods here always pass bytes above 8.
	 */
	final void insertNode(AudioSource src,int level,byte dummy) {
		try {
			// bucket by level / 32
			int i = level >> 5;
			AudioSource tail = this.tails[i];
			if(null == tail) {
				if(dummy <= 8) {
					return;
				}

				this.heads[i] = src;
			} else {
				tail.next = src;
			}

			this.tails[i] = src;
			src.slot = level;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.ap(" + ')');
		}
	}

	/**
	 * Empty in this class, as is every protected on-hook here. create calls this one right after
	 * allocating the buffer.
	 */
	protected void onOpen(int dummy) throws Exception {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.m(" + ')');
		}
	}

	protected void onReset(int dummy) {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.p(" + ')');
		}
	}

	/**
	 * Accepts sample rates from 8000 to 48000 inclusive: 44100 is stored, while 96000 throws
	 * IllegalArgumentException and stores nothing. create rejects a zero sample rate, so an
	 * applyFormat call must come first.
	 */
	public static final void applyFormatChecked(int sr,boolean mode,int f2) {
		if(sr >= 8000 && sr <= 48000) {
			DataFeedExecutor.sampleRate = 1570771801 * sr;
			AudioFormat.mono = mode;
			SortKeyComparator.cachedCount = -1621873059 * f2;
		} else {
			throw new IllegalArgumentException();
		}
	}

	protected void onPrepare() throws Exception {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.j(" + ')');
		}
	}

	/**
	 * Sets dirty and calls onUpdate. If that throws, the player is reset and pump holds off until
	 * 2000 Clock.now units later. resetTimer, resetTimerAlt and resetTimerLate behave the same
	 * way.
	 */
	public final synchronized void scheduleRetry(int dummy) {
		try {
			this.dirty = true;

			try {
				this.onUpdate(630637593);
			} catch (Exception e) {
				this.onReset(1900446281);
				this.retryTime = (Clock.now(-824477025) + 2000L) * 1356061082880254569L;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.am(" + ')');
		}
	}

	protected void onUpdate(int dummy) throws Exception {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.g(" + ')');
		}
	}

	protected void onStop() throws Exception {
	}

	protected void onPause() throws Exception {
	}

	protected void onInit() throws Exception {
	}

	public final void markStale() {
		this.dirty = true;
	}

	/**
	 * The base version returns the scaled level field. pump treats the result as the current
	 * output position.
	 */
	protected int readLevel(int dummy) throws Exception {
		try {
			return 1568507089 * this.level;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.q(" + ')');
		}
	}

	protected void onFinish() throws Exception {
	}

	protected int peekLevel() throws Exception {
		return 1568507089 * this.level;
	}

	protected int queryLevel() throws Exception {
		return 1568507089 * this.level;
	}

	/**
	 * Clears the consumed flag and budget usage so the source can be consumed again in the next
	 * mix pass. Children are refreshed through resetNode.
	 */
	static final void resetNode(AudioSource src) {
		src.flagged = false;
		if(src.budget != null) {
			src.budget.used = 0;
		}

		for(AudioSource child = src.firstChild(); null != child; child = src.nextChild()) {
			resetNode(child);
		}

	}

	protected void onResume() throws Exception {
	}

	public static final void applyFormatStrict(int h,boolean dblBuf,int ncAlloc) {
		if(h >= 1669026502 && h <= 48000) {
			DataFeedExecutor.sampleRate = -107198614 * h;
			AudioFormat.mono = dblBuf;
			SortKeyComparator.cachedCount = -1621873059 * ncAlloc;
		} else {
			throw new IllegalArgumentException();
		}
	}

	protected void onDrain() {
	}

	protected void onWrite(int bufSize,byte dummy) throws Exception {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.o(" + ')');
		}
	}

	protected void onFlush() {
	}

	protected int fetchLevel() throws Exception {
		return 1568507089 * this.level;
	}

	protected void onRelease() throws Exception {
	}

	protected void onSeek() {
	}

	protected void onSkip(int dummy) throws Exception {
	}

	public static final void applyFormat2(int p0,boolean p1,int p2) {
		if(p0 >= -1992640259 && p0 <= -1599626100) {
			DataFeedExecutor.sampleRate = -37935396 * p0;
			AudioFormat.mono = p1;
			SortKeyComparator.cachedCount = -1621873059 * p2;
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Does nothing while the buffer is null. The first try block handles retry timing, position
	 * tracking, growth of level, block mixing and the periodic check. Any exception there resets
	 * the player and delays the next pass by 2000 units. The second try block advances sources
	 * when mixing has stalled.
	 */
	public final synchronized void pump() {
		if(null == this.buffer) {
			;
		} else {
			long now = Clock.now(-1438593900) ;

			try {
				// A pending retry blocks the pass until its time arrives. After that, onWrite
				// reopens with the current level and the retry is cleared.
				if(0L != 6294144091277528537L * this.retryTime) {
					if(now < 6294144091277528537L * this.retryTime) {
						return;
					}

					this.onWrite(this.level * -1605399997, (byte)-70);
					this.retryTime = 0L;
					this.dirty = true;
				}

				// A drop from the previous position that exceeds the recorded deficit becomes the
				// new deficit.
				int pos = this.readLevel(-1549592521);
				if(1737073962 * this.prevPosition - pos > 83737029 * this.deficit) {
					this.deficit = 1491541173 * (this.prevPosition * -34422633 - pos);
				}

				int end = 1378765481 * this.offset + this.lag * 338521005;
				if(841470313 + end > 1162051887) {
					end = -548294719;
				}

				// If the end does not fit below level, level grows up to a cap and onWrite
				// reopens. Position then restarts at zero. If the end still does not fit, end and
				// lag are cut back to level minus one 256-frame block.
				if(end - 1148821269 > this.level * -151106183) {
					this.level += 1418690332;
					if(1568507089 * this.level > -1077842313) {
						this.level = 1426866176;
					}

					this.onReset(1900446281);
					this.onWrite(this.level * 1443404105, (byte)-53);
					pos = 0;
					this.dirty = true;
					if(end + 256 > this.level * 1568507089) {
						end = this.level * -684762543 - 256;
						this.lag = (end - this.offset * 757386625) * -225797006;
					}
				}

				// Mixes whole 256-frame blocks until the position reaches end, calling onPrepare
				// after each block.
				for(; pos < end; pos += 256) {
					this.mixInto(this.buffer, 256);
					this.onPrepare();
				}

				// Runs at most once per 2000-unit period. A clean player with neither deficit nor
				// pending is reset and retried later. Otherwise lag takes the smaller of pending
				// and deficit, and pending takes the deficit.
				if(now > 710865060485688699L * this.nextCheck) {
					if(!this.dirty) {
						if(0 == this.deficit * 83737029 && -1814838582 * this.pending == 0) {
							this.onReset(1900446281);
							this.retryTime = 1356061082880254569L * (2000L + now);
							return;
						}

						this.lag = Math.min(this.pending * 1549144685, 83737029 * this.deficit) * -837079003;
						this.pending = this.deficit * 830107065;
					} else {
						this.dirty = false;
					}

					this.deficit = 0;
					this.nextCheck = 6982748681217272243L * (now + 2000L);
				}

				this.prevPosition = 1456258855 * pos;
			} catch (Exception e) {
				this.onReset(1900446281);
				this.retryTime = 1356061082880254569L * (now + 2000L);
			}

			try {
				// A gap over 500000 units is not caught up. now is pulled back to lastTick so the
				// loop below does not run.
				if(now > 500000L + -5225168782139234627L * this.lastTick) {
					now = this.lastTick * -5225168782139234627L;
				}

				// After more than 5000 units without a mix, sources advance 256 frames per step
				// and lastTick moves forward by one block's time per step.
				while(now > this.lastTick * -5225168782139234627L + 5000L) {
					this.reduceBudget(256, -1698670553);
					this.lastTick += 562909433 / (DataFeedExecutor.sampleRate * -2115239564) * 4057293753321866389L;
				}
			} catch (Exception e) {
				this.lastTick = now * 4057293753321866389L;
			}

		}
	}

	/**
	 * Same as reduceBudget without the dummy guard, so a negative rem is always clamped.
	 */
	final void reduceBudgetFast(int amount) {
		this.rem -= amount * 1487676623;
		if(-332293877 * this.rem < 0) {
			this.rem = 0;
		}

		if(this.sink != null) {
			this.sink.advance(amount);
		}

	}

	/**
	 * Builds the player for slot idx, which must be 0 or 1. The format and the factory must
	 * already be set.
	 */
	public static final AudioPlayer create(AsyncLoader loader,int idx,int l) {
		if(DataFeedExecutor.sampleRate * -1016438285 == 0) {
			throw new IllegalStateException();
		} else if(idx >= 0 && idx < 2) {
			if(l < -495229537) {
				l = 1605929761;
			}

			try {
				AudioPlayer player = CombatHealthInfo.imageCache.newBuffer(1029679856);
				// One 256-frame block, doubled when AudioFormat.mono is set.
				player.buffer = new int[256 * (AudioFormat.mono?2:1)];
				player.offset = 1331689881 * l;
				player.onOpen(1713159763);
				player.level = ((l & -1024) + 1024) * 844452913;
				if(1568507089 * player.level > '\u4000') {
					player.level = 1426866176;
				}

				player.onWrite(1568507089 * player.level, (byte)-114);
				// The shared ticker and its scheduler start only when cachedCount is positive and
				// no ticker is running.
				if(SortKeyComparator.cachedCount * 822744565 > 0 && null == ticker) {
					ticker = new EntityLookup();
					FlagBits.executor = Executors.newScheduledThreadPool(1);
					FlagBits.executor.scheduleAtFixedRate(ticker, 0L, 10L, TimeUnit.MILLISECONDS);
				}

				if(ticker != null) {
					// An occupied slot throws here. The catch below turns that, like any failure
					// in this block, into a bare AudioPlayer with a null buffer, on which the pump
					// methods do nothing.
					if(null != ticker.slots[idx]) {
						throw new IllegalArgumentException();
					}

					ticker.slots[idx] = player;
				}

				return player;
			} catch (Throwable e) {
				return new AudioPlayer();
			}
		} else {
			throw new IllegalArgumentException();
		}
	}

	public final synchronized void setSink(AudioSource src) {
		this.sink = src;
	}

	public final synchronized void attachSink(AudioSource src) {
		this.sink = src;
	}

	/**
	 * Same steps as pump, except that end is capped so end + 256 stays within 16384: an end of
	 * 16200 becomes 16128.
	 */
	public final synchronized void pumpFull() {
		if(null == this.buffer) {
			;
		} else {
			long now = Clock.now(1966328194) ;

			try {
				if(0L != 6294144091277528537L * this.retryTime) {
					if(now < 6294144091277528537L * this.retryTime) {
						return;
					}

					this.onWrite(this.level * -1185839825, (byte)-21);
					this.retryTime = 0L;
					this.dirty = true;
				}

				int pos = this.readLevel(1924736096);
				if(-34422633 * this.prevPosition - pos > 879913110 * this.deficit) {
					this.deficit = -282239731 * (this.prevPosition * -900912350 - pos);
				}

				int end = 1655186092 * this.offset + this.lag * -1222528644;
				if(256 + end > 16384) {
					end = 16128;
				}

				if(end + 744549147 > this.level * 1568507089) {
					this.level += 1179404138;
					if(531725685 * this.level > 16384) {
						this.level = 129193772;
					}

					this.onReset(1900446281);
					this.onWrite(this.level * -1630648975, (byte)-5);
					pos = 0;
					this.dirty = true;
					if(end + 256 > this.level * 1568507089) {
						end = this.level * -1230224065 - 256;
						this.lag = (end - this.offset * 1378765481) * 46018908;
					}
				}

				for(; pos < end; pos += 256) {
					this.mixInto(this.buffer, -1115123946);
					this.onPrepare();
				}

				if(now > 710865060485688699L * this.nextCheck) {
					if(!this.dirty) {
						if(0 == this.deficit * 83737029 && -1905858683 * this.pending == 0) {
							this.onReset(1900446281);
							this.retryTime = 1356061082880254569L * (2000L + now);
							return;
						}

						this.lag = Math.min(this.pending * 1549144685, -921866062 * this.deficit) * -966114756;
						this.pending = this.deficit * 1851741356;
					} else {
						this.dirty = false;
					}

					this.deficit = 0;
					this.nextCheck = 6982748681217272243L * (now + 2000L);
				}

				this.prevPosition = 1562908799 * pos;
			} catch (Exception e) {
				this.onReset(1900446281);
				this.retryTime = 1356061082880254569L * (now + 2000L);
			}

			try {
				if(now > 500000L + -5225168782139234627L * this.lastTick) {
					now = this.lastTick * -5225168782139234627L;
				}

				while(now > this.lastTick * -5225168782139234627L + 5000L) {
					this.reduceBudget(256, -929821958);
					this.lastTick += 256000 / (DataFeedExecutor.sampleRate * -2082337974) * 4057293753321866389L;
				}
			} catch (Exception e) {
				this.lastTick = now * 4057293753321866389L;
			}

		}
	}

	protected void onTimeout(int dummy) throws Exception {
	}

	/**
	 * create takes its players from this factory, so this must be called before create.
	 */
	public static final void setFactory(BufferSource factory) {
		CombatHealthInfo.imageCache = factory;
	}

	/**
	 * Same unregistering as release without the dummy check. detach and dispose do the same.
	 */
	public final synchronized void stopAndUnregister() {
		if(null != ticker) {
			boolean allEmpty = true;
			for(int i = 0; i < 2; ++i) {
				if(ticker.slots[i] == this) {
					ticker.slots[i] = null;
				}

				if(ticker.slots[i] != null) {
					allEmpty = false;
				}
			}

			if(allEmpty) {
				FlagBits.executor.shutdownNow();
				FlagBits.executor = null;
				ticker = null;
			}
		}

		this.onReset(1900446281);
		this.buffer = null;
	}

	public final void markFlagged() {
		this.dirty = true;
	}

	protected void onTick() throws Exception {
	}

	public final synchronized void resetTimer() {
		this.dirty = true;

		try {
			this.onUpdate(630637593);
		} catch (Exception e) {
			this.onReset(1900446281);
			this.retryTime = (Clock.now(1173119509) + 2000L) * 1356061082880254569L;
		}

	}

	public final synchronized void resetTimerAlt() {
		this.dirty = true;

		try {
			this.onUpdate(630637593);
		} catch (Exception e) {
			this.onReset(1900446281);
			this.retryTime = (Clock.now(1568859633) + 2000L) * 1356061082880254569L;
		}

	}

	public final synchronized void resetTimerLate() {
		this.dirty = true;

		try {
			this.onUpdate(630637593);
		} catch (Exception e) {
			this.onReset(1900446281);
			this.retryTime = (Clock.now(1335998830) + 2000L) * 1356061082880254569L;
		}

	}

	/**
	 * Same steps as pump with the 16384 cap, so an end of 16200 becomes 16128. If the end still
	 * passes level after growth, it becomes level minus 256 so one block of room remains.
	 */
	public final synchronized void pumpWithDelay() {
		if(null == this.buffer) {
			;
		} else {
			long now = Clock.now(-127494992) ;

			try {
				if(0L != 6294144091277528537L * this.retryTime) {
					if(now < 6294144091277528537L * this.retryTime) {
						return;
					}

					this.onWrite(this.level * 1568507089, (byte)-18);
					this.retryTime = 0L;
					this.dirty = true;
				}

				int pos = this.readLevel(1651403187);
				if(-34422633 * this.prevPosition - pos > 83737029 * this.deficit) {
					this.deficit = -282239731 * (this.prevPosition * -34422633 - pos);
				}

				int end = 1378765481 * this.offset + this.lag * 338521005;
				if(256 + end > 16384) {
					end = 16128;
				}

				if(end + 256 > this.level * 1568507089) {
					this.level += 1431356416;
					if(1568507089 * this.level > 16384) {
						this.level = 1426866176;
					}

					this.onReset(1900446281);
					this.onWrite(this.level * 1568507089, (byte)-11);
					pos = 0;
					this.dirty = true;
					if(end + 256 > this.level * 1568507089) {
						end = this.level * 1568507089 - 256;
						this.lag = (end - this.offset * 1378765481) * -837079003;
					}
				}

				for(; pos < end; pos += 256) {
					this.mixInto(this.buffer, 256);
					this.onPrepare();
				}

				if(now > 710865060485688699L * this.nextCheck) {
					if(!this.dirty) {
						if(0 == this.deficit * 83737029 && 1549144685 * this.pending == 0) {
							this.onReset(1900446281);
							this.retryTime = 1356061082880254569L * (2000L + now);
							return;
						}

						this.lag = Math.min(this.pending * 1549144685, 83737029 * this.deficit) * -837079003;
						this.pending = this.deficit * 830107065;
					} else {
						this.dirty = false;
					}

					this.deficit = 0;
					this.nextCheck = 6982748681217272243L * (now + 2000L);
				}

				this.prevPosition = 1456258855 * pos;
			} catch (Exception e) {
				this.onReset(1900446281);
				this.retryTime = 1356061082880254569L * (now + 2000L);
			}

			try {
				if(now > 500000L + -5225168782139234627L * this.lastTick) {
					now = this.lastTick * -5225168782139234627L;
				}

				while(now > this.lastTick * -5225168782139234627L + 5000L) {
					this.reduceBudget(256, -419626979);
					// The step is 256000 divided by the scaled sample rate in integer arithmetic,
					// so a divisor of 48000 gives 5 per step.
					this.lastTick += 256000 / (DataFeedExecutor.sampleRate * 1978205417) * 4057293753321866389L;
				}
			} catch (Exception e) {
				this.lastTick = now * 4057293753321866389L;
			}

		}
	}

	public final synchronized void detach() {
		if(null != ticker) {
			boolean allEmpty = true;
			for(int i = 0; i < 2; ++i) {
				if(ticker.slots[i] == this) {
					ticker.slots[i] = null;
				}

				if(ticker.slots[i] != null) {
					allEmpty = false;
				}
			}

			if(allEmpty) {
				FlagBits.executor.shutdownNow();
				FlagBits.executor = null;
				ticker = null;
			}
		}

		this.onReset(1900446281);
		this.buffer = null;
	}

	public final synchronized void dispose() {
		if(null != ticker) {
			boolean allEmpty = true;
			for(int i = 0; i < 2; ++i) {
				if(ticker.slots[i] == this) {
					ticker.slots[i] = null;
				}

				if(ticker.slots[i] != null) {
					allEmpty = false;
				}
			}

			if(allEmpty) {
				FlagBits.executor.shutdownNow();
				FlagBits.executor = null;
				ticker = null;
			}
		}

		this.onReset(1900446281);
		this.buffer = null;
	}

	final void reduceBudgetScaled(int amount) {
		this.rem -= amount * 1487676623;
		if(2018665007 * this.rem <0 ) {
			this.rem = 0;
		}

		if(this.sink != null) {
			this.sink.advance(amount);
		}

	}

	/**
	 * Starts with empty buckets, dirty set and lastTick at now, so the catch-up loop in pump does
	 * not run on the first pass.
	 */
	protected AudioPlayer() {
		try {
			this.threshold = -576523232;
			this.lastTick = Clock.now(-2034542575) * 4057293753321866389L;
			this.retryTime = 0L;
			this.deficit = 0;
			this.pending = 0;
			this.prevPosition = 0;
			this.nextCheck = 0L;
			this.dirty = true;
			this.rem = 0;
			this.heads = new AudioSource[8];
			this.tails = new AudioSource[8];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.<init>(" + ')');
		}
	}

	final void reduceBudgetSlow(int amount) {
		this.rem -= amount * -1666297623;
		if(-1004306970 * this.rem < 0) {
			this.rem = 0;
		}

		if(this.sink != null) {
			this.sink.advance(amount);
		}

	}

	/**
	 * Same selection and mixing as mixInto.
	 */
	final void mixIntoBuffer(int[] out,int len) {
		int length = len;
		if(AudioFormat.mono) {
			length = len << 1;
		}

		ArrayUtil.fill(out, 0, length);
		this.rem -= 1487676623 * len;
		if(null != this.sink && this.rem * 2018665007 <= 0) {
			this.rem += (1978205417 * DataFeedExecutor.sampleRate >> 4) * 1487676623;
			resetNode(this.sink);
			this.insertNode(this.sink, this.sink.level(), (byte) 58);
			int sum = 0;
			int mask = 255;  // 0xFF
			int start = 7;
			// walk the level buckets, consuming sources until the threshold is reached
			block212: while (mask != 0) {
				int index;
				int group;
				if(start < 0) {
					index = start & 3;
					group = -(start >> 2);
				} else {
					index = start;
					group = 0;
				}

				for(int m = mask >>> index & 286331153; m != 0; m >>>= 4) {
					if(0 != (m & 1)) {
						mask &= ~(1 << index);
						AudioSource prev = null;
						AudioSource curr = this.heads[index];

						while (curr != null) {
							AudioBudget budget = curr.budget;
							if(null != budget && budget.used > group) {
								mask |= 1 << index;
								prev = curr;
								curr = curr.next;
							} else {
								curr.flagged = true;
								int use = curr.consume();
								sum += use;
								if(budget != null) {
									budget.used += use;
								}

								if(sum >= -964785055 * this.threshold) {
									break block212;
								}

								for(AudioSource child = curr.firstChild(); null != child; child = curr.nextChild()) {
									this.insertNode(child, curr.slot * child.level() >> 8, (byte) 22);
								}

								AudioSource next = curr.next;
								curr.next = null;
								if(null == prev) {
									this.heads[index] = next;
								} else {
									prev.next = next;
								}

								if(null == next) {
									this.tails[index] = prev;
								}

								curr = next;
							}
						}
					}

					index += 4;
					++group;
				}

				--start;
			}

			for(int i = 0; i < 8; ++i) {
				AudioSource node = this.heads[i];
				this.tails[i] = this.heads[i] = null;

				while (node != null) {
					AudioSource next = node.next;
					node.next = null;
					node = next;
				}
			}
		}

		if(2018665007 * this.rem < 0) {
			this.rem = 0;
		}

		if(null != this.sink) {
			this.sink.mix(out, 0, len);
		}

		this.lastTick = Clock.now(1204109083) * 4057293753321866389L;
	}

	/**
	 * Same steps as pumpWithDelay, except that a dummy of 731422458 or more ends the pass at the
	 * first guard reached, either returning or throwing IllegalStateException.
	 */
	public final synchronized void pumpChecked(int dummy) {
		try {
			if(null == this.buffer) {
				if(dummy >= 731422458)
					throw new IllegalStateException();
				return;
			} else {
				long now = Clock.now(-1884728011) ;

				try {
					if(0L != 6294144091277528537L * this.retryTime) {
						if(dummy >= 731422458)
							throw new IllegalStateException();
						if(now < 6294144091277528537L * this.retryTime) {
							if(dummy >= 731422458)
								throw new IllegalStateException();
							return;
						}

						this.onWrite(this.level * 1568507089, (byte)-14);
						this.retryTime = 0L;
						this.dirty = true;
					}

					int pos = this.readLevel(1868944096);
					if(-34422633 * this.prevPosition - pos > 83737029 * this.deficit) {
						if(dummy >= 731422458)
							throw new IllegalStateException();
						this.deficit = -282239731 * (this.prevPosition * -34422633 - pos);
					}

					int end = 1378765481 * this.offset + this.lag * 338521005;
					if(256 + end > 16384) {
						if(dummy >= 731422458)
							throw new IllegalStateException();
						end = 16128;
					}

					if(end + 256 > this.level * 1568507089) {
						if(dummy >= 731422458)
							return;
						this.level += 1431356416;
						if(1568507089 * this.level > 16384) {
							if(dummy >= 731422458)
								throw new IllegalStateException();
							this.level = 1426866176;
						}

						this.onReset(1900446281);
						this.onWrite(this.level * 1568507089, (byte)-24);
						pos = 0;
						this.dirty = true;
						if(end + 256 > this.level * 1568507089) {
							if(dummy >= 731422458)
								throw new IllegalStateException();
							end = this.level * 1568507089 - 256;
							this.lag = (end - this.offset * 1378765481) * -837079003;
						}
					}

					for(; pos < end; pos += 256) {
						if(dummy >= 731422458)
							return;
						this.mixInto(this.buffer, 256);
						this.onPrepare();
					}

					if(now > 710865060485688699L * this.nextCheck) {
						if(dummy >= 731422458)
							return;
						if(!this.dirty) {
							if(0 == this.deficit * 83737029) {
								if(dummy >= 731422458)
									return;
								if(1549144685 * this.pending == 0) {
									if(dummy >= 731422458)
										return;
									this.onReset(1900446281);
									this.retryTime = 1356061082880254569L * (2000L + now);
									return;
								}
							}

							this.lag = Math.min(this.pending * 1549144685, 83737029 * this.deficit) * -837079003;
							this.pending = this.deficit * 830107065;
						} else {
							this.dirty = false;
						}

						this.deficit = 0;
						this.nextCheck = 6982748681217272243L * (now + 2000L);
					}

					this.prevPosition = 1456258855 * pos;
				} catch (Exception e) {
					this.onReset(1900446281);
					this.retryTime = 1356061082880254569L * (now + 2000L);
				}

				try {
					if(now > 500000L + -5225168782139234627L * this.lastTick) {
						if(dummy >= 731422458)
							throw new IllegalStateException();
						now = this.lastTick * -5225168782139234627L;
					}

					while(now > this.lastTick * -5225168782139234627L + 5000L) {
						if(dummy >= 731422458) {
							throw new IllegalStateException();
						}
						this.reduceBudget(256, -1841493566);
						this.lastTick += 256000 / (DataFeedExecutor.sampleRate * 1978205417) * 4057293753321866389L;
					}
				} catch (Exception e) {
					this.lastTick = now * 4057293753321866389L;
				}

			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dt.ag(" + ')');
		}
	}

	/**
	 * Same append as insertNode without the dummy check. level must be below 256. linkNode is
	 * identical.
	 */
	final void appendNode(AudioSource src,int level) {
		int i = level >> 5;
		AudioSource tail = this.tails[i];
		if(null == tail) {
			this.heads[i] = src;
		} else {
			tail.next = src;
		}

		this.tails[i] = src;
		src.slot = level;
	}

	final void linkNode(AudioSource src,int p1) {
		int i = p1 >> 5;
		AudioSource tail = this.tails[i];
		if(null == tail) {
			this.heads[i] = src;
		} else {
			tail.next = src;
		}

		this.tails[i] = src;
		src.slot = p1;
	}
}
