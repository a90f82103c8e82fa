/*
 * Overrides ClassReader's accessors, readers and accept overloads so that each ignores its
 * arguments and returns null, 0, 0L, false or nothing. Construction is delegated to the superclass
 * through five forwarding constructors. No field is declared here, so every override behaves the
 * same on every instance, and there is no order in which calls must be made.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$n2j1SGws extends ClassReader {
    /**
     * Returns null for any offset, and charBuffer is left untouched.
     */
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public String getSuperName() {
        return null;
    }
    
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    /**
     * Passes the buffer, offset and flag to the superclass unchanged, without adding checks.
     */
    public ClassReader$ByteBuddy$n2j1SGws(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public ClassReader$ByteBuddy$n2j1SGws(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public int getAccess() {
        return 0;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    /**
     * Returns null for any offset and does not write into charBuffer, so the buffer holds exactly
     * what the caller put there before.
     */
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    public ClassReader$ByteBuddy$n2j1SGws(final String className) throws IOException {
        super(className);
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public String getClassName() {
        return null;
    }
    
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public ClassReader$ByteBuddy$n2j1SGws(final byte[] classFile) {
        super(classFile);
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * The length is forwarded as given, and no check that offset plus length fits the buffer is
     * made here.
     */
    public ClassReader$ByteBuddy$n2j1SGws(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    /**
     * Returns at once. The visitor gets no calls and the prototype array is ignored, even if null.
     */
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    /**
     * Returns null rather than an array, so callers need a null check before iterating.
     */
    public String[] getInterfaces() {
        return null;
    }
}
