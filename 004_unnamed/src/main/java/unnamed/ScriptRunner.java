/*
 * Holds per-entry state for a list node, together with static helpers used by the script layer.
 * The stack helpers share ScriptStack.intStack and UrlDownloader.stackPointer. Each one moves the
 * pointer, reads or writes the slots around it, and returns 1 for an opcode it handles or 2
 * otherwise. Other helpers test the ReflectionLoader store, lay out an interface, store a Handler
 * into a slot and open random.dat into Codec.renderer.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ScriptRunner extends ListNode {

	int pendingTicks;
	public static final int OPCODE_PUSH = 85;
	int scriptPointer;
	int hitCount;
	static final int THRESHOLD = 28;
	public static final int BASE_OPCODE = 80;
	int frameCount;
	int sleepTimer;
	int sleepCounter;
	Region region;
	int errorCode;
	int updateCounter;
	int numArgs;
	Sound dialogState;
	int widthValue;
	int cursorX;
	int yOffset;
	int sceneIndex;
	int rowCount;
	int zoneId;
	int activeCount;
	int globalIndex;
	SynthPatch currentScript;
	SoundChunk displayState;
	// Negative while the voice's channel retriggers it on a phase timer (SoundMixer).
	int keyCode;

	ScriptRunner() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.<init>(" + ')');
		}
	}

	public static boolean isSessionNull(int guard) {
		try {
			// takeHead is called once per call. A null result gives false, after throwing
			// IllegalStateException when guard is not 2076016155. Any other result gives true.
			if (null == ReflectionLoader.store.takeHead()) {
				if (guard != 2076016155) {
					throw new IllegalStateException();
				}
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.o(" + ')');
		}
	}

	static final void processOp(int index, int x, int y, int width, int height, int offsetX, int offsetY, int guard) {
		try {
			// When the interface does not load, nothing is laid out. A guard of -1579437437 turns
			// that case into an IllegalStateException.
			if (!OrderComparator.loadInterface(index, -1060624022)) {
				if (guard == -1579437437) {
					throw new IllegalStateException();
				}
			} else {
				ScriptFileOps.updateEntities(Widget.definitions[index], -1, x, y, width, height, offsetX, offsetY, -1819097133);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.je(" + ')');
		}
	}

	/**
	 * With a current entry, the slot is written into that entry and the state is applied from its
	 * two values. Without one, the scene is rendered and the state is stored directly in
	 * NetworkConnection.slots[slot].
	 */
	static void storeComponent(Handler state, int slot, int guard) {
		try {
			if (null != Config.sortSettings) {
				Config.sortSettings.position = 964220535 + slot * 1542752856;
				// Java evaluates arguments left to right, so the first readInt takes the value at
				// the position set above and the second takes the value after it.
				state.requestWithRetry(Config.sortSettings.readInt(-230949115), Config.sortSettings.readInt(-395328979), 220546948);
			} else {
				RequestQueue.request(null, 255, 255, 0, (byte) 0, true, -966731754);
				NetworkConnection.slots[slot] = state;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.o(" + ')');
		}
	}

	static int executeStackOp(int opcode, Script component, boolean secondary, int guard) {
		try {
			// Opcode 3200 reads three consecutive slots from the lowered pointer and passes them
			// to queueSoundEffect. A guard of 1210577047 makes 3200 and 3202 throw, while 3201
			// ignores it.
			if (3200 == opcode) {
				if (guard == 1210577047) {
					throw new IllegalStateException();
				} else {
					UrlDownloader.stackPointer -= -206407891;
					WidgetArea.queueSoundEffect(ScriptStack.intStack[UrlDownloader.stackPointer * 735302127], ScriptStack.intStack[1 + UrlDownloader.stackPointer * 735302127], ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 2], -2114522247);
					return 1;
				}
			} else if (opcode == 3201) {
				// Pops one int and passes it to Config.setActiveSlot.
				Config.setActiveSlot(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 9);
				return 1;
			} else if (3202 == opcode) {
				if (guard == 1210577047) {
					throw new IllegalStateException();
				} else {
					// Pops two ints for handleAction; the first is the sound and the second is read
					// at pointer+1.
					UrlDownloader.stackPointer -= -1569261026;
					SoundOps.handleAction(ScriptStack.intStack[735302127 * UrlDownloader.stackPointer], ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1], (byte) -124);
					return 1;
				}
			} else {
				return 2;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.ai(" + ')');
		}
	}

	/**
	 * Drops the four object references while numeric fields keep their values. reset does the same
	 * inside the usual exception wrapper.
	 */
	void clearReferences() {
		currentScript = null;
		dialogState = null;
		region = null;
		displayState = null;
	}

	void reset(byte guard) {
		try {
			currentScript = null;
			dialogState = null;
			region = null;
			displayState = null;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.m(" + ')');
		}
	}

	static int pushDefinitionField(int opcode, Script component, boolean useDefaults, int guard) {
		try {
			Widget selected;
			// With useDefaults the active definition is read, otherwise the pending one. A guard
			// of 627087378 or more throws on the useDefaults path and for opcodes 1501 to 1505.
			if (useDefaults) {
				if (guard >= 627087378) {
					throw new IllegalStateException();
				}
				selected = ScriptOpcodes.activeDefinition;
			} else {
				selected = ScriptOpcodes.pendingTask;
			}
			Widget definition = selected;
			if (1500 == opcode) {
				// Each case pushes one value: the pointer is raised first and the write goes to
				// the slot just below it, which is the new top. Opcode 1504 pushes 1 for a hidden
				// definition and 0 otherwise.
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1103460101 * definition.x;
				return 1;
			} else if (opcode == 1501) {
				if (guard >= 627087378) {
					throw new IllegalStateException();
				}
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.y * 102959843;
				return 1;
			} else if (opcode == 1502) {
				if (guard >= 627087378) {
					throw new IllegalStateException();
				}
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -75340697 * definition.width;
				return 1;
			} else if (1503 == opcode) {
				if (guard >= 627087378) {
					throw new IllegalStateException();
				}
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.height * -2125257181;
				return 1;
			} else if (1504 == opcode) {
				if (guard >= 627087378) {
					throw new IllegalStateException();
				}
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.hidden ? 1 : 0;
				return 1;
			} else if (opcode == 1505) {
				if (guard >= 627087378) {
					throw new IllegalStateException();
				}
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1118896329 * definition.parentId;
				return 1;
			} else {
				return 2;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.c(" + ')');
		}
	}

	static void openRandomDatFile(byte guard) {
		try {
			try {
				File file = new File(FileCache.directory, "random.dat");
				search:
				if (!file.exists()) {
					int dirIndex = 0;

					while (true) {
						if (dirIndex >= WidgetEntry.names.length) {
							break search;
						}
						if (guard >= 0) {
							throw new IllegalStateException();
						}

						for (int rootIndex = 0; rootIndex < UpdateFlags.stringTable.length; rootIndex++) {
							File candidate = new File(UpdateFlags.stringTable[rootIndex] + WidgetEntry.names[dirIndex] + File.separatorChar + "random.dat");
							if (candidate.exists()) {
								Codec.renderer = new BufferedByteStream(new AccessFile(candidate, "rw", 25L), 24, 0);
								break search;
							}
						}

						dirIndex++;
					}
				} else {
					Codec.renderer = new BufferedByteStream(new AccessFile(file, "rw", 25L), 24, 0);
				}
				// This step runs when neither lookup opened a stream. Opening in rw mode creates
				// the file in the cache directory if it is absent. On an empty file, read returns
				// -1 and write stores its low byte, so the file then holds one byte, 0xFF.
				if (Codec.renderer == null) {
					if (guard >= 0) {
						throw new IllegalStateException();
					}
					// rewrite the first byte in place to make sure the file exists and is writable
					RandomAccessFile raf = new RandomAccessFile(file, "rw");
					int first = raf.read();
					raf.seek(0L);
					raf.write(first);
					raf.seek(0L);
					raf.close();
					Codec.renderer = new BufferedByteStream(new AccessFile(file, "rw", 25L), 24, 0);
				}
			} catch (IOException ignored) {
				;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hm.p(" + ')');
		}
	}
}
