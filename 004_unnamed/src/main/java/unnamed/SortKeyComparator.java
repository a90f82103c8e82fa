package unnamed;

public class SortKeyComparator {

	// The scene: what stands on each tile of the loaded map square.
	static Drawing cachedEm = new Drawing(4, 104, 104);

	// The audio setting AudioConfig.setAudioFormat stores beside the sample rate, kept scrambled:
	// the value is setting * -1621873059.
	static int cachedCount;
}
