package unnamed;

/**
 * The archive the title screen's background comes from (MapCell.initLoginScreen's title archive).
 */
public class ClientTasks {
	static Handler mainHandler;
}
