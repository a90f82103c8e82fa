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
	NameListEntry newEntry(int guard) {
		return new ClanMember();
	}

	@Override
	NameListEntry createMarker() {
		return new ClanMember();
	}

	@Override
	NameListEntry createPlaceholder() {
		return new ClanMember();
	}

	@Override
	NameListEntry[] newEntryArray(int size, int guard) {
		return new ClanMember[size];
	}

	@Override
	NameListEntry[] newNodeArray(int size) {
		return new ClanMember[size];
	}

	@Override
	NameListEntry[] newPoolArray(int size) {
		return new ClanMember[size];
	}

	@Override
	NameListEntry[] newNameArray(int size) {
		return new ClanMember[size];
	}
}
