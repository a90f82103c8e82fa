package unnamed;

public class focus {

	static final focus DIM_COLOUR = new focus(0);

	final int id;

	focus(int id) {
		this.id = id;
	}
}
