/*
 * Rewrites one integer guard pattern in method bytecode: an IFLE, then an ILOAD, ICONST_1 and
 * IF_ICMPLE whose fall-through constructs an IllegalStateException. visitVarInsn overrides an
 * AbstractTransformer hook that receives a variable instruction. It checks the pattern around an
 * ILOAD with the real-instruction helpers and deletes the exception code. It then turns the
 * comparison into an IF_ICMPNE aimed at the label before a RETURN, and drops the IFLE and the
 * instruction before it. count tallies rewrites for onFinish.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.ASMUtil;
import rentevex.jbct.utility.AbstractTransformer;

import java.util.HashSet;
import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class ConditionalDeobfuscator extends AbstractTransformer {

	/**
	 * Number of matched patterns, read only by onFinish.
	 */
	private int count = 0;
	
	public ConditionalDeobfuscator() {
		super(true);
	}

	@Override
	public void visitVarInsn(ClassNode classNode, MethodNode method, VarInsnNode varInsn) {
		if (varInsn.getOpcode() == Opcodes.ILOAD) {
			// prev2 is never matched, but it is removed at the end along with prev, so all five
			// neighbours must exist before anything is changed.
			AbstractInsnNode prev = ASMUtil.previousRealInsn(varInsn.getPrevious());

			if (prev == null)
				return;

			AbstractInsnNode prev2 = ASMUtil.previousRealInsn(prev.getPrevious());

			if (prev2 == null)
				return;

			AbstractInsnNode next = ASMUtil.nextRealInsn(varInsn.getNext());

			if (next == null)
				return;

			AbstractInsnNode next2 = ASMUtil.nextRealInsn(next.getNext());

			if (next2 == null)
				return;

			AbstractInsnNode next3 = ASMUtil.nextRealInsn(next2.getNext());

			if (next3 == null)
				return;

			if (isLE(prev) && isConst(next) && isCMPLE(next2) && isNew(next3)) {
				// Drop the injected exception construction up to and including its throw
				Set<AbstractInsnNode> toDelete = new HashSet<>();
				// Deletion starts after the IF_ICMPLE, so the comparison stays in the list for set
				// to replace below. Nodes are collected before any is removed so the getNext walk
				// is not cut short.
				AbstractInsnNode inst_ = next2;
				
				do {
					inst_ = inst_.getNext();
					toDelete.add(inst_);
				} while (inst_.getOpcode() != Opcodes.ATHROW);

				for (AbstractInsnNode inst : toDelete) {
					method.instructions.remove(inst);
				}
			} else {
				return;
			}
			
			// Redirect the comparison to the label preceding the method's return
			for (AbstractInsnNode inst : method.instructions.toArray()) {
				if (inst.getOpcode() == Opcodes.RETURN) {
					// When a LineNumberNode sits just before the RETURN, the label is looked for
					// one node further back; when no label is found, the comparison keeps its
					// IF_ICMPLE opcode.
					if (!(inst.getPrevious() instanceof LineNumberNode)) {
						if (inst.getPrevious() instanceof LabelNode) {
							method.instructions.set(next2, new JumpInsnNode(Opcodes.IF_ICMPNE, (LabelNode) inst.getPrevious()));
						}
					} else if (inst.getPrevious().getPrevious() instanceof LabelNode){
						method.instructions.set(next2, new JumpInsnNode(Opcodes.IF_ICMPNE, (LabelNode) inst.getPrevious().getPrevious()));
					}
				}
			}

			count++;
			
			// These are removed last, and count already includes this match even if no RETURN
			// label was found.
			method.instructions.remove(prev2);
			method.instructions.remove(prev);
		}
	}

	private boolean isConst(AbstractInsnNode n) {
		switch (n.getOpcode()) {
		case Opcodes.ICONST_1:
			return true;
		}

		return false;
	}

	private boolean isLE(AbstractInsnNode n) {
		switch (n.getOpcode()) {
		case Opcodes.IFLE:
			return true;
		}

		return false;
	}

	private boolean isCMPLE(AbstractInsnNode n) {
		switch (n.getOpcode()) {
		case Opcodes.IF_ICMPLE:
			return true;
		}

		return false;
	}

	private boolean isNew(AbstractInsnNode n) {
		if (n.getOpcode() == Opcodes.NEW) {
			// Only a NEW of IllegalStateException counts; the cast holds because ASM always
			// represents NEW as a TypeInsnNode.
			return ((TypeInsnNode) n).desc.equals("java/lang/IllegalStateException");
		}

		return false;
	}

	@Override
	public void onFinish() {
		System.out.println(" ^\tRepaired " + count + " redundant conditionals!");
	}

}
