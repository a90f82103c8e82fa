/*
 * Hands the input to ClassReader's constructors and then answers every accessor with a fixed
 * value: 0 for numbers, null for strings, arrays, labels and constants. Both accept overloads
 * return at once, so no visitor is ever called. Nothing of the parsed class can be read back
 * through these methods, and only the constructors can fail on bad input.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub9 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub9(InputStream inputStream) throws IOException {
        // The parent reads the stream during construction, so an I/O failure surfaces here as
        // IOException.
        super(inputStream);
    }

    public ClassReaderStub9(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub9(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    public ClassReaderStub9(String className) throws IOException {
        super(className);
    }

    /**
     * Same as offset 0 and bytes.length in the parent's three-argument form.
     */
    public ClassReaderStub9(byte[] bytes) {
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
     * Returns 0 for any offset, even a negative one or one past the buffer, since no array access
     * happens.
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
     * Reports an empty constant pool, so a loop with i starting at 1 while i < getItemCount() runs
     * no iterations.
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

    @Override
    public int getMaxStringLength() {
        return 0;
    }

    @Override
    public String[] getInterfaces() {
        // A caller that loops over the result must check for null, since no empty array is
        // returned.
        return null;
    }

    /**
     * Returns at once, so a null or real visitor sees no calls and parsingOptions has no effect.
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
