package unnamed;

/**
 * An interface component (widget). The int fields are kept scrambled, each read back through the
 * multiplier its callers use (id * 1532053467, width * -75340697, height * -2125257181, ...).
 */
public class Widget implements net.runelite.rs.api.RSWidget {

	// Loaded components: by group, then by child; the archive they are loaded from (a group per
	// interface, a file per component).
	static Widget[][] definitions;

	static Archive archive;

	// Sprites of the components, and the shapes made from them (resolve).
	static Archive spriteArchive;

	static LruCache shapes = new LruCache(8);

	// The sprites, models and fonts the components draw, kept once loaded; NpcSpawn.clearTables empties
	// them with the shapes.
	static LruCache spriteTable = new LruCache(200);

	static LruCache modelTable = new LruCache(50);

	static LruCache fontTable = new LruCache(20);

	public int id;

	public int childIndex;

	public int type;

	public int width;

	public int height;

	public int scrollX;

	public int scrollY;

	public int scrollWidth;

	public int scrollHeight;

	public int color;

	public int secondaryColor;

	public boolean filled;

	public Priority fillMode;

	public int transparency;

	public int transparencyTop;

	public int transparencyBottom;

	public int lineWidth;

	public boolean lineDirection;

	public int spriteId;

	public int imageId;

	public int spriteAngle;

	public boolean spriteTiling;

	public int spriteShadow;

	public int outline;

	public boolean verticalFlip;

	public boolean horizontalFlip;

	public int modelType;

	public int modelId;

	public int modelOffsetX;

	public int modelOffsetY;

	public int modelRotationX;

	public int modelRotationY;

	public int modelRotationZ;

	public int modelZoom;

	public boolean modelOrthographic;

	public boolean modelTransparency;

	public int sequenceId;

	public int sequenceFrame;

	public int sequenceFrameCycle;

	public String text;

	public int fontId;

	public int textXAlignment;

	public int textYAlignment;

	public int textLineHeight;

	public boolean textShadowed;

	// Which actions the component allows; the server may override it (ByteUtil.getValue).
	public int clickMask;

	public Widget[] children;

	public Object[] clickArguments;

	// Conditions: the value from cs1Instructions[i] (ArgResolver) against operands[i], compared
	// as operators[i] says.
	public int[] operators;

	public int[] operands;

	public int[][] cs1Instructions;

	/**
	 * The shape of this component's sprite (imageId when selected, spriteId otherwise), made once
	 * and kept; null when there is no sprite or it is not loaded yet.
	 */
	RangeTable resolve(boolean selected, int guard) {
		int sprite = selected ? this.imageId * -510753129 : this.spriteId * -26976881;
		if (sprite == -1) {
			return null;
		}

		long key = (long) sprite << 1 | (selected ? 1L : 0L);
		RangeTable table = (RangeTable) shapes.get(key);
		if (table != null) {
			return table;
		}

		SpritePixels loaded = SpriteDecoder.loadFrame(spriteArchive, sprite, 0);
		if (loaded == null) {
			return null;
		}

		table = RangeTable.of(loaded);
		shapes.put(table, key);
		return table;
	}

	// Where the widget sits: its parent's id, kept scrambled (parentId * 1118896329); its place
	// inside the parent is x and y (below); hidden ones are not drawn.
	public int parentId;

	public boolean hidden;
	// Whether the component is of the newer, script-driven kind (its group's format, or made by a script).
	public boolean eventDriven;
	// What the client fills the component with itself (e.g. the appearance editor buttons of Clock).
	public int contentType;

	// The root slot it was last drawn in and the cycle of that draw (slot * -775158901,
	// updateCycle * -1023305039); UpdateFlags marks the slot for redraw.
	public int slot;

	public int updateCycle;

	// The item it shows and how many (itemId * -2118409911, itemQuantity * 488452853).
	public int itemId;

	public int itemQuantity;

	// How script ops 1205 and 1212 show the quantity (itemQuantityMode * 904576921): 0 for op 1205,
	// 1 for op 1212 or a stackable item, 2 otherwise.
	public int itemQuantityMode;

	// Script listeners (the script and its arguments) that AnimFrameMap.dispatchWidgetEvents fires:
	// primary for event 0, secondary for event 1.
	public Object[] primaryListener;

	public Object[] secondaryListener;

	// The listener fired when one of the component's options is chosen (PointRenderer.invokeWidgetOption).
	public Object[] opListener;

