package unnamed;

public class SpriteRenderer {

	// Minimap marker sprites: 0 the destination flag, 1 the hint arrow.
	static SpritePixels[] tiles;
}
