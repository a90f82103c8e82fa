/*
 * Subclasses ClassReader with overrides that discard their arguments and answer false, 0 or null,
 * or return immediately, for every reading, lookup and visiting method it declares. Creation is
 * the one step that reaches ClassReader: each constructor forwards its parameters unchanged, so
 * that constructor's effects and exceptions happen then. The class holds no fields of its own.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$otyXbXjG extends org.objectweb.asm.ClassReader {
    public boolean equals(Object other) {
        return false;
    }
    public String toString() {
        return null;
    }
    /**
     * Every instance hashes to 0; HashMap still finds a stored instance by reference identity even
     * though equals always answers false.
     */
    public int hashCode() {
        return 0;
    }
    /**
     * Returns null without super.clone, so nothing is copied and CloneNotSupportedException is
     * never actually thrown.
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
    public String[] getInterfaces() {
        return null;
    }
    /**
     * Does nothing with classVisitor or parsingOptions, so no visit callbacks occur.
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
    /**
     * An IOException from the superclass constructor, for example when the class named by
     * className cannot be read, propagates unchanged.
     */
    public ClassReader$ByteBuddy$otyXbXjG(String className) throws java.io.IOException {
        super(className);
    }
    public ClassReader$ByteBuddy$otyXbXjG(byte[] classFile) {
        super(classFile);
    }
    public ClassReader$ByteBuddy$otyXbXjG(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    /**
     * checkClassVersion reaches the superclass constructor as given; this class adds no check.
     */
    public ClassReader$ByteBuddy$otyXbXjG(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$otyXbXjG(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
}
