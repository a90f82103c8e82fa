package unnamed;

/**
 * A title screen sprite that Preferences.changeGameState drops when the client leaves the title
 * screen.
 */
public class ArchiveLoader {
	static ChunkHandle cache;
}
