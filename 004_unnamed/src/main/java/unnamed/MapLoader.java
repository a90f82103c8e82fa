package unnamed;

public class MapLoader {

	/**
	 * Draws the widgets of the array whose parent is parentId, each at its place plus (offsetX,
	 * offsetY) and clipped to x1..x2-1, y1..y2-1: a container (type 0) draws the widgets under it,
	 * scrolled, inside its own box; a rectangle (type 3) is filled or outlined in its colour; a text
	 * (type 4) is written in its font (fontId: group of the font archives, GameSettings) inside its
	 * box; a sprite (type 5) is drawn at its place; a line (type 9) crosses its box from the top left
	 * (with lineDirection the bottom left) to the opposite corner, lineWidth thick. Whatever its
	 * type, the viewport (content type 1337) shows the scene (client.drawViewport) and the minimap
	 * (1338) the minimap (client.drawMinimap).
	 * Each drawn widget keeps its root slot and the cycle, so UpdateFlags can mark its root for
	 * redraw: rootIndex, or with -1 a new screen rectangle (client.rectX ... rectCount) per widget.
	 * The widget being dragged is left to a second pass (ClientState2.nodeStates): with parentId
	 * -1412584499 only that widget is drawn, at (offsetX, offsetY).
	 */
	static void drawWidgetTree(Widget[] widgets, int parentId, int x1, int y1, int x2, int y2, int offsetX, int offsetY,
			int rootIndex, int guard) {
		Rasterizer.setClip(x1, y1, x2, y2);
		for (int index = 0; index < widgets.length; ++index) {
			Widget widget = widgets[index];
			boolean dragPass = parentId == -1412584499;
			if (widget == null || widget.hidden || (dragPass ? widget != client.draggedWidget : widget.parentId * 1118896329 != parentId)) {
				continue;
			}
			if (!dragPass && widget == client.draggedWidget) {
				ClientState2.nodeStates = widgets;
				continue;
			}

			int x = dragPass ? offsetX : widget.x * 1103460101 + offsetX;
			int y = dragPass ? offsetY : widget.y * 102959843 + offsetY;
			int width = widget.width * -75340697;
			int height = widget.height * -2125257181;
			int slot = rootIndex;
			if (slot == -1) {
				slot = Math.min(client.rectCount * 1674098753, client.rectX.length - 1);
				client.rectX[slot] = x;
				client.rectY[slot] = y;
				client.rectWidth[slot] = width;
				client.rectHeight[slot] = height;
				client.rectCount = (slot + 1) * -212903999;
			}
			widget.slot = slot * -1393357789;
			widget.updateCycle = client.gameCycle * -729224767 * -236556719;
			int type = widget.type * 1914677931;
			int contentType = widget.contentType * 1929640649;
			if (contentType == 1337 || contentType == 1338) {
				if (contentType == 1337) {
					client.drawViewport(widget, x, y, width, height);
				} else {
					client.drawMinimap(widget, x, y, slot);
				}
				Rasterizer.setClip(x1, y1, x2, y2);
			} else if (type == 0) {
				int left = Math.max(x, x1);
				int top = Math.max(y, y1);
				int right = Math.min(x + width, x2);
				int bottom = Math.min(y + height, y2);
				int childX = x - widget.scrollX * 1010580353;
				int childY = y - widget.scrollY * 1724100971;
				drawWidgetTree(widgets, widget.id * 1532053467, left, top, right, bottom, childX, childY, slot, guard);
				if (widget.children != null) {
					drawWidgetTree(widget.children, widget.id * 1532053467, left, top, right, bottom, childX, childY, slot,
							guard);
				}
				Rasterizer.setClip(x1, y1, x2, y2);
			} else if (type == 3) {
				if (widget.filled) {
					Rasterizer.fillRectangle(x, y, width, height, widget.color * -1542653287);
				} else {
					Rasterizer.drawRect(x, y, width, height, widget.color * -1542653287);
				}
			} else if (type == 4) {
				SharedBuffer font = font(widget.fontId * -732516347);
				if (font != null && widget.text != null) {
					font.drawText(widget.text, x, y, width, height, widget.color * -1542653287, widget.textShadowed ? 0 : -1,
							widget.textXAlignment * -1100910863, widget.textYAlignment * -1006232377, widget.textLineHeight * 1932808517);
				}
			} else if (type == 5) {
				int sprite = widget.spriteId * -26976881;
				SpritePixels image = sprite == -1 ? null : SpriteDecoder.loadFrame(Widget.spriteArchive, sprite, 0);
				if (image != null) {
					image.draw(x, y);
				}
			} else if (type == 9) {
				drawLine(x, widget.lineDirection ? y + height : y, x + width, widget.lineDirection ? y : y + height, Math.max(1, widget.lineWidth * 1598998121), widget.color * -1542653287);
			}
		}

		if (rootIndex != -1) {
			client.rendered[rootIndex] = true;
		}
	}

	/**
	 * The script ops 1400 to 1499 (on the active component) and 2400 to 2499 (on a component by id)
	 * of MapRenderer.invokeByRange. No op in these ranges is known to this client, so each comes
	 * back unhandled (2), as the handlers answer for opcodes outside their set.
	 */
	static int executeScript(int opcode, Script script, boolean active, int guard) {
		return 2;
	}

	// Fonts by id, loaded from the font archives (GameSettings.setFontProviders) once each.
	static LruCache fonts = new LruCache(20);

	static SharedBuffer font(int id) {
		SharedBuffer font = (SharedBuffer) fonts.get(id);
		if (font == null && SpotAnimDefinition.archive != null && Indexes.indexArchive != null) {
			font = SpriteDecoder.loadModel(SpotAnimDefinition.archive, Indexes.indexArchive, id, 0);
			if (font != null) {
				fonts.put(font, id);
			}
		}
		return font;
	}

	// A line from (x0, y0) to (x1, y1), thickness pixels wide, each step a square of that size.
	static void drawLine(int x0, int y0, int x1, int y1, int thickness, int rgb) {
		int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
		for (int step = 0; step <= steps; step++) {
			int x = steps == 0 ? x0 : x0 + (x1 - x0) * step / steps;
			int y = steps == 0 ? y0 : y0 + (y1 - y0) * step / steps;
			Rasterizer.fillRectangle(x - thickness / 2, y - thickness / 2, thickness, thickness, rgb);
		}
	}

	/**
	 * Sorts WorldList.entries[low..high] (inclusive) by column first, then by column second where
	 * first ties, each ascending when its flag is set (the columns as WorldList.sort takes them).
	 */
	static void quickSortWidgets(int low, int high, int first, boolean firstFlag, int second, boolean secondFlag, int guard) {
		WorldList.sort(WorldList.entries, low, high, new int[] {first, second}, new boolean[] {firstFlag, secondFlag}, guard);
	}
}
