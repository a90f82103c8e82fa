package unnamed;

/**
 * The y tile of the scene the camera is sent to (CameraController.updateCamera; its x is
 * MathUtil.tileX); kept scrambled (read as tileZ * -898361216, that is tiles * 128).
 */
public class Focus {
	static int tileZ;
}
