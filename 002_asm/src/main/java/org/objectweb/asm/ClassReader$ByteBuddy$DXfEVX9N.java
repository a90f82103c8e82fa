/*
 * Subclasses ASM's ClassReader, forwarding each constructor's arguments to super and overriding
 * the readers, getters, accept overloads and Object methods so each returns 0, false or null, or
 * does nothing. These overrides never consult whatever the superclass parses, and no state is
 * added here.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

// Overridden methods return default values without reading the class file.
public class ClassReader$ByteBuddy$DXfEVX9N extends ClassReader {

    /**
     * Returns false for every argument, this instance included, and hashCode returns 0 for all;
     * List.indexOf, which compares through equals, therefore gives -1 even for an element the list
     * holds.
     */
    public boolean equals(Object object) {
        return false;
    }

    public int getItem(int itemIndex) {
        return 0;
    }

    public void accept(ClassVisitor classWriter, int parsingOptions) {
    }

    public String readUTF8(int offset, char[] charBuffer) {
        return null;
    }

    public String[] getInterfaces() {
        return null;
    }

    /**
     * Returns 0 at any offset, in range or not; because Java dispatches virtually even during
     * construction, a readShort call made by the ClassReader constructor also lands here.
     */
    public short readShort(int begin) {
        return 0;
    }

    public int readByte(int begin) {
        return 0;
    }

    public String getSuperName() {
        return null;
    }

    public long readLong(int begin) {
        return 0;
    }

    public ClassReader$ByteBuddy$DXfEVX9N(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /**
     * Returns 0, so a loop such as for i = 1 while i < getItemCount() runs zero times, and getItem
     * returns 0 for any index anyway.
     */
    public int getItemCount() {
        return 0;
    }

    public String readClass(int offset, char[] charBuffer) {
        return null;
    }

    public int getMaxStringLength() {
        return 0;
    }

    public String readPackage(int offset, char[] charBuffer) {
        return null;
    }

    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

    public int readUnsignedShort(int begin) {
        return 0;
    }

    public int getAccess() {
        return 0;
    }

    public int readInt(int begin) {
        return 0;
    }

    public ClassReader$ByteBuddy$DXfEVX9N(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }

    public String toString() {
        return null;
    }

    public void accept(ClassVisitor classWriter, Attribute[] attributePrototypes, int parsingOptions) {
    }

    public ClassReader$ByteBuddy$DXfEVX9N(byte[] classFile) {
        super(classFile);
    }

    public String readModule(int offset, char[] charBuffer) {
        return null;
    }

    protected Label readLabel(int bytecodeOffset, Label[] labels) {
        return null;
    }

    protected void readBytecodeInstructionOffset(int bytecodeOffset) {
    }

    public ClassReader$ByteBuddy$DXfEVX9N(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }

    public String getClassName() {
        return null;
    }

    public int hashCode() {
        return 0;
    }

    public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
        return null;
    }

    public ClassReader$ByteBuddy$DXfEVX9N(String className) throws IOException {
        super(className);
    }
}
