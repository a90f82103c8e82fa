/*
 * Holds one chat message: its type, name, sender and text, an id taken from a shared counter, the
 * client cycle it was made on, and two lazily computed flags. The flags record whether the encoded
 * name appears in the primary or the secondary social list. Each flag starts as
 * StaticFieldSerializer.defaultWriter, meaning not yet computed. The first query through an is*
 * method looks the name up and caches sequentialWriter for found or reverseWriter for not found,
 * and the reset methods put it back to defaultWriter. RSMessageNode accessors expose the fields, a
 * seconds timestamp and a formatted text slot, while a static helper builds widget menu entries.
 */
package unnamed;

import net.runelite.api.ChatMessageType;
import net.runelite.rs.api.RSMessageNode;

public class ChatMessage extends CacheableLinkedNode implements RSMessageNode {

	/**
	 * Formatted text attached from the RuneLite side. setMessage sets it to null each time
	 * initialize runs, but reset, reinit and resetWithDefaults leave it unchanged.
	 */
	public String runeLiteFormatMessage;
	/**
	 * Unix time in whole seconds, not milliseconds. It is set by setMessage and again by rl$$init
	 * during construction.
	 */
	public int rl$timestamp;

	/**
	 * Refills a message in place. It takes a new id from the shared counter, stamps the current
	 * cycle, stores the type in its multiplied form and rebuilds encodedName, then marks both list
	 * flags as not computed. Unlike initialize it skips setMessage, so the format text and
	 * timestamp keep their old values.
	 */
	void reset(int type, String name, String sender, String value) {
		// Each call first moves ObjectCache.idCounter down by a fixed step, so messages built in
		// turn read different counter values. getId applies its own factor when the id is read.
		this.messageId = -1573717979 * ((ObjectCache.idCounter -= 139359763) * 205405157 - 1);
		this.creationCycle = client.cycle * 813753851;
		// The type is kept multiplied by a constant, so outside code reads it through getRSType
		// rather than the field.
		this.type = type * -232688259;
		this.name = name;
		// encodeName has to follow the name assignment because it derives encodedName from the
		// current name, and both list lookups read encodedName.
		this.encodeName(-1793288574);
		this.sender = sender;
		this.value = value;
		// The flags are cleared after encodedName changes so that a cached answer for the previous
		// name is not reused.
		this.resetDisplayState(2119073486);
		this.resetLoadState((byte) 77);
	}

