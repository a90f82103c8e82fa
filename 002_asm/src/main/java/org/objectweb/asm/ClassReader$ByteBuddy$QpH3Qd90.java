/*
 * Derives from ASM's ClassReader, keeping its five construction paths by forwarding each argument
 * list unchanged to the ClassReader constructor with the same parameters. All other overridden
 * members return fixed values, 0, false or null, regardless of input, and both accept overloads
 * return at once, so no visitor callbacks happen and no result depends on the bytes given at
 * construction.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$QpH3Qd90 extends ClassReader {
   @Override
   public boolean equals(final Object other) {
      return false;
   }

   @Override
   public String toString() {
      return null;
   }

   /**
    * Constant 0 for every instance, consistent with equals, which never reports a match.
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
    * Returns 0 for any offset, negative ones included, without reading anything.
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

   @Override
   public int getAccess() {
      return 0;
   }

   @Override
   public String getSuperName() {
      return null;
   }

   /**
    * Returns null for any module offset; readPackage behaves the same way.
    */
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

   /**
    * Returns 0 for every index, and getItemCount reports zero entries, so no pool entry can be
    * located.
    */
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
    * Does nothing, so a visitor passed here receives no calls, just as with the three-argument
    * overload.
    */
   @Override
   public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
   }

   /**
    * Passes the stream to ClassReader as given; an IOException from that constructor propagates to
    * the caller.
    */
   public ClassReader$ByteBuddy$QpH3Qd90(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   public ClassReader$ByteBuddy$QpH3Qd90(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   public ClassReader$ByteBuddy$QpH3Qd90(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   public ClassReader$ByteBuddy$QpH3Qd90(final String className) throws IOException {
      super(className);
   }

   public ClassReader$ByteBuddy$QpH3Qd90(final byte[] classFile) {
      super(classFile);
   }

}
