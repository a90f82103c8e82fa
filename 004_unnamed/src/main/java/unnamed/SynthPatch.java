/*
 * Decodes a 128-key patch definition from a byte array into per-key tables (sample ids, 16-bit
 * pitch words, per-key byte values and region references) and a set of shared Region objects, then
 * turns the sample ids into Sound objects through a SoundLoader. The constructor reads the buffer
 * in one fixed order: zero-terminated run tables, region layout, per-key data, then per-region
 * points and parameters; later reads depend on counts read earlier, so the reads cannot be
 * reordered. pendingKeys links the two phases: the constructor fills it, and each load method
 * clears an entry once its Sound is stored, so repeated calls retry only the missing keys. The
 * static helpers fetch archive files and set FileCache state.
 */
package unnamed;

import java.io.File;

public class SynthPatch extends ListNode {

    /**
     * Per-key sample id from the constructor; zero means no sample. The load methods reset an
     * entry to zero once samples holds its Sound, and the release methods drop the whole array.
     */
    int[] pendingKeys;

    /**
     * Sound per key, filled by the load methods; a slot stays null until its id is resolved.
     */
    Sound[] samples;

    /**
     * Per-key byte taken from the first value table minus one, set only for keys with a nonzero
     * sample id.
     */
    byte[] stateFlags;

    /**
     * Per-key byte: a value read once per run plus one, then optionally rescaled by the loop point
     * curve.
     */
    byte[] envelopes;

    /**
     * Per-key reference into the shared Region list, so every key in one run points at the same
     * Region; keys with sample id 0 stay null.
     */
    Region[] regions;

    int loopLength;

    /**
     * Low byte and high byte come from two delta-coded tables, and bit 15 comes from the sample
     * id.
     */
    short[] pitches;

    /**
     * Per-key byte built as (table byte + 16) << 2, then optionally offset by the filter point
     * curve and clamped to 0..128.
     */
    byte[] levels;

    protected static final int BLOCK_SIZE = 32;

    /**
     * Returns null when the archive has no data for id; otherwise parsing errors come out of the
     * constructor wrapped by IntegerCodec.wrapException.
     */
    static SynthPatch fromArchive(Archive archive, int id) {
        byte[] data = archive.getFile(id, -915652544);
        if (null == data) {
            return null;
        }

        return new SynthPatch(data);
    }

