package unnamed;

/**
 * One thing placed in the scene (Drawing): its model (and a second one for the other half of a
 * corner wall or the other diagonal decoration), its tag and config, and the tiles it covers.
 */
public class GameObject {

	Renderable renderable;

	Renderable renderable2;

	// MusicState.packHash of its tile, type and id; config holds the object type and orientation.
	long tag;

	int config;

	// The tile it was placed on, and the tiles it covers from there up.
	int x;

	int y;

	int sizeX = 1;

	int sizeY = 1;
}
