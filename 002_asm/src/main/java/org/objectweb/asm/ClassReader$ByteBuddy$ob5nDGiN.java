/*
 * Extends ClassReader so that every overridden reader, query and visit method ignores its
 * arguments and answers with a fixed false, 0 or null, or does nothing at all. Only the
 * constructors reach the superclass, handing their arguments to the matching ClassReader
 * constructor, so any work or exception from it happens at creation. No fields are added.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$ob5nDGiN extends org.objectweb.asm.ClassReader {
    /**
     * Returns false even for this same instance, so ArrayList.contains and remove never find it;
     * HashMap still does, since it compares references before calling equals.
     */
    public boolean equals(Object other) {
        return false;
    }
    /**
     * Returns null, so "x=" + reader produces "x=null" while String.valueOf(reader) returns null
     * itself.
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
     * Returns null rather than an empty array, so a for-each loop over the result throws
     * NullPointerException.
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
    public ClassReader$ByteBuddy$ob5nDGiN(byte[] classFile) {
        super(classFile);
    }
    public ClassReader$ByteBuddy$ob5nDGiN(byte[] classFile, int classFileOffset, int classFileLength) {
        super(classFile, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$ob5nDGiN(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$ob5nDGiN(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    /**
     * An IOException from the superclass constructor propagates unchanged; there is no fallback to
     * the other constructors.
     */
    public ClassReader$ByteBuddy$ob5nDGiN(String className) throws java.io.IOException {
        super(className);
    }
}
