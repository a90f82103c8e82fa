/*
 * Extends ClassReader with overrides that return false, 0 or null, or do nothing, for each
 * reading, lookup and visiting method shown, whatever arguments arrive. Only its constructors call
 * into ClassReader, forwarding the same arguments, so that constructor's work and exceptions occur
 * at creation. It declares no fields.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$p2pOuqgz extends org.objectweb.asm.ClassReader {
    /**
     * Returns false even for the same instance; HashSet and HashMap still locate it, because they
     * test reference identity before equals.
     */
    public boolean equals(Object other) {
        return false;
    }
    public String toString() {
        return null;
    }
    /**
     * The constant 0 puts every instance in one hash bucket, so many of them in a HashMap are
     * found by scanning that bucket.
     */
    public int hashCode() {
        return 0;
    }
    /**
     * Returns null without calling super.clone, so there is no copy and no
     * CloneNotSupportedException.
     */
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
     * Returns null rather than an empty array; iterating the result throws NullPointerException.
     */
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
    /**
     * Any IOException the superclass constructor raises while reading inputStream propagates
     * unchanged.
     */
    public ClassReader$ByteBuddy$p2pOuqgz(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    public ClassReader$ByteBuddy$p2pOuqgz(byte[] classFileBuffer) {
        super(classFileBuffer);
    }
    public ClassReader$ByteBuddy$p2pOuqgz(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$p2pOuqgz(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$p2pOuqgz(String className) throws java.io.IOException {
        super(className);
    }
}
