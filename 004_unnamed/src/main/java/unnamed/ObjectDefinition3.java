/*
 * Holds a definition whose only decoded content is a parameter table, loaded on demand from group
 * 34 of a shared archive and kept in a 64-entry LRU cache. The static lookups check the cache,
 * then fetch the bytes, run the opcode loop, call reset and insert the node, so setArchive must
 * run before any cache miss. Decoding reads one opcode byte at a time until a zero byte, and only
 * opcode 249 fills the table. The getters read that table with a caller-given default. The class
 * also carries two static helpers: a CharSequence joiner and a minimap drawing routine.
 */
package unnamed;

public class ObjectDefinition3 extends CacheableLinkedNode {

    /**
     * Parameter table filled by opcode 249; each decode passes the current table to decodeParams
     * and stores what it returns, so a second 249 block is handed the table from the first.
     */
    NodeTable           config;
    /**
     * Source of encoded definitions; stays null until setArchive is called, and a lookup that
     * misses the cache reads it directly.
     */
    static Archive   archive;
    /**
     * One cache shared by lookupByKey, lookupByIndex and lookupByName, so the same number returns
     * the same cached node whichever of the three is used.
     */
    public static   LruCache cache   = new LruCache(64);
    static final     int      tileSize = 32;

    /**
     * Only opcode 249 reads anything; for any other opcode nothing is consumed, so the byte after
     * it is read as the next opcode. Each shown decode loop passes a magic value below 1202127185,
     * so the early return is not taken on those paths.
     */
    void decodeField(PacketBuffer buffer, int opcode, int magic)
    {
        try
        {
            if (249 == opcode) {
                if (magic >= 1202127185) {
                    return;
                }
                this.config = MapElementDefinition.decodeParams(buffer, this.config, 1394866461);
            }
        }
        catch (RuntimeException exception)
        {
            // Runtime failures are rethrown through IntegerCodec.wrapException with a short tag
            // naming this method.
            throw IntegerCodec.wrapException(exception, (new StringBuilder()).append("je.p(").append(')').toString());
        }
    }

    /**
     * Called by every lookup after decoding and before caching; its body does nothing.
     */
    void reset(byte magic) {
        try {
        } catch (RuntimeException exception) {
            throw IntegerCodec.wrapException(exception, (new StringBuilder()).append("je.q(").append(')').toString());
        }
    }

