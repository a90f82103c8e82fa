/*
 * Builds on ASM's ClassReader: each of the five constructors passes its arguments straight to the
 * ClassReader constructor with the same parameters. Every other overridden member ignores its
 * inputs and returns a constant, 0 for numbers, false for equals, null for objects, and both
 * accept overloads have empty bodies, so visiting an instance triggers no callbacks on the
 * visitor.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$QcCR5zA4 extends ClassReader {
   @Override
   public boolean equals(final Object other) {
      return false;
   }

   @Override
   public String toString() {
      return null;
   }

   /**
    * Always 0, which agrees with equals because equals never reports two objects as equal.
    */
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
    * Returns 0 for any offset, so callers never see a value above zero from this reader.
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

   /**
    * Access flags read as 0, and the name accessors below come back as null.
    */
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

   /**
    * Returns null for every constant index, including indexes outside any pool.
    */
   @Override
   public Object readConst(final int constantIndex, final char[] charBuffer) {
      return null;
   }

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

   @Override
   public int getMaxStringLength() {
      return 0;
   }

   @Override
   public String[] getInterfaces() {
      return null;
   }

   /**
    * Empty body: the visitor, attribute prototypes and parsing options are not touched, and a null
    * visitor causes no error.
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

   public ClassReader$ByteBuddy$QcCR5zA4(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   /**
    * Forwards the buffer, start offset and version-check flag to the matching ClassReader
    * constructor.
    */
   public ClassReader$ByteBuddy$QcCR5zA4(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   public ClassReader$ByteBuddy$QcCR5zA4(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   public ClassReader$ByteBuddy$QcCR5zA4(final String className) throws IOException {
      super(className);
   }

   public ClassReader$ByteBuddy$QcCR5zA4(final byte[] classFile) {
      super(classFile);
   }

}
