package unnamed;

public class WorldMapHolder {

	static WorldMap worldMap = new WorldMap();

	static WorldMap getWorldMap(byte guard) {
		return worldMap;
	}
}
