package unnamed;

/**
 * A friend's world change waiting in FriendList.entries: the friend's name and the new world
 * (tag; 0 when the friend went offline).
 */
public class SortableText extends ListNode {
	PlayerName source;
	int tag;

	SortableText(PlayerName source, int tag) {
		this.source = source;
		this.tag = tag;
	}
}
