package unnamed;

/**
 * What a world map script is told about the map element it runs for (LocEntity ops 6697 to 6699):
 * the element id, kept scrambled (areaId * 1403861851), and the element's two points.
 */
public class WorldMapEvent {

	int areaId;

	WorldPoint start;

	WorldPoint end;

	WorldMapEvent(int areaId, WorldPoint start, WorldPoint end) {
		this.areaId = areaId * 266894547;
		this.start = start;
		this.end = end;
	}
}
