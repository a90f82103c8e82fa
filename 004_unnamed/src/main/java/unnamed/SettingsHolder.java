package unnamed;

/**
 * The world the client connects to: CollisionMap.setCameraFromClient copies it from the client's
 * world list (client.settingVersions and the arrays beside it) by index.
 */
public class SettingsHolder {
	static GameSettings active;
}
