/*
 * Overrides ClassReader so that its readers and accessors give constants: null for references, 0
 * or 0L for numbers and false for equals, while both accept overloads return at once. Constructors
 * delegate straight to the superclass, and IOExceptions from the stream or class-name forms
 * propagate. Since no override reads its parameters or any field, results never vary between
 * instances or calls, and no call order is required.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$n6YvoYV6 extends ClassReader {
    /**
     * Returns 0 for any index, so callers get no constant pool offset from it.
     */
    public int getItem(final int constantPoolEntryIndex) {
        return 0;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
    
    public String readPackage(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * An IOException from the superclass reading the stream reaches the caller, and no instance is
     * built.
     */
    public ClassReader$ByteBuddy$n6YvoYV6(final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    
    public int readUnsignedShort(final int offset) {
        return 0;
    }
    
    public String getSuperName() {
        return null;
    }
    
    protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
        return null;
    }
    
    public String readUTF8(final int offset, final char[] charBuffer) {
        return null;
    }
    
    public short readShort(final int offset) {
        return 0;
    }
    
    /**
     * Returns 0, so new char[getMaxStringLength()] gives an empty array, which the read methods
     * here accept because they never use charBuffer.
     */
    public int getMaxStringLength() {
        return 0;
    }
    
    public ClassReader$ByteBuddy$n6YvoYV6(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    
    public int readInt(final int offset) {
        return 0;
    }
    
    public ClassReader$ByteBuddy$n6YvoYV6(final String className) throws IOException {
        super(className);
    }
    
    public int readByte(final int offset) {
        return 0;
    }
    
    public int getAccess() {
        return 0;
    }
    
    /**
     * Returns false for every argument, including this instance, so a list's contains never finds
     * an instance of this class.
     */
    @Override
    public boolean equals(final Object o) {
        return false;
    }
    
    public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
    }
    
    public Object readConst(final int offset, final char[] charBuffer) {
        return null;
    }
    
    @Override
    public String toString() {
        return null;
    }
    
    public int getItemCount() {
        return 0;
    }
    
    public String[] getInterfaces() {
        return null;
    }
    
    /**
     * Returns without calling the visitor or reading attributePrototypes, so null for either
     * raises nothing here.
     */
    public void accept(final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int parsingOptions) {
    }
    
    protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
    }
    
    public String getClassName() {
        return null;
    }
    
    public ClassReader$ByteBuddy$n6YvoYV6(final byte[] classFile) {
        super(classFile);
    }
    
    public ClassReader$ByteBuddy$n6YvoYV6(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public long readLong(final int offset) {
        return 0L;
    }
    
    public String readClass(final int offset, final char[] charBuffer) {
        return null;
    }
    
    /**
     * Returns null for any offset, and charBuffer is neither read nor written.
     */
    public String readModule(final int offset, final char[] charBuffer) {
        return null;
    }
}
