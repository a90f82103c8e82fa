/*
 * Decodes bit-packed player updates, keeping each player's level, x and y packed in one int of
 * SyncArrays.packedPositions and creating a PlayerEntity when an update adds that player. The node
 * fields store, data, handler and type are not read by any code here. containsPlayerIndex is a
 * separate linear search over client.typedKeyCodes.
 */
package unnamed;

public class PlayerSync extends ListNode {

    CacheStore store;
    byte[] data;
    Handler handler;
    int type;
    public static final int PLAYER_SYNC_TYPE = 14;

    /**
     * Returns true as soon as any of the first typedKeyCount entries of client.typedKeyCodes
     * equals the argument; a count of 0 gives false.
     */
    static boolean containsPlayerIndex(int playerIndex, int unused) {
        try {
            for (int index = 0; index < 1773187299 * client.typedKeyCount; ++index) {
                if (client.typedKeyCodes[index] != playerIndex) continue;
                return true;
            }
            return false;
        }
        catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException(runtimeException, "in.js(" + ')');
        }
    }


    PlayerSync() {
        super();
        try {
        }
        catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException(runtimeException, "in.<init>(" + ')');
        }
    }



    /**
     * Reads a 2-bit opcode: 0 adds the player at playerIndex and returns true, while 1, 2 and 3
     * only rewrite the packed position and return false. A packed position keeps the level from
     * bit 28 up, x in bits 14 to 21 and y in bits 0 to 7.
     */
    static boolean decodePlayerUpdate(BitBuffer bitBuffer, int playerIndex, int guard) {
        try {
            int opcode = bitBuffer.readBits(2, -1548257373);
            if (0 == opcode) {
                // A set bit means another update for the same index comes first in the stream, so
                // it is decoded by recursion before this update's own 13-bit offsets are read.
                boolean isLocalPlayer = 0 != bitBuffer.readBits(1, -58482399);
                if (isLocalPlayer) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    decodePlayerUpdate(bitBuffer, playerIndex, -140689674);
                }

                int dx = bitBuffer.readBits(13, -146934199);
                int dy = bitBuffer.readBits(13, -287724077);
                boolean newPlayer = 1 == bitBuffer.readBits(1, -834155114);
                if (newPlayer) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    SyncArrays.addedIndices[(SyncArrays.addedCount += 531379795) * -144867877 - 1] = playerIndex;
                }

                // Adding a player whose slot is already filled throws instead of replacing the
                // existing entity.
                if (null != client.players[playerIndex]) {
                    throw new RuntimeException();
                }

                PlayerEntity playerEntity;
                client.players[playerIndex] = playerEntity = new PlayerEntity();
                client.cachedPlayersChanged(playerIndex);


                PlayerEntity player = playerEntity;
                player.index = playerIndex * -239350489;
                // Appearance data already cached for this index is applied at once, so the new
                // entity starts with it.
                if (null != SyncArrays.cachedBuffers[playerIndex]) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    player.decodeAppearance(SyncArrays.cachedBuffers[playerIndex], 1454155855);
                }
                player.currentSequence = SyncArrays.cachedSpeeds[playerIndex] * -1807184577;
                player.interactingIndex = 2001720541 * SyncArrays.cachedCycles[playerIndex];
                player.interactingChanged(-1);
                int packed = SyncArrays.packedPositions[playerIndex];
                // e.g. packed (2 << 28) + (50 << 14) + 60 gives level 2, x 50, y 60.
                int x_Lvl = packed >> 28;
                int x_X = packed >> 14 & 255;
                int x_Y = packed & 255;
                player.pathMoveTypes[0] = SyncArrays.moveModes[playerIndex];
                player.plane = (byte) x_Lvl * 1607058453;
                // Each packed coordinate is shifted left 13 bits and its 13-bit offset added
                // before the origin terms are subtracted, e.g. x 50 and dx 100 give 409700 before
                // that subtraction.
                player.teleportTo((x_X << 13) + dx - 525602501 * ClientOrigin.scratchCount, dy + (x_Y << 13) - ClientTick.baseY * 1807406559, 2675490);
                player.hasPendingMove = false;
                return true;
            } else if (1 == opcode) {
                if (guard == 673539643) {
                    throw new IllegalStateException();
                }
                int levelDelta = bitBuffer.readBits(2, -886957368);
                int packed = SyncArrays.packedPositions[playerIndex];
                // The level changes modulo 4 while the low 28 bits holding x and y are kept, e.g.
                // level 3 with delta 2 becomes 1.
                SyncArrays.packedPositions[playerIndex] = ((levelDelta + (packed >> 28) & 3) << 28) + (packed & 268435455);
                return false;
            } else if (2 == opcode) {
                if (guard == 673539643) {
                    throw new IllegalStateException();
                }
                // The low 3 bits choose one of eight neighbouring steps and the two bits above
                // them give a level delta: 0 is x-1,y-1; 1 is y-1; 2 is x+1,y-1; 3 is x-1; 4 is
                // x+1; 5 is x-1,y+1; 6 is y+1; 7 is x+1,y+1.
                int move = bitBuffer.readBits(5, -183856659);
                int dirDelta = move >> 3;
                int step = move & 7;
                int packed = SyncArrays.packedPositions[playerIndex];
                int level = (packed >> 28) + dirDelta & 3;
                int x = packed >> 14 & 255;
                int y = packed & 255;
                if (0 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    --x;
                    --y;
                }

                if (1 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    --y;
                }

                if (2 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    ++x;
                    --y;
                }

                if (3 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    --x;
                }

                if (4 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    ++x;
                }

                if (5 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    --x;
                    ++y;
                }

                if (6 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    ++y;
                }

                if (7 == step) {
                    if (guard == 673539643) {
                        throw new IllegalStateException();
                    }
                    ++x;
                    ++y;
                }

                SyncArrays.packedPositions[playerIndex] = y + ((x << 14) + (level << 28));
                return false;
            } else {
                // The 18 bits hold a 2-bit level delta, then 8-bit x and y deltas; each sum wraps
                // within 8 bits, so a delta of 255 moves back one, e.g. x 10 with dx 255 becomes
                // 9.
                int delta = bitBuffer.readBits(18, -1562361942);
                int dLevel = delta >> 16;
                int dx = delta >> 8 & 255;
                int dy = delta & 255;
                int packed = SyncArrays.packedPositions[playerIndex];
                SyncArrays.packedPositions[playerIndex] = ((dx + (packed >> 14) & 255) << 14) + (((packed >> 28) + dLevel & 3) << 28) + (dy + packed & 255);
                return false;
            }
        } catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException(runtimeException, "in.p(" + ')');
        }
    }
}
