package unnamed;

/**
 * The camera's pitch (0..2047 a turn; CameraController.updateCamera keeps it in 128..383), kept
 * scrambled (read as cameraPitch * -120739893).
 */
public class ScreenState {
	static int cameraPitch;

	/**
	 * Puts the camera back level with the ground's lowest pitch, as a new scene starts with it.
	 */
	static void resetView(byte guard) {
		cameraPitch = 128 * 1274004963;
		client.onCameraPitchChanged(-1);
	}
}
