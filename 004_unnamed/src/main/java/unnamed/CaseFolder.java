package unnamed;

/**
 * Whether the shift key is held (key code 81 of KeyboardState), which puts an item's preferred
 * option first in the menu (ChatMessage).
 */
public class CaseFolder {
	static boolean isEnabled(int guard) {
		return KeyboardState.pressed[81];
	}
}
