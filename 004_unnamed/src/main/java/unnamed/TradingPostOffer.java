package unnamed;

import net.runelite.rs.api.RSTradingPostOffer;

/**
 * The offer of a trading post trade (TradingPostEntry): the item, how many (level, kept
 * scrambled: read as level * 416176327), the price each and the coins spent in all.
 */
public class TradingPostOffer implements RSTradingPostOffer {
	int itemId;
	int level;
	int price;
	int spent;

	TradingPostOffer(PacketBuffer buffer) {
		this.itemId = buffer.readUnsignedShort(471084162);
		this.level = buffer.readInt(-1482562898) * -1251081;
		this.price = buffer.readInt(-1482562898);
		this.spent = buffer.readInt(-1482562898);
	}

	@Override
	public int getSpent() {
		return this.spent;
	}

	@Override
	public int getPrice() {
		return this.price;
	}
}
