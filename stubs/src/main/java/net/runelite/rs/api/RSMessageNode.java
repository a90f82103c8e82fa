package net.runelite.rs.api;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSMessageNode {
	int getId();

	int getRSType();

	void setName(String name);

	String getName();

	void setSender(String sender);

	String getSender();

	void setValue(String value);

	String getValue();
}
