package rentevex.jbct.utility;

import org.objectweb.asm.tree.AbstractInsnNode;

public class ASMUtil {

	/**
	 * Answers ain, or the nearest instruction before it, that is not a label, line number or
	 * frame (those have opcode -1); null when there is none.
	 */
	public static AbstractInsnNode previousRealInsn(AbstractInsnNode ain) {
		while(ain != null && ain.getOpcode() < 0) {
			ain = ain.getPrevious();
		}
		return ain;
	}

	/**
	 * Answers ain, or the nearest instruction after it, that is not a label, line number or
	 * frame; null when there is none.
	 */
	public static AbstractInsnNode nextRealInsn(AbstractInsnNode ain) {
		while(ain != null && ain.getOpcode() < 0) {
			ain = ain.getNext();
		}
		return ain;
	}
}
