package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a socket's output on its own daemon thread from a ring of capacity bytes, so the client
 * never blocks on a slow connection. An error is kept and thrown to the next writer.
 */
public class WriteBuffer implements Runnable {
	final OutputStream output;
	final byte[] ring;
	int start;
	int end;
	IOException failure;
	boolean closed;
	final Thread thread;

	WriteBuffer(OutputStream output, int capacity) {
		this.output = output;
		this.ring = new byte[capacity + 1];
		this.thread = new Thread(this);
		this.thread.setDaemon(true);
		this.thread.start();
	}

	@Override
	public void run() {
		while (true) {
			int from;
			int count;
			synchronized (this) {
				while (this.start == this.end && !this.closed && this.failure == null) {
					try {
						this.wait();
					} catch (InterruptedException ignored) {
					}
				}

				if (this.failure != null || this.start == this.end) {
					break;
				}

				from = this.start;
				count = this.end > this.start ? this.end - this.start : this.ring.length - this.start;
			}

			try {
				this.output.write(this.ring, from, count);
				this.output.flush();
				synchronized (this) {
					this.start = (this.start + count) % this.ring.length;
					this.notifyAll();
				}
			} catch (IOException e) {
				synchronized (this) {
					this.failure = e;
				}
			}
		}

		try {
			this.output.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Queues the bytes; more than the ring has room for is an error.
	 */
	synchronized void write(byte[] buffer, int offset, int length, int guard) throws IOException {
		if (length < 0 || offset < 0 || length + offset > buffer.length) {
			throw new IOException();
		} else if (this.failure != null) {
			throw new IOException(this.failure.toString());
		} else if (length > this.ring.length - 1 - (this.end - this.start + this.ring.length) % this.ring.length) {
			throw new IOException();
		}

		for (int i = 0; i < length; ++i) {
			this.ring[this.end] = buffer[offset + i];
			this.end = (this.end + 1) % this.ring.length;
		}

		this.notifyAll();
	}

	/**
	 * Lets the thread send what is queued and close the stream, and waits for it to finish, so the
	 * socket can be closed after it.
	 */
	void close(short guard) {
		synchronized (this) {
			this.closed = true;
			this.notifyAll();
		}

		try {
			this.thread.join(5000L);
		} catch (InterruptedException ignored) {
		}
	}
}
