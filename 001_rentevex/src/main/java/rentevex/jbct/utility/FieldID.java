package rentevex.jbct.utility;

import org.objectweb.asm.tree.FieldInsnNode;

/**
 * Identifies a field by its owner's internal name, its name and its descriptor.
 */
public record FieldID(String owner, String name, String desc) {

	public FieldID(FieldInsnNode fin) {
		this(fin.owner, fin.name, fin.desc);
	}
}
