package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The world map: its areas by id, the one shown and the tile it is centred on. Where the view
 * stands is kept in the current area's map units (WorldMapData.getLayerArray turns a tile into
 * them); the world map scripts (LocEntity.runScriptOp) move it, zoom it and hide, flash or disable
 * the map elements (icons) it shows. The map's drawing is not in the code: what only it would read
 * (the elements flashing and how often, those that cannot be clicked) is not kept, and those
 * script ops stand in for it.
 */
public class WorldMap {

	HashMap areas = new HashMap();

	WorldMapData currentArea;

	WorldPoint focus;

	// The map position at the centre of the view and the one it scrolls towards; -1 before any.
	int displayX = -1;

	int displayY = -1;

	int targetX = -1;

	int targetY = -1;

	// The zoom in percent of the area's own zoom, and the view's size in pixels (set where it is
	// drawn).
	int zoom = 100;

	int viewWidth;

	int viewHeight;

	// The map icons of the loaded areas, filled when the map data loads; firstIcon and nextIcon
	// walk them.
	ArrayList icons = new ArrayList();

	int iconIndex;

	// Elements not drawn: all of them, those listed, or those of a listed category.
	boolean allHidden;

	HashSet hiddenElements = new HashSet();

	HashSet hiddenCategories = new HashSet();

	WorldMapData getBounds(int id, int guard) {
		return (WorldMapData) this.areas.get(id);
	}

	/**
	 * Reads the areas of the world map archive: each file of group 0 is one area (WorldMapData.decode),
	 * its id the file's; false while the group is not loaded yet.
	 */
	boolean load(Archive archive, int guard) {
		if (!archive.isGroupLoaded(0, guard)) {
			return false;
		}
		int count = archive.getFileCount(0, guard);
		for (int file = 0; file < count; ++file) {
			byte[] data = archive.getFile(0, file, guard);
			if (data != null) {
				WorldMapData area = new WorldMapData();
				area.decode(new PacketBuffer(data), file, 1162051888);
				this.areas.put(file, area);
			}
		}
		return true;
	}

	/**
	 * Shows bounds centred on target, or on origin when there is no target; with flag the view
	 * jumps there, else it scrolls there. Nothing changes for null bounds.
	 */
	void place(WorldMapData bounds, WorldPoint origin, WorldPoint target, boolean flag, byte guard) {
		if (bounds != null) {
			this.currentArea = bounds;
			this.focus = target != null ? target : origin;
			if (flag) {
				this.jumpToTile(this.focus.plane * -1064559233, this.focus.x * 381144149, this.focus.y * -63925861, guard);
			} else {
				this.scrollToTile(this.focus.plane * -1064559233, this.focus.x * 381144149, this.focus.y * -63925861, guard);
			}
		}
	}

	boolean isLoaded(int guard) {
		return !this.areas.isEmpty();
	}

	WorldMapData getCurrentArea(int guard) {
		return this.currentArea;
	}

	int getCurrentAreaId(int guard) {
		return this.currentArea == null ? -1 : this.currentArea.getVersion(0);
	}

	/**
	 * Shows the area of that id from its origin; an unknown id changes nothing.
	 */
	void setCurrentArea(int id, int guard) {
		WorldMapData area = this.getBounds(id, guard);
		if (area != null) {
			this.currentArea = area;
			this.focus = area.copyOrigin(0);
			this.jumpToTile(this.focus.plane * -1064559233, this.focus.x * 381144149, this.focus.y * -63925861, guard);
		}
	}

	/**
	 * The area that holds the tile, the current one first; null when none does.
	 */
	WorldMapData findAreaAt(int plane, int x, int y, int guard) {
		if (this.currentArea != null && this.currentArea.hasLayerAt(plane, x, y, 0)) {
			return this.currentArea;
		}

		for (Iterator iterator = this.areas.values().iterator(); iterator.hasNext();) {
			WorldMapData area = (WorldMapData) iterator.next();
			if (area.hasLayerAt(plane, x, y, 0)) {
				return area;
			}
		}

		return null;
	}

