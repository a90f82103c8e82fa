package unnamed;

public class SoundOps implements Runnable {
	final static int bufferLimit = 32768;
	int[] levels;
	int[] pitches;
	long[] times;
	Object lock;
	int count;
	boolean running;

	SoundOps() {
		try {
			this.running = true;
			this.lock = new Object();
			this.count = 0 * 0;
			this.levels = new int[0x1f4];
			this.pitches = new int[0x1f4];
			this.times = new long[0x1f4];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.<init>(").append(')').toString());
		}
	}

	@Override
	public void run() {
		try {
			while (this.running) {
				synchronized (this.lock) {
					if (this.count * -1800286553 < 0x1f4) {
						this.levels[this.count * -1800286553] = GameState2.mouseX * -493092611;
						this.pitches[this.count * -1800286553] = GameState2.mouseY * -1383373793;
						this.times[this.count * -1800286553] = 8491441905862716493L * GameState2.lastMoveTime;
						this.count -= 729089769;
					}
				}

				MapRenderer.sleep(49L);
				MapRenderer.sleep(1L);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.run(").append(')').toString());
		}
	}

	public void recordSamples() {
		while (this.running) {
			synchronized (this.lock) {
				if (this.count * -1800286553 < 0x1f4) {
					this.levels[this.count * -1800286553] = GameState2.mouseX * -493092611;
					this.pitches[this.count * -1800286553] = GameState2.mouseY * -1383373793;
					this.times[this.count * -1800286553] = 8491441905862716493L * GameState2.lastMoveTime;
					this.count -= 729089769;
				}
			}

			MapRenderer.sleep(49L);
			MapRenderer.sleep(1L);
		}

	}

	// Normal density sampled at the integer offsets -radius..radius.
	public static double[] gaussianKernel(double mean, double sigma, int radius, int guard) {
		try {
			double[] kernel = new double[2 * radius + 1];
			int index = 0;

			for (int i = -radius; i <= radius; ++i) {
				if (guard >= -524206117) {
					throw new IllegalStateException();
				}

				double z = ((double) i - mean) / sigma;
				kernel[index++] = Math.exp(-z * z / 2.0D) / Math.sqrt(6.283185307179586D) / sigma;
			}

			return kernel;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.m(").append(')').toString());
		}
	}

	static void handleAction(int configId, int extra, byte guard) {
		try {
			if (client.slotLevel * -1223703005 != 0) {
				if (guard >= 10) {
					throw new IllegalStateException();
				}

				if (configId != -1 && 10 > guard) {
					Config.setConfig(MusicState.secondaryMenu, configId, 0 * 0, client.slotLevel * -1223703005, false, (byte) 50);
					client.slotLocked = true;
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.fy(").append(')').toString());
		}

	}

	public void recordSamplesLoop() {
		while (this.running) {
			synchronized (this.lock) {
				if (this.count * -1800286553 < 0x1f4) {
					this.levels[this.count * -1800286553] = GameState2.mouseX * -493092611;
					this.pitches[this.count * -1800286553] = GameState2.mouseY * -1383373793;
					this.times[this.count * -1800286553] = GameState2.lastMoveTime * 8491441905862716493L;
					this.count -= 729089769;
				}
			}

			MapRenderer.sleep(49L);
			MapRenderer.sleep(1L);
		}

	}

	public static void flushAudio(int guard) {
		try {
			ItemDef.cachedSprites.reset();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.t(").append(')').toString());
		}
	}

	// Zero bytes are skipped; bytes 128..159 are mapped through the table, unmapped ones become '?'.
	public static String decodeString(byte[] bytes, int offset, int length, int guard) {
		try {
			char[] chars = new char[length];
			int n = 0 * 0;

			for (int i = 0 * 0; length > i; ++i) {
				if (guard >= -851436549) {
					throw new IllegalStateException();
				}

				int value = bytes[i + offset] & 255;
				if (0 == value) {
					if (guard >= -851436549) {
						throw new IllegalStateException();
					}

					continue;
				}

				if (value >= 128) {
					if (guard >= -851436549) {
						throw new IllegalStateException();
					}

					if (value < 160) {
						if (guard >= -851436549) {
							throw new IllegalStateException();
						}

						char ch = Cp1252Codec.EMPTY[value - 128];
						if ('\u0000' == ch) {
							if (guard >= -851436549) {
								throw new IllegalStateException();
							}

							ch = '?';
						}

						value = ch;
					}
				}

				chars[n++] = (char) value;
			}

			return new String(chars, 0 * 0, n);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.g(").append(')').toString());
		}
	}

	static final void resetClientState(int guard) {
		try {
			Engine.social.rebuild(-585514020);
			HslColor.colorCache.reset();
			ColorDefinition.cache.reset();
			LayoutCache.flush((byte) 67);
			ObjectDefLoader.cache.reset();
			ObjectDef.models.reset();
			SpotAnimDefinition.definitionCache.reset();
			SpotAnimDefinition.modelCache.reset();
			NpcComposition.cache.reset();
			VarpDefinition.cache.reset();
			ItemDef.cachedDefinitions.reset();
			ItemDef.cachedModels.reset();
			ItemDef.cachedSprites.reset();
			ScrollMode.resetCaches((byte) -37);
			WorldView.resetAll(76630753);
			InterfaceCaches.clearCache(1137606481);
			FontCaches.flushCache(-631398790);
			ObjectDefinitionLoader.cache.reset();
			ObjectDefinition4.definitionCache.reset();
			ObjectDefinition4.modelCache.reset();
			RegionLoader.flushCaches(2015859206);
			ConfigDefinition.cache.reset();
			InventoryDefinition.definitionCache.reset();
			ObjectDefinition4.spriteCache.reset();
			NpcSpawn.clearCaches((short) 23035);
			NpcSpawn.clearTables(1381107864);
			((TextureProvider) ColorPalette.textureColors).clear(-426854674);
			Script.cache.reset();
			Clock.sink.unload((byte) 1);
			OpcodeDecoder.defaultCodec.unload((byte) 1);
			ReflectionLoader.holder.unload((byte) 1);
			ScriptSession.soundArchive.unload((byte) 1);
			Minimap.sharedState.unload((byte) 1);
			MusicState.primaryMenu.unload((byte) 1);
			Indexes.indexArchive.unload((byte) 1);
			TradingPostEntry.backupHandler.unload((byte) 1);
			OpcodeDecoder.tempSlot.unload((byte) 1);
			ClientTasks.mainHandler.unload((byte) 1);
			MusicState.secondaryMenu.unload((byte) 1);
			ScriptOpcodes.scriptRunner.unload((byte) 1);
			SortKeyComparator.cachedEm.reset();

			for (int index = 0 * 0; index < 4; ++index) {
				if (guard == 1223230101) {
					throw new IllegalStateException();
				}

				client.collisionMaps[index].reset((byte) 0);
			}

			System.gc();
			MusicState.pendingAction = -1426476663;
			LoginSession.archive = null;
			MusicState.destX = 35625095;
			Clock.scale = -27621641;
			MusicState.destY = 0;
			ClientConfig2.enabled = false;
			MusicState.destPlane = 1284448646;
			client.activeSlot = -1597420845;
			client.slotLocked = false;

			for (NpcSpawn spawn = (NpcSpawn) NpcSpawn.pool.takeFirst(); null != spawn; spawn = (NpcSpawn) NpcSpawn.pool.stepForward()) {
				if (guard == 1223230101) {
					throw new IllegalStateException();
				}

				if (null != spawn.model) {
					if (guard == 1223230101) {
						throw new IllegalStateException();
					}

					SoundSystem.mixer.releaseSource(spawn.model);
					spawn.model = null;
				}

				if (spawn.altModel != null) {
					if (guard == 1223230101) {
						throw new IllegalStateException();
					}

					SoundSystem.mixer.releaseSource(spawn.altModel);
					spawn.altModel = null;
				}
			}

			NpcSpawn.pool.clearNodes();
			Preferences.changeGameState(10, (byte) -118);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("bx.fi(").append(')').toString());
		}
	}
}
