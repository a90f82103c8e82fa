/*
 * Extends ASM's ClassReader, with constructors that pass the input unchanged to the superclass.
 * Each overridden accessor ignores its arguments and the parsed input and returns a constant: 0
 * for numeric reads and getters, null for names, strings, constants, interfaces and labels, and
 * false for equals. The accept overloads and readBytecodeInstructionOffset have empty bodies, and
 * since no state is added, call order does not matter.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub3 extends ClassReader {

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
     * Returns 0 for any index, even though getItemCount says there are 0 items to index.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null for every offset and does not read or fill the labels array.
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
     * prototypes also does nothing.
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
     * All five constructors just call super, so whatever ClassReader does with the input happens
     * here, and its exceptions reach the caller.
     */
    public ClassReaderStub3(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub3(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub3(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub3(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub3(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for every argument, this instance included, and hashCode returns 0 for all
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
     * Returns null instead of a copy, and the declared exception is never thrown.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
