package unnamed;

public class ArrayInitializer
{
	public static final int ENTRY_LIMIT = 190;
	public static final int FLAG_SET = '\u0001';

	public static void initArrays(int[] slots, int[] sizes, int token) {
		try {
			if (slots != null) {
				if (token == -1868115315) {
					throw new IllegalStateException();
				}

				if (sizes != null) {
					ConfigDefinition.loaderSlots = slots;
					VarbitComposition.tableBuffer = new int[slots.length];
					SharedCache2.buffers = new byte[slots.length][][];

					for (int index = 0; index < ConfigDefinition.loaderSlots.length; ++index) {
						if (token == -1868115315) {
							throw new IllegalStateException();
						}

						SharedCache2.buffers[index] = new byte[sizes[index]][];
					}

					return;
				}

				if (token == -1868115315) {
					throw new IllegalStateException();
				}
			}

			ConfigDefinition.loaderSlots = null;
			VarbitComposition.tableBuffer = null;
			SharedCache2.buffers = (byte[][][]) null;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jv.m(" + ')');
		}
	}

	ArrayInitializer() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jv.<init>(" + ')');
		}
	}
}
