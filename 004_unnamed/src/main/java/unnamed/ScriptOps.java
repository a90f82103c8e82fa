/*
 * Runs a handful of widget script opcodes against a shared int stack, and tallies how many groups
 * of a Handler are ready. The instance methods walk each group index of source and count those
 * that are not cached, or are cached and valid. They then compare that tally with the group count
 * taken at construction. runOpcode takes its arguments from ScriptStack.intStack at
 * UrlDownloader.stackPointer and creates, finds or removes child widgets through IntGrid and
 * Alignment. It leaves the chosen widget in ScriptOpcodes.activeDefinition or pendingTask,
 * depending on isLocalMode, and passes changed parents to UpdateFlags.markPendingUpdate.
 */
package unnamed;

public class ScriptOps {

	static boolean flagSet;
	static String text;
	static final int DEFAULT_SEED = 19136992;
	/**
	 * Group count of source, read once in the constructor and stored multiplied by a constant. The
	 * loops only use it through its product with another constant, so the two constants must
	 * change together.
	 */
	final int count;
	static final int MAX_STEPS = 10000;
	static final int LIMIT_L = 21;
	static final int LIMIT_N = 10;
	public static RasterBuffer engine;
	static CacheNode cache;
	static final int DEFAULT_DEPTH = 0x2A;
	final Handler source;
	/**
	 * Tally from the latest readiness check. Each check resets it to zero first and raises it by a
	 * fixed constant for every group that passes.
	 */
	int matched;
	static int sumTotal;

	// The tooltip widget (type 8) the mouse is over this frame, set by the widget pass
	// (ScriptFileOps.updateEntities).
	static Widget nextTask;

