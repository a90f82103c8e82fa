/*
 * Caches reads and stages writes for random access over an AccessFile. A logical position is kept
 * apart from flushedPosition, the file's own offset, so the file is re-seeked only when the two
 * differ. Reads are served from staged write bytes, then the read cache (buffer, holding
 * bufferCount bytes from file offset baseOffset), then the file, with reads larger than the cache
 * going straight into the caller's array. Small writes collect in writeBuffer as one contiguous
 * run starting at markPosition until the buffer fills or a write lands outside the run; large
 * writes go straight to the file. Flushing and direct writes both copy their bytes into any
 * overlapping part of the read cache, so the cache never shows data older than what was written.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Random-access stream over an {@link AccessFile} with a read cache and a
 * write-back buffer. Numeric fields are stored scaled by multiplicative
 * constants and are decoded with the matching constant at each use.
 */
public class BufferedByteStream {

    /**
     * File that every seek, read and write goes through; it is supplied by the caller and shared
     * by all methods.
     */
    AccessFile source;

    /**
     * Read cache whose first byte corresponds to file offset baseOffset and whose first
     * bufferCount bytes are valid. Its length comes from the constructor's readSize and is also
     * the threshold above which reads bypass the cache.
     */
    byte[] buffer;

    /**
     * Staging area for writes not yet on the file; writeBuffer[i] belongs at file offset
     * markPosition + i. Its length, from the constructor's writeSize, caps how many bytes can be
     * pending and is the threshold above which writes go straight to the file.
     */
    byte[] writeBuffer;

    /**
     * Number of staged bytes in writeBuffer, stored scaled and decoded with a multiplier at each
     * use. It only grows while a run is open and drops to 0 when the run is flushed.
     */
    int writeBufferCount;
    
    /**
     * Number of valid bytes in buffer, stored scaled; the refill routines reset it and then add
     * each read's result, so it can end below buffer.length near the end of the file.
     */
    int bufferCount;

    /**
     * Upper bound on a single readChecked call while filling the cache, so a cache larger than
     * 200000000 bytes is filled over several calls.
     */
    static final int MAX_CHUNK = 200000000;

    /**
     * File offset the AccessFile is believed to sit at after the last seek, read or write. Every
     * access compares it with the target offset and seeks only on a mismatch; each IOException
     * handler overwrites it with a fixed constant before rethrowing.
     */
    long flushedPosition;

    /**
     * File offset of buffer[0]; the cache covers offsets baseOffset up to baseOffset +
     * bufferCount.
     */
    long baseOffset;

    /**
     * Logical stream length, seeded from the file's length and raised whenever a write ends past
     * it; all length getters return this value decoded.
     */
    long totalLength;

    /**
     * Furthest file offset written so far, raised after each direct write or flush whenever
     * flushedPosition goes past it.
     */
    long highWaterMark;

    /**
     * Logical offset where the next read or write starts; seek and seekTo change it without
     * touching the file.
     */
    long position;

    /**
     * File offset of writeBuffer[0] while writes are pending; the code treats a decoded value of
     * -1 as no pending run.
     */
    long markPosition;

    /**
     * Callers must pass non-negative sizes; a negative one makes the array allocation fail and the
     * failure is passed to IntegerCodec.wrapException.
     */
    public BufferedByteStream(AccessFile source, int readSize, int writeSize) throws IOException {
        try {
            // Initial scaled values for the cache offset and the pending mark; the mark gets the
            // same constant the flush routines assign when they empty the run.
            baseOffset = 724180106515753419L;
            markPosition = -5714907580672564639L;
            writeBufferCount = 0;
            this.source = source;
            // The file length is read once here and stored into both highWaterMark and
            // totalLength, each in its own scaling; later growth of the file by other means is not
            // seen.
            totalLength = (highWaterMark = source.getLengthChecked(1958838237) * 5328488716276075607L) * -487578818889761253L;
            // Both buffers are allocated once and reused for the life of the stream.
            buffer = new byte[readSize];
            writeBuffer = new byte[writeSize];
            // The stream starts at logical offset 0 even though flushedPosition starts at its
            // field default; the first access then seeks as needed.
            position = 0L;
        } catch (RuntimeException e) {
            // Runtime failures are handed to IntegerCodec.wrapException with a label, and its
            // result is thrown.
            throw IntegerCodec.wrapException(e, "mn.<init>(" + ')');
        }
    }

    /**
     * Refills the read cache from position: seeks only if the file is elsewhere, sets baseOffset
     * to position, then reads until the cache is full or the file reports end. Every caller in
     * this class passes 1659142795 as check, which makes the guarded throws and breaks inert.
     */
    void fillBuffer(int check) throws IOException {
        try {
            // The count is cleared first so that if the seek below throws, the cache is empty
            // instead of holding bytes still labeled with the old baseOffset.
            bufferCount = 0;
            // Skip the seek when the file already sits at position, as after a read that ended
            // exactly there.
            if (position * 2498512168954711415L != 1854591788033998237L * flushedPosition) {
                if (check != 1659142795) {
                    throw new IllegalStateException();
                }
                source.seek(position * 2498512168954711415L);
                flushedPosition = 168273391134856483L * position;
            }
            // baseOffset is set before reading so buffer[0] lines up with the current logical
            // position.
            baseOffset = position * 4023759991309730723L;
            // Loops because one readChecked call may return fewer bytes than asked; with a
            // 4096-byte cache and a first read of 1000 bytes, the next call asks for the remaining
            // 3096 at index 1000.
            while (bufferCount * 1553809797 < buffer.length) {
                if (check != 1659142795) {
                    break;
                }
                int remaining = buffer.length - 1553809797 * bufferCount;
                // Limits each request to MAX_CHUNK bytes; caches at or below that size are filled
                // with one request per loop turn.
                if (remaining > MAX_CHUNK) {
                    if (check != 1659142795) {
                        throw new IllegalStateException();
                    }
                    remaining = MAX_CHUNK;
                }
                int read = source.readChecked(buffer, 1553809797 * bufferCount, remaining, -1991806699);
                // A result of -1 means end of file; the cache keeps the bytes already read and
                // bufferCount reflects the short fill, possibly 0.
                if (read == -1) {
                    break;
                }
                // Both counters advance by the same count so flushedPosition keeps tracking the
                // file's real offset after the read.
                flushedPosition += 2752168198841168053L * read;
                bufferCount += -1227714739 * read;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "mn.g(" + ')');
        }
    }

    /**
     * Writes the staged run at markPosition, raises highWaterMark, copies the overlap of the run
     * and the read cache into buffer, then empties the run. Does nothing if no run is pending.
     */
    void flushPending() throws IOException {
        if (markPosition * -2985208532115456417L != -1L) {
            // Seek only when the file is not already at the start of the staged run.
            if (-2985208532115456417L * markPosition != 1854591788033998237L * flushedPosition) {
                source.seek(-2985208532115456417L * markPosition);
                flushedPosition = markPosition * -4714485227017082581L;
            }
            // writeBufferCount bytes are written in one call; the run is contiguous, so one write
            // covers it.
            source.writeChecked(writeBuffer, 0, writeBufferCount * 457646537, 2097957537);
            flushedPosition += 5900017472990106397L * writeBufferCount;
            // highWaterMark only moves forward, so rewriting earlier bytes never lowers it.
            if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                highWaterMark = flushedPosition * -7759571414932845477L;
            }
            long start = -1L;
            long end = -1L;
            // The overlap starts at the later of the two range starts, taken only when it lies
            // inside the other range; with the cache at [100, 200) and a run at [150, 180), start
            // is 150.
            if (-2985208532115456417L * markPosition >= baseOffset * 183648846884359197L && -2985208532115456417L * markPosition < baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                start = -2985208532115456417L * markPosition;
            } else if (baseOffset * 183648846884359197L >= -2985208532115456417L * markPosition && baseOffset * 183648846884359197L < markPosition * -2985208532115456417L + writeBufferCount * 457646537) {
                start = baseOffset * 183648846884359197L;
            }
            // The overlap ends at the earlier of the two ends; continuing the example, end is 180,
            // and with a run of [150, 250) instead it would be 200.
            if (markPosition * -2985208532115456417L + writeBufferCount * 457646537 > 183648846884359197L * baseOffset && markPosition * -2985208532115456417L + writeBufferCount * 457646537 <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                end = markPosition * -2985208532115456417L + writeBufferCount * 457646537;
            } else if (baseOffset * 183648846884359197L + bufferCount * 1553809797 > -2985208532115456417L * markPosition && bufferCount * 1553809797 + 183648846884359197L * baseOffset <= 457646537 * writeBufferCount + markPosition * -2985208532115456417L) {
                end = baseOffset * 183648846884359197L + 1553809797 * bufferCount;
            }
            // keep the read cache consistent with the bytes just written
            if (start > -1L && end > start) {
                // Copies end minus start bytes, offset within each array by its own base; for
                // cache [100, 200) and run [150, 180) that is 30 bytes from writeBuffer[0] to
                // buffer[50].
                System.arraycopy(writeBuffer, (int)(start - markPosition * -2985208532115456417L), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
            }
            // Empties the run with the constructor's mark constant and a zero count, so the next
            // small write starts a new run.
            markPosition = -5714907580672564639L;
            writeBufferCount = 0;
        }
    }

