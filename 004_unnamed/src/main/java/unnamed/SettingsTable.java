/*
 * Reads and writes packed bit fields in the shared packedData array by definition id. Each
 * accessor takes the definition from VarbitComposition.cache, or on a miss loads it with
 * codec.getFile(14, id, ...), decodes it and caches it. It then uses the definition's word index
 * and low and high bit positions to mask the field. isAlphanumeric is a separate character test.
 */
package unnamed;

public class SettingsTable
{
	static final int shiftWidth = 5;
    public static int[] indexData;
    public static int[] packedData;
    static final int ALPHANUM_COUNT = 36;
    static int[] masks;

    static
    {
        // masks[n] has the lowest n + 1 bits set
        masks = new int[32];
        // accumulator holds 2^(n+1); at n = 30 it wraps to Integer.MIN_VALUE, giving masks[30] =
        // Integer.MAX_VALUE, then wraps to 0, so masks[31] = -1 with all 32 bits set.
        int accumulator = 2;
        for (int counter = 0; counter < 32; counter++)
        {
            masks[counter] = accumulator - 1;
            accumulator += accumulator;
        }

        indexData = new int[4000];
        packedData =  new int[4000];
    }

	/**
	 * Returns true only for ASCII 0-9, A-Z and a-z. When guard is 0, any c at or above '0' throws
	 * IllegalStateException, which IntegerCodec.wrapException wraps, while c below '0' still
	 * returns false.
	 */
	public static boolean isAlphanumeric(char c, byte guard)
	{
		try
		{
			if (c >= '0')
			{
				if (guard == 0)
				{
					throw new IllegalStateException();
				}

				if (c <= '9')
				{
					return true;
				}
			}

			if (c >= 'A')
			{
				if (guard == 0)
				{
					throw new IllegalStateException();
				}

				if (c <= 'Z')
				{
					return true;
				}

				if (guard == 0)
				{
					throw new IllegalStateException();
				}
			}

			if (c >= 'a')
			{
				if (guard == 0)
				{
					throw new IllegalStateException();
				}

				if (c <= 'z')
				{
					if (guard == 0)
					{
						throw new IllegalStateException();
					}

					return true;
				}
			}

			return false;
		}
		catch (RuntimeException exception)
		{
			throw IntegerCodec.wrapException(exception, "ht.w(" + ')');
		}
	}
	public static int getBits(int id)
	{
		VarbitComposition cached = (VarbitComposition) VarbitComposition.cache.get(id);
		  VarbitComposition varbit;
	        if (cached != null) {
	            varbit = cached;
	        } else {
	            byte[] data = VarbitComposition.codec.getFile(14, id, 1891172437);
	            cached = new VarbitComposition();
	            // When no data is found, a default definition is still built and cached, so later
	            // calls skip the load.
	            if (data != null) {
	                cached.readOpcodesUntil(new PacketBuffer(data), -410766853);
	            }

	            VarbitComposition.cache.put(cached, id);
	            varbit = cached;
	        }

	        VarbitComposition definition = varbit;
	        int index = -85877297 * definition.indexBase;
	        int low = definition.leastBit * -392632623;
	        int high = 196486925 * definition.mostBit;
	        // high - low must lie in 0..31 and index in 0..3999; for low 4 and high 6, masks[2] is
	        // 7, so a word of 176 yields 176 >> 4 & 7 = 3.
	        int mask = masks[high - low];
	        return packedData[index] >> low & mask;
	}


    public static void setBits(int id, int value)
    {
        VarbitComposition vb = (VarbitComposition) VarbitComposition.cache.get(id);
        VarbitComposition vc;
        if (null != vb)
        {
            vc = vb;
        }
        else
        {
            byte[] data = VarbitComposition.codec.getFile(14, id, 1670576249);
            vb = new VarbitComposition();
            if (data != null)
                vb.readOpcodesUntil(new PacketBuffer(data), -2120748733);
            VarbitComposition.cache.put(vb, id);
            vc = vb;
        }

        VarbitComposition definition = vc;
        int index = definition.indexBase * -85877297;
        int low = definition.leastBit * -392632623;
        int high = 196486925 * definition.mostBit;
        int mask = masks[high - low];
        // Out-of-range values, such as 8 for a three-bit field, are stored as 0 rather than
        // truncated.
        if (value < 0 || value > mask)
        {
            value = 0;
        }

        mask <<= low;
        // Clears only the field's bits and ORs in the new value; with low 4, high 6, value 5 and
        // word 176, 176 & ~112 is 128, and adding 80 gives 208.
        packedData[index] = packedData[index] & ~mask | value << low & mask;
    }

    /**
     * Performs the same lookup and read-modify-write as setBits.
     */
    public static void storeBits(int id, int value)
    {
        VarbitComposition vb = (VarbitComposition) VarbitComposition.cache.get(id);
        VarbitComposition vc;
        if (null != vb)
        {
            vc = vb;
        }
        else
        {
            byte[] data = VarbitComposition.codec.getFile(14, id, 1659246692);
            vb = new VarbitComposition();
            if (data != null)
                vb.readOpcodesUntil(new PacketBuffer(data), -1253664306);
            VarbitComposition.cache.put(vb, id);
            vc = vb;
        }
        VarbitComposition definition = vc;
        int index = definition.indexBase * -85877297;
        int low = definition.leastBit * -392632623;
        int high = 196486925 * definition.mostBit;
        int mask = masks[high - low];
        if (value < 0 || value > mask)
        {
            value = 0;
        }

        mask <<= low;
        packedData[index] = packedData[index] & ~mask | value << low & mask;
    }

    SettingsTable() throws Throwable
    {
        try
        {
            throw new Error();
        }
        catch (RuntimeException exception)
        {
            throw IntegerCodec.wrapException(exception, "ht.<init>(" + ')');
        }
    }
}
