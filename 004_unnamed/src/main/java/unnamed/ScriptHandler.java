/*
 * Provides a String codec for PacketBuffer plus static helpers used by the script engine: script
 * lookup with a fallback key, a UTF-8 decoder, widget content-type updates, a file write probe,
 * cached spot-anim definitions, a quicksort over parallel arrays, and the 3600–3657 script
 * opcodes. The codec methods route writes to writeCStringTerm and reads to readString. The opcode
 * handler shares state with other script handlers through ScriptStack.intStack and
 * ScriptStack.stringStack and their pointers, UrlDownloader.stackPointer and
 * RequestQueue.stringStackPointer. It reads and changes Engine.social and ActiveScene.current.
 * Most methods catch RuntimeException, including their own IllegalStateException guard checks, and
 * rethrow it through IntegerCodec.wrapException with a short tag.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * BufferCodec implementation whose values are always Strings. Each write method casts its Object
 * argument to String, so any other type fails with ClassCastException before anything is written.
 * Every read returns buffer.readString, so a value written with one of these methods reads back
 * with any of the read methods.
 */
final class ScriptHandler implements BufferCodec {
    public static final int OP_LIMIT = 1401;
    static ChunkHandle[] scriptBuffers;
    static final int MODE_TWO = 2;
    public static final int DEFAULT_STYLE = 68;
    static boolean debugEnabled;
    static final int MODE_THREE = 3;
    static final int ENCODE_KEY = 19136896;

    /**
     * Looks a script up under a primary key first and then under a fallback key. It returns the
     * first non-null result, or null when neither exists.
     */
    static Script lookupNode(int id, int group, int fallbackGroup, int guard) {
        try {
            // The primary key comes from NameTable.packPair over group and id. The fallback below
            // is tried only when this lookup returns null.
            Script node = GcPolicy.loadScript(NameTable.packPair(group, id, (byte) -104), id, 1496312280);
            if (node != null) return node;

            // Addition binds tighter than the shift, so the key is ((40000 + fallbackGroup) << 8)
            // + id. For example, fallbackGroup 1 and id 5 give 40001 * 256 + 5 = 10240261, so id
            // sits in the low 8 bits.
            Script fallback = GcPolicy.loadScript((40000 + fallbackGroup << 8) + id, id, 1530849565);
            if (fallback != null) {
                // With this guard value, a found fallback throws IllegalStateException. The catch
                // below wraps it, so the caller never gets the script.
                if (guard == 423363547) throw new IllegalStateException();
                return fallback;
            }

            return null;
        } catch (RuntimeException e) {
            // wrapException is called with the text "p.o()" and its result is thrown. lookupNode,
            // readValue, getDefinition and sortStringsWithKeys all use that same tag text.
            throw IntegerCodec.wrapException(e, "p.o(" + ')');
        }
    }

