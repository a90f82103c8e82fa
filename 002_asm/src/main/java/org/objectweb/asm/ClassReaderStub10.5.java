/*
 * Extends ClassReader and overrides its reading, lookup and visiting methods so that each gives a
 * fixed answer: null for objects, 0 or false for primitives, and an empty body for void methods.
 * Every override carries @Override, so the compiler rejects any of them that no longer matches a
 * ClassReader method. Only the constructors reach the superclass, and its construction-time work
 * on the bytes, stream or class name still runs. No override reads any of that state back.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReaderStub10 extends ClassReader {
	/**
	 * Returns false for every argument, including this instance itself.
	 */
	@Override
	public boolean equals(Object o) {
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
	 * Returns null rather than a copy and never throws the exception it declares.
	 */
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
	public String readModule(int offset, char[] charBuffer) {
		return null;
	}

	/**
	 * No constant pool entry is decoded: index 5 yields null, and so does any other index.
	 */
	@Override
	public Object readConst(int constantPoolEntryIndex, char[] charBuffer) {
		return null;
	}

	@Override
	public String readPackage(int offset, char[] charBuffer) {
		return null;
	}

	@Override
	protected void readBytecodeInstructionOffset(int offset) {

	}

	@Override
	public int getItemCount() {
		return 0;
	}

	@Override
	public int getItem(int index) {
		return 0;
	}

	@Override
	protected Label readLabel(int bytecodeOffset, Label[] labels) {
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
	 * The visitor is never called, so parsing options have no effect.
	 */
	@Override
	public void accept(ClassVisitor classVisitor, int parsingOptions) {

	}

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

	/**
	 * Each constructor forwards its arguments unchanged to the ClassReader constructor with the
	 * same parameters, so that constructor's exceptions reach the caller.
	 */
	public ClassReaderStub10(InputStream inputStream) throws IOException {
		super(inputStream);
	}

	public ClassReaderStub10(byte[] classFileBuffer, int classFileOffset, boolean checkClassVersion) {
		super(classFileBuffer, classFileOffset, checkClassVersion);
	}

	public ClassReaderStub10(byte[] classFileBuffer, int classFileOffset, int classFileLength) {
		super(classFileBuffer, classFileOffset, classFileLength);
	}

	public ClassReaderStub10(String className) throws IOException {
		super(className);
	}

	public ClassReaderStub10(byte[] classFileBuffer) {
		super(classFileBuffer);
	}
}
