package unnamed;

/**
 * Text shown to the player.
 */
public class Labels {

	static String dialogMessage = "That is not possible right now.";

	static final String MILLION_SUFFIX = "M";

	static final String THOUSAND_SUFFIX = "K";
}
