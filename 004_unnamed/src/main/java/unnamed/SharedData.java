package unnamed;

/**
 * Data RegionBounds keeps for the world map areas (RegionBounds.sharedData).
 */
public class SharedData {
}
