/*
 * Decodes one player's movement record from a bit-packed buffer and applies it to the matching
 * entry of client.players. readPlayerUpdate reads a 1-bit queued flag and a 2-bit move type, then
 * reads more bits depending on that type. Type 0 removes the player, or only clears a queued move;
 * types 1 and 2 step the player one or two tiles; type 3 is a short or long jump that also changes
 * the plane. The chosen target either becomes a pending move, is applied through moveTo, or, for a
 * local player outside fixed bounds, is applied through teleportTo. The class also holds two fixed
 * BigInteger constants.
 */
package unnamed;

import java.math.BigInteger;

public class PlayerSyncDecoder {

    /**
     * Built from base-16 text once, when the class loads, and shared as an immutable value.
     */
    static final BigInteger publicExponent = new BigInteger("10001", 16);

    /**
     * Built from decimal text once, when the class loads; BigInteger values are immutable, so
     * sharing this static is fine.
     */
    static final BigInteger modulus = new BigInteger("102503945758760032016922170831382305685938067246602914922364532623241415803781887669519561854553905957611457648425096683708463216702181816588694096303451665951129542910143390567923931082090521297867956822370503711774436342858895811025808323109086103903398582739467191389713691241985928816934793914316366718789");

    static final int MODE_NONE = 0;

    static final int MODE_TWO = 2;

