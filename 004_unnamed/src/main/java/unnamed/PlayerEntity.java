package unnamed;

/**
 * A player in view. Its appearance comes from the block decodeAppearance reads; until then the
 * player is not active.
 */
public class PlayerEntity extends DrawTarget {
	// A title screen sprite that Preferences.changeGameState drops with the title screen.
	static ChunkHandle activePlayer;

	// Kept scrambled: index * -239350489, plane * 679078717, team * -136485713 and combatLevel *
	// 2047058123 give the values.
	public int index;

	public int plane;

	public int team;

	public PlayerName username;

	/**
	 * A step the movement bits sent for after this player's flag block: the tile is kept scrambled
	 * (pendingX * 1374290549, pendingY * 499025605) and is taken once the block is read.
	 */
	public boolean hasPendingMove;

	public int pendingX;

	public int pendingY;

	/**
	 * The public chat shown over the player: its colour and effect (kept scrambled, overheadColor *
	 * -825187417 and overheadEffect * 674699849), whether it was auto-chat, and whether it is hidden
	 * by the chat keyword filter.
	 */
	public int overheadColor;

	public int overheadEffect;

	public boolean autoChat;

	public boolean chatFiltered;

	/** The three right-click options the server set for this player. */
	public String[] menuActions = new String[3];

	/** The last appearance block, as decodeAppearance read it; null until one came. */
	public PacketBuffer appearance;

	public int combatLevel;

	public boolean hidden;

	/**
	 * How the player goes into the scene (ScriptFileOps.processMapObject), kept scrambled: its pose
	 * animation and its idle one (currentAnimation * -1977710907, idleAnimation * -137751655;
	 * lowPriority when they are the same in a crowd), the ground height under it (tileHeight *
	 * -287002613), and a model it shows instead between two cycles (modelStartCycle * 1724096507,
	 * modelEndCycle * -691368709) over the tiles modelMinX * 1121860103 to modelMaxX *
	 * -1087815703 and modelMinY * -1904203447 to modelMaxY * -910928239.
	 */
	public boolean lowPriority;

	public int currentAnimation;

	public int idleAnimation;

	public int tileHeight;

	public AnimatedRenderable attachedModel;

	public int modelStartCycle;

	public int modelEndCycle;

	public int modelMinX;

	public int modelMinY;

	public int modelMaxX;

	public int modelMaxY;

	// Where that model stands, its fine centre and its ground height, kept scrambled as
	// SceneUpdater stores them (the fine x times 12233151, the fine y times 20129415, the height
	// times 1996091).
	public int modelX;

	public int modelY;

	public int modelHeight;

	/**
	 * The zone of the scene the server's object and item updates are for, in tiles from the scene
	 * base (kept scrambled: baseX * 1432806709 gives it; SceneUtils.baseY holds its y).
	 */
	static int baseX;

	/**
	 * Reads the appearance block: the name (a string), the combat level (a byte), the team (a
	 * byte) and the hidden flag (a byte, 1 for hidden).
	 */
	final void decodeAppearance(PacketBuffer buffer, int guard) {
		this.appearance = buffer;
		this.username = new PlayerName(buffer.readStringBody((byte) 106), RenderQueue.renderCache);
		this.combatLevel = buffer.readUnsignedByteA((byte) 117) * 1114096867;
		this.team = buffer.readUnsignedByteA((byte) 117) * -139955633;
		this.hidden = buffer.readUnsignedByteA((byte) 117) == 1;
	}

	final boolean isActive(byte guard) {
		return this.username != null;
	}

	/**
	 * The key of this player's head model among the models built for appearances
	 * (ViewportManager.sprites): its name's, so a component showing the head (model type 3,
	 * ChatCrownType op 1202) finds the same model each time; -1 before the appearance came.
	 */
	final int getHeadModelId(byte guard) {
		return this.username == null ? -1 : this.username.hashCode();
	}

	// Script op 3128 reads the flag that op 3127 sets (AnimFrameMap.setClientFlag).
	static boolean isActive(int guard) {
		return client.clientFlag;
	}

	/**
	 * Takes the step to tile (x, y): moveType 1 walks and 2 runs it, 3 (SyncArrays.MOVE_TELEPORT)
	 * places the player there at once.
	 */
	final void moveTo(int x, int y, byte moveType, int guard) {
		if (moveType == SyncArrays.MOVE_TELEPORT) {
			this.teleportTo(x, y, guard);
		} else {
			this.queueStep(x, y, moveType);
		}
	}

	// A player takes up one tile.
	final int getSize(int guard) {
		return 1;
	}

	// On the local player's friend list (Engine.social), which gives the minimap its friend dot.
	final boolean isAttackable(int guard) {
		return this.username != null && Engine.social != null && Engine.social.containsName(this.username, false, guard);
	}

	// In the clan chat the player is in (ActiveScene.current).
	final boolean isFriendly(int guard) {
		return this.username != null && ActiveScene.current != null && ActiveScene.current.containsName(this.username);
	}

	/**
	 * Adds the right-click entries for a player under the mouse (MapRegion.addMenuOptions), while
	 * the menu holds fewer than 400: with an item selected an "Apply" entry (opcode 14), in a target
	 * mode an entry for the selected action when the target mask takes players (bit 8, opcode 15),
	 * else one entry per option the server set for the player (menuActions 0 to 2: opcodes 44 to
	 * 46). The target shows the name and, when known, the combat level.
	 */
	static final void addEntityOption(PlayerEntity player, int index, int x, int y, short guard) {
		if (client.menuOptionsCount * 1259358681 >= 400 || player.username == null) {
			return;
		}

		String name = player.username.getName();
		if (player.combatLevel * 2047058123 != 0) {
			name = name + ArgResolver.combatLevelColor(player.combatLevel * 2047058123, Constants.localPlayer.combatLevel * 2047058123, 1065709942) + " " + Messages.OPEN + Labels.levelPrefix + player.combatLevel * 2047058123 + Messages.CLOSE;
		}

		if (client.itemSelectionState * 698992553 == 1) {
			ScriptEvent.addMenuEntry(Labels.useOption, client.selectedItemName + " " + Messages.useSeparator + " " + FrameSet.formatColor(16777215, 1762019147) + name, 14, index, x, y, -1066681331);
		} else if (client.targetActive) {
			if ((IntGrid.mapCount * 2099345905 & 8) == 8) {
				ScriptEvent.addMenuEntry(client.selectedAction, client.selectedName + " " + Messages.useSeparator + " " + FrameSet.formatColor(16777215, 1209540876) + name, 15, index, x, y, -1979222940);
			}
		} else {
			for (int option = player.menuActions.length - 1; option >= 0; --option) {
				if (player.menuActions[option] != null) {
					ScriptEvent.addMenuEntry(player.menuActions[option], FrameSet.formatColor(16777215, -931149678) + name, 44 + option, index, x, y, -435599861);
				}
			}
		}
	}
}
