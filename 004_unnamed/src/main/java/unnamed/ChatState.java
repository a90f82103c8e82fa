package unnamed;

/**
 * The names the local player goes by, as SoundMixer.setDisplayNames last set them.
 */
public class ChatState {
	static String displayName;
	static String shortName;
	static String longName;
}