	/**
	 * Runs the same steps as reset, then calls setMessage, which clears the format text and
	 * refreshes the timestamp; the constructor uses this path. Any RuntimeException is rethrown
	 * wrapped by IntegerCodec.wrapException with a tag. The guard argument is not read.
	 */
	void initialize(int type, String name, String sender, String value, int guard) {
		try {
			this.messageId = -1573717979 * ((ObjectCache.idCounter -= 139359763) * 205405157 - 1);
			this.creationCycle = client.cycle * 813753851;
			this.type = type * -232688259;
			this.name = name;
			this.encodeName(-1793288574);
			this.sender = sender;
			this.value = value;
			this.resetDisplayState(2105689515);
			this.resetLoadState((byte) 54);
			this.setMessage(type, name, sender, value);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.m(" + ')');
		}
	}

	/**
	 * Looks up encodedName in Engine.social.primaryList and caches sequentialWriter when found,
	 * reverseWriter otherwise. The guard argument is not read.
	 */
	void updateLoadState(int guard) {
		try {
			this.loadState = Engine.social.primaryList.containsEntry(this.encodedName, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.n(" + ')');
		}
	}

	/**
	 * Returns true only when encodedName is in the secondary list, filling the cache on first use.
	 * If guard is 798569052 or less, an IllegalStateException is thrown instead whenever the cache
	 * must be filled or the answer would be true.
	 */
	final boolean isVisible(int guard) {
		try {
			if (this.displayState == StaticFieldSerializer.defaultWriter) {
				if (guard <= 798569052) {
					throw new IllegalStateException();
				}

				// 511529108 is below the 735302127 limit checked in refreshDisplayStateCode, so
				// the lookup result is always written here.
				this.refreshDisplayStateCode(511529108);
			}

			boolean visible;
			if (this.displayState == StaticFieldSerializer.sequentialWriter) {
				if (guard <= 798569052) {
					throw new IllegalStateException();
				}

				visible = true;
			} else {
				visible = false;
			}

			return visible;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.q(" + ')');
		}
	}

	void resetDisplayState(int guard) {
		try {
			this.displayState = StaticFieldSerializer.defaultWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.o(" + ')');
		}
	}

	/**
	 * Load-flag counterpart of isDisplayed: true only when encodedName is in the primary list. The
	 * lookup runs again only after resetLoadState, markUnloaded or markPending puts defaultWriter
	 * back.
	 */
	final boolean isLoaded() {
		if (StaticFieldSerializer.defaultWriter == this.loadState) {
			this.updateLoadState(926824359);
		}

		return this.loadState == StaticFieldSerializer.sequentialWriter;
	}

	void resetLoadState(byte guard) {
		try {
			this.loadState = StaticFieldSerializer.defaultWriter;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.p(" + ')');
		}
	}

	static SharedResource primaryResource;
	static SharedResource secondaryResource;
	static final int MAX_VISIBLE_ENTRIES = 4;
	static final int RESERVED_CODE = 1002;
	static final int RESERVED_COUNT = 7;

	/**
	 * Gives the same answer as isLoaded. When b is -1 or greater, a wrapped IllegalStateException
	 * is thrown whenever the flag must be computed or the result would be true.
	 */
	final boolean isReady(byte b) {
		try {
			if (StaticFieldSerializer.defaultWriter == this.loadState) {
				if (b >= -1) {
					throw new IllegalStateException();
				}

				this.updateLoadState(-558597226);
			}

			boolean ready;
			if (this.loadState == StaticFieldSerializer.sequentialWriter) {
				if (b >= -1) {
					throw new IllegalStateException();
				}

				ready = true;
			} else {
				ready = false;
			}

			return ready;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.g(" + ')');
		}
	}

	/**
	 * Builds the PlayerName key for both list lookups from the name after stripHostPrefix; a null
	 * name gives a null key. A non-null name with any guard other than -1793288574 throws, and
	 * every caller in this class passes that value.
	 */
	final void encodeName(int guard) {
		try {
			if (null != this.name) {
				if (guard != -1793288574) {
					throw new IllegalStateException();
				}

				this.encodedName = new PlayerName(NodeIdComparator.stripHostPrefix(this.name, -213264736), RenderQueue.renderCache);
			} else {
				this.encodedName = null;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.u(" + ')');
		}
	}

	/**
	 * Same primary list lookup as updateLoadState, without the exception wrapping.
	 */
	void refreshLoadState() {
		this.loadState = Engine.social.primaryList.containsEntry(this.encodedName, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	/**
	 * Identical to reset and resetWithDefaults; none of the three touches the format text or the
	 * timestamp.
	 */
	void reinit(int type, String name, String sender, String value) {
		this.messageId = -1573717979 * ((ObjectCache.idCounter -= 139359763) * 205405157 - 1);
		this.creationCycle = client.cycle * 813753851;
		this.type = type * -232688259;
		this.name = name;
		this.encodeName(-1793288574);
		this.sender = sender;
		this.value = value;
		this.resetDisplayState(2098898764);
		this.resetLoadState((byte) 72);
	}

	void resetWithDefaults(int type, String name, String sender, String value) {
		this.messageId = -1573717979 * ((ObjectCache.idCounter -= 139359763) * 205405157 - 1);
		this.creationCycle = client.cycle * 813753851;
		this.type = type * -232688259;
		this.name = name;
		this.encodeName(-1793288574);
		this.sender = sender;
		this.value = value;
		this.resetDisplayState(2095263932);
		this.resetLoadState((byte) 57);
	}

	/**
	 * Returns the display flag to not computed, so the next isVisible, isDisplayed or
	 * isReadyToDisplay repeats the secondary list lookup. clearDisplay and markHidden do the same.
	 */
	void clearDisplayState() {
		this.displayState = StaticFieldSerializer.defaultWriter;
	}

	void clearDisplay() {
		this.displayState = StaticFieldSerializer.defaultWriter;
	}

	void refreshLoadStateCached() {
		this.loadState = Engine.social.primaryList.containsEntry(this.encodedName, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	/**
	 * True only when encodedName is in the secondary list. -17384943 is below 735302127, so the
	 * refresh always stores its result; the same holds for isReadyToDisplay.
	 */
	final boolean isDisplayed() {
		if (this.displayState == StaticFieldSerializer.defaultWriter) {
			this.refreshDisplayStateCode(-17384943);
		}

		return this.displayState == StaticFieldSerializer.sequentialWriter;
	}

	final boolean isReadyToDisplay() {
		if (this.displayState == StaticFieldSerializer.defaultWriter) {
			this.refreshDisplayStateCode(-1102643059);
		}

		return this.displayState == StaticFieldSerializer.sequentialWriter;
	}

	/**
	 * Builds the same key as encodeName without its guard check or exception wrapping;
	 * encodeNameAgain does the same. The only difference is the second argument passed to
	 * stripHostPrefix.
	 */
	final void encodeNameOnly() {
		if (null != this.name) {
			this.encodedName = new PlayerName(NodeIdComparator.stripHostPrefix(this.name, 241589566), RenderQueue.renderCache);
		} else {
			this.encodedName = null;
		}

	}

	/**
	 * Sets the display flag straight from the secondary list, without the early return in
	 * refreshDisplayStateCode; refreshDisplayState is the same.
	 */
	void updateDisplayState() {
		this.displayState = Engine.social.secondaryList.containsEntry(this.encodedName, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	/**
	 * markUnloaded and markPending both return the load flag to defaultWriter, forcing a fresh
	 * primary list lookup on the next query.
	 */
	void markUnloaded() {
		this.loadState = StaticFieldSerializer.defaultWriter;
	}

	void markPending() {
		this.loadState = StaticFieldSerializer.defaultWriter;
	}

	void markHidden() {
		this.displayState = StaticFieldSerializer.defaultWriter;
	}

	/**
	 * isLoadedReady, isLoadedPending, isLoadedComplete and isLoadedFinal give the same answer as
	 * isLoaded. They differ only in the guard passed to updateLoadState, which ignores it.
	 */
	final boolean isLoadedReady() {
		if (StaticFieldSerializer.defaultWriter == this.loadState) {
			this.updateLoadState(941888667);
		}

		return this.loadState == StaticFieldSerializer.sequentialWriter;
	}

	final boolean isLoadedPending() {
		if (StaticFieldSerializer.defaultWriter == this.loadState) {
			this.updateLoadState(197030125);
		}

		return this.loadState == StaticFieldSerializer.sequentialWriter;
	}

	final boolean isLoadedComplete() {
		if (StaticFieldSerializer.defaultWriter == this.loadState) {
			this.updateLoadState(332380541);
		}

		return this.loadState == StaticFieldSerializer.sequentialWriter;
	}

	final boolean isLoadedFinal() {
		if (StaticFieldSerializer.defaultWriter == this.loadState) {
			this.updateLoadState(-258587468);
		}

		return this.loadState == StaticFieldSerializer.sequentialWriter;
	}

	void refreshDisplayState() {
		this.displayState = Engine.social.secondaryList.containsEntry(this.encodedName, -1632091525) ? StaticFieldSerializer.sequentialWriter : StaticFieldSerializer.reverseWriter;
	}

	/**
	 * Stores the secondary list result in displayState. If the name is found and code is 735302127
	 * or more, it returns without writing, so displayState keeps its previous value. A not-found
	 * result is always written. For example, a found name with code 511529108 stores
	 * sequentialWriter.
	 */
	void refreshDisplayStateCode(int code) {
		try {
			StaticFieldSerializer state;
			if (Engine.social.secondaryList.containsEntry(this.encodedName, -1632091525)) {
				if (code >= 735302127) {
					return;
				}

				state = StaticFieldSerializer.sequentialWriter;
			} else {
				state = StaticFieldSerializer.reverseWriter;
			}

			this.displayState = state;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.j(" + ')');
		}
	}

	final void encodeNameAgain() {
		if (null != this.name) {
			this.encodedName = new PlayerName(NodeIdComparator.stripHostPrefix(this.name, 1186470444), RenderQueue.renderCache);
		} else {
			this.encodedName = null;
		}

	}

	int creationCycle;
	int type;
	String name;
	/**
	 * Primary list membership cache: defaultWriter means not computed, sequentialWriter means
	 * found, reverseWriter means not found.
	 */
	StaticFieldSerializer loadState;
	/**
	 * Secondary list membership cache, using the same three values as loadState.
	 */
	StaticFieldSerializer displayState;
	String value;
	String sender;

	int messageId;

	/**
	 * Derived from name by the encode methods and read by both list lookups. setName does not
	 * rebuild it.
	 */
	PlayerName encodedName;

	/**
	 * rl$$init runs after initialize, so the timestamp is written twice and the second value is
	 * kept.
	 */
	ChatMessage(int type, String name, String sender, String value) {
		try {
			this.displayState = StaticFieldSerializer.defaultWriter;
			this.loadState = StaticFieldSerializer.defaultWriter;
			this.initialize(type, name, sender, value, -1682626769);
			rl$$init();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.<init>(" + ')');
		}
	}

	/**
	 * Turns a definition and a mouse position into menu entries through ScriptEvent.addMenuEntry. If guard
	 * equals 456637256, the method either returns early or throws at the first branch it enters.
	 */
	static final void handleMessageEvents(Widget def, int mouseX, int mouseY, int guard) {
		try {
			// buttonType is stored multiplied by a constant and each check multiplies it before
			// comparing. Types 1 to 6 each add one entry with their own opcode: 24, 25, 26, 28, 29
			// or 30.
			if (650107535 * def.buttonType == 1) {
				if (guard == 456637256) {
					return;
				}

				ScriptEvent.addMenuEntry(def.text, "", 24, 0, 0, 1532053467 * def.id, -312339047);
			}

			// Adds an entry only while no target is active and extractText yields text. The target
			// name gets the colour prefix for 65280.
			if (def.buttonType * 650107535 == 2 && !client.targetActive) {
				if (guard == 456637256) {
					throw new IllegalStateException();
				}

				String formatted = CacheTable.extractText(def, (byte) -39);
				if (formatted != null) {
					ScriptEvent.addMenuEntry(formatted, FrameSet.formatColor(65280, 729882123) + def.targetName, 25, 0, -1, 1532053467 * def.id, 123886483);
				}
			}

			if (def.buttonType * 650107535 == 3) {
				if (guard == 456637256) {
					return;
				}

				ScriptEvent.addMenuEntry(Labels.closeOption, "", 26, 0, 0, def.id * 1532053467, -1119014429);
			}

			if (def.buttonType * 650107535 == 4) {
				if (guard == 456637256) {
					throw new IllegalStateException();
				}

				ScriptEvent.addMenuEntry(def.text, "", 28, 0, 0, 1532053467 * def.id, 24942524);
			}

			if (5 == def.buttonType * 650107535) {
				if (guard == 456637256) {
					throw new IllegalStateException();
				}

				ScriptEvent.addMenuEntry(def.text, "", 29, 0, 0, 1532053467 * def.id, -1870414122);
			}

			if (def.buttonType * 650107535 == 6) {
				if (guard == 456637256) {
					return;
				}

				// The opcode 30 entry is added only while client.continueWidget is null.
				if (null == client.continueWidget) {
					if (guard == 456637256) {
						return;
					}

					ScriptEvent.addMenuEntry(def.text, "", 30, 0, -1, 1532053467 * def.id, -1203106554);
				}
			}

			// Type 2 widgets are item grids of 32-pixel cells read row by row. slot counts every
			// cell in that order, whether or not the pointer is over it.
			if (1914677931 * def.type == 2) {
				if (guard == 456637256) {
					throw new IllegalStateException();
				}

				int slot = 0;

				for (int row = 0; row < -2125257181 * def.height; ++row) {
					if (guard == 456637256) {
						throw new IllegalStateException();
					}

					for (int column = 0; column < -75340697 * def.width; ++column) {
						if (guard == 456637256) {
							throw new IllegalStateException();
						}

						// A cell's origin is column or row times (spacing + 32). With a spacing of
						// 10, column 2 starts at x = 84 and its hit box covers x 84 to 115.
						int cellX = (-1719700201 * def.cellSpacingX + 32) * column;
						int cellY = row * (-895052993 * def.cellSpacingY + 32);
						// Only the first 20 slots add the per-slot offsets from offsetX and
						// offsetY.
						if (slot < 20) {
							if (guard == 456637256) {
								throw new IllegalStateException();
							}

							cellX += def.offsetX[slot];
							cellY += def.offsetY[slot];
						}

						// leaving this block early still advances the slot counter below
						checkCell:
						{
							if (mouseX >= cellX && mouseY >= cellY) {
								if (guard == 456637256) {
									throw new IllegalStateException();
								}

								if (mouseX < cellX + 32) {
									if (guard == 456637256) {
										return;
									}

									if (mouseY < cellY + 32) {
										if (guard == 456637256) {
											throw new IllegalStateException();
										}

										// A hit records the slot and the widget before the item
										// check, so both are set even for an empty cell.
										client.menuIndex = slot * 2130678909;
										AsyncLoader.pending = def;
										// An itemIds value above 0 marks an occupied cell, and the
										// id loaded is that value minus one; a stored 5 loads item
										// 4.
										if (def.itemIds[slot] > 0) {
											if (guard == 456637256) {
												throw new IllegalStateException();
											}

											ItemDef item = RequestQueue.loadItemDef(def.itemIds[slot] - 1, 1649830223);
											// With selection state 1 and the widget flag set, the
											// only entry is opcode 31, using the selected item on
											// this one. Nothing is added when the pointer is over
											// the same widget and slot the selection came from.
											if (1 == client.itemSelectionState * 698992553 && ColorDefinition.hasHighFlag(ByteUtil.getValue(def, -1891552053), (byte) 7)) {
												if (guard == 456637256) {
													throw new IllegalStateException();
												}

												if (def.id * 1532053467 == -1488914561 * ComparatorChain.counter) {
													if (guard == 456637256) {
														throw new IllegalStateException();
													}

													if (-1226274359 * ChatSlotState.selectedSlot == slot) {
														break checkCell;
													}

													if (guard == 456637256) {
														throw new IllegalStateException();
													}
												}

												ScriptEvent.addMenuEntry(Labels.useOption, client.selectedItemName + " " + Messages.useSeparator + " " + FrameSet.formatColor(16748608, -1095875367) + item.name, 31, item.cost * -387734495, slot, def.id * 1532053467, -974829996);
											} else {
												// With a target active and the flag set, opcode 32
												// is added only when the map count has mask 16 set;
												// either way the normal item options are skipped.
												if (client.targetActive) {
													if (guard == 456637256) {
														throw new IllegalStateException();
													}

													if (ColorDefinition.hasHighFlag(ByteUtil.getValue(def, -1948587008), (byte) 7)) {
														if (guard == 456637256) {
															throw new IllegalStateException();
														}

														if (16 == (2099345905 * IntGrid.mapCount & 16)) {
															if (guard == 456637256) {
																throw new IllegalStateException();
															}

															ScriptEvent.addMenuEntry(client.selectedAction, client.selectedName + " " + Messages.useSeparator + " " + FrameSet.formatColor(16748608, 1369118368) + item.name, 32, -387734495 * item.cost, slot, 1532053467 * def.id, -1841088019);
														}
														break checkCell;
													}
												}

												// preferredOption stays -1 unless menu options are
												// shown and CaseFolder reports enabled. Both option
												// loops then skip it, and it is added once more with
												// true after options 2 to 0.
												String[] actions = item.menuActions;
												int preferredOption = -1;
												if (client.showMenuOptions) {
													if (guard == 456637256) {
														return;
													}

													if (CaseFolder.isEnabled(1532544056)) {
														if (guard == 456637256) {
															return;
														}

														preferredOption = item.getOptionIndex(269605013);
													}
												}

												if (ColorDefinition.hasHighFlag(ByteUtil.getValue(def, -1628856376), (byte) 7)) {
													if (guard == 456637256) {
														throw new IllegalStateException();
													}

													// Options 4 and 3 are added before the opcode 38
													// entry and options 2 to 0 after it, each range from
													// high to low.
													for (int option = 4; option >= 3; --option) {
														if (guard == 456637256) {
															return;
														}

														if (option == preferredOption) {
															if (guard == 456637256) {
																return;
															}
														} else {
															OptionBuilder.addOption(def, item, slot, option, false, -771039466);
														}
													}
												}

												if (StringSorter.isNegativeFlag(ByteUtil.getValue(def, -2009331666), (byte) -100)) {
													if (guard == 456637256) {
														return;
													}

													ScriptEvent.addMenuEntry(Labels.useOption, FrameSet.formatColor(16748608, 303783746) + item.name, 38, item.cost * -387734495, slot, 1532053467 * def.id, -1716405892);
												}

												if (ColorDefinition.hasHighFlag(ByteUtil.getValue(def, -1880947859), (byte) 7)) {
													if (guard == 456637256) {
														throw new IllegalStateException();
													}

													for (int option = 2; option >= 0; --option) {
														if (guard == 456637256) {
															return;
														}

														if (option == preferredOption) {
															if (guard == 456637256) {
																return;
															}
														} else {
															OptionBuilder.addOption(def, item, slot, option, false, -771039466);
														}
													}

													if (preferredOption >= 0) {
														if (guard == 456637256) {
															return;
														}

														OptionBuilder.addOption(def, item, slot, preferredOption, true, -771039466);
													}
												}

												// A non-null extraOptions is read at indices 4 down
												// to 0, so it needs at least five entries. Each
												// non-null label gets opcode 39 plus its index;
												// index 3 gives 42.
												String[] extraOptions = def.extraOptions;
												if (null != extraOptions) {
													if (guard == 456637256) {
														throw new IllegalStateException();
													}

													for (int option = 4; option >= 0; --option) {
														if (guard == 456637256) {
															return;
														}

														if (extraOptions[option] != null) {
															if (guard == 456637256) {
																return;
															}

															int opcode = 0;
															if (0 == option) {
																if (guard == 456637256) {
																	throw new IllegalStateException();
																}

																opcode = 39;
															}

															if (option == 1) {
																if (guard == 456637256) {
																	return;
																}

																opcode = 40;
															}

															if (option == 2) {
																if (guard == 456637256) {
																	throw new IllegalStateException();
																}

																opcode = 41;
															}

															if (3 == option) {
																if (guard == 456637256) {
																	throw new IllegalStateException();
																}

																opcode = 42;
															}

															if (option == 4) {
																opcode = 43;
															}

															ScriptEvent.addMenuEntry(extraOptions[option], FrameSet.formatColor(16748608, 2104643481) + item.name, opcode, item.cost * -387734495, slot, def.id * 1532053467, -968249122);
														}
													}
												}

												// Every occupied cell that reaches this branch ends
												// with the examine entry, opcode 1005.
												ScriptEvent.addMenuEntry(Labels.examineOption, FrameSet.formatColor(16748608, -308597336) + item.name, 1005, item.cost * -387734495, slot, 1532053467 * def.id, 128517546);
											}
										}
									}
								}
							}
						}

						++slot;
					}
				}
			}

			// With a target active, one opcode 58 entry needs bit 21 of the widget value and mask
			// 32 of the map count. Otherwise the entries come from the widget's own option
			// strings.
			if (def.eventDriven) {
				if (guard == 456637256) {
					return;
				}

				if (client.targetActive) {
					if (guard == 456637256) {
						return;
					}

					int flagBit;
					if ((ByteUtil.getValue(def, -1955891801) >> 21 & 1) != 0) {
						if (guard == 456637256) {
							throw new IllegalStateException();
						}

						flagBit = 1;
					} else {
						flagBit = 0;
					}

					boolean allowed = flagBit != 0;
					if (allowed && (2099345905 * IntGrid.mapCount & 32) == 32) {
						ScriptEvent.addMenuEntry(client.selectedAction, client.selectedName + " " + Messages.useSeparator + " " + def.name, 58, 0, def.childIndex * 94060767, def.id * 1532053467, -1638320762);
					}
				} else {
					// For index 9 down to 5 the tested bit is index + 1, so bits 10 to 6. An
					// option is used when its bit is set or opListener exists, and the string at
					// that index is present and not blank; the entry uses opcode 1007 with index +
					// 1.
					for (int index = 9; index >= 5; --index) {
						if (guard == 456637256) {
							throw new IllegalStateException();
						}

						boolean flagSet;
						if (0 != (ByteUtil.getValue(def, -1850697183) >> 1 + index & 1)) {
							if (guard == 456637256) {
								return;
							}

							flagSet = true;
						} else {
							flagSet = false;
						}

						String option;
						findOption:
						{
							if (!flagSet) {
								if (guard == 456637256) {
									throw new IllegalStateException();
								}

								if (def.opListener == null) {
									if (guard == 456637256) {
										throw new IllegalStateException();
									}

									option = null;
									break findOption;
								}
							}

							if (null != def.options) {
								if (guard == 456637256) {
									throw new IllegalStateException();
								}

								if (def.options.length > index) {
									if (guard == 456637256) {
										return;
									}

									if (def.options[index] != null) {
										if (def.options[index].trim().length() != 0) {
											option = def.options[index];
										} else {
											if (guard == 456637256) {
												throw new IllegalStateException();
											}

											option = null;
										}
									} else {
										option = null;
									}
								} else {
									option = null;
								}
							} else {
								option = null;
							}
						}

						if (null != option) {
							ScriptEvent.addMenuEntry(option, def.name, 1007, 1 + index, 94060767 * def.childIndex, def.id * 1532053467, -2146810781);
						}
					}

					String formatted = CacheTable.extractText(def, (byte) 12);
					if (null != formatted) {
						if (guard == 456637256) {
							return;
						}

						ScriptEvent.addMenuEntry(formatted, def.name, 25, 0, 94060767 * def.childIndex, def.id * 1532053467, -633317523);
					}

					// Indices 4 down to 0 test bits 5 to 1 in the same way, but go through
					// SpriteMessageSink.sendMessage with opcode 57 and the widget's spriteId.
					for (int index = 4; index >= 0; --index) {
						if (guard == 456637256) {
							throw new IllegalStateException();
						}

						boolean flagSet = 0 != (ByteUtil.getValue(def, -1751061410) >> 1 + index & 1);
						String option;
						if (!flagSet && null == def.opListener) {
							if (guard == 456637256) {
								throw new IllegalStateException();
							}

							option = null;
						} else if (def.options != null && def.options.length > index) {
							if (guard == 456637256) {
								throw new IllegalStateException();
							}

							if (def.options[index] != null) {
								if (guard == 456637256) {
									return;
								}

								if (def.options[index].trim().length() != 0) {
									option = def.options[index];
								} else {
									if (guard == 456637256) {
										throw new IllegalStateException();
									}

									option = null;
								}
							} else {
								option = null;
							}
						} else {
							option = null;
						}

						if (option != null) {
							if (guard == 456637256) {
								throw new IllegalStateException();
							}

							SpriteMessageSink.sendMessage(option, def.name, 57, index + 1, 94060767 * def.childIndex, 1532053467 * def.id, def.spriteId, (byte) -63);
						}
					}

					// The continue entry uses opcode 30, the same as button type 6, and depends on
					// CameraController.isFlagSet for the widget value.
					if (CameraController.isFlagSet(ByteUtil.getValue(def, -1975379255), 578317705)) {
						if (guard == 456637256) {
							throw new IllegalStateException();
						}

						ScriptEvent.addMenuEntry(Labels.continueOption, "", 30, 0, def.childIndex * 94060767, def.id * 1532053467, -388763548);
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "br.ik(" + ')');
		}
	}

	private void rl$$init() {
		this.rl$timestamp = (int) (System.currentTimeMillis() / 1000L);
	}

	/**
	 * Maps the type from getRSType into the API enum through ChatMessageType.of.
	 */
	public ChatMessageType getType() {
		return ChatMessageType.of(this.getRSType());
	}

	public String getRuneLiteFormatMessage() {
		return runeLiteFormatMessage;
	}

	public void setRuneLiteFormatMessage(String runeLiteFormatMessage) {
		this.runeLiteFormatMessage = runeLiteFormatMessage;
	}

	public int getTimestamp() {
		return this.rl$timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.rl$timestamp = timestamp;
	}

	/**
	 * Its four parameters are not stored. It only clears the format text and refreshes the
	 * timestamp.
	 */
	public void setMessage(int type, String name, String sender, String value) {
		this.runeLiteFormatMessage = null;
		this.rl$timestamp = (int) (System.currentTimeMillis() / 1000L);
	}

	@Override
	public int getId() {
		// Multiplies the stored id by a constant before returning it; getRSType does the same for
		// type.
		return this.messageId * 397960109;
	}

	@Override
	public int getRSType() {
		return this.type * 195455957;
	}

	@Override
	public void setName(String s) {
		// Stores the name without rebuilding encodedName, so the key and the cached list flags
		// still describe the old name until an encode method and the flag resets run.
		this.name = s;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setSender(String sender) {
		this.sender = sender;
	}

	@Override
	public String getSender() {
		return this.sender;
	}

	@Override
	public void setValue(String s) {
		this.value = s;
	}

	@Override
	public String getValue() {
		return this.value;
	}
}
