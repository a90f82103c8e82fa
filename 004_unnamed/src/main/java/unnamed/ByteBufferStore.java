/*
 * Keeps one byte array in a direct ByteBuffer and hands copies of it back out. Each setter (write,
 * setHeader, setBuffer, setData) replaces the buffer with a new one sized to its input. Each
 * getter copies the whole buffer, from position 0, into a new array. So every getter returns the
 * bytes of the last array stored, whichever setter stored it, and a setter must run before any
 * getter can read. A static helper passes an entity's coordinates on to sequence playback.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferStore extends ByteSource {

	public static final int BLOCK_SIZE = 12;
	public static final int CHANNEL_COUNT = 2;
	public static final int SAMPLE_SHIFT = 2;
	public static final int MAX_LEVEL = 90;

	/**
	 * Replaced on every set and never resized, so its capacity always equals the length of the
	 * last stored array.
	 */
	ByteBuffer buffer;

	@Override
	public void write(byte[] data, byte flag) {
		try {
			// A zero-length input gives an empty buffer, and every getter then returns an empty
			// array.
			buffer = ByteBuffer.allocateDirect(data.length);
			buffer.position(0);
			buffer.put(data);
		} catch (RuntimeException e) {
			// Any runtime failure is passed with a label string to IntegerCodec.wrapException, and
			// the exception it returns is thrown.
			throw IntegerCodec.wrapException(e, "hk.p(" + ')');
		}
	}

	@Override
	byte[] encodeWith(int length) {
		try {
			byte[] data = new byte[this.buffer.capacity()];

			// Rewinding is needed because put left the position at capacity, and get would
			// otherwise find no bytes left.
			this.buffer.position(0);
			this.buffer.get(data);
			return data;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hk.j(" + ')');
		}
	}

	@Override
	public void setHeader(byte[] data) {
		this.buffer = ByteBuffer.allocateDirect(data.length);
		this.buffer.position(0);
		this.buffer.put(data);
	}

	public ByteBufferStore() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hk.<init>(" + ')');
		}
	}

	@Override
	byte[] getFooter() {
		byte[] data = new byte[this.buffer.capacity()];

		this.buffer.position(0);
		this.buffer.get(data);
		return data;
	}

	@Override
	byte[] getHeader() {
		byte[] data = new byte[this.buffer.capacity()];

		this.buffer.position(0);
		this.buffer.get(data);
		return data;
	}

	@Override
	byte[] encode() {
		byte[] data = new byte[this.buffer.capacity()];

		this.buffer.position(0);
		this.buffer.get(data);
		return data;

	}

	@Override
	byte[] getData() {
		byte[] data = new byte[this.buffer.capacity()];

		this.buffer.position(0);
		this.buffer.get(data);
		return data;
	}

	@Override
	public void setBuffer(byte[] data) {
		this.buffer = ByteBuffer.allocateDirect(data.length);
		this.buffer.position(0);
		this.buffer.put(data);
	}

	@Override
	byte[] getBuffer() {
		byte[] data = new byte[this.buffer.capacity()];

		this.buffer.position(0);
		this.buffer.get(data);
		return data;
	}

	@Override
	public void setData(byte[] data) {
		this.buffer = ByteBuffer.allocateDirect(data.length);
		this.buffer.position(0);
		this.buffer.put(data);
	}

	/**
	 * Passes the entity's x and y, each read through its constant multiplier, together with value
	 * to SpriteResolver.playEntitySequence.
	 */
	static final void startPlayback(DrawTarget entity, int value, int unused) {
		try {

			SpriteResolver.playEntitySequence(744009553 * entity.x, entity.y * 2097901447, value, (short) 3305);

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hk.gl(" + ')');
		}
	}
}
