/*
 * Derives from ASM's ClassReader: its constructors forward the input to the superclass, and each
 * overridden method returns a constant without using its arguments. Numeric reads and getters give
 * 0, and strings, constants, labels and the interfaces array come back null. equals returns false,
 * and the accept overloads and readBytecodeInstructionOffset have empty bodies. No fields are
 * added, so there is no shared state or required call order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub9 extends ClassReader {
    @Override
    public int readByte(int i) {
        return 0;
    }

    @Override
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

    @Override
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
     * Returns 0 for any index, even beyond the count of 0 that getItemCount reports.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null for any offset, and the labels array is not read or filled.
     */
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
     * The visitor receives no calls whatever the parsing options; the overload with attribute
     * prototypes likewise does nothing.
     */
    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    @Override
    public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {

    }

    @Override
    public int readInt(int i) {
        return 0;
    }

    @Override
    public String getClassName() {
        return null;
    }

    /**
     * Each constructor only delegates to ClassReader, so that constructor's reading and any
     * exception from it carry through unchanged.
     */
    public ClassReaderStub9(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub9(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub9(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub9(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub9(byte[] classFileBuffer) {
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
     * Returns null rather than a copy and never throws the declared exception.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