	// Up to 11 sprite and mask images set by script (ScriptWidgetOps.setSpriteData), with their
	// places and lengths; hasSpriteData while any slot holds one.
	public byte[][] spriteDataSlots;

	public byte[][] maskDataSlots;

	public int[] slotPositions;

	public int[] slotLengths;

	public boolean hasSpriteData;

	// Pairs of values set per index (Minimap.setPointAt); firstValues must be made before use.
	public int[] firstValues;

	public int[] secondValues;

	// Input state the widget pass keeps (ScriptFileOps.updateEntities): whether any listener
	// below is set, whether the mouse is pressed on it or over it, whether it takes clicks or
	// scrolling away from what lies under it, and the widget whose hover shows it (its index in
	// the group, hoverTargetIndex * -1020277937, -1 for none; hoverMode * -583623665).
	public boolean hasListener;

	public boolean pressed;

	public boolean hovered;

	public boolean consumesClicks;

	public boolean blocksScroll;

	public int hoverTargetIndex = 1014600785;

	public int hoverMode;

	// The name shown after the action when it is used on a target.
	public String targetName;

	// Key bindings by option: the alternative key codes and their modifier bits (1, 2, 4: the
	// keys 82, 81 and 86 held), the delay before the first repeat and between repeats, and the
	// cycle at which each may fire next. keyEnabled lets the keys fire while the widget is shown.
	public boolean keyEnabled;

	public byte[][] keyCodes;

	public byte[][] keyModifiers;

	public int[] keyInitialDelays;

	public int[] keyRepeatDelays;

	public int[] keyNextCycles;

	// Script listeners (the script and its arguments) that the widget pass queues.
	public Object[] onClick;

	public Object[] onClickRepeat;

	public Object[] onRelease;

	public Object[] onHold;

	public Object[] onMouseEnter;

	public Object[] onMouseOver;

	public Object[] onMouseLeave;

	public Object[] onScroll;

	public Object[] onFrame;

	public Object[] onKey;

	// Listeners fired when one of the listed vars, inventories or stats changes, and the change
	// count seen last (lastVarChange * 1691925671, lastInvChange * 717903213, lastStatChange *
	// 989290657).
	public Object[] onVarChange;

	public int[] varTriggers;

	public int lastVarChange;

	public Object[] onInvChange;

	public int[] invTriggers;

	public int lastInvChange;

	public Object[] onStatChange;

	public int[] statTriggers;

	public int lastStatChange;

	// Listeners fired when chat, friends, clan, stock, misc or group data changed since the
	// cycle the widget saw last (lastTransmitCycle * -1318677179).
	public Object[] onChatTransmit;

	public Object[] onFriendTransmit;

	public Object[] onClanTransmit;

	public Object[] onStockTransmit;

	public Object[] onMiscTransmit;

	public Object[] onGroupTransmit;

	public int lastTransmitCycle;

	// Layout in the parent (script ops 1000 and 1001, CameraController.layoutWidget,
	// SortKeyComparator.updateEntityPosition): the position asked for and how it is measured
	// (baseX * -108757037, baseY * -1114050541; horizontalMode * 671987209, verticalMode *
	// -1358214717: 0 from the left/top, 1 centred, 2 from the right/bottom, 3 to 5 the same in
	// 1/16384ths of the parent), the size asked for and how it is measured (rawWidth * -426293773,
	// rawHeight * 1314381509; widthMode * 1288389301, heightMode * 147496779: 0 as given, 1 the
	// parent's less it, 2 in 1/16384ths of the parent), and the place worked out in the parent
	// (x * 1103460101, y * 102959843), where the widget is drawn and hit.
	public int baseX;
	public int baseY;
	public int horizontalMode;
	public int verticalMode;
	public int rawWidth;
	public int rawHeight;
	public int widthMode;
	public int heightMode;
	public int x;
	public int y;
	/** Host hook: a script showed or hid the component. The host example takes no action. */
	void onHiddenChanged(int index) {
	}

