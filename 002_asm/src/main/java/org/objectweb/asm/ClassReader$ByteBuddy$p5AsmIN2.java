/*
 * Subclasses ClassReader so that each overridden read, lookup and visit method returns a fixed
 * false, 0 or null, or does nothing, and never inspects its arguments. Creation is delegated to
 * ClassReader constructors with identical arguments, so their effects and exceptions happen when
 * an instance is made. No fields are declared, and the overrides consult none of the inherited
 * state.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$p5AsmIN2 extends org.objectweb.asm.ClassReader {
    public boolean equals(Object other) {
        return false;
    }
    /**
     * Null makes "r=" + reader evaluate to "r=null", while String.valueOf(reader) returns null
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
    /**
     * Returns 0, so a loop from index 1 while below getItemCount() never runs.
     */
    public int getItemCount() {
        return 0;
    }
    /**
     * Gives 0 for every index, in range or not, so a bad index raises no exception.
     */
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
     * No visitor calls are made, so a ClassVisitor passed here gets no events; the overload below
     * behaves the same.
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
     * Offset and length are forwarded unchanged; any range checking belongs to the superclass
     * constructor.
     */
    public ClassReader$ByteBuddy$p5AsmIN2(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$p5AsmIN2(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$p5AsmIN2(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    public ClassReader$ByteBuddy$p5AsmIN2(String className) throws java.io.IOException {
        super(className);
    }
    public ClassReader$ByteBuddy$p5AsmIN2(byte[] classFileBuffer) {
        super(classFileBuffer);
    }
}
