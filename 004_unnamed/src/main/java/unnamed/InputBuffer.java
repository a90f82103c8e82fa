package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a socket's input on its own daemon thread into a ring of capacity bytes, so the client
 * can poll for bytes without blocking. An error or the end of the stream is kept and thrown to
 * the next caller that needs more bytes than are buffered.
 */
public class InputBuffer implements Runnable {
	final InputStream input;
	final byte[] ring;
	int start;
	int end;
	IOException failure;
	boolean closed;
	final Thread thread;

	InputBuffer(InputStream input, int capacity) {
		this.input = input;
		this.ring = new byte[capacity + 1];
		this.thread = new Thread(this);
		this.thread.setDaemon(true);
		this.thread.start();
	}

	@Override
	public void run() {
		while (true) {
			int room;
			synchronized (this) {
				while (!this.closed && this.failure == null && (room = this.room()) == 0) {
					this.wait0();
				}

				if (this.closed || this.failure != null) {
					return;
				}

				room = Math.min(this.room(), this.end >= this.start ? this.ring.length - this.end : this.start - this.end - 1);
			}

			try {
				int read = this.input.read(this.ring, this.end, room);
				synchronized (this) {
					if (read < 0) {
						this.failure = new IOException("end of stream");
					} else {
						this.end = (this.end + read) % this.ring.length;
					}

					this.notifyAll();
				}
			} catch (IOException e) {
				synchronized (this) {
					this.failure = e;
					this.notifyAll();
				}
			}
		}
	}

	int room() {
		return this.ring.length - 1 - this.buffered();
	}

	int buffered() {
		return (this.end - this.start + this.ring.length) % this.ring.length;
	}

	void wait0() {
		try {
			this.wait();
		} catch (InterruptedException ignored) {
		}
	}

	/**
	 * True once count bytes are buffered; count must fit the ring.
	 */
	synchronized boolean isAvailable(int count, int guard) throws IOException {
		if (count <= 0) {
			return true;
		} else if (count >= this.ring.length) {
			throw new IOException();
		} else if (this.buffered() >= count) {
			return true;
		} else if (this.failure != null) {
			throw new IOException(this.failure.toString());
		} else {
			return false;
		}
	}

	synchronized int available(byte guard) throws IOException {
		if (this.failure != null && this.buffered() == 0) {
			throw new IOException(this.failure.toString());
		}

		return this.buffered();
	}

	/**
	 * The next byte, waiting for it if none is buffered yet.
	 */
	synchronized int readUnsignedByte(int guard) throws IOException {
		while (this.buffered() == 0) {
			if (this.failure != null) {
				throw new IOException(this.failure.toString());
			}

			this.wait0();
		}

		int value = this.ring[this.start] & 255;
		this.start = (this.start + 1) % this.ring.length;
		this.notifyAll();
		return value;
	}

	/**
	 * Copies up to length buffered bytes and returns how many it copied.
	 */
	synchronized int read(byte[] buffer, int offset, int length, byte guard) throws IOException {
		if (length < 0 || offset < 0 || length + offset > buffer.length) {
			throw new IOException();
		}

		int count = Math.min(length, this.buffered());
		if (count == 0 && length > 0 && this.failure != null) {
			throw new IOException(this.failure.toString());
		}

		for (int i = 0; i < count; ++i) {
			buffer[offset + i] = this.ring[this.start];
			this.start = (this.start + 1) % this.ring.length;
		}

		this.notifyAll();
		return count;
	}

	void close(byte guard) {
		synchronized (this) {
			this.closed = true;
			this.notifyAll();
		}

		try {
			this.input.close();
		} catch (IOException ignored) {
		}
	}
}
