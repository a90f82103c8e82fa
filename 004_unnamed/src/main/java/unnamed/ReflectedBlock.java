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

	ReflectedBlock() {
		try {
		} catch(RuntimeException e) {
			throw SceneBuilder2.wrapException(e, "dm.<init>(" + ')');
		}
	}

	// Pushes a value of the selected definition onto the script stack; returns 2 for opcodes not handled here.
	static int executeCommand(int opcode, Script script, boolean primary, int guard) {
		try {
			// A true primary reads ByteUtil.primaryDefinition, a false one reads
			// ScriptOpcodes.pendingTask. A null selection fails on the first field read.
			Actor2 definition = primary?ByteUtil.primaryDefinition:ScriptOpcodes.pendingTask;
			if(1600 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.minValue * 1010580353;
					return 1;
				}
			} else if(1601 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.maxValue * 1724100971;
					return 1;
				}
			} else if(opcode == 1602) {
				// This is the only opcode here that writes to the string stack rather than the int
				// stack.
				MathConstants.stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = definition.stringValue;
				return 1;
			} else if(1603 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.offset * 1772823043;
					return 1;
				}
			} else if(1604 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -519746393 * definition.delay;
					return 1;
				}
			} else if(1605 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 433394219 * definition.color;
					return 1;
				}
			} else if(opcode == 1606) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.flags * -1572125175;
					return 1;
				}
			} else if(opcode == 1607) {
				MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.speed * 1647170417;
				return 1;
			} else if(1608 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -34840117 * definition.timeout;
					return 1;
				}
			} else if(1609 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 374007217 * definition.count;
					return 1;
				}
			} else if(opcode == 1610) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1124278239 * definition.scale;
					return 1;
				}
			} else if(opcode == 1611) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -1542653287 * definition.priority;
					return 1;
				}
			} else if(opcode == 1612) {
				MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = -2094712983 * definition.limit;
				return 1;
			} else if(opcode == 1613) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					MathConstants.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = definition.table.lookup(-525256634);
					return 1;
				}
			} else if(1614 == opcode) {
				if(guard != 1841893741) {
					throw new IllegalStateException();
				} else {
					int[] stack = MathConstants.intStack;
					int slot = (UrlDownloader.stackPointer += 1362853135) * 735302127 - 1;
					int value;
					// The boolean goes onto the int stack as 1 or 0.
					if(definition.enabled) {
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
			throw SceneBuilder2.wrapException(e, "dm.h(" + ')');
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
