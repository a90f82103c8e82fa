/*
 * Overrides ClassReader so that nothing it reports comes from the class bytes. Accessors and
 * readers return null, 0 or 0L, equals returns false, and both accept overloads,
 * readBytecodeInstructionOffset and the rest return at once. Constructors are plain forwards to
 * the superclass and can raise whatever it raises. With no fields of its own, the class keeps no
 * state between calls, and the methods may be called in any order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$mzrOpNTr extends ClassReader {
    /**
     * Returns 0, so every access flag bit reads as clear: (getAccess() & Opcodes.ACC_INTERFACE) !=
     * 0 is false for any input.
     */
    public int getAccess() {
        return 0;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    public String getClassName() {
        return null;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getItemCount() {
        return 0;
    }
    
    /**
     * Returns 0, so a buffer built as new char[getMaxStringLength()] is empty. The read methods
     * here accept it because none of them touches charBuffer.
     */
    public int getMaxStringLength() {
        return 0;
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    public String getSuperName() {
        return null;
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public ClassReader$ByteBuddy$mzrOpNTr(final String className) throws IOException {
        super(className);
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    /**
     * Returns without calling the visitor and without inspecting parsingOptions.
     */
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public ClassReader$ByteBuddy$mzrOpNTr(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    public ClassReader$ByteBuddy$mzrOpNTr(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public ClassReader$ByteBuddy$mzrOpNTr(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public ClassReader$ByteBuddy$mzrOpNTr(final byte[] classFile) {
        super(classFile);
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    /**
     * Returns 0 for any offset, and no exception arises even for offsets outside the buffer.
     */
    public short readShort(final int offset) {
        return 0;
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Returns null and neither reads nor fills labels, so the array may be null or empty.
     */
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
}