    /**
     * Fills data[offset, offset + length) from position and advances position by the bytes
     * delivered. Staged bytes win over file bytes, so a read sees its own earlier unflushed
     * writes; if fewer than length bytes exist it throws EOFException after delivering what it
     * could.
     */
    public void read(byte[] data, int offset, int length) throws IOException {
        try {
            // Rejects a range that runs past the end of data, reporting how many bytes too far it
            // reaches.
            if (length + offset > data.length) {
                throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
            }
            // When the whole request falls inside the staged run it is served from writeBuffer
            // without touching the cache or the file.
            if (markPosition * -2985208532115456417L != -1L && 2498512168954711415L * position >= markPosition * -2985208532115456417L && length + position * 2498512168954711415L <= -2985208532115456417L * markPosition + writeBufferCount * 457646537) {
                System.arraycopy(writeBuffer, (int)(2498512168954711415L * position - markPosition * -2985208532115456417L), data, offset, length);
                position += length * -3263449171742319545L;
            } else {
                // The original start, array offset and length are kept because the staged-bytes
                // overlay below works on the full requested range, not on what is left.
                long startPosition = position * 2498512168954711415L;
                int startOffset = offset;
                int requested = length;
                // Serve what the cache already holds from position onward; with the cache at
                // offset 1000 holding 500 bytes, position 1200 and length 100, it copies 100 bytes
                // from buffer[200].
                if (2498512168954711415L * position >= baseOffset * 183648846884359197L && position * 2498512168954711415L < bufferCount * 1553809797 + baseOffset * 183648846884359197L) {
                    int count = (int)(bufferCount * 1553809797 - (2498512168954711415L * position - 183648846884359197L * baseOffset));
                    if (count > length) {
                        count = length;
                    }
                    System.arraycopy(buffer, (int)(2498512168954711415L * position - 183648846884359197L * baseOffset), data, offset, count);
                    position += count * -3263449171742319545L;
                    offset += count;
                    length -= count;
                }
                // A remainder larger than the whole cache is read straight into data, leaving the
                // cache untouched; this path always seeks first.
                if (length > buffer.length) {
                    source.seek(position * 2498512168954711415L);
                    flushedPosition = position * 168273391134856483L;
                    // Loops over short reads and stops at end of file, leaving length at the
                    // shortfall.
                    while (length > 0) {
                        int read = source.readChecked(data, offset, length, -1991806699);
                        if (-1 == read) {
                            break;
                        }
                        flushedPosition += 2752168198841168053L * read;
                        position += -3263449171742319545L * read;
                        offset += read;
                        length -= read;
                    }
                } else if (length > 0) {
                    fillBuffer(1659142795);
                    int count = length;
                    if (count > bufferCount * 1553809797) {
                        count = 1553809797 * bufferCount;
                    }
                    System.arraycopy(buffer, 0, data, offset, count);
                    offset += count;
                    length -= count;
                    position += count * -3263449171742319545L;
                }
                if (-2985208532115456417L * markPosition != -1L) {
                    // zero-fill the gap before pending unwritten data
                    if (-2985208532115456417L * markPosition > 2498512168954711415L * position && length > 0) {
                        int fillEnd = (int)(-2985208532115456417L * markPosition - 2498512168954711415L * position) + offset;
                        if (fillEnd > length + offset) {
                            fillEnd = offset + length;
                        }
                        // Each zero byte advances position and reduces length, so the gap counts
                        // as delivered.
                        while (offset < fillEnd) {
                            data[offset++] = 0;
                            length--;
                            position += -3263449171742319545L;
                        }
                    }
                    // Computes the overlap of the requested range [startPosition, startPosition +
                    // requested) with the staged run, using the same later-start and earlier-end
                    // rule as the flush routines.
                    long overlapStart = -1L;
                    long overlapEnd = -1L;
                    if (markPosition * -2985208532115456417L >= startPosition && markPosition * -2985208532115456417L < startPosition + requested) {
                        overlapStart = -2985208532115456417L * markPosition;
                    } else if (startPosition >= markPosition * -2985208532115456417L && startPosition < markPosition * -2985208532115456417L + 457646537 * writeBufferCount) {
                        overlapStart = startPosition;
                    }
                    if (writeBufferCount * 457646537 + markPosition * -2985208532115456417L > startPosition && 457646537 * writeBufferCount + -2985208532115456417L * markPosition <= startPosition + requested) {
                        overlapEnd = writeBufferCount * 457646537 + markPosition * -2985208532115456417L;
                    } else if (startPosition + requested > markPosition * -2985208532115456417L && requested + startPosition <= -2985208532115456417L * markPosition + writeBufferCount * 457646537) {
                        overlapEnd = startPosition + requested;
                    }
                    if (overlapStart > -1L && overlapEnd > overlapStart) {
                        // Staged bytes overwrite whatever the cache or file supplied for the same
                        // offsets, since the file may still hold older contents there.
                        System.arraycopy(writeBuffer, (int)(overlapStart - -2985208532115456417L * markPosition), data, (int)(overlapStart - startPosition) + startOffset, (int)(overlapEnd - overlapStart));
                        // If the overlay reaches past what was read so far, those bytes count as
                        // delivered; in the zero-fill example the run covers 120 to 139, so length
                        // drops from 20 to 0 and position becomes 140.
                        if (overlapEnd > 2498512168954711415L * position) {
                            length = (int)(length - (overlapEnd - 2498512168954711415L * position));
                            position = overlapEnd * -3263449171742319545L;
                        }
                    }
                }
            }
        } catch (IOException e) {
            // After an I/O failure the believed file offset is overwritten with a fixed constant
            // and the exception is rethrown unchanged.
            flushedPosition = -2752168198841168053L;
            throw e;
        }
        // Any bytes still owed mean the stream ended early; position has already moved past the
        // bytes that were delivered.
        if (length > 0) {
            throw new EOFException();
        }
    }

