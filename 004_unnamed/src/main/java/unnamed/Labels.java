package unnamed;

/**
 * Text shown to the player.
 */
public class Labels {

	static String dialogMessage = "Please finish what you are doing first.";

	static final String MILLION_SUFFIX = "M";

	static final String THOUSAND_SUFFIX = "K";
}
