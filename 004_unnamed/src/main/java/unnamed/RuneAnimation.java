package unnamed;

/**
 * The burning runes beside the title screen's login box, drawn from the "runes" sprites.
 */
public class RuneAnimation {
	final ChunkHandle[] runes;

	RuneAnimation(ChunkHandle[] runes) {
		this.runes = runes;
	}
}