    /**
     * Returns the logical length, which includes bytes still staged in writeBuffer.
     */
    public long getLength(int check) {
        try {
            return 6675249402129041573L * totalLength;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "mn.q(" + ')');
        }
    }

    /**
     * Writes out any staged run first, then calls closeWithFlag; in the reverse order staged bytes
     * would be issued after that call.
     */
    public void flush(int check) throws IOException {
        try {
            flushWriteBuffer(-1666142590);
            source.closeWithFlag(675805614);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "mn.m(" + ')');
        }
    }

    /**
     * Writes data[offset, offset + length) at position, staging small writes and sending large
     * ones straight to the file, and extends totalLength when needed. The guarded throws and early
     * returns only act when check is 1633365947 or below.
     */
    public void writeChecked(byte[] data, int offset, int length, int check) throws IOException {
        try {
            try {
                // Grows the logical length when the write ends past it; at position 90 with length
                // 20 and a length of 100, the length becomes 110.
                if (2498512168954711415L * position + length > 6675249402129041573L * totalLength) {
                    if (check <= 1633365947) {
                        throw new IllegalStateException();
                    }
                    totalLength = 2143248177653636909L * (length + 2498512168954711415L * position);
                }
                if (markPosition * -2985208532115456417L != -1L) {
                    if (check <= 1633365947) {
                        throw new IllegalStateException();
                    }
                    // A write joins the open run only if it starts between the run's start and its
                    // current end; starting exactly at the end appends, starting further on would
                    // leave a gap, so the run is flushed first.
                    if (position * 2498512168954711415L >= -2985208532115456417L * markPosition) {
                        if (check <= 1633365947) {
                            return;
                        }
                        if (position * 2498512168954711415L > writeBufferCount * 457646537 + -2985208532115456417L * markPosition) {
                            if (check <= 1633365947) {
                                throw new IllegalStateException();
                            }
                            flushWriteBuffer(-1996252506);
                        }
                    } else {
                        // A write before the run's start can't join it either, so the run is
                        // flushed.
                        flushWriteBuffer(-1996252506);
                    }
                }
                if (-2985208532115456417L * markPosition != -1L) {
                    if (check <= 1633365947) {
                        throw new IllegalStateException();
                    }
                    // When the write would overrun writeBuffer, it fills the buffer to capacity
                    // and flushes; with a 1000-byte buffer, a run at 5000, position 5900 and
                    // length 300, 100 bytes fill the buffer and 200 remain.
                    if (position * 2498512168954711415L + length > -2985208532115456417L * markPosition + writeBuffer.length) {
                        if (check <= 1633365947) {
                            return;
                        }
                        int fit = (int)(writeBuffer.length - (position * 2498512168954711415L - -2985208532115456417L * markPosition));
                        System.arraycopy(data, offset, writeBuffer, (int)(2498512168954711415L * position - -2985208532115456417L * markPosition), fit);
                        position += fit * -3263449171742319545L;
                        offset += fit;
                        length -= fit;
                        // The count is set to the full buffer because position lay inside the run,
                        // so every byte from the run's start through capacity is now defined.
                        writeBufferCount = writeBuffer.length * -1625503623;
                        flushWriteBuffer(-2047769966);
                    }
                }
                // Any run that was open is flushed by now: the write started at or after the run's
                // start, so a length beyond writeBuffer.length reaches past its capacity and took
                // the branch above.
                if (length > writeBuffer.length) {
                    if (check <= 1633365947) {
                        throw new IllegalStateException();
                    }
                    // Seek only when the file is not already at position.
                    if (flushedPosition * 1854591788033998237L != position * 2498512168954711415L) {
                        if (check <= 1633365947) {
                            throw new IllegalStateException();
                        }
                        source.seek(position * 2498512168954711415L);
                        flushedPosition = 168273391134856483L * position;
                    }
                    source.writeChecked(data, offset, length, -1078969496);
                    flushedPosition += 2752168198841168053L * length;
                    // Direct writes raise highWaterMark the same way a flush does.
                    if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                        highWaterMark = -7759571414932845477L * flushedPosition;
                    }
                    long start = -1L;
                    long end = -1L;
                    // Finds where the written range [position, position + length) first overlaps
                    // the read cache, so the cache can be patched with the new bytes.
                    findStart: {
                        if (2498512168954711415L * position >= baseOffset * 183648846884359197L) {
                            if (check <= 1633365947) {
                                throw new IllegalStateException();
                            }
                            if (2498512168954711415L * position < 1553809797 * bufferCount + baseOffset * 183648846884359197L) {
                                start = position * 2498512168954711415L;
                                break findStart;
                            }
                        }
                        if (183648846884359197L * baseOffset >= position * 2498512168954711415L) {
                            if (check <= 1633365947) {
                                throw new IllegalStateException();
                            }
                            if (183648846884359197L * baseOffset < 2498512168954711415L * position + length) {
                                start = baseOffset * 183648846884359197L;
                            }
                        }
                    }
                    // Finds where that overlap ends, at the earlier of the write's end and the
                    // cache's end.
                    findEnd: {
                        if (position * 2498512168954711415L + length > baseOffset * 183648846884359197L) {
                            if (check <= 1633365947) {
                                throw new IllegalStateException();
                            }
                            if (length + 2498512168954711415L * position <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                                if (check <= 1633365947) {
                                    throw new IllegalStateException();
                                }
                                end = length + position * 2498512168954711415L;
                                break findEnd;
                            }
                        }
                        if (bufferCount * 1553809797 + 183648846884359197L * baseOffset > 2498512168954711415L * position) {
                            if (check <= 1633365947) {
                                throw new IllegalStateException();
                            }
                            if (1553809797 * bufferCount + 183648846884359197L * baseOffset <= length + position * 2498512168954711415L) {
                                if (check <= 1633365947) {
                                    throw new IllegalStateException();
                                }
                                end = baseOffset * 183648846884359197L + bufferCount * 1553809797;
                            }
                        }
                    }
                    if (start > -1L) {
                        if (check <= 1633365947) {
                            throw new IllegalStateException();
                        }
                        if (end > start) {
                            if (check <= 1633365947) {
                                throw new IllegalStateException();
                            }
                            // The source index is shifted by offset because data's bytes start at
                            // offset, not 0, for file offset position.
                            System.arraycopy(data, (int)(start + offset - 2498512168954711415L * position), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
                        }
                    }
                    // Position moves only after the cache patch, since the overlap math above uses
                    // the write's starting offset.
                    position += -3263449171742319545L * length;
                } else {
                    // Zero or negative lengths stage nothing and leave position unchanged.
                    if (length <= 0) {
                        return;
                    }
                    if (check <= 1633365947) {
                        return;
                    }
                    // Opens a new run at position when none is pending; after the checks above,
                    // position is otherwise within the open run.
                    if (-1L == markPosition * -2985208532115456417L) {
                        markPosition = -4788130647416055831L * position;
                    }
                    // Copies into the buffer at the write's distance from the run's start, which
                    // may overwrite bytes already staged.
                    System.arraycopy(data, offset, writeBuffer, (int)(position * 2498512168954711415L - markPosition * -2985208532115456417L), length);
                    position += length * -3263449171742319545L;
                    // The count only grows when the write ends past the current run end; with a
                    // run of 50 bytes, a 10-byte write at run offset 20 leaves the count at 50.
                    if (2498512168954711415L * position - -2985208532115456417L * markPosition > 457646537 * writeBufferCount) {
                        writeBufferCount = (int)(2498512168954711415L * position - markPosition * -2985208532115456417L) * -1625503623;
                    }
                }
            } catch (IOException e) {
                // The I/O failure handling matches read: the believed file offset is overwritten
                // and the exception rethrown.
                flushedPosition = -2752168198841168053L;
                throw e;
            }
        } catch (RuntimeException e) {
            // Runtime failures are labeled and passed through IntegerCodec.wrapException.
            throw IntegerCodec.wrapException(e, "mn.n(" + ')');
        }
    }

    /**
     * Fills all of data from position by calling writeMode, which reads; mode 2 takes the same
     * path as any mode other than 14, so this behaves like read over the whole array.
     */
    public void writeAll(byte[] data, int check) throws IOException {
        try {
            writeMode(data, 0, data.length, (byte)2);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "mn.j(" + ')');
        }
    }

    /**
     * Rejects negative offsets; otherwise only the logical position changes, and the file is
     * re-seeked lazily on the next access that finds flushedPosition different.
     */
    public void seek(long target) throws IOException {
        try {
            if (target < 0L) {
                throw new IOException("");
            }
            // Seeking does not flush a staged run; later writes flush it themselves if they land
            // outside it.
            position = target * -3263449171742319545L;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "mn.o(" + ')');
        }
    }

    /**
     * Writes data[offset, offset + length) at position with the same staging and direct-write
     * rules as writeChecked, without the check parameter.
     */
    public void writeBuffered(byte[] data, int offset, int length) throws IOException {
        try {
            // Extends the logical length when the write ends beyond it.
            if (2498512168954711415L * position + length > 6675249402129041573L * totalLength) {
                totalLength = 2143248177653636909L * (length + 2498512168954711415L * position);
            }
            // A pending run is flushed when the write starts before it or beyond its current end,
            // since the run must stay contiguous.
            if (markPosition * -2985208532115456417L != -1L && (position * 2498512168954711415L < -2985208532115456417L * markPosition || position * 2498512168954711415L > writeBufferCount * 457646537 + -2985208532115456417L * markPosition)) {
                flushWriteBuffer(-2095838781);
            }
            // If the write would run past writeBuffer's capacity, the part that fits completes the
            // run, which is flushed, and the rest is handled below.
            if (-2985208532115456417L * markPosition != -1L && position * 2498512168954711415L + length > -2985208532115456417L * markPosition + writeBuffer.length) {
                int fit = (int)(writeBuffer.length - (position * 2498512168954711415L - -2985208532115456417L * markPosition));
                System.arraycopy(data, offset, writeBuffer, (int)(2498512168954711415L * position - -2985208532115456417L * markPosition), fit);
                position += fit * -3263449171742319545L;
                offset += fit;
                length -= fit;
                // The run is full up to capacity because the write started inside it.
                writeBufferCount = writeBuffer.length * -1625503623;
                flushWriteBuffer(-1835605549);
            }
            // Large remainders skip staging; no run is pending at this point, so the file write
            // cannot be shadowed by older staged bytes.
            if (length > writeBuffer.length) {
                if (flushedPosition * 1854591788033998237L != position * 2498512168954711415L) {
                    source.seek(position * 2498512168954711415L);
                    flushedPosition = 168273391134856483L * position;
                }
                // Writes go out in one call at position after an optional seek.
                source.writeChecked(data, offset, length, -1071972653);
                flushedPosition += 2752168198841168053L * length;
                if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                    highWaterMark = -7759571414932845477L * flushedPosition;
                }
                long start = -1L;
                long end = -1L;
                // Patches the read cache with the part of the write that overlaps it, so a later
                // cache hit returns the new bytes.
                if (2498512168954711415L * position >= baseOffset * 183648846884359197L && 2498512168954711415L * position < 1553809797 * bufferCount + baseOffset * 183648846884359197L) {
                    start = position * 2498512168954711415L;
                } else if (183648846884359197L * baseOffset >= position * 2498512168954711415L && 183648846884359197L * baseOffset < 2498512168954711415L * position + length) {
                    start = baseOffset * 183648846884359197L;
                }
                if (position * 2498512168954711415L + length > baseOffset * 183648846884359197L && length + 2498512168954711415L * position <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                    end = length + position * 2498512168954711415L;
                } else if (bufferCount * 1553809797 + 183648846884359197L * baseOffset > 2498512168954711415L * position && 1553809797 * bufferCount + 183648846884359197L * baseOffset <= length + position * 2498512168954711415L) {
                    end = baseOffset * 183648846884359197L + bufferCount * 1553809797;
                }
                if (start > -1L && end > start) {
                    System.arraycopy(data, (int)(start + offset - 2498512168954711415L * position), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
                }
                // Position advances by the full length once the cache has been patched.
                position += -3263449171742319545L * length;
            } else {
                if (length <= 0) {
                    return;
                }
                // Starts a new run at position when nothing is pending.
                if (-1L == markPosition * -2985208532115456417L) {
                    markPosition = -4788130647416055831L * position;
                }
                System.arraycopy(data, offset, writeBuffer, (int)(position * 2498512168954711415L - markPosition * -2985208532115456417L), length);
                position += length * -3263449171742319545L;
                // The run end only moves forward; overwriting inside the run keeps its count.
                if (2498512168954711415L * position - -2985208532115456417L * markPosition > 457646537 * writeBufferCount) {
                    writeBufferCount = (int)(2498512168954711415L * position - markPosition * -2985208532115456417L) * -1625503623;
                }
            }
        } catch (IOException e) {
            // On an I/O failure the believed file offset is overwritten and the exception
            // rethrown.
            flushedPosition = -2752168198841168053L;
            throw e;
        }
    }

    /**
     * Flushes the staged run before calling closeWithFlag, so pending bytes are issued first; same
     * sequence as flush.
     */
    public void flushBuffers() throws IOException {
        flushWriteBuffer(-1823368600);
        source.closeWithFlag(1318222929);
    }

    /**
     * Sets the logical position; negative targets throw and nothing touches the file.
     */
    public void seekTo(long target) throws IOException {
        if (target < 0L) {
            throw new IOException("");
        } else {
            position = target * -3263449171742319545L;
        }
    }

    /**
     * Returns the logical length decoded from totalLength, staged bytes included.
     */
    public long getSize() {
        return 6675249402129041573L * totalLength;
    }

    /**
     * Same decoded logical length as getSize.
     */
    public long getTotalLength() {
        return 6675249402129041573L * totalLength;
    }

    /**
     * Same decoded logical length; no separate end offset is tracked.
     */
    public long getEnd() {
        return 6675249402129041573L * totalLength;
    }

    /**
     * Same decoded logical length; no separate capacity is tracked.
     */
    public long getCapacity() {
        return 6675249402129041573L * totalLength;
    }

    /**
     * Reads data.length bytes from position via writeMode; mode -21 takes the same path as every
     * mode but 14.
     */
    public void writeBytes(byte[] data) throws IOException {
        writeMode(data, 0, data.length, (byte)-21);
    }

    /**
     * Reads data.length bytes from position via writeMode; mode 1 behaves like the other modes
     * apart from 14.
     */
    public void writeBytesPlain(byte[] data) throws IOException {
        writeMode(data, 0, data.length, (byte)1);
    }

    /**
     * Refills the read cache at position with the same steps as fillBuffer, minus the check
     * parameter.
     */
    void reloadBuffer() throws IOException {
        // Clearing the count before the seek means a failed seek leaves an empty cache rather than
        // stale bytes.
        bufferCount = 0;
        if (position * 2498512168954711415L != 1854591788033998237L * flushedPosition) {
            source.seek(position * 2498512168954711415L);
            flushedPosition = 168273391134856483L * position;
        }
        // The cache is rebased on position before reading so buffer[0] lines up with it.
        baseOffset = position * 4023759991309730723L;
        while (bufferCount * 1553809797 < buffer.length) {
            int remaining = buffer.length - 1553809797 * bufferCount;
            // Each request is capped at MAX_CHUNK bytes.
            if (remaining > MAX_CHUNK) {
                remaining = MAX_CHUNK;
            }
            int read = source.readChecked(buffer, 1553809797 * bufferCount, remaining, -1991806699);
            // End of file stops the fill and leaves a short cache.
            if (read == -1) {
                break;
            }
            // File offset and cache count advance together by each read's byte count.
            flushedPosition += 2752168198841168053L * read;
            bufferCount += -1227714739 * read;
        }
    }

    /**
     * Reads exactly length bytes at position into data with the same stages as read: staged run,
     * read cache, direct file read or cache refill, then the staged-bytes overlay, throwing
     * EOFException on a shortfall.
     */
    public void readBuffered(byte[] data, int offset, int length) throws IOException {
        try {
            // Rejects a destination range that runs past data's end.
            if (length + offset > data.length) {
                throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
            }
            // Requests entirely inside the staged run are copied from writeBuffer without any file
            // access.
            if (markPosition * -2985208532115456417L != -1L && 2498512168954711415L * position >= markPosition * -2985208532115456417L && length + position * 2498512168954711415L <= -2985208532115456417L * markPosition + writeBufferCount * 457646537) {
                System.arraycopy(writeBuffer, (int)(2498512168954711415L * position - markPosition * -2985208532115456417L), data, offset, length);
                position += length * -3263449171742319545L;
            } else {
                // The untouched request bounds drive the overlay step below.
                long startPosition = position * 2498512168954711415L;
                int startOffset = offset;
                int requested = length;
                // Uses cached bytes first; the count is the cache's bytes from position onward,
                // capped at length.
                if (2498512168954711415L * position >= baseOffset * 183648846884359197L && position * 2498512168954711415L < bufferCount * 1553809797 + baseOffset * 183648846884359197L) {
                    int count = (int)(bufferCount * 1553809797 - (2498512168954711415L * position - 183648846884359197L * baseOffset));
                    if (count > length) {
                        count = length;
                    }
                    System.arraycopy(buffer, (int)(2498512168954711415L * position - 183648846884359197L * baseOffset), data, offset, count);
                    position += count * -3263449171742319545L;
                    offset += count;
                    length -= count;
                }
                // Remainders larger than the cache are read directly into data without refilling
                // it.
                if (length > buffer.length) {
                    source.seek(position * 2498512168954711415L);
                    flushedPosition = position * 168273391134856483L;
                    while (length > 0) {
                        int read = source.readChecked(data, offset, length, -1991806699);
                        if (-1 == read) {
                            break;
                        }
                        flushedPosition += 2752168198841168053L * read;
                        position += -3263449171742319545L * read;
                        offset += read;
                        length -= read;
                    }
                } else if (length > 0) {
                    fillBuffer(1659142795);
                    int count = length;
                    if (count > bufferCount * 1553809797) {
                        count = 1553809797 * bufferCount;
                    }
                    System.arraycopy(buffer, 0, data, offset, count);
                    offset += count;
                    length -= count;
                    position += count * -3263449171742319545L;
                }
                if (-2985208532115456417L * markPosition != -1L) {
                    // Offsets between the file's end and the start of the staged run read as zeros
                    // and count as delivered.
                    if (-2985208532115456417L * markPosition > 2498512168954711415L * position && length > 0) {
                        int fillEnd = (int)(-2985208532115456417L * markPosition - 2498512168954711415L * position) + offset;
                        if (fillEnd > length + offset) {
                            fillEnd = offset + length;
                        }
                        while (offset < fillEnd) {
                            data[offset++] = 0;
                            length--;
                            position += -3263449171742319545L;
                        }
                    }
                    // Overlap of the requested range with the staged run, at the later start and
                    // earlier end.
                    long overlapStart = -1L;
                    long overlapEnd = -1L;
                    if (markPosition * -2985208532115456417L >= startPosition && markPosition * -2985208532115456417L < startPosition + requested) {
                        overlapStart = -2985208532115456417L * markPosition;
                    } else if (startPosition >= markPosition * -2985208532115456417L && startPosition < markPosition * -2985208532115456417L + 457646537 * writeBufferCount) {
                        overlapStart = startPosition;
                    }
                    if (writeBufferCount * 457646537 + markPosition * -2985208532115456417L > startPosition && 457646537 * writeBufferCount + -2985208532115456417L * markPosition <= startPosition + requested) {
                        overlapEnd = writeBufferCount * 457646537 + markPosition * -2985208532115456417L;
                    } else if (startPosition + requested > markPosition * -2985208532115456417L && requested + startPosition <= -2985208532115456417L * markPosition + writeBufferCount * 457646537) {
                        overlapEnd = startPosition + requested;
                    }
                    if (overlapStart > -1L && overlapEnd > overlapStart) {
                        // Staged bytes override cached or file bytes for the same offsets.
                        System.arraycopy(writeBuffer, (int)(overlapStart - -2985208532115456417L * markPosition), data, (int)(overlapStart - startPosition) + startOffset, (int)(overlapEnd - overlapStart));
                        // An overlay reaching past the bytes already read counts as delivered, so
                        // length shrinks and position jumps to the overlap end.
                        if (overlapEnd > 2498512168954711415L * position) {
                            length = (int)(length - (overlapEnd - 2498512168954711415L * position));
                            position = overlapEnd * -3263449171742319545L;
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure overwrites the believed file offset before rethrowing.
            flushedPosition = -2752168198841168053L;
            throw e;
        }
        // Any remaining length means end of stream was reached before the request was satisfied.
        if (length > 0) {
            throw new EOFException();
        }
    }

    /**
     * Refills the read cache at position. The loop and chunk bounds match the ones in
     * fillBuffer.
     */
    void reloadBufferTail() throws IOException {
        // Emptying the cache before seeking avoids bytes labeled with an old baseOffset if the
        // seek fails.
        bufferCount = 0;
        // Seeks only when the file is not already at position.
        if (position * 2498512168954711415L != 1854591788033998237L * flushedPosition) {
            source.seek(position * 2498512168954711415L);
            flushedPosition = 168273391134856483L * position;
        }
        // buffer[0] now corresponds to position.
        baseOffset = position * 4023759991309730723L;
        while (bufferCount * 1553809797 < buffer.length) {
            int remaining = buffer.length - 1553809797 * bufferCount;
            // Caps each request at MAX_CHUNK bytes.
            if (remaining > MAX_CHUNK) {
                remaining = MAX_CHUNK;
            }
            int read = source.readChecked(buffer, 1553809797 * bufferCount, remaining, -1991806699);
            // Stops at end of file, leaving bufferCount at the bytes actually read.
            if (read == -1) {
                break;
            }
            // Keeps the believed file offset in step with the bytes consumed.
            flushedPosition += 2752168198841168053L * read;
            bufferCount += -1227714739 * read;
        }
    }

    /**
     * Writes the staged run to the file, patches the overlapping part of the read cache, and
     * empties the run; it does nothing when no run is pending. Every caller in this class passes a
     * check below -1621019736, so the guarded throws and early returns don't act for them.
     */
    void flushWriteBuffer(int check) throws IOException {
        try {
            if (markPosition * -2985208532115456417L != -1L) {
                if (check >= -1621019736) {
                    throw new IllegalStateException();
                }
                // Seeks to the run's start only when the file is elsewhere.
                if (-2985208532115456417L * markPosition != 1854591788033998237L * flushedPosition) {
                    if (check >= -1621019736) {
                        throw new IllegalStateException();
                    }
                    source.seek(-2985208532115456417L * markPosition);
                    flushedPosition = markPosition * -4714485227017082581L;
                }
                // All staged bytes are written in one call from writeBuffer[0].
                source.writeChecked(writeBuffer, 0, writeBufferCount * 457646537, -488937796);
                flushedPosition += 5900017472990106397L * writeBufferCount;
                // highWaterMark is raised only when the file offset after the write goes past it.
                if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                    if (check >= -1621019736) {
                        throw new IllegalStateException();
                    }
                    highWaterMark = flushedPosition * -7759571414932845477L;
                }
                long start = -1L;
                long end = -1L;
                // The overlap starts at the run's start if that lies inside the cache, or at the
                // cache's start if that lies inside the run.
                if (-2985208532115456417L * markPosition >= baseOffset * 183648846884359197L && -2985208532115456417L * markPosition < baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                    start = -2985208532115456417L * markPosition;
                } else if (baseOffset * 183648846884359197L >= -2985208532115456417L * markPosition) {
                    if (check >= -1621019736) {
                        return;
                    }
                    if (baseOffset * 183648846884359197L < markPosition * -2985208532115456417L + writeBufferCount * 457646537) {
                        if (check >= -1621019736) {
                            throw new IllegalStateException();
                        }
                        start = baseOffset * 183648846884359197L;
                    }
                }
                // The overlap ends at the run's end if that lies inside the cache, or at the
                // cache's end if that lies inside the run; for a run of [150, 250) and a cache of
                // [100, 200), end is 200.
                findEnd: {
                    if (markPosition * -2985208532115456417L + writeBufferCount * 457646537 > 183648846884359197L * baseOffset) {
                        if (check >= -1621019736) {
                            throw new IllegalStateException();
                        }
                        if (markPosition * -2985208532115456417L + writeBufferCount * 457646537 <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                            if (check >= -1621019736) {
                                return;
                            }
                            end = markPosition * -2985208532115456417L + writeBufferCount * 457646537;
                            break findEnd;
                        }
                    }
                    if (baseOffset * 183648846884359197L + bufferCount * 1553809797 > -2985208532115456417L * markPosition) {
                        if (check >= -1621019736) {
                            throw new IllegalStateException();
                        }
                        if (bufferCount * 1553809797 + 183648846884359197L * baseOffset <= 457646537 * writeBufferCount + markPosition * -2985208532115456417L) {
                            if (check >= -1621019736) {
                                throw new IllegalStateException();
                            }
                            end = baseOffset * 183648846884359197L + 1553809797 * bufferCount;
                        }
                    }
                }
                if (start > -1L) {
                    if (check >= -1621019736) {
                        throw new IllegalStateException();
                    }
                    if (end > start) {
                        if (check >= -1621019736) {
                            throw new IllegalStateException();
                        }
                        // Copies the overlapping bytes so later cache hits return what was just
                        // written; for that example 50 bytes go from writeBuffer[0] to buffer[50].
                        System.arraycopy(writeBuffer, (int)(start - markPosition * -2985208532115456417L), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
                    }
                }
                // The run is emptied only after the write and the cache patch both succeed.
                markPosition = -5714907580672564639L;
                writeBufferCount = 0;
            }
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "mn.u(" + ')');
        }
    }

    /**
     * Refills the read cache at position, with the loop and chunk bounds of fillBuffer.
     */
    void reloadBufferHead() throws IOException {
        // Count is cleared before the seek so a failed seek leaves no stale cache.
        bufferCount = 0;
        if (position * 2498512168954711415L != 1854591788033998237L * flushedPosition) {
            source.seek(position * 2498512168954711415L);
            flushedPosition = 168273391134856483L * position;
        }
        // The cache is rebased on the current logical position.
        baseOffset = position * 4023759991309730723L;
        while (bufferCount * 1553809797 < buffer.length) {
            int remaining = buffer.length - 1553809797 * bufferCount;
            // No single request exceeds MAX_CHUNK bytes.
            if (remaining > MAX_CHUNK) {
                remaining = MAX_CHUNK;
            }
            int read = source.readChecked(buffer, 1553809797 * bufferCount, remaining, -1991806699);
            // End of file ends the fill early.
            if (read == -1) {
                break;
            }
            // Both counters move by the bytes just read.
            flushedPosition += 2752168198841168053L * read;
            bufferCount += -1227714739 * read;
        }
    }

    /**
     * Refills the read cache at position: optional seek, rebase on position, then read until full
     * or end of file; same steps as fillBuffer without its check.
     */
    void reloadBufferSync() throws IOException {
        bufferCount = 0;
        // Skips the seek when the file already sits at position.
        if (position * 2498512168954711415L != 1854591788033998237L * flushedPosition) {
            source.seek(position * 2498512168954711415L);
            flushedPosition = 168273391134856483L * position;
        }
        baseOffset = position * 4023759991309730723L;
        while (bufferCount * 1553809797 < buffer.length) {
            int remaining = buffer.length - 1553809797 * bufferCount;
            // Requests are capped at MAX_CHUNK bytes.
            if (remaining > MAX_CHUNK) {
                remaining = MAX_CHUNK;
            }
            int read = source.readChecked(buffer, 1553809797 * bufferCount, remaining, -1991806699);
            // A -1 result stops the fill, leaving a partial cache.
            if (read == -1) {
                break;
            }
            // The believed file offset advances with each read so later seeks can be skipped.
            flushedPosition += 2752168198841168053L * read;
            bufferCount += -1227714739 * read;
        }
    }

    /**
     * Refills the read cache at position exactly as reloadBufferSync does; it runs on the calling
     * thread and blocks on each read.
     */
    void reloadBufferAsync() throws IOException {
        bufferCount = 0;
        // Seeks only when needed.
        if (position * 2498512168954711415L != 1854591788033998237L * flushedPosition) {
            source.seek(position * 2498512168954711415L);
            flushedPosition = 168273391134856483L * position;
        }
        // Rebases the cache on position before filling.
        baseOffset = position * 4023759991309730723L;
        while (bufferCount * 1553809797 < buffer.length) {
            int remaining = buffer.length - 1553809797 * bufferCount;
            if (remaining > MAX_CHUNK) {
                remaining = MAX_CHUNK;
            }
            int read = source.readChecked(buffer, 1553809797 * bufferCount, remaining, -1991806699);
            // Stops at end of file.
            if (read == -1) {
                break;
            }
            // Tracks the file offset and the cache count together.
            flushedPosition += 2752168198841168053L * read;
            bufferCount += -1227714739 * read;
        }
    }

    /**
     * Writes data[offset, offset + length) at position with the same staging rules as
     * writeBuffered: contiguous small writes collect in writeBuffer, large ones go straight to the
     * file and patch the read cache.
     */
    public void writeOrdered(byte[] data, int offset, int length) throws IOException {
        try {
            // Extends the logical length when the write ends past it.
            if (2498512168954711415L * position + length > 6675249402129041573L * totalLength) {
                totalLength = 2143248177653636909L * (length + 2498512168954711415L * position);
            }
            // Flushes a pending run that this write could not extend contiguously.
            if (markPosition * -2985208532115456417L != -1L && (position * 2498512168954711415L < -2985208532115456417L * markPosition || position * 2498512168954711415L > writeBufferCount * 457646537 + -2985208532115456417L * markPosition)) {
                flushWriteBuffer(-1896622011);
            }
            // Fills the run to writeBuffer's capacity and flushes it when the write would overrun;
            // the remainder continues below.
            if (-2985208532115456417L * markPosition != -1L && position * 2498512168954711415L + length > -2985208532115456417L * markPosition + writeBuffer.length) {
                int fit = (int)(writeBuffer.length - (position * 2498512168954711415L - -2985208532115456417L * markPosition));
                System.arraycopy(data, offset, writeBuffer, (int)(2498512168954711415L * position - -2985208532115456417L * markPosition), fit);
                position += fit * -3263449171742319545L;
                offset += fit;
                length -= fit;
                writeBufferCount = writeBuffer.length * -1625503623;
                flushWriteBuffer(-2002513314);
            }
            // Writes longer than writeBuffer go straight to the file; no run is pending here.
            if (length > writeBuffer.length) {
                if (flushedPosition * 1854591788033998237L != position * 2498512168954711415L) {
                    source.seek(position * 2498512168954711415L);
                    flushedPosition = 168273391134856483L * position;
                }
                source.writeChecked(data, offset, length, 247331360);
                flushedPosition += 2752168198841168053L * length;
                if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                    highWaterMark = -7759571414932845477L * flushedPosition;
                }
                long start = -1L;
                long end = -1L;
                // Patches the part of the written range that overlaps the read cache.
                if (2498512168954711415L * position >= baseOffset * 183648846884359197L && 2498512168954711415L * position < 1553809797 * bufferCount + baseOffset * 183648846884359197L) {
                    start = position * 2498512168954711415L;
                } else if (183648846884359197L * baseOffset >= position * 2498512168954711415L && 183648846884359197L * baseOffset < 2498512168954711415L * position + length) {
                    start = baseOffset * 183648846884359197L;
                }
                if (position * 2498512168954711415L + length > baseOffset * 183648846884359197L && length + 2498512168954711415L * position <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                    end = length + position * 2498512168954711415L;
                } else if (bufferCount * 1553809797 + 183648846884359197L * baseOffset > 2498512168954711415L * position && 1553809797 * bufferCount + 183648846884359197L * baseOffset <= length + position * 2498512168954711415L) {
                    end = baseOffset * 183648846884359197L + bufferCount * 1553809797;
                }
                if (start > -1L && end > start) {
                    System.arraycopy(data, (int)(start + offset - 2498512168954711415L * position), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
                }
                // Position moves past the written bytes only after the cache patch.
                position += -3263449171742319545L * length;
            } else {
                // Nothing is staged for zero or negative lengths.
                if (length <= 0) {
                    return;
                }
                // Opens a new run at position when none is pending.
                if (-1L == markPosition * -2985208532115456417L) {
                    markPosition = -4788130647416055831L * position;
                }
                System.arraycopy(data, offset, writeBuffer, (int)(position * 2498512168954711415L - markPosition * -2985208532115456417L), length);
                position += length * -3263449171742319545L;
                // The run's end only grows; writes inside the run leave its count alone.
                if (2498512168954711415L * position - -2985208532115456417L * markPosition > 457646537 * writeBufferCount) {
                    writeBufferCount = (int)(2498512168954711415L * position - markPosition * -2985208532115456417L) * -1625503623;
                }
            }
        } catch (IOException e) {
            // On an I/O failure the believed file offset is overwritten and the exception
            // rethrown.
            flushedPosition = -2752168198841168053L;
            throw e;
        }
    }

    /**
     * Writes data[offset, offset + length) at position with the same steps as writeBuffered and
     * writeOrdered; it adds no alignment or padding of its own.
     */
    public void writeAligned(byte[] data, int offset, int length) throws IOException {
        try {
            // Raises the logical length when the write ends past it.
            if (2498512168954711415L * position + length > 6675249402129041573L * totalLength) {
                totalLength = 2143248177653636909L * (length + 2498512168954711415L * position);
            }
            // A run the write can't join contiguously is flushed first.
            if (markPosition * -2985208532115456417L != -1L && (position * 2498512168954711415L < -2985208532115456417L * markPosition || position * 2498512168954711415L > writeBufferCount * 457646537 + -2985208532115456417L * markPosition)) {
                flushWriteBuffer(-1995372318);
            }
            // On overrun of writeBuffer's capacity, the part that fits completes and flushes the
            // run.
            if (-2985208532115456417L * markPosition != -1L && position * 2498512168954711415L + length > -2985208532115456417L * markPosition + writeBuffer.length) {
                int fit = (int)(writeBuffer.length - (position * 2498512168954711415L - -2985208532115456417L * markPosition));
                System.arraycopy(data, offset, writeBuffer, (int)(2498512168954711415L * position - -2985208532115456417L * markPosition), fit);
                position += fit * -3263449171742319545L;
                offset += fit;
                length -= fit;
                writeBufferCount = writeBuffer.length * -1625503623;
                flushWriteBuffer(-1659580036);
            }
            // Large remainders bypass staging and go directly to the file.
            if (length > writeBuffer.length) {
                if (flushedPosition * 1854591788033998237L != position * 2498512168954711415L) {
                    source.seek(position * 2498512168954711415L);
                    flushedPosition = 168273391134856483L * position;
                }
                source.writeChecked(data, offset, length, -171480648);
                flushedPosition += 2752168198841168053L * length;
                if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                    highWaterMark = -7759571414932845477L * flushedPosition;
                }
                long start = -1L;
                long end = -1L;
                // Copies the written bytes into any overlapping part of the read cache.
                if (2498512168954711415L * position >= baseOffset * 183648846884359197L && 2498512168954711415L * position < 1553809797 * bufferCount + baseOffset * 183648846884359197L) {
                    start = position * 2498512168954711415L;
                } else if (183648846884359197L * baseOffset >= position * 2498512168954711415L && 183648846884359197L * baseOffset < 2498512168954711415L * position + length) {
                    start = baseOffset * 183648846884359197L;
                }
                if (position * 2498512168954711415L + length > baseOffset * 183648846884359197L && length + 2498512168954711415L * position <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                    end = length + position * 2498512168954711415L;
                } else if (bufferCount * 1553809797 + 183648846884359197L * baseOffset > 2498512168954711415L * position && 1553809797 * bufferCount + 183648846884359197L * baseOffset <= length + position * 2498512168954711415L) {
                    end = baseOffset * 183648846884359197L + bufferCount * 1553809797;
                }
                if (start > -1L && end > start) {
                    System.arraycopy(data, (int)(start + offset - 2498512168954711415L * position), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
                }
                // Advance past the written bytes.
                position += -3263449171742319545L * length;
            } else {
                if (length <= 0) {
                    return;
                }
                // Starts a new staged run at position if none is open.
                if (-1L == markPosition * -2985208532115456417L) {
                    markPosition = -4788130647416055831L * position;
                }
                System.arraycopy(data, offset, writeBuffer, (int)(position * 2498512168954711415L - markPosition * -2985208532115456417L), length);
                position += length * -3263449171742319545L;
                // Run length grows only when this write ends beyond it.
                if (2498512168954711415L * position - -2985208532115456417L * markPosition > 457646537 * writeBufferCount) {
                    writeBufferCount = (int)(2498512168954711415L * position - markPosition * -2985208532115456417L) * -1625503623;
                }
            }
        } catch (IOException e) {
            // An I/O failure overwrites the believed file offset before rethrowing.
            flushedPosition = -2752168198841168053L;
            throw e;
        }
    }

    /**
     * Writes the staged run at markPosition, patches the overlapping read cache bytes and empties
     * the run, with the same steps as flushPending; no alignment is applied.
     */
    void flushAligned() throws IOException {
        if (markPosition * -2985208532115456417L != -1L) {
            // Seeks only when the file is not at the run's start.
            if (-2985208532115456417L * markPosition != 1854591788033998237L * flushedPosition) {
                source.seek(-2985208532115456417L * markPosition);
                flushedPosition = markPosition * -4714485227017082581L;
            }
            source.writeChecked(writeBuffer, 0, writeBufferCount * 457646537, -837008434);
            flushedPosition += 5900017472990106397L * writeBufferCount;
            // highWaterMark only increases.
            if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                highWaterMark = flushedPosition * -7759571414932845477L;
            }
            long start = -1L;
            long end = -1L;
            // Overlap start: the later of the run's start and the cache's start, if it lies within
            // the other range.
            if (-2985208532115456417L * markPosition >= baseOffset * 183648846884359197L && -2985208532115456417L * markPosition < baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                start = -2985208532115456417L * markPosition;
            } else if (baseOffset * 183648846884359197L >= -2985208532115456417L * markPosition && baseOffset * 183648846884359197L < markPosition * -2985208532115456417L + writeBufferCount * 457646537) {
                start = baseOffset * 183648846884359197L;
            }
            // Overlap end: the earlier of the two range ends, if it lies within the other range.
            if (markPosition * -2985208532115456417L + writeBufferCount * 457646537 > 183648846884359197L * baseOffset && markPosition * -2985208532115456417L + writeBufferCount * 457646537 <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                end = markPosition * -2985208532115456417L + writeBufferCount * 457646537;
            } else if (baseOffset * 183648846884359197L + bufferCount * 1553809797 > -2985208532115456417L * markPosition && bufferCount * 1553809797 + 183648846884359197L * baseOffset <= 457646537 * writeBufferCount + markPosition * -2985208532115456417L) {
                end = baseOffset * 183648846884359197L + 1553809797 * bufferCount;
            }
            // Copies the overlap so the cache reflects the bytes just written.
            if (start > -1L && end > start) {
                System.arraycopy(writeBuffer, (int)(start - markPosition * -2985208532115456417L), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
            }
            // Empties the run after the write and patch.
            markPosition = -5714907580672564639L;
            writeBufferCount = 0;
        }
    }

    /**
     * Flushes the staged run exactly as flushPending does: optional seek, one write, highWaterMark
     * update, cache patch, then reset.
     */
    void flushStaged() throws IOException {
        if (markPosition * -2985208532115456417L != -1L) {
            // Seek only on a mismatch between the run's start and the file offset.
            if (-2985208532115456417L * markPosition != 1854591788033998237L * flushedPosition) {
                source.seek(-2985208532115456417L * markPosition);
                flushedPosition = markPosition * -4714485227017082581L;
            }
            source.writeChecked(writeBuffer, 0, writeBufferCount * 457646537, -531755657);
            flushedPosition += 5900017472990106397L * writeBufferCount;
            // Raise highWaterMark when the file offset passes it.
            if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                highWaterMark = flushedPosition * -7759571414932845477L;
            }
            long start = -1L;
            long end = -1L;
            // Overlap of the staged run with the read cache begins at the later of their starts.
            if (-2985208532115456417L * markPosition >= baseOffset * 183648846884359197L && -2985208532115456417L * markPosition < baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                start = -2985208532115456417L * markPosition;
            } else if (baseOffset * 183648846884359197L >= -2985208532115456417L * markPosition && baseOffset * 183648846884359197L < markPosition * -2985208532115456417L + writeBufferCount * 457646537) {
                start = baseOffset * 183648846884359197L;
            }
            // The overlap ends at the earlier of their ends.
            if (markPosition * -2985208532115456417L + writeBufferCount * 457646537 > 183648846884359197L * baseOffset && markPosition * -2985208532115456417L + writeBufferCount * 457646537 <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                end = markPosition * -2985208532115456417L + writeBufferCount * 457646537;
            } else if (baseOffset * 183648846884359197L + bufferCount * 1553809797 > -2985208532115456417L * markPosition && bufferCount * 1553809797 + 183648846884359197L * baseOffset <= 457646537 * writeBufferCount + markPosition * -2985208532115456417L) {
                end = baseOffset * 183648846884359197L + 1553809797 * bufferCount;
            }
            // Only a non-empty overlap is copied into buffer.
            if (start > -1L && end > start) {
                System.arraycopy(writeBuffer, (int)(start - markPosition * -2985208532115456417L), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
            }
            // Resets the mark and empties the count.
            markPosition = -5714907580672564639L;
            writeBufferCount = 0;
        }
    }

    /**
     * Flushes the staged run with the same steps as flushPending; nothing is queued beyond the
     * single run.
     */
    void flushQueued() throws IOException {
        if (markPosition * -2985208532115456417L != -1L) {
            // Seeks to the run's start only if needed.
            if (-2985208532115456417L * markPosition != 1854591788033998237L * flushedPosition) {
                source.seek(-2985208532115456417L * markPosition);
                flushedPosition = markPosition * -4714485227017082581L;
            }
            // One write call sends all staged bytes.
            source.writeChecked(writeBuffer, 0, writeBufferCount * 457646537, 1955914769);
            flushedPosition += 5900017472990106397L * writeBufferCount;
            if (1854591788033998237L * flushedPosition > -3113265757492371609L * highWaterMark) {
                highWaterMark = flushedPosition * -7759571414932845477L;
            }
            long start = -1L;
            long end = -1L;
            // Later of the run's start and the cache's start, when it lies inside the other range.
            if (-2985208532115456417L * markPosition >= baseOffset * 183648846884359197L && -2985208532115456417L * markPosition < baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                start = -2985208532115456417L * markPosition;
            } else if (baseOffset * 183648846884359197L >= -2985208532115456417L * markPosition && baseOffset * 183648846884359197L < markPosition * -2985208532115456417L + writeBufferCount * 457646537) {
                start = baseOffset * 183648846884359197L;
            }
            // Earlier of the two ends, when it lies inside the other range.
            if (markPosition * -2985208532115456417L + writeBufferCount * 457646537 > 183648846884359197L * baseOffset && markPosition * -2985208532115456417L + writeBufferCount * 457646537 <= baseOffset * 183648846884359197L + bufferCount * 1553809797) {
                end = markPosition * -2985208532115456417L + writeBufferCount * 457646537;
            } else if (baseOffset * 183648846884359197L + bufferCount * 1553809797 > -2985208532115456417L * markPosition && bufferCount * 1553809797 + 183648846884359197L * baseOffset <= 457646537 * writeBufferCount + markPosition * -2985208532115456417L) {
                end = baseOffset * 183648846884359197L + 1553809797 * bufferCount;
            }
            // Patches the cache so reads served from it see the new bytes.
            if (start > -1L && end > start) {
                System.arraycopy(writeBuffer, (int)(start - markPosition * -2985208532115456417L), buffer, (int)(start - baseOffset * 183648846884359197L), (int)(end - start));
            }
            // Resets the mark and clears the count once the run is out.
            markPosition = -5714907580672564639L;
            writeBufferCount = 0;
        }
    }

    /**
     * Despite its name, fills data[offset, offset + length) from position with the same stages as
     * read, throwing EOFException on a shortfall. Only mode 14 changes behavior: it returns
     * silently or throws IllegalStateException at branch points instead of copying; every other
     * value behaves identically.
     */
    public void writeMode(byte[] data, int offset, int length, byte mode) throws IOException {
        try {
            try {
                // With mode 14 an oversized range returns silently; otherwise it throws with the
                // overrun count.
                if (length + offset > data.length) {
                    if (mode == 14) {
                        return;
                    }
                    throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
                }
                if (markPosition * -2985208532115456417L != -1L) {
                    if (mode == 14) {
                        throw new IllegalStateException();
                    }
                    if (2498512168954711415L * position >= markPosition * -2985208532115456417L) {
                        if (mode == 14) {
                            throw new IllegalStateException();
                        }
                        // Requests lying wholly inside the staged run are copied from writeBuffer
                        // and return at once.
                        if (length + position * 2498512168954711415L <= -2985208532115456417L * markPosition + writeBufferCount * 457646537) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            System.arraycopy(writeBuffer, (int)(2498512168954711415L * position - markPosition * -2985208532115456417L), data, offset, length);
                            position += length * -3263449171742319545L;
                            return;
                        }
                    }
                }
                // Keeps the original request bounds for the overlay of staged bytes at the end.
                long startPosition = position * 2498512168954711415L;
                int startOffset = offset;
                int requested = length;
                if (2498512168954711415L * position >= baseOffset * 183648846884359197L) {
                    if (mode == 14) {
                        throw new IllegalStateException();
                    }
                    if (position * 2498512168954711415L < bufferCount * 1553809797 + baseOffset * 183648846884359197L) {
                        if (mode == 14) {
                            throw new IllegalStateException();
                        }
                        // Bytes available in the cache from position onward, capped at the
                        // request; cache offset 1000, 500 bytes, position 1200 gives 300
                        // available.
                        int count = (int)(bufferCount * 1553809797 - (2498512168954711415L * position - 183648846884359197L * baseOffset));
                        if (count > length) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            count = length;
                        }
                        System.arraycopy(buffer, (int)(2498512168954711415L * position - 183648846884359197L * baseOffset), data, offset, count);
                        position += count * -3263449171742319545L;
                        offset += count;
                        length -= count;
                    }
                }
                // Remainders larger than the cache are read straight into data; the cache is left
                // as it was.
                if (length > buffer.length) {
                    if (mode == 14) {
                        throw new IllegalStateException();
                    }
                    source.seek(position * 2498512168954711415L);
                    flushedPosition = position * 168273391134856483L;
                    while (length > 0) {
                        if (mode == 14) {
                            return;
                        }
                        int read = source.readChecked(data, offset, length, -1991806699);
                        // End of file stops the direct read, leaving the shortfall in length.
                        if (-1 == read) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            break;
                        }
                        flushedPosition += 2752168198841168053L * read;
                        position += -3263449171742319545L * read;
                        offset += read;
                        length -= read;
                    }
                } else if (length > 0) {
                    if (mode == 14) {
                        throw new IllegalStateException();
                    }
                    // Otherwise the cache is refilled at position and copied from its first byte.
                    fillBuffer(1659142795);
                    int count = length;
                    if (count > bufferCount * 1553809797) {
                        if (mode == 14) {
                            throw new IllegalStateException();
                        }
                        count = 1553809797 * bufferCount;
                    }
                    System.arraycopy(buffer, 0, data, offset, count);
                    offset += count;
                    length -= count;
                    position += count * -3263449171742319545L;
                }
                if (-2985208532115456417L * markPosition != -1L) {
                    // Bytes between the file's end and the staged run's start read as zeros.
                    if (-2985208532115456417L * markPosition > 2498512168954711415L * position) {
                        if (mode == 14) {
                            return;
                        }
                        if (length > 0) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            int fillEnd = (int)(-2985208532115456417L * markPosition - 2498512168954711415L * position) + offset;
                            if (fillEnd > length + offset) {
                                if (mode == 14) {
                                    throw new IllegalStateException();
                                }
                                fillEnd = offset + length;
                            }
                            while (offset < fillEnd) {
                                if (mode == 14) {
                                    throw new IllegalStateException();
                                }
                                data[offset++] = 0;
                                length--;
                                position += -3263449171742319545L;
                            }
                        }
                    }
                    // Overlap of the original request with the staged run, found at the later
                    // start and earlier end.
                    long overlapStart = -1L;
                    long overlapEnd = -1L;
                    if (markPosition * -2985208532115456417L >= startPosition && markPosition * -2985208532115456417L < startPosition + requested) {
                        if (mode == 14) {
                            throw new IllegalStateException();
                        }
                        overlapStart = -2985208532115456417L * markPosition;
                    } else if (startPosition >= markPosition * -2985208532115456417L) {
                        if (mode == 14) {
                            throw new IllegalStateException();
                        }
                        if (startPosition < markPosition * -2985208532115456417L + 457646537 * writeBufferCount) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            overlapStart = startPosition;
                        }
                    }
                    findEnd: {
                        if (writeBufferCount * 457646537 + markPosition * -2985208532115456417L > startPosition) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            if (457646537 * writeBufferCount + -2985208532115456417L * markPosition <= startPosition + requested) {
                                if (mode == 14) {
                                    throw new IllegalStateException();
                                }
                                overlapEnd = writeBufferCount * 457646537 + markPosition * -2985208532115456417L;
                                break findEnd;
                            }
                        }
                        if (startPosition + requested > markPosition * -2985208532115456417L) {
                            if (mode == 14) {
                                throw new IllegalStateException();
                            }
                            if (requested + startPosition <= -2985208532115456417L * markPosition + writeBufferCount * 457646537) {
                                if (mode == 14) {
                                    throw new IllegalStateException();
                                }
                                overlapEnd = startPosition + requested;
                            }
                        }
                    }
                    if (overlapStart > -1L) {
                        if (mode == 14) {
                            throw new IllegalStateException();
                        }
                        if (overlapEnd > overlapStart) {
                            if (mode == 14) {
                                return;
                            }
                            // Staged bytes replace whatever was read for the same offsets.
                            System.arraycopy(writeBuffer, (int)(overlapStart - -2985208532115456417L * markPosition), data, (int)(overlapStart - startPosition) + startOffset, (int)(overlapEnd - overlapStart));
                            // An overlay reaching past the bytes read so far counts as delivered,
                            // moving position to the overlap end.
                            if (overlapEnd > 2498512168954711415L * position) {
                                if (mode == 14) {
                                    throw new IllegalStateException();
                                }
                                length = (int)(length - (overlapEnd - 2498512168954711415L * position));
                                position = overlapEnd * -3263449171742319545L;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // I/O failures overwrite the believed file offset and rethrow.
                flushedPosition = -2752168198841168053L;
                throw e;
            }
            // A shortfall throws EOFException, except that mode 14 returns without signaling it.
            if (length > 0) {
                if (mode == 14) {
                    return;
                } else {
                    throw new EOFException();
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures, including the IllegalStateExceptions from mode 14, are passed to
            // IntegerCodec.wrapException and its result thrown.
            throw IntegerCodec.wrapException(e, "mn.p(" + ')');
        }
    }
}
