package unnamed;

/**
 * What a world map script is told about the map element it runs for (LocEntity ops 6697 to 6699):
 * the element id, kept scrambled (read as areaId * 1403861851), and the element's two points. No
 * file runs a script for a map element (the world map is not drawn, so none is clicked or
 * hovered), so none is made and RegionBounds.defaultSource stays null: those ops end the script.
 */
public class WorldMapEvent {

	int areaId;

	WorldPoint start;

	WorldPoint end;
}
