/*
 * Keeps a circular doubly linked deque of ListNode values around a sentinel whose next and
 * previous fields are the two ends, and exposes it to RuneLite through RSDeque. Inserts go just
 * after or just before the sentinel. The take methods only peek at an end and set a cursor, and
 * the step methods walk that cursor one node at a time in a fixed direction until the sentinel.
 * Removal and clearing detach nodes through ListNode.unlink; only clearing also resets the cursor.
 */
package unnamed;

import net.runelite.rs.api.RSDeque;
import net.runelite.rs.api.RSNode;

public class NodeDeque implements RSDeque {

	/**
	 * Holds the node the next step call returns; null before any walk and after a walk ends.
	 */
	ListNode cursor;

	public ListNode sentinel = new ListNode();

	/**
	 * Inserts at sentinel.next, the same end that takeFirst and removeFirst read, so pairing it
	 * with them gives last-in first-out order. A node still in a list is unlinked first.
	 */
	public void addLast(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	/**
	 * Peeks at sentinel.next without removing it and sets the cursor to the node after it, so
	 * stepForward continues toward sentinel.previous; an empty deque yields null.
	 */
	public ListNode takeFirst() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public ListNode takeFirstCursor() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/**
	 * Inserts at sentinel.previous. With A and then B added here, the order from sentinel.next is
	 * A then B, so removeFirst returns A first.
	 */
	public void addFirst(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel;
		node.previous = this.sentinel.previous;
		node.next.previous = node;
		node.previous.next = node;
	}

	/**
	 * Places node directly after anchor, between anchor and anchor.next, the same as linkBetween
	 * and linkAfter. The anchor must be linked so that anchor.next is non-null.
	 */
	public static void linkBefore(ListNode node, ListNode anchor) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = anchor.next;
		node.previous = anchor;
		node.next.previous = node;
		node.previous.next = node;
	}

	public void linkFirst(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	/**
	 * Detaches and returns sentinel.next, or null when empty. The cursor is not touched, so a walk
	 * in progress may still point at the removed node.
	 */
	public ListNode unlinkFirst() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	/**
	 * Peeks at sentinel.previous and sets the cursor to the node before it, pairing with the step
	 * methods that move through previous, such as stepReverse.
	 */
	public ListNode takeLast() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode takeFirstNode() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public ListNode removeLast() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	/**
	 * Continues a walk begun by a take method that starts at sentinel.next. It returns the cursor
	 * node and moves on, or returns null and clears the cursor at the sentinel; a null cursor
	 * throws NullPointerException.
	 */
	public ListNode stepForward() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/**
	 * Unlinks from sentinel.previous until only the sentinel remains; the loop ends only because
	 * each unlink changes sentinel.previous.
	 */
	public void clearNodes() {
		while (true) {
			ListNode node = this.sentinel.previous;
			if (node == this.sentinel) {
				this.cursor = null;
				return;
			}

			node.unlink();
		}
	}

	public NodeDeque() {
		this.sentinel.previous = this.sentinel;
		this.sentinel.next = this.sentinel;
	}

	/**
	 * Works like stepForward but moves the cursor through previous, so it pairs with takeLast.
	 */
	public ListNode stepReverse() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void clearEntries() {
		while (true) {
			ListNode node = this.sentinel.previous;
			if (node == this.sentinel) {
				this.cursor = null;
				return;
			}

			node.unlink();
		}
	}

	public ListNode removeFirst() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	public void clearDeque() {
		while (true) {
			ListNode node = this.sentinel.previous;
			if (node == this.sentinel) {
				this.cursor = null;
				return;
			}

			node.unlink();
		}
	}

	public void insertHead(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public void insertTail(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel;
		node.previous = this.sentinel.previous;
		node.next.previous = node;
		node.previous.next = node;
	}

	public static void linkBetween(ListNode node, ListNode anchor) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = anchor.next;
		node.previous = anchor;
		node.next.previous = node;
		node.previous.next = node;
	}

	public static void linkAfter(ListNode node, ListNode anchor) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = anchor.next;
		node.previous = anchor;
		node.next.previous = node;
		node.previous.next = node;
	}

	public ListNode removeLastNode() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	/**
	 * Moves through next, exactly as stepForward does.
	 */
	public ListNode stepBackward() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public ListNode unlinkHead() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlink();
			return node;
		}
	}

	public ListNode takeLastNode() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode takeLastCursor() {
		ListNode node = this.sentinel.previous;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void clearItems() {
		while (true) {
			ListNode node = this.sentinel.previous;
			if (node == this.sentinel) {
				this.cursor = null;
				return;
			}

			node.unlink();
		}
	}

	public ListNode takeHeadNode() {
		ListNode node = this.sentinel.next;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public void clearAllNodes() {
		while (true) {
			ListNode node = this.sentinel.previous;
			if (node == this.sentinel) {
				this.cursor = null;
				return;
			}

			node.unlink();
		}
	}

	public ListNode advanceReverse() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public ListNode advanceReverseAlt2() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void pushBack(ListNode node) {
		if (node.next != null) {
			node.unlink();
		}

		node.next = this.sentinel.next;
		node.previous = this.sentinel;
		node.next.previous = node;
		node.previous.next = node;
	}

	public ListNode stepBackwardAlt() {
		ListNode node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/**
	 * Hands RuneLite the sentinel itself, not the first element.
	 */
	@Override
	public RSNode getHead() {
		return this.sentinel;
	}

	public RSNode getCurrent() {
		return this.cursor;
	}

}
