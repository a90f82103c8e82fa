/*
 * Keeps a pool of ambient sound emitters placed on map objects and drives their playback. The
 * spawn methods build an emitter from an object definition's footprint and sound settings, append
 * it to the shared pool and seed its random one-shot timer. The refreshModels passes walk the
 * pool, measure the listener's distance to each emitter's rectangle, and then start, re-volume or
 * release a looping sound and timed one-shot variant sounds through SoundSystem.mixer. Emitters
 * whose definition has transforms keep that definition, so refreshAll and the definition methods
 * can re-resolve it and drop a loop whose sound id changed. The remaining static helpers act on
 * other shared caches and stacks.
 */
package unnamed;

public final class NpcSpawn extends ListNode {

    static final int hashSeed = 19136800;
    static final int tileKey = 19137016;
    /**
     * Plane the emitter sits on; the refresh passes only play it when this matches the current
     * plane.
     */
    int plane;
    /**
     * Rectangle covered by the object, from its origin tile to the origin plus its rotated width
     * and height; listener distance is measured to these edges.
     */
    int minX;
    int minY;
    int maxX;
    int maxY;
    /**
     * Id of the looping sound loaded from ScriptSession.soundArchive; a refresh pass only loads it
     * when the value it reads back is zero or more.
     */
    int objectId;
    /**
     * Audible radius beyond a 64-unit margin; volume falls off linearly across it.
     */
    int range;
    /**
     * Bounds of the random wait drawn between one-shot variant sounds.
     */
    int minDelay;
    int maxDelay;
    /**
     * Sound ids for the one-shot sounds; when null the emitter plays none and its timer is never
     * run.
     */
    int[] variantIds;
    /**
     * Counts down by the elapsed time on each refresh pass; at zero or below a variant is played
     * and a fresh wait is drawn.
     */
    int respawnTimer;
    /**
     * Set only for objects with transforms, so the definition methods can re-resolve the current
     * variant; stays null otherwise.
     */
    ObjectDef definition;
    /**
     * Looping sound currently registered with the mixer, or null when none is playing.
     */
    SoundChunk model;
    /**
     * One-shot variant sound in progress; cleared once it is no longer active so the next one can
     * start.
     */
    SoundChunk altModel;
    static final int flagMask = 171;
    static int lastHitX;
    /**
     * Every spawned emitter, appended at spawn time and walked from the back by refreshAll and the
     * refresh passes.
     */
    static NodeDeque pool;

    static {
        pool = new NodeDeque();
    }

    NpcSpawn() {
        try {
        }
        catch (RuntimeException e) {
            // Any runtime failure is rethrown wrapped with a tag naming the method, the same
            // pattern most methods here follow.
            throw IntegerCodec.wrapException(e, "cn.<init>(" + ')');
        }

    }

    /**
     * Creates an emitter for an object placed at (minX, minY) on plane, adds it to the pool and,
     * when it has variant sounds, starts its timer at a random point between the two delays.
     */
    static void spawn(int plane, int minX, int minY, ObjectDef objectDef, int orientation) {
        NpcSpawn newNpcSpawn = new NpcSpawn();
        newNpcSpawn.plane = plane * -347583771;
        newNpcSpawn.minX = minX * -724491634;
        newNpcSpawn.minY = minY * 1621367680;
        int width = objectDef.sizeX * 1877659379;
        int height = objectDef.sizeY * 164802138;
        // For orientations 1 and 3 width and height are taken from the opposite axes, so a 2-by-3
        // object covers a 3-by-2 rectangle.
        if(orientation == 1 || orientation == 3) {
            width = objectDef.sizeY * 903583129;
            height = objectDef.sizeX * 1877659379;
        }

        newNpcSpawn.maxX = (width + minX) * 611157376;
        newNpcSpawn.maxY = (height + minY) * -1022298115;
        newNpcSpawn.objectId = objectDef.ambientSoundId * -229344353;
        newNpcSpawn.range = objectDef.ambientRange * 1152860544;
        newNpcSpawn.minDelay = objectDef.ambientMinDelay * 28177863;
        newNpcSpawn.maxDelay = objectDef.ambientMaxDelay * -1255244329;
        newNpcSpawn.variantIds = objectDef.ambientVariants;
        // Only objects with transforms keep their definition; updateFromDefinition then replaces
        // the settings just copied with those of the variant the definition currently resolves to.
        if(null != objectDef.transforms) {
            newNpcSpawn.definition = objectDef;
            newNpcSpawn.updateFromDefinition(2005365440);
        }

        pool.addLast(newNpcSpawn);
        // Timer draw: with delays 100 and 300 the start is 100 plus a random share of 200,
        // truncated by the int cast, so somewhere from 100 to 299.
        if(newNpcSpawn.variantIds != null) {
            newNpcSpawn.respawnTimer = (newNpcSpawn.minDelay * -654816811 + (int)(Math.random() * (newNpcSpawn.maxDelay * 1707188665 - newNpcSpawn.minDelay * -654816811))) * -669099423;
        }

    }

