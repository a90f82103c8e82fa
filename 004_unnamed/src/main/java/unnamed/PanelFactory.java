package unnamed;

/**
 * A panel of the client (client.panel, rebuilt by ByNameComparator.refreshPanel): the state it
 * shows (Defaults.state) in one of the list modes. create makes a panel for a state and a mode;
 * update takes a rebuilt one over.
 */
public class PanelFactory {
	Object state;

	ListMode mode = ListMode.PRIMARY;

	static PanelFactory create(Object state, ListMode mode, int guard) {
		PanelFactory panel = new PanelFactory();
		panel.state = state;
		panel.mode = mode;
		return panel;
	}

	void update(PanelFactory rebuilt, int guard) {
		this.state = rebuilt.state;
		this.mode = rebuilt.mode;
	}
}
