package unnamed;

/**
 * Adds a menu entry for one inventory option of the item in a slot of a component. The five
 * options take opcodes 33 to 37, between "Apply" on another item (31, 32) and plain "Apply" (38); the
 * preferred option (shift held) goes in as a left click.
 */
public class OptionBuilder {
	static final void addOption(Widget component, ItemDef item, int slot, int option, boolean preferred, int guard) {
		String[] actions = item.menuActions;
		if (actions != null && actions[option] != null) {
			MenuHelper.addMenuOption(actions[option], FrameSet.formatColor(16748608, 0) + item.name, 33 + option, item.cost * -387734495, slot, component.id * 1532053467, preferred, (byte) 0);
		}
	}
}
