/*
 * Extends ClassReader with overrides that return a fixed value or do nothing, whatever arguments
 * they receive. Constructors forward to the superclass and are the only members that touch the
 * input bytes, stream or class name. Every method returns null, 0, 0L or false, or has an empty
 * body. No fields are declared, so calls share no state and their order has no effect.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$n60FLnrT extends ClassReader {
    /**
     * ClassReader locates and reads the named class, and an IOException from that step propagates
     * to the caller.
     */
    public ClassReader$ByteBuddy$n60FLnrT(final String className) throws IOException {
        super(className);
    }
    
    public ClassReader$ByteBuddy$n60FLnrT(final byte[] classFile) {
        super(classFile);
    }
    
    /**
     * The body is empty, so no visitor method is invoked, whatever the parsing options.
     */
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public int getAccess() {
        return 0;
    }
    
    public String getClassName() {
        return null;
    }
    
    public String getSuperName() {
        return null;
    }
    
    /**
     * Returns 0 for every instance, so hash-based collections place all instances in the same
     * bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public ClassReader$ByteBuddy$n60FLnrT(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Returns null without copying and without throwing the declared exception, so a caller gets
     * no object to use.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public ClassReader$ByteBuddy$n60FLnrT(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    public ClassReader$ByteBuddy$n60FLnrT(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    /**
     * Returns 0 for any index, including 0, negative values and indexes past getItemCount(), which
     * also returns 0.
     */
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Returns 0 for any offset, so a pair of bytes such as 0xFF 0xFF reads as 0, not 65535.
     */
    public int readUnsignedShort(final int offset) {
        return 0;
    }
}
