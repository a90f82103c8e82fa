/*
 * Compares NameListEntry objects through their own two-argument compareTo, and the ascending flag
 * set at construction chooses the order of the operands. When the flag is false the operands are
 * swapped, so the result uses the opposite operand order from the ascending case. compare and the
 * three Object-taking helpers cast their arguments and go through compareOrdered, while the three
 * typed helpers repeat the same swap inline.
 */
package unnamed;

import java.util.Comparator;

public class OrderingComparator implements Comparator {

    static final int PRIORITY_LIMIT = 1001;
    public final static int LIMIT_HIGH = 200;
    public final static int LIMIT_LOW = 10;
    /**
     * Cannot change after construction. True calls first.compareTo(second), and false calls
     * second.compareTo(first).
     */
    final boolean ascending;

    public OrderingComparator(boolean ascending) {
        try {
            this.ascending = ascending;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("la.<init>(").append(')').toString());
        }
    }

    /**
     * compareByDistance, compareByWeight and compareByName share identical logic. They differ only
     * in the integer passed as the second argument to compareTo.
     */
    int compareByDistance(NameListEntry first, NameListEntry second) {
        return this.ascending ? first.compareTo(second, -1420469436) : second.compareTo(first, 176324967);
    }

    int compareByWeight(NameListEntry first, NameListEntry second) {
        return this.ascending ? first.compareTo(second, 1221317689) : second.compareTo(first, 479910150);
    }

    int compareByName(NameListEntry first, NameListEntry second) {
        return this.ascending ? first.compareTo(second, 742006685) : second.compareTo(first, 1271471740);
    }

    public int compareReversed(Object value1, Object value2) {
        return compareOrdered((NameListEntry) value1, (NameListEntry) value2, 1061267068);
    }

    public int compareByPriority(Object value1, Object value2) {
        return compareOrdered((NameListEntry) value1, (NameListEntry) value2, 312079615);
    }

    public int compareByAge(Object value1, Object value2) {
        return compareOrdered((NameListEntry) value1, (NameListEntry) value2, 1403061507);
    }

    /**
     * With ascending set, a guard at or below -20706889 throws IllegalStateException before any
     * comparison; compare passes 1065681362, so it never hits that case. For example, with
     * ascending false and entries a and b, the result is b.compareTo(a, ...).
     */
    int compareOrdered(NameListEntry value1, NameListEntry value2, int guard) {
        try {
            int result;
            if (this.ascending) {
                if (guard <= -20706889) {
                    throw new IllegalStateException();
                }
                result = value1.compareTo(value2, -1026127753);
            } else {
                result = value2.compareTo(value1, -36291094);
            }
            return result;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("la.m(").append(')').toString());
        }
    }

    @Override
    public boolean equals(Object other) {
        try {
            return super.equals(other);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("la.equals(").append(')').toString());
        }
    }

    @Override
    public int compare(Object first, Object second) {
        try {
            // Arguments that are not NameListEntry fail the cast, and the failure is rethrown
            // wrapped.
            return this.compareOrdered((NameListEntry) first, (NameListEntry) second, 1065681362);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("la.compare(").append(')').toString());
        }
    }

    /**
     * Both methods defer to Object.equals, so they are true only for this very instance.
     */
    public boolean sameAs(Object other) {
        return super.equals(other);
    }

    public boolean matchesIdentity(Object other) {
        return super.equals(other);
    }
}
