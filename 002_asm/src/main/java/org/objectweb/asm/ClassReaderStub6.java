/*
 * Subclasses ASM's ClassReader, with five constructors that delegate unchanged to the superclass.
 * Every overridden method ignores its inputs and returns a constant. That is 0 for the numeric
 * readers, getAccess, getItemCount, getItem and getMaxStringLength, null for strings, constants,
 * labels and interfaces, and false for equals. The accept overloads and
 * readBytecodeInstructionOffset do nothing, and there are no fields, so calls need no particular
 * order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub6 extends ClassReader {

    @Override
    public int readByte(int i) {
        return 0;
    }

    @Override
    public short readShort(int i) {
        return 0;
    }

    @Override
    public int readUnsignedShort(int i) {
        return 0;
    }

    @Override
    public long readLong(int i) {
        return 0;
    }

    @Override
    public String readClass(int i, char[] charBuffer) {
        return null;
    }

    @Override
    public String readUTF8(int i, char[] charBuffer) {
        return null;
    }

    @Override
    public int getAccess() {
        return 0;
    }

    @Override
    public String getSuperName() {
        return null;
    }

    @Override
    public String readModule(int i, char[] charBuffer) {
        return null;
    }

    @Override
    public Object readConst(int i, char[] charBuffer) {
        return null;
    }

    @Override
    public String readPackage(int i, char[] charBuffer) {
        return null;
    }

    @Override
    protected void readBytecodeInstructionOffset(int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Returns 0 for any index, including those beyond the 0 items reported by getItemCount.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null for every offset and leaves the labels array untouched.
     */
    @Override
    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    @Override
    public int getMaxStringLength() {
        return 0;
    }

    @Override
    public String[] getInterfaces() {
        return null;
    }

    /**
     * No visitor method is invoked for any parsing options, and the overload with attribute
     * prototypes behaves the same.
     */
    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    @Override
    public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {

    }


    @Override
    public int readInt(int i) {
        return 0;
    }

    @Override
    public String getClassName() {
        return null;
    }

    /**
     * The constructors only delegate to ClassReader, so exceptions raised there while the input is
     * read reach the caller unchanged.
     */
    public ClassReaderStub6(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub6(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub6(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub6(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub6(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for every argument, this instance included, and hashCode returns 0 for all
     * instances.
     */
    public boolean equals(Object o) {
        return false;
    }

    public String toString() {
        return null;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Returns null instead of a copy and never throws the declared exception.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
