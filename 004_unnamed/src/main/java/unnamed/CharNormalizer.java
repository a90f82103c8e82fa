package unnamed;

/**
 * Maps a name's characters to the form names are compared in, so "Ann Lee" and "ann_lee" are
 * one name.
 */
public class CharNormalizer {
	static final String ACCENTED = "\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef"
			+ "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f9\u00fa\u00fb\u00fc\u00ff"
			+ "\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf"
			+ "\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d9\u00da\u00db\u00dc\u0178";
	/** The plain letter of each ACCENTED character, at the same index. */
	static final String PLAIN = "aaaaaaceeeeiiiinooooouuuuy" + "aaaaaaceeeeiiiinooooouuuuy";

	/**
	 * Separators become '_', letters become lower case without accents, digits stay; anything
	 * else gives 0, which the caller drops.
	 */
	static char normalize(char c, byte guard) {
		if (c == ' ' || c == '\u00a0' || c == '_' || c == '-') {
			return '_';
		}
		int accented = ACCENTED.indexOf(c);
		if (accented >= 0) {
			return PLAIN.charAt(accented);
		}
		if (c >= '0' && c <= '9' || c >= 'a' && c <= 'z') {
			return c;
		}
		if (c >= 'A' && c <= 'Z') {
			return (char) (c + 32);
		}
		return '\u0000';
	}
}
