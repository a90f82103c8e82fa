/*
 * Keeps a circular doubly linked list of ListNode values around a sentinel that marks both ends.
 * Every insert method places a node just after the sentinel. The take methods start from
 * sentinel.previous, the oldest node, and the cursor methods then walk toward newer nodes. None of
 * the read methods unlink anything.
 */
package unnamed;

public class LinkedNodeList {

	ListNode cursor;

	ListNode sentinel = new ListNode();

	/**
	 * A node already in a list is unlinked first; inserting A then B leaves sentinel.next = B and
	 * sentinel.previous = A.
	 */
	public void appendNode(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public LinkedNodeList() {
		this.sentinel.previous = this.sentinel;
		this.sentinel.next = this.sentinel;
	}

	/**
	 * Returns the oldest node without removing it and primes the cursor. With A then B inserted,
	 * this yields A and leaves the cursor on B; an empty list yields null.
	 */
	public ListNode pollFirst() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode takeFirst() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void pushNode(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public void enqueueNode(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public void insertNode(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public ListNode takeFirstNode() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode takeHeadNode() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	/**
	 * Needs a non-null cursor from a take method. It returns the cursor node, or null once the
	 * walk reaches the sentinel, after which the cursor is null and another call throws
	 * NullPointerException.
	 */
	public ListNode nextInOrder() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode stepForward() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode advanceCursor() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

}
