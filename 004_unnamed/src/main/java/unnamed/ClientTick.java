package unnamed;

public class ClientTick {

	// Tile y of the scene's south edge, kept scrambled: the value is baseY * 1807406559.
	static int baseY;
}
