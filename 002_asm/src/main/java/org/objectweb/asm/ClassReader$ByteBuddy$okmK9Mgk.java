/*
 * Extends ClassReader and overrides its reading, lookup and visiting methods so that each returns
 * a constant false, 0 or null, or does nothing, independent of the class data and arguments. Five
 * constructors pass their arguments straight to the matching ClassReader constructors, so whatever
 * those constructors do or throw occurs at construction. No fields are declared.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$okmK9Mgk extends org.objectweb.asm.ClassReader {
    public boolean equals(Object other) {
        return false;
    }
    /**
     * A null result makes string concatenation print "null" for the reader, while
     * String.valueOf(reader) yields null.
     */
    public String toString() {
        return null;
    }
    public int hashCode() {
        return 0;
    }
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    public int readByte(int offset) {
        return 0;
    }
    public short readShort(int offset) {
        return 0;
    }
    public int readUnsignedShort(int offset) {
        return 0;
    }
    /**
     * Returns 0L for any offset; no bounds are checked.
     */
    public long readLong(int offset) {
        return 0;
    }
    public String readClass(int offset, char[] charBuffer) {
        return null;
    }
    public String readUTF8(int offset, char[] charBuffer) {
        return null;
    }
    public int getAccess() {
        return 0;
    }
    public String getSuperName() {
        return null;
    }
    public String readModule(int offset, char[] charBuffer) {
        return null;
    }
    public Object readConst(int offset, char[] charBuffer) {
        return null;
    }
    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }
    protected void readBytecodeInstructionOffset(int instructionStart) {
    }
    public int getItemCount() {
        return 0;
    }
    public int getItem(int constantPoolEntryIndex) {
        return 0;
    }
    protected org.objectweb.asm.Label readLabel(int bytecodeOffset, org.objectweb.asm.Label[] labels) {
        return null;
    }
    public int getMaxStringLength() {
        return 0;
    }
    /**
     * Callers receive null, not an empty array, so reading its length or iterating it throws
     * NullPointerException.
     */
    public String[] getInterfaces() {
        return null;
    }
    public void accept(org.objectweb.asm.ClassVisitor classVisitor, int parsingOptions) {
    }
    /**
     * Ignores attributePrototypes and parsingOptions and calls nothing on classVisitor, so a null
     * prototype array is accepted as well.
     */
    public void accept(org.objectweb.asm.ClassVisitor classVisitor, org.objectweb.asm.Attribute[] attributePrototypes, int parsingOptions) {
    }
    public int readInt(int offset) {
        return 0;
    }
    public String getClassName() {
        return null;
    }
    /**
     * Any IOException raised by the superclass constructor while using inputStream propagates
     * unchanged.
     */
    public ClassReader$ByteBuddy$okmK9Mgk(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    public ClassReader$ByteBuddy$okmK9Mgk(byte[] classFileBuffer) {
        super(classFileBuffer);
    }
    public ClassReader$ByteBuddy$okmK9Mgk(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$okmK9Mgk(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$okmK9Mgk(String className) throws java.io.IOException {
        super(className);
    }
}
