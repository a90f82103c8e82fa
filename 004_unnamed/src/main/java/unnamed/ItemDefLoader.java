package unnamed;

/**
 * Where item definitions are read from (RequestQueue.loadItemDef): the config archive, group 3.
 */
public class ItemDefLoader {

	static Archive archive;
}
