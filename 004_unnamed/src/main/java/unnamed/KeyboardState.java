package unnamed;

public class KeyboardState {

	// Which keys are held, by key code.
	static boolean[] pressed = new boolean[128];
}
