package unnamed;

/**
 * The reply being received for the request in flight (ChatCrownType.menuAction): the array it is
 * read into and how many bytes have arrived, kept scrambled (read as baseY * -539986359).
 */
public class IncomingGroup {
	byte[] baseX;
	int baseY;
}
