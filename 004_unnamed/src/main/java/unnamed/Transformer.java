/*
 * Declares four transforms, forward, reverse, left and right, each mapping one PacketBuffer to
 * another.
 */
package unnamed;

public interface Transformer {
	PacketBuffer transformForward(PacketBuffer input);

	PacketBuffer transformReverse(PacketBuffer input);

	PacketBuffer transformLeft(PacketBuffer input);

	PacketBuffer transformRight(PacketBuffer input);
}
