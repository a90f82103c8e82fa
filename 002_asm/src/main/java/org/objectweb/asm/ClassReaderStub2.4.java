/*
 * Loads class bytes through the ClassReader constructors, then answers every query with a
 * constant. Integer reads and lookups return 0, strings, arrays, labels and constants return null,
 * and accept returns at once. The parent still does its parsing and checks during construction.
 * None of what it parsed is read back by these overrides, so construction is the only step where
 * the input can matter.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub2 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub2(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub2(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    /**
     * For a 100-byte array with offset 10, a length of 90 spans the rest, and both values reach
     * the parent unchanged.
     */
    public ClassReaderStub2(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    /**
     * The name is passed straight to the parent, which does the lookup and the reading.
     */
    public ClassReaderStub2(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub2(byte[] bytes) {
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
        // Returns 0 for every offset, the low end of the 0..65535 range an unsigned two-byte read
        // covers.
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

    /**
     * The offset is dropped and nothing is recorded, so a later readLabel still returns null.
     */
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

    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    /**
     * The attribute prototypes are ignored, and this overload does not forward to the two-argument
     * accept.
     */
    @Override
    public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {

    }

    /**
     * Returns 0 for every offset, agreeing with readShort and readLong so all numeric reads give
     * zero.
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