    /**
     * Builds a new array on each call holding the 86 constants TYPE_0 through TYPE_85, so the
     * array index equals the constant's number.
     */
    public static ModelType[] buildTypes(short magic)
    {
        try {
            return new ModelType[] {ModelType.TYPE_0, ModelType.TYPE_1, ModelType.TYPE_2, ModelType.TYPE_3, ModelType.TYPE_4, ModelType.TYPE_5, ModelType.TYPE_6, ModelType.TYPE_7, ModelType.TYPE_8, ModelType.TYPE_9, ModelType.TYPE_10, ModelType.TYPE_11, ModelType.TYPE_12, ModelType.TYPE_13, ModelType.TYPE_14, ModelType.TYPE_15, ModelType.TYPE_16, ModelType.TYPE_17, ModelType.TYPE_18, ModelType.TYPE_19, ModelType.TYPE_20, ModelType.TYPE_21, ModelType.TYPE_22, ModelType.TYPE_23, ModelType.TYPE_24, ModelType.TYPE_25, ModelType.TYPE_26, ModelType.TYPE_27, ModelType.TYPE_28, ModelType.TYPE_29, ModelType.TYPE_30, ModelType.TYPE_31, ModelType.TYPE_32, ModelType.TYPE_33, ModelType.TYPE_34, ModelType.TYPE_35, ModelType.TYPE_36, ModelType.TYPE_37, ModelType.TYPE_38, ModelType.TYPE_39, ModelType.TYPE_40, ModelType.TYPE_41, ModelType.TYPE_42, ModelType.TYPE_43, ModelType.TYPE_44, ModelType.TYPE_45, ModelType.TYPE_46, ModelType.TYPE_47, ModelType.TYPE_48, ModelType.TYPE_49, ModelType.TYPE_50, ModelType.TYPE_51, ModelType.TYPE_52, ModelType.TYPE_53, ModelType.TYPE_54, ModelType.TYPE_55, ModelType.TYPE_56, ModelType.TYPE_57, ModelType.TYPE_58, ModelType.TYPE_59, ModelType.TYPE_60, ModelType.TYPE_61, ModelType.TYPE_62, ModelType.TYPE_63, ModelType.TYPE_64, ModelType.TYPE_65, ModelType.TYPE_66, ModelType.TYPE_67, ModelType.TYPE_68, ModelType.TYPE_69, ModelType.TYPE_70, ModelType.TYPE_71, ModelType.TYPE_72, ModelType.TYPE_73, ModelType.TYPE_74, ModelType.TYPE_75, ModelType.TYPE_76, ModelType.TYPE_77, ModelType.TYPE_78, ModelType.TYPE_79, ModelType.TYPE_80, ModelType.TYPE_81, ModelType.TYPE_82, ModelType.TYPE_83, ModelType.TYPE_84, ModelType.TYPE_85};
        } catch(RuntimeException exception)
        {
            throw IntegerCodec.wrapException(exception, (new StringBuilder()).append("je.m(").append(')').toString());
        }

    }
	/**
	 * Joins count entries of items, starting at fromIndex, into one String. A magic value of
	 * exactly -244115079 throws IllegalStateException at several points, including the empty and
	 * single-entry cases.
	 */
	public static String joinSequences(CharSequence[] items, int fromIndex, int count, int magic)
	{
		 try
		 {
			 CharSequence concatenateSequence;
			 // Zero entries give the empty string without touching the array.
			 if(count == 0)
			 {
				 if(magic == -244115079) throw new IllegalStateException();
				 return "";
			 } else
			 {
				 // A single entry is returned through its own toString, so no builder is made; a
				 // null entry gives "null".
				 if(1 == count)
				 {
					 if(magic == -244115079) throw new IllegalStateException();
					 concatenateSequence = items[fromIndex];
					 if(null == concatenateSequence)
					 {
						 if(magic == -244115079) throw new IllegalStateException();
						 return "null";
					 } else
					 {
						 return concatenateSequence.toString();
					 }
				 }
				 // Exclusive end of the range; for fromIndex 2 and count 3 the loops read items 2,
				 // 3 and 4, and items must be long enough or indexing fails.
				 int maxIndex = count + fromIndex;
				 // Null entries take the four characters of "null".
				 int length = 0;
				 // The first pass sizes the builder exactly. For example, {"ab", null, "c"} gives
				 // 2 + 4 + 1 = 7, and the second pass builds "abnullc".
				 for(int i = fromIndex; i < maxIndex; i++)
				 {
					 CharSequence nextChar = items[i];
					 if(nextChar == null)
					 {
						 if(magic == -244115079) throw new IllegalStateException();
						 length += 4;
					 } else
					 {
						 length += nextChar.length();
					 }
				 }

				 StringBuilder b = new StringBuilder(length);
				 for(int i = fromIndex; i < maxIndex; i++)
				 {
					 if(magic == -244115079) throw new IllegalStateException();
					 CharSequence nextChar = items[i];
					 if(nextChar == null)
					 {
						 if(magic == -244115079) throw new IllegalStateException();
						 b.append("null");
					 } else
					 {
						 b.append(nextChar);
					 }
				 }

				 concatenateSequence = b.toString();
			 }
			 // Both the multi-entry path and the single-entry path end with a String, so this
			 // toString is only a conversion step.
			 return concatenateSequence.toString();
		 }catch(RuntimeException exception)
		 {
			 throw IntegerCodec.wrapException(exception, (new StringBuilder()).append("je.m(").append(')').toString());
		 }
	}

