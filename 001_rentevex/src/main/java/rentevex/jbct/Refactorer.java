package rentevex.jbct;

import rentevex.jbct.utility.ID;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.commons.Remapper;

/**
 * Holds the new names of the module's classes; as a Remapper it renames every reference when the
 * classes are written.
 */
public class Refactorer extends Remapper {

	private final Map<ID, String> classes = new HashMap<>();

	/**
	 * Gives a class a new internal name.
	 */
	public void setClass(ID id, String name) {
		classes.put(id, name);
	}

	/**
	 * Answers the new name of a class in the dotted form that Class.forName takes, or null when
	 * the class keeps its name.
	 */
	public String getClass(ID id) {
		String name = classes.get(id);
		return name == null ? null : name.replace('/', '.');
	}

	@Override
	public String map(String internalName) {
		return classes.getOrDefault(new ID(internalName), internalName);
	}
}
