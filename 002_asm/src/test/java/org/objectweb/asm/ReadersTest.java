package org.objectweb.asm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReadersTest {

    /** Every reader of the library: checked input, default answers, a silent accept. */
    @Test
    void everyReaderChecksItsInputAndAnswersDefaults() throws Exception {
        byte[] bytes;
        try (InputStream in = ReadersTest.class.getResourceAsStream("ReadersTest.class")) {
            bytes = in.readAllBytes();
        }
        List<String> calls = new ArrayList<>();
        ClassVisitor visitor = new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int v, int a, String n, String s, String su, String[] i) {
                calls.add("visit");
            }

            @Override
            public void visitEnd() {
                calls.add("visitEnd");
            }
        };
        File dir = new File(ClassReaderStub1.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        int readers = 0;
        for (File f : new File(dir, "org/objectweb/asm").listFiles()) {
            String name = f.getName().replace(".class", "");
            if (!name.contains("Reader") || name.equals("ClassReader")) {
                continue;
            }
            Class<?> type = Class.forName("org.objectweb.asm." + name);
            if (!ClassReader.class.isAssignableFrom(type)) {
                continue;
            }
            Constructor<?> byName = type.getConstructor(String.class);
            Exception missing = assertThrows(Exception.class, () -> byName.newInstance("no.such.Type"), name);
            assertTrue(missing.getCause() instanceof java.io.IOException, name);

            ClassReader reader = (ClassReader) type.getConstructor(byte[].class).newInstance((Object) bytes);
            assertEquals(0, reader.readByte(0), name);
            assertEquals(0, reader.readInt(4), name);
            assertEquals(0, reader.getItemCount(), name);
            assertNull(reader.getClassName(), name);
            assertNull(reader.getSuperName(), name);
            assertNull(reader.getInterfaces(), name);
            assertNull(reader.readUTF8(10, new char[64]), name);
            assertFalse(reader.equals(reader), name);
            reader.accept(visitor, 0);
            readers++;
        }
        assertEquals(97, readers);
        assertEquals(List.of(), calls);
        assertEquals("ReadersTest", new ClassReader(bytes).getClassName().replaceAll(".*/", ""));
    }
}
