/*
 * Updates class names passed as string constants to Class.forName, so reflective lookups follow
 * renamed classes. For each forName call whose preceding real instruction is an LDC, the string is
 * looked up in the module's refactorer. When the lookup yields a new name, the constant is
 * replaced in place.
 */
package rentevex.jbct.deob;

import rentevex.jbct.JBCT;
import rentevex.jbct.utility.ASMUtil;
import rentevex.jbct.utility.AbstractTransformer;
import rentevex.jbct.utility.ID;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class ReflectionDeobfuscator extends AbstractTransformer {

	private int count;

	public ReflectionDeobfuscator() {
		super(true);
		this.count = 0;
	}

	@Override
	public void visitMethodInsn(ClassNode c, MethodNode m, MethodInsnNode min) {
		if(min.owner.equals("java/lang/Class") && min.name.equals("forName")) {
			AbstractInsnNode ldc = ASMUtil.previousRealInsn(min.getPrevious());
			if(ldc.getOpcode() == Opcodes.LDC) {
				String name = (String)((LdcInsnNode)ldc).cst;
				String newName = JBCT.ctx.module.getRefactorer().getClass(new ID(name));
				// A null result means no rename applies, and the constant stays as it was.
				if(newName != null) {
					((LdcInsnNode)ldc).cst = newName;
					count++;
				}
			}
		}
	}

	@Override
	public void onFinish() {
		System.out.println(" ^	Repaired " + count + " reflection invokes!");
	}
}
