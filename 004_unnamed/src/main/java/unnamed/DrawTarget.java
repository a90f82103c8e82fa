package unnamed;

import net.runelite.rs.api.RSClient;

/**
 * What players and NPCs share: the fine position (x and y, 128 per tile) and the overhead text
 * with the cycles it still shows. The ints are kept scrambled: x * 744009553, y * 2097901447 and
 * overheadTextCycle * 447977523 give the values.
 */
public abstract class DrawTarget {

	public int x;

	public int y;

	public String overheadText;

	public int overheadTextCycle;

	/**
	 * Tells the host that this actor's overhead text changed.
	 */
	public void overheadTextChanged(int index) {
		if (ClientHolder.clientRef != null) {
			((RSClient) ClientHolder.clientRef).getCallbacks().post(this);
		}
	}
}
