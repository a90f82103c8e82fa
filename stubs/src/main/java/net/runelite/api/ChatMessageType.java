package net.runelite.api;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public enum ChatMessageType {
	UNKNOWN(-1);

	private final int value;

	ChatMessageType(int value) {
		this.value = value;
	}

	/** The constant with this value, else UNKNOWN. */
	public static ChatMessageType of(int value) {
		for (ChatMessageType constant : values()) {
			if (constant.value == value) {
				return constant;
			}
		}
		return UNKNOWN;
	}
}
