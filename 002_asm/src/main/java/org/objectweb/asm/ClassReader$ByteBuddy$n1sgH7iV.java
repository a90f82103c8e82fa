/*
 * Subclasses ClassReader with overrides that answer every query with null, 0, 0L or false, and
 * with accept overloads that return at once. The five constructors forward their arguments to the
 * superclass unchanged, so errors in the input surface only where the superclass raises them. No
 * fields or helpers exist here, and no override reads a parameter. Results therefore never depend
 * on the supplied class file or on earlier calls.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$n1sgH7iV extends ClassReader {
    /**
     * Returns null, not an empty array, so callers must null-check it before reading length or
     * iterating.
     */
    public String[] getInterfaces() {
        return null;
    }
    
    /**
     * Returns null. String.valueOf(reader) therefore returns null as well, while "x" + reader
     * becomes "xnull".
     */
    @Override
    public String toString() {
        return null;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public String getSuperName() {
        return null;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    public String getClassName() {
        return null;
    }
    
    public int getAccess() {
        return 0;
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    /**
     * The whole array goes to the superclass, which reads it as a class file starting at index 0.
     */
    public ClassReader$ByteBuddy$n1sgH7iV(final byte[] classFile) {
        super(classFile);
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    public ClassReader$ByteBuddy$n1sgH7iV(final String className) throws IOException {
        super(className);
    }
    
    public ClassReader$ByteBuddy$n1sgH7iV(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public ClassReader$ByteBuddy$n1sgH7iV(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    /**
     * Returns null for any offset, so numeric constants are not boxed and string constants are not
     * decoded here.
     */
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getItemCount() {
        return 0;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public ClassReader$ByteBuddy$n1sgH7iV(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    /**
     * Returns false for any argument, so no two references, even identical ones, compare equal
     * through equals.
     */
    @Override
    public boolean equals(final Object o) {
        return false;
    }
}
