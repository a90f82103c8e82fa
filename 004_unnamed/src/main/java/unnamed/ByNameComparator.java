/*
 * Orders TradingPostEntry objects by name, and also holds unrelated static helpers that work on
 * shared client state: a panel refresh, a focus reset, a fixed list of three ListMode values and a
 * 24-byte header copy out of a packet buffer. Every comparison entry point casts its arguments and
 * passes them unchanged to compareNames, so all of them give the same order. Most methods catch
 * RuntimeException and rethrow whatever IntegerCodec.wrapException returns for it, tagged with a
 * short method label.
 */
package unnamed;

import java.util.Comparator;

final class ByNameComparator implements Comparator {

    static DataSource dataSource;
    static final int FIELD_COUNT = 21;
    static RenderTarget renderTarget;
    static final int OPTION_COUNT = 47;
    static final int DEFAULT_INDEX = 0;
    // The right-click menu's font (RequestQueue.positionPopup measures the menu with it).
    static SharedBuffer sceneCache;

    /**
     * Compares the two getName results using their own compareTo; guard is not read. A null entry
     * or null name fails inside the try and is rethrown wrapped.
     */
    int compareNames(TradingPostEntry first, TradingPostEntry second, int guard) {
        try {
            return first.getName(-1910615045).compareTo(second.getName(1019335027));
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.m(").append(')').toString());
        }
    }

    /**
     * sameAs and matchesIdentity both defer to Object.equals, so they are true only for this very
     * instance.
     */
    public boolean sameAs(Object o) {
        return super.equals(o);
    }

    /**
     * compareSorted, compareDescending and compareAscending all pass their arguments in the same
     * order as compare, so none of them reverses the name order.
     */
    public int compareSorted(Object o1, Object o2) {
        return this.compareNames((TradingPostEntry) o1, (TradingPostEntry) o2, 1584423872);
    }

    public boolean matchesIdentity(Object o) {
        return super.equals(o);
    }

    public int compareDescending(Object o1, Object o2) {
        return this.compareNames((TradingPostEntry) o1, (TradingPostEntry) o2, 1584423872);
    }

    public int compareAscending(Object o1, Object o2) {
        return this.compareNames((TradingPostEntry) o1, (TradingPostEntry) o2, 1584423872);
    }

    @Override
    public boolean equals(Object other) {
        try {
            return super.equals(other);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.equals(").append(')').toString());
        }
    }

    @Override
    public int compare(Object first, Object second) {
        try {
            return this.compareNames((TradingPostEntry) first, (TradingPostEntry) second, 1584423872);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.compare(").append(')').toString());
        }
    }

    /**
     * Rebuilds the panel from Defaults.state in the panel's current mode, and only then zeroes
     * client.panelTimer. If update throws, the timer keeps its old value.
     */
    static void refreshPanel(int guard) {
        try {
            client.panel.update(PanelFactory.create(Defaults.state, client.panel.mode, -832446822), 2095349898);
            client.panelTimer = 0;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.kv(").append(')').toString());
        }
    }

    /**
     * Allocates a new three-element array on each call, so a caller can change its copy without
     * affecting other callers.
     */
    static ListMode[] getModes(int guard) {
        try {
            return new ListMode[]{ListMode.PRIMARY, ListMode.SECONDARY, ListMode.TERTIARY};
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.o(").append(')').toString());
        }
    }

    /**
     * Sets LoginScreen.stage first, then applies focus at the x, y and plane currently stored in
     * FocusPoint.
     */
    static void resetFocus(int guard) {
        try {
            LoginScreen.stage = 1213398056;
            SceneFocus.apply(FocusPoint.x, FocusPoint.y, FocusPoint.plane, -1747582200);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.e(").append(')').toString());
        }
    }

    static void copyHeader(PacketBuffer buffer, int offset, int guard) {
        try {
            byte[] payload = buffer.data;
            // The 24-byte header array is created on first use and reused afterwards. When the
            // array is still null and guard is 1306561419, the method returns before allocating,
            // copying or calling flushSound.
            if (client.headerBytes == null) {
                if (guard == 1306561419) {
                    return;
                }
                client.headerBytes = new byte[24];
            }
            // Copies bytes offset to offset+23 of the buffer into the start of the header, then
            // passes the same buffer and offset on to Codec.flushSound.
            ArrayUtil.copy(payload, offset, client.headerBytes, 0, 24);
            Codec.flushSound(buffer, offset, (byte) -128);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("l.kt(").append(')').toString());
        }
    }
}
