package unnamed;

/**
 * The channel that the player's chat messages go to (Preferences.pvState); while none is set,
 * ScriptFileOps.sendPlayerMessage sends nothing.
 */
public class PvState {
}
