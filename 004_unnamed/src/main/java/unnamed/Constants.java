package unnamed;

public class Constants {

	static PlayerEntity localPlayer;
}
