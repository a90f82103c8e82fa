/*
 * Provides static helpers for a script-driven client, plus a small holder type with a slot and two
 * WorldPoint values. executeClientOpcode runs one script opcode from the 3100–3180 range and can
 * run any number of times. Each call pops its operands from, and pushes its results onto, the
 * shared int and string stacks in ScriptStack, using the pointer in UrlDownloader.stackPointer and
 * this class's stringStackPointer. Some opcodes queue packets on client.connection, and some
 * change and save fields in ObjectDefinitionLoader.preferences. The other helpers load cached item
 * definitions, queue archive requests across several caches, read a long over HTTP, and place a
 * popup menu inside screen bounds; most accept a guard argument whose wrong value makes them throw
 * or return early.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

/**
 * Each instance stores a slot and two WorldPoint values; nothing in this class reads them back.
 */
public class RequestQueue {

    public static final int SCRIPT_LIMIT = 18;
    static final int DEFAULT_SIZE = 11;
    // Encoded string stack pointer; the real index is stringStackPointer * 1506774655.
    static int stringStackPointer;
    /**
     * Holds the constructor's slot multiplied by 266894547, not the raw value, so any reader must
     * undo that factor before using it as a slot number.
     */
    public int slot;
    public WorldPoint origin;
    public WorldPoint childWidget;

    public RequestQueue(int slot, WorldPoint origin, WorldPoint childWidget) {
        try {
            this.slot = 266894547 * slot;
            this.origin = origin;
            this.childWidget = childWidget;
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown through IntegerCodec.wrapException with a tag
            // naming this method; the other methods of the class follow the same pattern with
            // their own tags.
            throw IntegerCodec.wrapException(e, "au.<init>(" + ')');
        }
    }

