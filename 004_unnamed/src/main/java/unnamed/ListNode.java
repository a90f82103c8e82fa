/*
 * A node of a doubly linked list keyed by a long hash, which counts as linked whenever previous is
 * non-null. Unlinking joins the neighbours and clears both pointers. Only removeFromList, and
 * unlink through it, first calls the empty onUnlink hook.
 */
package unnamed;

import net.runelite.rs.api.RSNode;

public class ListNode implements RSNode {

	public ListNode previous;
	public long hash;
	public ListNode next;

	public boolean isLinked() {
		if(previous == null) return false;
		return true;
	}

	public boolean isInList() {
		if(previous == null) return false;
		return true;
	}

	public boolean isAttached() {
		if(previous == null) return false;
		return true;
	}

	public void removeFromList() {
		rl$unlink();
		if(previous == null) return;
		previous.next = next;
		// Needs next set whenever previous is set; a null next throws NullPointerException here.
		next.previous = previous;
		next = null;
		previous = null;
		return;
	}

	public void detach() {
		if(previous == null) return;
		previous.next = next;
		next.previous = previous;
		next = null;
		previous = null;

		return;
	}

	public boolean isHooked() {
		if(previous == null) return false;
		return true;
	}

	public void detachNode() {
		if(previous == null) return;
		previous.next = next;
		next.previous = previous;
		next = null;
		previous = null;
		return;
	}

	public void onUnlink() {
	}

	public void rl$unlink() {
		onUnlink();
	}

	public long getHash() {
		return hash;
	}


	@Override
	public RSNode getNext() {
		return next;
	}

	@Override
	public RSNode getPrevious() {
		return previous;
	}

	public void unlink() {
		removeFromList();
	}
}
