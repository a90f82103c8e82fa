/*
 * Queues outgoing packet buffers and writes them to a bound connection in batches. Enqueuing
 * records each buffer's current write position as the packet length and adds it to a running
 * total. A flush copies packets from the head of the queue into a 5000-byte staging buffer until
 * the queue is empty or the next packet does not fit, then writes the staged bytes in one call.
 * Packets that were not copied remain queued for a later flush. The output connection can be
 * bound, read and dropped through many equivalent methods.
 */
package unnamed;

import java.io.IOException;

public class OutputBuffer {

	public IsaacCipher target;

	ConnectionBuffer output;

	/**
	 * Running total of queued packet lengths. Enqueuing adds each node's length and the flush
	 * loops subtract it as nodes are copied out. Discard and reset zero it together with the
	 * queue.
	 */
	int pendingBytes;

	ModelType reserve;

	static final int SEED_A = 37;

	BitBuffer largeBuffer;

	// The length in bytes of the server packet being read, kept scrambled: the value is
	// packetLength * -1069759871 (NpcUpdateDecoder checks the NPC update against it).
	int packetLength;

	ModelType current;

	int mark;

	boolean enabled;

	int offset;

	int written;

	ModelType lastNode;

	ModelType spareNode;

	/**
	 * A 5000-byte buffer that each flush resets to position 0, fills from the queue and then
	 * writes out whole.
	 */
	PacketBuffer staging;

	static final int SEED_B = 39;

	NodeList2 queue;

