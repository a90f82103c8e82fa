package unnamed;

import net.runelite.rs.api.RSTradingPostOffer;
import net.runelite.rs.api.RSTradingPostResult;

/**
 * One trade of the trading post's results (TradingPostResults reads them one after another): the
 * world it was made on (sortKey, kept scrambled: read as sortKey * -1238776823) and the offer
 * (stats). Layout: world (unsigned short), then the offer: item id (unsigned short), quantity,
 * price each and coins spent (an int each).
 *
 * Also the archive the title screen's sprites come from (backupHandler), and title screen sprites
 * that Preferences.changeGameState drops when the client leaves the title screen.
 */
public class TradingPostEntry implements RSTradingPostResult {
	static Handler backupHandler;
	static ChunkHandle[] entryCache;

	int sortKey;
	TradingPostOffer stats;

	/**
	 * flagged and header are the results' own: whether the list is of the player's own trades and
	 * its first value; an entry is read the same either way.
	 */
	TradingPostEntry(PacketBuffer buffer, byte flagged, int header) {
		this.sortKey = buffer.readUnsignedShort(471084162) * -2022503879;
		this.stats = new TradingPostOffer(buffer);
	}

	/**
	 * The name of the item traded.
	 */
	String getName(int guard) {
		return RequestQueue.loadItemDef(this.stats.itemId, 1649830223).name;
	}

	@Override
	public RSTradingPostOffer getOffer() {
		return this.stats;
	}
}
