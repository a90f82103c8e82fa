/*
 * A subclass of ASM's ClassReader that delegates all five constructors to the superclass. Every
 * overridden method then returns a fixed value no matter its arguments or the parsed input: 0 for
 * numeric reads and getters, null for object results, and false for equals. Both accept overloads
 * and readBytecodeInstructionOffset have empty bodies, and since no fields are declared, nothing
 * ties the methods together or fixes an order of calls.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub8 extends ClassReader {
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
     * Returns 0 for every index, including any beyond the 0 items that getItemCount reports.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null for every offset without touching the labels array.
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
     * Calls nothing on the visitor for any parsing options; the three-argument overload does the
     * same.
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
     * The constructors just call super, so any exception from reading the stream, buffer or named
     * class still reaches the caller.
     */
    public ClassReaderStub8(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub8(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub8(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub8(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub8(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false for every argument, this instance included, and hashCode gives 0 for all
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
     * Returns null instead of a copy and never throws the declared exception.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
