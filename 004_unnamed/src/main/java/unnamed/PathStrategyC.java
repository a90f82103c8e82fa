package unnamed;

public class PathStrategyC {

	// Kept scrambled: takenCount * -1186159091 entries of fonts.pool are handed out, of
	// poolSize * -1441971191.
	static int takenCount;

	static int poolSize;
}
