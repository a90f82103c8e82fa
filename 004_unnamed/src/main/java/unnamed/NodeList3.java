/*
 * Keeps a circular doubly linked list of CacheableLinkedNode around one sentinel made in the
 * constructor, so an empty list is just the sentinel linked to itself and no insert needs a null
 * check. The insert methods come in two shapes: one links a node right after the sentinel, the
 * other right before it. Every accessor returns the node after the sentinel, or null when the list
 * is empty.
 */
package unnamed;

public final class NodeList3 {
	CacheableLinkedNode sentinel;

	public void addFirst(CacheableLinkedNode node) {
		// A node whose previous is set goes through clearPointers before its links are
		// overwritten; a fresh node with null links skips that step.
		if (null != node.previous) {
			node.clearPointers();
		}

		node.previous = this.sentinel;
		node.next = this.sentinel.next;
		// The order matters: the node's own links are set first, then both neighbours are pointed
		// at it through those links. On an empty list both neighbours are the sentinel, which ends
		// with next and previous equal to the node.
		node.previous.next = node;
		node.next.previous = node;
	}

	public void addLast(CacheableLinkedNode node) {
		if (node.previous != null) {
			node.clearPointers();
		}

		// Links the node between the current tail, held in sentinel.previous, and the sentinel, so
		// it becomes the new tail.
		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public void insertAfterHead(CacheableLinkedNode node) {
		if (null != node.previous) {
			node.clearPointers();
		}

		node.previous = this.sentinel;
		node.next = this.sentinel.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	public CacheableLinkedNode first() {
		CacheableLinkedNode node = this.sentinel.next;
		// The sentinel itself is never returned; an empty list gives null.
		return node == this.sentinel ? null : node;
	}

	public CacheableLinkedNode firstAlt() {
		CacheableLinkedNode node = this.sentinel.next;
		return node == this.sentinel ? null : node;
	}

	public void insertBefore(CacheableLinkedNode node) {
		if (null != node.previous) {
			node.clearPointers();
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public void pushBack(CacheableLinkedNode node) {
		if (null != node.previous) {
			node.clearPointers();
		}

		node.previous = this.sentinel;
		node.next = this.sentinel.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	public CacheableLinkedNode last() {
		CacheableLinkedNode node = this.sentinel.next;
		return node == this.sentinel ? null : node;
	}

	public void pushFront(CacheableLinkedNode node) {
		if (node.previous != null) {
			node.clearPointers();
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public CacheableLinkedNode peekLast() {
		CacheableLinkedNode node = this.sentinel.next;
		return node == this.sentinel ? null : node;
	}

	public CacheableLinkedNode peekFirst() {
		CacheableLinkedNode node = this.sentinel.next;
		return node == this.sentinel ? null : node;
	}

	public NodeList3() {
		// Makes the sentinel point to itself in both directions, which is the empty state every
		// insert and lookup relies on.
		this.sentinel = new CacheableLinkedNode();
		this.sentinel.next = this.sentinel;
		this.sentinel.previous = this.sentinel;
	}
}
