package unnamed;

/**
 * A player in view. Its appearance comes from the block decodeAppearance reads; until then the
 * player is not active.
 */
public class PlayerEntity extends DrawTarget {
	// A title screen sprite that Preferences.changeGameState drops with the title screen.
	static ChunkHandle activePlayer;

	// Kept scrambled: index * -239350489, plane * 679078717, team * -136485713 and combatLevel *
	// 2047058123 give the values.
	public int index;

	public int plane;

	public int team;

	// Tiles of the walk queue, the current one first.
	public int[] pathX = new int[10];

	public int[] pathY = new int[10];

	public String username;

	public int combatLevel;

	public boolean hidden;

	// On the local player's friend list and in its clan chat; the lists keep these current.
	public boolean friend;

	public boolean clanMember;

	/**
	 * Reads the appearance block: the name (a string), the combat level (a byte), the team (a
	 * byte) and the hidden flag (a byte, 1 for hidden).
	 */
	final void decodeAppearance(PacketBuffer buffer, int guard) {
		this.username = buffer.readStringBody((byte) 106);
		this.combatLevel = buffer.readUnsignedByteA((byte) 117) * 1114096867;
		this.team = buffer.readUnsignedByteA((byte) 117) * -139955633;
		this.hidden = buffer.readUnsignedByteA((byte) 117) == 1;
	}

	final boolean isActive(byte guard) {
		return this.username != null;
	}

	// Script op 3128 reads the flag that op 3127 sets (AnimFrameMap.setClientFlag).
	static boolean isActive(int guard) {
		return client.clientFlag;
	}

	// A player takes up one tile.
	final int getSize(int guard) {
		return 1;
	}

	final boolean isAttackable(int guard) {
		return this.friend;
	}

	final boolean isFriendly(int guard) {
		return this.clanMember;
	}
}
