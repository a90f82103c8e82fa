/*
 * Provides static helpers that copy archives and scaled login coordinates into shared static
 * fields, plus wrapBytes, which picks how a byte array is kept based on its length.
 */
package unnamed;

public class GameSettings {
	int flags;
	int version;
	int length;
	int offset;
	String label;
	static final int SIZE_LIMIT = 585;
	public static final int DEFAULT_SIZE = 260;

	/**
	 * Null data gives null. Arrays over 136 bytes are written into a new ByteBufferStore, which is
	 * returned. Smaller arrays are copied when copy is true, for example 100 bytes gives a new
	 * 100-byte array; otherwise the same array is returned. A dummy at or below -1568267505 makes
	 * the first three branches throw IllegalStateException.
	 */
	public static Object wrapBytes(byte[] data, boolean copy, int dummy) {
		try {
			if (null == data) {
				if (dummy <= -1568267505) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else if (data.length > 136) {
				if (dummy <= -1568267505) {
					throw new IllegalStateException();
				} else {
					ByteSource source = new ByteBufferStore();
					source.write(data, (byte) 110);
					return source;
				}
			} else if (copy) {
				if (dummy <= -1568267505) {
					throw new IllegalStateException();
				} else {
					int size = data.length;
					byte[] copied = new byte[size];
					System.arraycopy(data, 0, copied, 0, size);
					return copied;
				}
			} else {
				return data;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cu.m(" + ')');
		}
	}

	GameSettings() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cu.<init>(" + ')');
		}
	}

	/**
	 * Scales each int by a fixed factor before storing it and sets MusicState.pendingAction.
	 * Preferences.changeGameState puts these same fields back to fixed values when it tears down
	 * loaded data.
	 */
	public static void setLoginState(int destPlane, Archive archive, int destX, int scale, int destY, boolean enabled, int dummy) {
		try {
			MusicState.pendingAction = -1426476663;
			LoginSession.archive = archive;
			MusicState.destX = -35625095 * destX;
			Clock.scale = 27621641 * scale;
			MusicState.destY = destY * -427252263;
			ClientConfig2.enabled = enabled;
			MusicState.destPlane = 642224323 * destPlane;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cu.p(" + ')');
		}
	}

	public static void setFontProviders(Archive primary, Archive secondary, int dummy) {
		try {
			SpotAnimDefinition.archive = primary;
			Indexes.indexArchive = secondary;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cu.m(" + ')');
		}
	}
}
