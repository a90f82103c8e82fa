/*
 * Subclass of ASM's ClassReader in which every overridden method ignores its arguments and any
 * parsed class data, and either returns false, null or 0 or does nothing. Only the five
 * constructors reach the parent class: each passes its arguments unchanged to the matching
 * ClassReader constructor, so all input checks and exceptions come from there. Callers that query
 * class details or call accept through this type get default values and receive no visitor
 * callbacks.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$hLeAV7YR extends ClassReader {

  /**
   * Returns false for every argument, this instance included, so equality here does not depend on
   * the class bytes that were read.
   */
  public boolean equals(Object obj) {
    return false;
  }

  public String toString() {
    return null;
  }

  public int hashCode() {
    return 0;
  }

  protected Object clone() throws CloneNotSupportedException {
    return null;
  }

  /**
   * Each read method below returns 0 or null for any offset, reads no bytes, does no bounds check
   * and never writes into the chars buffer.
   */
  public int readByte(int i) {
    return 0;
  }

  public short readShort(int i) {
    return 0;
  }

  public int readUnsignedShort(int i) {
    return 0;
  }

  public long readLong(int i) {
    return 0;
  }

  public String readClass(int i, char[] chars) {
    return null;
  }

  public String readUTF8(int i, char[] chars) {
    return null;
  }

  public int getAccess() {
    return 0;
  }

  public String getSuperName() {
    return null;
  }

  public String readModule(int i, char[] chars) {
    return null;
  }

  public Object readConst(int i, char[] chars) {
    return null;
  }

  public String readPackage(int i, char[] chars) {
    return null;
  }

  protected void readBytecodeInstructionOffset(int offset) {}

  public int getItemCount() {
    return 0;
  }

  public int getItem(int i) {
    return 0;
  }

  protected Label readLabel(int bytecodeOffset, Label[] labels) {
    return null;
  }

  public int getMaxStringLength() {
    return 0;
  }

  public String[] getInterfaces() {
    return null;
  }

  /**
   * Neither accept overload calls any method on classVisitor, so it receives no events, and
   * parsingOptions and attributePrototypes have no effect.
   */
  public void accept(ClassVisitor classVisitor, int parsingOptions) {}

  public void accept(
      ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {}

  public int readInt(int i) {
    return 0;
  }

  public String getClassName() {
    return null;
  }

  /**
   * Any IOException comes from ClassReader's stream constructor, which does all the reading of
   * inputStream.
   */
  public ClassReader$ByteBuddy$hLeAV7YR(InputStream inputStream) throws IOException {
    super(inputStream);
  }

  public ClassReader$ByteBuddy$hLeAV7YR(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
    super(classFileBuffer, classFileOffset, checkClassVersion);
  }

  public ClassReader$ByteBuddy$hLeAV7YR(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
    super(classFileBuffer, classFileOffset, classFileLength);
  }

  public ClassReader$ByteBuddy$hLeAV7YR(String className) throws IOException {
    super(className);
  }

  public ClassReader$ByteBuddy$hLeAV7YR(byte[] classFile) {
    super(classFile);
  }
}
