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
	// Screen rectangles that are redrawn when something overlaps them (SceneBuilder2).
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
	/** The shared route strategy that Utf8Util.resetTempState fills. */
	static PathWalker tt;

	static int ambientVolume;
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
	static ModelSlot[] hintTypes = new ModelSlot[1000];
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
	static Actor2 rootWidget;
	static Actor2 continueWidget;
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
	/** Settings words and player slots changed since the host last looked. */
	static final java.util.BitSet changedSettings = new java.util.BitSet();
	static final java.util.BitSet changedPlayers = new java.util.BitSet();

	static void settingsChanged(int index) {
		changedSettings.set(index);
	}

	static void cachedPlayersChanged(int index) {
		changedPlayers.set(index);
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
	/** The chunk the scene is centred on (StringHash.loadRegion). */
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
	/** Raised when the game state or the title background changes; the host reads and clears them. */
	static boolean gameStateUpdated;
	static boolean loginBackgroundUpdated;

	static void gameStateChanged(int index) {
		gameStateUpdated = true;
	}

	static void loginBackgroundChanged(int index) {
		loginBackgroundUpdated = true;
	}

	static void loginBackgroundMirroredChanged(int index) {
		loginBackgroundUpdated = true;
	}
	/** The actor whose animation step is being played, while AsyncLoader.runActor runs. */
	static DrawTarget currentActor;
	/** The appearance being designed in the appearance editor (Clock). */
	static ViewportManager viewport = new ViewportManager();
	/** The widget being dragged (ScriptTokens.applyDefinition picks one up for a script). */
	static Actor2 draggedWidget;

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
	/** The view was resized (ScriptEvent.resetClientView) and when; the host reads and clears resizeUpdated. */
	static boolean resized;
	static long resizeTime;
	static boolean resizeUpdated;

	static void resizeChanged(int index) {
		resizeUpdated = true;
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
	/** Raised when a menu entry changes; the host reads and clears it. */
	static boolean menuUpdated;
	static void onMenuOptionsChange(int index) {
		menuUpdated = true;
	}
	static void onMenuTargetsChange(int index) {
		menuUpdated = true;
	}
	static void onMenuTypesChange(int index) {
		menuUpdated = true;
	}
	static void onMenuIdentifiersChange(int index) {
		menuUpdated = true;
	}
	static void onMenuActionParams0Change(int index) {
		menuUpdated = true;
	}
	static void onMenuActionParams1Change(int index) {
		menuUpdated = true;
	}
	static void onMenuForceLeftClickChange(int index) {
		menuUpdated = true;
	}
	static void onMenuOptionsChanged(int index) {
		menuUpdated = true;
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
	/** Sound effects queued to play: how many (x-1126917969, at most 50), and per entry its id, repeats, delay, sound and packed location (0 for one heard everywhere); the effects volume (x1814530167, 0 off). */
	static int soundEffectCount;
	static int[] soundEffectIds = new int[50];
	static int[] soundEffectRepeats = new int[50];
	static int[] soundEffectDelays = new int[50];
	static SoundEffect[] soundEffects = new SoundEffect[50];
	static int[] soundEffectLocations = new int[50];
	static int soundEffectVolume;
	/** Raised when a sound effect is queued; the host reads and clears it. */
	static boolean soundEffectsUpdated;
	static void queuedSoundEffectCountChanged(int index) {
		soundEffectsUpdated = true;
	}
	/** The cycle counter and the chat's last change against it (ComponentRegistry); the cycle of the last position sync (ChatHelper). */
	static int cycleCounter;
	static int widgetCycle;
	static int positionSyncCycle;
	/** Set when writing to the game connection failed (ChatHelper.tickIdle); nothing more is sent. */
	static boolean connectionBroken;
	/** The per-frame widget input pass (ScriptFileOps.updateEntities). */
	static Actor2 dragParent;
	static boolean draggedWidgetDrawn;
	static int draggedWidgetX;
	static int draggedWidgetY;
	static boolean dragParentDrawn;
	static int dragParentX;
	static int dragParentY;
	static Actor2 dropTarget;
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
	/** The music track playing (x858415781), the music volume (x-1223703005; 0 off) and whether a jingle holds the music (Config.setActiveSlot). */
	static int activeSlot;
	static int slotLevel;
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
	 * Loads the components of interface group from the interface archive (Actor2.archive, a file
	 * per component, Actor2.decode) unless that was done; false while the group is not in yet.
	 */
	static boolean copy$loadWidget(int group, int guard) {
		if (NodeFieldComparator.enabledFlags[group]) {
			return true;
		}
		if (!Actor2.archive.isGroupLoaded(group, guard)) {
			return false;
		}
		int count = Actor2.archive.getFileCount(group, guard);
		if (count == 0) {
			NodeFieldComparator.enabledFlags[group] = true;
			return true;
		}
		if (Actor2.definitions[group] == null) {
			Actor2.definitions[group] = new Actor2[count];
		}
		for (int file = 0; file < count; ++file) {
			if (Actor2.definitions[group][file] == null) {
				byte[] data = Actor2.archive.getFile(group, file, guard);
				if (data != null) {
					Actor2 widget = new Actor2();
					widget.setId((group << 16) + file);
					widget.decode(new PacketBuffer(data));
					Actor2.definitions[group][file] = widget;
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
	void scheduleUpdate(Actor2 widget, int guard) {
		int parentId = widget.parentId * 1118896329;
		Actor2 parent = parentId == -1 ? null : IntGrid.getWidget(parentId, (byte) 115);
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
	/** Raised when the camera pitch changes (ScreenState.cameraPitch); the host reads and clears it. */
	static boolean cameraPitchUpdated;

	static void onCameraPitchChanged(int index) {
		cameraPitchUpdated = true;
	}
	/** The script event being run and the script running for it (CameraController.runScript). */
	static ScriptEvent currentScriptEvent;
	static Script currentScript;
	/** Texts queued by IntGrid.queueTextEntry (QueuedText) and their total length in characters. */
	static java.util.LinkedList queuedTexts = new java.util.LinkedList();
	static int queuedTextLength;
	/** Settings the client applies (RegionBounds2.applyClientSetting; the music volume and track are slotLevel and activeSlot, the area sound volume ambientVolume), kept scrambled: mouseButtonMode * -1190731169 stored, chatEffectMode * 919385995 stored, privateChatMode * -1679281301 stored. */
	static int mouseButtonMode;
	static int chatEffectMode;
	static int privateChatMode;
	/** Raised when the music, sound effect or area sound volume changes; the host reads and clears it. */
	static boolean volumeUpdated;

	static void onMusicVolumeChange(int index) {
		volumeUpdated = true;
	}

	static void onSoundEffectVolumeChange(int index) {
		volumeUpdated = true;
	}

	static void onAreaSoundEffectVolumeChange(int index) {
		volumeUpdated = true;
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

	/** The client's own script loader, which RegionBounds2.loadScript stands in front of (Script.loadScript). */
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

	/** Graphics and projectiles in flight in the scene (SceneUpdater adds them). */
	static NodeDeque graphicsObjects = new NodeDeque();
	static NodeDeque projectiles = new NodeDeque();
	/**
	 * The scene layer of each object type, as SceneUtils.addLocation places them: 0 to 3 walls
	 * (layer 0), 4 to 8 wall decorations (1), 9 to 21 objects (2), 22 floor decorations (3).
	 */
	static final int[] objectTypeLayers = {0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3};
	/** The name some callers give the game connection: the same OutputBuffer. */
	static final OutputBuffer packetWriter = connection;
	/** Whether the login name came from the saved preferences (Minimap.resetLoginState); raised when it changes. */
	static boolean usernameRemembered;
	static boolean usernameUpdated;

	static void onUsernameChanged(int index) {
		usernameUpdated = true;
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
	/** NPC slots changed by the NPC update being applied; the host reads them. */
	static final java.util.BitSet changedNpcs = new java.util.BitSet();

	/** The game loop's frame pacer: how many cycles to run for the time that passed (Clock). */
	static Clock clock = new Clock();

	static void cachedNPCsChanged(int index) {
		changedNpcs.set(index);
	}

	/** An NPC update begins: the slots marked by the last one are cleared. */
	static void updateNpcs(boolean largeView, BitBuffer buffer) {
		changedNpcs.clear();
	}

	/** A panel the client shows (PanelFactory) and the cycles since it was last rebuilt. */
	static PanelFactory panel = new PanelFactory();
	static int panelTimer;

	/**
	 * Runs the script that an event names, for at most maxOps instructions. arguments[0] is the
	 * script id (GcPolicy.loadScript); the rest are its int and string arguments in order, where the
	 * ints Integer.MIN_VALUE + 1 to + 5 stand for the event's mouse x and y, its source widget's id,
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
		Script script = GcPolicy.loadScript((Integer) arguments[0], 0, 1495798076);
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
		UrlDownloader.stackPointer = 0;
		RequestQueue.stringStackPointer = 0;
		ScriptStack.shouldStop = false;
		try {
			runScriptBody(script, intLocals, stringLocals, new int[] {maxOps});
		} catch (RuntimeException e) {
			logger.warn("script {} ended: {}", arguments[0], e.toString());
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
				Script called = GcPolicy.loadScript(n, 0, 1495798076);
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
	 * Carries out the menu entry the player picked (RegionBounds2.postMenuClick, once no host
	 * listener consumed it). "Close" (26) closes the open interfaces (FrameLoader.flushCachedObjects);
	 * every other entry is sent to the server as ParamType.menuAction: its type as a short, then its
	 * identifier, action parameter and widget id as ints.
	 */
	static void copy$menuAction(int actionParam, int widgetId, int opcode, int identifier, String option, String target, int canvasX, int canvasY, byte check) {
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

	@Override
	public void destroy() {
		stop();
		loader.stop(0);
	}

	/**
	 * The game thread: the cache is opened once, then cycles run 50 a second (client.clock gives
	 * how many are due), each frame drawn after them through the host's draw hook.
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
				ScriptOps.engine.draw(0, 0, (byte) 0);
			}
		} catch (Throwable e) {
			logger.error("the game thread stopped", e);
		}
	}

	/** One cycle: the cache connection's step, then while loading (game state 0) the title screen's. */
	static void runCycle() {
		cacheCycle();
		if (gameState * -176982947 == 0) {
			loadTitle();
		}
	}

	/** The indexes the loading waits for (complete: table in, local groups checked): config, interfaces, models, sprites, binary, scripts. */
	static final int[] loadIndexes = {2, 3, 7, 8, 10, 12};
	/** The title screen's sprites (MapCell.initLoginScreen) that ResourceLoader.countLoadedSprites counts. */
	static final String[] titleSprites = {"logo", "logo_deadman_mode", "logo_seasonal_mode", "titlebox", "titlebutton", "runes", "title_mute", "options_radio_buttons,0", "options_radio_buttons,2", "options_radio_buttons,4", "options_radio_buttons,6"};

	/**
	 * Once loadIndexes are complete and every title entry their tables list is loaded (groups not
	 * on disk come from the server), the definitions get their archives, the preferences are read
	 * and the title screen opens (game state 10).
	 */
	static void loadTitle() {
		for (int index : loadIndexes) {
			if (indexes[index].getPercent() < 100) {
				return;
			}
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
		ObjectDefinition.assignArchives(OpcodeDecoder.defaultCodec, Indexes.indexArchive);
		ObjectDefinition2.init(OpcodeDecoder.defaultCodec);
		ConfigDefinition.setLoader(OpcodeDecoder.defaultCodec);
		ColorDefinition.setCodec(OpcodeDecoder.defaultCodec);
		VarbitComposition.codec = OpcodeDecoder.defaultCodec;
		MathUtils.setLoader(OpcodeDecoder.defaultCodec, 0);
		ByQuantityComparator.configure(OpcodeDecoder.defaultCodec, Indexes.indexArchive, (byte) 0);
		NodeStateComparator.setOwner(Indexes.indexArchive, (byte) 0);
		OrderComparator.init(ReflectionLoader.holder, ScriptOpcodes.scriptRunner, TradingPostEntry.backupHandler, Indexes.indexArchive, (byte) 0);
		Settings.instance = new Settings("");
		ObjectDefinitionLoader.preferences = readPreferences();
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
		return new RecordContainer(name, (LoginType) loginType);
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
		return Actor2.definitions;
	}

	@Override
	public RSWidget createWidget() {
		return new Actor2();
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
	/** One Handler per index the client opens (0 to 12), by index id. */
	static Handler[] indexes = new Handler[13];

	/**
	 * Opens the cache in dir (which must exist): the data file, one index file per index and the
	 * one of index 255, which keeps each index's reference table; then one Handler per index, each
	 * also in the static its readers use. The handlers ask the cache service at host and port for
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
}
