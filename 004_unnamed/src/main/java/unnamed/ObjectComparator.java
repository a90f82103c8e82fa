/*
 * Pairs a TradingPostEntry comparator with two static helpers. executeOp pops int arguments from
 * ScriptStack.intStack through the shared UrlDownloader.stackPointer and applies them to a widget.
 * It returns 1 when it handled the opcode and 2 otherwise. queueSound appends one entry to the
 * parallel sound arrays on client. compare and the compareBy methods end in compareKeys, and
 * compareRaw repeats its logic.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders TradingPostEntry objects by ascending sortKey and can put the entry matching
 * client.currentServerId first. Also holds static script and sound helpers.
 */
public class ObjectComparator implements Comparator
{
	static final int KEY_LIMIT = 1003;
	static final int KEY_BASE = 32;
	static int sortCounter;
	/**
	 * When true, an entry whose key equals the scaled client.currentServerId sorts before every
	 * other entry; it starts false.
	 */
	boolean sortByKeyFirst;

	/**
	 * Opcodes from 2000 up run as opcode minus 1000, on a widget that IntGrid.getWidget finds from
	 * a handle popped off the stack. Lower opcodes act on ScriptOpcodes.activeDefinition when
	 * active is true, otherwise on ScriptOpcodes.pendingTask. Example: 2003 pops a handle, then
	 * runs the 1003 branch on that widget. dummy must equal 987190791.
	 */
	static int executeOp(int opcode, Script script, boolean active, int dummy)
	{
		try
		{
			int handle = -1;
			Widget target;
			if (opcode >= 2000)
			{
				if (dummy != 987190791)
					throw new IllegalStateException();
				opcode -= 1000;
				handle = ScriptStack.intStack[(UrlDownloader.stackPointer -= 1362853135) * 735302127];
				target = IntGrid.getWidget(handle, (byte) 115);
			}
			else
				target = active ? ScriptOpcodes.activeDefinition : ScriptOpcodes.pendingTask;
			if (opcode == 1000)
			{
				if (dummy != 987190791)
					throw new IllegalStateException();
				// Moves the pointer back over four arguments. They are read at offsets 0 to 3 into
				// baseX, baseY, horizontalMode and verticalMode, each scaled by its own constant.
				UrlDownloader.stackPointer -= 1156445244;
				target.baseX = -1141559205 * ScriptStack.intStack[UrlDownloader.stackPointer * 735302127];
				target.baseY = -1868015077 * ScriptStack.intStack[1 + 735302127 * UrlDownloader.stackPointer];
				target.horizontalMode = 272414777 * ScriptStack.intStack[2 + UrlDownloader.stackPointer * 735302127];
				target.verticalMode = -1263472917 * ScriptStack.intStack[UrlDownloader.stackPointer * 735302127 + 3];
				UpdateFlags.markPendingUpdate(target, -1035032556);
				ClientHolder.clientRef.scheduleUpdate(target, -985582804);
				// Only a widget reached through a handle whose type reads 0 goes to
				// LocEntity.addLocToMap, along with the Widget.definitions entry at handle >> 16.
				if (handle != -1)
				{
					if (dummy != 987190791)
						throw new IllegalStateException();
					if (0 == 1914677931 * target.type)
					{
						if (dummy != 987190791)
							throw new IllegalStateException();
						LocEntity.addLocToMap(
								Widget.definitions[
										handle >> 16], target, false, (short) -28703);
					}
				}
				return 1;
			}
			if (1001 == opcode)
			{
				if (dummy != 987190791)
					throw new IllegalStateException();
				// Same four-argument layout as 1000, stored into rawWidth, rawHeight, widthMode
				// and heightMode.
				UrlDownloader.stackPointer -= 1156445244;
				target.rawWidth = ScriptStack.intStack[(
						UrlDownloader.stackPointer * 735302127)] * 1535433531;
				target.rawHeight =
						(ScriptStack.intStack[
								735302127 * UrlDownloader.stackPointer + 1]
								* 1291710477);
				target.widthMode =
						(ScriptStack.intStack[
								2 + 735302127 * UrlDownloader.stackPointer]
								* -2139939939);
				target.heightMode =
						(ScriptStack.intStack[
								3 + UrlDownloader.stackPointer * 735302127]
								* 973042275);
				UpdateFlags.markPendingUpdate(target, -272073941);
				ClientHolder.clientRef.scheduleUpdate(target, -985582804);
				if (handle != -1
						&& target.type * 1914677931 == 0)
				{
					if (dummy != 987190791)
						throw new IllegalStateException();
					LocEntity.addLocToMap(
							Widget.definitions[
									handle >> 16], target, false, (short) -16765);
				}
				return 1;
			}
			if (1003 == opcode)
			{
				if (dummy != 987190791)
					throw new IllegalStateException();
				boolean bool;
				// Pops one int; only 1 means true, so 0, 2 or -1 all give false.
				if (ScriptStack.intStack[
						(UrlDownloader.stackPointer
								-= 1362853135) * 735302127]
						== 1)
				{
					if (dummy != 987190791)
						throw new IllegalStateException();
					bool = true;
				}
				else
					bool = false;
				// Only a real change fires onHiddenChanged and marks the widget; setting the same
				// value still consumes the argument.
				if (bool != target.hidden)
				{
					if (dummy != 987190791)
						throw new IllegalStateException();
					target.hidden = bool;
					target.onHiddenChanged(-1);
					UpdateFlags.markPendingUpdate(target, -1944013392);
				}
				return 1;
			}
			if (opcode == 1005)
			{
				if (dummy != 987190791)
					throw new IllegalStateException();
				Widget widget = target;
				boolean bool;
				if (ScriptStack.intStack[
						(UrlDownloader.stackPointer
								-= 1362853135) * 735302127]
						== 1)
				{
					if (dummy != 987190791)
						throw new IllegalStateException();
					bool = true;
				}
				else
					bool = false;
				// Opcodes 1005 and 1006 set their flag without marking the widget for update.
				widget.consumesClicks = bool;
				return 1;
			}
			if (opcode == 1006)
			{
				if (dummy != 987190791)
					throw new IllegalStateException();
				Widget widget = target;
				boolean bool;
				if (ScriptStack.intStack[
						(UrlDownloader.stackPointer
								-= 1362853135) * 735302127]
						== 1)
				{
					if (dummy != 987190791)
						throw new IllegalStateException();
					bool = true;
				}
				else
					bool = false;
				widget.blocksScroll = bool;
				return 1;
			}
			// Unknown opcodes return 2, but for opcodes from 2000 up the handle has already been
			// popped.
			return 2;
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bj.p(").append(')').toString());
		}
	}

	ObjectComparator()
	{
		try
		{
			/* empty */
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bj.<init>(").append(')').toString());
		}
	}

	@Override
	public int compare(Object first, Object second)
	{
		try
		{
			// A non-TradingPostEntry argument fails the cast, and the ClassCastException is
			// rewrapped.
			return compareKeys((TradingPostEntry) first, (TradingPostEntry) second, 646157510);
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bj.compare(").append(')').toString());
		}
	}

	@Override
	public boolean equals(Object object)
	{
		try
		{
			return super.equals(object);
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bj.equals(").append(')').toString());
		}
	}

	/**
	 * compareById, compareByPriority and compareByName all order by sortKey exactly as compare
	 * does; each dummy is below 824681331, so none of them throws.
	 */
	public int compareById(Object first, Object second)
	{
		return compareKeys((TradingPostEntry) first, (TradingPostEntry) second, -1087367981);
	}

	public int compareByPriority(Object first, Object second)
	{
		return compareKeys((TradingPostEntry) first, (TradingPostEntry) second, -1775582176);
	}

	public int compareByName(Object first, Object second)
	{
		return compareKeys((TradingPostEntry) first, (TradingPostEntry) second, -218713611);
	}

	/**
	 * matchesIdentity, isSameObject and equals fall back to Object.equals, so only the same
	 * instance matches.
	 */
	public boolean matchesIdentity(Object object)
	{
		return super.equals(object);
	}

	static void queueSound(SequenceDefinition queue, int i, int x, int y, int dummy)
	{
		try
		{
			// Nothing is queued once 50 effects are pending or the volume reads 0. An index past
			// the end of entries, or an entry of 0, is skipped, while a negative index throws and
			// is rewrapped.
			if (client.soundEffectCount * -1126917969 < 50 && 0 != client.soundEffectVolume * 1354700181)
			{
				if (queue.entries != null)
				{
					if (dummy != 1251688899)
						throw new IllegalStateException();
					if (i < queue.entries.length)
					{
						int entry = queue.entries[i];
						if (0 == entry)
						{
							if (dummy != 1251688899)
								throw new IllegalStateException();
						}
						else
						{
							// entry packs the effect id, a 3-bit count and a 4-bit range
							int effectId = entry >> 8;
							int repeat = entry >> 4 & 7;
							int range = entry & 0xf;
							client.soundEffectIds[-1126917969 * client.soundEffectCount] = effectId;
							client.soundEffectRepeats[-1126917969 * client.soundEffectCount] = repeat;
							// Each new slot starts with no delay and no loaded effect.
							client.soundEffectDelays[-1126917969 * client.soundEffectCount] = 0;
							client.soundEffects[-1126917969 * client.soundEffectCount] = null;
							// Removes a 64 offset and divides by 128 to get tiles, then packs them
							// with the range. Example: x 320 and y 448 give tiles 2 and 3, so
							// range 5 yields (2 << 16) + (3 << 8) + 5 = 131845.
							int tileX = (x - 64) / 128;
							int tileY = (y - 64) / 128;
							client.soundEffectLocations[-1126917969 * client.soundEffectCount] = range + ((tileY << 8) + (tileX << 16));
							client.soundEffectCount += 2128461391;
							client.queuedSoundEffectCountChanged(-1);
						}
					}
				}
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bj.fq(").append(')').toString());
		}
	}

	/**
	 * Same ordering as compareKeys, without the dummy checks or exception wrapping.
	 */
	int compareRaw(TradingPostEntry entryA, TradingPostEntry entryB)
	{
		if (-1238776823 * entryA.sortKey == -1238776823 * entryB.sortKey)
			return 0;
		if (sortByKeyFirst)
		{
			if (-1238776823 * entryA.sortKey == 2001872587 * client.currentServerId)
				return -1;
			if (client.currentServerId * 2001872587 == -1238776823 * entryB.sortKey)
				return 1;
		}
		return -1238776823 * entryA.sortKey < -1238776823 * entryB.sortKey ? -1 : 1;
	}

	int compareKeys(TradingPostEntry entryA, TradingPostEntry entryB, int dummy)
	{
		try
		{
			// Equal keys return 0 first, so two entries that both match the preferred key still
			// compare equal.
			if (-1238776823 * entryA.sortKey == -1238776823 * entryB.sortKey)
			{
				if (dummy >= 824681331)
					throw new IllegalStateException();
				return 0;
			}
			// when enabled, the entry matching the client's preferred key sorts first
			if (sortByKeyFirst)
			{
				if (dummy >= 824681331)
					throw new IllegalStateException();
				if (-1238776823 * entryA.sortKey == 2001872587 * client.currentServerId)
				{
					if (dummy >= 824681331)
						throw new IllegalStateException();
					return -1;
				}
				if (client.currentServerId * 2001872587 == -1238776823 * entryB.sortKey)
				{
					if (dummy >= 824681331)
						throw new IllegalStateException();
					return 1;
				}
			}
			// Otherwise keys sort ascending. Example with sortByKeyFirst set and the scaled
			// currentServerId at 9: keys 5 and 9 compare as 1, putting 9 first; with the flag
			// clear they give -1.
			return ((-1238776823 * entryA.sortKey
					< -1238776823 * entryB.sortKey) ? -1 : 1);
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception, new StringBuilder().append("bj.m(").append(')').toString());
		}
	}

	public boolean isSameObject(Object object)
	{
		return super.equals(object);
	}
}
