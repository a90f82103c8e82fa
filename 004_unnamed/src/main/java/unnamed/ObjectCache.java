/*
 * Caches objects by long id under a size budget. A NodeTable gives lookup by id, and a NodeList
 * queue keeps entries in least-recently-used order with the oldest at the head. Each entry is a
 * ValueHolder that records its size in slot, and remaining tracks capacity minus the slots still
 * held. Inserts evict from the queue head until the new size fits, passing each evicted value to
 * evictionHandler when one is set. Lookups move hits to the tail, while the expire methods age
 * strong holders and demote old ones to SoftHolder, dropping soft holders whose value comes back
 * null.
 */
package unnamed;

public final class ObjectCache {
	// The ids given to chat messages (ChatMessage.reset): each message counts it up one step,
	// kept scrambled (the id given is idCounter * 205405157 - 1 after the step).
	static int idCounter;


    /**
     * Upper bound on the summed entry sizes; a single entry larger than this is rejected by the
     * insert methods.
     */
    int capacity;
    /**
     * Budget still free; it goes negative only inside an insert, and the eviction loop brings it
     * back to zero or above before returning.
     */
    int remaining;
    /**
     * Recency order: entries are appended on insert and on each hit, so the head is always the
     * next candidate for eviction.
     */
    NodeList queue = new NodeList();
    NodeTable table;
    /**
     * Receives each value evicted by an insert; it may be null, in which case evictions are
     * silent.
     */
    Sink evictionHandler;
    // The chat messages: by message id, and all of them in the order they came (ChatMessage).
    static NodeTable objects = new NodeTable(1024);
    static NodeList list = new NodeList();

    /**
     * Returns null on a miss. A holder whose value is gone is unlinked, its slot is refunded, and
     * null is returned. A soft hit is replaced by a new StrongHolder under the same id, taken from
     * its hash, and the old holder is unlinked. A strong hit is simply moved to the tail. In both
     * cases key, which serves as the age counter for the expire methods, restarts at 0.
     */
    public Object takeCached(long id) {
        ValueHolder holder = (ValueHolder) this.table.get(id);
        if (holder == null) {
            return null;
        } else {
            Object value = holder.getValue();
            if (value == null) {
                holder.removeFromList();
                holder.clearPointers();
                this.remaining += holder.slot;
                return null;
            } else {
                if (holder.isSoft()) {
                    ValueHolder replacement = new StrongHolder(value, holder.slot);
                    this.table.put(replacement, holder.hash);
                    this.queue.addLast(replacement);
                    replacement.key = 0L;
                    holder.removeFromList();
                    holder.clearPointers();
                } else {
                    this.queue.addLast(holder);
                    holder.key = 0L;
                }

                return value;
            }
        }
    }

    /**
     * Identical to takeCached.
     */
    public Object getCached(long id) {
        ValueHolder holder = (ValueHolder) this.table.get(id);
        if (holder == null) {
            return null;
        } else {
            Object value = holder.getValue();
            if (value == null) {
                holder.removeFromList();
                holder.clearPointers();
                this.remaining += holder.slot;
                return null;
            } else {
                if (holder.isSoft()) {
                    ValueHolder replacement = new StrongHolder(value, holder.slot);
                    this.table.put(replacement, holder.hash);
                    this.queue.addLast(replacement);
                    replacement.key = 0L;
                    holder.removeFromList();
                    holder.clearPointers();
                } else {
                    this.queue.addLast(holder);
                    holder.key = 0L;
                }

                return value;
            }
        }
    }

    /**
     * Identical to takeCached.
     */
    public Object fetchCached(long id) {
        ValueHolder holder = (ValueHolder) this.table.get(id);
        if (holder == null) {
            return null;
        } else {
            Object value = holder.getValue();
            if (value == null) {
                holder.removeFromList();
                holder.clearPointers();
                this.remaining += holder.slot;
                return null;
            } else {
                if (holder.isSoft()) {
                    ValueHolder replacement = new StrongHolder(value, holder.slot);
                    this.table.put(replacement, holder.hash);
                    this.queue.addLast(replacement);
                    replacement.key = 0L;
                    holder.removeFromList();
                    holder.clearPointers();
                } else {
                    this.queue.addLast(holder);
                    holder.key = 0L;
                }

                return value;
            }
        }
    }

    /**
     * Identical to takeCached.
     */
    public Object lookupCached(long id) {
        ValueHolder holder = (ValueHolder) this.table.get(id);
        if (holder == null) {
            return null;
        } else {
            Object value = holder.getValue();
            if (value == null) {
                holder.removeFromList();
                holder.clearPointers();
                this.remaining += holder.slot;
                return null;
            } else {
                if (holder.isSoft()) {
                    ValueHolder replacement = new StrongHolder(value, holder.slot);
                    this.table.put(replacement, holder.hash);
                    this.queue.addLast(replacement);
                    replacement.key = 0L;
                    holder.removeFromList();
                    holder.clearPointers();
                } else {
                    this.queue.addLast(holder);
                    holder.key = 0L;
                }

                return value;
            }
        }
    }

