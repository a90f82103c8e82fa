/*
 * Loads sounds by id along two paths and caches the results. The raw path loads a SoundEffectSet
 * from archive and converts it with toRawSound. The cached path opens a CachedSound from
 * indexStore, parks it in diskCache until build succeeds, then moves the built Sound to
 * memoryCache. Both paths store finished sounds in memoryCache, under a plain key for raw sounds
 * and the same key with bit 32 flipped for cached ones. A shared one-element remaining array acts
 * as a sample budget: when it is non-null and at or below zero, nothing new is loaded. The two
 * static helpers at the end share no state with the loaders.
 */
package unnamed;

public class SoundLoader {

	static final int CACHE_SIZE = 21;

	/**
	 * Source for the cached path, which opens CachedSound entries from it.
	 */
	Archive indexStore;
	/**
	 * Holds CachedSound entries that were opened but have not yet built, so a later call can retry
	 * build without reopening.
	 */
	NodeHashTable diskCache;
	/**
	 * Holds finished Sounds from both paths; the two key forms keep the paths from colliding.
	 */
	NodeHashTable memoryCache;
	public static final int MAX_SAMPLES = 200;
	static boolean loggedIn;
	/**
	 * Source for the raw path, which loads a SoundEffectSet from it.
	 */
	Archive archive;

