package unnamed;

/**
 * The appearance the player is designing in the appearance editor (Clock.handleInterfaceMessage):
 * a body type, a kit for each of seven body parts and a colour for each of five parts, each kept
 * as the number that is sent for it. The editor's buttons step a number one up or down; the server
 * checks the appearance it is sent (writeState), so the client keeps each number only to the byte
 * it is sent as.
 */
public class ViewportManager {

	// Models built for appearances, kept once built; NpcSpawn.clearCaches empties it.
	static LruCache sprites = new LruCache(260);

	final int[] kits = new int[7];

	final int[] colors = new int[5];

	boolean female;

	/**
	 * Steps the kit of body part slot one forward, or one back when forward is false.
	 */
	void toggleSlot(int slot, boolean forward, int guard) {
		this.kits[slot] = this.kits[slot] + (forward ? 1 : -1) & 255;
	}

	/**
	 * Steps the colour of part slot one forward, or one back when forward is false.
	 */
	void toggleColor(int slot, boolean forward, int guard) {
		this.colors[slot] = this.colors[slot] + (forward ? 1 : -1) & 255;
	}

	void setVariant(boolean female, byte guard) {
		this.female = female;
	}

	/**
	 * The appearance packet's 13 bytes: the body type (1 for female), the seven kits, then the
	 * five colours.
	 */
	void writeState(PacketBuffer buffer, int guard) {
		buffer.writeByteRaw(this.female ? 1 : 0, -238244279);
		for (int kit : this.kits) {
			buffer.writeByteRaw(kit, -238244279);
		}
		for (int color : this.colors) {
			buffer.writeByteRaw(color, -238244279);
		}
	}
}
