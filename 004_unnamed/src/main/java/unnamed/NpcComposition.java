package unnamed;

/**
 * An NPC definition. One with transforms shows as another definition, picked by a varbit or a
 * varp: the value indexes transforms, and values past the end take the last entry.
 */
public class NpcComposition extends CacheableLinkedNode implements net.runelite.rs.api.RSNPCComposition {

	static LruCache cache = new LruCache(64);

	public int[] transforms;

	public int transformVarbit = -1;

	public int transformVarp = -1;

	public boolean minimapVisible = true;

	public boolean showOnMap = true;

	// Its id, kept scrambled (id * 784542157, PointRenderer.updateActors); CompositionLoader sets it.
	public int id;

	// Drawn in the scene's first pass (LocEntity.refreshEntities), and whether it can be clicked.
	public boolean priority;

	public boolean interactable = true;

	// What the right-click menu shows for it (MenuHelper.addPlayerMenuOptions): its name, combat
	// level (kept scrambled: combatLevel * 1641745369; 0 shows no level), its five options by slot
	// (null for none) and whether it is a follower, whose options only its owner gets.
	public String name;

	public int combatLevel;

	public String[] actions = new String[5];

	public boolean isFollower;

	// Its size in tiles (kept scrambled: sizeTiles * 784542157, MapRegion.addMenuOptions) and its
	// animations (-1 for none); NpcUpdateDecoder copies them to the NPC.
	public int sizeTiles = 1 * -2062161147;

	public int standAnim = -1;

	public int walkAnim = -1;

	public int turnAnim = -1;

	public int turnRightAnim = -1;

	public int turnBackAnim = -1;

	public int walkBackAnim = -1;

	public int walkLeftAnim = -1;

	public int runAnimSet = -1;

	/**
	 * Reads opcodes until 0 (group 9 of the definition archive): 1 sizeTiles (a byte); 2 to 9
	 * standAnim, walkAnim, turnAnim, turnRightAnim, turnBackAnim, walkBackAnim, walkLeftAnim and
	 * runAnimSet (each an unsigned short, 65535 for none); 10 not on the minimap; 11 not on the
	 * world map; 12 the transforms (varbit and varp as unsigned shorts, 65535 for none, a count
	 * byte, then that many ids as unsigned shorts, 65535 for none); 13 the name (a string); 14 to
	 * 18 the option of slot opcode - 14 (a string); 19 the combat level (unsigned short); 20 not
	 * interactable; 21 drawn first (priority); 22 a follower.
	 */
	final void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 120);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				this.sizeTiles = buffer.readUnsignedByteA((byte) 120) * -2062161147;
			} else if (opcode >= 2 && opcode <= 9) {
				int anim = buffer.readUnsignedShort(471084162);
				if (anim == 65535) {
					anim = -1;
				}
				if (opcode == 2) {
					this.standAnim = anim;
				} else if (opcode == 3) {
					this.walkAnim = anim;
				} else if (opcode == 4) {
					this.turnAnim = anim;
				} else if (opcode == 5) {
					this.turnRightAnim = anim;
				} else if (opcode == 6) {
					this.turnBackAnim = anim;
				} else if (opcode == 7) {
					this.walkBackAnim = anim;
				} else if (opcode == 8) {
					this.walkLeftAnim = anim;
				} else {
					this.runAnimSet = anim;
				}
			} else if (opcode == 10) {
				this.minimapVisible = false;
			} else if (opcode == 11) {
				this.showOnMap = false;
			} else if (opcode == 12) {
				this.transformVarbit = buffer.readUnsignedShort(471084162);
				if (this.transformVarbit == 65535) {
					this.transformVarbit = -1;
				}
				this.transformVarp = buffer.readUnsignedShort(471084162);
				if (this.transformVarp == 65535) {
					this.transformVarp = -1;
				}
				int count = buffer.readUnsignedByteA((byte) 120);
				this.transforms = new int[count];
				for (int i = 0; i < count; ++i) {
					this.transforms[i] = buffer.readUnsignedShort(471084162);
					if (this.transforms[i] == 65535) {
						this.transforms[i] = -1;
					}
				}
			} else if (opcode == 13) {
				this.name = buffer.readStringBody((byte) 106);
			} else if (opcode >= 14 && opcode <= 18) {
				this.actions[opcode - 14] = buffer.readStringBody((byte) 106);
			} else if (opcode == 19) {
				this.combatLevel = buffer.readUnsignedShort(471084162) * 1225180265;
			} else if (opcode == 20) {
				this.interactable = false;
			} else if (opcode == 21) {
				this.priority = true;
			} else if (opcode == 22) {
				this.isFollower = true;
			}
		}
	}

	/**
	 * Whether the NPC shows: one that turns into others shows while it turns into something.
	 */
	final boolean isVisible(byte guard) {
		return this.transforms == null || this.transform(guard) != null;
	}

	/**
	 * The definition this one shows as now, loaded when needed, or null for an id of -1.
	 */
	final NpcComposition transform(int guard) {
		int value = -1;
		if (this.transformVarbit != -1) {
			value = SettingsTable.getBits(this.transformVarbit);
		} else if (this.transformVarp != -1) {
			value = SettingsTable.packedData[this.transformVarp];
		}
		int id = value >= 0 && value < this.transforms.length - 1 ? this.transforms[value] : this.transforms[this.transforms.length - 1];
		return id == -1 ? null : CompositionLoader.loadComposition(id, guard);
	}

	/**
	 * The script ops 3700 to 3999 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int execute(int opcode, Script script, boolean active, int guard) {
		return 2;
	}
}
