/*
 * Keeps ListNode entries in a fixed array of buckets picked by masking a long key, each bucket a
 * circular doubly linked chain that starts and ends at a sentinel. put, insert and add append a
 * node at the tail of its key's chain, and find, search and get walk that chain for a matching
 * hash. One table-wide cursor, bucketIndex with nextNode, is shared by first, head, start, next
 * and advance. So a full walk begins with first, head or start, and two walks at once disturb each
 * other. getNodes gathers every entry without touching that cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.runelite.api.Node;
import net.runelite.rs.api.RSHashTable;
import net.runelite.rs.api.RSNode;

/**
 * Chained hash table of ListNode entries; each bucket is a circular list whose head is a sentinel
 * node that holds no entry.
 */
public final class NodeHashTable implements RSHashTable {

    /**
     * Bucket count; the mask size - 1 keeps each index in 0..size-1, and every bucket is reachable
     * only when size is a power of two, e.g. size 8 gives mask 7 and key 21 lands in bucket 5.
     */
    int size;
    ListNode[] buckets;
    /**
     * One past the bucket the cursor is walking; after the last bucket it stays at size, so next
     * returns null until a restart.
     */
    int bucketIndex = 0;
    ListNode current;
    ListNode nextNode;

    public ListNode find(long key) {
        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];

        // An empty bucket's sentinel links to itself, so the loop ends at once; with equal keys
        // the earliest appended node wins, and current is left on the node after it.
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
        // nextNode was read ahead before the previous node was returned, so unlinking that
        // returned node does not disturb the walk.
        if (this.bucketIndex > 0 && this.nextNode != this.buckets[this.bucketIndex - 1]) {
            ListNode node = this.nextNode;
            this.nextNode = node.next;
            return node;
        } else {
            while (this.bucketIndex < this.size) {
                // The post-increment leaves bucketIndex one past the bucket whose first node is
                // returned, which is what the check above expects.
                ListNode first = this.buckets[this.bucketIndex++].next;
                if (first != this.buckets[this.bucketIndex - 1]) {
                    this.nextNode = first.next;
                    return first;
                }
            }

            return null;
        }
    }

    public void put(ListNode node, long key) {
        // Nothing checks for an entry already holding this key, so equal keys can coexist in one
        // chain.
        if (node.previous != null) {
            node.unlink();
        }

        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];
        // Links the node just before the sentinel; in an empty bucket both its links point at the
        // sentinel, whose next and previous then both point at it.
        node.previous = bucket.previous;
        node.next = bucket;
        node.previous.next = node;
        node.next.previous = node;
        node.hash = key;
    }

    public ListNode first() {
        this.bucketIndex = 0;
        return this.next();
    }

    public ListNode head() {
        this.bucketIndex = 0;
        return this.next();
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

    public ListNode search(long key) {
        ListNode bucket = this.buckets[(int) (key & (long) (this.size - 1))];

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

    public void add(ListNode node, long key) {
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

    public ListNode start() {
        this.bucketIndex = 0;
        return this.next();
    }

    public NodeHashTable(int size) {
        this.size = size;
        this.buckets = new ListNode[size];

        for (int i = 0; i < size; ++i) {
            ListNode head = this.buckets[i] = new ListNode();
            head.next = head;
            head.previous = head;
        }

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

    public Collection getNodes() {
        List list = new ArrayList<>();
        RSNode[] origBuckets = this.getBuckets();

        for (int i = 0; i < origBuckets.length; ++i) {
            Node head = origBuckets[i];
            for (Node node = head.getNext(); node != head; node = node.getNext()) {
                list.add(node);
            }
        }

        return list;
    }

    @Override
    public RSNode get(long l) {
        return find(l);
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public RSNode[] getBuckets() {
        // Hands out the table's own array, so changes made through it reach the table.
        return buckets;
    }
}
