/*
 * Walks a NodeList from its head to the sentinel and remembers the last node returned so it can be
 * unlinked mid-walk. The walk goes on after a removal because the following node was captured
 * before the unlink.
 */
package unnamed;

import java.util.Iterator;

public class NodeListIterator implements Iterator {

	CacheableLinkedNode nextNode;

	NodeList list;

	CacheableLinkedNode lastReturned = null;

	/**
	 * Starts at the list's first node; on an empty list this is the sentinel, so hasNext is false
	 * at once.
	 */
	NodeListIterator(NodeList list) {
		this.list = list;
		this.nextNode = this.list.sentinel.next;
		this.lastReturned = null;
	}

	public Object advanceNode() {
		CacheableLinkedNode node = this.nextNode;
		if (node == this.list.sentinel) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}

		this.lastReturned = node;
		return node;
	}

	@Override
	public boolean hasNext() {
		return this.nextNode != this.list.sentinel;
	}

	/**
	 * Valid once per node returned by next; a second call, or a call after next returned null,
	 * throws IllegalStateException.
	 */
	@Override
	public void remove() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink();
			this.lastReturned = null;
		}
	}

	public void unlinkLastReturned() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink();
			this.lastReturned = null;
		}
	}

	public boolean hasMoreNodes() {
		return this.nextNode != this.list.sentinel;
	}

	/**
	 * At the sentinel, returns null and sets nextNode to null instead of stepping past the end.
	 */
	@Override
	public Object next() {
		CacheableLinkedNode node = this.nextNode;
		if (node == this.list.sentinel) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}

		this.lastReturned = node;
		return node;
	}

	public void discardLastReturned() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink();
			this.lastReturned = null;
		}
	}

	public void evictLastReturned() {
		if (this.lastReturned == null) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink();
			this.lastReturned = null;
		}
	}

}
