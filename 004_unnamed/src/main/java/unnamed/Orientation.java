/*
 * Small static helpers: one formats an int as decimal text, or as "*" once it reaches 999999999.
 * Two identical selectors return one of two coordinates, or its mirror 7 - value, chosen by the
 * low two bits of a rotation code.
 */
package unnamed;

public class Orientation
{
    public static final int RADIX_LIMIT = 37;
    public static final int MIN_VALUE = 0;
    static String label;
    static int storedInt;
    public static final int BIT_WIDTH = 32;

	static final String formatCapped(int value, int ignored)
	{
		try
		{
			if (value < 999999999)
			{
				return Integer.toString(value);
			}
			else
			{
				return "*";
			}
		}
		catch (RuntimeException exception)
		{
			throw IntegerCodec.wrapException(exception, "hw.iu(" + ')');
		}
	}
	public static int pickOrientation(int input, int relaxed, int reverse)
	{
		// Masking with 3 keeps any int, including negatives, in 0..3; for example, input 2,
		// relaxed 5 and reverse 6 give rotation 2, so the method returns 7 - 2 = 5.
		int rotation = reverse & 3;
		if (rotation == 0)
		{
			return input;
		}
		else if (rotation == 1)
		{
			return relaxed;
		}
		else
		{
			return 2 == rotation ? 7 - input : 7 - relaxed;
		}
	}
	public static int selectOrientation(int x, int y, int orientation)
	{
		int rotation = orientation & 3;
		if (rotation == 0)
		{
			return x;
		}
		else if (rotation == 1)
		{
			return y;
		}
		else
		{
			return 2 == rotation ? 7 - x : 7 - y;
		}
	}
    Orientation() throws Throwable
    {
        try
        {
            throw new Error();
        }
        catch (RuntimeException exception)
        {
            throw IntegerCodec.wrapException(exception, "hw.<init>(" + ')');
        }
    }
}
