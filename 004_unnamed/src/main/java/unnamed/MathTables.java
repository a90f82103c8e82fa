/*
 * Static holder for a few constants, a shared counter and a square-root table field; its
 * constructor always throws.
 */
package unnamed;

public class MathTables {
    public static final int ANGLE_RANGE = 128;
    public static final int TABLE_SIZE = 64;
    static final int ZOOM_SHIFT = 7;
    public static int sharedCounter = 0;
    static int[] sqrtTable;

    static {
        Math.sqrt(8192.0);
    }

    MathTables() throws Throwable {
        throw new Error();
    }
}
