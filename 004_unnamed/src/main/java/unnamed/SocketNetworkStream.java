/*
 * Wraps a Socket in an InputBuffer over its input stream and a WriteBuffer over its output stream,
 * after tuning the socket in the constructor. Nearly every interface method hands off to one of
 * the two buffers with a fixed extra number. Several names share one call; readShort, readInt and
 * readLong, for example, each return one unsigned byte. skipBytes, flushBuffer, reset, the
 * closeSocket methods and finalize all end the connection with the same three-step close. Among
 * the stream methods, only readBytesFilled and writeBytesFilled also add to the client's traffic
 * counters.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import net.runelite.rs.api.RSNetworkStream;

public class SocketNetworkStream extends ConnectionBuffer implements RSNetworkStream {

    Socket socket;
    InputBuffer inputBuffer;
    WriteBuffer outputBuffer;

    /**
     * Each closeSocket variant passes its own number to skipBytes, which ignores it and runs the
     * close sequence.
     */
    protected void closeSocketA() {
        skipBytes(851011049);
    }

    protected void closeSocketB() {
        skipBytes(1806787408);
    }

    @Override
    public int readByteAt(int unused) throws IOException {
        try {
            // A RuntimeException goes to IntegerCodec.wrapException with a label and the result is
            // thrown; an IOException passes through unwrapped.
            return this.inputBuffer.available((byte) 122);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.q(" + ')');
        }
    }

    @Override
    public int writeByte(byte unused) throws IOException {
        try {
            // Reads rather than writes: returns one unsigned byte from inputBuffer.
            return this.inputBuffer.readUnsignedByte(400008412);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.o(" + ')');
        }
    }

    @Override
    public int readBytesFilled(byte[] buffer, int offset, int length, byte unused) throws IOException {
        // The counters are raised by the requested length before reading, so they grow by length
        // even if fewer bytes arrive or the read throws.
        read(buffer, offset, length);
        try {
            return this.inputBuffer.read(buffer, offset, length, (byte) 24);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.p(" + ')');
        }
    }

    @Override
    public void writeBytesFilled(byte[] buffer, int offset, int length, byte unused) throws IOException {
        // Counted before writing, as on the read path.
        write(buffer, offset, length);
        try {
            this.outputBuffer.write(buffer, offset, length, 2083374722);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.n(" + ')');
        }
    }

    @Override
    public void skipBytes(int unused) {
        try {
            // Closes the output buffer, then the socket, then the input buffer; the socket's
            // IOException is swallowed so the input buffer is still closed.
            this.outputBuffer.close((short) 7072);

            try {
                this.socket.close();
            } catch (IOException ignored) {
            }

            this.inputBuffer.close((byte) -1);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.m(" + ')');
        }
    }

    protected void closeSocketC() {
        skipBytes(677339625);
    }

    @Override
    public boolean hasPendingData(int count, int unused) throws IOException {
        try {
            return this.inputBuffer.isAvailable(count, 733897471);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.j(" + ')');
        }
    }

    @Override
    public void flushBuffer() {
        // The same close sequence as skipBytes, without wrapping RuntimeException.
        this.outputBuffer.close((short) 13477);

        try {
            this.socket.close();
        } catch (IOException ignored) {
        }

        this.inputBuffer.close((byte) -1);
    }

    @Override
    public void reset() {
        this.outputBuffer.close((short) 5371);

        try {
            this.socket.close();
        } catch (IOException ignored) {
        }

        this.inputBuffer.close((byte) -1);
    }

    @Override
    public int readUnsignedByte() throws IOException {
        return this.inputBuffer.readUnsignedByte(400008412);
    }

    protected void closeSocketD() {
        skipBytes(1156738204);
    }

    @Override
    public boolean isReady(int count) throws IOException {
        // Asks inputBuffer.isAvailable about count; isWritable, isClosed, isEnabled and
        // hasPendingData make the same call with other fixed numbers.
        return this.inputBuffer.isAvailable(count, -59143181);
    }

    @Override
    public int readShort() throws IOException {
        return this.inputBuffer.readUnsignedByte(400008412);
    }

    @Override
    public int readBuffer(byte[] buffer, int offset, int length) throws IOException {
        return this.inputBuffer.read(buffer, offset, length, (byte) 17);
    }

    @Override
    public int readInt() throws IOException {
        return this.inputBuffer.readUnsignedByte(400008412);
    }

    @Override
    public int readLength() throws IOException {
        return this.inputBuffer.readUnsignedByte(400008412);
    }

    @Override
    public boolean isWritable(int count) throws IOException {
        return this.inputBuffer.isAvailable(count, 238322798);
    }

    @Override
    public int available() throws IOException {
        return this.inputBuffer.available((byte) 127);
    }

    @Override
    public boolean isClosed(int count) throws IOException {
        return this.inputBuffer.isAvailable(count, 778270861);
    }

    SocketNetworkStream(Socket socket, int inputSize, int outputSize) throws IOException {
        try {
            this.socket = socket;
            // setSoTimeout(30000) makes a blocking read throw SocketTimeoutException after 30
            // seconds without data. TCP_NODELAY sends small writes at once. The 65536-byte buffer
            // sizes are requests the OS may adjust.
            this.socket.setSoTimeout(30000);
            this.socket.setTcpNoDelay(true);
            this.socket.setReceiveBufferSize(65536);
            this.socket.setSendBufferSize(65536);
            this.inputBuffer = new InputBuffer(this.socket.getInputStream(), inputSize);
            this.outputBuffer = new WriteBuffer(this.socket.getOutputStream(), outputSize);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.<init>(" + ')');
        }
    }

    @Override
    protected void finalize() {
        try {
            // Closes the buffers and the socket when the object is finalized; the JVM ignores an
            // exception thrown from finalize.
            skipBytes(43077409);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "lc.finalize(" + ')');
        }
    }

    @Override
    public boolean isEnabled(int count) throws IOException {
        return this.inputBuffer.isAvailable(count, -189099284);
    }

    @Override
    public int readChunk(byte[] buffer, int offset, int length) throws IOException {
        return this.inputBuffer.read(buffer, offset, length, (byte) 27);
    }

    @Override
    public int writeChunk(byte[] buffer, int offset, int length) throws IOException {
        // Fills buffer from the input side, as readChunk and readBuffer do.
        return this.inputBuffer.read(buffer, offset, length, (byte) 22);
    }

    @Override
    public int readLong() throws IOException {
        return this.inputBuffer.readUnsignedByte(400008412);
    }

    @Override
    public void writeBuffer(byte[] buffer, int offset, int length) throws IOException {
        // The write path without traffic counting.
        this.outputBuffer.write(buffer, offset, length, 554369911);
    }

    // Adds the requested length to the client's network traffic counters.
    public void read(byte buffer[], int offset, int length) {
        // buffer and offset are not read; a 512-byte request raises both counters by 512.
        client.networkBytesRead += length;
        client.networkBytesReadTotal += length;
    }

    public void write(byte buffer[], int offset, int length) {
        // Adds length to the two write counters, again ignoring buffer and offset.
        client.networkBytesWritten += length;
        client.networkBytesWrittenTotal += length;
    }

}
