package unnamed;

/**
 * The groups of the world map's archive that hold a file per map, named by the map (its area's
 * tag), which LoginStateMachine checks in turn and WorldMapManager reads: FIRST the map's index
 * (its area record), SECOND its overlay image (optional: the machine moves on when the group does
 * not list it), THIRD its data (regions and icons).
 */
public class LoginStep {
	static final LoginStep FIRST = new LoginStep("index");
	static final LoginStep SECOND = new LoginStep("overlay");
	static final LoginStep THIRD = new LoginStep("data");

	/** How fast the camera turns toward the point it looks at, in thousandths of the angle left a cycle beyond GaussianKernels.cacheKey (CameraController); kept scrambled (read as rate * 1378764689). */
	static int rate;

	final String code;

	LoginStep(String code) {
		this.code = code;
	}
}
