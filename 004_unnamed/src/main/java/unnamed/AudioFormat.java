package unnamed;

public class AudioFormat {

	// Set: two channels, so the players' sample buffers are twice as long.
	static boolean mono;
}
