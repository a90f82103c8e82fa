package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import net.runelite.rs.api.RSCombatInfoList;
import net.runelite.rs.api.RSNode;

// Node list container
public class NodeList2 implements Iterable, Collection, RSCombatInfoList {

    // List sentinel
    ListNode sentinel = new ListNode();

    // Cursor
    ListNode cursor;

    public boolean rejectBulkAdd(Collection collection) {
        throw new RuntimeException();
    }

    public boolean rejectBulkRemove(Collection collection) {
        throw new RuntimeException();
    }

    // Insert node at end of list
    public void linkLast(ListNode node) {
        // A node with a non-null prev is treated as belonging to some ring, so it is unlinked
        // first. A node therefore sits in at most one list, and re-adding it moves it rather than
        // corrupting both rings.
        if (node.previous != null) {
            node.unlink();
        }
        // Splice before the sentinel, between the old tail and the sentinel. Both neighbours'
        // links are set only after the node's own links point at them.
        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Insert node at start of list
    public void linkFirst(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        // Splice right after the sentinel, so the node becomes the new head.
        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Insert node after target
    public static void linkBeside(ListNode node, ListNode target) {
        // Static because the target's own ring decides where the node lands. The target must
        // already be linked, otherwise target.next is null and the last assignment throws.
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = target;
        node.next = target.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Get head node and advance cursor
    public ListNode takeHead() {
        return advanceCursor(null);
    }

    // Check if list is empty
    public boolean checkEmpty() {
        return isEmptyRing();
    }

    // Append node to list (alternative)
    public void linkLastAlt(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Count nodes in list
    int countNodes() {
        int count = 0;
        // Counts by walking the whole ring, so size() and the array snapshots cost time linear in
        // the list length.
        for (ListNode node = sentinel.next; node != sentinel; node = node.next) {
            count++;
        }
        return count;
    }

    // Reference equality comparison
    public boolean referenceEquals(Object object) {
        return super.equals(object);
    }

    // Collect nodes into array
    ListNode[] nodeArray() {
        // The array is sized from a separate count pass. The list must not change between that
        // count and the fill loop below.
        ListNode[] nodes = new ListNode[countNodes()];
        int idx = 0;
        for (ListNode node = sentinel.next; node != sentinel; node = node.next) {
            nodes[idx++] = node;
        }
        return nodes;
    }

    // Get iterator
    @Override
    public Iterator iterator() {
        // Each iterator is built over this list. Its behaviour under concurrent modification
        // depends on NodeIterator.
        return new NodeIterator(this);
    }

    // Get list size
    @Override
    public int size() {
        return countNodes();
    }

    // Check if empty
    @Override
    public boolean isEmpty() {
        return isEmptyRing();
    }

    @Override
    public boolean contains(Object object) {
        // Lookup and removal through the Collection interface are not supported. Callers must
        // unlink nodes directly.
        throw new RuntimeException();
    }

    public boolean rejectLookup(Object object) {
        throw new RuntimeException();
    }

    // Copy nodes to array
    @Override
    public Object[] toArray(Object[] array) {
        // Writes nodes from index 0 and returns the caller's array, or a new one of the same type
        // if it is too short. It leaves slots past the last node untouched.
        int count = countNodes();
        if (array.length < count) {
            array = Arrays.copyOf(array, count);
        }
        int idx = 0;
        for (ListNode node = sentinel.next; node != sentinel; node = node.next) {
            array[idx++] = node;
        }
        return array;
    }

    // Append node
    boolean appendNode(ListNode node) {
        linkLast(node);
        return true;
    }

    @Override
    public boolean remove(Object object) {
        throw new RuntimeException();
    }

    // Constructor
    public NodeList2() {
        // Link the sentinel to itself so the ring is never null-terminated. An empty list is
        // exactly sentinel.next == sentinel, and every traversal below stops on reaching the
        // sentinel again.
        sentinel.next = sentinel;
        sentinel.previous = sentinel;
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new RuntimeException();
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new RuntimeException();
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new RuntimeException();
    }

    // Insert node after target (alternative)
    public static void linkBesideAlt(ListNode node, ListNode target) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = target;
        node.next = target.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    @Override
    public boolean add(Object object) {
        // Only ListNode elements are accepted. Any other object fails the cast with
        // ClassCastException before the list is touched.
        return appendNode((ListNode) object);
    }

    // Check if empty (ring)
    public boolean isEmptyRing() {
        // Empty test that needs no walk; constant time, unlike size().
        return sentinel.next == sentinel;
    }

    // Hash code
    @Override
    public int hashCode() {
        try {
            return super.hashCode();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jx.hashCode(" + ')');
        }
    }

    // Identity equality
    public boolean identityEquals(Object object) {
        return super.equals(object);
    }

    public boolean rejectBulkKeep(Collection collection) {
        throw new RuntimeException();
    }

    // Identity hash
    public int identityHash() {
        return super.hashCode();
    }

    public int hashIdentity() {
        return super.hashCode();
    }

    public int rawHash() {
        return super.hashCode();
    }

    // Clear list
    public void clearAll() {
        // Each pass removes the current head. The loop ends only because unlink takes the node out
        // of this ring and advances sentinel.next.
        while (sentinel.next != sentinel) {
            sentinel.next.unlink();
        }
    }

    public void drain() {
        // Drain list
        while (sentinel.next != sentinel) {
            sentinel.next.unlink();
        }
    }

    public boolean rejectBulkTest(Collection collection) {
        throw new RuntimeException();
    }

    public boolean rejectBulkMerge(Collection collection) {
        throw new RuntimeException();
    }

    // Get next node from cursor
    public ListNode nextCursor() {
        // Continues a walk started by advanceCursor. The cursor must be non-null here.
        ListNode node = this.cursor;
        // Reaching the sentinel ends the walk. The cursor is cleared so a later call without
        // restarting fails on a null cursor rather than looping.
        if (node == sentinel) {
            this.cursor = null;
            return null;
        } else {
            // The cursor moves past the returned node before the caller sees it. The caller may
            // therefore unlink the returned node without breaking the walk.
            this.cursor = node.next;
            return node;
        }
    }

    // Insert node at start of list (alternative)
    public void linkFirstAlt(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Insert node at start of list (alternative)
    public void linkFirstB(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public boolean rejectBulkSwap(Collection collection) {
        throw new RuntimeException();
    }

    // Insert node after target (alternative 2)
    public static void linkBesideB(ListNode node, ListNode target) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = target;
        node.next = target.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Add entry
    public boolean addEntry(Object object) {
        return appendNode((ListNode) object);
    }

    public ListNode nextNode() {
        // Get next node (alias for advanceCursor with null)
        return advanceCursor(null);
    }

    // Test if empty
    public boolean testEmpty() {
        return isEmptyRing();
    }

    public ListNode advance() {
        // Advance cursor (alias)
        return advanceCursor(null);
    }

    public ListNode step() {
        // Advance cursor (alias)
        return advanceCursor(null);
    }

    // Advance cursor to next node
    ListNode seekNext(ListNode start) {
        ListNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }
        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.next;
            return node;
        }
    }

    // Advance cursor (alias)
    ListNode seekFrom(ListNode start) {
        ListNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }
        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.next;
            return node;
        }
    }

    // Check if list is bare (empty ring)
    public boolean isBare() {
        return sentinel.next == sentinel;
    }

    // Clear list entirely
    public void removeEvery() {
        while (sentinel.next != sentinel) {
            sentinel.next.unlink();
        }
    }

    // Fill array from nodes
    public Object[] fillArray(Object[] array) {
        int idx = 0;
        for (ListNode node = sentinel.next; node != sentinel; node = node.next) {
            array[idx++] = node;
        }
        return array;
    }

    // Check if empty (ring)
    public boolean hasNoNodes() {
        return sentinel.next == sentinel;
    }

    // Snapshot nodes into array
    ListNode[] snapshotNodes() {
        ListNode[] nodes = new ListNode[countNodes()];
        int idx = 0;
        for (ListNode node = sentinel.next; node != sentinel; node = node.next) {
            nodes[idx++] = node;
        }
        return nodes;
    }

    // Copy nodes into array (alternative)
    ListNode[] copyNodes() {
        ListNode[] nodes = new ListNode[countNodes()];
        int idx = 0;
        for (ListNode node = sentinel.next; node != sentinel; node = node.next) {
            nodes[idx++] = node;
        }
        return nodes;
    }

    // Create new iterator
    public Iterator newIterator() {
        return new NodeIterator(this);
    }

    // Create new iterator
    public Iterator iteratorCopy() {
        return new NodeIterator(this);
    }

    public Iterator openIterator() {
        return new NodeIterator(this);
    }

    // Get node count
    public int nodeCount() {
        return countNodes();
    }

    // Append node (alt 3)
    boolean appendD(ListNode node) {
        linkLast(node);
        return true;
    }

    public boolean rejectBulkDrop(Collection collection) {
        throw new RuntimeException();
    }

    // Get head node and advance cursor (alt 2)
    public ListNode cursorNext() {
        return advanceCursor(null);
    }

    // Insert node at head (alt 3)
    public void linkFirstC(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Check empty state (alt 3)
    public boolean emptyFlag() {
        return isEmptyRing();
    }

    // Check if void
    public boolean isVoid() {
        return isEmptyRing();
    }

    // Check if no nodes
    public boolean noNodes() {
        return isEmptyRing();
    }

    // Get total nodes
    public int totalNodes() {
        return countNodes();
    }

    public boolean rejectCheck(Object object) {
        throw new RuntimeException();
    }

    // Append node (alt 4)
    public void linkLastB(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Get raw array
    public Object[] toNodeArray() {
        return nodeArray();
    }

    // Get next node from cursor (alt 3)
    public ListNode nextCursorAlt() {
        ListNode node = this.cursor;
        if (node == sentinel) {
            this.cursor = null;
            return null;
        } else {
            this.cursor = node.next;
            return node;
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        throw new RuntimeException();
    }

    // Append node (alt 5)
    boolean appendB(ListNode node) {
        linkLast(node);
        return true;
    }

    // Append node (alt 6)
    boolean appendC(ListNode node) {
        linkLast(node);
        return true;
    }

    // Get raw array (alt 2)
    public Object[] nodesArray() {
        return nodeArray();
    }

    public boolean rejectProbe(Object object) {
        throw new RuntimeException();
    }

    @Override
    public void clear() {
        // Same loop as clearAll. Nodes are unlinked, not discarded, and can be added again.
        clearAll();
    }

    public boolean rejectRemoveAt(Object object) {
        throw new RuntimeException();
    }

    public boolean rejectKeyed(Object object) {
        throw new RuntimeException();
    }

    @Override
    public Object[] toArray() {
        return nodeArray();
    }

    // Advance cursor to next node
    ListNode advanceCursor(ListNode start) {
        // A null start begins at the head. Otherwise the walk resumes at the given node, which
        // must be in this ring.
        ListNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }
        // Starting on the sentinel means the list is empty or the walk is over. Null is returned
        // and the cursor is cleared.
        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.next;
            return node;
        }
    }

    public boolean rejectBulkPut(Collection collection) {
        throw new RuntimeException();
    }

    public boolean rejectFind(Object object) {
        throw new RuntimeException();
    }

    @Override
    public RSNode getNode() {
        // Exposes the sentinel itself, not a copy. Changing its links outside this class changes
        // the list.
        return sentinel;
    }

    // Equality
    @Override
    public boolean equals(Object object) {
        try {
            return super.equals(object);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jx.equals(" + ')');
        }
    }

    public boolean emptyState() {
        // Check empty
        return isEmptyRing();
    }

    public boolean rejectBulkLoad(Collection collection) {
        throw new RuntimeException();
    }

    // Get nodes array
    public Object[] collectArray() {
        return nodeArray();
    }

    public boolean rejectBulkSync(Collection collection) {
        throw new RuntimeException();
    }

    public boolean rejectBulkFill(Collection collection) {
        throw new RuntimeException();
    }

    // Append node (alt 7)
    public void linkLastC(ListNode node) {
        if (node.previous != null) {
            node.unlink();
        }
        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    // Reset list
    public void resetList() {
        clearAll();
    }

    // Flush list
    public void flushList() {
        clearAll();
    }

    public boolean pushEntry(Object object) {
        // Push entry (alias for appendNode)
        return appendNode((ListNode) object);
    }

    public boolean offerEntry(Object object) {
        // Offer entry (alias for appendNode)
        return appendNode((ListNode) object);
    }

    // Advance cursor to next node (alias)
    ListNode seekPrevious(ListNode start) {
        ListNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }
        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.next;
            return node;
        }
    }

    // Insert entry (alias for appendNode)
    public boolean insertEntry(Object object) {
        return appendNode((ListNode) object);
    }

    // Attach entry (alias for appendNode)
    public boolean attachEntry(Object object) {
        return appendNode((ListNode) object);
    }
}
