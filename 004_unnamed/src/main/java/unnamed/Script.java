/*
 * Holds one decoded script: instruction and operand arrays, stack sizes and local arrays. The
 * static loaders cache decoded scripts. The name-based loaders turn the id into a string, look up
 * its group in ScriptOpcodes.scriptRunner, read the file, decode it with CacheTable.decodeTable
 * and cache it in scriptCache. loadScriptById reads by file id into scriptByIdCache. The
 * findScriptBy methods try a packed target/id key through GcPolicy.loadScript and fall back to a
 * key built from the group.
 */
package unnamed;

import net.runelite.rs.api.RSScript;

public class Script extends CacheableLinkedNode implements RSScript {
	// Loaded scripts by id << 16 (GcPolicy.loadScript).
	static LruCache cache = new LruCache(128);

	static final int localIntCount = 20;
	int[] instructions;
	int[] intOperands;
	String[] stringOperands;
	int localStringCount;
	int switchCount;
	static final int scriptKey = 19136824;
	int stringStackSize;
	NodeTable[] localArrays;
	int intStackSize;
	public static final int maxLocals = 16;
	/**
	 * Shared by the name-based loaders below, 128 entries, keyed by scriptId << 16. loadScriptById
	 * keys by the raw id in scriptByIdCache, so one script loaded both ways takes two slots.
	 */
	static LruCache scriptCache = new LruCache(128);

	private static LruCache scriptByIdCache = new LruCache(128);

	/**
	 * Checks the cache first. Returns null when no group matches the name, when the file is
	 * missing or at most one byte long, or when decoding gives null. Only a successful decode is
	 * cached, so a failure is retried on the next call. loadScriptFromCache, loadScriptFromArchive
	 * and loadScriptFromGroup repeat these steps.
	 */
	static Script loadScript(int scriptId, int dummy) {
		// For example, script 5 is stored under 5 << 16 = 327680. Ids of 32768 or more shift into
		// the sign bit and give negative keys.
		Script script = (Script) scriptCache.getNode(scriptId << 16);
		if (script != null) {
			return script;
		} else {
			String name = String.valueOf(scriptId);
			int fileId = ScriptOpcodes.scriptRunner.getGroupId(name, 1712533423);
			if (-1 == fileId) {
				return null;
			} else {
				byte[] data = ScriptOpcodes.scriptRunner.getFile(fileId, -1434928730);
				if (null != data) {
					if (data.length <= 1) {
						return null;
					}

					script = CacheTable.decodeTable(data, 1792640289);
					if (null != script) {
						scriptCache.insertNode(script, scriptId << 16);
						return script;
					}
				}

				return null;
			}
		}
	}

