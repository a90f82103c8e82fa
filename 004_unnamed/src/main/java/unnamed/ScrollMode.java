/*
 * Combines a small value type with static helpers that act on shared client state. Each instance
 * wraps one int and answers the Tiered accessors from it, with ZERO through THREE as the shared
 * instances. The static methods make a widget child the current target and queue its click script,
 * snapshot the sprite decoder's first frame into a ChunkHandle, run the zoom and viewport script
 * opcodes against ScriptStack.intStack, and empty the sound queues.
 */
package unnamed;

public class ScrollMode implements Tiered {

    /**
     * Set once in the constructor; every accessor derives its result from it.
     */
    final int value;
    public static final int LIMIT = 27;
    static final ScrollMode ZERO = new ScrollMode(0);
    static final ScrollMode ONE = new ScrollMode(1);
    static final ScrollMode TWO = new ScrollMode(2);
    static final ScrollMode THREE = new ScrollMode(3);
    static VarcCache cacheHolder;
    static final int MASK = 4095;
    static SpritePixels[] entries;

    /**
     * Makes a widget child the current target: looks it up, submits a ScriptEvent carrying its
     * click arguments when it has any, then records flags, ids and count on shared fields and
     * marks an update pending. Callers must pass a negative guard, or a found widget makes it
     * throw IllegalStateException.
     */
    static void enterRegion(int widgetId, int childIndex, int count, int flags, byte guard) {
        try {
            Widget widget = Alignment.getChildWidget(widgetId, childIndex, -448281854);
            if(null != widget) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                // Widgets without click arguments queue no script, but the target state below is
                // still recorded.
                if(null != widget.clickArguments) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    ScriptEvent event = new ScriptEvent();
                    event.source = widget;
                    event.arguments = widget.clickArguments;
                    WidgetEntry.submit(event, 1155128639);
                }
            }

