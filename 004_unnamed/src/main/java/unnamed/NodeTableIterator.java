/*
 * Walks a NodeTable bucket by bucket, following each bucket's chain from its head. It yields every
 * node that is not a head. index is one past the bucket being walked, and nextNode is the next
 * candidate. lastNode is the node just returned, which the removal methods unlink. hasMore,
 * advance and the four reset and four removal methods repeat hasNext, next, initState and remove
 * line for line.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks every node in a NodeTable. Each nodes[i] is a head whose chain returns to itself, so
 * head.next == head means the chain is empty.
 */
public class NodeTableIterator implements Iterator {

	/**
	 * While nextNode differs from buckets[index - 1], it points at an unread node of that bucket's
	 * chain.
	 */
	int index;
	ListNode nextNode;
	NodeTable list;
	/**
	 * Set by next or advance and cleared on removal, so removing twice without a new next throws
	 * IllegalStateException.
	 */
	ListNode lastNode = null;

	public void discardCurrent() {
		if(this.lastNode == null) {
			throw new IllegalStateException();
		} else {
			this.lastNode.removeFromList();
			this.lastNode = null;
		}
	}

	NodeTableIterator(NodeTable list) {
		this.list = list;
		this.initState();
	}

	void resetState() {
		this.nextNode = this.list.buckets[0].next;
		this.index = 1;
		this.lastNode = null;
	}

	@Override
	public boolean hasNext() {
		// If nextNode is back at the head, the current chain is used up, so later buckets are
		// scanned. For example, with bucket 0 empty and bucket 1 holding A, index goes from 1 to
		// 2, buckets[1].next is A, and nextNode becomes A.
		if(this.nextNode != this.list.buckets[this.index - 1]) {
			return true;
		} else {
			while(this.index < this.list.size) {
				if(this.list.buckets[this.index++].next != this.list.buckets[this.index - 1]) {
					this.nextNode = this.list.buckets[this.index - 1].next;
					return true;
				}

				// An empty bucket leaves nextNode on its own head, keeping the equality with
				// buckets[index - 1] true for the next check.
				this.nextNode = this.list.buckets[this.index - 1];
			}

			return false;
		}
	}

	@Override
	public void remove() {
		if(this.lastNode == null) {
			throw new IllegalStateException();
		} else {
			this.lastNode.removeFromList();
			this.lastNode = null;
		}
	}

	public Object advance() {
		if(this.nextNode != this.list.buckets[this.index - 1]) {
			ListNode node = this.nextNode;
			this.nextNode = node.next;
			this.lastNode = node;
			return node;
		} else {
			while(this.index < this.list.size) {
				ListNode node = this.list.buckets[this.index++].next;
				if(node != this.list.buckets[this.index - 1]) {
					this.nextNode = node.next;
					this.lastNode = node;
					return node;
				}
			}

			return null;
		}
	}

	public boolean hasMore() {
		if(this.nextNode != this.list.buckets[this.index - 1]) {
			return true;
		} else {
			while(this.index < this.list.size) {
				if(this.list.buckets[this.index++].next != this.list.buckets[this.index - 1]) {
					this.nextNode = this.list.buckets[this.index - 1].next;
					return true;
				}

				this.nextNode = this.list.buckets[this.index - 1];
			}

			return false;
		}
	}

	/**
	 * Points nextNode at bucket 0's first node, or at its head if bucket 0 is empty, and clears
	 * lastNode. It must run before use, so the constructor calls it.
	 */
	void initState() {
		this.nextNode = this.list.buckets[0].next;
		this.index = 1;
		this.lastNode = null;
	}

	@Override
	public Object next() {
		if(this.nextNode != this.list.buckets[this.index - 1]) {
			ListNode node = this.nextNode;
			this.nextNode = node.next;
			this.lastNode = node;
			return node;
		} else {
			while(this.index < this.list.size) {
				ListNode node = this.list.buckets[this.index++].next;
				if(node != this.list.buckets[this.index - 1]) {
					this.nextNode = node.next;
					this.lastNode = node;
					return node;
				}
			}

			// Returns null instead of throwing NoSuchElementException when the scan finds no
			// further node.
			return null;
		}
	}

	public void discardLast() {
		if(this.lastNode == null) {
			throw new IllegalStateException();
		} else {
			this.lastNode.removeFromList();
			this.lastNode = null;
		}
	}

	public void discardNode() {
		if(this.lastNode == null) {
			throw new IllegalStateException();
		} else {
			this.lastNode.removeFromList();
			this.lastNode = null;
		}
	}

	void rewind() {
		this.nextNode = this.list.buckets[0].next;
		this.index = 1;
		this.lastNode = null;
	}

	void restart() {
		this.nextNode = this.list.buckets[0].next;
		this.index = 1;
		this.lastNode = null;
	}
}