    SynthPatch(byte[] bytes) {
        try {
            // Each per-key array has 128 slots, one per key, and every loop below walks exactly
            // these 128 entries.
            samples = new Sound[128];
            pitches = new short[128];
            envelopes = new byte[128];
            levels = new byte[128];
            regions = new Region[128];
            stateFlags = new byte[128];
            pendingKeys = new int[128];

            PacketBuffer buffer = new PacketBuffer(bytes);
            // each block table is zero-terminated; its values follow the terminator
            int maxPitchBlock;
            // Counts run-length bytes up to the zero terminator at the current read index, then
            // reads them; for bytes 3,5,0 the table has two runs.
            for (maxPitchBlock = 0; 0 != buffer.data[maxPitchBlock + buffer.position * -1437110173];) {
                maxPitchBlock++;
            }
            byte[] pitchBlocks = new byte[maxPitchBlock];
            for (int i = 0; i < maxPitchBlock; i++) {
                pitchBlocks[i] = buffer.readByteB((byte) -24);
            }
            // Steps past the terminator so the next read starts at the value bytes.
            buffer.position += 192844107;
            // One more value than explicit run lengths: once the listed runs are used up, the run
            // counter becomes -1 and never reaches zero again, so the last value covers all
            // remaining keys.
            maxPitchBlock++;

            // pitchSrc marks where the values start; the buffer then skips them, and they are read
            // later straight from buffer.data by pitchSrc++ after the region data has been
            // consumed.
            int pitchSrc = buffer.position * -1437110173;
            buffer.position += 192844107 * maxPitchBlock;

            int maxLevelBlock;
            // Same zero-terminated layout as the first table; levelSrc keeps the start of its
            // values for the levels pass.
            for (maxLevelBlock = 0; buffer.data[buffer.position * -1437110173 + maxLevelBlock] != 0;) {
                maxLevelBlock++;
            }
            byte[] levelBlocks = new byte[maxLevelBlock];
            for (int i = 0; i < maxLevelBlock; i++) {
                levelBlocks[i] = buffer.readByteB((byte) 66);
            }
            buffer.position += 192844107;
            maxLevelBlock++;

            int levelSrc = buffer.position * -1437110173;
            buffer.position += 192844107 * maxLevelBlock;

            int maxRegionBlock;
            // The third table's run lengths pick regions; its entries are region slots, not value
            // bytes.
            for (maxRegionBlock = 0; buffer.data[buffer.position * -1437110173 + maxRegionBlock] != 0;) {
                maxRegionBlock++;
            }
            byte[] regionBlocks = new byte[maxRegionBlock];
            for (int i = 0; i < maxRegionBlock; i++) {
                regionBlocks[i] = buffer.readByteB((byte) 23);
            }
            buffer.position += 192844107;
            maxRegionBlock++;

            int maxBlock;
            // Maps each region run to a distinct Region: slot 0 is 0, slot 1 is 1, and later a
            // zero byte allocates a new Region while a nonzero byte reuses one. Bytes 0,1,2 give
            // slots 0,1,2,0,2 and three Regions: 0 makes offset 2, 1 is at most 2 so becomes 0,
            // and 2 is above 0 so stays 2.
            byte[] regionOffsets = new byte[maxRegionBlock];
            if (maxRegionBlock > 1) {
                regionOffsets[1] = 1;

                int offset = 1;
                maxBlock = 2;
                for (int i = 2; i < maxRegionBlock; i++) {
                    int actual = buffer.readUnsignedByteA((byte) 126);
                    if (actual == 0) {
                        offset = maxBlock++;
                    } else {
                        if (actual <= offset) {
                            offset = actual - 1;
                        } else {
                            offset = actual;
                        }
                    }
                    regionOffsets[i] = (byte) offset;
                }
            } else {
                // With a single entry there is one Region; maxRegionBlock is at least 1 after the
                // increment, so the list is never empty.
                maxBlock = maxRegionBlock;
            }

            // This local list shadows the field; it holds the distinct Regions, while this.regions
            // maps keys onto them.
            Region[] regions = new Region[maxBlock];
            for (int i = 0; i < regions.length; i++) {
                Region region = regions[i] = new Region();

                // Point count; the array stores (position, value) pairs, so it needs two bytes per
                // point.
                int maxEnvelopeBlock = buffer.readUnsignedByteA((byte) 124);
                if (maxEnvelopeBlock > 0) {
                    region.envelope = new byte[maxEnvelopeBlock * 2];
                }

                int maxEnvelopeBlock2 = buffer.readUnsignedByteA((byte) 120);
                if (maxEnvelopeBlock2 > 0) {
                    // The secondary envelope gets one extra pair, and its first pair is fixed at
                    // position 0, value 64.
                    region.secondaryEnvelope = new byte[maxEnvelopeBlock2 * 2 + 2];

                    region.secondaryEnvelope[1] = 64;
                }
            }

            int maxLoopBlock = buffer.readUnsignedByteA((byte) 113);
            // Loop and filter curves use the same pair layout, and stay null when their count is
            // zero.
            byte[] loopBlocks = maxLoopBlock > 0 ? new byte[maxLoopBlock * 2] : null;

            int maxFilterBlock = buffer.readUnsignedByteA((byte) 122);
            byte[] filterBlocks = maxFilterBlock > 0 ? new byte[maxFilterBlock * 2] : null;

            // The fourth table reuses maxPitchBlock; its run lengths drive both the sample-id runs
            // and the envelope runs below.
            for (maxPitchBlock = 0; 0 != buffer.data[maxPitchBlock + buffer.position * -1437110173];) {
                maxPitchBlock++;
            }
            byte[] keyBlocks = new byte[maxPitchBlock];
            for (int i = 0; i < maxPitchBlock; i++) {
                keyBlocks[i] = buffer.readByteB((byte) -78);
            }
            buffer.position += 192844107;
            maxPitchBlock++;

            int actual;
            int source = 0;
            // Delta coding: each byte adds to a running sum, so bytes 2,3,1 give low bytes 2,5,6;
            // the second pass adds its own sum shifted left by 8.
            for (actual = 0; actual < 128; actual++) {
                source += buffer.readUnsignedByteA((byte) 112);
                pitches[actual] = (short) source;
            }

            source = 0;
            for (actual = 0; actual < 128; actual++) {
                source += buffer.readUnsignedByteA((byte) 121);
                pitches[actual] += source << 8;
            }

            // run-length decoded per-key tables: a block length, then one value for that run
            maxBlock = 0;
            int index = 0;
            int value = 0;
            // Runs cover all 128 keys; each new run reads one var-int sample id, shared by every
            // key in that run.
            for (actual = 0; actual < 128; actual++) {
                if (0 == maxBlock) {
                    if (index < keyBlocks.length) {
                        maxBlock = keyBlocks[index++];
                    } else {
                        maxBlock = -1;
                    }

                    value = buffer.readVarIntA(2109550372);
                }
                // Copies bit 1 of (id - 1) into bit 15 of the pitch word: id 3 gives 2 & 2 = 2,
                // shifted to 0x8000.
                pitches[actual] += (value - 1 & 2) << 14;
                pendingKeys[actual] = value;
                maxBlock--;
            }

            maxBlock = 0;
            index = 0;
            value = 0;
            // Runs here count only keys with a nonzero sample id, so keys without a sample neither
            // use up a run nor get a value.
            for (actual = 0; actual < 128; actual++) {
                if (0 != pendingKeys[actual]) {
                    if (maxBlock == 0) {
                        if (index < pitchBlocks.length) {
                            maxBlock = pitchBlocks[index++];
                        } else {
                            maxBlock = -1;
                        }

                        // Values come straight from the bytes skipped earlier, read in order
                        // through pitchSrc.
                        value = buffer.data[pitchSrc++] - 1;
                    }
                    stateFlags[actual] = (byte) value;
                    maxBlock--;
                }
            }

            maxBlock = 0;
            index = 0;
            value = 0;
            for (actual = 0; actual < 128; actual++) {
                if (0 != pendingKeys[actual]) {
                    if (maxBlock == 0) {
                        if (index < levelBlocks.length) {
                            maxBlock = levelBlocks[index++];
                        } else {
                            maxBlock = -1;
                        }

                        // Example: a value byte of 0 gives (0 + 16) << 2 = 64, and -16 gives 0.
                        value = (buffer.data[levelSrc++] + 16) << 2;
                    }
                    levels[actual] = (byte) value;
                    maxBlock--;
                }
            }

            maxBlock = 0;
            index = 0;
            Region region = null;
            for (actual = 0; actual < 128; actual++) {
                if (0 != pendingKeys[actual]) {
                    if (0 == maxBlock) {
                        // The Region is chosen before index moves on, so run n uses
                        // regionOffsets[n], including the final open-ended run.
                        region = regions[regionOffsets[index]];

                        if (index < regionBlocks.length) {
                            maxBlock = regionBlocks[index++];
                        } else {
                            maxBlock = -1;
                        }
                    }
                    this.regions[actual] = region;
                    maxBlock--;
                }
            }

            maxBlock = 0;
            int keyIndex = 0;
            int key = 0;
            // Uses the keyBlocks runs over all keys, like the sample ids; a byte is read only when
            // the key that starts a run has a positive id, otherwise the previous value carries
            // over.
            for (actual = 0; actual < 128; actual++) {
                if (0 == maxBlock) {
                    if (keyIndex < keyBlocks.length) {
                        maxBlock = keyBlocks[keyIndex++];
                    } else {
                        maxBlock = -1;
                    }

                    if (pendingKeys[actual] > 0) {
                        key = buffer.readUnsignedByteA((byte) 116) + 1;
                    }
                }

                envelopes[actual] = (byte) key;
                maxBlock--;
            }

            // Stores one byte plus one, multiplied by 159388731.
            maxLoopBlock = buffer.readUnsignedByteA((byte) 117) + 1;
            maxLoopBlock *= 159388731;
            loopLength = maxLoopBlock;

            // Values fill the odd slots of each pair. The secondary envelope starts at slot 3 and
            // stops before the last pair, keeping its fixed first pair; the last pair's value
            // stays 0.
            for (actual = 0; actual < regions.length; actual++) {
                Region current = regions[actual];

                int delta;
                if (null != current.envelope) {
                    delta = 1;
                    while (delta < current.envelope.length) {
                        current.envelope[delta] = buffer.readByteB((byte) 25);

                        delta += 2;
                    }
                }

                if (current.secondaryEnvelope != null) {
                    delta = 3;
                    while (delta < current.secondaryEnvelope.length - 2) {
                        current.secondaryEnvelope[delta] = buffer.readByteB((byte) -55);

                        delta += 2;
                    }
                }
            }

            // Loop values, then filter values, are read in that order after all Region values.
            if (loopBlocks != null) {
                int previous = 1;
                while (previous < loopBlocks.length) {
                    loopBlocks[previous] = buffer.readByteB((byte) -57);

                    previous += 2;
                }
            }

            if (null != filterBlocks) {
                int previous = 1;
                while (previous < filterBlocks.length) {
                    filterBlocks[previous] = buffer.readByteB((byte) 55);

                    previous += 2;
                }
            }

            // Positions fill the even slots as a running sum of 1 + byte, so each point is at
            // least one step past the one before; secondary positions are read before primary
            // ones.
            for (actual = 0; actual < regions.length; actual++) {
                Region current = regions[actual];

                int delta;
                if (current.secondaryEnvelope != null) {
                    delta = 0;

                    int previous = 2;
                    while (previous < current.secondaryEnvelope.length) {
                        delta += 1 + buffer.readUnsignedByteA((byte) 122);

                        current.secondaryEnvelope[previous] = (byte) delta;

                        previous += 2;
                    }
                }
            }

            for (actual = 0; actual < regions.length; actual++) {
                Region current = regions[actual];

                int delta;
                if (null != current.envelope) {
                    delta = 0;

                    int previous = 2;
                    while (previous < current.envelope.length) {
                        delta += 1 + buffer.readUnsignedByteA((byte) 113);

                        current.envelope[previous] = (byte) delta;

                        previous += 2;
                    }
                }
            }

            // The first loop position is read as-is and can be 0; later positions are cumulative
            // like the Region ones.
            if (loopBlocks != null) {
                int delta = buffer.readUnsignedByteA((byte) 119);

                loopBlocks[0] = (byte) delta;

                int previous = 2;
                while (previous < loopBlocks.length) {
                    delta += 1 + buffer.readUnsignedByteA((byte) 115);

                    loopBlocks[previous] = (byte) delta;

                    previous += 2;
                }

                // scale envelopes by a piecewise linear curve over the keys
                maxPitchBlock = loopBlocks[0];
                // Before the first point every key uses the first point's value as scale, so (32 +
                // s * e) >> 6 keeps e at s = 64 and halves it at s = 32: e = 10 gives 352 >> 6 =
                // 5.
                maxLevelBlock = loopBlocks[1];

                for (previous = 0; previous < maxPitchBlock; previous++) {
                    envelopes[previous] = (byte) (32 + maxLevelBlock * envelopes[previous] >> 6);
                }

                for (previous = 2; previous < loopBlocks.length; previous += 2) {
                    maxRegionBlock = loopBlocks[previous];

                    maxLoopBlock = loopBlocks[previous + 1];

                    // delta2 starts at span * start value plus half the span, and each key adds
                    // (end - start), so Interpolator.divide by the span steps the scale from the
                    // start value toward the end value.
                    int delta2 = (maxRegionBlock - maxPitchBlock) * maxLevelBlock + (maxRegionBlock - maxPitchBlock) / 2;

                    int current;
                    for (current = maxPitchBlock; current < maxRegionBlock; current++) {
                        int scale = Interpolator.divide(delta2, maxRegionBlock - maxPitchBlock, -429068240);

                        envelopes[current] = (byte) (scale * envelopes[current] + 32 >> 6);

                        delta2 += maxLoopBlock - maxLevelBlock;
                    }

                    // The segment end becomes the next segment's start.
                    maxPitchBlock = maxRegionBlock;

                    maxLevelBlock = maxLoopBlock;
                }

                // Keys past the last point use the last point's value.
                for (previous = maxPitchBlock; previous < 128; previous++) {
                    envelopes[previous] = (byte) (32 + maxLevelBlock * envelopes[previous] >> 6);
                }
            }

            if (filterBlocks != null) {
                int delta = buffer.readUnsignedByteA((byte) 117);

                filterBlocks[0] = (byte) delta;

                int previous = 2;
                while (previous < filterBlocks.length) {
                    delta = 1 + delta + buffer.readUnsignedByteA((byte) 126);

                    filterBlocks[previous] = (byte) delta;

                    previous += 2;
                }

                // offset levels by a piecewise linear curve, clamped to 0..128
                maxPitchBlock = filterBlocks[0];

                // Filter values are doubled and added to levels, not multiplied: level 120 with
                // value 10 gives 140, clamped to 128.
                delta = filterBlocks[1] << 1;

                for (previous = 0; previous < maxPitchBlock; previous++) {
                    maxLevelBlock = (levels[previous] & 255) + delta;

                    if (maxLevelBlock < 0) {
                        maxLevelBlock = 0;
                    }

                    if (maxLevelBlock > 128) {
                        maxLevelBlock = 128;
                    }

                    levels[previous] = (byte) maxLevelBlock;
                }

                for (previous = 2; previous < filterBlocks.length; previous += 2) {
                    maxRegionBlock = filterBlocks[previous];

                    maxLoopBlock = filterBlocks[previous + 1] << 1;

                    // Same stepping as the loop curve, but with doubled values, and each result is
                    // added and clamped.
                    int delta2 = delta * (maxRegionBlock - maxPitchBlock) + (maxRegionBlock - maxPitchBlock) / 2;

                    int current;
                    for (current = maxPitchBlock; current < maxRegionBlock; current++) {
                        int scale = Interpolator.divide(delta2, maxRegionBlock - maxPitchBlock, -429068240);

                        maxFilterBlock = (levels[current] & 255) + scale;

                        if (maxFilterBlock < 0) {
                            maxFilterBlock = 0;
                        }

                        if (maxFilterBlock > 128) {
                            maxFilterBlock = 128;
                        }

                        levels[current] = (byte) maxFilterBlock;

                        delta2 += maxLoopBlock - delta;
                    }

                    maxPitchBlock = maxRegionBlock;

                    delta = maxLoopBlock;
                }

                // Keys past the last filter point get the last doubled value.
                for (previous = maxPitchBlock; previous < 128; previous++) {
                    maxFilterBlock = (levels[previous] & 255) + delta;

                    if (maxFilterBlock < 0) {
                        maxFilterBlock = 0;
                    }

                    if (maxFilterBlock > 128) {
                        maxFilterBlock = 128;
                    }

                    levels[previous] = (byte) maxFilterBlock;
                }
            }

            for (actual = 0; actual < regions.length; actual++) {
                // Every Region gets a modulation depth byte, stored multiplied by -517665199.
                regions[actual].modulationDepth = buffer.readUnsignedByteA((byte) 125) * -517665199;
            }

            // Per Region, the reads come in a fixed order: envelope rate, secondary rate,
            // modulation rate; each is read only if its part exists.
            for (actual = 0; actual < regions.length; actual++) {
                Region current = regions[actual];

                if (current.envelope != null) {
                    current.envelopeRate = buffer.readUnsignedByteA((byte) 124) * -1684826209;
                }

                if (current.secondaryEnvelope != null) {
                    current.secondaryEnvelopeRate = buffer.readUnsignedByteA((byte) 122) * -1849874911;
                }

                // The rate is read only when the stored depth times 2005334705 is positive.
                if (2005334705 * current.modulationDepth > 0) {
                    current.modulationRate = buffer.readUnsignedByteA((byte) 112) * -207200081;
                }
            }

            for (actual = 0; actual < regions.length; actual++) {
                // Decay reads form a chain: depth for all Regions, then a rate where the scaled
                // depth is positive, then a delay where the scaled rate is positive.
                regions[actual].decayDepth = buffer.readUnsignedByteA((byte) 117) * -453404847;
            }

            for (actual = 0; actual < regions.length; actual++) {
                Region current = regions[actual];

                if (current.decayDepth * 566366641 > 0) {
                    current.decayRate = buffer.readUnsignedByteA((byte) 126) * 1640711001;
                }
            }

            for (actual = 0; actual < regions.length; actual++) {
                Region current = regions[actual];

                if (current.decayRate * -154479383 > 0) {
                    current.decayDelay = buffer.readUnsignedByteA((byte) 124) * -951648689;
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, including index errors from short data, is rethrown as the
            // value from IntegerCodec.wrapException.
            throw IntegerCodec.wrapException(e, "hi.<init>(" + ')');
        }
    }

    /**
     * Resolves pending sample ids into Sounds. Keys with mask entry 0 or id 0 are skipped.
     * Consecutive keys with the same id share one lookup, even across masked keys, because lastKey
     * is not reset. The result is false if any lookup gave null; those keys keep their id so a
     * later call retries them.
     */
    boolean loadSamples(SoundLoader source, byte[] mask, int[] indexes) {
        boolean loaded = true;
        int lastKey = 0;
        Sound lastSample = null;

        for (int index = 0; index < 128; index++) {
            if (mask != null && 0 == mask[index]) {
                continue;
            }

            int key = pendingKeys[index];
            if (0 == key) {
                continue;
            }

            if (lastKey != key) {
                lastKey = key;

                key -= 1;
                // the low bit of the key selects which loader provides the sample
                if (0 == (key & 1)) {
                    lastSample = source.getSoundByIdB(key >> 2, indexes, (byte) -108);
                } else {
                    lastSample = source.getSoundByIdC(key >> 2, indexes, 2128397997);
                }

                // A failed lookup keeps lastKey, so later keys with the same id are not retried in
                // this call.
                if (lastSample == null) {
                    loaded = false;
                }
            }

            if (null != lastSample) {
                samples[index] = lastSample;

                // Clearing the id marks the key as done, so later calls skip it.
                pendingKeys[index] = 0;
            }
        }

        return loaded;
    }

    /**
     * Follows the same steps as loadSamples, with the same masking, reuse, clearing and result
     * rules.
     */
    boolean loadSamplesQuiet(SoundLoader source, byte[] mask, int[] indexes) {
        boolean loaded = true;
        int lastKey = 0;
        Sound lastSample = null;

        for (int index = 0; index < 128; index++) {
            if (mask != null && 0 == mask[index]) {
                continue;
            }

            int key = pendingKeys[index];
            if (0 == key) {
                continue;
            }

            if (lastKey != key) {
                lastKey = key;

                key -= 1;
                if (0 == (key & 1)) {
                    lastSample = source.getSoundByIdB(key >> 2, indexes, (byte) -115);
                } else {
                    lastSample = source.getSoundByIdC(key >> 2, indexes, 2123441385);
                }

                if (lastSample == null) {
                    loaded = false;
                }
            }

            if (null != lastSample) {
                samples[index] = lastSample;

                pendingKeys[index] = 0;
            }
        }

        return loaded;
    }

    /**
     * Drops the pending id table; call it only after loading is finished, since every load method
     * reads pendingKeys.
     */
    void releaseKeys(byte unused) {
        try {
            pendingKeys = null;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "hi.q(" + ')');
        }
    }

    void discardKeys() {
        pendingKeys = null;
    }

    void clearKeys() {
        pendingKeys = null;
    }

    /**
     * Same as fromArchive except for the second argument passed to getFile.
     */
    static SynthPatch fromStore(Archive archive, int id) {
        byte[] data = archive.getFile(id, 1212339735);
        if (null == data) {
            return null;
        }

        return new SynthPatch(data);
    }

    /**
     * The directory is assigned before the existence check, so for a missing directory
     * FileCache.directory still holds the file while initialized is left unchanged, and the
     * exception comes out wrapped.
     */
    static void setCacheFile(File file, int unused) {
        try {
            FileCache.directory = file;
            if (!FileCache.directory.exists()) {
                throw new RuntimeException("");
            }

            FileCache.initialized = true;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "hi.m(" + ')');
        }
    }

