/*
 * Orders ChatPlayer objects so that those whose world value matches client.currentServerId come
 * first when ascending and last when not. A pair where both or neither match falls through to
 * ComparatorChain.compareChainedIndexed. The Object entry points cast their arguments and call
 * compareStates with guards between 81 and 108, all above the 16 that would throw.
 * compareStatesLite repeats the logic without guards. setOwner stores an Archive in
 * CacheHolder.modelCache.
 */
package unnamed;

public class NodeStateComparator extends ComparatorChain {

	static int stateCounter;
	final boolean ascending;

	@Override
	public int compare(Object first, Object second) {
		try {
			return this.compareStates((ChatPlayer)first, (ChatPlayer)second, (byte) 101);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fp.compare(" + ')');
		}
	}

	/**
	 * Example with ascending true: first on the current server and second not gives -1, the
	 * reverse gives 1, and both on it gives the chain's answer. Guards of 16 or less throw
	 * IllegalStateException, but only on the one-sided branches.
	 */
	int compareStates(ChatPlayer first, ChatPlayer second, byte guard) {
		try {
			if (first.world * 746026781 == 2001872587 * client.currentServerId) {
				if (client.currentServerId * 2001872587 != 746026781 * second.world) {
					if (guard <= 16) {
						throw new IllegalStateException();
					}
					return this.ascending ? -1 : 1;
				}
			} else if (746026781 * second.world == client.currentServerId * 2001872587) {
				if (guard <= 16) {
					throw new IllegalStateException();
				}
				int result;
				if (this.ascending) {
					if (guard <= 16) {
						throw new IllegalStateException();
					}
					result = 1;
				} else {
					result = -1;
				}
				return result;
			}
			return super.compareChainedIndexed(first, second, 1664681791);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fp.m(" + ')');
		}
	}

	public NodeStateComparator(boolean ascending) {
		try {
			this.ascending = ascending;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fp.<init>(" + ')');
		}
	}

	int compareStatesLite(ChatPlayer first, ChatPlayer second) {
		// Makes the same decision as compareStates, without guard checks or exception wrapping.
		return first.world * 746026781 != 2001872587 * client.currentServerId?(746026781 * second.world != client.currentServerId * 2001872587?super.compareChainedIndexed(first, second, 935373553):(this.ascending?1:-1)):(client.currentServerId * 2001872587 != 746026781 * second.world?(this.ascending?-1:1):super.compareChainedIndexed(first, second, 935373553));
	}

	public int compareByState(Object first, Object second) {
		return this.compareStates((ChatPlayer)first, (ChatPlayer)second, (byte) 106);
	}

	public int compareByStateAsc(Object first, Object second) {
		return this.compareStates((ChatPlayer) first, (ChatPlayer) second, (byte) 81);
	}

	public int compareByStateDesc(Object first, Object second) {
		return this.compareStates((ChatPlayer) first, (ChatPlayer) second, (byte) 108);
	}

	static final int ORDER_OFFSET = 4;

	/**
	 * Only assigns CacheHolder.modelCache, storing the archive as given; guard is not read.
	 */
	public static void setOwner(Archive archive, byte guard) {
		try {
			CacheHolder.modelCache = archive;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "fp.m(" + ')');
		}
	}
}
