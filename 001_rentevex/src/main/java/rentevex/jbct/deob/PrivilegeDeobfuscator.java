/*
 * Adjusts method access flags. Any finalize that is neither private nor protected gains
 * ACC_PUBLIC. A native quit in a class whose name ends with IcmpService is set to exactly public
 * native, which drops other flags such as static or final. count tallies both kinds.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.AbstractTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public class PrivilegeDeobfuscator extends AbstractTransformer {

	private int count;

	public PrivilegeDeobfuscator() {
		super(true);
		this.count = 0;
	}

	@Override
	public void visitMethod(ClassNode c, MethodNode m) {
		if(m.name.equals("finalize") && (m.access & Opcodes.ACC_PRIVATE) == 0 &&
				(m.access & Opcodes.ACC_PROTECTED) == 0) {
			m.access |= Opcodes.ACC_PUBLIC;
			count++;
		}
	}

	@Override
	public void visitNativeMethod(ClassNode c, MethodNode m) {
		if(c.name.endsWith("IcmpService")) {
			if(m.name.equals("quit")) {
				m.access = Opcodes.ACC_PUBLIC | Opcodes.ACC_NATIVE;
				count++;
			}
		}
	}

	@Override
	public void onFinish() {
		System.out.println(" ^	Repaired " + count + " method privileges!");
	}
}
