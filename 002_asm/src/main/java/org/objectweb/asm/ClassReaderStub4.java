/*
 * A ClassReader subclass in ASM's package: its five constructors forward the buffer, stream or
 * class name to the superclass. Every overridden method discards its arguments and yields a fixed
 * result, which is 0 for integer, short and long reads and counts, null for object results, and
 * false for equals. The accept methods and readBytecodeInstructionOffset do nothing, and with no
 * added fields there is no state to order calls around.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub4 extends ClassReader {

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
     * Returns 0 for any index, including indexes past the 0 items that getItemCount reports.
     */
    @Override
    public int getItem(int i) {
        return 0;
    }

    /**
     * Returns null whatever the offset is, leaving the labels array unchanged.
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
     * Makes no calls on the visitor, so nothing downstream of it sees any events; the
     * three-argument overload does the same.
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
     * Each constructor only delegates to ClassReader, so input errors raised there, such as an
     * IOException while reading, still reach the caller.
     */
    public ClassReaderStub4(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public ClassReaderStub4(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public ClassReaderStub4(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReaderStub4(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub4(byte[] classFileBuffer) {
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
     * Returns null rather than a copy and never throws.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }
}