	/**
	 * Centres the view on the tile (plane, x, y), showing the area that holds it; jump moves the
	 * view there at once, else it scrolls there.
	 */
	void setPosition(int plane, int x, int y, boolean jump, int guard) {
		WorldMapData area = this.findAreaAt(plane, x, y, guard);
		if (area == null) {
			return;
		}

		this.currentArea = area;
		this.focus = new WorldPoint(plane, x, y);
		if (jump) {
			this.jumpToTile(plane, x, y, guard);
		} else {
			this.scrollToTile(plane, x, y, (byte) 0);
		}
	}

	/** Sends the view toward the map position (x, y): scrollStep moves it there cycle by cycle. */
	void scrollTo(int x, int y, int guard) {
		this.targetX = x;
		this.targetY = y;
	}

	/**
	 * Each cycle (client.webCycle) the view moves a tenth of the way left to where scrollTo sent
	 * it, at least one map unit on an axis it is not there on yet; a view placed nowhere yet goes
	 * there at once.
	 */
	void scrollStep(int guard) {
		if (this.displayX == -1) {
			this.displayX = this.targetX;
			this.displayY = this.targetY;
			return;
		}

		int dx = this.targetX - this.displayX;
		int dy = this.targetY - this.displayY;
		this.displayX += dx / 10 != 0 ? dx / 10 : Integer.signum(dx);
		this.displayY += dy / 10 != 0 ? dy / 10 : Integer.signum(dy);
	}

	void jumpTo(int x, int y, int guard) {
		this.scrollTo(x, y, guard);
		this.displayX = x;
		this.displayY = y;
	}

	// The tile variants take a tile of the world and scroll or jump to where the current area's
	// map shows it; a tile it does not show changes nothing.
	void scrollToTile(int plane, int x, int y, byte guard) {
		int[] position = this.currentArea == null ? null : this.currentArea.getLayerArray(plane, x, y, 1838178690);
		if (position != null) {
			this.scrollTo(position[0], position[1], 0);
		}
	}

	void jumpToTile(int plane, int x, int y, int guard) {
		int[] position = this.currentArea == null ? null : this.currentArea.getLayerArray(plane, x, y, 1838178690);
		if (position != null) {
			this.jumpTo(position[0], position[1], 0);
		}
	}

	int getDisplayX(int guard) {
		return this.displayX;
	}

	int getDisplayY(int guard) {
		return this.displayY;
	}

	WorldPoint getFocus(int guard) {
		return this.focus;
	}

	int getZoom(byte guard) {
		return this.zoom;
	}

	void setZoom(int zoom, int guard) {
		this.zoom = zoom;
	}

	int getViewWidth(int guard) {
		return this.viewWidth;
	}

	int getViewHeight(int guard) {
		return this.viewHeight;
	}

	/**
	 * The map drawing's calls, which keep nothing here: how many times a flashed element flashes
	 * (the default back), an element to flash, no element flashing; the elements that cannot be
	 * clicked (all of them, one more, one less, none listed).
	 */
	void setFlashCount(int count, int guard) {
	}

	void resetFlashCount(int guard) {
	}

	void flashElement(int id, byte guard) {
	}

	void stopFlashing(int guard) {
	}

	void setElementsDisabled(boolean disabled, int guard) {
	}

	void disableElement(int id, byte guard) {
	}

	void enableElement(int id, int guard) {
	}

	void clearDisabledElements(int guard) {
	}

	void setAllHidden(boolean hidden, int guard) {
		this.allHidden = hidden;
	}

	void setElementHidden(int id, boolean hidden, int guard) {
		if (hidden) {
			this.hiddenElements.add(id);
		} else {
			this.hiddenElements.remove(id);
		}
	}

