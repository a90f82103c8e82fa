/*
 * Subclasses ASM's ClassReader and keeps only its construction behaviour: each constructor passes
 * its arguments to the ClassReader constructor with the same parameters. Every overridden reader,
 * accessor and object method returns 0, false or null whatever it is given, and both accept
 * overloads return immediately, so the visitor passed in is never called and no data comes back
 * from the instance.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$RCxKyjyK extends ClassReader {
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
    * Returns null and does not throw, even though CloneNotSupportedException is declared.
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
    * Returns 0 for any offset without reading eight bytes or checking bounds.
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

   /**
    * Returns null for every index, so constant values from the pool never reach the caller.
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

   /**
    * Returns null and neither reads nor creates entries in the labels array.
    */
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
    * Returns at once; the visitor, attribute prototypes and parsing options are ignored, and a
    * null visitor is accepted.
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

   public ClassReader$ByteBuddy$RCxKyjyK(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   public ClassReader$ByteBuddy$RCxKyjyK(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   /**
    * Forwards the buffer, offset and length to the matching ClassReader constructor as given.
    */
   public ClassReader$ByteBuddy$RCxKyjyK(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   public ClassReader$ByteBuddy$RCxKyjyK(final String className) throws IOException {
      super(className);
   }

   public ClassReader$ByteBuddy$RCxKyjyK(final byte[] classFile) {
      super(classFile);
   }

}
