/*
 * Subclasses ASM's ClassReader so that construction still goes through the superclass with the
 * given bytes, stream or class name. Every method redeclared here ignores that data and returns 0,
 * false or null, or nothing. That covers the byte and constant readers, the header getters, both
 * accept overloads and the Object methods.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

// Overridden methods return default values without reading the class file.
public class ClassReader$ByteBuddy$DcE2tlBA extends ClassReader {

    /**
     * Returns 0 for every offset, in bounds or not, so no ArrayIndexOutOfBoundsException arises
     * from this method.
     */
    public int readByte(int begin) {
        return 0;
    }

    public String getClassName() {
        return null;
    }

    protected void readBytecodeInstructionOffset(int bytecodeOffset) {
    }

    public short readShort(int begin) {
        return 0;
    }

    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

    public int getAccess() {
        return 0;
    }

    public int hashCode() {
        return 0;
    }

    public int getMaxStringLength() {
        return 0;
    }

    /**
     * Returns at once; classWriter receives no visit calls and parsingOptions flags have no
     * effect.
     */
    public void accept(ClassVisitor classWriter, int parsingOptions) {
    }

    public ClassReader$ByteBuddy$DcE2tlBA(String className) throws IOException {
        super(className);
    }

    public String readClass(int offset, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$DcE2tlBA(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public String getSuperName() {
        return null;
    }

    /**
     * Returns null for every constant pool index and never fills charBuffer, so callers cannot
     * tell a valid index from an invalid one by the result.
     */
    public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
        return null;
    }

    public int getItemCount() {
        return 0;
    }

    public int getItem(int itemIndex) {
        return 0;
    }

    public String readModule(int offset, char[] charBuffer) {
        return null;
    }

    public int readInt(int begin) {
        return 0;
    }

    public ClassReader$ByteBuddy$DcE2tlBA(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public int readUnsignedShort(int begin) {
        return 0;
    }

    public void accept(ClassVisitor classWriter, Attribute[] attributePrototypes, int parsingOptions) {
    }

    public String[] getInterfaces() {
        return null;
    }

    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    public String toString() {
        return null;
    }

    public ClassReader$ByteBuddy$DcE2tlBA(byte[] classFile) {
        super(classFile);
    }

    public boolean equals(Object object) {
        return false;
    }

    public long readLong(int begin) {
        return 0;
    }

    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    /**
     * Returns null without decoding; a char buffer of any size, including an empty one, is
     * accepted.
     */
    public String readUTF8(int offset, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$DcE2tlBA(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
}