    /**
     * Identical to takeCached.
     */
    public Object readCached(long id) {
        ValueHolder holder = (ValueHolder) this.table.get(id);
        if (holder == null) {
            return null;
        } else {
            Object value = holder.getValue();
            if (value == null) {
                holder.removeFromList();
                holder.clearPointers();
                this.remaining += holder.slot;
                return null;
            } else {
                if (holder.isSoft()) {
                    ValueHolder replacement = new StrongHolder(value, holder.slot);
                    this.table.put(replacement, holder.hash);
                    this.queue.addLast(replacement);
                    replacement.key = 0L;
                    holder.removeFromList();
                    holder.clearPointers();
                } else {
                    this.queue.addLast(holder);
                    holder.key = 0L;
                }

                return value;
            }
        }
    }

    /**
     * Identical to takeCached.
     */
    public Object retrieveCached(long id) {
        ValueHolder holder = (ValueHolder) this.table.get(id);
        if (holder == null) {
            return null;
        } else {
            Object value = holder.getValue();
            if (value == null) {
                holder.removeFromList();
                holder.clearPointers();
                this.remaining += holder.slot;
                return null;
            } else {
                if (holder.isSoft()) {
                    ValueHolder replacement = new StrongHolder(value, holder.slot);
                    this.table.put(replacement, holder.hash);
                    this.queue.addLast(replacement);
                    replacement.key = 0L;
                    holder.removeFromList();
                    holder.clearPointers();
                } else {
                    this.queue.addLast(holder);
                    holder.key = 0L;
                }

                return value;
            }
        }
    }

    /**
     * Drops any entry under id and refunds its size; an id with no entry changes nothing.
     */
    void removeKey(long id) {
        this.releaseEntry((ValueHolder) this.table.get(id));
    }

    /**
     * Unlinks the holder and adds its slot back to remaining; null is ignored. The refund keeps
     * remaining equal to capacity minus the slots of the entries still held.
     */
    void releaseEntry(ValueHolder holder) {
        if (holder != null) {
            holder.removeFromList();
            holder.clearPointers();
            this.remaining += holder.slot;
        }

    }

    /**
     * A size above capacity throws IllegalStateException before anything changes. An existing
     * entry under id is removed first so that its size is not counted twice. Example: with
     * capacity 100, remaining 30 and size 50, remaining drops to -20. Evicting head entries of 15
     * and 10 then brings it to 5, and the loop stops.
     */
    public void putCached(Object value, long id, int size) {
        if (size > this.capacity) {
            throw new IllegalStateException();
        } else {
            this.removeKey(id);

            this.remaining -= size;
            while (this.remaining < 0) {
                ValueHolder evicted = (ValueHolder) this.queue.removeFirst();
                if (evicted == null) {
                    // Reached only if the queue empties while the budget is still negative.
                    throw new RuntimeException("");
                }
                if (!evicted.isSoft()) {
                    ;
                }

                this.releaseEntry(evicted);
                if (this.evictionHandler != null) {
                    // The value is read after the holder has been released, so the handler gets it
                    // once it is already out of the cache.
                    this.evictionHandler.dispatch(evicted.getValue());
                }
            }

            ValueHolder entry = new StrongHolder(value, size);
            this.table.put(entry, id);
            this.queue.addLast(entry);
            // Key is the age counter, so a new entry starts at age 0.
            entry.key = 0L;
        }
    }

    /**
     * Same as removeKey.
     */
    void discardKey(long id) {
        this.releaseEntry((ValueHolder) this.table.get(id));
    }

    /**
     * Same steps as releaseEntry.
     */
    void discardEntry(ValueHolder holder) {
        if (holder != null) {
            holder.removeFromList();
            holder.clearPointers();
            this.remaining += holder.slot;
        }

    }

    /**
     * Same steps as releaseEntry.
     */
    void dropEntry(ValueHolder holder) {
        if (holder != null) {
            holder.removeFromList();
            holder.clearPointers();
            this.remaining += holder.slot;
        }

    }

    /**
     * Same steps as releaseEntry.
     */
    void freeEntry(ValueHolder holder) {
        if (holder != null) {
            holder.removeFromList();
            holder.clearPointers();
            this.remaining += holder.slot;
        }

    }

    /**
     * Same steps as releaseEntry.
     */
    void deleteEntry(ValueHolder holder) {
        if (holder != null) {
            holder.removeFromList();
            holder.clearPointers();
            this.remaining += holder.slot;
        }

    }

    /**
     * Same steps as releaseEntry.
     */
    void evictEntry(ValueHolder holder) {
        if (holder != null) {
            holder.removeFromList();
            holder.clearPointers();
            this.remaining += holder.slot;
        }

    }

