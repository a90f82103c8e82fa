package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Abstract byte stream over a connection. The only concrete type created here is
 * SocketNetworkStream, returned by both static factories.
 */
public abstract class ConnectionBuffer {

	public abstract boolean isReady(int length) throws IOException;

	protected ConnectionBuffer() {
		try {
		} catch (RuntimeException e) {
			// Any RuntimeException is rethrown through IntegerCodec.wrapException, tagged with the label
			// "lj.<init>" so the failing constructor can be identified.
			throw IntegerCodec.wrapException(e, "lj.<init>(" + ')');
		}
	}

	public abstract int readByteAt(int index) throws IOException;

	public abstract int writeByte(byte value) throws IOException;

	public abstract int readBytesFilled(byte[] buffer, int offset, int length, byte check) throws IOException;

	public abstract void writeBytesFilled(byte[] buffer, int offset, int length, byte check) throws IOException;

	public abstract void skipBytes(int count);

	public abstract void writeBuffer(byte[] buffer, int offset, int length) throws IOException;

	public abstract void flushBuffer();

	public abstract boolean hasPendingData(int length, int check) throws IOException;

	public abstract int readUnsignedByte() throws IOException;

	public abstract int readBuffer(byte[] buffer, int offset, int length) throws IOException;

	public abstract int available() throws IOException;

	public abstract int readShort() throws IOException;

	public abstract int readInt() throws IOException;

	/**
	 * Builds a SocketNetworkStream from the socket and the two sizes. createSocketBuffer does
	 * exactly the same, so callers may use either.
	 */
	public static ConnectionBuffer openSocketBuffer(Socket socket, int inputSize, int outputSize) throws IOException {
		return new SocketNetworkStream(socket, inputSize, outputSize);
	}

	public abstract boolean isWritable(int length) throws IOException;

	public abstract boolean isClosed(int check) throws IOException;

	public abstract int readLength() throws IOException;

	public abstract int readChunk(byte[] buffer, int offset, int length) throws IOException;

	public abstract int writeChunk(byte[] buffer, int offset, int length) throws IOException;

	public abstract boolean isEnabled(int check) throws IOException;

	public static ConnectionBuffer createSocketBuffer(Socket socket, int inputSize, int outputSize) throws IOException {
		return new SocketNetworkStream(socket, inputSize, outputSize);
	}

	public abstract void reset();

	public abstract int readLong() throws IOException;
}
