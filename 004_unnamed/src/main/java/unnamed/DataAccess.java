/*
 * Contract for index-based record access: validity and state checks, reading counts, references,
 * pairs, ranges and arrays, and testing or setting byte flags.
 */
package unnamed;

public interface DataAccess {

	boolean isValid(int index);

	int readPair(int index, int fieldId);

	int readCount(int index);

	boolean checkFlag(int index, byte flag);

	boolean putFlag(int index, byte flag);

	int readRef(int index);

	int[] readArray(int index);

	boolean isEnabled(int index);

	int[] readRange(int index, int fieldId);

	boolean isTerminal(int index);

	boolean isLocked(int index);
}
