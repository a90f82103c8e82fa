package unnamed;

/**
 * The camera's x (fine units, 128 a tile) while CameraController.updateCamera moves it toward the
 * spot it was sent to; kept scrambled (read as current * 127786367).
 */
public class SmoothX {
	static int current;
}
