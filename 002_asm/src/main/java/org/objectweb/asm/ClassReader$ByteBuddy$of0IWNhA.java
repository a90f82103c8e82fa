/*
 * Replaces every method it overrides from ClassReader with one that returns a fixed false, 0 or
 * null, or returns at once, regardless of arguments. Its constructors only delegate, with the same
 * arguments, to the corresponding ClassReader constructors, so whatever those do or throw happens
 * on creation. Nothing is stored beyond what the superclass holds, and the overrides read none of
 * it.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$of0IWNhA extends org.objectweb.asm.ClassReader {
    /**
     * Never true, not even for other == this; code relying on reflexive equality, such as
     * List.indexOf, reports the instance as absent.
     */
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
    /**
     * Returns null for every offset, never a boxed zero or an empty string.
     */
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
    /**
     * Returns 0 for every constantPoolEntryIndex, in range or not, so no exception signals a bad
     * index.
     */
    public int getItem(int constantPoolEntryIndex) {
        return 0;
    }
    /**
     * Returns null and leaves labels unmodified, whatever bytecodeOffset is.
     */
    protected org.objectweb.asm.Label readLabel(int bytecodeOffset, org.objectweb.asm.Label[] labels) {
        return null;
    }
    public int getMaxStringLength() {
        return 0;
    }
    public String[] getInterfaces() {
        return null;
    }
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
    public ClassReader$ByteBuddy$of0IWNhA(byte[] classFile, int classFileOffset, int classFileLength) {
        super(classFile, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$of0IWNhA(byte[] classFileBuffer) {
        super(classFileBuffer);
    }
    /**
     * Forwards checkClassVersion unchanged; this class adds no check of its own.
     */
    public ClassReader$ByteBuddy$of0IWNhA(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$of0IWNhA(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    public ClassReader$ByteBuddy$of0IWNhA(String className) throws java.io.IOException {
        super(className);
    }
}
