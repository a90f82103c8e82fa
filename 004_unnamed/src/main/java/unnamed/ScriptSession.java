package unnamed;

public class ScriptSession {

	// The archive of sound effects (SoundEffectSet.load).
	static Archive soundArchive;

	/**
	 * Undoes ChunkRangeLayer.toLogScale: 0 gives 128, each 256 more doubles the result.
	 */
	static int normalize(int value, int guard) {
		return (int) Math.round(Math.exp((value / 256.0D + 7.0D) * LogScale.base));
	}

	/**
	 * Asks to leave the clan chat (script op 3620); the server's answer clears ActiveScene.current.
	 */
	/**
	 * Script ops 2700 to 2702: the item id, the item quantity (0 without an item) and the child
	 * index, as ops 1700 to 1702 (ScriptWidgetOps.runWidgetScriptOp), of the component whose id is
	 * popped first; any other opcode returns 2, the id already popped.
	 */
	static int run(int opcode, Script script, boolean step, int guard) {
		Widget component = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
		int value;
		if (opcode == 2700) {
			value = component.itemId * -2118409911;
		} else if (opcode == 2701) {
			value = component.itemId * -2118409911 != -1 ? 488452853 * component.itemQuantity : 0;
		} else if (opcode == 2702) {
			value = 94060767 * component.childIndex;
		} else {
			return 2;
		}

		ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = value;
		return 1;
	}

	static void reset(int guard) {
		BufferNode packet = OrderComparator.createRecord(ParamType.clanLeave, client.connection.target, 1191401789);
		client.connection.enqueue(packet, -387999193);
	}
}
