/*
 * Tracks two yes/no states per member that are resolved lazily: rank is checked against
 * Engine.social.primaryList and permission against secondaryList. Each state is held as a
 * StaticFieldSerializer, where defaultWriter means unresolved, sequentialWriter means
 * containsEntry found the member's key and reverseWriter means it did not. Queries resolve a
 * default state on first use. The clear, drop and reset methods force a fresh lookup later, while
 * the refresh, reload, update and sync methods recompute at once.
 */
package unnamed;

import net.runelite.api.FriendsChatRank;
import net.runelite.rs.api.RSClanMember;

public class ClanMember extends ChatPlayer implements RSClanMember {

	static final int RANK_LIMIT = 10;

	StaticFieldSerializer rank;

	StaticFieldSerializer permission;

	static String clanName;

	/**
	 * Sets rank to sequentialWriter when primaryList holds this key and to reverseWriter
	 * otherwise. On a hit, a guard at or above -1730123700 throws IllegalStateException instead,
	 * which the internal callers avoid by passing lower values such as -2080180390.
	 */
	void applyRank(int guard) {
		try {
			StaticFieldSerializer state;
			if (Engine.social.primaryList.containsEntry(this.key, -1632091525)) {
				// the guard argument only validates the caller
				if (guard >= -1730123700) {
					throw new IllegalStateException();
				}
				state = StaticFieldSerializer.sequentialWriter;
			} else {
				state = StaticFieldSerializer.reverseWriter;
			}
			this.rank = state;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.q(" + ')');
		}
	}

	void resetRank(byte guard) {
		try {
			this.rank = StaticFieldSerializer.defaultWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.m(" + ')');
		}
	}

	/**
	 * Resolves a default rank first, throwing IllegalStateException if guard is 1015287570 or
	 * less, then reports whether the rank is sequentialWriter.
	 */
	public final boolean isRankSet(int guard) {
		try {
			if (this.rank == StaticFieldSerializer.defaultWriter) {
				if (guard <= 1015287570) {
					throw new IllegalStateException();
				}
				this.applyRank(-2080180390);
			}

			return this.rank == StaticFieldSerializer.sequentialWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.o(" + ')');
		}
	}

	void clearRank() {
		this.rank = StaticFieldSerializer.defaultWriter;
	}

	void resetPermission(byte guard) {
		try {
			this.permission = StaticFieldSerializer.defaultWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.j(" + ')');
		}
	}

	/**
	 * A guard of 4 throws IllegalStateException whenever permission needs resolving or resolves
	 * true; any other guard returns whether permission is sequentialWriter.
	 */
	public final boolean isPermitted(byte guard) {
		try {
			if (this.permission == StaticFieldSerializer.defaultWriter) {
				if (guard == 4) {
					throw new IllegalStateException();
				}
				// -1156765322 is above applyPermission's throwing bound of -2065671436, so this
				// lookup never throws from its guard.
				this.applyPermission(-1156765322);
			}

			if (this.permission == StaticFieldSerializer.sequentialWriter) {
				if (guard == 4) {
					throw new IllegalStateException();
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.p(" + ')');
		}
	}

	/**
	 * Mirrors applyRank over secondaryList and writes permission; a hit with guard at or below
	 * -2065671436 throws IllegalStateException.
	 */
	void applyPermission(int guard) {
		try {
			StaticFieldSerializer state;
			if (Engine.social.secondaryList.containsEntry(this.key, -1632091525)) {
				if (guard <= -2065671436) {
					throw new IllegalStateException();
				}
				state = StaticFieldSerializer.sequentialWriter;
			} else {
				state = StaticFieldSerializer.reverseWriter;
			}
			this.permission = state;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.g(" + ')');
		}
	}

	void refreshRank() {
		this.rank = Engine.social.primaryList.containsEntry(this.key, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	void reloadRank() {
		this.rank = Engine.social.primaryList.containsEntry(this.key, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	void updatePermission() {
		this.permission = Engine.social.secondaryList.containsEntry(this.key, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	void dropRank() {
		this.rank = StaticFieldSerializer.defaultWriter;
	}

	/**
	 * Both states start unresolved, so the first query on a new member performs the list lookup.
	 */
	ClanMember() {
		try {
			this.rank = StaticFieldSerializer.defaultWriter;
			this.permission = StaticFieldSerializer.defaultWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ji.<init>(" + ')');
		}
	}

	void clearPermission() {
		this.permission = StaticFieldSerializer.defaultWriter;
	}

	void dropPermission() {
		this.permission = StaticFieldSerializer.defaultWriter;
	}

	void refreshPermission() {
		this.permission = Engine.social.secondaryList.containsEntry(this.key, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	void reloadPermission() {
		this.permission = Engine.social.secondaryList.containsEntry(this.key, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	/**
	 * Unguarded form of isRankSet; -1854264048 passes applyRank's check because it is below
	 * -1730123700.
	 */
	public final boolean isRankActive() {
		if (this.rank == StaticFieldSerializer.defaultWriter) {
			this.applyRank(-1854264048);
		}

		return this.rank == StaticFieldSerializer.sequentialWriter;
	}

	void syncPermission() {
		this.permission = Engine.social.secondaryList.containsEntry(this.key, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	/**
	 * Converts the value from getRSRank into RuneLite's FriendsChatRank through
	 * FriendsChatRank.valueOf.
	 */
	public FriendsChatRank getRank() {
		return FriendsChatRank.valueOf(this.getRSRank());
	}

}
