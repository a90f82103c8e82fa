package unnamed;

/**
 * Fixed set of shared instances, one per id from 0 to 100, each built with the id matching its
 * field name. Field declaration order does not follow id order, so compare instances by identity
 * or by typeId, never by position in this file.
 */
public class ParamType implements TypeMarker {

	public static final ParamType TYPE_32;
	public static final ParamType TYPE_1;
	public static final ParamType TYPE_2;
	public static final ParamType TYPE_3;
	public static final ParamType TYPE_76;
	static Handler handler;
	public static final ParamType TYPE_6;
	public static final ParamType TYPE_7;
	public static final ParamType TYPE_8;
	public static final ParamType TYPE_4;
	public static final ParamType TYPE_10;
	public static final ParamType TYPE_11;
	public static final ParamType TYPE_16;
	public static final ParamType TYPE_13;
	public static final ParamType TYPE_31;
	public static final ParamType TYPE_15;
	public static final ParamType TYPE_9;
	public static final ParamType TYPE_17;
	public static final ParamType TYPE_18;
	public static final ParamType TYPE_19;
	public static final ParamType TYPE_21;
	public static final ParamType TYPE_29;
	public static final ParamType TYPE_22;
	public static final ParamType TYPE_23;
	public static final ParamType TYPE_24;
	public static final ParamType TYPE_54;
	public static final ParamType TYPE_26;
	public static final ParamType TYPE_27;
	public static final ParamType TYPE_28;
	/**
	 * Built by its own field initializer, which appears earlier in the file than the static block.
	 * It is therefore the first instance created when the class initializes.
	 */
	public static final ParamType TYPE_0 = new ParamType(0, -1);
	public static final ParamType TYPE_81;
	public static final ParamType TYPE_94;
	public static final ParamType TYPE_12;
	public static final ParamType TYPE_33;
	public static final ParamType TYPE_34;
	public static final ParamType TYPE_60;
	public static final ParamType TYPE_49;
	public static final ParamType TYPE_37;
	public static final ParamType TYPE_46;
	public static final ParamType TYPE_39;
	public static final ParamType TYPE_40;
	public static final ParamType TYPE_41;
	public static final ParamType TYPE_25;
	public static final ParamType TYPE_43;
	public static final ParamType TYPE_44;
	public static final ParamType TYPE_45;
	public static final ParamType TYPE_51;
	public static final ParamType TYPE_70;
	public static final ParamType TYPE_48;
	public static final ParamType TYPE_35;
	public static final ParamType TYPE_20;
	public static final ParamType TYPE_14;
	public static final ParamType TYPE_52;
	public static final ParamType TYPE_53;
	public static final ParamType TYPE_38;
	public static final ParamType TYPE_42;
	public static final ParamType TYPE_56;
	public static final ParamType TYPE_5;
	public static final ParamType TYPE_58;
	public static final ParamType TYPE_59;
	public static final ParamType TYPE_57;
	public static final ParamType TYPE_96;
	public static final ParamType TYPE_62;
	public static final ParamType TYPE_80;
	public static final ParamType TYPE_64;
	public static final ParamType TYPE_65;
	public static final ParamType TYPE_88;
	public static final ParamType TYPE_67;
	public static final ParamType TYPE_68;
	public static final ParamType TYPE_69;
	public static final ParamType TYPE_66;
	public static final ParamType TYPE_71;
	public static final ParamType TYPE_72;
	/**
	 * TYPE_73, TYPE_47 and TYPE_90 are package-private while every other instance is public. Code
	 * outside this package cannot reach these three.
	 */
	static final ParamType TYPE_73;
	public static final ParamType TYPE_74;
	public static final ParamType TYPE_75;
	public static final ParamType TYPE_97;
	public static final ParamType TYPE_77;
	public static final ParamType TYPE_86;
	public static final ParamType TYPE_79;
	static final ParamType TYPE_47;
	public static final ParamType TYPE_99;
	public static final ParamType TYPE_82;
	public static final ParamType TYPE_83;
	public static final ParamType TYPE_84;
	public static final ParamType TYPE_85;
	public static final ParamType TYPE_55;
	public static final ParamType TYPE_61;
	public static final ParamType TYPE_50;
	public static final ParamType TYPE_89;
	static final ParamType TYPE_90;
	public static final ParamType TYPE_91;
	public static final ParamType TYPE_92;
	public static final ParamType TYPE_93;
	public static final ParamType TYPE_63;
	public static final ParamType TYPE_95;
	public static final ParamType TYPE_78;
	public static final ParamType TYPE_87;
	public static final ParamType TYPE_98;
	public static final ParamType TYPE_30;
	public static final ParamType TYPE_100;
	/**
	 * Holds the constructor's id multiplied by a fixed constant, not the raw id. A plain id
	 * compared against this field will not match unless it is scaled the same way.
	 */
	final int typeId;
	/**
	 * Holds the second constructor argument after the same kind of scaling. Raw arguments range
	 * from -2 to 16; several ids share a value, and -1 and -2 occur repeatedly.
	 */
	final int typeValue;
	public static final ParamType TYPE_36;

