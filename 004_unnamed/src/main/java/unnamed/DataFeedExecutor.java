package unnamed;

public class DataFeedExecutor {

	// Kept scaled: the rate in Hz is sampleRate * 1978205417.
	static int sampleRate;
}
