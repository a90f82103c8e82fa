/*
 * Caches SharedBuffer results per CacheKey over two archives that the constructor stores. Each
 * lookup walks the keys and returns any cached entry. Otherwise it finds the group id by the key's
 * name and the file id by an empty name in the primary archive, then calls SpriteDecoder.loadModel
 * with both archives. Non-null results are cached and returned; null results go into neither map,
 * so those keys are retried on the next call. getAll, getMissing and fetchAll share this logic,
 * and getAllChecked adds a guard.
 */
package unnamed;

import java.util.HashMap;

public class SharedCache2 {

	/**
	 * Maps each CacheKey to its loaded SharedBuffer; nothing here removes entries.
	 */
	HashMap entries;
	Archive secondary;

	static byte buffers[][][];
	Archive archive;
	static ChunkHandle model;

	public HashMap getAll(CacheKey[] keys) {
		HashMap result = new HashMap();
		// An empty keys array returns an empty map; a key repeated in the array is loaded once and
		// then served from entries.
		for (CacheKey key : keys) {
			if (entries.containsKey(key))
				result.put(key, entries.get(key));
			else {
				Archive a1 = archive;
				Archive a2 = secondary;
				CacheKey k = key;
				int gid = a1.getGroupId(k.name, 522029309);
				int fid = a1.getFileId(gid, "", 1362853135);
				SharedBuffer b = SpriteDecoder.loadModel(a1, a2, gid, fid);
				if (b != null) {
					entries.put(key, b);
					result.put(key, b);
				}
			}

		}

		return result;
	}

	public SharedCache2(Archive archive, Archive secondary) {
		try {
			this.archive = archive;
			this.secondary = secondary;
			this.entries = new HashMap();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("kv.<init>(").append(')').toString());
		}
	}

	public HashMap getAllChecked(CacheKey[] keys, byte guard) {
		try {
			HashMap result = new HashMap();
			for (CacheKey key : keys) {
				// guard must be below 14 at every check, or IllegalStateException is thrown and
				// then rethrown through IntegerCodec.wrapException.
				if (guard >= 14)
					throw new IllegalStateException();
				if (entries.containsKey(key)) {
					if (guard >= 14)
						throw new IllegalStateException();
					result.put(key, entries.get(key));
				} else {
					Archive a1 = archive;
					Archive a2 = secondary;
					CacheKey k = key;
					int gid = a1.getGroupId(k.name, -1113782685);
					int fid = a1.getFileId(gid, "", 1362853135);
					SharedBuffer b = SpriteDecoder.loadModel(a1, a2, gid,
							fid);
					if (b != null) {
						if (guard >= 14)
							throw new IllegalStateException();
						entries.put(key, b);
						result.put(key, b);
					}
				}

			}

			return result;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("kv.m(").append(')').toString());
		}
	}

	public HashMap getMissing(CacheKey[] keys) {
		HashMap result = new HashMap();
		for (CacheKey key : keys) {
			if (entries.containsKey(key))
				result.put(key, entries.get(key));
			else {
				Archive a1 = archive;
				Archive a2 = secondary;
				CacheKey k = key;
				int gid = a1.getGroupId(k.name, 1977438884);
				int fid = a1.getFileId(gid, "", 1362853135);
				SharedBuffer b = SpriteDecoder.loadModel(a1, a2, gid,
						fid);
				if (b != null) {
					entries.put(key, b);
					result.put(key, b);
				}
			}

		}

		return result;
	}

	public HashMap fetchAll(CacheKey[] keys) {
		HashMap result = new HashMap();
		for (CacheKey key : keys) {
			if (entries.containsKey(key))
				result.put(key, entries.get(key));
			else {
				Archive a1 = archive;
				Archive a2 = secondary;
				CacheKey k = key;
				int gid = a1.getGroupId(k.name, -705699277);
				int fid = a1.getFileId(gid, "", 1362853135);
				SharedBuffer b = SpriteDecoder.loadModel(a1, a2, gid,
						fid);
				if (b != null) {
					entries.put(key, b);
					result.put(key, b);
				}
			}

		}

		return result;
	}
}
