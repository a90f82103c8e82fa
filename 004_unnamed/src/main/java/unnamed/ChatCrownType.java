/*
 * Defines chat crown entries, each holding an id, an icon value and moderator and ignorable flags.
 * Six entries are built in the static block and returned by copy$chatCrownTypeValues, and twelve
 * more are created through the client by initCustomCrowns. The id and icon fields hold the
 * argument multiplied by a fixed factor, and the getters multiply by their own factors. Every
 * Tiered accessor returns the same value as getId. The class also carries applyLayout, a script
 * handler that points a widget at a model or an item using values popped off the script int stack.
 */
package unnamed;

import net.runelite.rs.api.RSChatCrownType;
import net.runelite.rs.api.RSClient;

public class ChatCrownType implements Tiered, RSChatCrownType {
    static final ChatCrownType IRONMAN_CROWN;
    static final ChatCrownType ELITE_CROWN;
    static final ChatCrownType NO_CROWN;
    public static final int CROWN_SIZE = 96;
    static final ChatCrownType MODERATOR_CROWN;
    public static WidgetAction menuAction;
    static final ChatCrownType GROUP_IRONMAN_CROWN;

    static {
        // Only MODERATOR_CROWN and STAFF_CROWN get moderator true, and only STAFF_CROWN is not
        // ignorable. Icons run 0 to 3 for ids 1 to 4, while NO_CROWN takes -1 and ELITE_CROWN
        // takes 10.
        NO_CROWN = new ChatCrownType(0, -1, true, false, true);
        MODERATOR_CROWN = new ChatCrownType(1, 0, true, true, true);
        STAFF_CROWN = new ChatCrownType(2, 1, true, true, false);
        IRONMAN_CROWN = new ChatCrownType(3, 2, false, false, true);
        GROUP_IRONMAN_CROWN = new ChatCrownType(4, 3, false, false, true);
        ELITE_CROWN = new ChatCrownType(5, 10, false, false, true);
    }

    /**
     * These start as null and are assigned by initCustomCrowns through the client, not by this
     * class's constructor.
     */
    public static RSChatCrownType SERVER_SUPPORT;
    public static RSChatCrownType FORUM_MODERATOR;
    public static RSChatCrownType GLOBAL_MODERATOR;
    public static RSChatCrownType DEVELOPER;
    public static RSChatCrownType OWNER;
    public static RSChatCrownType GROUP_IRONMAN;
    public static RSChatCrownType ELITE_HARDCORE_IRONMAN;
    public static RSChatCrownType ELITE_IRONMAN;
    public static RSChatCrownType KING_OF_THE_SKILL;
    public boolean ignorable;
    public static RSChatCrownType REALISM;
    public static RSChatCrownType REALISM_GROUP_IRONMAN;
    public static RSChatCrownType DEVELOPER_OTHER;
    public static RSChatCrownType[] chatCrownTypesCache;
    public boolean moderator;
    static final int ICON_SIZE = 43;
    static final ChatCrownType STAFF_CROWN;
    static BuildChannel crownCache;

