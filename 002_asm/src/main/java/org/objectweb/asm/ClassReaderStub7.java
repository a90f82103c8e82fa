/*
 * Extends ASM's ClassReader so that construction still passes the class input to the superclass,
 * but every override answers with a constant. Reads and getters that return numbers give 0, and
 * those that return objects give null, regardless of the offset, index or char buffer passed in.
 * equals gives false, while both accept methods and readBytecodeInstructionOffset do nothing.
 * Without fields, there is no shared state and no call order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub7 extends ClassReader {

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
     * Returns 0 for any index, even past the count of 0 that getItemCount gives.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null for any bytecode offset, and the labels array is neither read nor written.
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
     * The visitor receives no calls for any parsing options; the overload with attribute
     * prototypes is empty as well.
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
     * Each constructor only calls the matching ClassReader constructor, so that constructor's
     * reading and exceptions are unchanged.
     */
    public ClassReaderStub7(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub7(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub7(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub7(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub7(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for all arguments, this instance included, and hashCode returns 0 for every
     * instance.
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
     * Returns null rather than a copy, and the declared exception is never thrown.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
