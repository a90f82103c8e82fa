/*
 * Decodes the player sync packet into per-index tables and the PlayerEntity objects in
 * client.players, for player indices 1 to 2047. readSelfInit places the local player and seeds a
 * coarse position for every other index. After that, each readPlayerUpdates call runs a four-pass
 * bit section (decodeSyncFlagsB), during which the movement and add decoders in this class append
 * indices that need a flag block to addedIndices. It then reads one byte-aligned flag block per
 * queued index. State carried between packets lives in these static arrays: skip marks, active and
 * inactive index lists, cached appearance buffers, and the values saved when a player leaves view.
 */
package unnamed;

/**
 * Player index lists and cached per-player state used while decoding the player sync packet.
 * Most int fields are stored multiplied by obfuscation keys and decoded at each use.
 */
public class SyncArrays {
   static final int MOVE_WALK = 1;
   static final int MOVE_RUN = 2;
   static final int MOVE_TELEPORT = 3;
   /**
    * Two bits per index. Bit 0 marks an index that was skipped in the previous frame, and bit 1 is
    * set when it is skipped this frame. The sync pass shifts every entry right by one at the end,
    * so this frame's bit 1 becomes next frame's bit 0, which decides the pass the index is read
    * in.
    */
   static byte[] updateFlags = new byte[2048];
   /**
    * Movement type kept per index. Update flag 2048 replaces it, and moveTo uses it whenever a
    * frame sends no type of its own; resetBuffers fills it with 1, the value of MOVE_WALK.
    */
   static byte[] moveModes = new byte[2048];
   /**
    * Last appearance block received for each index. It is kept after the player leaves view, so
    * decodeNewPlayer and readSelfInit can decode it again when the index reappears.
    */
   static PacketBuffer[] cachedBuffers = new PacketBuffer[2048];
   static int activeCount = 0;
   /**
    * Indices that had a live PlayerEntity when the lists were last rebuilt, in ascending order;
    * readSelfInit seeds it with the local index alone.
    */
   static int[] activeIndices = new int[2048];
   static int inactiveCount = 0;
   /**
    * Indices without a live entity at the last rebuild; after a sync pass completes, the two lists
    * together hold each index from 1 to 2047 exactly once.
    */
   static int[] inactiveIndices = new int[2048];
   /**
    * Coarse location of an index: plane in bits 28 and up, X region in bits 14 to 21 and Y region
    * in bits 0 to 7. A region is a tile coordinate shifted right by 13, so it spans 8192 tiles per
    * axis.
    */
   static int[] packedPositions = new int[2048];
   /**
    * Sequence value saved when a player leaves view (movementSequence if it is not -1, else
    * currentSequence); decodeNewPlayer restores it into currentSequence, and readSelfInit sets it
    * to 0.
    */
   static int[] cachedSpeeds = new int[2048];
   /**
    * interactingIndex saved when a player leaves view and restored when it is added again;
    * readSelfInit sets it to -1.
    */
   static int[] cachedCycles = new int[2048];
   static int addedCount = 0;
   /**
    * Indices queued during the bit section for the flag-block loop in readPlayerUpdates, kept in
    * append order; readPlayerUpdates empties it at the start of each packet.
    */
   static int[] addedIndices = new int[2048];
   /**
    * Shared 5000-byte work area for public chat text. A chat size is read as one unsigned byte, so
    * at most 255 bytes are copied in, and each message overwrites the previous one.
    */
   static PacketBuffer scratchBuffer = new PacketBuffer(new byte[5000]);

