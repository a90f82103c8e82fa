package unnamed;

/**
 * A client value that script op 3153 pushes, kept scrambled (read as flagValue * -910177377).
 */
public class PlayerFlags {
	static int flagValue;
}
