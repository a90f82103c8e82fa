/*
 * Extends ASM's ClassReader and answers every overridden method with a constant that does not
 * depend on its arguments or on the bytes given at construction. Numbers come back as 0,
 * references as null, and equals as false. The accept overloads and readBytecodeInstructionOffset
 * are no-ops. Five constructors forward to the ClassReader constructors with matching parameters,
 * and no fields or extra logic are added.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader$ByteBuddy$5WoiwZUa extends ClassReader {
	@Override
	public boolean equals(Object other) {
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

	@Override
	protected Object clone() throws CloneNotSupportedException {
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
	public String readClass(int offset, char[] charBuffer) {
		return null;
	}

	/**
	 * Returns null without using the char buffer, so nothing is written into it and its size does
	 * not matter.
	 */
	@Override
	public String readUTF8(int offset, char[] charBuffer) {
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
	public String readModule(int moduleIndex, char[] charBuffer) {
		return null;
	}

	@Override
	public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
		return null;
	}

	@Override
	public String readPackage(int offset, char[] charBuffer) {
		return null;
	}

	@Override
	protected void readBytecodeInstructionOffset(int bytecodeOffset) {
	}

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

	/**
	 * Returns 0, so a caller that sizes a char buffer from this value gets an empty array.
	 */
	@Override
	public int getMaxStringLength() {
		return 0;
	}

	@Override
	public String[] getInterfaces() {
		return null;
	}

	@Override
	public void accept(ClassVisitor classVisitor, int parsingOptions) {
	}

	/**
	 * Ignores the attribute prototypes and the parsing options as well as the visitor, so passing
	 * null or any option bits makes no difference.
	 */
	@Override
	public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {
	}

	@Override
	public int readInt(int offset) {
		return 0;
	}

	@Override
	public String getClassName() {
		return null;
	}

	public ClassReader$ByteBuddy$5WoiwZUa(InputStream inputStream) throws IOException {
		super(inputStream);
	}

	public ClassReader$ByteBuddy$5WoiwZUa(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
		super(classFileBuffer, classFileOffset, checkClassVersion);
	}

	public ClassReader$ByteBuddy$5WoiwZUa(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
		super(classFileBuffer, classFileOffset, classFileLength);
	}

	public ClassReader$ByteBuddy$5WoiwZUa(String className) throws IOException {
		super(className);
	}

	public ClassReader$ByteBuddy$5WoiwZUa(byte[] classFile) {
		super(classFile);
	}
}
