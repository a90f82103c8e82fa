/*
 * An enum-like set of 86 constants, TYPE_0 to TYPE_85. Each holds a code and a flag value, stored
 * multiplied by fixed constants rather than as given. The constants are built once during class
 * initialisation. values() lists them in code order, so index i of its array holds the constant
 * whose code is i.
 */
package unnamed;

public class ModelType {

	/**
	 * These constants are declared in no numeric order. The order that matters comes from the
	 * static block and from values(), not from these declarations.
	 */
	public static final ModelType TYPE_71;
	public static final ModelType TYPE_80;
	public static final ModelType TYPE_12;
	public static final ModelType TYPE_3;
	public static final ModelType TYPE_42;
	public static final ModelType TYPE_5;
	public static final ModelType TYPE_39;
	public static final ModelType TYPE_36;
	public static final ModelType TYPE_8;
	public static final ModelType TYPE_38;
	public static final ModelType TYPE_47;
	public static final ModelType TYPE_11;
	public static final ModelType TYPE_24;
	public static final ModelType TYPE_13;
	public static final ModelType TYPE_14;
	public static final ModelType TYPE_15;
	public static final ModelType TYPE_9;
	public static final ModelType TYPE_17;
	public static final ModelType TYPE_22;
	public static final ModelType TYPE_19;
	public static final ModelType TYPE_20;
	public static final ModelType TYPE_67;
	public static final ModelType TYPE_26;
	public static final ModelType TYPE_23;
	public static final ModelType TYPE_1;
	public static final ModelType TYPE_25;
	public static final ModelType TYPE_77;
	public static final ModelType TYPE_27;
	public static final ModelType TYPE_16;
	public static final ModelType TYPE_29;
	public static final ModelType TYPE_30;
	public static final ModelType TYPE_31;
	public static final ModelType TYPE_32;
	public static final ModelType TYPE_33;
	public static final ModelType TYPE_34;
	public static final ModelType TYPE_35;
	public static final ModelType TYPE_21;
	public static final ModelType TYPE_45;
	/**
	 * The only constant built in its own initializer, which runs in textual order before the
	 * static block below builds the other 85. Its flag value is 2.
	 */
	public static final ModelType TYPE_0 = new ModelType(0, 2);
	/**
	 * Holds the second constructor argument times -2050627939, wrapping on overflow. The arguments
	 * given are -2, -1, 0 to 8, 10, 12, 14, 15, 20 and 28, for example -2 for TYPE_1 and 28 for
	 * TYPE_30.
	 */
	public final int typeFlags;
	public static final ModelType TYPE_43;
	public static final ModelType TYPE_41;
	public static final ModelType TYPE_73;
	public static final ModelType TYPE_66;
	public static final ModelType TYPE_44;
	public static final ModelType TYPE_82;
	public static final ModelType TYPE_40;
	public static final ModelType TYPE_2;
	public static final ModelType TYPE_48;
	public static final ModelType TYPE_49;
	public static final ModelType TYPE_50;
	public static final ModelType TYPE_51;
	public static final ModelType TYPE_52;
	public static final ModelType TYPE_53;
	public static final ModelType TYPE_54;
	public static final ModelType TYPE_55;
	public static final ModelType TYPE_56;
	public static final ModelType TYPE_57;
	public static final ModelType TYPE_4;
	public static final ModelType TYPE_59;
	public static final ModelType TYPE_60;
	public static final ModelType TYPE_79;
	public static final ModelType TYPE_62;
	public static final ModelType TYPE_63;
	public static final ModelType TYPE_64;
	public static final ModelType TYPE_65;
	public static final ModelType TYPE_6;
	public static final ModelType TYPE_37;
	public static final ModelType TYPE_68;
	public static final ModelType TYPE_69;
	public static final ModelType TYPE_46;
	public static final ModelType TYPE_10;
	public static final ModelType TYPE_72;
	public static final ModelType TYPE_61;
	public static final ModelType TYPE_74;
	public static final ModelType TYPE_7;
	public static final ModelType TYPE_76;
	public static final ModelType TYPE_58;
	public static final ModelType TYPE_78;
	public static final ModelType TYPE_18;
	public static final ModelType TYPE_75;
	public static final ModelType TYPE_81;
	public static final ModelType TYPE_70;
	public static final ModelType TYPE_83;
	public static final ModelType TYPE_84;
	public static final ModelType TYPE_85;
	/**
	 * Holds the first constructor argument times -343660333, wrapping on overflow. Each constant
	 * passes the number in its own name, so TYPE_42 passes 42 before scaling.
	 */
	public final int typeCode;
	public static final ModelType TYPE_28;

