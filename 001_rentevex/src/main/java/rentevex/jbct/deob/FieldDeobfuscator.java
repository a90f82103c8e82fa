/*
 * Edits constructors and field flags. In each <init>, visitMethod takes the instructions from the
 * start through the first PUTFIELD seen before any INVOKESPECIAL and reinserts them just after the
 * first INVOKESPECIAL. visitFieldInsn clears ACC_FINAL on each module field that an instruction
 * references. count holds definalized fields and count2 moved blocks, and onFinish prints both.
 */
package rentevex.jbct.deob;

import rentevex.jbct.JBCT;
import rentevex.jbct.utility.AbstractTransformer;
import rentevex.jbct.utility.FieldID;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodNode;

public class FieldDeobfuscator extends AbstractTransformer {

	private int count, count2;

	public FieldDeobfuscator() {
		super(true);
		this.count = 0;
		this.count2 = 0;
	}

	@Override
	public void visitMethod(ClassNode c, MethodNode m) {
		if(m.name.equals("<init>")) {
			// move field stores that precede the super constructor call behind it
			for(AbstractInsnNode ain = m.instructions.getFirst(); ain != null; ain = ain.getNext()) {
				if(ain.getOpcode() == Opcodes.PUTFIELD) {
					List<AbstractInsnNode> block = new ArrayList<AbstractInsnNode>();
					// The block spans from the method start, so the receiver and value loads
					// feeding the PUTFIELD move with it.
					AbstractInsnNode fsns = m.instructions.getFirst();
					while(fsns != null) {
						block.add(fsns);
						if(fsns == ain) break;
						fsns = fsns.getNext();
					}
					for(AbstractInsnNode node : block) {
						m.instructions.remove(node);
					}
					// The search runs after the block is removed, so it finds the first
					// INVOKESPECIAL among the remaining instructions.
					AbstractInsnNode invoke = m.instructions.getFirst();
					while(invoke != null) {
						if(invoke.getOpcode() == Opcodes.INVOKESPECIAL) {
							break;
						}
						invoke = invoke.getNext();
					}
					InsnList ninsns = new InsnList();
					for(AbstractInsnNode node : block) {
						ninsns.add(node);
					}
					m.instructions.insert(invoke, ninsns);
					count2++;
					// At most one block is moved per constructor.
					break;
				}
				if(ain.getOpcode() == Opcodes.INVOKESPECIAL) {
					break;
				}
			}
		}
	}

	@Override
	public void visitFieldInsn(ClassNode c, MethodNode m, FieldInsnNode fin) {
		FieldNode field = JBCT.ctx.module.field(new FieldID(fin));
		if(field != null) {
			if((field.access & Opcodes.ACC_FINAL) != 0) {
				field.access &= ~Opcodes.ACC_FINAL;
				count++;
			}
		}
	}

	@Override
	public void onFinish() {
		System.out.println(" ^	Definalized " + count + " fields!");
		System.out.println(" ^	Reorganized " + count2 + " put-fields!");
	}
}
