package rentevex.jbct;

/**
 * Defines the operation modes for the transformer.
 */
public enum TMode {
    FETCH, DECRYPT, DEOB;

    /**
     * Returns the TMode for this int
     *
     * @param id int to search
     * @return TMode at provided int
     */
    public static TMode valueOf(int id) {
        // Ids 0, 1, 2 follow declaration order; any other id yields null, so callers must check.
        if (id == 0) {
            return FETCH;
        } else if (id == 1) {
            return DECRYPT;
        } else if (id == 2) {
            return DEOB;
        } else {
            return null;
        }
    }
}