	/**
	 * A group passes when it is not cached, or is cached and valid; a cached invalid group is
	 * skipped by the continue. On any path that reaches a check, a token other than the expected
	 * value throws IllegalStateException. The result is true once the tally reaches the group
	 * count, so a source with zero groups gives true.
	 */
	boolean isFullyMatched(int token) {
		try {

			matched = 0;
			for (int idx = 0; idx < 1705798073 * count; idx++) {
				if (source.hasCachedGroup(idx, -1043724108)) {
					if (token != -1314527591) {
						throw new IllegalStateException();
					}
					if (!source.isGroupValid(idx, 1634778176)) {
						continue;
					}
					if (token != -1314527591) {
						throw new IllegalStateException();
					}
				}
				matched += 2005813845;
			}

			if (607937277 * matched >= 1705798073 * count) {
				if (token != -1314527591) {
					throw new IllegalStateException();
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bl.m(" + ')');
		}
	}

	ScriptOps(Handler source, String label) {
		try {

			matched = 0;
			this.source = source;
			count = source.getGroupCount(113096528) * -732115831;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bl.<init>(" + ')');
		}
	}

	/**
	 * Uses the same pass rule as isFullyMatched but without the token guard. The three isComplete
	 * variants differ only in the second argument handed to hasCachedGroup.
	 */
	boolean isComplete() {
		matched = 0;
		for (int idx = 0; idx < 1705798073 * count; idx++) {
			if (!source.hasCachedGroup(idx, 1670713907) || source.isGroupValid(idx, 1634778176)) {
				matched += 2005813845;
			}
		}
		return 607937277 * matched >= 1705798073 * count;
	}

	boolean isCompleteStrict() {
		matched = 0;
		for (int idx = 0; idx < 1705798073 * count; idx++) {
			if (!source.hasCachedGroup(idx, -1135581628) || source.isGroupValid(idx, 1634778176)) {
				matched += 2005813845;
			}
		}
		return 607937277 * matched >= 1705798073 * count;
	}

	boolean isCompleteLoose() {
		matched = 0;
		for (int idx = 0; idx < 1705798073 * count; idx++) {
			if (!source.hasCachedGroup(idx, 1734001665) || source.isGroupValid(idx, 1634778176)) {
				matched += 2005813845;
			}
		}
		return 607937277 * matched >= 1705798073 * count;
	}

	/**
	 * Sums the counts whose id equals value in the FrameSet cached under key; a missing set or a
	 * value of -1 gives 0. For ids [5,7,5] and counts [2,3,4], value 5 gives 2+4 = 6. The token
	 * must be above 969106713 on every path, except an empty counts array, which skips the in-loop
	 * guard and returns 0.
	 */
	static int sumByKey(int key, int value, int token) {
		try {

			FrameSet set = (FrameSet) FrameSet.cache.get(key);
			if (null == set) {
				if (token <= 969106713) {
					throw new IllegalStateException();
				}
				return 0;
			}

			if (value == -1) {
				if (token <= 969106713) {
					throw new IllegalStateException();
				}
				return 0;
			}

			int total = 0;
			for (int val = 0; val < set.counts.length; val++) {
				if (token <= 969106713) {
					throw new IllegalStateException();
				}
				if (set.ids[val] == value) {
					total += set.counts[val];
				}
			}

			return total;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bl.q(" + ')');
		}
	}

	/**
	 * Handles opcodes 100, 101, 102, 200 and 201 and returns 1 for each; any other opcode returns
	 * 2 and leaves the stack untouched. Where a path checks the token, any value but the expected
	 * one throws IllegalStateException.
	 */
	static int runOpcode(int opcode, Script script, boolean isLocalMode, int token) {
		try {

			Widget child;
			int parentId;

			if (opcode == 100) {
				if (token != 677134031) {
					throw new IllegalStateException();
				}
				// Lowers the stack pointer and reads three entries from there upward: target
				// component id, child type and slot.
				UrlDownloader.stackPointer -= -206407891;
				int targetComponentId = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer];
				int childType = ScriptStack.intStack[1 + UrlDownloader.stackPointer * 735302127];
				int childSlot = ScriptStack.intStack[2 + 735302127 * UrlDownloader.stackPointer];

				// Child type 0 is refused with a RuntimeException before anything is created.
				if (childType == 0) {
					if (token != 677134031) {
						throw new IllegalStateException();
					}
					throw new RuntimeException();
				}

				Widget targetComponent = IntGrid.getWidget(targetComponentId, (byte) 115);
				if (null == targetComponent.children) {
					if (token != 677134031) {
						throw new IllegalStateException();
					}
					targetComponent.children = new Widget[1 + childSlot];
				}

				// Grows the array to exactly childSlot + 1 and keeps the existing children; for
				// example, length 2 with slot 4 gives length 5.
				if (targetComponent.children.length <= childSlot) {
					Widget[] enlarged = new Widget[childSlot + 1];
					for (int idx = 0; idx < targetComponent.children.length; idx++) {
						enlarged[idx] = targetComponent.children[idx];
					}
					targetComponent.children = enlarged;
				}

				// Slots must be filled in order: with slot 4 requested and slot 3 empty, the call
				// throws with message 3.
				if (childSlot > 0) {
					if (token != 677134031) {
						throw new IllegalStateException();
					}
					if (targetComponent.children[childSlot - 1] == null) {
						throw new RuntimeException("" + (childSlot - 1));
					}
				}

				Widget newChild = new Widget();
				newChild.type = childType * -52232189;
				// The new child takes its parent's id as its own id, which opcode 101 later uses
				// to find the parent again.
				parentId = 1 * targetComponent.id;
				newChild.id = parentId;
				newChild.parentId = parentId * -1715971709;
				newChild.childIndex = 1593342751 * childSlot;
				newChild.eventDriven = true;
				targetComponent.children[childSlot] = newChild;

				// isLocalMode picks the selection slot for the new child; opcodes 101, 200 and 201
				// follow the same split.
				if (isLocalMode) {
					ScriptOpcodes.activeDefinition = newChild;
				} else {
					ScriptOpcodes.pendingTask = newChild;
				}

				UpdateFlags.markPendingUpdate(targetComponent, -403990413);
				return 1;
			}

			if (opcode == 101) {
				if (isLocalMode) {
					if (token != 677134031) {
						throw new IllegalStateException();
					}
					child = ScriptOpcodes.activeDefinition;
				} else {
					child = ScriptOpcodes.pendingTask;
				}
				// Removes the selected widget by clearing its parent's slot at the child's index.
				// The array keeps its length, so later children keep their indexes.
				parentId = child.id;
				int dynamicChildIndex = child.childIndex * 94060767;
				Widget parent = IntGrid.getWidget(parentId * 1532053467, (byte) 115);
				parent.children[dynamicChildIndex] = null;
				UpdateFlags.markPendingUpdate(parent, -1697867322);
				return 1;
			}

			if (opcode == 102) {
				if (token != 677134031) {
					throw new IllegalStateException();
				}
				// Reads one entry and drops every dynamic child of that component at once.
				int resetTargetId = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
				Widget resetTarget = IntGrid.getWidget(resetTargetId, (byte) 115);
				resetTarget.children = null;
				UpdateFlags.markPendingUpdate(resetTarget, -1056789878);
				return 1;
			}

			if (opcode == 200) {
				if (token != 677134031) {
					throw new IllegalStateException();
				}
				UrlDownloader.stackPointer -= -1569261026;
				int contextComponentId = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer];
				int childIndex = ScriptStack.intStack[735302127 * UrlDownloader.stackPointer + 1];
				// Resolves child childIndex of the component; it counts as found only when the
				// result is non-null and childIndex is not -1.
				Widget resolved = Alignment.getChildWidget(contextComponentId, childIndex, 1018169636);

				if (resolved != null) {
					if (token != 677134031) {
						throw new IllegalStateException();
					}
					if (-1 != childIndex) {
						if (token != 677134031) {
							throw new IllegalStateException();
						}
						// Advances the pointer and writes 1 into the entry just below it, pushing
						// the found flag.
						ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1;
						if (isLocalMode) {
							if (token != 677134031) {
								throw new IllegalStateException();
							}
							ScriptOpcodes.activeDefinition = resolved;
							return 1;
						}
						ScriptOpcodes.pendingTask = resolved;
						return 1;
					}
				}

				// When nothing is found, pushes 0 and leaves the current selection as it was.
				ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
				return 1;
			}

			if (201 == opcode) {
				if (token != 677134031) {
					throw new IllegalStateException();
				}
				// Looks the popped id up directly; pushes 1 and selects the widget if one exists,
				// otherwise pushes 0.
				Widget byId = IntGrid.getWidget(ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], (byte) 115);
				if (byId != null) {
					if (token != 677134031) {
						throw new IllegalStateException();
					}
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 1;
					if (isLocalMode) {
						if (token != 677134031) {
							throw new IllegalStateException();
						}
						ScriptOpcodes.activeDefinition = byId;
					} else {
						ScriptOpcodes.pendingTask = byId;
					}
				} else {
					ScriptStack.intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = 0;
				}
				return 1;
			}

			return 2;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bl.j(" + ')');
		}
	}



}
