/*
 * Overrides each reading, lookup and visiting method of ClassReader so that its result no longer
 * depends on the class bytes: it returns false, 0 or null, or does nothing. Construction still
 * goes through the matching ClassReader constructor with the caller's arguments, so errors from it
 * arise there. The class declares no fields of its own.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$odjx9yF4 extends org.objectweb.asm.ClassReader {
    public boolean equals(Object other) {
        return false;
    }
    public String toString() {
        return null;
    }
    public int hashCode() {
        return 0;
    }
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    /**
     * Returns 0 for any offset, negative or past the buffer end, without an
     * ArrayIndexOutOfBoundsException.
     */
    public int readByte(int offset) {
        return 0;
    }
    public short readShort(int offset) {
        return 0;
    }
    public int readUnsignedShort(int offset) {
        return 0;
    }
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
    /**
     * Returns 0, so a buffer made as new char[getMaxStringLength()] is empty; the read methods
     * here never touch charBuffer, so an empty or null buffer is accepted.
     */
    public int getMaxStringLength() {
        return 0;
    }
    public String[] getInterfaces() {
        return null;
    }
    /**
     * Makes no calls on classVisitor, so a visitor passed in receives no events; the overload
     * below is empty as well.
     */
    public void accept(org.objectweb.asm.ClassVisitor classVisitor, int parsingOptions) {
    }
    public void accept(org.objectweb.asm.ClassVisitor classVisitor, org.objectweb.asm.Attribute[] attributePrototypes, int parsingOptions) {
    }
    public int readInt(int offset) {
        return 0;
    }
    public String getClassName() {
        return null;
    }
    public ClassReader$ByteBuddy$odjx9yF4(byte[] classFile) {
        super(classFile);
    }
    public ClassReader$ByteBuddy$odjx9yF4(byte[] classFile, int classFileOffset, int classFileLength) {
        super(classFile, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$odjx9yF4(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$odjx9yF4(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    /**
     * An IOException from the superclass constructor reaches the caller unchanged.
     */
    public ClassReader$ByteBuddy$odjx9yF4(String className) throws java.io.IOException {
        super(className);
    }
}
