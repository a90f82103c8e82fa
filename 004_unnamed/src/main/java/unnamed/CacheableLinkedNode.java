package unnamed;

import net.runelite.rs.api.RSCacheableNode;

/**
 * A node that sits in a hash table through the links it inherits from ListNode and, at the same
 * time, in one queue (NodeList, NodeList3) through the links declared here. Code holding a
 * CacheableLinkedNode sees the queue links as previous and next; unlink() still leaves the table
 * and clearPointers() leaves the queue.
 */
public class CacheableLinkedNode extends ListNode implements RSCacheableNode {

	public CacheableLinkedNode previous;
	public long key;
	public CacheableLinkedNode next;

	public void clearPointers() {
		if(previous == null) return;
		previous.next = next;
		next.previous = previous;
		next = null;
		previous = null;
	}
}
