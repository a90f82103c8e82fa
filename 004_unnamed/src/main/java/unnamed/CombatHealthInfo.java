/*
 * Holds one health-bar update as a list node: a start cycle, an end cycle, a health ratio and a
 * health value, read back through the RSCombatInfo1 getters. The constructor and all three setters
 * store each argument multiplied by a fixed per-field constant. Both getters multiply the stored
 * field by a second constant on the way out.
 */
package unnamed;

import java.awt.Image;

import net.runelite.rs.api.RSCombatInfo1;

public class CombatHealthInfo extends ListNode implements RSCombatInfo1 {
	public static final int SCALE = 768;
	static BufferSource imageCache;
	static final int ORIGIN_X = 2160;
	static final int ORIGIN_Y = 41;
	static final int FLAG = 1;
	static final int LIMIT = 50;
	public static final int MAX_SIZE = 1009;
	static int[][][] tileFlags;
	static Image icon;
	int healthRatio;
	int health;
	int startCycle;
	int endCycle;

	void setStats(int startVal, int ratioVal, int healthVal, int endVal) {
		this.startCycle = startVal * 1646716691;
		this.healthRatio = ratioVal * -240596065;
		this.health = 1291965547 * healthVal;
		this.endCycle = endVal * -777873123;
	}

	/**
	 * Same four scaled writes as setStats and setState, but failures are wrapped with a tag. The
	 * extra argument is ignored.
	 */
	void updateStats(int startVal, int ratioVal, int healthVal, int endVal, int extra) {
		try {
			this.startCycle = startVal * 1646716691;
			this.healthRatio = ratioVal * -240596065;
			this.health = 1291965547 * healthVal;
			this.endCycle = endVal * -777873123;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("cb.m(").append(')').toString());
		}
	}

	CombatHealthInfo(int startVal, int ratioVal, int healthVal, int endVal) {
		super();
		try {
			this.startCycle = 1646716691 * startVal;
			this.healthRatio = -240596065 * ratioVal;
			this.health = 1291965547 * healthVal;
			this.endCycle = -777873123 * endVal;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("cb.<init>(").append(')').toString());
		}
	}

	void setState(int startVal, int ratioVal, int healthVal, int endVal) {
		this.startCycle = startVal * 1646716691;
		this.healthRatio = ratioVal * -240596065;
		this.health = 1291965547 * healthVal;
		this.endCycle = endVal * -777873123;
	}

	@Override
	public int getHealthRatio() {
		// Reading healthRatio directly gives the scaled stored form, not this result.
		return this.healthRatio * 1062047839;
	}

	public int getHealth() {
		return this.health * -374720445;
	}
}
