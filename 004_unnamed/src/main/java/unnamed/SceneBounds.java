/*
 * Provides a fixed set of SceneBounds instances, each built from an id and a category. Static
 * checks test whether an int lies in one of three ranges derived from the TEN and ELEVEN
 * instances. Every Tiered accessor returns the stored id multiplied by its own constant.
 */
package unnamed;

public class SceneBounds implements Tiered {

    public static final SceneBounds TWO = new SceneBounds(2, 0);
    public static final SceneBounds THREE = new SceneBounds(3, 0);
    public static final SceneBounds NINE = new SceneBounds(9, 2);
    public static final SceneBounds TWENTY_TWO = new SceneBounds(22, 3);

    static final SceneBounds FOUR = new SceneBounds(4, 1);
    static final SceneBounds FIVE = new SceneBounds(5, 1);
    static final SceneBounds SIX = new SceneBounds(6, 1);
    static final SceneBounds SEVEN = new SceneBounds(7, 1);
    static final SceneBounds EIGHT = new SceneBounds(8, 1);
    static final SceneBounds TWELVE = new SceneBounds(12, 2);
    static final SceneBounds TEN = new SceneBounds(10, 2);
    static final SceneBounds ELEVEN = new SceneBounds(11, 2);
    static final SceneBounds THIRTEEN = new SceneBounds(13, 2);
    static final SceneBounds FOURTEEN = new SceneBounds(14, 2);
    static final SceneBounds FIFTEEN = new SceneBounds(15, 2);
    static final SceneBounds SIXTEEN = new SceneBounds(16, 2);
    static final SceneBounds SEVENTEEN = new SceneBounds(17, 2);
    static final SceneBounds EIGHTEEN = new SceneBounds(18, 2);
    static final SceneBounds NINETEEN = new SceneBounds(19, 2);
    static final SceneBounds TWENTY = new SceneBounds(20, 2);
    static final SceneBounds TWENTY_ONE = new SceneBounds(21, 2);
    static final SceneBounds ONE = new SceneBounds(1, 0);
    public static final SceneBounds ZERO = new SceneBounds(0, 0);

    public final int id;

    SceneBounds(int id, int category) {
        try {
            // The id is kept multiplied by 1525555175, with int overflow wrapping, and is read
            // back only through each accessor's own multiplier.
            this.id = id * 1525555175;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "hp.<init>(" + ')');
        }
    }

    @Override
    public int getWidth() {
        return this.id * -1088170125;
    }

    @Override
    public int getHeight() {
        return this.id * 1847042597;
    }

    @Override
    public int getDepth() {
        return this.id * -992967721;
    }

    @Override
    public int getSize() {
        return this.id * -261302571;
    }

    @Override
    public int getOffset(int guard) {
        try {
            // This uses the same multiplier as getDepth, so both return the same value for any
            // instance. guard does not affect the result.
            return this.id * -992967721;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "hp.m(" + ')');
        }
    }

    /**
     * Each tier check is inclusive at both ends. Its bounds are computed on every call from TEN.id
     * and ELEVEN.id times a per-method constant, and the three methods differ only in those
     * constants.
     */
    public static boolean isLowTier(int value) {
        return value >= 1569713870 * TEN.id && value <= -992967721 * ELEVEN.id;
    }

    public static boolean isMidTier(int value) {
        return value >= -1292464190 * TEN.id && value <= -2071233688 * ELEVEN.id;
    }

    public static boolean isHighTier(int value) {
        return value >= -1987639208 * TEN.id && value <= 1910457889 * ELEVEN.id;
    }

}
