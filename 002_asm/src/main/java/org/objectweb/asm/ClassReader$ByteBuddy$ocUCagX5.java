/*
 * Subclasses ClassReader with every overridden method returning a constant false, 0 or null, or
 * returning without effect, whatever offset, buffer or visitor is passed in. The five constructors
 * forward their arguments unchanged to the matching ClassReader constructor, and these are the
 * only calls this class makes into the superclass, so failures there surface when an instance is
 * created. No state is added.
 */
package org.objectweb.asm;

public class ClassReader$ByteBuddy$ocUCagX5 extends org.objectweb.asm.ClassReader {
    public boolean equals(Object other) {
        return false;
    }
    public String toString() {
        return null;
    }
    /**
     * All instances hash to 0 and so share one HashMap bucket; since equals always answers false,
     * a lookup only matches the very same reference.
     */
    public int hashCode() {
        return 0;
    }
    /**
     * Returns null without calling super.clone, so the declared CloneNotSupportedException is
     * never thrown and no copy is made.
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
    /**
     * Returns 0, so a loop such as for (int i = 1; i < getItemCount(); i++) runs no iterations.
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
    public ClassReader$ByteBuddy$ocUCagX5(byte[] classFile) {
        super(classFile);
    }
    public ClassReader$ByteBuddy$ocUCagX5(byte[] classFile, int classFileOffset, int classFileLength) {
        super(classFile, classFileOffset, classFileLength);
    }
    /**
     * Passes checkClassVersion through unchanged, leaving any version check to the superclass
     * constructor.
     */
    public ClassReader$ByteBuddy$ocUCagX5(byte[] classFileBuffer, int offset, boolean checkClassVersion) {
        super(classFileBuffer, offset, checkClassVersion);
    }
    public ClassReader$ByteBuddy$ocUCagX5(java.io.InputStream inputStream) throws java.io.IOException {
        super(inputStream);
    }
    public ClassReader$ByteBuddy$ocUCagX5(String className) throws java.io.IOException {
        super(className);
    }
}
