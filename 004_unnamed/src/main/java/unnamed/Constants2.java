/*
 * Holds package-level int constants named after their values, plus one mutable static, lastId,
 * that this class never touches.
 */
package unnamed;

public class Constants2
{
	static final int VALUE_14 = 14;
	static final int VALUE_33 = 33;
	static final int VALUE_3 = 3;
	static final int VALUE_5 = 5;
	static final int VALUE_12 = 12;
	static final int VALUE_7 = 7;
	static final int VALUE_10 = 10;
	static final int OP_TWO = 2;
	static final int VALUE_11 = 11;
	static final int VALUE_6 = 6;
	static final int VALUE_20 = 20;
	static int lastId;
	static final int VALUE_51 = 51;
	static final int VALUE_1 = 1;
	static final int VALUE_503 = 503;
	static final int VALUE_3_B = 3;

	/**
	 * Always ends in an Error, which the RuntimeException catch cannot intercept.
	 */
	Constants2() throws Throwable
	{
		try
		{
			throw new Error();
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bi.<init>(").append(')').toString());
		}
	}
}
