/*
 * Reads and writes values on a PacketBuffer in header, nested and plain forms, plus a footer
 * write; the plain read and write also take a byte argument.
 */
package unnamed;

public interface BufferCodec {
	Object readHeader(PacketBuffer buffer);

	void writeFooter(Object value, PacketBuffer buffer);

	Object readNested(PacketBuffer buffer);

	Object readValue(PacketBuffer buffer, byte check);

	void writeValue(Object value, PacketBuffer buffer, byte check);

	void writeHeader(Object value, PacketBuffer buffer);

	void writeNested(Object value, PacketBuffer buffer);
}
