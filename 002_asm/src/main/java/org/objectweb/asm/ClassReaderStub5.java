/*
 * Overrides most of ASM's ClassReader with constant results, while its constructors still hand the
 * class input to the superclass. Numeric reads and getters return 0, and methods that return
 * objects give null whatever the offset, index or buffer. equals gives false, and both accept
 * overloads and readBytecodeInstructionOffset have empty bodies. No state is added, so the methods
 * do not depend on each other or on call order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub5 extends ClassReader {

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
     * Returns 0 for every index, even though getItemCount reports that there are no items.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Gives null for any bytecode offset, and the labels array is not consulted.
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
     * The visitor is never called, whatever options are given; the same holds for the overload
     * with attribute prototypes.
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
     * All constructors simply call super, so construction-time reading and its exceptions belong
     * to ClassReader.
     */
    public ClassReaderStub5(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub5(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub5(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub5(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub5(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for any argument, the same instance included, and hashCode yields 0 for every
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
     * Returns null instead of a copy, and the declared CloneNotSupportedException is never thrown.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
