/*
 * Extends ASM's ClassReader: the constructors pass the class bytes, stream or name to the
 * superclass, but every overridden reader, getter and accept method ignores its arguments and
 * returns a fixed 0, null or false, or does nothing. Results therefore never depend on the class
 * that was parsed, and there is no added state and no required call order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub1 extends ClassReader {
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
     * Returns 0 for any index, including indexes past the count of 0 that getItemCount reports.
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
     * The visitor gets no calls whatever the parsing options are; the overload that takes
     * attribute prototypes behaves the same way.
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
     * Each constructor only delegates to ClassReader, so any exception raised there while reading
     * the input still reaches the caller.
     */
    public ClassReaderStub1(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub1(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub1(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub1(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub1(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for every argument, this instance included, while hashCode returns 0 for all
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
