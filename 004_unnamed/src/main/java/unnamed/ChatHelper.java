/*
 * Holds chat-type helpers and two client tick routines. One pushes the tile position of every
 * non-null actor into ClientConstants.modelIndex. The other sends an idle packet over
 * client.connection. Both tick routines catch any RuntimeException and rethrow what
 * IntegerCodec.wrapException builds from it, tagged with a short method label.
 */
package unnamed;

import java.io.IOException;

public class ChatHelper {

    public static final int CHAT_TYPE_A = 10 + 1;
    public static final int CHAT_TYPE_B = 11 + 4;
    public static final int CHAT_TYPE_C = 12 + 2;
    public static final int CHAT_TYPE_D = 13 + 4;
    public static final int CHAT_TYPE_E = 0 + 10;
    public static final int CHAT_TYPE_NONE = 0;
    static final int CHAT_TIMEOUT = 1170;

    /**
     * Always throws Error, so the class is used only through its static members.
     */
    ChatHelper() throws Throwable {
        throw new Error();
    }

    /**
     * Accepts exactly 10 through 17, some spelled through CHAT_TYPE_A, CHAT_TYPE_C and
     * CHAT_TYPE_D, so 9 or 18 gives false; isExtendedChatType tests the same set.
     */
    public static boolean isBasicChatType(int type) {
        return 10 == type || CHAT_TYPE_A == type || 12 == type || 13 == type || CHAT_TYPE_C == type
                || 15 == type || 16 == type || CHAT_TYPE_D == type;
    }

    static void sendPositions(byte guard) {
        try {
            if (null != ClientConstants.modelIndex) {
                // With no modelIndex nothing happens; otherwise guard must be -1 at every check or
                // IllegalStateException is thrown.
                if (guard != -1) throw new IllegalStateException();
                // The sync cycle is stamped and the index reset before the loop, so positions are
                // added into a freshly reset index.
                client.positionSyncCycle = client.cycle * 908938987;
                ClientConstants.modelIndex.reset(2033439477);

                for (int i = 0; i < client.actors.length; i++) {
                    if (guard != -1) throw new IllegalStateException();
                    // Null slots are skipped; for the rest the scaled x and y are shifted right by
                    // 7, e.g. 1300 becomes 10, before the base offsets are added.
                    if (null != client.actors[i]) {
                        if (guard != -1) throw new IllegalStateException();
                        // local coordinates are stored in 1/128 units
                        ClientConstants.modelIndex.addPosition((744009553 * client.actors[i].x >> 7) + ClientOrigin.scratchCount * 525602501, (2097901447 * client.actors[i].y >> 7) + ClientTick.baseY * 1807406559, -1291742689);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kw.kg(").append(')').toString());
        }
    }

    public static boolean isExtendedChatType(int type) {
        return 10 == type || CHAT_TYPE_A == type || 12 == type || 13 == type || CHAT_TYPE_C == type || 15 == type
                || 16 == type || CHAT_TYPE_D == type;
    }

    static final void tickIdle(boolean force, int guard) {
        try {
            TimingRecord.refreshStates(-749662728);
            client.connection.written -= 1499031307;
            // Each call lowers the written counter; while its scaled value stays under 50, the
            // call ends here unless force is set, and guard must then be -1926493501.
            if (client.connection.written * -126397603 < 50) {
                if (guard != -1926493501) throw new IllegalStateException();
                if (!force) return;
            }

            // Reaching this point resets the counter even when nothing can be sent.
            client.connection.written = 0;
            if (!client.connectionBroken && client.connection.getOutput(2137567404) != null) {
                if (guard != -1926493501) throw new IllegalStateException();
                // Sent only while the connection is unbroken and has an output; the idle packet is
                // enqueued and the queue is flushed at once.
                BufferNode packet = OrderComparator.createRecord(ParamType.idlePacket, client.connection.target, -1561968461);
                client.connection.enqueue(packet, 2103627953);

                try {
                    client.connection.flushQueue(1917984042);
                } catch (IOException e) {
                    // A failed flush marks the connection broken, so later calls skip sending.
                    client.connectionBroken = true;
                }
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, new StringBuilder().append("kw.gi(").append(')').toString());
        }
    }
}
