package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every override below returns a fixed value or does nothing, ignoring its arguments and whatever
 * the superclass parsed. Only the constructors reach real ClassReader behaviour.
 */
public class ClassReader$ByteBuddy$WGui2i7v extends ClassReader {
  /**
   * Returns false for every argument, this instance included.
   */
  @Override
  public boolean equals(Object obj) {
    return false;
  }

  @Override
  public String toString() {
    // Returning null means string concatenation prints "null" and a direct call on the result
    // throws NullPointerException.
    return null;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    // Returns null without copying anything, and never throws the declared exception.
    return null;
  }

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
  public String readClass(final int offset, final char[] buf) {
    return null;
  }

  @Override
  public String readUTF8(int offset, final char[] buf) {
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
  public String readModule(final int offset, final char[] buf) {
    return null;
  }

  @Override
  public Object readConst(final int constantPoolEntryIndex, final char[] charBuffer) {
    return null;
  }

  @Override
  public String readPackage(final int offset, final char[] buf) {
    return null;
  }

  @Override
  protected void readBytecodeInstructionOffset(final int labelOffset) {}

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

  @Override
  public int getMaxStringLength() {
    return 0;
  }

  @Override
  public String[] getInterfaces() {
    // Null rather than an empty array, so callers that iterate over the result must check for it
    // first.
    return null;
  }

  /**
   * The visitor receives no callbacks at all, whatever parsing options are passed.
   */
  @Override
  public void accept(final ClassVisitor classVisitor, final int parsingOptions) {}

  @Override
  public void accept(
      final ClassVisitor classVisitor, final Attribute[] attributePrototypes, final int flags) {}

  @Override
  public int readInt(int offset) {
    return 0;
  }

  @Override
  public String getClassName() {
    return null;
  }

  /**
   * Constructs a new {@link ClassReader} object.
   *
   * @param classFile the JVMS ClassFile structure to be read.
   * @throws IOException if an error occurs when reading classFile.
   */
  public ClassReader$ByteBuddy$WGui2i7v(final InputStream classFile) throws IOException {
    super(classFile);
  }

  /**
   * Constructs a new {@link ClassReader} object.
   *
   * @param classFileBuffer a byte array containing the JVMS ClassFile structure to be read.
   * @param classFileOffset the offset in byteBuffer of the first byte of the ClassFile to be read.
   * @param checkClassVersion whether to check the class version or not.
   */
  public ClassReader$ByteBuddy$WGui2i7v(
      final byte[] classFileBuffer,
      final int classFileOffset,
      final boolean checkClassVersion) {
    super(classFileBuffer, classFileOffset, checkClassVersion);
  }

  /**
   * Constructs a new {@link ClassReader} object.
   *
   * @param classFileBuffer a byte array containing the JVMS ClassFile structure to be read.
   * @param classFileOffset the offset in byteBuffer of the first byte of the ClassFile to be read.
   * @param classFileLength the length in bytes of the ClassFile to be read.
   */
  public ClassReader$ByteBuddy$WGui2i7v(
      final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
    super(classFileBuffer, classFileOffset, classFileLength);
  }

  /**
   * Loading the class by name is left entirely to the superclass, and its IOException passes
   * through unchanged.
   */
  public ClassReader$ByteBuddy$WGui2i7v(final String name) throws IOException {
    super(name);
  }

  /**
   * Constructs a new {@link ClassReader} object.
   *
   * @param classFileBuffer a byte array containing the JVMS ClassFile structure to be read.
   */
  public ClassReader$ByteBuddy$WGui2i7v(final byte[] classFileBuffer) {
    super(classFileBuffer);
  }
}
