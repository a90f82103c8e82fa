/*
 * Makes every ClassReader method it overrides return a fixed false, 0 or null, or return without
 * effect, so no answer reflects the class bytes or the arguments. Its constructors delegate to the
 * ClassReader constructors with the same arguments, and whatever those do or throw takes place
 * when an instance is made. It adds no fields.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$oy2W6Ub3 extends org.objectweb.asm.ClassReader {
    /**
     * False even for other == this, so ArrayList.contains(reader) is false for a reader already in
     * the list.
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
    public Object readConst(int offset, char[] charBuffer) {
        return null;
    }
    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }
    protected void readBytecodeInstructionOffset(int instructionStart) {
    }
    /**
     * Returns 0, so any loop bounded by the item count, such as i from 1 while i < getItemCount(),
     * performs no iterations.
     */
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
     * Returns 0; the read methods here ignore charBuffer anyway, so a zero-length or null buffer
     * works.
     */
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
    /**
     * classFileOffset and classFileLength pass through unchanged; any range checking is the
     * superclass constructor's.
     */
    public ClassReader$ByteBuddy$oy2W6Ub3(byte[] classFile, int classFileOffset, int classFileLength) {
        super(classFile, classFileOffset, classFileLength);
    }
    public ClassReader$ByteBuddy$oy2W6Ub3(byte[] classFileBuffer) {
        super(classFileBuffer);
    }
    public ClassReader$ByteBuddy$oy2W6Ub3(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$oy2W6Ub3(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    public ClassReader$ByteBuddy$oy2W6Ub3(String className) throws java.io.IOException {
        super(className);
    }
}
