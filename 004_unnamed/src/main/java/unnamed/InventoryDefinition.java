/*
 * Loads small definition records by id from a shared archive, decodes them from an opcode stream,
 * and keeps them in a shared LRU cache; it also holds a branch chain of script ops that change a
 * widget's display properties. A lookup checks definitionCache first, then reads the raw bytes
 * from the static archive, decodes them with decodeOpcodes and inserts the result, so later
 * lookups of the same id return the same object. The archive field has to be set before the first
 * cache miss, since it is dereferenced with no null check. Every decode loop reads one opcode byte
 * at a time and hands each nonzero one to decodeOpcode until a zero byte ends the record.
 * executeScriptOp reads its arguments from the shared ScriptStack arrays at the pointers held in
 * UrlDownloader and RequestQueue, writes to one widget and flags it through
 * UpdateFlags.markPendingUpdate.
 */
package unnamed;

public class InventoryDefinition extends CacheableLinkedNode {

    /**
     * The only field the decoder fills; it stays 0 unless the record contains opcode 2, and it
     * holds the read value times a constant rather than the raw value.
     */
    public int variantIndex;
    public static Archive archive;
    /**
     * Created with a size of 64 and shared by both fetch methods, so an id loaded through one of
     * them is returned by the other from the cache.
     */
    static LruCache definitionCache = new LruCache(64);