	static {
		// Creates ids 1 to 100 in ascending order, each exactly once. Any new id must not reuse an
		// existing one, because nothing here checks for duplicates.
		TYPE_1 = new ParamType(1, 7);
		TYPE_2 = new ParamType(2, 0);
		TYPE_3 = new ParamType(3, 6);
		TYPE_4 = new ParamType(4, 3);
		TYPE_5 = new ParamType(5, 4);
		TYPE_6 = new ParamType(6, -2);
		TYPE_7 = new ParamType(7, 8);
		TYPE_8 = new ParamType(8, 2);
		TYPE_9 = new ParamType(9, 11);
		TYPE_10 = new ParamType(10, 3);
		TYPE_11 = new ParamType(11, 8);
		TYPE_12 = new ParamType(12, -1);
		TYPE_13 = new ParamType(13, 8);
		TYPE_14 = new ParamType(14, -1);
		TYPE_15 = new ParamType(15, 9);
		TYPE_16 = new ParamType(16, -1);
		TYPE_17 = new ParamType(17, 4);
		TYPE_18 = new ParamType(18, 13);
		TYPE_19 = new ParamType(19, 3);
		TYPE_20 = new ParamType(20, 8);
		TYPE_21 = new ParamType(21, 3);
		TYPE_22 = new ParamType(22, 4);
		TYPE_23 = new ParamType(23, 8);
		TYPE_24 = new ParamType(24, 0);
		TYPE_25 = new ParamType(25, 13);
		TYPE_26 = new ParamType(26, 2);
		TYPE_27 = new ParamType(27, -1);
		TYPE_28 = new ParamType(28, 2);
		TYPE_29 = new ParamType(29, 7);
		TYPE_30 = new ParamType(30, 7);
		TYPE_31 = new ParamType(31, -1);
		TYPE_32 = new ParamType(32, 15);
		TYPE_33 = new ParamType(33, 3);
		TYPE_34 = new ParamType(34, 8);
		TYPE_35 = new ParamType(35, 1);
		TYPE_36 = new ParamType(36, 8);
		TYPE_37 = new ParamType(37, 3);
		TYPE_38 = new ParamType(38, 9);
		TYPE_39 = new ParamType(39, 7);
		TYPE_40 = new ParamType(40, 16);
		TYPE_41 = new ParamType(41, 7);
		TYPE_42 = new ParamType(42, 7);
		TYPE_43 = new ParamType(43, 7);
		TYPE_44 = new ParamType(44, 0);
		TYPE_45 = new ParamType(45, -1);
		TYPE_46 = new ParamType(46, 5);
		TYPE_47 = new ParamType(47, 7);
		TYPE_48 = new ParamType(48, -1);
		TYPE_49 = new ParamType(49, 9);
		TYPE_50 = new ParamType(50, -1);
		TYPE_51 = new ParamType(51, 3);
		TYPE_52 = new ParamType(52, 8);
		TYPE_53 = new ParamType(53, 15);
		TYPE_54 = new ParamType(54, 14);
		TYPE_55 = new ParamType(55, 9);
		TYPE_56 = new ParamType(56, 4);
		TYPE_57 = new ParamType(57, 3);
		TYPE_58 = new ParamType(58, 16);
		TYPE_59 = new ParamType(59, 7);
		TYPE_60 = new ParamType(60, 13);
		TYPE_61 = new ParamType(61, 8);
		TYPE_62 = new ParamType(62, 8);
		TYPE_63 = new ParamType(63, 16);
		TYPE_64 = new ParamType(64, 8);
		TYPE_65 = new ParamType(65, -1);
		TYPE_66 = new ParamType(66, -1);
		TYPE_67 = new ParamType(67, 8);
		TYPE_68 = new ParamType(68, 8);
		TYPE_69 = new ParamType(69, -1);
		TYPE_70 = new ParamType(70, 6);
		TYPE_71 = new ParamType(71, -1);
		TYPE_72 = new ParamType(72, 7);
		TYPE_73 = new ParamType(73, 2);
		TYPE_74 = new ParamType(74, 8);
		TYPE_75 = new ParamType(75, -1);
		TYPE_76 = new ParamType(76, 8);
		TYPE_77 = new ParamType(77, 8);
		TYPE_78 = new ParamType(78, 3);
		TYPE_79 = new ParamType(79, 8);
		TYPE_80 = new ParamType(80, -2);
		TYPE_81 = new ParamType(81, 3);
		TYPE_82 = new ParamType(82, 10);
		TYPE_83 = new ParamType(83, 3);
		TYPE_84 = new ParamType(84, -1);
		TYPE_85 = new ParamType(85, 0);
		TYPE_86 = new ParamType(86, 8);
		TYPE_87 = new ParamType(87, 3);
		TYPE_88 = new ParamType(88, 7);
		TYPE_89 = new ParamType(89, -2);
		TYPE_90 = new ParamType(90, -1);
		TYPE_91 = new ParamType(91, 8);
		TYPE_92 = new ParamType(92, 4);
		TYPE_93 = new ParamType(93, 8);
		TYPE_94 = new ParamType(94, 3);
		TYPE_95 = new ParamType(95, -1);
		TYPE_96 = new ParamType(96, 2);
		TYPE_97 = new ParamType(97, 3);
		TYPE_98 = new ParamType(98, 0);
		TYPE_99 = new ParamType(99, 11);
		// Last instance created. Every public field is assigned by this point, so the class never
		// exposes a null instance after initialization.
		TYPE_100 = new ParamType(100, -1);
	}

