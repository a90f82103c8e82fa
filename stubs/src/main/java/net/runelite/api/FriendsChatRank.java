package net.runelite.api;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public enum FriendsChatRank {
	UNRANKED(-1);

	private final int value;

	FriendsChatRank(int value) {
		this.value = value;
	}

	/** The constant with this value, else UNRANKED. */
	public static FriendsChatRank valueOf(int value) {
		for (FriendsChatRank constant : values()) {
			if (constant.value == value) {
				return constant;
			}
		}
		return UNRANKED;
	}
}
