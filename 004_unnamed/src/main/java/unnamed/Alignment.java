/*
 * Holds three preset alignments (CENTER, LEFT, RIGHT), each with a code, a weight and a threshold,
 * and compares a float against that threshold. Alongside them are static helpers for the client:
 * one sets the ready flag, one posts a chat message, one looks up a child widget and one reports
 * readiness. Each method wraps any RuntimeException through IntegerCodec.wrapException with its
 * own tag string.
 */
package unnamed;

public class Alignment {

	public static final Alignment RIGHT;

	static final int DEFAULT_GAP = 28;

	static final int MAX_DEPTH = 13;

	public static final Alignment CENTER;

	final int weight;

	static final int MAX_SIZE = 128;

	final int threshold;

	final int code;

	static UrlDownloader rootLayer;

	/**
	 * Each argument is stored multiplied by a fixed int constant, and readers multiply by a second
	 * constant before using it.
	 */
	Alignment(int code, int weight, int threshold) {
		try {
			this.code = code * 598095005;
			this.weight = 897858949 * weight;
			this.threshold = -33682853 * threshold;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ah.<init>(" + ')');
		}
	}

	boolean exceedsThreshold(float value, int variant) {
		try {
			boolean exceeds;
			// A value exactly equal to the scaled threshold counts as exceeding it.
			if (value >= threshold * 629937619) {
				if (variant >= 1323967982) {
					throw new IllegalStateException();
				}
				exceeds = true;
			} else {
				exceeds = false;
			}
			return exceeds;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ah.m(" + ')');
		}
	}

	static int counter;

	public static final Alignment LEFT;

	static void markReady(int variant) {
		try {
			// Sets client.ready only when the scaled readyMode equals 1; in any other mode the
			// flag is left as it was.
			if (client.readyMode * 952453857 == 1) {
				if (variant <= 1700440187) {
					throw new IllegalStateException();
				}
				client.ready = true;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ah.kw(" + ')');
		}
	}

	static {
		// The codes are 1 for CENTER, 0 for LEFT and 2 for RIGHT.
		CENTER = new Alignment(1, 0, 4);
		LEFT = new Alignment(0, 1, 2);
		RIGHT = new Alignment(2, 2, 0);
	}

	boolean exceedsThresholdUnchecked(float value) {
		return value >= threshold * 629937619;
	}

	static final void openDialog(int variant) {
		try {
			Labels labels = (Labels) null;
			// Posts a type 30 chat message with an empty name and Labels.dialogMessage as its
			// text.
			NpcSpawn.addChatMessage(30, "", Labels.dialogMessage, -541475672);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ah.y(" + ')');
		}
	}

	/**
	 * A childId of -1 returns the group widget itself. Otherwise it returns that child, or null
	 * when the group is missing, has no children array, or the index is past its end.
	 */
	public static Widget getChildWidget(int groupId, int childId, int variant) {
		try {
			Widget widget = IntGrid.getWidget(groupId, (byte) 115);
			if (-1 == childId) {
				if (variant <= -1400859017) {
					throw new IllegalStateException();
				}
				return widget;
			}
			if (null != widget) {
				if (variant <= -1400859017) {
					throw new IllegalStateException();
				}
				if (widget.children != null) {
					if (variant <= -1400859017) {
						throw new IllegalStateException();
					}
					if (childId < widget.children.length) {
						return widget.children[childId];
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ah.q(" + ')');
		}
	}

	public static boolean isReady(int variant) {
		try {
			// Any pending music action makes this true without asking the grid pool.
			if (MusicState.pendingAction * -164621127 != 0) {
				if (variant <= 32768) {
					throw new IllegalStateException();
				}
				return true;
			}
			return IntGrid.gridPool.isBusy(1313627444);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ah.g(" + ')');
		}
	}
}
