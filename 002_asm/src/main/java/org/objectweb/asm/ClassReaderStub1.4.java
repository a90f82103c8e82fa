/*
 * Runs ASM's ClassReader constructors so the input is still loaded and parsed by the parent. After
 * that, every read, lookup and visiting method ignores its arguments and yields zero, false, null
 * or no action. Because accept does nothing, a ClassVisitor passed in gets no calls from this
 * reader. No method of this class reads the buffer handed to the parent.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub1 extends ClassReader {

    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub1(InputStream inputStream) throws IOException {
        // The parent reads the stream while constructing, so an I/O failure still surfaces here as
        // IOException.
        super(inputStream);
    }

    public ClassReaderStub1(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub1(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    /**
     * The parent resolves the name to a .class resource, so an unknown class still fails here with
     * IOException.
     */
    public ClassReaderStub1(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub1(byte[] bytes) {
        super(bytes);
    }


    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public String toString() {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

    @Override
    public int readByte(int offset) {
        return 0;
    }

    @Override
    public short readShort(int offset) {
        return 0;
    }

    @Override
    public int readUnsignedShort(int offset) {
        return 0;
    }

    @Override
    public long readLong(int offset) {
        return 0;
    }

    @Override
    public String readClass(int offset, char[] charBuffer) {
        return null;
    }

    @Override
    public String readUTF8(int offset, char[] charBuffer) {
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
    public String readModule(int offset, char[] charBuffer) {
        return null;
    }

    @Override
    public Object readConst(int item, char[] charBuffer) {
        return null;
    }

    @Override
    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    @Override
    protected void readBytecodeInstructionOffset(int bytecodeInstructionOffset) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItem(int constantPoolEntryIndex) {
        return 0;
    }

    /**
     * The labels array is never indexed, so a null or too-short array raises no exception.
     */
    @Override
    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    /**
     * A zero maximum makes new char[getMaxStringLength()] an empty array, which is enough because
     * readClass, readUTF8, readModule and readPackage never touch charBuffer.
     */
    @Override
    public int getMaxStringLength() {
        return 0;
    }

    /**
     * Returns null rather than an empty array, so a for-each over the result throws
     * NullPointerException.
     */
    @Override
    public String[] getInterfaces() {
        return null;
    }

    /**
     * classVisitor receives no calls, not even visit or visitEnd, and a null visitor is accepted
     * without error.
     */
    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    @Override
    public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {

    }

    @Override
    public int readInt(int offset) {
        return 0;
    }

    @Override
    public String getClassName() {
        return null;
    }
}
