/*
 * Runs background record writes and reads against CacheStore objects for the calling thread.
 * Callers enqueue PlayerSync messages on requestQueue: type 0 carries data to write, and the fetch
 * methods set another type that asks for a read and names a Handler. Each enqueue starts a daemon
 * worker thread when its check finds pendingWorkers zero, then resets pendingWorkers. The worker
 * writes or reads each message and appends finished reads to responseQueue, which drainResponses
 * empties on the caller's thread. The requestQueue monitor guards both queues, and workerLock
 * guards pendingWorkers and lets awaitIdle wait for the worker to stop.
 */
package unnamed;

public class ResourceLoader implements Runnable {

	/**
	 * Read and written only under workerLock. Enqueue methods set it, and the worker resets,
	 * lowers or zeroes it and re-checks it after each pass.
	 */
	static int pendingWorkers = 0;
	static final int revisionStamp = 19136911;
	/**
	 * Also used as the lock for responseQueue, so both queues share one monitor.
	 */
	static NodeDeque requestQueue = new NodeDeque();
	/**
	 * Each newly started worker overwrites this reference.
	 */
	static Thread workerThread;
	static NodeDeque responseQueue = new NodeDeque();
	static Object workerLock = new Object();

	// Hands every finished read back to the handler that asked for it.
	public static void drainResponses() {
		PlayerSync message;
		do {
			synchronized (requestQueue) {
				message = (PlayerSync) responseQueue.removeLast();
			}

			if (message == null) {
				return;
			}

			// The lock is already released before the handler runs, so a slow handler does not
			// hold up the worker. Here false is passed as the fourth argument, while fetchOrLoad
			// passes true.
			message.handler.handleGroupChecked(message.store, (int) message.hash, message.data, false,
					-966705783);
		} while (true);
	}

	ResourceLoader() {
	}

