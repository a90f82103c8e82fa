package unnamed;

/**
 * The camera's y on the ground plane (fine units, 128 a tile) while CameraController.updateCamera
 * moves it toward the spot it was sent to; kept scrambled (read as current * -1274287771).
 */
public class SmoothZ {
	static int current;
}
