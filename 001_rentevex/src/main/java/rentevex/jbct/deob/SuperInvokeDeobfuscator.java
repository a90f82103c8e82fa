/*
 * Within constructors, shortens each INVOKESPECIAL to a constructor whose five parameters are
 * object, int, boolean, boolean, object, provided the last argument is pushed by ACONST_NULL. The
 * push is removed and the descriptor is cut to the first four parameters. The owner is untouched,
 * so the call resolves only if such a four-parameter constructor exists.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.ASMUtil;
import rentevex.jbct.utility.AbstractTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class SuperInvokeDeobfuscator extends AbstractTransformer {

	private int count;

	public SuperInvokeDeobfuscator() {
		super(true);
		this.count = 0;
	}

	@Override
	public void visitMethodInsn(ClassNode c, MethodNode m, MethodInsnNode min) {
		if(m.name.equals("<init>")) {
			if(min.name.equals("<init>")) {
				if(min.getOpcode() == Opcodes.INVOKESPECIAL) {
					Type[] types = Type.getArgumentTypes(min.desc);
					if(types.length == 5) {
						if(types[0].getSort() == Type.OBJECT) {
							if(types[1].getSort() == Type.INT) {
								if(types[2].getSort() == Type.BOOLEAN) {
									if(types[3].getSort() == Type.BOOLEAN) {
										if(types[4].getSort() == Type.OBJECT) {
											// drop the trailing null argument and the parameter it was passed for
											AbstractInsnNode prev = ASMUtil.previousRealInsn(min.getPrevious());
											if(prev.getOpcode() == Opcodes.ACONST_NULL) {
												m.instructions.remove(prev);
												// Example:
												// (Ljava/lang/Object;IZZLjava/lang/Object;)V becomes
												// (Ljava/lang/Object;IZZ)V, keeping the original
												// return type.
												Type[] newTypes = new Type[4];
												System.arraycopy(types, 0, newTypes, 0, newTypes.length);
												min.desc = Type.getMethodDescriptor(Type.getReturnType(min.desc), newTypes);
												count++;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onFinish() {
		System.out.println(" ^	Repaired " + count + " super invokes!");
	}
}
