/*
 * Provides a Callable that yields a freshly created SecureRandom, plus static helpers.
 * executeOpcode runs integer math and bit opcodes against ScriptStack.intStack, using the shared
 * UrlDownloader.stackPointer to find operands and to place one result. It returns 1 when it
 * handled the opcode, or 2 for any other opcode, leaving the stack untouched. setNpcAnimation
 * decides whether a requested animation replaces, restarts or is ignored against the entity's
 * current one. sendWidgetAction forwards a widget's fields as a menu click.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.concurrent.Callable;

public class ScriptOpcodes implements Callable
{
	static Widget activeDefinition;

	static Archive scriptRunner;

	static Widget pendingTask;

	public static int taskCount;

	static final int ANIMATION_LIMIT = 11;

	public Object runTask() {
		return newSecureRandom();
	}

	/**
	 * Draws one int right away so the generator's seeding happens here rather than at its first
	 * use by the caller.
	 */
	static SecureRandom newSecureRandom() {
		SecureRandom rand = new SecureRandom();
		rand.nextInt();
		return rand;
	}

	// Integer math opcodes; the stack size is stored encoded. Returns 2 when the opcode is not handled here.
	static int executeOpcode(int opcode, Script script, boolean flag, int hookStack) {
		// Each handled arm follows one pattern: adjust the encoded UrlDownloader.stackPointer,
		// read operands upward from its decoded value, adjust it again, then write one result just
		// below the new decoded position. Every handled opcode except 4002, 4009 and 4012 throws
		// IllegalStateException unless hookStack is above 92410243. Division by zero in 4003 or
		// 4011 throws ArithmeticException, which the outer catch wraps.
		try {
			if (4000 != opcode) {
				if (4001 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// Subtracts the second operand from the first, e.g. 10 and 3 give 7.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first - second;
					return 1;
				} else if (opcode == 4002) {
					UrlDownloader.stackPointer += 1569261026;
					int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first * second;
					return 1;
				} else if (4003 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// Integer division truncates toward zero: -7 and 2 give -3.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first / second;
					return 1;
				} else if (opcode == 4004) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					int bound = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
					// Math.random() lies in [0,1), so a bound of 10 yields 0 to 9. Opcode 4005
					// below adds one so that 10 itself is reachable.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int) (Math.random() * bound);
					return 1;
				} else if (opcode == 4005) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					int bound = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int) (Math.random() * (bound + 1));
					return 1;
				} else if (4006 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1775668917;
					int startY = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int endY = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					int startX = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 2];
					int endX = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 3];
					int x = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 4];
					// Linear interpolation of x between (startX,startY) and (endX,endY). For
					// example, startY 0, endY 100, startX 10, endX 20 and x 15 give 0 + 5*100/10 =
					// 50. Equal startX and endX divide by zero.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = startY + (x - startX) * (endY - startY) / (endX - startX);
					return 1;
				} else if (4007 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int value = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int percent = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// Adds percent of value to value with truncating division: 200 and 15 give
					// 200*15/100 + 200 = 230.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = value * percent / 100 + value;
					return 1;
				} else if (4008 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int value = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int bit = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// Sets one bit: value 4 with bit 1 gives 4 | 2 = 6.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = value | 1 << bit;
					return 1;
				} else if (4009 == opcode) {
					UrlDownloader.stackPointer += 1569261026;
					int value = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int bit = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// -1 - (1 << bit) equals ~(1 << bit), so this clears the bit: value 7 with bit
					// 1 gives 5.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = value & -1 - (1 << bit);
					return 1;
				} else if (4010 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int value = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int bit = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// Pushes 1 when the bit is set, else 0.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (value & 1 << bit) != 0 ? 1 : 0;
					return 1;
				} else if (4011 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// The Java remainder takes the sign of the first operand: -7 % 3 is -1.
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first % second;
					return 1;
				} else if (4012 == opcode) {
					UrlDownloader.stackPointer += 1569261026;
					int base = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int exponent = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					// A zero base gives 0 even for exponent 0, where Math.pow would give 1. The
					// int cast truncates fractions, so 2 to the -1 gives 0, and it saturates large
					// results at Integer.MAX_VALUE.
					if (base == 0) {
						ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
					} else {
						ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int) Math.pow(base, exponent);
					}

					return 1;
				} else if (4013 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int base = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int root = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					if (0 == base) {
						if(hookStack <= 92410243) {
							throw new IllegalStateException();
						}

						ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
						return 1;
					} else {
						// root selects the method. 0 gives Integer.MAX_VALUE, 1 gives the base
						// itself, 2 to 4 use sqrt, cbrt and a double sqrt, and any other value
						// uses pow(base, 1/root); base 27 with root 3 gives 3. A negative base
						// under sqrt or pow yields NaN, which the int cast turns into 0.
						switch(root) {
							case 0:
								ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = Integer.MAX_VALUE;
								break;
							case 1:
								ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = base;
								break;
							case 2:
								ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int)Math.sqrt((double)base);
								break;
							case 3:
								ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int)Math.cbrt((double)base);
								break;
							case 4:
								ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int)Math.sqrt(Math.sqrt((double)base));
								break;
							default:
								ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int)Math.pow((double)base, 1.0D / (double)root);
						}

						return 1;
					}
				} else if (opcode == 4014) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first & second;
					return 1;
				} else if (4015 == opcode) {
					if(hookStack <= 92410243) {
						throw new IllegalStateException();
					}

					UrlDownloader.stackPointer += 1569261026;
					int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
					int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first | second;
					return 1;
				} else if (4018 == opcode) {
					if(hookStack > 92410243) {
						UrlDownloader.stackPointer += 206407891;
						long value = (long)ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
						long divisor = (long)ScriptStack.intStack[1 + 735302127 * UrlDownloader.stackPointer];
						long multiplier = (long)ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 2];
						// Multiplies before dividing, in long, so the product cannot overflow int.
						// For example, value 100000, divisor 1000 and multiplier 50000 give
						// 100000*50000/1000 = 5000000, although the intermediate 5e9 exceeds the
						// int range.
						ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = (int)(value * multiplier / divisor);
						return 1;
					} else {
						throw new IllegalStateException();
					}
				} else {
					return 2;
				}
			} else if (hookStack <= 92410243) {
				throw new IllegalStateException();
			} else {
				UrlDownloader.stackPointer += 1569261026;
				int first = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
				int second = ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 1];
				// Adds the two operands; int overflow wraps around.
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = first + second;
				return 1;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bm.ab(" + ')');
		}
	}

	@Override
	public Object call()
	{
		try {
			// Gives the same result as runTask: a new SecureRandom that has already produced one
			// value.
			return newSecureRandom();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bm.call(" + ')');
		}
	}

	ScriptOpcodes()
	{
	}

	static final void sendWidgetAction(WidgetNode widget, int x, int y, int hookStack) {
		try {
			// Passes the widget's decoded id, childIndex, groupId and slot, its label in two
			// argument positions, and the x, y position to ChunkRangeLayer.postMenuClick.
			ChunkRangeLayer.postMenuClick(widget.id * 1178399769, widget.childIndex * 1300782503, widget.groupId * 1809063501, widget.slot * -1681239955, widget.label, widget.label, x, y, (byte) 98);
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bm.hw(" + ')');
		}
	}

	/**
	 * A hookStack at or below 1 throws IllegalStateException in most branches.
	 */
	static void setNpcAnimation(DrawTarget entity, int animationId, int gameCycle, byte hookStack) {
		try {
			// The same non-idle animation was requested again, so its definition's type decides
			// the restart behaviour.
			if (-1536630843 * entity.animationId == animationId && -1 != animationId) {
				if(hookStack <= 1) {
					throw new IllegalStateException();
				}

				int type = ObjectDefinitionLoader.get(animationId, (byte)58).type * 1066038459;
				// Type 1 restarts from the first frame at gameCycle, type 2 only clears
				// pendingTicks, and any other type leaves the entity untouched.
				if(1 == type) {
					if(hookStack <= 1) {
						throw new IllegalStateException();
					}

					entity.frame = 0;
					entity.frameDelay = 0;
					entity.animationStart = gameCycle * 932992687;
					entity.pendingTicks = 0;
				}

				if(2 == type) {
					if(hookStack <= 1) {
						throw new IllegalStateException();
					}

					entity.pendingTicks = 0;
				}
			} else {
				if (animationId != -1) {
					if(hookStack <= 1) {
						throw new IllegalStateException();
					}

					if(entity.animationId * -1536630843 != -1) {
						if(hookStack <= 1) {
							throw new IllegalStateException();
						}

						// A lower-priority request is ignored while another animation plays, e.g.
						// priority 3 against a current 5; equal or higher priority replaces it. A
						// request of -1 skips this check and always replaces the current
						// animation.
						if(ObjectDefinitionLoader.get(animationId, (byte)3).priority * -900038677 < ObjectDefinitionLoader.get(entity.animationId * -1536630843, (byte)85).priority * -900038677) {
							return;
						}
					}
				}

				// Stores the id in encoded form, notifies the entity, resets the frame state and
				// copies pathLength into savedCycle.
				entity.animationId = -486979827 * animationId;
				((DrawTarget) entity).animationChanged(-1);
				entity.frame = 0;
				entity.frameDelay = 0;
				entity.animationStart = 932992687 * gameCycle;
				entity.pendingTicks = 0;
				entity.savedCycle = entity.pathLength * 1272930763;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bm.fm(" + ')');
		}
	}

	/**
	 * Same steps as newSecureRandom.
	 */
	static SecureRandom newSeededRandom() {
		SecureRandom random = new SecureRandom();
		random.nextInt();
		return random;
	}
}
