/*
 * Holds login-screen preferences and reads and writes them in a versioned byte layout. The layout
 * is: a version byte, remember-username and chat bytes, a display-mode byte, a count of int
 * key/value pairs, a username string and a remember-password boolean. The PacketBuffer constructor
 * reads only the fields the stored version includes, so older data leaves later fields at their
 * defaults; a missing or too-new buffer goes to reset instead. The static save methods encode the
 * shared ObjectDefinitionLoader.preferences instance, write it to the store file and ignore
 * failures. changeGameState switches client.gameState and runs the setup or teardown for each
 * transition.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.rs.api.RSPreferences;

public class Preferences implements RSPreferences {
	boolean showChatBool;
	static final int maxEntries = 10;
	boolean rememberUsername;
	LinkedHashMap settingsMap;
	int displayMode;
	String rememberedUsername;
	boolean rememberPassword;
	// The title screen music is switched off (the title screen's mute button).
	boolean muted;
	static PvState pvState;
	static ChunkHandle chunkHandle;
	/**
	 * Stored scaled. -833768267 * settingsVersion is the format version that every encoder writes
	 * first and the highest version the decoding constructor accepts.
	 */
	static int settingsVersion = -237790802;
	static final int defaultFlagsValue = 34;

   void setChatFlag(boolean enabled) {
   }

	/**
	 * Defaults are set before any reading, so fields the stored version lacks keep them. For
	 * example, version 3 reads the remember-username flag, the chat flag and the settings map, but
	 * leaves displayMode, rememberedUsername and rememberPassword at their defaults.
	 */
	Preferences(PacketBuffer buffer) {
      try {
         this.displayMode = -1267959681;
         this.rememberedUsername = null;
         this.rememberPassword = false;
         this.settingsMap = new LinkedHashMap();
         // A null buffer, or one whose data is null, skips decoding and goes to reset.
         if (buffer != null && null != buffer.data) {
            int version = buffer.readUnsignedByteA((byte)125);
            // Data from a newer format is not parsed; it goes to reset.
            if (version >= 0 && version <= -833768267 * settingsVersion) {
               // Only the value 1 sets the flag; any other byte leaves it false.
               if (buffer.readUnsignedByteA((byte)115) == 1) {
                  this.rememberUsername = true;
               }

               if (version > 1) {
                  this.showChatBool = buffer.readUnsignedByteA((byte) 115) == 1;
               }

               // The display mode is read before the map even though its version gate is higher,
               // matching the byte order the encoders write.
               if (version > 3) {
                  this.displayMode = buffer.readUnsignedByteA((byte) 126) * -1267959681;
               }

               int count;
               int i;
               int key;
               if (version > 2) {
                  // put overwrites, so a repeated key keeps the last value read.
                  count = buffer.readUnsignedByteA((byte) 118);

                  for (i = 0; i < count; ++i) {
                     key = buffer.readInt(94863796);
                     int value = buffer.readInt(-1252067147);
                     this.settingsMap.put(key, value);
                  }
               }

               if (version > 4) {
                  this.rememberedUsername = buffer.readNullableString(1669124168);
               }

               if (version > 5) {
                  this.rememberPassword = buffer.readBoolean(364318278);
               }

            } else {
               this.reset(true, -1044424705);
            }
         } else {
            this.reset(true, -1723411796);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cz.<init>(" + ')');
      }
	}

   void reset(boolean clear, int dummy) {
      try {
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cz.m(" + ')');
      }
	}

	/**
	 * A check other than 128 throws IllegalStateException only when a branch that tests it is
	 * reached. If both flags are false, the map is empty and no username is set, the buffer is
	 * built whatever check is. The static save methods pass 128.
	 */
	PacketBuffer encodeSettings(short check) {
		try {
			PacketBuffer buffer = new PacketBuffer(100);
			buffer.writeByteRaw(-833768267 * settingsVersion, -238244279);
			int usernameFlag;
			if (this.rememberUsername) {
				if (check != 128) {
					throw new IllegalStateException();
				}

				usernameFlag = 1;
			} else {
				usernameFlag = 0;
         }
         buffer.writeByteRaw(usernameFlag, -238244279);
			int chatFlag;
			if (this.showChatBool) {
				if (check != 128) {
					throw new IllegalStateException();
				}

				chatFlag = 1;
			} else {
				chatFlag = 0;
         }
         buffer.writeByteRaw(chatFlag, -238244279);
         buffer.writeByteRaw(-1665448065 * displayMode, -238244279);
         // The constructor reads this byte back as the loop count for the key/value pairs that
         // follow.
         buffer.writeByteRaw(settingsMap.size(), -238244279);
			Iterator iterator = settingsMap.entrySet().iterator();

			while (iterator.hasNext()) {
				if (check != 128) {
					throw new IllegalStateException();
				}

				Map.Entry entry = (Map.Entry) iterator.next();
            buffer.writeIntBE(((Integer)entry.getKey()), 1995215002);
            buffer.writeIntBE(((Integer) entry.getValue()), 251619840);
			}

			String username;
			if (null != this.rememberedUsername) {
				if (check != 128) {
					throw new IllegalStateException();
				}

				username = this.rememberedUsername;
			} else {
				// A null username is written as an empty string, keeping the layout fixed.
				username = "";
         }
         buffer.writeCStringTerm(username, 914637380);
         buffer.writeBooleanByte(rememberPassword, 1754555155);
			return buffer;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cz.o(" + ')');
		}
	}

   /**
    * Sets the same defaults as the decoding constructor, then calls reset.
    */
   Preferences() {
      try {
         this.displayMode = -1267959681;
         this.rememberedUsername = null;
         this.rememberPassword = false;
         this.settingsMap = new LinkedHashMap();
         this.reset(true, -943142768);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cz.<init>(" + ')');
      }
   }

   /**
    * Opens the store file and writes the encoded preferences; the written length is the buffer
    * position times -1437110173. Closing is in a second try, so a file that opened is still closed
    * when the write fails. Every exception is swallowed, so a failed save is silent.
    * writePreferences and storePreferences differ only in argument values.
    */
   static void savePreferences() {
		AccessFile file = null;

		try {
			file = FileStore.open("", Settings.instance.storeName, true, 968663760);
			PacketBuffer buffer = ObjectDefinitionLoader.preferences.encodeSettings((short) 128);
         file.writeChecked(buffer.data, 0, buffer.position * -1437110173, -986836692);
		} catch (Exception e) {
		}

		try {
			if (null != file) {
				file.close(true, (byte) -71);
         }

      } catch (Exception e) {
		}
	}

	// Integer noise hash of a coordinate pair, reduced to 0-255.
	static final int hashCoordinate(int x, int y, byte dummy) {
		try {
			// Folds the pair into one int with y stepping by 57, so different pairs can map to the
			// same hash.
			int hash = x + y * 57;
			hash ^= hash << 13;
			// The mask clears the sign bit before the shift, so the value is non-negative. Example
			// (0, 0): hash is 0, so the value is 1376312589 >> 19 = 2625, and 2625 & 255 = 65.
			int noise = (hash * (hash * hash * 15731 + 789221) + 1376312589 & 2147483647) >> 19;
			return noise & 255;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cz.y(" + ')');
		}
	}

	/**
	 * Same layout as encodeSettings but without the check argument. encodePreferences and
	 * serializePreferences are identical.
	 */
	PacketBuffer encodeSettingsNoFlags() {
		PacketBuffer buffer = new PacketBuffer(100);
		buffer.writeByteRaw(-833768267 * settingsVersion, -238244279);
      buffer.writeByteRaw(this.rememberUsername ? 1 : 0, -238244279);
      buffer.writeByteRaw(this.showChatBool ? 1 : 0, -238244279);
		buffer.writeByteRaw(-1665448065 * displayMode, -238244279);
		buffer.writeByteRaw(settingsMap.size(), -238244279);
		Iterator iterator = settingsMap.entrySet().iterator();

		while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         buffer.writeIntBE((Integer)entry.getKey(), -1208773476);
         buffer.writeIntBE((Integer)entry.getValue(), -982410823);
		}

      buffer.writeCStringTerm(null != rememberedUsername ? rememberedUsername : "", 914637380);
      buffer.writeBooleanByte(rememberPassword, -98369106);
		return buffer;
	}

	PacketBuffer encodePreferences() {
		PacketBuffer buffer = new PacketBuffer(100);
		buffer.writeByteRaw(-833768267 * settingsVersion, -238244279);
      buffer.writeByteRaw(this.rememberUsername ? 1 : 0, -238244279);
      buffer.writeByteRaw(this.showChatBool ? 1 : 0, -238244279);
		buffer.writeByteRaw(-1665448065 * displayMode, -238244279);
		buffer.writeByteRaw(settingsMap.size(), -238244279);
		Iterator iterator = settingsMap.entrySet().iterator();

		while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         buffer.writeIntBE((Integer)entry.getKey(), -1653269476);
         buffer.writeIntBE((Integer)entry.getValue(), 1697266789);
		}

      buffer.writeCStringTerm(null != rememberedUsername ? rememberedUsername : "", 914637380);
      buffer.writeBooleanByte(rememberPassword, -129280570);
		return buffer;
	}

	PacketBuffer serializePreferences() {
		PacketBuffer buffer = new PacketBuffer(100);
		buffer.writeByteRaw(-833768267 * settingsVersion, -238244279);
      buffer.writeByteRaw(this.rememberUsername ? 1 : 0, -238244279);
      buffer.writeByteRaw(this.showChatBool ? 1 : 0, -238244279);
		buffer.writeByteRaw(-1665448065 * displayMode, -238244279);
		buffer.writeByteRaw(settingsMap.size(), -238244279);
		Iterator iterator = settingsMap.entrySet().iterator();

		while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         buffer.writeIntBE((Integer)entry.getKey(), 614888713);
         buffer.writeIntBE((Integer)entry.getValue(), 1172028183);
		}

      buffer.writeCStringTerm(null != rememberedUsername ? rememberedUsername : "", 914637380);
      buffer.writeBooleanByte(rememberPassword, 1761105142);
		return buffer;
	}

	static void writePreferences() {
		AccessFile file = null;

		try {
			file = FileStore.open("", Settings.instance.storeName, true, 968663760);
			PacketBuffer buffer = ObjectDefinitionLoader.preferences.encodeSettings((short) 128);
         file.writeChecked(buffer.data, 0, buffer.position * -1437110173, -264593521);
		} catch (Exception e) {
		}

		try {
			if (null != file) {
				file.close(true, (byte) 6);
         }

      } catch (Exception e) {
		}
	}

	static void storePreferences() {
		AccessFile file = null;

		try {
			file = FileStore.open("", Settings.instance.storeName, true, 968663760);
			PacketBuffer buffer = ObjectDefinitionLoader.preferences.encodeSettings((short) 128);
         file.writeChecked(buffer.data, 0, buffer.position * -1437110173, 958116725);
		} catch (Exception e) {
		}

		try {
			if (null != file) {
				file.close(true, (byte) -44);
         }

      } catch (Exception e) {
		}
	}

   void setChatEnabled(boolean enabled) {
   }

	/**
	 * Does nothing besides the check test when state equals the current state. A check of 7 or
	 * more returns or throws at the first branch that tests it, before gameState is updated. After
	 * all transition steps, the new state is stored scaled by -59899915, which reads back through
	 * -176982947, and gameStateChanged is called.
	 */
	static void changeGameState(int state, byte check) {
		try {
			if (-176982947 * client.gameState == state) {
				if (check >= 7) {
					throw new IllegalStateException();
				}

			} else {
				// Leaving state 0 calls resetState on the client first.
				if (client.gameState * -176982947 == 0) {
					if (check >= 7) {
						throw new IllegalStateException();
					}

					ClientHolder.clientRef.resetState(-1038355483);
				}

				label195:
				{
					// States 20, 40 and 45 continue to the login counter reset below; any other
					// state breaks out of the labelled block.
					if (state != 20) {
						if (check >= 7) {
							return;
						}

						if (state != 40) {
							if (check >= 7) {
								return;
							}

							if (45 != state) {
								break label195;
							}

							if (check >= 7) {
								throw new IllegalStateException();
							}
						}
					}

					client.loginCycle = 0;
					client.loginTimer = 0;
					client.loginRetries = 0;
					client.loginScreen.setSlotWide(state, 457646537);
					// States 40 and 45 also clear queued sounds; state 20 keeps them.
					if (state != 20) {
						if (check >= 7) {
							throw new IllegalStateException();
						}

						SoundQueue.clearSounds(false, -344284582);
					}
				}

				// Any state other than 20 and 40 skips and drops a pending load.
				if (20 != state) {
					if (check >= 7) {
						return;
					}

					if (40 != state) {
						if (check >= 7) {
							throw new IllegalStateException();
						}

						if (DeferredCall.pendingLoad != null) {
							if (check >= 7) {
								return;
							}

							DeferredCall.pendingLoad.skipBytes(1219762028);
							DeferredCall.pendingLoad = null;
						}
					}
				}

				// Leaving state 25 puts the camera fields to zero or to fixed scaled values.
				if (25 == -176982947 * client.gameState) {
					if (check >= 7) {
						throw new IllegalStateException();
					}

					client.cameraX = 0;
					client.cameraY = 0;
					client.cameraYaw = 1679813001;
               client.cameraPitch = 0;
					client.cameraRoll = -1118742533;
				}

				// States 5 and 10 both start the login screen with mode 0 and flag true.
				if (5 != state) {
					if (check >= 7) {
						return;
					}

					if (state != 10) {
						if (state == 20) {
							if (check >= 7) {
								throw new IllegalStateException();
							}

							int mode;
							// Entering 20 from state 11 uses mode 4; from any other state it uses
							// mode 0.
							if (client.gameState * -176982947 == 11) {
								if (check >= 7) {
									throw new IllegalStateException();
								}

								mode = 4;
							} else {
								mode = 0;
							}

							MapCell.initLoginScreen(ClientTasks.mainHandler, TradingPostEntry.backupHandler, true, mode, (byte) 103);
						} else if (11 == state) {
							if (check >= 7) {
								throw new IllegalStateException();
							}

							MapCell.initLoginScreen(ClientTasks.mainHandler, TradingPostEntry.backupHandler, false, 4, (byte) 77);
						} else if (!ByIdComparator.loaded) {
							if (check >= 7) {
								throw new IllegalStateException();
							}
						} else {
							PlayerEntity.activePlayer = null;
							SharedCache2.model = null;
							DisplayNames.chatSession = null;
							DisplayNames.chatTarget = null;
							client.loginBackgroundChanged(-1);
							FrameSet.frameData = null;
							client.loginBackgroundMirroredChanged(-1);
							DisplayNames.chatBuffer = null;
							SincResampler.sharedChunks = null;
							DisplayNames.chatFilter = null;
							ArchiveLoader.cache = null;
							Messages.pendingMessages = null;
							SpotAnimDefinition.cachedFrames = null;
							TradingPostEntry.entryCache = null;
							ThreadQueue.layers = null;
							MapRegionLoader.sceneCache = null;
							DisplayNames.chatLog.clear();
							// Fixed values for the fields GameSettings.setLoginState fills.
							MusicState.pendingAction = -1426476663;
							LoginSession.archive = null;
							MusicState.destX = 35625095;
							Clock.scale = -27621641;
							MusicState.destY = 0;
							ClientConfig2.enabled = false;
							MusicState.destPlane = 1284448646;
							SceneUtils.sendConnectionStatus(true, -1502584802);
							ByIdComparator.loaded = false;
						}
					} else {
						if (check >= 7) {
							throw new IllegalStateException();
						}

						MapCell.initLoginScreen(ClientTasks.mainHandler, TradingPostEntry.backupHandler, true, 0, (byte) 73);
					}
				} else {
					MapCell.initLoginScreen(ClientTasks.mainHandler, TradingPostEntry.backupHandler, true, 0, (byte) 73);
				}

				client.gameState = -59899915 * state;
				client.gameStateChanged(-1);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cz.ed(" + ')');
		}
	}

	public void setRememberedUsername(String username) {
		this.rememberedUsername = username;
	}

	public String getRememberedUsername() {
		return this.rememberedUsername;
	}
}
