/*
 * Keeps a list of up to 400 Tile entries keyed by PlayerName and applies add, rename and merge
 * records read from a PacketBuffer. The constructor passes 400 to the base container, and the
 * factory overrides make the container build only Tile objects and Tile arrays. readLinks,
 * readLinksAlt and readNodes share one record loop: a flag byte, a current name, a previous name
 * and a discarded string. Each record then renames an existing entry, merges two entries into one,
 * or registers a new entry with its insertion order. Every PlayerName built while reading carries
 * owner.
 */
package unnamed;

import net.runelite.rs.api.RSIgnoreContainer;

public class NodeCollection extends AbstractNameableContainer implements RSIgnoreContainer
{
	public static final int MAX_CAPACITY = 100;
	static final int TYPE_TAG = 202;
	/**
	 * LoginType attached to every PlayerName this class builds while decoding.
	 */
	final LoginType owner;
	static final int MAX_DEPTH = 2;

	/**
	 * Each factory override ignores its extra arguments and returns Tile objects, so the casts to
	 * Tile in the readers hold.
	 */
	@Override
	NameListEntry[] newEntryArray(int size, int padding) {
		try {
			return new Tile[size];
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "jw.o(" + ')');
		}
	}

	@Override
	NameListEntry newEntry(int i) {
		try {
			return new Tile();
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "jw.m(" + ')');
		}
	}

	public NodeCollection(LoginType owner) {
		super(400);
		try {
			this.owner = owner;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jw.<init>(" + ')');
		}

	}

	@Override
	NameListEntry createMarker() {
		return new Tile();
	}

	@Override
	NameListEntry[] newNameArray(int size) {
		return new Tile[size];
	}

	@Override
	NameListEntry[] newNodeArray(int size) {
		return new Tile[size];
	}

	@Override
	NameListEntry[] newPoolArray(int size) {
		return new Tile[size];
	}

	@Override
	NameListEntry createPlaceholder() {
		return new Tile();
	}

	/**
	 * Decodes records until the read-back buffer position reaches limit. A record with a name that
	 * fails isValid throws and stops the loop midway, leaving the earlier records already applied.
	 */
	public void readLinks(PacketBuffer buffer, int limit) {
		while (buffer.position * -1437110173 < limit) {
			// Only the low bit of the first byte counts: when set, the previous name may already
			// have its own entry.
			int flag = (buffer.readUnsignedByteA((byte) 117) & 1) == 1 ? 1 : 0;
			PlayerName keyA = new PlayerName(buffer.readStringBody((byte) 27), this.owner);
			PlayerName keyB = new PlayerName(buffer.readStringBody((byte) 65), this.owner);
			// The third string is read only to advance the buffer past it.
			buffer.readStringBody((byte) 121);
			if (null != keyA && keyA.isValid((byte) 0)) {
				Tile entry = (Tile) this.lookupName(keyA, -1472601531);
				if (flag != 0) {
					Tile other = (Tile) this.lookupName(keyB, 1822960696);
					// When both names resolve to different entries, the previous-name entry is
					// removed so that one entry remains. When only the previous name resolves,
					// that entry is reused and renamed.
					if (null != other && entry != other) {
						if (null != entry) {
							this.removeEntry(other, 1775018319);
						} else {
							entry = other;
						}
					}
				}

				if (null != entry) {
					this.renameEntry(entry, keyA, keyB, (byte) 30);
				} else if (this.countOf(-729089769) < 400) {
					int count = this.countOf(-729089769);
					Tile newEntry = (Tile) this.createAndRegister(keyA, keyB, (byte) 42);
					newEntry.order = count * -1720474855;
				}
			} else {
				throw new IllegalStateException();
			}
		}

	}

	/**
	 * Same record handling as readLinks. mode 3 makes the loop throw or stop, and any other mode
	 * value has no effect.
	 */
	public void readNodes(PacketBuffer buffer, int limit, byte mode) {
		try {
			while (buffer.position * -1437110173 < limit) {
				if (mode == 3) {
					throw new IllegalStateException();
				}

				int isEntry;
				if ((buffer.readUnsignedByteA((byte) 113) & 1) == 1) {
					if (mode == 3) {
						throw new IllegalStateException();
					}

					isEntry = 1;
				} else {
					isEntry = 0;
				}
				PlayerName keyA = new PlayerName(buffer.readStringBody((byte) 121), this.owner);
				PlayerName keyB = new PlayerName(buffer.readStringBody((byte) 62), this.owner);
				buffer.readStringBody((byte) 32);
				if (null != keyA) {
					if (mode == 3) {
						throw new IllegalStateException();
					}

					if (keyA.isValid((byte) 0)) {
						Tile entry = (Tile) this.lookupName(keyA, 181197805);
						if (isEntry != 0) {
							Tile other = (Tile) this.lookupName(keyB, 264869823);
							if (null != other) {
								if (mode == 3) {
									throw new IllegalStateException();
								}

								if (entry != other) {
									if (mode == 3) {
										throw new IllegalStateException();
									}

									if (null != entry) {
										this.removeEntry(other, 1431327027);
									} else {
										entry = other;
									}
								}
							}
						}

						if (null != entry) {
							if (mode == 3) {
								break;
							}

							this.renameEntry(entry, keyA, keyB, (byte) 30);
						} else if (this.countOf(-729089769) < 400) {
							if (mode == 3) {
								throw new IllegalStateException();
							}

							int count = this.countOf(-729089769);
							Tile newEntry = (Tile) this.createAndRegister(keyA, keyB, (byte) -18);
							newEntry.order = count * -1720474855;
						}
						continue;
					}

					if (mode == 3) {
						throw new IllegalStateException();
					}
				}

				// Reached only when the current name fails isValid, so the whole read fails
				// through the wrapper below.
				throw new IllegalStateException();
			}

		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "jw.q(" + ')');
		}
	}

	/**
	 * Same record handling as readLinks; only the tokens passed to the helpers differ.
	 */
	public void readLinksAlt(PacketBuffer buffer, int limit) {
		while (buffer.position * -1437110173 < limit) {
			int flag = (buffer.readUnsignedByteA((byte) 127) & 1) == 1 ? 1 : 0;
			PlayerName keyA = new PlayerName(buffer.readStringBody((byte) 105), this.owner);
			PlayerName keyB = new PlayerName(buffer.readStringBody((byte) 82), this.owner);
			buffer.readStringBody((byte) 65);
			if (null != keyA && keyA.isValid((byte) 0)) {
				Tile entry = (Tile) this.lookupName(keyA, 1906053922);
				if (flag != 0) {
					Tile other = (Tile) this.lookupName(keyB, 1725785124);
					if (null != other && entry != other) {
						if (null != entry) {
							this.removeEntry(other, 788376488);
						} else {
							entry = other;
						}
					}
				}

				if (null != entry) {
					this.renameEntry(entry, keyA, keyB, (byte) 30);
				} else if (this.countOf(-729089769) < 400) {
					int count = this.countOf(-729089769);
					Tile newEntry = (Tile) this.createAndRegister(keyA, keyB, (byte) -19);
					newEntry.order = count * -1720474855;
				}
			} else {
				throw new IllegalStateException();
			}
		}

	}
}
