package unnamed;

/**
 * The type of Config.entryHolder, which no code reads or sets yet; it has no members of its own.
 */
public class EntryHolder {
}
