/*
 * Wraps ClassReader so that only its constructors do real work. The constructors take in the class
 * from a name, stream or byte range. Each overridden accessor then returns 0 or null regardless of
 * its arguments, and both accept overloads return without calling the visitor. Code that takes
 * this reader in place of a normal one therefore gets no access flags, names, constants or visitor
 * events from it.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub7 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub7(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /**
     * checkClassVersion and offset reach the parent unchanged, and no check is added here.
     */
    public ClassReaderStub7(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub7(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    /**
     * The parent looks up the named class as a .class resource, so a missing class fails here with
     * IOException.
     */
    public ClassReaderStub7(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub7(byte[] bytes) {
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
     * charBuffer is never touched, so a null or too-small buffer causes no exception.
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
     * Any index, negative or past the pool, yields 0 with no bounds check.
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

    @Override
    public String[] getInterfaces() {
        return null;
    }

    /**
     * classVisitor gets no calls, not even visit or visitEnd, and the parsing options are ignored.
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
        // Null for every instance, like getSuperName, so dereferencing it throws
        // NullPointerException.
        return null;
    }
}
