package unnamed;

import java.util.Iterator;

/**
 * Circular list around a sentinel; unlike the other lists, a non-null previous marks a node as
 * linked.
 */
public class NodeList implements Iterable {

	ChainNode cursor;

	public ChainNode sentinel = new ChainNode();

	/**
	 * Places node directly after anchor, detaching it first if it is linked elsewhere; anchor must
	 * be linked.
	 */
	public static void insertAfter(ChainNode node, ChainNode anchor) {
		if (node.previous != null) {
			node.unlink();
		}

		node.previous = anchor;
		node.next = anchor.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	/**
	 * A null start begins at the head; the returned node's successor is stored in cursor for
	 * stepCursor.
	 */
	ChainNode advanceFrom(ChainNode start) {
		ChainNode node;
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
	 * Links before the sentinel, so nodes added this way come last in iteration order.
	 */
	public void addLast(ChainNode node) {
		if (node.previous != null) {
			node.unlink();
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	ChainNode advanceTo(ChainNode start) {
		ChainNode node;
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
	 * Unlinks and returns the head, or null when empty; the cursor is left as it was, so it may
	 * still point at the removed node.
	 */
	public ChainNode removeFirst() {
		ChainNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	public ChainNode headNode() {
		return this.advanceTo(null);
	}

	public static void spliceAfter(ChainNode node, ChainNode anchor) {
		if (node.previous != null) {
			node.unlink();
		}

		node.previous = anchor;
		node.next = anchor.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	/**
	 * Returns null and clears cursor at the sentinel; it is started by advanceFrom, advanceTo or
	 * firstNode.
	 */
	public ChainNode stepCursor() {
		ChainNode node = this.cursor;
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
	 * Unlinks from the head until the sentinel points to itself; unlink must update sentinel.next
	 * or this loop would never end.
	 */
	public void clear() {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink();
		}

	}

	/**
	 * Links before the sentinel exactly like addLast, so this also appends to the end.
	 */
	public void addFirst(ChainNode node) {
		if (node.previous != null) {
			node.unlink();
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public ChainNode pollFirst() {
		ChainNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	public static void linkAfter(ChainNode node, ChainNode anchor) {
		if (node.previous != null) {
			node.unlink();
		}

		node.previous = anchor;
		node.next = anchor.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	public ChainNode takeFirst() {
		ChainNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	public ChainNode firstNode() {
		return this.advanceTo(null);
	}

	public Iterator chainIterator() {
		return new NodeListIterator(this);
	}

	/**
	 * Self-linked sentinel is the empty state that every traversal stops on.
	 */
	public NodeList() {
		this.sentinel.next = this.sentinel;
		this.sentinel.previous = this.sentinel;
	}

	ChainNode advanceOver(ChainNode start) {
		ChainNode node;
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
