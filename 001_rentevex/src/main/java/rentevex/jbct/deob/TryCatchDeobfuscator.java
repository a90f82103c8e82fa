/*
 * Cleans a method's exception table in two passes. First, every RuntimeException entry whose
 * handler creates a StringBuilder before its first ATHROW is dropped, along with all entries
 * sharing that handler, and the handler instructions through that ATHROW are deleted. Then the
 * remaining entries are grouped by handler position and catch type. Each group of two or more is
 * replaced by one entry spanning from its earliest start to its latest end. count and count2 tally
 * the two passes for onFinish.
 */
package rentevex.jbct.deob;

import rentevex.jbct.utility.AbstractTransformer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.TypeInsnNode;

public class TryCatchDeobfuscator extends AbstractTransformer {

	private int count, count2;

	public TryCatchDeobfuscator() {
		super(true);
		this.count = 0;
		this.count2 = 0; 
	}

	@Override
	@SuppressWarnings("unchecked")
	public void visitMethod(ClassNode c, MethodNode m) {
		List<TryCatchBlockNode> removeList = new LinkedList<>();
		for(TryCatchBlockNode tc : (List<TryCatchBlockNode>)m.tryCatchBlocks) {
			if(removeList.contains(tc)) continue;
			if(tc.type == null) continue;
			if(tc.type.equals("java/lang/RuntimeException")) {
				boolean stringb = false;
				AbstractInsnNode ain = tc.handler;
				// Scans the handler up to ATHROW, noting whether a StringBuilder is built.
				while(ain != null) {
					// A NEW StringBuilder falls straight through to the removal below, so the
					// handler is dropped as soon as one appears before the first ATHROW.
					if(ain.getOpcode() == Opcodes.NEW && ((TypeInsnNode)ain).desc.equals("java/lang/StringBuilder")) {
						stringb = true;
					} else if(ain.getOpcode() != Opcodes.ATHROW) {
						ain = ain.getNext();
						continue;
					}
					if(!stringb) break;
					removeList.add(tc);
					// Other entries pointing at the same handler must go too, since that handler's
					// code is about to be deleted.
					for(TryCatchBlockNode ctc : (List<TryCatchBlockNode>)m.tryCatchBlocks) {
						if(!removeList.contains(ctc) && ctc.handler == tc.handler) {
							removeList.add(ctc);
						}
					}
					ain = tc.handler;
					// Deletes from the handler label through the first ATHROW inclusive, reading
					// the next node before each removal.
					while(ain != null) {
						AbstractInsnNode k = ain.getNext();
						m.instructions.remove(ain);
						if(ain.getOpcode() == Opcodes.ATHROW) break;
						ain = k;
					}
					count++;
					break;
				}
			}
		}
		for(TryCatchBlockNode tc : removeList) {
			m.tryCatchBlocks.remove(tc);
		}
		// merge entries sharing the same handler into one covering range
		Map<String, List<TryCatchBlockNode>> tcList = new HashMap<String, List<TryCatchBlockNode>>();
		// Groups by the handler's instruction index and catch type, so each group shares one handler label and type.
		for(TryCatchBlockNode tc : (List<TryCatchBlockNode>)m.tryCatchBlocks) {
			String hs = m.instructions.indexOf(tc.handler) + " " + tc.type;
			if(!tcList.containsKey(hs)) {
				List<TryCatchBlockNode> li = new LinkedList<>();
				li.add(tc);
				tcList.put(hs, li);
			} else {
				tcList.get(hs).add(tc);
			}
		}
		for(Map.Entry<String, List<TryCatchBlockNode>> etc : tcList.entrySet()) {
			List<TryCatchBlockNode> tetc = etc.getValue();
			if(tetc.size() > 1) {
				// Example: entries over indices 10..20 and 30..40 become one entry over 10..40,
				// which now also covers 21..29.
				int min = Integer.MAX_VALUE;
				int max = 0;
				LabelNode handler = tetc.get(0).handler;
				String type = tetc.get(0).type;
				for(TryCatchBlockNode tc : tetc) {
					int start = m.instructions.indexOf(tc.start);
					if(start < min) {
						min = start;
					}
					int end = m.instructions.indexOf(tc.end);
					if(end > max) {
						max = end;
					}
					m.tryCatchBlocks.remove(tc);
				}
				m.tryCatchBlocks.add(new TryCatchBlockNode((LabelNode) m.instructions.get(min), (LabelNode)m.instructions.get(max), handler, type));
				count2++;
			}
		}
	}
	
	@Override
	public void onFinish() {
		System.out.println(" ^	Removed " + count + " faulty try-catches and fixed " + count2 + " try-catch tables!");
	}
}