    /**
     * Builds an emitter in the same sequence as spawn: rectangle from the rotated footprint, sound
     * settings from the definition, transform resolution, pool append and timer seeding.
     */
    static void spawnFromOffset(int plane, int minX, int minY, ObjectDef objectDef, int orientation) {
        NpcSpawn newNpcSpawn = new NpcSpawn();
        newNpcSpawn.plane = plane * -347583771;
        newNpcSpawn.minX = minX * -512383915;
        newNpcSpawn.minY = minY * 1621367680;
        int width = objectDef.sizeX * 1877659379;
        int height = objectDef.sizeY * 694163041;
        if(orientation == 1 || orientation == 3) {
            width = objectDef.sizeY * 903583129;
            height = objectDef.sizeX * 1877659379;
        }

        newNpcSpawn.maxX = (width + minX) * 438617227;
        newNpcSpawn.maxY = (height + minY) * -855289741;
        newNpcSpawn.objectId = objectDef.ambientSoundId * -2015689698;
        newNpcSpawn.range = objectDef.ambientRange * -1346446753;
        newNpcSpawn.minDelay = objectDef.ambientMinDelay * -839300974;
        newNpcSpawn.maxDelay = objectDef.ambientMaxDelay * -1427322221;
        newNpcSpawn.variantIds = objectDef.ambientVariants;
        if(null != objectDef.transforms) {
            newNpcSpawn.definition = objectDef;
            newNpcSpawn.updateFromDefinition(2114292761);
        }

        pool.addLast(newNpcSpawn);
        if(newNpcSpawn.variantIds != null) {
            newNpcSpawn.respawnTimer = (newNpcSpawn.minDelay * -403503160 + (int)(Math.random() * (newNpcSpawn.maxDelay * 221896554 - newNpcSpawn.minDelay * -654816811))) * -1323067673;
        }

    }

    /**
     * Re-reads the sound settings from whatever the stored definition now transforms to;
     * definition must be non-null, as only emitters that kept it are valid here.
     */
    void refreshDefinition() {
        int oldObjectId = this.objectId * -1063635793;
        ObjectDef transformed = this.definition.transform(-511896021);
        if(transformed != null) {
            this.objectId = transformed.ambientSoundId * -229344353;
            this.range = transformed.ambientRange * 1152860544;
            this.minDelay = transformed.ambientMinDelay * 397169772;
            this.maxDelay = transformed.ambientMaxDelay * 2090066094;
            this.variantIds = transformed.ambientVariants;
        } else {
            this.objectId = -1132085806;
            this.range = 0;
            this.minDelay = 0;
            this.maxDelay = 0;
            this.variantIds = null;
        }

        // A changed looping sound id releases the playing loop so a later refresh pass loads the
        // new sound; an unchanged id keeps the loop running without a restart.
        if(this.objectId * -1063635793 != oldObjectId && this.model != null) {
            SoundSystem.mixer.releaseSource(this.model);
            this.model = null;
        }

    }

