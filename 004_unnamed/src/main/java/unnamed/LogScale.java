package unnamed;

public class LogScale {

	// Natural log of the scale's base, 2: each doubling is one step.
	static double base = Math.log(2.0D);
}
