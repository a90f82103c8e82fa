/*
 * Subclasses ASM's ClassReader so that the parent constructor still receives the class bytes, from
 * a stream, an array, an array slice or a class name, while each overridden read, lookup and visit
 * method returns a fixed 0, false or null or does nothing. The class adds no state of its own, so
 * these methods can be called in any order and their results never depend on the bytes supplied.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class NoOpClassReader4 extends ClassReader {
    @Override
    public boolean equals( final Object obj) {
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

    public int readByte( final int offset) {
        return 0;
    }

    public short readShort( final int offset) {
        return 0;
    }

    /**
     * Returns 0 for any offset, so a caller that uses it as a count, such as an interface count,
     * runs its loop zero times.
     */
    public int readUnsignedShort( final int offset) {
        return 0;
    }

    public long readLong( final int offset) {
        return 0L;
    }

    public String readClass( final int offset,  final char[] charBuffer) {
        return null;
    }

    public String readUTF8( int offset,  final char[] charBuffer) {
        return null;
    }

    public int getAccess() {
        return 0;
    }

    public String getSuperName() {
        return null;
    }

    public String readModule(  int offset,  final char[] charBuffer) {
        return null;
    }

    public Object readConst( final int constantIndex,  final char[] charBuffer) {
        return null;
    }

    public String readPackage( int offset,  final char[] charBuffer) {
        return null;
    }

    protected void readBytecodeInstructionOffset( final int offset) {
    }

    public int getItemCount() {
        return 0;
    }

    public int getItem( final int constantPoolEntryIndex) {
        return 0;
    }

    protected Label readLabel( final int bytecodeOffset,  final Label[] labels) {
        return null;
    }

    public int getMaxStringLength() {
        return 0;
    }

    /**
     * Returns null, not an empty array, so callers must check for null before iterating.
     */
    public String[] getInterfaces() {
        return null;
    }

    /**
     * Ignores both arguments: no visitor method is called, and a null classVisitor does not fail
     * here.
     */
    public void accept( final ClassVisitor classVisitor,  final int parsingOptions) {
    }

    public void accept( final ClassVisitor classVisitor,
                         final Attribute[] attributePrototypes,
                         final int parsingOptions) {
    }

    public int readInt( final int offset) {
        return 0;
    }

    public String getClassName() {
        return null;
    }

    /**
     * The parent reads the stream, so an IOException from reading surfaces here even though later
     * queries ignore the content.
     */
    public NoOpClassReader4( final InputStream inputStream) throws IOException {
        super(inputStream);
    }
    public NoOpClassReader4(final byte[] classFileBuffer, final int classFileOffset, final boolean checkClassVersion) {
        super(classFileBuffer, classFileOffset, checkClassVersion);
    }
    public NoOpClassReader4(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
        super(classFileBuffer, classFileOffset, classFileLength);
    }
    public NoOpClassReader4(final String className) throws IOException {
        super(className);
    }
    public NoOpClassReader4( final byte[] classFileBuffer) {
        super(classFileBuffer);
    }
}