	/**
	 * Key example: soundId 1 and subId 2 give 16 from the shifted-and-masked part, 18 after XOR
	 * with subId, and 65554 after adding soundId<<16; flipping bit 32 gives 4295032850.
	 */
	Sound loadSoundCached(int soundId, int subId, int[] remaining) {
		// the extra high bit keeps these keys apart from the raw sound keys
		long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16) ^ 4294967296L;
		Sound sound = (Sound)this.memoryCache.get(key);
		if(null != sound) {
			return sound;
		} else if(null != remaining && remaining[0] <= 0) {
			return null;
		} else {
			CachedSound cached = (CachedSound)this.diskCache.get(key);
			if(cached == null) {
				cached = CachedSound.open(this.indexStore, soundId, subId);
				if(cached == null) {
					return null;
				}

				this.diskCache.put(cached, key);
			}

			// Build may return null, for example when the budget does not allow it; the opened
			// entry then stays in diskCache for the next call.
			sound = cached.build(remaining);
			if(null == sound) {
				return null;
			}

			// Once built, the opened entry is unlinked, because memoryCache now answers this key.
			cached.removeFromList();
			this.memoryCache.put(sound, key);
			return sound;
		}
	}

	/**
	 * Resolves a single id. If archive has exactly one group, the id is a file in group 0.
	 * Otherwise, if group id holds exactly one file, file 0 of that group is used. Any other
	 * layout throws. Loading goes through the raw path.
	 */
	public Sound getSoundById(int id, int[] remaining) {
		if(this.archive.getGroupCount(-127636923) == 1) {
			return this.getMusicSound(0, id, remaining, -1808254786);
		} else if(this.archive.getFileCount(id, -976959490) == 1) {
			return this.getMusicSound(id, 0, remaining, -1808254786);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Follows the same steps as loadSoundCached and rewraps any RuntimeException with a tag. With
	 * a retryMarker of 1796958288, the call returns only when diskCache already holds the entry
	 * and it builds; every other path throws IllegalStateException.
	 */
	Sound loadSoundChecked(int soundId, int subId, int[] remaining, int retryMarker) {
		try {
			long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16) ^ 4294967296L;
			Sound sound = (Sound)this.memoryCache.get(key);
			if(null != sound) {
				if(retryMarker == 1796958288) {
					throw new IllegalStateException();
				} else {
					return sound;
				}
			} else if(null != remaining && remaining[0] <= 0) {
				if(retryMarker == 1796958288) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				CachedSound cached = (CachedSound)this.diskCache.get(key);
				if(cached == null) {
					if(retryMarker == 1796958288) {
						throw new IllegalStateException();
					}

					cached = CachedSound.open(this.indexStore, soundId, subId);
					if(cached == null) {
						if(retryMarker == 1796958288) {
							throw new IllegalStateException();
						}

						return null;
					}

					this.diskCache.put(cached, key);
				}

				sound = cached.build(remaining);
				if(null == sound) {
					if(retryMarker == 1796958288) {
						throw new IllegalStateException();
					}

					return null;
				}

				cached.removeFromList();
				this.memoryCache.put(sound, key);
				return sound;
			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.o(" + ')');
		}
	}

	/**
	 * Resolves the id as getSoundById does, and rewraps any RuntimeException.
	 */
	public Sound getSoundByIdB(int id, int[] remaining, byte guard) {
		try {
			if(this.archive.getGroupCount(2101823025) == 1) {
				return this.getMusicSound(0, id, remaining, -1808254786);
			} else if(this.archive.getFileCount(id, -1778923747) == 1) {
				return this.getMusicSound(id, 0, remaining, -1808254786);
			} else {
				throw new RuntimeException();
			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.q(" + ')');
		}
	}

	/**
	 * Resolves the id against indexStore's layout and loads through the cached path. In the
	 * one-group case, guard must exceed 2040323736 or the call throws IllegalStateException.
	 */
	public Sound getSoundByIdC(int id, int[] remaining, int guard) {
		try {
			if(this.indexStore.getGroupCount(541710091) == 1) {
				if(guard <= 2040323736) {
					throw new IllegalStateException();
				} else {
					return this.loadSoundChecked(0, id, remaining, 1029980223);
				}
			} else if(this.indexStore.getFileCount(id, -1534182058) == 1) {
				return this.loadSoundChecked(id, 0, remaining, 945213125);
			} else {
				throw new RuntimeException();
			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.j(" + ')');
		}
	}

	/**
	 * Raw path under the plain key. The budget is charged only for newly loaded sounds and only
	 * after the check, so it can go negative: with remaining 100 and a 300-sample sound, it drops
	 * to -200 and the next uncached call returns null.
	 */
	Sound loadSoundRaw(int soundId, int subId, int[] remaining) {
		long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16);
		Sound sound = (Sound)this.memoryCache.get(key);
		if(null != sound) {
			return sound;
		} else if(null != remaining && remaining[0] <= 0) {
			return null;
		} else {
			SoundEffectSet rs = SoundEffectSet.load(this.archive, soundId, subId);
			if(null == rs) {
				return null;
			} else {
				sound = rs.toRawSound();
				this.memoryCache.put(sound, key);
				if(remaining != null) {
					remaining[0] -= sound.samples.length;
				}

				return sound;
			}
		}
	}

	/**
	 * Same steps as loadSoundRaw.
	 */
	Sound loadSoundRawB(int soundId, int subId, int[] remaining) {
		long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16);
		Sound sound = (Sound)this.memoryCache.get(key);
		if(null != sound) {
			return sound;
		} else if(null != remaining && remaining[0] <= 0) {
			return null;
		} else {
			SoundEffectSet rs = SoundEffectSet.load(this.archive, soundId, subId);
			if(null == rs) {
				return null;
			} else {
				sound = rs.toRawSound();
				this.memoryCache.put(sound, key);
				if(remaining != null) {
					remaining[0] -= sound.samples.length;
				}

				return sound;
			}
		}
	}

	/**
	 * Same steps as loadSoundRaw.
	 */
	Sound loadSoundRawC(int soundId, int subId, int[] remaining) {
		long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16);
		Sound sound = (Sound)this.memoryCache.get(key);
		if(null != sound) {
			return sound;
		} else if(null != remaining && remaining[0] <= 0) {
			return null;
		} else {
			SoundEffectSet rs = SoundEffectSet.load(this.archive, soundId, subId);
			if(null == rs) {
				return null;
			} else {
				sound = rs.toRawSound();
				this.memoryCache.put(sound, key);
				if(remaining != null) {
					remaining[0] -= sound.samples.length;
				}

				return sound;
			}
		}
	}

	/**
	 * Same steps as loadSoundCached.
	 */
	Sound loadSoundCachedB(int soundId, int subId, int[] remaining) {
		long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16) ^ 4294967296L;
		Sound sound = (Sound)this.memoryCache.get(key);
		if(null != sound) {
			return sound;
		} else if(null != remaining && remaining[0] <= 0) {
			return null;
		} else {
			CachedSound cached = (CachedSound)this.diskCache.get(key);
			if(cached == null) {
				cached = CachedSound.open(this.indexStore, soundId, subId);
				if(cached == null) {
					return null;
				}

				this.diskCache.put(cached, key);
			}

			sound = cached.build(remaining);
			if(null == sound) {
				return null;
			}

			cached.removeFromList();
			this.memoryCache.put(sound, key);
			return sound;
		}
	}

	/**
	 * Resolves the id against indexStore's layout. The markers passed never equal 1796958288, so
	 * loadSoundChecked behaves like loadSoundCached here.
	 */
	public Sound getSoundByIdD(int id, int[] remaining) {
		if(this.indexStore.getGroupCount(-1626260048) == 1) {
			return this.loadSoundChecked(0, id, remaining, 660697148);
		} else if(this.indexStore.getFileCount(id, -1894944814) == 1) {
			return this.loadSoundChecked(id, 0, remaining, -500149904);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Same resolution and raw path as getSoundById.
	 */
	public Sound getSoundByIdE(int id, int[] remaining) {
		if(this.archive.getGroupCount(1856662503) == 1) {
			return this.getMusicSound(0, id, remaining, -1808254786);
		} else if(this.archive.getFileCount(id, -1118999467) == 1) {
			return this.getMusicSound(id, 0, remaining, -1808254786);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Same resolution and raw path as getSoundById.
	 */
	public Sound getSoundByIdF(int id, int[] remaining) {
		if(this.archive.getGroupCount(1980985840) == 1) {
			return this.getMusicSound(0, id, remaining, -1808254786);
		} else if(this.archive.getFileCount(id, -1937203553) == 1) {
			return this.getMusicSound(id, 0, remaining, -1808254786);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Both tables start with 256 buckets; archive feeds the raw path and indexStore feeds the
	 * cached path.
	 */
	public SoundLoader(Archive archive, Archive indexStore) {
		try {
			this.diskCache = new NodeHashTable(256);
			this.memoryCache = new NodeHashTable(256);
			this.archive = archive;
			this.indexStore = indexStore;
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.<init>(" + ')');
		}
	}

	/**
	 * Same steps as loadSoundCached.
	 */
	Sound loadSoundCachedC(int soundId, int subId, int[] remaining) {
		long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16) ^ 4294967296L;
		Sound sound = (Sound)this.memoryCache.get(key);
		if(null != sound) {
			return sound;
		} else if(null != remaining && remaining[0] <= 0) {
			return null;
		} else {
			CachedSound cached = (CachedSound)this.diskCache.get(key);
			if(cached == null) {
				cached = CachedSound.open(this.indexStore, soundId, subId);
				if(cached == null) {
					return null;
				}

				this.diskCache.put(cached, key);
			}

			sound = cached.build(remaining);
			if(null == sound) {
				return null;
			}

			cached.removeFromList();
			this.memoryCache.put(sound, key);
			return sound;
		}
	}

	/**
	 * Same as getSoundByIdD: the markers passed never trigger loadSoundChecked's throws.
	 */
	public Sound getSoundByIdG(int id, int[] remaining) {
		if(this.indexStore.getGroupCount(-314908775) == 1) {
			return this.loadSoundChecked(0, id, remaining, 18479288);
		} else if(this.indexStore.getFileCount(id, -967522406) == 1) {
			return this.loadSoundChecked(id, 0, remaining, -1025672281);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Raw path sharing loadSoundRaw's keys and budget rule. Every caller in this class passes
	 * -1808254786, which never throws. Any other marker throws on each path except loading a new
	 * sound while remaining is null.
	 */
	Sound getMusicSound(int soundId, int subId, int[] remaining, int retryMarker) {
		try {
			long key = (long)(subId ^ (soundId << 4 & 65535 | soundId >>> 12) | soundId << 16);
			Sound sound = (Sound)this.memoryCache.get(key);
			if(null != sound) {
				if(retryMarker != -1808254786) {
					throw new IllegalStateException();
				} else {
					return sound;
				}
			} else {
				if(null != remaining) {
					if(retryMarker != -1808254786) {
						throw new IllegalStateException();
					}

					if(remaining[0] <= 0) {
						if(retryMarker != -1808254786) {
							throw new IllegalStateException();
						} else {
							return null;
						}
					}
				}

				SoundEffectSet rs = SoundEffectSet.load(this.archive, soundId, subId);
				if(null == rs) {
					if(retryMarker != -1808254786) {
						throw new IllegalStateException();
					} else {
						return null;
					}
				} else {
					sound = rs.toRawSound();
					this.memoryCache.put(sound, key);
					if(remaining != null) {
						if(retryMarker != -1808254786) {
							throw new IllegalStateException();
						}

						remaining[0] -= sound.samples.length;
					}

					return sound;
				}
			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.m(" + ')');
		}
	}

	/**
	 * Looks up the FrameSet cached under soundId and resets every id to -1 and every count to 0. A
	 * missing entry does nothing unless guard is 13 or less, in which case it throws.
	 */
	static void clearSoundBuckets(int soundId, byte guard) {
		try {
			FrameSet frameSet = (FrameSet)FrameSet.cache.get(soundId);
			if(null == frameSet) {
				if(guard <= 13) {
					throw new IllegalStateException();
				}
			} else {
				for(int i = 0; i < frameSet.ids.length; ++i) {
					frameSet.ids[i] = -1;
					frameSet.counts[i] = 0;
				}

			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.p(" + ')');
		}
	}

	/**
	 * Scans the active player indices for another player whose username equals name. Only the
	 * first match is used, and it receives one packet chosen by option. If no player matches, a
	 * chat line is added instead.
	 */
	static void sendFriendMessage(int option, String name, int retryMarker) {
		try {
			int count = -1356497417 * SyncArrays.activeCount;
			int[] indices = SyncArrays.activeIndices;
			boolean found = false;
			// Built once before the loop, so every comparison is a PlayerName equals check.
			PlayerName target = new PlayerName(name, RenderQueue.renderCache);
			for(int i = 0; i < count; ++i) {
				if(retryMarker != -717528882) {
					throw new IllegalStateException();
				}

				PlayerEntity player = client.players[indices[i]];
				if(player != null) {
					if(retryMarker != -717528882) {
						throw new IllegalStateException();
					}

					// The local player is skipped even when its name matches.
					if(player != Constants.localPlayer) {
						if(retryMarker != -717528882) {
							return;
						}

						if(null != player.username) {
							if(retryMarker != -717528882) {
								throw new IllegalStateException();
							}

							if(player.username.equals(target)) {
								if(retryMarker != -717528882) {
									throw new IllegalStateException();
								}

								// Each option writes a zero byte and the player's index in its own
								// order and encoding; changing the order or writer changes the
								// bytes sent.
								if(option == 1) {
									if(retryMarker != -717528882) {
										throw new IllegalStateException();
									}

									BufferNode packet = OrderComparator.createRecord(ParamType.PRIVATE_MESSAGE_FRIEND, client.connection.target, 950610604);
									packet.buffer.writeByteRaw(0, -238244279);
									packet.buffer.writeShortTwo(indices[i], 1046665614);
									client.connection.send(packet, -2041747849);
								} else if(option == 4) {
									if(retryMarker != -717528882) {
										throw new IllegalStateException();
									}

									BufferNode packet = OrderComparator.createRecord(ParamType.FRIEND_REMOVE, client.connection.target, -1009883176);
									packet.buffer.writeShortTwo(indices[i], -1118373061);
									packet.buffer.writeByteRaw(0, (byte)0);
									client.connection.send(packet, 198307325);
								} else if(option == 6) {
									if(retryMarker != -717528882) {
										throw new IllegalStateException();
									}

									BufferNode packet = OrderComparator.createRecord(ParamType.FRIEND_INVITE, client.connection.target, -101550467);
									packet.buffer.writeShortLEA(indices[i], (byte)107);
									packet.buffer.writeByteRaw(0, (byte)0);
									client.connection.send(packet, -35691244);
								} else if(option == 7) {
									if(retryMarker != -717528882) {
										throw new IllegalStateException();
									}

									BufferNode packet = OrderComparator.createRecord(ParamType.FRIEND_ASSIST, client.connection.target, 1143384926);
									packet.buffer.writeByteRaw(0, -1920471819);
									packet.buffer.writeShortLEB(indices[i], 1807315971);
									client.connection.send(packet, 22631373);
								}

								// Options other than 1, 4, 6 and 7 send nothing but still count as
								// found, so no chat line is added.
								found = true;
								break;
							}
						}
					}
				}
			}

			if(found == false) {
				if(retryMarker != -717528882) {
					return;
				}

				// Chat type 4 with an empty sender, showing the prefix followed by the name that
				// was not found.
				NpcSpawn.addChatMessage(4, "", Labels.FRIEND_PREFIX + name, -55208950);
			}
		} catch(RuntimeException e) {
			throw IntegerCodec.wrapException(e, "do.hu(" + ')');
		}
	}
}
