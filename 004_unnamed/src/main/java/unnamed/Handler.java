/*
 * Tracks the loading of one cache index: first the index-level data, then each of its groups. A
 * version call records the expected CRC and version of the index data, then either reads it
 * through remoteProvider or asks RequestQueue for it under archive 255. The handleGroup callbacks
 * check that reply with the shared CRC32 and a format/version header, pass it to applyData, and
 * then initAndRequest queues a local read of every group whose focus entry is positive. Each group
 * reply is checked against baseX (CRC) and baseY (two-byte version); it is then marked in
 * validGroups and optionally kept in sprites, or requested again. storeGroup writes received bytes
 * back to the stores, and the progress methods turn this state into percentages.
 */
package unnamed;

import java.util.zip.CRC32;

import net.runelite.rs.api.RSIndexData;

/**
 * baseX, baseY, sprites and focus come from Archive. Here baseX[g] serves as group g's expected
 * CRC, baseY[g] as its expected version, sprites[g] as its kept contents, and a positive focus[g]
 * marks a group to read at start-up. The progress methods treat a non-null sprites array as
 * meaning the index data has been applied.
 */
public class Handler extends Archive implements RSIndexData {

    /**
     * Identity comparison with this field is how the callbacks tell a reply for the index data
     * apart from a reply for a single group. storeGroup also writes the index data back here.
     */
    CacheStore remoteProvider;
    /**
     * Held multiplied by a constant. Every use multiplies it by 1429609403 before treating it as
     * the index number, as getIndex does.
     */
    int indexId;
    /**
     * When true, a group that fails its check is requested again even if the caller did not ask
     * for a copy.
     */
    boolean eager;
    /**
     * One CRC32 is shared by all instances and reset before each use. Two checks running at the
     * same time on different threads would mix their sums.
     */
    static CRC32 crc32;
    /**
     * Held in multiplied form. Reads multiply it by -1541564901 before comparing it with a
     * computed CRC or passing it to RequestQueue.
     */
    int expectedCrc;
    int expectedVersion;
    volatile boolean[] validGroups;
    /**
     * Scaled group id of the last group queued by initAndRequest. The local callback that returns
     * this id with copy false sets complete.
     */
    int lastGroupId;
    /**
     * Source of per-group reads at start-up and target of groups stored later. When it is null,
     * nothing is read locally and the index counts as complete as soon as its data is applied.
     */
    CacheStore localStore;
    /**
     * Once true, any further reply for the index data throws, because the group state has already
     * been built from it.
     */
    volatile boolean complete;

