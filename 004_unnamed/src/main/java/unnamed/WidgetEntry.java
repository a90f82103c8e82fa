/*
 * A list node carrying a widget id, an index and a hidden flag, plus static helpers for a
 * sprite-cache lookup and script submission.
 */
package unnamed;

import net.runelite.rs.api.RSWidgetNode;

public class WidgetEntry extends ListNode implements RSWidgetNode {
	static final int MAX_ITEMS = 500;
	static final int MAX_HEIGHT = 70;
	public static final int DEFAULT_WIDTH = 49;
	public static final int DEFAULT_FLAG = 1;
	static String[] names;
	int widgetId;
	int index;
	boolean hidden;

	static SpritePixels lookup(int mid, int low, int high, byte flags) {
		try {
			// Packs three values into one key: high from bit 16, mid in bits 8–15, low in bits
			// 0–7. For example, high 1, mid 2, low 3 gives 0x010203. A mid or low above 255 spills
			// into the next field.
			return (SpritePixels) MapCell.cache.getCached(high << 16 | mid << 8 | low);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bz.m(").append(')').toString());
		}
	}

	public static void submit(ScriptEvent event, int guard) {
		try {
			CameraController.runScript(event, 500000, 1472646677);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bz.m(").append(')').toString());
		}
	}

	WidgetEntry() {
		super();
		try {
			this.hidden = false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bz.<init>(").append(')').toString());
		}
	}

	public int getId() {
		return this.widgetId * -228767789;
	}
}
