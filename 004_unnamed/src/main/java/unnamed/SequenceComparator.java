/*
 * Orders ChatPlayer objects by update order when both have a world value equal to
 * client.currentServerId, and leaves every other pair to ComparatorChain.compareChainedIndexed.
 * All Object entry points cast their arguments and pass guards below 1234331104, so the guard
 * checks in compareSequence do not throw for them. setCookie, a separate static helper, records a
 * settings string in client.settingsCookie. It then writes that string to a browser cookie by
 * running a document.cookie script through BrowserScript.
 */
package unnamed;

import java.util.Date;

public class SequenceComparator extends ComparatorChain {
    final boolean ascending;

    /**
     * A pair where only one player matches goes to the chain as well, since only the case where
     * both match is decided here. Example: update orders 10 and 4 return 6 ascending and -6
     * descending. A guard of 1234331104 or more throws, but only when the first player matches.
     */
    int compareSequence(ChatPlayer first, ChatPlayer second, int guard) {
        try {
            if (first.world * 746026781 == 2001872587 * client.currentServerId) {
                if (guard >= 1234331104) {
                    throw new IllegalStateException();
                }
                if (2001872587 * client.currentServerId == second.world * 746026781) {
                    if (guard >= 1234331104) {
                        throw new IllegalStateException();
                    }
                    return this.ascending ? 2013337995 * first.updateOrder - 2013337995 * second.updateOrder : 2013337995 * second.updateOrder - 2013337995 * first.updateOrder;
                }
            }
            return super.compareChainedIndexed(first, second, 1361621691);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "fq.m(" + ')');
        }
    }

    /**
     * Sets client.settingsCookie first, then builds the cookie from two client parameters fetched
     * by the numbers 18 and 13. The first serves as a name prefix and the second as the domain.
     * Any Throwable from building or running the script is swallowed, so a failed write leaves
     * only the field updated.
     */
    static void setCookie(String settings, int guard) {
        try {
            client.settingsCookie = settings;

            try {
                String prefix = ClientHolder.clientRef.getParameter(Integer.toString(18));
                String domain = ClientHolder.clientRef.getParameter(Integer.toString(13));
                String cookie = prefix + "settings=" + settings + "; version=1; path=/; domain=" + domain;
                // An empty string deletes the cookie by setting an expiry at the epoch and
                // Max-Age=0. The exception is guard 321911787, which returns without writing
                // anything.
                if (settings.length() == 0) {
                    if (guard == 321911787) {
                        return;
                    }

                    cookie = cookie + "; Expires=Thu, 01-Jan-1970 00:00:00 GMT; Max-Age=0";
                } else {
                    cookie = cookie + "; Expires=";
                    // Expiry is now plus 94,608,000,000 ms, which is 1095 days and matches the
                    // Max-Age of 94,608,000 seconds written below.
                    long expiry = Clock.now(434080420) + 94608000000L;
                    DateFormats.calendar.setTime(new Date(expiry));
                    // Calendar field numbers used here: 7 day of week, 5 day of month, 2 month, 1
                    // year, 11 hour of day, 12 minute, 13 second.
                    int dayOfWeek = DateFormats.calendar.get(7);
                    int day = DateFormats.calendar.get(5);
                    int month = DateFormats.calendar.get(2);
                    int year = DateFormats.calendar.get(1);
                    int hour = DateFormats.calendar.get(11);
                    int minute = DateFormats.calendar.get(12);
                    int second = DateFormats.calendar.get(13);
                    // Day of week counts from 1, hence the -1, while month counts from 0 and
                    // indexes monthNames directly. Each /10 and %10 pair pads to two digits, so
                    // day 7 prints as 07 and minute 45 as 45.
                    String expires = DateFormats.dayNames[dayOfWeek - 1] + ", " + day / 10 + day % 10 + "-" + DateFormats.monthNames[0][month] + "-" + year + " " + hour / 10 + hour % 10 + ":" + minute / 10 + minute % 10 + ":" + second / 10 + second % 10 + " GMT";
                    cookie = cookie + expires + "; Max-Age=" + 94608000L;
                }

                String script = "document.cookie=\"" + cookie + "\"";
                // The script runs against ClientHolder.clientRef, the same object the two
                // parameters were read from.
                BrowserScript.runScript(ClientHolder.clientRef, script, -1802347359);
            } catch (Throwable e) {
                ;
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "fq.ks(" + ')');
        }
    }

    @Override
    public int compare(Object first, Object second) {
        try {
            return this.compareSequence((ChatPlayer) first, (ChatPlayer) second, -227570330);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "fq.compare(" + ')');
        }
    }

    public int compareBySeq(Object first, Object second) {
        return this.compareSequence((ChatPlayer) first, (ChatPlayer) second, 200861545);
    }

    public int compareBySeqRev(Object first, Object second) {
        return this.compareSequence((ChatPlayer) first, (ChatPlayer) second, -284334036);
    }

    public int compareBySeqOrdered(Object first, Object second) {
        return this.compareSequence((ChatPlayer) first, (ChatPlayer) second, -1840278567);
    }

    static SettingsLoader sequenceCache;


    public SequenceComparator(boolean ascending) {
        try {
            this.ascending = ascending;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "fq.<init>(" + ')');
        }
    }
}