	void setCategoryHidden(int category, boolean hidden, int guard) {
		if (hidden) {
			this.hiddenCategories.add(category);
		} else {
			this.hiddenCategories.remove(category);
		}
	}

	boolean isAllHidden(byte guard) {
		return this.allHidden;
	}

	boolean isElementHidden(int id, short guard) {
		return this.hiddenElements.contains(id);
	}

	boolean isCategoryHidden(int category, short guard) {
		return this.hiddenCategories.contains(category);
	}

	/**
	 * The world tile of the icon of that element nearest to from; null when no icon shows it.
	 */
	WorldPoint findElement(int id, WorldPoint from, int guard) {
		WorldPoint nearest = null;
		int best = Integer.MAX_VALUE;
		for (int i = 0; i < this.icons.size(); i++) {
			WidgetArea icon = (WidgetArea) this.icons.get(i);
			if (icon.getIndex((byte) 0) != id || icon.secondaryDef == null) {
				continue;
			}

			int dx = icon.secondaryDef.x * 381144149 - from.x * 381144149;
			int dy = icon.secondaryDef.y * -63925861 - from.y * -63925861;
			int distance = dx * dx + dy * dy;
			if (distance < best) {
				best = distance;
				nearest = icon.secondaryDef;
			}
		}

		return nearest;
	}

	WidgetArea firstIcon(int guard) {
		this.iconIndex = 0;
		return this.nextIcon((byte) 0);
	}

	WidgetArea nextIcon(byte guard) {
		if (this.iconIndex >= this.icons.size()) {
			return null;
		}

		return (WidgetArea) this.icons.get(this.iconIndex++);
	}

	// A drag of the view with the mouse (the world map widget, content type 1400, in
	// ScriptFileOps.updateEntities): where the mouse was last seen, -1 while no drag runs; and the
	// map position under the mouse, -1 while it is off the view.
	int dragMouseX = -1;

	int dragMouseY = -1;

	int hoverX = -1;

	int hoverY = -1;

	/**
	 * The mouse over the view drawn at (x, y) in width by height: records the view's size and,
	 * while a drag runs with the mouse inside, moves the view with it (map y grows upwards,
	 * screen y downwards). Leaving the view ends the drag.
	 */
	void updateMouse(int mouseX, int mouseY, boolean inside, int x, int y, int width, int height, int guard) {
		this.viewWidth = width;
		this.viewHeight = height;
		if (this.dragMouseX == -1) {
			return;
		}

		if (!inside) {
			this.dragMouseX = -1;
			this.dragMouseY = -1;
			return;
		}

		if (this.displayX != -1 && this.zoom > 0) {
			this.displayX -= (mouseX - this.dragMouseX) * 100 / this.zoom;
			this.displayY += (mouseY - this.dragMouseY) * 100 / this.zoom;
			this.targetX = this.displayX;
			this.targetY = this.displayY;
		}

		this.dragMouseX = mouseX;
		this.dragMouseY = mouseY;
	}

	/**
	 * Works out the map position under the pointer, the view's centre being displayX and
	 * displayY.
	 */
	void handleHover(int x, int y, int width, int height, int pointerX, int pointerY, byte guard) {
		if (this.displayX == -1 || this.zoom <= 0) {
			this.hoverX = -1;
			this.hoverY = -1;
			return;
		}

		this.hoverX = this.displayX + (pointerX - x - width / 2) * 100 / this.zoom;
		this.hoverY = this.displayY - (pointerY - y - height / 2) * 100 / this.zoom;
	}

	/**
	 * A click on the view starts a drag at the pointer; letting the button go ends it.
	 */
	void handleClick(int pointerX, int pointerY, boolean holding, boolean clicked, byte guard) {
		if (clicked) {
			this.dragMouseX = pointerX;
			this.dragMouseY = pointerY;
		} else if (!holding) {
			this.dragMouseX = -1;
			this.dragMouseY = -1;
		}
	}
}
