package unnamed;

/**
 * The characters besides ASCII letters and digits that a name may hold.
 */
public class NameChars {
	/** Separators; CharNormalizer turns each into '_'. */
	static char[] allowed = {' ', '\u00a0', '_', '-'};
	/** Accented Latin letters; CharNormalizer turns each into its plain lower-case letter. */
	static char[] extraAllowed = CharNormalizer.ACCENTED.toCharArray();
}
