/*
 * Runs the ClassReader constructors to take in a class, then answers every query with a constant
 * instead of what was read. Reads return 0, name, constant, label and interface lookups return
 * null, and the void methods have empty bodies. Nothing is stored beyond what the parent sets up,
 * so there is no state shared between calls. A visitor passed to accept sees no events.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub6 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.
    public ClassReaderStub6(InputStream inputStream) throws IOException {
        // The parent consumes the stream while constructing, so an I/O error appears here as
        // IOException.
        super(inputStream);
    }

    public ClassReaderStub6(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    public ClassReaderStub6(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    public ClassReaderStub6(String className) throws IOException {
        super(className);
    }

    /**
     * Same as offset 0 and bytes.length in the parent's three-argument constructor.
     */
    public ClassReaderStub6(byte[] bytes) {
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
        // Returns 0 for every offset, the lowest value in the unsigned 0..65535 range.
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
     * The empty body drops the offset, so there is nothing for readLabel to return later, and it
     * gives null.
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

    /**
     * Returns null rather than an empty array, so a for-each over the result throws
     * NullPointerException.
     */
    @Override
    public String[] getInterfaces() {
        return null;
    }

    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    /**
     * The attribute prototypes are never read, and this overload does not delegate to the
     * two-argument accept.
     */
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
