/*
 * Subclasses ASM's ClassReader, with each constructor forwarding its input to the matching
 * superclass constructor. Every overridden method ignores its parameters and yields a constant: 0
 * for the numeric readers and getters, null for strings, arrays, constants and labels, and false
 * for equals. The accept overloads and readBytecodeInstructionOffset have empty bodies. Nothing
 * here keeps state, so the methods can be called in any order.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub10 extends ClassReader {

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
     * Gives 0 for any index, even though getItemCount reports no items, so a loop bounded by that
     * count never calls it.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null for any bytecode offset, and the labels array is left untouched.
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
     * Makes no calls on the visitor, so a visitor chain attached here receives no events; the
     * three-argument overload is the same.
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
     * The five constructors only call super, so any parsing done at construction comes from
     * ClassReader, and its errors still reach the caller.
     */
    public ClassReaderStub10(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub10(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub10(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub10(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub10(byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * Returns false even when o is this instance, and hashCode gives every instance the value 0.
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
     * Returns null rather than a copy, and the declared CloneNotSupportedException is never
     * thrown.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
