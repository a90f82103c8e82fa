package unnamed;

/**
 * One thing placed in the scene (Drawing): its model (and a second one for the other half of a
 * corner wall or the other diagonal decoration), its tag and config, and where it stands.
 */
public class GameObject {

	Renderable renderable;

	Renderable renderable2;

	// MusicState.packHash of its tile, type and id, kept scrambled by the layer it stands in (read
	// as tag * 3086546930439306913L for a wall, 7567781693564802897L for a wall decoration,
	// -5581328528529906223L for an object and 423292381861362449L for a floor decoration:
	// Drawing, SceneUpdater); config holds the object type and orientation.
	long tag;

	int config;

	int plane;

	int x;

	int y;

	int height;

	// The tiles it covers from (x, y) up.
	int sizeX = 1;

	int sizeY = 1;

	// The wall sides (Constants.wallFlags) its models face, or a decoration's flags and
	// orientation; a decoration stands offsetX, offsetY fine units off its tile.
	int flags;

	int flags2;

	int offsetX;

	int offsetY;

	// The actor it stands for, when Drawing.addEntity put it there.
	DrawTarget entity;

	// The items of a ground item pile (Drawing.setGroundItems), top first.
	LocationNode[] items;
}
