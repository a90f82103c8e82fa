package unnamed;

/**
 * The archive the title screen's sprites come from (backupHandler), and title screen sprites that
 * Preferences.changeGameState drops when the client leaves the title screen.
 */
public class TradingPostEntry {
	static Handler backupHandler;
	static ChunkHandle[] entryCache;
}
