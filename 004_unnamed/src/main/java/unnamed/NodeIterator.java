/*
 * Walks a circular NodeList2 from the node after its sentinel until it reaches the sentinel again,
 * returning ListNode objects and letting the caller unlink the node it got last. setList and its
 * copies bind a list and reset the cursor; next and nextNode advance, and the remove methods
 * unlink lastReturned.
 */
package unnamed;

import java.util.Iterator;

public class NodeIterator implements Iterator
{
	NodeList2 list;
	ListNode lastReturned = null;
	/**
	 * Next node to return; it equals the list sentinel once the walk is complete.
	 */
	ListNode current;

	NodeIterator(NodeList2 list) {
		this.setList(list);
	}

	void setList(NodeList2 list) {
		this.list = list;
		this.resetCursor();
	}

	void resetCursor() {
		// With a null list, the cursor is left null.
		this.current = this.list != null ? this.list.sentinel.next : null;
		this.lastReturned = null;
	}

	@Override
	public void remove() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			// Unlinking does not move the cursor, because current already points past the removed
			// node.
			this.lastReturned.removeFromList();
			// Cleared so that a second remove without an intervening next throws.
			this.lastReturned = null;
		}
	}

	@Override
	public boolean hasNext() {
		return this.current != this.list.sentinel;
	}

	@Override
	public Object next() {
		ListNode next = this.current;
		// At the sentinel, next returns null and sets current to null.
		if (next == this.list.sentinel) {
			next = null;
			this.current = null;
		} else {
			this.current = next.next;
		}

		this.lastReturned = next;
		return next;
	}

	public boolean hasMoreNodes() {
		return this.current != this.list.sentinel;
	}

	public Object nextNode() {
		ListNode next = this.current;
		if (next == this.list.sentinel) {
			next = null;
			this.current = null;
		} else {
			this.current = next.next;
		}

		this.lastReturned = next;
		return next;
	}

	public void removeCurrentLast() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.removeFromList();
			this.lastReturned = null;
		}
	}

	public void removeCurrent() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.removeFromList();
			this.lastReturned = null;
		}
	}

	public void removeCurrentAlt() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.removeFromList();
			this.lastReturned = null;
		}
	}

	void resetCursorAlt() {
		this.current = this.list != null ? this.list.sentinel.next : null;
		this.lastReturned = null;
	}

	void attachList(NodeList2 list) {
		this.list = list;
		this.resetCursor();
	}

	void setListAlt(NodeList2 list) {
		this.list = list;
		this.resetCursor();
	}

	void setListAndReset(NodeList2 list) {
		this.list = list;
		this.resetCursor();
	}
}