    /**
     * Construction always fails: the Error thrown here is not a RuntimeException, so the catch
     * clause never sees it and the Error goes on to the caller.
     */
    PlayerSyncDecoder() throws Throwable {
        try {
            throw new Error();
        } catch(RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cq.<init>(" + ')');
        }
    }

    // Decodes one movement update for the player at the given index: removal, a walk step,
    // a run step, or a short/long teleport that may also change the plane.
    static void readPlayerUpdate(BitBuffer buffer, int index, int guard) {
        // Any RuntimeException raised while decoding is passed to IntegerCodec.wrapException with
        // a fixed label, and the result is thrown instead.
        try {
            // The first bit marks the move as queued: the index is recorded in SyncArrays, and the
            // target is stored as pending rather than applied.
            boolean queued = buffer.readBits(1, -1547579880) == 1;
            // When guard equals 899447211, the method throws or returns early at many checks like
            // this one, so a full decode needs any other value.
            if (queued && guard == 899447211) {
                throw new IllegalStateException();
            }

            if (queued) {
                // The counter is updated before the write, so the slot written is worked out from
                // the new counter value minus one.
                SyncArrays.addedIndices[(SyncArrays.addedCount += 531379795) * -144867877 - 1] = index;
            }

            // The two bits give 0 to 3; value 3 falls through to the teleport branch, which reads
            // one more bit to choose short or long form.
            int moveType = buffer.readBits(2, -142437831);
            // Every branch except the local-player removal case reads fields of player, so this
            // slot must be filled before the call.
            PlayerEntity player = client.players[index];
            if (moveType == 0) {
                if (guard == 899447211) {
                    throw new IllegalStateException();
                }

                // A queued type-0 record does not remove the player; it only drops a move stored
                // earlier.
                if (queued) {
                    if (guard == 899447211) {
                        throw new IllegalStateException();
                    }

                    player.hasPendingMove = false;
                } else if (client.localPlayerIndex * -2104761709 == index) {
                    if (guard == 899447211) {
                        throw new IllegalStateException();
                    }

                    throw new RuntimeException();
                } else {
                    // Operands of + bind before the shifts, so each absolute coordinate is shifted
                    // right by 13 before packing. Example: scaled plane 1, x sum 16384, y sum 8192
                    // gives 268435456 + (2 << 14) + 1 = 268468225.
                    SyncArrays.packedPositions[index] = (player.pathY[0] + ClientTick.baseY * 1807406559 >> 13) + ((679078717 * player.plane << 28) + (ClientOrigin.scratchCount * 525602501 + player.pathX[0] >> 13 << 14));
                    // The cached value is movementSequence when that is not -1, and falls back to
                    // currentSequence otherwise, both read through their multipliers.
                    if (player.movementSequence * 861621789 != -1) {
                        if (guard == 899447211) {
                            return;
                        }

                        SyncArrays.cachedSpeeds[index] = player.movementSequence * 861621789;
                    } else {
                        SyncArrays.cachedSpeeds[index] = player.currentSequence * 1251205823;
                    }

                    SyncArrays.cachedCycles[index] = player.interactingIndex * -1028152459;
                    // The slot is cleared before cachedPlayersChanged is called, so that call
                    // already sees the player as removed.
                    client.players[index] = null;
                    client.cachedPlayersChanged(index);
                    // One more bit says whether a further update for the same index follows; it
                    // must be read now, because decodePlayerUpdate goes on from the same bit
                    // position.
                    if (buffer.readBits(1, -272953737) != 0) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        PlayerSync.decodePlayerUpdate(buffer, index, 488795101);
                    }
                }
            } else {
                if (moveType == 1) {
                    // Three bits pick one of the 8 neighbouring tiles in row order of a 3x3 grid
                    // with the centre left out: 0 is (-1,-1), 3 is (-1,0), 4 is (+1,0), 7 is
                    // (+1,+1).
                    int direction = buffer.readBits(3, -1376290279);
                    // Steps start from the head of the path, pathX[0] and pathY[0], not from the
                    // player's current x and y.
                    int newX = player.pathX[0];
                    int newY = player.pathY[0];
                    if (direction == 0) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        --newX;
                        --newY;
                    } else if (direction == 1) {
                        if (guard == 899447211) {
                            return;
                        }

                        --newY;
                    } else if (2 == direction) {
                        ++newX;
                        --newY;
                    } else if (3 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        --newX;
                    } else if (direction == 4) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        ++newX;
                    } else if (5 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        --newX;
                        ++newY;
                    } else if (direction == 6) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        ++newY;
                    } else if (direction == 7) {
                        if (guard == 899447211) {
                            return;
                        }

                        ++newX;
                        ++newY;
                    }

                    // For the local player, if scaled x or y lies outside [1536, 11776), the step
                    // is applied by teleportTo and no pending move is kept. Example: scaled x 1200
                    // is below 1536, so the player is teleported to the new tile.
                    if (index == -2104761709 * client.localPlayerIndex) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        if (744009553 * player.x < 1536) {
                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }

                        if (guard == 899447211) {
                            return;
                        }

                        if (2097901447 * player.y < 1536 || player.x * 744009553 >= 11776) {
                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }

                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        if (2097901447 * player.y >= 11776) {
                            if (guard == 899447211) {
                                throw new IllegalStateException();
                            }

                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }
                    }

