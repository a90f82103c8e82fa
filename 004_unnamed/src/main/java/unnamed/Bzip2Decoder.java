/*
 * Allocates fixed-size work tables for the decoder in its constructor. Offers one static helper
 * that rewrites text by replacing the placeholders %1 to %5 with formatted values resolved from a
 * Widget. Both wrap any RuntimeException through IntegerCodec.wrapException, tagged with a label
 * naming the failing member.
 */
package unnamed;

public final class Bzip2Decoder {
	byte[] inputBytes;
	int bitBuffer;
	final int alphaSize;
	final int maxBlockSize;
	final int groupSize;
	final int maxBlockBytes;
	byte[] blockBytes;
	int blockIndex;
	final int maxCodeLength;
	int dataOffset;
	int stateCount;
	int bitCount;
	int lastByte;
	byte randomByte;
	int tableIndex;
	int rounds;
	byte[][] codeLengths;
	int selectorCount;
	int lengthCount;
	int selectorIndex;
	boolean[] inUse16Flags;
	int[] mtfBase;
	int blockCount;
	int[] cumulativeFreq;
	int[] limitCounts;
	boolean[] inUse;
	int writeCount;
	byte[] seqToUnseq;
	byte[] selectorMtf;
	int[] groupFlags;
	byte[] tt;
	byte[] blockBuffer;
	int count;
	int[][] limit;
	int[][] base;
	int[][] perm;
	int crc;
	final int inUseGroups;

	/**
	 * The arrays match the final fields: codeLengths, limit, base and perm are maxCodeLength by
	 * alphaSize (6 by 258), and tt and blockBuffer hold maxBlockBytes (18002).
	 */
	Bzip2Decoder() {
		try {
			this.maxBlockSize = 4096;
			this.inUseGroups = 16;
			this.alphaSize = 258;
			this.maxCodeLength = 6;
			this.groupSize = 50;
			this.maxBlockBytes = 18002;
			this.blockIndex = 0;
			this.writeCount = 0;
			this.mtfBase = new int[256];
			this.cumulativeFreq = new int[257];
			this.inUse = new boolean[256];
			this.inUse16Flags = new boolean[16];
			this.seqToUnseq = new byte[256];
			this.selectorMtf = new byte[4096];
			this.groupFlags = new int[16];
			this.tt = new byte[18002];
			this.blockBuffer = new byte[18002];
			this.codeLengths = new byte[6][258];
			this.limit = new int[6][258];
			this.base = new int[6][258];
			this.perm = new int[6][258];
			this.limitCounts = new int[6];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lk.<init>(" + ')');
		}
	}

	static String substitutePlaceholders(String text, Widget actor, int guard) {
		try {
			if(text.indexOf("%") != -1) {
				// Callers must pass a guard below -1045672765, or this and the checks inside the
				// loop throw IllegalStateException.
				if(guard >= -1045672765) {
					throw new IllegalStateException();
				}

				for(int argIndex = 1; argIndex <= 5; ++argIndex) {
					if(guard >= -1045672765) {
						throw new IllegalStateException();
					}

					int position;
					// Each match is cut out with its two characters and replaced by argument
					// argIndex - 1, and the search restarts on the new text. For example, "%10"
					// with argIndex 1 becomes the value of argument 0 followed by "0".
					while((position = text.indexOf("%" + argIndex)) != -1) {
						text = text.substring(0, position) + Orientation.formatCapped(ArgResolver.resolveArg(actor, argIndex - 1, -423347471), 950917676) + text.substring(position + 2);
					}

					if(guard >= -1045672765) {
						throw new IllegalStateException();
					}
				}
			}

			return text;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lk.iq(" + ')');
		}
	}
}
