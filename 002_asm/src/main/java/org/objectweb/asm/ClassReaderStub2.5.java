/*
 * Subclasses ClassReader so that every reading, lookup and visiting method answers with a
 * constant: null for objects, 0 or false for primitives, and nothing at all for void methods. The
 * constructors are the only code that reaches the superclass. ClassReader's own construction-time
 * work on the given input still runs, but none of these overrides consults what it produced.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub2 extends ClassReader {

	public boolean equals(Object other) {
		return false;
	}

	/**
	 * Returns null instead of a string, so callers that dereference the result get a
	 * NullPointerException.
	 */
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
	 * Gives 0 for any offset; for example, readByte(0) is 0 whatever the first byte of the buffer
	 * is.
	 */
	public int readByte(int offset) {
		return 0;
	}

	public short readShort(int offset) {
		return 0;
	}

	public int readUnsignedShort(int offset) {
		return 0;
	}

	public long readLong(int offset) {
		return 0L;
	}

	public String readClass(int offset, char[] charBuffer) {
		return null;
	}

	public String readUTF8(int offset, char[] charBuffer) {
		return null;
	}

	public int getAccess() {
		return 0;
	}

	public String getSuperName() {
		return null;
	}

	public String readModule(int offset, char[] charBuffer) {
		return null;
	}

	public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
		return null;
	}

	public String readPackage(int offset, char[] charBuffer) {
		return null;
	}

	protected void readBytecodeInstructionOffset(int offset) {
	}

	/**
	 * A loop bounded by this count runs no iterations.
	 */
	public int getItemCount() {
		return 0;
	}

	public int getItem(int index) {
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
	 * No visitor method is invoked, whatever parsing options are passed.
	 */
	public void accept(ClassVisitor classVisitor, int parsingOptions) {
	}

	public void accept(ClassVisitor classVisitor, Attribute[] attributePrototypes, int parsingOptions) {
	}

	public int readInt(int offset) {
		return 0;
	}

	public String getClassName() {
		return null;
	}

	public ClassReaderStub2(InputStream inputStream) throws IOException {
		super(inputStream);
	}

	/**
	 * The flag and offset are passed unchanged to the ClassReader constructor with the same
	 * parameters.
	 */
	public ClassReaderStub2(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
		super(classFileBuffer, classFileOffset, checkClassVersion);
	}

	public ClassReaderStub2(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
		super(classFileBuffer, classFileOffset, classFileLength);
	}

	public ClassReaderStub2(String className) throws IOException {
		super(className);
	}

	public ClassReaderStub2(byte[] classFileBuffer) {
		super(classFileBuffer);
	}
}
