package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.runelite.rs.api.RSClassInfo;

/**
 * Holds reflection results as arrays of fields, methods and per-member argument bytes. The getters
 * return the stored arrays themselves, so callers share them with this object.
 */
public class ReflectedBlock extends ListNode implements RSClassInfo {

	int flags;
	int[] intValues;
	int[] intValues2;
	int[] intValues3;

	Field[] fields;
	Method[] methods;
	byte[][][] args;

	int index;

	static final int INITIAL_CAPACITY = 256;
	static final int MAX_COUNT = 87;
	static final int DEFAULT_SHIFT = 4;

	/** The number of checks in the block, kept scrambled as ReflectionLoader reads it. */
	int count;
	/** The server's id for the block, echoed at the head of the reply; kept scrambled. */
	int stamp;
	/** Per check: what to do with the field or method (read, write, modifiers, invoke). */
	int[] kinds;
	/** Per check: the failure code to reply with instead of a result, 0 for none. */
	int[] errors;
	/** Per check: the value a field write stores. */
	int[] values;
	/** Per method check: each argument, serialized. */
	byte[][][] arguments;

	ReflectedBlock() {
		try {
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dm.<init>(" + ')');
		}
	}

	// Pushes a value of the selected definition onto the script stack; returns 2 for opcodes not handled here.
	static int executeCommand(int opcode, Script script, boolean primary, int guard) {
		try {
			// A true primary reads ScriptOpcodes.activeDefinition, a false one reads
			// ScriptOpcodes.pendingTask. A null selection fails on the first field read.
			Widget definition = primary?ScriptOpcodes.activeDefinition:ScriptOpcodes.pendingTask;
			if(1600 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.scrollX * 1010580353;
					return 1;
				}
			} else if(1601 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.scrollY * 1724100971;
					return 1;
				}
			} else if(opcode == 1602) {
				// This is the only opcode here that writes to the string stack rather than the int
				// stack.
				ScriptStack.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = definition.text;
				return 1;
			} else if(1603 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.scrollWidth * 1772823043;
					return 1;
				}
			} else if(1604 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -519746393 * definition.scrollHeight;
					return 1;
				}
			} else if(1605 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 433394219 * definition.modelZoom;
					return 1;
				}
			} else if(opcode == 1606) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.modelRotationX * -1572125175;
					return 1;
				}
			} else if(opcode == 1607) {
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.modelRotationZ * 1647170417;
				return 1;
			} else if(1608 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -34840117 * definition.modelRotationY;
					return 1;
				}
			} else if(1609 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 374007217 * definition.transparency;
					return 1;
				}
			} else if(opcode == 1610) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1124278239 * definition.transparencyBottom;
					return 1;
				}
			} else if(opcode == 1611) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1542653287 * definition.color;
					return 1;
				}
			} else if(opcode == 1612) {
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -2094712983 * definition.transparencyTop;
				return 1;
			} else if(opcode == 1613) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.fillMode.getOffset(-525256634);
					return 1;
				}
			} else if(1614 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					int[] stack = ScriptStack.intStack;
					int slot = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
					int value;
					// The boolean goes onto the int stack as 1 or 0.
					if(definition.modelTransparency) {
						if(guard != 1841893741) {
							throw new IllegalStateException();
						}

						value = 1;
					} else {
						value = 0;
					}

					stack[slot] = value;
					return 1;
				}
			} else {
				return 2;
			}
		} catch(RuntimeException e) {
			// Every RuntimeException is rethrown wrapped, tagged with this method's label.
			throw IntegerCodec.wrapException(e, "dm.h(" + ')');
		}
	}

	public byte[][][] getArgs() {
		return args;
	}

	public Field[] getFields() {
		return fields;
	}

	public Method[] getMethods() {
		return methods;
	}
}
