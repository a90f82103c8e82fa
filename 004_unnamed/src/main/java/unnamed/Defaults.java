package unnamed;

/**
 * The state that client.panel shows (PanelFactory).
 */
public class Defaults {
	static Object state;
}
