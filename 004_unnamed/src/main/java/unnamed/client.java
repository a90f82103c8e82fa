package unnamed;

import java.applet.Applet;
import net.runelite.api.hooks.Callbacks;
import net.runelite.rs.api.RSChatCrownType;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSJagexLoginType;
import net.runelite.rs.api.RSName;
import net.runelite.rs.api.RSRenderOverview;
import net.runelite.rs.api.RSScript;
import net.runelite.rs.api.RSWidget;

/**
 * The client's main class. The host loads it as an applet, casts it to its RSClient, hands it its
 * Callbacks and calls init and start (the start section below: the game thread opens the cache and
 * loads to the title screen). It holds the client-wide state that the other classes read and
 * write, stored in the same scaled form as the files that use it (a count read as rectCount *
 * 1674098753). BrowserScript reaches the page through it.
 */
public class client extends Applet implements RSClient, Runnable {
	// Screen rectangles that are redrawn when something overlaps them (IntegerCodec).
	static int rectCount;
	static int[] rectX = new int[100];
	static int[] rectY = new int[100];
	static int[] rectWidth = new int[100];
	static int[] rectHeight = new int[100];
	static boolean[] rectDirty = new boolean[100];

	/** Interface roots marked for redraw (WidgetAction). */
	static boolean[] dirtyFlags = new boolean[100];
	static int viewportWidth;

	static boolean lowMemory;
	static boolean lowDetail;
	/** Object models not yet loaded when a region was checked (MapRegionChecker). */
	static int missingObjectModels;

	static CollisionMap[] collisionMaps = {new CollisionMap(104, 104), new CollisionMap(104, 104), new CollisionMap(104, 104), new CollisionMap(104, 104)};

	static int currentIndex;
	static int localIndex;
	static PlayerEntity[] players = new PlayerEntity[2048];

	static int stateCode;
	static int gameCycle;
	static boolean[] slotUpdated = new boolean[100];

	/** Open sub-interfaces by parent widget id (AnimFrameMap). */
	static NodeHashTable widgetEntries = new NodeHashTable(8);
	static boolean clientFlag;

	/** The connection to the game server, through which outgoing packets are queued. */
	static OutputBuffer connection = new OutputBuffer();
	/** The shared route strategy that Utf8Util.resetTempState fills (the route ends on its tile: MenuHelper). */
	static PathWalker tt = new MenuHelper();

	/** The area sound volume (x1354700181; 0 off), 127 until a setting changes it. */
	static int ambientVolume = -1813753661;
	static int minimapState;
	static boolean minimapDisabled;
	static int minimapRotation;
	static int destinationX;
	static int destinationY;

	/** Set by ClientConstants.handleMessageCode when it handles message code 5630. */
	static int messageCodeFlag;

	// Storage, network, login and platform.
	/** The reply being read for the cache request in flight (Handler). */
	static IncomingGroup region;
	/** Bytes the game connection has read and written since the last reset, and in all (SocketNetworkStream). */
	static int networkBytesRead;
	static long networkBytesReadTotal;
	static int networkBytesWritten;
	static long networkBytesWrittenTotal;
	// The minimap, the viewport and zoom scripts, widget targeting, player init.
	static int cycle;
	static int gameState;
	static int cameraYaw;
	static boolean ready;
	static int readyMode;
	static int localPlayerIndex;
	static Actor[] actors = new Actor[32768];
	static int actorCount;
	static int[] actorIndices = new int[32768];
	/** Ground items by plane and tile of the scene. */
	static NodeDeque[][][] groundItems = new NodeDeque[4][104][104];
	static int hintCount;
	static int[] hintX = new int[1000];
	static int[] hintY = new int[1000];
	static SpritePixels[] hintTypes = new SpritePixels[1000];
	static int hintMode;
	static int hintOffsetX;
	static int hintOffsetY;
	static int targetNpcIndex;
	static int targetPlayerIndex;
	/** The destination flag's tile. */
	static int clickX;
	static int clickY;
	static boolean prioritizeTeamAndClan;
	/** Interface roots drawn this frame. */
	static boolean[] rendered = new boolean[100];
	static Widget rootWidget;
	static Widget continueWidget;
	/** Click masks the server set, by (widget id << 32) + child index. */
	static NodeTable widgetFlags = new NodeTable(512);
	static boolean targetActive;
	static int targetChildIndex;
	static int targetFlags;
	static int viewportOffsetX;
	static int viewportOffsetY;
	static int viewportHeight;
	static short scaledZoomX = 256;
	static short scaledZoomY = 256;
	static short zoomWidth = 256;
	static short zoomHeight = 320;
	static short minZoomWidth = 1;
	static short maxZoomWidth = 32767;
	static short minZoomHeight = 1;
	static short maxZoomHeight = 32767;
	/** Host hooks: a settings word (varp) or a player slot changed. The host example takes no action. */
	static void settingsChanged(int index) {
	}

	static void cachedPlayersChanged(int index) {
	}
	/** Where crashes and warnings are reported (MathUtils.reportCrash). */
	static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(client.class);
	/** The right-click menu: how many entries it has (x1259358681), their option and target texts. */
	static int menuOptionsCount;
	static String[] menuOptions = new String[500];
	static String[] menuTargets = new String[500];
	/** Settings the script ops of RequestQueue set; flagBits is kept scrambled (x1574229217). */
	static boolean boolA;
	static boolean boolB;
	static boolean boolC;
	static boolean boolD;
	static int flagBits;
	static boolean rememberSession;
	/** The click a script last asked for and the action it queued, kept scrambled. */
	static int lastClickX;
	static int lastClickY;
	static int actionType;
	static int actionValue;
	static boolean tooltipEnabled;
	/** Ticks of the interface redraw timer, kept scrambled (Clock). */
	static int interfaceTimer;
	/** Per plane and 8x8 chunk of an area built from copied chunks, the packed chunk copied there (-1: none). */
	static int[][][] tileFlags = new int[4][13][13];
	static boolean instanced;
	/** The chunk the scene is centred on (StringHash.loadRegion), kept scrambled: centerChunkX * 1520300025, centerChunkY * -1318000387 (SceneBuilder). */
	static int centerChunkX;
	static int centerChunkY;
	/** The local player's stats and the world's state, read by the script ops of UrlDownloader. */
	static int[] statLevels = new int[25];
	static int[] statBaseLevels = new int[25];
	static int[] statExperience = new int[25];
	static boolean membersWorld;
	static boolean playerMod;
	static int staffModLevel;
	static int rebootTimer;
	static int currentServerId;
	static int worldProperties;
	static int runEnergy;
	static int weight;
	/** Login screen and camera state that Preferences resets. */
	static int loginCycle;
	static int loginTimer;
	static int loginRetries;
	static int cameraX;
	static int cameraY;
	static int cameraPitch;
	static int cameraRoll;
	/** Where the widgets being dragged draw, kept scrambled (WidgetAction.processWidgetAction). */
	static int dragX;
	static int dragY;
	/**
	 * The client's own URL opener, which the host's ClientHolder.openUrl calls after rewriting the
	 * URL: BrowserOpener.openBrowser with the "openjs" launch method. guard is the host's; any
	 * value below -517664585 lets openBrowser run.
	 */
	static void copy$openURLJs(String url, boolean trustJavascript, boolean forceJavascriptFallback, int guard) {
		BrowserOpener.openBrowser(url, trustJavascript, "openjs", forceJavascriptFallback, -517664586);
	}
	/** The timing of the current login attempt; its slot is the login state (Preferences). */
	static TimingRecord loginScreen = new TimingRecord();
	/** Host hooks: the game state or the title background changed. The host example takes no action. */
	static void gameStateChanged(int index) {
	}

	static void loginBackgroundChanged(int index) {
	}

	static void loginBackgroundMirroredChanged(int index) {
	}
	/** The actor whose animation step is being played, while AsyncLoader.runActor runs. */
	static DrawTarget currentActor;
	/** The appearance being designed in the appearance editor (Clock). */
	static ViewportManager viewport = new ViewportManager();
	/** The widget being dragged (dragCycle), and the one a click or a script kept for a drag with the point of it taken (ScriptTokens.applyDefinition). */
	static Widget draggedWidget;
	static Widget clickedWidget;
	static int clickedWidgetX;
	static int clickedWidgetY;

	/**
	 * Leaving the start state (Preferences.changeGameState): the client draws from a clean screen,
	 * with no redraw rectangles and no menu, and every interface root is marked for redraw.
	 */
	void resetState(int guard) {
		rectCount = 0;
		menuOptionsCount = 0;
		ClientState.applyState(guard);
	}

	/**
	 * The two images of the appearance editor's body type buttons (contentType 324 and 325,
	 * ScriptHandler.applyContentType), taken from the first such button drawn; savedImage *
	 * -662177847 is -1 until then.
	 */
	static int savedImage = 1456352647;
	static int savedAltImage;
	/** The view was resized (ScriptEvent.resetClientView) and when. */
	static boolean resized;
	static long resizeTime;

	/** Host hook: the view's size mode changed. The host example takes no action. */
	static void resizeChanged(int index) {
	}

	/** The largest canvas the window may give the game (765x503 in the fixed-size mode). */
	int maxCanvasWidth;
	int maxCanvasHeight;

	void setMaxCanvasSize(int width, int height, int guard) {
		this.maxCanvasWidth = width;
		this.maxCanvasHeight = height;
	}

	/** The right-click menu (MenuHelper.addMenuOption): open or not, and per entry its action type, identifier, two action arguments and whether it is forced to the left click. */
	static boolean menuOpen;
	static int[] menuTypes = new int[500];
	static int[] menuIdentifiers = new int[500];
	static int[] menuActionParams0 = new int[500];
	static int[] menuActionParams1 = new int[500];
	static boolean[] menuForceLeftClick = new boolean[500];
	/** Host hooks: a menu entry, or the entry count, changed. The host example takes no action. */
	static void onMenuOptionsChange(int index) {
	}
	static void onMenuTargetsChange(int index) {
	}
	static void onMenuTypesChange(int index) {
	}
	static void onMenuIdentifiersChange(int index) {
	}
	static void onMenuActionParams0Change(int index) {
	}
	static void onMenuActionParams1Change(int index) {
	}
	static void onMenuForceLeftClickChange(int index) {
	}
	static void onMenuOptionsChanged(int index) {
	}
	/** Menu options: the follower's index (x-700106021), whether its options go low, and the item selection (x698992553; 1 an item is selected) with the item's name. */
	static int followerIndex;
	static boolean followerOptionsLowPriority;
	static int itemSelectionState;
	static String selectedItemName;
	/** How NPCs are offered for attack: one of ScrollMode.ZERO to THREE. */
	static ScrollMode npcAttackOption;
	/** The turning points a route search writes (MenuHelper.forEachMoveTarget). */
	static int[] pathBufferX = new int[50];
	static int[] pathBufferY = new int[50];
	/** Sound effects queued to play: how many (x-1126917969, at most 50), and per entry its id, repeats, delay, sound and packed location (0 for one heard everywhere); the effects volume (x1814530167, 0 off; 127 until a setting changes it). */
	static int soundEffectCount;
	static int[] soundEffectIds = new int[50];
	static int[] soundEffectRepeats = new int[50];
	static int[] soundEffectDelays = new int[50];
	static Sound[] soundEffects = new Sound[50];
	static int[] soundEffectLocations = new int[50];
	static int soundEffectVolume = -838348231;
	/** Host hook: a sound effect was queued. The host example takes no action. */
	static void queuedSoundEffectCountChanged(int index) {
	}
	/** The cycle counter and the chat's last change against it (ComponentRegistry); the cycle of the last position sync (ChatHelper). */
	static int cycleCounter;
	static int widgetCycle;
	static int positionSyncCycle;
	/** Set when writing to the game connection failed (ChatHelper.tickIdle); nothing more is sent. */
	static boolean connectionBroken;
	/** The per-frame widget input pass (ScriptFileOps.updateEntities). */
	static Widget dragParent;
	static boolean draggedWidgetDrawn;
	static int draggedWidgetX;
	static int draggedWidgetY;
	static boolean dragParentDrawn;
	static int dragParentX;
	static int dragParentY;
	static Widget dropTarget;
	static int keyFocusMode;
	static int keyFocusId;
	static boolean viewportHidden;
	/** In target mode (targetActive), the action and the target's name the menu shows (ScriptFileOps sets them). */
	static String selectedAction;
	static String selectedName;
	static int scrollRotation;
	/** Script events queued by the input pass: the ones to run, those for leaving a widget and those for each frame. */
	static NodeDeque scriptEvents = new NodeDeque();
	static NodeDeque exitEvents = new NodeDeque();
	static NodeDeque frameEvents = new NodeDeque();
	/** Changed vars, inventories and stats: a running count (x-912002373, x-392982617, x-842750463) and the last 32 ids, by count & 31. */
	static int varChangeCount;
	static int[] changedVars = new int[32];
	static int invChangeCount;
	static int[] changedInvs = new int[32];
	static int statChangeCount;
	static int[] changedStats = new int[32];
	/** The cycles at which chat, friends, clan, stock, misc and group data last changed, and the current one that widgets record. */
	static int chatTransmitCycle;
	static int friendTransmitCycle;
	static int clanTransmitCycle;
	static int stockTransmitCycle;
	static int miscTransmitCycle;
	static int groupTransmitCycle;
	static int transmitCycle;
	/** Keys typed this frame (x1773187299), their codes and characters. */
	static int typedKeyCount;
	static int[] typedKeyCodes = new int[128];
	static int[] typedKeyChars = new int[128];
	/** Per scene tile, the draw cycle (x113367579) at which a player was last placed there. */
	static int[][] tileDrawn = new int[104][104];
	static int tileDrawnCycle;

