/*
 * Replaces ClassReader's readers and accessors with overrides that give fixed results and never
 * inspect the class bytes supplied at construction. Constructors forward their arguments to the
 * superclass unchanged. The remaining methods return null, 0, 0L or false, or return with no side
 * effect. Nothing is stored beyond what the superclass holds, so the overrides can be called in
 * any order and repeated calls give identical results.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$mvgxgsDF extends ClassReader {
    public ClassReader$ByteBuddy$mvgxgsDF(final String className) throws IOException {
        super(className);
    }
    
    public ClassReader$ByteBuddy$mvgxgsDF(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    /**
     * The buffer, offset and version flag go to the superclass as given, and no check of its own
     * is added here.
     */
    public ClassReader$ByteBuddy$mvgxgsDF(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public ClassReader$ByteBuddy$mvgxgsDF(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    public ClassReader$ByteBuddy$mvgxgsDF(final byte[] classFile) {
        super(classFile);
    }
    
    /**
     * Returns null rather than a copy and never throws the declared CloneNotSupportedException, so
     * a caller in this package gets null back.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getAccess() {
        return 0;
    }
    
    /**
     * Returns 0 for any index, even one beyond getItemCount(), which here also returns 0.
     */
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public String getSuperName() {
        return null;
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    public int getItemCount() {
        return 0;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    /**
     * The body is empty and does not forward to the three-argument accept, so changing that
     * overload leaves this one unaffected.
     */
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public String getClassName() {
        return null;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    /**
     * Returns null rather than an empty array, so for (String i : reader.getInterfaces()) throws
     * NullPointerException.
     */
    public String[] getInterfaces() {
        return null;
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
}