    // Ages strong entries and demotes those past the limit to soft ones; cleared soft entries are dropped.
    public void expireOlder(int limit) {
        // Each pass adds 1 to the age of every strong holder. With limit 3, an entry left
        // untouched for four passes reaches 4 and is demoted. The SoftHolder is put under the same
        // id and linked beside the old holder, so its place in eviction order stays the same and
        // remaining is not adjusted.
        for (ValueHolder holder = (ValueHolder) this.queue.headNode(); holder != null; holder = (ValueHolder) this.queue.stepCursor()) {
            if (holder.isSoft()) {
                if (holder.getValue() == null) {
                    holder.removeFromList();
                    holder.clearPointers();
                    this.remaining += holder.slot;
                }
            } else {
                ++holder.key;
                if (holder.key > (long) limit) {
                    SoftHolder demoted = new SoftHolder(holder.getValue(), holder.slot);
                    this.table.put(demoted, holder.hash);
                    NodeList.linkAfter(demoted, holder);
                    holder.removeFromList();
                    holder.clearPointers();
                }
            }
        }

    }

    /**
     * Identical to expireOlder.
     */
    public void sweepStale(int limit) {
        for (ValueHolder holder = (ValueHolder) this.queue.headNode(); holder != null; holder = (ValueHolder) this.queue.stepCursor()) {
            if (holder.isSoft()) {
                if (holder.getValue() == null) {
                    holder.removeFromList();
                    holder.clearPointers();
                    this.remaining += holder.slot;
                }
            } else {
                ++holder.key;
                if (holder.key > (long) limit) {
                    SoftHolder demoted = new SoftHolder(holder.getValue(), holder.slot);
                    this.table.put(demoted, holder.hash);
                    NodeList.linkAfter(demoted, holder);
                    holder.removeFromList();
                    holder.clearPointers();
                }
            }
        }

    }

    /**
     * Identical to expireOlder.
     */
    public void purgeStale(int limit) {
        for (ValueHolder holder = (ValueHolder) this.queue.headNode(); holder != null; holder = (ValueHolder) this.queue.stepCursor()) {
            if (holder.isSoft()) {
                if (holder.getValue() == null) {
                    holder.removeFromList();
                    holder.clearPointers();
                    this.remaining += holder.slot;
                }
            } else {
                ++holder.key;
                if (holder.key > (long) limit) {
                    SoftHolder demoted = new SoftHolder(holder.getValue(), holder.slot);
                    this.table.put(demoted, holder.hash);
                    NodeList.linkAfter(demoted, holder);
                    holder.removeFromList();
                    holder.clearPointers();
                }
            }
        }

    }

    /**
     * Identical to expireOlder.
     */
    public void evictStale(int limit) {
        for (ValueHolder holder = (ValueHolder) this.queue.headNode(); holder != null; holder = (ValueHolder) this.queue.stepCursor()) {
            if (holder.isSoft()) {
                if (holder.getValue() == null) {
                    holder.removeFromList();
                    holder.clearPointers();
                    this.remaining += holder.slot;
                }
            } else {
                ++holder.key;
                if (holder.key > (long) limit) {
                    SoftHolder demoted = new SoftHolder(holder.getValue(), holder.slot);
                    this.table.put(demoted, holder.hash);
                    NodeList.linkAfter(demoted, holder);
                    holder.removeFromList();
                    holder.clearPointers();
                }
            }
        }

    }

    /**
     * Drops every entry at once without calling evictionHandler, and restores the full budget.
     */
    public void clearAll() {
        this.queue.clear();
        this.table.clear();
        this.remaining = this.capacity;
    }

    /**
     * Same as clearAll.
     */
    public void resetCache() {
        this.queue.clear();
        this.table.clear();
        this.remaining = this.capacity;
    }

    /**
     * Same as clearAll.
     */
    public void emptyCache() {
        this.queue.clear();
        this.table.clear();
        this.remaining = this.capacity;
    }

    /**
     * Same as clearAll.
     */
    public void flushEntries() {
        this.queue.clear();
        this.table.clear();
        this.remaining = this.capacity;
    }

    /**
     * Example: capacity 100 with bucketLimit 64 doubles through 1, 2 and so on up to 64, stopping
     * because 128 is not below 100. With bucketLimit 16 it stops at 16. A capacity of 2 or less
     * gives a single bucket.
     */
    public ObjectCache(int capacity, int bucketLimit) {
        this.capacity = capacity;
        this.remaining = capacity;

        // Power-of-two bucket count, bounded by the capacity and the given limit.
        int bucketCount;
        for (bucketCount = 1; bucketCount + bucketCount < capacity && bucketCount < bucketLimit; bucketCount += bucketCount) {
            ;
        }

        this.table = new NodeTable(bucketCount);
    }

    /**
     * Identical to putCached.
     */
    public void insertCached(Object value, long id, int size) {
        if (size > this.capacity) {
            throw new IllegalStateException();
        } else {
            this.removeKey(id);

            this.remaining -= size;
            while (this.remaining < 0) {
                ValueHolder evicted = (ValueHolder) this.queue.removeFirst();
                if (evicted == null) {
                    throw new RuntimeException("");
                }
                if (!evicted.isSoft()) {
                    ;
                }

                this.releaseEntry(evicted);
                if (this.evictionHandler != null) {
                    this.evictionHandler.dispatch(evicted.getValue());
                }
            }

            ValueHolder entry = new StrongHolder(value, size);
            this.table.put(entry, id);
            this.queue.addLast(entry);
            entry.key = 0L;
        }
    }
}
