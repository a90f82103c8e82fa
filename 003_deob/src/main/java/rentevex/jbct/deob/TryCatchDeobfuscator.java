/*
 * Cleans each method's exception table in two passes. The first pass checks RuntimeException
 * handlers: if the handler code constructs a StringBuilder before its first ATHROW, that code up
 * to and including the ATHROW is deleted, along with every entry pointing at the same handler
 * label. The second pass groups the remaining entries by handler position. Where a group holds
 * several entries of one type, it replaces them with a single entry from the earliest start to the
 * latest end. count and count2 record both kinds of change for onFinish.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.AbstractTransformer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.TypeInsnNode;

public class TryCatchDeobfuscator extends AbstractTransformer {
	
	/**
	 * count tallies deleted handlers, count2 merged handler groups.
	 */
	private int count = 0, count2 = 0;

	public TryCatchDeobfuscator() {
		super(true);
	}

	@Override
	public void visitMethod(ClassNode c, MethodNode m) {
		List<TryCatchBlockNode> removeList = new LinkedList<>();
		for (Object o : m.tryCatchBlocks) {
			TryCatchBlockNode tryCatch = (TryCatchBlockNode) o;

			// Entries already queued because they share a stripped handler are skipped, so that
			// handler's code is not stripped a second time.
			if (removeList.contains(tryCatch))
				continue;
			
			if (tryCatch.type != null && tryCatch.type.equals("java/lang/RuntimeException")) {
				AbstractInsnNode inst_ = tryCatch.handler;
				boolean tracedString = false;
				
				// The scan continues until ATHROW; reaching it without a StringBuilder stops it
				// with nothing removed.
				while (inst_ != null) {
					if (inst_.getOpcode() == Opcodes.NEW
							&& ((TypeInsnNode) inst_).desc.equals("java/lang/StringBuilder"))
						tracedString = true;

					else if (inst_.getOpcode() != Opcodes.ATHROW) {
						inst_ = inst_.getNext();
						continue;
					}

					if (!tracedString)
						break;

					// Entries of any catch type that use this handler label are dropped too, since
					// the handler code is about to be deleted.
					removeList.add(tryCatch);
					for (Object otherObj : m.tryCatchBlocks) {
						TryCatchBlockNode other = (TryCatchBlockNode) otherObj;
						
						if (!removeList.contains(other) && other.handler == tryCatch.handler)
							removeList.add(other);
					}
					
					// Strip the handler code up to and including its throw
					inst_ = tryCatch.handler;
					
					// n is read before remove because ASM clears the links of a removed node.
					while (inst_ != null) {
						AbstractInsnNode n = inst_.getNext();
						m.instructions.remove(inst_);
						
						if (inst_.getOpcode() == Opcodes.ATHROW)
							break;
						
						inst_ = n;
					}
					
					count++;
					// Only the first ATHROW after the handler is considered; one removal ends the
					// scan for this entry.
					break;
				}
			}
		}

		for (TryCatchBlockNode tryCatch : removeList)
			m.tryCatchBlocks.remove(tryCatch);
		
		Map<Integer, List<TryCatchBlockNode>> tryCatchHandlerPositions = new HashMap<>();
		
		for (Object o : m.tryCatchBlocks) {
			TryCatchBlockNode tryCatch = (TryCatchBlockNode) o;
			
			// Handler indexes are taken after the first pass, so entries sharing a label land in
			// one list.
			int pos = m.instructions.indexOf(tryCatch.handler);
			if (!tryCatchHandlerPositions.containsKey(pos)){
				List<TryCatchBlockNode> list = new LinkedList<>();
				list.add(tryCatch);
				
				tryCatchHandlerPositions.put(pos, list);
			} else {
				tryCatchHandlerPositions.get(pos).add(tryCatch);
			}
		}
		
		// Merge blocks sharing a handler and type into one spanning all of their ranges
		for (Map.Entry<Integer, List<TryCatchBlockNode>> entry : tryCatchHandlerPositions.entrySet()) {
			List<TryCatchBlockNode> tryCatchHandlers = entry.getValue();
			
			// A single entry, or a group mixing catch types, is left unchanged.
			if (tryCatchHandlers.size() > 1 && sameType(tryCatchHandlers)) {
				int startPos = Integer.MAX_VALUE;
				// Example: entries spanning indices 5 to 12 and 20 to 30 with one handler become
				// one entry from 5 to 30, which also covers instructions 13 to 19 between them.
				int endPos = 0;
				
				LabelNode handler = tryCatchHandlers.get(0).handler;
				String type = tryCatchHandlers.get(0).type;
				
				for (TryCatchBlockNode tryCatch : tryCatchHandlers) {
					int instStart = m.instructions.indexOf(tryCatch.start);
					
					if (instStart < startPos) {
						startPos = instStart;
					}
					
					int instEnd = m.instructions.indexOf(tryCatch.end);
					
					if (instEnd > endPos) {
						endPos = instEnd;
					}
					
					m.tryCatchBlocks.remove(tryCatch);
				}
				
				// startPos and endPos are indexes of existing start and end labels, so both casts
				// hold.
				m.tryCatchBlocks.add(new TryCatchBlockNode((LabelNode) m.instructions.get(startPos),
						(LabelNode) m.instructions.get(endPos), handler, type));
				count2++;
			}
		}
	}

	/**
	 * Objects.equals lets null types, which catch any exception, match each other.
	 */
	private static boolean sameType(List<TryCatchBlockNode> blocks) {
		for (TryCatchBlockNode tryCatch : blocks)
			if (!Objects.equals(tryCatch.type, blocks.get(0).type))
				return false;
		return true;
	}

	@Override
	public void onFinish() {
		System.out.println(" ^\tRemoved " + count + " faulty try-catches and fixed " + count2 + " try-catch tables!");
	}
}
