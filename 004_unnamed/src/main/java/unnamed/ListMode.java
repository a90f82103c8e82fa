package unnamed;

/**
 * One of three fixed modes; ByNameComparator.getModes lists them in order.
 */
public class ListMode {
	static final ListMode PRIMARY = new ListMode();
	static final ListMode SECONDARY = new ListMode();
	static final ListMode TERTIARY = new ListMode();

	ListMode() {
	}
}
