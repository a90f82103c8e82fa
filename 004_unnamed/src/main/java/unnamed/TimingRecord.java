/*
 * Times two intervals per record and writes the record's fields into a PacketBuffer. markStart,
 * startTimer or restartTimer stamps markStamp, and one of the end methods turns it into duration.
 * setSlot and its variants stamp startStamp and store a slot, and completeWith or its callers turn
 * that into elapsed, step timeout and set active. Every numeric field is kept multiplied by a
 * fixed constant and multiplied by another whenever it is read or written out. Static helpers
 * write a clamped value, pump two shared objects and gate a 2D draw call.
 */
package unnamed;

// Timing record
public class TimingRecord {

    static SpritePixels[] slots;

    /**
     * In this class lastTick and counter are only zeroed by the constructor and read by the
     * writers.
     */
    long lastTick;

    int counter;

    // Elapsed time since start stamp
    long elapsed;

    // Tick value at sample start
    long startStamp;

    // Tick value at mark start
    long markStamp = -322736032857461851L;

    // Recorded slot index for this sample
    int slot;

    /**
     * Cleared by resetState, resetFlags and resetFlagsAlt and written by every writer; no method
     * here increments it.
     */
    int count;

    // Number of completions
    int timeout;

    // Measured duration in ticks
    long duration;

    // Set on completion, cleared on reset
    public boolean active;

