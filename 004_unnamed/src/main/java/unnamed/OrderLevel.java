package unnamed;

/**
 * One of six fixed levels; Config.buildOrder lists them in order.
 */
public class OrderLevel {
	static final OrderLevel PRIMARY = new OrderLevel();
	static final OrderLevel SECONDARY = new OrderLevel();
	static final OrderLevel TERTIARY = new OrderLevel();
	static final OrderLevel QUATERNARY = new OrderLevel();
	static final OrderLevel QUINARY = new OrderLevel();
	static final OrderLevel SENARY = new OrderLevel();

	OrderLevel() {
	}
}