    /**
     * All string writes in this codec go through writeCStringTerm with the same fixed second
     * argument, and guard is not used.
     */
    void encodeString(String value, PacketBuffer buffer, int guard) {
        try {
            buffer.writeCStringTerm(value, 914637380);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.u(" + ')');
        }
    }

    @Override
    public Object readValue(PacketBuffer buffer, byte guard) {
        try {
            // The guard argument is ignored. The byte passed to readString is fixed and does not
            // depend on the caller.
            return buffer.readString((byte) 117);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.o(" + ')');
        }
    }

    // Decodes UTF-8; malformed, overlong and supplementary sequences become U+FFFD.
    public static String decodeUtf8(byte[] bytes, int offset, int length, int guard) {
        try {
            // Each input byte yields at most one char, so length chars always suffice. count
            // tracks how many were actually produced.
            char[] chars = new char[length];
            int count = 0;
            int pos = offset;

            // end is one past the last byte to decode. Each pass consumes one to four bytes,
            // depending on the lead byte and whether its continuation bytes are valid.
            for (int end = length + offset; pos < end; ) {
                // Every guard check in this loop throws when guard equals 116384210. The outer
                // catch then wraps the exception, so no string is returned for that guard value.
                if (guard == 116384210) throw new IllegalStateException();

                int lead;
                // Masking with 255 turns the signed Java byte into 0..255. For example, byte -61
                // becomes 195 (0xC3).
                int codePoint = lead = 255 & bytes[pos++];
                if (codePoint < 128) {
                    // A zero byte is decoded as U+FFFD rather than as a NUL character.
                    if (codePoint == 0) {
                        if (guard == 116384210) throw new IllegalStateException();

                        codePoint = '\ufffd';
                    }
                } else if (codePoint < 192) {
                    if (guard == 116384210) throw new IllegalStateException();

                    codePoint = '\ufffd';
                } else if (codePoint < 224) {
                    if (guard == 116384210) throw new IllegalStateException();

                    // A lead byte of 192..223 needs one following byte inside the range. If that
                    // byte is missing or is not a continuation byte, only the lead is consumed,
                    // and the next byte is decoded afresh on the following pass.
                    if (pos < end) {
                        if (guard == 116384210) throw new IllegalStateException();

                        // A continuation byte has the bit pattern 10xxxxxx, which is tested by
                        // masking with 192 and comparing to 128.
                        if ((bytes[pos] & 192) == 128) {
                            if (guard == 116384210) throw new IllegalStateException();

                            // This combines the lead's low 5 bits with the continuation's low 6
                            // bits. For example, C3 A9 gives (195 << 6 & 2047) = 192, and 192 |
                            // (169 & 63 = 41) = 233, which is U+00E9.
                            codePoint = (lead << 6 & 2047) | bytes[pos++] & 63;
                            // A result below 128 could have been encoded in one byte, so it is
                            // rejected. For example, C1 81 decodes to 65 and becomes U+FFFD, with
                            // both bytes consumed.
                            if (codePoint < 128) {
                                if (guard == 116384210) throw new IllegalStateException();

                                codePoint = '\ufffd';
                            }
                        } else codePoint = '\ufffd';
                    } else codePoint = '\ufffd';
                } else if (codePoint < 240) {
                    // A lead byte of 224..239 needs two more bytes inside the range. When either
                    // is not a continuation byte, neither is consumed.
                    if (pos + 1 < end) {
                        if (guard == 116384210) throw new IllegalStateException();
                        if (128 == (bytes[pos] & 192)) {
                            if (guard == 116384210) throw new IllegalStateException();

                            if ((bytes[1 + pos] & 192) == 128) {
                                if (guard == 116384210) throw new IllegalStateException();

                                // This takes 4 bits from the lead and 6 from each continuation
                                // byte. For example, E2 82 AC gives (2 << 12) | (2 << 6) | 44 =
                                // 8192 + 128 + 44 = 8364, which is U+20AC.
                                codePoint = (lead << 12 & '\uf000')
                                        | (bytes[pos++] & 63) << 6
                                        | bytes[pos++] & 63;
                                // A three-byte result below 2048 fits in two bytes, so it is
                                // replaced with U+FFFD.
                                if (codePoint < 2048) {
                                    if (guard == 116384210)
                                        throw new IllegalStateException();

                                    codePoint = '\ufffd';
                                }
                            } else codePoint = '\ufffd';
                        } else codePoint = '\ufffd';
                    } else codePoint = '\ufffd';
                } else if (codePoint < 248) {
                    if (guard == 116384210) throw new IllegalStateException();

                    // A lead byte of 240..247 needs three more bytes inside the range. When any of
                    // them is not a continuation byte, only the lead is consumed.
                    if (pos + 2 < end) {
                        if (guard == 116384210) throw new IllegalStateException();

                        if ((bytes[pos] & 192) == 128
                                && (bytes[pos + 1] & 192) == 128) {
                            if (guard == 116384210) throw new IllegalStateException();

                            if (128 == (bytes[pos + 2] & 192)) {
                                if (guard == 116384210) throw new IllegalStateException();

                                // A valid four-byte sequence consumes all four bytes but produces
                                // a single U+FFFD, whatever the decoded value. Every branch below
                                // assigns the same replacement.
                                codePoint = (lead << 18 & 1835008)
                                        | (bytes[pos++] & 63) << 12
                                        | (bytes[pos++] & 63) << 6
                                        | bytes[pos++] & 63;
                                if (codePoint >= 65536) {
                                    if (codePoint <= 1114111) {
                                        codePoint = '\ufffd';
                                    } else {
                                        if (guard == 116384210)
                                            throw new IllegalStateException();
                                        codePoint = '\ufffd';
                                    }
                                } else {
                                    codePoint = '\ufffd';
                                }
                            } else {
                                codePoint = '\ufffd';
                            }
                        } else {
                            codePoint = '\ufffd';
                        }
                    } else {
                        codePoint = '\ufffd';
                    }
                } else {
                    // Lead bytes 248..255 are not valid UTF-8. Each becomes one U+FFFD and
                    // consumes one byte.
                    codePoint = '\ufffd';
                }

                // At this point codePoint is always at most 0xFFFF, so the char cast loses
                // nothing.
                chars[count++] = (char) codePoint;
            }

            // Only the first count chars are used, which is fewer than length whenever multi-byte
            // sequences were decoded.
            return new String(chars, 0, count);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.m(" + ')');
        }
    }

    @Override
    public void writeFooter(Object value, PacketBuffer buffer) {
        // The guard value passed here makes no difference, because encodeString ignores its guard.
        this.encodeString((String) value, buffer, 2065020232);
    }

    @Override
    public void writeHeader(Object value, PacketBuffer buffer) {
        this.encodeString((String) value, buffer, -2020823749);
    }

    @Override
    public Object readHeader(PacketBuffer buffer) {
        // readHeader and readNested differ from readValue only in the fixed byte passed to
        // readString. None of them wraps exceptions.
        return buffer.readString((byte) 62);
    }

    @Override
    public Object readNested(PacketBuffer buffer) {
        return buffer.readString((byte) 93);
    }

    /**
     * putString, appendString, storeString and emitString write exactly as encodeString does.
     * Because they lack its try block, a RuntimeException from writeCStringTerm reaches the caller
     * unwrapped.
     */
    void putString(String value, PacketBuffer buffer) {
        buffer.writeCStringTerm(value, 914637380);
    }

    void appendString(String value, PacketBuffer buffer) {
        buffer.writeCStringTerm(value, 914637380);
    }

    void storeString(String value, PacketBuffer buffer) {
        buffer.writeCStringTerm(value, 914637380);
    }

    void emitString(String value, PacketBuffer buffer) {
        buffer.writeCStringTerm(value, 914637380);
    }

    // Types 324/325 pick one of the two saved images; 327/328 set a rotation driven by the client cycle.
    static final void applyContentType(Widget component, int guard) {
        try {
            // Widget, client and Script fields in this method are read and written through fixed
            // int multipliers, which wrap in 32-bit arithmetic. The values 324, 325, 327 and 328
            // are compared against the multiplied contentType.
            int type = component.contentType * 1929640649;
            if (324 == type) {
                if (guard == -1236501280) throw new IllegalStateException();

                // A stored savedImage of -1 means nothing has been captured yet. The first 324 or
                // 325 component processed stores its imageId and spriteId, and those saved values
                // are then reused for every later component.
                if (client.savedImage * -662177847 == -1) {
                    if (guard == -1236501280) throw new IllegalStateException();

                    client.savedImage = -510753129 * component.imageId;
                    client.savedAltImage = component.spriteId * 1983368527;
                }

                // For type 324, a true viewport.female flag selects savedImage and false selects
                // savedAltImage. Type 325 below uses the reverse mapping.
                if (client.viewport.female) component.imageId = client.savedImage * -1806083801;
                else component.imageId = -60225207 * client.savedAltImage;
            } else if (325 == type) {
                if (guard == -1236501280) throw new IllegalStateException();

                if (client.savedImage * -662177847 == -1) {
                    // With this guard value the method returns without changing the component. In
                    // the 324 branch the same guard value throws instead.
                    if (guard == -1236501280) return;

                    client.savedImage = component.imageId * -510753129;
                    client.savedAltImage = component.spriteId * 1983368527;
                }

                if (client.viewport.female) {
                    if (guard == -1236501280) return;
                    component.imageId = client.savedAltImage * -60225207;
                } else component.imageId = -1806083801 * client.savedImage;
            } else if (type == 327) {
                if (guard == -1236501280) throw new IllegalStateException();
                // The X rotation is fixed. The Y rotation swings with client.cycle: sin(cycle /
                // 40) * 256 lies in -256..256, and masking with 2047 maps negative values to the
                // top of the range, so -256 becomes 1792.
                component.modelRotationX = -2040557210;
                component.modelRotationY = ((int) (Math.sin((double) (client.cycle * 1130810935) / 40.0D) * 256.0D)
                        & 2047) * -1390232605;
                component.modelType = -1676919523;
                // Types 327 and 328 set identical rotation and modelType and differ only in the
                // modelId they store.
                component.modelId = 0;
            } else if (328 == type) {
                component.modelRotationX = -2040557210;
                component.modelRotationY = ((int) (Math.sin((double) (client.cycle * 1130810935) / 40.0D) * 256.0D)
                        & 2047) * -1390232605;
                component.modelType = -1676919523;
                component.modelId = -1370720727;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.jq(" + ')');
        }
    }

    // Tests write access by rewriting the first byte in place; optionally deletes the file afterwards.
    static boolean canWrite(File file, boolean delete, short guard) {
        try {
            boolean writable;
            try {
                // Mode "rw" creates the file if it does not exist. A missing parent directory or a
                // refused permission throws instead, which leads to false.
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                // On an empty file read() returns -1, and write(-1) stores its low 8 bits. The
                // probe therefore leaves an empty file one byte long.
                int first = raf.read();
                raf.seek(0L);
                raf.write(first);
                raf.seek(0L);
                raf.close();

                if (delete) {
                    // The IllegalStateException thrown here is caught by the inner catch, so the
                    // method returns false and the file is not deleted.
                    if (guard <= 255) throw new IllegalStateException();
                    // The boolean returned by delete is ignored, so the method still reports the
                    // file as writable even if deletion fails.
                    file.delete();
                }

                writable = true;
            } catch (Exception e) {
                return false;
            }

            return writable;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.q(" + ')');
        }
    }

    @Override
    public void writeValue(Object value, PacketBuffer buffer, byte guard) {
        try {
            // The cast to String happens inside the try block, so a non-String value is wrapped
            // with the tag "p.m()".
            this.encodeString((String) value, buffer, -1456597328);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.m(" + ')');
        }
    }

    public static SpotAnimDefinition getDefinition(int id, byte guard) {
        try {
            SpotAnimDefinition definition;
            // Definitions are cached by id. A cache hit returns at once, except that a guard of 1
            // or more throws, and the catch wraps that exception.
            if (null != (definition = (SpotAnimDefinition) SpotAnimDefinition.definitionCache.get(id))) {
                if (guard >= 1) throw new IllegalStateException();

                return definition;
            }

            // The definition's bytes are file id in archive group 13. Null data still produces a
            // default definition, which is cached below, so missing ids are not fetched again.
            byte[] data = SpotAnimDefinition.archive.getFile(13, id, 2050932330);
            definition = new SpotAnimDefinition();
            // The id is stored through a multiplier, the same as the other scaled fields in this
            // class.
            definition.objectId = id * -665696413;
            if (data != null) {
                if (guard >= 1) throw new IllegalStateException();

                PacketBuffer reader = new PacketBuffer(data);
                definition.decodeAll(reader, -1363953407);
            }

            // The cache's put takes the value first and the key second.
            SpotAnimDefinition.definitionCache.put(definition, id);
            return definition;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.o(" + ')');
        }
    }

    @Override
    public void writeNested(Object value, PacketBuffer buffer) {
        this.encodeString((String) value, buffer, -893188779);
    }

    // Quicksort of names, keeping the parallel ids array in step.
    static void sortStringsWithKeys(String[] names, short[] ids, int low, int high, byte guard) {
        try {
            // Ranges with fewer than two elements, where low is greater than or equal to high, are
            // already sorted. Callers pass inclusive bounds, for example 0 and names.length - 1.
            if (low < high) {
                // Any guard other than -1 throws, and the recursive calls below always pass -1.
                if (guard != -1) throw new IllegalStateException();

                // The middle element is the pivot and is moved to high, together with its id. The
                // loop then partitions low..high-1, with store marking the first slot not yet
                // known to be smaller.
                int middle = (low + high) / 2;
                int store = low;
                String pivot = names[middle];
                names[middle] = names[high];
                names[high] = pivot;
                short pivotId = ids[middle];
                ids[middle] = ids[high];
                ids[high] = pivotId;

                for (int i = low; i < high; ++i) {
                    if (guard != -1) throw new IllegalStateException();

                    // When the pivot is null, every element is swapped left of it, so the pivot
                    // ends at high. When the pivot is non-null, null names stay on the right.
                    // Either way, nulls end up after all non-null strings.
                    if (pivot != null) {
                        if (guard != -1) return;

                        if (names[i] == null) continue;

                        if (guard != -1) throw new IllegalStateException();

                        // The threshold alternates with the index. At even i an element moves left
                        // only if it is strictly smaller; at odd i it also moves left if equal.
                        // Duplicates of the pivot are therefore split between both sides.
                        if (names[i].compareTo(pivot) >= (i & 1)) continue;

                        if (guard != -1) return;
                    }

                    // Each swap of names is mirrored on ids, so each id stays paired with its
                    // name.
                    String name = names[i];
                    names[i] = names[store];
                    names[store] = name;
                    short id = ids[i];
                    ids[i] = ids[store];
                    ids[store++] = id;
                }

                // The pivot goes to store, its final position. For example, names b, a, c with ids
                // 2, 1, 3 become a, c, b with ids 1, 3, 2 after this first pass, and the right
                // half then sorts to a, b, c with ids 1, 2, 3.
                names[high] = names[store];
                names[store] = pivot;
                ids[high] = ids[store];
                ids[store] = pivotId;
                // Both halves exclude store, so every call shrinks the range by at least the
                // pivot.
                sortStringsWithKeys(names, ids, low, store - 1, (byte) -1);
                sortStringsWithKeys(names, ids, 1 + store, high, (byte) -1);
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.o(" + ')');
        }
    }

    // Runs opcodes 3600-3657; returns 1 when handled and 2 for any other opcode.
    static int executeOpcode(int opcode, Script component, boolean flag, byte guard) {
        // A push moves the pointer up one step and writes the slot just below the new top; a pop
        // moves it down and reads the slot at the new top. Integers and strings use separate
        // stacks and pointers. Most branches throw when guard is not 0, and the catch below wraps
        // that exception.
        try {
            int index;
            if (opcode == 3600) {
                if (guard != 0) throw new IllegalStateException();

                // This pushes -2 while loadState is 0 and -1 while it is 1; otherwise it pushes
                // the size of primaryList.
                if (0 == Engine.social.loadState * 132482079) {
                    if (guard != 0) throw new IllegalStateException();

                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -2;
                } else if (132482079 * Engine.social.loadState == 1)
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                else
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Engine.social.primaryList.size(-729089769);

                return 1;
            }

            if (3601 == opcode) {
                // This pops an index. When the list is not ready or the index is out of range, two
                // empty strings are pushed, so the string stack always grows by two.
                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (Engine.social.isReady(-100444560) && index >= 0 && index < Engine.social.primaryList.size(-729089769)) {
                    if (guard != 0) throw new IllegalStateException();

                    NameListEntry entry = (NameListEntry) Engine.social.primaryList.elementAt(index, -32713920);
                    // The name is pushed first and the previous name second, so the previous name
                    // ends up on top.
                    ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = entry.getName((byte) 111);
                    ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = entry.getPreviousName(-461021692);
                } else {
                    ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                    ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                }

                return 1;
            }

            if (3602 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // For an invalid index or a list that is not ready, this pushes 0 rather than the
                // entry's world.
                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (Engine.social.isReady(500999069)) {
                    if (guard != 0) throw new IllegalStateException();

                    if (index >= 0) {
                        if (guard != 0) throw new IllegalStateException();

                        if (index < Engine.social.primaryList.size(-729089769)) {
                            if (guard != 0) throw new IllegalStateException();

                            ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 746026781 * ((ChatPlayer) Engine.social.primaryList.elementAt(index, -2072882639)).world;
                            return 1;
                        }
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (3603 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // The rank is pushed through the same multiplier pattern as world, and 0 is pushed
                // when no valid entry exists.
                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (Engine.social.isReady(-570173186)) {
                    if (guard != 0) throw new IllegalStateException();

                    if (index >= 0) {
                        if (guard != 0) throw new IllegalStateException();

                        if (index < Engine.social.primaryList.size(-729089769)) {
                            if (guard != 0) throw new IllegalStateException();

                            ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1889859317 * ((ChatPlayer) Engine.social.primaryList.elementAt(index, 2003940023)).rank;
                            return 1;
                        }
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (3604 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // Java evaluates arguments left to right, so the name is popped before the rank.
                // The two values come from separate stacks.
                Engine.social.setRank(ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655],
                        ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127],
                        -794896402);
                return 1;
            }

            if (3605 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // Opcodes 3605 to 3608 each pop one name and hand it to Engine.social, pushing
                // nothing back.
                String name = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                Engine.social.addName(name, 1198783878);
                return 1;
            }

            if (3606 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                String name = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                Engine.social.removeName(name, -964450223);
                return 1;
            }

            if (opcode == 3607) {
                if (guard != 0) throw new IllegalStateException();

                String name = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                Engine.social.addSecondaryName(name, 467200787);
                return 1;
            }

            if (3608 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                String name = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                Engine.social.removeSecondaryName(name, -1026417394);
                return 1;
            }

            if (3609 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // The popped name goes through stripHostPrefix before it is wrapped in a
                // PlayerName. The result is pushed as 1 or 0.
                String name = NodeIdComparator.stripHostPrefix(ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655], -1830826767);
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Engine.social.containsName(new PlayerName(name, RenderQueue.renderCache), false, 1031830697) ? 1 : 0;
                return 1;
            }

            if (opcode == 3611) {
                // This pushes the scene's displayName, or an empty string when there is no current
                // scene. Opcode 3611 has no guard check.
                ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = ActiveScene.current != null ? ActiveScene.current.displayName : "";
                return 1;
            }

            if (3612 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = null != ActiveScene.current ? ActiveScene.current.size(-729089769) : 0;
                return 1;
            }

            if (opcode == 3613) {
                if (guard != 0) throw new IllegalStateException();

                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                // The index is checked only against the scene size. The pushed value is the name
                // of the entry's key, or an empty string.
                ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = null != ActiveScene.current && index < ActiveScene.current.size(-729089769) ? ActiveScene.current.elementAt(index, 1006780797).getKey(-2029622263).getName() : "";
                return 1;
            }

            if (3614 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    if (index < ActiveScene.current.size(-729089769)) {
                        // An out-of-range index or a missing scene pushes 0, so exactly one int is
                        // always pushed.
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = ((ChatPlayer) ActiveScene.current.elementAt(index, -980359125)).getPositionValue(1723016599);
                        return 1;
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (opcode == 3615) {
                if (guard != 0) throw new IllegalStateException();

                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    if (index < ActiveScene.current.size(-729089769)) {
                        if (guard != 0) throw new IllegalStateException();

                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1889859317 * ((ChatPlayer) ActiveScene.current.elementAt(index, 1934606850)).rank;
                        return 1;
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (opcode == 3616) {
                if (guard != 0) throw new IllegalStateException();

                // ownRank is pushed as stored, without the multiplier applied to the other scene
                // fields.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = null != ActiveScene.current ? ActiveScene.current.ownRank : 0;
                return 1;
            }

            if (3617 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                String name = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                // Opcodes 3617 and 3619 pop one string and pass it on; opcode 3620 pops nothing.
                ScriptFileOps.submit(name, 1962834261);
                return 1;
            }

            if (3618 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = null != ActiveScene.current ? ActiveScene.current.threshold * -1947222095 : 0;
                return 1;
            }

            if (3619 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                String text = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                ObjectDefLoader.send(text, (byte) -83);
                return 1;
            }

            if (3620 == opcode) {
                ScriptSession.reset(-1908400826);
                return 1;
            }

            if (3621 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // This pushes -1 while social data is not ready; otherwise it pushes the size of
                // secondaryList.
                if (!Engine.social.isReady(183165747)) {
                    if (guard != 0) throw new IllegalStateException();

                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                } else ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Engine.social.secondaryList.size(-729089769);

                return 1;
            }

            if (opcode == 3622) {
                // This mirrors opcode 3601 for secondaryList. A negative or too-large index pushes
                // two empty strings, and a valid one pushes the name and then the previous name.
                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (Engine.social.isReady(1088093076) && index >= 0) {
                    if (guard != 0) throw new IllegalStateException();

                    if (index < Engine.social.secondaryList.size(-729089769)) {
                        if (guard != 0) throw new IllegalStateException();

                        NameListEntry entry = (NameListEntry) Engine.social.secondaryList.elementAt(index, 521683421);
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = entry.getName((byte) 51);
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = entry.getPreviousName(-1259615911);
                        return 1;
                    }
                }

                ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                return 1;
            }

            if (3623 == opcode) {
                // Opcode 3623 has no guard check. It pushes 1 when the stripped name is in the
                // secondary list and 0 otherwise.
                String name = NodeIdComparator.stripHostPrefix(ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655], 2122516767);
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Engine.social.containsSecondaryName(new PlayerName(name, RenderQueue.renderCache), (byte) 57) ? 1 : 0;
                return 1;
            }

            if (3624 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (null != ActiveScene.current && index < ActiveScene.current.size(-729089769)) {
                    if (guard != 0) throw new IllegalStateException();

                    // This pushes 1 only when the entry's key equals the local player's username,
                    // and 0 in every other case.
                    if (ActiveScene.current.elementAt(index, 278454844).getKey(1074499074).equals(Constants.localPlayer.username)) {
                        if (guard != 0) throw new IllegalStateException();

                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1;
                        return 1;
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (3625 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    // This pushes the owner name when both the scene and ownerName exist, and an
                    // empty string otherwise.
                    if (null != ActiveScene.current.ownerName) {
                        if (guard != 0) throw new IllegalStateException();

                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = ActiveScene.current.ownerName;
                        return 1;
                    }
                }

                ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                return 1;
            }

            if (3626 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    // The cast to ClanMember assumes scene entries are of that type. A false
                    // isRankSet result pushes 0, the same as a bad index.
                    if (index < ActiveScene.current.size(-729089769) && ((ClanMember) ActiveScene.current.elementAt(index, 409114860)).isRankSet(1504738052)) {
                        if (guard != 0) throw new IllegalStateException();

                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1;
                        return 1;
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (opcode == 3627) {
                if (guard != 0) throw new IllegalStateException();

                index = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                if (ActiveScene.current != null) {
                    if (guard != 0) throw new IllegalStateException();

                    // This pushes 1 only when the entry reports isPermitted, and 0 for a missing
                    // scene, a bad index or false.
                    if (index < ActiveScene.current.size(-729089769) && ((ClanMember) ActiveScene.current.elementAt(index, 1893855476)).isPermitted((byte) 10)) {
                        if (guard != 0) throw new IllegalStateException();

                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1;
                        return 1;
                    }
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            }

            if (opcode == 3628) {
                if (guard != 0) throw new IllegalStateException();

                // Opcodes 3628 to 3639 build an ordering for primaryList. 3628 clears the order,
                // 3629 to 3638 each append a comparator, and 3639 sorts, so scripts are expected
                // to clear, add and then sort.
                Engine.social.primaryList.clearOrder(594179920);
                return 1;
            }

            if (opcode == 3629) {
                if (guard != 0) throw new IllegalStateException();

                // Only a popped value of exactly 1 gives true; every other value, including 2,
                // gives false.
                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new BoolOpTrue(enabled), (byte) -90);
                return 1;
            }

            if (opcode == 3630) {
                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (enabled && guard != 0) throw new IllegalStateException();

                Engine.social.primaryList.addOrder(new BoolOpFalse(enabled), (byte) -52);
                return 1;
            }

            if (opcode == 3631) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new BoolOpA(enabled), (byte) 21);
                return 1;
            }

            if (3632 == opcode) {
                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (enabled && guard != 0) throw new IllegalStateException();

                Engine.social.primaryList.addOrder(new OrderComparator(enabled), (byte) -92);
                return 1;
            }

            if (3633 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new BoolOpC(enabled), (byte) -20);
                return 1;
            }

            if (opcode == 3634) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new NodeFieldComparator(enabled), (byte) 35);
                return 1;
            }

            if (opcode == 3635) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new WeightedComparator(enabled), (byte) 95);
                return 1;
            }

            if (3636 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new NodeStateComparator(enabled), (byte) -123);
                return 1;
            }

            if (opcode == 3637) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new Config(enabled), (byte) 28);
                return 1;
            }

            if (opcode == 3638) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.primaryList.addOrder(new SequenceComparator(enabled), (byte) -82);
                return 1;
            }

            if (3639 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // sortEntries applies whatever comparators have been added since the last
                // clearOrder.
                Engine.social.primaryList.sortEntries(1065657409);
                return 1;
            }

            if (opcode == 3640) {
                if (guard != 0) throw new IllegalStateException();

                // Opcodes 3640 to 3643 repeat the clear, add and sort sequence for secondaryList,
                // with only two comparator kinds.
                Engine.social.secondaryList.clearOrder(-1467788178);
                return 1;
            }

            if (opcode == 3641) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.secondaryList.addOrder(new BoolOpTrue(enabled), (byte) 53);
                return 1;
            }

            if (3642 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                Engine.social.secondaryList.addOrder(new BoolOpFalse(enabled), (byte) 98);
                return 1;
            }

            if (opcode == 3643) {
                Engine.social.secondaryList.sortEntries(-747319470);
                return 1;
            }

            if (opcode == 3644) {
                if (guard != 0) throw new IllegalStateException();

                // Opcodes 3644 to 3655 and 3657 apply the same ordering sequence to the current
                // scene. They do nothing when there is no scene.
                if (null != ActiveScene.current) ActiveScene.current.clearOrder(308949242);
                return 1;
            }

            if (3645 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                // The flag is popped before the scene null check, so the int stack stays balanced
                // even when no scene exists.
                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (ActiveScene.current != null) {
                    if (guard != 0) throw new IllegalStateException();
                    ActiveScene.current.addOrder(new BoolOpTrue(enabled), (byte) 77);
                }

                return 1;
            }

            if (3646 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (ActiveScene.current != null) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new BoolOpFalse(enabled), (byte) -84);
                }

                return 1;
            }

            if (3647 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (ActiveScene.current != null)
                    ActiveScene.current.addOrder(new BoolOpA(enabled), (byte) 18);

                return 1;
            }

            if (3648 == opcode) {
                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (enabled && guard != 0) throw new IllegalStateException();

                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new OrderComparator(enabled), (byte) -21);
                }

                return 1;
            }

            if (3649 == opcode) {
                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new BoolOpC(enabled), (byte) -32);
                }

                return 1;
            }

            if (3650 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new NodeFieldComparator(enabled), (byte) -34);
                }

                return 1;
            }

            if (3651 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new WeightedComparator(enabled), (byte) -106);
                }

                return 1;
            }