	/** The slot of the component item under the mouse (x2130678909 stored) and whether shift puts an item's preferred option first. */
	static int menuIndex;
	static boolean showMenuOptions;
	/** The world joined (Friend.applyServerSettings): its mode, its flags (kept as given) and the second game port (x680451905 stored). */
	static int currentMode;
	static int currentServerFlags;
	static int secondaryPort;
	/** The music track playing (x858415781), the music volume (x-1223703005; 0 off, 255 until a setting changes it) and whether a jingle holds the music (Config.setActiveSlot). */
	static int activeSlot;
	static int slotLevel = 271020405;
	static boolean slotLocked;
	/** The settings string last saved to the page's cookie (SequenceComparator.setCookie). */
	static String settingsCookie;
	/** Whether the local player is drawn in a pass of its own (NodeFieldComparator.refreshClientState). */
	static boolean refreshEnabled;
	/** A folder the host may name to load interfaces from, one file per component (OrderComparator.loadInterface); null or empty for none. */
	static String developmentInterfaceLocation;
	/** The 24 bytes the server gave the client to keep in random.dat (ByNameComparator.copyHeader, Codec.renderer). */
	static byte[] headerBytes;

	/**
	 * Loads the components of interface group from the interface archive (Widget.archive, a file
	 * per component, Widget.decode) unless that was done; false while the group is not in yet.
	 */
	static boolean copy$loadWidget(int group, int guard) {
		if (NodeFieldComparator.enabledFlags[group]) {
			return true;
		}
		if (!Widget.archive.isGroupLoaded(group, guard)) {
			return false;
		}
		int count = Widget.archive.getFileCount(group, guard);
		if (count == 0) {
			NodeFieldComparator.enabledFlags[group] = true;
			return true;
		}
		if (Widget.definitions[group] == null) {
			Widget.definitions[group] = new Widget[count];
		}
		for (int file = 0; file < count; ++file) {
			if (Widget.definitions[group][file] == null) {
				byte[] data = Widget.archive.getFile(group, file, guard);
				if (data != null) {
					Widget widget = new Widget();
					widget.setId((group << 16) + file);
					widget.decode(new PacketBuffer(data));
					Widget.definitions[group][file] = widget;
				}
			}
		}
		NodeFieldComparator.enabledFlags[group] = true;
		return true;
	}

	/** Fires the load listeners (event 0) of the components of interface group, once it is loaded. */
	static void copy$runWidgetOnLoadListener(int group, int guard) {
		Lookup.dispatchGroupEvents(group, 0, guard);
	}

	/**
	 * Lays a component out again after a script moved or resized it: its size and place in its
	 * parent, or in the viewport when it has none.
	 */
	void scheduleUpdate(Widget widget, int guard) {
		int parentId = widget.parentId * 1118896329;
		Widget parent = parentId == -1 ? null : IntGrid.getWidget(parentId, (byte) 115);
		int width = parent == null ? viewportWidth * -1349755447 : parent.width * -75340697;
		int height = parent == null ? viewportHeight * -1045549837 : parent.height * -2125257181;
		SortKeyComparator.updateEntityPosition(widget, width, height, false, (short) 1700);
		CameraController.layoutWidget(widget, width, height, -488696963);
	}


	/** The map element (world map icon) definition of id (MapElementDefinition.getOrCreate). */
	static MapElementDefinition getMapElement(int id, int guard) {
		return MapElementDefinition.getOrCreate(id);
	}
	/** How players are offered for attack: ScrollMode.ZERO by combat level, ONE always right-click, TWO left-click, THREE hidden. */
	static ScrollMode playerAttackOption;
	/** The interface group open as the game screen's root (x-1547224129; -1 none). */
	static int rootWidgetGroup = -1 * 1502262335;
	/** Host hook: the camera pitch (ScreenState.cameraPitch) changed. The host example takes no action. */
	static void onCameraPitchChanged(int index) {
	}
	/** The script event being run and the script running for it (CameraController.runScript). */
	static ScriptEvent currentScriptEvent;
	static Script currentScript;
	/** Texts queued by IntGrid.queueTextEntry (QueuedText) and their total length in characters. */
	static java.util.LinkedList queuedTexts = new java.util.LinkedList();
	static int queuedTextLength;
	/** Settings the client applies (ChunkRangeLayer.applyClientSetting; the music volume and track are slotLevel and activeSlot, the area sound volume ambientVolume), kept scrambled: mouseButtonMode * -1190731169 stored, chatEffectMode * 919385995 stored, privateChatMode * -1679281301 stored. */
	static int mouseButtonMode;
	static int chatEffectMode;
	static int privateChatMode;
	/** Host hooks: the music, sound effect or area sound volume changed. The host example takes no action. */
	static void onMusicVolumeChange(int index) {
	}

	static void onSoundEffectVolumeChange(int index) {
	}

	static void onAreaSoundEffectVolumeChange(int index) {
	}

	/** A folder holding scripts by id that replace the cache's (the host's development setting); null or empty: none. */
	static String developmentScriptLocation;

