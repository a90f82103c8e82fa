package net.runelite.api;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public enum MenuAction {
	UNKNOWN(-1);

	private final int value;

	MenuAction(int value) {
		this.value = value;
	}

	/** The constant with this value, else UNKNOWN. */
	public static MenuAction of(int value) {
		for (MenuAction constant : values()) {
			if (constant.value == value) {
				return constant;
			}
		}
		return UNKNOWN;
	}
}