	/**
	 * Waits on workerLock until the worker calls notifyAll, but only when pendingWorkers is not
	 * already zero. It overwrites pendingWorkers before waiting, and an interrupt simply ends the
	 * wait.
	 */
	public static void awaitIdle() {
		synchronized (workerLock) {
			if (0 != 608159891 * pendingWorkers) {
				pendingWorkers = -1974190683;
				try {
					workerLock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * Runs the same loop as run, but returns where run breaks and has no outer wrapper. Any
	 * Exception goes to MathUtils.reportCrash and ends the loop.
	 */
	public void serveRequests() {
		try {
			do {
				PlayerSync message;
				synchronized (requestQueue) {
					message = (PlayerSync) requestQueue.takeLast();
				}

				if (message != null) {
					if (0 == message.type * -947897909) {
						// A write stays in requestQueue until writeRecord finishes, so fetchOrLoad
						// can still find its data meanwhile. data must be non-null here.
						message.store.writeRecord((int) message.hash, message.data,
								message.data.length, (byte) 3);

						synchronized (requestQueue) {
							message.removeFromList();
						}
					} else if (-947897909 * message.type == 1) {
						// The read result is handed to responseQueue rather than to the handler
						// here, so handlers always run on the thread that calls drainResponses.
						message.data = message.store.readPacked((int) message.hash, 475820078);

						synchronized (requestQueue) {
							responseQueue.addLast(message);
						}
					}

					synchronized (workerLock) {
						// After each message at or below 1, the worker zeroes the field, wakes
						// every thread waiting on workerLock and exits. Otherwise it resets the
						// field to the value the enqueue methods store and keeps serving.
						if (pendingWorkers * 608159891 <= 1) {
							pendingWorkers = 0;
							workerLock.notifyAll();
							return;
						}

						pendingWorkers = 1132372808;
					}
				} else {
					// With no message queued, the worker makes two MapRenderer.sleep calls (99 and
					// 1), then lowers pendingWorkers before the same exit check. Repeated idle
					// passes change the field step by step.
					MapRenderer.sleep(99L);
					MapRenderer.sleep(1L);

					synchronized (workerLock) {
						if (pendingWorkers * 608159891 <= 1) {
							pendingWorkers = 0;
							workerLock.notifyAll();
							return;
						}

						pendingWorkers -= 1447859611;
					}
				}
			} while (true);
		} catch (Exception e) {
			MathUtils.reportCrash(null, e, 2047767933);
		}
	}

	/**
	 * Identical to serveRequests except for the crash code passed to reportCrash.
	 */
	public void serveRequestsAlt() {
		try {
			do {
				PlayerSync message;
				synchronized (requestQueue) {
					message = (PlayerSync) requestQueue.takeLast();
				}

				if (message != null) {
					if (0 == message.type * -947897909) {
						message.store.writeRecord((int) message.hash, message.data,
								message.data.length, (byte) 3);

						synchronized (requestQueue) {
							message.removeFromList();
						}
					} else if (-947897909 * message.type == 1) {
						message.data = message.store.readPacked((int) message.hash, 475820078);

						synchronized (requestQueue) {
							responseQueue.addLast(message);
						}
					}

					synchronized (workerLock) {
						if (pendingWorkers * 608159891 <= 1) {
							pendingWorkers = 0;
							workerLock.notifyAll();
							return;
						}

						pendingWorkers = 1132372808;
					}
				} else {
					MapRenderer.sleep(99L);
					MapRenderer.sleep(1L);

					synchronized (workerLock) {
						if (pendingWorkers * 608159891 <= 1) {
							pendingWorkers = 0;
							workerLock.notifyAll();
							return;
						}

						pendingWorkers -= 1447859611;
					}
				}
			} while (true);
		} catch (Exception e) {
			MathUtils.reportCrash(null, e, 809859011);
		}
	}

	// Worker loop: writes queued records, reads requested ones and stops once idle.
	@Override
	public void run() {
		// The inner catch reports any Exception from the loop and lets run return. The outer catch
		// only sees RuntimeExceptions thrown by reportCrash itself.
		try {
			try {
				do {
					PlayerSync message;
					synchronized (requestQueue) {
						message = (PlayerSync) requestQueue.takeLast();
					}

					if (message != null) {
						if (0 == message.type * -947897909) {
							message.store.writeRecord((int) message.hash, message.data,
									message.data.length, (byte) 3);

							synchronized (requestQueue) {
								message.removeFromList();
							}
						} else if (-947897909 * message.type == 1) {
							message.data = message.store.readPacked((int) message.hash, 475820078);

							synchronized (requestQueue) {
								responseQueue.addLast(message);
							}
						}

						synchronized (workerLock) {
							if (pendingWorkers * 608159891 <= 1) {
								pendingWorkers = 0;
								workerLock.notifyAll();
								// Leaving the loop ends run and therefore the thread, after any
								// waiters on workerLock have been woken.
								break;
							}

							pendingWorkers = 1132372808;
						}
					} else {
						MapRenderer.sleep(99L);
						MapRenderer.sleep(1L);

						synchronized (workerLock) {
							if (pendingWorkers * 608159891 <= 1) {
								pendingWorkers = 0;
								workerLock.notifyAll();
								break;
							}

							pendingWorkers -= 1447859611;
						}
					}
				} while (true);
			} catch (Exception e) {
				MathUtils.reportCrash(null, e, 1942010688);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ip.run(" + ')');
		}
	}

	/**
	 * The message is queued before the worker check, so a freshly started thread finds it on its
	 * first pass. data must be non-null, because the worker reads data.length.
	 */
	static void queueSend(int key, byte[] data, CacheStore store) {
		PlayerSync message = new PlayerSync();
		message.type = 0;
		message.hash = (long) key;
		message.data = data;
		message.store = store;
		synchronized (requestQueue) {
			requestQueue.addLast(message);
		}

		synchronized (workerLock) {
			if (608159891 * pendingWorkers == 0) {
				workerThread = new Thread(new ResourceLoader());
				workerThread.setDaemon(true);
				workerThread.start();
				workerThread.setPriority(5);
			}

			// Set on every call, whether or not a thread was started, to the same value the worker
			// stores after serving a message.
			pendingWorkers = 1132372808;
		}

	}

	/**
	 * Returns true only for indices 10 through 17. Index 10 returns before any guard check, while
	 * every other index throws IllegalStateException when guard is 0. For example, index 14 with
	 * guard 1 gives true, and index 9 with guard 1 gives false.
	 */
	public static boolean isSpecialIndex(int index, byte guard) {
		try {
			if (10 != index) {
				if (guard == 0) {
					throw new IllegalStateException();
				}

				if (index != 11) {
					if (guard == 0) {
						throw new IllegalStateException();
					}

					if (index != 12 && 13 != index) {
						if (guard == 0) {
							throw new IllegalStateException();
						}

						if (14 != index) {
							if (guard == 0) {
								throw new IllegalStateException();
							}

							if (15 != index) {
								if (guard == 0) {
									throw new IllegalStateException();
								}

								if (16 != index) {
									if (guard == 0) {
										throw new IllegalStateException();
									}

									if (17 != index) {
										return false;
									}

									if (guard == 0) {
										throw new IllegalStateException();
									}
								}
							}
						}
					}
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ip.m(" + ')');
		}
	}

	/**
	 * Queues a read of key from store. The bytes later reach handler through drainResponses, not
	 * during this call.
	 */
	static void queueFetch(int key, CacheStore store, Handler handler) {
		PlayerSync message = new PlayerSync();
		message.type = -546167837;
		message.hash = (long) key;
		message.store = store;
		message.handler = handler;
		synchronized (requestQueue) {
			requestQueue.addLast(message);
		}
		synchronized (workerLock) {
			if (981235759 * pendingWorkers == 0) {
				workerThread = new Thread(new ResourceLoader());
				workerThread.setDaemon(true);
				workerThread.start();
				workerThread.setPriority(5);
			}

			pendingWorkers = 1132372808;
		}
	}

	/**
	 * Builds the same read request as queueFetch and starts a worker under the same kind of check.
	 */
	static void queueFetchAsync(int key, CacheStore store, Handler handler) {
		PlayerSync message = new PlayerSync();
		message.type = -546167837;
		message.hash = (long) key;
		message.store = store;
		message.handler = handler;
		synchronized (requestQueue) {
			requestQueue.addLast(message);
		}
		synchronized (workerLock) {
			if (608159891 * pendingWorkers == 0) {
				workerThread = new Thread(new ResourceLoader());
				workerThread.setDaemon(true);
				workerThread.start();
				workerThread.setPriority(5);
			}

			pendingWorkers = 1132372808;
		}
	}

	/**
	 * Also matches queueFetch. Only the worker check is written with the factor used by most
	 * methods here.
	 */
	static void queueFetchLater(int key, CacheStore store, Handler handler) {
		PlayerSync message = new PlayerSync();
		message.type = -546167837;
		message.hash = (long) key;
		message.store = store;
		message.handler = handler;
		synchronized (requestQueue) {
			requestQueue.addLast(message);
		}
		synchronized (workerLock) {
			if (608159891 * pendingWorkers == 0) {
				workerThread = new Thread(new ResourceLoader());
				workerThread.setDaemon(true);
				workerThread.start();
				workerThread.setPriority(5);
			}

			pendingWorkers = 1132372808;
		}
	}

	// Serves the data from a pending write if there is one, else reads it from the store.
	static void fetchOrLoad(int key, CacheStore store, Handler handler) {
		// Runs synchronously on the caller's thread and passes true as the fourth handler
		// argument. The scan walks requestQueue from takeLast through advanceReverse and stops at
		// the first write with the same key and store. The lock is released before readPacked, so
		// a store read does not block the queues.
		byte[] data = null;
		PlayerSync message;
		synchronized (requestQueue) {
			for (message = (PlayerSync) requestQueue.takeLast(); message
					!= null; message = (PlayerSync) requestQueue.advanceReverse()) {
				if (message.hash == (long) key && message.store == store && 0 == message.type * -2013956909) {
					data = message.data;
					break;
				}
			}
		}
		if (data != null) {
			handler.handleGroupChecked(store, key, data, true, -547265816);
		} else {
			handler.handleGroupChecked(store, key, store.readPacked(key, 475820078), true, 599097509);
		}
	}

	/**
	 * Performs the same lookup and fallback read as fetchOrLoad, with different trailing
	 * constants.
	 */
	static void fetchOrLoadAlt(int key, CacheStore store, Handler handler) {
		byte[] data = null;
		PlayerSync message;
		synchronized (requestQueue) {
			for (message = (PlayerSync) requestQueue.takeLast(); message
					!= null; message = (PlayerSync) requestQueue.advanceReverse()) {
				if (message.hash == (long) key && message.store == store && 0 == message.type * -961530931) {
					data = message.data;
					break;
				}
			}
		}
		if (data != null) {
			handler.handleGroupChecked(store, key, data, true, -645194480);
		} else {
			handler.handleGroupChecked(store, key, store.readPacked(key, 475820078), true, -2034041937);
		}
	}

	/**
	 * Drains responseQueue the same way as drainResponses.
	 */
	public static void drainResponsesAlt() {
		PlayerSync message;
		do {
			synchronized (requestQueue) {
				message = (PlayerSync) responseQueue.removeLast();
			}

			if (message == null) {
				return;
			}

			message.handler.handleGroupChecked(message.store, (int) message.hash, message.data, false, 1273002606);
		} while (true);
	}

	/**
	 * Waits the same way as awaitIdle but stores a different value in pendingWorkers first.
	 */
	public static void awaitIdleAlt() {
		synchronized (workerLock) {
			if (0 != 608159891 * pendingWorkers) {
				pendingWorkers = 1447859611;

				try {
					workerLock.wait();
				} catch (InterruptedException ignored) {
				}
			}

		}
	}

	/**
	 * Queues a write the same way as queueSend, but uses its own factor in the check and stores a
	 * different value in pendingWorkers afterwards.
	 */
	static void queueSendRaw(int key, byte[] data, CacheStore store) {
		PlayerSync message = new PlayerSync();
		message.type = 0;
		message.hash = (long) key;
		message.data = data;
		message.store = store;
		synchronized (requestQueue) {
			requestQueue.addLast(message);
		}

		synchronized (workerLock) {
			if (pendingWorkers * -323080275 == 0) {
				workerThread = new Thread(new ResourceLoader());
				workerThread.setDaemon(true);
				workerThread.start();
				workerThread.setPriority(5);
			}

			pendingWorkers = 21718771;
		}

	}

	/**
	 * Queues a write like queueSend, differing only in the factor used for the zero check.
	 */
	static void queueSendAlt(int key, byte[] data, CacheStore store) {
		PlayerSync message = new PlayerSync();
		message.type = 0;
		message.hash = (long) key;
		message.data = data;
		message.store = store;
		synchronized (requestQueue) {
			requestQueue.addLast(message);
		}
		synchronized (workerLock) {
			if (ResourceLoader.pendingWorkers * -474641772 == 0) {
				workerThread = new Thread(new ResourceLoader());
				workerThread.setDaemon(true);
				workerThread.start();
				workerThread.setPriority(5);
			}

			pendingWorkers = 1132372808;
		}
	}

	/**
	 * Waits the same way as awaitIdle, with yet another value stored before waiting.
	 */
	public static void awaitIdleLater() {
		synchronized (workerLock) {
			if (0 != 608159891 * pendingWorkers) {
				pendingWorkers = 1312853762;

				try {
					workerLock.wait();
				} catch (InterruptedException ignored) {
				}
			}

		}
	}

	/**
	 * When tooltips are enabled, paints a padded box with text at the top-left of the screen. For
	 * example, text 80 wide over 2 lines gives a box at (6,6) sized 88 by 34. The box area then
	 * goes to IntegerCodec.markOverlappingRects. Without fullRedraw, the text area goes to
	 * WholeMapRegion.markNearbyEntities; with it, ScriptOps.engine draws at the origin. A guard of
	 * 50 or more throws when tooltips are off and returns before the engine draw on a full redraw.
	 */
	static final void drawTooltip(String text, boolean fullRedraw, byte guard) {
		try {
			if (!client.tooltipEnabled) {
				if (guard >= 50) {
					throw new IllegalStateException();
				}
			} else {
				int padding = 4;
				// The text origin sits at (10,10), with the 4-pixel padding added around it on
				// every side.
				int x = padding + 6;
				int y = 6 + padding;
				int width = Healthbar2.sharedBuffer.getTextWidth(text, 250);
				// Each text line counts as 13 pixels of height, using the same limit argument of
				// 250 that the width measurement uses.
				int height = Healthbar2.sharedBuffer.getLineCount(text, 250) * 13;
				Rasterizer.fillRectangle(x - padding, y - padding, width + padding + padding, padding + height + padding, 0);
				Rasterizer.drawRect(x - padding, y - padding, width + padding + padding, padding + height + padding, 16777215);
				Healthbar2.sharedBuffer.drawText(text, x, y, width, height, 16777215, -1, 1, 1, 0);
				IntegerCodec.markOverlappingRects(x - padding, y - padding, width + padding + padding, padding + height + padding, -569208973);
				if (!fullRedraw) {
					WholeMapRegion.markNearbyEntities(x, y, width, height, -992239935);
				} else {
					if (guard >= 50) {
						return;
					}

					ScriptOps.engine.draw(0, 0, (byte) 94);
				}
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ip.fh(" + ')');
		}
	}

	/**
	 * Counts how many of twelve entries exist: title.jpg in titleArchive and eleven entries in
	 * fontArchive, so the result is between 0 and 12. Several found entries throw
	 * IllegalStateException unless guard is below -1383373793.
	 */
	static int countLoadedSprites(Archive titleArchive, Archive fontArchive, int guard) {
		try {
			int loaded = 0;

			if (titleArchive.hasEntry("title.jpg", "", -578318557)) {
				++loaded;
			}

			if (fontArchive.hasEntry("logo", "", 421000197)) {
				++loaded;
			}

			if (fontArchive.hasEntry("logo_deadman_mode", "", 1361060812)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("logo_seasonal_mode", "", 1918704104)) {
				++loaded;
			}

			if (fontArchive.hasEntry("titlebox", "", 794429290)) {
				++loaded;
			}

			if (fontArchive.hasEntry("titlebutton", "", -240871951)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("runes", "", 701050758)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("title_mute", "", 17530159)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("options_radio_buttons,0", "", 1223931572)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("options_radio_buttons,2", "", 1624403805)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("options_radio_buttons,4", "", -1010924513)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			if (fontArchive.hasEntry("options_radio_buttons,6", "", -679874309)) {
				if (guard >= -1383373793) {
					throw new IllegalStateException();
				}

				++loaded;
			}

			// These five lookups are made, but their results do not change the count.
			fontArchive.hasEntry("sl_back", "", 1553128475);
			fontArchive.hasEntry("sl_flags", "", 1406162518);
			fontArchive.hasEntry("sl_arrows", "", 1245866423);
			fontArchive.hasEntry("sl_stars", "", 819548064);
			fontArchive.hasEntry("sl_button", "", -478654137);
			return loaded;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ip.m(" + ')');
		}
	}
}
