package rentevex.jbct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.objectweb.asm.Opcodes.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Runs JBCT's main in a JVM started in a temp directory, over a jar of two classes whose methods
 * each hold one transformer's pattern, and reads back the jar it writes.
 */
class JBCTTest {

	@TempDir
	static Path dir;
	static String log;
	static final Map<String, ClassNode> out = new HashMap<>();

	/** Writes properties.json (' for ") and runs JBCT there; answers its exit status. */
	static int jbct(String props) throws Exception {
		Files.writeString(dir.resolve("properties.json"), props.replace('\'', '"'));
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), JBCT.class.getName()).directory(dir.toFile()).redirectErrorStream(true).start();
		log = new String(p.getInputStream().readAllBytes());
		return p.waitFor();
	}

	static MethodVisitor code(ClassWriter cw, int access, String name, String desc) {
		MethodVisitor m = cw.visitMethod(access, name, desc, null, null);
		m.visitCode();
		return m;
	}

	static void end(MethodVisitor m, int op) {
		m.visitInsn(op);
		m.visitMaxs(0, 0);
	}

	static byte[] foo() {
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
		cw.visit(V1_8, ACC_PUBLIC | ACC_SUPER, "Foo", null, "java/lang/Object", null);
		cw.visitField(ACC_PUBLIC | ACC_FINAL, "x", "I", null, null);
		MethodVisitor m = code(cw, ACC_PUBLIC, "<init>", "()V");
		m.visitVarInsn(ALOAD, 0);
		m.visitInsn(ICONST_5);
		m.visitFieldInsn(PUTFIELD, "Foo", "x", "I");
		m.visitVarInsn(ALOAD, 0);
		m.visitMethodInsn(INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
		end(m, RETURN);
		m = code(cw, ACC_PUBLIC, "<init>", "(Ljava/lang/Object;IZZ)V");
		m.visitVarInsn(ALOAD, 0);
		m.visitMethodInsn(INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
		end(m, RETURN);
		m = code(cw, ACC_PUBLIC, "<init>", "(I)V");
		m.visitVarInsn(ALOAD, 0);
		m.visitInsn(ACONST_NULL);
		m.visitInsn(ICONST_0);
		m.visitInsn(ICONST_0);
		m.visitInsn(ICONST_0);
		m.visitInsn(ACONST_NULL);
		m.visitMethodInsn(INVOKESPECIAL, "Foo", "<init>", "(Ljava/lang/Object;IZZLjava/lang/Object;)V", false);
		end(m, RETURN);
		end(code(cw, 0, "finalize", "()V"), RETURN);
		m = code(cw, ACC_STATIC, "shift", "(I)I");
		m.visitVarInsn(ILOAD, 0);
		m.visitIntInsn(BIPUSH, 33);
		m.visitInsn(ISHL);
		end(m, IRETURN);
		// if (p > 0 && p > 1) throw new IllegalStateException(); then two returns
		m = code(cw, ACC_STATIC, "guard", "(I)V");
		Label l1 = new Label(), l3 = new Label(), l4 = new Label();
		m.visitInsn(NOP);
		m.visitVarInsn(ILOAD, 0);
		m.visitJumpInsn(IFLE, l1);
		m.visitVarInsn(ILOAD, 0);
		m.visitInsn(ICONST_1);
		m.visitJumpInsn(IF_ICMPLE, l1);
		m.visitTypeInsn(NEW, "java/lang/IllegalStateException");
		m.visitInsn(DUP);
		m.visitMethodInsn(INVOKESPECIAL, "java/lang/IllegalStateException", "<init>", "()V", false);
		m.visitInsn(ATHROW);
		m.visitLabel(l1);
		m.visitVarInsn(ILOAD, 0);
		m.visitInsn(ICONST_2);
		m.visitJumpInsn(IF_ICMPNE, l4);
		m.visitLabel(l3);
		m.visitLineNumber(7, l3);
		m.visitInsn(RETURN);
		m.visitLabel(l4);
		end(m, RETURN);
		m = code(cw, ACC_STATIC, "sync", "(Ljava/lang/Object;)V");
		m.visitVarInsn(ALOAD, 0);
		m.visitInsn(DUP);
		m.visitVarInsn(ASTORE, 1);
		m.visitInsn(MONITORENTER);
		m.visitVarInsn(ALOAD, 1);
		m.visitInsn(MONITOREXIT);
		end(m, RETURN);
		m = code(cw, ACC_PUBLIC | ACC_STATIC, "find", "()Ljava/lang/Class;");
		m.visitLdcInsn("Foo");
		m.visitMethodInsn(INVOKESTATIC, "java/lang/Class", "forName", "(Ljava/lang/String;)Ljava/lang/Class;", false);
		end(m, ARETURN);
		// a RuntimeException handler, inside its own range, that builds a StringBuilder
		m = code(cw, ACC_STATIC, "wrapped", "()V");
		Label s = new Label(), h = new Label(), e = new Label();
		m.visitTryCatchBlock(s, e, h, "java/lang/RuntimeException");
		m.visitLabel(s);
		m.visitJumpInsn(GOTO, e);
		m.visitLabel(h);
		m.visitTypeInsn(NEW, "java/lang/StringBuilder");
		m.visitInsn(POP);
		m.visitInsn(ATHROW);
		m.visitLabel(e);
		end(m, RETURN);
		// the same handler placed after its protected range, the usual layout
		m = code(cw, ACC_STATIC, "after", "()V");
		Label r = new Label();
		m.visitTryCatchBlock(s = new Label(), e = new Label(), h = new Label(), "java/lang/RuntimeException");
		m.visitLabel(s);
		m.visitInsn(NOP);
		m.visitLabel(e);
		m.visitJumpInsn(GOTO, r);
		m.visitLabel(h);
		m.visitTypeInsn(NEW, "java/lang/StringBuilder");
		m.visitInsn(POP);
		m.visitInsn(ATHROW);
		m.visitLabel(r);
		end(m, RETURN);
		// one handler for two catch types, as a multi-catch gives
		m = code(cw, ACC_STATIC, "multi", "()V");
		Label a = new Label(), b = new Label(), c = new Label();
		m.visitTryCatchBlock(a, b, h = new Label(), "java/lang/IllegalStateException");
		m.visitTryCatchBlock(a, b, h, "java/lang/IllegalArgumentException");
		m.visitLabel(a);
		m.visitInsn(NOP);
		m.visitLabel(b);
		m.visitInsn(RETURN);
		m.visitLabel(h);
		end(m, ATHROW);
		// two ranges sharing one handler
		m = code(cw, ACC_STATIC, "merge", "()V");
		a = new Label(); b = new Label(); c = new Label();
		m.visitTryCatchBlock(a, b, h = new Label(), "java/lang/Exception");
		m.visitTryCatchBlock(b, c, h, "java/lang/Exception");
		m.visitLabel(a);
		m.visitInsn(NOP);
		m.visitLabel(b);
		m.visitInsn(NOP);
		m.visitLabel(c);
		m.visitInsn(RETURN);
		m.visitLabel(h);
		end(m, ATHROW);
		return cw.toByteArray();
	}

	@BeforeAll
	static void deob() throws Exception {
		ClassWriter icmp = new ClassWriter(0);
		icmp.visit(V1_8, ACC_PUBLIC, "IcmpService", null, "java/lang/Object", null);
		icmp.visitMethod(ACC_PRIVATE | ACC_NATIVE, "quit", "()V", null, null);
		try(JarOutputStream jar = new JarOutputStream(Files.newOutputStream(dir.resolve("in.jar")))) {
			jar.putNextEntry(new JarEntry("Foo.class"));
			jar.write(foo());
			jar.putNextEntry(new JarEntry("IcmpService.class"));
			jar.write(icmp.toByteArray());
		}
		assertEquals(0, jbct("{'dir': 'in.jar', 'tmode': 2, 'dmode': 0, 'packages': true, 'defPackage': 'deob'}"), log);
		try(JarFile jar = new JarFile(dir.resolve("repository/deob-in.jar").toFile())) {
			for(JarEntry e : Collections.list(jar.entries())) {
				ClassNode c = new ClassNode();
				new ClassReader(jar.getInputStream(e).readAllBytes()).accept(c, 0);
				out.put(e.getName(), c);
			}
		}
	}

	static MethodNode method(String nameDesc) {
		return out.get("deob/Foo.class").methods.stream().filter(m -> nameDesc.equals(m.name + m.desc)).findFirst().get();
	}

	static List<Integer> ops(String nameDesc) {
		List<Integer> ops = new ArrayList<>();
		for(AbstractInsnNode ain : method(nameDesc).instructions) {
			if(ain.getOpcode() >= 0) ops.add(ain.getOpcode());
		}
		return ops;
	}

	@Test
	void bitShiftMasksDistance() {
		assertEquals(List.of(ILOAD, ICONST_1, ISHL, IRETURN), ops("shift(I)I"));
	}

	@Test
	void conditionalDropsThrowAndJumpsToReturn() {
		assertEquals(List.of(NOP, ILOAD, ICONST_1, IF_ICMPNE, ILOAD, ICONST_2, IF_ICMPNE, RETURN, RETURN), ops("guard(I)V"));
	}

	@Test
	void fieldMovesPutfieldAndDefinalizes() {
		assertEquals(List.of(ALOAD, INVOKESPECIAL, ALOAD, ICONST_5, PUTFIELD, RETURN), ops("<init>()V"));
		assertEquals(ACC_PUBLIC, out.get("deob/Foo.class").fields.get(0).access);
	}

	@Test
	void monitorStoresBeforeEnter() {
		assertEquals(List.of(ALOAD, ASTORE, ALOAD, MONITORENTER, ALOAD, MONITOREXIT, RETURN), ops("sync(Ljava/lang/Object;)V"));
	}

	@Test
	void privilegeOpensFinalizeAndQuit() {
		assertEquals(ACC_PUBLIC, method("finalize()V").access);
		assertEquals(ACC_PUBLIC | ACC_NATIVE, out.get("deob/IcmpService.class").methods.get(0).access);
	}

	@Test
	void superInvokeDropsNullArgument() {
		assertEquals(List.of(ALOAD, ACONST_NULL, ICONST_0, ICONST_0, ICONST_0, INVOKESPECIAL, RETURN), ops("<init>(I)V"));
		assertEquals("(Ljava/lang/Object;IZZ)V", ((MethodInsnNode) method("<init>(I)V").instructions.get(5)).desc);
	}

	@Test
	void tryCatchRemovesWrapperAndMergesRanges() {
		assertEquals(List.of(GOTO, RETURN), ops("wrapped()V"));
		assertTrue(method("wrapped()V").tryCatchBlocks.isEmpty());
		assertEquals(List.of(NOP, GOTO, RETURN), ops("after()V"));
		assertEquals(2, method("multi()V").tryCatchBlocks.size());
		assertEquals(1, method("merge()V").tryCatchBlocks.size());
	}

	@Test
	void reflectionFollowsMovedClassAndJarRuns() throws Exception {
		assertEquals(Set.of("deob/Foo.class", "deob/IcmpService.class"), out.keySet());
		try(URLClassLoader loader = new URLClassLoader(new URL[] { dir.resolve("repository/deob-in.jar").toUri().toURL() })) {
			Class<?> foo = loader.loadClass("deob.Foo");
			assertEquals(foo, foo.getMethod("find").invoke(null));
			assertEquals(5, foo.getField("x").getInt(foo.getConstructor().newInstance()));
		}
	}

	@Test
	void unknownTmodeStops() throws Exception {
		assertEquals(1, jbct("{'tmode': 7}"));
		assertEquals("Unknown tmode id 7", log.trim());
	}
}
