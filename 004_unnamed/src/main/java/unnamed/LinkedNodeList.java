package unnamed;

/**
 * Circular doubly linked list around a sentinel; an empty list has the sentinel pointing to itself
 * both ways.
 */
public class LinkedNodeList {

	LinkedNode cursor;

	LinkedNode sentinel = new LinkedNode();

	/**
	 * Inserts directly after the sentinel, so the newest node is reached first through
	 * sentinel.next.
	 */
	public void appendNode(LinkedNode node) {
		// A non-null next means the node is still in some list and must be detached first, or both
		// lists would be corrupted.
		if (node.next != null) {
			node.unlinkCopy();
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
	 * Reads the node just before the sentinel without unlinking it and primes cursor to walk
	 * further through previous links.
	 */
	public LinkedNode pollFirst() {
		LinkedNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public LinkedNode takeFirst() {
		LinkedNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void pushNode(LinkedNode node) {
		if (node.next != null) {
			node.unlinkCopy();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public void enqueueNode(LinkedNode node) {
		if (node.next != null) {
			node.unlinkCopy();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public void insertNode(LinkedNode node) {
		if (node.next != null) {
			node.unlinkCopy();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public LinkedNode takeFirstNode() {
		LinkedNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public LinkedNode takeHeadNode() {
		LinkedNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	/**
	 * Returns the cursor node and moves toward previous; returns null and clears cursor on
	 * reaching the sentinel.
	 */
	public LinkedNode nextInOrder() {
		LinkedNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public LinkedNode stepForward() {
		LinkedNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public LinkedNode advanceCursor() {
		LinkedNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

}
