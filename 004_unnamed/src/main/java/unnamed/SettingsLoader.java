package unnamed;

/**
 * The type of SequenceComparator.sequenceCache, which no code reads or sets yet; it has no members of its own.
 */
public class SettingsLoader {
}