    /**
     * Returns the integer parameter k from the decoded table, or d as the default; the lookup
     * itself is done by ParamHelper.intParamA.
     */
    public int getInt(int k, int d, int magic)
    {
        try
        {
            return ParamHelper.intParamA(this.config, k, d);
        }catch(RuntimeException exception)
        {
            throw IntegerCodec.wrapException(exception, (new StringBuilder()).append("je.g(").append(')').toString());
        }
    }

    /**
     * Returns the string parameter k, or d, through ColorDefinition.lookupString; getLabel,
     * getHint, getCaption and getTitle make the same call.
     */
    public String getString(int k, String d, int magic)
    {
        try
        {
            return ColorDefinition.lookupString(this.config, k, d, -1916318659);
        }catch(RuntimeException exception)
        {
            throw IntegerCodec.wrapException(exception, (new StringBuilder()).append("je.n(").append(')').toString());
        }
    }

    /**
     * On a cache miss the node is built even if the archive has no file for key. That empty
     * definition is still reset and cached, so later calls with the same key return it without
     * reading the archive again.
     */
    public static ObjectDefinition3 lookupByKey(int key) {
        ObjectDefinition3 node = (ObjectDefinition3)cache.getNode(key);
        if (null != node)
        {
            return node;
        }
        else
        {
            // Group 34 holds these definitions; key selects the file within it.
            byte[] b = archive.getFile(34, key, 1699600160);
            node = new ObjectDefinition3();
            if (null != b)
            {
                node.decodeLoop(new PacketBuffer(b), 381784776);
            }

            // reset runs after decoding and before insertion, so no other caller ever gets a
            // half-built node from the cache.
            node.reset((byte)-59);
            cache.insertNode(node, key);
            return node;
        }
    }

    /**
     * Same steps as lookupByKey; index is used both as the file number and as the cache key.
     */
    public static ObjectDefinition3 lookupByIndex(int index)
    {
        ObjectDefinition3 node = (ObjectDefinition3)cache.getNode(index);
        if (null != node)
        {
            return node;
        }
        else
        {
            byte[] b = archive.getFile(34, index, 1702816667);
            node = new ObjectDefinition3();
            if (null != b)
            {
                node.decodeLoop(new PacketBuffer(b), 381784776);
            }

            node.reset((byte)-79);
            cache.insertNode(node, index);
            return node;
        }
    }



    /**
     * Same steps again: id is the file number in group 34 and the cache key, with no name lookup
     * involved.
     */
    public static ObjectDefinition3 lookupByName(int id)
    {
        ObjectDefinition3 node = (ObjectDefinition3)cache.getNode(id);
        if (null != node)
        {
            return node;
        }
        else
        {
            byte[] b = archive.getFile(34, id, 1849952222);
            node = new ObjectDefinition3();
            if (null != b)
            {
                node.decodeLoop(new PacketBuffer(b), 381784776);
            }

            node.reset((byte)-115);
            cache.insertNode(node, id);
            return node;
        }
    }


    void onLoad() {
    }

    /**
     * Same delegate as getInt without the wrapping of exceptions; offset is passed as the default
     * value.
     */
    public int getIntAt(int index, int offset)
    {
        return ParamHelper.intParamA(this.config, index, offset);
    }


    void onStart() {
    }

    void onStop() {
    }

    /**
     * Reads opcodes until a zero byte; unlike decodeLoop it does not wrap exceptions.
     */
    void decodeHeader(PacketBuffer buffer) {
        do {
            int opcode = buffer.readUnsignedByteA((byte)127);
            if (opcode == 0) {
                return;
            }

            this.decodeField(buffer, opcode, -214457130);
        } while(true);
    }

    void decodeBody(PacketBuffer buffer) {
        do {
            int opcode = buffer.readUnsignedByteA((byte)114);
            if (opcode == 0) {
                return;
            }

            this.decodeField(buffer, opcode, -1802732410);
        } while(true);
    }

