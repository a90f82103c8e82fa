package net.runelite.rs.api;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSUnitPriceComparator {
}