    /**
     * Same re-resolution as refreshDefinition, used by the spawn methods and refreshAll. A guard
     * at or below 1545658937 returns early at either check, before the variant's settings are
     * copied or before the loop is released; every caller in this file passes a value above it.
     */
    void updateFromDefinition(int guard) {
        try {
            int oldObjectId = this.objectId * -1063635793;
            ObjectDef transformed = this.definition.transform(-511896021);
            if(transformed != null) {
                if(guard <= 1545658937) {
                    return;
                }

                this.objectId = transformed.ambientSoundId * -229344353;
                this.range = transformed.ambientRange * 1152860544;
                this.minDelay = transformed.ambientMinDelay * 28177863;
                this.maxDelay = transformed.ambientMaxDelay * -1112529999;
                this.variantIds = transformed.ambientVariants;
            } else {
                this.objectId = 2132958641;
                this.range = 0;
                this.minDelay = 0;
                this.maxDelay = 0;
                this.variantIds = null;
            }

            if(this.objectId * -1063635793 != oldObjectId && this.model != null) {
                if(guard <= 1545658937) {
                    return;
                }

                SoundSystem.mixer.releaseSource(this.model);
                this.model = null;
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cn.o(" + ')');
        }
    }

    /**
     * Re-resolves every pooled emitter that kept a definition, from the last added back to the
     * first, so emitters follow changes in what their objects transform into; emitters without a
     * definition are left untouched.
     */
    static void refreshAll() {
        for(NpcSpawn npcSpawn = (NpcSpawn)pool.takeLast(); null != npcSpawn; npcSpawn = (NpcSpawn)pool.stepReverse()) {
            if(npcSpawn.definition != null) {
                npcSpawn.updateFromDefinition(1668591084);
            }
        }

    }

    /**
     * Another form of the re-resolution step; it likewise needs a non-null definition and only
     * releases the loop when the sound id it reads back has changed.
     */
    void reloadDefinition() {
        int oldObjectId = this.objectId * -1063635793;
        ObjectDef newDefinition = this.definition.transform(-511896021);
        if(newDefinition != null) {
            this.objectId = newDefinition.ambientSoundId * 1053603417;
            this.range = newDefinition.ambientRange * 1935064260;
            this.minDelay = newDefinition.ambientMinDelay * 2055293875;
            this.maxDelay = newDefinition.ambientMaxDelay * -97605746;
            this.variantIds = newDefinition.ambientVariants;
        }
        else {
            this.objectId = 456456294;
            this.range = 0;
            this.minDelay = 0;
            this.maxDelay = 0;
            this.variantIds = null;
        }

        if(this.objectId * -1063635793 != oldObjectId && this.model != null) {
            SoundSystem.mixer.releaseSource(this.model);
            this.model = null;
        }

    }

    /**
     * Third form of the spawn step; it builds, resolves, pools and seeds the timer in the same
     * order as spawn.
     */
    static void spawnTimed(int plane, int minX, int minY, ObjectDef objectDef, int orientation) {
        NpcSpawn newNpcSpawn = new NpcSpawn();
        newNpcSpawn.plane = plane * -347583771;
        newNpcSpawn.minX = minX * -752437120;
        newNpcSpawn.minY = minY * -1298754798;
        int width = objectDef.sizeX * -872248787;
        int height = objectDef.sizeY * 58326554;
        if(orientation == 1 || orientation == 3) {
            width = objectDef.sizeY * 903583129;
            height = objectDef.sizeX * 1877659379;
        }

        newNpcSpawn.maxX = (width + minX) * 611157376;
        newNpcSpawn.maxY = (height + minY) * 81089408;
        newNpcSpawn.objectId = objectDef.ambientSoundId * 187059995;
        newNpcSpawn.range = objectDef.ambientRange * -1940692559;
        newNpcSpawn.minDelay = objectDef.ambientMinDelay * -1427610244;
        newNpcSpawn.maxDelay = objectDef.ambientMaxDelay * -1226150579;
        newNpcSpawn.variantIds = objectDef.ambientVariants;
        if(null != objectDef.transforms) {
            newNpcSpawn.definition = objectDef;
            newNpcSpawn.updateFromDefinition(1731874886);
        }

        pool.addLast(newNpcSpawn);
        if(newNpcSpawn.variantIds != null) {
            newNpcSpawn.respawnTimer = (newNpcSpawn.minDelay * -654816811 + (int)(Math.random() * (648336705 * newNpcSpawn.maxDelay - -654816811 * newNpcSpawn.minDelay))) * -1323067673;
        }

    }

    /**
     * One refresh pass for a listener at (mapX, mapY) on currentPlane, with deltaTime the time
     * elapsed since the previous pass. Each emitter that has a sound is either updated in place or
     * has all its sources released.
     */
    static void refreshModelsAt(int currentPlane, int mapX, int mapY, int deltaTime) {
        for(NpcSpawn npcSpawn = (NpcSpawn)pool.takeLast(); null != npcSpawn; npcSpawn = (NpcSpawn)pool.stepReverse()) {
            // Emitters with neither a looping sound nor variants are skipped and hold no mixer
            // sources.
            if(npcSpawn.objectId * -766060017 != -1 || null != npcSpawn.variantIds) {
                // distance from the given point to the emitter's bounds
                int distance = 0;
                // Per axis the gap is zero inside the rectangle and the distance past the nearer
                // edge outside it; the two gaps are summed, so a point 10 past maxX and 5 below
                // minY gives 15.
                if(mapX > -1348829621 * npcSpawn.maxX) {
                    distance += mapX - -1922393949 * npcSpawn.maxX;
                }
                else if(mapX < -107293807 * npcSpawn.minX) {
                    distance += npcSpawn.minX * -1372631574 - mapX;
                }

                if(mapY > 1844977881 * npcSpawn.maxY) {
                    distance += mapY - npcSpawn.maxY * 371547415;
                }
                else if(mapY < 121416609 * npcSpawn.minY) {
                    distance += -1886851705 * npcSpawn.minY - mapY;
                }

                // Audible only within range plus the 64-unit margin, with the ambient volume
                // setting non-zero and the plane matching; otherwise both sounds are released
                // below.
                if(distance - 64 <= npcSpawn.range * -1406092376 && 1354700181 * client.ambientVolume != 0 && npcSpawn.plane * 979067629 == currentPlane) {
                    distance -= 64;
                    if(distance < 0) {
                        distance = 0;
                    }

                    // Linear falloff: 100 units past the edge becomes 36 after the margin, and
                    // with range 256 and ambient volume 255 this gives (256 - 36) * 255 / 256 =
                    // 219; anything inside the margin plays at full ambient volume.
                    int volume = (npcSpawn.range * 1158120702 - distance) * (2112594005 * client.ambientVolume) / (npcSpawn.range * 1292781509);
                    // The loop is created once, loaded from the sound archive, resampled and set
                    // to repeat indefinitely; later passes only adjust its volume. A failed load
                    // leaves model null, so the next pass tries again.
                    if(null == npcSpawn.model) {
                        if(-1063635793 * npcSpawn.objectId >= 0) {
                            SoundEffectSet loader = SoundEffectSet.load(ScriptSession.soundArchive, npcSpawn.objectId * 801518144, 0);
                            if(null != loader) {
                                SoundChunk soundChunk = SoundChunk.create(loader.toRawSound().resample(SoundSystem.resampler), 779968256, volume);
                                soundChunk.setLoopCount(-1);
                                SoundSystem.mixer.addSource(soundChunk);
                                npcSpawn.model = soundChunk;
                            }
                        }
                    }
                    else {
                        npcSpawn.model.setVolume(volume);
                    }

                    // Only one variant sound plays at a time, and the timer only counts down while
                    // none is active.
                    if(npcSpawn.altModel == null) {
                        if(npcSpawn.variantIds != null) {
                            npcSpawn.respawnTimer -= 1369809092 * deltaTime;
                            if(npcSpawn.respawnTimer * 1930971039 <= 0) {
                                // Picks a variant uniformly; if its load fails the timer stays
                                // expired and the next pass retries with a new pick.
                                int randomIndex = (int)(Math.random() * npcSpawn.variantIds.length);
                                SoundEffectSet variantLoader = SoundEffectSet.load(ScriptSession.soundArchive, npcSpawn.variantIds[randomIndex], 0);
                                if(null != variantLoader) {
                                    SoundChunk soundChunk2 = SoundChunk.create(variantLoader.toRawSound().resample(SoundSystem.resampler), -541820695, volume);
                                    soundChunk2.setLoopCount(0);
                                    SoundSystem.mixer.addSource(soundChunk2);
                                    npcSpawn.altModel = soundChunk2;
                                    npcSpawn.respawnTimer = (npcSpawn.minDelay * -654816811 + (int)(Math.random() * (npcSpawn.maxDelay * 648336705 - npcSpawn.minDelay * -654816811))) * -1323067673;
                                }
                            }
                        }
                    }
                    else {
                        npcSpawn.altModel.setVolume(volume);
                        // Once the one-shot is no longer active its reference is dropped, letting
                        // the timer count again from the next pass.
                        if(!npcSpawn.altModel.isActive()) {
                            npcSpawn.altModel = null;
                        }
                    }
                }
                else {
                    if(npcSpawn.model != null) {
                        SoundSystem.mixer.releaseSource(npcSpawn.model);
                        npcSpawn.model = null;
                    }

                    if(npcSpawn.altModel != null) {
                        SoundSystem.mixer.releaseSource(npcSpawn.altModel);
                        npcSpawn.altModel = null;
                    }
                }
            }
        }

    }

    void syncDefinition() {
        int oldObjectId = this.objectId * -1063635793;
        ObjectDef transformed = this.definition.transform(-511896021);
        if(transformed != null) {
            this.objectId = transformed.ambientSoundId * -229344353;
            this.range = transformed.ambientRange * 1152860544;
            this.minDelay = transformed.ambientMinDelay * 28177863;
            this.maxDelay = transformed.ambientMaxDelay * -1112529999;
            this.variantIds = transformed.ambientVariants;
        } else {
            this.objectId = 2132958641;
            this.range = 0;
            this.minDelay = 0;
            this.maxDelay = 0;
            this.variantIds = null;
        }

        if(this.objectId * -1063635793 != oldObjectId && this.model != null) {
            SoundSystem.mixer.releaseSource(this.model);
            this.model = null;
        }

    }

    /**
     * Refresh pass with the same steps as refreshModelsAt: skip silent emitters, sum the per-axis
     * gaps to the rectangle, then play, adjust or release the loop and the timed one-shot
     * variants.
     */
    static void refreshModelsNear(int currentPlane, int mapX, int mapY, int deltaTime) {
        for(NpcSpawn npcSpawn = (NpcSpawn)pool.takeLast(); null != npcSpawn; npcSpawn = (NpcSpawn)pool.stepReverse()) {
            if(npcSpawn.objectId * -1063635793 != -1 || npcSpawn.variantIds != null) {
                // distance from the given point to the emitter's bounds
                int distance = 0;
                if(mapX > -1922393949 * npcSpawn.maxX) {
                    distance += mapX - -1922393949 * npcSpawn.maxX;
                } else if(mapX < -107293807 * npcSpawn.minX) {
                    distance += npcSpawn.minX * -107293807 - mapX;
                }

                if(mapY > 371547415 * npcSpawn.maxY) {
                    distance += mapY - npcSpawn.maxY * 371547415;
                } else if(mapY < -1886851705 * npcSpawn.minY) {
                    distance += -1886851705 * npcSpawn.minY - mapY;
                }

                if(distance - 64 <= npcSpawn.range * 1292781509 && 1354700181 * client.ambientVolume != 0 && npcSpawn.plane * 979067629 == currentPlane) {
                    distance -= 64;
                    if(distance < 0) {
                        distance = 0;
                    }

                    int volume = (npcSpawn.range * 1292781509 - distance) * (1354700181 * client.ambientVolume) / (npcSpawn.range * 1292781509);
                    if(null == npcSpawn.model) {
                        if(-1063635793 * npcSpawn.objectId >= 0) {
                            SoundEffectSet loader = SoundEffectSet.load(ScriptSession.soundArchive, -1063635793 * npcSpawn.objectId, 0);
                            if(null != loader) {
                                SoundChunk soundChunk = SoundChunk.create(loader.toRawSound().resample(SoundSystem.resampler), 100, volume);
                                soundChunk.setLoopCount(-1);
                                SoundSystem.mixer.addSource(soundChunk);
                                npcSpawn.model = soundChunk;
                            }
                        }
                    } else {
                        npcSpawn.model.setVolume(volume);
                    }

                    if(npcSpawn.altModel == null) {
                        if(npcSpawn.variantIds != null) {
                            npcSpawn.respawnTimer -= -1323067673 * deltaTime;
                            // The wait is only redrawn after a variant loads successfully, so a
                            // failed load keeps the timer expired.
                            if(npcSpawn.respawnTimer * -1339220777 <= 0) {
                                int randomIndex = (int)(Math.random() * npcSpawn.variantIds.length);
                                SoundEffectSet variantLoader = SoundEffectSet.load(ScriptSession.soundArchive, npcSpawn.variantIds[randomIndex], 0);
                                if(null != variantLoader) {
                                    SoundChunk soundChunk2 = SoundChunk.create(variantLoader.toRawSound().resample(SoundSystem.resampler), 100, volume);
                                    soundChunk2.setLoopCount(0);
                                    SoundSystem.mixer.addSource(soundChunk2);
                                    npcSpawn.altModel = soundChunk2;
                                    npcSpawn.respawnTimer = (npcSpawn.minDelay * -654816811 + (int)(Math.random() * (npcSpawn.maxDelay * 648336705 - npcSpawn.minDelay * -654816811))) * -1323067673;
                                }
                            }
                        }
                    } else {
                        npcSpawn.altModel.setVolume(volume);
                        if(!npcSpawn.altModel.isActive()) {
                            npcSpawn.altModel = null;
                        }
                    }
                } else {
                    if(npcSpawn.model != null) {
                        SoundSystem.mixer.releaseSource(npcSpawn.model);
                        npcSpawn.model = null;
                    }

                    if(npcSpawn.altModel != null) {
                        SoundSystem.mixer.releaseSource(npcSpawn.altModel);
                        npcSpawn.altModel = null;
                    }
                }
            }
        }

    }

    /**
     * Refresh pass with the same structure: gap to the rectangle, audibility test, linear volume,
     * looping sound, timed one-shot variants, and release of both sources when inaudible.
     */
    static void refreshModelsFar(int currentPlane, int mapX, int mapY, int deltaTime) {
        for(NpcSpawn npcSpawn = (NpcSpawn)pool.takeLast(); null != npcSpawn; npcSpawn = (NpcSpawn)pool.stepReverse()) {
            if(npcSpawn.objectId * -1499875637 != -1 || null != npcSpawn.variantIds) {
                // distance from the given point to the emitter's bounds
                int distance = 0;
                if(mapX > -1922393949 * npcSpawn.maxX) {
                    distance += mapX - npcSpawn.maxX * 243381834;
                }
                else if(mapX < npcSpawn.minX * 450799322) {
                    distance += npcSpawn.minX * -107293807 - mapX;
                }

                if(mapY > npcSpawn.maxY * 371547415) {
                    distance += mapY - npcSpawn.maxY * -789274880;
                }
                else if(mapY < -1997928832 * npcSpawn.minY) {
                    distance += 1815055771 * npcSpawn.minY - mapY;
                }

                if(distance - 555112699 <= npcSpawn.range * 1292781509 && 1305141303 * client.ambientVolume != 0 && currentPlane == npcSpawn.plane * 979067629) {
                    distance -= 64;
                    if(distance < 0) {
                        distance = 0;
                    }

                    int volume = (npcSpawn.range * 1292781509 - distance) * (1354700181 * client.ambientVolume) / (npcSpawn.range * 1292781509);
                    if(null == npcSpawn.model) {
                        if(npcSpawn.objectId * -1063635793 >= 0) {
                            SoundEffectSet loader = SoundEffectSet.load(ScriptSession.soundArchive, -1063635793 * npcSpawn.objectId, 0);
                            if(null != loader) {
                                SoundChunk soundChunk = SoundChunk.create(loader.toRawSound().resample(SoundSystem.resampler), 1793591352, volume);
                                soundChunk.setLoopCount(-1);
                                SoundSystem.mixer.addSource(soundChunk);
                                npcSpawn.model = soundChunk;
                            }
                        }
                    }
                    else {
                        npcSpawn.model.setVolume(volume);
                    }

                    if(npcSpawn.altModel == null) {
                        if(npcSpawn.variantIds != null) {
                            npcSpawn.respawnTimer -= -1323067673 * deltaTime;
                            if(npcSpawn.respawnTimer * -30877336 <= 0) {
                                int randomIndex = (int)(Math.random() * npcSpawn.variantIds.length);
                                SoundEffectSet variantLoader = SoundEffectSet.load(ScriptSession.soundArchive, npcSpawn.variantIds[randomIndex], 0);
                                if(null != variantLoader) {
                                    SoundChunk soundChunk2 = SoundChunk.create(variantLoader.toRawSound().resample(SoundSystem.resampler), -2146533318, volume);
                                    soundChunk2.setLoopCount(0);
                                    SoundSystem.mixer.addSource(soundChunk2);
                                    npcSpawn.altModel = soundChunk2;
                                    npcSpawn.respawnTimer = (npcSpawn.minDelay * -654816811 + (int)(Math.random() * ((npcSpawn.maxDelay) * 648336705 - npcSpawn.minDelay * -654816811))) * -754951420;
                                }
                            }

                        }
                    }
                    else {
                        npcSpawn.altModel.setVolume(volume);
                        if(!npcSpawn.altModel.isActive()) {
                            npcSpawn.altModel = null;
                        }
                    }
                }
                else {
                    if(npcSpawn.model != null) {
                        SoundSystem.mixer.releaseSource(npcSpawn.model);
                        npcSpawn.model = null;
                    }

                    if(npcSpawn.altModel != null) {
                        SoundSystem.mixer.releaseSource(npcSpawn.altModel);
                        npcSpawn.altModel = null;
                    }
                }
            }
        }

    }

    /**
     * Publishes the archive through the static IntGrid.codec, so every reader of that field sees
     * the same instance.
     */
    public static void setSceneSource(Archive codec, int hashSeed) {
        try {
            IntGrid.codec = codec;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cn.m(" + ')');
        }
    }

    /**
     * Empties the shared ViewportManager.sprites cache in a single call.
     */
    public static void clearCaches(short guard) {
        try {
            ViewportManager.sprites.clear();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cn.z(" + ')');
        }
    }

    /**
     * Empties all four Widget tables.
     */
    public static void clearTables(int guard) {
        try {
            Widget.spriteTable.clear();
            Widget.modelTable.clear();
            Widget.fontTable.clear();
            Widget.shapes.clear();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cn.r(" + ')');
        }
    }

    /**
     * Forwards the message type, sender name and text unchanged to
     * ComponentRegistry.sendComponentText.
     */
    static void addChatMessage(int type, String name, String text, int guard) {
        try {
            ComponentRegistry.sendComponentText(type, name, text);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cn.m(" + ')');
        }
    }

    /**
     * Pushes onto NameTable.stack: the top is advanced first and the value stored at the new top
     * minus one, so a top of 3 writes slot 3 and leaves the top at 4.
     */
    static final void writeLong(long aLong) {
        try {
            NameTable.stack[(NameTable.stackTop += 1312786665) * 2037239641 - 1] = aLong;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "cn.w(" + ')');
        }
    }
}
