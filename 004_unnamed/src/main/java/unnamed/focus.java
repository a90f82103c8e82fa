package unnamed;

public class focus {

	static final focus DIM_COLOUR = new focus(0);

	final int id;

	focus(int id) {
		this.id = id;
	}

	/**
	 * Script ops 1800 to 1802, those of 2800 to 2802 (WorldMapManager.runWorldMapScript) on the
	 * script's component (the active one, or the other when active is false) rather than a popped
	 * one: its click-mask code bits, its option popped as a 1-based index ("" past the end), its
	 * name ("" for none).
	 */
	static int run(int opcode, Script script, boolean active, int guard) {
		Widget component = active ? ScriptOpcodes.activeDefinition : ScriptOpcodes.pendingTask;
		if (opcode == 1800) {
			ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = FlagBits.getCodeBits(ByteUtil.getValue(component, -2087158427));
			return 1;
		} else if (opcode == 1801) {
			int index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] - 1;
			String option = component.options != null && index < component.options.length ? component.options[index] : null;
			ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = option == null ? "" : option;
			return 1;
		} else if (opcode == 1802) {
			ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = component.name == null ? "" : component.name;
			return 1;
		} else {
			return 2;
		}
	}
}
