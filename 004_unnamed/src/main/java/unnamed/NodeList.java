/*
 * Keeps a circular doubly linked list of CacheableLinkedNode values around a sentinel, iterable
 * through NodeListIterator. Adds append before the sentinel and the remove, poll and take methods
 * detach from after it, so the list is first-in first-out. The advance methods read without
 * detaching and store a cursor that stepCursor continues. Detaching goes through clearPointers,
 * and a node counts as linked when its previous field is non-null.
 */
package unnamed;

import java.util.Iterator;

public class NodeList implements Iterable {

	CacheableLinkedNode cursor;

	public CacheableLinkedNode sentinel = new CacheableLinkedNode();

	/**
	 * Links node right after anchor, detaching it first if it is linked. The anchor must already
	 * be in a list so that anchor.next is non-null.
	 */
	public static void insertAfter(CacheableLinkedNode node, CacheableLinkedNode anchor) {
		if (node.previous != null) {
			node.clearPointers();
		}

		node.previous = anchor;
		node.next = anchor.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	/**
	 * A null start begins at sentinel.next, otherwise at start itself. It returns that node and
	 * sets the cursor to its successor, or returns null and clears the cursor at the sentinel.
	 */
	CacheableLinkedNode advanceFrom(CacheableLinkedNode start) {
		CacheableLinkedNode node;
		if (start == null) {
			node = this.sentinel.next;
		} else {
			node = start;
		}

		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/**
	 * Appends at sentinel.previous. After addLast(A) and addLast(B), sentinel.next is A, so
	 * removeFirst returns A and then B.
	 */
	public void addLast(CacheableLinkedNode node) {
		if (node.previous != null) {
			node.clearPointers();
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	CacheableLinkedNode advanceTo(CacheableLinkedNode start) {
		CacheableLinkedNode node;
		if (start == null) {
			node = this.sentinel.next;
		} else {
			node = start;
		}

		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public CacheableLinkedNode removeFirst() {
		CacheableLinkedNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.clearPointers();
			return node;
		}
	}

	public CacheableLinkedNode headNode() {
		return this.advanceTo(null);
	}

	public static void spliceAfter(CacheableLinkedNode node, CacheableLinkedNode anchor) {
		if (node.previous != null) {
			node.clearPointers();
		}

		node.previous = anchor;
		node.next = anchor.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	/**
	 * Continues a walk begun by an advance method; a null cursor, as before any walk or after one
	 * ends, throws NullPointerException.
	 */
	public CacheableLinkedNode stepCursor() {
		CacheableLinkedNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	@Override
	public Iterator iterator() {
		return new NodeListIterator(this);
	}

	public Iterator listIterator() {
		return new NodeListIterator(this);
	}

	public Iterator nodeIterator() {
		return new NodeListIterator(this);
	}

	/**
	 * Detaches sentinel.next repeatedly; each clearPointers call must unlink the head for the loop
	 * to end.
	 */
	public void clear() {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.clearPointers();
		}

	}

	/**
	 * Inserts at the same end as addLast, sentinel.previous.
	 */
	public void addFirst(CacheableLinkedNode node) {
		if (node.previous != null) {
			node.clearPointers();
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public CacheableLinkedNode pollFirst() {
		CacheableLinkedNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.clearPointers();
			return node;
		}
	}

	public static void linkAfter(CacheableLinkedNode node, CacheableLinkedNode anchor) {
		if (node.previous != null) {
			node.clearPointers();
		}

		node.previous = anchor;
		node.next = anchor.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	public CacheableLinkedNode takeFirst() {
		CacheableLinkedNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.clearPointers();
			return node;
		}
	}

	public CacheableLinkedNode firstNode() {
		return this.advanceTo(null);
	}

	public Iterator chainIterator() {
		return new NodeListIterator(this);
	}

	public NodeList() {
		this.sentinel.next = this.sentinel;
		this.sentinel.previous = this.sentinel;
	}

	CacheableLinkedNode advanceOver(CacheableLinkedNode start) {
		CacheableLinkedNode node;
		if (start == null) {
			node = this.sentinel.next;
		} else {
			node = start;
		}

		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

}
