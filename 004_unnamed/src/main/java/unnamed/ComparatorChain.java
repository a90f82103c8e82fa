/*
 * Serves as a base for comparators over NameListEntry values that can delegate to a singly linked
 * chain of further comparators through the fallback field. Subclasses call the protected compare
 * helpers, which forward to fallback or return 0 when none is set. The add, attach and chain
 * methods append a comparator at the end of the chain.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorChain implements Comparator {

	Comparator fallback;

	static int counter;

	protected final int compareChained(NameListEntry left, NameListEntry right) {
		return this.fallback == null ? 0 : this.fallback.compare(left, right);
	}

	/**
	 * Walks the chain recursively: an empty fallback takes the comparator, a ComparatorChain
	 * fallback passes it on, and any other fallback ends the walk without attaching it. A guard of
	 * 334 or more throws when recursing, while the recursive call's -21783 never does.
	 */
	final void chainComparator(Comparator comparator, short guard) {
		try {
			if (this.fallback == null) {
				this.fallback = comparator;
			} else if (this.fallback instanceof ComparatorChain) {
				if (guard >= 334) {
					throw new IllegalStateException();
				}
				((ComparatorChain) this.fallback).chainComparator(comparator, (short) -21783);
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jk.u(" + ')');
		}
	}

	protected final int compareChainedIndexed(NameListEntry left, NameListEntry right, int index) {
		try {
			return this.fallback == null ? 0 : this.fallback.compare(left, right);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jk.a(" + ')');
		}
	}

	@Override
	public boolean equals(Object other) {
		try {
			return super.equals(other);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jk.equals(" + ')');
		}
	}

	protected final int compareFallback(NameListEntry left, NameListEntry right) {
		return this.fallback == null ? 0 : this.fallback.compare(left, right);
	}

	/**
	 * Like equals, this falls through to Object.equals, so it is true only for the same instance.
	 */
	public boolean identityEquals(Object other) {
		return super.equals(other);
	}

	protected ComparatorChain() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jk.<init>(" + ')');
		}
	}

	final void addComparator(Comparator comparator) {
		if (this.fallback == null) {
			this.fallback = comparator;
		} else if (this.fallback instanceof ComparatorChain) {
			((ComparatorChain) this.fallback).chainComparator(comparator, (short) -3298);
		}

	}

	public boolean referenceEquals(Object other) {
		return super.equals(other);
	}

	final void attachComparator(Comparator comparator) {
		if (this.fallback == null) {
			this.fallback = comparator;
		} else if (this.fallback instanceof ComparatorChain) {
			((ComparatorChain) this.fallback).chainComparator(comparator, (short) -20704);
		}

	}

}
