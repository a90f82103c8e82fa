/*
 * Keeps the ClassReader constructors but answers each reading or visiting call declared here with
 * a fixed value: 0 or 0L for numbers, null for strings, arrays, constants and labels, and nothing
 * at all for accept. A visitor passed to accept therefore receives no events, and no method here
 * reads the bytes given to a constructor.
 */
package org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

/**
 * ClassReader whose methods parse nothing and only return default values.
 */
public class ClassReaderStub6 extends ClassReader {
	

/**
 * Only delegates, so any check on the array or offset happens in ClassReader itself.
 */
public ClassReaderStub6(final byte[] b) {
        super(b);
		
}


public ClassReaderStub6(final byte[] b, final int off, final boolean checkClassVersion) {
        super(b, off, checkClassVersion);
		
}


public ClassReaderStub6(final byte[] b, final int off, final int len) {
        super(b, off, len);
		
}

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
     * Returns null instead of a copy and never throws the declared exception.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return null;
    }

  /**
   * Reports 0, so a caller testing any access flag bit finds it clear.
   */
  public int getAccess() {
        return 0;
    }

    // ----------------------------------------------------------------------------------------------
    // Accessors
    // ----------------------------------------------------------------------------------------------

    public String getClassName() {
        return null;
    }

    public String getSuperName() {
        return null;
    }

    public String[] getInterfaces() {
        return null;
    }
	
	
public ClassReaderStub6(final InputStream inputStream) throws IOException {
        super(inputStream);
		
}


public ClassReaderStub6(final String className) throws IOException {
        super(className);
		
}


	/**
	 * Returns at once without calling classVisitor, whatever parsingOptions holds.
	 */
	public void accept(final ClassVisitor classVisitor, final int parsingOptions) {}
	
	public void accept(final ClassVisitor classVisitor, Attribute[] attrs, final int parsingOptions) 
	{}

	
	
	/**
	 * Ignores offset, so any length or count a caller decodes through it is 0 and no range check
	 * on offset runs.
	 */
	public int readUnsignedShort(final int offset) {
       return 0;
	   
    }
	
	public int readInt(final int offset) {
        return 0;
		
    }

		public long readLong(final int offset) {
        return 0L;
		
    }

	public short readShort(final int offset) {
        return 0;
		
    }
	
		public int readByte(final int offset) {
        return 0;
		
    }
    public String readUTF8(int offset, final char[] buf)
	{
		return null;
		
	}

	public String readModule(int constantPoolEntryIndex, char[] charBuffer)
	{
		return null;
		
	}
	
	public Object readConst(final int constantPoolEntryIndex, final char[] charBuffer)
	{
		return null;
		
	}

	public String readClass(int constantPoolEntryIndex, final char[] charBuffer)
	{
		return null;
		
	}

	protected void readBytecodeInstructionOffset(final int label) 
	{
		
	}
	
	public int getItemCount()
	{
		return 0;
		
	}
	
	
	public int getItem(final int constantPoolEntryIndex) 
	{
		return 0;
		
	}

	/**
	 * Returns null without creating a Label or storing one in labels.
	 */
	protected Label readLabel(final int bytecodeOffset, final Label[] labels)
	{
		return null;
		
	}

	/**
	 * A char buffer sized from this value has length 0.
	 */
	public int getMaxStringLength()
	{
		return 0;
		
	}


	
	public String readPackage(int constantPoolEntryIndex, char[] charBuffer)
	{
		return null;
		
	}


}