	static {
		// Each line passes its own suffix as the code, plus a flag value. Adding a constant needs
		// a declaration, a line here and an entry in values(), or values() will not return it.
		TYPE_1 = new ModelType(1, -2);
		TYPE_2 = new ModelType(2, -2);
		TYPE_3 = new ModelType(3, 4);
		TYPE_4 = new ModelType(4, 4);
		TYPE_5 = new ModelType(5, 8);
		TYPE_6 = new ModelType(6, 2);
		TYPE_7 = new ModelType(7, 6);
		TYPE_8 = new ModelType(8, 20);
		TYPE_9 = new ModelType(9, -2);
		TYPE_10 = new ModelType(10, 6);
		TYPE_11 = new ModelType(11, 15);
		TYPE_12 = new ModelType(12, 6);
		TYPE_13 = new ModelType(13, 2);
		TYPE_14 = new ModelType(14, 7);
		TYPE_15 = new ModelType(15, 4);
		TYPE_16 = new ModelType(16, -2);
		TYPE_17 = new ModelType(17, 2);
		TYPE_18 = new ModelType(18, 12);
		TYPE_19 = new ModelType(19, 2);
		TYPE_20 = new ModelType(20, -2);
		TYPE_21 = new ModelType(21, -2);
		TYPE_22 = new ModelType(22, 5);
		TYPE_23 = new ModelType(23, 2);
		TYPE_24 = new ModelType(24, 2);
		TYPE_25 = new ModelType(25, 0);
		TYPE_26 = new ModelType(26, 1);
		TYPE_27 = new ModelType(27, 2);
		TYPE_28 = new ModelType(28, 6);
		TYPE_29 = new ModelType(29, -2);
		TYPE_30 = new ModelType(30, 28);
		TYPE_31 = new ModelType(31, 6);
		TYPE_32 = new ModelType(32, 3);
		TYPE_33 = new ModelType(33, 4);
		TYPE_34 = new ModelType(34, -2);
		TYPE_35 = new ModelType(35, 1);
		TYPE_36 = new ModelType(36, -2);
		TYPE_37 = new ModelType(37, 0);
		TYPE_38 = new ModelType(38, 14);
		TYPE_39 = new ModelType(39, 1);
		TYPE_40 = new ModelType(40, -1);
		TYPE_41 = new ModelType(41, 1);
		TYPE_42 = new ModelType(42, -2);
		TYPE_43 = new ModelType(43, 6);
		TYPE_44 = new ModelType(44, 4);
		TYPE_45 = new ModelType(45, 4);
		TYPE_46 = new ModelType(46, -2);
		TYPE_47 = new ModelType(47, 0);
		TYPE_48 = new ModelType(48, 6);
		TYPE_49 = new ModelType(49, 6);
		TYPE_50 = new ModelType(50, 8);
		TYPE_51 = new ModelType(51, 2);
		TYPE_52 = new ModelType(52, 5);
		TYPE_53 = new ModelType(53, 0);
		TYPE_54 = new ModelType(54, 10);
		TYPE_55 = new ModelType(55, -2);
		TYPE_56 = new ModelType(56, 0);
		TYPE_57 = new ModelType(57, 5);
		TYPE_58 = new ModelType(58, 6);
		TYPE_59 = new ModelType(59, -2);
		TYPE_60 = new ModelType(60, 5);
		TYPE_61 = new ModelType(61, 6);
		TYPE_62 = new ModelType(62, 8);
		TYPE_63 = new ModelType(63, 7);
		TYPE_64 = new ModelType(64, -1);
		TYPE_65 = new ModelType(65, 10);
		TYPE_66 = new ModelType(66, 6);
		TYPE_67 = new ModelType(67, 1);
		TYPE_68 = new ModelType(68, 2);
		TYPE_69 = new ModelType(69, 8);
		TYPE_70 = new ModelType(70, -2);
		TYPE_71 = new ModelType(71, 1);
		TYPE_72 = new ModelType(72, 0);
		TYPE_73 = new ModelType(73, -2);
		TYPE_74 = new ModelType(74, 0);
		TYPE_75 = new ModelType(75, -2);
		TYPE_76 = new ModelType(76, -2);
		TYPE_77 = new ModelType(77, -1);
		TYPE_78 = new ModelType(78, 3);
		TYPE_79 = new ModelType(79, -2);
		TYPE_80 = new ModelType(80, 5);
		TYPE_81 = new ModelType(81, 4);
		TYPE_82 = new ModelType(82, -1);
		TYPE_83 = new ModelType(83, -2);
		TYPE_84 = new ModelType(84, -1);
		TYPE_85 = new ModelType(85, -1);
	}