   /**
    * Failures are rethrown through IntegerCodec.wrapException with a tag naming this method.
    */
   public static void flushPlayers(int cycle) {
      try {
         // The whole body is a single call that passes the fixed value 5 to
         // MapCell.cache.evictStale.
         MapCell.cache.evictStale(5);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cd.q(" + ')');
      }
   }

   /**
    * Starts sync from scratch. The local player gets a new PlayerEntity placed from a 30-bit
    * absolute position, and every other index gets an 18-bit coarse position and goes on the
    * inactive list. It must run before the first sync pass, because those passes walk the lists
    * built here; the whole body is one bit-access section.
    */
   static final void readSelfInit(BitBuffer buf) {
      buf.startBitAccess(-2146089666);
      int localIndex = client.localPlayerIndex * -2104761709;
      // Any entity already in the local slot is replaced, so whatever state it held is dropped.
      client.players[localIndex] = Constants.localPlayer = new PlayerEntity();
      PlayerEntity local = Constants.localPlayer;
      local.index = localIndex * -239350489;
      // 30-bit layout: plane in bits 28 and 29, absolute X in bits 14 to 27 and absolute Y in bits
      // 0 to 13, each masked with 16383.
      int packed = buf.readBits(30, -368744967);
      byte plane = (byte) (packed >> 28);
      int tileX = packed >> 14 & 16383;
      int tileY = packed & 16383;
      // The same ClientOrigin.scratchCount term is subtracted here and added back in
      // decodeMovement, so pathX is relative to it while the wire value is absolute; Y uses
      // ClientTick.baseY the same way.
      local.pathX[0] = tileX - 525602501 * ClientOrigin.scratchCount;
      // The fine coordinate is 128 per tile plus 64 per size unit, which centres the footprint;
      // pathX 10 with size 1 gives 1280 + 64 = 1344.
      local.x = (local.pathX[0] * 128 + local.getSize(2135137621) * 64) * -782632527;
      local.pathY[0] = tileY - ClientTick.baseY * 1807406559;
      local.y = (local.pathY[0] * 128 + local.getSize(1248038874) * 64) * -1654970825;
      // The plane is stored on the entity and also copied into ClientState.plane, because this is
      // the local player.
      ClientState.plane = (local.plane = plane * 1607058453) * 1878215543;
      // An appearance cached from an earlier packet is applied at once, so the local player has a
      // look before any flag-32 block arrives.
      if (null != cachedBuffers[localIndex]) {
         local.decodeAppearance(cachedBuffers[localIndex], 495186802);
      }

      // The active list is rebuilt to hold only the local index, and inactiveCount is zeroed so
      // the loop below appends from slot 0.
      activeCount = 0;
      activeIndices[(activeCount -= 1390652473) * -1356497417 - 1] = localIndex;
      updateFlags[localIndex] = 0;
      inactiveCount = 0;

      // Index 0 is never listed. One 18-bit value is read for each index from 1 to 2047 other than
      // the local one, so the stream must carry exactly that many entries.
      for(int index = 1; index < 2048; ++index) {
         if (localIndex != index) {
            int region = buf.readBits(18, -141108554);
            // Repacks plane (2 bits), region X and region Y (8 bits each) into the packedPositions
            // layout. Example: plane 1, X 50, Y 79 arrives as 65536 + 12800 + 79 = 78415 and is
            // stored as 268435456 + 819200 + 79 = 269254735.
            packedPositions[index] = (region >> 16 << 28) + ((region >> 8 & 255) << 14) + (region & 255);
            // No saved sequence or interaction exists yet; 0 and -1 are the values decodeNewPlayer
            // copies if this index is added before it has ever left view.
            cachedSpeeds[index] = 0;
            cachedCycles[index] = -1;
            inactiveIndices[(inactiveCount += 919710427) * -533970605 - 1] = index;
            // With the flags cleared, every index is eligible for the first and fourth passes of
            // the next sync pass, which handle indices not skipped last frame.
            updateFlags[index] = 0;
         }
      }

      buf.endBitAccess(1973962195);
   }

   /**
    * Reads the same layout as readSelfInit and leaves the same state: the local player at its
    * absolute position, and every other index on the inactive list with a coarse region.
    */
   static final void readSelfInitAlt(BitBuffer buf) {
      buf.startBitAccess(-1568675084);
      int localIndex = client.localPlayerIndex * -2104761709;
      client.players[localIndex] = Constants.localPlayer = new PlayerEntity();
      PlayerEntity local = Constants.localPlayer;
      local.index = localIndex * -239350489;
      // Same 30-bit plane, X and Y split as readSelfInit.
      int packed = buf.readBits(30, -712572869);
      byte plane = (byte) (packed >> 28);
      int tileX = packed >> 14 & 16383;
      int tileY = packed & 16383;
      local.pathX[0] = tileX - 525602501 * ClientOrigin.scratchCount;
      local.x = (local.pathX[0] * 128 + local.getSize(1441625248) * 64) * -782632527;
      local.pathY[0] = tileY - ClientTick.baseY * 1807406559;
      local.y = (local.pathY[0] * 128 + local.getSize(174385090) * 64) * -1654970825;
      ClientState.plane = (local.plane = plane * 1607058453) * 1878215543;
      if (null != cachedBuffers[localIndex]) {
         local.decodeAppearance(cachedBuffers[localIndex], 803442509);
      }

      activeCount = 0;
      // The local player is the first and only active entry until the next list rebuild in a sync
      // pass.
      activeIndices[(activeCount -= 1390652473) * -1356497417 - 1] = localIndex;
      updateFlags[localIndex] = 0;
      inactiveCount = 0;

      for(int index = 1; index < 2048; ++index) {
         if (localIndex != index) {
            // One 18-bit plane and region entry per non-local index, packed the same way as in
            // readSelfInit.
            int region = buf.readBits(18, -954160656);
            packedPositions[index] = (region >> 16 << 28) + ((region >> 8 & 255) << 14) + (region & 255);
            cachedSpeeds[index] = 0;
            cachedCycles[index] = -1;
            inactiveIndices[(inactiveCount += 919710427) * -533970605 - 1] = index;
            updateFlags[index] = 0;
         }
      }

      buf.endBitAccess(-2007769109);
   }

   /**
    * Reads one sync packet in three steps. First the bit pass in decodeSyncFlagsB runs. Then each
    * index queued in addedIndices gets a flag mask followed by the blocks it selects. Last, the
    * method checks that exactly expectedAdded bytes were consumed since entry.
    */
   static final void readPlayerUpdates(BitBuffer buf, int expectedAdded) {
      // Captured before the bit section, so the final byte count covers that section as well as
      // the flag blocks.
      int startPos = buf.position * -1437110173;
      // Emptying the queue keeps indices from the previous packet out of this one; entries are
      // appended during the bit pass, as decodeMovement and decodeNewPlayer do.
      addedCount = 0;
      decodeSyncFlagsB(buf);

      for(int i = 0; i < addedCount * -144867877; ++i) {
         int playerIndex = addedIndices[i];
         PlayerEntity player = client.players[playerIndex];
         // The low byte carries the main flags, and bit 16 signals a second byte that supplies
         // bits 8 to 15. Example: bytes 48 then 1 give 48 + 256 = 304, selecting the appearance
         // (32), extension (16) and movement-type (256) blocks.
         int flags = buf.readUByte((byte)127);
         if (0 != (flags & 16)) {
            flags += buf.readUByte((byte)119) << 8;
         }

         // -1 means no movement type was sent this frame, so the pending move at the end falls
         // back to moveModes; 127 requests a teleport.
         byte moveType = -1;
         // Blocks are read in a fixed order: 256, 64, 128, 2, 512, 1, 8, 4096, 1024, 2048, 4, 32.
         // Each reader advances the same cursor, so reordering or skipping one shifts every later
         // field.
         if ((flags & 256) != 0) {
            moveType = buf.readByteA(1799324666);
         }

         if (0 != (flags & 64)) {
            player.movementSequence = buf.readUShort(471084162) * -738991051;
            // When exactMoveState is zero the sequence takes effect at once as currentSequence and
            // movementSequence is reset; otherwise it waits in movementSequence.
            if (0 == player.exactMoveState * 1769461271) {
               player.currentSequence = player.movementSequence * -1448725981;
               player.movementSequence = 738991051;
            }
         }

         if ((flags & 128) != 0) {
            int animation = buf.readUShortLE(105640017);
            // 65535 on the wire means no animation and becomes -1 before it is passed to
            // setNpcAnimation with the delay.
            if (animation == 65535) {
               animation = -1;
            }

            int delay = buf.readUByteA(718075093);
            ScriptOpcodes.setNpcAnimation(player, animation, delay, (byte)20);
         }

         if (0 != (flags & 2)) {
            player.overheadText = buf.readString((byte)104);
            // A leading '~' is stripped and the text is also posted to chat as type 2; without it,
            // only the local player's own forced text reaches chat. An empty string makes
            // charAt(0) throw StringIndexOutOfBoundsException.
            if (player.overheadText.charAt(0) == '~') {
               player.overheadText = player.overheadText.substring(1);
               NpcSpawn.addChatMessage(2, player.username.getName(), player.overheadText, -186071258);
            } else if (Constants.localPlayer == player) {
               NpcSpawn.addChatMessage(2, player.username.getName(), player.overheadText, -1199521558);
            }

            // Forced text clears the auto-chat flag, the colour and the effect, and sets the same
            // display-cycle value that public chat uses.
            player.autoChat = false;
            player.overheadColor = 0;
            player.overheadEffect = 0;
            player.overheadTextCycle = 933920530;
         }

         if (0 != (flags & 512)) {
            // Four signed byte tile offsets follow, each read with its own byte transform, then
            // start and end cycles formed by adding client.cycle to two unsigned shorts, then a
            // direction.
            player.exactMoveStartX = buf.readByteA(2096819829) * -911545303;
            player.exactMoveStartY = buf.readByteA(1915016997) * -1189361127;
            player.exactMoveEndX = buf.readByteC(-208432853) * -1623746329;
            player.exactMoveEndY = buf.readByteS(395440613) * -1887128059;
            player.exactMoveStartCycle = (buf.readUShort(471084162) + client.cycle * 1130810935) * -999124501;
            player.exactMoveEndCycle = (buf.readUnsignedShortNGA((byte) 1843189126) + client.cycle * 1130810935) * -1740028921;
            player.exactMoveDirection = buf.readUShort(471084162) * 1602874943;
            // A pending move from the bit section is not applied until after the blocks. So in
            // that case the offsets are based on pendingX and pendingY, otherwise on the current
            // path head; the two branches also leave different exactMoveState values.
            if (player.hasPendingMove) {
               player.exactMoveStartX += player.pendingX * 1466974397;
               player.exactMoveStartY += player.pendingY * -776365251;
               player.exactMoveEndX += 230731667 * player.pendingX;
               player.exactMoveEndY += -1860390951 * player.pendingY;
               player.exactMoveState = 0;
            } else {
               player.exactMoveStartX += player.pathX[0] * -911545303;
               player.exactMoveStartY += player.pathY[0] * -1189361127;
               player.exactMoveEndX += -1623746329 * player.pathX[0];
               player.exactMoveEndY += -1887128059 * player.pathY[0];
               player.exactMoveState = -395001433;
            }

            // Progress restarts at 0 for every new exact-move block.
            player.exactMoveProgress = 0;
         }

         if ((flags & 1) != 0) {
            // The high byte of this short becomes overheadColor and the low byte overheadEffect;
            // for example 0x0102 gives colour 1 and effect 2.
            int effects = buf.readUShort(471084162);
            // The crown type, found by id among the types from VarbitComposition.buildCrownTypes,
            // decides whether the sender can be ignored, whether the moderator chat types apply,
            // and which icon prefixes the name.
            ChatCrownType crown = (ChatCrownType)EnumLookup.findById(VarbitComposition.buildCrownTypes(-1047872913), buf.readUByteC(-1559570324), -937008567);
            boolean autoChat = buf.readUByte((byte)118) == 1;
            int size = buf.readUByteS(631905415);
            // The cursor after the header is saved, so the message can be stepped over by its size
            // whether or not it is decoded.
            int prev = buf.position * -1437110173;
            // Text is shown only for a player with a username and an appearance. The name must not
            // be on the social secondary list under an ignorable crown, publicChatMode must be 0,
            // and the player must not be hidden.
            if (player.username != null && player.appearance != null) {
               boolean suppress = false;
               if (crown.ignorable && Engine.social.containsSecondaryName(player.username, (byte)33)) {
                  suppress = true;
               }

               if (!suppress && client.publicChatMode * -713831637 == 0 && !player.hidden) {
                  // The shared scratchBuffer is rewound before and after the copy, so
                  // StringUtils.readString starts at the first copied byte; size is at most 255,
                  // well within its 5000 bytes.
                  scratchBuffer.position = 0;
                  buf.readBytesInto(scratchBuffer.data, 0, size, 1951923900);
                  scratchBuffer.position = 0;
                  String text = StringUtils.readString(scratchBuffer);
                  // The text goes through ClientState.formatText and TextDecoder.sanitize. The
                  // overhead display gets the trimmed form, while chat receives the untrimmed
                  // string.
                  text = ClientState.formatText(text, (short)256);
                  text = TextDecoder.sanitize(text);
                  player.overheadText = text.trim();
                  player.overheadColor = (effects >> 8) * -1848781801;
                  player.overheadEffect = -1615595527 * (effects & 255);
                  player.overheadTextCycle = 933920530;
                  player.autoChat = autoChat;
                  // chatFiltered can be true only for another player's message under an ignorable
                  // crown whose lowercased text does not contain client.chatKeyword.
                  player.chatFiltered = player != Constants.localPlayer && crown.ignorable && "" != client.chatKeyword && text.toLowerCase().indexOf(client.chatKeyword) == -1;
                  int chatType;
                  // Moderator crowns post as chat type 1, or 91 for auto-chat; all others post as
                  // 2, or 90.
                  if (crown.moderator) {
                     chatType = autoChat ? 91 : 1;
                  } else {
                     chatType = autoChat ? 90 : 2;
                  }

                  // A crown icon other than -1 is prefixed to the sender's name through
                  // MapCell.imgTag.
                  if (crown.icon * 87505705 != -1) {
                     NpcSpawn.addChatMessage(chatType, MapCell.imgTag(crown.icon * 87505705, (byte)0) + player.username.getName(), text, 255011516);
                  } else {
                     NpcSpawn.addChatMessage(chatType, player.username.getName(), text, 931704730);
                  }
               }
            }

            // Setting the cursor to the saved position plus size ends the block at the same byte
            // whether the text was copied, suppressed or never read.
            buf.position = (prev + size) * 192844107;
         }

         if (0 != (flags & 8)) {
            // 65535 means no interaction target and is replaced by the reset value.
            player.interactingIndex = buf.readUShort(471084162) * 2001720541;
            if (player.interactingIndex * -1028152459 == 65535) {
               player.interactingIndex = -2001720541;
            }
         }

         if ((flags & 4096) != 0) {
            player.spotAnimId = buf.readUShortLE(547401533) * -564550113;
            // The int's high 16 bits give spotAnimHeight and its low 16 bits a delay added to
            // client.cycle. spotAnimState becomes non-zero only when that start lies after the
            // current cycle. Example: 0x00640005 read at cycle 1000 gives height 100 and start
            // 1005.
            int spotPacked = buf.readIntME(-684888758);
            player.spotAnimHeight = (spotPacked >> 16) * 773192143;
            player.spotAnimCycle = (client.cycle * 1130810935 + (spotPacked & '\uffff')) * -431850879;
            player.spotAnimState = 0;
            player.spotAnimFrame = 0;
            if (1421591937 * player.spotAnimCycle > client.cycle * 1130810935) {
               player.spotAnimState = -2141935203;
            }

            // An id of 65535 clears the spot animation.
            if (65535 == player.spotAnimId * 2084591071) {
               player.spotAnimId = 564550113;
            }
         }

         if (0 != (flags & 1024)) {
            // Exactly three strings are read, filling menuActions slots 0 to 2.
            for(int slot = 0; slot < 3; ++slot) {
               player.menuActions[slot] = buf.readString((byte)40);
            }
         }

         if ((flags & 2048) != 0) {
            // Stored per index rather than on the entity, so the value survives the entity being
            // removed and created again.
            moveModes[playerIndex] = buf.readByteA(2068266805);
         }

         if (0 != (flags & 4)) {
            // Hitsplats come first. Each starts with a type smart: 32767 introduces an extended
            // entry (type, target, uid, tick), 32766 an entry with no type or target (type -1),
            // and any other value is the type followed by a target. An amount smart closes every
            // entry.
            int count = buf.readUByteS(964576423);
            if (count > 0) {
               for(int rem = 0; rem < count; ++rem) {
                  int uid = -1;
                  int target = -1;
                  int tick = -1;
                  int type = buf.readUSmart((byte)-126);
                  if (type == 32767) {
                     type = buf.readUSmart((byte)-11);
                     target = buf.readUSmart((byte)-52);
                     uid = buf.readUSmart((byte)-30);
                     tick = buf.readUSmart((byte)-37);
                  } else if (type != 32766) {
                     target = buf.readUSmart((byte)-101);
                  } else {
                     type = -1;
                  }

                  int amount = buf.readUSmart((byte)-54);
                  player.addHitsplat(type, target, uid, tick, client.cycle * 1130810935, amount, 141303172);
               }
            }

            // Health bars follow. A type of 32767 removes the bar with that uid. Otherwise target
            // and current are read, and remaining is read only for a positive type, else it equals
            // current. A count of 0 reads nothing further.
            count = buf.readUByte((byte)117);
            if (count > 0) {
               for(int rem = 0; rem < count; ++rem) {
                  int uid = buf.readUSmart((byte)-86);
                  int type = buf.readUSmart((byte)-117);
                  if (32767 != type) {
                     int target = buf.readUSmart((byte)-66);
                     int current = buf.readUByteA(1335787666);
                     int remaining = type > 0 ? buf.readUByteS(-2075182372) : current;
                     player.addHealthBar(uid, client.cycle * 1130810935, type, target, current, remaining, -680285813);
                  } else {
                     player.removeHealthBar(uid, (byte)74);
                  }
               }
            }
         }

         if (0 != (flags & 32)) {
            // The length is one byte, so a block is at most 255 bytes. It is copied into a fresh
            // array and cached per index before decoding, which lets decodeNewPlayer replay it
            // later without receiving it again.
            int length = buf.readUByteA(897982655);
            byte[] bytes = new byte[length];
            PacketBuffer appearanceBuf = new PacketBuffer(bytes);
            buf.readBytesA(bytes, 0, length, 567735909);
            cachedBuffers[playerIndex] = appearanceBuf;
            player.decodeAppearance(appearanceBuf, 906540098);
         }

         // Movement deferred in the bit section is applied last, after the exact-move block has
         // read pendingX and pendingY. Type 127 teleports, a sent type other than -1 drives
         // moveTo, and otherwise the stored moveModes entry does.
         if (player.hasPendingMove) {
            if (127 == moveType) {
               player.teleportTo(1374290549 * player.pendingX, 499025605 * player.pendingY, 2675490);
            } else {
               byte finalMoveType;
               if (moveType != -1) {
                  finalMoveType = moveType;
               } else {
                  finalMoveType = moveModes[playerIndex];
               }

               player.moveTo(player.pendingX * 1374290549, 499025605 * player.pendingY, finalMoveType, 1023579087);
            }
         }
      }

      // A mismatch between bytes consumed and expectedAdded throws with both numbers as the
      // message, for example "37 40".
      if (-1437110173 * buf.position - startPos != expectedAdded) {
         throw new RuntimeException(-1437110173 * buf.position - startPos + " " + expectedAdded);
      }
   }

   /**
    * Matches readPlayerUpdates block for block, in the same order and with the same final length
    * check. Only local names differ: js5Index holds the player index, ozMin the per-frame movement
    * type, and position the chat colour and effect short.
    */
   static final void readPlayerUpdatesAlt(BitBuffer buf, int expectedAdded) {
      int startPos = buf.position * -1437110173;
      addedCount = 0;
      // This copy also uses decodeSyncFlagsB for its bit section, so addedIndices is filled the
      // same way.
      decodeSyncFlagsB(buf);

      for(int i = 0; i < addedCount * -144867877; ++i) {
         int js5Index = addedIndices[i];
         PlayerEntity player = client.players[js5Index];
         int flags = buf.readUByte((byte)120);
         if (0 != (flags & 16)) {
            flags += buf.readUByte((byte)122) << 8;
         }

         byte ozMin = -1;
         if ((flags & 256) != 0) {
            ozMin = buf.readByteA(1929177883);
         }

         if (0 != (flags & 64)) {
            player.movementSequence = buf.readUShort(471084162) * -738991051;
            if (0 == player.exactMoveState * 1769461271) {
               player.currentSequence = player.movementSequence * -1448725981;
               player.movementSequence = 738991051;
            }
         }

         if ((flags & 128) != 0) {
            int animation = buf.readUShortLE(698847073);
            if (animation == 65535) {
               animation = -1;
            }

            int delay = buf.readUByteA(-585454085);
            ScriptOpcodes.setNpcAnimation(player, animation, delay, (byte)99);
         }

         if (0 != (flags & 2)) {
            player.overheadText = buf.readString((byte)18);
            // As in readPlayerUpdates, a '~' prefix sends the text to chat for any player, and
            // otherwise only the local player's text is posted.
            if (player.overheadText.charAt(0) == '~') {
               player.overheadText = player.overheadText.substring(1);
               NpcSpawn.addChatMessage(2, player.username.getName(), player.overheadText, 704604048);
            } else if (Constants.localPlayer == player) {
               NpcSpawn.addChatMessage(2, player.username.getName(), player.overheadText, -1468252621);
            }

            player.autoChat = false;
            player.overheadColor = 0;
            player.overheadEffect = 0;
            player.overheadTextCycle = 933920530;
         }

         if (0 != (flags & 512)) {
            player.exactMoveStartX = buf.readByteA(1220108226) * -911545303;
            player.exactMoveStartY = buf.readByteA(1651472724) * -1189361127;
            player.exactMoveEndX = buf.readByteC(1545132649) * -1623746329;
            player.exactMoveEndY = buf.readByteS(687073360) * -1887128059;
            player.exactMoveStartCycle = (buf.readUShort(471084162) + client.cycle * 1130810935) * -999124501;
            player.exactMoveEndCycle = (buf.readUnsignedShortNGA((byte) 2142494762) + client.cycle * 1130810935) * -1740028921;
            player.exactMoveDirection = buf.readUShort(471084162) * 1602874943;
            // Offsets are based on the pending tile when a deferred move exists, otherwise on the
            // path head.
            if (player.hasPendingMove) {
               player.exactMoveStartX += player.pendingX * 1466974397;
               player.exactMoveStartY += player.pendingY * -776365251;
               player.exactMoveEndX += 230731667 * player.pendingX;
               player.exactMoveEndY += -1860390951 * player.pendingY;
               player.exactMoveState = 0;
            } else {
               player.exactMoveStartX += player.pathX[0] * -911545303;
               player.exactMoveStartY += player.pathY[0] * -1189361127;
               player.exactMoveEndX += -1623746329 * player.pathX[0];
               player.exactMoveEndY += -1887128059 * player.pathY[0];
               player.exactMoveState = -395001433;
            }

            player.exactMoveProgress = 0;
         }

         if ((flags & 1) != 0) {
            // This short supplies the colour from its high byte and the effect from its low byte.
            int position = buf.readUShort(471084162);
            ChatCrownType crown = (ChatCrownType)EnumLookup.findById(VarbitComposition.buildCrownTypes(-1431554052), buf.readUByteC(744880259), 847223804);
            boolean autoChat = buf.readUByte((byte)123) == 1;
            int size = buf.readUByteS(-735130338);
            int prev = -1437110173 * buf.position;
            if (player.username != null && player.appearance != null) {
               boolean suppress = false;
               if (crown.ignorable && Engine.social.containsSecondaryName(player.username, (byte)116)) {
                  suppress = true;
               }

               if (!suppress && client.publicChatMode * -713831637 == 0 && !player.hidden) {
                  scratchBuffer.position = 0;
                  // The copy goes into the shared scratchBuffer, which is rewound on both sides so
                  // the string reader starts at the first byte.
                  buf.readBytesInto(scratchBuffer.data, 0, size, 1869711342);
                  scratchBuffer.position = 0;
                  String text = StringUtils.readString(scratchBuffer);
                  text = ClientState.formatText(text, (short)256);
                  text = TextDecoder.sanitize(text);
                  player.overheadText = text.trim();
                  player.overheadColor = (position >> 8) * -1848781801;
                  player.overheadEffect = -1615595527 * (position & 255);
                  player.overheadTextCycle = 933920530;
                  player.autoChat = autoChat;
                  player.chatFiltered = player != Constants.localPlayer && crown.ignorable && "" != client.chatKeyword && text.toLowerCase().indexOf(client.chatKeyword) == -1;
                  int chatType;
                  if (crown.moderator) {
                     chatType = autoChat ? 91 : 1;
                  } else {
                     chatType = autoChat ? 90 : 2;
                  }

                  if (crown.icon * 87505705 != -1) {
                     NpcSpawn.addChatMessage(chatType, MapCell.imgTag(crown.icon * 87505705, (byte)0) + player.username.getName(), text, -13104580);
                  } else {
                     NpcSpawn.addChatMessage(chatType, player.username.getName(), text, -1846733892);
                  }
               }
            }

            // The cursor ends at the saved position plus size whether or not the message was
            // decoded.
            buf.position = (prev + size) * 192844107;
         }

         if (0 != (flags & 8)) {
            player.interactingIndex = buf.readUShort(471084162) * 2001720541;
            if (player.interactingIndex * -1028152459 == 65535) {
               player.interactingIndex = -2001720541;
            }
         }

         if ((flags & 4096) != 0) {
            player.spotAnimId = buf.readUShortLE(2094348878) * -564550113;
            // High 16 bits give the height; low 16 bits give a delay relative to client.cycle.
            int hintPacked = buf.readIntME(-684888758);
            player.spotAnimHeight = (hintPacked >> 16) * 773192143;
            player.spotAnimCycle = (client.cycle * 1130810935 + (hintPacked & '\uffff')) * -431850879;
            player.spotAnimState = 0;
            player.spotAnimFrame = 0;
            if (1421591937 * player.spotAnimCycle > client.cycle * 1130810935) {
               player.spotAnimState = -2141935203;
            }

            if (65535 == player.spotAnimId * 2084591071) {
               player.spotAnimId = 564550113;
            }
         }

         if (0 != (flags & 1024)) {
            for(int slot = 0; slot < 3; ++slot) {
               player.menuActions[slot] = buf.readString((byte)81);
            }
         }

         if ((flags & 2048) != 0) {
            moveModes[js5Index] = buf.readByteA(1703027832);
         }

         if (0 != (flags & 4)) {
            int count = buf.readUByteS(1202814491);
            if (count > 0) {
               for(int rem = 0; rem < count; ++rem) {
                  int uid = -1;
                  int target = -1;
                  int tick = -1;
                  int type = buf.readUSmart((byte)-93);
                  // The char literals here equal 32767 and 32766, the same escape values as in
                  // readPlayerUpdates.
                  if (type == '\u7fff') {
                     type = buf.readUSmart((byte)-47);
                     target = buf.readUSmart((byte)-56);
                     uid = buf.readUSmart((byte)-117);
                     tick = buf.readUSmart((byte)-79);
                  } else if (type != '\u7ffe') {
                     target = buf.readUSmart((byte)-126);
                  } else {
                     type = -1;
                  }

                  int amount = buf.readUSmart((byte)-127);
                  player.addHitsplat(type, target, uid, tick, client.cycle * 1130810935, amount, -668538988);
               }
            }

            count = buf.readUByte((byte)117);
            if (count > 0) {
               for(int rem = 0; rem < count; ++rem) {
                  int uid = buf.readUSmart((byte)-78);
                  int type = buf.readUSmart((byte)-94);
                  if (32767 != type) {
                     int target = buf.readUSmart((byte)-9);
                     int current = buf.readUByteA(1145569286);
                     int remaining;
                     // remaining defaults to current when the type is 0 or less.
                     if (type > 0) {
                        remaining = buf.readUByteS(1306574055);
                     } else {
                        remaining = current;
                     }

                     player.addHealthBar(uid, client.cycle * 1130810935, type, target, current, remaining, -680285813);
                  } else {
                     player.removeHealthBar(uid, (byte)42);
                  }
               }
            }
         }

         if (0 != (flags & 32)) {
            int length = buf.readUByteA(-1148460949);
            byte[] bytes = new byte[length];
            PacketBuffer encBuf = new PacketBuffer(bytes);
            buf.readBytesA(bytes, 0, length, -1837087111);
            // Cached per index exactly as in readPlayerUpdates, so a later add can reuse it.
            cachedBuffers[js5Index] = encBuf;
            player.decodeAppearance(encBuf, 579815149);
         }

         if (player.hasPendingMove) {
            // 127 teleports to the pending tile; -1 falls back to the stored moveModes entry.
            if (127 == ozMin) {
               player.teleportTo(1374290549 * player.pendingX, 499025605 * player.pendingY, 2675490);
            } else {
               byte ozFinal;
               if (ozMin != -1) {
                  ozFinal = ozMin;
               } else {
                  ozFinal = moveModes[js5Index];
               }

               player.moveTo(player.pendingX * 1374290549, 499025605 * player.pendingY, ozFinal, -821842037);
            }
         }
      }

      // Fails when the bytes read since entry differ from expectedAdded.
      if (-1437110173 * buf.position - startPos != expectedAdded) {
         throw new RuntimeException(-1437110173 * buf.position - startPos + " " + expectedAdded);
      }
   }

   /**
    * Decodes one bit-section entry for an index with no live entity. Type 0 adds the player and
    * returns true; types 1 to 3 only adjust that index's packedPositions entry and return false.
    */
   static boolean decodeNewPlayer(BitBuffer payload, int index) {
      int updateType = payload.readBits(2, -713484120);
      if (0 == updateType) {
         // An optional nested entry for the same index is read first through
         // PlayerSync.decodePlayerUpdate, so the stored region can change before it is used below.
         if (payload.readBits(1, -496327110) != 0) {
            PlayerSync.decodePlayerUpdate(payload, index, 59062402);
         }

         // 13-bit offsets within the 8192-tile region; they are combined with the region from
         // packedPositions to form the absolute tile.
         int localX = payload.readBits(13, -864928218);
         int localY = payload.readBits(13, -1744660161);
         boolean hasUpdate = payload.readBits(1, -1349199305) == 1;
         // Only indices that carry a flag block are queued for readPlayerUpdates.
         if (hasUpdate) {
            addedIndices[(addedCount += 531379795) * -144867877 - 1] = index;
         }

         // Adding an index that still has an entity means the lists are out of step with the
         // stream, so decoding stops with an exception.
         if (null != client.players[index]) {
            throw new RuntimeException();
         }

         PlayerEntity player = client.players[index] = new PlayerEntity();
         player.index = index * -239350489;
         if (null != cachedBuffers[index]) {
            player.decodeAppearance(cachedBuffers[index], 571202459);
         }

         // The sequence and interaction target saved by decodeMovement when the player left view
         // are restored here.
         player.currentSequence = cachedSpeeds[index] * -1807184577;
         player.interactingIndex = 2001720541 * cachedCycles[index];
         int packed = packedPositions[index];
         int plane = packed >> 28;
         int regionX = packed >> 14 & 255;
         int regionY = packed & 255;
         // The first path step takes the index's stored movement type.
         player.pathMoveTypes[0] = moveModes[index];
         player.plane = (byte)plane * 1607058453;
         // Absolute tile = region * 8192 + offset, then rebased with the same origin terms used
         // for pathX and pathY. Example: region X 0 with offset 3222 gives absolute X 3222.
         player.teleportTo(regionX * 8192 + localX - 525602501 * ClientOrigin.scratchCount, localY + regionY * 8192 - ClientTick.baseY * 1807406559, 2675490);
         // Placement is immediate, so no deferred move may remain.
         player.hasPendingMove = false;
         return true;
      } else if (1 == updateType) {
         // Type 1: two bits rotate the plane modulo 4, and the low 28 bits holding both regions
         // are kept; plane 3 plus 2 gives 1.
         int planeDelta = payload.readBits(2, -741419985);
         int packed = packedPositions[index];
         packedPositions[index] = (packed & 268435455) + ((planeDelta + (packed >> 28) & 3) << 28);
         return false;
      } else if (2 == updateType) {
         // Type 2: the top two of five bits change the plane, and the low three pick a one-region
         // step as (X, Y): 0 (-1,-1), 1 (0,-1), 2 (+1,-1), 3 (-1,0), 4 (+1,0), 5 (-1,+1), 6
         // (0,+1), 7 (+1,+1).
         int bits = payload.readBits(5, -521407947);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = packedPositions[index];
         int plane = (packed >> 28) + planeDelta & 3;
         int regionX = packed >> 14 & 255;
         int regionY = packed & 255;
         if (0 == direction) {
            --regionX;
            --regionY;
         }

         if (1 == direction) {
            --regionY;
         }

         if (2 == direction) {
            ++regionX;
            --regionY;
         }

         if (direction == 3) {
            --regionX;
         }

         if (direction == 4) {
            ++regionX;
         }

         if (direction == 5) {
            --regionX;
            ++regionY;
         }

         if (direction == 6) {
            ++regionY;
         }

         if (7 == direction) {
            ++regionX;
            ++regionY;
         }

         // The entry is rebuilt in the same layout from the new plane and the stepped regions.
         packedPositions[index] = regionY + ((regionX << 14) + (plane << 28));
         return false;
      } else {
         // Type 3: 18 bits hold a plane delta and 8-bit X and Y deltas, each added with
         // wrap-around: plane modulo 4, regions modulo 256. Example: region X 250 plus 10 becomes
         // 4.
         int bits = payload.readBits(18, -270925331);
         int planeDelta = bits >> 16;
         int deltaX = bits >> 8 & 255;
         int deltaY = bits & 255;
         int packed = packedPositions[index];
         packedPositions[index] = (deltaY + packed & 255) + ((planeDelta + (packed >> 28) & 3) << 28) + ((deltaX + (packed >> 14) & 255) << 14);
         return false;
      }
   }

   /**
    * Reads the four bit-level passes of a sync packet, then rebuilds the index lists. The passes
    * run in this order: active indices not skipped last frame, active indices skipped last frame,
    * inactive indices skipped last frame, then inactive indices not skipped. The stream is laid
    * out in that order, so changing it misreads everything after.
    */
   static final void decodeSyncFlags(BitBuffer buf) {
      // skip is how many further eligible indices in the current pass the last skip entry still
      // covers; it must be 0 when each pass ends.
      int skip = 0;
      buf.startBitAccess(-1843466740);

      for(int i = 0; i < -1356497417 * activeCount; ++i) {
         int index = activeIndices[i];
         if ((updateFlags[index] & 1) == 0) {
            // An index inside a skip run reads no bits and is only marked in bit 1.
            if (skip > 0) {
               --skip;
               updateFlags[index] |= 2;
            } else if (0 == buf.readBits(1, -1660678883)) {
               int skipType = buf.readBits(2, -1748099150);
               int skipCount;
               if (0 == skipType) {
                  skipCount = 0;
               } else if (1 == skipType) {
                  skipCount = buf.readBits(5, -655588467);
               } else if (skipType == 2) {
                  skipCount = buf.readBits(8, -148547912);
               } else {
                  skipCount = buf.readBits(11, -1106229779);
               }

               skip = skipCount;
               updateFlags[index] |= 2;
            } else {
               // A 1 bit means this active player has an update, read by
               // PlayerSyncDecoder.readPlayerUpdate; such an index is not marked in bit 1.
               PlayerSyncDecoder.readPlayerUpdate(buf, index, 4292339);
            }
         }
      }

      buf.endBitAccess(-474243670);
      // A leftover skip means the run claimed more indices than the pass had, so decoding stops
      // before the lists are rebuilt.
      if (skip != 0) {
         throw new RuntimeException();
      } else {
         buf.startBitAccess(-1918729332);

         for(int i = 0; i < activeCount * -1356497417; ++i) {
            int index = activeIndices[i];
            // Second pass: same entry format, now over active indices whose bit 0 is set.
            if (0 != (updateFlags[index] & 1)) {
               if (skip > 0) {
                  --skip;
                  updateFlags[index] |= 2;
               } else if (buf.readBits(1, -2120826751) == 0) {
                  int skipType = buf.readBits(2, -245113156);
                  int skipCount;
                  if (skipType == 0) {
                     skipCount = 0;
                  } else if (1 == skipType) {
                     skipCount = buf.readBits(5, -936644103);
                  } else if (2 == skipType) {
                     skipCount = buf.readBits(8, -1342812189);
                  } else {
                     skipCount = buf.readBits(11, -932369995);
                  }

                  skip = skipCount;
                  updateFlags[index] |= 2;
               } else {
                  PlayerSyncDecoder.readPlayerUpdate(buf, index, 1399297390);
               }
            }
         }

         buf.endBitAccess(-1758650763);
         if (0 != skip) {
            throw new RuntimeException();
         } else {
            buf.startBitAccess(-1653462382);

            for(int i = 0; i < inactiveCount * -533970605; ++i) {
               int index = inactiveIndices[i];
               // Third pass: inactive indices with bit 0 set.
               if (0 != (updateFlags[index] & 1)) {
                  if (skip > 0) {
                     --skip;
                     updateFlags[index] |= 2;
                  } else if (buf.readBits(1, -868176460) == 0) {
                     int skipType = buf.readBits(2, -256174799);
                     int skipCount;
                     if (0 == skipType) {
                        skipCount = 0;
                     } else if (skipType == 1) {
                        skipCount = buf.readBits(5, -1357715475);
                     } else if (2 == skipType) {
                        skipCount = buf.readBits(8, -166806002);
                     } else {
                        skipCount = buf.readBits(11, -808710770);
                     }

                     skip = skipCount;
                     updateFlags[index] |= 2;
                  } else if (PlayerSync.decodePlayerUpdate(buf, index, 1309294863)) {
                     updateFlags[index] |= 2;
                  }
               }
            }

            buf.endBitAccess(710097713);
            if (skip != 0) {
               throw new RuntimeException();
            } else {
               buf.startBitAccess(-1903427211);

               for(int i = 0; i < inactiveCount * -533970605; ++i) {
                  int index = inactiveIndices[i];
                  // Fourth pass: inactive indices with bit 0 clear.
                  if ((updateFlags[index] & 1) == 0) {
                     if (skip > 0) {
                        --skip;
                        updateFlags[index] |= 2;
                     } else if (buf.readBits(1, -1836742582) == 0) {
                        int skipType = buf.readBits(2, -310626057);
                        int skipCount;
                        if (0 == skipType) {
                           skipCount = 0;
                        } else if (1 == skipType) {
                           skipCount = buf.readBits(5, -2118888178);
                        } else if (skipType == 2) {
                           skipCount = buf.readBits(8, -558770169);
                        } else {
                           skipCount = buf.readBits(11, -1281539120);
                        }

                        skip = skipCount;
                        updateFlags[index] |= 2;
                     } else if (PlayerSync.decodePlayerUpdate(buf, index, 287016725)) {
                        updateFlags[index] |= 2;
                     }
                  }
               }

               buf.endBitAccess(447611484);
               if (skip != 0) {
                  throw new RuntimeException();
               } else {
                  // The lists are rebuilt from client.players for indices 1 to 2047, so adds and
                  // removals in this packet take effect for the next one.
                  activeCount = 0;
                  inactiveCount = 0;

                  for(int i = 1; i < 2048; ++i) {
                     // Shifting moves this frame's bit 1 into bit 0 and drops last frame's mark;
                     // for example 2 becomes 1, 3 becomes 1 and 1 becomes 0.
                     updateFlags[i] >>= 1;
                     if (null != client.players[i]) {
                        activeIndices[(activeCount -= 1390652473) * -1356497417 - 1] = i;
                     } else {
                        inactiveIndices[(inactiveCount += 919710427) * -533970605 - 1] = i;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Reads the same four passes as decodeSyncFlags, with identical eligibility tests, skip
    * encoding, end-of-pass checks and list rebuild.
    */
   static final void decodeSyncFlagsAlt(BitBuffer buf) {
      int skip = 0;
      buf.startBitAccess(-2044740831);

      // Pass one: active indices whose bit 0 is clear.
      for(int i = 0; i < -1356497417 * activeCount; ++i) {
         int index = activeIndices[i];
         if ((updateFlags[index] & 1) == 0) {
            if (skip > 0) {
               --skip;
               updateFlags[index] |= 2;
            } else if (0 == buf.readBits(1, -2094099689)) {
               int skipType = buf.readBits(2, -876763025);
               int skipCount;
               if (0 == skipType) {
                  skipCount = 0;
               } else if (1 == skipType) {
                  skipCount = buf.readBits(5, -1200376948);
               } else if (skipType == 2) {
                  skipCount = buf.readBits(8, -1673434058);
               } else {
                  skipCount = buf.readBits(11, -1173101680);
               }

               skip = skipCount;
               updateFlags[index] |= 2;
            } else {
               PlayerSyncDecoder.readPlayerUpdate(buf, index, 87362831);
            }
         }
      }

      buf.endBitAccess(-208655340);
      if (skip != 0) {
         throw new RuntimeException();
      } else {
         buf.startBitAccess(-1385858635);

         // Pass two: active indices whose bit 0 is set.
         for(int i = 0; i < activeCount * -1356497417; ++i) {
            int index = activeIndices[i];
            if (0 != (updateFlags[index] & 1)) {
               if (skip > 0) {
                  --skip;
                  updateFlags[index] |= 2;
               } else if (buf.readBits(1, -382877919) == 0) {
                  int skipType = buf.readBits(2, -125848292);
                  int skipCount;
                  if (skipType == 0) {
                     skipCount = 0;
                  } else if (1 == skipType) {
                     skipCount = buf.readBits(5, -1939429808);
                  } else if (2 == skipType) {
                     skipCount = buf.readBits(8, -944906190);
                  } else {
                     skipCount = buf.readBits(11, -1466906472);
                  }

                  skip = skipCount;
                  updateFlags[index] |= 2;
               } else {
                  PlayerSyncDecoder.readPlayerUpdate(buf, index, 1771256567);
               }
            }
         }

         buf.endBitAccess(2082085400);
         if (0 != skip) {
            throw new RuntimeException();
         } else {
            buf.startBitAccess(-1994691737);

            // Pass three: inactive indices whose bit 0 is set; these are marked only when
            // PlayerSync.decodePlayerUpdate returns true.
            for(int i = 0; i < inactiveCount * -533970605; ++i) {
               int index = inactiveIndices[i];
               if (0 != (updateFlags[index] & 1)) {
                  if (skip > 0) {
                     --skip;
                     updateFlags[index] |= 2;
                  } else if (buf.readBits(1, -2128557106) == 0) {
                     int skipType = buf.readBits(2, -327601813);
                     int skipCount;
                     if (0 == skipType) {
                        skipCount = 0;
                     } else if (skipType == 1) {
                        skipCount = buf.readBits(5, -394594389);
                     } else if (2 == skipType) {
                        skipCount = buf.readBits(8, -1627291555);
                     } else {
                        skipCount = buf.readBits(11, -250584745);
                     }

                     skip = skipCount;
                     updateFlags[index] |= 2;
                  } else if (PlayerSync.decodePlayerUpdate(buf, index, -1546219037)) {
                     updateFlags[index] |= 2;
                  }
               }
            }

            buf.endBitAccess(-174253195);
            if (skip != 0) {
               throw new RuntimeException();
            } else {
               buf.startBitAccess(-1748655136);

               // Pass four: inactive indices whose bit 0 is clear.
               for(int i = 0; i < inactiveCount * -533970605; ++i) {
                  int index = inactiveIndices[i];
                  if ((updateFlags[index] & 1) == 0) {
                     if (skip > 0) {
                        --skip;
                        updateFlags[index] |= 2;
                     } else if (buf.readBits(1, -352842461) == 0) {
                        int skipType = buf.readBits(2, -595116273);
                        int skipCount;
                        if (0 == skipType) {
                           skipCount = 0;
                        } else if (1 == skipType) {
                           skipCount = buf.readBits(5, -1164537383);
                        } else if (skipType == 2) {
                           skipCount = buf.readBits(8, -1109229938);
                        } else {
                           skipCount = buf.readBits(11, -600897152);
                        }

                        skip = skipCount;
                        updateFlags[index] |= 2;
                     } else if (PlayerSync.decodePlayerUpdate(buf, index, 1450868783)) {
                        updateFlags[index] |= 2;
                     }
                  }
               }

               buf.endBitAccess(-723069326);
               if (skip != 0) {
                  throw new RuntimeException();
               } else {
                  activeCount = 0;
                  inactiveCount = 0;

                  // Shift the marks and rebuild both lists from the live entities.
                  for(int i = 1; i < 2048; ++i) {
                     updateFlags[i] >>= 1;
                     if (null != client.players[i]) {
                        activeIndices[(activeCount -= 1390652473) * -1356497417 - 1] = i;
                     } else {
                        inactiveIndices[(inactiveCount += 919710427) * -533970605 - 1] = i;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * The copy that readPlayerUpdates and readPlayerUpdatesAlt call, with the same four passes as
    * decodeSyncFlags. Here updateFlag holds the remaining skip run, and typeBitCount holds the
    * count read after a skip type.
    */
   static final void decodeSyncFlagsB(BitBuffer payload) {
      int updateFlag = 0;
      payload.startBitAccess(-841226060);

      for(int updateTime = 0; updateTime < -1356497417 * activeCount; ++updateTime) {
         int index = activeIndices[updateTime];
         if ((updateFlags[index] & 1) == 0) {
            if (updateFlag > 0) {
               --updateFlag;
               updateFlags[index] |= 2;
            } else if (0 == payload.readBits(1, -774575774)) {
               // Count width by type: 0 none, 1 five bits, 2 eight bits, 3 eleven bits; eleven
               // bits allow a run of up to 2047 further indices.
               int type = payload.readBits(2, -1530633936);
               int typeBitCount;
               if (0 == type) {
                  typeBitCount = 0;
               } else if (1 == type) {
                  typeBitCount = payload.readBits(5, -1798637621);
               } else if (type == 2) {
                  typeBitCount = payload.readBits(8, -677407241);
               } else {
                  typeBitCount = payload.readBits(11, -73942063);
               }

               updateFlag = typeBitCount;
               updateFlags[index] |= 2;
            } else {
               PlayerSyncDecoder.readPlayerUpdate(payload, index, 1120952238);
            }
         }
      }

      payload.endBitAccess(-825619831);
      // A run that outlasts its pass throws, and the index lists are not rebuilt.
      if (updateFlag != 0) {
         throw new RuntimeException();
      } else {
         payload.startBitAccess(-2049762914);

         // Pass two, over active indices skipped last frame.
         for(int updateTime = 0; updateTime < activeCount * -1356497417; ++updateTime) {
            int index = activeIndices[updateTime];
            if (0 != (updateFlags[index] & 1)) {
               if (updateFlag > 0) {
                  --updateFlag;
                  updateFlags[index] |= 2;
               } else if (payload.readBits(1, -1779327023) == 0) {
                  int type = payload.readBits(2, -484221569);
                  int typeBitCount;
                  if (0 == type) {
                     typeBitCount = 0;
                  } else if (1 == type) {
                     typeBitCount = payload.readBits(5, -494984139);
                  } else if (2 == type) {
                     typeBitCount = payload.readBits(8, -1057989642);
                  } else {
                     typeBitCount = payload.readBits(11, -230528936);
                  }

                  updateFlag = typeBitCount;
                  updateFlags[index] |= 2;
               } else {
                  PlayerSyncDecoder.readPlayerUpdate(payload, index, -1132978072);
               }
            }
         }

         payload.endBitAccess(-1990488595);
         if (0 != updateFlag) {
            throw new RuntimeException();
         } else {
            payload.startBitAccess(-959878808);

            // Pass three, over inactive indices skipped last frame.
            for(int updateTime = 0; updateTime < inactiveCount * -533970605; ++updateTime) {
               int index = inactiveIndices[updateTime];
               if (0 != (updateFlags[index] & 1)) {
                  if (updateFlag > 0) {
                     --updateFlag;
                     updateFlags[index] |= 2;
                  } else if (payload.readBits(1, -401943851) == 0) {
                     int type = payload.readBits(2, -1310755203);
                     int typeBitCount;
                     if (0 == type) {
                        typeBitCount = 0;
                     } else if (type == 1) {
                        typeBitCount = payload.readBits(5, -1049182805);
                     } else if (2 == type) {
                        typeBitCount = payload.readBits(8, -1066096490);
                     } else {
                        typeBitCount = payload.readBits(11, -256984942);
                     }

                     updateFlag = typeBitCount;
                     updateFlags[index] |= 2;
                  } else if (PlayerSync.decodePlayerUpdate(payload, index, -1797914675)) {
                     updateFlags[index] |= 2;
                  }
               }
            }

            payload.endBitAccess(281334593);
            if (updateFlag != 0) {
               throw new RuntimeException();
            } else {
               payload.startBitAccess(-885144618);

               // Pass four, over inactive indices not skipped last frame.
               for(int updateTime = 0; updateTime < inactiveCount * -533970605; ++updateTime) {
                  int index = inactiveIndices[updateTime];
                  if ((updateFlags[index] & 1) == 0) {
                     if (updateFlag > 0) {
                        --updateFlag;
                        updateFlags[index] |= 2;
                     } else if (payload.readBits(1, -2075523235) == 0) {
                        int type = payload.readBits(2, -940292060);
                        int typeBitCount;
                        if (0 == type) {
                           typeBitCount = 0;
                        } else if (1 == type) {
                           typeBitCount = payload.readBits(5, -1417934360);
                        } else if (type == 2) {
                           typeBitCount = payload.readBits(8, -1870670467);
                        } else {
                           typeBitCount = payload.readBits(11, -543056067);
                        }

                        updateFlag = typeBitCount;
                        updateFlags[index] |= 2;
                     } else if (PlayerSync.decodePlayerUpdate(payload, index, 2007175657)) {
                        updateFlags[index] |= 2;
                     }
                  }
               }

               payload.endBitAccess(752246247);
               if (updateFlag != 0) {
                  throw new RuntimeException();
               } else {
                  activeCount = 0;
                  inactiveCount = 0;

                  // Index 0 is left out of the rebuild, as in the other sync passes.
                  for(int updateTime = 1; updateTime < 2048; ++updateTime) {
                     updateFlags[updateTime] >>= 1;
                     if (null != client.players[updateTime]) {
                        activeIndices[(activeCount -= 1390652473) * -1356497417 - 1] = updateTime;
                     } else {
                        inactiveIndices[(inactiveCount += 919710427) * -533970605 - 1] = updateTime;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Decodes the bit entry for an index that has a live entity. A leading flag bit queues the
    * index for a flag block and, for moves, stores the target as a pending move that
    * readPlayerUpdates applies after the blocks. Without that flag the player walks at once.
    */
   static void decodeMovement(BitBuffer buf, int index) {
      boolean teleport = buf.readBits(1, -758812085) == 1;
      if (teleport) {
         addedIndices[(addedCount += 531379795) * -144867877 - 1] = index;
      }

      // 0: leaves the view, 1: one-tile step, 2: two-tile step, 3: relative or absolute jump
      int locationType = buf.readBits(2, -778508057);
      PlayerEntity player = client.players[index];
      if (locationType == 0) {
         // With the flag set, type 0 keeps the player and only clears any pending move; its queued
         // flag block is still read.
         if (teleport) {
            player.hasPendingMove = false;
            return;
         }

         // The local player cannot leave view; such an entry throws.
         if (client.localPlayerIndex * -2104761709 == index) {
            throw new RuntimeException();
         }

         // Saves the coarse region (absolute tile >> 13) and plane in the packedPositions layout,
         // so decodeNewPlayer can place the player again. Example: absolute X 3222 gives region 0.
         packedPositions[index] = ((player.pathY[0] + ClientTick.baseY * 1807406559 >> 13) + ((player.plane * 679078717 << 28) + ((player.pathX[0] + ClientOrigin.scratchCount * 525602501 >> 13) << 14)));
         // The saved sequence is movementSequence when it is not -1, otherwise currentSequence.
         if (player.movementSequence * 861621789 != -1) {
            cachedSpeeds[index] = player.movementSequence * 861621789;
         } else {
            cachedSpeeds[index] = player.currentSequence * 1251205823;
         }

         cachedCycles[index] = player.interactingIndex * -1028152459;
         // Nulling the slot moves the index to the inactive list at the next rebuild.
         client.players[index] = null;
         // An optional nested entry may follow to update the stored region at once.
         if (buf.readBits(1, -1450626780) != 0) {
            PlayerSync.decodePlayerUpdate(buf, index, -924960789);
         }
      } else if (locationType == 1) {
         // Type 1: three bits choose one of eight neighbouring tiles, in the same order as the
         // region steps in decodeNewPlayer.
         locationType = buf.readBits(3, -650158431);
         int tileX = player.pathX[0];
         int tileY = player.pathY[0];
         if (locationType == 0) {
            --tileX;
            --tileY;
         } else if (locationType == 1) {
            --tileY;
         } else if (2 == locationType) {
            ++tileX;
            --tileY;
         } else if (3 == locationType) {
            --tileX;
         } else if (locationType == 4) {
            ++tileX;
         } else if (5 == locationType) {
            --tileX;
            ++tileY;
         } else if (locationType == 6) {
            ++tileY;
         } else if (locationType == 7) {
            ++tileX;
            ++tileY;
         }

         // The local player teleports instead of walking when its fine X or Y is under 1536 or at
         // least 11776, that is under 12 tiles or at 92 tiles and more at 128 units per tile.
         if (index == -2104761709 * client.localPlayerIndex && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || 744009553 * player.x >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (teleport) {
            player.hasPendingMove = true;
            player.pendingX = 1410219485 * tileX;
            player.pendingY = -562493427 * tileY;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], -1127183218);
         }
      } else if (2 == locationType) {
         // Type 2: four bits pick one of the 16 tiles on the ring two tiles out. They run row by
         // row from (-2,-2) to (+2,+2) and skip the inner 3x3; for example 7 is (-2,0) and 13 is
         // (0,+2).
         locationType = buf.readBits(4, -1552319189);
         int tileX = player.pathX[0];
         int tileY = player.pathY[0];
         if (locationType == 0) {
            tileX -= 2;
            tileY -= 2;
         } else if (1 == locationType) {
            --tileX;
            tileY -= 2;
         } else if (locationType == 2) {
            tileY -= 2;
         } else if (3 == locationType) {
            ++tileX;
            tileY -= 2;
         } else if (4 == locationType) {
            tileX += 2;
            tileY -= 2;
         } else if (5 == locationType) {
            tileX -= 2;
            --tileY;
         } else if (locationType == 6) {
            tileX += 2;
            --tileY;
         } else if (locationType == 7) {
            tileX -= 2;
         } else if (locationType == 8) {
            tileX += 2;
         } else if (9 == locationType) {
            tileX -= 2;
            ++tileY;
         } else if (10 == locationType) {
            tileX += 2;
            ++tileY;
         } else if (11 == locationType) {
            tileX -= 2;
            tileY += 2;
         } else if (12 == locationType) {
            --tileX;
            tileY += 2;
         } else if (13 == locationType) {
            tileY += 2;
         } else if (locationType == 14) {
            ++tileX;
            tileY += 2;
         } else if (15 == locationType) {
            tileX += 2;
            tileY += 2;
         }

         if (index == -2104761709 * client.localPlayerIndex && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || 744009553 * player.x >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (teleport) {
            player.hasPendingMove = true;
            player.pendingX = 1410219485 * tileX;
            player.pendingY = -562493427 * tileY;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], -1641419594);
         }
      } else if (buf.readBits(1, -1039336329) == 0) {
         locationType = buf.readBits(12, -682330828);
         // 12 bits: plane delta in the top two, then 5-bit X and Y offsets in two's complement.
         // Example: dx bits 20 become 20 - 32 = -12, so offsets span -16 to 15.
         int rotation = locationType >> 10;
         int dx = locationType >> 5 & 31;
         if (dx > 15) {
            dx -= 32;
         }

         int dy = locationType & 31;
         if (dy > 15) {
            dy -= 32;
         }

         int tileX = dx + player.pathX[0];
         int tileY = dy + player.pathY[0];
         if (index == -2104761709 * client.localPlayerIndex && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || 744009553 * player.x >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (teleport) {
            player.hasPendingMove = true;
            player.pendingX = 1410219485 * tileX;
            player.pendingY = tileY * -562493427;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], 2121616210);
         }

         // The plane delta is applied modulo 4 after the move, and for the local player the result
         // is mirrored into ClientState.plane.
         player.plane = 1857157163 * (byte)(rotation + 679078717 * player.plane & 3);
         if (index == client.localPlayerIndex * -2104761709) {
            ClientState.plane = 1878215543 * player.plane;
         }
      } else {
         // 30 bits: a plane delta, then 14-bit X and Y deltas added to the absolute tile modulo
         // 16384 before rebasing. Example: absolute X 3200 plus 100 gives 3300, and 16380 plus 10
         // wraps to 6.
         locationType = buf.readBits(30, -953990991);
         int rotation = locationType >> 28;
         int absX = locationType >> 14 & 16383;
         int absY = locationType & 16383;
         int tileX = (absX + (player.pathX[0] + 525602501 * ClientOrigin.scratchCount) & 16383) - ClientOrigin.scratchCount * 525602501;
         int tileY = (1807406559 * ClientTick.baseY + player.pathY[0] + absY & 16383) - ClientTick.baseY * 1807406559;
         if (index == -2104761709 * client.localPlayerIndex && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || 744009553 * player.x >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (teleport) {
            player.hasPendingMove = true;
            player.pendingX = tileX * 1410219485;
            player.pendingY = tileY * -562493427;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], -849294453);
         }

         player.plane = (byte)(rotation + player.plane * 679078717 & 3) * 1607058453;
         if (client.localPlayerIndex * -2104761709 == index) {
            ClientState.plane = player.plane * 1878215543;
         }
      }

   }

   /**
    * Forgets every cached appearance and sets all movement types back to 1. Of the list state,
    * only activeCount is reset, so the inactive list and packedPositions keep their contents.
    */
   static void resetBuffers() {
      activeCount = 0;

      for(int i = 0; i < 2048; ++i) {
         cachedBuffers[i] = null;
         moveModes[i] = 1;
      }

   }

   /**
    * Packs x, y and level into one int after halving y once for each threshold that level exceeds
    * (179, 192, 217, 243). The result holds level/2 in the low bits, y/32 from bit 7 and x/4 from
    * bit 10. Example: x 40, y 256, level 200 halves y twice to 64, giving 100 + (2 << 7) + (10 <<
    * 10) = 10596.
    */
   static int packCoords(int x, int y, int level, int check) {
      try {
         // When check equals this constant, an IllegalStateException is thrown, and the handler
         // below rewraps it through IntegerCodec.wrapException.
         if (level > 179) {
            if (check == -1664939466) {
               throw new IllegalStateException();
            }

            y /= 2;
         }

         if (level > 192) {
            if (check == -1664939466) {
               throw new IllegalStateException();
            }

            y /= 2;
         }

         if (level > 217) {
            if (check == -1664939466) {
               throw new IllegalStateException();
            }

            y /= 2;
         }

         if (level > 243) {
            y /= 2;
         }

         return level / 2 + (y / 32 << 7) + (x / 4 << 10);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cd.o(" + ')');
      }
   }

   /**
    * Same entry format as decodeNewPlayer: type 0 adds the player and returns true, and types 1 to
    * 3 only change packedPositions and return false.
    */
   static boolean decodeNewPlayerAlt(BitBuffer payload, int updateIndex) {
      int updateType = payload.readBits(2, -669652274);
      if (0 == updateType) {
         if (payload.readBits(1, -774950464) != 0) {
            PlayerSync.decodePlayerUpdate(payload, updateIndex, -2122538297);
         }

         // 13-bit offsets within the stored 8192-tile region, as in decodeNewPlayer.
         int localX = payload.readBits(13, -1137031422);
         int localY = payload.readBits(13, -754881585);
         boolean hasUpdate = payload.readBits(1, -481804989) == 1;
         if (hasUpdate) {
            addedIndices[(addedCount += 1501512967) * 618840522 - 1] = updateIndex;
         }

         // An index that already has an entity throws instead of being replaced.
         if (null != client.players[updateIndex]) {
            throw new RuntimeException();
         }

         PlayerEntity player = client.players[updateIndex] = new PlayerEntity();
         player.index = updateIndex * -239350489;
         if (null != cachedBuffers[updateIndex]) {
            player.decodeAppearance(cachedBuffers[updateIndex], 1004924153);
         }

         player.currentSequence = cachedSpeeds[updateIndex] * -1807184577;
         player.interactingIndex = 837329619 * cachedCycles[updateIndex];
         int packed = packedPositions[updateIndex];
         int plane = packed >> 28;
         int regionX = packed >> 14 & 255;
         int regionY = packed & 255;
         player.pathMoveTypes[0] = moveModes[updateIndex];
         player.plane = (byte)plane * -844421673;
         // The absolute tile is the region times 8192 plus the offset, rebased by the origin
         // terms.
         player.teleportTo(regionX * 8192 + localX - 525602501 * ClientOrigin.scratchCount, localY + regionY * 8192 - ClientTick.baseY * 1807406559, 2675490);
         player.hasPendingMove = false;
         return true;
      } else if (1 == updateType) {
         // Plane rotation modulo 4; both regions are kept unchanged.
         int planeDelta = payload.readBits(2, -1880301579);
         int packed = packedPositions[updateIndex];
         packedPositions[updateIndex] = (packed & 268435455) + ((planeDelta + (packed >> 28) & 3) << 28);
         return false;
      } else if (2 == updateType) {
         // Plane delta in the top two bits, one-region step direction in the low three.
         int bits = payload.readBits(5, -1483374506);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = packedPositions[updateIndex];
         int plane = (packed >> 28) + planeDelta & 3;
         int regionX = packed >> 14 & 255;
         int regionY = packed & 255;
         if (0 == direction) {
            --regionX;
            --regionY;
         }

         if (1 == direction) {
            --regionY;
         }

         if (2 == direction) {
            ++regionX;
            --regionY;
         }

         if (direction == 3) {
            --regionX;
         }

         if (direction == 4) {
            ++regionX;
         }

         if (direction == 5) {
            --regionX;
            ++regionY;
         }

         if (direction == 6) {
            ++regionY;
         }

         if (7 == direction) {
            ++regionX;
            ++regionY;
         }

         packedPositions[updateIndex] = regionY + ((regionX << 14) + (plane << 28));
         return false;
      } else {
         // Plane and both regions each wrap independently when the deltas are added.
         int bits = payload.readBits(18, -1169589723);
         int planeDelta = bits >> 16;
         int deltaX = bits >> 8 & 255;
         int deltaY = bits & 255;
         int packed = packedPositions[updateIndex];
         packedPositions[updateIndex] = (deltaY + packed & 255) + ((planeDelta + (packed >> 28) & 3) << 28) + ((deltaX + (packed >> 14) & 255) << 14);
         return false;
      }
   }

   /**
    * Construction always throws an Error. The handler catches only RuntimeException, so the Error
    * reaches the caller and no instance is created.
    */
   SyncArrays() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cd.<init>(" + ')');
      }
   }

   /**
    * Performs the same reset as resetBuffers: clears cached appearances, sets every movement type
    * to 1 and zeroes activeCount.
    */
   static void resetBuffersAll() {
      activeCount = 0;

      for(int i = 0; i < 2048; ++i) {
         cachedBuffers[i] = null;
         moveModes[i] = 1;
      }

   }

   /**
    * Another copy of that reset; packedPositions, the inactive list and updateFlags are left as
    * they were.
    */
   static void resetBuffersLocal() {
      activeCount = 0;

      for(int i = 0; i < 2048; ++i) {
         cachedBuffers[i] = null;
         moveModes[i] = 1;
      }

   }

   /**
    * Reads the same entry as decodeMovement. The flag bit is held in local here; it queues the
    * index and defers movement exactly as decodeMovement's flag does.
    */
   static void decodeMovementAlt(BitBuffer payload, int index) {
      boolean local = payload.readBits(1, -1134888154) == 1;
      if (local) {
         addedIndices[(addedCount += 531379795) * -144867877 - 1] = index;
      }

      // 0: leaves the view, 1: one-tile step, 2: two-tile step, 3: relative or absolute jump
      int updateType = payload.readBits(2, -775520562);
      PlayerEntity player = client.players[index];
      if (updateType == 0) {
         // With the flag set, a type-0 entry leaves the player in view and clears the pending
         // move.
         if (local) {
            player.hasPendingMove = false;
            return;
         }

         if (client.localPlayerIndex * -2104761709 == index) {
            throw new RuntimeException();
         }

         // Saves region, plane, sequence and interaction target before the slot is cleared, so a
         // later add restores them.
         packedPositions[index] = ((player.pathY[0] + ClientTick.baseY * 1807406559 >> 13) + ((player.plane * 679078717 << 28) + ((player.pathX[0] + ClientOrigin.scratchCount * 525602501 >> 13) << 14)));
         if (player.movementSequence * 861621789 != -1) {
            cachedSpeeds[index] = player.movementSequence * 861621789;
         } else {
            cachedSpeeds[index] = player.currentSequence * 1251205823;
         }

         cachedCycles[index] = player.interactingIndex * -1028152459;
         client.players[index] = null;
         if (payload.readBits(1, -1153180000) != 0) {
            PlayerSync.decodePlayerUpdate(payload, index, -1727415139);
         }
      } else if (updateType == 1) {
         updateType = payload.readBits(3, -1245881310);
         int tileX = player.pathX[0];
         int tileY = player.pathY[0];
         if (updateType == 0) {
            --tileX;
            --tileY;
         } else if (updateType == 1) {
            --tileY;
         } else if (2 == updateType) {
            ++tileX;
            --tileY;
         } else if (3 == updateType) {
            --tileX;
         } else if (updateType == 4) {
            ++tileX;
         } else if (5 == updateType) {
            --tileX;
            ++tileY;
         } else if (updateType == 6) {
            ++tileY;
         } else if (updateType == 7) {
            ++tileX;
            ++tileY;
         }

         // Same out-of-range test for the local player as decodeMovement, which forces a teleport.
         if (index == -2104761709 * client.localPlayerIndex && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || player.x * 744009553 >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (local) {
            player.hasPendingMove = true;
            player.pendingX = tileX * 1410219485;
            player.pendingY = -562493427 * tileY;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], -1322829306);
         }
      } else if (2 == updateType) {
         // Two-tile ring of 16 targets, in the same order as decodeMovement.
         updateType = payload.readBits(4, -1310196700);
         int tileX = player.pathX[0];
         int tileY = player.pathY[0];
         if (updateType == 0) {
            tileX -= 2;
            tileY -= 2;
         } else if (1 == updateType) {
            --tileX;
            tileY -= 2;
         } else if (updateType == 2) {
            tileY -= 2;
         } else if (3 == updateType) {
            ++tileX;
            tileY -= 2;
         } else if (4 == updateType) {
            tileX += 2;
            tileY -= 2;
         } else if (5 == updateType) {
            tileX -= 2;
            --tileY;
         } else if (updateType == 6) {
            tileX += 2;
            --tileY;
         } else if (updateType == 7) {
            tileX -= 2;
         } else if (updateType == 8) {
            tileX += 2;
         } else if (9 == updateType) {
            tileX -= 2;
            ++tileY;
         } else if (10 == updateType) {
            tileX += 2;
            ++tileY;
         } else if (11 == updateType) {
            tileX -= 2;
            tileY += 2;
         } else if (12 == updateType) {
            --tileX;
            tileY += 2;
         } else if (13 == updateType) {
            tileY += 2;
         } else if (updateType == 14) {
            ++tileX;
            tileY += 2;
         } else if (15 == updateType) {
            tileX += 2;
            tileY += 2;
         }

         if (index == -2104761709 * client.localPlayerIndex && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || 744009553 * player.x >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (local) {
            player.hasPendingMove = true;
            player.pendingX = tileX * 1410219485;
            player.pendingY = -562493427 * tileY;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], 1249468195);
         }
      } else if (payload.readBits(1, -502279704) == 0) {
         // Signed 5-bit offsets; values above 15 wrap to negatives.
         updateType = payload.readBits(12, -1939781051);
         int rotation = updateType >> 10;
         int dx = updateType >> 5 & 31;
         if (dx > 15) {
            dx -= 32;
         }

         int dy = updateType & 31;
         if (dy > 15) {
            dy -= 32;
         }

         int tileX = dx + player.pathX[0];
         int tileY = dy + player.pathY[0];
         if (index == -2104761709 * client.localPlayerIndex && (player.x * 744009553 < 1536 || player.y * 2097901447 < 1536 || 744009553 * player.x >= 11776 || 2097901447 * player.y >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (local) {
            player.hasPendingMove = true;
            player.pendingX = tileX * 1410219485;
            player.pendingY = tileY * -562493427;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], -98451039);
         }

         player.plane = 1607058453 * (byte)(rotation + 679078717 * player.plane & 3);
         if (index == client.localPlayerIndex * -2104761709) {
            ClientState.plane = 1878215543 * player.plane;
         }
      } else {
         updateType = payload.readBits(30, -1003524666);
         int rotation = updateType >> 28;
         int absX = updateType >> 14 & 16383;
         int absY = updateType & 16383;
         // The absolute jump wraps modulo 16384 before rebasing, as in decodeMovement.
         int tileX = (absX + (player.pathX[0] + 525602501 * ClientOrigin.scratchCount) & 16383) - ClientOrigin.scratchCount * 525602501;
         int tileY = (1807406559 * ClientTick.baseY + player.pathY[0] + absY & 16383) - ClientTick.baseY * 1807406559;
         if (client.localPlayerIndex * -2104761709 == index && (744009553 * player.x < 1536 || 2097901447 * player.y < 1536 || player.x * 744009553 >= 11776 || player.y * 2097901447 >= 11776)) {
            player.teleportTo(tileX, tileY, 2675490);
            player.hasPendingMove = false;
         } else if (local) {
            player.hasPendingMove = true;
            player.pendingX = tileX * 1410219485;
            player.pendingY = tileY * -562493427;
         } else {
            player.hasPendingMove = false;
            player.moveTo(tileX, tileY, moveModes[index], 122571495);
         }

         // The plane delta is added modulo 4, and the local player's plane is copied into
         // ClientState.plane.
         player.plane = (byte)(rotation + player.plane * 679078717 & 3) * 1607058453;
         if (client.localPlayerIndex * -2104761709 == index) {
            ClientState.plane = player.plane * 1878215543;
         }
      }

   }

   /**
    * Same entry format and effects as decodeNewPlayer: type 0 adds the player and returns true;
    * the other types only move the stored coarse position.
    */
   static boolean decodeNewPlayerB(BitBuffer payload, int index) {
      int updateType = payload.readBits(2, -298800566);
      if (0 == updateType) {
         if (payload.readBits(1, -456894060) != 0) {
            PlayerSync.decodePlayerUpdate(payload, index, 757777331);
         }

         // 13-bit offsets within the region, read before the flag bit that decides queuing.
         int localX = payload.readBits(13, -184930176);
         int localY = payload.readBits(13, -1512330280);
         boolean hasUpdate = payload.readBits(1, -148669010) == 1;
         if (hasUpdate) {
            addedIndices[(addedCount += 1856299658) * -144867877 - 1] = index;
         }

         // An occupied slot throws before any entity is created.
         if (null != client.players[index]) {
            throw new RuntimeException();
         }

         PlayerEntity player = client.players[index] = new PlayerEntity();
         player.index = index * -239350489;
         if (null != cachedBuffers[index]) {
            player.decodeAppearance(cachedBuffers[index], 348668180);
         }

         player.currentSequence = cachedSpeeds[index] * -1807184577;
         player.interactingIndex = -941833033 * cachedCycles[index];
         int packed = packedPositions[index];
         int plane = packed >> 28;
         int regionX = packed >> 14 & 255;
         int regionY = packed & 255;
         player.pathMoveTypes[0] = moveModes[index];
         player.plane = (byte)plane * 1607058453;
         player.teleportTo(regionX * 8192 + localX - 525602501 * ClientOrigin.scratchCount, localY + regionY * 8192 - ClientTick.baseY * 1807406559, 2675490);
         player.hasPendingMove = false;
         return true;
      } else if (1 == updateType) {
         // Plane-only change, modulo 4.
         int planeDelta = payload.readBits(2, -1530517798);
         int packed = packedPositions[index];
         packedPositions[index] = (packed & 268435455) + ((planeDelta + (packed >> 28) & 3) << 28);
         return false;
      } else if (2 == updateType) {
         // Plane delta and an eight-way one-region step packed into five bits.
         int bits = payload.readBits(5, -822146385);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = packedPositions[index];
         int plane = (packed >> 28) + planeDelta & 3;
         int regionX = packed >> 14 & 255;
         int regionY = packed & 255;
         if (0 == direction) {
            --regionX;
            --regionY;
         }

         if (1 == direction) {
            --regionY;
         }

         if (2 == direction) {
            ++regionX;
            --regionY;
         }

         if (direction == 3) {
            --regionX;
         }

         if (direction == 4) {
            ++regionX;
         }

         if (direction == 5) {
            --regionX;
            ++regionY;
         }

         if (direction == 6) {
            ++regionY;
         }

         if (7 == direction) {
            ++regionX;
            ++regionY;
         }

         packedPositions[index] = regionY + ((regionX << 14) + (plane << 28));
         return false;
      } else {
         // Plane, X and Y deltas wrap at 4, 256 and 256.
         int bits = payload.readBits(18, -1152855113);
         int planeDelta = bits >> 16;
         int deltaX = bits >> 8 & 255;
         int deltaY = bits & 255;
         int packed = packedPositions[index];
         packedPositions[index] = (deltaY + packed & 255) + ((planeDelta + (packed >> 28) & 3) << 28) + ((deltaX + (packed >> 14) & 255) << 14);
         return false;
      }
   }
}
