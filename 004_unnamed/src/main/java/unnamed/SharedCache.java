/*
 * Abstract base for an index-and-field cache with static shared handlers, plus a static
 * interpreter for widget-query script opcodes 2600 to 2614. runOpcode pops a widget id from the
 * shared int stack, resolves it through IntGrid.getWidget, then pushes one property of that
 * widget, an int onto the int stack or its text onto the string stack. It returns 1 when the
 * opcode was handled and 2 otherwise.
 */
package unnamed;

public abstract class SharedCache {

	static Handler sharedHandler;

	static int primaryState;

	static int secondaryState;

	public static final int MAX_OPS = 48;

	public static SoundLoader defaultHandler;

	public abstract void reset();

	public abstract int compute(int a, int b);

	public abstract void setMode(int scene);

	public abstract void flush();

	public abstract int combine(int a, int b, int c);

	SharedCache() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "fb.<init>(" + ')');
		}

	}

	public abstract int lookup(int index, int field);

	public abstract int select(int a, int b);

	/**
	 * The caller must have pushed the widget id first; the pop happens before dispatch, so an
	 * unknown opcode still consumes one int entry while returning 2.
	 */
	static int runOpcode(int opcode, Script script, boolean isClientScript, int guard) {
		try {
			int result = 1;
			// pops the definition id off the int stack
			Widget actor = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
			if (opcode == 2600) {
				// A guarded branch throws IllegalStateException unless guard equals the expected
				// constant, before anything is pushed, so the popped id stays consumed.
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				// Advancing the pointer and writing the slot just below the new top is a push; the
				// field is scaled by a constant rather than pushed raw.
				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = 1010580353 * actor.scrollX;
			} else if (opcode == 2601) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = actor.scrollY * 1724100971;
			} else if (2602 == opcode) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				// Text goes to the string stack, which has its own pointer, so the int stack ends
				// one entry lower than on entry.
				ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = actor.text;
			} else if (2603 == opcode) {
				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = 1772823043 * actor.scrollWidth;
			} else if (2604 == opcode) {
				if (guard != 1957582234) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = -519746393 * actor.scrollHeight;
			} else if (opcode == 2605) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = actor.modelZoom * 433394219;
			} else if (2606 == opcode) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = -1572125175 * actor.modelRotationX;
			} else if (opcode == 2607) {
				if (guard != 1957582234) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = 1647170417 * actor.modelRotationZ;
			} else if (2608 == opcode) {
				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = -34840117 * actor.modelRotationY;
			} else if (2609 == opcode) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = 374007217 * actor.transparency;
			} else if (2610 == opcode) {
				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = -1124278239 * actor.transparencyBottom;
			} else if (opcode == 2611) {
				if (guard != 1957582234) {
					throw new IllegalStateException();
				}

				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = -1542653287 * actor.color;
			} else if (2612 == opcode) {
				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = -2094712983 * actor.transparencyTop;
			} else if (2613 == opcode) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				// Pushes the offset reported by the widget's fill mode rather than a widget field.
				ScriptStack.intStack[735302127 * (UrlDownloader.stackPointer += 1362853135) - 1] = actor.fillMode.getOffset(-680587608);
			} else if (2614 == opcode) {
				if (1957582234 != guard) {
					throw new IllegalStateException();
				}

				// The push slot is reserved first and filled afterwards with 1 or 0, depending on
				// modelTransparency.
				int index = 735302127 * (UrlDownloader.stackPointer += 1362853135) - 1;
				int flagValue;
				if (actor.modelTransparency) {
					if (1957582234 != guard) {
						throw new IllegalStateException();
					}

					flagValue = 1;
				} else {
					flagValue = 0;
				}
				ScriptStack.intStack[index] = flagValue;
			} else {
				// Nothing is pushed for an unrecognised opcode, and the caller sees 2.
				result = 2;
			}
			return result;
		} catch (RuntimeException runtimeexception) {
			// Any runtime failure, including the guard's IllegalStateException or an out-of-range
			// stack index, is rethrown through IntegerCodec.wrapException with this method's tag.
			throw IntegerCodec.wrapException(runtimeexception, "fb.l(" + ')');
		}

	}
}
