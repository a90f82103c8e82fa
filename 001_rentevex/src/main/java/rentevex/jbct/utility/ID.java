package rentevex.jbct.utility;

/**
 * Identifies a class by its internal name; a dotted name, as Class.forName takes it, is keyed the
 * same.
 */
public record ID(String name) {

	public ID {
		name = name.replace('.', '/');
	}
}