	/** Everything left in stream. */
	static byte[] readBytes(java.io.InputStream stream) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = stream.read(chunk)) != -1;) {
			out.write(chunk, 0, n);
		}
		return out.toByteArray();
	}

	/** The client's own script loader, which ChunkRangeLayer.loadScript stands in front of (Script.loadScript). */
	static Script copy$loadScript(int scriptId, int guard) {
		return Script.loadScript(scriptId, guard);
	}

	/**
	 * Building the scene (SceneBuilder.buildScene): how many map files were still missing on the
	 * last try, and which loading message it shows (1: loading, 2: map files ready), both kept
	 * scrambled; loadPhase is cleared once every file is in.
	 */
	static int loadErrors;
	static int loadStatus;
	static int loadPhase;
	/** The world list, one entry per index: what CollisionMap.setCameraFromClient copies into SettingsHolder.active. */
	static int[] settingVersions = new int[0];
	static int[] settingOffsets = new int[0];
	static int[] settingFlags = new int[0];
	static int[] settingLengths = new int[0];
	static String[] settingLabels = new String[0];
	/** Objects the server has changed in the scene, put back each time it is built (ScriptWidgetOps). */
	static NodeDeque pendingObjects = new NodeDeque();

	/** Graphics and projectiles in flight in the scene (SceneUpdater adds them, dropEnded drops them, logout clears them). */
	static NodeDeque graphicsObjects = new NodeDeque();
	static NodeDeque projectiles = new NodeDeque();

	/** Each game cycle: the projectiles past their end cycle and the graphics past their start (GraphicsObject: they have no length) are dropped. */
	static void dropEnded() {
		int now = cycle * 1130810935;
		for (Projectile projectile = (Projectile) projectiles.takeFirst(); projectile != null; projectile = (Projectile) projectiles.stepForward()) {
			if (now > projectile.endCycle) {
				projectile.unlink();
			}
		}
		for (GraphicsObject graphic = (GraphicsObject) graphicsObjects.takeFirst(); graphic != null; graphic = (GraphicsObject) graphicsObjects.stepForward()) {
			if (now > graphic.startCycle) {
				graphic.unlink();
			}
		}
	}
	/**
	 * The scene layer of each object type, as SceneUtils.addLocation places them: 0 to 3 walls
	 * (layer 0), 4 to 8 wall decorations (1), 9 to 21 objects (2), 22 floor decorations (3).
	 */
	static final int[] objectTypeLayers = {0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3};
	/** The name some callers give the game connection: the same OutputBuffer. */
	static final OutputBuffer packetWriter = connection;
	/** Whether the login name came from the saved preferences (Minimap.resetLoginState). */
	static boolean usernameRemembered;

	/** Host hook: the login name changed. The host example takes no action. */
	static void onUsernameChanged(int index) {
	}

	/** Which game servers the web addresses point at (Healthbar.buildUrl), kept scrambled (x-341861453): 0 live, 1 to 5 test set-ups. */
	static int environment;
	/** The "/p=" part of the web addresses, when set. */
	static String pathParameter;
	/** The archive checks of the loading screen, the one being waited on and their group total (x-1024127287, x1224473793). */
	static java.util.ArrayList progressEntries;
	static int progressIndex;
	static int progressTotal;
	/** NPC sync (NpcUpdateDecoder, AbstractNameableContainer): NPCs dropped by this update (x1638972327) and NPCs with a flag block to read (x-1459583387). */
	static int removedCount;
	static int[] removedIndices = new int[1000];
	static int pendingUpdateCount;
	static int[] pendingUpdateIndices = new int[250];
	/**
	 * The facing of an NPC added by an update, by its 3-bit direction: the directions in the walk
	 * step order (south-west, south, south-east, west, east, north-west, north, north-east) as
	 * angles of 2048 to the turn, 0 facing north, 512 west, 1024 south and 1536 east.
	 */
	static int[] npcModeTable = {768, 1024, 1280, 512, 1536, 256, 0, 1792};
	/** Public chat: the filter setting (x-713831637; 0 shows all) and the keyword other players' chat must hold to show ("" for none). */
	static int publicChatMode;
	static String chatKeyword = "";
	/** The game loop's frame pacer: how many cycles to run for the time that passed (Clock). */
	static Clock clock = new Clock();

	/** Host hooks: an NPC slot changed; an NPC update begins. The host example takes no action. */
	static void cachedNPCsChanged(int index) {
	}

	static void updateNpcs(boolean largeView, BitBuffer buffer) {
	}

	/** A panel the client shows (PanelFactory) and the cycles since it was last rebuilt. */
	static PanelFactory panel = new PanelFactory();
	static int panelTimer;

	/**
	 * Runs the script that an event names, for at most maxOps instructions. arguments[0] is the
	 * script id (ChunkRangeLayer.loadScript: a development folder's file, else the cache); the rest
	 * are its int and string arguments in order, where the ints Integer.MIN_VALUE + 1 to + 5 stand
	 * for the event's mouse x and y, its source widget's id,
	 * its op and its typed key code. Of the counts CacheTable.decodeTable reads, localStringCount
	 * sizes the string locals, switchCount the int locals, intStackSize and stringStackSize are how
	 * many ints and strings a call passes in (the first locals); localArrays are the switch tables
	 * (case value to jump). Instructions from 100 up run through MapRenderer.invokeByRange, their
	 * byte operand as its step flag; below 100 they are the runner's own, each on its operand n:
	 * 0 push n; 1 push varp n; 2 pop into varp n; 3 push the string operand; 4 push varbit n;
	 * 5 pop into varbit n; 6 jump by n; 7 to 12 pop b, pop a and jump by n when a == b, a != b,
	 * a < b, a > b, a <= b, a >= b; 13 push int local n; 14 pop into int local n; 15 push string
	 * local n; 16 pop into string local n; 17 pop n strings and push them joined; 18 call script n;
	 * 19 push client int var n; 20 pop into client int var n; 21 return; 22 push client string var
	 * n; 23 pop into client string var n; 24 pop a and jump by switch table n's entry for a, if any;
	 * 38 drop n ints; 39 drop n strings. A script that fails, names an unknown instruction or runs
	 * past maxOps is ended and logged.
	 */
	static void copy$runScript(ScriptEvent event, int maxOps, int guard) {
		Object[] arguments = event.arguments;
		Script script = ChunkRangeLayer.loadScript((Integer) arguments[0], 0);
		if (script == null) {
			return;
		}
		int[] intLocals = new int[Math.max(script.switchCount * 12358867, arguments.length)];
		String[] stringLocals = new String[Math.max(script.localStringCount * 701670427, arguments.length)];
		int ints = 0;
		int strings = 0;
		for (int i = 1; i < arguments.length; i++) {
			if (arguments[i] instanceof String) {
				stringLocals[strings++] = (String) arguments[i];
				continue;
			}
			int value = (Integer) arguments[i];
			if (value == Integer.MIN_VALUE + 1) {
				value = event.mouseX * -1176492869;
			} else if (value == Integer.MIN_VALUE + 2) {
				value = event.delayTicks * -1543053859;
			} else if (value == Integer.MIN_VALUE + 3) {
				value = event.source != null ? event.source.id * 1532053467 : -1;
			} else if (value == Integer.MIN_VALUE + 4) {
				value = event.op * 1384344567;
			} else if (value == Integer.MIN_VALUE + 5) {
				value = event.typedKeyCode * 710326963;
			}
			intLocals[ints++] = value;
		}
		// A script an op of another one starts runs above that one's stacks, which it leaves as they were.
		int intTop = UrlDownloader.stackPointer;
		int stringTop = RequestQueue.stringStackPointer;
		ScriptStack.shouldStop = false;
		try {
			runScriptBody(script, intLocals, stringLocals, new int[] {maxOps});
		} catch (RuntimeException e) {
			logger.warn("script {} ended: {}", arguments[0], e.toString());
		} finally {
			UrlDownloader.stackPointer = intTop;
			RequestQueue.stringStackPointer = stringTop;
		}
	}

	private static void runScriptBody(Script script, int[] intLocals, String[] stringLocals, int[] budget) {
		int[] intStack = ScriptStack.intStack;
		String[] stringStack = ScriptStack.stringStack;
		for (int pc = 0; pc < script.instructions.length && !ScriptStack.shouldStop; pc++) {
			if (--budget[0] < 0) {
				throw new IllegalStateException("too many instructions");
			}
			currentScript = script;
			int op = script.instructions[pc];
			int n = script.intOperands[pc];
			if (op >= 100) {
				if (MapRenderer.invokeByRange(op, script, n == 1, 0) == 2) {
					throw new IllegalStateException("unknown instruction " + op);
				}
			} else if (op == 0) {
				intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = n;
			} else if (op == 1) {
				intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = SettingsTable.packedData[n];
			} else if (op == 2) {
				SettingsTable.packedData[n] = intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
			} else if (op == 3) {
				stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = script.stringOperands[pc];
			} else if (op == 4) {
				intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = SettingsTable.getBits(n);
			} else if (op == 5) {
				SettingsTable.setBits(n, intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);
			} else if (op == 6) {
				pc += n;
			} else if (op >= 7 && op <= 12) {
				int b = intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
				int a = intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
				boolean[] taken = {a == b, a != b, a < b, a > b, a <= b, a >= b};
				if (taken[op - 7]) {
					pc += n;
				}
			} else if (op == 13) {
				intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = intLocals[n];
			} else if (op == 14) {
				intLocals[n] = intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
			} else if (op == 15) {
				stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = stringLocals[n];
			} else if (op == 16) {
				stringLocals[n] = stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655];
			} else if (op == 17) {
				RequestQueue.stringStackPointer -= n * 1262367103;
				int first = RequestQueue.stringStackPointer * 1506774655;
				StringBuilder joined = new StringBuilder();
				for (int i = 0; i < n; i++) {
					joined.append(stringStack[first + i]);
				}
				stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = joined.toString();
			} else if (op == 18) {
				Script called = ChunkRangeLayer.loadScript(n, 0);
				if (called == null) {
					throw new IllegalStateException("no script " + n);
				}
				int intArgs = called.intStackSize * 2127952993;
				int stringArgs = called.stringStackSize * -983920549;
				int[] calledInts = new int[Math.max(called.switchCount * 12358867, intArgs)];
				String[] calledStrings = new String[Math.max(called.localStringCount * 701670427, stringArgs)];
				UrlDownloader.stackPointer -= intArgs * 1362853135;
				System.arraycopy(intStack, UrlDownloader.stackPointer * 735302127, calledInts, 0, intArgs);
				RequestQueue.stringStackPointer -= stringArgs * 1262367103;
				System.arraycopy(stringStack, RequestQueue.stringStackPointer * 1506774655, calledStrings, 0, stringArgs);
				runScriptBody(called, calledInts, calledStrings, budget);
			} else if (op == 19) {
				intStack[(UrlDownloader.stackPointer += 1362853135) * 735302127 - 1] = ScrollMode.cacheHolder.getInt(n, (byte) 0);
			} else if (op == 20) {
				ScrollMode.cacheHolder.putInt(n, intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127], -826560636);
			} else if (op == 21) {
				return;
			} else if (op == 22) {
				stringStack[(RequestQueue.stringStackPointer += 1262367103) * 1506774655 - 1] = ScrollMode.cacheHolder.getString(n, -409335094);
			} else if (op == 23) {
				ScrollMode.cacheHolder.putString(n, stringStack[(RequestQueue.stringStackPointer -= 1262367103) * 1506774655]);
			} else if (op == 24) {
				IntValueNode target = (IntValueNode) script.localArrays[n].find(intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127]);
				if (target != null) {
					pc += target.value;
				}
			} else if (op == 38) {
				UrlDownloader.stackPointer -= n * 1362853135;
			} else if (op == 39) {
				RequestQueue.stringStackPointer -= n * 1262367103;
			} else {
				throw new IllegalStateException("unknown instruction " + op);
			}
		}
	}

	/**
	 * Carries out the menu entry the player picked (ChunkRangeLayer.postMenuClick, once no host
	 * listener consumed it). "Go here" (23) walks to the tile shown at its point of the viewport
	 * (walkTo: action parameter x, widget id y); "Dismiss" (26) closes the open interfaces
	 * (FrameLoader.flushCachedObjects); every other entry is sent to the server as
	 * ParamType.menuAction: its type as a short, then its identifier, action parameter and widget
	 * id as ints.
	 */
	static void copy$menuAction(int actionParam, int widgetId, int opcode, int identifier, String option, String target, int canvasX, int canvasY, byte check) {
		if (opcode == 23) {
			walkTo(actionParam, widgetId);
			return;
		}
		if (opcode == 26) {
			FrameLoader.flushCachedObjects(-1394672948);
			return;
		}
		BufferNode packet = OrderComparator.createRecord(ParamType.menuAction, connection.target, -385883865);
		packet.buffer.writeShortTwo(opcode, 0);
		packet.buffer.writeIntBE(identifier, 0);
		packet.buffer.writeIntBE(actionParam, 0);
		packet.buffer.writeIntBE(widgetId, 0);
		connection.enqueue(packet, 1193334432);
	}

	// The start: the applet the host loads, its game thread and cycle, the title screen.
	/**
	 * The applet parameters the host gives (getParameter): "address" the world's host and "cache"
	 * the cache folder (both required), "world" the world's id (default 1) and "environment"
	 * (client.environment, default 0). Friend.applyServerSettings turns them into the ports: 43594
	 * and 443 in environment 0, 40000 + world and 50000 + world in the others.
	 */
	static String parameter(String name, String fallback) {
		String value = ClientHolder.clientRef.getParameter(name);
		if (value == null && fallback == null) {
			throw new IllegalArgumentException("no applet parameter " + name);
		}
		return value != null ? value : fallback;
	}

	/** The host's hooks (setCallbacks, before init): drawing, events, the mouse wheel. */
	Callbacks callbacks;
	/** The worker that opens sockets and starts threads (the cache connection's). */
	static AsyncLoader loader;
	/** The cache folder ("cache" parameter), created when missing. */
	static java.io.File cacheDirectory;
	/** What the game draws on, 765x503, filling the applet; ScriptOps.engine is its pixel buffer. */
	java.awt.Canvas canvas;
	static MouseWheelHandler mouseWheel;
	Thread gameThread;
	volatile boolean stopping;
	/** Whether the cache was opened (client.startCache runs once, on the game thread's first start). */
	static boolean cacheStarted;

	@Override
	public void init() {
		ClientHolder.clientRef = this;
		WorldEntry world = new WorldEntry();
		world.address = parameter("address", null);
		world.id = Integer.parseInt(parameter("world", "1")) * 1228411469;
		environment = Integer.parseInt(parameter("environment", "0")) * 1092782971;
		Friend.applyServerSettings(world, -1500000000);
		cacheDirectory = new java.io.File(parameter("cache", null));
		loader = new AsyncLoader();
		setLayout(new java.awt.BorderLayout());
		canvas = new java.awt.Canvas();
		canvas.setPreferredSize(new java.awt.Dimension(765, 503));
		add(canvas);
		VarcCache.sharedFlag = 765 * 1228269997;
		Utf8Util.counter = 503 * -1535323215;
		ScriptOps.engine = new CanvasBuffer(765, 503, canvas);
		mouseWheel = new MouseWheelHandler();
		mouseWheel.attach(canvas, 0);
		RegionLoader.attachListeners(canvas, 0);
		readWebParameters();
	}

	@Override
	public synchronized void start() {
		if (gameThread == null) {
			stopping = false;
			gameThread = new Thread(this, "client");
			gameThread.start();
		}
	}

	@Override
	public void stop() {
		Thread thread;
		synchronized (this) {
			thread = gameThread;
			gameThread = null;
			stopping = true;
		}
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Stops the game thread, then closes the game connection, a login's connection, the cache service's connection, the audio, the worker and the downloader. */
	@Override
	public void destroy() {
		stop();
		connection.closeOutputChecked();
		if (loginStream != null) {
			loginStream.skipBytes(0);
			loginStream = null;
		}
		NetworkConnection.shutdownOutput();
		NetworkConnection.output = null;
		stopAudio();
		loader.stop(0);
		stopWeb();
	}

	/**
	 * The game thread: the cache is opened once, then cycles run 50 a second (client.clock gives
	 * how many are due), each frame drawn after them (drawFrame) through the host's draw hook.
	 */
	@Override
	public void run() {
		try {
			if (!cacheStarted) {
				cacheDirectory.mkdirs();
				startCache(cacheDirectory, SizeLevel.label, Messages.primaryPort * -664685957);
				cacheStarted = true;
			}
			while (!stopping) {
				for (int steps = clock.combine(20, 1, -1427375120); steps > 0; --steps) {
					runCycle();
				}
				drawFrame();
			}
		} catch (Throwable e) {
			MathUtils.reportCrash("the game thread stopped", e, 0);
		}
	}

	/**
	 * One cycle: the click that came since the last one taken (InputHandler.takeClick), the cache connection's step, the audio's (audioCycle), the world map's and world list's (webCycle), then the game state's: loading the title screen (0),
	 * the title screen (10), the login (20), loading the scene (25), the game (30).
	 */
	static void runCycle() {
		InputHandler.takeClick();
		cacheCycle();
		audioCycle();
		webCycle();
		if (gameState * -176982947 == 0) {
			loadTitle();
		} else if (gameState * -176982947 == 10) {
			titleCycle();
		} else if (gameState * -176982947 == 20) {
			loginCycle();
		} else if (gameState * -176982947 == 25) {
			loadScene();
		} else if (gameState * -176982947 == 30) {
			gameCycle();
		}
	}

	/** The indexes the loading waits for (complete: table in, local groups checked): config, interfaces, models, sprites, binary, scripts. */
	static final int[] loadIndexes = {2, 3, 7, 8, 10, 12};
	/** The title screen's sprites (MapCell.initLoginScreen) that ResourceLoader.countLoadedSprites counts. */
	static final String[] titleSprites = {"logo", "logo_deadman_mode", "logo_seasonal_mode", "titlebox", "titlebutton", "runes", "title_mute", "options_radio_buttons,0", "options_radio_buttons,2", "options_radio_buttons,4", "options_radio_buttons,6"};

	/** The indexes whose every group is loaded before the title screen: the definitions (config) and the scripts, which their readers (CompositionLoader, ObjectDefLoader, ChunkRangeLayer.loadScript) take at once or not at all. */
	static final int[] preloadIndexes = {2, 12};

	/**
	 * Once loadIndexes are complete, every group of preloadIndexes and every title entry their
	 * tables list is loaded (groups not on disk come from the server), the definitions get their
	 * archives, the preferences are read and the title screen opens (game state 10).
	 */
	static void loadTitle() {
		for (int index : loadIndexes) {
			if (indexes[index].getPercent() < 100) {
				return;
			}
		}
		boolean preloaded = true;
		for (int index : preloadIndexes) {
			for (int group = 0; group < indexes[index].getGroupCount(0); ++group) {
				preloaded &= indexes[index].focus[group] == 0 || indexes[index].isGroupLoaded(group, 0);
			}
		}
		if (!preloaded) {
			return;
		}
		int listed = ClientTasks.mainHandler.isEntryValid("title.jpg", "", 0) ? 1 : 0;
		for (String name : titleSprites) {
			if (TradingPostEntry.backupHandler.isEntryValid(name, "", 0)) {
				++listed;
			}
		}
		if (ResourceLoader.countLoadedSprites(ClientTasks.mainHandler, TradingPostEntry.backupHandler, -1383373794) < listed) {
			return;
		}
		SpotAnimDefinition.assignArchives(OpcodeDecoder.defaultCodec, Indexes.indexArchive);
		VarpDefinition.init(OpcodeDecoder.defaultCodec);
		ConfigDefinition.setLoader(OpcodeDecoder.defaultCodec);
		ColorDefinition.setCodec(OpcodeDecoder.defaultCodec);
		VarbitComposition.codec = OpcodeDecoder.defaultCodec;
		MathUtils.setLoader(OpcodeDecoder.defaultCodec, 0);
		ByQuantityComparator.configure(OpcodeDecoder.defaultCodec, Indexes.indexArchive, (byte) 0);
		NodeStateComparator.setOwner(Indexes.indexArchive, (byte) 0);
		OrderComparator.init(ReflectionLoader.holder, ScriptOpcodes.scriptRunner, TradingPostEntry.backupHandler, Indexes.indexArchive, (byte) 0);
		Settings.instance = new Settings("");
		ObjectDefinitionLoader.preferences = readPreferences();
		setSceneArchives();
		startAudio();
		Preferences.changeGameState(10, (byte) 0);
	}

	/** The saved preferences (Preferences.savePreferences' file), or the defaults when there are none. */
	static Preferences readPreferences() {
		AccessFile file = FileStore.open("", Settings.instance.storeName, false, 968663760);
		try {
			if (file != null) {
				byte[] data = new byte[(int) file.getLengthChecked(0)];
				for (int read = 0, n; read < data.length && (n = file.read(data, read, data.length - read)) > 0; read += n) {
				}
				return new Preferences(new PacketBuffer(data));
			}
		} catch (java.io.IOException e) {
			logger.warn("preferences unread: {}", e.toString());
		} finally {
			try {
				if (file != null) {
					file.close(false, (byte) 1);
				}
			} catch (java.io.IOException ignored) {
			}
		}
		return new Preferences();
	}

	// The login: from the title screen to the game, through the game server's login service.
	/** A login asked for (login) that the title screen's step has not taken up yet: the username and the password. */
	static volatile String[] loginRequest;
	/** Whether the host's "username" and "password" parameters were looked at (once, at the title screen). */
	static boolean loginParametersRead;
	/** Checks the nonces tried for the server's proof-of-work challenge. */
	static ProofOfWorkChecker proofOfWork = new ProofOfWorkChecker(null);
	/** The login's socket request, then its connection until it becomes the game connection. */
	static TaskNode loginSocketTask;
	static ConnectionBuffer loginStream;
	/** The eight random ints of the login's RSA block: the seed of the client's cipher (also the XTEA key), then the server's. */
	static int[] loginKeys;

	/** Asks for a login with these credentials; the game thread starts it at the title screen (game state 10). */
	static void login(String username, String password) {
		loginRequest = new String[] {username, password};
	}

	/**
	 * The title screen's step (game state 10): a login asked for by a call of login, or by the
	 * host's "username" and "password" parameters when it gives them, puts its credentials in the
	 * login box (DisplayNames.username, LoginScreen.password) and starts (game state 20).
	 */
	static void titleCycle() {
		if (!loginParametersRead) {
			loginParametersRead = true;
			String username = ClientHolder.clientRef.getParameter("username");
			if (username != null) {
				login(username, parameter("password", ""));
			}
		}
		String[] request = loginRequest;
		if (request != null) {
			loginRequest = null;
			DisplayNames.username = request[0];
			onUsernameChanged(-1);
			LoginScreen.password = request[1];
			Preferences.changeGameState(20, (byte) 0);
		}
	}

	/**
	 * The login's step each cycle in game state 20; loginCycle (which Preferences.changeGameState
	 * zeroes) counts its stages. The login service (this client's own framing; the stand-in
	 * gameserver.GameServer mirrors it) is at the address and port of the cache service:
	 * <ol>
	 * <li>the client connects and writes one byte, 2 (the login service; 1 is the cache's);
	 * <li>the server sends the proof-of-work challenge: the difficulty (a byte) and a seed of 16
	 * characters. The nonce is the first from 0 up whose SHA-256 of the seed and the nonce in hex
	 * starts with that many zero bits (ProofOfWorkChecker.checkDifficulty);
	 * <li>the client sends the login block: its length (unsigned short), the nonce (8 bytes), the
	 * RSA block (PacketBuffer.writeRsaEncrypted, with PlayerSyncDecoder's exponent and modulus or
	 * the modulus the host's "modulus" parameter gives in hex: a length (unsigned short) and the
	 * bytes) of the byte 1, loginKeys and the password, then the XTEA block (PacketBuffer.encryptAll
	 * with the first four loginKeys; a tail short of 8 bytes stays plain) of the username and the
	 * machine info (MachineInfo.writeWithUuid);
	 * <li>the server answers one byte: 2 accepted, 3 a wrong proof of work, 4 an unreadable login
	 * block. On 2 the connection is the game connection (connection.setOutput): the first four
	 * loginKeys seed the cipher of the client's packet ids (connection.target), the last four that
	 * of the server's (serverCipher), and the game state is 30. Any other answer, or a failed
	 * connection, closes it and the title screen shows why (loginRefused).
	 * </ol>
	 * Numbers are sent high byte first, strings as cp1252 text closed by a 0 byte.
	 */
	static void loginCycle() {
		try {
			if (loginCycle == 0) {
				loginSocketTask = loader.requestSocket(SizeLevel.label, Messages.primaryPort * -664685957, 0);
				loginCycle = 1;
			}
			if (loginCycle == 1) {
				if (loginSocketTask.status == 0) {
					return;
				}
				if (loginSocketTask.status == 2) {
					throw new java.io.IOException("no connection");
				}
				loginStream = ConnectionBuffer.openSocketBuffer((java.net.Socket) loginSocketTask.result, 40000, 5000);
				loginSocketTask = null;
				loginStream.writeBytesFilled(new byte[] {2}, 0, 1, (byte) 0);
				loginCycle = 2;
			}
			if (loginCycle == 2) {
				if (!loginStream.isReady(17)) {
					return;
				}
				byte[] challenge = new byte[17];
				loginStream.readBytesFilled(challenge, 0, 17, (byte) 0);
				String seed = new String(challenge, 1, 16, java.nio.charset.StandardCharsets.ISO_8859_1);
				long nonce = 0;
				while (!proofOfWork.checkDifficulty(challenge[0] & 255, seed, nonce)) {
					++nonce;
				}
				writeLoginBlock(nonce);
				loginCycle = 3;
			}
			if (!loginStream.isReady(1)) {
				return;
			}
			byte[] reply = new byte[1];
			loginStream.readBytesFilled(reply, 0, 1, (byte) 0);
			if (reply[0] != 2) {
				loginRefused(reply[0]);
				return;
			}
			connection.target = new IsaacCipher(java.util.Arrays.copyOfRange(loginKeys, 0, 4));
			serverCipher = new IsaacCipher(java.util.Arrays.copyOfRange(loginKeys, 4, 8));
			connection.setOutput(loginStream);
			loginStream = null;
			Preferences.changeGameState(30, (byte) 0);
		} catch (java.io.IOException e) {
			logger.warn("login failed: {}", e.toString());
			loginRefused(-1);
		}
	}

	/** Sends the login block (see loginCycle) with this proof-of-work nonce. */
	static void writeLoginBlock(long nonce) throws java.io.IOException {
		java.security.SecureRandom random = new java.security.SecureRandom();
		loginKeys = new int[8];
		PacketBuffer rsa = new PacketBuffer(300);
		rsa.writeByteRaw(1, -238244279);
		for (int i = 0; i < loginKeys.length; ++i) {
			loginKeys[i] = random.nextInt();
			rsa.writeIntBE(loginKeys[i], 0);
		}
		rsa.writeCStringTerm(LoginScreen.password, 914637380);
		String modulus = ClientHolder.clientRef.getParameter("modulus");
		rsa.writeRsaEncrypted(PlayerSyncDecoder.publicExponent, modulus != null ? new java.math.BigInteger(modulus, 16) : PlayerSyncDecoder.modulus);
		int rsaLength = rsa.position * -1437110173;
		PacketBuffer xtea = new PacketBuffer(1000);
		xtea.writeCStringTerm(DisplayNames.username, 914637380);
		machineInfo().writeWithUuid(xtea, 0);
		int xteaLength = xtea.position * -1437110173;
		xtea.encryptAll(loginKeys, Integer.MIN_VALUE);
		PacketBuffer block = new PacketBuffer(10 + rsaLength + xteaLength);
		block.writeShortTwo(8 + rsaLength + xteaLength, 0);
		block.writeLong64(nonce);
		block.writeByteRange(rsa.data, 0, rsaLength, (byte) 1);
		block.writeByteRange(xtea.data, 0, xteaLength, (byte) 1);
		loginStream.writeBytesFilled(block.data, 0, block.data.length, (byte) 0);
	}

	/** What the login tells of this machine: the canvas size, the processors, the heap and the system's names; 0 or "" where it knows nothing. */
	static MachineInfo machineInfo() {
		Runtime runtime = Runtime.getRuntime();
		return new MachineInfo(0, false, 765, 503, runtime.availableProcessors(), 0, 0, false, (int) (runtime.maxMemory() >> 20), 0, 0, 0, System.getProperty("os.arch"), "", System.getProperty("os.version"), "", 0, 0, 0, 0, System.getProperty("os.name"), System.getProperty("java.vendor"), new int[3], 0, "");
	}

	/**
	 * A login that failed: its connection is closed and the title screen shows why, in login box 24
	 * (FocusPoint's lines, ByNameComparator.resetFocus) for the answers the client knows (-1 for a
	 * failed connection), in login box 12 with the answer as its code (ChatPlayer.setStatic) for
	 * any other.
	 */
	static void loginRefused(int reply) {
		if (loginStream != null) {
			loginStream.skipBytes(0);
			loginStream = null;
		}
		loginSocketTask = null;
		String[] lines = reply == 3 ? new String[] {"The server refused the proof of work.", "Please try again.", ""}
				: reply == 4 ? new String[] {"The server could not read the login.", "Please try again.", ""}
				: reply == -1 ? new String[] {"Error connecting to server.", "Please try again.", ""} : null;
		if (lines != null) {
			FocusPoint.x = lines[0];
			FocusPoint.y = lines[1];
			FocusPoint.plane = lines[2];
			ByNameComparator.resetFocus(0);
		} else {
			ChatPlayer.setStatic(reply, (short) 0);
		}
		Preferences.changeGameState(10, (byte) 0);
	}

	// The game cycle: the server's packets while logged in, the per-frame upkeep, the queued packets sent.
	/** Deciphers the server's packet ids (seeded by the login; client.connection.target ciphers the client's). */
	static IsaacCipher serverCipher;

	/**
	 * The step of each cycle while logged in (game state 30): the game's cycle counter (cycle)
	 * moves on, every whole packet the server has sent is read and handed to its decoder, the
	 * overhead text timers and the actors are stepped, the graphics and projectiles that ended are
	 * dropped (dropEnded), the camera steps toward its spots once a camera packet set one
	 * (cameraSet, CameraController.updateCamera), a reflection check is answered, the menu
	 * is built and a click carried out (menuCycle), and the queued packets are sent (ChatHelper.tickIdle adds the idle packet when nothing went out for
	 * 50 cycles, and pumps the audio, TimingRecord.refreshStates). A failed read or write, an unknown packet or one that
	 * fails to decode ends the session as a logout does. Reading stops when a packet leaves game
	 * state 30 (a region rebuild loads the scene in state 25; the rest waits for the next cycle
	 * in 30).
	 * <p>
	 * A server packet is its id plus the next value of serverCipher (one byte), then, when
	 * ModelType's size for that id is -1, a byte length, when -2 a two-byte length (high byte
	 * first), then the payload, which is read whole into connection.largeBuffer from position 0;
	 * connection.current is its type and connection.packetLength its length while it is decoded.
	 * The ids and their payloads (sizes as ModelType gives them; short = two bytes high first,
	 * int = four, string = cp1252 text closed by a 0 byte):
	 * <pre>
	 *  1 (-2)  region rebuild (readRegion), 20 (-2) instanced region rebuild (readInstance)
	 *  29 (-2) player init (initPlayers), 2 (-2) player update (readPlayers)
	 *  9 (-2)  npc update (readNpcs), 16 (-2) npc update, large view (readNpcsLarge)
	 *  6  (2)  music: short track (65535 none; Config.setActiveSlot)
	 *  33 (4)  jingle: short jingle, short unused (SoundOps.handleAction)
	 *  78 (3)  varp: short id, byte value; 12 (6) varp: short id, int value (SettingsTable)
	 *  28 (6)  varbit: short varbit id, int value (ParamHelper.setVarpValue)
	 *  21 (-2) friend list: records as FriendList.readUpdates reads them (Engine.social)
	 *  36 (-2) ignore list: records as NodeCollection.readLinks reads them
	 *  40 (-1) chat message: byte type, string name, string text (NpcSpawn.addChatMessage)
	 *  42 (-2) reflection check: byte count, int id, then per check a byte kind and: for 0 (read
	 *          an int field), 1 (write one: and an int) and 2 (its modifiers) strings class and
	 *          field; for 3 (invoke a method) and 4 (its modifiers) strings class and method, byte
	 *          argument count, a string per parameter type, string return type, and for 3 per
	 *          argument an int length and the serialized object (ReflectionLoader
	 *          .readMemberDefinitions; answered by answerReflectionCheck)
	 *  25 (0)  logout
	 *  24 (2)  root interface: short interface group (openRootInterface; the frame draws it)
	 *  7  (6)  camera move: byte scene tile x, byte y, short height above the ground, byte speed,
	 *          byte speed scale (moveCamera); 31 (6) camera look: the same for the spot it looks
	 *          at, the last two its turn speed and turn rate (lookCamera)
	 *  13 (2)  zone: byte x, byte y, the scene tile the zone events below are placed from
	 *  zone events, SceneUpdater.processEvent's fields in its order: 38 (14) Category.TYPE_FOURTEEN,
	 *  10 (6) TYPE_SIX, 3 (4) TYPE_FOUR, 4 (4) TYPE_TWO, 17 (2) TYPE_FOUR_ALT, 14 (7) TYPE_SEVEN,
	 *  22 (5) TYPE_FIVE, 11 (15) TYPE_FIFTEEN, 32 (3) TYPE_THREE, 52 (5) TYPE_FIVE_ALT
	 * </pre>
	 */
	static void gameCycle() {
		ConnectionBuffer stream = connection.getOutput(0);
		if (stream == null) {
			return;
		}
		cycle += -1893185657;
		if (Engine.social == null) {
			Engine.social = new Engine(RenderQueue.renderCache);
		}
		try {
			while (gameState * -176982947 == 30 && readPacket(stream)) {
			}
		} catch (java.io.IOException | RuntimeException e) {
			connectionLost(e);
			return;
		}
		if (gameState * -176982947 != 30) {
			return;
		}
		ScriptVarType.refreshTimers(-1126336409);
		PointRenderer.updateActors(127786368);
		dropEnded();
		if (cameraSet) {
			CameraController.updateCamera(807622444);
		}
		answerReflectionCheck();
		dragCycle();
		menuCycle();
		ChatHelper.tickIdle(false, -1926493501);
		try {
			connection.flushQueue(1917984042);
		} catch (java.io.IOException e) {
			connectionLost(e);
		}
	}

	/** A failed read or write or a packet that failed to decode (its trail of catch tags and cause logged) ends the session. */
	static void connectionLost(Exception e) {
		if (e instanceof WrappedException) {
			logger.warn("game connection lost ({})", ((WrappedException) e).context, ((WrappedException) e).cause);
		} else {
			logger.warn("game connection lost", e);
		}
		logout();
	}

	/** The zone events' packet ids (see gameCycle), in the order of zoneEvents. */
	static final int[] zoneEventIds = {38, 10, 3, 4, 17, 14, 22, 11, 32, 52};
	static final Category[] zoneEvents = {Category.TYPE_FOURTEEN, Category.TYPE_SIX, Category.TYPE_FOUR, Category.TYPE_TWO, Category.TYPE_FOUR_ALT, Category.TYPE_SEVEN, Category.TYPE_FIVE, Category.TYPE_FIFTEEN, Category.TYPE_THREE, Category.TYPE_FIVE_ALT};

	/**
	 * Reads the next packet and decodes it; false when it has not all come in yet (the id and
	 * length already read are kept in connection.current and packetLength for the next try).
	 */
	static boolean readPacket(ConnectionBuffer stream) throws java.io.IOException {
		BitBuffer buffer = connection.largeBuffer;
		if (connection.current == null) {
			if (!stream.isReady(1)) {
				return false;
			}
			stream.readBytesFilled(buffer.data, 0, 1, (byte) 0);
			int id = buffer.data[0] - serverCipher.nextInt() & 255;
			if (id > 85) {
				throw new java.io.IOException("unknown server packet " + id);
			}
			connection.current = ModelType.values()[id];
			connection.packetLength = connection.current.typeFlags * 731369397 * -269910655;
		}
		int length = connection.packetLength * -1069759871;
		if (length < 0) {
			if (!stream.isReady(-length)) {
				return false;
			}
			stream.readBytesFilled(buffer.data, 0, -length, (byte) 0);
			length = length == -1 ? buffer.data[0] & 255 : (buffer.data[0] & 255) << 8 | buffer.data[1] & 255;
			connection.packetLength = length * -269910655;
		}
		if (!stream.isReady(length)) {
			return false;
		}
		stream.readBytesFilled(buffer.data, 0, length, (byte) 0);
		buffer.position = 0;
		ModelType type = connection.current;
		connection.reserve = connection.spareNode;
		connection.spareNode = connection.lastNode;
		connection.lastNode = type;
		decodePacket(type.typeCode * -1993969829, buffer, length);
		connection.current = null;
		return true;
	}

	/** Whether a camera packet (7 or 31) set a spot since the login: from then on the camera steps toward its spots each cycle (gameCycle). */
	static boolean cameraSet;

	/**
	 * Server packet 7: the spot the camera moves to (CameraController.updateCamera): byte scene
	 * tile x, byte scene tile y, short height above the ground there (fine units, 128 a tile), byte
	 * speed (fine units a cycle) and byte speed scale (thousandths of the distance left, added to
	 * the speed each cycle).
	 */
	static void moveCamera(BitBuffer buffer) {
		MathUtil.tileX = buffer.readUnsignedByte((byte) 0) * -1687500469;
		Focus.tileZ = buffer.readUnsignedByte((byte) 0) * -1574342447;
		CameraController.cameraOffsetX = buffer.readUnsignedShort(471084162) * 615230281;
		SpeedSettings.baseSpeed = buffer.readUnsignedByte((byte) 0) * -1119260355;
		MessageSink.speedScale = buffer.readUnsignedByte((byte) 0) * 1962289585;
		cameraSet = true;
	}

	/**
	 * Server packet 31: the spot the camera looks at (CameraController.updateCamera turns it
	 * there): byte scene tile x, byte scene tile y, short height above the ground there, byte turn
	 * speed (of the 2048 to a turn, a cycle) and byte turn rate (thousandths of the angle left,
	 * added to the turn speed each cycle).
	 */
	static void lookCamera(BitBuffer buffer) {
		PlayerX.value = buffer.readUnsignedByte((byte) 0) * 1162998693;
		ScriptFileOps.value = buffer.readUnsignedByte((byte) 0) * 885768827;
		MusicState.heightOffset = buffer.readUnsignedShort(471084162) * -171512759;
		GaussianKernels.cacheKey = buffer.readUnsignedByte((byte) 0) * 1367192665;
		LoginStep.rate = buffer.readUnsignedByte((byte) 0) * 1495357809;
		cameraSet = true;
	}

	/** Hands the packet in buffer (length bytes) to its decoder (the table is gameCycle's). */
	static void decodePacket(int id, BitBuffer buffer, int length) throws java.io.IOException {
		for (int i = 0; i < zoneEventIds.length; ++i) {
			if (id == zoneEventIds[i]) {
				SceneUpdater.processEvent(zoneEvents[i], 0);
				return;
			}
		}
		if (id == 1) {
			readRegion(buffer, length);
		} else if (id == 20) {
			readInstance(buffer, length);
		} else if (id == 29) {
			initPlayers(buffer, length);
		} else if (id == 2) {
			readPlayers(buffer, length);
		} else if (id == 9) {
			readNpcs(buffer, length);
		} else if (id == 16) {
			readNpcsLarge(buffer, length);
		} else if (id == 13) {
			PlayerEntity.baseX = buffer.readUnsignedByte((byte) 0) * 2133198109;
			SceneUtils.baseY = buffer.readUnsignedByte((byte) 0) * -1887026441;
		} else if (id == 6) {
			int track = buffer.readUnsignedShort(471084162);
			Config.setActiveSlot(track == 65535 ? -1 : track, (byte) 9);
		} else if (id == 33) {
			int jingle = buffer.readUnsignedShort(471084162);
			SoundOps.handleAction(jingle, buffer.readUnsignedShort(471084162), (byte) 0);
		} else if (id == 78 || id == 12) {
			int varp = buffer.readUnsignedShort(471084162);
			setVarp(varp, id == 78 ? buffer.readByteD() : buffer.readInt(0));
		} else if (id == 28) {
			int varbit = buffer.readUnsignedShort(471084162);
			ParamHelper.setVarpValue(varbit, buffer.readInt(0), 0);
			varChanged(((VarbitComposition) VarbitComposition.cache.getNode(varbit)).getIndex());
		} else if (id == 21) {
			Engine.social.primaryList.readUpdates(buffer, length, -887929875);
			Engine.social.loadState = 2 * 6879199;
		} else if (id == 36) {
			Engine.social.secondaryList.readLinks(buffer, length);
		} else if (id == 40) {
			int type = buffer.readUnsignedByte((byte) 0);
			String name = buffer.readString((byte) 0);
			NpcSpawn.addChatMessage(type, name, buffer.readString((byte) 0), 0);
		} else if (id == 42) {
			ReflectionLoader.readMemberDefinitions(buffer, 0);
		} else if (id == 24) {
			openRootInterface(buffer.readUnsignedShort(471084162));
		} else if (id == 25) {
			logout();
		} else if (id == 7) {
			moveCamera(buffer);
		} else if (id == 31) {
			lookCamera(buffer);
		} else {
			throw new java.io.IOException("unknown server packet " + id + " (" + length + " bytes)");
		}
	}

	/**
	 * Answers the oldest reflection check the server asked for (ReflectionLoader.store): a client
	 * packet of id 95 (ParamType.TYPE_95, a byte length) holding ReflectionLoader.writeValues'
	 * answer: the check's id, each field's or method's result and their CRC.
	 */
	static void answerReflectionCheck() {
		if (!ReflectionLoader.isReady()) {
			return;
		}
		BufferNode packet = OrderComparator.createRecord(ParamType.TYPE_95, connection.target, 0);
		packet.buffer.writeByteRaw(0, -238244279);
		int start = packet.buffer.position * -1437110173;
		ReflectionLoader.writeValues(packet.buffer);
		packet.buffer.writeByteAtEnd(packet.buffer.position * -1437110173 - start, 0);
		connection.enqueue(packet, 0);
	}

	/** The server sets a varp: the value kept as the server's and the client's, its effect applied. */
	static void setVarp(int varp, int value) {
		SettingsTable.indexData[varp] = value;
		SettingsTable.packedData[varp] = value;
		ChunkRangeLayer.applyClientSetting(varp, -2103133941);
		settingsChanged(varp);
		varChanged(varp);
	}

	/** Records varp as changed, for the interfaces that redraw on it (ScriptFileOps). */
	static void varChanged(int varp) {
		changedVars[varChangeCount * -912002373 & 31] = varp;
		varChangeCount += -1772780941;
	}

	/**
	 * Ends the session (the logout packet, a lost connection): the connection is closed, the
	 * client's state reset (SoundOps.resetClientState; no root interface, graphics or projectiles,
	 * the camera's spots unset) and the title screen shown again.
	 */
	static void logout() {
		connection.closeOutputChecked();
		connection.reset();
		connection.current = null;
		SoundOps.resetClientState(0);
		rootWidgetGroup = -1 * 1502262335;
		projectiles.clearNodes();
		graphicsObjects.clearNodes();
		cameraSet = false;
		MathUtil.tileX = Focus.tileZ = CameraController.cameraOffsetX = SpeedSettings.baseSpeed = MessageSink.speedScale = 0;
		PlayerX.value = ScriptFileOps.value = MusicState.heightOffset = GaussianKernels.cacheKey = LoginStep.rate = 0;
		Preferences.changeGameState(10, (byte) 0);
	}

	// The host's view of the client (RSClient).
	@Override
	public void setCallbacks(Callbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public Callbacks getCallbacks() {
		return callbacks;
	}

	@Override
	public RSName createName(String name, RSJagexLoginType loginType) {
		return new PlayerName(name, (LoginType) loginType);
	}

	@Override
	public RSJagexLoginType getLoginType() {
		return RenderQueue.renderCache;
	}

	@Override
	public String getUsername() {
		return DisplayNames.username;
	}

	@Override
	public boolean isGpu() {
		return false;
	}

	@Override
	public RSChatCrownType createChatCrownType(int id, int icon, boolean staff, boolean moderator, boolean ironman) {
		return new ChatCrownType(id, icon, staff, moderator, ironman);
	}

	@Override
	public boolean[] getValidInterfaces() {
		return NodeFieldComparator.enabledFlags;
	}

	@Override
	public RSWidget[][] getWidgets() {
		return Widget.definitions;
	}

	@Override
	public RSWidget createWidget() {
		return new Widget();
	}

	@Override
	public net.runelite.rs.api.RSBuffer createBuffer(byte[] bytes) {
		return new PacketBuffer(bytes);
	}

	@Override
	public RSScript decodeScript(byte[] bytes) {
		return CacheTable.decodeTable(bytes, 1792640289);
	}

	// The cache: its files in a directory and its connection to the cache service.
	/** One Handler per index the client opens (0 to 13; 13 the world map's, webCycle), by index id. */
	static Handler[] indexes = new Handler[14];

	/**
	 * Opens the cache in dir (which must exist): the data file, one index file per index and the
	 * one of index 255, which keeps each index's reference table; then one Handler per index, each
	 * also in the static its readers use, and the sound loader on the sound effect index
	 * (SharedCache.defaultHandler; its second index, for music samples, is none, as the client
	 * opens no such index). The handlers ask the cache service at host and port for
	 * what the files lack (NetworkConnection.cycle, run by cacheCycle). If the files cannot be
	 * opened, the archives come from the service alone.
	 */
	static void startCache(java.io.File dir, String host, int port) {
		FileCache.setDirectory(dir);
		try {
			CacheFiles.dataFile = new BufferedByteStream(new AccessFile(FileCache.getCacheFile("main_file_cache.dat2"), "rw", 1048576000L), 5200, 0);
			CacheFiles.indexFiles = new BufferedByteStream[indexes.length];
			for (int i = 0; i < indexes.length; ++i) {
				CacheFiles.indexFiles[i] = new BufferedByteStream(new AccessFile(FileCache.getCacheFile("main_file_cache.idx" + i), "rw", 1048576L), 6000, 0);
			}

			Workers.cacheWorker = new CacheStore(255, CacheFiles.dataFile, new BufferedByteStream(new AccessFile(FileCache.getCacheFile("main_file_cache.idx255"), "rw", 1048576L), 6000, 0), 500000);
		} catch (java.io.IOException | RuntimeException e) {
			CacheFiles.dataFile = null;
			Workers.cacheWorker = null;
		}

		NetworkConnection.host = host;
		NetworkConnection.port = port;
		for (int i = 0; i < indexes.length; ++i) {
			indexes[i] = RegionBounds.createLoader(i, false, true, true, (byte) 1);
		}

		Clock.sink = indexes[1];
		OpcodeDecoder.defaultCodec = indexes[2];
		ReflectionLoader.holder = indexes[3];
		ScriptSession.soundArchive = indexes[4];
		SharedCache.defaultHandler = new SoundLoader(indexes[4], null);
		Minimap.sharedState = indexes[5];
		MusicState.primaryMenu = indexes[6];
		Indexes.indexArchive = indexes[7];
		TradingPostEntry.backupHandler = indexes[8];
		OpcodeDecoder.tempSlot = indexes[9];
		ClientTasks.mainHandler = indexes[10];
		MusicState.secondaryMenu = indexes[11];
		ScriptOpcodes.scriptRunner = indexes[12];
	}

	/**
	 * The cache's step each cycle: the connection sends the waiting requests and stores the replies
	 * (NetworkConnection.cycle), then the reads from the files are handed to their handlers.
	 */
	static void cacheCycle() {
		NetworkConnection.cycle(loader);
		ResourceLoader.drainResponses();
	}

	/** The world map's view: its zoom in pixels per tile (WorldMap.zoom is in percent). */
	@Override
	public RSRenderOverview getRenderOverview() {
		return () -> WorldMapHolder.worldMap.getZoom((byte) 0) / 100.0F;
	}

	// Server packets: the region rebuild, the player and npc updates.
	/**
	 * Region rebuild (server packet 1), as DeferredCall.loadMapData reads it: short centre chunk y
	 * and short centre chunk x (each low byte first), short region count, then per region the four
	 * ints its location group is enciphered with (all 0: plain). The regions are every (x, y) from
	 * (centre - 6) / 8 to (centre + 6) / 8 of their axis, x then y, a region being 64 tiles (8
	 * chunks) square, count their number; each has its terrain in group "m" + x + "_" + y and its
	 * locations in "l" + x + "_" + y of the map archive (index 5). The scene's base becomes the chunk
	 * six west and six south of the centre and the scene is built in game state 25 (loadScene).
	 */
	static void readRegion(BitBuffer buffer, int length) {
		DeferredCall.loadMapData(false, buffer, -77764533);
	}

	/**
	 * Instanced region rebuild (server packet 20), as DeferredCall.loadMapData reads it: short
	 * centre chunk y (high byte first, the low byte sent plus 128), a byte (1: no rebuild when the
	 * centre is unchanged), short centre chunk x (low byte first), short region count; then, as bits,
	 * per plane, chunk x and chunk y of the 13 by 13 chunks of the scene, 1 when a chunk is copied
	 * there and then 26 bits: its source plane << 24, source chunk x << 14, source chunk y << 3,
	 * rotation << 1; after the bits, per region the copied chunks come from (in their first use's
	 * order) its four location keys.
	 */
	static void readInstance(BitBuffer buffer, int length) {
		DeferredCall.loadMapData(true, buffer, -77764533);
	}

	/**
	 * Player init (server packet 29): short the local player's slot (1 to 2047, localPlayerIndex);
	 * then, as ObjectDefinition4.initializePlayers reads them, as bits, the local player's plane <<
	 * 28, x << 14 and y, in tiles of the world, and for every other slot from 1 to 2047, 18 bits:
	 * its plane << 16, x >> 13 << 8 and y >> 13. It follows the region rebuild, whose base the
	 * position is taken against.
	 */
	static void initPlayers(BitBuffer buffer, int length) {
		localPlayerIndex = buffer.readUnsignedShort(471084162) * -560428133;
		ObjectDefinition4.initializePlayers(buffer, (byte) 5);
	}

	/**
	 * Player update (server packet 2), SyncArrays.readPlayerUpdates: as bits, four passes over the
	 * slots (the players in view that were updated in the last update, those in view that were
	 * skipped in it, then those out of view that were skipped, and those out of view that were
	 * updated; every slot counts as updated after the init; each pass starts at a whole byte), each
	 * slot either a 1 and its update (in view, PlayerSyncDecoder.readPlayerUpdate; out of view,
	 * PlayerSync.decodePlayerUpdate) or a 0 and a skip of it and of the next n slots of the pass (2
	 * bits: n 0, or 1, 2, 3 and n in 5, 8 or 11 bits); then, as bytes, the flag blocks of the
	 * players whose update asked for one (SyncArrays.readPlayerUpdates: 32 appearance, 4 hitsplats
	 * and health bars, ...).
	 */
	static void readPlayers(BitBuffer buffer, int length) {
		SyncArrays.readPlayerUpdates(buffer, length);
	}

	/**
	 * Npc update (server packet 9; 16 for the large view, whose added npcs lie up to 127 tiles
	 * away instead of 15), NpcUpdateDecoder.applyNpcUpdate: as bits, 8 bits how many of the npcs in
	 * view stay listed, per listed npc 0 (unchanged) or 1 and 2 bits: 0 flag block, 1 a step (3
	 * bits direction, 1 bit flag block), 2 two steps (3, 3, 1), 3 removed; then each added npc (15
	 * bits slot, 3 bits facing, 1 bit jump, 1 bit flag block, 14 bits definition, y and x offsets
	 * from the local player, 5 or 8 bits each, signed), ended by slot 32767 when 27 bits or more of
	 * the packet follow, else by its end; then, as bytes, the flag blocks (NpcFlags.readFlags).
	 */
	static void readNpcs(BitBuffer buffer, int length) {
		NpcUpdateDecoder.applyNpcUpdate(false, buffer, 0);
	}

	static void readNpcsLarge(BitBuffer buffer, int length) {
		NpcUpdateDecoder.applyNpcUpdate(true, buffer, 0);
	}

	/**
	 * The loading state's step (game state 25, which StringHash.loadRegion enters): the scene is
	 * built once every map group of the area is in (SceneBuilder.buildScene asks for those
	 * missing, builds the scene and the collision maps and enters game state 30).
	 */
	static void loadScene() {
		SceneBuilder.buildScene(0);
	}

	/**
	 * The archives the scene's definitions come from: objects, npcs (ObjectDefLoader,
	 * CompositionLoader), floors (HslColor) and InventoryDefinition from the config archive, the map
	 * icons' sprites from the sprite archive; the floors' textures (their ids a byte, HslColor)
	 * from the texture archive.
	 */
	static void setSceneArchives() {
		ObjectDefinitionLoader.archive = OpcodeDecoder.defaultCodec;
		HslColor.sharedBuffer = OpcodeDecoder.defaultCodec;
		InventoryDefinition.archive = OpcodeDecoder.defaultCodec;
		Widget.spriteArchive = TradingPostEntry.backupHandler;
		ColorPalette.textureColors = new TextureProvider(OpcodeDecoder.tempSlot, 256);
	}

	// The frame: what each frame shows, drawn into the pixel buffer and handed to the host.
	/**
	 * Draws the frame after the cycles (run). In the game (game state 30) the pixel buffer
	 * (ScriptOps.engine) is cleared and the root interface (rootWidgetGroup, opened by server
	 * packet 24) is laid out over the canvas (ByQuantityComparator.updateComponents: each
	 * component's size, then its place, CameraController.layoutWidget, and those of the
	 * interfaces opened into its components, widgetEntries) and drawn (WidgetAction
	 * .processWidgetAction, MapLoader.drawWidgetTree), its viewport (content type 1337,
	 * drawViewport) and minimap (1338, drawMinimap) with it; an open menu is drawn over it
	 * (RegionBounds.drawChatBox). Then the buffer goes to the host's Callbacks.draw
	 * (CanvasBuffer.draw).
	 */
	static void drawFrame() {
		if (gameState * -176982947 == 30) {
			ScriptOps.engine.applyPixels(25855118);
			Rasterizer.clear();
			rectCount = 0;
			int root = rootWidgetGroup * -1547224129;
			if (root != -1 && OrderComparator.loadInterface(root, 0)) {
				int width = VarcCache.sharedFlag * -1058708955;
				int height = Utf8Util.counter * 465278289;
				ByQuantityComparator.updateComponents(Widget.definitions[root], -1, width, height, false, (byte) 0);
				if (!rootLoaded) {
					rootLoaded = true;
					OrderComparator.postWidgetLoaded(root, 0);
				}
				WidgetAction.processWidgetAction(root, 0, 0, width, height, 0, 0, -1, 0);
			}
			if (menuOpen) {
				RegionBounds.drawChatBox((byte) -1);
			}
		}
		ScriptOps.engine.draw(0, 0, (byte) 0);
	}

	/** Whether the root interface's load listeners ran (openRootInterface). */
	static boolean rootLoaded;

	/**
	 * Server packet 24: interface group becomes the root interface, which each frame draws over
	 * the canvas (drawFrame). It is loaded, or asked for when not in the cache yet (an id past the
	 * interface index's groups fails the packet; one its table does not list is never drawn); in
	 * the first frame that finds it loaded and has laid it out, its load listeners run and the
	 * host hears of it (OrderComparator.postWidgetLoaded).
	 */
	static void openRootInterface(int group) {
		OrderComparator.loadInterface(group, 0);
		rootWidgetGroup = group * 1502262335;
		rootLoaded = false;
	}

	/**
	 * The viewport, the component of content type 1337 (rootWidget), at (x, y), width by height:
	 * it is placed (ClientVersion.layoutWidget, which fills it black: the client holds no renderer
	 * of the scene's models), the camera stands for the frame where the game cycle moved it
	 * (cameraX, cameraY, SpriteResolver.cameraZ, cameraPitch, cameraYaw), the actors are placed
	 * for the frame (the local player, NodeFieldComparator.refreshClientState; the chosen player,
	 * ShapeMasks.drawActiveSprite; the npcs drawn first, LocEntity.refreshEntities; the other
	 * players, NpcSync.refreshPlayerList; the other npcs; the scene, SortKeyComparator.cachedEm,
	 * the renderer's stand-in, keeps their tags and tiles), what stands under the mouse is kept
	 * for the menu (pickObjects, pickActors) and the actors' overhead texts are drawn
	 * (drawOverheads). Nothing of it but the black box before a scene is loaded (no local player).
	 */
	static void drawViewport(Widget viewport, int x, int y, int width, int height) {
		rootWidget = viewport;
		ClientVersion.layoutWidget(x, y, width, height, true, 0);
		if (Constants.localPlayer == null) {
			return;
		}
		cameraX = SmoothX.current * 127786367;
		cameraY = SmoothZ.current * -1274287771;
		SpriteResolver.cameraZ = RegionBounds.lastTick * -862489875;
		cameraPitch = ScreenState.cameraPitch * -120739893;
		cameraYaw = ObjectDefLoader.yawAngle * 1560721333 * -40535539;
		tileDrawnCycle += -2086440941;
		SortKeyComparator.cachedEm.clearEntities();
		NodeFieldComparator.refreshClientState((byte) 0);
		ShapeMasks.drawActiveSprite(1757022878);
		LocEntity.refreshEntities(true, -63078339);
		NpcSync.refreshPlayerList((byte) 1);
		LocEntity.refreshEntities(false, -63078339);
		Rasterizer.setClip(Math.max(x, Rasterizer.clipLeft), Math.max(y, Rasterizer.clipTop), Math.min(x + width, Rasterizer.clipRight), Math.min(y + height, Rasterizer.clipBottom));
		drawOverheads(x, y, width, height);
		NameTable.reset();
		int mouseX = GameState2.mouseX * -493092611 - x;
		int mouseY = GameState2.mouseY * -1383373793 - y;
		if (mouseX >= 0 && mouseY >= 0 && mouseX < width && mouseY < height) {
			int tile = tileAt(mouseX, mouseY);
			pickObjects(tile);
			pickActors(tile);
		}
	}

	/**
	 * What the menu offers under the mouse (MapRegion.addMenuOptions reads it from NameTable's
	 * stack): no renderer tests the models against the mouse, so the scene objects of the tile the
	 * mouse is over (tileX << 8 | tileY, -1 for none) are pushed by their tags: its wall, wall
	 * decoration, floor decoration and objects.
	 */
	static void pickObjects(int tile) {
		if (tile == -1) {
			return;
		}
		int plane = ClientState.plane * -1785150485;
		int tileX = tile >> 8;
		int tileY = tile & 0xff;
		Drawing scene = SortKeyComparator.cachedEm;
		for (long tag : new long[] {scene.getWallTag(plane, tileX, tileY), scene.getWallDecorationTag(plane, tileX, tileY), scene.getGroundDecorationTag(plane, tileX, tileY)}) {
			if (tag != 0L) {
				NameTable.push(tag);
			}
		}
		for (GameObject object : scene.objects[plane][tileX][tileY]) {
			if (object != null) {
				NameTable.push(object.tag * -5581328528529906223L);
			}
		}
	}

	/**
	 * Then the actors put in the scene this frame (SortKeyComparator.cachedEm.entities) that stand
	 * on that tile, their tags pushed in the order they were put there.
	 */
	static void pickActors(int tile) {
		int tileX = tile >> 8;
		int tileY = tile & 0xff;
		for (GameObject entity : SortKeyComparator.cachedEm.entities) {
			if (tileX >= entity.x && tileX < entity.x + entity.sizeX && tileY >= entity.y && tileY < entity.y + entity.sizeY) {
				NameTable.push(entity.tag);
			}
		}
	}

	/**
	 * Each actor's overhead text over the viewport at (x, y), width by height: the actor's spot
	 * in the scene is projected (AsyncLoader.runActor; no model gives it a height, so the point it
	 * stands on) and the text drawn centred there (TimingRecord.drawWithExtras), in the font
	 * Healthbar2.sharedBuffer; no file loads that font yet, and without it no text is drawn.
	 */
	static void drawOverheads(int x, int y, int width, int height) {
		if (Healthbar2.sharedBuffer == null) {
			return;
		}
		for (int i = 0; i < actorCount * 2041291171; ++i) {
			Actor npc = actors[actorIndices[i]];
			if (npc != null && npc.overheadText != null) {
				AsyncLoader.runActor(npc, 0, (byte) 0);
				TimingRecord.drawWithExtras(npc, i, x, y, width, height, (byte) 0);
			}
		}
		for (int i = 0; i < SyncArrays.activeCount * -1356497417; ++i) {
			PlayerEntity player = players[SyncArrays.activeIndices[i]];
			if (player != null && player.overheadText != null) {
				AsyncLoader.runActor(player, 0, (byte) 0);
				TimingRecord.drawWithExtras(player, i, x, y, width, height, (byte) 0);
			}
		}
	}

	/**
	 * The minimap, the component of content type 1338, at (x, y) in root slot slot: the map
	 * Minimap.refresh drew when the scene was built, turned with the camera and cut to the shape
	 * of the component's sprite, with the dots of items, npcs and players and the destination flag
	 * (ObjectDefinition3.drawMinimap). No file names the dots' sprites, so their lists are empty
	 * and the dots left out; nothing is drawn before a scene is loaded.
	 */
	static void drawMinimap(Widget minimap, int x, int y, int slot) {
		if (Constants.localPlayer == null || ScriptVarType.typeTable == null) {
			return;
		}
		if (ScrollMode.entries == null) {
			ScrollMode.entries = new SpritePixels[6];
		}
		if (SpriteRenderer.tiles == null) {
			SpriteRenderer.tiles = new SpritePixels[2];
		}
		ObjectDefinition3.drawMinimap(minimap, x, y, slot, 0);
	}

	// Menus and walking: the menu built from the mouse each cycle, a picked entry carried out, a walk to a tile.
	/**
	 * The menu's step of each cycle in the game (gameCycle). While the menu is closed it is built
	 * anew from the mouse: emptied (CacheKey.closeMenu), then the input pass over the root
	 * interface (ScriptFileOps.updateEntities) adds the entries of what lies under the mouse, the
	 * scene's through the viewport component (content type 1337, MapRegion.addMenuOptions), and
	 * queues the components' script events, which then run (CameraController.runScript). Then the
	 * click of this cycle (GameState2.clickButton, taken by runCycle): with the menu closed the
	 * left button picks the newest entry and the right button opens the menu at the click
	 * (RequestQueue.positionPopup, which measures its lines in the menu font ByNameComparator
	 * .sceneCache: not before that font is loaded, which no file does yet); with it open a click on a row picks that row's entry (the rows
	 * as RegionBounds.drawChatBox draws them, the newest at the top) and any click closes it. A
	 * picked entry goes to ChunkRangeLayer.postMenuClick with the click's place.
	 */
	static void menuCycle() {
		if (!menuOpen) {
			CacheKey.closeMenu(0);
			int root = rootWidgetGroup * -1547224129;
			if (root != -1 && OrderComparator.loadInterface(root, 0)) {
				ScriptFileOps.updateEntities(Widget.definitions[root], -1, 0, 0, VarcCache.sharedFlag * -1058708955, Utf8Util.counter * 465278289, 0, 0, -1819097133);
			}
		}
		for (NodeDeque events : new NodeDeque[] {scriptEvents, exitEvents, frameEvents}) {
			for (ScriptEvent event; (event = (ScriptEvent) events.removeFirst()) != null;) {
				CameraController.runScript(event, 0, 0);
			}
		}
		int button = GameState2.clickButton * -1358279153;
		if (button == 0) {
			return;
		}
		int x = GameState2.clickX * -1481741683;
		int y = GameState2.clickY * -1779789351;
		int count = menuOptionsCount * 1259358681;
		if (!menuOpen) {
			if (button == 1 && count > 0) {
				pickMenuEntry(count - 1, x, y);
			} else if (button == 2 && count > 0 && ByNameComparator.sceneCache != null) {
				RequestQueue.positionPopup(x, y, 0);
				menuOpen = true;
			}
			return;
		}
		menuOpen = false;
		int left = Minimap.lastJumpTime * 677341381;
		int top = GameState2.popupY * -2096850733;
		int width = Constants2.lastId * 2113683905;
		for (int index = 0; index < count; ++index) {
			int rowY = 31 + top + 15 * (count - 1 - index);
			if (x > left && x < left + width && y > rowY - 13 && y < rowY + 3) {
				pickMenuEntry(index, x, y);
				return;
			}
		}
	}

	/**
	 * The widget drag's step of each cycle in the game, before the widget pass (menuCycle): the
	 * widget kept by a click or a script (clickedWidget) becomes the dragged one once the mouse
	 * has moved from the click with the button held. While the button is held the dragged widget is
	 * drawn with the point of it taken under the mouse (dragX, dragY: the second pass of
	 * WidgetAction.processWidgetAction) and ByIdComparator.dragCounter counts the drag's cycles.
	 * Letting the button go ends the drag: the kept and dragged widgets and the drop target are
	 * cleared. A click without a move leaves the widget where its layout puts it.
	 */
	static void dragCycle() {
		if (clickedWidget == null) {
			return;
		}
		if (GameState2.heldButton * 793567275 == 0) {
			clickedWidget = null;
			draggedWidget = null;
			dropTarget = null;
			ByIdComparator.dragCounter = 0;
			return;
		}
		int x = GameState2.mouseX * -493092611;
		int y = GameState2.mouseY * -1383373793;
		if (draggedWidget == null && (x != GameState2.clickX * -1481741683 || y != GameState2.clickY * -1779789351)) {
			draggedWidget = clickedWidget;
		}
		if (draggedWidget != null) {
			dragX = (x - clickedWidgetX) * -1922495975;
			dragY = (y - clickedWidgetY) * 363923667;
			ByIdComparator.dragCounter += 1585721219;
		}
	}

	/** Menu entry index, picked by a click at (x, y), goes to the host and then to copy$menuAction. */
	static void pickMenuEntry(int index, int x, int y) {
		ChunkRangeLayer.postMenuClick(menuActionParams0[index], menuActionParams1[index], menuTypes[index], menuIdentifiers[index], menuOptions[index], menuTargets[index], x, y, (byte) 0);
	}

	/**
	 * The tile of the scene whose centre the camera shows nearest (x, y) in the viewport
	 * (SpriteResolver.playEntitySequence, which places the overhead texts too; a centre it marks
	 * as not shown, -1 and -1, is skipped), as its x << 8 | its y; -1 when no tile shows.
	 */
	static int tileAt(int x, int y) {
		int tile = -1;
		long nearest = Long.MAX_VALUE;
		for (int tileX = 1; tileX < 103; ++tileX) {
			for (int tileY = 1; tileY < 103; ++tileY) {
				SpriteResolver.playEntitySequence(tileX * 128 + 64, tileY * 128 + 64, 0, (short) 0);
				long dx = SpriteResolver.screenX - x;
				long dy = SpriteResolver.screenY - y;
				if ((SpriteResolver.screenX != -1 || SpriteResolver.screenY != -1) && dx * dx + dy * dy < nearest) {
					nearest = dx * dx + dy * dy;
					tile = tileX << 8 | tileY;
				}
			}
		}
		return tile;
	}

	/**
	 * "Go here" (menu entry 23) at (x, y) in the viewport: the target is the tile of the scene
	 * whose centre the camera shows nearest that point (tileAt). The route to it from the local
	 * player's tile is searched on the collision map of the player's plane
	 * (ClientOrigin.findPathWithin with the walker
	 * Utf8Util.resetTempState fills, client.tt: that tile, else the reached tile nearest it within
	 * 10); its end goes to the server as the walk request, ParamType.minimapClick with a length byte
	 * of 5 and, as IntegerCodec.handleMinimapClick writes them, the end's world y and world x
	 * (shorts) and the run modifier (a negated byte: 1 with key 82 held, 2 with key 81 as well),
	 * without the minimap's 13 further bytes; destinationX/Y mark the end. Nothing is sent when no
	 * tile shows at the point or no route is found.
	 */
	static void walkTo(int x, int y) {
		PlayerEntity local = Constants.localPlayer;
		if (local == null) {
			return;
		}
		int tile = tileAt(x, y);
		if (tile == -1) {
			return;
		}
		int targetX = tile >> 8;
		int targetY = tile & 255;
		int count = ClientOrigin.findPathWithin(local.pathX[0], local.pathY[0], local.getSize(0), Utf8Util.resetTempState(targetX, targetY, 0), collisionMaps[local.plane * 679078717], true, pathBufferX, pathBufferY);
		if (count < 1) {
			return;
		}
		int endX = pathBufferX[count - 1];
		int endY = pathBufferY[count - 1];
		BufferNode packet = OrderComparator.createRecord(ParamType.minimapClick, connection.target, 0);
		packet.buffer.writeByteRaw(5, 0);
		packet.buffer.writeShortTwo(ClientTick.baseY * 1807406559 + endY, 0);
		packet.buffer.writeShortTwo(endX + ClientOrigin.scratchCount * 525602501, 0);
		packet.buffer.writeByteNegate(KeyboardState.pressed[82] ? (KeyboardState.pressed[81] ? 2 : 1) : 0, (byte) 0);
		connection.enqueue(packet, 0);
		destinationX = endX * -485428725;
		destinationY = endY * 2025593129;
	}

	// Audio: the players, the queued sound effects, the music track asked for, the ambient sounds.
	/** The output's sample rate: the rate the sound effects are made at, so SoundSystem.resampler keeps them as they are. */
	static final int AUDIO_RATE = SoundEffectSet.SAMPLE_RATE;
	/** What the music player plays: the voices of the music (SoundMixer, by the channel state of a VoiceMixer). */
	static SoundMixer musicMixer;

	/**
	 * Opens the audio once the cache is in (loadTitle): mono output at AUDIO_RATE, with the ticker
	 * (AudioConfig's setting 1: AudioPlayer.create starts EntityLookup on FlagBits.executor, which
	 * pumps both players every 10 ms; TimingRecord.refreshStates pumps them from the game cycle
	 * too); the players come from Codec (DefaultBuffer, a line of the Java sound system): slot 1 the
	 * sound effect player NpcUpdateDecoder.cache, playing SoundSystem.mixer (sound effects and
	 * ambient sounds), slot 0 the music player GameState.currentState, playing musicMixer; the music
	 * track's holder IntGrid.gridPool. Where no line opens (no sound device), create's catch gives
	 * a player that plays nothing and starts no ticker; the sounds are made and mixed as before.
	 */
	static void startAudio() {
		AudioConfig.setAudioFormat(AUDIO_RATE, false, 1, 0);
		AudioPlayer.setFactory(new Codec());
		SoundSystem.resampler = new SincResampler(SoundEffectSet.SAMPLE_RATE, AUDIO_RATE);
		SoundSystem.mixer = new AudioMixer();
		IntGrid.gridPool = new GridPool();
		musicMixer = new SoundMixer(new VoiceMixer());
		NpcUpdateDecoder.cache = AudioPlayer.create(loader, 1, 2048);
		NpcUpdateDecoder.cache.setSink(SoundSystem.mixer);
		GameState.currentState = AudioPlayer.create(loader, 0, 2048);
		GameState.currentState.setSink(musicMixer);
	}

	/** Closes both players (destroy): with both slots empty the ticker and its executor stop. */
	static void stopAudio() {
		if (NpcUpdateDecoder.cache != null) {
			NpcUpdateDecoder.cache.release(0);
			GameState.currentState.release(0);
		}
	}

	/**
	 * The audio's step of each cycle, once startAudio ran: the queued sound effects
	 * (playSoundEffects), the music track asked for (loadMusicTrack) and, in the game (state 30),
	 * the ambient sounds of the scene around the local player (IntegerCodec.updateAmbientSounds,
	 * one cycle elapsed).
	 */
	static void audioCycle() {
		if (SoundSystem.mixer == null) {
			return;
		}
		playSoundEffects();
		loadMusicTrack();
		if (gameState * -176982947 == 30 && Constants.localPlayer != null) {
			IntegerCodec.updateAmbientSounds(Constants.localPlayer.plane * 679078717, Constants.localPlayer.x * 744009553, Constants.localPlayer.y * 2097901447, 1, 0);
		}
	}

	/**
	 * Each queued sound effect (WidgetArea.queueSoundEffect, SceneUpdater's area sounds,
	 * ObjectComparator's animation sounds) is taken as samples from the sound loader
	 * (SharedCache.defaultHandler.getSoundByIdF: the sound effect archive's group = its id, file 0,
	 * read by SoundEffectSet.load and made into samples by toRawSound once, then kept) once its
	 * group is in, waits out its delay (in cycles), then is brought to the output rate by
	 * SoundSystem.resampler (the same rate: the samples stay as they are) and added to SoundSystem.mixer as a
	 * SoundChunk that plays repeats times; then it leaves the queue. Its volume is the effects
	 * volume, for an effect placed on a tile (its location: x << 16 | y << 8 | radius) falling off
	 * with the local player's distance in tiles, and none beyond radius + 1 (nor without a local
	 * player). An id the archive does not list leaves the queue unplayed. The queue waits while the
	 * sound effect index (indexes[4]) is not complete.
	 */
	static void playSoundEffects() {
		if (indexes[4].getPercent() < 100) {
			return;
		}
		for (int i = 0; i < soundEffectCount * -1126917969;) {
			int id = soundEffectIds[i];
			boolean listed = ScriptSession.soundArchive.getFileCount(id, 0) == 1;
			if (soundEffects[i] == null && listed) {
				soundEffects[i] = SharedCache.defaultHandler.getSoundByIdF(id, null);
			}
			if (soundEffects[i] == null && listed || soundEffects[i] != null && soundEffectDelays[i]-- > 0) {
				++i;
				continue;
			}
			int volume = soundEffectVolume * 1814530167;
			int location = soundEffectLocations[i];
			if (location != 0) {
				int reach = (location & 255) + 1;
				int distance = Constants.localPlayer == null ? reach + 1 : Math.max(Math.abs((location >> 16 & 255) - Constants.localPlayer.pathX[0]), Math.abs((location >> 8 & 255) - Constants.localPlayer.pathY[0]));
				volume = distance > reach ? 0 : volume * (reach + 1 - distance) / (reach + 1);
			}
			if (soundEffects[i] != null && volume > 0) {
				SoundChunk chunk = SoundChunk.create(soundEffects[i].resample(SoundSystem.resampler), 100, volume);
				chunk.setLoopCount(soundEffectRepeats[i] - 1);
				SoundSystem.mixer.addSource(chunk);
			}
			int count = (soundEffectCount += -2128461391) * -1126917969;
			for (int j = i; j < count; ++j) {
				soundEffectIds[j] = soundEffectIds[j + 1];
				soundEffectRepeats[j] = soundEffectRepeats[j + 1];
				soundEffectDelays[j] = soundEffectDelays[j + 1];
				soundEffects[j] = soundEffects[j + 1];
				soundEffectLocations[j] = soundEffectLocations[j + 1];
			}
			soundEffects[count] = null;
		}
	}

	/**
	 * A music track asked for (Config.setConfig, GameSettings.setLoginState: MusicState.pendingAction
	 * set, with LoginSession.archive, the group MusicState.destX, the file Clock.scale and the volume
	 * MusicState.destY) is read once its group is in and handed to the music player's holder
	 * (IntGrid.gridPool); with no archive the music stops (GridPool.reset). Playing the track's
	 * notes through musicMixer, at that volume, is not in this client.
	 */
	static void loadMusicTrack() {
		if (MusicState.pendingAction * -164621127 == 0) {
			return;
		}
		if (LoginSession.archive == null) {
			IntGrid.gridPool.reset((byte) 0);
		} else {
			byte[] track = LoginSession.archive.getFile(MusicState.destX * -897953079, Clock.scale * -41163463, 0);
			if (track == null) {
				return;
			}
			IntGrid.gridPool.track = track;
		}
		MusicState.pendingAction = 0;
	}

	// The world map, the world list, opening a URL, crash reports.
	/**
	 * What the host's applet parameters give the web side: "worldlist" the world list's address
	 * (Config.definitionsUrl, which RegionBounds.loadDefinitions fetches; the code names none of its
	 * own, so without it no list is read) and "sentry" the DSN that crash reports
	 * (MathUtils.reportCrash) are sent to: Sentry is started only when it is given, else reports are
	 * only logged. The applet is the page that opened links go through (AsyncLoader.configure sets
	 * Constants.applet for ClientHolder.openUrl and BrowserOpener; without a page they go to the
	 * system's browser).
	 */
	static void readWebParameters() {
		AsyncLoader.configure(ClientHolder.clientRef, null, 0);
		Config.definitionsUrl = ClientHolder.clientRef.getParameter("worldlist");
		String dsn = ClientHolder.clientRef.getParameter("sentry");
		if (dsn != null) {
			io.sentry.Sentry.init(options -> options.setDsn(dsn));
		}
	}

	/** The world map's index: group 0 holds the areas, a file each, the file id the area's (WorldMapData.decode). */
	static final int WORLD_MAP_INDEX = 13;
	/** Whether the world map's areas were read, and whether the world list was fetched (read or failed). */
	static boolean worldMapLoaded;
	static boolean worldListFetched;

	/**
	 * Each cycle: once the world map index's table is in and its local groups checked, its areas
	 * are read into WorldMapHolder.worldMap (WorldMap.load asks for group 0 until it is in), which
	 * the world map's script ops (LocEntity.runScriptOp) and MapElementDefinition.placeFromLocalPlayer
	 * act on; then the view steps toward where it scrolls (WorldMap.scrollStep) and the map of the
	 * area shown is loaded (loadWorldMapData). At the title screen (game state 10), when the host gives the world list's address,
	 * the list is fetched once into WorldList.entries (MapCell.openWorldSelect, with the value that
	 * leaves the world select closed) by the downloader thread (Alignment.rootLayer).
	 */
	static void webCycle() {
		if (!worldMapLoaded && indexes[WORLD_MAP_INDEX].getPercent() == 100) {
			worldMapLoaded = WorldMapHolder.worldMap.load(indexes[WORLD_MAP_INDEX], 0);
		} else if (worldMapLoaded) {
			WorldMapHolder.worldMap.scrollStep(0);
			loadWorldMapData();
		}
		if (gameState * -176982947 == 10 && Config.definitionsUrl != null && !worldListFetched) {
			if (Alignment.rootLayer == null) {
				Alignment.rootLayer = new UrlDownloader();
			}
			MapCell.openWorldSelect(1118896329);
			worldListFetched = Coordinates.cacheRef == null;
		}
	}

	/**
	 * The map of the area shown (WorldMapManager: its cells and their icons), the area it was read
	 * for, and the progress of its loading (LoginStateMachine: 0, 33, 66, 100).
	 */
	static WorldMapManager worldMapData;
	static WorldMapData worldMapDataArea;
	static LoginStateMachine worldMapProgress;

	/**
	 * Once an area is shown (by a script op or MapElementDefinition.placeFromLocalPlayer), its map
	 * is read from the world map archive's files named by the area's tag in the groups "index",
	 * "overlay" (optional) and "data" (LoginStep): the progress machine asks for them until they
	 * are in, then WorldMapManager.loadMap builds the cells and their icons (the icons the data
	 * flags are left out), which become WorldMap.icons for the icon script ops. The cells are drawn
	 * with the map scene sprites (NodeFieldComparator.valueTable); the archives of the ground they
	 * draw are not fixed yet (null). The icons' map element definitions are those
	 * MapElementDefinition.getOrCreate builds when none is stored (ParamHelper.overrides: which
	 * config group holds them is not fixed, so none are loaded), their sprites from the sprite archive.
	 */
	static void loadWorldMapData() {
		WorldMapData area = WorldMapHolder.worldMap.getCurrentArea(0);
		if (area == null || area == worldMapDataArea || area.getTag(0).isEmpty()) {
			return;
		}
		if (worldMapProgress == null || !area.getTag(0).equals(worldMapProgress.input)) {
			worldMapProgress = new LoginStateMachine(indexes[WORLD_MAP_INDEX]);
			worldMapProgress.setInput(area.getTag(0));
		}
		if (worldMapProgress.advance() < 100) {
			return;
		}
		if (ParamHelper.overrides == null) {
			ParamHelper.overrides = new MapElementDefinition[0];
			MapElementDefinition.archive = TradingPostEntry.backupHandler;
		}
		WorldMapManager data = new WorldMapManager(NodeFieldComparator.valueTable, new java.util.HashMap(), null, null);
		data.loadMap(indexes[WORLD_MAP_INDEX], area.getTag(0), false, 2141843540);
		java.util.ArrayList icons = new java.util.ArrayList();
		for (Object list : data.getIndex(0).values()) {
			icons.addAll((java.util.Collection) list);
		}
		WorldMapHolder.worldMap.icons = icons;
		worldMapData = data;
		worldMapDataArea = area;
		worldMapProgress = null;
	}

	/** Stops the downloader thread (destroy). */
	static void stopWeb() {
		if (Alignment.rootLayer != null) {
			Alignment.rootLayer.stop();
			Alignment.rootLayer = null;
		}
	}
}