	/**
	 * Does nothing unless an output is bound and bytes are pending; a guard other than 1917984042
	 * throws. Example: with packets of 3000, 1500 and 800 bytes queued, 4500 bytes are copied and
	 * written, and the 800-byte packet stays queued.
	 */
	final void flushQueue(int guard) throws IOException {
		try {
			if (null != this.output) {
				if (1917984042 != guard) {
					throw new IllegalStateException();
				} else if (-315328335 * this.pendingBytes > 0) {
					if (1917984042 != guard) {
						throw new IllegalStateException();
					} else {
						this.staging.position = 0;
						while (true) {
							BufferNode node = (BufferNode) this.queue.takeHead();
							if (node == null) {
								if (1917984042 != guard) {
									throw new IllegalStateException();
								}
								break;
							}
							if (-1411425987 * node.position <= this.staging.data.length - -1437110173 * this.staging.position) {
								this.staging.writeByteRange(node.buffer.data, 0, -1411425987 * node.position, (byte) 32);
								this.pendingBytes -= -1945449395 * node.position;
								// Only nodes whose bytes were copied are unlinked, have their
								// buffer released and are recycled.
								node.removeFromList();
								node.buffer.releaseIfAllowed(1332846958);
								node.recycle((byte) -42);
							} else {
								if (1917984042 != guard) {
									throw new IllegalStateException();
								}
								break;
							}
						}
						this.output.writeBytesFilled(this.staging.data, 0, -1437110173 * this.staging.position, (byte) -37);
						// The written counter restarts at 0 after every batch write.
						this.written = 0;
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.o(" + ')');
		}
	}

	/**
	 * Drops every queued node without writing it and zeroes the total, so a later flush sees
	 * nothing pending.
	 */
	final void discard(byte guard) {
		try {
			this.queue.clearAll();
			this.pendingBytes = 0;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.m(" + ')');
		}
	}

	OutputBuffer() {
		try {
			this.queue = new NodeList2();
			this.pendingBytes = 0;
			this.staging = new PacketBuffer(5000);
			this.largeBuffer = new BitBuffer(40000);
			this.current = null;
			this.mark = 0;
			this.enabled = true;
			this.offset = 0;
			this.written = 0;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.<init>(" + ')');
		}
	}

	/**
	 * Callers must finish writing the packet first. The buffer's position becomes the stored
	 * length, and the position is then reset to 0 so a flush copies from index 0 up to that
	 * length.
	 */
	public final void enqueue(BufferNode node, int guard) {
		try {
			this.queue.linkLast(node);
			node.position = 478169631 * node.buffer.position;
			node.buffer.position = 0;
			this.pendingBytes += -1945449395 * node.position;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.q(" + ')');
		}
	}

	// The names other callers queue a packet by; each is enqueue.
	public final void addPacket(BufferNode node, int guard) {
		this.enqueue(node, guard);
	}

	public final void queuePacket(BufferNode node, int guard) {
		this.enqueue(node, guard);
	}

	public final void send(BufferNode node, int guard) {
		this.enqueue(node, guard);
	}

	void setOutput(ConnectionBuffer connection) {
		this.output = connection;
	}

	/**
	 * A guard equal to 1488673447 throws. Otherwise a bound connection gets skipBytes before the
	 * reference is cleared, and nothing happens when no output is bound.
	 */
	void closeOutput(int guard) {
		try {
			if (null != this.output) {
				if (1488673447 == guard) {
					throw new IllegalStateException();
				}

				this.output.skipBytes(763287768);
				this.output = null;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.p(" + ')');
		}
	}

	void clearOutput(int guard) {
		try {
			this.output = null;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.g(" + ')');
		}
	}

	ConnectionBuffer getOutput(int guard) {
		try {
			return this.output;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.n(" + ')');
		}
	}

	final void reset() {
		this.queue.clearAll();
		this.pendingBytes = 0;
	}

	/**
	 * Same batching as flushQueue without the guard checks. One exit handles both an empty queue
	 * and a packet too large for the remaining staging space.
	 */
	final void drainPending() throws IOException {
		if (null != this.output && -315328335 * this.pendingBytes > 0) {
			this.staging.position = 0;
			while (true) {
				BufferNode node = (BufferNode) this.queue.takeHead();
				if (node == null || -1411425987 * node.position > this.staging.data.length - -1437110173 * this.staging.position) {
					this.output.writeBytesFilled(this.staging.data, 0, -1437110173 * this.staging.position, (byte) -82);
					this.written = 0;
					break;
				}
				this.staging.writeByteRange(node.buffer.data, 0, -1411425987 * node.position, (byte) 47);
				this.pendingBytes -= -1945449395 * node.position;
				node.removeFromList();
				node.buffer.releaseIfAllowed(1202169059);
				node.recycle((byte) -116);
			}
		}
	}

	/**
	 * Identical loop to drainPending.
	 */
	final void drainOutput() throws IOException {
		if (null != this.output && -315328335 * this.pendingBytes > 0) {
			this.staging.position = 0;
			while (true) {
				BufferNode node = (BufferNode) this.queue.takeHead();
				if (node == null || -1411425987 * node.position > this.staging.data.length - -1437110173 * this.staging.position) {
					this.output.writeBytesFilled(this.staging.data, 0, -1437110173 * this.staging.position, (byte) -26);
					this.written = 0;
					break;
				}
				this.staging.writeByteRange(node.buffer.data, 0, -1411425987 * node.position, (byte) 26);
				this.pendingBytes -= -1945449395 * node.position;
				node.removeFromList();
				node.buffer.releaseIfAllowed(1386390298);
				node.recycle((byte) -105);
			}
		}
	}

	void detachOutput() {
		this.output = null;
	}

	void replaceOutput(ConnectionBuffer connection) {
		this.output = connection;
	}

	void assignOutput(ConnectionBuffer connection) {
		this.output = connection;
	}

	/**
	 * Same as closeOutput without the guard or exception wrapping; releaseOutput does the same.
	 */
	void closeOutputChecked() {
		if (null != this.output) {
			this.output.skipBytes(-173536163);
			this.output = null;
		}
	}

	void releaseOutput() {
		if (null != this.output) {
			this.output.skipBytes(-223344413);
			this.output = null;
		}
	}

	void bindOutput(ConnectionBuffer connection, int guard) {
		try {
			this.output = connection;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dx.j(" + ')');
		}
	}

	void unbind() {
		this.output = null;
	}

	void unlink() {
		this.output = null;
	}

	/**
	 * Same steps as enqueue without the exception wrapping.
	 */
	public final void append2(BufferNode node) {
		this.queue.linkLast(node);
		node.position = 478169631 * node.buffer.position;
		node.buffer.position = 0;
		this.pendingBytes += -1945449395 * node.position;
	}

	ConnectionBuffer peekOutput() {
		return this.output;
	}

	ConnectionBuffer outputConnection() {
		return this.output;
	}
}
