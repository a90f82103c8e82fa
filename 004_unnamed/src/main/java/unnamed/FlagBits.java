/*
 * Static helpers that read packed fields from an int flags word: single-bit tests for bits 1, 20,
 * 29, 30 and 31, plus a six-bit field at bits 11-16 (0-63) and a three-bit field at bits 17-19
 * (0-7). Several methods return the same field under different names.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class FlagBits
{
    static ScheduledExecutorService executor;
    static final int DEFAULT_FLAGS = 0;

    public static boolean isFlag30(int flags)
    {
        return (flags >> 30 & 1) != 0;
    }

	public static int getMode(int flags)
	{
		// The mask of 7 keeps three bits, so flags 0x00060000 gives 3.
		return flags >> 17 & 7;
	}

	public static int getCodeBits(int flags)
	{
		return flags >> 11 & 63;
	}

    FlagBits()
            throws Throwable
    {
        try
        {
            // An Error is not a RuntimeException, so the catch below never runs and every
            // construction throws.
            throw new Error();
        }
        catch (RuntimeException exception)
        {
        	throw IntegerCodec.wrapException(exception, "hu.<init>(" + ')');
        }
    }

    public static int getSubBits(int flags)
    {
        return flags >> 11 & 63;
    }

	public static int getTypeBits(int flags)
	{
		return flags >> 17 & 7;
	}

	public static boolean isFlag20(int flags)
	{
		return 0 != (flags >> 20 & 1);
	}

	public static boolean hasFlag20(int flags)
	{
		return 0 != (flags >> 20 & 1);
	}

	public static boolean isFlag29(int flags)
	{
		return 0 != (flags >> 29 & 1);
	}

	public static boolean hasFlag29(int flags)
	{
		return 0 != (flags >> 29 & 1);
	}

	public static boolean checkFlag29(int flags)
	{
		return 0 != (flags >> 29 & 1);
	}

	public static boolean isFlag30Alt(int flags)
	{
		return (flags >> 30 & 1) != 0;
	}

	public static boolean hasFlag30(int flags)
	{
		return (flags >> 30 & 1) != 0;
	}


	public static int getBits17To19(int flags)
	{
		return flags >> 17 & 7;
	}

	public static boolean isShiftedFlag(int flags)
	{
		// Java uses only the low five bits of an int shift distance, so this shifts by 1 and tests
		// bit 1.
		return 0 != (flags >> -721750751 & 1);
	}

	public static boolean isHighFlag(int flags)
	{
		// The & 1 is needed because >> keeps the sign, so a negative flags value shifts to -1.
		return 0 != (flags >> 31 & 1);
	}

	public static boolean isTopFlag(int flags)
	{
		return 0 != (flags >> 31 & 1);
	}
}
