/*
 * Extends ASM's ClassReader with five constructors that hand their input to the corresponding
 * ClassReader constructor and with overrides that answer every query with a constant. Byte, number
 * and string readers, header accessors and constant pool queries return 0 or null for any
 * argument, and both accept overloads return immediately, so a visitor handed to an instance is
 * never called.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$QmXRKl1z extends ClassReader {
   @Override
   public boolean equals(final Object other) {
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

   /**
    * Gives back null instead of a copy and never throws, despite the declared
    * CloneNotSupportedException.
    */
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

   @Override
   public int readUnsignedShort(final int offset) {
      return 0;
   }

   /**
    * Returns 0 for any offset, as the int and short readers do.
    */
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

   /**
    * Returns null and leaves the labels array unchanged.
    */
   @Override
   protected Label readLabel(final int bytecodeOffset, final Label[] labels) {
      return null;
   }

   @Override
   public int getMaxStringLength() {
      return 0;
   }

   /**
    * Returns null rather than an empty array, so callers that iterate the result must check for
    * null first.
    */
   @Override
   public String[] getInterfaces() {
      return null;
   }

   /**
    * Returns without touching the visitor, attribute prototypes or parsing options; a null visitor
    * passes too.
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

   public ClassReader$ByteBuddy$QmXRKl1z(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   public ClassReader$ByteBuddy$QmXRKl1z(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   public ClassReader$ByteBuddy$QmXRKl1z(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   public ClassReader$ByteBuddy$QmXRKl1z(final String className) throws IOException {
      super(className);
   }

   /**
    * Hands the whole array to ClassReader unchanged.
    */
   public ClassReader$ByteBuddy$QmXRKl1z(final byte[] classFile) {
      super(classFile);
   }

}
