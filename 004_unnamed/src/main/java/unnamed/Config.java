package unnamed;

/**
 * Orders ChatPlayer entries. The reversed flag flips key order only among entries of the current
 * group.
 */
public class Config extends ComparatorChain {
	/** The world list's address (RegionBounds.loadDefinitions downloads it); the host's applet parameters give it. */
	static String definitionsUrl;
	static EntryHolder entryHolder;
	final boolean reversed;
	public static StateHolder stateHolder;
	/**
	 * The table of every index's CRC and version (8 bytes per index after a 5-byte container
	 * header), once it has arrived; NetworkConnection reads an index's pair from it.
	 */
	public static PacketBuffer sortSettings;

	public int compareEntries(Object first, Object second) {
		return this.compareFields((ChatPlayer) first, (ChatPlayer) second, 239506152);
	}

	int compareFields(ChatPlayer first, ChatPlayer second, int guard) {
		try {
			// two entries of the current group are ordered by their keys, everything else by the parent comparison
			if (first.world * 746026781 == client.currentServerId * 2001872587) {
				if (guard != 239506152) {
					throw new IllegalStateException();
				}

				if (746026781 * second.world == 2001872587 * client.currentServerId) {
					if (guard != 239506152) {
						throw new IllegalStateException();
					}

					int result;
					// Swapping the operands is what inverts the order. Unreversed compares second
					// against first.
					if (this.reversed) {
						if (guard != 239506152) {
							throw new IllegalStateException();
						}

						result = first.getKey(352262046).compareKey(second.getKey(1336492340), 873596908);
					} else {
						result = second.getKey(806081058).compareKey(first.getKey(-29618291), 1209932993);
					}

					return result;
				}
			}

			return this.compareChainedIndexed(first, second, 864234218);
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.m(" + ')');
		}
	}

	/**
	 * Both arguments must be ChatPlayer. Anything else fails the cast, and that failure is
	 * wrapped like other runtime errors.
	 */
	@Override
	public int compare(Object first, Object second) {
		try {
			return this.compareFields((ChatPlayer) first, (ChatPlayer) second, 239506152);
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.compare(" + ')');
		}
	}

	public static void clearCache(int guard) {
		try {
			// The null check must come before the lock, because synchronizing on null throws
			// NullPointerException.
			if (null != GameState2.inputListener) {
				synchronized(GameState2.inputListener) {
					GameState2.inputListener = null;
				}
			}

		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.o(" + ')');
		}
	}

	public int compareReversed(Object first, Object second) {
		return this.compareFields((ChatPlayer) first, (ChatPlayer) second, 239506152);
	}

	public int compareNatural(Object first, Object second) {
		return this.compareFields((ChatPlayer) first, (ChatPlayer) second, 239506152);
	}

	public Config(boolean reversed) {
		try {
			this.reversed = reversed;
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.<init>(" + ')');
		}
	}

	static OrderLevel[] buildOrder(int guard) {
		try {
			// Builds a new array on each call, so a caller may reorder it without affecting
			// others.
			return new OrderLevel[]{OrderLevel.PRIMARY, OrderLevel.SECONDARY, OrderLevel.TERTIARY, OrderLevel.QUATERNARY, OrderLevel.QUINARY, OrderLevel.SENARY};
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.m(" + ')');
		}
	}

	public static void setConfig(Archive archive, int destX, int scale, int destY, boolean enabled, byte guard) {
		try {
			MusicState.pendingAction = -1426476663;
			LoginSession.archive = archive;
			MusicState.destX = destX * -35625095;
			Clock.scale = scale * 27621641;
			MusicState.destY = destY * -427252263;
			ClientConfig2.enabled = enabled;
			MusicState.destPlane = 1267122480;
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.o(" + ')');
		}
	}

	static void setActiveSlot(int slot, byte guard) {
		try {
			// Slot -1 clears the active slot unless slots are locked. When locked, it skips the
			// clear but still stores -1 below.
			if (slot == -1) {
				if (guard <= 3) {
					throw new IllegalStateException();
				}

				if (!client.slotLocked) {
					MusicState.clearMenu();
					client.activeSlot = slot * 1597420845;
					return;
				}
			}

			if (-1 != slot) {
				if (guard <= 3) {
					throw new IllegalStateException();
				}

				// Changing to a different slot calls setLoginState only when slotLevel is nonzero
				// and slots are unlocked. The slot is stored afterwards.
				if (slot != client.activeSlot * 858415781) {
					if (guard <= 3) {
						throw new IllegalStateException();
					}

					if (0 != -1223703005 * client.slotLevel) {
						if (guard <= 3) {
							throw new IllegalStateException();
						}

						if (!client.slotLocked) {
							if (guard <= 3) {
								return;
							}

							GameSettings.setLoginState(2, MusicState.primaryMenu, slot, 0, client.slotLevel * -1223703005, false, 896837453);
						}
					}
				}
			}

			client.activeSlot = slot * 1597420845;
		} catch (RuntimeException exception) {
			throw IntegerCodec.wrapException(exception, "ft.fx(" + ')');
		}
	}
}