    /**
     * Must run before any reply for the index data arrives, since the callbacks compare against
     * the two values stored here.
     */
    public void setVersionAndRequest(int crc, int version) {
        this.expectedCrc = crc * 1651987475;
        this.expectedVersion = 1792116959 * version;

        // With remoteProvider present, the index data is read through ResourceLoader and comes
        // back to this handler. Otherwise it is requested over RequestQueue with archive 255, the
        // index number as group and the expected CRC.
        if(this.remoteProvider != null) {
            ResourceLoader.fetchOrLoad(this.indexId * 1429609403, this.remoteProvider, this);
        } else {
            RequestQueue.request(this, 255, this.indexId * 1429609403, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
        }

    }

    /**
     * Callback for a finished read or download. The branch depends on whether the provider is
     * remoteProvider (index data) or anything else (one group, parentId). On the index-data
     * branch, a missing, corrupt or stale reply is requested again rather than thrown; only an
     * unknown format byte throws.
     */
    void handleGroupData(CacheStore provider, int parentId, byte[] data, boolean copy) {
        Object wrapper;
        if(this.remoteProvider == provider) {
            // The index data can be applied only once. A late duplicate after completion is
            // treated as an error.
            if(this.complete) {
                throw new RuntimeException();
            }

            // A null result means the read found nothing, so the index data is fetched again with
            // the same expected CRC.
            if(null == data) {
                RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
            } else {
                // The CRC covers the whole reply, including the header that is decoded next.
                crc32.reset();
                crc32.update(data, 0, data.length);
                if((int) crc32.getValue() != this.expectedCrc * -1541564901) {
                    RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                } else {
                    // The header is read from the bytes produced by WorldPoint.decodeBytes, not
                    // from the raw reply.
                    PacketBuffer rev = new PacketBuffer(WorldPoint.decodeBytes(data, (byte) -50));
                    int format = rev.readUnsignedByteA((byte) 127);
                    // Only formats 5 and 6 are accepted. The exception message carries format,
                    // index number and parentId, for example "7,2,255".
                    if(5 != format && format != 6) {
                        throw new RuntimeException(format + "," + this.indexId * 1429609403 + "," + parentId);
                    }

                    // Format 5 carries no version, so it can pass the next check only when the
                    // expected version reads back as 0.
                    int version = 0;
                    if(format >= 6) {
                        version = rev.readInt(-84354072);
                    }

                    // A version mismatch is handled like a CRC mismatch: the index data is
                    // requested again.
                    if(1294218015 * this.expectedVersion != version) {
                        RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                    } else {
                        // applyData has to come first because initAndRequest sizes validGroups
                        // from the sprites array, which must exist by then.
                        this.applyData(data, (byte) 3);
                        this.initAndRequest(1364249905);
                    }
                }
            }
        } else {
            // A local read with copy false for the last queued group ends start-up loading.
            // complete is set before the group is checked, so it stays true even if that group
            // then fails.
            if(!copy && this.lastGroupId * -973433081 == parentId) {
                this.complete = true;
            }

            // At least three bytes are needed: two for the version and at least one covered by the
            // CRC. Shorter or null data counts as a failed group.
            if(null != data && data.length > 2) {
                // the last two bytes carry the group version, the rest is covered by the crc
                crc32.reset();
                crc32.update(data, 0, data.length - 2);
                int groupCrc = (int) crc32.getValue();
                // The version is big-endian in the last two bytes. For example, trailing bytes
                // 0x01 and 0x2C give 44 + (1 << 8) = 300.
                int groupVersion = (data[data.length - 1] & 255) + ((data[data.length - 2] & 255) << 8);

                // Both the CRC and the version must match the values held in baseX and baseY for
                // this group.
                if(groupCrc == this.baseX[parentId] && groupVersion == this.baseY[parentId]) {
                    this.validGroups[parentId] = true;
                    // Only when the caller asked for a copy are the contents kept in sprites.
                    // Otherwise the group is just marked valid.
                    if(copy) {
                        if(data == null) {
                            wrapper = null;
                        } else if(data.length > 136) {
                            ByteSource source = new ByteBufferStore();
                            source.write(data, (byte) 26);
                            wrapper = source;
                        } else {
                            wrapper = data;
                        }

                        this.sprites[parentId] = wrapper;
                    }
                } else {
                    // A failed check clears the flag. The group is requested again with its
                    // expected CRC only if the handler is eager or a copy was asked for; otherwise
                    // it stays invalid until requested.
                    this.validGroups[parentId] = false;
                    if(this.eager || copy) {
                        RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, copy, -966731754);
                    }
                }
            } else {
                // Missing or too-short data takes the same path as a failed check.
                this.validGroups[parentId] = false;
                if(this.eager || copy) {
                    RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, copy, -966731754);
                }
            }
        }

    }

    /**
     * If guard equals -665192805, it throws instead of returning; other values return normally.
     * Any RuntimeException is rethrown through IntegerCodec.wrapException with a tag for this
     * method.
     */
    public int getPercentLoaded(int guard) {
        try {
            // Order of checks: complete gives 100, applied index data gives 99, and only before
            // that is the in-flight request looked at.
            if(this.complete) {
                if(guard == -665192805) {
                    throw new IllegalStateException();
                } else {
                    return 100;
                }
            } else if(null != this.sprites) {
                if(guard == -665192805) {
                    throw new IllegalStateException();
                } else {
                    return 99;
                }
            } else {
                // 16711680 equals 255 << 16, so the key matches an archive-255 request for this
                // index. For index 2 it is 16711682.
                long key = 1429609403 * this.indexId + 16711680;
                int progress;
                if(null != ChatCrownType.menuAction) {
                    if(guard == -665192805) {
                        throw new IllegalStateException();
                    }

                    // Progress is only known for the request currently tracked by
                    // ChatCrownType.menuAction. Any other request, or none, reports 0.
                    if(ChatCrownType.menuAction.hash == key) {
                        // Progress of the request in flight, derived from client.region. It is
                        // capped at 99 below so that 100 always means complete.
                        progress = 1 + -539986359 * client.region.baseY / (client.region.baseX.length - ChatCrownType.menuAction.flags);
                    } else {
                        if(guard == -665192805) {
                            throw new IllegalStateException();
                        }

                        progress = 0;
                    }
                } else {
                    progress = 0;
                }

                // Capping at 99 keeps the index-data phase below the 100 that complete reports,
                // even when the formula yields 100 or more.
                int percent = progress;
                if(percent >= 100) {
                    percent = 99;
                }

                return percent;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.di(" + ')');
        }
    }

    /**
     * Same flow as handleGroupData: remoteProvider replies are checked as index data, and every
     * other reply is checked as group parentId and recorded in validGroups and sprites.
     */
    void handleGroupPacket(CacheStore provider, int parentId, byte[] data, boolean copy) {
        Object wrapper;
        if(this.remoteProvider == provider) {
            if(this.complete) {
                throw new RuntimeException();
            }

            // Missing index data is asked for again under archive 255.
            if(null == data) {
                RequestQueue.request(this, 255, 1429609403 * this.indexId, 2010549292 * this.expectedCrc, (byte) 0, true, -966731754);
            } else {
                crc32.reset();
                crc32.update(data, 0, data.length);
                if((int) crc32.getValue() != this.expectedCrc * -1541564901) {
                    RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                } else {
                    PacketBuffer rev = new PacketBuffer(WorldPoint.decodeBytes(data, (byte) 33));
                    int format = rev.readUnsignedByteA((byte) 115);
                    if(5 != format && format != 6) {
                        throw new RuntimeException(format + "," + this.indexId * 2000195020 + "," + parentId);
                    }

                    int version = 0;
                    if(format >= 6) {
                        version = rev.readInt(-2083111869);
                    }

                    // A stale version leads to a new request instead of applying the data.
                    if(1294218015 * this.expectedVersion != version) {
                        RequestQueue.request(this, 255, 1318891688 * this.indexId, 70317934 * this.expectedCrc, (byte) 0, true, -966731754);
                    } else {
                        this.applyData(data, (byte) 39);
                        this.initAndRequest(916387319);
                    }
                }
            }
        } else {
            // A local reply with copy false for the last queued group marks loading complete.
            if(!copy && 2124158922 * this.lastGroupId == parentId) {
                this.complete = true;
            }

            if(null != data && data.length > 2) {
                crc32.reset();
                crc32.update(data, 0, data.length - 2);
                int groupCrc = (int) crc32.getValue();
                int groupVersion = (data[data.length - 1] & 0x83ec3ca2) + ((data[data.length - 2] & 255) << 8);
                // A match marks the group valid; a mismatch or short data marks it invalid and may
                // request it again.
                if(groupCrc == this.baseX[parentId] && groupVersion == this.baseY[parentId]) {
                    this.validGroups[parentId] = true;
                    if(copy) {
                        if(data == null) {
                            wrapper = null;
                        } else if(data.length > -1828219984) {
                            ByteSource source = new ByteBufferStore();
                            source.write(data, (byte) 25);
                            wrapper = source;
                        } else {
                            wrapper = data;
                        }

                        this.sprites[parentId] = wrapper;
                    }
                } else {
                    this.validGroups[parentId] = false;
                    if(this.eager || copy) {
                        RequestQueue.request(this, -1290755194 * this.indexId, parentId, this.baseX[parentId], (byte) 2, copy, -966731754);
                    }
                }
            } else {
                this.validGroups[parentId] = false;
                if(this.eager || copy) {
                    RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, copy, -966731754);
                }
            }
        }

    }

    /**
     * Rebuilds per-group state in the same way as initAndRequest, but without a guard parameter.
     * validGroups gets one entry per sprites slot, all false.
     */
    void resetGroupStates() {
        int groupId;
        this.validGroups = new boolean[this.sprites.length];

        for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
            this.validGroups[groupId] = false;
        }

        // Without a local store there is nothing to read, so the index is complete right away.
        if(null == this.localStore) {
            this.complete = true;
        } else {
            // lastGroupId starts from a fixed value, and the loop overwrites it with each group it
            // queues.
            this.lastGroupId = -624240311;

            for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
                // Only groups with a positive focus entry are read locally. Each read reports back
                // through a handleGroup callback.
                if(this.focus[groupId] > 0) {
                    ThreadQueue.enqueue(groupId, this.localStore, this, (byte) 9);
                    this.lastGroupId = groupId * 624240311;
                }
            }

            // This comparison checks whether lastGroupId still holds its starting value, that is,
            // whether the loop queued any group. If none was queued, no callback will set
            // complete, so it is set here.
            if(-1 == this.lastGroupId * -973433081) {
                this.complete = true;
            }
        }

    }

    /**
     * Same as setVersionAndRequest, with one difference: when remoteProvider is present and guard
     * equals -1220288922, it returns after storing the values without starting the read.
     */
    public void requestWithRetry(int crc, int version, int guard) {
        try {
            this.expectedCrc = crc * 1651987475;
            this.expectedVersion = 1792116959 * version;
            if(this.remoteProvider != null) {
                if(guard == -1220288922) {
                    return;
                }

                ResourceLoader.fetchOrLoad(1429609403 * this.indexId, this.remoteProvider, this);
            } else {
                RequestQueue.request(this, 255, this.indexId * 1429609403, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.dp(" + ')');
        }
    }

    /**
     * validGroups is null until initAndRequest or a reset has run, so calling this earlier throws
     * NullPointerException.
     */
    public boolean isValid(int parentId) {
        return this.validGroups[parentId];
    }

    /**
     * Called after applyData. It builds validGroups and queues the start-up reads. If guard equals
     * -1052410782, it throws or returns early, and the index is not marked complete. The result is
     * either immediate completion or a set of pending local reads whose last one completes the
     * index.
     */
    void initAndRequest(int guard) {
        try {
            this.validGroups = new boolean[this.sprites.length];

            int groupId;
            for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
                if(guard == -1052410782) {
                    throw new IllegalStateException();
                }

                this.validGroups[groupId] = false;
            }

            if(null == this.localStore) {
                if(guard == -1052410782) {
                    throw new IllegalStateException();
                }

                this.complete = true;
            } else {
                // From here on, lastGroupId holds the last group queued. The completion check in
                // the callbacks depends on the reads being queued in this loop.
                this.lastGroupId = -624240311;

                for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
                    if(guard == -1052410782) {
                        throw new IllegalStateException();
                    }

                    if(this.focus[groupId] > 0) {
                        if(guard == -1052410782) {
                            throw new IllegalStateException();
                        }

                        ThreadQueue.enqueue(groupId, this.localStore, this, (byte) -8);
                        this.lastGroupId = groupId * 624240311;
                    }
                }

                // If no group had a positive focus entry, nothing is pending, so the index counts
                // as complete now.
                if(-1 == this.lastGroupId * -973433081) {
                    if(guard == -1052410782) {
                        return;
                    }

                    this.complete = true;
                }
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.ds(" + ')');
        }
    }

    /**
     * Same three states as getPercentLoaded, with no guard: 100 when complete, 99 once the index
     * data is applied, otherwise the capped progress of the archive-255 request.
     */
    public int getPercent() {
        if(this.complete) {
            return 100;
        } else if(null != this.sprites) {
            return 99;
        } else {
            long selectedHash = 1429609403 * this.indexId + 16711680;
            int seqPercent;
            if(null != ChatCrownType.menuAction && ChatCrownType.menuAction.hash == selectedHash) {
                seqPercent = 1 + -539986359 * client.region.baseY / (client.region.baseX.length - ChatCrownType.menuAction.flags);
            } else {
                seqPercent = 0;
            }

            int percent = seqPercent;
            if(percent >= 100) {
                percent = 99;
            }

            return percent;
        }
    }

    /**
     * Writes freshly received bytes. With complete true, data is the index data: it is saved
     * through remoteProvider, applied, and group loading is started. With complete false, data is
     * group groupId. It is changed in place, so it must be at least two bytes long, and the
     * caller's array ends up holding the version.
     */
    public void storeGroup(int groupId, byte[] data, boolean complete, boolean copy) {
        if(complete) {
            // The index data may not be stored twice.
            if(this.complete) {
                throw new RuntimeException();
            }

            if(null != this.remoteProvider) {
                ResourceLoader.queueSend(1429609403 * this.indexId, data, this.remoteProvider);
            }

            this.applyData(data, (byte) 55);
            this.initAndRequest(975487458);
        } else {
            // the group version is written into the last two bytes
            data[data.length - 2] = (byte) (this.baseY[groupId] >> 8);
            // For a version of 300, this writes 1 and then 44, which the callbacks read back as
            // 300.
            data[data.length - 1] = (byte) this.baseY[groupId];
            // The group counts as valid only once it has been queued to the local store. Without a
            // local store the flag is left alone.
            if(this.localStore != null) {
                ResourceLoader.queueSend(groupId, data, this.localStore);
                this.validGroups[groupId] = true;
            }

            // With copy true, the contents are also kept in sprites, wrapped by
            // GameSettings.wrapBytes.
            if(copy) {
                this.sprites[groupId] = GameSettings.wrapBytes(data, false, -1120332587);
            }
        }

    }

    /**
     * Looks up the entry for this index and group in NetworkConnection.secondaryCache and clears
     * its pointers. A missing entry is ignored; if guard equals -1792444189, it returns at once.
     */
    @Override
    void clearGroup(int parentId, int guard) {
        try {
            // Key is index number << 16 plus the group. For index 2 and group 5: 131072 + 5 =
            // 131077.
            long key = (this.indexId * 1429609403 << 16) + parentId;
            WidgetAction groupInfo = (WidgetAction) NetworkConnection.secondaryCache.get(key);
            if(null == groupInfo) {
                if(guard == -1792444189) {
                    return;
                }
            } else {
                groupInfo.clearPointers();
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.o(" + ')');
        }
    }

    /**
     * Averages over groups with a positive focus entry, each weighted 100. For example, two such
     * groups at 100 and 50 give 100 * 150 / 200 = 75. With no such group it returns 100. If guard
     * equals 1275690987, it throws when it reaches either branch.
     */
    public int getAverageProgress(int guard) {
        try {
            int total = 0;
            int current = 0;

            for(int i = 0; i < this.sprites.length; ++i) {
                if(this.focus[i] > 0) {
                    if(guard == 1275690987) {
                        throw new IllegalStateException();
                    }

                    total += 100;
                    current += this.getSlotProgress(i, -1350822089);
                }
            }

            if(total == 0) {
                if(guard == 1275690987) {
                    throw new IllegalStateException();
                }

                return 100;
            } else {
                return 100 * current / total;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.dn(" + ')');
        }
    }

    /**
     * Registers the new handler with ScriptRunner.storeComponent under its index number. The
     * version methods still have to be called before the index data can load.
     */
    public Handler(CacheStore localStore, CacheStore remoteProvider, int archiveId, boolean bigEndian, boolean hasNames, boolean eager) {
        super(bigEndian, hasNames);

        try {
            this.complete = false;
            this.eager = false;
            this.lastGroupId = -624240311;
            this.localStore = localStore;
            this.remoteProvider = remoteProvider;
            // archiveId is stored in multiplied form; getIndex multiplies it back to the index
            // number.
            this.indexId = -1977847437 * archiveId;
            this.eager = eager;
            ScriptRunner.storeComponent(this, 1429609403 * this.indexId, 2117396915);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.<init>(" + ')');
        }
    }

    /**
     * Same lookup and clearing as clearGroup, keyed by index number << 16 plus the group.
     */
    @Override
    void removeGroup(int parentId) {
        long cacheKey = (this.indexId * 1429609403 << 16) + parentId;
        WidgetAction groupInfo = (WidgetAction) NetworkConnection.secondaryCache.get(cacheKey);
        if(null != groupInfo) {
            groupInfo.clearPointers();
        }
    }

    /**
     * Identical to removeGroup: clears the cached entry for this group if one exists.
     */
    @Override
    void removeCachedGroup(int parentId) {
        long cacheKey = (this.indexId * 1429609403 << 16) + parentId;
        WidgetAction groupInfo = (WidgetAction) NetworkConnection.secondaryCache.get(cacheKey);
        if(null != groupInfo) {
            groupInfo.clearPointers();
        }
    }

    /**
     * A group counts as fully loaded if its contents are held or it is marked valid. Otherwise its
     * progress comes from the tracked request and is not capped, unlike the index-level
     * percentages.
     */
    @Override
    int getGroupProgress(int parentId) {
        if(null != this.sprites[parentId]) {
            return 100;
        } else if(this.validGroups[parentId]) {
            return 100;
        } else {
            // Same key layout as the group cache: index number << 16 plus the group.
            long selectedHash = (1429609403 * this.indexId << 16) + parentId;
            int seqPercent;
            if(null != ChatCrownType.menuAction && ChatCrownType.menuAction.hash == selectedHash) {
                seqPercent = 1 + client.region.baseY * -539986359 / (client.region.baseX.length - ChatCrownType.menuAction.flags);
            } else {
                seqPercent = 0;
            }

            return seqPercent;
        }
    }

    /**
     * Same calculation as getGroupProgress.
     */
    @Override
    int getGroupPercent(int parentId) {
        if(null != this.sprites[parentId]) {
            return 100;
        } else if(this.validGroups[parentId]) {
            return 100;
        } else {
            long selectedHash = (1429609403 * this.indexId << 16) + parentId;
            int seqPercent;
            if(null != ChatCrownType.menuAction && ChatCrownType.menuAction.hash == selectedHash) {
                seqPercent = 1 + client.region.baseY * -539986359 / (client.region.baseX.length - ChatCrownType.menuAction.flags);
            } else {
                seqPercent = 0;
            }

            return seqPercent;
        }
    }

    public boolean isComplete() {
        return this.complete;
    }

    /**
     * Records the expected CRC and version and starts the index-data request, like
     * setVersionAndRequest, but multiplies crc by a different constant.
     */
    public void resetRequest(int crc, int version) {
        this.expectedCrc = crc * -1663577577;
        this.expectedVersion = 1792116959 * version;
        if(this.remoteProvider != null) {
            ResourceLoader.fetchOrLoad(1429609403 * this.indexId, this.remoteProvider, this);
        } else {
            RequestQueue.request(this, 255, this.indexId * -1566190586, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
        }

    }

    public boolean isFinished() {
        return this.complete;
    }

    public boolean isDone() {
        return this.complete;
    }

    /**
     * Takes the same branches as getPercent, but returns fixed values other than 100 and 99 in the
     * complete and applied states.
     */
    public int getPercentOrCode() {
        if(this.complete) {
            return -2030080747;
        } else if(null != this.sprites) {
            return 1815550809;
        } else {
            long selectedHash = 1429609403 * this.indexId + 16711680;
            int seqPercent;
            if(null != ChatCrownType.menuAction && ChatCrownType.menuAction.hash == selectedHash) {
                seqPercent = 1 + -539986359 * client.region.baseY / (client.region.baseX.length - ChatCrownType.menuAction.flags);
            } else {
                seqPercent = 0;
            }

            int percent = seqPercent;
            if(percent >= 100) {
                percent = 99;
            }

            return percent;
        }
    }

    /**
     * Same result as getPercent.
     */
    public int getPercentSimple() {
        if(this.complete) {
            return 100;
        } else if(null != this.sprites) {
            return 99;
        } else {
            long selectedHash = 1429609403 * this.indexId + 16711680;
            int seqPercent;
            if(null != ChatCrownType.menuAction && ChatCrownType.menuAction.hash == selectedHash) {
                seqPercent = 1 + -539986359 * client.region.baseY / (client.region.baseX.length - ChatCrownType.menuAction.flags);
            } else {
                seqPercent = 0;
            }

            int percent = seqPercent;
            if(percent >= 100) {
                percent = 99;
            }

            return percent;
        }
    }

    /**
     * Reports whether findEntry knows parentId. If guard is -1296592138 or below, it throws when
     * an entry is found.
     */
    public boolean hasCachedGroup(int parentId, int guard) {
        try {
            boolean found;
            if(this.findEntry(parentId, (byte) -53) != null) {
                if(guard <= -1296592138) {
                    throw new IllegalStateException();
                }

                found = true;
            } else {
                found = false;
            }

            return found;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.do(" + ')');
        }
    }

    /**
     * Reads a group from the local store only when it is already known to be valid there.
     * Otherwise, including before validGroups exists, it asks RequestQueue for the group with its
     * expected CRC and copy set.
     */
    @Override
    void requestGroup(int parentId) {
        if(null != this.localStore && null != this.validGroups && this.validGroups[parentId]) {
            ResourceLoader.fetchOrLoad(parentId, this.localStore, this);
        } else {
            RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, true, -966731754);
        }

    }

    /**
     * Same as setVersionAndRequest.
     */
    public void resetVersion(int crc, int version) {
        this.expectedCrc = crc * 1651987475;
        this.expectedVersion = 1792116959 * version;
        if(this.remoteProvider != null) {
            ResourceLoader.fetchOrLoad(1429609403 * this.indexId, this.remoteProvider, this);
        } else {
            RequestQueue.request(this, 255, this.indexId * 1429609403, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
        }

    }

    /**
     * Per-group progress used by the averaging methods: 100 for held or valid groups, the
     * in-flight figure for the tracked request, or 0. Any guard of -810437666 or above throws
     * instead of returning 100 or 0.
     */
    @Override
    int getSlotProgress(int parentId, int guard) {
        try {
            if(null != this.sprites[parentId]) {
                if(guard >= -810437666) {
                    throw new IllegalStateException();
                } else {
                    return 100;
                }
            } else if(this.validGroups[parentId]) {
                if(guard >= -810437666) {
                    throw new IllegalStateException();
                } else {
                    return 100;
                }
            } else {
                // Key for this group's request, in the same index << 16 plus group layout used by
                // the cache.
                long key = (1429609403 * this.indexId << 16) + parentId;
                if(null != ChatCrownType.menuAction) {
                    if(ChatCrownType.menuAction.hash == key) {
                        return 1 + client.region.baseY * -539986359 / (client.region.baseX.length - ChatCrownType.menuAction.flags);
                    }

                    if(guard >= -810437666) {
                        throw new IllegalStateException();
                    }
                }

                return 0;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.a(" + ')');
        }
    }

    /**
     * Returns complete; guard plays no part.
     */
    public boolean isCompleteChecked(int guard) {
        try {
            return this.complete;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.dr(" + ')');
        }
    }

    /**
     * Same as setVersionAndRequest.
     */
    public void resetVersionAlt(int crc, int version) {
        this.expectedCrc = crc * 1651987475;
        this.expectedVersion = 1792116959 * version;
        if(this.remoteProvider != null) {
            ResourceLoader.fetchOrLoad(1429609403 * this.indexId, this.remoteProvider, this);
        } else {
            RequestQueue.request(this, 255, this.indexId * 1429609403, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
        }

    }

    public boolean isReady() {
        return this.complete;
    }

    /**
     * Same as storeGroup. A complete reply replaces nothing once complete is already set; it
     * throws instead.
     */
    public void storeGroupData(int groupId, byte[] data, boolean complete, boolean copy) {
        if(complete) {
            if(this.complete) {
                throw new RuntimeException();
            }

            if(null != this.remoteProvider) {
                ResourceLoader.queueSend(1429609403 * this.indexId, data, this.remoteProvider);
            }

            this.applyData(data, (byte) -94);
            this.initAndRequest(1658505020);
        } else {
            // The version is written big-endian over the last two bytes before saving.
            data[data.length - 2] = (byte) (this.baseY[groupId] >> 8);
            data[data.length - 1] = (byte) this.baseY[groupId];
            if(this.localStore != null) {
                ResourceLoader.queueSend(groupId, data, this.localStore);
                this.validGroups[groupId] = true;
            }

            if(copy) {
                this.sprites[groupId] = GameSettings.wrapBytes(data, false, -1389945865);
            }
        }

    }

    /**
     * Like isValid, with wrapped exceptions; guard is not used.
     */
    public boolean isGroupValid(int groupId, int guard) {
        try {
            return this.validGroups[groupId];
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.dg(" + ')');
        }
    }

    /**
     * Same flow as handleGroupData, with release in the role of copy: it decides both whether
     * contents are kept and whether a failed group is requested again.
     */
    void handleGroupBlock(CacheStore store, int parentId, byte[] data, boolean release) {
        Object wrapper;
        if(this.remoteProvider == store) {
            if(this.complete) {
                throw new RuntimeException();
            }

            if(null == data) {
                RequestQueue.request(this, -1069949202, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
            } else {
                crc32.reset();
                crc32.update(data, 0, data.length);
                if((int) crc32.getValue() != this.expectedCrc * -1541564901) {
                    RequestQueue.request(this, 255, 1429609403 * this.indexId, -178423016 * this.expectedCrc, (byte) 0, true, -966731754);
                } else {
                    PacketBuffer rev = new PacketBuffer(WorldPoint.decodeBytes(data, (byte) -5));
                    int format = rev.readUnsignedByteA((byte) 125);
                    if(5 != format && format != 6) {
                        throw new RuntimeException(format + "," + this.indexId * 1429609403 + "," + parentId);
                    }

                    int version = 0;
                    if(format >= 6) {
                        version = rev.readInt(-207290466);
                    }

                    if(1294218015 * this.expectedVersion != version) {
                        RequestQueue.request(this, 255, 1595377698 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                    } else {
                        this.applyData(data, (byte) -13);
                        this.initAndRequest(-549462178);
                    }
                }
            }
        } else {
            // A local reply with release false for the last queued group marks loading complete.
            if(!release && -973433081 * this.lastGroupId == parentId) {
                this.complete = true;
            }

            if(null != data && data.length > 2) {
                crc32.reset();
                crc32.update(data, 0, data.length - 2);
                int groupCrc = (int) crc32.getValue();
                int groupVersion = (data[data.length - 1] & 0x9a7ff67f) + ((data[data.length - 2] & 0x7de73bf6) << 8);
                // Both CRC and version must match the expected values in baseX and baseY.
                if(groupCrc == this.baseX[parentId] && groupVersion == this.baseY[parentId]) {
                    this.validGroups[parentId] = true;
                    if(release) {
                        if(data == null) {
                            wrapper = null;
                        } else if(data.length > 429953064) {
                            ByteSource source = new ByteBufferStore();
                            source.write(data, (byte) 101);
                            wrapper = source;
                        } else {
                            wrapper = data;
                        }

                        this.sprites[parentId] = wrapper;
                    }
                } else {
                    this.validGroups[parentId] = false;
                    if(this.eager || release) {
                        RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, release, -966731754);
                    }
                }
            } else {
                this.validGroups[parentId] = false;
                if(this.eager || release) {
                    RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, release, -966731754);
                }
            }
        }

    }

    /**
     * Same as storeGroup, except that a guard of -1570198200 throws on the checked branches.
     */
    public void storeGroupChecked(int groupId, byte[] data, boolean complete, boolean copy, int guard) {
        try {
            if(complete) {
                if(this.complete) {
                    if(guard == -1570198200) {
                        throw new IllegalStateException();
                    }

                    throw new RuntimeException();
                }

                if(null != this.remoteProvider) {
                    if(guard == -1570198200) {
                        throw new IllegalStateException();
                    }

                    ResourceLoader.queueSend(1429609403 * this.indexId, data, this.remoteProvider);
                }

                this.applyData(data, (byte) -101);
                this.initAndRequest(1106038504);
            } else {
                data[data.length - 2] = (byte) (this.baseY[groupId] >> 8);
                data[data.length - 1] = (byte) this.baseY[groupId];
                if(this.localStore != null) {
                    ResourceLoader.queueSend(groupId, data, this.localStore);
                    this.validGroups[groupId] = true;
                }

                if(copy) {
                    if(guard == -1570198200) {
                        throw new IllegalStateException();
                    }

                    this.sprites[groupId] = GameSettings.wrapBytes(data, false, 1257898423);
                }
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.dc(" + ')');
        }
    }

    /**
     * Same as resetGroupStates, but lastGroupId starts from a different constant before the loop.
     */
    void resetGroupStatesAlt() {
        int groupId;
        this.validGroups = new boolean[this.sprites.length];

        for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
            this.validGroups[groupId] = false;
        }

        if(null == this.localStore) {
            this.complete = true;
        } else {
            this.lastGroupId = -516835207;

            for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
                if(this.focus[groupId] > 0) {
                    ThreadQueue.enqueue(groupId, this.localStore, this, (byte) -51);
                    this.lastGroupId = groupId * 624240311;
                }
            }

            if(-1 == this.lastGroupId * -973433081) {
                this.complete = true;
            }
        }

    }

    /**
     * Same as resetGroupStates, but lastGroupId is stored and read back with different
     * multipliers.
     */
    void resetGroupStatesChecked() {
        int groupId;
        this.validGroups = new boolean[this.sprites.length];

        for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
            this.validGroups[groupId] = false;
        }

        if(null == this.localStore) {
            this.complete = true;
        } else {
            this.lastGroupId = -624240311;

            for(groupId = 0; groupId < this.validGroups.length; ++groupId) {
                if(this.focus[groupId] > 0) {
                    ThreadQueue.enqueue(groupId, this.localStore, this, (byte) 3);
                    this.lastGroupId = groupId * -74528958;
                }
            }

            if(-1 == this.lastGroupId * 1253113259) {
                this.complete = true;
            }
        }

    }

    /**
     * Same checks as handleGroupData, written as nested early returns. A guard of -1437889912
     * throws or returns at most branches, so with that guard the reply is largely not processed.
     * Any RuntimeException is rethrown through IntegerCodec.wrapException.
     */
    void handleGroupChecked(CacheStore provider, int parentId, byte[] data, boolean copy, int guard) {
        try {
            Object wrapper;
            if(this.remoteProvider == provider) {
                if(guard == -1437889912) {
                    throw new IllegalStateException();
                }

                if(this.complete) {
                    if(guard == -1437889912) {
                        throw new IllegalStateException();
                    }

                    throw new RuntimeException();
                }

                if(null == data) {
                    if(guard == -1437889912) {
                        throw new IllegalStateException();
                    }

                    RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                } else {
                    crc32.reset();
                    crc32.update(data, 0, data.length);
                    if((int) crc32.getValue() != this.expectedCrc * -1541564901) {
                        if(guard == -1437889912) {
                            return;
                        }

                        RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                    } else {
                        PacketBuffer rev = new PacketBuffer(WorldPoint.decodeBytes(data, (byte) 113));
                        int format = rev.readUnsignedByteA((byte) 113);
                        // Formats other than 5 and 6 throw with the format, index number and
                        // parentId in the message.
                        if(5 != format) {
                            if(guard == -1437889912) {
                                throw new IllegalStateException();
                            }

                            if(format != 6) {
                                if(guard == -1437889912) {
                                    throw new IllegalStateException();
                                }

                                throw new RuntimeException(format + "," + this.indexId * 1429609403 + "," + parentId);
                            }
                        }

                        int version = 0;
                        if(format >= 6) {
                            if(guard == -1437889912) {
                                throw new IllegalStateException();
                            }

                            version = rev.readInt(-93464770);
                        }

                        if(1294218015 * this.expectedVersion != version) {
                            if(guard == -1437889912) {
                                throw new IllegalStateException();
                            }

                            RequestQueue.request(this, 255, 1429609403 * this.indexId, -1541564901 * this.expectedCrc, (byte) 0, true, -966731754);
                        } else {
                            this.applyData(data, (byte) 39);
                            this.initAndRequest(-436188198);
                        }
                    }
                }
            } else {
                // A reply with copy false for the last queued group completes the index before the
                // data is checked.
                if(!copy) {
                    if(guard == -1437889912) {
                        throw new IllegalStateException();
                    }

                    if(-973433081 * this.lastGroupId == parentId) {
                        this.complete = true;
                    }
                }

                if(null != data) {
                    if(guard == -1437889912) {
                        throw new IllegalStateException();
                    }

                    if(data.length > 2) {
                        crc32.reset();
                        crc32.update(data, 0, data.length - 2);
                        int groupCrc = (int) crc32.getValue();
                        int groupVersion = (data[data.length - 1] & 255) + ((data[data.length - 2] & 255) << 8);
                        // A CRC match alone is not enough. The version must also match before the
                        // group is marked valid and the method returns.
                        if(groupCrc == this.baseX[parentId]) {
                            if(guard == -1437889912) {
                                return;
                            }

                            if(groupVersion == this.baseY[parentId]) {
                                this.validGroups[parentId] = true;
                                if(copy) {
                                    if(guard == -1437889912) {
                                        throw new IllegalStateException();
                                    }

                                    if(data == null) {
                                        if(guard == -1437889912) {
                                            return;
                                        }

                                        wrapper = null;
                                    } else if(data.length > 136) {
                                        if(guard == -1437889912) {
                                            throw new IllegalStateException();
                                        }

                                        ByteSource source = new ByteBufferStore();
                                        source.write(data, (byte) 92);
                                        wrapper = source;
                                    } else {
                                        wrapper = data;
                                    }

                                    this.sprites[parentId] = wrapper;
                                }

                                return;
                            }

                            if(guard == -1437889912) {
                                throw new IllegalStateException();
                            }
                        }

                        // Reached on a CRC or version mismatch. The group is marked invalid and
                        // asked for again only if eager or copy is set.
                        this.validGroups[parentId] = false;
                        if(!this.eager) {
                            if(guard == -1437889912) {
                                throw new IllegalStateException();
                            }

                            if(!copy) {
                                return;
                            }

                            if(guard == -1437889912) {
                                throw new IllegalStateException();
                            }
                        }

                        RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, copy, -966731754);
                        return;
                    }
                }

                // Reached when data is null or no longer than two bytes.
                this.validGroups[parentId] = false;
                if(!this.eager) {
                    if(guard == -1437889912) {
                        throw new IllegalStateException();
                    }

                    if(!copy) {
                        return;
                    }

                    if(guard == -1437889912) {
                        throw new IllegalStateException();
                    }
                }

                RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, copy, -966731754);
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.dt(" + ')');
        }
    }

    /**
     * Same lookup as isValid.
     */
    public boolean isEntryValid(int parentId) {
        return this.validGroups[parentId];
    }

    public boolean isBlockValid(int parentId) {
        return this.validGroups[parentId];
    }

    public boolean isSlotValid(int parentId) {
        return this.validGroups[parentId];
    }

    /**
     * Same choice as requestGroup between a local read and a network request. A guard of
     * 1109861733 or above throws on the local-read path.
     */
    @Override
    void requestGroupChecked(int parentId, int guard) {
        try {
            if(null != this.localStore && null != this.validGroups) {
                if(guard >= 1109861733) {
                    throw new IllegalStateException();
                }

                if(this.validGroups[parentId]) {
                    if(guard >= 1109861733) {
                        throw new IllegalStateException();
                    }

                    ResourceLoader.fetchOrLoad(parentId, this.localStore, this);
                    return;
                }
            }

            RequestQueue.request(this, this.indexId * 1429609403, parentId, this.baseX[parentId], (byte) 2, true, -966731754);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "ig.c(" + ')');
        }
    }

    /**
     * True when findEntry returns an entry for groupId.
     */
    public boolean hasGroup(int groupId) {
        return this.findEntry(groupId, (byte) -42) != null;
    }

    /**
     * Same average as getAverageProgress: focused groups weighted 100 each, 100 when there are
     * none.
     */
    public int getTotalProgress() {
        int total = 0;
        int current = 0;

        for(int i = 0; i < this.sprites.length; ++i) {
            if(this.focus[i] > 0) {
                total += 100;
                current += this.getSlotProgress(i, -1886638930);
            }
        }

        if(total == 0) {
            return 100;
        } else {
            return 100 * current / total;
        }
    }

    /**
     * Same average as getTotalProgress.
     */
    public int getOverallProgress() {
        int total = 0;
        int current = 0;

        for(int i = 0; i < this.sprites.length; ++i) {
            if(this.focus[i] > 0) {
                total += 100;
                current += this.getSlotProgress(i, -915077347);
            }
        }

        if(total == 0) {
            return 100;
        } else {
            return 100 * current / total;
        }
    }

    /**
     * Multiplies the stored value back to the index number used in requests and cache keys.
     */
    @Override
    public int getIndex() {
        return 1429609403 * this.indexId;
    }

    static {
        // Created once for all handlers and reset before each checksum.
        crc32 = new CRC32();
    }
}
