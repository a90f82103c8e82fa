/*
 * Stores ListNode entries in sentinel-headed circular chains picked by key & (size - 1), appending
 * with put, store or insert and looking up with find or get. Walking happens two ways. first,
 * firstNode, firstEntry or head reset a single shared cursor (bucketIndex, nextNode) that next,
 * advance, step and following move, while iterator and its siblings each hand out a separate
 * NodeTableIterator. clear, reset and release empty every bucket and drop current and nextNode but
 * leave bucketIndex as it was, so a walk should be restarted afterwards. Implementing Iterable
 * lets the table stand in a for-each loop.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.rs.api.RSIterableHashTable;
import net.runelite.rs.api.RSNode;

public final class NodeTable implements Iterable, RSIterableHashTable {

    /**
     * Bucket count; with 16 the mask is 15, so key 35 maps to bucket 3, and only a power of two
     * lets every bucket be reached.
     */
    int size;
    ListNode[] buckets;
    /**
     * Cursor state for next and its copies: one past the bucket in progress, with nextNode the
     * node to hand out next.
     */
    int bucketIndex = 0;
    /**
     * Left by find on the node after a match, or null after a miss or a clear.
     */
    ListNode current;
    ListNode nextNode;


    public void put(ListNode node, long key) {
        if (node.previous != null) {
            node.unlink();
        }

        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];
        // Tail insertion just before the sentinel; the node's own links are set before the
        // neighbours are patched to point at it.
        node.previous = bucket.previous;
        node.next = bucket;
        node.previous.next = node;
        node.next.previous = node;
        node.hash = key;
    }

    public ListNode find(long key) {
        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];

        // Walks from the sentinel's next link back to the sentinel, returning the earliest
        // appended node with the key.
        for (this.current = bucket.next; this.current != bucket; this.current = this.current.next) {
            if (this.current.hash == key) {
                ListNode node = this.current;
                this.current = this.current.next;
                return node;
            }
        }

        this.current = null;
        return null;
    }

    public ListNode next() {
        // While nextNode is not the current bucket's sentinel, that bucket still has nodes to hand
        // out.
        if (this.bucketIndex > 0 && this.nextNode != this.buckets[this.bucketIndex - 1]) {
            ListNode node = this.nextNode;
            this.nextNode = node.next;
            return node;
        } else {
            // Scans forward past empty buckets and returns null once all size buckets are spent,
            // leaving bucketIndex at size.
            while (this.bucketIndex < this.size) {
                ListNode first = this.buckets[this.bucketIndex++].next;
                if (first != this.buckets[this.bucketIndex - 1]) {
                    this.nextNode = first.next;
                    return first;
                }
            }

            return null;
        }
    }

    public void clear() {
        for (int i = 0; i < this.size; ++i) {
            ListNode head = this.buckets[i];

            // Each pass rereads head.next, so the loop ends only when unlink has taken every node
            // out and the sentinel points back at itself.
            while (true) {
                ListNode node = head.next;
                if (node == head) {
                    break;
                }

                node.unlink();
            }
        }

        this.current = null;
        this.nextNode = null;
    }

    public ListNode first() {
        this.bucketIndex = 0;
        return this.next();
    }

    @Override
    public Iterator iterator() {
        // Each call returns a new NodeTableIterator over this table, separate from the table's own
        // first/next cursor.
        return new NodeTableIterator(this);
    }
    /**
     * Like iterator, newIterator, hashIterator and nodeIterator each return a fresh
     * NodeTableIterator.
     */
    public Iterator newIterator() {
        return new NodeTableIterator(this);
    }

    public NodeTable(int size) {
        this.size = size;
        this.buckets = new ListNode[size];

        for (int i = 0; i < size; ++i) {
            // A sentinel linked to itself marks an empty bucket.
            ListNode head = this.buckets[i] = new ListNode();
            head.next = head;
            head.previous = head;
        }

    }

    public ListNode firstNode() {
        this.bucketIndex = 0;
        return this.next();
    }

    public Iterator hashIterator() {
        return new NodeTableIterator(this);
    }

    public ListNode advance() {
        if (this.bucketIndex > 0 && this.nextNode != this.buckets[this.bucketIndex - 1]) {
            ListNode node = this.nextNode;
            this.nextNode = node.next;
            return node;
        } else {
            while (this.bucketIndex < this.size) {
                ListNode first = this.buckets[this.bucketIndex++].next;
                if (first != this.buckets[this.bucketIndex - 1]) {
                    this.nextNode = first.next;
                    return first;
                }
            }

            return null;
        }
    }

    public void reset() {
        for (int i = 0; i < this.size; ++i) {
            ListNode head = this.buckets[i];

            while (true) {
                ListNode node = head.next;
                if (node == head) {
                    break;
                }

                node.unlink();
            }
        }

        this.current = null;
        this.nextNode = null;
    }

    public void release() {
        for (int i = 0; i < this.size; ++i) {
            ListNode head = this.buckets[i];

            while (true) {
                ListNode node = head.next;
                if (node == head) {
                    break;
                }

                node.unlink();
            }
        }

        this.current = null;
        this.nextNode = null;
    }

    public ListNode head() {
        this.bucketIndex = 0;
        return this.next();
    }

    public void store(ListNode node, long key) {
        if (node.previous != null) {
            node.unlink();
        }

        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];
        node.previous = bucket.previous;
        node.next = bucket;
        node.previous.next = node;
        node.next.previous = node;
        node.hash = key;
    }

    public ListNode firstEntry() {
        this.bucketIndex = 0;
        return this.next();
    }

    public ListNode step() {
        if (this.bucketIndex > 0 && this.nextNode != this.buckets[this.bucketIndex - 1]) {
            ListNode node = this.nextNode;
            this.nextNode = node.next;
            return node;
        } else {
            while (this.bucketIndex < this.size) {
                ListNode first = this.buckets[this.bucketIndex++].next;
                if (first != this.buckets[this.bucketIndex - 1]) {
                    this.nextNode = first.next;
                    return first;
                }
            }

            return null;
        }
    }

    public Iterator nodeIterator() {
        return new NodeTableIterator(this);
    }

    public ListNode following() {
        if (this.bucketIndex > 0 && this.nextNode != this.buckets[this.bucketIndex - 1]) {
            ListNode node = this.nextNode;
            this.nextNode = node.next;
            return node;
        } else {
            while (this.bucketIndex < this.size) {
                ListNode first = this.buckets[this.bucketIndex++].next;
                if (first != this.buckets[this.bucketIndex - 1]) {
                    this.nextNode = first.next;
                    return first;
                }
            }

            return null;
        }
    }

    public void insert(ListNode node, long key) {
        if (node.previous != null) {
            node.unlink();
        }

        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];
        node.previous = bucket.previous;
        node.next = bucket;
        node.previous.next = node;
        node.next.previous = node;
        node.hash = key;
    }

    public RSNode get(long l) {
        // Lookups through get go through find, so they also move current.
        return find(l);
    }
}
