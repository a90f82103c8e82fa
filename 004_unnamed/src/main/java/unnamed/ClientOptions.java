package unnamed;

public class ClientOptions {

	// When set, only button 1 walks from the minimap; button 4 does not.
	static boolean blockAltButton;
}
