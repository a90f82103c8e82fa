/*
 * Normalises constant shift distances to the range the JVM actually applies. For each shift opcode
 * given to visitInsn, the nearest preceding real instruction must be a constant push. Its value is
 * masked, and only if masking changes it is the push swapped for the shortest push of the new
 * value. count tallies swaps across all methods, and onFinish prints the total.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.ASMUtil;
import rentevex.jbct.utility.AbstractTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class BitShiftDeobfuscator extends AbstractTransformer {
	
	private int count;
	
	public BitShiftDeobfuscator() {
		super(true);
		this.count = 0;
	}
	
	@Override
	public void visitInsn(ClassNode c, MethodNode m, AbstractInsnNode ain) {
		if(ain.getOpcode() == Opcodes.ISHL || ain.getOpcode() == Opcodes.LSHL || 
				ain.getOpcode() == Opcodes.ISHR ||
				ain.getOpcode() == Opcodes.LSHR ||
				ain.getOpcode() == Opcodes.IUSHR ||
				ain.getOpcode() == Opcodes.LUSHR) {
			// The shift distance is the top stack value, so only the push directly before the
			// shift is considered; pushes further back are never traced.
			AbstractInsnNode push = ASMUtil.previousRealInsn(ain.getPrevious());
			if(push == null) return;
			if(!isConst(push)) return;
			long val = getPush(push);
			// int shifts only use the low 5 bits of the distance, long shifts the low 6
			if(ain.getOpcode() == Opcodes.ISHL || ain.getOpcode() == Opcodes.ISHR || ain.getOpcode() == Opcodes.IUSHR)  {
				// Example: 33 & 0x1F = 1 and -1 & 0x1F = 31, which are the distances an int shift
				// already uses, so results are unchanged.
				long valv = val & 0x1F;
				if(val != valv) {
					m.instructions.set(push, createPush(valv));
					count++;
				}
			} else {
				// Example: 65 & 0x3F = 1; values already in 0..63 are left alone.
				long valv = val & 0x3F;
				if(val != valv) {
					m.instructions.set(push, createPush(valv));
					count++;
				}
			}
		}
	}
	
	private boolean isConst(AbstractInsnNode ain) {
		switch(ain.getOpcode()) {
		case Opcodes.ICONST_M1:
		case Opcodes.ICONST_0:
		case Opcodes.ICONST_1:
		case Opcodes.ICONST_2:
		case Opcodes.ICONST_3:
		case Opcodes.ICONST_4:
		case Opcodes.ICONST_5:
		case Opcodes.BIPUSH:
		case Opcodes.SIPUSH:
		case Opcodes.LDC:
			return true;
		}
		return false;
	}
	
	/**
	 * Masked distances fall in 0..63, so they always come back as ICONST_0..ICONST_5 or BIPUSH;
	 * the wider SIPUSH and LDC branches serve other values.
	 */
	private AbstractInsnNode createPush(Number n) {
		long i = n.longValue();
		if (i == -1)
			return new InsnNode(Opcodes.ICONST_M1);

		if (i == 0)
			return new InsnNode(Opcodes.ICONST_0);

		if (i == 1)
			return new InsnNode(Opcodes.ICONST_1);

		if (i == 2)
			return new InsnNode(Opcodes.ICONST_2);

		if (i == 3)
			return new InsnNode(Opcodes.ICONST_3);

		if (i == 4)
			return new InsnNode(Opcodes.ICONST_4);

		if (i == 5)
			return new InsnNode(Opcodes.ICONST_5);

		if (i >= Byte.MIN_VALUE && i <= Byte.MAX_VALUE)
			return new IntInsnNode(Opcodes.BIPUSH, (int) i);

		if (i >= Short.MIN_VALUE && i <= Short.MAX_VALUE)
			return new IntInsnNode(Opcodes.SIPUSH, (int) i);

		if (i >= Integer.MIN_VALUE && i <= Integer.MAX_VALUE)
			return new LdcInsnNode((int) i);

		return new LdcInsnNode(i);
	}
	
	/**
	 * Returns the pushed constant as a long. The AssertionError covers an InsnNode opcode outside
	 * ICONST_M1..ICONST_5, which isConst already excludes.
	 */
	private long getPush(AbstractInsnNode ain) {
		if (ain instanceof InsnNode) {
			switch (ain.getOpcode()) {
				case Opcodes.ICONST_M1:
					return -1;
				case Opcodes.ICONST_0:
					return 0;
				case Opcodes.ICONST_1:
					return 1;
				case Opcodes.ICONST_2:
					return 2;
				case Opcodes.ICONST_3:
					return 3;
				case Opcodes.ICONST_4:
					return 4;
				case Opcodes.ICONST_5:
					return 5;
			}
			throw new AssertionError();
		}

		if (ain instanceof IntInsnNode) {
			return ((IntInsnNode) ain).operand;
		}

		return ((Number) ((LdcInsnNode) ain).cst).longValue();
	}
	
	@Override
	public void onFinish() {
		System.out.println(" ^	Simplified " + count + " bit shifts!");
	}
}
