package unnamed;

public class SortKeyComparator {

	// The scene: what stands on each tile of the loaded map square.
	static Drawing cachedEm = new Drawing(4, 104, 104);

	// The audio setting AudioConfig.setAudioFormat stores beside the sample rate, kept scrambled:
	// the value is setting * -1621873059.
	static int cachedCount;

	/**
	 * Works out the widget's size in a parent of the given size from its raw size and size modes
	 * (Widget.widthMode, heightMode). A widget whose size changed is marked for redraw when
	 * redraw is set.
	 */
	static void updateEntityPosition(Widget widget, int parentWidth, int parentHeight, boolean redraw, short guard) {
		int oldWidth = widget.width * -75340697;
		int oldHeight = widget.height * -2125257181;
		int rawWidth = widget.rawWidth * -426293773;
		int rawHeight = widget.rawHeight * 1314381509;
		int width;
		if (widget.widthMode * 1288389301 == 1) {
			width = parentWidth - rawWidth;
		} else if (widget.widthMode * 1288389301 == 2) {
			width = rawWidth * parentWidth >> 14;
		} else {
			width = rawWidth;
		}
		int height;
		if (widget.heightMode * 147496779 == 1) {
			height = parentHeight - rawHeight;
		} else if (widget.heightMode * 147496779 == 2) {
			height = parentHeight * rawHeight >> 14;
		} else {
			height = rawHeight;
		}
		widget.width = width * 1667004247;
		widget.height = height * 1991883147;
		if (redraw && (width != oldWidth || height != oldHeight)) {
			UpdateFlags.markPendingUpdate(widget, -1035032556);
		}
	}
}
