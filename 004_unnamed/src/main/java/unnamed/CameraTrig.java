package unnamed;

/**
 * The scene as the camera sees it: the sine and cosine of the camera's pitch and yaw (TrigTables
 * values, scaled by 65536) that the picking tests of NameTable and ProjectionHelper turn view
 * space back with.
 */
public class CameraTrig {
	static int cameraPitchSin;
	static int cameraPitchCos;
	static int cameraYawSin;
	static int cameraYawCos;
}
