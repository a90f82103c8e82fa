package unnamed;

/**
 * An entry of a name list (friends, ignores, clan members); the lists' comparators (ComparatorChain)
 * order these.
 */
public abstract class ComparableRecord {
}
