/*
 * Lets the parent ClassReader constructors take in a class from a stream, a name or a byte array.
 * Every overridden method then returns a default instead of decoding that input. Reads give 0,
 * lookups give null, and accept sends nothing to the visitor. Because no override reads any shared
 * state, the order of calls has no effect on any result.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub3 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub3(InputStream inputStream) throws IOException {
        // The parent consumes the stream during construction, so the stream is used up here, not
        // on a later read.
        super(inputStream);
    }

    public ClassReaderStub3(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub3(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    public ClassReaderStub3(String className) throws IOException {
        super(className);
    }

    /**
     * Same as offset 0 and bytes.length in the parent's three-argument form.
     */
    public ClassReaderStub3(byte[] bytes) {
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

    /**
     * charBuffer is neither read nor written, so an empty or null buffer causes no error.
     */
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

    /**
     * Every index, including negative or out-of-range ones, yields 0 without a bounds check.
     */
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

    /**
     * A caller that loops over the interfaces must check for null first, since no array is
     * returned.
     */
    @Override
    public String[] getInterfaces() {
        return null;
    }

    /**
     * Returns at once, so no visit, field, method or visitEnd call reaches classVisitor.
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
