package unnamed;

/**
 * One thing placed in the scene (Drawing): its model (and a second one for the other half of a
 * corner wall or the other diagonal decoration), its tag and config, and the tiles it covers.
 */
public class GameObject {

	Renderable renderable;

	Renderable renderable2;

	// MusicState.packHash of its tile, type and id, kept scrambled by the layer it stands in (read
	// as tag * 3086546930439306913L for a wall, 7567781693564802897L for a wall decoration,
	// -5581328528529906223L for an object and 423292381861362449L for a floor decoration:
	// Drawing, SceneUpdater); an actor's (Drawing.entities) plain. config holds the object type and
	// orientation.
	long tag;

	int config;

	// The tile it was placed on, and the tiles it covers from there up.
	int x;

	int y;

	int sizeX = 1;

	int sizeY = 1;
}
