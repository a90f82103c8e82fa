/*
 * Extends ASM's ClassReader so that each constructor still passes its input to the superclass,
 * while every overridden method ignores that input and returns 0, false or null, or returns
 * without doing anything. Parsing, visiting and the Object methods are all replaced this way, and
 * the class declares no fields of its own.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

// Overridden methods return default values without reading the class file.
public class ClassReader$ByteBuddy$D4jM8qs1 extends ClassReader {

    /**
     * Returns null rather than a copy, and never throws the CloneNotSupportedException it
     * declares.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

    public int getAccess() {
        return 0;
    }

    public int getItem(int itemIndex) {
        return 0;
    }

    protected void readBytecodeInstructionOffset(int bytecodeOffset) {
    }

    public short readShort(int begin) {
        return 0;
    }

    public int readInt(int begin) {
        return 0;
    }

    public long readLong(int begin) {
        return 0;
    }

    /**
     * Returns without calling classWriter, so the visitor receives no callbacks and parsingOptions
     * has no effect.
     */
    public void accept(ClassVisitor classWriter, int parsingOptions) {
    }

    public int hashCode() {
        return 0;
    }

    public String readClass(int offset, char[] charBuffer) {
        return null;
    }

    public int readUnsignedShort(int begin) {
        return 0;
    }

    public String toString() {
        return null;
    }

    public int getItemCount() {
        return 0;
    }

    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    public String getClassName() {
        return null;
    }

    public int readByte(int begin) {
        return 0;
    }

    public void accept(ClassVisitor classWriter, Attribute[] attributePrototypes, int parsingOptions) {
    }

    public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
        return null;
    }

    /**
     * Returns 0, so a caller that sizes its buffer as new char[getMaxStringLength()] gets an empty
     * array; readUTF8, readClass and the other string readers here never touch that buffer.
     */
    public int getMaxStringLength() {
        return 0;
    }

    public String readModule(int offset, char[] charBuffer) {
        return null;
    }

    public String[] getInterfaces() {
        return null;
    }

    public String getSuperName() {
        return null;
    }

    public boolean equals(Object object) {
        return false;
    }

    public ClassReader$ByteBuddy$D4jM8qs1(byte[] classFile) {
        super(classFile);
    }

    /**
     * The ClassReader constructor locates and reads the named class's bytes and may throw
     * IOException; the getters here still return null or 0 whatever it read.
     */
    public ClassReader$ByteBuddy$D4jM8qs1(String className) throws IOException {
        super(className);
    }

    public String readUTF8(int offset, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$D4jM8qs1(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public ClassReader$ByteBuddy$D4jM8qs1(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$D4jM8qs1(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