    /**
     * Decoding path used by the lookups; the buffer must end its opcode list with a zero byte, or
     * reading runs past the data and the failure is wrapped with this method's tag.
     */
    void decodeLoop(PacketBuffer buffer, int padding) {
        try {
            do {
                int opcode = buffer.readUnsignedByteA((byte)123);
                if (opcode == 0) {
                    return;
                }

                this.decodeField(buffer, opcode, 337645419);
            } while(true);
        } catch (RuntimeException exception) {
            throw IntegerCodec.wrapException(exception, "je.j(" + ')');
        }
    }

    /**
     * Reads a parameter block only when padding equals the listed value; any other value leaves
     * both the buffer and the table unchanged.
     */
    void decodeOptionA(PacketBuffer buffer, int padding) {
        if (813216283 == padding) {
            this.config = MapElementDefinition.decodeParams(buffer, this.config, 1394866461);
        }
    }

    void decodeOptionB(PacketBuffer buffer, int padding) {
        if (-886111266 == padding) {
            this.config = MapElementDefinition.decodeParams(buffer, this.config, 1394866461);
        }
    }

    /**
     * Here the guard value is 249, the same number as the opcode that triggers parameter decoding
     * in decodeField; decodeOptionD uses the same check.
     */
    void decodeOptionC(PacketBuffer buffer, int padding) {
        if (249 == padding) {
            this.config = MapElementDefinition.decodeParams(buffer, this.config, 1394866461);
        }
    }

    void decodeOptionD(PacketBuffer buffer, int padding) {
        if (249 == padding) {
            this.config = MapElementDefinition.decodeParams(buffer, this.config, 1394866461);
        }
    }

    ObjectDefinition3() {
        try {
        } catch (RuntimeException exception) {
            throw IntegerCodec.wrapException(exception, "je.<init>(" + ')');
        }
    }

    /**
     * Must be called before the first lookup that misses the cache.
     */
    public static void setArchive(Archive value) {
        archive = value;
    }

    /**
     * Returns string parameter index from the table, with offset as the default.
     */
    public String getLabel(int index, String offset)
    {
        return ColorDefinition.lookupString(this.config, index, offset, -1916318659);
    }

    public String getHint(int index, String offset)
    {
        return ColorDefinition.lookupString(this.config, index, offset, -1916318659);
    }

    public String getCaption(int index, String offset)
    {
        return ColorDefinition.lookupString(this.config, index, offset, -1916318659);
    }

