/*
 * Defines three fixed instances, each holding an id and a size. All five Tiered accessors return
 * the same value, computed from size.
 */
package unnamed;

/**
 * Three fixed kinds. Every accessor applies the same multiplier to size.
 */
public class FieldKind implements Tiered {

	static final FieldKind KIND_A = new FieldKind(1, 1);

	static final FieldKind KIND_B = new FieldKind(2, 0);

	static final FieldKind KIND_C = new FieldKind(0, 2);

	static String label;

	public final int id;

	final int size;

	@Override
	public int getDepth() {
		return 1088861253 * this.size;
	}

	@Override
	public int getOffset(int guard) {
		// The guard argument is ignored, so this returns exactly what getDepth returns.
		try {
			return 1088861253 * this.size;

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jc.m(" + ')');
		}
	}

	@Override
	public int getHeight() {
		return 1088861253 * this.size;
	}

	/**
	 * Both arguments are stored multiplied by constants. Each accessor multiplies size by a second
	 * constant to read it, and no code in this class reads id back.
	 */
	FieldKind(int id, int size) {
		try {
			this.id = id * -1608353039;
			this.size = size * -2020721011;

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jc.<init>(" + ')');
		}
	}

	@Override
	public int getWidth() {
		return 1088861253 * this.size;
	}

	@Override
	public int getSize() {
		return 1088861253 * this.size;
	}

	/**
	 * Each call returns a new array in the order C, A, B rather than declaration order; valuesB
	 * and valuesC do the same.
	 */
	static FieldKind[] values() {
		return new FieldKind[] { KIND_C, KIND_A, KIND_B };
	}

	static FieldKind[] valuesB() {
		return new FieldKind[] { KIND_C, KIND_A, KIND_B };
	}

	static FieldKind[] valuesC() {
		return new FieldKind[] { KIND_C, KIND_A, KIND_B };
	}
}
