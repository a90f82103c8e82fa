/*
 * Downloads queued URLs on one background thread and exposes a script-opcode handler for the
 * client's integer stack. Callers queue a URL with enqueue, submit or submitUrl, which add a
 * BrowserOpener to the pending queue under this object's lock and wake the worker. The worker
 * started in the constructor polls items, fetches each body, then sets loaded, whether or not the
 * fetch succeeded. stop, halt, terminate and stopAndJoin raise stopRequested, wake the worker and
 * join it. executeOpcode pops operands from ScriptStack.intStack, pushes one result, and returns 1
 * for the opcodes it knows or 2 for any other.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.Queue;

public class UrlDownloader implements Runnable {

	/**
	 * The flag is raised before the notify so that a worker woken from its empty-queue wait sees
	 * it on its next loop check. An interrupt during join is swallowed, so this method can return
	 * before the worker has ended.
	 */
	public void stop() {
		stopRequested = true;
		try {
			synchronized (this) {
				this.notify();
			}
			worker.join();
		} catch (InterruptedException ex) {
		}
	}

	/**
	 * Every read and write of this queue in this class happens inside synchronized(this), the same
	 * monitor the worker waits on.
	 */
	Queue pending;
	/**
	 * Volatile, so the worker's unlocked loop check sees a stop raised by another thread.
	 */
	volatile boolean stopRequested;
	final Thread worker;

	@Override
	public void run() {
		try {
			while (!this.stopRequested) {
				try {
					BrowserOpener item = null;
					DataInputStream in = null;
					URLConnection conn = null;
					synchronized (this) {
						// An empty queue yields null; wait releases the monitor until a submit or
						// a stop notifies, and continue rechecks the stop flag before polling
						// again.
						item = (BrowserOpener) pending.poll();
						if (item == null) {
							try {
								this.wait();
							} catch (InterruptedException interrupted) {
							}
							continue;
						}
					}
					try {
						conn = item.url.openConnection();
						// Each connect and each read is bounded to 5000 ms, so one stalled host
						// holds up the single worker, and every item queued behind it, only for a
						// limited time per blocking call.
						conn.setConnectTimeout(5000);
						conn.setReadTimeout(5000);
						conn.setUseCaches(false);
						conn.setRequestProperty("Connection", "close");
						// A result of -1 means the length is unknown; in that case no body is read
						// and data is not assigned here, yet loaded is still set.
						int length = conn.getContentLength();
						if (length >= 0) {
							in = new DataInputStream(conn.getInputStream());
							item.data = readBody(in, length);
						}
						item.loaded = true;
					} catch (IOException e) {
						// loaded is set on failure too, so a caller polling it stops waiting; only
						// data tells success apart from failure.
						item.loaded = true;
					} finally {
						if (in != null) {
							// close can throw IOException; the outer catch reports it and the loop
							// goes on with the next item.
							in.close();
						}
						if (conn != null && conn instanceof HttpURLConnection) {
							((HttpURLConnection) conn).disconnect();
						}
					}
				} catch (Exception e) {
					// A failure on one item is reported and the loop continues, so the worker
					// keeps serving the queue.
					MathUtils.reportCrash(null, e, -1630308766);
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eh.run(" + ')');
		}
	}

	static SpritePixels sharedLoader;

	public UrlDownloader() {
		try {
			pending = new LinkedList();
			(this.worker = new Thread(this)).setPriority(1);
			worker.start();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eh.<init>(" + ')');
		}
	}

	/**
	 * Returns at once with the queued item; the caller learns the outcome later by checking its
	 * loaded and data fields.
	 */
	public BrowserOpener enqueue(URL url, int s) {
		try {
			final BrowserOpener item = new BrowserOpener(url);

			synchronized (this) {
				pending.add(item);

				notify();
				return item;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eh.m(" + ')');
		}
	}

	/**
	 * Runs the same loop as run, but on the calling thread, and returns only once stopRequested is
	 * set; items it polls are never seen by the worker.
	 */
	public void fetchQueued() {
		while (!this.stopRequested) {
			try {
				BrowserOpener item = null;
				DataInputStream in = null;
				URLConnection conn = null;
				synchronized (this) {
					item = (BrowserOpener) pending.poll();
					if (item == null) {
						try {
							this.wait();
						} catch (InterruptedException interrupted) {
						}
						continue;
					}
				}
				try {
					conn = item.url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					conn.setUseCaches(false);
					conn.setRequestProperty("Connection", "close");
					int length = conn.getContentLength();
					if (length >= 0) {
						in = new DataInputStream(conn.getInputStream());
						item.data = readBody(in, length);
					}
					item.loaded = true;
				} catch (IOException ioError) {
					item.loaded = true;
				} finally {
					if (in != null) {
						in.close();
					}
					if (conn != null && conn instanceof HttpURLConnection) {
						((HttpURLConnection) conn).disconnect();
					}
				}
			} catch (Exception error) {
				MathUtils.reportCrash(null, error, -1873001186);
			}
		}
	}

	/**
	 * Identical loop to fetchQueued, reporting failures with a different code.
	 */
	public void fetchQueuedAlt() {
		while (!this.stopRequested) {
			try {
				BrowserOpener item = null;
				DataInputStream in = null;
				URLConnection conn = null;
				synchronized (this) {
					item = (BrowserOpener) pending.poll();
					if (item == null) {
						try {
							this.wait();
						} catch (InterruptedException interrupted) {
						}
						continue;
					}
				}
				try {
					conn = item.url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					conn.setUseCaches(false);
					conn.setRequestProperty("Connection", "close");
					int length = conn.getContentLength();
					if (length >= 0) {
						in = new DataInputStream(conn.getInputStream());
						item.data = readBody(in, length);
					}
					item.loaded = true;
				} catch (IOException ioError) {
					item.loaded = true;
				} finally {
					if (in != null) {
						in.close();
					}
					if (conn != null && conn instanceof HttpURLConnection) {
						((HttpURLConnection) conn).disconnect();
					}
				}
			} catch (Exception error) {
				MathUtils.reportCrash(null, error, -296901497);
			}
		}
	}

	private static byte[] readBody(DataInputStream in, int length) throws IOException {
		// Reads exactly length bytes in chunks of at most 8192; for length 20000 the reads ask for
		// 8192, 8192 and then 3616, and a length of 0 returns an empty array without reading.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buffer = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
			// A stream that ends before length bytes raises EOFException, an IOException, so the
			// caller marks the item loaded without assigning data.
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buffer, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Same locked add and notify as enqueue, without the exception wrapping.
	 */
	public BrowserOpener submit(URL url) {
		BrowserOpener item = new BrowserOpener(url);
		synchronized (this) {
			this.pending.add(item);
			this.notify();
			return item;
		}
	}

	public BrowserOpener submitUrl(URL url) {
		BrowserOpener item = new BrowserOpener(url);
		synchronized (this) {
			this.pending.add(item);
			this.notify();
			return item;
		}
	}

	/**
	 * Same stop sequence as stop, except that runtime exceptions are wrapped before being
	 * rethrown.
	 */
	public void stopAndJoin(byte flag) {
		try {
			stopRequested = true;
			try {
				synchronized (this) {
					this.notify();
				}
				worker.join();
			} catch (InterruptedException ex) {
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eh.o(" + ')');
		}
	}

	// Kept scrambled: the real stack index is stackPointer * 735302127.
	static int stackPointer;

	/**
	 * Returns the menu options count, scaled by the constant, minus one; the short argument is not
	 * read.
	 */
	static final int lastEntryIndex(short i) {
		try {
			return client.menuOptionsCount * 1259358681 - 1;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eh.ia(" + ')');
		}
	}

	public void halt() {
		stopRequested = true;
		try {
			synchronized (this) {
				this.notify();
			}
			worker.join();
		} catch (InterruptedException ex) {
		}
	}

	public void terminate() {
		stopRequested = true;
		try {
			synchronized (this) {
				this.notify();
			}
			worker.join();
		} catch (InterruptedException ex) {
		}
	}

	/**
	 * Each known opcode moves stackPointer down past its operands, reads them at the scaled index,
	 * then advances it and writes the result one slot below the new scaled index. Many branches
	 * throw IllegalStateException when flag is -1, and the catch wraps that exception like any
	 * other runtime error.
	 */
	static int executeOpcode(int opcode, Script script, boolean fromFrame, byte flag) {
		try {
			if (3300 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				// Pushes the client cycle counter with no operands.
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = 1130810935 * client.cycle;
				return 1;
			} else if (opcode == 3301) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				// Two operands are read at the scaled index and the slot after it, then one value
				// is pushed from Healthbar.getFrameValue.
				stackPointer -= -1569261026;
				int a = ScriptStack.intStack[stackPointer * 735302127];
				int b = ScriptStack.intStack[stackPointer * 735302127 + 1];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = Healthbar.getFrameValue(a, b, (byte) -32);
				return 1;
			} else if (opcode == 3302) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				stackPointer -= -1569261026;
				int a = ScriptStack.intStack[735302127 * stackPointer];
				int b = ScriptStack.intStack[1 + 735302127 * stackPointer];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = NodeFieldComparator.lookupValue(a, b, (byte) -59);
				return 1;
			} else if (opcode == 3303) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				stackPointer -= -1569261026;
				int a = ScriptStack.intStack[stackPointer * 735302127];
				int b = ScriptStack.intStack[stackPointer * 735302127 + 1];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = ScriptOps.sumByKey(a, b, 1299326622);
				return 1;
			} else if (opcode == 3304) {
				int key = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				// Pushes the scaled variantIndex of the definition loaded for the popped key.
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = PointRenderer.loadDefinition(key, -125199916).variantIndex * 1649709869;
				return 1;
			} else if (3305 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				int key = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				// The popped value indexes statLevels directly; an out-of-range index throws
				// ArrayIndexOutOfBoundsException, which the catch wraps.
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = client.statLevels[key];
				return 1;
			} else if (opcode == 3306) {
				int idx = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = client.statBaseLevels[idx];
				return 1;
			} else if (3307 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				int idx = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = client.statExperience[idx];
				return 1;
			} else if (opcode == 3308) {
				// Packs the scaled plane into bits 28 and up, the local player's x shifted down by
				// 7 plus a base into bits 14 to 27, and the matching y sum into bits 0 to 13.
				int packed = -1785150485 * ClientState.plane << 28;
				int anchorX = (744009553 * Constants.localPlayer.x >> 7) + 525602501 * ClientOrigin.scratchCount;
				int anchorZ = 1807406559 * ClientTick.baseY + (2097901447 * Constants.localPlayer.y >> 7);
				packed += (anchorX << 14) + anchorZ;
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = packed;
				return 1;
			} else if (3309 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				int packed = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				// Extracts the 14-bit middle field; for packed = (1<<28)+(3200<<14)+3200 =
				// 320867456, (packed >> 14) is 19584, and 19584 & 16383 gives 3200.
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = packed >> 14 & 16383;
				return 1;
			} else if (3310 == opcode) {
				int packed = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				// The arithmetic shift keeps the sign, so a value with bit 31 set yields a
				// negative top field; the example above gives 1.
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = packed >> 28;
				return 1;
			} else if (opcode == 3311) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				int packed = ScriptStack.intStack[(stackPointer -= 1362853135) * 735302127];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = packed & 16383;
				return 1;
			} else if (opcode == 3312) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				int[] stack = ScriptStack.intStack;
				int slot = (stackPointer += 1362853135) * 735302127 - 1;
				int value;
				if (client.membersWorld) {
					if (flag == -1) {
						throw new IllegalStateException();
					}
					value = 1;
				} else {
					value = 0;
				}
				stack[slot] = value;

				return 1;
			} else if (opcode == 3313) {
				stackPointer -= -1569261026;
				int a = ScriptStack.intStack[735302127 * stackPointer];
				int b = ScriptStack.intStack[735302127 * stackPointer + 1];
				// Same as 3301 but with 32768 added to the first operand before the call; 3314 and
				// 3315 apply the same offset to the lookups used by 3302 and 3303.
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = Healthbar.getFrameValue(a + 32768, b, (byte) -102);
				return 1;
			} else if (opcode == 3314) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				stackPointer -= -1569261026;
				int a = ScriptStack.intStack[stackPointer * 735302127];
				int b = ScriptStack.intStack[stackPointer * 735302127 + 1];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = NodeFieldComparator.lookupValue(a + 32768, b, (byte) -126);
				return 1;
			} else if (3315 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				stackPointer -= -1569261026;
				int a = ScriptStack.intStack[735302127 * stackPointer];
				int b = ScriptStack.intStack[1 + stackPointer * 735302127];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = ScriptOps.sumByKey(a + 32768, b, 1529122515);
				return 1;
			} else if (3316 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				// The staff level is pushed only when its scaled value is at least 2; otherwise 0
				// is pushed.
				if (-1442407177 * client.staffModLevel >= 2) {
					if (flag == -1) {
						throw new IllegalStateException();
					}
					ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = -1442407177 * client.staffModLevel;
				} else {
					ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = 0;
				}
				return 1;
			} else if (opcode == 3317) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = -883512619 * client.rebootTimer;
				return 1;
			} else if (opcode == 3318) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = client.currentServerId * 2001872587;
				return 1;
			} else if (opcode == 3321) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = -1228693343 * client.runEnergy;
				return 1;
			} else if (3322 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = -1173095783 * client.weight;

				return 1;
			} else if (opcode == 3323) {
				if (client.playerMod) {
					if (flag == -1) {
						throw new IllegalStateException();
					}
					ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = 1;
				} else {
					ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = 0;
				}
				return 1;
			} else if (opcode == 3324) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = 807704553 * client.worldProperties;
				return 1;
			} else if (3325 == opcode) {
				if (flag == -1) {
					throw new IllegalStateException();
				}

				stackPointer -= 1156445244;
				// Combines four operands as v0 + (v1<<14) + (v2<<28) + v3; for example 10, 20, 1
				// and 5 give 10 + 327680 + 268435456 + 5 = 268763151. Fields above 16383 spill
				// into the next field.
				int result = ScriptStack.intStack[735302127 * stackPointer] + (ScriptStack.intStack[stackPointer * 735302127 + 1] << 14) + (ScriptStack.intStack[735302127 * stackPointer + 2] << 28) + ScriptStack.intStack[3 + 735302127 * stackPointer];
				ScriptStack.intStack[(stackPointer += 1362853135) * 735302127 - 1] = result;
				return 1;
			} else {
				// Unrecognised opcodes leave the stack untouched and return 2, so the caller can
				// try another handler.
				return 2;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eh.ao(" + ')');
		}
	}

}
