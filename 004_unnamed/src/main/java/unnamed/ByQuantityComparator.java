/*
 * Orders trading-post results ascending by a combined price key: the spent amount times one
 * billion plus the unit price. The compareRecords, compareEntries and compareResults methods
 * instead cast to TradingPostEntry and order by stats level through compareLevels. The class also
 * hosts static helpers for archive setup, child-widget layout and scroll clamping,
 * object-definition map-element checks, and URL validation. Each RuntimeException caught in a
 * guarded method is rethrown through IntegerCodec.wrapException with a short tag string.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Comparator;

import net.runelite.rs.api.RSTradingPostResult;
import net.runelite.rs.api.RSUnitPriceComparator;

final class ByQuantityComparator implements Comparator, RSUnitPriceComparator {

	static final int SORT_KEY = 4;

	static final int SORT_WINDOW = 24;

	static final int MAX_RESULTS = 400;

	static final int PAGE_SIZE = 17;

	/**
	 * Stores both archives on ItemDefLoader, then derives its count from the first archive's file
	 * count for group 3. The first archive must be assigned before that read.
	 */
	public static void configure(Archive archive, Archive secondArchive, byte guard) {
		try {
			ItemDefLoader.archive = archive;
			ItemDefLoader.secondArchive = secondArchive;
			ItemDefLoader.count = ItemDefLoader.archive.getFileCount(3, -1738160925) * -2077776959;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "e.m(" + ')');
		}
	}

	public int compareRecords(Object left, Object right) {
		return this.compareLevels((TradingPostEntry) left, (TradingPostEntry) right, (byte) 0);
	}

	/**
	 * Returns -1, 0 or 1 instead of subtracting, because the difference of two long keys cannot be
	 * returned as an int without losing sign or magnitude.
	 */
	@Override
	public int compare(Object left, Object right) {
		final long lp = calculatePrice((RSTradingPostResult) left);
		final long rp = calculatePrice((RSTradingPostResult) right);
		if (lp < rp)
			return -1;
		if (lp == rp)
			return 0;
		return 1;
	}

	/**
	 * The superclass is Object, so this is reference identity; identical and sameReference behave
	 * the same way.
	 */
	@Override
	public boolean equals(Object that) {
		try {
			return super.equals(that);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "e.equals(" + ')');
		}
	}

	public int compareEntries(Object left, Object right) {
		return this.compareLevels((TradingPostEntry) left, (TradingPostEntry) right, (byte) 0);
	}

	/**
	 * Acts only on components whose parent id matches entityId. Each match is positioned and laid
	 * out, then its horizontal and vertical scroll is clamped into the range 0 to content size
	 * minus component size. Null entries are skipped when guard is 0.
	 */
	static void updateComponents(Widget[] components, int entityId, int x, int y, boolean flag, byte guard) {
		try {
			for (int i = 0; i < components.length; i++) {
				Widget component = components[i];
				if (null == component) {
					if (guard != 0) {
						throw new IllegalStateException();
					}
				} else if (component.parentId * 1118896329 == entityId) {
					SortKeyComparator.updateEntityPosition(component, x, y, flag, (short) 1700);
					CameraController.layoutWidget(component, x, y, -488696963);
					// The upper-bound clamp runs first and the zero clamp second. When the content
					// is narrower than the component, the upper bound is negative and the scroll
					// still ends at 0.
					if (component.scrollX * 1010580353 > component.scrollWidth * 1772823043 - -75340697 * component.width) {
						if (guard != 0) {
							throw new IllegalStateException();
						}

						component.scrollX = 770453379 * component.scrollWidth - -2142358553 * component.width;
					}
					if (1010580353 * component.scrollX < 0) {
						if (guard != 0) {
							throw new IllegalStateException();
						}

						component.scrollX = 0;
					}
					if (component.scrollY * 1724100971 > -519746393 * component.scrollHeight - -2125257181 * component.height) {
						if (guard != 0) {
							break;
						}

						component.scrollY = -1660578635 * component.scrollHeight - -1772735447 * component.height;
					}
					if (component.scrollY * 1724100971 < 0) {
						if (guard != 0) {
							break;
						}

						component.scrollY = 0;
					}
					// A type-0 component is handed to addLocToMap together with the whole array,
					// so its own children are processed from there.
					if (component.type * 1914677931 == 0) {
						if (guard != 0) {
							break;
						}

						LocEntity.addLocToMap(components, component, flag, (short) -4964);
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "e.ix(" + ')');
		}
	}

	public boolean identical(Object other) {
		return super.equals(other);
	}

	public boolean sameReference(Object other) {
		return super.equals(other);
	}

	int compareByLevel(TradingPostEntry a, TradingPostEntry b) {
		return a.stats.level * 416176327 < b.stats.level * 416176327 ? -1
				: 416176327 * b.stats.level == a.stats.level * 416176327 ? 0 : 1;
	}

	/**
	 * With a transforms array, only the linked definitions are checked, and the object's own
	 * mapElementId is ignored. An empty array returns false. Without transforms, the object's own
	 * mapElementId decides. In both cases -1 means no map element.
	 */
	static boolean hasLinkedItems(ObjectDef objectDef, short guard) {
		try {
			if (null != objectDef.transforms) {
				if (guard != 255) {
					throw new IllegalStateException();
				}

				int[] linkedIds = objectDef.transforms;
				for (int i = 0; i < linkedIds.length; i++) {
					final int linkedId = linkedIds[i];
					final ObjectDef def = ObjectDefLoader.get(linkedId, 523506582);
					if (def.mapElementId * 797905341 != -1)
						return true;
				}
			} else if (797905341 * objectDef.mapElementId != -1) {
				if (guard != 255) {
					throw new IllegalStateException();
				}

				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "e.ar(" + ')');
		}
	}

	/**
	 * Orders entries ascending by stats level. compareByLevel gives the same ordering without the
	 * guard checks.
	 */
	int compareLevels(TradingPostEntry left, TradingPostEntry right, byte guard) {
		try {
			int result;
			if (left.stats.level * 416176327 < right.stats.level * 416176327) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				result = -1;
			} else if (416176327 * right.stats.level == left.stats.level * 416176327) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				result = 0;
			} else {
				result = 1;
			}

			return result;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "e.m(" + ')');
		}
	}

	/**
	 * Null returns false when guard is -1062830390. Otherwise the string counts as valid exactly
	 * when java.net.URL accepts it, so text with no protocol, such as "abc", returns false.
	 */
	static boolean isValidUrl(String url, int guard) {
		try {
			if (url == null) {
				if (guard != -1062830390) {
					throw new IllegalStateException();
				} else {
					return false;
				}
			} else {
				try {
					new URL(url);
					return true;
				} catch (MalformedURLException e) {
					return false;
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "e.o(" + ')');
		}
	}

	public int compareResults(Object left, Object right) {
		return this.compareLevels((TradingPostEntry) left, (TradingPostEntry) right, (byte) 0);
	}

	/**
	 * Example: spent 3 and price 250 give 3,000,000,250. Spent dominates the ordering while the
	 * price stays below one billion.
	 */
	public static long calculatePrice(RSTradingPostResult rsresult)
	{
		return rsresult.getOffer().getSpent() * 1000000000L + rsresult.getOffer().getPrice();
	}
}
