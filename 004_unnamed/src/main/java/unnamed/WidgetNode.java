package unnamed;

/**
 * A menu action as ScriptOpcodes.sendWidgetAction posts it: the action argument (id *
 * 1178399769), the widget it concerns (childIndex * 1300782503), the menu opcode (groupId *
 * 1809063501), the identifier (slot * -1681239955) and its option text, which is also its target.
 */
public class WidgetNode {

	int id;

	int childIndex;

	int groupId;

	int slot;

	String label;
}
