/*
 * Keeps ClassReader's constructors, so input is still taken in and parsed by the parent. Every
 * reading and visiting method is replaced with a fixed answer. Numbers come back as 0 and
 * references as null, and accept calls nothing on its visitor. A caller can use these fixed
 * answers to check how it copes with a reader that supplies no class data.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub5 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub5(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub5(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub5(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    /**
     * The parent turns the name into a .class resource, so a class that cannot be found fails here
     * with IOException.
     */
    public ClassReaderStub5(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub5(byte[] bytes) {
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

    /**
     * Returns 0 for any offset, even a negative one or one past the end, since the buffer is never
     * indexed.
     */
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

    /**
     * charBuffer may be null or empty because it is never written, and the result is null either
     * way.
     */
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

    /**
     * Zero entries means a loop with i starting at 1 while i < getItemCount() runs no iterations.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItem(int constantPoolEntryIndex) {
        return 0;
    }

    @Override
    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    /**
     * new char[getMaxStringLength()] gives an empty array, which is enough because none of the
     * string readers here use their buffer.
     */
    @Override
    public int getMaxStringLength() {
        return 0;
    }

    @Override
    public String[] getInterfaces() {
        return null;
    }

    /**
     * Returns at once, so even a null classVisitor causes no error and parsingOptions has no
     * effect.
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
