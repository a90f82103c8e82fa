package unnamed;

/**
 * The three response lines login box 24 shows (ByNameComparator.resetFocus puts them up, as
 * Minimap.resetLoginState does with Labels' lines for box 2); whoever sends the title screen to
 * that box sets them first.
 */
public class FocusPoint {
	static String x = "";
	static String y = "";
	static String plane = "";
}
