/*
 * Derives from ASM's ClassReader with five constructors that forward their inputs unchanged to the
 * corresponding ClassReader constructor. Every other overridden member answers with a constant:
 * readers and header accessors give 0 or null, equals gives false, hashCode gives 0, and both
 * accept overloads end immediately, so a visitor passed to an instance receives no callbacks at
 * all.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$RLUIrp0A extends ClassReader {
   @Override
   public boolean equals(final Object other) {
      return false;
   }

   @Override
   public String toString() {
      return null;
   }

   /**
    * Always 0, which stays consistent with equals since equals never returns true.
    */
   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   protected Object clone() throws CloneNotSupportedException {
      return null;
   }

   /**
    * Returns 0 for any offset, so no byte is read and no range check happens.
    */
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
    * Access flags read as 0 for every instance, so every flag test on the result is false.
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

   @Override
   public Object readConst(final int constantIndex, final char[] charBuffer) {
      return null;
   }

   @Override
   public String readPackage(
      final int offset, final char[] charBuffer) {
      return null;
   }

   /**
    * Has an empty body, so no work is done for the given bytecode offset.
    */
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

   /**
    * Does nothing, matching the three-argument overload, so the visitor is never called.
    */
   @Override
   public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
   }

   public ClassReader$ByteBuddy$RLUIrp0A(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   public ClassReader$ByteBuddy$RLUIrp0A(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   public ClassReader$ByteBuddy$RLUIrp0A(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   public ClassReader$ByteBuddy$RLUIrp0A(final String className) throws IOException {
      super(className);
   }

   /**
    * Hands the whole array unchanged to the single-argument ClassReader constructor.
    */
   public ClassReader$ByteBuddy$RLUIrp0A(final byte[] classFile) {
      super(classFile);
   }

}
