/*
 * Loads one world map's cell grid from an archive at most once, then draws it and answers marker
 * lookups for a world-coordinate rectangle mapped onto a screen rectangle. A load call parses the
 * index and data files into a CacheTable, builds a 2D MapCell grid (blank cells fill the gaps),
 * optionally decodes an overlay image, and only then sets loaded. Every draw and lookup turns the
 * world rectangle into a clamped block of cells through computeRegion, takes its scale from the
 * client's world map zoom, and places each cell on screen from its base coordinates. A
 * key-to-markers index is built lazily from the cells' active icons and is dropped by setting it
 * to null, so the next use rebuilds it. A static widget-script handler and a static queue pop sit
 * alongside.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSWorldMapManager;

// Integer fields are kept scaled by constant factors and decoded on every read.
public final class WorldMapManager implements RSWorldMapManager {

	/**
	 * Primary archive that is handed, together with fallbackArchive and layers, to each cell's
	 * loadSceneAt when tiles are drawn.
	 */
	final Archive archive;

	/**
	 * Set to true only as the last step of a successful load; the find and collect methods return
	 * an empty list while it is false.
	 */
	boolean loaded;

	/**
	 * ShapeMasks keyed by the ceiling of the zoom. Entries are added once per distinct value and
	 * never removed, so each zoom level builds its mask table only once.
	 */
	HashMap zoomCache;

	/**
	 * Optional whole-map image decoded at load time; while it is null, the marker-drawing methods
	 * draw nothing at all.
	 */
	SpritePixels overlay;

	/**
	 * Marker key to a list of active WidgetAreas. Null means stale: the lazy drawing paths rebuild
	 * it on demand, while the getters rebuild it on every call.
	 */
	HashMap indexByKey;

	/**
	 * Grid indexed by cell X minus the map's minimum X, then cell Y minus the minimum Y. After a
	 * load, every slot holds a MapCell.
	 */
	MapCell[][] cells;

	/**
	 * Scaled span of the map, used as the divisor when marker positions are spread across the
	 * overlay's width; regionHeight does the same for its height.
	 */
	int regionWidth;

	int offsetYTiles;

	/**
	 * Set by the first load call and cleared only in the constructor, so each instance runs its
	 * load body at most once, even when that load bails out early.
	 */
	boolean started;

	final Archive fallbackArchive;

	/**
	 * Parsed index and data for the loaded map; it supplies the min, max and plane values and the
	 * region sets used to build cells.
	 */
	CacheTable mapData;

	int offsetXTiles;

	/**
	 * Shared sprite cache handed to every MapCell this manager creates.
	 */
	final HashMap spriteCache;

	ChunkHandle[] layers;

	int regionHeight;

	/**
	 * Ceiling of the last zoom used for tile drawing, stored in scaled form.
	 */
	public int lastZoom;

	static final int LAYER_COUNT = 2;

	static int pendingCount;

	static final int SLOT_COUNT = 23;

	/**
	 * Rebuilds indexByKey from scratch by walking every cell and grouping its active icons by
	 * their getIndex key. Areas that share a key are appended in cell walk order, X-major. The
	 * guard must be negative: any value of 0 or more throws before any work is done or returns
	 * partway through.
	 */
	void indexEntries(byte guard) {
		try {
			if(null == indexByKey) {
				if(guard >= 0) throw new IllegalStateException();
				indexByKey = new HashMap();
			}

			// Clearing instead of reallocating lets callers that hold the returned map see the
			// fresh contents.
			indexByKey.clear();

			for(int cellX = 0; cellX < cells.length; ++cellX) {
				if(guard >= 0) throw new IllegalStateException();

				for(int cellY = 0; cellY < cells[cellX].length; ++cellY) {
					if(guard >= 0) throw new IllegalStateException();

					// Works over copyIcons' result, so the cell's own icon collection is never
					// iterated while this loop runs.
					Iterator markerIt = cells[cellX][cellY].copyIcons(-2023703181).iterator();

					while(markerIt.hasNext()) {
						if(guard >= 0) return;

						WidgetArea area = (WidgetArea)markerIt.next();
						// Inactive areas are skipped and never reach the index, so they are never
						// drawn as markers.
						if(!area.isActive(-1176661416)) {
							if(guard >= 0) throw new IllegalStateException();
						} else {
							int key = area.getIndex((byte)0);
							// The first area for a key creates a new LinkedList; later areas with
							// the same key are added to that list.
							if(!indexByKey.containsKey(Integer.valueOf(key))) {
								LinkedList list = new LinkedList();
								list.add(area);
								indexByKey.put(Integer.valueOf(key), list);
							} else {
								((List)indexByKey.get(Integer.valueOf(key))).add(area);
							}
						}
					}
				}
			}

		} catch (RuntimeException ex) {
			// Any RuntimeException is rethrown wrapped with a short tag naming the method; the
			// same pattern recurs in the other try blocks.
			throw IntegerCodec.wrapException(ex, "aa.z(" + ')');
		}
	}

	/**
	 * Draws each visible cell's markers at its screen position. When extraIds is non-null and
	 * extraCount is positive, a second full pass over the same cells then runs drawExtra, so the
	 * extras land on top of every cell's markers.
	 */
	public final void drawRegion(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2, HashSet ids, HashSet extraIds, int extraCount, int extraStep, boolean resetFirst) {
		Minimap region = this.computeRegion(worldX1, worldY1, worldX2, worldY2, 1579331029);

		// getZoom ignores its span arguments, so the scale is the client's current world map zoom,
		// not screen span divided by world span.
		float pixelsPerTile = this.getZoom(screenX2 - screenX1, worldX2 - worldX1, (byte) -14);

		// Screen pixels covered by one 64-unit cell side; for example, a zoom of 2.0 gives 128.
		int tileSize = (int)(pixelsPerTile * 64.0F);
		// The decoded map offset plus the rectangle's left edge; subtracting it from a cell's base
		// puts that cell relative to screenX1.
		int offsetX = offsetXTiles * 1626550247 + worldX1;
		int offsetY = offsetYTiles * -265170969 + worldY1;

		int cellX;
		int cellY;
		for(cellX = -2033449825 * region.height; cellX < region.height * -2033449825 + region.index * 2128861857; ++cellX) {
			for(cellY = 2045769543 * region.xOffset; cellY < 2045769543 * region.xOffset + -1397318075 * region.width; ++cellY) {
				// When set, each cell is reset just before its own markers are drawn, within the
				// same pass.
				if(resetFirst) {
					cells[cellX][cellY].reset(-367132345);
				}

				// x = screenX1 + (base X - offsetX) * tileSize / 64. y is measured up from
				// screenY2 to the cell's top edge, so world Y grows upward on screen. For example,
				// with tileSize 128 and base Y minus offsetY of 0, y = screenY2 - 128.
				cells[cellX][cellY].drawMarkers((cells[cellX][cellY].baseX * 1492336192 - offsetX) * tileSize / 64 + screenX1, screenY2 - tileSize * (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) / 64, tileSize, ids, 830003997);
			}
		}

		if(extraIds != null && extraCount > 0) {
			for(cellX = -2033449825 * region.height; cellX < 2128861857 * region.index + -2033449825 * region.height; ++cellX) {
				for(cellY = region.xOffset * 2045769543; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
					cells[cellX][cellY].drawExtra(extraIds, extraCount, extraStep, -850649722);
				}
			}
		}

	}

	/**
	 * Drops the index without touching the cells; the guard has no effect here.
	 */
	public final void clearIndex(int guard) {
		try {
			indexByKey = null;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.o(" + ')');
		}
	}

	/**
	 * Loads and draws the ground tiles of the visible cells in two passes: first each cell loads
	 * its scene at the ceiling zoom, then each cell redraws its frame at its screen position. Any
	 * guard of 135805382 or more throws before the mask cache is touched, or returns once the cell
	 * loop starts.
	 */
	public final void drawScaledRegion(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2, int guard) {
		try {
			// The rasterizer's target buffer, size and clip are captured here so they can be put
			// back after the scene loading pass.
			int[] pixels = Rasterizer.pixels;
			int width = Rasterizer.width;
			int height = Rasterizer.height;
			int[] savedClip = new int[4];
			Rasterizer.saveClip(savedClip);
			Minimap region = this.computeRegion(worldX1, worldY1, worldX2, worldY2, 1764098381);
			float zoom = this.getZoom(screenX2 - screenX1, worldX2 - worldX1, (byte) -102);
			int zoomCeil = (int) Math.ceil((double) zoom);
			// Ceiling example: a zoom of 2.5 gives 3, so the mask table and scene loads use the
			// next whole zoom level up.
			lastZoom = zoomCeil * -1038585007;
			ShapeMasks masks;
			// Only the ShapeMasks for a new ceiling zoom are built; its table is filled before it
			// is cached, so later lookups always get a ready table.
			if(!zoomCache.containsKey(zoomCeil)) {
				if(guard >= 135805382) throw new IllegalStateException();

				masks = new ShapeMasks(zoomCeil);
				masks.initMaskTable(1385757357);
				zoomCache.put(zoomCeil, masks);
			}

			// These bounds are inclusive, which is why the loop below uses <=; they cover the same
			// cells as the < loops elsewhere.
			int lastCellX = 2128861857 * region.index + -2033449825 * region.height - 1;
			int lastCellY = 2045769543 * region.xOffset + region.width * -1397318075 - 1;

			for(int cellX = -2033449825 * region.height; cellX <= lastCellX; ++cellX) {
				for(int cellY = 2045769543 * region.xOffset; cellY <= lastCellY; ++cellY) {
					if(guard >= 135805382) return;

					// Each cell receives the cached masks for this zoom together with the layers
					// and both archives.
					cells[cellX][cellY].loadSceneAt(zoomCeil, (ShapeMasks)zoomCache.get(Integer.valueOf(zoomCeil)), layers, archive, fallbackArchive, -799383237);
				}
			}

			// Restored so that redrawFrame draws into the buffer and clip that were active on
			// entry, whatever loadSceneAt changed.
			Rasterizer.restorePixels(pixels, width, height);
			Rasterizer.restoreClip(savedClip);
			int tileSize = (int)(zoom * 64.0F);
			int offsetX = 1626550247 * offsetXTiles + worldX1;
			int offsetY = -265170969 * offsetYTiles + worldY1;

			for(int cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
				for(int cellY = 2045769543 * region.xOffset; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
					if(guard >= 135805382) throw new IllegalStateException();

					// Uses the same screen placement as the marker draws, with tileSize taken from
					// the unrounded zoom.
					cells[cellX][cellY].redrawFrame(screenX1 + tileSize * (1492336192 * cells[cellX][cellY].baseX - offsetX) / 64, screenY2 - tileSize * (64 + (cells[cellX][cellY].baseY * -1688932032 - offsetY)) / 64, tileSize, -323473463);
				}
			}

		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.q(" + ')');
		}
	}

	/**
	 * Only stores the collaborators and empties the zoom cache; cells, mapData and the offsets
	 * stay unset until a load method runs.
	 */
	public WorldMapManager(ChunkHandle[] layers, HashMap spriteCache, Archive archive, Archive fallbackArchive) {
		try {
			loaded = false;
			started = false;
			zoomCache = new HashMap();
			lastZoom = 0;
			this.layers = layers;
			this.spriteCache = spriteCache;
			this.archive = archive;
			this.fallbackArchive = fallbackArchive;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.<init>(" + ')');
		}
	}

	/**
	 * Draws the overlay scaled into the given box and, during the visible half of each blink
	 * period, a small circle for every indexed marker whose key is in ids. A guard of 1 throws or
	 * returns at several points.
	 */
	public void drawMarkers(int x, int y, int width, int height, HashSet ids, int tick, int period, byte guard) {
		try {
			if(overlay == null) {
				return;
			}

			overlay.drawScaled(x, y, width, height);

			// With a tick of 0 or less, only the overlay is drawn. period must be nonzero, or the
			// modulo throws.
			if(tick > 0) {
				if(guard == 1) throw new IllegalStateException();

				// Markers show for the first half of each period; for example, with period 20 they
				// appear on ticks 0 to 9 of each cycle and are hidden on ticks 10 to 19.
				if(tick % period < period / 2) {
					// Builds the index lazily after it has been cleared.
					if(null == indexByKey) {
						if(guard == 1) return;
						indexEntries((byte) -84);
					}

					Iterator idIt = ids.iterator();
					while(idIt.hasNext()) {
						if(guard == 1) return;

						int markerId = (Integer) idIt.next();
						List markersForId = (List) indexByKey.get(markerId);
						// Ids that have no active markers are skipped.
						if(null == markersForId) {
							continue;
						}

						Iterator markerIt = markersForId.iterator();
						while(markerIt.hasNext()) {
							if(guard == 1) throw new IllegalStateException();

							WidgetArea area = (WidgetArea) markerIt.next();
							// Places each marker in proportion across the overlay box: the X share
							// is (marker X - offset) / regionWidth of the width, and the Y share
							// is measured up from the box's bottom edge.
							Rasterizer.fillCircleAlpha(x + width * (area.secondaryDef.x * 381144149 - offsetXTiles * 1626550247) / (regionWidth * 2094787343), height - (area.secondaryDef.y * -63925861 - offsetYTiles * -265170969) * height / (regionHeight * -750399835) + y, 2, 16776960, 256);
						}
					}

					// Returns right after drawing markers, so the final guard check below is
					// reached only in the hidden half of a period.
					return;
				}

				if(guard == 1) throw new IllegalStateException();
			}

		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.p(" + ')');
		}
	}

	/**
	 * Gathers what each visible cell's collectMarkers reports for the given screen layout and
	 * filters, in cell order. The guard must be exactly 7, or the first cell throws.
	 */
	public List collectMarkers(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2, int filterA, int filterB, byte guard) {
		try {
			LinkedList entries = new LinkedList();
			// Until a load finishes, this returns an empty, mutable list instead of touching
			// cells, which may still be null.
			if(!loaded) {
				return entries;
			} else {
				Minimap region = this.computeRegion(worldX1, worldY1, worldX2, worldY2, -1190093558);

				// The span arguments are ignored by getZoom, so passing screenX2 rather than a
				// width does not change the scale.
				int pixelsPerTile = (int)(getZoom(screenX2, worldX2 - worldX1, (byte) -11) * 64.0F);
				int offsetX = offsetXTiles * 1626550247 + worldX1;
				int offsetY = offsetYTiles * -265170969 + worldY1;

				int regX;
				int regY;
				for(regX = region.height * -2033449825; regX < region.index * 2128861857 + region.height * -2033449825; ++regX) {
					for(regY = region.xOffset * 2045769543; regY < region.xOffset * 2045769543 + region.width * -1397318075; ++regY) {
						if(guard != 7) throw new IllegalStateException();

						// Unlike the draw methods, the bottom edge used here is screenY2 +
						// screenY1.
						List foundMarkers = cells[regX][regY].collectMarkers(screenX1 + pixelsPerTile * (cells[regX][regY].baseX * 1492336192 - offsetX) / 64, screenY2 + screenY1 - (64 + (-1688932032 * cells[regX][regY].baseY - offsetY)) * pixelsPerTile / 64, pixelsPerTile, filterA, filterB, 1872285307);
						if(!foundMarkers.isEmpty()) {
							if(guard != 7) {
								throw new IllegalStateException();
							}

							entries.addAll(foundMarkers);
						}
					}
				}

				return entries;
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.g(" + ')');
		}
	}

	/**
	 * Marks the index as stale; the next lazy draw or getter rebuilds it.
	 */
	public final void resetIndex() {
		indexByKey = null;
	}

	public boolean isMapLoaded(byte guard) {
		try {
			return loaded;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.u(" + ')');
		}
	}

	/**
	 * Always rebuilds before returning, so the map reflects the cells' current icons. The returned
	 * object is the live field, which later rebuilds clear and refill.
	 */
	public HashMap getIndex(int guard) {
		try {
			this.indexEntries((byte) -111);
			return this.indexByKey;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.a(" + ')');
		}
	}

	/**
	 * Same overlay-and-blinking-marker drawing as drawMarkers, without guard checks.
	 */
	public void drawMarkersTimed(int x, int y, int width, int height, HashSet ids, int tick, int period) {
		if(this.overlay == null) {
			return;
		}

		this.overlay.drawScaled(x, y, width, height);
		if(tick > 0) {
			if(tick % period < period / 2) {
				if(null == this.indexByKey) {
					indexEntries((byte) -49);
				}

				Iterator idIt = ids.iterator();

				while(idIt.hasNext()) {
					int markerId = (Integer)idIt.next();
					List markersForId = (List)this.indexByKey.get(Integer.valueOf(markerId));
					if(null != markersForId) {
						Iterator markerIt = markersForId.iterator();

						while(markerIt.hasNext()) {
							WidgetArea area = (WidgetArea)markerIt.next();
							Rasterizer.fillCircleAlpha(x + width * (area.secondaryDef.x * 381144149 - this.offsetXTiles * 1626550247) / (this.regionWidth * 2094787343), height - (area.secondaryDef.y * -63925861 - this.offsetYTiles * -265170969) * height / (this.regionHeight * -750399835) + y, 2, 16776960, 256);
						}
					}
				}

			}
		}
	}

	/**
	 * Both span arguments are ignored; the value is read from the client's render overview through
	 * the RSClient interface held in ClientHolder.
	 */
	float getZoom(int screenSpan, int worldSpan, byte guard) {
		return ((RSClient)ClientHolder.clientRef).getRenderOverview().getWorldMapZoom();
	}

	/**
	 * Builds the whole map from the named entry of source and marks it loaded. The call order
	 * matters: the cell pool is reset before the grid is built, primary regions are placed before
	 * the gaps are filled, and loaded is set last, after the source is flushed and closed.
	 */
	public void loadFromArchive(Archive source, String mapName, boolean flag) {
		// A second call on the same instance does nothing, even if the first one failed partway.
		if (started) {
			return;
		}

		// Cleared before any parsing so that readers see the map as unloaded while the build is in
		// progress.
		loaded = false;
		started = true;
		System.nanoTime();
		// fileId is the id of mapName inside the FIRST group and is passed to the parser with both
		// buffers.
		int indexGroupId = source.getGroupId(LoginStep.FIRST.code, -118650060);
		int fileId = source.getFileId(indexGroupId, mapName, 1362853135);
		// The index bytes come from the FIRST group and the data bytes from the THIRD group, both
		// under the same name.
		PacketBuffer indexBuf = new PacketBuffer(source.readFile(LoginStep.FIRST.code, mapName, -376576686));
		PacketBuffer dataBuf = new PacketBuffer(source.readFile(LoginStep.THIRD.code, mapName, -655301650));
		System.nanoTime();
		System.nanoTime();
		mapData = new CacheTable();

		try {
			// If parsing throws IllegalStateException, the method returns with started set and
			// loaded still false, so the map stays unloaded for this instance.
			mapData.readSetsGuarded(indexBuf, dataBuf, fileId, flag, 1763118962);
		} catch (IllegalStateException ex) {
			return;
		}

		mapData.getOriginPlane(-1310413507);
		mapData.getOriginX(680709831);
		mapData.getOriginY(-1889140535);
		// The decoded offsets are added to world coordinates in every draw and lookup before the
		// division into 64-unit cells.
		offsetXTiles = mapData.getMinX(-753943481) * 1151137216;
		offsetYTiles = mapData.getMinY(-1492144464) * -160107072;
		// Width and height in cells, (max - min + 1), stored scaled for the marker-position
		// divisor.
		regionWidth = (mapData.getMaxX((byte) 48) - mapData.getMinX(-381152704) + 1) * -353829952;
		regionHeight = (mapData.getMaxY(148296863) - mapData.getMinY(-811942880) + 1) * -1319482560;
		// Inclusive span; for example, a min X of 40 and a max X of 45 give 6 columns.
		int xSpan = mapData.getMaxX((byte) 9) - mapData.getMinX(-1335449403) + 1;
		int ySpan = mapData.getMaxY(357693098) - mapData.getMinY(-467258292) + 1;
		System.nanoTime();
		System.nanoTime();
		// The shared MapCell pool is reset before any new MapCell is built.
		MapCell.cache.resetCache();
		// Each map coordinate maps to a slot at (coordinate - min), so every index is zero-based.
		cells = new MapCell[xSpan][ySpan];

		Iterator primaryIt = mapData.primarySet.iterator();
		while (primaryIt.hasNext()) {
			// Each primary region fills the slot at its base minus the map minimum, and its data
			// is loaded into the new cell.
			WholeMapRegion region = (WholeMapRegion) primaryIt.next();
			int baseX = region.planeCount * -718032253;
			int baseY = -2006912863 * region.regionId;
			int cellX = baseX - mapData.getMinX(-2100136660);
			int cellY = baseY - mapData.getMinY(-1654428063);
			cells[cellX][cellY] = new MapCell(baseX, baseY, mapData.getPlane((byte) 43), spriteCache);
			cells[cellX][cellY].loadRegion(region, mapData.entries, -797751074);
		}

		// Every slot still empty gets a blank MapCell. The draw and lookup loops dereference
		// cells without null checks, so they rely on this fill.
		for (int cellX = 0; cellX < xSpan; ++cellX) {
			for (int cellY = 0; cellY < ySpan; ++cellY) {
				if (null == cells[cellX][cellY]) {
					cells[cellX][cellY] = new MapCell(mapData.getMinX(-1981355541) + cellX, mapData.getMinY(-254600523) + cellY, mapData.getPlane((byte) 56), spriteCache);
					cells[cellX][cellY].initBlank(mapData.secondarySet, mapData.entries, (byte) 49);
				}
			}
		}

		System.nanoTime();
		System.nanoTime();
		// The overlay is optional; without a SECOND-group entry it stays as it was and the marker
		// drawing methods return at once.
		if (source.exists(LoginStep.SECOND.code, mapName, -1503002625)) {
			this.overlay = ColorDefinition.decodeImage(source.readFile(LoginStep.SECOND.code, mapName, 1270382083), 619951505);
		}

		System.nanoTime();
		// The source is flushed and closed before loaded becomes true, so anything gated on loaded
		// never sees the archive still open.
		source.flush(-1760033757);
		source.close((byte) 1);
		loaded = true;
	}

	/**
	 * Performs the same load sequence as loadFromArchive, with the same single-run and failure
	 * behaviour.
	 */
	public void loadFromArchiveAlt(Archive source, String name, boolean flag) {
		if(started) return;

		loaded = false;
		started = true;
		System.nanoTime();
		int groupId = source.getGroupId(LoginStep.FIRST.code, 45056229);
		int fileId = source.getFileId(groupId, name, 1362853135);
		PacketBuffer indexBuf = new PacketBuffer(source.readFile(LoginStep.FIRST.code, name, -1702500586));
		PacketBuffer dataBuf = new PacketBuffer(source.readFile(LoginStep.THIRD.code, name, 931060275));
		System.nanoTime();
		System.nanoTime();
		mapData = new CacheTable();

		try {
			mapData.readSetsGuarded(indexBuf, dataBuf, fileId, flag, -1583743018);
		} catch (IllegalStateException ex) {
			return;
		}

		mapData.getOriginPlane(-1877258106);
		mapData.getOriginX(680709831);
		mapData.getOriginY(-1307017387);
		offsetXTiles = mapData.getMinX(-967870278) * 1151137216;
		offsetYTiles = mapData.getMinY(-542214888) * -160107072;
		regionWidth = (mapData.getMaxX((byte) 16) - mapData.getMinX(-1213661380) + 1) * -353829952;
		regionHeight = (mapData.getMaxY(974257299) - mapData.getMinY(-1778400843) + 1) * -1319482560;
		int xSpan = mapData.getMaxX((byte) 119) - mapData.getMinX(-1972175958) + 1;
		int ySpan = mapData.getMaxY(1082158445) - mapData.getMinY(-950611115) + 1;
		System.nanoTime();
		System.nanoTime();
		MapCell.cache.resetCache();
		cells = new MapCell[xSpan][ySpan];

		Iterator primaryIt = mapData.primarySet.iterator();
		while(primaryIt.hasNext()) {
			WholeMapRegion region = (WholeMapRegion)primaryIt.next();
			int baseX = region.planeCount * -718032253;
			int baseY = -2006912863 * region.regionId;
			int cellX = baseX - mapData.getMinX(-1859393810);
			int cellY = baseY - mapData.getMinY(-844036185);
			cells[cellX][cellY] = new MapCell(baseX, baseY, mapData.getPlane((byte) 50), spriteCache);
			cells[cellX][cellY].loadRegion(region, mapData.entries, -1987498034);
		}

		for(int cellX = 0; cellX < xSpan; ++cellX) {
			for(int cellY = 0; cellY < ySpan; ++cellY) {
				if(null == cells[cellX][cellY]) {
					cells[cellX][cellY] = new MapCell(mapData.getMinX(-1279654598) + cellX, mapData.getMinY(-189169146) + cellY, mapData.getPlane((byte) 19), spriteCache);
					cells[cellX][cellY].initBlank(mapData.secondarySet, mapData.entries, (byte) 19);
				}
			}
		}

		System.nanoTime();
		System.nanoTime();
		if(source.exists(LoginStep.SECOND.code, name, -1805587409)) {
			overlay = ColorDefinition.decodeImage(source.readFile(LoginStep.SECOND.code, name, 1165937779), 619951505);
		}

		System.nanoTime();
		source.flush(-1760033757);
		source.close((byte) 1);
		loaded = true;
	}

	/**
	 * Performs the same load sequence as loadFromArchive, with the same single-run and failure
	 * behaviour.
	 */
	public void loadFromArchiveSecond(Archive source, String mapName, boolean flag) {
		if(started) return;

		loaded = false;
		started = true;
		System.nanoTime();
		int groupId = source.getGroupId(LoginStep.FIRST.code, 898570731);
		int fileId = source.getFileId(groupId, mapName, 1362853135);
		PacketBuffer indexBuf = new PacketBuffer(source.readFile(LoginStep.FIRST.code, mapName, 440823147));
		PacketBuffer dataBuf = new PacketBuffer(source.readFile(LoginStep.THIRD.code, mapName, -740611133));
		System.nanoTime();
		System.nanoTime();
		mapData = new CacheTable();

		try {
			mapData.readSetsGuarded(indexBuf, dataBuf, fileId, flag, 1050665051);
		} catch (IllegalStateException ex) {
			return;
		}

		mapData.getOriginPlane(-2078132239);
		mapData.getOriginX(680709831);
		mapData.getOriginY(1083321115);
		offsetXTiles = mapData.getMinX(-1975285790) * 1151137216;
		offsetYTiles = mapData.getMinY(-294764131) * -160107072;
		regionWidth = (mapData.getMaxX((byte) 12) - mapData.getMinX(-1661906693) + 1) * -353829952;
		regionHeight = (mapData.getMaxY(-43830873) - mapData.getMinY(-510265523) + 1) * -1319482560;
		int xSpan = mapData.getMaxX((byte) 58) - mapData.getMinX(-1202589401) + 1;
		int ySpan = mapData.getMaxY(249186863) - mapData.getMinY(-1514354853) + 1;
		System.nanoTime();
		System.nanoTime();
		MapCell.cache.resetCache();
		cells = new MapCell[xSpan][ySpan];

		Iterator primaryIt = mapData.primarySet.iterator();

		while(primaryIt.hasNext()) {
			WholeMapRegion region = (WholeMapRegion)primaryIt.next();
			int baseX = region.planeCount * -718032253;
			int baseY = -2006912863 * region.regionId;
			int cellX = baseX - mapData.getMinX(-1112862013);
			int cellY = baseY - mapData.getMinY(-1302551965);
			cells[cellX][cellY] = new MapCell(baseX, baseY, mapData.getPlane((byte) 123), this.spriteCache);
			cells[cellX][cellY].loadRegion(region, mapData.entries, -512724397);
		}

		for(int cellX = 0; cellX < xSpan; ++cellX) {
			for(int cellY = 0; cellY < ySpan; ++cellY) {
				if(null == cells[cellX][cellY]) {
					cells[cellX][cellY] = new MapCell(mapData.getMinX(-871045563) + cellX, mapData.getMinY(-1379679597) + cellY, mapData.getPlane((byte) 35), this.spriteCache);
					cells[cellX][cellY].initBlank(mapData.secondarySet, mapData.entries, (byte) 46);
				}
			}
		}

		System.nanoTime();
		System.nanoTime();
		if(source.exists(LoginStep.SECOND.code, mapName, -1142228345)) {
			overlay = ColorDefinition.decodeImage(source.readFile(LoginStep.SECOND.code, mapName, 475916938), 619951505);
		}

		System.nanoTime();
		source.flush(-1760033757);
		source.close((byte) 1);
		loaded = true;
	}

	/**
	 * Same effect as clearIndex and resetIndex: the index is dropped so it gets rebuilt later.
	 */
	public final void invalidateIndex() {
		this.indexByKey = null;
	}

	/**
	 * Reports whether a load has completed; isLoaded, isLoadedFlag, isLoadedCheck and isMapLoaded
	 * return the same flag.
	 */
	public boolean isReady() {
		return this.loaded;
	}

	/**
	 * Unguarded form of collectMarkers: it returns an empty list before load, otherwise the
	 * markers from every visible cell, concatenated in X-major order.
	 */
	public List findEntries(int x1, int y1, int x2, int y2, int screenX1, int screenY1, int screenX2, int screenY2, int filterA, int filterB) {
		LinkedList entries = new LinkedList();
		if(!loaded) {
			return entries;
		}

		Minimap region = computeRegion(x1, y1, x2, y2, -302124464);

		int pixelsPerTile = (int) (getZoom(screenX2, x2 - x1, (byte) -76) * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + x1;
		int offsetY = offsetYTiles * -265170969 + y1;

		for(int cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
			for(int cellY = 2045769543 * region.xOffset; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
				List markers = cells[cellX][cellY].collectMarkers(screenX1 + pixelsPerTile * (cells[cellX][cellY].baseX * 1492336192 - offsetX) / 64, screenY2 + screenY1 - (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) * pixelsPerTile / 64, pixelsPerTile, filterA, filterB, 2006971955);
				if(!markers.isEmpty()) {
					entries.addAll(markers);
				}
			}
		}

		return entries;
	}

	/**
	 * Same two-pass marker and extras drawing as drawRegion.
	 */
	public final void drawAll(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2, HashSet ids, HashSet extraIds, int extraCount, int extraStep, boolean resetFirst) {
		Minimap region = this.computeRegion(worldX1, worldY1, worldX2, worldY2, 2060713632);

		float pixelsPerTile = this.getZoom(screenX2 - screenX1, worldX2 - worldX1, (byte) -7);

		int tileSize = (int)(pixelsPerTile * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + worldX1;
		int offsetY = offsetYTiles * -265170969 + worldY1;

		int cellX;
		int cellY;
		for(cellX = -2033449825 * region.height; cellX < region.height * -2033449825 + region.index * 2128861857; ++cellX) {
			for(cellY = 2045769543 * region.xOffset; cellY < 2045769543 * region.xOffset + -1397318075 * region.width; ++cellY) {
				if(resetFirst) {
					cells[cellX][cellY].reset(1906429522);
				}

				cells[cellX][cellY].drawMarkers((cells[cellX][cellY].baseX * 1492336192 - offsetX) * tileSize / 64 + screenX1, screenY2 - tileSize * (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) / 64, tileSize, ids, 830003997);
			}
		}

		if(extraIds != null && extraCount > 0) {
			for(cellX = -2033449825 * region.height; cellX < 2128861857 * region.index + -2033449825 * region.height; ++cellX) {
				for(cellY = region.xOffset * 2045769543; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
					cells[cellX][cellY].drawExtra(extraIds, extraCount, extraStep, -850649722);
				}
			}
		}
	}

	/**
	 * Same two-pass marker and extras drawing as drawRegion; only the order of the terms in the
	 * loop bound differs.
	 */
	public final void drawAllOffset(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2, HashSet ids, HashSet extraIds, int extraCount, int extraStep, boolean resetFirst) {
		Minimap region = this.computeRegion(worldX1, worldY1, worldX2, worldY2, -1361435035);

		float pixelsPerTile = this.getZoom(screenX2 - screenX1, worldX2 - worldX1, (byte) -13);

		int tileSize = (int)(pixelsPerTile * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + worldX1;
		int offsetY = offsetYTiles * -265170969 + worldY1;

		int cellX;
		int cellY;
		for(cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
			for(cellY = 2045769543 * region.xOffset; cellY < -1397318075 * region.width + 2045769543 * region.xOffset; ++cellY) {
				if(resetFirst) {
					cells[cellX][cellY].reset(1727884684);
				}

				cells[cellX][cellY].drawMarkers((cells[cellX][cellY].baseX * 1492336192 - offsetX) * tileSize / 64 + screenX1, screenY2 - tileSize * (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) / 64, tileSize, ids, 830003997);
			}
		}

		if(extraIds != null && extraCount > 0) {
			for(cellX = -2033449825 * region.height; cellX < 2128861857 * region.index + -2033449825 * region.height; ++cellX) {
				for(cellY = region.xOffset * 2045769543; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
					cells[cellX][cellY].drawExtra(extraIds, extraCount, extraStep, -850649722);
				}
			}
		}
	}

	/**
	 * Clamps numerator/denominator to 1..8 and snaps it to the nearest whole number when within
	 * 0.05 of it. For example, 203/100 gives 2.0, 41/10 stays 4.1, 20/2 gives 8 and 1/2 gives 1. A
	 * denominator of 0 makes the float division infinite or NaN; infinity clamps to 8, and NaN
	 * fails both comparisons and reaches the rounding step.
	 */
	float clampRatio(int numerator, int denominator) {
		float ratio = (float)numerator / (float)denominator;
		if(ratio > 8.0F) {
			return 8.0F;
		} else if(ratio < 1.0F) {
			return 1.0F;
		} else {
			int rounded = Math.round(ratio);
			// Snapping only happens inside the range, so the bounds 1 and 8 are returned exactly.
			return Math.abs((float)rounded - ratio) < 0.05F ? (float)rounded : ratio;
		}
	}

	/**
	 * Same overlay and blinking marker drawing as drawMarkersTimed.
	 */
	public void drawMarkersAt(int x, int y, int width, int height, HashSet ids, int tick, int period) {
		if(overlay == null) {
			return;
		}

		overlay.drawScaled(x, y, width, height);

		if(tick > 0) {
			if(tick % period < period / 2) {
				if(null == indexByKey) {
					indexEntries((byte) -23);
				}

				Iterator idIt = ids.iterator();
				while(idIt.hasNext()) {
					int markerId = (Integer) idIt.next();
					List markersForId = (List) indexByKey.get(markerId);
					if(null == markersForId) {
						continue;
					}

					Iterator markerIt = markersForId.iterator();
					while(markerIt.hasNext()) {
						WidgetArea area = (WidgetArea) markerIt.next();
						Rasterizer.fillCircleAlpha(x + width * (area.secondaryDef.x * 381144149 - offsetXTiles * 1626550247) / (regionWidth * 2094787343), height - (area.secondaryDef.y * -63925861 - offsetYTiles * -265170969) * height / (regionHeight * -750399835) + y, 2, 16776960, 256);
					}
				}

				return;
			}
		}

	}

	/**
	 * Converts a world rectangle into a block of cells: start column and count in the Minimap's
	 * height and index fields, start row and count in its xOffset and width fields, all stored
	 * scaled and clamped to the cells array. A guard of -117637664 throws whenever a clamp is
	 * needed.
	 */
	Minimap computeRegion(int worldX1, int worldY1, int worldX2, int worldY2, int guard) {
		try {
			Minimap region = new Minimap(this);
			// Adds the map offset to both corners so that dividing by 64 yields absolute cell
			// coordinates, comparable with getMinX and getMinY.
			int startX = worldX1 + 1626550247 * offsetXTiles;
			int startY = worldY1 + -265170969 * offsetYTiles;
			int endX = 1626550247 * offsetXTiles + worldX2;
			int endY = worldY2 + offsetYTiles * -265170969;
			// Integer division truncates toward zero; for example, 130 / 64 = 2 and 255 / 64 = 3,
			// while -1 / 64 is 0, not -1.
			int startChunkX = startX / 64;
			int startChunkY = startY / 64;
			int endChunkX = endX / 64;
			int endChunkY = endY / 64;
			// Inclusive count of cells; for the example above, 1 + (3 - 2) = 2 columns.
			region.index = 1433045345 * (1 + (endChunkX - startChunkX));
			region.width = 1344717965 * (endChunkY - startChunkY + 1);
			// The start is made relative to the map minimum, so it indexes cells directly and can
			// be negative when the rectangle extends beyond the map's first column.
			region.height = (startChunkX - mapData.getMinX(-1895173144)) * -1373628577;
			region.xOffset = (startChunkY - mapData.getMinY(-677611880)) * -1878097289;
			// A negative start is folded into the count and then set to 0, which trims the part of
			// the block that lies before column 0.
			if (-2033449825 * region.height < 0) {
				if(guard == -117637664) throw new IllegalStateException();

				region.index += -157493441 * region.height;
				region.height = 0;
			}

			// If the block runs past the last column, the count is cut to the columns remaining
			// from the start; the row checks below do the same against cells[0].length.
			if (-2033449825 * region.height > this.cells.length - 2128861857 * region.index) {
				if(guard == -117637664) throw new IllegalStateException();

				region.index = 1433045345 * (this.cells.length - -2033449825 * region.height);
			}

			if (2045769543 * region.xOffset < 0) {
				if(guard == -117637664) throw new IllegalStateException();

				region.width += -955806181 * region.xOffset;
				region.xOffset = 0;
			}

			if (2045769543 * region.xOffset > this.cells[0].length - -1397318075 * region.width) {
				if(guard == -117637664) throw new IllegalStateException();

				region.width = 1344717965 * (this.cells[0].length - 2045769543 * region.xOffset);
			}

			// A final cap keeps the count within the array size. The loops use start + count, so
			// together with the clamps above they stay inside cells.
			region.index = Math.min(this.cells.length, 2128861857 * region.index) * 1433045345;
			region.width = Math.min(this.cells[0].length, -1397318075 * region.width) * 1344717965;
			return region;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.n(" + ')');
		}
	}

	/**
	 * Same flag as isReady.
	 */
	public boolean isLoadedFlag() {
		return loaded;
	}

	/**
	 * Same lookup as findEntries.
	 */
	public List findEntriesScaled(int x1, int y1, int x2, int y2, int screenX1, int screenY1, int screenX2, int screenY2, int filterA, int filterB) {
		LinkedList entries = new LinkedList();
		if(!loaded) {
			return entries;
		}

		Minimap region = this.computeRegion(x1, y1, x2, y2, 3133834);

		int pixelsPerTile = (int)(getZoom(screenX2, x2 - x1, (byte) -116) * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + x1;
		int offsetY = offsetYTiles * -265170969 + y1;

		for(int cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
			for(int cellY = region.xOffset * 2045769543; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
				List markers = cells[cellX][cellY].collectMarkers(screenX1 + pixelsPerTile * (cells[cellX][cellY].baseX * 1492336192 - offsetX) / 64, screenY2 + screenY1 - (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) * pixelsPerTile / 64, pixelsPerTile, filterA, filterB, 1943236670);
				if(!markers.isEmpty()) {
					entries.addAll(markers);
				}
			}
		}

		return entries;
	}

	/**
	 * Same lookup as findEntries.
	 */
	public List findEntriesNear(int x1, int y1, int x2, int y2, int screenX1, int screenY1, int screenX2, int screenY2, int filterA, int filterB) {
		LinkedList entries = new LinkedList();
		if(!loaded) {
			return entries;
		}

		Minimap region = computeRegion(x1, y1, x2, y2, -1568344810);

		int pixelsPerTile = (int)(getZoom(screenX2, x2 - x1, (byte) -28) * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + x1;
		int offsetY = offsetYTiles * -265170969 + y1;

		for(int cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
			for(int cellY = 2045769543 * region.xOffset; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
				List markers = cells[cellX][cellY].collectMarkers(screenX1 + pixelsPerTile * (cells[cellX][cellY].baseX * 1492336192 - offsetX) / 64, screenY2 + screenY1 - (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) * pixelsPerTile / 64, pixelsPerTile, filterA, filterB, 1577745269);
				if(!markers.isEmpty()) {
					entries.addAll(markers);
				}
			}
		}

		return entries;
	}

	/**
	 * Same lookup as findEntries.
	 */
	public List findEntriesWide(int x1, int y1, int x2, int y2, int screenX1, int screenY1, int screenX2, int screenY2, int filterA, int filterB) {
		LinkedList entries = new LinkedList();
		if(!loaded) {
			return entries;
		}

		Minimap region = computeRegion(x1, y1, x2, y2, 796025046);

		int pixelsPerTile = (int)(getZoom(screenX2, x2 - x1, (byte) -102) * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + x1;
		int offsetY = offsetYTiles * -265170969 + y1;

		for(int cellX = region.height * -2033449825; cellX < 2128861857 * region.index + region.height * -2033449825; ++cellX) {
			for(int cellY = region.xOffset * 2045769543; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
				List markers = cells[cellX][cellY].collectMarkers(screenX1 + pixelsPerTile * (cells[cellX][cellY].baseX * 1492336192 - offsetX) / 64, screenY2 + screenY1 - (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) * pixelsPerTile / 64, pixelsPerTile, filterA, filterB, 1933010591);
				if(!markers.isEmpty()) {
					entries.addAll(markers);
				}
			}
		}

		return entries;
	}

	/**
	 * Same lookup as findEntries.
	 */
	public List findEntriesAll(int x1, int y1, int x2, int y2, int screenX1, int screenY1, int screenX2, int screenY2, int filterA, int filterB) {
		LinkedList entries = new LinkedList();
		if(!loaded) {
			return entries;
		}

		Minimap region = computeRegion(x1, y1, x2, y2, -1744348934);

		int pixelsPerTile = (int)(getZoom(screenX2, x2 - x1, (byte) -22) * 64.0F);
		int offsetX = offsetXTiles * 1626550247 + x1;
		int offsetY = offsetYTiles * -265170969 + y1;

		for(int cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
			for(int cellY = 2045769543 * region.xOffset; cellY < region.xOffset * 2045769543 + region.width * -1397318075; ++cellY) {
				List markers = cells[cellX][cellY].collectMarkers(screenX1 + pixelsPerTile * (cells[cellX][cellY].baseX * 1492336192 - offsetX) / 64, screenY2 + screenY1 - (64 + (-1688932032 * cells[cellX][cellY].baseY - offsetY)) * pixelsPerTile / 64, pixelsPerTile, filterA, filterB, 1949209511);
				if(!markers.isEmpty()) {
					entries.addAll(markers);
				}
			}
		}

		return entries;
	}

	// Returns 1 when the opcode was handled, 2 otherwise.
	static int runWorldMapScript(int opcode, Script script, boolean flag, byte guard) {
		try {
			// Moves the int stack pointer down by its scaled step and reads a widget id, which is
			// then resolved to the component that all three opcodes use. This happens before the
			// opcode is checked, so the id is consumed even when 2 is returned.
			Widget component = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
			if(opcode == 2800) {
				if(guard >= 1) throw new IllegalStateException();

				// Opcode 2800 pushes an int derived from the component's value through
				// FlagBits.getCodeBits.
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = FlagBits.getCodeBits(ByteUtil.getValue(component, -2087158427));
				return 1;
			} else {
				int idx;
				if(opcode == 2801) {
					if(guard >= 1) throw new IllegalStateException();

					// Opcode 2801 takes a second int and lowers it by one, so the script uses
					// 1-based option numbers; for example, 3 reads options[2].
					idx = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
					--idx;
					if(null != component.options) {
						if(guard >= 1) throw new IllegalStateException();

						// An index at or beyond the option count, a null options array, or a null
						// entry all fall through to pushing the empty string.
						if(idx < component.options.length) {
							if(null != component.options[idx]) {
								ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = component.options[idx];
								return 1;
							}

							if(guard >= 1) throw new IllegalStateException();
						}
					}

					// Every path through this opcode pushes exactly one string, so the script's
					// string stack stays balanced.
					ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
					return 1;
				} else if(2802 == opcode) {
					if(guard >= 1) throw new IllegalStateException();

					// Opcode 2802 pushes the component's name, or the empty string when the name
					// is null.
					if(null == component.name) {
						if(guard >= 1) throw new IllegalStateException();

						ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
					} else {
						ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = component.name;
					}

					return 1;
				} else {
					// 2 tells the caller that this handler did not recognise the opcode.
					return 2;
				}
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.x(" + ')');
		}
	}

	/**
	 * Rebuilds the index on every call and returns the live map, like getIndex.
	 */
	public HashMap getIndexMap() {
		indexEntries((byte) -125);
		return indexByKey;
	}

	public boolean isLoadedCheck() {
		return this.loaded;
	}

	/**
	 * Same clamp-and-snap arithmetic as clampRatio.
	 */
	float clampScale(int numerator, int denominator) {
		float ratio = (float)numerator / (float)denominator;
		if(ratio > 8.0F) {
			return 8.0F;
		} else if(ratio < 1.0F) {
			return 1.0F;
		} else {
			int rounded = Math.round(ratio);
			return Math.abs((float)rounded - ratio) < 0.05F ? (float)rounded : ratio;
		}
	}

	/**
	 * Rebuilds the index on every call and returns the live map, like getIndex.
	 */
	public HashMap getIndexMapAlt() {
		this.indexEntries((byte) -53);
		return this.indexByKey;
	}

	/**
	 * Unguarded form of indexEntries: it reuses or creates the map, clears it, and groups each
	 * cell's active icons by key.
	 */
	void rebuildIndex() {
		if(null == indexByKey) {
			indexByKey = new HashMap();
		}

		indexByKey.clear();

		for(int cellX = 0; cellX < cells.length; ++cellX) {
			for(int cellY = 0; cellY < cells[cellX].length; ++cellY) {
				Iterator markerIt = cells[cellX][cellY].copyIcons(-2023703181).iterator();
				while(markerIt.hasNext()) {
					WidgetArea area = (WidgetArea) markerIt.next();
					if (!area.isActive(-244132778)) {
						continue;
					}

					int key = area.getIndex((byte) 0);
					if(!indexByKey.containsKey(key)) {
						LinkedList list = new LinkedList();
						list.add(area);
						indexByKey.put(key, list);
					} else {
						((List) indexByKey.get(key)).add(area);
					}
				}
			}
		}

	}

	/**
	 * Unguarded form of drawScaledRegion: scene loading for all visible cells first, then the
	 * rasterizer state is restored, then frames are redrawn.
	 */
	public final void drawTiles(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2) {
		int[] pixels = Rasterizer.pixels;
		int width = Rasterizer.width;
		int height = Rasterizer.height;
		int[] savedClip = new int[4];
		Rasterizer.saveClip(savedClip);

		Minimap region = this.computeRegion(worldX1, worldY1, worldX2, worldY2, 2060694827);

		float zoom = this.getZoom(screenX2 - screenX1, worldX2 - worldX1, (byte) -77);

		int zoomCeil = (int)Math.ceil((double)zoom);
		// Stores the ceiling zoom with a different scale factor than drawScaledRegion uses for the
		// same field.
		lastZoom = zoomCeil * 962321664;

		ShapeMasks masks;
		if(!zoomCache.containsKey(zoomCeil)) {
			masks = new ShapeMasks(zoomCeil);
			masks.initMaskTable(770181954);
			zoomCache.put(zoomCeil, masks);
		}

		int lastCellX = 2128861857 * region.index + -2033449825 * region.height - 1;
		int lastCellY = 2045769543 * region.xOffset + region.width * -1397318075 - 1;

		for(int cellX = -2033449825 * region.height; cellX <= lastCellX; ++cellX) {
			for(int cellY = 2045769543 * region.xOffset; cellY <= lastCellY; ++cellY) {
				cells[cellX][cellY].loadSceneAt(zoomCeil, (ShapeMasks)this.zoomCache.get(Integer.valueOf(zoomCeil)), this.layers, this.archive, this.fallbackArchive, -1270683490);
			}
		}

		Rasterizer.restorePixels(pixels, width, height);
		Rasterizer.restoreClip(savedClip);
		int tileSize = (int)(zoom * 64.0F);
		int offsetX = 1626550247 * this.offsetXTiles + worldX1;
		int offsetY = -265170969 * this.offsetYTiles + worldY1;

		for(int cellX = region.height * -2033449825; cellX < region.index * 2128861857 + region.height * -2033449825; ++cellX) {
			for(int cellY = 2045769543 * region.xOffset; cellY < 2045769543 * region.xOffset + -1397318075 * region.width; ++cellY) {

				cells[cellX][cellY].redrawFrame(screenX1 + tileSize * (1492336192 * cells[cellX][cellY].baseX - offsetX) / 64, screenY2 - tileSize * (64 + (cells[cellX][cellY].baseY * -1688932032 - offsetY)) / 64, tileSize, -609156787);
			}
		}

	}

	/**
	 * Same clamp-and-snap arithmetic as clampRatio.
	 */
	float clampZoomRatio(int numerator, int denominator) {
		float ratio = (float)numerator / (float)denominator;
		if(ratio > 8.0F) {
			return 8.0F;
		} else if(ratio < 1.0F) {
			return 1.0F;
		} else {
			int rounded = Math.round(ratio);
			return Math.abs((float)rounded - ratio) < 0.05F ? (float)rounded : ratio;
		}
	}

	/**
	 * Marker and extras drawing like drawRegion, wrapped in a try block, with the extras condition
	 * split into two nested checks. A guard of 612168541 throws as soon as the first cell is
	 * reached.
	 */
	public final void drawLayer(int worldX1, int worldY1, int worldX2, int worldY2, int screenX1, int screenY1, int screenX2, int screenY2, HashSet ids, HashSet extraIds, int extraCount, int extraStep, boolean resetFirst, int guard) {
		try {
			Minimap region = computeRegion(worldX1, worldY1, worldX2, worldY2, 939348224);

			// The cell size in pixels is truncated to an int once and then used for every cell's
			// position.
			int pixelsPerTile = (int)(getZoom(screenX2 - screenX1, worldX2 - worldX1, (byte) -104) * 64.0F);
			int offsetX = worldX1 + offsetXTiles * 1626550247;
			int offsetY = worldY1 + offsetYTiles * -265170969;

			for(int regX = region.height * -2033449825; regX < region.index * 2128861857 + region.height * -2033449825; ++regX) {
				for(int regY = 2045769543 * region.xOffset; regY < region.xOffset * 2045769543 + region.width * -1397318075; ++regY) {
					if(guard == 612168541) throw new IllegalStateException();
					if(resetFirst) {
						if(guard == 612168541) throw new IllegalStateException();
						cells[regX][regY].reset(1939037740);
					}

					cells[regX][regY].drawMarkers((cells[regX][regY].baseX * 1492336192 - offsetX) * pixelsPerTile / 64 + screenX1, screenY2 - pixelsPerTile * (64 + (-1688932032 * cells[regX][regY].baseY - offsetY)) / 64, pixelsPerTile, ids, 830003997);
				}
			}

			if(extraIds != null) {
				if(guard == 612168541) throw new IllegalStateException();

				if(extraCount > 0) {
					if(guard == 612168541) throw new IllegalStateException();

					for(int regX = -2033449825 * region.height; regX < 2128861857 * region.index + -2033449825 * region.height; ++regX) {
						for(int regY = region.xOffset * 2045769543; regY < 2045769543 * region.xOffset + region.width * -1397318075; ++regY) {
							if(guard == 612168541) throw new IllegalStateException();

							cells[regX][regY].drawExtra(extraIds, extraCount, extraStep, -850649722);
						}
					}
				}
			}

		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.j(" + ')');
		}
	}

	/**
	 * Guarded form of loadFromArchive. A guard other than 2141843540 throws on a repeated call,
	 * throws inside the region loop, or returns from the gap-filling loop before loaded is set.
	 */
	public void loadMap(Archive source, String name, boolean flag, int guard) {
		try {
			// A repeated call with the expected guard leaves the existing map as it is.
			if(started) {
				if(guard != 2141843540) {
					throw new IllegalStateException();
				}
			} else {
				loaded = false;
				started = true;
				System.nanoTime();
				int groupId = source.getGroupId(LoginStep.FIRST.code, 608869021);
				int fileId = source.getFileId(groupId, name, 1362853135);
				PacketBuffer indexBuf = new PacketBuffer(source.readFile(LoginStep.FIRST.code, name, -134291133));
				PacketBuffer dataBuf = new PacketBuffer(source.readFile(LoginStep.THIRD.code, name, -966690799));
				System.nanoTime();
				System.nanoTime();
				mapData = new CacheTable();

				try {
					mapData.readSetsGuarded(indexBuf, dataBuf, fileId, flag, 442767924);
				} catch (IllegalStateException ex) {
					return;
				}

				mapData.getOriginPlane(-715334880);
				mapData.getOriginX(680709831);
				mapData.getOriginY(1920962585);
				offsetXTiles = mapData.getMinX(-65355713) * 1151137216;
				offsetYTiles = mapData.getMinY(-1208440644) * -160107072;
				regionWidth = (mapData.getMaxX((byte) 5) - mapData.getMinX(-1625427473) + 1) * -353829952;
				regionHeight = (mapData.getMaxY(1661822389) - mapData.getMinY(-916355187) + 1) * -1319482560;
				int xSpan = mapData.getMaxX((byte) 14) - mapData.getMinX(-1897779970) + 1;
				int ySpan = mapData.getMaxY(370557528) - mapData.getMinY(-1039782690) + 1;
				System.nanoTime();
				System.nanoTime();
				MapCell.cache.resetCache();
				cells = new MapCell[xSpan][ySpan];

				Iterator primaryIt = mapData.primarySet.iterator();
				while(primaryIt.hasNext()) {
					if(guard != 2141843540) {
						throw new IllegalStateException();
					}

					WholeMapRegion region = (WholeMapRegion)primaryIt.next();
					int baseX = region.planeCount * -718032253;
					int baseY = -2006912863 * region.regionId;
					int cellX = baseX - mapData.getMinX(-1302526432);
					int cellY = baseY - mapData.getMinY(-2045849433);
					cells[cellX][cellY] = new MapCell(baseX, baseY, mapData.getPlane((byte) 49), spriteCache);
					cells[cellX][cellY].loadRegion(region, mapData.entries, -1392873276);
				}

				// Gaps are filled after the primary regions have been placed, so only slots left
				// null receive blank cells.
				for(int cellX = 0; cellX < xSpan; ++cellX) {
					if(guard != 2141843540) {
						return;
					}

					for(int cellY = 0; cellY < ySpan; ++cellY) {
						if(guard != 2141843540) {
							throw new IllegalStateException();
						}

						if(null == cells[cellX][cellY]) {
							if(guard != 2141843540) {
								throw new IllegalStateException();
							}

							cells[cellX][cellY] = new MapCell(mapData.getMinX(-1609594095) + cellX, mapData.getMinY(-1733425119) + cellY, mapData.getPlane((byte) 78), spriteCache);
							cells[cellX][cellY].initBlank(mapData.secondarySet, mapData.entries, (byte) 114);
						}
					}
				}

				System.nanoTime();
				System.nanoTime();
				if(source.exists(LoginStep.SECOND.code, name, -1301431573)) {
					if(guard != 2141843540) {
						throw new IllegalStateException();
					}

					overlay = ColorDefinition.decodeImage(source.readFile(LoginStep.SECOND.code, name, -851114685), 619951505);
				}

				System.nanoTime();
				source.flush(-1760033757);
				source.close((byte) 1);
				loaded = true;
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.m(" + ')');
		}
	}

	/**
	 * Removes one entry from the shared 128-slot ring buffer in ByteUtil under its lock. The
	 * entry's scaled value goes to ScriptOpcodes.taskCount and its char to GameState.pendingChar.
	 * Returns false when the buffer is empty, provided the guard exceeds 1489793856; otherwise an
	 * empty buffer throws.
	 */
	public static final boolean popQueuedSound(int guard) {
		try {
			synchronized(ByteUtil.lock) {
				// The buffer is empty when head equals tail; nothing is copied in that case.
				if(ByteUtil.head * -564210989 == ByteUtil.tail * -1700039391) {
					if(guard <= 1489793856) throw new IllegalStateException();

					return false;
				} else {
					// Both values are read at the old head before it moves, so they come from the
					// same entry.
					ScriptOpcodes.taskCount = ByteUtil.valueQueue[ByteUtil.head * -564210989] * -31913763;
					GameState.pendingChar = ByteUtil.charQueue[ByteUtil.head * -564210989];
					// The head wraps with & 127; for example, a head of 127 becomes 0.
					ByteUtil.head = (-1448520357) * (ByteUtil.head * -564210989 + 1 & 127);
					return true;
				}
			}
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "aa.j(" + ')');
		}
	}

	/**
	 * Same flag as isReady.
	 */
	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Exposes the decoded X offset that the draw and lookup methods add to world coordinates;
	 * getSurfaceOffsetY does the same for Y.
	 */
	@Override
	public int getSurfaceOffsetX() {
		return offsetXTiles * 1626550247;
	}

	@Override
	public int getSurfaceOffsetY() {
		return offsetYTiles * -265170969;
	}

	/**
	 * Returns the client's world map zoom; both span arguments are ignored.
	 */
	public float getPixelsPerTile(int screenSpan, int worldSpan) {
		return getZoom(screenSpan, worldSpan, (byte) -11);
	}
}
