/*
 * Builds a ClassReader through the real parent constructors, then replaces each accessor and both
 * accept overloads with fixed results. Numeric reads give 0, object and string lookups give null,
 * and the void methods do nothing. Callers can construct it from any input the parent accepts, but
 * they get no class data back through these methods. A visitor given to accept sees no events.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub10 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub10(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /**
     * checkClassVersion goes to the parent unchanged, and this class adds no check of its own
     * before or after.
     */
    public ClassReaderStub10(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub10(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    public ClassReaderStub10(String className) throws IOException {
        super(className);
    }

    /**
     * Same as passing offset 0 and bytes.length to the parent's three-argument form.
     */
    public ClassReaderStub10(byte[] bytes) {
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
     * Reports no constant pool entries, so a loop with i starting at 1 while i < getItemCount()
     * runs zero times.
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
        return null;
    }

    /**
     * parsingOptions is ignored, so flags that would skip code or debug data make no difference.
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

    /**
     * Null like getSuperName, so calling a String method on the result throws
     * NullPointerException.
     */
    @Override
    public String getClassName() {
        return null;
    }
}
