package unnamed;

/**
 * Where item definitions are read from (RequestQueue.loadItemDef): the config archive, group 3.
 */
public class ItemDefLoader {

	static Archive archive;

	// The archive of the items' models, and how many item definitions group 3 holds (x-2077776959
	// stored; ByQuantityComparator.configure sets both).
	static Archive secondArchive;
	static int count;
}