                    // A queued step only stores the target, scaled by multipliers; an unqueued one
                    // moves now, using this index's mode from SyncArrays.moveModes.
                    if (queued) {
                        player.hasPendingMove = true;
                        player.pendingX = 1410219485 * newX;
                        player.pendingY = -562493427 * newY;
                    } else {
                        player.hasPendingMove = false;
                        player.moveTo(newX, newY, SyncArrays.moveModes[index], -1015421475);
                    }
                } else if (2 == moveType) {
                    if (guard == 899447211) {
                        throw new IllegalStateException();
                    }

                    // Four bits pick one of the 16 border tiles of a 5x5 grid in row order: 0 is
                    // (-2,-2), 2 is (0,-2), 7 is (-2,0), 8 is (+2,0), 13 is (0,+2), 15 is (+2,+2).
                    int direction = buffer.readBits(4, -824604828);
                    int newX = player.pathX[0];
                    int newY = player.pathY[0];
                    if (direction == 0) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX -= 2;
                        newY -= 2;
                    } else if (1 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        --newX;
                        newY -= 2;
                    } else if (direction == 2) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newY -= 2;
                    } else if (3 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        ++newX;
                        newY -= 2;
                    } else if (4 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX += 2;
                        newY -= 2;
                    } else if (5 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX -= 2;
                        --newY;
                    } else if (direction == 6) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX += 2;
                        --newY;
                    } else if (direction == 7) {
                        newX -= 2;
                    } else if (direction == 8) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX += 2;
                    } else if (9 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX -= 2;
                        ++newY;
                    } else if (10 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX += 2;
                        ++newY;
                    } else if (11 == direction) {
                        newX -= 2;
                        newY += 2;
                    } else if (12 == direction) {
                        if (guard == 899447211) {
                            return;
                        }

                        --newX;
                        newY += 2;
                    } else if (13 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newY += 2;
                    } else if (direction == 14) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        ++newX;
                        newY += 2;
                    } else if (15 == direction) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        newX += 2;
                        newY += 2;
                    }

                    // The same bounds test as the one-tile step: a local player outside [1536,
                    // 11776) on either scaled axis is teleported, not walked.
                    if (index == -2104761709 * client.localPlayerIndex) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        if (744009553 * player.x < 1536) {
                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }

                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        if (player.y * 2097901447 < 1536) {
                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }

                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        if (744009553 * player.x >= 11776) {
                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }

                        if (2097901447 * player.y >= 11776) {
                            if (guard == 899447211) {
                                throw new IllegalStateException();
                            }

                            player.teleportTo(newX, newY, 2675490);
                            player.hasPendingMove = false;
                            return;
                        }
                    }

                    // With guard equal to 899447211, a queued two-tile step returns here without
                    // storing anything.
                    if (queued) {
                        if (guard == 899447211) {
                            return;
                        }

                        player.hasPendingMove = true;
                        player.pendingX = newX * 1410219485;
                        player.pendingY = -562493427 * newY;
                    } else {
                        player.hasPendingMove = false;
                        player.moveTo(newX, newY, SyncArrays.moveModes[index], -1933980397);
                    }
                } else if (buffer.readBits(1, -1210736188) == 0) {
                    if (guard == 899447211) {
                        return;
                    }

                    // Bits 10-11 give the plane change, bits 5-9 the x offset and bits 0-4 the y
                    // offset. Each offset is 5-bit two's complement in the range -16 to 15.
                    // Example: 1150 gives plane change 1, x offset 3 and y field 30, which becomes
                    // -2.
                    int packed = buffer.readBits(12, -332333403);
                    int planeDelta = packed >> 10;
                    int tileX = packed >> 5 & 31;
                    if (tileX > 15) {
                        tileX -= 32;
                    }

                    int tileY = packed & 31;
                    if (tileY > 15) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        tileY -= 32;
                    }

                    // Offsets are relative to the head of the path, just like the walk and run
                    // steps.
                    tileX = tileX + player.pathX[0];
                    tileY = tileY + player.pathY[0];
                    // A non-local player, or a local player inside the bounds, leaves inBounds and
                    // goes on to the queued or immediate move. A local player outside the bounds
                    // is teleported, and break applied skips that move.
                    applied: {
                        inBounds: {
                            if (index == -2104761709 * client.localPlayerIndex) {
                                if (guard == 899447211) {
                                    return;
                                }

                                if (player.x * 744009553 >= 1536) {
                                    if (guard == 899447211) {
                                        throw new IllegalStateException();
                                    }

                                    if (player.y * 2097901447 >= 1536) {
                                        if (guard == 899447211) {
                                            throw new IllegalStateException();
                                        }

                                        if (744009553 * player.x < 11776) {
                                            if (guard == 899447211) {
                                                throw new IllegalStateException();
                                            }

                                            if (2097901447 * player.y < 11776) {
                                                break inBounds;
                                            }

                                            if (guard == 899447211) {
                                                throw new IllegalStateException();
                                            }
                                        }
                                    }
                                }

                                player.teleportTo(tileX, tileY, 2675490);
                                player.hasPendingMove = false;
                                break applied;
                            }
                        }

                        if (queued) {
                            player.hasPendingMove = true;
                            player.pendingX = tileX * 1410219485;
                            player.pendingY = -562493427 * tileY;
                        } else {
                            player.hasPendingMove = false;
                            player.moveTo(tileX, tileY, SyncArrays.moveModes[index], 928394323);
                        }
                    }

                    // The plane changes whichever path was taken: (planeDelta + scaled plane) & 3
                    // wraps within 0-3. Example: scaled plane 3 plus change 2 gives 5 & 3 = 1,
                    // stored again through the multiplier.
                    player.plane = 1607058453 * (byte) (planeDelta + 679078717 * player.plane & 3);
                    // Only the local player's plane is copied into ClientState.plane.
                    if (index == client.localPlayerIndex * -2104761709) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        ClientState.plane = 1878215543 * player.plane;
                    }
                } else {
                    // Bits 28-29 give the plane change; bits 14-27 and 0-13 are 14-bit x and y
                    // offsets.
                    int packed = buffer.readBits(30, -470116902);
                    int planeDelta = packed >> 28;
                    int offsetX = packed >> 14 & 16383;
                    int offsetY = packed & 16383;
                    // The offset is added to the absolute coordinate and masked to 14 bits, so it
                    // wraps modulo 16384; the origin is then taken off again. Example: absolute
                    // 16000 plus offset 1000 is 17000, and 17000 & 16383 is 616.
                    int tileX = offsetX + (player.pathX[0] + 525602501 * ClientOrigin.scratchCount) & 16383;
                    tileX = tileX - ClientOrigin.scratchCount * 525602501;
                    int tileY = 1807406559 * ClientTick.baseY + player.pathY[0] + offsetY & 16383;
                    tileY = tileY - ClientTick.baseY * 1807406559;
                    applied: {
                        inBounds: {
                            // Same bounds rule as the short form: in-bounds or non-local players
                            // take the normal move, and out-of-bounds local players are
                            // teleported.
                            if (client.localPlayerIndex * -2104761709 == index) {
                                if (744009553 * player.x >= 1536 && 2097901447 * player.y >= 1536) {
                                    if (guard == 899447211) {
                                        throw new IllegalStateException();
                                    }

                                    if (player.x * 744009553 < 11776) {
                                        if (guard == 899447211) {
                                            throw new IllegalStateException();
                                        }

                                        if (player.y * 2097901447 < 11776) {
                                            break inBounds;
                                        }
                                    }
                                }

                                player.teleportTo(tileX, tileY, 2675490);
                                player.hasPendingMove = false;
                                break applied;
                            }
                        }

                        // As in the other branches, a queued jump only records the pending target
                        // and leaves the current position as it is.
                        if (queued) {
                            if (guard == 899447211) {
                                throw new IllegalStateException();
                            }

                            player.hasPendingMove = true;
                            player.pendingX = tileX * 1410219485;
                            player.pendingY = -562493427 * tileY;
                        } else {
                            player.hasPendingMove = false;
                            player.moveTo(tileX, tileY, SyncArrays.moveModes[index], -462624884);
                        }
                    }

                    // Same wrap-around plane update as the short form, applied after either the
                    // teleport or the move.
                    player.plane = (byte) (planeDelta + player.plane * 679078717 & 3) * 1607058453;
                    if (client.localPlayerIndex * -2104761709 == index) {
                        if (guard == 899447211) {
                            throw new IllegalStateException();
                        }

                        ClientState.plane = player.plane * 1878215543;
                    }
                }
            }

        } catch(RuntimeException e) {
            // The label passed here marks which decoding routine the wrapped exception came from.
            throw IntegerCodec.wrapException(e, "cq.j(" + ')');
        }
    }

}