	// What a click on the component does (buttonType * 650107535: 1 its text as an option, 2 a
	// spell or target, 3 close, 4 and 5 toggles, 6 continue); its name and its options (index i
	// shown when click-mask bit i + 1 is set or opListener is set).
	public int buttonType;
	public String name;
	public String[] options;
	// An inventory (type 2): the item in each slot, stored one above the item id (0 empty), the
	// space between the 32x32 cells (cellSpacingX * -1719700201, cellSpacingY * -895052993), the
	// offsets of the first 20 cells, and the options the component adds for a filled slot.
	public int[] itemIds;
	public int cellSpacingX;
	public int cellSpacingY;
	public int[] offsetX = new int[20];
	public int[] offsetY = new int[20];
	public String[] extraOptions;
	/**
	 * Sets the component's id: its group << 16 | its index in the group.
	 */
	@Override
	public void setId(int id) {
		this.id = id * 40459347;
		this.childIndex = -1593342751;
	}

	@Override
	public void decode(net.runelite.rs.api.RSBuffer buffer) {
		this.decode((PacketBuffer) buffer);
	}

	/**
	 * Reads a component file (a file of the interface archive; client.copy$loadWidget): opcodes
	 * until 0. 1 the type (unsigned byte); 2 the content type (unsigned short); 3 baseX, baseY
	 * (signed shorts), rawWidth, rawHeight (unsigned shorts); 4 horizontalMode, verticalMode,
	 * widthMode, heightMode (unsigned bytes); 5 the parent's id (an int, -1 for none); 6 hidden;
	 * 7 scrollWidth, scrollHeight (unsigned shorts); 8 the colour (an int); 9 filled; 10 the
	 * transparency (unsigned byte); 11 the sprite (an int, -1 for none); 12 the text (a string);
	 * 13 the font (unsigned short); 14 the model type (unsigned byte) and model (unsigned short);
	 * 15 the click mask (an int); 16 the button type (unsigned byte); 17 the name (a string); 18
	 * the options (a count byte, then a string each); 19 the target name (a string); 20 an
	 * inventory: cellSpacingX, cellSpacingY (unsigned bytes), then five options (a string each,
	 * "" for none), its slots are rawWidth * rawHeight; 21 the component is script-driven. 22 to
	 * 43 a listener, the script an event starts (client.copy$runScript): its script id (an int),
	 * an argument count (unsigned byte), then per argument a kind byte and its value: 0 an int, 1
	 * a string. The listeners: 22 primaryListener (the load listener, event 0), 23
	 * secondaryListener (event 1), 24 opListener, then those of the widget pass, which a
	 * script-driven component fires (ScriptFileOps.updateEntities; they set hasListener): 25
	 * onClick, 26 onClickRepeat, 27 onRelease, 28 onHold, 29 onMouseEnter, 30 onMouseOver, 31
	 * onMouseLeave, 32 onScroll, 33 onFrame, 34 onKey, 35 onVarChange, 36 onInvChange, 37
	 * onStatChange, 38 onChatTransmit, 39 onFriendTransmit, 40 onClanTransmit, 41
	 * onStockTransmit, 42 onMiscTransmit, 43 onGroupTransmit. 35 to 37 then carry a count byte
	 * and that many ints, the varps, inventories or stats whose change fires them (varTriggers,
	 * invTriggers, statTriggers; a count of 0 fires on any change).
	 */
	void decode(PacketBuffer buffer) {
		this.parentId = -1 * -743761543;
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 119);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				this.type = buffer.readUnsignedByteA((byte) 119) * -52232189;
			} else if (opcode == 2) {
				this.contentType = buffer.readUnsignedShort(471084162) * -240173191;
			} else if (opcode == 3) {
				this.baseX = buffer.readShortSigned(0) * -1141559205;
				this.baseY = buffer.readShortSigned(0) * -1868015077;
				this.rawWidth = buffer.readUnsignedShort(471084162) * 1535433531;
				this.rawHeight = buffer.readUnsignedShort(471084162) * 1291710477;
			} else if (opcode == 4) {
				this.horizontalMode = buffer.readUnsignedByteA((byte) 119) * 272414777;
				this.verticalMode = buffer.readUnsignedByteA((byte) 119) * -1263472917;
				this.widthMode = buffer.readUnsignedByteA((byte) 119) * -2139939939;
				this.heightMode = buffer.readUnsignedByteA((byte) 119) * 973042275;
			} else if (opcode == 5) {
				this.parentId = buffer.readInt(-1482562898) * -743761543;
			} else if (opcode == 6) {
				this.hidden = true;
			} else if (opcode == 7) {
				this.scrollWidth = buffer.readUnsignedShort(471084162) * -897574741;
				this.scrollHeight = buffer.readUnsignedShort(471084162) * -962880745;
			} else if (opcode == 8) {
				this.color = buffer.readInt(-1482562898) * -2134459991;
			} else if (opcode == 9) {
				this.filled = true;
			} else if (opcode == 10) {
				this.transparency = buffer.readUnsignedByteA((byte) 119) * 1999651665;
			} else if (opcode == 11) {
				this.spriteId = buffer.readInt(-1482562898) * 953426287;
			} else if (opcode == 12) {
				this.text = buffer.readStringBody((byte) 106);
			} else if (opcode == 13) {
				this.fontId = buffer.readUnsignedShort(471084162) * 1084923085;
			} else if (opcode == 14) {
				this.modelType = buffer.readUnsignedByteA((byte) 119);
				this.modelId = buffer.readUnsignedShort(471084162);
			} else if (opcode == 15) {
				this.clickMask = buffer.readInt(-1482562898);
			} else if (opcode == 16) {
				this.buttonType = buffer.readUnsignedByteA((byte) 119) * -516291473;
			} else if (opcode == 17) {
				this.name = buffer.readStringBody((byte) 106);
			} else if (opcode == 18) {
				this.options = new String[buffer.readUnsignedByteA((byte) 119)];
				for (int i = 0; i < this.options.length; i++) {
					this.options[i] = buffer.readStringBody((byte) 106);
				}
			} else if (opcode == 19) {
				this.targetName = buffer.readStringBody((byte) 106);
			} else if (opcode == 20) {
				this.cellSpacingX = buffer.readUnsignedByteA((byte) 119) * 1186534055;
				this.cellSpacingY = buffer.readUnsignedByteA((byte) 119) * 1129503935;
				this.extraOptions = new String[5];
				for (int i = 0; i < 5; i++) {
					String option = buffer.readStringBody((byte) 106);
					this.extraOptions[i] = option.isEmpty() ? null : option;
				}
				this.itemIds = new int[this.rawWidth * -426293773 * (this.rawHeight * 1314381509)];
			} else if (opcode == 21) {
				this.eventDriven = true;
			} else if (opcode >= 22 && opcode <= 43) {
				int script = buffer.readInt(-1482562898);
				Object[] listener = new Object[1 + buffer.readUnsignedByteA((byte) 119)];
				listener[0] = script;
				for (int i = 1; i < listener.length; i++) {
					listener[i] = buffer.readUnsignedByteA((byte) 119) == 1 ? buffer.readStringBody((byte) 106) : (Object) buffer.readInt(-1482562898);
				}
				int[] triggers = null;
				if (opcode >= 35 && opcode <= 37) {
					int count = buffer.readUnsignedByteA((byte) 119);
					triggers = count == 0 ? null : new int[count];
					for (int i = 0; i < count; i++) {
						triggers[i] = buffer.readInt(-1482562898);
					}
				}
				this.setListener(opcode, listener, triggers);
			}
		}
	}

	/** Sets the listener that component file opcode 22 to 43 names (decode), and the triggers of 35 to 37. */
	void setListener(int opcode, Object[] listener, int[] triggers) {
		this.hasListener |= opcode >= 25;
		switch (opcode) {
			case 22: this.primaryListener = listener; break;
			case 23: this.secondaryListener = listener; break;
			case 24: this.opListener = listener; break;
			case 25: this.onClick = listener; break;
			case 26: this.onClickRepeat = listener; break;
			case 27: this.onRelease = listener; break;
			case 28: this.onHold = listener; break;
			case 29: this.onMouseEnter = listener; break;
			case 30: this.onMouseOver = listener; break;
			case 31: this.onMouseLeave = listener; break;
			case 32: this.onScroll = listener; break;
			case 33: this.onFrame = listener; break;
			case 34: this.onKey = listener; break;
			case 35: this.onVarChange = listener; this.varTriggers = triggers; break;
			case 36: this.onInvChange = listener; this.invTriggers = triggers; break;
			case 37: this.onStatChange = listener; this.statTriggers = triggers; break;
			case 38: this.onChatTransmit = listener; break;
			case 39: this.onFriendTransmit = listener; break;
			case 40: this.onClanTransmit = listener; break;
			case 41: this.onStockTransmit = listener; break;
			case 42: this.onMiscTransmit = listener; break;
			default: this.onGroupTransmit = listener; break;
		}
	}

	/**
	 * Whether the widget pass (ScriptFileOps.updateEntities) skips the widget: it is hidden.
	 */
	static boolean isHidden(Widget widget, int guard) {
		return widget.hidden;
	}
}
