package unnamed;

public class ClientState {

	// The plane the local player is on, kept scrambled: the value is plane * -1785150485.
	static int plane;
}
