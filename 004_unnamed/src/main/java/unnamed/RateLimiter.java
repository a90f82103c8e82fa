/*
 * Paces a loop against a deadline kept in System.nanoTime units. Each pacing call sleeps until the
 * deadline, but never for less than minimum milliseconds. It then advances the deadline by a step
 * from target for each tick until the deadline passes the current time, and returns the tick
 * count. flush, reset and setMode restart the deadline at the current time.
 */
package unnamed;

public class RateLimiter extends SharedCache {
	/**
	 * Next deadline in nanoTime units, stored scaled by a constant.
	 */
	long lastNanos;

	public RateLimiter() {
		try {
			lastNanos = System.nanoTime() * 4213316401292803057L;
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "fs.<init>(" + ')');
		}
	}

	@Override
	public int compute(int target, int minimum) {
		// minimum is in milliseconds and is converted to nanoseconds to compare with the remaining
		// time.
		long minimumNanos = minimum * 1000000L;
		long remaining = -6841910125641657071L * this.lastNanos - System.nanoTime();
		if (remaining < minimumNanos) {
			remaining = minimumNanos;
		}

		// sleep once for the remaining time, split off the last millisecond on multiples of ten
		long delay = remaining / 1000000L;
		if (delay > 0L) {
			if (0L == delay % 10L) {
				MapRenderer.sleep(delay - 1L);
				MapRenderer.sleep(1L);
			} else {
				MapRenderer.sleep(delay);
			}
		}

		long now = System.nanoTime();
		int count = 0;

		// At least one and at most ten ticks. If the deadline lags by 3.5 steps, ticks 1 to 4 take
		// it past now, so the call returns 4.
		while (count < 10 && (count < 1 || -6841910125641657071L * this.lastNanos < now)) {
			++count;
			this.lastNanos += (long) target * 6267881246629699136L;
		}

		// After ten ticks the deadline may still lag; it jumps to now so that missed time is
		// dropped, not caught up later.
		if (-6841910125641657071L * this.lastNanos < now) {
			this.lastNanos = now * 4213316401292803057L;
		}

		return count;
	}

	/**
	 * guard must be below -1427375119 on each path that checks it, or IllegalStateException is
	 * thrown.
	 */
	@Override
	public int combine(int target, int minimum, int guard) {
		try {
			long minimumNanos = minimum * 1000000L;
			long remaining = -6841910125641657071L * this.lastNanos - System.nanoTime();
			if (remaining < minimumNanos) {
				if (guard >= -1427375119) {
					throw new IllegalStateException();
				}

				remaining = minimumNanos;
			}

			long delay = remaining / 1000000L;
			if (delay <= 0L) {
				if (guard >= -1427375119) {
					throw new IllegalStateException();
				}
			} else if (0L == delay % 10L) {
				if (guard >= -1427375119) {
					throw new IllegalStateException();
				}

				MapRenderer.sleep(delay - 1L);
				MapRenderer.sleep(1L);
			} else {
				MapRenderer.sleep(delay);
			}

			long now = System.nanoTime();
			int count = 0;

			// The same tick loop as compute, with the guard checks added.
			while (count < 10) {
				if (guard >= -1427375119) {
					throw new IllegalStateException();
				}

				if (count >= 1) {
					if (guard >= -1427375119) {
						throw new IllegalStateException();
					}

					if (-6841910125641657071L * this.lastNanos >= now) {
						break;
					}
				}

				++count;
				this.lastNanos += (long) target * 6267881246629699136L;
			}

			if (-6841910125641657071L * this.lastNanos < now) {
				this.lastNanos = now * 4213316401292803057L;
			}

			return count;
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "fs.o(" + ')');
		}
	}

	@Override
	public int lookup(int target, int minimum) {
		long minimumNanos = minimum * 1000000L;
		long remaining = -6841910125641657071L * this.lastNanos - System.nanoTime();
		if (remaining < minimumNanos) {
			remaining = minimumNanos;
		}

		long delay = remaining / 1000000L;
		if (delay > 0L) {
			if (0L == delay % 10L) {
				MapRenderer.sleep(delay - 1L);
				MapRenderer.sleep(1L);
			} else {
				MapRenderer.sleep(delay);
			}
		}

		long now = System.nanoTime();
		int count = 0;

		while (count < 10 && (count < 1 || -6841910125641657071L * this.lastNanos < now)) {
			++count;
			this.lastNanos += (long) target * 6267881246629699136L;
		}

		if (-6841910125641657071L * this.lastNanos < now) {
			this.lastNanos = now * 4213316401292803057L;
		}

		return count;
	}

	@Override
	public void flush() {
		// The next pacing call measures from now instead of from an old deadline.
		this.lastNanos = System.nanoTime() * 4213316401292803057L;
	}

	@Override
	public void reset() {
		this.lastNanos = System.nanoTime() * 4213316401292803057L;
	}

	@Override
	public void setMode(int guard) {
		try {
			this.lastNanos = System.nanoTime() * 4213316401292803057L;
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "fs.m(" + ')');
		}
	}

	@Override
	public int select(int target, int minimum) {
		long minimumNanos = minimum * 1000000L;
		long remaining = -6841910125641657071L * this.lastNanos - System.nanoTime();
		if (remaining < minimumNanos) {
			remaining = minimumNanos;
		}

		long delay = remaining / 1000000L;
		if (delay > 0L) {
			if (0L == delay % 10L) {
				MapRenderer.sleep(delay - 1L);
				MapRenderer.sleep(1L);
			} else {
				MapRenderer.sleep(delay);
			}
		}

		long now = System.nanoTime();
		int count = 0;

		while (count < 10 && (count < 1 || -6841910125641657071L * this.lastNanos < now)) {
			++count;
			this.lastNanos += (long) target * 6267881246629699136L;
		}

		if (-6841910125641657071L * this.lastNanos < now) {
			this.lastNanos = now * 4213316401292803057L;
		}

		return count;
	}
}