    /**
     * Draws the minimap of the widget into the rectangle at (x, y), then marks
     * client.rendered[index]. When magic is at or below -2051958478, many checkpoints return early
     * or throw IllegalStateException, so callers pass a larger value. If the widget resolves to no
     * table, nothing is drawn and the rendered flag is not set.
     */
    static final void drawMinimap(Widget actor, int x, int y, int index, int magic) {
        try {
            // State is refreshed before the widget resolves, so the table reflects the current
            // frame.
            TimingRecord.refreshStates(-850486316);
            RangeTable table = actor.resolve(false, -1669677586);
            if(null == table) {
            } else {
                // Clipping is set to the widget's width and height, so everything drawn
                // afterwards, including icons near the edge, is cut to the minimap area.
                Rasterizer.setClip(x, y, x + 293169349 * table.baseIndex, y + -1667471455 * table.group);
                // In game state 2, and in state 5 below, only the region tiles are drawn; the
                // icons, arrows and the player dot are skipped. This branch is reached before any
                // magic check.
                if(2 == client.gameState * -683211221) {
                    Rasterizer.drawRegionTiles(x, y, 0, table.starts, table.lengths);
                } else {
                    if(magic <= -2051958478) {
                        return;
                    }

                    if(5 == -683211221 * client.gameState) {
                        Rasterizer.drawRegionTiles(x, y, 0, table.starts, table.lengths);
                    } else {
                        if(magic <= -2051958478) {
                            throw new IllegalStateException();
                        }

                        // Camera yaw is masked into 0..2047 before being passed on as the map
                        // rotation.
                        int yaw = client.cameraYaw * 1115448517 & 2047;
                        // Map centre in tile terms: the player's fine x divided by 32 plus 48, and
                        // 464 minus fine y divided by 32. For example, fine x 3200 (after the
                        // scaling shown) gives 100 + 48 = 148.
                        int centerX = 744009553 * Constants.localPlayer.x / 32 + 48;
                        int centerY = 464 - 2097901447 * Constants.localPlayer.y / 32;
                        ScriptVarType.typeTable.drawScaled(x, y, table.baseIndex * 293169349, -1667471455 * table.group, centerX, centerY, yaw, 256, table.starts, table.lengths);

                        int dx;
                        int dy;
                        for(int i = 0; i < 262227823 * client.hintCount; ++i) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            // Hint and item positions are in tiles, so they are scaled by 4 and
                            // offset by 2 to reach the middle of a tile, then made relative to the
                            // player's fine position divided by 32. Tile 10 with player value 40
                            // gives 42 - 40 = 2.
                            dx = 4 * client.hintX[i] + 2 - 744009553 * Constants.localPlayer.x / 32;
                            dy = 4 * client.hintY[i] + 2 - 2097901447 * Constants.localPlayer.y / 32;
                            IconRenderer.drawIcon(x, y, dx, dy, client.hintTypes[i], table, (byte) 105);
                        }

                        // Ground items are scanned over a fixed 104 by 104 grid on the current
                        // plane; each non-null cell gets one item icon.
                        for(int tileX = 0; tileX < 104; ++tileX) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            for(int tileY = 0; tileY < 104; ++tileY) {
                                if(magic <= -2051958478) {
                                    throw new IllegalStateException();
                                }

                                if(client.groundItems[-1785150485 * ClientState.plane][tileX][tileY] != null) {
                                    if(magic <= -2051958478) {
                                        return;
                                    }

                                    dx = tileX * 4 + 2 - 744009553 * Constants.localPlayer.x / 32;
                                    dy = 4 * tileY + 2 - 2097901447 * Constants.localPlayer.y / 32;
                                    IconRenderer.drawIcon(x, y, dx, dy, ScrollMode.entries[0], table, (byte) 127);
                                }
                            }
                        }

                        // An NPC is marked only when it is active and its composition, or its
                        // transformed composition, is both minimapVisible and showOnMap.
                        for(int i = 0; i < client.actorCount * 2041291171; ++i) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            Actor npc = client.actors[client.actorIndices[i]];
                            if(npc != null && npc.isActive((byte) 1)) {
                                if(magic <= -2051958478) {
                                    return;
                                }

                                NpcComposition def = npc.composition;
                                if(null != def) {
                                    if(magic <= -2051958478) {
                                        throw new IllegalStateException();
                                    }

                                    if(def.transforms != null) {
                                        if(magic <= -2051958478) {
                                            return;
                                        }

                                        // A composition with transforms is replaced by the result
                                        // of transform, which may be null; the null check below
                                        // then skips the NPC.
                                        def = def.transform(478343419);
                                    }
                                }

                                if(def != null) {
                                    if(magic <= -2051958478) {
                                        throw new IllegalStateException();
                                    }

                                    if(def.minimapVisible) {
                                        if(magic <= -2051958478) {
                                            throw new IllegalStateException();
                                        }

                                        if(def.showOnMap) {
                                            if(magic <= -2051958478) {
                                                throw new IllegalStateException();
                                            }

                                            dx = npc.x * 744009553 / 32 - 744009553 * Constants.localPlayer.x / 32;
                                            dy = 2097901447 * npc.y / 32 - 2097901447 * Constants.localPlayer.y / 32;
                                            IconRenderer.drawIcon(x, y, dx, dy, ScrollMode.entries[1], table, (byte) 60);
                                        }
                                    }
                                }
                            }
                        }

                        // Players are walked through the active index list, not the whole players
                        // array; the local player and hidden players are skipped.
                        int playerCount = -1356497417 * SyncArrays.activeCount;
                        int[] playerIndices = SyncArrays.activeIndices;

                        for(int i = 0; i < playerCount; ++i) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            PlayerEntity player = client.players[playerIndices[i]];
                            if(null != player) {
                                if(magic <= -2051958478) {
                                    throw new IllegalStateException();
                                }

                                if(player.isActive((byte) 1) && !player.hidden) {
                                    if(magic <= -2051958478) {
                                        throw new IllegalStateException();
                                    }

                                    if(player != Constants.localPlayer) {
                                        if(magic <= -2051958478) {
                                            return;
                                        }

                                        dx = 744009553 * player.x / 32 - Constants.localPlayer.x * 744009553 / 32;
                                        dy = 2097901447 * player.y / 32 - 2097901447 * Constants.localPlayer.y / 32;
                                        // sameTeam is set only when both teams are non-zero and
                                        // equal, so team 0 never matches.
                                        boolean sameTeam = false;
                                        if(0 != -136485713 * Constants.localPlayer.team) {
                                            if(magic <= -2051958478) {
                                                return;
                                            }

                                            if(-136485713 * player.team != 0) {
                                                if(magic <= -2051958478) {
                                                    throw new IllegalStateException();
                                                }

                                                if(-136485713 * Constants.localPlayer.team == player.team * -136485713) {
                                                    sameTeam = true;
                                                }
                                            }
                                        }

                                        // An attackable player gets entries[3] unless
                                        // prioritizeTeamAndClan is set and the player is a
                                        // team-mate or friendly. If that icon is not chosen, the
                                        // checks go on to team-mate (entries[4]), then friendly
                                        // (entries[5]), and otherwise the default entries[2].
                                        if(player.isAttackable(-928055977) && (!client.prioritizeTeamAndClan || !sameTeam && !player.isFriendly(-1651593034))) {
                                            if(magic <= -2051958478) {
                                                throw new IllegalStateException();
                                            }

                                            IconRenderer.drawIcon(x, y, dx, dy, ScrollMode.entries[3], table, (byte) 21);
                                        } else if(sameTeam) {
                                            IconRenderer.drawIcon(x, y, dx, dy, ScrollMode.entries[4], table, (byte) 117);
                                        } else if(player.isFriendly(-1651593034)) {
                                            if(magic <= -2051958478) {
                                                throw new IllegalStateException();
                                            }

                                            IconRenderer.drawIcon(x, y, dx, dy, ScrollMode.entries[5], table, (byte) 81);
                                        } else {
                                            IconRenderer.drawIcon(x, y, dx, dy, ScrollMode.entries[2], table, (byte) 124);
                                        }
                                    }
                                }
                            }
                        }

                        // The hint arrow is drawn for 10 of every 20 cycles.
                        if(0 != -1769866173 * client.hintMode && 1130810935 * client.cycle % 20 < 10) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            // Hint mode 1 points at an NPC, and the index is bounds-checked
                            // against the actor array before use. Mode 2 points at a stored
                            // coordinate and mode 10 at a player, so each mode draws at most one
                            // arrow.
                            if(1 == client.hintMode * -1769866173 && -1512277987 * client.targetNpcIndex >= 0) {
                                if(magic <= -2051958478) {
                                    throw new IllegalStateException();
                                }

                                if(client.targetNpcIndex * -1512277987 < client.actors.length) {
                                    if(magic <= -2051958478) {
                                        throw new IllegalStateException();
                                    }

                                    Actor hintNpc = client.actors[-1512277987 * client.targetNpcIndex];
                                    if(null != hintNpc) {
                                        if(magic <= -2051958478) {
                                            throw new IllegalStateException();
                                        }

                                        dx = hintNpc.x * 744009553 / 32 - 744009553 * Constants.localPlayer.x / 32;
                                        dy = 2097901447 * hintNpc.y / 32 - 2097901447 * Constants.localPlayer.y / 32;
                                        Minimap.drawHintArrow(x, y, dx, dy, SpriteRenderer.tiles[1], table, 866321883);
                                    }
                                }
                            }

                            if(2 == client.hintMode * -1769866173) {
                                if(magic <= -2051958478) {
                                    throw new IllegalStateException();
                                }

                                // The stored hint coordinate is moved by the region base values,
                                // scaled, offset by 2 and then made relative to the player, the
                                // same way as the tile icons.
                                dx = 2 + (client.hintOffsetX * -2115458996 - ClientOrigin.scratchCount * 2102410004) - 744009553 * Constants.localPlayer.x / 32;
                                dy = 2 + (client.hintOffsetY * 1340151948 - -1360308356 * ClientTick.baseY) - 2097901447 * Constants.localPlayer.y / 32;
                                Minimap.drawHintArrow(x, y, dx, dy, SpriteRenderer.tiles[1], table, 866321883);
                            }

                            if(10 == client.hintMode * -1769866173 && -1664926141 * client.targetPlayerIndex >= 0) {
                                if(magic <= -2051958478) {
                                    return;
                                }

                                if(-1664926141 * client.targetPlayerIndex < client.players.length) {
                                    if(magic <= -2051958478) {
                                        throw new IllegalStateException();
                                    }

                                    PlayerEntity hintPlayer = client.players[client.targetPlayerIndex * -1664926141];
                                    if(hintPlayer != null) {
                                        if(magic <= -2051958478) {
                                            throw new IllegalStateException();
                                        }

                                        dx = 744009553 * hintPlayer.x / 32 - 744009553 * Constants.localPlayer.x / 32;
                                        dy = 2097901447 * hintPlayer.y / 32 - 2097901447 * Constants.localPlayer.y / 32;
                                        Minimap.drawHintArrow(x, y, dx, dy, SpriteRenderer.tiles[1], table, 866321883);
                                    }
                                }
                            }
                        }