    /**
     * Builds a new array on each call, in the order TWO, ZERO, ONE.
     */
    public static Priority[] getDefaultModes(int unused) {
        try {
            return new Priority[]{Priority.TWO, Priority.ZERO, Priority.ONE};
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "hi.o(" + ')');
        }
    }

    /**
     * Same steps as loadSamples; when unused equals 797390534 the check at the start of the first
     * iteration throws before any key is touched, and the exception is wrapped.
     */
    boolean loadSamplesChecked(SoundLoader source, byte[] mask, int[] indexes, int unused) {
        try {
            boolean loaded = true;
            int lastKey = 0;
            Sound lastSample = null;

            for (int index = 0; index < 128; index++) {
                if (unused == 797390534) {
                    throw new IllegalStateException();
                }
                if (mask != null) {
                    if (unused == 797390534) {
                        throw new IllegalStateException();
                    }
                    if (0 == mask[index]) {
                        continue;
                    }

                    if (unused == 797390534) {
                        throw new IllegalStateException();
                    }
                }
                int key = pendingKeys[index];
                if (0 == key) {
                    if (unused == 797390534) {
                        throw new IllegalStateException();
                    }
                    continue;
                }

                if (lastKey != key) {
                    if (unused == 797390534) {
                        throw new IllegalStateException();
                    }
                    lastKey = key;

                    key -= 1;
                    if (0 == (key & 1)) {
                        if (unused == 797390534) {
                            throw new IllegalStateException();
                        }
                        lastSample = source.getSoundByIdB(key >> 2, indexes, (byte) -87);
                    } else {
                        lastSample = source.getSoundByIdC(key >> 2, indexes, 2095732620);
                    }

                    if (lastSample == null) {
                        if (unused == 797390534) {
                            throw new IllegalStateException();
                        }
                        loaded = false;
                    }
                }

                if (null != lastSample) {
                    if (unused == 797390534) {
                        throw new IllegalStateException();
                    }
                    samples[index] = lastSample;

                    pendingKeys[index] = 0;
                }
            }

            return loaded;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "hi.o(" + ')');
        }
    }

}
