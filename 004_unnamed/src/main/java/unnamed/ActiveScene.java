package unnamed;

/**
 * The clan chat channel the player is in (current, null when in none): its members (ClanMember),
 * its name (displayName), its owner's name, the player's own rank in it (ownRank) and the lowest
 * rank that may kick (threshold * -1947222095). The server's clan chat packets fill it; script ops
 * 3611-3657 (ScriptHandler) read and sort it.
 */
public class ActiveScene extends AbstractNameableContainer {

	static ActiveScene current;

	final LoginType owner;

	String displayName;

	String ownerName;

	int ownRank;

	int threshold;

	ActiveScene(LoginType owner) {
		super(100);
		this.owner = owner;
	}

	@Override
	ComparableRecord newEntry(int guard) {
		return new ClanMember();
	}

	@Override
	ComparableRecord createMarker() {
		return new ClanMember();
	}

	@Override
	ComparableRecord createPlaceholder() {
		return new ClanMember();
	}

	@Override
	ComparableRecord[] newEntryArray(int size, int guard) {
		return new ClanMember[size];
	}

	@Override
	ComparableRecord[] newNodeArray(int size) {
		return new ClanMember[size];
	}

	@Override
	ComparableRecord[] newPoolArray(int size) {
		return new ClanMember[size];
	}

	@Override
	ComparableRecord[] newNameArray(int size) {
		return new ClanMember[size];
	}
}
