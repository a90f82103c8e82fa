package unnamed;

public class ArgResolver {

	/**
	 * The value the widget's condition at index tests: its instruction list run from the start,
	 * adding to a total that starts at 0. Opcode 0 ends it, 1 adds the varp whose id follows, 2
	 * adds the varbit whose id follows, 3 adds the number that follows. A widget without the list
	 * gives -1.
	 */
	static int resolveArg(Widget widget, int index, int guard) {
		if (widget.cs1Instructions == null || index >= widget.cs1Instructions.length || widget.cs1Instructions[index] == null) {
			return -1;
		}

		int[] instructions = widget.cs1Instructions[index];
		int total = 0;
		for (int i = 0; i < instructions.length; i += 2) {
			int opcode = instructions[i];
			if (opcode == 0) {
				break;
			}
			int operand = instructions[i + 1];
			if (opcode == 1) {
				total += SettingsTable.packedData[operand];
			} else if (opcode == 2) {
				total += SettingsTable.getBits(operand);
			} else if (opcode == 3) {
				total += operand;
			}
		}
		return total;
	}

	/**
	 * The colour tag for a combat level shown after a name, by how it compares with the local
	 * player's: yellow when equal, from yellow-green to green the lower it is (by 3, 6 and 9 or
	 * more levels), from orange to red the higher.
	 */
	static String combatLevelColor(int level, int localLevel, int guard) {
		int difference = localLevel - level;
		int rgb;
		if (difference < -9) {
			rgb = 0xff0000;
		} else if (difference < -6) {
			rgb = 0xff3000;
		} else if (difference < -3) {
			rgb = 0xff7000;
		} else if (difference < 0) {
			rgb = 0xffb000;
		} else if (difference > 9) {
			rgb = 0x00ff00;
		} else if (difference > 6) {
			rgb = 0x40ff00;
		} else if (difference > 3) {
			rgb = 0x80ff00;
		} else if (difference > 0) {
			rgb = 0xc0ff00;
		} else {
			rgb = 0xffff00;
		}

		return FrameSet.formatColor(rgb, guard);
	}
}
