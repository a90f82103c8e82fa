package rentevex.jbct;

import rentevex.jbct.utility.FieldID;
import rentevex.jbct.utility.ID;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;

/**
 * The classes of the jar being transformed, with the refactorer that renames them.
 */
public class Module {

	private final Map<ID, ClassNode> classes = new LinkedHashMap<>();
	private final Refactorer refactorer = new Refactorer();

	/**
	 * Reads a class file into the module; its frames are dropped, since they are computed again
	 * when the class is written.
	 */
	public void add(byte[] bytes) {
		ClassNode c = new ClassNode();
		new ClassReader(bytes).accept(c, ClassReader.SKIP_FRAMES);
		classes.put(new ID(c.name), c);
	}

	public Collection<ClassNode> classes() {
		return classes.values();
	}

	/**
	 * Answers the field that a field instruction names, when its owner class is in the module,
	 * else null.
	 */
	public FieldNode field(FieldID id) {
		ClassNode c = classes.get(new ID(id.owner()));
		if(c != null) {
			for(FieldNode f : c.fields) {
				if(f.name.equals(id.name()) && f.desc.equals(id.desc())) {
					return f;
				}
			}
		}
		return null;
	}

	public Refactorer getRefactorer() {
		return refactorer;
	}

	/**
	 * Answers the class file of c, its frames computed anew and every class renamed by the
	 * refactorer.
	 */
	public byte[] write(ClassNode c) {
		ClassWriter frames = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
			@Override
			protected String getCommonSuperClass(String type1, String type2) {
				Set<String> supers = new HashSet<>();
				for(String t = type1; t != null; t = superName(t)) {
					supers.add(t);
				}
				for(String t = type2; t != null; t = superName(t)) {
					if(supers.contains(t)) return t;
				}
				return "java/lang/Object";
			}
		};
		c.accept(frames);
		ClassWriter cw = new ClassWriter(0);
		new ClassReader(frames.toByteArray()).accept(new ClassRemapper(cw, refactorer), 0);
		return cw.toByteArray();
	}

	/**
	 * Answers the superclass of a module class or of a class the JVM has, else null.
	 */
	private String superName(String name) {
		ClassNode c = classes.get(new ID(name));
		if(c != null) return c.superName;
		try {
			Class<?> s = Class.forName(name.replace('/', '.'), false, Module.class.getClassLoader()).getSuperclass();
			return s == null ? null : s.getName().replace('.', '/');
		} catch(ClassNotFoundException e) {
			return null;
		}
	}
}