    /**
     * Returns exactly what getId returns and ignores guard. Any RuntimeException is rethrown
     * through IntegerCodec.wrapException with a short tag string, as in the other wrapped methods
     * here.
     */
    @Override
    public int getOffset(int guard) {
        try {
            return 45468503 * this.id;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "is.m(" + ')');
        }
    }

    /**
     * getDepth, getWidth and getHeight use the same expression, so every dimension reported
     * through Tiered equals the crown id.
     */
    @Override
    public int getSize() {
        return 45468503 * this.id;
    }

    @Override
    public int getDepth() {
        return 45468503 * this.id;
    }

    @Override
    public int getWidth() {
        return 45468503 * this.id;
    }

    /**
     * The id and icon are kept multiplied by the same factors that setId and setIcon use, so they
     * must be read back through getId and getIcon, not from the raw fields.
     */
    ChatCrownType(int id, int icon, boolean flag, boolean moderator, boolean ignorable) {
        try {
            this.id = 791695463 * id;
            this.icon = icon * 1483837721;
            this.moderator = moderator;
            this.ignorable = ignorable;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "is.<init>(" + ')');
        }
    }

    @Override
    public int getHeight() {
        return 45468503 * this.id;
    }

    /**
     * Handles one script opcode by configuring a widget and returns 1 when handled or 2 when the
     * opcode is unknown. With useDefault set, ScriptOpcodes.activeDefinition is the target;
     * otherwise it is pendingTask. Opcode 1201 sets a model from a popped id, and 1202 uses the
     * local player's head model. Opcodes 1200, 1205 and 1212 pop an item and a quantity. Wherever
     * a token check appears, any token other than 1286217427 throws IllegalStateException.
     */
    static int applyLayout(int layout, Script script, boolean useDefault, int token) {
        try {
            Widget actor;
            if (layout >= 2000) {
                if (token != 1286217427) {
                    throw new IllegalStateException();
                }
                // Opcodes of 2000 and up name their widget on the stack and are shifted into the
                // 1200 range so that they share the cases below. For example, 2205 becomes 1205
                // after popping the widget id.
                layout -= 1000;
                actor = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
            } else {
                Widget target;
                if (useDefault) {
                    if (token != 1286217427) {
                        throw new IllegalStateException();
                    }
                    target = ScriptOpcodes.activeDefinition;
                } else {
                    target = ScriptOpcodes.pendingTask;
                }
                actor = target;
            }
            // The widget is flagged before the opcode is checked, so even an unknown opcode that
            // returns 2 has already marked it.
            UpdateFlags.markPendingUpdate(actor, -2052113633);
            // Opcodes 1200, 1205 and 1212 skip this block and fall through to the item setup,
            // while 1201 and 1202 set a model and return early.
            if (layout != 1200) {
                if (token != 1286217427) {
                    throw new IllegalStateException();
                }
                if (layout != 1205) {
                    if (1212 != layout) {
                        if (layout == 1201) {
                            if (token != 1286217427) {
                                throw new IllegalStateException();
                            }
                            actor.modelType = 188225650;
                            actor.modelId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] * -1370720727;
                            return 1;
                        }
                        if (layout == 1202) {
                            if (token != 1286217427) {
                                throw new IllegalStateException();
                            }
                            actor.modelType = -1865145173;
                            actor.modelId = Constants.localPlayer.getHeadModelId((byte) 0) * -1370720727;
                            return 1;
                        }
                        return 2;
                    }
                    if (token != 1286217427) {
                        throw new IllegalStateException();
                    }
                }
            }
            // Pops an item id and a quantity from the int stack.
            UrlDownloader.stackPointer -= -1569261026;
            int itemId = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer];
            // The item id is read at the lowered pointer and the quantity one slot above it.
            int quantity = ScriptStack.intStack[1 + 735302127 * UrlDownloader.stackPointer];
            actor.itemId = itemId * -1331748615;
            actor.itemQuantity = quantity * 1170631005;
            // The item definition supplies the rotation angles, the offsets and the zoom copied
            // onto the widget, so the item must have a loadable definition.
            ItemDef definition = RequestQueue.loadItemDef(itemId, 1649830223);
            actor.modelRotationX = 87310849 * definition.angleX;
            actor.modelRotationY = 169160779 * definition.angleY;
            actor.modelRotationZ = 2109454909 * definition.angleZ;
            actor.modelOffsetX = definition.offsetX * -1432069537;
            actor.modelOffsetY = -1518090635 * definition.offsetY;
            actor.modelZoom = definition.zoom * -1856142663;
            // For 1205 the quantity mode is always 0. For 1212, or for any stackable item, the
            // mode takes the first non-zero value. For 1200 with a non-stackable item it takes the
            // other value.
            if (layout == 1205) {
                if (token != 1286217427) {
                    throw new IllegalStateException();
                }
                actor.itemQuantityMode = 0;
            } else {
                int alwaysShow;
                if (1212 == layout) {
                    if (token != 1286217427) {
                        throw new IllegalStateException();
                    }
                    alwaysShow = 1;
                } else {
                    alwaysShow = 0;
                }
                int stackable;
                if (definition.stackable * 1307428521 == 1) {
                    if (token != 1286217427) {
                        throw new IllegalStateException();
                    }
                    stackable = 1;
                } else {
                    stackable = 0;
                }
                if ((alwaysShow | stackable) != 0) {
                    if (token != 1286217427) {
                        throw new IllegalStateException();
                    }
                    actor.itemQuantityMode = -746183511;
                } else {
                    actor.itemQuantityMode = -1492367022;
                }
            }
            // Zoom is rescaled by the raw height when that is positive, else by the raw width when
            // that is positive. When neither is positive, the item's zoom stays as copied, which
            // also keeps the division away from zero.
            if (-2079945959 * actor.rawHeight > 0) {
                actor.modelZoom = 983713120 * actor.modelZoom / (-2079945959 * actor.rawHeight) * -546235261;
            } else if (actor.rawWidth * -426293773 > 0) {
                if (token != 1286217427) {
                    throw new IllegalStateException();
                }
                actor.modelZoom = actor.modelZoom * 983713120 / (actor.rawWidth * -426293773) * -546235261;
            }
            return 1;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "is.n(" + ')');
        }
    }

    /**
     * Builds a new array on each call, so callers may change it freely. The order is not id order:
     * it runs ids 4, 2, 5, 3, 0, 1. The guard argument is ignored.
     */
    public static ChatCrownType[] copy$chatCrownTypeValues(int guard) {
        try {
            return new ChatCrownType[] { GROUP_IRONMAN_CROWN, STAFF_CROWN, ELITE_CROWN, IRONMAN_CROWN, NO_CROWN,
                    MODERATOR_CROWN };
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "iv.o(" + ')');
        }
    }

    /**
     * Needs ClientHolder.clientRef to be set and castable to RSClient before it runs, or the cast
     * or the call fails. The first arguments run from 10 to 21 with no gap, and DEVELOPER and
     * DEVELOPER_OTHER differ only in that first argument (13 and 21) while both pass 52.
     */
    public static void initCustomCrowns() {
        SERVER_SUPPORT = ((RSClient) ClientHolder.clientRef).createChatCrownType(10,
                44, true, true, true);
        FORUM_MODERATOR = ((RSClient) ClientHolder.clientRef).createChatCrownType(11,
                50, true, false, true);
        GLOBAL_MODERATOR = ((RSClient) ClientHolder.clientRef).createChatCrownType(12,
                51, true, true, true);
        DEVELOPER = ((RSClient) ClientHolder.clientRef).createChatCrownType(13,
                52, true, true, false);
        OWNER = ((RSClient) ClientHolder.clientRef).createChatCrownType(14,
                53, true, true, false);

        DEVELOPER_OTHER = ((RSClient) ClientHolder.clientRef).createChatCrownType(21,
                52, true, true, false);

        GROUP_IRONMAN = ((RSClient) ClientHolder.clientRef).createChatCrownType(15,
                30, true, false, true);
        ELITE_HARDCORE_IRONMAN = ((RSClient) ClientHolder.clientRef).createChatCrownType(16,
                31, true, false, true);
        ELITE_IRONMAN = ((RSClient) ClientHolder.clientRef).createChatCrownType(17,
                48, true, false, true);
        KING_OF_THE_SKILL = ((RSClient) ClientHolder.clientRef).createChatCrownType(18,
                32, true, false, true);
        REALISM = ((RSClient) ClientHolder.clientRef).createChatCrownType(19,
                49, true, false, true);
        REALISM_GROUP_IRONMAN = ((RSClient) ClientHolder.clientRef).createChatCrownType(20,
                54, true, false, true);

    }

    /**
     * Applies the same factor as the constructor, so getId reads back the plain id.
     */
    public void setId(int id) {
        this.id = 791695463 * id;
    }

    public int getId() {
        return 45468503 * this.id;
    }

    public void setIcon(int icon) {
        this.icon = 1483837721 * icon;
    }

    /**
     * Uses a different factor from getId, matched to the one that setIcon and the constructor
     * apply to icon.
     */
    public int getIcon() {
        return 87505705 * this.icon;
    }

    public void setModerator(boolean moderator) {
        this.moderator = moderator;
    }

    public boolean isModerator() {
        return this.moderator;
    }

    public void setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
    }

    public boolean isIgnorable() {
        return this.ignorable;
    }

    /**
     * Package-private and held multiplied by a factor. Code outside this class should read it
     * through getId.
     */
    int id;

    public int icon;

}
