package unnamed;

/**
 * The type of ByNameComparator.dataSource, which no code reads or sets yet; it has no members of its own.
 */
public class DataSource {
}
