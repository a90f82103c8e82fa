package unnamed;

/**
 * The player's friend list (primaryList) and ignore list (secondaryList). The server sends both
 * after login; loadState * 132482079 is 0 before that, 1 while they load and 2 once both are
 * here. Adding and removing a name sends it to the server, whose answer updates the lists (a
 * removal is also made here at once). Each name packet is a size byte and the name.
 */
public class Engine {

	static Engine social;

	final LoginType owner;

	final FriendList primaryList;

	final NodeCollection secondaryList;

	int loadState;

	Engine(LoginType owner) {
		this.owner = owner;
		this.primaryList = new FriendList(owner);
		this.secondaryList = new NodeCollection(owner);
		this.loadState = 0;
	}

	final boolean isReady(int guard) {
		return this.loadState * 132482079 == 2;
	}

	/**
	 * Starts over on logout (SoundOps.resetClientState): both lists emptied and loadState back to
	 * 0, so the lists the server sends after the next login load them again.
	 */
	final void rebuild(int guard) {
		this.loadState = 0;
		this.primaryList.clearAll(guard);
		this.secondaryList.clearAll(guard);
	}

	/**
	 * Asks to add name to the friend list, unless it is not a valid name, already on the list or
	 * on the ignore list, or the list is full.
	 */
	final void addName(String name, int guard) {
		PlayerName key = this.checkedName(name);
		if (key != null && !this.primaryList.isFull((byte) 0) && !this.primaryList.containsEntry(key, -1632091525)
				&& !this.secondaryList.containsEntry(key, -1632091525)) {
			this.sendName(ParamType.friendAdd, name);
		}
	}

	final void removeName(String name, int guard) {
		PlayerName key = this.checkedName(name);
		if (key != null && this.primaryList.removeName(key, -1728392725)) {
			this.sendName(ParamType.friendRemove, name);
		}
	}

	/**
	 * Asks to add name to the ignore list, unless it is not a valid name, already on it or on the
	 * friend list, or the list is full.
	 */
	final void addSecondaryName(String name, int guard) {
		PlayerName key = this.checkedName(name);
		if (key != null && !this.secondaryList.isFull((byte) 0) && !this.secondaryList.containsEntry(key, -1632091525)
				&& !this.primaryList.containsEntry(key, -1632091525)) {
			this.sendName(ParamType.ignoreAdd, name);
		}
	}

	final void removeSecondaryName(String name, int guard) {
		PlayerName key = this.checkedName(name);
		if (key != null && this.secondaryList.removeName(key, -1728392725)) {
			this.sendName(ParamType.ignoreRemove, name);
		}
	}

	/**
	 * Gives the friend name the clan chat rank rank (script op 3604); a name not on the friend
	 * list is not sent.
	 */
	final void setRank(String name, int rank, int guard) {
		PlayerName key = this.checkedName(name);
		if (key != null && this.primaryList.containsEntry(key, -1632091525)) {
			BufferNode packet = OrderComparator.createRecord(ParamType.friendRank, client.connection.target, 1191401789);
			packet.buffer.writeByteRaw(name.length() + 2, -238244279);
			packet.buffer.writeByteRaw(rank, -238244279);
			packet.buffer.writeCStringTerm(name, 914637380);
			client.connection.enqueue(packet, -387999193);
		}
	}

	/**
	 * Whether name is on the friend list; with requireWorld only while that friend is online.
	 */
	final boolean containsName(PlayerName name, boolean requireWorld, int guard) {
		return this.primaryList.hasEntry(name, requireWorld, 477946842);
	}

	final boolean containsSecondaryName(PlayerName name, byte guard) {
		return this.secondaryList.containsEntry(name, -1632091525);
	}

	// A name that cleans to nothing is no name, and so is none.
	PlayerName checkedName(String name) {
		if (name == null) {
			return null;
		}
		PlayerName key = new PlayerName(name, this.owner);
		return key.isValid((byte) 0) ? key : null;
	}

	void sendName(ParamType type, String name) {
		BufferNode packet = OrderComparator.createRecord(type, client.connection.target, 1191401789);
		packet.buffer.writeByteRaw(name.length() + 1, -238244279);
		packet.buffer.writeCStringTerm(name, 914637380);
		client.connection.enqueue(packet, -387999193);
	}
}
