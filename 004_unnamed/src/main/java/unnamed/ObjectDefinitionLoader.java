package unnamed;

/**
 * Loads animations (group 12 of the definition archive) and keeps them in a 64-entry cache.
 */
public class ObjectDefinitionLoader {

	static Archive archive;
	// The player's preferences as loaded at start; saved after each change (Preferences.savePreferences).
	static Preferences preferences;

	static LruCache cache = new LruCache(64);

	static SequenceDefinition get(int id, byte guard) {
		SequenceDefinition sequence = (SequenceDefinition) cache.get(id);
		if (sequence != null) {
			return sequence;
		}

		sequence = new SequenceDefinition();
		byte[] data = archive.getFile(12, id, 0);
		if (data != null) {
			sequence.decode(new PacketBuffer(data));
		}
		cache.put(sequence, id);
		return sequence;
	}
}