            // These assignments run even when the lookup found no widget, so the target is
            // recorded either way.
            client.targetFlags = flags * -112777415;
            client.targetActive = true;
            MapEntryData.targetWidgetId = widgetId * 1213657411;
            client.targetChildIndex = childIndex * 1786008423;
            IntGrid.mapCount = -1883875567 * count;
            // widget may be null at this point when the lookup found nothing.
            UpdateFlags.markPendingUpdate(widget, -1091839250);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "co.ho(" + ')');
        }
    }

    /**
     * Builds a handle from the decoder state, taking each per-frame value at index 0. The handle
     * is filled before SpriteDecoder.clearCaches runs.
     */
    public static ChunkHandle createLayer(int guard) {
        try {
            ChunkHandle handle = new ChunkHandle();
            handle.originX = SpriteDecoder.originX * 1435600367;
            handle.originY = NodeStateComparator.stateCounter * 682159937;
            handle.frameIndex = SpriteDecoder.frameIndexes[0];
            handle.yOffset = Indexes.yOffsets[0];
            handle.width = SpriteDecoder.widths[0];
            handle.height = SpriteDecoder.heights[0];
            handle.palette = SpriteDecoder.palette;
            handle.pixels = ItemDef.spritePixels[0];
            SpriteDecoder.clearCaches();
            return handle;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "co.a(" + ')');
        }
    }

    /**
     * Runs one zoom or viewport script opcode against ScriptStack.intStack with
     * UrlDownloader.stackPointer as its top, returning 1 when handled and 2 for any other opcode.
     * Callers must pass a negative guard; most branches throw IllegalStateException otherwise.
     */
    static int handleScriptCommand(int opcode, Script state, boolean flag, byte guard) {
        try {
            if (opcode == 6200) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                // Pops two values; the first and second slots from the lowered pointer hold the x
                // and y zoom, each passed through ScriptSession.normalize.
                UrlDownloader.stackPointer -= -1569261026;
                client.scaledZoomX = (short) ScriptSession.normalize(ScriptStack.intStack[UrlDownloader.stackPointer * 735302127], -1566307415);
                // Casting to short wraps large results, so 40000 becomes -25536 and, like zero or
                // a negative, is replaced by 256.
                if (client.scaledZoomX <= 0) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.scaledZoomX = 256;
                }

                client.scaledZoomY = (short) ScriptSession.normalize(ScriptStack.intStack[1 + 735302127 * UrlDownloader.stackPointer], -1566307415);
                if (client.scaledZoomY <= 0) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.scaledZoomY = 256;
                }

                return 1;
            } else if (6201 == opcode) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                // Sets the zoom width and height straight from the stack without normalizing;
                // non-positive results default to 256 and 320.
                UrlDownloader.stackPointer -= -1569261026;
                client.zoomWidth = (short) ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
                if (client.zoomWidth <= 0) {
                    client.zoomWidth = 256;
                }

                client.zoomHeight = (short) ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
                if (client.zoomHeight <= 0) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.zoomHeight = 320;
                }

                return 1;
            } else if (6202 == opcode) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                // Reads four slots from the lowered pointer in order: minimum width, maximum
                // width, minimum height, maximum height.
                UrlDownloader.stackPointer -= 1156445244;
                client.minZoomWidth = (short) ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
                if (client.minZoomWidth <= 0) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.minZoomWidth = 1;
                }

                client.maxZoomWidth = (short) ScriptStack.intStack[1 + UrlDownloader.stackPointer * 735302127];
                // A non-positive maximum becomes 32767, the largest short value; a maximum below
                // its minimum is raised to it, so min 500 with max 300 yields 500 and 500, and min
                // 0 with max 0 yields 1 and 32767.
                if (client.maxZoomWidth <= 0) {
                    client.maxZoomWidth = 32767;
                } else if (client.maxZoomWidth < client.minZoomWidth) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.maxZoomWidth = client.minZoomWidth;
                }

                client.minZoomHeight = (short) ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 2];
                if (client.minZoomHeight <= 0) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.minZoomHeight = 1;
                }

                client.maxZoomHeight = (short) ScriptStack.intStack[3 + 735302127 * UrlDownloader.stackPointer];
                if (client.maxZoomHeight <= 0) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.maxZoomHeight = 32767;
                } else if (client.maxZoomHeight < client.minZoomHeight) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    client.maxZoomHeight = client.minZoomHeight;
                }

                return 1;
            } else if (opcode == 6203) {
                // Lays out the root widget at its own size before reading the viewport width and
                // height; with no root widget it pushes -1 twice instead.
                if(null != client.rootWidget) {
                    if(guard >= 0) {
                        throw new IllegalStateException();
                    }

                    ClientVersion.layoutWidget(0, 0, -75340697 * client.rootWidget.width, client.rootWidget.height * -2125257181, false, -478720725);
                    // Each push advances the pointer first and writes at the new top minus one, so
                    // the width lands below the height.
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = client.viewportWidth * -1349755447;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = client.viewportHeight * -1045549837;
                } else {
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                    ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1;
                }

                return 1;
            } else if (6204 == opcode) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = client.zoomWidth;
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = client.zoomHeight;
                return 1;
            } else if (6205 == opcode) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                // Pushes both scaled zoom values after conversion by ChunkRangeLayer.toLogScale.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = ChunkRangeLayer.toLogScale(client.scaledZoomX, (byte) 50);
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = ChunkRangeLayer.toLogScale(client.scaledZoomY, (byte) 50);
                return 1;
            } else if (opcode == 6220) {
                // Opcodes 6220 and 6221 always push 0.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            } else if (6221 == opcode) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
                return 1;
            } else if (opcode == 6222) {
                if(guard >= 0) {
                    throw new IllegalStateException();
                }

                // Pushes VarcCache.sharedFlag as read back from its stored form.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1058708955 * VarcCache.sharedFlag;
                return 1;
            } else if (opcode == 6223) {
                // Pushes Utf8Util.counter as read back from its stored form.
                ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Utf8Util.counter * 465278289;
                return 1;
            } else {
                // Unknown opcodes leave the stack and pointer untouched.
                return 2;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "co.ac(" + ')');
        }
    }

    /**
     * Empties both shared sound queues, the ready queue first and then the pending one.
     */
    public static void resetCaches(byte guard) {
        try {
            SoundQueue.readyQueue.clear();
            SoundQueue.pendingQueue.clear();
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "co.w(" + ')');
        }
    }

    /**
     * Stores the value that the accessors read; only the four static instances are built in this
     * file.
     */
    ScrollMode(int value) {
        try {
            this.value = 1025178397 * value;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "co.<init>(" + ')');
        }
    }

    /**
     * getOffset and getSize compute the same product from value, so they always return the same
     * result.
     */
    @Override
    public int getOffset(int guard) {
        try {
            return this.value * -942694603;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "co.m(" + ')');
        }
    }

    @Override
    public int getWidth() {
        return this.value * -1934968666;
    }

    @Override
    public int getHeight() {
        return this.value * 1219617177;
    }

    @Override
    public int getDepth() {
        return 634443839 * this.value;
    }

    @Override
    public int getSize() {
        return this.value * -942694603;
    }
}
