/*
 * Static state for a destination (x, y, plane), an archive held in LoginSession.archive and a
 * pendingAction value. It also has helpers that resolve a group and a file by name in an Archive
 * and pass their ids to Config.setConfig or GameSettings.setLoginState. The reset and
 * setDestination methods all give pendingAction the same fixed value. hasPendingAction reports
 * true while that value, decoded, is nonzero, or else while IntGrid.gridPool is busy.
 */
package unnamed;

public class MusicState {
	/** How far above the ground the camera looks (CameraController.updateCamera); kept scrambled (read as heightOffset * 271631865). */
	static int heightOffset;

	public static int destX;
	public static Archive primaryMenu;
	public static Archive secondaryMenu;
	public static int pendingAction;
	static final int VALUE_24 = 24;
	public static int destY;
	public static int destPlane;
	public static final int VALUE_10 = 10;
	public static Archive tertiaryMenu;
	static final int VALUE_4 = 4;
	static int cachedFlag;

	/**
	 * Resets the grid pool with 40, then clears the stored archive; clearMenu does the same but
	 * passes 39.
	 */
	public static void resetMenu() {
		IntGrid.gridPool.reset((byte) 40);
		pendingAction = -1426476663;
		LoginSession.archive = null;
	}

	/**
	 * Always throws Error, which the RuntimeException handler does not catch, so no instance can
	 * be made.
	 */
	MusicState() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "gs.<init>(" + ')');
		}
	}

	/**
	 * Resolves the group first because the file lookup takes its id. The three addOption methods
	 * differ only in the constants they pass along, and the four addTarget methods likewise before
	 * calling GameSettings.setLoginState.
	 */
	public static void addOptionA(Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, 1831995649);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		Config.setConfig(archive, groupId, fileId, value, flag, (byte) 50);
	}

	public static void addOptionB(Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, -1694759821);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		Config.setConfig(archive, groupId, fileId, value, flag, (byte) 51);
	}

	public static void addOptionC(Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, 139881198);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		Config.setConfig(archive, groupId, fileId, value, flag, (byte) -91);
	}

	/**
	 * Packs x into bits 0–6, y into bits 7–13, type into bits 14–15, the flag into bit 16 and id
	 * into bits 17–48. Each part is masked, so out-of-range input wraps. For example, x 5, y 3,
	 * type 1, flag set and id 2 give 5 + 384 + 16384 + 65536 + 262144 = 344453. A set flag with a
	 * guard other than 1 throws.
	 */
	public static long packHash(int x, int y, int type, boolean flag, int id, byte guard) {
		try {
			long hash = ((long) x & 127L) << 0 | ((long) y & 127L) << 7 | ((long) type & 3L) << 14 | ((long) id & 4294967295L) << 17;
			if(flag) {
				if(guard != 1) {
					throw new IllegalStateException();
				}

				hash |= 65536L;
			}

			return hash;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "gs.a(" + ')');
		}
	}

	public static void clearMenu() {
		IntGrid.gridPool.reset((byte) 39);
		pendingAction = -1426476663;
		LoginSession.archive = null;
	}

	public static void addTargetC(int target, Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, -635824633);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		GameSettings.setLoginState(target, archive, groupId, fileId, value, flag, 896837453);
	}

	public static void addTargetH(int target, Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, 1258080159);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		GameSettings.setLoginState(target, archive, groupId, fileId, value, flag, 896837453);
	}

	public static void addTargetK(int target, Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, 30446498);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		GameSettings.setLoginState(target, archive, groupId, fileId, value, flag, 896837453);
	}

	public static void addTargetR(int target, Archive archive, String groupName, String fileName, int value, boolean flag) {
		int groupId = archive.getGroupId(groupName, 475503447);
		int fileId = archive.getFileId(groupId, fileName, 1362853135);
		GameSettings.setLoginState(target, archive, groupId, fileId, value, flag, 896837453);
	}

	/**
	 * Stores each value multiplied by a fixed constant. setDestinationAlt does the same but writes
	 * a fixed destPlane instead of taking a plane.
	 */
	public static void setDestination(int plane, Archive archive, int x, int scale, int y, boolean enabled) {
		pendingAction = -1426476663;
		LoginSession.archive = archive;
		destX = -35625095 * x;
		Clock.scale = 27621641 * scale;
		destY = y * -427252263;
		ClientConfig2.enabled = enabled;
		destPlane = 642224323 * plane;
	}

	public static boolean hasPendingAction() {
		return pendingAction * -164621127 != 0?true:IntGrid.gridPool.isBusy(524146009);
	}

	public static boolean hasPendingActionAlt() {
		return pendingAction * -164621127 != 0?true:IntGrid.gridPool.isBusy(495585235);
	}

	public static void setDestinationAlt(Archive archive, int x, int scale, int y, boolean enabled) {
		pendingAction = -1426476663;
		LoginSession.archive = archive;
		destX = -35625095 * x;
		Clock.scale = 27621641 * scale;
		destY = -427252263 * y;
		ClientConfig2.enabled = enabled;
		destPlane = 1267122480;
	}

}
