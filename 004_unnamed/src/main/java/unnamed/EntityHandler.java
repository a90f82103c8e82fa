package unnamed;

/**
 * Script ops 2500 to 2505: the same component fields as ops 1500 to 1505
 * (ScriptRunner.pushDefinitionField), of the component whose id is popped first.
 */
public class EntityHandler {

	/**
	 * Pops a component id, then pushes its x, y, width, height, whether it is hidden (1 or 0) and
	 * its parent's id. The id is popped before the opcode is checked, so an opcode of the range it
	 * does not know (which returns 2) has consumed it too.
	 */
	static int execute(int opcode, Script script, boolean step, int guard) {
		Actor2 component = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
		int value;
		if (opcode == 2500) {
			value = 1103460101 * component.x;
		} else if (opcode == 2501) {
			value = component.y * 102959843;
		} else if (opcode == 2502) {
			value = -75340697 * component.width;
		} else if (opcode == 2503) {
			value = component.height * -2125257181;
		} else if (opcode == 2504) {
			value = component.hidden ? 1 : 0;
		} else if (opcode == 2505) {
			value = 1118896329 * component.parentId;
		} else {
			return 2;
		}

		ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = value;
		return 1;
	}
}
