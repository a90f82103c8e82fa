package unnamed;

public class ByteUtil {

	/**
	 * The widget's click mask: the one the server set for this component, else its own.
	 */
	static int getValue(Actor2 widget, int guard) {
		IntValueNode node = (IntValueNode) client.widgetFlags.get(((long) (widget.id * 1532053467) << 32) + (long) (widget.childIndex * 94060767));
		return node != null ? node.value : widget.clickMask;
	}
}
