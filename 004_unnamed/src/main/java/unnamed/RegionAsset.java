package unnamed;

/**
 * A world map asset that WholeMapRegion keeps two references to (primaryAsset, secondaryAsset). Nothing in
 * these files sets or reads them yet, so it carries no state of its own.
 */
public class RegionAsset {
}
