/*
 * Before each MONITORENTER, replaces a dup followed by astore n with astore n then aload n, which
 * leaves the same value both on the stack and in local n.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.ASMUtil;
import rentevex.jbct.utility.AbstractTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class MonitorDeobfuscator extends AbstractTransformer {

	private int count;

	public MonitorDeobfuscator() {
		super(true);
		this.count = 0;
	}
	@Override
	public void visitInsn(ClassNode c, MethodNode m, AbstractInsnNode ain) {
		if(ain.getOpcode() == Opcodes.MONITORENTER) {
			AbstractInsnNode one = ASMUtil.previousRealInsn(ain.getPrevious());
			if(one == null) return;
			AbstractInsnNode two = ASMUtil.previousRealInsn(one.getPrevious());
			if(two == null) return;
			// rewrite "dup; astore" into "astore; aload"
			if(one.getOpcode() == Opcodes.ASTORE && two.getOpcode() == Opcodes.DUP) {
				m.instructions.remove(one);
				// The detached ASTORE node is reused in the DUP's position, so the new ALOAD goes
				// right after it and reads the same local index.
				m.instructions.set(two, one);
				m.instructions.insert(one, new VarInsnNode(Opcodes.ALOAD, ((VarInsnNode)one).var));
				count++;
			}	
		}
	}
	
	@Override
	public void onFinish() {
		System.out.println(" ^	Repaired " + count + " monitor blocks!");
	}
}
