package unnamed;

/**
 * Script ops 2500 to 2505: the same component fields as ops 1500 to 1505
 * (ScriptRunner.pushDefinitionField), of the component whose id is popped first.
 */
public class EntityHandler {

	/**
	 * For ops 2500 to 2505, pops a component id and has ScriptRunner.pushDefinitionField push
	 * that component's field of op - 1000 (its x, y, width, height, whether it is hidden, its
	 * parent's id): the component stands as ScriptOpcodes.pendingTask while it does. Any other op
	 * returns 2 and leaves the stack as it was.
	 */
	static int execute(int opcode, Script script, boolean step, int guard) {
		if (opcode < 2500 || opcode > 2505) {
			return 2;
		}

		Widget pending = ScriptOpcodes.pendingTask;
		ScriptOpcodes.pendingTask = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
		try {
			return ScriptRunner.pushDefinitionField(opcode - 1000, script, false, 158312448);
		} finally {
			ScriptOpcodes.pendingTask = pending;
		}
	}
}
