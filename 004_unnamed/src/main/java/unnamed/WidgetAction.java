/*
 * Holds a cache node that carries a callback handler, a flags byte and a slot. It also has two
 * static helpers: one tests a character against DisplayNames.charset, and one draws an interface's
 * widget tree or, when the interface cannot be loaded, marks redraw flags.
 */
package unnamed;

public class WidgetAction extends CacheableLinkedNode {

	static final int MAX_ITEMS = 83;
	static final int MAX_LIST = 12;
	static final int LIST_ROWS = 5;
	public Handler callback;
	public byte flags;
	public int slot;

	WidgetAction() {
	}

	/**
	 * Scans the charset one character at a time and returns false when the charset is empty. Any
	 * guard other than -612356648 throws on the first iteration.
	 */
	static boolean isInCharset(char c, int guard) {
		try {
			for (int i = 0; i < DisplayNames.charset.length(); ++i) {
				if (guard != -612356648) {
					throw new IllegalStateException();
				}

				if (c == DisplayNames.charset.charAt(i)) {
					if (guard != -612356648) {
						throw new IllegalStateException();
					}

					return true;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iq.g(" + ')');
		}
	}

	/**
	 * If the interface fails to load, a guard of -891055113 returns at once. Any other guard marks
	 * client.dirtyFlags at rootIndex, or at indices 0 to 99 when rootIndex is -1. After a
	 * successful load, ClientState2.nodeStates is cleared, the tree is drawn, and a second pass at
	 * the drag offset runs only if the first pass set nodeStates, which is then cleared again.
	 */
	static final void processWidgetAction(int interfaceId, int x1, int y1, int x2, int y2, int offsetX, int offsetY,
			int rootIndex, int guard) {
		try {
			if (!OrderComparator.loadInterface(interfaceId, 116734849)) {
				if (guard == -891055113) {
					return;
				}

				if (-1 != rootIndex) {
					if (guard == -891055113) {
						throw new IllegalStateException();
					}

					client.dirtyFlags[rootIndex] = true;
				} else {
					for (int i = 0; i < 100; ++i) {
						if (guard == -891055113) {
							throw new IllegalStateException();
						}

						client.dirtyFlags[i] = true;
					}
				}

			} else {
				ClientState2.nodeStates = null;
				MapLoader.drawWidgetTree(Widget.definitions[interfaceId], -1, x1, y1, x2, y2, offsetX, offsetY, rootIndex,
						-2136045116);
				if (ClientState2.nodeStates != null) {
					MapLoader.drawWidgetTree(ClientState2.nodeStates, -1412584499, x1, y1, x2, y2,
							client.dragX * -815222231, client.dragY * 1791790939, rootIndex, -798084395);
					ClientState2.nodeStates = null;
				}

			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iq.ij(" + ')');
		}
	}
}