	/**
	 * Scales both arguments before storing them. Int multiplication wraps rather than throwing, so
	 * any code and flag value are accepted; for example, code 85 is kept as the low 32 bits of 85
	 * × -343660333. A runtime failure would be rethrown through IntegerCodec.wrapException,
	 * labelled as this constructor.
	 */
	ModelType(int code, int flags) {
		try {
			this.typeCode = code * -343660333;
			this.typeFlags = flags * -2050627939;
		} catch (RuntimeException ex) {
			throw IntegerCodec.wrapException(ex, "gu.<init>(" + ')');
		}
	}

	/**
	 * Builds a new array on every call, so changing it leaves the constants and later calls
	 * untouched. Element i is TYPE_i, 86 entries in all, matching the order in which codes were
	 * assigned in the static block.
	 */
	public static ModelType[] values() {
		return new ModelType[]{
				TYPE_0,
				TYPE_1,
				TYPE_2,
				TYPE_3,
				TYPE_4,
				TYPE_5,
				TYPE_6,
				TYPE_7,
				TYPE_8,
				TYPE_9,
				TYPE_10,
				TYPE_11,
				TYPE_12,
				TYPE_13,
				TYPE_14,
				TYPE_15,
				TYPE_16,
				TYPE_17,
				TYPE_18,
				TYPE_19,
				TYPE_20,
				TYPE_21,
				TYPE_22,
				TYPE_23,
				TYPE_24,
				TYPE_25,
				TYPE_26,
				TYPE_27,
				TYPE_28,
				TYPE_29,
				TYPE_30,
				TYPE_31,
				TYPE_32,
				TYPE_33,
				TYPE_34,
				TYPE_35,
				TYPE_36,
				TYPE_37,
				TYPE_38,
				TYPE_39,
				TYPE_40,
				TYPE_41,
				TYPE_42,
				TYPE_43,
				TYPE_44,
				TYPE_45,
				TYPE_46,
				TYPE_47,
				TYPE_48,
				TYPE_49,
				TYPE_50,
				TYPE_51,
				TYPE_52,
				TYPE_53,
				TYPE_54,
				TYPE_55,
				TYPE_56,
				TYPE_57,
				TYPE_58,
				TYPE_59,
				TYPE_60,
				TYPE_61,
				TYPE_62,
				TYPE_63,
				TYPE_64,
				TYPE_65,
				TYPE_66,
				TYPE_67,
				TYPE_68,
				TYPE_69,
				TYPE_70,
				TYPE_71,
				TYPE_72,
				TYPE_73,
				TYPE_74,
				TYPE_75,
				TYPE_76,
				TYPE_77,
				TYPE_78,
				TYPE_79,
				TYPE_80,
				TYPE_81,
				TYPE_82,
				TYPE_83,
				TYPE_84,
				TYPE_85};
	}

}
