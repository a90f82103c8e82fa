/*
 * Extends ASM's ClassReader with constructors that pass their input straight to super and method
 * overrides that each return 0, false or null, or do nothing, whatever was parsed. The overrides
 * cover the byte and constant readers, the class-header getters, both accept overloads and the
 * Object methods, and add no state.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

// Overridden methods return default values without reading the class file.
public class ClassReader$ByteBuddy$DrRBOyaF extends ClassReader {

    /**
     * Returns without visiting, so classWriter gets no calls and parsingOptions is ignored.
     */
    public void accept(ClassVisitor classWriter, int parsingOptions) {
    }

    public String getSuperName() {
        return null;
    }

    public int getMaxStringLength() {
        return 0;
    }

    public boolean equals(Object object) {
        return false;
    }

    public String[] getInterfaces() {
        return null;
    }

    /**
     * Returns null and leaves labels as passed, creating no Label for bytecodeOffset.
     */
    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    public int getAccess() {
        return 0;
    }

    protected void readBytecodeInstructionOffset(int bytecodeOffset) {
    }

    public int readInt(int begin) {
        return 0;
    }

    public String readModule(int offset, char[] charBuffer) {
        return null;
    }

    public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
        return null;
    }

    /**
     * Passes buffer, offset and the version-check flag to super; any readShort or
     * readUnsignedShort call the superclass constructor makes is dispatched to the overrides here
     * and yields 0.
     */
    public ClassReader$ByteBuddy$DrRBOyaF(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public String readUTF8(int offset, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$DrRBOyaF(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public int getItemCount() {
        return 0;
    }

    /**
     * Returns null instead of a copy and never throws the declared CloneNotSupportedException.
     */
    protected Object clone() throws CloneNotSupportedException {
        return null;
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

    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$DrRBOyaF(byte[] classFile) {
        super(classFile);
    }

    public ClassReader$ByteBuddy$DrRBOyaF(String className) throws IOException {
        super(className);
    }

    public void accept(ClassVisitor classWriter, Attribute[] attributePrototypes, int parsingOptions) {
    }

    public ClassReader$ByteBuddy$DrRBOyaF(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /**
     * Returns 0 for any offset, so no range check happens here.
     */
    public int readByte(int begin) {
        return 0;
    }

    public long readLong(int begin) {
        return 0;
    }

    public int getItem(int itemIndex) {
        return 0;
    }

    public short readShort(int begin) {
        return 0;
    }

    public String getClassName() {
        return null;
    }
}