   NodeTable[] newLocalArray(int size, int dummy) {
      try {
         return new NodeTable[size];
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cs.p(" + ')');
      }
   }

   NodeTable[] newIntLocalArray(int size) {
		return new NodeTable[size];
	}

   Script() {
      try {
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cs.<init>(" + ')');
      }
   }

   /**
    * The fallback key is (40000 + group) << 8 plus id, because + binds tighter than <<. For group
    * 3 and id 7: 40003 * 256 + 7 = 10240775.
    */
   static Script findScriptByFile(int id, int target, int group) {
		Script script = GcPolicy.loadScript(NameTable.packPair(target, id, (byte) -115), id, 1495798076);
		if (script != null) {
			return script;
		} else {
			return GcPolicy.loadScript((40000 + group << 8) + id, id, 1494409007);
		}
	}

   /**
    * Same lookup order and fallback key as findScriptByFile.
    */
   static Script findScriptByArchive(int id, int target, int group) {
		Script script = GcPolicy.loadScript(NameTable.packPair(target, id, (byte) -24), id, 1598435608);
		if (script != null) {
			return script;
		} else {
			return GcPolicy.loadScript((40000 + group << 8) + id, id, 1808252954);
		}
	}

   /**
    * Same lookup order and fallback key as findScriptByFile.
    */
   static Script findScriptByIndex(int id, int target, int group) {
		Script script = GcPolicy.loadScript(NameTable.packPair(target, id, (byte) -123), id, 1884049760);
		if (script != null) {
			return script;
		} else {
			return GcPolicy.loadScript((40000 + group << 8) + id, id, 1692395232);
		}
	}

	static Script loadScriptFromCache(int scriptId, int dummy) {
		Script script = (Script) scriptCache.getNode(scriptId << 16);
		if (script != null) {
			return script;
		} else {
			String name = String.valueOf(scriptId);
			int fileId = ScriptOpcodes.scriptRunner.getGroupId(name, 955149499);
			if (-1 == fileId) {
				return null;
			} else {
				byte[] data = ScriptOpcodes.scriptRunner.getFile(fileId, -1343616518);
				if (null != data) {
					if (data.length <= 1) {
						return null;
					}

					script = CacheTable.decodeTable(data, 1792640289);
					if (null != script) {
						scriptCache.insertNode(script, scriptId << 16);
						return script;
					}
				}

				return null;
			}
		}
	}

   /**
    * Unlike the name-based loaders, does not check the file length or the decoded result before
    * inserting it under the raw id.
    */
   static Script loadScriptById(int id) {
		Script script = (Script) scriptByIdCache.getNode(id);
		if (script != null) {
			return script;
		} else {
			byte[] data = ScriptOpcodes.scriptRunner.getFile(id, 0, 1829918764);
			if (null == data) {
				return null;
			} else {
				script = CacheTable.decodeTable(data, 1792640289);
				scriptByIdCache.insertNode(script, id);
				return script;
			}
		}
	}

	static Script loadScriptFromArchive(int scriptId, int dummy) {
		Script script = (Script) scriptCache.getNode(scriptId << 16);
		if (script != null) {
			return script;
		} else {
			String name = String.valueOf(scriptId);
			int fileId = ScriptOpcodes.scriptRunner.getGroupId(name, 1131853469);
			if (-1 == fileId) {
				return null;
			} else {
				byte[] data = ScriptOpcodes.scriptRunner.getFile(fileId, -1181470858);
				if (null != data) {
					if (data.length <= 1) {
						return null;
					}

					script = CacheTable.decodeTable(data, 1792640289);
					if (null != script) {
						scriptCache.insertNode(script, scriptId << 16);
						return script;
					}
				}

				return null;
			}
		}
	}

	static Script loadScriptFromGroup(int scriptId, int dummy) {
		Script script = (Script) scriptCache.getNode(scriptId << 16);
		if (script != null) {
			return script;
		} else {
			String name = String.valueOf(scriptId);
			int fileId = ScriptOpcodes.scriptRunner.getGroupId(name, -1875549446);
			if (-1 == fileId) {
				return null;
			} else {
				byte[] data = ScriptOpcodes.scriptRunner.getFile(fileId, -984691788);
				if (null != data) {
					if (data.length <= 1) {
						return null;
					}

					script = CacheTable.decodeTable(data, 1792640289);
					if (null != script) {
						scriptCache.insertNode(script, scriptId << 16);
						return script;
					}
				}

				return null;
			}
		}
	}

   NodeTable[] newStringLocalArray(int size) {
		return new NodeTable[size];
	}

   NodeTable[] newObjectLocalArray(int size) {
		return new NodeTable[size];
	}

   /**
    * Same lookup order and fallback key as findScriptByFile.
    */
   static Script findScriptByName(int id, int target, int group) {
		Script script = GcPolicy.loadScript(NameTable.packPair(target, id, (byte) -68), id, 1552086423);
		if (script != null) {
			return script;
		} else {
			return GcPolicy.loadScript((40000 + group << 8) + id, id, 1546315942);
		}
	}

   @Override
   public int[] getInstructions() {
		return instructions;
	}

   @Override
   public int[] getIntOperands() {
		return intOperands;
	}

   /**
    * intStackSize is stored scaled; multiplying by 2127952993 gives the count returned through
    * RSScript. The string count works the same way with -983920549.
    */
   @Override
   public int getIntStackCount() {
		return intStackSize * 2127952993;
	}

   @Override
   public int getStringStackCount() {
		return stringStackSize * -983920549;
	}
}
