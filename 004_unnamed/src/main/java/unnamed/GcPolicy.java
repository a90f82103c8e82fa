/*
 * Provides three fixed policy instances, a script loader and a sampler for garbage-collection
 * load. The static block builds the three instances, and all() returns them in index order 0, 1,
 * 2. loadScript looks in Script.cache first, then reads and decodes the script runner's group
 * named by the id, and caches only a non-null result. gcCpuPercent keeps its chosen collector bean
 * in SoundMixer and its previous sample in FileStore, so each call measures only the interval
 * since the previous call.
 */
package unnamed;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.Iterator;

public class GcPolicy implements Tiered {
	final int priority;

	public final int index;

	static final GcPolicy SOFT;

	static final GcPolicy BALANCED;

	static final GcPolicy AGGRESSIVE;

	public static final int SHIFT_BITS;

	public static final int MAX_LEVEL;

	public static final int DEFAULT_CAPACITY;

	/**
	 * getDepth, getOffset, getSize, getHeight and getWidth all return this same priority-derived
	 * value, so a caller gets one number whichever dimension it asks for.
	 */
	@Override public int getDepth() {
		return priority * -1007871837;
	}

	/**
	 * Callers must pass check above 1362853135, or a cache hit, a missing group or found data
	 * throws IllegalStateException. The id is shifted left 16 bits to form the cache key: for
	 * example, id 3 gives 196608.
	 */
	static Script loadScript(int id, int unused, int check) {
		try {
			Script script = (Script) Script.cache.get(id << 16);
			if(script != null) {
				if(check <= 1362853135)
					throw new IllegalStateException();
				return script;
			}
			// The group is looked up by the decimal text of the id. A result of -1 means no such
			// group, and null is returned without touching the cache.
			String name = String.valueOf(id);
			int fileIndex = ScriptOpcodes.scriptRunner.getGroupId(name, 898423927);
			if(-1 == fileIndex) {
				if(check <= 1362853135)
					throw new IllegalStateException();
				return null;
			}
			byte[] data = ScriptOpcodes.scriptRunner.getFile(fileIndex, 203273380);
			if(null != data) {
				if(check <= 1362853135)
					throw new IllegalStateException();
				// Data of zero or one byte gives null and is not cached, so a later call reads the
				// file again.
				if(data.length <= 1)
					return null;
				script = CacheTable.decodeTable(data, 1792640289);
				if(null != script) {
					if(check <= 1362853135)
						throw new IllegalStateException();
					Script.cache.put(script, id << 16);
					return script;
				}
			}
			return null;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("if.q(").append(')').toString());
		}
	}

	/**
	 * Returns the share of wall time, in whole percent, that the monitored collector spent
	 * collecting since the previous call. On the first sample, with no bean, or when the elapsed
	 * time is zero, it returns 0. Callers must pass check equal to 735302127.
	 */
	protected static int gcCpuPercent(int check) {
		try {
			int percent = 0;
			findBean:
			{
				if(null != SoundMixer.gcMonitor) {
					if(check != 735302127) {
						throw new IllegalStateException();
					}
					if(SoundMixer.gcMonitor.isValid()) {
						break findBean;
					}
				}
				try {
					// Every valid bean overwrites the chosen monitor, so the last valid one wins,
					// and the stored samples are reset for it. Any Throwable during the search is
					// swallowed, which leaves the monitor as it was.
					Iterator iterator = ManagementFactory.getGarbageCollectorMXBeans().iterator();
					while(iterator.hasNext()) {
						if(check != 735302127) {
							throw new IllegalStateException();
						}
						GarbageCollectorMXBean bean = (GarbageCollectorMXBean)iterator.next();
						if(bean.isValid()) {
							if(check != 735302127) {
								throw new IllegalStateException();
							}
							SoundMixer.gcMonitor = bean;
							FileStore.lastSampleTime = 7227101464349334679L;
							FileStore.lastCollectionTime = -3233519530898737191L;
						}
					}
				} catch(Throwable ignored) {
				}
			}
			if(SoundMixer.gcMonitor != null) {
				if(check != 735302127) {
					throw new IllegalStateException();
				}
				long now = Clock.now(1379836669);
				long collectionTime = SoundMixer.gcMonitor.getCollectionTime();
				if(FileStore.lastCollectionTime * 8410184394094094231L != -1L) {
					if(check != 735302127) {
						throw new IllegalStateException();
					}
					long collectionDelta = collectionTime - 8410184394094094231L * FileStore.lastCollectionTime;
					long timeDelta = now - 3577293238906002649L * FileStore.lastSampleTime;
					if(timeDelta != 0L) {
						// Example: 50 ms of new collection time over 1000 ms of clock time gives
						// 100 * 50 / 1000 = 5. Multiplying by 100 before dividing keeps the whole
						// percent in long arithmetic.
						percent = (int)(100L * collectionDelta / timeDelta);
					}
				}
				// Both samples are stored even when no percentage was computed, so the next call
				// has a baseline.
				FileStore.lastCollectionTime = collectionTime * 3233519530898737191L;
				FileStore.lastSampleTime = now * -7227101464349334679L;
			}
			return percent;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("if.ac(").append(')').toString());
		}
	}

	GcPolicy(int index, int priority) {
		try {
			this.index = index * -1569259043;
			this.priority = priority * 1234852619;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("if.<init>(").append(')').toString());
		}
	}

	@Override public int getOffset(int ignored) {
		try {
			return this.priority * -1007871837;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("if.m(").append(')').toString());
		}
	}

	@Override public int getSize() {
		return priority * -1007871837;
	}

	@Override public int getHeight() {
		return priority * -1007871837;
	}

	static GcPolicy[] all() {
		return new GcPolicy[]{SOFT, BALANCED, AGGRESSIVE};
	}

	@Override public int getWidth() {
		return priority * -1007871837;
	}

	static {
		// These evaluate to 1792, 12 and 99. Each instance takes its index from the first
		// constructor argument, which matches its position in all().
		DEFAULT_CAPACITY = 1764 + 28;
		BALANCED = new GcPolicy(1, 1);
		AGGRESSIVE = new GcPolicy(2, 0);
		SOFT = new GcPolicy(0, 2);
		SHIFT_BITS = 10 + 2;
		MAX_LEVEL = 99;
	}
}
