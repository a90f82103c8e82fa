package unnamed;

import net.runelite.api.FriendsChatRank;
import net.runelite.rs.api.RSClanMember;

/**
 * Rank and permission are resolved lazily: defaultWriter means "not yet looked up",
 * sequentialWriter means the name is listed and reverseWriter means it is not.
 */
public class ClanMember extends ClanMemberBase implements RSClanMember {

	static final int RANK_LIMIT = 10;

	MemberState rank;

	MemberState permission;

	static String clanName;

	/**
	 * Looks up the member's username in the social rank list and stores the result, replacing any
	 * earlier value.
	 */
	void applyRank(int guard) {
		try {
			MemberState state;
			if (Engine.social.rankList.contains(this.username, -1632091525)) {
				// the guard argument only validates the caller
				if (guard >= -1730123700) {
					throw new IllegalStateException();
				}
				state = MemberState.sequentialWriter;
			} else {
				state = MemberState.reverseWriter;
			}
			this.rank = state;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.q(" + ')');
		}
	}

	void resetRank(byte guard) {
		try {
			this.rank = MemberState.defaultWriter;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.m(" + ')');
		}
	}

	/**
	 * Resolves the rank on first use, so the lookup cost is paid once until the rank is reset to
	 * defaultWriter.
	 */
	public final boolean isRankSet(int guard) {
		try {
			if (this.rank == MemberState.defaultWriter) {
				// A guard of 1015287570 or less throws here, but only when the rank still has to
				// be resolved.
				if (guard <= 1015287570) {
					throw new IllegalStateException();
				}
				// After this call the rank is sequentialWriter or reverseWriter, so the comparison
				// below never sees the unresolved state.
				this.applyRank(-2080180390);
			}

			return this.rank == MemberState.sequentialWriter;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.o(" + ')');
		}
	}

	void clearRank() {
		this.rank = MemberState.defaultWriter;
	}

	void resetPermission(byte guard) {
		try {
			this.permission = MemberState.defaultWriter;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.j(" + ')');
		}
	}

	/**
	 * Same lazy pattern as the rank check, but backed by the permission list.
	 */
	public final boolean isPermitted(byte guard) {
		try {
			if (this.permission == MemberState.defaultWriter) {
				// A guard of 4 throws both before resolving and before returning true, so callers
				// must pass any other value.
				if (guard == 4) {
					throw new IllegalStateException();
				}
				this.applyPermission(-1156765322);
			}

			if (this.permission == MemberState.sequentialWriter) {
				if (guard == 4) {
					throw new IllegalStateException();
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.p(" + ')');
		}
	}

	void applyPermission(int guard) {
		try {
			MemberState state;
			if (Engine.social.permissionList.contains(this.username, -1632091525)) {
				// A guard of -2065671436 or less throws when the member is listed, leaving the
				// permission unchanged.
				if (guard <= -2065671436) {
					throw new IllegalStateException();
				}
				state = MemberState.sequentialWriter;
			} else {
				state = MemberState.reverseWriter;
			}
			this.permission = state;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.g(" + ')');
		}
	}

	void refreshRank() {
		this.rank = Engine.social.rankList.contains(this.username, -1632091525) ? MemberState.sequentialWriter : MemberState.reverseWriter;
	}

	void reloadRank() {
		this.rank = Engine.social.rankList.contains(this.username, -1632091525) ? MemberState.sequentialWriter : MemberState.reverseWriter;
	}

	void updatePermission() {
		this.permission = Engine.social.permissionList.contains(this.username, -1632091525) ? MemberState.sequentialWriter : MemberState.reverseWriter;
	}

	void dropRank() {
		this.rank = MemberState.defaultWriter;
	}

	/**
	 * Both states start unresolved so the first query triggers a list lookup.
	 */
	ClanMember() {
		try {
			this.rank = MemberState.defaultWriter;
			this.permission = MemberState.defaultWriter;
		} catch (RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "ji.<init>(" + ')');
		}
	}

	void clearPermission() {
		this.permission = MemberState.defaultWriter;
	}

	void dropPermission() {
		this.permission = MemberState.defaultWriter;
	}

	void refreshPermission() {
		this.permission = Engine.social.permissionList.contains(this.username, -1632091525) ? MemberState.sequentialWriter : MemberState.reverseWriter;
	}

	void reloadPermission() {
		this.permission = Engine.social.permissionList.contains(this.username, -1632091525) ? MemberState.sequentialWriter : MemberState.reverseWriter;
	}

	/**
	 * Same as isRankSet without the guard check: resolves on first call, then compares.
	 */
	public final boolean isRankActive() {
		if (this.rank == MemberState.defaultWriter) {
			this.applyRank(-1854264048);
		}

		return this.rank == MemberState.sequentialWriter;
	}

	void syncPermission() {
		this.permission = Engine.social.permissionList.contains(this.username, -1632091525) ? MemberState.sequentialWriter : MemberState.reverseWriter;
	}

	public FriendsChatRank getRank() {
		return FriendsChatRank.valueOf(this.getRSRank());
	}

}
