/*
 * Subclasses ClassReader with overrides that return constants. Strings, arrays, labels and
 * constants come back as null, numbers as 0, equality as false, and both accept overloads do
 * nothing. The five constructors only forward to ClassReader, so any parsing or exceptions at
 * construction come from there. The class holds no fields of its own, and every override ignores
 * its arguments. As a result, no call depends on earlier calls or on the bytes supplied.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$mYGslWhR extends ClassReader {
    /**
     * ClassReader loads the bytes for this class name itself, and an IOException from that lookup
     * propagates.
     */
    public ClassReader$ByteBuddy$mYGslWhR(final String className) throws IOException {
        super(className);
    }
    
    public ClassReader$ByteBuddy$mYGslWhR(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    public ClassReader$ByteBuddy$mYGslWhR(final byte[] classFile) {
        super(classFile);
    }
    
    public ClassReader$ByteBuddy$mYGslWhR(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public ClassReader$ByteBuddy$mYGslWhR(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    /**
     * Returns false for every argument, including this instance. So r.equals(r) is false, and a
     * list's contains(r) or indexOf(r) report r as absent even right after add(r).
     */
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String getClassName() {
        return null;
    }
    
    public int getAccess() {
        return 0;
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    /**
     * Every instance hashes to 0, so in a HashMap or HashSet they all share one bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String getSuperName() {
        return null;
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Gives 0 for any offset, even a negative one or one past the buffer end, with no bounds check
     * and no exception.
     */
    public int readInt(final int offset) {
        return 0;
    }
}
