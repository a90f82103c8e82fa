/*
 * Defines four fixed layer-type constants, each pairing an index with a byte that every Tiered
 * getter returns, plus static helpers that resolve an archive file, flush the network output and
 * open links. WorldMapData.readLayer picks one of these constants from a stream byte and switches
 * on its index to choose the layer class.
 */
package unnamed;

/**
 * Layer type constant. index is the number the layer switch in WorldMapData branches on; value is
 * the byte every getter returns.
 */
public class ClientHolder implements Tiered {
    final byte value;

    static final ClientHolder BASE;

    static final int BUFFER_LIMIT = 32768;

    static final ClientHolder OVERLAY;

    final int index;

    static int instanceCount;

    static client clientRef;

    static final int LIMIT_A = 18;

    static final ClientHolder TEXTURE;

    static final int LIMIT_B = 14;

    /**
     * VOID is built in its own initializer and the other three in the static block, so all four
     * exist before any static method of this class runs.
     */
    static final ClientHolder VOID = new ClientHolder(3, (byte)0);

    static int sharedCounter;

    static {
        BASE = new ClientHolder(0, (byte)1);
        TEXTURE = new ClientHolder(2, (byte)2);
        OVERLAY = new ClientHolder(1, (byte)3);
    }

    /**
     * Resolves the group name to an id, then the file name to an id inside that group, and hands
     * both ids with the other arguments to GameSettings.setLoginState; any RuntimeException is
     * rethrown wrapped with a tag naming this method.
     */
    public static void applyConfig(int index, Archive archive, String groupName, String fileName, int value, boolean flag, int debug) {
        try {
            int groupId = archive.getGroupId(groupName, 1429776397);
            int fileId = archive.getFileId(groupId, fileName, 1362853135);
            GameSettings.setLoginState(index, archive, groupId, fileId, value, flag, 896837453);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ae.j(" + ')');
        }
    }

    @Override
    public int getOffset(int debug) {
        try {
            return value;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ae.m(" + ')');
        }
    }

    @Override
    public int getSize() {
        return value;
    }

    @Override
    public int getHeight() {
        return value;
    }

    @Override
    public int getWidth() {
        return value;
    }

    @Override
    public int getDepth() {
        return value;
    }

    ClientHolder(int n, byte value) {
        try {
            // Stores n multiplied by a constant, so index is only meaningful after readLayer
            // multiplies it again before its switch.
            this.index = n * -1736967307;
            this.value = value;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ae.<init>(" + ')');
        }
    }

    /**
     * Does nothing when there is no output connection; when there is one, the single debug value
     * tested below throws IllegalStateException instead of flushing.
     */
    public static void refreshCache(int debug) {
        try {
            if (null != NetworkConnection.output) {
                if (debug == -953773498) {
                    throw new IllegalStateException();
                }

                NetworkConnection.output.flushBuffer();
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ae.p(" + ')');
        }
    }

    /**
     * Both branches pass firstFlag, secondFlag and mode through unchanged and differ only in the
     * address; a null url throws NullPointerException from contains.
     */
    public static void openUrl(String url, boolean firstFlag, boolean secondFlag, int mode) {
        // account creation links are redirected to the server's own registration page
        if (url.contains("create_account_funnel.ws")) {
            client.copy$openURLJs("https://gameserver.example/register", firstFlag, secondFlag, mode);
        } else {
            client.copy$openURLJs(url, firstFlag, secondFlag, mode);
        }

    }
}