            if (3652 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (null != ActiveScene.current) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new NodeStateComparator(enabled), (byte) 41);
                }

                return 1;
            }

            if (opcode == 3653) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (ActiveScene.current != null) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new Config(enabled), (byte) 25);
                }

                return 1;
            }

            if (3654 == opcode) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (null != ActiveScene.current)
                    ActiveScene.current.addOrder(new SequenceComparator(enabled), (byte) -2);

                return 1;
            }

            if (opcode == 3655) {
                if (guard != 0) throw new IllegalStateException();

                if (ActiveScene.current != null) ActiveScene.current.sortEntries(1301207660);
                return 1;
            }

            if (opcode == 3656) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                // Opcode 3656 appends to primaryList, and opcode 3657 appends the same comparator
                // kind to the scene.
                Engine.social.primaryList.addOrder(new NodeIdComparator(enabled), (byte) 53);
                return 1;
            }

            if (opcode == 3657) {
                if (guard != 0) throw new IllegalStateException();

                boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                if (ActiveScene.current != null) {
                    if (guard != 0) throw new IllegalStateException();

                    ActiveScene.current.addOrder(new NodeIdComparator(enabled), (byte) -24);
                }

                return 1;
            }

            // An opcode not handled above, such as 3610, pushes and pops nothing before 2 is
            // returned.
            return 2;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "p.ax(" + ')');
        }
    }
}