    // End record timer
    public void endRecord(int level) {
        try {
            // A duration is computed only when markStamp, read through its multiplier, is not -1;
            // a level of -142907282 returns before duration changes and leaves the mark pending.
            if (markStamp * 7552119433294969811L != -1L) {
                if (level == -142907282) {
                    return;
                }
                // Current time minus the read-back mark gives the interval, stored in scaled form;
                // markStamp then goes back to its constructor value, so the next end call sees the
                // same state as a fresh record.
                duration = (Clock.now(-194764609) - 7552119433294969811L * markStamp) * 3877217840272018991L;
                markStamp = -322736032857461851L;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.o(" + ')');
        }
    }

    public void startTimer(int unused) {
        try {
            // Same stamp as markStart and restartTimer, with any RuntimeException wrapped and
            // tagged.
            markStamp = Clock.now(637455196) * 322736032857461851L;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.m(" + ')');
        }
    }

    public TimingRecord() {
        // startStamp and markStamp begin at the same values the complete and end methods reset
        // them to, so a new record and a finished one share one idle state.
        startStamp = -7710777325854728827L;
        active = false;
        elapsed = 0L;
        duration = 0L;
        lastTick = 0L;
        slot = 0;
        count = 0;
        timeout = 0;
        counter = 0;
    }

    public void writeState(PacketBuffer buffer, int unused) {
        try {
            // Fields go out as three 64-bit values, duration, elapsed and lastTick, then four
            // ints, slot, count, timeout and counter, each read through its multiplier first; a
            // reader must take them in this order.
            buffer.writeLong64(-6463393078579201841L * duration);
            buffer.writeLong64(elapsed * 3366476848742949295L);
            buffer.writeLong64(585068566334505215L * lastTick);
            buffer.writeIntBE(1658064199 * slot, 1268584721);
            buffer.writeIntBE(count * 936590501, -1212695274);
            buffer.writeIntBE(656692765 * timeout, 746425198);
            buffer.writeIntBE(-538696129 * counter, 840435650);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.n(" + ')');
        }
    }

    public void setSlot(int newSlot) {
        // Opens the elapsed interval, which completeWith later measures from this stamp.
        startStamp = Clock.now(1492860347) * 7710777325854728827L;
        slot = -1073902473 * newSlot;
    }

    public void resetState(int unused) {
        try {
            // Only active and count are cleared; startStamp and markStamp are left alone, so a
            // pending interval survives the reset.
            active = false;
            count = 0;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.p(" + ')');
        }
    }

    public void finish(int unused) {
        try {
            // A negative guard can never reach the IllegalStateException branch in completeWith.
            completeWith((byte) -125);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.g(" + ')');
        }
    }

    // Record current mark time
    public void markStart() {
        markStamp = Clock.now(-1542605581) * 322736032857461851L;
    }

    public void resetFlags() {
        active = false;
        count = 0;
    }

    // Restart timer
    public void restartTimer() {
        markStamp = Clock.now(-1111792251) * 322736032857461851L;
    }

    // Complete (compute elapsed time and mark as done)
    public void complete() {
        completeWith((byte) -3);
    }

    // End segment (compute duration or stay reset)
    public void endSegment() {
        if (markStamp * 7552119433294969811L != -1L) {
            duration = (Clock.now(1556540453) - 7552119433294969811L * markStamp) * 3877217840272018991L;
            markStamp = -322736032857461851L;
        }
    }

    // End mark (compute duration or stay reset)
    public void endMark() {
        if (markStamp * 7552119433294969811L != -1L) {
            duration = (Clock.now(-703466588) - 7552119433294969811L * markStamp) * 3877217840272018991L;
            markStamp = -322736032857461851L;
        }
    }

    // Check mark and compute duration
    public void endSample() {
        if (markStamp * 7552119433294969811L != -1L) {
            duration = (Clock.now(1187562284) - 7552119433294969811L * markStamp) * 3877217840272018991L;
            markStamp = -322736032857461851L;
        }
    }

    // Assign slot index to record
    public void assignSlot(int slotIdx) {
        startStamp = Clock.now(-399810501) * 7710777325854728827L;
        slot = slotIdx * -1073902473;
    }

    // Write value / 10, clamped to 0..65535, to packet buffer
    static void writeClampedA(PacketBuffer buffer, long value) {
        // Integer division truncates toward zero before clamping: 123456 gives 12345, 700000 gives
        // 70000 and is cut to 65535, and -5 gives 0.
        long scaled = value / 10L;
        if (scaled < 0L) {
            scaled = 0L;
        } else if (scaled > 65535L) {
            scaled = 65535L;
        }
        buffer.writeIntBE((int) scaled, -1442120967);
    }

    public void completeAlt() {
        if (-1L != startStamp * 6826365957378108595L) {
            // Same steps as completeWith but without the guard check or exception wrapping.
            elapsed = (Clock.now(-212449939) - startStamp * 6826365957378108595L) * -7979636005722155697L;
            startStamp = -7710777325854728827L;
        }
        // Timeout moves by one fixed step per completion and active is set even when no interval
        // was pending.
        timeout -= 2095375307;
        active = true;
    }

    public void resetFlagsAlt() {
        active = false;
        count = 0;
    }

    public void completeWith(byte guard) {
        try {
            if (-1L != startStamp * 6826365957378108595L) {
                // Throws only when an interval is pending and guard is 1 or more; complete, finish
                // and completeNow pass -3, -125 and -61.
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                elapsed = (Clock.now(1436354011) - startStamp * 6826365957378108595L) * -7979636005722155697L;
                startStamp = -7710777325854728827L;
            }
            timeout -= 2095375307;
            active = true;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.j(" + ')');
        }
    }

    // Complete at current tick (alias)
    public void completeNow() {
        completeWith((byte) -61);
    }

    // Assign slot index to record (alternative)
    public void setSlotB(int slotIdx) {
        startStamp = Clock.now(761832290) * 7710777325854728827L;
        slot = slotIdx * -1073902473;
    }

    // Write record snapshot to buffer
    public void writeSnapshot(PacketBuffer buffer) {
        buffer.writeLong64(-6463393078579201841L * duration);
        buffer.writeLong64(elapsed * 3366476848742949295L);
        buffer.writeLong64(585068566334505215L * lastTick);
        buffer.writeIntBE(1658064199 * slot, 928475237);
        buffer.writeIntBE(count * 936590501, -518140299);
        buffer.writeIntBE(656692765 * timeout, -1452062338);
        // Counter is multiplied by 2081137281 here but by -538696129 in the other writers, so a
        // nonzero counter is written differently by this method.
        buffer.writeIntBE(2081137281 * counter, -161291981);
    }

    // Write record state to buffer
    public void writeBlock(PacketBuffer buffer) {
        buffer.writeLong64(-6463393078579201841L * duration);
        buffer.writeLong64(elapsed * 3366476848742949295L);
        buffer.writeLong64(585068566334505215L * lastTick);
        buffer.writeIntBE(1658064199 * slot, -1428701909);
        buffer.writeIntBE(count * 936590501, -75696954);
        buffer.writeIntBE(656692765 * timeout, 998279398);
        buffer.writeIntBE(-538696129 * counter, 864034025);
    }

    // Write record data
    public void writeRecord(PacketBuffer buffer) {
        buffer.writeLong64(-6463393078579201841L * duration);
        buffer.writeLong64(elapsed * 3366476848742949295L);
        buffer.writeLong64(585068566334505215L * lastTick);
        buffer.writeIntBE(1658064199 * slot, 562454493);
        buffer.writeIntBE(count * 936590501, 255639768);
        buffer.writeIntBE(656692765 * timeout, -835329732);
        buffer.writeIntBE(-538696129 * counter, 1153301148);
    }

    // Assign slot index to record
    public void setSlotWide(int slotIdx, int unused) {
        try {
            // Same as setSlot, but with any RuntimeException wrapped and tagged.
            startStamp = Clock.now(695215129) * 7710777325854728827L;
            slot = slotIdx * -1073902473;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.q(" + ')');
        }
    }

    // Write value / 10, clamped to 0..65535, to packet buffer
    static void writeClampedB(PacketBuffer buffer, long value) {
        long scaled = value / 10L;
        if (scaled < 0L) {
            scaled = 0L;
        } else if (scaled > 65535L) {
            scaled = 65535L;
        }
        buffer.writeIntBE((int) scaled, 565634343);
    }

    // Write value / 10, clamped to 0..65535, to packet buffer
    static void writeClampedC(PacketBuffer buffer, long value) {
        long scaled = value / 10L;
        if (scaled < 0L) {
            scaled = 0L;
        } else if (scaled > 65535L) {
            scaled = 65535L;
        }
        buffer.writeIntBE((int) scaled, 657015107);
    }

    // Write record data (alternate)
    public void writeEntry(PacketBuffer buffer) {
        buffer.writeLong64(-6463393078579201841L * duration);
        buffer.writeLong64(elapsed * 3366476848742949295L);
        buffer.writeLong64(585068566334505215L * lastTick);
        buffer.writeIntBE(1658064199 * slot, -1076690247);
        buffer.writeIntBE(count * 936590501, -1565769403);
        buffer.writeIntBE(656692765 * timeout, -1022481385);
        buffer.writeIntBE(-538696129 * counter, 27776904);
    }

    static final void refreshStates(int guard) {
        try {
            // Each player is fed only if it exists, so this is safe to call before
            // either is created.
            if (null != GameState.currentState) {
                GameState.currentState.pumpWithDelay();
            }
            if (null != NpcUpdateDecoder.cache) {
                // The guard is checked only when cache is non-null; with cache null, any guard
                // value passes.
                if (guard >= 790737924) {
                    throw new IllegalStateException();
                }
                NpcUpdateDecoder.cache.pumpWithDelay();
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "jy.fp(" + ')');
        }
    }

    // Draw 2D with optional extras
    static final void drawWithExtras(DrawTarget target, int value1, int value2, int value3, int value4, int value5, byte flag) {
        // The five values and the flag are forwarded unchanged, and only when shouldDraw approves
        // the target.
        if (Drawing.shouldDraw(target, true)) {
            Drawing.copy$draw2DExtras(target, value1, value2, value3, value4, value5, flag);
        }
    }
}
