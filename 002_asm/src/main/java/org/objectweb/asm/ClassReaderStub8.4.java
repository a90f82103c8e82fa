/*
 * Takes class input through the inherited ClassReader constructors and then hides it behind
 * overrides with constant results. Every numeric read and lookup gives 0, every object result is
 * null, and accept does nothing. Because no override reads the parent's fields, nothing parsed at
 * construction can change what these methods return. The same answers come back for any instance
 * and any arguments.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub8 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub8(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub8(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    /**
     * With a 100-byte array, offset 10 and length 90 span the rest, and both are passed to the
     * parent unchanged.
     */
    public ClassReaderStub8(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    public ClassReaderStub8(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub8(byte[] bytes) {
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

    /**
     * Returns 0 for every offset instead of a signed 16-bit value.
     */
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
     * labels is never read, so a null or short array raises no exception, and the result is always
     * null.
     */
    @Override
    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    /**
     * A zero result makes a buffer sized from it empty, which is enough because the string readers
     * never use charBuffer.
     */
    @Override
    public int getMaxStringLength() {
        return 0;
    }

    @Override
    public String[] getInterfaces() {
        return null;
    }

    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    /**
     * The attribute prototypes and parsingOptions are both ignored, and no visitor method runs.
     */
    @Override
    public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {

    }

    /**
     * Returns 0 for every offset, agreeing with the other numeric reads.
     */
    @Override
    public int readInt(int offset) {
        return 0;
    }

    @Override
    public String getClassName() {
        return null;
    }
}
