package unnamed;

/**
 * A world map layer that shows a rectangle of whole regions (64 by 64 tiles) elsewhere on the map:
 * world regions worldXLow..worldXHigh by worldYLow..worldYHigh, on planes plane to
 * plane + planes - 1, are drawn at map regions mapXLow..mapXHigh by mapYLow..mapYHigh (all
 * inclusive; the two rectangles are the same size). It is layer type 3 of WorldMapData.readLayer; its
 * bytes are plane and planes (unsigned bytes), then worldXLow, worldYLow, worldXHigh, worldYHigh,
 * mapXLow, mapYLow, mapXHigh, mapYHigh (unsigned shorts). Like CollisionMap, tile tests and
 * offsets take world tiles, the origin tests and locations take map tiles.
 */
public class LayerWater implements ZoneLookup {
	int plane;
	int planes;
	int worldXLow;
	int worldYLow;
	int worldXHigh;
	int worldYHigh;
	int mapXLow;
	int mapYLow;
	int mapXHigh;
	int mapYHigh;

	@Override
	public void readState(PacketBuffer buf, byte guard) {
		this.plane = buf.readUnsignedByteA((byte) 119);
		this.planes = buf.readUnsignedByteA((byte) 119);
		this.worldXLow = buf.readUnsignedShort(471084162);
		this.worldYLow = buf.readUnsignedShort(471084162);
		this.worldXHigh = buf.readUnsignedShort(471084162);
		this.worldYHigh = buf.readUnsignedShort(471084162);
		this.mapXLow = buf.readUnsignedShort(471084162);
		this.mapYLow = buf.readUnsignedShort(471084162);
		this.mapXHigh = buf.readUnsignedShort(471084162);
		this.mapYHigh = buf.readUnsignedShort(471084162);
	}

	@Override
	public void readStateV1(PacketBuffer buf) {
		this.readState(buf, (byte) 0);
	}

	@Override
	public void readStateV2(PacketBuffer buf) {
		this.readState(buf, (byte) 0);
	}

	@Override
	public void readStateV3(PacketBuffer buf) {
		this.readState(buf, (byte) 0);
	}

	@Override
	public void readStateV4(PacketBuffer buf) {
		this.readState(buf, (byte) 0);
	}

	/**
	 * Whether world tile (x, y) on level lies in the world regions this layer shows.
	 */
	@Override
	public boolean isWithin(int level, int x, int y, byte guard) {
		return level >= this.plane && level < this.plane + this.planes && x >> 6 >= this.worldXLow && x >> 6 <= this.worldXHigh && y >> 6 >= this.worldYLow && y >> 6 <= this.worldYHigh;
	}

	@Override
	public boolean containsAt(int level, int x, int y) {
		return this.isWithin(level, x, y, (byte) 2);
	}

	@Override
	public boolean isInsideExtended(int level, int x, int y) {
		return this.isWithin(level, x, y, (byte) 2);
	}

	@Override
	public boolean isInside(int level, int x, int y) {
		return this.isWithin(level, x, y, (byte) 2);
	}

	@Override
	public boolean containsExtended(int level, int x, int y) {
		return this.isWithin(level, x, y, (byte) 2);
	}

	/**
	 * Whether map tile (x, y) lies in the map regions this layer draws on.
	 */
	@Override
	public boolean containsTile(int x, int y, byte guard) {
		return x >> 6 >= this.mapXLow && x >> 6 <= this.mapXHigh && y >> 6 >= this.mapYLow && y >> 6 <= this.mapYHigh;
	}

	@Override
	public boolean matchesOrigin(int x, int y) {
		return this.containsTile(x, y, (byte) 1);
	}

	@Override
	public boolean isOtherOrigin(int x, int y) {
		return this.containsTile(x, y, (byte) 1);
	}

	@Override
	public boolean isOriginTile(int x, int y) {
		return this.containsTile(x, y, (byte) 1);
	}

	/**
	 * The map tile that world tile (x, y) is drawn at; null outside the layer.
	 */
	@Override
	public int[] offsetsChecked(int level, int x, int y, int guard) {
		if (!this.isWithin(level, x, y, (byte) 2)) {
			return null;
		}
		return new int[]{x + (this.mapXLow - this.worldXLow) * 64, y + (this.mapYLow - this.worldYLow) * 64};
	}

	@Override
	public int[] computeOffset(int level, int x, int y) {
		return this.offsetsChecked(level, x, y, 0);
	}

	@Override
	public int[] offsetsWide(int level, int x, int y) {
		return this.offsetsChecked(level, x, y, 0);
	}

	@Override
	public int[] offsetsAlt(int level, int x, int y) {
		return this.offsetsChecked(level, x, y, 0);
	}

	/**
	 * The world tile drawn at map tile (x, y), on the layer's first plane; null outside the layer.
	 */
	@Override
	public WorldPoint locationAt(int x, int y, int extra) {
		if (!this.containsTile(x, y, (byte) 1)) {
			return null;
		}
		return new WorldPoint(this.plane, x + (this.worldXLow - this.mapXLow) * 64, y + (this.worldYLow - this.mapYLow) * 64);
	}

	@Override
	public WorldPoint locationAlt(int x, int y) {
		return this.locationAt(x, y, 0);
	}

	@Override
	public WorldPoint locationAlt2(int x, int y) {
		return this.locationAt(x, y, 0);
	}

	@Override
	public WorldPoint locationAlt3(int x, int y) {
		return this.locationAt(x, y, 0);
	}

	/**
	 * Widens bounds (map regions, kept scrambled) to take in the regions this layer draws on.
	 */
	@Override
	public void clipEntity(WorldMapData bounds, int guard) {
		if (bounds.minChunkX * -1184938719 > this.mapXLow) {
			bounds.minChunkX = this.mapXLow * 159284961;
		}
		if (bounds.maxChunkX * 1321973801 < this.mapXHigh) {
			bounds.maxChunkX = this.mapXHigh * -97295335;
		}
		if (bounds.minChunkY * 1250553257 > this.mapYLow) {
			bounds.minChunkY = this.mapYLow * 1902577305;
		}
		if (bounds.maxChunkY * 464294365 < this.mapYHigh) {
			bounds.maxChunkY = this.mapYHigh * -110080395;
		}
	}

	@Override
	public void clampEntity(WorldMapData bounds) {
		this.clipEntity(bounds, 0);
	}
}
