/*
 * Extends ClassReader so that its reading and parsing methods return fixed values instead of
 * decoding the class file. Each constructor hands its input unchanged to the matching superclass
 * constructor. Every override then ignores its arguments and returns null, 0, 0L or false, or
 * returns at once. No fields are declared, so the overrides share no state and no call order
 * matters. Java dispatches virtual calls to these overrides even from superclass code, so any
 * ClassReader logic that calls them gets the same fixed values.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$mUXQEPPk extends ClassReader {
    /**
     * An IOException raised while the superclass reads the stream propagates to the caller, and no
     * instance results.
     */
    public ClassReader$ByteBuddy$mUXQEPPk(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public ClassReader$ByteBuddy$mUXQEPPk(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public ClassReader$ByteBuddy$mUXQEPPk(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    public ClassReader$ByteBuddy$mUXQEPPk(final String className) throws IOException {
        super(className);
    }
    
    public ClassReader$ByteBuddy$mUXQEPPk(final byte[] classFile) {
        super(classFile);
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    /**
     * Returns without touching the visitor, so a ClassVisitor passed here receives no visit
     * events, whatever parsingOptions holds.
     */
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    /**
     * Returns null. "r=" + reader still yields "r=null" by string conversion, but
     * reader.toString().length() throws NullPointerException.
     */
    @Override
    public String toString() {
        return null;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    public long readLong(final int offset) {
        return 0L;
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
    
    public String getSuperName() {
        return null;
    }
    
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public int getMaxStringLength() {
        return 0;
    }
    
    /**
     * Returns null whatever bytes the constructor received, so code that prints or compares the
     * name must handle null.
     */
    public String getClassName() {
        return null;
    }
}
