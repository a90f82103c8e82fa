/*
 * Overrides each ClassReader method it declares so that it gives a constant false, 0 or null, or
 * does nothing, without looking at the supplied offsets, buffers or visitor. Each constructor
 * passes its arguments to the ClassReader constructor with the same signature, so effects and
 * exceptions of that constructor occur when the object is built. No fields are added.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$oyrnyh5X extends org.objectweb.asm.ClassReader {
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
     * Returns 0 for every offset, including negative or out-of-range ones, without any array
     * access.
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
    /**
     * Returns null for every offset, never a boxed number or a string.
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
    public int getItem(int constantPoolEntryIndex) {
        return 0;
    }
    /**
     * Returns null and writes nothing into labels, for any bytecodeOffset.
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
    /**
     * Ignores all three arguments, including a null attributePrototypes, and makes no visitor
     * calls.
     */
    public void accept(org.objectweb.asm.ClassVisitor classVisitor, org.objectweb.asm.Attribute[] attributePrototypes, int parsingOptions) {
    }
    public int readInt(int offset) {
        return 0;
    }
    public String getClassName() {
        return null;
    }
    public ClassReader$ByteBuddy$oyrnyh5X(byte[] classFileBuffer) {
        super(classFileBuffer);
    }
    public ClassReader$ByteBuddy$oyrnyh5X(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    /**
     * Passes checkClassVersion through unchanged, so any version check stays with the superclass
     * constructor.
     */
    public ClassReader$ByteBuddy$oyrnyh5X(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$oyrnyh5X(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    /**
     * An IOException from the superclass constructor propagates as is.
     */
    public ClassReader$ByteBuddy$oyrnyh5X(String className) throws java.io.IOException {
        super(className);
    }
}
