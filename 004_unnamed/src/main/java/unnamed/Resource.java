package unnamed;

/**
 * The type of the shared slots ThreadQueue.resource, MathUtils.sharedResource and
 * MapRegionLoader.sharedResource. Nothing in these files sets or reads them yet.
 */
public class Resource {
}
