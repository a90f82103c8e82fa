package unnamed;

/**
 * The renderer's stand-in. No renderer of the scene's models is in the code, so the scene keeps
 * only what the code reads back: what stands on each tile, by plane, x and y, in four layers (a
 * wall, a wall decoration, a floor decoration and up to five objects; one object may cover several
 * tiles and is then held by each), for the lookups by tag and config and the object animations,
 * and the painted tiles the minimap draws (tilePaint). Lookups go by the tile an object was placed
 * on. The actors of a frame keep their tag and tiles, for the menu to pick. Each object also keeps
 * the models it was placed with (GameObject.renderable, renderable2), which only SceneUpdater
 * reads, to hand them on to the animated object that takes their place (StringUtil), which keeps
 * nothing of them. What only a renderer
 * would use (ground item piles, wall decoration offsets, render planes, lighting, occluders, the
 * zoom by pitch) is taken and not kept.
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

	static GameObject place(int x, int y, Renderable renderable, Renderable renderable2, long tag, int config) {
		GameObject object = new GameObject();
		object.x = x;
		object.y = y;
		object.renderable = renderable;
		object.renderable2 = renderable2;
		object.tag = tag;
		object.config = config;
		return object;
	}

	void addWall(int plane, int x, int y, int height, Renderable renderable, Renderable renderable2, int flags, int flags2,
			long tag, int config) {
		this.walls[plane][x][y] = place(x, y, renderable, renderable2, tag * -7937246289986378399L, config);
	}

	void addWallDecoration(int plane, int x, int y, int height, Renderable renderable, Renderable renderable2, int flags,
			int flags2, int offsetX, int offsetY, long tag, int config) {
		this.wallDecorations[plane][x][y] = place(x, y, renderable, renderable2, tag * 5552345231800750513L, config);
	}

	void addGroundDecoration(int plane, int x, int y, int height, Renderable renderable, long tag, int config) {
		this.groundDecorations[plane][x][y] = place(x, y, renderable, null, tag * 175875942255072753L, config);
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

		GameObject object = place(x, y, renderable, null, tag * 2981841712213513009L, config);
		object.sizeX = sizeX;
		object.sizeY = sizeY;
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

	GameObject getWallObject(int plane, int x, int y) {
		return this.walls[plane][x][y];
	}

	GameObject getDecorativeObject(int plane, int x, int y) {
		return this.wallDecorations[plane][x][y];
	}

	GameObject getGroundDecoration(int plane, int x, int y) {
		return this.groundDecorations[plane][x][y];
	}

	long getWallTag(int plane, int x, int y) {
		return tagOf(this.walls[plane][x][y], 3086546930439306913L);
	}

	long getWallDecorationTag(int plane, int x, int y) {
		return tagOf(this.wallDecorations[plane][x][y], 7567781693564802897L);
	}

	long getGroundDecorationTag(int plane, int x, int y) {
		return tagOf(this.groundDecorations[plane][x][y], 423292381861362449L);
	}

	// The tag of the object placed on this tile; 0 when there is none.
	long getObjectTag(int plane, int x, int y) {
		GameObject object = this.objectAt(plane, x, y);
		return tagOf(object, -5581328528529906223L);
	}

	static long tagOf(GameObject object, long key) {
		return object == null ? 0L : object.tag * key;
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
		long[] keys = {3086546930439306913L, 7567781693564802897L, 423292381861362449L};
		for (int layer = 0; layer < layers.length; layer++) {
			if (layers[layer] != null && layers[layer].tag * keys[layer] == tag) {
				return layers[layer].config;
			}
		}
		for (GameObject object : this.objects[plane][x][y]) {
			if (object != null && object.tag * -5581328528529906223L == tag) {
				return object.config;
			}
		}
		return -1;
	}

	/**
	 * Renderer calls that keep nothing here: the pile of a tile's ground items (first on top, then
	 * second and third) and how far a tile's wall decorations stand off the wall.
	 */
	void setGroundItems(int plane, int x, int y, int height, LocationNode first, long tag, LocationNode second, LocationNode third) {
	}

	void clearGroundItems(int plane, int x, int y) {
	}

	void setWallDecorOffset(int plane, int x, int y, int offset) {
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

	// What buildScene painted on each tile (addTile), by plane, x and y: shape, rotation, texture,
	// the heights, colours and underlay colours of the south-west, south-east, north-east and
	// north-west corners, then the overlay and underlay minimap colours. null: nothing painted.
	int[][][][] tilePaint;

	// The actors put in the scene for the frame being drawn (addEntity), for the menu to pick
	// (client.pickActors); clearEntities takes them out.
	final java.util.ArrayList<GameObject> entities = new java.util.ArrayList<>();

	/**
	 * Puts an actor standing at fine position (x, y) into the scene for this frame, over the tiles
	 * within radius fine units of it. Of what a renderer would draw, only its tag and tiles are kept.
	 */
	void addEntity(int plane, int x, int y, int height, int radius, DrawTarget entity, int orientation, long tag,
			boolean moving) {
		this.addEntityWithModel(plane, x, y, height, radius, entity, orientation, tag, (x - radius) >> 7, (y - radius) >> 7,
				(x + radius) >> 7, (y + radius) >> 7);
	}

	/**
	 * Like addEntity, for an actor over the tiles minTileX to maxTileX and minTileY to maxTileY
	 * (ScriptFileOps.processMapObject); nothing is kept when they leave the scene.
	 */
	void addEntityWithModel(int plane, int x, int y, int height, int size, DrawTarget entity, int orientation,
			long tag, int minTileX, int minTileY, int maxTileX, int maxTileY) {
		if (minTileX < 0 || minTileY < 0 || maxTileX >= this.walls[plane].length || maxTileY >= this.walls[plane][0].length) {
			return;
		}
		GameObject object = place(minTileX, minTileY, null, null, tag, orientation);
		object.sizeX = maxTileX - minTileX + 1;
		object.sizeY = maxTileY - minTileY + 1;
		this.entities.add(object);
	}

	void clearEntities() {
		this.entities.clear();
	}

	/**
	 * Empties the scene for a new build: every layer and the painted tiles.
	 */
	void reset() {
		for (int plane = 0; plane < this.walls.length; plane++) {
			for (int x = 0; x < this.walls[plane].length; x++) {
				java.util.Arrays.fill(this.walls[plane][x], null);
				java.util.Arrays.fill(this.wallDecorations[plane][x], null);
				java.util.Arrays.fill(this.groundDecorations[plane][x], null);
				for (GameObject[] slots : this.objects[plane][x]) {
					java.util.Arrays.fill(slots, null);
				}
			}
		}
		this.tilePaint = null;
	}

	void addTile(int plane, int x, int y, int shape, int rotation, int texture, int heightSW, int heightSE, int heightNE,
			int heightNW, int colorSW, int colorSE, int colorNE, int colorNW, int underlaySW, int underlaySE,
			int underlayNE, int underlayNW, int overlayRgb, int underlayRgb) {
		if (this.tilePaint == null) {
			this.tilePaint = new int[this.walls.length][this.walls[0].length][this.walls[0][0].length][];
		}
		this.tilePaint[plane][x][y] = new int[] {shape, rotation, texture, heightSW, heightSE, heightNE, heightNW, colorSW,
				colorSE, colorNE, colorNW, underlaySW, underlaySE, underlayNE, underlayNW, overlayRgb, underlayRgb};
	}

	/**
	 * Renderer calls that keep nothing here: the plane a tile is drawn with, and the direction the
	 * scene is lit from.
	 */
	void setRenderPlane(int plane, int x, int y, int renderPlane) {
	}

	void applyLighting(int x, int y, int z) {
	}

	/**
	 * A bridge tile: what stands on planes 1 to 3 moves one plane down (the bridge's deck becomes
	 * what is drawn over plane 0), and the top plane is left empty.
	 */
	void markBridge(int x, int y) {
		int top = this.walls.length - 1;
		for (int plane = 0; plane < top; plane++) {
			this.walls[plane][x][y] = this.walls[plane + 1][x][y];
			this.wallDecorations[plane][x][y] = this.wallDecorations[plane + 1][x][y];
			this.groundDecorations[plane][x][y] = this.groundDecorations[plane + 1][x][y];
			this.objects[plane][x][y] = this.objects[plane + 1][x][y];
			if (this.tilePaint != null) {
				this.tilePaint[plane][x][y] = this.tilePaint[plane + 1][x][y];
			}
		}
		this.walls[top][x][y] = null;
		this.wallDecorations[top][x][y] = null;
		this.groundDecorations[top][x][y] = null;
		this.objects[top][x][y] = new GameObject[OBJECTS_PER_TILE];
		if (this.tilePaint != null) {
			this.tilePaint[top][x][y] = null;
		}
	}

	/**
	 * Renderer calls that keep nothing here: the lowest plane drawn; an occluder of a level (type 1
	 * a wall along y, 2 a wall along x, 4 a floor; its box in world units); the viewport's zoom by
	 * pitch, worked out for a near and far depth and a viewport size.
	 */
	void setOffset(int minPlane) {
	}

	static void addOccluder(int level, int type, int minX, int maxX, int minY, int maxY, int top, int bottom) {
	}

	static void drawRadar(int[] levels, int near, int far, int width, int height) {
	}
}
