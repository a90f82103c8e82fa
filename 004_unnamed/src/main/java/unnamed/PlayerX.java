package unnamed;

/**
 * The x tile of the scene the camera is told to look at (CameraController.updateCamera; its y is
 * ScriptFileOps.value); kept scrambled (read as value * -2015488384, that is tiles * 128).
 */
public class PlayerX {
	static int value;
}
