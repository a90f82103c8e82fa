/*
 * Subclass of ClassReader in which the overridden readers, getters, accept overloads and Object
 * methods return only constants (0, false or null) or do nothing. The constructors pass their
 * arguments to ClassReader unchanged. Through virtual dispatch, any ClassReader code that calls
 * one of these methods receives the constant result from here.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub9 extends ClassReader {
  /**
   * Returns false for any argument, including this same instance.
   */
  public boolean equals(final Object other) {
    return false;
  }

  public String toString() {
    return null;
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Gives null where a copy would be expected, and throws nothing.
   */
  protected Object clone() throws CloneNotSupportedException {
    return null;
  }

  public int readByte(final int offset) {
    return 0;
  }

  public short readShort(final int offset) {
    return 0;
  }

  /**
   * Returns 0 for any offset, whatever bytes are stored there.
   */
  public int readUnsignedShort(final int offset) {
    return 0;
  }

  public long readLong(final int offset) {
    return 0;
  }

  public String readClass(final int offset, final char[] charBuffer) {
    return null;
  }

  public String readUTF8(int offset, final char[] charBuffer) {
    return null;
  }

  public int getAccess() {
    return 0;
  }

  public String getSuperName() {
    return null;
  }

  public String readModule(int offset, final char[] charBuffer) {
    return null;
  }

  /**
   * Returns null for any index, in range or not.
   */
  public Object readConst(final int constantPoolEntryIndex, final char[] charBuffer) {
    return null;
  }

  public String readPackage(final int offset, final char[] charBuffer) {
    return null;
  }

  protected void readBytecodeInstructionOffset(final int offset) {}

  public int getItemCount() {
    return 0;
  }

  public int getItem(final int constantPoolEntryIndex) {
    return 0;
  }

  /**
   * Returns null and leaves the labels array unchanged.
   */
  protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
    return null;
  }

  public int getMaxStringLength() {
    return 0;
  }

  /**
   * Returns null rather than an array, so callers that iterate the result need a null check.
   */
  public String[] getInterfaces() {
    return null;
  }

  /**
   * Returns at once, so the visitor gets no visit calls.
   */
  public void accept(final ClassVisitor classVisitor, final int parsingOptions) {}

  public void accept(
      final ClassVisitor classVisitor,
      final Attribute[] attributePrototypes,
      final int parsingOptions) {}

  public int readInt(final int offset) {
    return 0;
  }

  public String getClassName() {
    return null;
  }

  public ClassReaderStub9(final InputStream inputStream) throws IOException {
    super(inputStream);
  }

  public ClassReaderStub9(final byte[] classFileBuffer, final int codeOffset, final boolean unused) {
    super(classFileBuffer, codeOffset, unused);
  }

  public ClassReaderStub9(final byte[] classFileBuffer, final int classFileOffset, final int classFileLength) {
    super(classFileBuffer, classFileOffset, classFileLength);
  }

  /**
   * An IOException from the ClassReader constructor passes through to the caller unchanged.
   */
  public ClassReaderStub9(final String className) throws IOException {
    super(className);
  }

  public ClassReaderStub9(final byte[] classFileBuffer) {
    super(classFileBuffer);
  }
}
