/*
 * Serves two unrelated roles. The instance methods form a BufferCodec for Long values: every read
 * goes to buffer.getLong and every write to writeLong64, so the header, nested, value and footer
 * forms all encode identically. The static applyNpcUpdate decodes an NPC update packet. After
 * client.updateNpcs, it reads bit-packed entries into client.actors and actorIndices until a
 * terminator or too few bits remain, ends bit access so NpcFlags.readFlags can read the rest,
 * clears listed actors not refreshed this cycle, and checks that the packet was consumed exactly.
 */
package unnamed;

import net.runelite.rs.api.RSNPCComposition;

final class NpcUpdateDecoder implements BufferCodec {

   static final int SIZE_FIELD_A = 4;
   static AudioPlayer cache;
   static final int SIZE_FIELD_B = 7;
   static final int SIZE_FIELD_C = 20;
   static final int SIZE_FIELD_D = 1;

   @Override
   public Object readValue(PacketBuffer buffer, byte guard) {
      try {
         return buffer.getLong(-497792504);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "q.o(" + ')');
      }
   }

   /**
    * flags is unused; the value is written through writeLong64.
    */
   void writeLong(Long val, PacketBuffer buffer, int flags) {
      try {
         buffer.writeLong64(val);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "q.u(" + ')');
      }
   }

   @Override
   public Object readNested(PacketBuffer buffer) {
      return buffer.getLong(-497792504);
   }

   @Override
   public void writeValue(Object value, PacketBuffer buffer, byte guard) {
      try {
         this.writeLong((Long)value, buffer, 2145124737);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "q.m(" + ')');
      }
   }

   @Override
   public void writeHeader(Object value, PacketBuffer buffer) {
      this.writeLong((Long)value, buffer, 1850605205);
   }

   @Override
   public Object readHeader(PacketBuffer buffer) {
      return buffer.getLong(-497792504);
   }

   @Override
   public void writeNested(Object value, PacketBuffer buffer) {
      this.writeLong((Long)value, buffer, 1678253905);
   }

   @Override
   public void writeFooter(Object value, PacketBuffer buffer) {
      this.writeLong((Long)value, buffer, 2141420781);
   }

   void writeLongRaw(Long val, PacketBuffer buffer) {
      buffer.writeLong64(val);
   }

   /**
    * largeView selects 8-bit offsets instead of 5-bit ones. A guard equal to a fixed value makes
    * most branches throw or return early.
    */
   static final void applyNpcUpdate(boolean largeView, BitBuffer buffer, int guard) {
      client.updateNpcs(largeView, buffer);

      try {
         // Zeroing these counters first means the removal pass and the pending-update list refer
         // only to this packet.
         client.removedCount = 0;
         client.pendingUpdateCount = 0;
         AbstractNameableContainer.processQueue(-1614220910);

         while(true) {
            // The loop also ends when fewer than 27 bits remain before the packet length.
            if(buffer.bitsRemaining(client.connection.packetLength * -1069759871, 565890213) < 27) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }
               break;
            }

            int index = buffer.readBits(15, -1584456616);
            // 32767, all 15 bits set, is the end marker for the entry list.
            if(index == 32767) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }
               break;
            }

            boolean created = false;
            // An empty slot gets a fresh Actor; created is what triggers the orientation setup
            // further down.
            if(client.actors[index] == null) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }

               client.actors[index] = new Actor();
               client.cachedNPCsChanged(index);
               created = true;
            }

            Actor npc = client.actors[index];
            // Records the index in actorIndices at the slot just below the updated scaled count,
            // so the check at the end can verify every slot.
            client.actorIndices[(client.actorCount -= 296969717) * 2041291171 - 1] = index;
            // Stamps the actor with the current cycle; the removal pass compares against this to
            // decide which actors survive.
            npc.lastUpdateCycle = client.cycle * 1197008727;
            int modeIndex = buffer.readBits(3, -653681711);
            // The 3-bit value can only index entries 0 to 7 of npcModeTable.
            int mode = client.npcModeTable[modeIndex];
            if(created) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }

               npc.orientation = -748572297 * mode;
               npc.currentSequence = -850611079 * npc.orientation;
            }

            int jumpFlag = buffer.readBits(1, -901431280);
            // A set bit queues this index in pendingUpdateIndices.
            if(buffer.readBits(1, -489777423) == 1) {
               client.pendingUpdateIndices[(client.pendingUpdateCount += 50314093) * -1459583387 - 1] = index;
            }

            // A 14-bit id selects the composition, which is loaded through CompositionLoader
            // before the actor is told of the change.
            NpcComposition composition = CompositionLoader.loadComposition(buffer.readBits(14, -200531158), 916487028);
            npc.onCompositionChanged((RSNPCComposition)composition);
            npc.composition = composition;
            // signed offsets: 8 bits in the large view, 5 bits otherwise
            int deltaY;
            if(largeView) {
               // For example, a raw value of 200 exceeds 127 and becomes 200 - 256 = -56.
               deltaY = buffer.readBits(8, -1538854819);
               if(deltaY > 127) {
                  if(guard == -800228172) {
                     return;
                  }

                  deltaY -= 256;
               }
            } else {
               // For example, a raw value of 20 exceeds 15 and becomes 20 - 32 = -12.
               deltaY = buffer.readBits(5, -445490117);
               if(deltaY > 15) {
                  if(guard == -800228172) {
                     throw new IllegalStateException();
                  }

                  deltaY -= 32;
               }
            }

            int deltaX;
            if(largeView) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }

               deltaX = buffer.readBits(8, -1876872352);
               if(deltaX > 127) {
                  if(guard == -800228172) {
                     throw new IllegalStateException();
                  }

                  deltaX -= 256;
               }
            } else {
               deltaX = buffer.readBits(5, -1517351780);
               if(deltaX > 15) {
                  deltaX -= 32;
               }
            }

            npc.standAnim = -2079582207 * npc.composition.standAnim;
            npc.size = 727343877 * (784542157 * npc.composition.sizeTiles);
            // A zero-sized composition resets orientation to 0.
            if(1077718703 * npc.size == 0) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }

               npc.orientation = 0;
            }
            npc.turnAnim = -1149427659 * npc.composition.turnAnim;
            npc.walkAnim = 1303920921 * npc.composition.walkAnim;
            npc.turnBackAnim = 1837607743 * npc.composition.turnBackAnim;
            npc.turnRightAnim = 1647128385 * npc.composition.turnRightAnim;
            npc.walkBackAnim = 306871845 * npc.composition.walkBackAnim;
            npc.walkLeftAnim = 1316702075 * npc.composition.walkLeftAnim;
            npc.runAnimSet = npc.composition.runAnimSet * -612284483;
            // Offsets are relative to the local player's first path tile: at pathX[0] 3200 with
            // deltaX -12, the NPC goes to x 3188.
            npc.moveTo(deltaX + Constants.localPlayer.pathX[0], deltaY + Constants.localPlayer.pathY[0], 1 == jumpFlag, -1996954385);
         }

         // Bit reading must end before NpcFlags.readFlags reads the remaining data.
         buffer.endBitAccess(1238049798);
         NpcFlags.readFlags(buffer, -1547224129);

         // For each index in removedIndices, an actor not stamped with this cycle has its
         // composition cleared and its slot emptied; actors updated above are kept.
         for(int i = 0; i < 1638972327 * client.removedCount; ++i) {
            if(guard == -800228172) {
               throw new IllegalStateException();
            }

            int index = client.removedIndices[i];
            if(1130810935 * client.cycle != client.actors[index].lastUpdateCycle * -249207775) {
               if(guard == -800228172) {
                  throw new IllegalStateException();
               }

               Actor npc = client.actors[index];
               client.actors[index].onCompositionChanged((RSNPCComposition)null);
               npc.composition = null;
               client.actors[index] = null;
               client.cachedNPCsChanged(index);
            }
         }

         // The bytes consumed must equal the packet length; on a mismatch, both numbers are joined
         // with Messages.SEPARATOR in the exception.
         if(buffer.position * -1437110173 != client.connection.packetLength * -1069759871) {
            if(guard == -800228172) {
               return;
            }
            throw new RuntimeException(buffer.position * -1437110173 + Messages.SEPARATOR + client.connection.packetLength * -1069759871);
         } else {
            // Every index recorded in actorIndices must still point at a live actor after the
            // removals.
            for(int i = 0; i < client.actorCount * 2041291171; ++i) {
               if(guard == -800228172) {
                  break;
               }

               if(null == client.actors[client.actorIndices[i]]) {
                  if(guard == -800228172) {
                     throw new IllegalStateException();
                  }
                  throw new RuntimeException(i + Messages.SEPARATOR + 2041291171 * client.actorCount);
               }
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "q.hi(" + ')');
      }
   }

   /**
    * uid indexes NameTable.stack and the entry goes through unpackId; length is unused.
    */
   public static int getNpcName(int uid, short length) {
      try {
         return NameTable.unpackId(NameTable.stack[uid]);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "q.n(" + ')');
      }
   }
}
