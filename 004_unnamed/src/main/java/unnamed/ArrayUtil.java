package unnamed;

public class ArrayUtil {

	// Zeroes length ints of array from offset on.
	static void fill(int[] array, int offset, int length) {
		for (int end = offset + length; offset < end; ++offset) {
			array[offset] = 0;
		}
	}

	// Copies length bytes from source at sourceOffset to target at targetOffset.
	static void copy(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
		System.arraycopy(source, sourceOffset, target, targetOffset, length);
	}
}
