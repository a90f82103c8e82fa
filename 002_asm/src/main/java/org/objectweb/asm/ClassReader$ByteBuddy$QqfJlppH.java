/*
 * Subclasses ASM's ClassReader: construction runs the ClassReader constructor matching each
 * argument list, and every other overridden method answers with a constant. Readers and accessors
 * return 0 or null for any offset or index, equals is always false and hashCode always 0, and both
 * accept overloads have empty bodies, so visiting an instance never calls the visitor.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$QqfJlppH extends ClassReader {
   @Override
   public boolean equals(final Object other) {
      return false;
   }

   /**
    * Returns null instead of text, so calling a method on the result throws NullPointerException.
    */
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
   public int readByte(final int offset) {
      return 0;
   }

   @Override
   public short readShort(final int offset) {
      return 0;
   }

   /**
    * Returns 0 for any offset, so a value read here is always zero.
    */
   @Override
   public int readUnsignedShort(final int offset) {
      return 0;
   }

   @Override
   public long readLong(final int offset) {
      return 0;
   }

   @Override
   public String readClass(final int offset, final char[] charBuffer) {
      return null;
   }

   @Override
   public String readUTF8(int offset, final char[] charBuffer) {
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
   public String readModule(
      final int moduleOffset, final char[] charBuffer) {
      return null;
   }

   @Override
   public Object readConst(final int constantIndex, final char[] charBuffer) {
      return null;
   }

   /**
    * Returns null for any offset and leaves charBuffer untouched.
    */
   @Override
   public String readPackage(
      final int offset, final char[] charBuffer) {
      return null;
   }

   @Override
   protected void readBytecodeInstructionOffset(final int bytecodeOffset) {
   }

   @Override
   public int getItemCount() {
      return 0;
   }

   @Override
   public int getItem(final int constantPoolEntryIndex) {
      return 0;
   }

   @Override
   protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
      return null;
   }

   /**
    * Reports 0, so any buffer sized from this value has length zero.
    */
   @Override
   public int getMaxStringLength() {
      return 0;
   }

   @Override
   public String[] getInterfaces() {
      return null;
   }

   /**
    * Returns straight away: visitor, attribute prototypes and parsing options go unused, and a
    * null visitor causes no error.
    */
   @Override
   public void accept(
           final ClassVisitor classVisitor,
           final Attribute[] attributePrototypes,
           final int parsingOptions) {
   }

   @Override
   public int readInt(final int offset) {
      return 0;
   }

   @Override
   public String getClassName() {
      return null;
   }

   @Override
   public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
   }

   public ClassReader$ByteBuddy$QqfJlppH(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   public ClassReader$ByteBuddy$QqfJlppH(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   public ClassReader$ByteBuddy$QqfJlppH(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   /**
    * Forwards the class name to ClassReader; an IOException raised there reaches the caller.
    */
   public ClassReader$ByteBuddy$QqfJlppH(final String className) throws IOException {
      super(className);
   }

   public ClassReader$ByteBuddy$QqfJlppH(final byte[] classFile) {
      super(classFile);
   }

}
