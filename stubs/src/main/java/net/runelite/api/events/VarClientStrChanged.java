package net.runelite.api.events;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public class VarClientStrChanged {
	private final int index;

	public VarClientStrChanged(int index) {
		this.index = index;
	}
}
