package unnamed;

public class ByteUtil {

	// A widget click still to be taken up; while one is, the widget pass clears click, hold and
	// hover like a menu open (ScriptFileOps.updateEntities).
	static Widget pendingMenu;

	// Typed keys waiting to be taken (WorldMapManager.popQueuedSound): a ring of 128 key codes and
	// their characters from head to tail (head * -564210989, tail * -1700039391), guarded by lock.
	static final Object lock = new Object();
	static int head;
	static int tail;
	static int[] valueQueue = new int[128];
	static char[] charQueue = new char[128];

	/**
	 * The widget's click mask: the one the server set for this component, else its own.
	 */
	static int getValue(Widget widget, int guard) {
		IntValueNode node = (IntValueNode) client.widgetFlags.get(((long) (widget.id * 1532053467) << 32) + (long) (widget.childIndex * 94060767));
		return node != null ? node.value : widget.clickMask;
	}
}
