package unnamed;

/**
 * Made once as TradingPostResults loads, before its comparators; it keeps nothing.
 */
public class TradingPostInit {
	TradingPostInit() {
	}
}
