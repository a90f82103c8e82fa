/*
 * Fixed-capacity least-recently-used cache of CacheableLinkedNode values keyed by long. NodeTable
 * finds a node by key, and the NodeList queue orders nodes from oldest at the head to newest at
 * the tail. remaining counts free slots. Lookups re-append a hit to the tail, and inserts evict
 * from the head once remaining reaches zero. Many methods have identical bodies under different
 * names, so any policy change must be repeated in each one; get and reset serve the RSNodeCache
 * interface.
 */
package unnamed;

import net.runelite.rs.api.RSCacheableNode;
import net.runelite.rs.api.RSNodeCache;

public final class LruCache implements RSNodeCache {

	NodeList queue;
	int capacity;
	/**
	 * Replaced on every clear. If an insert evicts this node from the head, it evicts the next
	 * head as well.
	 */
	CacheableLinkedNode sentinel;
	/**
	 * Free slots left: starts at capacity, drops by one per insert that evicts nothing, and rises
	 * by one per removal of a present key.
	 */
	int remaining;
	NodeTable table;

	/**
	 * Does nothing for a missing key; otherwise detaches the node and frees its slot.
	 */
	public void evictNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			node.clearPointers();
			node.unlink();
			++remaining;
		}
	}

	/**
	 * A hit is re-appended to the queue tail, keeping it away from eviction; a miss returns null
	 * and leaves the order unchanged.
	 */
	public CacheableLinkedNode getNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			queue.addLast(node);
		}

		return node;
	}

	public void discardNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			node.clearPointers();
			node.unlink();
			++remaining;
		}
	}

	/**
	 * Assumes the queue holds at least one node whenever remaining is zero. Example with capacity
	 * 2: the first two inserts bring remaining to 0, and the third evicts the oldest node while
	 * remaining stays 0.
	 */
	public void put(CacheableLinkedNode node, long key) {
		if (remaining == 0) {
			CacheableLinkedNode evicted = queue.removeFirst();
			evicted.clearPointers();
			evicted.unlink();
			if (evicted == sentinel) {
				evicted = queue.removeFirst();
				evicted.clearPointers();
				evicted.unlink();
			}
		} else {
			--remaining;
		}

		table.put(node, key);
		queue.addLast(node);
	}

	public void clearAll() {
		queue.clear();
		table.clear();
		sentinel = new CacheableLinkedNode();
		remaining = capacity;
	}

	public void dropNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			node.clearPointers();
			node.unlink();
			++remaining;
		}
	}

	public void releaseNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			node.clearPointers();
			node.unlink();
			++remaining;
		}
	}

	public LruCache(int initialCapacity) {
		queue = new NodeList();
		sentinel = new CacheableLinkedNode();

		// table size: the largest power of two smaller than the capacity (at least 1)
		int bucketCount;
		for (capacity = initialCapacity, remaining = initialCapacity, bucketCount = 1; bucketCount + bucketCount < initialCapacity; bucketCount += bucketCount) {
		}

		// For example, capacity 10 gives 8 buckets and capacity 8 gives 4.
		table = new NodeTable(bucketCount);
	}

	public void deleteNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			node.clearPointers();
			node.unlink();
			++remaining;
		}
	}

	public CacheableLinkedNode lookupNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			queue.addLast(node);
		}

		return node;
	}

	public void clear() {
		queue.clear();
		table.clear();
		sentinel = new CacheableLinkedNode();
		remaining = capacity;
	}

	public void storeNode(CacheableLinkedNode node, long key) {
		if (remaining == 0) {
			CacheableLinkedNode evicted = queue.removeFirst();
			evicted.clearPointers();
			evicted.unlink();
			if (evicted == sentinel) {
				evicted = queue.removeFirst();
				evicted.clearPointers();
				evicted.unlink();
			}
		} else {
			--remaining;
		}

		table.put(node, key);
		queue.addLast(node);
	}

	public void insertNode(CacheableLinkedNode node, long key) {
		if (remaining == 0) {
			CacheableLinkedNode evicted = queue.removeFirst();
			evicted.clearPointers();
			evicted.unlink();
			if (evicted == sentinel) {
				evicted = queue.removeFirst();
				evicted.clearPointers();
				evicted.unlink();
			}
		} else {
			--remaining;
		}

		table.put(node, key);
		queue.addLast(node);
	}

	public void addNode(CacheableLinkedNode node, long key) {
		if (remaining == 0) {
			CacheableLinkedNode evicted = queue.removeFirst();
			evicted.clearPointers();
			evicted.unlink();
			if (evicted == sentinel) {
				evicted = queue.removeFirst();
				evicted.clearPointers();
				evicted.unlink();
			}
		} else {
			--remaining;
		}

		table.put(node, key);
		queue.addLast(node);
	}

	public void removeNode(long key) {
		CacheableLinkedNode node = (CacheableLinkedNode) table.get(key);
		if (node != null) {
			node.clearPointers();
			node.unlink();
			++remaining;
		}
	}

	public void purge() {
		queue.clear();
		table.clear();
		sentinel = new CacheableLinkedNode();
		remaining = capacity;
	}

	/**
	 * Does not touch remaining, so a new capacity only takes effect after the next clear.
	 */
	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void setRemainingCapacity(int remaining) {
		this.remaining = remaining;
	}

	@Override
	public RSCacheableNode get(long key) {
		return getNode(key);
	}

	@Override
	public void reset() {
		clearAll();
	}
}
