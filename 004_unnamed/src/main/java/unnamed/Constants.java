package unnamed;

public class Constants {
	// The applet the client runs in and the address it was given (AsyncLoader.configure).
	static java.applet.Applet applet;
	static String address;

	static PlayerEntity localPlayer;

	// Lower-case name of the operating system, for picking a browser launcher (BrowserOpener).
	static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

	// Settings of each scene tile by plane, x and y (flag 2 on plane 1: a bridge, whose objects
	// belong to the plane above), and the height of each tile corner.
	static byte[][][] tileSettings = new byte[4][104][104];

	static int[][][] tileHeights = new int[4][105][105];

	// By orientation (0 west, 1 north, 2 east, 3 south): the side flag of a straight wall, the
	// corner flag of a corner wall (0 north-west, 1 north-east, 2 south-east, 3 south-west), and
	// the unit step that moves a decoration off that wall into the tile (x east, y north).
	static final int[] wallFlags = {1, 2, 4, 8};

	static final int[] cornerWallFlags = {16, 32, 64, 128};

	static final int[] decorOffsetX = {1, 0, -1, 0};

	static final int[] decorOffsetY = {0, -1, 0, 1};

	static final int[] diagonalOffsetX = {1, -1, -1, 1};

	static final int[] diagonalOffsetY = {-1, -1, 1, 1};
}
