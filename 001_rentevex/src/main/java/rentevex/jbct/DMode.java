package rentevex.jbct;

/**
 * Defines mode for decompiler to be used
 */
public enum DMode {
    NONE, JODE, FERNFLOWER;

    /**
     * Returns the DMode for this int
     *
     * @param id int to search
     * @return DMode at provided int
     */
    public static DMode valueOf(int id) {
        // Ids 0, 1, 2 follow declaration order; any other id yields null, so callers must check.
        if (id == 0) {
            return NONE;
        } else if (id == 1) {
            return JODE;
        } else if (id == 2) {
            return FERNFLOWER;
        } else {
            return null;
        }
    }
}
