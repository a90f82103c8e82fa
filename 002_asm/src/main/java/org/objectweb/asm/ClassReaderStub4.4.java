/*
 * Subclasses ClassReader so that parsing happens in the inherited constructors while the public
 * surface stays inert. Each numeric accessor answers 0 and each object accessor answers null,
 * whatever offset, index or buffer it is given. Both accept overloads return without touching the
 * visitor or the attribute prototypes. The results stay the same however many times or in what
 * order the methods are called.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub4 extends ClassReader {
    // Stub reader: every accessor returns a default value and accept visits nothing.

    public ClassReaderStub4(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /**
     * The version-check flag and the offset are handed to the parent as given, and no extra
     * validation happens here.
     */
    public ClassReaderStub4(byte[] bytes, int offset, boolean checkClassVersion) {
        super(bytes, offset, checkClassVersion);
    }

    /**
     * A length that runs past the array is not caught here, and any check is left to the parent.
     */
    public ClassReaderStub4(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    public ClassReaderStub4(String className) throws IOException {
        super(className);
    }

    public ClassReaderStub4(byte[] bytes) {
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

    /**
     * Returns 0 for every offset, so neither the two bytes nor their sign are read.
     */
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
    public Object readConst(int item, char[] charBuffer) {
        return null;
    }

    @Override
    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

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

    /**
     * The labels array is never indexed, so a null array or one shorter than bytecodeOffset raises
     * no exception.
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

    @Override
    public void accept(ClassVisitor classVisitor, int parsingOptions) {

    }

    /**
     * The attribute prototypes are ignored, so custom attribute types are never instantiated.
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
        // Returns null for every instance, the same as getSuperName.
        return null;
    }
}