	/**
	 * Package-private, so only code in this package can add instances beyond the fixed set above.
	 */
	ParamType(int id, int value) {
		try {
			// Int multiplication wraps silently on overflow. For example, an id of 100 yields a
			// wrapped product rather than an exception.
			this.typeId = id * 541203407;
			this.typeValue = value * -1874671263;
		} catch (RuntimeException ex) {
			// Any runtime failure is rethrown through IntegerCodec.wrapException with a label naming this
			// constructor.
			throw IntegerCodec.wrapException(ex, "gn.<init>(" + ')');
		}
	}

	// Packet types by what they carry. Both send a variable number of bytes, so they take types of
	// value -1. Utf8Util.sendStringInt: a length byte, a string and a byte.
	static final ParamType packetType = TYPE_12;

	// IntegerCodec.handleMinimapClick: a length byte (18) and the walk request (short world y,
	// short world x, a negated byte run modifier) with 13 bytes of the minimap's; client.walkTo
	// (the scene's "Go here") sends the walk request alone, with a length byte of 5.
	static final ParamType minimapClick = TYPE_14;

	// Sent by the script ops of RequestQueue: an int (4 bytes), a name and a text (a size byte and a
	// string), a short (2 bytes) and two strings with a byte between them (a size short first).
	static final ParamType intInput = TYPE_5;
	static final ParamType nameInput = TYPE_16;
	static final ParamType textInput = TYPE_27;
	static final ParamType shortInput = TYPE_8;
	static final ParamType twoStrings = TYPE_6;

	// Clock.handleInterfaceMessage: the appearance being designed (13 bytes).
	static final ParamType appearance = TYPE_18;

	// FrameLoader.flushCachedObjects: closing the modal interfaces (no payload).
	static final ParamType closeModal = TYPE_2;

	// ChatHelper.tickIdle: sent when the player has been idle (no payload).
	static final ParamType idlePacket = TYPE_24;

	// ScriptFileOps.sendPlayerMessage: a public chat line (a size byte and a string).
	static final ParamType publicMessage = TYPE_31;

	// PointRenderer.invokeWidgetOption: option n of a widget child (8 bytes: the widget id as an int,
	// the child index and the item id as shorts).
	static final ParamType WIDGET_OP1 = TYPE_7;
	static final ParamType WIDGET_OP2 = TYPE_11;
	static final ParamType WIDGET_OP3 = TYPE_13;
	static final ParamType WIDGET_OP4 = TYPE_20;
	static final ParamType WIDGET_OP5 = TYPE_23;
	static final ParamType WIDGET_OP6 = TYPE_34;
	static final ParamType WIDGET_OP7 = TYPE_36;
	static final ParamType WIDGET_OP8 = TYPE_52;
	static final ParamType WIDGET_OP9 = TYPE_61;
	static final ParamType WIDGET_OP10 = TYPE_62;

	// SceneBuilder.buildScene, once the scene is built: while logged in, an int (4 bytes), then
	// always the map-loaded notice (no payload).
	static final ParamType sceneReady = TYPE_17;
	static final ParamType mapLoaded = TYPE_44;

	// ScriptEvent.resetClientView, from game state 25 up: the window mode (a byte), then two
	// shorts (5 bytes).
	static final ParamType windowModePacket = TYPE_46;

	// WorldMapData.sendLayerPacket: a world map area's version (an int), then its layer count (a
	// short) (6 bytes).
	static final ParamType outgoingPacket = TYPE_3;

	// The friend and ignore lists (Engine) and the clan chat (ActiveScene): a name (a size byte and
	// a string); the friend's rank comes as a byte before the name. Leaving the clan chat carries
	// no payload.
	static final ParamType friendAdd = TYPE_45;
	static final ParamType friendRemove = TYPE_48;
	static final ParamType ignoreAdd = TYPE_50;
	static final ParamType ignoreRemove = TYPE_65;
	static final ParamType friendRank = TYPE_66;
	static final ParamType clanKick = TYPE_69;
	static final ParamType clanJoin = TYPE_71;
	static final ParamType clanLeave = TYPE_85;

	// SoundLoader.sendFriendMessage: options 1, 4, 6 and 7 on the player of a name (3 bytes each:
	// the player's index as a short and a 0 byte).
	static final ParamType PRIVATE_MESSAGE_FRIEND = TYPE_10;
	static final ParamType FRIEND_REMOVE = TYPE_19;
	static final ParamType FRIEND_INVITE = TYPE_21;
	static final ParamType FRIEND_ASSIST = TYPE_33;

	// client.copy$menuAction: a picked menu entry's type (a short), identifier, action parameter
	// and widget id (ints) (14 bytes).
	static final ParamType menuAction = TYPE_54;
}
