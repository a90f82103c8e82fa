package net.runelite.api;

import com.sun.jna.Library;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface IkovNativeLibrary extends Library {
	String GetUUID(boolean create);
}
