package net.runelite.rs.api;

import net.runelite.api.hooks.Callbacks;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSClient {
	Callbacks getCallbacks();

	/** The host hands the client its hooks before it starts. */
	void setCallbacks(Callbacks callbacks);

	RSName createName(String name, RSJagexLoginType loginType);

	RSJagexLoginType getLoginType();

	String getUsername();

	boolean isGpu();

	RSChatCrownType createChatCrownType(int id, int icon, boolean staff, boolean moderator, boolean ironman);

	boolean[] getValidInterfaces();

	RSWidget[][] getWidgets();

	RSWidget createWidget();

	RSBuffer createBuffer(byte[] bytes);

	RSScript decodeScript(byte[] bytes);

	RSRenderOverview getRenderOverview();
}
