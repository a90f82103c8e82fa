package unnamed;

/**
 * The names LoginStateMachine checks in its archive, one per step: FIRST and SECOND name groups
 * that hold a file per input, THIRD names the file that the group named by the input holds.
 */
public class LoginStep {
	static final LoginStep FIRST = new LoginStep("index");
	static final LoginStep SECOND = new LoginStep("data");
	static final LoginStep THIRD = new LoginStep("overlay");

	/** How fast the camera turns toward the point it looks at, in thousandths of the angle left a cycle beyond GaussianKernels.cacheKey (CameraController); kept scrambled (read as rate * 1378764689). */
	static int rate;

	final String code;

	LoginStep(String code) {
		this.code = code;
	}
}
