package unnamed;

/**
 * The scene: what stands on each tile, by plane, x and y, in four layers: a wall, a wall
 * decoration, a floor decoration and up to five objects (one object may cover several tiles and
 * is then held by each). Lookups go by the tile an object was placed on.
 */
public class Drawing {

	static final int OBJECTS_PER_TILE = 5;

	final GameObject[][][] walls;

	final GameObject[][][] wallDecorations;

	final GameObject[][][] groundDecorations;

	final GameObject[][][][] objects;

	Drawing(int planes, int width, int length) {
		this.walls = new GameObject[planes][width][length];
		this.wallDecorations = new GameObject[planes][width][length];
		this.groundDecorations = new GameObject[planes][width][length];
		this.objects = new GameObject[planes][width][length][OBJECTS_PER_TILE];
	}

	static GameObject place(int plane, int x, int y, int height, Renderable renderable, Renderable renderable2, long tag,
			int config) {
		GameObject object = new GameObject();
		object.plane = plane;
		object.x = x;
		object.y = y;
		object.height = height;
		object.renderable = renderable;
		object.renderable2 = renderable2;
		object.tag = tag;
		object.config = config;
		return object;
	}

	void addWall(int plane, int x, int y, int height, Renderable renderable, Renderable renderable2, int flags, int flags2,
			long tag, int config) {
		GameObject wall = place(plane, x, y, height, renderable, renderable2, tag, config);
		wall.flags = flags;
		wall.flags2 = flags2;
		this.walls[plane][x][y] = wall;
	}

	void addWallDecoration(int plane, int x, int y, int height, Renderable renderable, Renderable renderable2, int flags,
			int flags2, int offsetX, int offsetY, long tag, int config) {
		GameObject decoration = place(plane, x, y, height, renderable, renderable2, tag, config);
		decoration.flags = flags;
		decoration.flags2 = flags2;
		decoration.offsetX = offsetX;
		decoration.offsetY = offsetY;
		this.wallDecorations[plane][x][y] = decoration;
	}

	void addGroundDecoration(int plane, int x, int y, int height, Renderable renderable, long tag, int config) {
		this.groundDecorations[plane][x][y] = place(plane, x, y, height, renderable, null, tag, config);
	}

	/**
	 * Places an object over sizeX by sizeY tiles from (x, y), the part off the scene cut away.
	 * Returns false, placing nothing, when one of its tiles already holds five objects.
	 */
	boolean addObject(int plane, int x, int y, int height, int sizeX, int sizeY, Renderable renderable, int flags, long tag,
			int config) {
		GameObject[][][] tiles = this.objects[plane];
		int endX = Math.min(x + sizeX, tiles.length);
		int endY = Math.min(y + sizeY, tiles[0].length);
		for (int tileX = x; tileX < endX; tileX++) {
			for (int tileY = y; tileY < endY; tileY++) {
				if (tiles[tileX][tileY][OBJECTS_PER_TILE - 1] != null) {
					return false;
				}
			}
		}

		GameObject object = place(plane, x, y, height, renderable, null, tag, config);
		object.sizeX = sizeX;
		object.sizeY = sizeY;
		object.flags = flags;
		for (int tileX = x; tileX < endX; tileX++) {
			for (int tileY = y; tileY < endY; tileY++) {
				GameObject[] slots = tiles[tileX][tileY];
				int slot = 0;
				while (slots[slot] != null) {
					slot++;
				}
				slots[slot] = object;
			}
		}
		return true;
	}

	long getWallTag(int plane, int x, int y) {
		return tagOf(this.walls[plane][x][y]);
	}

	long getWallDecorationTag(int plane, int x, int y) {
		return tagOf(this.wallDecorations[plane][x][y]);
	}

	long getGroundDecorationTag(int plane, int x, int y) {
		return tagOf(this.groundDecorations[plane][x][y]);
	}

	// The tag of the object placed on this tile; 0 when there is none.
	long getObjectTag(int plane, int x, int y) {
		GameObject object = this.objectAt(plane, x, y);
		return tagOf(object);
	}

	static long tagOf(GameObject object) {
		return object == null ? 0L : object.tag;
	}

	GameObject objectAt(int plane, int x, int y) {
		for (GameObject object : this.objects[plane][x][y]) {
			if (object != null && object.x == x && object.y == y) {
				return object;
			}
		}
		return null;
	}

	/**
	 * The config of whatever on the tile has tag, or -1.
	 */
	int getObjectConfig(int plane, int x, int y, long tag) {
		GameObject[] layers = {this.walls[plane][x][y], this.wallDecorations[plane][x][y], this.groundDecorations[plane][x][y]};
		for (GameObject object : layers) {
			if (object != null && object.tag == tag) {
				return object.config;
			}
		}
		for (GameObject object : this.objects[plane][x][y]) {
			if (object != null && object.tag == tag) {
				return object.config;
			}
		}
		return -1;
	}

	void removeWall(int plane, int x, int y) {
		this.walls[plane][x][y] = null;
	}

	void removeWallDecoration(int plane, int x, int y) {
		this.wallDecorations[plane][x][y] = null;
	}

	void removeGroundDecoration(int plane, int x, int y) {
		this.groundDecorations[plane][x][y] = null;
	}

	/**
	 * Takes the object placed on this tile off every tile it covers.
	 */
	void removeObject(int plane, int x, int y) {
		GameObject object = this.objectAt(plane, x, y);
		if (object == null) {
			return;
		}
		GameObject[][][] tiles = this.objects[plane];
		for (int tileX = x; tileX < Math.min(x + object.sizeX, tiles.length); tileX++) {
			for (int tileY = y; tileY < Math.min(y + object.sizeY, tiles[0].length); tileY++) {
				GameObject[] slots = tiles[tileX][tileY];
				int kept = 0;
				for (int slot = 0; slot < slots.length; slot++) {
					if (slots[slot] != object) {
						slots[kept++] = slots[slot];
					}
				}
				while (kept < slots.length) {
					slots[kept++] = null;
				}
			}
		}
	}

	/**
	 * Host hook: whether target is drawn (with drawingUI, what is drawn over it). The host narrows
	 * it; the client itself draws every actor it holds.
	 */
	static boolean shouldDraw(DrawTarget target, boolean drawingUI) {
		return target != null;
	}

	/**
	 * The client's own drawing over an actor in the viewport at (left, top), which the host's
	 * TimingRecord.drawWithExtras calls when shouldDraw lets it: the actor's overhead text, yellow
	 * with a black shadow, centred on the point the actor was last projected to
	 * (AsyncLoader.runActor), if that point is in the width by height viewport. index is the actor's
	 * place in its list.
	 */
	static void copy$draw2DExtras(DrawTarget target, int index, int left, int top, int width, int height, byte guard) {
		int x = SpriteResolver.screenX;
		int y = SpriteResolver.screenY;
		if (target.overheadText == null || target.overheadTextCycle * 447977523 <= 0 || x < 0 || y < 0 || x >= width
				|| y >= height) {
			return;
		}
		SharedBuffer font = Healthbar2.sharedBuffer;
		font.drawString(target.overheadText, left + x - font.measure(target.overheadText) / 2, top + y, 16776960, 0);
	}
}
