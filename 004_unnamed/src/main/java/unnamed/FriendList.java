/*
 * Keeps a capped list of Friend entries, each holding a world, a rank, two flags and an ordering
 * value, and updates it from packet records. Each read method consumes records from the buffer's
 * position up to an end position. For each record it finds the entry by name, following a rename
 * from the previous name, then updates that entry or creates a new one. It sorts the list once the
 * whole batch is read. When a known entry's world changes, a SortableText of name and world is
 * queued on the entries change list, unless it cancels a pending opposite change for the same
 * name. The query methods look up a name and can also require a nonzero world.
 */
package unnamed;

import net.runelite.rs.api.RSFriendContainer;

/**
 * The base is built with room for 400 entries, and every read method stops creating entries once
 * countOf reaches 400. Records for unknown names beyond that cap are still fully read, so the
 * buffer stays aligned, but they are dropped.
 */
public class FriendList extends AbstractNameableContainer implements RSFriendContainer {

	/**
	 * Shared counter that every read method decrements once per world change; each new updateOrder
	 * value is derived from it, so values come from one sequence across all calls.
	 */
	int sequence;

	public static final int MAX_ENTRIES = 50;

	/**
	 * Fixed at construction.
	 */
	final LoginType owner;

	/**
	 * Change list of SortableText nodes pairing a name with its new world; nodes are appended or
	 * unlinked by the read methods when a known entry's world changes.
	 */
	public LinkedNodeList entries;

