package unnamed;

import java.applet.Applet;

/**
 * The client's main class. The host loads it and casts it to its RSClient; a later issue makes it
 * start. Until then it holds the client-wide state that the other classes read and write, stored in
 * the same scaled form as the files that use it (a count read as rectCount * 1674098753). It is an
 * applet: BrowserScript reaches the page through it.
 */
public class client extends Applet {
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

	// Group C: storage, network, login and platform.
	/** The reply being read for the cache request in flight (Handler). */
	static IncomingGroup region;
	/** Bytes the game connection has read and written since the last reset, and in all (SocketNetworkStream). */
	static int networkBytesRead;
	static long networkBytesReadTotal;
	static int networkBytesWritten;
	static long networkBytesWrittenTotal;
	// Group B: the minimap, the viewport and zoom scripts, widget targeting, player init.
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
	// Group A (second part).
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
}
