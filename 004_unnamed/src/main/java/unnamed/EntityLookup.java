package unnamed;

/**
 * The audio ticker: AudioPlayer.create schedules one on FlagBits.executor every 10 ms, and each
 * run pumps the players in its two slots. A failure is reported and the next run goes on.
 */
public class EntityLookup implements Runnable {

	volatile AudioPlayer[] slots = new AudioPlayer[2];

	/**
	 * The script ops 1900 to 1999 (on the active component, isActive) and 2900 to 2999 (on a
	 * component by id) of MapRenderer.invokeByRange. No op in these ranges is known to this
	 * client, so each comes back unhandled (2), as the handlers answer for opcodes outside their
	 * set.
	 */
	static int execute(int opcode, Script script, boolean isActive, int guard) {
		return 2;
	}

	@Override
	public void run() {
		try {
			for (int i = 0; i < 2; ++i) {
				AudioPlayer player = this.slots[i];
				if (player != null) {
					player.pumpWithDelay();
				}
			}
		} catch (Exception e) {
			MathUtils.reportCrash(null, e, 0);
		}
	}
}