    /**
     * Compares the requested flag with SoundLoader.loggedIn and, only when they differ, empties
     * ItemDef's definition, model and sprite caches before storing the new value, so nothing built
     * before the switch stays cached. Passing the value already stored does nothing at all. A
     * guard of 2 throws only when the value differs, before any cache is cleared.
     */
    public static void setLowMemory(boolean lowMemory, byte guard) {
        try {
            if (SoundLoader.loggedIn != lowMemory) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }
                ItemDef.cachedDefinitions.clear();
                ItemDef.cachedModels.clear();
                ItemDef.cachedSprites.clear();
                // The flag is written only after all three caches are empty.
                SoundLoader.loggedIn = lowMemory;
            }
        } catch (RuntimeException runtimeException) {
            // Any runtime failure is rethrown through IntegerCodec.wrapException together with a
            // short tag string; the same wrapping is used by the other guarded methods here.
            throw IntegerCodec.wrapException((Throwable) runtimeException, (String) ("il.x(" + ')'));
        }
    }

    /**
     * Loops until a zero opcode, passing each other opcode to decodeOpcode, which must consume
     * that opcode's payload so the next read lands on the next opcode. The loop has no other exit,
     * so the record must end in a zero byte. The guard test comes after the loop, so a guard of 5
     * throws only once the record has been fully read.
     */
    void decodeOpcodes(PacketBuffer packetBuffer, byte guard) {
        try {
            while (true) {
                // An opcode is one unsigned byte, so values run from 0 to 255 and 0 is reserved as
                // the terminator.
                int opcode = packetBuffer.readUnsignedByteA((byte) 119);
                if (0 == opcode) {
                    break;
                }
                decodeOpcode(packetBuffer, opcode, 2103513845);
            }
            if (guard == 5) {
                throw new IllegalStateException();
            }
        } catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException((Throwable) runtimeException, (String) ("il.o(" + ')'));
        }
    }

    /**
     * Only opcode 2 is recognised, and it carries one unsigned short; any other opcode is accepted
     * but reads no payload and changes nothing. The guard argument is not read.
     */
    void decodeOpcode(PacketBuffer packetBuffer, int opcode, int guard) {
        try {
            if (2 == opcode) {
                this.variantIndex = packetBuffer.readUnsignedShort(471084162) * 385365157;
            }
        } catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException((Throwable) runtimeException, (String) ("il.q(" + ')'));
        }
    }

    /**
     * Starts with variantIndex 0, which is what a record with no data or without opcode 2 keeps.
     */
    InventoryDefinition() {
        super();
        try {
            this.variantIndex = 0;
        } catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException((Throwable) runtimeException, (String) ("il.<init>(" + ')'));
        }
    }

    /**
     * Returns the cached definition for id, or builds, caches and returns a new one. When the
     * archive has no data for id, an empty definition is still built and cached, so later calls
     * return it without asking the archive again. The guard byte 67 never matches the value that
     * makes decodeOpcodes throw.
     */
    public static InventoryDefinition fetchDefinition(int id) {
        InventoryDefinition configDefinition2 = (InventoryDefinition) definitionCache.getNode(id);
        if (null != configDefinition2) {
            return configDefinition2;
        }
        // A cache miss always reaches the archive, so archive must not be null here.
        byte[] data = archive.getFile(5, id, 2075647836);
        configDefinition2 = new InventoryDefinition();
        // A null result skips decoding and leaves the constructor's defaults in place.
        if (data != null) {
            configDefinition2.decodeOpcodes(new PacketBuffer(data), (byte) 67);
        }
        // Inserted under the same id used for the lookup, so the next call for this id returns at
        // the cache check.
        definitionCache.insertNode(configDefinition2, id);
        return configDefinition2;
    }

    /**
     * Same loop as decodeOpcodes but without the guard test or the exception wrapping, so failures
     * from the buffer propagate unchanged to the caller. It starts at the buffer's current
     * position and stops at the first zero opcode.
     */
    void decodeRemaining(PacketBuffer packetBuffer) {
        while (true) {
                int opcode = packetBuffer.readUnsignedByteA((byte) 120);
                if (0 == opcode) {
                    break;
                }

                decodeOpcode(packetBuffer, opcode, 2124889036);
            }
    }

    /**
     * Identical to decodeRemaining: reads from the buffer's current position and stops at the
     * first zero opcode, with buffer errors passed straight through.
     */
    void decodeTail(PacketBuffer packetBuffer) {
        while (true) {
            int opcode = packetBuffer.readUnsignedByteA((byte) 127);
            if (0 == opcode) {
                break;
            }
            decodeOpcode(packetBuffer, opcode, 2129299719);
        }
    }

    /**
     * Same steps as fetchDefinition and the same cache; only the guard constants differ, and 19
     * also never makes decodeOpcodes throw.
     */
    public static InventoryDefinition fetchDefinitionById(int id) {
        InventoryDefinition configDefinition2 = (InventoryDefinition) definitionCache.getNode(id);
        if (null != configDefinition2) {
            return configDefinition2;
        }
        byte[] data = archive.getFile(5, id, 2088465454);
        configDefinition2 = new InventoryDefinition();
        if (data != null) {
            configDefinition2.decodeOpcodes(new PacketBuffer(data), (byte) 19);
        }
        definitionCache.insertNode(configDefinition2, id);
        return configDefinition2;
    }

    /* Runs a widget property op; returns 1 when handled, 2 when the op is not one of these. */
    static int executeScriptOp(int opid, Script activeScript, boolean primary, int guard) {
        try {
            Widget scriptContext;
            // Stays -1 unless the widget was named on the stack; op 1120 uses this to tell
            // stack-addressed widgets from the primary or pending one.
            int childId = -1;
            // Ops 2000 and above are the same ops aimed at a widget named on the int stack: that
            // id is read first, then 1000 is subtracted, e.g. 2101 becomes 1101 and sets that
            // widget's color. Lower ops act on activeDefinition when primary is true, otherwise on
            // pendingTask. A guard of 201482420 or less throws here and in most op branches below.
            if (opid >= 2000) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                opid -= 1000;
                // This read comes before the op's own arguments, so for an op of 2000 or above the
                // stack pointer moves once more than for the matching lower op.
                childId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                scriptContext = IntGrid.getWidget(childId, (byte) 115);
            } else {
                scriptContext = primary ? ScriptOpcodes.activeDefinition : ScriptOpcodes.pendingTask;
            }
            // Reads the slot at the adjusted pointer for scrollX and the slot above it for
            // scrollY. Each value is first capped by a bound computed from the scroll size and the
            // widget size, then set to 0 if it still tests negative, so the zero floor has the
            // last word when the two checks conflict.
            if (1100 == opid) {
                UrlDownloader.stackPointer -= -1569261026;
                scriptContext.scrollX = -256375679 * ScriptStack.intStack[735302127 * UrlDownloader.stackPointer];
                if (scriptContext.scrollX * 1010580353 > scriptContext.scrollWidth * 1772823043 - -75340697 * scriptContext.width) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    scriptContext.scrollX = scriptContext.scrollWidth * 770453379 - -2142358553 * scriptContext.width;
                }
                if (scriptContext.scrollX * 1010580353 < 0) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    scriptContext.scrollX = 0;
                }
                // The second argument is read from one slot above the first, so both arguments are
                // taken from the stack in a single pointer move.
                scriptContext.scrollY = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 1] * -2078215357;
                if (scriptContext.scrollY * 1724100971 > scriptContext.scrollHeight * -519746393 - scriptContext.height * -2125257181) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    scriptContext.scrollY = -1660578635 * scriptContext.scrollHeight - -1772735447 * scriptContext.height;
                }
                if (1724100971 * scriptContext.scrollY < 0) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    scriptContext.scrollY = 0;
                }
                // One update flag covers both axes and is raised only after both are clamped.
                UpdateFlags.markPendingUpdate(scriptContext, -1574919278);
                return 1;
            }
            // Ops 1101 to 1107 each take one int argument, store it scaled in one widget field and
            // flag the widget; the flag is raised even when the new value equals the old one.
            if (opid == 1101) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.color = -2134459991 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1274026726);
                return 1;
            }
            if (1102 == opid) {
                boolean enabled;
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                // Only an argument of exactly 1 means true; 0, 2 or -1 all give false, and every
                // boolean op below follows this rule.
                scriptContext.filled = enabled = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -694808080);
                return 1;
            }
            if (1103 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.transparency = 1999651665 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -2042975888);
                return 1;
            }
            if (opid == 1104) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.lineWidth = -1535432231 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1529504813);
                return 1;
            }
            if (1105 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.spriteId = 953426287 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1551899668);
                return 1;
            }
            if (opid == 1106) {
                scriptContext.spriteAngle = -111241561 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1959326829);
                return 1;
            }
            if (1107 == opid) {
                boolean enabled;
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.spriteTiling = enabled = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -985388163);
                return 1;
            }
            // modelType is overwritten with a fixed value together with the model id, so any
            // earlier type setting does not survive this op.
            if (1108 == opid) {
                scriptContext.modelType = -2053370823;
                scriptContext.modelId = -1370720727 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1485632785);
                return 1;
            }
            // Reads six consecutive slots from the adjusted pointer, in this order: offset X,
            // offset Y, rotation X, rotation Y, rotation Z, then zoom.
            if (opid == 1109) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.modelOffsetX = 1221238963 * ScriptStack.intStack[(UrlDownloader.stackPointer -= -412815782) * 735302127];
                scriptContext.modelOffsetY = -1261404493 * ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 1];
                scriptContext.modelRotationX = -1158928327 * ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 2];
                scriptContext.modelRotationY = -1390232605 * ScriptStack.intStack[3 + 735302127 * UrlDownloader.stackPointer];
                scriptContext.modelRotationZ = 2029424017 * ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 4];
                scriptContext.modelZoom = -546235261 * ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 5];
                UpdateFlags.markPendingUpdate(scriptContext, -1926959752);
                return 1;
            }
            // A sequence equal to the current one is ignored, so sending it again does not reset
            // the frame counters; a different one resets frame and frame cycle to 0 and flags the
            // widget. Either way the argument is consumed and 1 is returned.
            if (opid == 1110) {
                int sequence = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (sequence != -1819802445 * scriptContext.sequenceId) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    scriptContext.sequenceId = -1953609093 * sequence;
                    scriptContext.sequenceFrame = 0;
                    scriptContext.sequenceFrameCycle = 0;
                    UpdateFlags.markPendingUpdate(scriptContext, -900702807);
                }
                return 1;
            }
            if (opid == 1111) {
                boolean enabled;
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.modelOrthographic = enabled = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -811696914);
                return 1;
            }
            // Takes its argument from the string stack rather than the int stack. Text equal to
            // the current text leaves the widget unflagged; because equals is called on the new
            // string, a null current text counts as different.
            if (1112 == opid) {
                String string = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                if (!string.equals(scriptContext.text)) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    scriptContext.text = string;
                    UpdateFlags.markPendingUpdate(scriptContext, -1340717657);
                }
                return 1;
            }
            if (opid == 1113) {
                scriptContext.fontId = 1084923085 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -886636132);
                return 1;
            }
            // Reads three consecutive slots: horizontal alignment, vertical alignment, then line
            // height.
            if (1114 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.textXAlignment = -2033860079 * ScriptStack.intStack[(UrlDownloader.stackPointer -= -206407891) * 735302127];
                scriptContext.textYAlignment = 1824515319 * ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
                scriptContext.textLineHeight = 1182374285 * ScriptStack.intStack[2 + 735302127 * UrlDownloader.stackPointer];
                UpdateFlags.markPendingUpdate(scriptContext, -1379120994);
                return 1;
            }
            if (opid == 1115) {
                boolean enabled;
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.textShadowed = enabled = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1282377478);
                return 1;
            }
            if (1116 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.outline = -225998779 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -898385988);
                return 1;
            }
            if (1117 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.spriteShadow = 2061842273 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1363543867);
                return 1;
            }
            if (opid == 1118) {
                boolean enabled;
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.verticalFlip = enabled = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1158151256);
                return 1;
            }
            if (1119 == opid) {
                boolean enabled;
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.horizontalFlip = enabled = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1674307262);
                return 1;
            }
            // Reads two slots for scroll width and scroll height and always flags the widget.
            if (1120 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.scrollWidth = -897574741 * ScriptStack.intStack[(UrlDownloader.stackPointer -= -1569261026) * 735302127];
                scriptContext.scrollHeight = -962880745 * ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 1];
                UpdateFlags.markPendingUpdate(scriptContext, -1853487684);
                // The extra step runs only for a widget named on the stack whose type field tests
                // as 0; it passes the definitions entry at childId >> 16, the upper 16 bits, e.g.
                // childId 0x00A30005 selects entry 0xA3. A widget chosen through primary never
                // reaches this call.
                if (childId != -1) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                    if (scriptContext.type * 1914677931 == 0) {
                        if (guard <= 201482420) {
                            throw new IllegalStateException();
                        }
                        LocEntity.addLocToMap(Widget.definitions[childId >> 16], scriptContext, false, (short) -11084);
                    }
                }
                return 1;
            }
            // Takes no stack argument: sends the widget's id and child index through
            // WorldMapData.sendLayerPacket, then records the widget in client.continueWidget
            // before flagging it.
            if (1121 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                WorldMapData.sendLayerPacket(1532053467 * scriptContext.id, scriptContext.childIndex * 94060767, 1010580353);
                client.continueWidget = scriptContext;
                UpdateFlags.markPendingUpdate(scriptContext, -1974756502);
                return 1;
            }
            // Ops 1122 to 1124 are single-value setters like 1101, for the secondary color and the
            // top and bottom transparency.
            if (opid == 1122) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.secondaryColor = -114644007 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1293100550);
                return 1;
            }
            if (1123 == opid) {
                scriptContext.transparencyTop = 1704642777 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -1818522403);
                return 1;
            }
            if (1124 == opid) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                scriptContext.transparencyBottom = -372595743 * ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                UpdateFlags.markPendingUpdate(scriptContext, -626254557);
                return 1;
            }
            // The mode id is looked up in the list from SynthPatch.getDefaultModes; an id with no
            // match leaves fillMode as it was and skips the update flag, but the argument is still
            // consumed and 1 is returned.
            if (opid == 1125) {
                if (guard <= 201482420) {
                    throw new IllegalStateException();
                }
                int modeId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                Priority priority = (Priority) EnumLookup.findById(SynthPatch.getDefaultModes(16711680), modeId, 1429240135);
                if (priority != null) {
                    scriptContext.fillMode = priority;
                    UpdateFlags.markPendingUpdate(scriptContext, -1676017920);
                }
                return 1;
            }
            // Sets lineDirection from the argument without calling markPendingUpdate; op 1127 does
            // the same for modelTransparency.
            if (1126 == opid) {
                boolean value = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (value) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                }
                boolean enabled = value;
                scriptContext.lineDirection = enabled;
                return 1;
            }
            if (opid == 1127) {
                boolean value = 1 == ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (value) {
                    if (guard <= 201482420) {
                        throw new IllegalStateException();
                    }
                }
                boolean enabled = value;
                scriptContext.modelTransparency = enabled;
                return 1;
            }
            // Any other opid returns 2 and changes no widget, though for opid 2000 and above the
            // widget id has already been read from the stack by this point.
            return 2;
        } catch (RuntimeException runtimeException) {
            throw IntegerCodec.wrapException((Throwable) runtimeException, (String) ("il.g(" + ')'));
        }
    }

}
