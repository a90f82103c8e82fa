/*
 * Derives from ClassReader and overrides its public and protected readers so that each returns a
 * constant or nothing. Constructors pass their inputs unchanged to the superclass and are the only
 * place where the class bytes are used. Every other method ignores its parameters, so its result
 * is the same for every instance and every call. No state is declared here and no call order is
 * required.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$n0rzb1g1 extends ClassReader {
    /**
     * Returns false even when o is this object, so a.equals(a) and a.equals(b) both give false.
     */
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    /**
     * The body is empty, so the offset is neither stored nor validated, and calls in any number
     * change nothing.
     */
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Reading the stream is left to the superclass, and any IOException it raises reaches the
     * caller.
     */
    public ClassReader$ByteBuddy$n0rzb1g1(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public String getClassName() {
        return null;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public String getSuperName() {
        return null;
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getAccess() {
        return 0;
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public ClassReader$ByteBuddy$n0rzb1g1(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public ClassReader$ByteBuddy$n0rzb1g1(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    public ClassReader$ByteBuddy$n0rzb1g1(final String className) throws IOException {
        super(className);
    }
    
    public ClassReader$ByteBuddy$n0rzb1g1(final byte[] classFile) {
        super(classFile);
    }
    
    /**
     * Returns 0 for any offset. Bytes 0x01 0x02 at that position still give 0 here, not the 258
     * their big-endian pairing represents.
     */
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    /**
     * Returns 0 for any offset, so every byte of the class file appears as zero through this
     * method.
     */
    public int readByte(final int offset) {
        return 0;
    }
}