                        // A click flag is drawn only when the derived click x is non-zero; a click
                        // exactly on x 0 is therefore never flagged.
                        if(-624260701 * client.clickX != 0) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            IconRenderer.drawIcon(x, y, 2 + 1797924492 * client.clickX - 744009553 * Constants.localPlayer.x / 32, 2 + client.clickY * -228701084 - Constants.localPlayer.y * 2097901447 / 32, SpriteRenderer.tiles[0], table, (byte) 73);
                        }

                        if(!Constants.localPlayer.hidden) {
                            if(magic <= -2051958478) {
                                throw new IllegalStateException();
                            }

                            // The local player is a 3 by 3 white square centred on the widget:
                            // half width minus 1 and half height minus 1, so a 150 wide area puts
                            // it at x + 74.
                            Rasterizer.fillRectangle(x + table.baseIndex * 293169349 / 2 - 1, y + -1667471455 * table.group / 2 - 1, 3, 3, 16777215);
                        }
                    }
                }
                // Reached after any completed drawing path, including the tiles-only states, but
                // not after an early return.
                client.rendered[index] = true;
            }
        } catch (RuntimeException exception) {
            throw IntegerCodec.wrapException(exception, "je.jb(" + ')');
        }
    }
    /**
     * Same zero-terminated opcode loop as decodeHeader and decodeBody, again without wrapping
     * exceptions.
     */
    void decodeTail(PacketBuffer buffer) {
        do {
            int opcode = buffer.readUnsignedByteA((byte)120);
            if (opcode == 0) {
                return;
            }
            this.decodeField(buffer, opcode, 932556512);
        } while(true);
    }

    /**
     * Same string lookup as getString, with offset as the default and exceptions left unwrapped.
     */
    public String getTitle(int index, String offset)
    {
        return ColorDefinition.lookupString(this.config, index, offset, -1916318659);
    }

}