	/**
	 * These factory overrides make the base container produce Friend arrays and Friend entries,
	 * which the casts to Friend throughout this class rely on.
	 */
	@Override
	NameListEntry[] newEntryArray(int size, int guard) {
		try {
			return new Friend[size];
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ki.o(" + ')');
		}
	}

	@Override
	NameListEntry newEntry(int guard) {
		try {
			return new Friend();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ki.m(" + ')');
		}
	}

	@Override
	NameListEntry[] newPoolArray(int size) {
		return new Friend[size];
	}

	/**
	 * Returns false for an unknown name; with requireWorld it also returns false when the stored
	 * world is 0. When requireWorld is true and the entry exists, a guard of 477946841 or less
	 * raises IllegalStateException, which is wrapped by IntegerCodec.wrapException.
	 */
	public boolean hasEntry(PlayerName name, boolean requireWorld, int guard) {
		try {
			Friend friend = (Friend) findEntry(name, -1715419579);
			if (friend == null) {
				return false;
			}
			if (requireWorld) {
				if (guard <= 477946841) {
					throw new IllegalStateException();
				}
				if (0 == 746026781 * friend.world) {
					if (guard <= 477946841) {
						throw new IllegalStateException();
					}
					return false;
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ki.q(" + ')');
		}
	}

	// Each record: rename flag, name, previous name, world, rank and flag bits;
	// a record with a world carries an extra string, byte and int that are skipped.
	public void readUpdates(PacketBuffer buffer, int endPosition, int guard) {
		// The read only completes when guard is below -887929874. Otherwise the first record
		// throws, or in some branches the method returns early and skips sortAll. Every
		// RuntimeException, including the one for an invalid name, is rethrown through
		// IntegerCodec.wrapException.
		try {
			while (-1437110173 * buffer.position < endPosition) {
				int renamed;
				if (guard >= -887929874) {
					throw new IllegalStateException();
				}
				// Only a first byte of exactly 1 counts as a rename; any other value means the
				// previous name is ignored for lookup.
				if (buffer.readUnsignedByteA((byte) 126) == 1) {
					if (guard >= -887929874) {
						throw new IllegalStateException();
					}
					renamed = 1;
				} else {
					renamed = 0;
				}
				boolean appendChange = false;
				PlayerName name = new PlayerName(buffer.readStringBody((byte) 39), this.owner);
				PlayerName previousName = new PlayerName(buffer.readStringBody((byte) 121), this.owner);
				int world = buffer.readUnsignedShort(471084162);
				int rank = buffer.readUnsignedByteA((byte) 127);
				int flags = buffer.readUnsignedByteA((byte) 127);
				boolean secondFlag;
				// Flag value 2 becomes hidden and flag value 1 becomes muted; both are applied to
				// the entry at the end of the record.
				if ((flags & 2) != 0) {
					if (guard >= -887929874) {
						throw new IllegalStateException();
					}
					secondFlag = true;
				} else {
					secondFlag = false;
				}
				boolean firstFlag;
				if (0 != (flags & 1)) {
					if (guard >= -887929874) {
						throw new IllegalStateException();
					}
					firstFlag = true;
				} else {
					firstFlag = false;
				}
				// The extra string, byte and int appear only when world is positive; they are read
				// purely to advance the position.
				if (world > 0) {
					if (guard >= -887929874) {
						throw new IllegalStateException();
					}
					buffer.readStringBody((byte) 33);
					buffer.readUnsignedByteA((byte) 122);
					buffer.readInt(-1482562898);
				}
				// The closing string is read and discarded on every record; skipping any of these
				// reads would misalign all records that follow.
				buffer.readStringBody((byte) 124);
				if (name != null) {
					if (guard >= -887929874) {
						throw new IllegalStateException();
					}
					// An invalid name throws and aborts the whole batch: earlier records stay
					// applied, but the list is left unsorted.
					if (name.isValid((byte) 0)) {
						Friend friend = (Friend) this.lookupName(name, -316400213);
						Friend renamedFriend;
						if (0 != renamed) {
							if (guard >= -887929874) {
								throw new IllegalStateException();
							}
							// If the previous name maps to a different entry, there are two cases.
							// When the new name already has its own entry, the old one is removed
							// as a duplicate; otherwise the old entry is reused and renamed below.
							renamedFriend = (Friend) this.lookupName(previousName, 1986485938);
							if (null != renamedFriend && renamedFriend != friend) {
								if (friend != null) {
									if (guard >= -887929874) {
										throw new IllegalStateException();
									}
									this.removeEntry(renamedFriend, 1168054283);
								} else {
									friend = renamedFriend;
								}
							}
						}
						if (friend != null) {
							if (guard >= -887929874) {
								return;
							}
							this.renameEntry(friend, name, previousName, (byte) 30);
							if (world != 746026781 * friend.world) {
								if (guard >= -887929874) {
									return;
								}
								appendChange = true;
								// Scans the change list for nodes with this name. A nonzero new
								// world cancels a pending node whose tag is 0, and a zero world
								// cancels a pending node whose tag is nonzero. A cancelled node is
								// unlinked and nothing is appended. Example: a tag-0 node is
								// pending and the name now reports world 301, so that node is
								// unlinked and nothing is queued. If nothing is pending,
								// SortableText(name, 301) is appended. A pending nonzero tag plus
								// a new nonzero world leaves the old node and appends another.
								for (SortableText change = (SortableText) this.entries.pollFirst(); null != change; change = (SortableText) this.entries.nextInOrder()) {
									if (guard >= -887929874) {
										throw new IllegalStateException();
									}
									if (change.source.equals(name)) {
										if (guard >= -887929874) {
											throw new IllegalStateException();
										}
										if (0 != world) {
											if (guard >= -887929874) {
												throw new IllegalStateException();
											}
											if (change.tag == 0) {
												if (guard >= -887929874) {
													return;
												}
												change.unlink();
												appendChange = false;
												continue;
											}
										}
										if (0 == world) {
											if (guard >= -887929874) {
												throw new IllegalStateException();
											}
											if (0 != change.tag) {
												change.unlink();
												appendChange = false;
											}
										}
									}
								}
								if (appendChange) {
									if (guard >= -887929874) {
										throw new IllegalStateException();
									}
									this.entries.appendNode(new SortableText(name, world));
								}
							}
						} else {
							// New names get no change-list node; they are only registered, and at
							// the 400 cap the record is skipped.
							if (this.countOf(-729089769) >= 400) {
								continue;
							}
							if (guard >= -887929874) {
								throw new IllegalStateException();
							}
							friend = (Friend) this.createAndRegister(name, previousName, (byte) 31);
						}
						// updateOrder changes only when the world differs from the stored one,
						// taking a fresh value from the decremented sequence.
						if (746026781 * friend.world != world) {
							if (guard >= -887929874) {
								return;
							}
							friend.updateOrder = ((this.sequence -= 28268265) * -6873433 - 1) * -1924610525;
							// When the stored world reads as -1 and the new world is 0, the fresh
							// order value is negated, so such entries get the opposite sign from
							// other changed entries.
							if (-1 == 746026781 * friend.world) {
								if (guard >= -887929874) {
									return;
								}
								if (0 == world) {
									friend.updateOrder = -(1 * friend.updateOrder);
								}
							}
							// The world is stored last so every comparison above still sees the
							// old value.
							friend.world = world * 2133525301;
						}
						// Rank and both flags are overwritten on every valid record, even when the
						// world is unchanged.
						friend.rank = 596739421 * rank;
						friend.hidden = secondFlag;
						friend.muted = firstFlag;
					} else {
						if (guard >= -887929874) {
							throw new IllegalStateException();
						}
						throw new IllegalStateException();
					}
				} else {
					throw new IllegalStateException();
				}
			}
			// Sorting runs once after the whole batch, not per record, so entries stay in arrival
			// order until the end of the read.
			this.sortAll(1615975122);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ki.a(" + ')');
		}
	}

	@Override
	NameListEntry createMarker() {
		return new Friend();
	}

	@Override
	NameListEntry createPlaceholder() {
		return new Friend();
	}

	@Override
	NameListEntry[] newNameArray(int size) {
		return new Friend[size];
	}

	/**
	 * Same test as hasEntry without the guard: the name must be known, and with requireWorld its
	 * stored world must be nonzero.
	 */
	public boolean isVisible(PlayerName name, boolean requireWorld) {
		Friend friend = (Friend) findEntry(name, -396639062);
		if (friend == null) {
			return false;
		} else {
			return !requireWorld || 0 != 746026781 * friend.world;
		}
	}

	/**
	 * Reads the same record layout and applies the same rename, cap, change-list and ordering
	 * rules as readUpdates, without the guard checks. A change to the layout has to be made in
	 * each of these read methods.
	 */
	public void readFriendList(PacketBuffer buffer, int endPosition) {
		while (-1437110173 * buffer.position < endPosition) {
			// Only a first byte of 1 marks a rename.
			boolean renamed = buffer.readUnsignedByteA((byte) 112) == 1;
			boolean appendChange = false;
			PlayerName name = new PlayerName(buffer.readStringBody((byte) 47), this.owner);
			PlayerName previousName = new PlayerName(buffer.readStringBody((byte) 18), this.owner);
			int world = buffer.readUnsignedShort(471084162);
			int rank = buffer.readUnsignedByteA((byte) 115);
			int flags = buffer.readUnsignedByteA((byte) 120);
			boolean secondFlag = 0 != (flags & 2);
			boolean firstFlag = 0 != (flags & 1);
			// The extra fields after a positive world, and the closing string, are read only to
			// keep the position aligned.
			if (world > 0) {
				buffer.readStringBody((byte) 91);
				buffer.readUnsignedByteA((byte) 113);
				buffer.readInt(-174677452);
			}
			buffer.readStringBody((byte) 49);
			// A name that fails isValid throws out of the loop, so sortAll is skipped and the
			// records before it are left applied.
			if (name != null && name.isValid((byte) 0)) {
				Friend friend = (Friend) this.lookupName(name, -1926865037);
				Friend renamedFriend;
				if (renamed) {
					renamedFriend = (Friend) this.lookupName(previousName, 1079534525);
					// A different entry found under the previous name is removed when the new name
					// already has one; otherwise it is reused.
					if (null != renamedFriend && renamedFriend != friend) {
						if (friend != null) {
							this.removeEntry(renamedFriend, 2017458220);
						} else {
							friend = renamedFriend;
						}
					}
				}
				if (friend != null) {
					this.renameEntry(friend, name, previousName, (byte) 30);
					if (world != 746026781 * friend.world) {
						appendChange = true;
						SortableText change = (SortableText) this.entries.pollFirst();
						while (true) {
							if (null == change) {
								if (appendChange) {
									this.entries.appendNode(new SortableText(name, world));
								}
								break;
							}
							if (change.source.equals(name)) {
								// A new nonzero world cancels a pending tag-0 node and a zero
								// world cancels a pending nonzero-tag node; only if nothing is
								// cancelled is a new node appended when the walk ends.
								if (0 != world && change.tag == 0) {
									change.unlink();
									appendChange = false;
								} else if (0 == world && 0 != change.tag) {
									change.unlink();
									appendChange = false;
								}
							}
							change = (SortableText) this.entries.nextInOrder();
						}
					}
				} else {
					// At the 400 cap, unknown names are dropped after their record has been fully
					// read.
					if (this.countOf(-729089769) >= 400) {
						continue;
					}
					friend = (Friend) this.createAndRegister(name, previousName, (byte) -19);
				}
				if (friend.world * 746026781 != world) {
					friend.updateOrder = ((this.sequence -= 28268265) * -6873433 - 1) * -1924610525;
					// Moving from a stored world of -1 to 0 flips the sign of the new order value.
					if (-1 == 746026781 * friend.world && 0 == world) {
						friend.updateOrder = -(1 * friend.updateOrder);
					}
					friend.world = world * 2133525301;
				}
				friend.rank = 596739421 * rank;
				friend.hidden = secondFlag;
				friend.muted = firstFlag;
			} else {
				throw new IllegalStateException();
			}
		}
		this.sortAll(2278131);
	}

	/**
	 * Same lookup as isVisible: false for unknown names, and with requireWorld false when the
	 * stored world is 0.
	 */
	public boolean isListed(PlayerName name, boolean requireWorld) {
		Friend friend = (Friend) findEntry(name, 279412894);
		if (friend == null) {
			return false;
		} else {
			return !requireWorld || 0 != 746026781 * friend.world;
		}
	}

	/**
	 * Same parsing and update rules as readFriendList.
	 */
	public void readIgnoreList(PacketBuffer buffer, int endPosition) {
		while (-1437110173 * buffer.position < endPosition) {
			boolean renamed = buffer.readUnsignedByteA((byte) 123) == 1;
			boolean appendChange = false;
			PlayerName name = new PlayerName(buffer.readStringBody((byte) 72), this.owner);
			PlayerName previousName = new PlayerName(buffer.readStringBody((byte) 112), this.owner);
			int world = buffer.readUnsignedShort(471084162);
			int rank = buffer.readUnsignedByteA((byte) 115);
			int flags = buffer.readUnsignedByteA((byte) 118);
			boolean secondFlag = 0 != (flags & 2);
			boolean firstFlag = 0 != (flags & 1);
			if (world > 0) {
				buffer.readStringBody((byte) 22);
				buffer.readUnsignedByteA((byte) 127);
				buffer.readInt(-974976006);
			}
			buffer.readStringBody((byte) 76);
			// Validity is checked before any lookup, so a bad name aborts the batch with earlier
			// records applied but unsorted.
			if (name == null || !name.isValid((byte) 0)) {
				throw new IllegalStateException();
			}
			Friend friend = (Friend) this.lookupName(name, -1728341518);
			Friend renamedFriend;
			// With the rename flag set, an entry under the previous name is merged in: it is
			// removed if the new name already has an entry, and reused otherwise.
			if (renamed) {
				renamedFriend = (Friend) this.lookupName(previousName, 1895357113);
				if (null != renamedFriend && renamedFriend != friend) {
					if (friend != null) {
						this.removeEntry(renamedFriend, 1980312639);
					} else {
						friend = renamedFriend;
					}
				}
			}
			if (friend != null) {
				this.renameEntry(friend, name, previousName, (byte) 30);
				// Only a changed world touches the change list, where a pending opposite node for
				// the name is unlinked instead of a new one being appended.
				if (world != friend.world * 746026781) {
					appendChange = true;
					SortableText change = (SortableText) this.entries.pollFirst();
					while (true) {
						if (null == change) {
							if (appendChange) {
								this.entries.appendNode(new SortableText(name, world));
							}
							break;
						}
						if (change.source.equals(name)) {
							if (0 != world && change.tag == 0) {
								change.unlink();
								appendChange = false;
							} else if (0 == world && 0 != change.tag) {
								change.unlink();
								appendChange = false;
							}
						}
						change = (SortableText) this.entries.nextInOrder();
					}
				}
			} else {
				if (this.countOf(-729089769) >= 400) {
					continue;
				}
				friend = (Friend) this.createAndRegister(name, previousName, (byte) 50);
			}
			// The order value and world are updated only on a change; a stored -1 going to 0 gives
			// a negated order value.
			if (friend.world * 746026781 != world) {
				friend.updateOrder = ((this.sequence -= 28268265) * -6873433 - 1) * -1924610525;
				if (-1 == 746026781 * friend.world && 0 == world) {
					friend.updateOrder = -(1 * friend.updateOrder);
				}
				friend.world = world * 2133525301;
			}
			friend.rank = 596739421 * rank;
			friend.hidden = secondFlag;
			friend.muted = firstFlag;
		}
		// The list is sorted once, after the last record.
		this.sortAll(774515426);
	}

	/**
	 * Same check as isVisible and isListed.
	 */
	public boolean isShown(PlayerName name, boolean requireWorld) {
		Friend friend = (Friend) findEntry(name, -2109305955);
		if (friend == null) {
			return false;
		} else {
			return !requireWorld || 0 != 746026781 * friend.world;
		}
	}

	@Override
	NameListEntry[] newNodeArray(int size) {
		return new Friend[size];
	}

	/**
	 * The owner is passed into every PlayerName built from parsed names.
	 */
	public FriendList(LoginType owner) {
		// The 400 given to the base matches the cap checked through countOf in every read method.
		super(400);
		try {
			// Starting value of the shared counter, decremented before its first use in an order
			// value.
			this.sequence = -28268265;
			this.entries = new LinkedNodeList();
			this.owner = owner;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ki.<init>(" + ')');
		}
	}

	/**
	 * Same parsing and update rules as readFriendList, including the 400 cap and the change-list
	 * cancellation.
	 */
	public void readNameList(PacketBuffer buffer, int endPosition) {
		while (-1437110173 * buffer.position < endPosition) {
			boolean renamed = buffer.readUnsignedByteA((byte) 124) == 1;
			boolean appendChange = false;
			PlayerName name = new PlayerName(buffer.readStringBody((byte) 116), this.owner);
			PlayerName previousName = new PlayerName(buffer.readStringBody((byte) 118), this.owner);
			int world = buffer.readUnsignedShort(471084162);
			int rank = buffer.readUnsignedByteA((byte) 115);
			int flags = buffer.readUnsignedByteA((byte) 126);
			boolean secondFlag = 0 != (flags & 2);
			boolean firstFlag = 0 != (flags & 1);
			if (world > 0) {
				buffer.readStringBody((byte) 69);
				buffer.readUnsignedByteA((byte) 124);
				buffer.readInt(-2077899863);
			}
			buffer.readStringBody((byte) 80);
			// An invalid name throws IllegalStateException and leaves the batch partly applied and
			// unsorted.
			if (name != null && name.isValid((byte) 0)) {
				Friend friend = (Friend) this.lookupName(name, 304610070);
				Friend renamedFriend;
				if (renamed) {
					renamedFriend = (Friend) this.lookupName(previousName, -1045093632);
					if (null != renamedFriend && renamedFriend != friend) {
						if (friend != null) {
							this.removeEntry(renamedFriend, 894913048);
						} else {
							friend = renamedFriend;
						}
					}
				}
				if (friend != null) {
					this.renameEntry(friend, name, previousName, (byte) 30);
					if (world != 746026781 * friend.world) {
						appendChange = true;
						SortableText change = (SortableText) this.entries.pollFirst();
						while (true) {
							if (null == change) {
								if (appendChange) {
									this.entries.appendNode(new SortableText(name, world));
								}
								break;
							}
							if (change.source.equals(name)) {
								if (0 != world && change.tag == 0) {
									change.unlink();
									appendChange = false;
								} else if (0 == world && 0 != change.tag) {
									change.unlink();
									appendChange = false;
								}
							}
							change = (SortableText) this.entries.nextInOrder();
						}
					}
				} else {
					// Records for new names are skipped once the list holds 400 entries.
					if (this.countOf(-729089769) >= 400) {
						continue;
					}
					friend = (Friend) this.createAndRegister(name, previousName, (byte) 62);
				}
				if (friend.world * 746026781 != world) {
					friend.updateOrder = ((this.sequence -= 28268265) * -6873433 - 1) * -1924610525;
					if (-1 == 746026781 * friend.world && 0 == world) {
						friend.updateOrder = -(1 * friend.updateOrder);
					}
					friend.world = world * 2133525301;
				}
				friend.rank = 596739421 * rank;
				friend.hidden = secondFlag;
				friend.muted = firstFlag;
			} else {
				throw new IllegalStateException();
			}
		}
		this.sortAll(-1275088254);
	}

	/**
	 * Same parsing and update rules as readFriendList.
	 */
	public void readRecentList(PacketBuffer buffer, int endPosition) {
		while (-1437110173 * buffer.position < endPosition) {
			boolean renamed = buffer.readUnsignedByteA((byte) 123) == 1;
			boolean appendChange = false;
			PlayerName name = new PlayerName(buffer.readStringBody((byte) 73), this.owner);
			PlayerName previousName = new PlayerName(buffer.readStringBody((byte) 56), this.owner);
			int world = buffer.readUnsignedShort(471084162);
			int rank = buffer.readUnsignedByteA((byte) 112);
			int flags = buffer.readUnsignedByteA((byte) 127);
			boolean secondFlag = 0 != (flags & 2);
			boolean firstFlag = 0 != (flags & 1);
			if (world > 0) {
				buffer.readStringBody((byte) 115);
				buffer.readUnsignedByteA((byte) 118);
				buffer.readInt(-1082078223);
			}
			buffer.readStringBody((byte) 51);
			if (name != null && name.isValid((byte) 0)) {
				Friend friend = (Friend) this.lookupName(name, 1744965857);
				Friend renamedFriend;
				if (renamed) {
					renamedFriend = (Friend) this.lookupName(previousName, -1090431037);
					// A distinct entry under the previous name is either removed as a duplicate or
					// reused, depending on whether the new name already has an entry.
					if (null != renamedFriend && renamedFriend != friend) {
						if (friend != null) {
							this.removeEntry(renamedFriend, 1352382062);
						} else {
							friend = renamedFriend;
						}
					}
				}
				if (friend != null) {
					this.renameEntry(friend, name, previousName, (byte) 30);
					if (world != 746026781 * friend.world) {
						appendChange = true;
						SortableText change = (SortableText) this.entries.pollFirst();
						while (true) {
							if (null == change) {
								if (appendChange) {
									this.entries.appendNode(new SortableText(name, world));
								}
								break;
							}
							if (change.source.equals(name)) {
								if (0 != world && change.tag == 0) {
									change.unlink();
									appendChange = false;
								} else if (0 == world && 0 != change.tag) {
									change.unlink();
									appendChange = false;
								}
							}
							change = (SortableText) this.entries.nextInOrder();
						}
					}
				} else {
					if (this.countOf(-729089769) >= 400) {
						continue;
					}
					friend = (Friend) this.createAndRegister(name, previousName, (byte) 91);
				}
				// A world change assigns a new order value, negated when the stored world was -1
				// and the new one is 0.
				if (friend.world * 746026781 != world) {
					friend.updateOrder = ((this.sequence -= 28268265) * -6873433 - 1) * -1924610525;
					if (-1 == 746026781 * friend.world && 0 == world) {
						friend.updateOrder = -(1 * friend.updateOrder);
					}
					friend.world = world * 2133525301;
				}
				friend.rank = 596739421 * rank;
				friend.hidden = secondFlag;
				friend.muted = firstFlag;
			} else {
				throw new IllegalStateException();
			}
		}
		this.sortAll(-677762824);
	}

	/**
	 * Same parsing and update rules as readFriendList; the final sortAll runs only if every record
	 * parses with a valid name.
	 */
	public void readStatusList(PacketBuffer buffer, int endPosition) {
		while (-1437110173 * buffer.position < endPosition) {
			boolean renamed = buffer.readUnsignedByteA((byte) 127) == 1;
			boolean appendChange = false;
			PlayerName name = new PlayerName(buffer.readStringBody((byte) 93), this.owner);
			PlayerName previousName = new PlayerName(buffer.readStringBody((byte) 55), this.owner);
			int world = buffer.readUnsignedShort(471084162);
			int rank = buffer.readUnsignedByteA((byte) 119);
			int flags = buffer.readUnsignedByteA((byte) 126);
			boolean secondFlag = 0 != (flags & 2);
			boolean firstFlag = 0 != (flags & 1);
			if (world > 0) {
				buffer.readStringBody((byte) 87);
				buffer.readUnsignedByteA((byte) 113);
				buffer.readInt(95359385);
			}
			buffer.readStringBody((byte) 91);
			if (name != null && name.isValid((byte) 0)) {
				Friend friend = (Friend) this.lookupName(name, 33226440);
				Friend renamedFriend;
				if (renamed) {
					renamedFriend = (Friend) this.lookupName(previousName, -1429102934);
					if (null != renamedFriend && renamedFriend != friend) {
						if (friend != null) {
							this.removeEntry(renamedFriend, 2125790299);
						} else {
							friend = renamedFriend;
						}
					}
				}
				if (friend != null) {
					this.renameEntry(friend, name, previousName, (byte) 30);
					// For an existing entry whose world changed, a pending opposite node for the
					// same name is unlinked; otherwise a new SortableText is appended.
					if (world != friend.world * 746026781) {
						appendChange = true;
						SortableText change = (SortableText) this.entries.pollFirst();
						while (true) {
							if (null == change) {
								if (appendChange) {
									this.entries.appendNode(new SortableText(name, world));
								}
								break;
							}
							if (change.source.equals(name)) {
								if (0 != world && change.tag == 0) {
									change.unlink();
									appendChange = false;
								} else if (0 == world && 0 != change.tag) {
									change.unlink();
									appendChange = false;
								}
							}
							change = (SortableText) this.entries.nextInOrder();
						}
					}
				} else {
					if (this.countOf(-729089769) >= 400) {
						continue;
					}
					friend = (Friend) this.createAndRegister(name, previousName, (byte) -80);
				}
				if (friend.world * 746026781 != world) {
					friend.updateOrder = ((this.sequence -= 28268265) * -6873433 - 1) * -1924610525;
					if (-1 == 746026781 * friend.world && 0 == world) {
						friend.updateOrder = -(1 * friend.updateOrder);
					}
					friend.world = world * 2133525301;
				}
				// Rank and flags are replaced on every valid record, whether or not the world
				// changed.
				friend.rank = 596739421 * rank;
				friend.hidden = secondFlag;
				friend.muted = firstFlag;
			} else {
				throw new IllegalStateException();
			}
		}
		this.sortAll(221122974);
	}
}