    /**
     * Runs one script opcode against the shared int and string stacks. Returns 1 when the opcode
     * is handled and 2 when it is not, which includes 3102 and 3114. Most branches throw
     * IllegalStateException unless guard is below -357675985, so callers must pass such a value.
     * alternate selects ScriptOpcodes.activeDefinition over ScriptOpcodes.pendingTask in 3109 and 3140.
     * Pops assume the script pushed enough operands. A short stack yields a bad index, and the
     * resulting exception is rewrapped by the outer catch.
     */
    static int executeClientOpcode(int opcode, Script script, boolean alternate, int guard) {
        try {
            if(opcode == 3100) {
                // Opcode 3100 has no guard check, so it runs for any guard value. It pops one
                // string and passes it as the message text to NpcSpawn.addChatMessage, with type 0
                // and an empty second string.
                NpcSpawn.addChatMessage(0, "", ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655], 224610513);
                return 1;
            } else if(3101 == opcode) {
                // In each guarded branch the guard test comes before any pop or push, so a
                // rejected call throws with both stack pointers unchanged.
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Lowering the pointer once drops two ints. The read at the new pointer is the
                    // one pushed first and the read at pointer + 1 is the one pushed last; if a
                    // script pushed 5 then 9, setNpcAnimation gets 5 then 9 for the local player.
                    UrlDownloader.stackPointer -= -1569261026;
                    ScriptOpcodes.setNpcAnimation(Constants.localPlayer, ScriptStack.intStack[UrlDownloader.stackPointer * 735302127], ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1], (byte) 6);
                    return 1;
                }
            } else if(3103 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // When the script stack is suspended, this branch does nothing and still
                    // reports the opcode as handled; only a running stack gets shouldStop set.
                    if(!ScriptStack.suspended) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        ScriptStack.shouldStop = true;
                    }

                    return 1;
                }
            } else if(opcode == 3104) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops one string and sends it as a number. Text that
                    // WeightedComparator.isInteger rejects is sent as 0; for example "42" sends 42
                    // and "4x" sends 0.
                    String text = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                    int value = 0;
                    if(WeightedComparator.isInteger(text, -300002198)) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        value = StringUtils2.parseDecimal(text);
                    }

                    // The value is written as a big-endian int into an intInput record and then
                    // queued on client.connection; nothing is sent if the guard rejects the call,
                    // because that happens before the pop.
                    BufferNode packet = OrderComparator.createRecord(ParamType.intInput, client.connection.target, -1407380454);
                    packet.buffer.writeIntBE(value, -693024240);
                    client.connection.enqueue(packet, -1098946881);
                    return 1;
                }
            } else if(3105 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    String text = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                    // Opcodes 3105 and 3106 build the same layout and differ only in record type:
                    // a single length byte, then the string written by writeCStringTerm.
                    BufferNode packet = OrderComparator.createRecord(ParamType.nameInput, client.connection.target, 1191401789);
                    // The length byte is one more than the character count, so "bob" gives 4; it
                    // counts the string as written by the next call.
                    packet.buffer.writeByteRaw(text.length() + 1, -238244279);
                    packet.buffer.writeCStringTerm(text, 914637380);
                    client.connection.enqueue(packet, -387999193);
                    return 1;
                }
            } else if(opcode == 3106) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    String text = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                    // Same layout as 3105, but under ParamType.textInput instead of nameInput.
                    BufferNode packet = OrderComparator.createRecord(ParamType.textInput, client.connection.target, -137842527);
                    packet.buffer.writeByteRaw(text.length() + 1, -238244279);
                    packet.buffer.writeCStringTerm(text, 914637380);
                    client.connection.enqueue(packet, 2090972508);
                    return 1;
                }
            } else if(opcode == 3107) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops one int and one string from their separate stacks; Java evaluates
                    // arguments left to right, so the int pointer moves first, though each stack
                    // has its own pointer and the order of the two pops does not change the
                    // values.
                    SoundLoader.sendFriendMessage(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655], -717528882);
                    return 1;
                }
            } else if(opcode == 3108) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Moves the int pointer down by three entries. The first two are passed
                    // through, and the third is a widget id resolved by IntGrid.getWidget.
                    UrlDownloader.stackPointer -= -206407891;
                    int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
                    int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
                    // Unlike 3109, the target widget comes from a third stack operand and is
                    // looked up through IntGrid.getWidget before the two values are applied to it.
                    Widget definition = IntGrid.getWidget(ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 2], (byte) 115);
                    ScriptTokens.applyDefinition(definition, first, second, (short) 19652);
                    return 1;
                }
            } else if(opcode == 3109) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops two ints like 3108, but takes the target widget from ScriptOpcodes
                    // rather than from the stack, so only two operands are consumed.
                    UrlDownloader.stackPointer -= -1569261026;
                    int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
                    int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
                    Widget selected;
                    if(alternate) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        selected = ScriptOpcodes.activeDefinition;
                    } else {
                        selected = ScriptOpcodes.pendingTask;
                    }

                    Widget definition = selected;
                    ScriptTokens.applyDefinition(definition, first, second, (short) 22516);
                    return 1;
                }
            } else if(3110 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Only a popped value of exactly 1 sets the flag; 0, 2 or -1 all clear it.
                    ScriptOps.flagSet = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                    return 1;
                }
            } else if(3111 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    int[] intStack = ScriptStack.intStack;
                    // Raising the pointer first and then subtracting one gives the index of the
                    // new top slot, which is the push pattern used throughout this method.
                    int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                    int result;
                    if(ObjectDefinitionLoader.preferences.rememberUsername) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        result = 1;
                    } else {
                        result = 0;
                    }

                    intStack[index] = result;
                    return 1;
                }
            } else if(3112 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    Preferences preferences = ObjectDefinitionLoader.preferences;
                    boolean enabled;
                    // Like the other preference setters here, treats only 1 as true and writes the
                    // preferences to storage straight away, so each call saves even if the value
                    // did not change.
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    preferences.rememberUsername = enabled;
                    Preferences.savePreferences();
                    return 1;
                }
            } else if(3113 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // The string is popped before the int, so a script must push the URL and then
                    // the flag. A flag of 1 requests a new window, and the third argument to
                    // openUrl is always false here.
                    String url = ScriptStack.stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    boolean newWindow = enabled;
                    ClientHolder.openUrl(url, newWindow, false, -43668785);
                    return 1;
                }
            } else if(opcode == 3115) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops one int and sends it in a shortInput record through writeShortTwo.
                    int value = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                    BufferNode packet = OrderComparator.createRecord(ParamType.shortInput, client.connection.target, -313144272);
                    packet.buffer.writeShortTwo(value, 790216485);
                    client.connection.enqueue(packet, 1225230812);
                    return 1;
                }
            } else if(opcode == 3116) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    int value = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
                    // Lowering the string pointer once drops two strings: the entry at the pointer
                    // is the one pushed first and becomes firstText, and the entry above it
                    // becomes secondText.
                    RequestQueue.stringStackPointer -= -1770233090;
                    String firstText = ScriptStack.stringStack[RequestQueue.stringStackPointer * 1506774655];
                    String secondText = ScriptStack.stringStack[RequestQueue.stringStackPointer * 1506774655 + 1];
                    // Either string longer than 500 characters drops the request with no packet
                    // sent. The int and both strings have already been popped, so the script
                    // cannot retry with the same operands.
                    if(firstText.length() > 500) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        return 1;
                    } else if(secondText.length() > 500) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        } else {
                            return 1;
                        }
                    } else {
                        BufferNode packet = OrderComparator.createRecord(ParamType.twoStrings, client.connection.target, 1436992646);
                        // The size field covers both encoded strings plus one, and the one is the
                        // single byte written for value between them by writeByteSub128.
                        packet.buffer.writeShortTwo(1 + ListReader.encodedLength(firstText, -1501328827) + ListReader.encodedLength(secondText, -1113885093), 1154345189);
                        packet.buffer.writeCStringTerm(firstText, 914637380);
                        packet.buffer.writeByteSub128(value, -1101334994);
                        packet.buffer.writeCStringTerm(secondText, 914637380);
                        client.connection.enqueue(packet, 917807224);
                        return 1;
                    }
                }
            } else if(3117 == opcode) {
                // Opcode 3117 has no guard check; it pops one int and sets lowDetail only when it
                // equals 1.
                client.lowDetail = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                return 1;
            } else if(3118 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    // Pops one int; the client flag is set only when it equals 1, the same rule as
                    // the neighbouring toggles.
                    client.boolD = enabled;
                    return 1;
                }
            } else if(opcode == 3119) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    // Same toggle rule as 3118, applied to client.boolC.
                    client.boolC = enabled;
                    return 1;
                }
            } else if(opcode == 3120) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        // flagBits is kept scaled. Multiplying by 1574229217 gives the plain bits,
                        // one bit is set or cleared, and multiplying by -1801228511 stores the
                        // result again. Opcodes 3120 to 3123 handle bits 0 to 3 with masks 1, 2, 4
                        // and 8, and clearing uses -2, -3, -5 and -9, the complement of each mask.
                        client.flagBits = -1801228511 * (1574229217 * client.flagBits | 1);
                    } else {
                        client.flagBits = -1801228511 * (client.flagBits * 1574229217 & -2);
                    }

                    return 1;
                }
            } else if(3121 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Bit 1: OR with 2 sets it, AND with -3 clears it, and the other bits are
                        // left as they were.
                        client.flagBits = (1574229217 * client.flagBits | 2) * -1801228511;
                    } else {
                        client.flagBits = (1574229217 * client.flagBits & -3) * -1801228511;
                    }

                    return 1;
                }
            } else if(opcode == 3122) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Bit 2, masks 4 and -5.
                        client.flagBits = (1574229217 * client.flagBits | 4) * -1801228511;
                    } else {
                        client.flagBits = (1574229217 * client.flagBits & -5) * -1801228511;
                    }

                    return 1;
                }
            } else if(3123 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Bit 3, masks 8 and -9.
                        client.flagBits = (client.flagBits * 1574229217 | 8) * -1801228511;
                    } else {
                        client.flagBits = (1574229217 * client.flagBits & -9) * -1801228511;
                    }

                    return 1;
                }
            } else if(opcode == 3124) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Clears all bits at once; a stored 0 decodes to 0, so no scaling is needed.
                    client.flagBits = 0;
                    return 1;
                }
            } else if(opcode == 3125) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    // Same toggle rule as 3118, applied to client.boolA.
                    client.boolA = enabled;
                    return 1;
                }
            } else if(3126 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    // Same toggle rule as 3118, applied to client.boolB.
                    client.boolB = enabled;
                    return 1;
                }
            } else if(3127 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    // Pops one int and passes true only for 1 to AnimFrameMap.setClientFlag.
                    AnimFrameMap.setClientFlag(enabled, (byte) 38);
                    return 1;
                }
            } else if(opcode == 3128) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    int[] intStack = ScriptStack.intStack;
                    int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                    int result;
                    // Pushes 1 when PlayerEntity.isActive reports true and 0 otherwise.
                    if(PlayerEntity.isActive(452106658)) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        result = 1;
                    } else {
                        result = 0;
                    }

                    intStack[index] = result;
                    return 1;
                }
            } else if(opcode == 3129) {
                UrlDownloader.stackPointer -= -1569261026;
                // Opcode 3129 has no guard check. It pops two ints, the first pushed going to
                // lastClickX and the second to lastClickY, and stores each with its own scale
                // factor.
                client.lastClickX = -997807461 * ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
                client.lastClickY = 354155993 * ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
                return 1;
            } else if(opcode == 3130) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops two ints and discards them, so the stack stays balanced for scripts
                    // that push operands for this opcode.
                    UrlDownloader.stackPointer -= -1569261026;
                    return 1;
                }
            } else if(opcode == 3131) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops one int and discards it.
                    UrlDownloader.stackPointer -= 1362853135;
                    return 1;
                }
            } else if(3132 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pushes two ints, first the scaled VarcCache.sharedFlag and then the scaled
                    // Utf8Util.counter. positionPopup uses the same two values as its right and
                    // bottom limits, so the script receives the width bound below the height
                    // bound.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1058708955 * VarcCache.sharedFlag;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Utf8Util.counter * 465278289;
                    return 1;
                }
            } else if(3133 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops one int and discards it.
                    UrlDownloader.stackPointer -= 1362853135;
                    return 1;
                }
            } else if(3134 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Handled with no stack effect.
                    return 1;
                }
            } else if(opcode == 3135) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops two ints and discards them.
                    UrlDownloader.stackPointer -= -1569261026;
                    return 1;
                }
            } else if(3136 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Sets actionType to one fixed value and stores the popped int as actionValue;
                    // 3140 uses the same actionType value but takes the value from a widget id.
                    client.actionType = 1290900531;
                    client.actionValue = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] * -1843095387;
                    return 1;
                }
            } else if(opcode == 3137) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Like 3136, but with a different fixed actionType value.
                    client.actionType = 860600354;
                    client.actionValue = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] * -1843095387;
                    return 1;
                }
            } else if(3138 == opcode) {
                // Opcode 3138 has no guard check; it resets actionType to 0 and leaves actionValue
                // as it was.
                client.actionType = 0;
                return 1;
            } else if(3139 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Sets actionType alone and leaves actionValue unchanged.
                    client.actionType = 430300177;
                    return 1;
                }
            } else if(3140 == opcode) {
                // Opcode 3140 has no guard check unless alternate is true. It uses the same
                // actionType as 3136, but the value comes from the widget selected by alternate
                // rather than from the stack.
                client.actionType = 1290900531;
                int value;
                if(alternate) {
                    if(guard >= -357675985) {
                        throw new IllegalStateException();
                    }

                    // The widget id is unscaled by 1532053467 here and rescaled by -1843095387
                    // below, the same factor 3136 applies to its popped value.
                    value = 1532053467 * ScriptOpcodes.activeDefinition.id;
                } else {
                    value = 1532053467 * ScriptOpcodes.pendingTask.id;
                }

                client.actionValue = value * -1843095387;
                return 1;
            } else if(opcode == 3141) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    boolean enabled;
                    if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    boolean remember = enabled;
                    // Sets rememberPassword from the popped flag, 1 meaning true, and saves the
                    // preferences immediately.
                    ObjectDefinitionLoader.preferences.rememberPassword = remember;
                    Preferences.savePreferences();
                    return 1;
                }
            } else if(opcode == 3142) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    int[] intStack = ScriptStack.intStack;
                    int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                    int result;
                    // Pushes 1 when rememberPassword is set and 0 otherwise.
                    if(ObjectDefinitionLoader.preferences.rememberPassword) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        result = 1;
                    } else {
                        result = 0;
                    }

                    intStack[index] = result;
                    return 1;
                }
            } else if(3143 == opcode) {
                boolean enabled;
                // Opcode 3143 pops before any guard test, so a rejected call still consumes the
                // operand.
                if(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1) {
                    if(guard >= -357675985) {
                        throw new IllegalStateException();
                    }

                    enabled = true;
                } else {
                    enabled = false;
                }

                boolean remember = enabled;
                client.rememberSession = remember;
                // Turning the setting off also blanks the stored username and saves the
                // preferences; turning it on saves nothing.
                if(!client.rememberSession) {
                    if(guard >= -357675985) {
                        throw new IllegalStateException();
                    }

                    ObjectDefinitionLoader.preferences.rememberedUsername = "";
                    Preferences.savePreferences();
                }

                return 1;
            } else if(opcode == 3144) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pushes the session flag as 1 or 0.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = client.rememberSession?1:0;
                    return 1;
                }
            } else if(3145 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Handled with no stack effect.
                    return 1;
                }
            } else if(opcode == 3146) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // The stored showChatBool is the inverse of the script's value. It is
                    // rewritten only when it currently equals the popped flag, so preferences are
                    // saved only on a real change. Example: the script passes 1 while the stored
                    // value is true, so it becomes false and is saved; if the stored value is
                    // already false, nothing happens.
                    boolean enabled = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127] == 1;
                    if(ObjectDefinitionLoader.preferences.showChatBool == enabled) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        Preferences preferences = ObjectDefinitionLoader.preferences;
                        boolean toggled;
                        if(!enabled) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            toggled = true;
                        } else {
                            toggled = false;
                        }

                        preferences.showChatBool = toggled;
                        Preferences.savePreferences();
                    }

                    return 1;
                }
            } else if(3147 == opcode) {
                int[] intStack = ScriptStack.intStack;
                int index = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
                int result;
                // Pushes the inverse of showChatBool, 0 when it is true, so the script reads back
                // the same sense it writes through 3146.
                if(ObjectDefinitionLoader.preferences.showChatBool) {
                    if(guard >= -357675985) {
                        throw new IllegalStateException();
                    }

                    result = 0;
                } else {
                    result = 1;
                }

                intStack[index] = result;
                return 1;
            } else if(3148 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    return 1;
                }
            } else if(opcode == 3149) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Opcodes 3149 to 3152 each push a constant 0.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    return 1;
                }
            } else if(opcode == 3150) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    return 1;
                }
            } else if(3151 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    return 1;
                }
            } else if(3152 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    return 1;
                }
            } else if(opcode == 3153) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pushes PlayerFlags.flagValue after unscaling it with -910177377.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -910177377 * PlayerFlags.flagValue;
                    return 1;
                }
            } else if(opcode == 3154) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pushes the int returned by Healthbar2.getProgress.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Healthbar2.getProgress((byte) 4);
                    return 1;
                }
            } else if(3155 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pops one string and discards it.
                    RequestQueue.stringStackPointer -= 1262367103;
                    return 1;
                }
            } else if(opcode == 3156) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Handled with no stack effect.
                    return 1;
                }
            } else if(3157 == opcode) {
                // Opcode 3157 has no guard check; it pops two ints and discards them.
                UrlDownloader.stackPointer -= -1569261026;
                return 1;
            } else if(3158 == opcode) {
                // Opcode 3158 has no guard check; it pushes 0.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            } else if(opcode == 3159) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Pushes a constant 0.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    return 1;
                }
            } else if(opcode == 3160) {
                // Opcode 3160 has no guard check; it pushes 0.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            } else if(3161 == opcode) {
                if(guard >= -357675985) {
                    throw new IllegalStateException();
                } else {
                    // Popping one int and then pushing 0 leaves the stack depth unchanged and
                    // replaces the top value with 0.
                    UrlDownloader.stackPointer -= 1362853135;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                    return 1;
                }
            } else if(opcode == 3162) {
                // Same net effect as 3161, replacing the top int with 0, but without a guard
                // check.
                UrlDownloader.stackPointer -= 1362853135;
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            } else {
                if(3163 == opcode) {
                    if(guard >= -357675985) {
                        throw new IllegalStateException();
                    }

                    // Pops one string and pushes int 0; this branch ends at the shared return
                    // below.
                    RequestQueue.stringStackPointer -= 1262367103;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                } else {
                    if(3164 == opcode) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Pops one int and pushes an empty string onto the string stack.
                        UrlDownloader.stackPointer -= 1362853135;
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        return 1;
                    }

                    if(3165 == opcode) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Replaces the top int with 0, like 3161.
                        UrlDownloader.stackPointer -= 1362853135;
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                        return 1;
                    }

                    if(3166 == opcode) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Pops two ints and pushes a single 0, so the int stack shrinks by one.
                        UrlDownloader.stackPointer -= -1569261026;
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                        return 1;
                    }

                    if(3167 == opcode) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Same stack effect as 3166.
                        UrlDownloader.stackPointer -= -1569261026;
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                        return 1;
                    }

                    if(3168 == opcode) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Pops two ints and pushes nine empty strings, so a script reading this
                        // result must expect nine string results.
                        UrlDownloader.stackPointer -= -1569261026;
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = "";
                        return 1;
                    }

                    if(opcode == 3169) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Handled with no stack effect.
                        return 1;
                    }

                    if(opcode == 3170) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        // Opcodes 3170 and 3171 each push 0.
                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                        return 1;
                    }

                    if(3171 == opcode) {
                        if(guard >= -357675985) {
                            throw new IllegalStateException();
                        }

                        ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                        return 1;
                    }

                    // Opcode 3172 skips this block and reaches the pop after it; every other
                    // opcode in this range is tested here.
                    if(opcode != 3172) {
                        if(opcode == 3173) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Replaces the top int with 0.
                            UrlDownloader.stackPointer -= 1362853135;
                            ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                            return 1;
                        }

                        if(opcode == 3174) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Pops one int and discards it.
                            UrlDownloader.stackPointer -= 1362853135;
                            return 1;
                        }

                        if(3175 == opcode) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Pushes 0.
                            ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                            return 1;
                        }

                        if(3176 == opcode) {
                            // Opcode 3176 has no guard check and no stack effect.
                            return 1;
                        }

                        if(opcode == 3177) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Handled with no stack effect.
                            return 1;
                        }

                        if(3178 == opcode) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Pops one string and discards it.
                            RequestQueue.stringStackPointer -= 1262367103;
                            return 1;
                        }

                        if(opcode == 3179) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Handled with no stack effect.
                            return 1;
                        }

                        if(opcode == 3180) {
                            if(guard >= -357675985) {
                                throw new IllegalStateException();
                            }

                            // Pops one string and discards it, the same effect as 3178.
                            RequestQueue.stringStackPointer -= 1262367103;
                            return 1;
                        }

                        // Any opcode not matched anywhere in the chain ends here with no stack
                        // change, telling the caller it was not handled.
                        return 2;
                    }

                    // Only opcode 3172 reaches here; it pops one int, which is discarded.
                    UrlDownloader.stackPointer -= 1362853135;
                }

                // Shared return for 3163 and 3172.
                return 1;
            }
        } catch (RuntimeException e) {
            // Wrapping the failure here also covers a stack index out of range caused by a script
            // that pushed too few operands.
            throw IntegerCodec.wrapException(e, "au.ah(" + ')');
        }
    }

    /**
     * Returns the cached definition for id or builds one. Only a cache miss reads the archive; see
     * the steps below for missing data.
     */
    public static ItemDef loadItemDef(int id, int guard) {
        try {
            ItemDef definition = (ItemDef)ItemDef.cachedDefinitions.get(id);
            if(null != definition) {
                return definition;
            } else {
                // Looks the id up as a file in group 3 of ItemDefLoader.archive.
                byte[] data = ItemDefLoader.archive.getFile(3, id, 2007903755);
                definition = new ItemDef();
                // When the archive has no data, an undecoded ItemDef with its default fields is
                // still created.
                if(data != null) {
                    definition.decode(new PacketBuffer(data), 856121726);
                }

                // The new definition is cached whether or not it was decoded, so an id with no
                // data keeps returning the same default object without another archive read.
                ItemDef.cachedDefinitions.put(definition, id);
                return definition;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "au.o(" + ')');
        }
    }

    /**
     * Registers an archive request keyed by group and file unless one already exists. The caches
     * are checked in a fixed order: mainCache, smallCache, secondaryCache, and lowPriorityCache
     * for requests that are not urgent.
     */
    static void request(Handler handler, int group, int file, int slot, byte flags, boolean urgent, int guard) {
        try {
            // Packs group into the high bits and file into the low 16 bits; group 2, file 5 gives
            // 2 × 65536 + 5 = 131077.
            long key = file + (group << 16);
            WidgetAction action = (WidgetAction)NetworkConnection.mainCache.get(key);
            // A request already in mainCache or smallCache is left alone, even if this call is
            // urgent.
            if(null != action) {
                return;
            }

            action = (WidgetAction)NetworkConnection.smallCache.get(key);
            if(null != action) {
                return;
            }

            // A request found in secondaryCache is moved to mainCache only when urgent is true;
            // without urgent, it stays where it is.
            action = (WidgetAction)NetworkConnection.secondaryCache.get(key);
            if(action != null) {
                if(guard != -966731754) {
                    throw new IllegalStateException();
                }

                if(urgent) {
                    if(guard != -966731754) {
                        throw new IllegalStateException();
                    }

                    // The same node is reused rather than a new one being created, so its
                    // callback, slot and flags keep their earlier values and this call's handler,
                    // slot and flags are ignored.
                    action.clearPointers();
                    NetworkConnection.mainCache.put(action, key);
                    // activeCount changes by the opposite of the step made when a request that is
                    // not urgent is first queued below, and pendingCount rises by the same step as
                    // for a new urgent request, so promotion moves one request from one count to
                    // the other.
                    NetworkConnection.activeCount -= -1030373987;
                    NetworkConnection.pendingCount += 1114598841;
                }

                return;
            }

            if(!urgent) {
                if(guard != -966731754) {
                    throw new IllegalStateException();
                }

                // Only requests that are not urgent consult lowPriorityCache; an urgent call skips
                // it and goes on to create a new node.
                if(null != (WidgetAction)NetworkConnection.lowPriorityCache.get(key)) {
                    if(guard != -966731754) {
                        throw new IllegalStateException();
                    }

                    return;
                }
            }

            action = new WidgetAction();
            action.callback = handler;
            // The slot is stored multiplied by 400219223 rather than as given.
            action.slot = slot * 400219223;
            action.flags = flags;
            if(urgent) {
                // With the wrong guard, an urgent request is built but never stored, and the
                // method returns without error.
                if(guard != -966731754) {
                    return;
                }

                NetworkConnection.mainCache.put(action, key);
                NetworkConnection.pendingCount += 1114598841;
            } else {
                // A request that is not urgent goes both onto the tail of NetworkConnection.queue
                // and into secondaryCache, so a later urgent call for the same key finds it there
                // and promotes it.
                NetworkConnection.queue.addLast(action);
                NetworkConnection.secondaryCache.put(action, key);
                NetworkConnection.activeCount -= 1030373987;
            }

        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "au.q(" + ')');
        }
    }

    /**
     * Posts a fixed body to the account appeal login service and reads the reply as a long. Any
     * failure gives 0L.
     */
    static long fetchAppealStatus(int guard) {
        try {
            try {
                // The base address comes from Healthbar.buildUrl for the "services" host, with the
                // service path appended.
                URL url = new URL(Healthbar.buildUrl("services", false, -1455649578) + "m=accountappeal/login.ws");
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("connection", "close");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Only the connect timeout is set to 5000 ms; reads use the connection's default.
                connection.setConnectTimeout(5000);
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                writer.write("data1=req");
                writer.flush();
                InputStream input = connection.getInputStream();
                // The reply is collected into a fixed 1000-byte buffer; position is stored scaled
                // and multiplied by -1437110173 to get the byte offset.
                PacketBuffer buffer = new PacketBuffer(new byte[1000]);

                do {
                    // Each read asks only for the space left, so the offset never passes 1000.
                    int read = input.read(buffer.data, buffer.position * -1437110173, 1000 - buffer.position * -1437110173);
                    // End of stream rewinds to offset 0 and reads the first eight bytes as the
                    // result. For example, a server that sends 8 bytes and closes gives one read
                    // of 8 and then -1, and the long is read from those bytes.
                    if(-1 == read) {
                        if(guard == -319919375) {
                            // This exception is caught by the inner catch (Exception) below, so a
                            // wrong guard makes the method return 0L rather than throw.
                            throw new IllegalStateException();
                        }

                        buffer.position = 0;
                        long result = buffer.readLongA(-497792504);
                        return result;
                    }

                    // Adds the bytes just read to the scaled position, using the factor that
                    // undoes the scaling used in the loop test.
                    buffer.position += read * 192844107;
                } while(buffer.position * -1437110173 < 1000);

                // Reached only when 1000 bytes arrive without end of stream; such a reply is
                // treated as a failure and yields 0L.
                if(guard == -319919375) {
                    throw new IllegalStateException();
                } else {
                    return 0L;
                }
            } catch (Exception e) {
                // Catches every checked and unchecked failure: a bad URL, connection or I/O
                // errors, and the guard exceptions thrown above.
                return 0L;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "au.m(" + ')');
        }
    }

    /**
     * Sizes the right-click menu from its text and places it around the point, keeping it inside
     * the bounds from VarcCache.sharedFlag and Utf8Util.counter.
     */
    static void positionPopup(int x, int y, int guard) {
        try {
            // Width starts as the measured menu title and grows to the widest option line, so the
            // box is never narrower than its title.
            int width = ByNameComparator.sceneCache.measure(MessageType.menuTitle);

            for(int index = 0; index < 1259358681 * client.menuOptionsCount; ++index) {
                if(guard == 1518552037) {
                    throw new IllegalStateException();
                }

                String line;
                if(index < 0) {
                    if(guard == 1518552037) {
                        return;
                    }

                    line = "";
                } else if(client.menuTargets[index].length() > 0) {
                    if(guard == 1518552037) {
                        throw new IllegalStateException();
                    }

                    line = client.menuOptions[index] + MessageType.separator + client.menuTargets[index];
                } else {
                    line = client.menuOptions[index];
                }

                int lineWidth = ByNameComparator.sceneCache.measure(line);
                if(lineWidth > width) {
                    if(guard == 1518552037) {
                        throw new IllegalStateException();
                    }

                    width = lineWidth;
                }
            }

            // Eight pixels are added to the widest text; the height is derived from the option
            // count with its own scale factor, plus 22.
            width += 8;
            int height = client.menuOptionsCount * 1710511031 + 22;
            // Centres the menu horizontally on x. For example, x = 100 and width 60 give left =
            // 70; with a right bound of 120, 70 + 60 = 130 exceeds it, so left becomes 60.
            int left = x - width / 2;
            if(left + width > -1058708955 * VarcCache.sharedFlag) {
                if(guard == 1518552037) {
                    return;
                }

                left = VarcCache.sharedFlag * -1058708955 - width;
            }

            // The left-edge clamp runs after the right-edge clamp, so a menu wider than the bound
            // starts at 0 and overflows on the right instead.
            if(left < 0) {
                if(guard == 1518552037) {
                    throw new IllegalStateException();
                }

                left = 0;
            }

            // Vertically the menu starts at y rather than being centred, and is shifted up only
            // when its bottom would pass the height bound.
            int top = y;
            if(height + y > Utf8Util.counter * 465278289) {
                if(guard == 1518552037) {
                    throw new IllegalStateException();
                }

                top = Utf8Util.counter * 465278289 - height;
            }

            // As with the horizontal case, the top clamp runs last, so a menu taller than the
            // bound starts at 0.
            if(top < 0) {
                if(guard == 1518552037) {
                    return;
                }

                top = 0;
            }

            // The four results are stored in scaled form in fields of other classes. An early
            // return caused by the guard above skips these writes, so earlier values stay in
            // place.
            Minimap.lastJumpTime = 1719129613 * left;
            GameState2.popupY = top * 1277132635;
            Constants2.lastId = width * -1802842559;
            MenuHelper.lastPlayerIndex = client.menuOptionsCount * -291012669 - 1596829874;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "au.hg(" + ')');
        }
    }
}
