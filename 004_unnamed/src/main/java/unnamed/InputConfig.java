package unnamed;

/**
 * How the mouse is read. With oneMouseButton set, only button 1 holds or clicks a widget
 * (ScriptFileOps.updateEntities); otherwise button 4 counts as well.
 */
public class InputConfig {

	static boolean oneMouseButton;
}
