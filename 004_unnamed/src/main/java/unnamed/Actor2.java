package unnamed;

/**
 * An interface component (widget). The int fields are kept scrambled, each read back through the
 * multiplier its callers use (id * 1532053467, width * -75340697, height * -2125257181, ...).
 */
public class Actor2 {

	// Loaded components: by group, then by child.
	static Actor2[][] definitions;

	// Sprites of the components, and the shapes made from them (resolve).
	static Archive spriteArchive;

	static LruCache shapes = new LruCache(8);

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

	public Actor2[] children;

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

		ModelSlot loaded = SpriteDecoder.loadFrame(spriteArchive, sprite, 0);
		if (loaded == null) {
			return null;
		}

		table = RangeTable.of(loaded);
		shapes.put(table, key);
		return table;
	}

	// Where the widget sits: its parent's id and its place inside the parent, kept
	// scrambled (parentId * 1118896329, relativeX * 1103460101, relativeY * 102959843); hidden
	// ones are not drawn.
	public int parentId;

	public int relativeX;

	public int relativeY;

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

	// Script listeners (the script and its arguments) that AnimFrameMap.dispatchWidgetEvents fires:
	// primary for event 0, secondary for event 1.
	public Object[] primaryListener;

	public Object[] secondaryListener;

	// Up to 11 sprite and mask images set by script (ScriptWidgetOps.setSpriteData), with their
	// places and lengths; hasSpriteData while any slot holds one.
	public byte[][] spriteDataSlots;

	public byte[][] maskDataSlots;

	public int[] slotPositions;

	public int[] slotLengths;

	public boolean hasSpriteData;
}
