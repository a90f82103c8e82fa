/*
 * Extends ASM's ClassReader with constructors that forward their arguments as given, and overrides
 * every reader, header accessor, object method and accept overload with a body that returns 0,
 * false or null or does nothing. Construction is therefore the only step that hands input to
 * ClassReader, while later calls on the instance ignore their arguments and answer with the same
 * constants each time.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$QOH6triw extends ClassReader {
   @Override
   public boolean equals(final Object other) {
      return false;
   }

   /**
    * Returns null rather than a description, so callers that call methods on the result get a
    * NullPointerException.
    */
   @Override
   public String toString() {
      return null;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   /**
    * Returns null without throwing, although the signature allows CloneNotSupportedException, so
    * no copy is ever made.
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

   @Override
   public long readLong(final int offset) {
      return 0;
   }

   /**
    * Returns null for any offset and leaves charBuffer untouched; readUTF8 below behaves the same
    * way.
    */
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

   /**
    * Reports zero constant pool entries, and getItem answers 0 for every index, so pool lookups
    * find nothing.
    */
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
    * This overload does nothing as well, so a visitor passed through either accept receives no
    * calls.
    */
   @Override
   public void accept(final ClassVisitor classVisitor, final int parsingOptions) {
   }

   public ClassReader$ByteBuddy$QOH6triw(final InputStream inputStream) throws IOException {
      super(inputStream);
   }

   public ClassReader$ByteBuddy$QOH6triw(final byte[] classFile, final int classFileOffset, final boolean checkClassVersion) {
      super(classFile, classFileOffset, checkClassVersion);
   }

   public ClassReader$ByteBuddy$QOH6triw(final byte[] classFile, final int classFileOffset, final int classFileLength) {
      super(classFile, classFileOffset, classFileLength);
   }

   /**
    * Forwards the class name to ClassReader unchanged; an IOException thrown there propagates from
    * this constructor.
    */
   public ClassReader$ByteBuddy$QOH6triw(final String className) throws IOException {
      super(className);
   }

   public ClassReader$ByteBuddy$QOH6triw(final byte[] classFile) {
      super(classFile);
   }

}
