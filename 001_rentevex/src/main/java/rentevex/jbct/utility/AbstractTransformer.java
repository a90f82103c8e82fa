package rentevex.jbct.utility;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Base of the transformers: {@link #transform} walks a class and calls back for each method and
 * instruction; a transformer overrides the callbacks it needs.
 */
public abstract class AbstractTransformer {

	/**
	 * Whether the run applies this transformer.
	 */
	public final boolean enabled;

	public AbstractTransformer(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Visits each native method through visitNativeMethod; each other method through visitMethod,
	 * then each instruction it holds after that call, in order. An instruction that an earlier
	 * callback removed or replaced is skipped, and one that a callback added is not visited.
	 */
	public void transform(ClassNode c) {
		for(MethodNode m : c.methods) {
			if((m.access & Opcodes.ACC_NATIVE) != 0) {
				visitNativeMethod(c, m);
				continue;
			}
			visitMethod(c, m);
			for(AbstractInsnNode ain : m.instructions.toArray()) {
				// a removed or replaced node is unlinked from the list
				if(ain.getPrevious() == null && ain != m.instructions.getFirst()) continue;
				if(ain instanceof VarInsnNode) {
					visitVarInsn(c, m, (VarInsnNode)ain);
				} else if(ain instanceof FieldInsnNode) {
					visitFieldInsn(c, m, (FieldInsnNode)ain);
				} else if(ain instanceof MethodInsnNode) {
					visitMethodInsn(c, m, (MethodInsnNode)ain);
				} else {
					visitInsn(c, m, ain);
				}
			}
		}
	}

	public void visitMethod(ClassNode c, MethodNode m) {
	}

	public void visitNativeMethod(ClassNode c, MethodNode m) {
	}

	/**
	 * Called for each instruction that has no callback of its own kind below.
	 */
	public void visitInsn(ClassNode c, MethodNode m, AbstractInsnNode ain) {
	}

	public void visitVarInsn(ClassNode c, MethodNode m, VarInsnNode vin) {
	}

	public void visitFieldInsn(ClassNode c, MethodNode m, FieldInsnNode fin) {
	}

	public void visitMethodInsn(ClassNode c, MethodNode m, MethodInsnNode min) {
	}

	/**
	 * Called once after the transformer has walked every class; prints what it did.
	 */
	public abstract void onFinish();
}
