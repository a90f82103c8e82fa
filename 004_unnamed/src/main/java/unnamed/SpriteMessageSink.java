package unnamed;

/**
 * Adds a menu entry for an option of a component that shows an item (ChatMessage); the menu
 * keeps no column for the item, so itemId only names what the entry is about.
 */
public class SpriteMessageSink {
	static final void sendMessage(String option, String target, int opcode, int identifier, int argument1, int argument2, int itemId, byte guard) {
		MenuHelper.addMenuOption(option, target, opcode, identifier, argument1, argument2, false, (byte) 0);
	}
}
