package unnamed;

/**
 * Whether the title screen is set up (MapCell.initLoginScreen sets it as TitleState.loaded);
 * Preferences.changeGameState drops the title screen and clears it.
 */
public class ByIdComparator {
	static boolean loaded;
}
