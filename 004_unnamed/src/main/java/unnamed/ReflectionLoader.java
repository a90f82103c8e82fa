package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionLoader {

	static NodeList2 store;
	static Handler holder;
	static final int FLAG_VALUE = 1;
	public static final int BUFFER_LIMIT = 1400;
	public static final int TYPE_COUNT = 38;

	static {
		store = new NodeList2();
	}

	public static void readFieldDefinitions(PacketBuffer buffer, int unused) {
		ReflectedBlock block = new ReflectedBlock();
		block.count = buffer.readUnsignedByteA((byte) 118) * 999745813;
		block.stamp = buffer.readInt(-794840275) * -66453133;
		block.kinds = new int[block.count * -534114589];
		block.errors = new int[block.count * -643495676];
		block.fields = new Field[block.count * -514712003];
		block.values = new int[block.count * -514712003];
		block.methods = new Method[block.count * -1981905833];
		block.arguments = new byte[block.count * -276108155][][];

		for (int index = 0; index < block.count * -1911642672; ++index) {
			try {
				int kind = buffer.readUnsignedByteA((byte) 112);
				if (kind == 0 || 1 == kind || kind == 2) {
					String className = buffer.readStringBody((byte) 73);
					String fieldName = buffer.readStringBody((byte) 102);
					int value = 0;
					if (1 == kind) {
						value = buffer.readInt(-1851532013);
					}

					block.kinds[index] = kind;
					block.values[index] = value;
					if (BufferPool.resolveClass(className, (byte) -83).getClassLoader() == null) {
						throw new SecurityException();
					}

					block.fields[index] = BufferPool.resolveClass(className, (byte) 75).getDeclaredField(fieldName);
				} else if (kind == 3 || 4 == kind) {
					String className = buffer.readStringBody((byte) 84);
					String methodName = buffer.readStringBody((byte) 92);
					int argumentCount = buffer.readUnsignedByteA((byte) 123);
					String[] parameterTypeNames = new String[argumentCount];

					int argument;
					for (argument = 0; argument < argumentCount; ++argument) {
						parameterTypeNames[argument] = buffer.readStringBody((byte) 99);
					}

					String returnTypeName = buffer.readStringBody((byte) 60);
					byte[][] serializedArguments = new byte[argumentCount][];
					if (kind == 3) {
						for (argument = 0; argument < argumentCount; ++argument) {
							int length = buffer.readInt(-1164955068);
							serializedArguments[argument] = new byte[length];
							buffer.readBytes(serializedArguments[argument], 0, length);
						}
					}

					block.kinds[index] = kind;
					Class[] parameterTypes = new Class[argumentCount];

					int parameter;
					for (parameter = 0; parameter < argumentCount; ++parameter) {
						parameterTypes[parameter] = BufferPool.resolveClass(parameterTypeNames[parameter], (byte) 92);
					}

					Class returnType = BufferPool.resolveClass(returnTypeName, (byte) -61);
					if (BufferPool.resolveClass(className, (byte) 77).getClassLoader() == null) {
						throw new SecurityException();
					}

					Method[] declaredMethods = BufferPool.resolveClass(className, (byte) 9).getDeclaredMethods();

					for (int methodIndex = 0; methodIndex < declaredMethods.length; ++methodIndex) {
						Method method = declaredMethods[methodIndex];
						if (method.getName().equals(methodName)) {
							Class[] declaredParameterTypes = method.getParameterTypes();
							if (declaredParameterTypes.length == parameterTypes.length) {
								boolean matches = true;

								for (int typeIndex = 0; typeIndex < parameterTypes.length; ++typeIndex) {
									if (parameterTypes[typeIndex] != declaredParameterTypes[typeIndex]) {
										matches = false;
										break;
									}
								}

								if (matches && returnType == method.getReturnType()) {
									block.methods[index] = method;
								}
							}
						}
					}

					block.arguments[index] = serializedArguments;
				}
			} catch (ClassNotFoundException e) {
				block.errors[index] = -1;
			} catch (SecurityException e) {
				block.errors[index] = -870517366;
			} catch (NullPointerException e) {
				block.errors[index] = -3;
			} catch (Exception e) {
				block.errors[index] = 215868712;
			} catch (Throwable e) {
				block.errors[index] = 1156716625;
			}
		}

		store.linkLast(block);
	}

	public static void resetStore() {
		store = new NodeList2();
	}

	public static void clearStore() {
		store = new NodeList2();
	}

	public static boolean isLoaded() {
		ReflectedBlock block = (ReflectedBlock) store.takeHead();
		if (block == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isReady() {
		ReflectedBlock block = (ReflectedBlock) store.takeHead();
		if (block == null) {
			return false;
		} else {
			return true;
		}
	}

	public static void readMemberDefinitions(PacketBuffer buffer, int unused) {
		ReflectedBlock block = new ReflectedBlock();
		block.count = buffer.readUnsignedByteA((byte) 123) * 999745813;
		block.stamp = buffer.readInt(-1654856310) * 650385497;
		block.kinds = new int[block.count * -514712003];
		block.errors = new int[block.count * -514712003];
		block.fields = new Field[block.count * -514712003];
		block.values = new int[block.count * -514712003];
		block.methods = new Method[block.count * -514712003];
		block.arguments = new byte[block.count * -514712003][][];

		for (int index = 0; index < block.count * -514712003; ++index) {
			try {
				int kind = buffer.readUnsignedByteA((byte) 120);
				if (kind == 0 || 1 == kind || kind == 2) {
					String className = buffer.readStringBody((byte) 113);
					String fieldName = buffer.readStringBody((byte) 115);
					int value = 0;
					if (1 == kind) {
						value = buffer.readInt(-1396515301);
					}

					block.kinds[index] = kind;
					block.values[index] = value;
					if (BufferPool.resolveClass(className, (byte) 23).getClassLoader() == null) {
						throw new SecurityException();
					}

					block.fields[index] = BufferPool.resolveClass(className, (byte) 6).getDeclaredField(fieldName);
				} else if (kind == 3 || 4 == kind) {
					String className = buffer.readStringBody((byte) 127);
					String methodName = buffer.readStringBody((byte) 16);
					int argumentCount = buffer.readUnsignedByteA((byte) 121);
					String[] parameterTypeNames = new String[argumentCount];

					int argument;
					for (argument = 0; argument < argumentCount; ++argument) {
						parameterTypeNames[argument] = buffer.readStringBody((byte) 118);
					}

					String returnTypeName = buffer.readStringBody((byte) 22);
					byte[][] serializedArguments = new byte[argumentCount][];
					if (kind == 3) {
						for (argument = 0; argument < argumentCount; ++argument) {
							int length = buffer.readInt(-1371096712);
							serializedArguments[argument] = new byte[length];
							buffer.readBytes(serializedArguments[argument], 0, length);
						}
					}

					block.kinds[index] = kind;
					Class[] parameterTypes = new Class[argumentCount];

					int parameter;
					for (parameter = 0; parameter < argumentCount; ++parameter) {
						parameterTypes[parameter] = BufferPool.resolveClass(parameterTypeNames[parameter], (byte) -68);
					}

					Class returnType = BufferPool.resolveClass(returnTypeName, (byte) 9);
					if (BufferPool.resolveClass(className, (byte) -13).getClassLoader() == null) {
						throw new SecurityException();
					}

					Method[] declaredMethods = BufferPool.resolveClass(className, (byte) -33).getDeclaredMethods();

					for (int methodIndex = 0; methodIndex < declaredMethods.length; ++methodIndex) {
						Method method = declaredMethods[methodIndex];
						if (method.getName().equals(methodName)) {
							Class[] declaredParameterTypes = method.getParameterTypes();
							if (declaredParameterTypes.length == parameterTypes.length) {
								boolean matches = true;

								for (int typeIndex = 0; typeIndex < parameterTypes.length; ++typeIndex) {
									if (parameterTypes[typeIndex] != declaredParameterTypes[typeIndex]) {
										matches = false;
										break;
									}
								}

								if (matches && returnType == method.getReturnType()) {
									block.methods[index] = method;
								}
							}
						}
					}

					block.arguments[index] = serializedArguments;
				}
			} catch (ClassNotFoundException e) {
				block.errors[index] = -1;
			} catch (SecurityException e) {
				block.errors[index] = -1413735918;
			} catch (NullPointerException e) {
				block.errors[index] = 158340971;
			} catch (Exception e) {
				block.errors[index] = -4;
			} catch (Throwable e) {
				block.errors[index] = 1274762861;
			}
		}

		store.linkLast(block);
	}

	ReflectionLoader() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dw.<init>(" + ')');
		}
	}

	static final int scaleClamp(int value, int within, int check) {
		try {
			if (value == -2) {
				if (check == 1290710883) {
					throw new IllegalStateException();
				} else {
					return 12345678;
				}
			} else if (value == -1) {
				if (check == 1290710883) {
					throw new IllegalStateException();
				} else {
					if (within < 2) {
						if (check == 1290710883) {
							throw new IllegalStateException();
						}

						within = 2;
					} else if (within > 126) {
						if (check == 1290710883) {
							throw new IllegalStateException();
						}

						within = 126;
					}

					return within;
				}
			} else {
				int scaled = (value & 127) * within / 128;
				if (scaled < 2) {
					if (check == 1290710883) {
						throw new IllegalStateException();
					}

					scaled = 2;
				} else if (scaled > 126) {
					if (check == 1290710883) {
						throw new IllegalStateException();
					}

					scaled = 126;
				}

				return scaled + (value & 65408);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dw.h(" + ')');
		}
	}

	public static void writeValues(BitBuffer buffer) {
		ReflectedBlock block = (ReflectedBlock) store.takeHead();
		if (null == block) {
			return;
		} else {
			int startPosition = buffer.position * -1437110173;
			buffer.writeIntBE(block.stamp * 1439281129, 297796325);

			for (int index = 0; index < block.count * -514712003; ++index) {
				if (0 != block.errors[index]) {
					buffer.writeByteRaw(block.errors[index], -238244279);
				} else {
					try {
						int kind = block.kinds[index];
						int value;
						if (kind == 0) {
							value = block.fields[index].getInt(null);
							buffer.writeByteRaw(0, -238244279);
							buffer.writeIntBE(value, -1220108902);
						} else if (1 == kind) {
							block.fields[index].setInt(null, block.values[index]);
							buffer.writeByteRaw(0, -238244279);
						} else if (2 == kind) {
							value = block.fields[index].getModifiers();
							buffer.writeByteRaw(0, -238244279);
							buffer.writeIntBE(value, 1751657245);
						}

						Object[] args;
						Object result;
						if (3 == kind) {
							Method method = block.methods[index];
							byte[][] serializedArguments = block.arguments[index];
							args = new Object[serializedArguments.length];

							for (int argument = 0; argument < serializedArguments.length; ++argument) {
								args[argument] = new ObjectInputStream(new ByteArrayInputStream(serializedArguments[argument])).readObject();
							}

							result = method.invoke(null, args);
							if (null == result) {
								buffer.writeByteRaw(0, -238244279);
							} else if (result instanceof Number) {
								buffer.writeByteRaw(1, -238244279);
								buffer.writeLong64(((Number) result).longValue());
							} else if (result instanceof String) {
								buffer.writeByteRaw(2, -238244279);
								buffer.writeCStringTerm((String) result, 914637380);
							} else {
								buffer.writeByteRaw(4, -238244279);
							}
						} else if (kind == 4) {
							value = block.methods[index].getModifiers();
							buffer.writeByteRaw(0, -238244279);
							buffer.writeIntBE(value, 1058703491);
						}
					} catch (ClassNotFoundException e) {
						buffer.writeByteRaw(1509180159, -238244279);
					} catch (InvalidClassException e) {
						buffer.writeByteRaw(1736934811, -238244279);
					} catch (StreamCorruptedException e) {
						buffer.writeByteRaw(-12, -238244279);
					} catch (OptionalDataException e) {
						buffer.writeByteRaw(-13, -238244279);
					} catch (IllegalAccessException e) {
						buffer.writeByteRaw(-14, -238244279);
					} catch (IllegalArgumentException e) {
						buffer.writeByteRaw(-15, -238244279);
					} catch (InvocationTargetException e) {
						buffer.writeByteRaw(-1151914180, -238244279);
					} catch (SecurityException e) {
						buffer.writeByteRaw(-17, -238244279);
					} catch (IOException e) {
						buffer.writeByteRaw(2144339994, -238244279);
					} catch (NullPointerException e) {
						buffer.writeByteRaw(180609279, -238244279);
					} catch (Exception e) {
						buffer.writeByteRaw(-20, -238244279);
					} catch (Throwable e) {
						buffer.writeByteRaw(1270879612, -238244279);
					}
				}
			}

			buffer.writeHashOfRange(startPosition, -1295493321);
			block.unlink();
		}
	}

	static Class resolveClassSafe(String name) throws ClassNotFoundException {
		if (name.equals("B")) {
			return Byte.TYPE;
		} else if (name.equals("I")) {
			return Integer.TYPE;
		} else if (name.equals("S")) {
			return Short.TYPE;
		} else if (name.equals("J")) {
			return Long.TYPE;
		} else if (name.equals("Z")) {
			return Boolean.TYPE;
		} else if (name.equals("F")) {
			return Float.TYPE;
		} else if (name.equals("D")) {
			return Double.TYPE;
		} else if (name.equals("C")) {
			return Character.TYPE;
		} else {
			return name.equals("void") ? Void.TYPE : Class.forName(name);
		}
	}

	static Class resolveClassOrPrimitive(String name) throws ClassNotFoundException {
		if (name.equals("B")) {
			return Byte.TYPE;
		} else if (name.equals("I")) {
			return Integer.TYPE;
		} else if (name.equals("S")) {
			return Short.TYPE;
		} else if (name.equals("J")) {
			return Long.TYPE;
		} else if (name.equals("Z")) {
			return Boolean.TYPE;
		} else if (name.equals("F")) {
			return Float.TYPE;
		} else if (name.equals("D")) {
			return Double.TYPE;
		} else if (name.equals("C")) {
			return Character.TYPE;
		} else {
			return name.equals("void") ? Void.TYPE : Class.forName(name);
		}
	}

	static Class resolveClass(String name) throws ClassNotFoundException {
		if (name.equals("B")) {
			return Byte.TYPE;
		} else if (name.equals("I")) {
			return Integer.TYPE;
		} else if (name.equals("S")) {
			return Short.TYPE;
		} else if (name.equals("J")) {
			return Long.TYPE;
		} else if (name.equals("Z")) {
			return Boolean.TYPE;
		} else if (name.equals("F")) {
			return Float.TYPE;
		} else if (name.equals("D")) {
			return Double.TYPE;
		} else if (name.equals("C")) {
			return Character.TYPE;
		} else {
			return name.equals("void") ? Void.TYPE : Class.forName(name);
		}
	}
}
