/*
 * Only construction does real work here: each constructor hands its arguments to the matching
 * ClassReader constructor, so any IOException or parsing failure comes from there. After that,
 * every override ignores its arguments and the parsed state and returns 0, false, null or nothing,
 * so readers built from different class files give identical answers.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

// Reader whose methods do nothing and return default values.
public class ClassReader$ByteBuddy$snE1SN2g extends ClassReader {

    public ClassReader$ByteBuddy$snE1SN2g(final InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReader$ByteBuddy$snE1SN2g(
            final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReader$ByteBuddy$snE1SN2g(
            final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReader$ByteBuddy$snE1SN2g(final String className) throws IOException {
        super(className);
    }

    public ClassReader$ByteBuddy$snE1SN2g(final byte[] classFileBuffer) {
        super(classFileBuffer);
    }

    /**
     * ArrayList.indexOf(reader) returns -1 even when the list holds this reader, because indexOf
     * calls equals with no identity check and equals is false for every argument here.
     */
    @Override
    public boolean equals(Object obj) {
        return false;
    }

    /**
     * With this override, "r=" + reader yields "r=null", but calling a method on the returned
     * value throws NullPointerException.
     */
    @Override
    public String toString() {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Returns null without calling super.clone, so CloneNotSupportedException is never thrown
     * here.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

    /**
     * The offset is never checked or used, so negative or out-of-range values also give 0.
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
    public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
        return null;
    }

    @Override
    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    @Override
    protected void readBytecodeInstructionOffset(int bytecodeOffset) {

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

    /**
     * A caller sizing a buffer as new char[getMaxStringLength()] gets a zero-length array.
     */
    @Override
    public int getMaxStringLength() {
        return 0;
    }

    /**
     * Gives null rather than an empty array, so iterating the result without a null check throws
     * NullPointerException.
     */
    @Override
    public String[] getInterfaces() {
        return null;
    }

    /**
     * The visitor gets no calls at all, not even visit or visitEnd, and parsingOptions is ignored.
     */
    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    @Override
    public void accept(
            ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {

    }

    @Override
    public int readInt(int offset) {
        return 0;
    }

    /**
     * Null for every reader, whatever the constructor received.
     */
    @Override
    public String getClassName() {
        return null;
    }
}
