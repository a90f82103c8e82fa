/*
 * Derives from ASM's ClassReader and keeps its five constructors, which delegate to the
 * superclass. Every overridden method returns a constant that does not depend on its arguments or
 * on the parsed input: numbers come back as 0 and objects as null, equals gives false, and the
 * accept methods and readBytecodeInstructionOffset do nothing. No fields are added, so calls have
 * no order or shared state.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub2 extends ClassReader {
    @Override
    public int readByte(int i) {
        return 0;
    }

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
     * Returns 0 for every index, including any beyond the count of 0 that getItemCount gives.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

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
     * Neither overload calls the visitor, for any parsing options or attribute prototypes.
     */
    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {
    }

    @Override
    public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {
    }



    public int readInt(int i) {
        return 0;
    }

    public String getClassName() {
        return null;
    }

    /**
     * Each constructor only calls the matching ClassReader constructor, so exceptions thrown there
     * while reading still propagate.
     */
    public ClassReaderStub2(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub2(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub2(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub2(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub2(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for all arguments, this instance included, and hashCode returns 0 for every
     * instance.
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
