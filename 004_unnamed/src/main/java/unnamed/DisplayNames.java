package unnamed;

/**
 * Title screen sprites that Preferences.changeGameState drops when the client leaves the title
 * screen (MapCell.initLoginScreen loads them), and the cache of title screen images it clears.
 */
public class DisplayNames {
	// The login name typed or remembered, and the characters a login field accepts
	// (WidgetAction.isInCharset): letters, digits, space and the punctuation of a keyboard.
	static String username = "";
	static final String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"$%^&*()-_=+[{]};:'@#~,<.>/?\\| ";
	static ChunkHandle chatSession;
	static SpritePixels chatTarget;
	static ChunkHandle chatBuffer;
	static ChunkHandle chatFilter;
	static LruCache chatLog = new LruCache(16);
}
