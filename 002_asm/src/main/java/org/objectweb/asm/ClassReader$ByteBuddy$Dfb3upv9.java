/*
 * Extends ASM's ClassReader, passing each constructor's input to the superclass and overriding
 * readers, getters, visiting and Object methods with bodies that return 0, false or null, or do
 * nothing. The overrides share no state and read no fields, so their results are the same for any
 * input.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

// Overridden methods return default values without reading the class file.
public class ClassReader$ByteBuddy$Dfb3upv9 extends ClassReader {

    public String readClass(int offset, char[] charBuffer) {
        return null;
    }

    public String[] getInterfaces() {
        return null;
    }

    public String readModule(int offset, char[] charBuffer) {
        return null;
    }

    protected void readBytecodeInstructionOffset(int bytecodeOffset) {
    }

    public void accept(ClassVisitor classWriter, int parsingOptions) {
    }

    public int getMaxStringLength() {
        return 0;
    }

    /**
     * Returns false for every argument, itself included; together with hashCode always being 0,
     * instances never compare equal through equals.
     */
    public boolean equals(Object object) {
        return false;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Passes classFile to the ClassReader constructor; the overrides below report 0 or null
     * whatever bytes it holds.
     */
    public ClassReader$ByteBuddy$Dfb3upv9(byte[] classFile) {
        super(classFile);
    }

    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    public int readInt(int begin) {
        return 0;
    }

    public int getAccess() {
        return 0;
    }

    public ClassReader$ByteBuddy$Dfb3upv9(String className) throws IOException {
        super(className);
    }

    /**
     * Returns 0, so a loop from 1 while less than getItemCount() does nothing, and getItem returns
     * 0 for any index anyway.
     */
    public int getItemCount() {
        return 0;
    }

    public String getClassName() {
        return null;
    }

    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

    public short readShort(int begin) {
        return 0;
    }

    public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
        return null;
    }

    public long readLong(int begin) {
        return 0;
    }

    public int readByte(int begin) {
        return 0;
    }

    public String getSuperName() {
        return null;
    }

    public ClassReader$ByteBuddy$Dfb3upv9(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public int getItem(int itemIndex) {
        return 0;
    }

    public ClassReader$ByteBuddy$Dfb3upv9(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public String readUTF8(int offset, char[] charBuffer) {
        return null;
    }

    /**
     * Does nothing: classWriter is never called and attributePrototypes is never read, so passing
     * null for it causes no error here.
     */
    public void accept(ClassVisitor classWriter, Attribute[] attributePrototypes, int parsingOptions) {
    }

    public int readUnsignedShort(int begin) {
        return 0;
    }

    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    public ClassReader$ByteBuddy$Dfb3upv9(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public String toString() {
        return null;
    }
}
