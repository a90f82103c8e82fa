package net.runelite.api.events;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public class WidgetLoaded {
	private int groupId;

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
