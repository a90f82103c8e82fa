/*
 * Gives ClassReader a subclass whose overridden methods all return defaults (null, 0, 0L, false)
 * or do nothing, whatever their arguments. Its five constructors sit among the methods, and each
 * forwards to the matching superclass constructor. No field is declared here, so the overrides
 * share no state and need no call order. Only the superclass keeps data from construction.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$mxNSgkMj extends ClassReader {
    /**
     * Always 0. This agrees with equals returning false for every argument, but it places every
     * instance in one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
    
    /**
     * Forwards all three arguments unchanged, so the flag's effect rests entirely with the
     * superclass.
     */
    public ClassReader$ByteBuddy$mxNSgkMj(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    /**
     * The body is empty, so the offset is neither recorded nor checked and the call has no
     * observable effect.
     */
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getAccess() {
        return 0;
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    public String getSuperName() {
        return null;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Returns null for any offset, so the result cannot tell a caller what kind of constant sits
     * there.
     */
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public ClassReader$ByteBuddy$mxNSgkMj(final String className) throws IOException {
        super(className);
    }
    
    /**
     * Neither the visitor nor the prototypes array is read, so passing null for either raises no
     * exception here.
     */
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public ClassReader$ByteBuddy$mxNSgkMj(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public ClassReader$ByteBuddy$mxNSgkMj(final byte[] classFile) {
        super(classFile);
    }
    
    public String getClassName() {
        return null;
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    /**
     * Buffer, offset and length pass through unchanged, and this class does no range check on
     * offset plus length.
     */
    public ClassReader$ByteBuddy$mxNSgkMj(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
}
