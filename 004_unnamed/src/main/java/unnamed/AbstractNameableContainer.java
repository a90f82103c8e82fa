/*
 * Keeps a bounded, ordered list of name entries in an array, with two hash indexes over the same
 * entries: byName keyed by each entry's key, and byPrevName keyed by its optional altKey. Creating
 * an entry appends it to the array and then registers it in both maps. Removing one finds its
 * array slot by identity, shifts the tail left and then unlinks it from the maps. Renaming
 * unlinks, swaps keys and re-registers. Lookups check name validity before touching a map. Many
 * methods are same-bodied aliases. A static routine rebuilds the client's actor index list from a
 * bit buffer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Nameable;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSName;
import net.runelite.rs.api.RSNameable;
import net.runelite.rs.api.RSNameableContainer;

/**
 * Subclasses supply the concrete entry and array types through the abstract factories, and this
 * class owns the array layout and both maps. The RuneLite accessors at the end expose the same
 * fields through the RSNameableContainer interface.
 */
public abstract class AbstractNameableContainer implements RSNameableContainer {
   // Stored values are scrambled; reads and writes multiply by fixed constants.
   int maxSize;
   /**
    * Live entry count; slots [0, getCount()) of nameables hold entries, and slots at or past it
    * are ignored by every scan and sort here.
    */
   int count;
   /**
    * Entries are packed from index 0 with no gaps; removal shifts later entries left to keep it
    * that way.
    */
   NameListEntry[] nameables;
   /**
    * Null means sortEntries uses natural ordering; once set, later comparators are added only if
    * this one is a ComparatorChain.
    */
   Comparator comparator;
   /**
    * Maps each entry's previous name (altKey) to that entry; an altKey can belong to at most one
    * entry, and register takes it away from the older holder.
    */
   HashMap byPrevName;
   /**
    * Maps each entry's current name (key) to its entry; unlink throws if an entry's key is missing
    * here.
    */
   HashMap byName;

   /**
    * Sizes the array to exactly size slots, which is also the capacity isFull compares against;
    * both maps start at size / 8 capacity, for example 2 for a size of 16 and 0 below 8.
    */
   AbstractNameableContainer(int size) {
      try {
         this.count = 0;
         this.comparator = null;
         this.maxSize = size * -1431556075;
         this.nameables = this.newEntryArray(size, 1959965595);
         this.byName = new HashMap<>(size / 8);
         this.byPrevName = new HashMap<>(size / 8);
      } catch (RuntimeException ex) {
         // Any runtime failure is rethrown as the exception IntegerCodec.wrapException builds from
         // it and a method label; the other catch blocks in this class do the same.
         throw IntegerCodec.wrapException(ex, "ku.<init>(" + ')');
      }
   }

   abstract NameListEntry newEntry(int guard);

   abstract NameListEntry createMarker();

   abstract NameListEntry createPlaceholder();

   abstract NameListEntry[] newEntryArray(int size, int guard);

   abstract NameListEntry[] newNodeArray(int size);

   abstract NameListEntry[] newPoolArray(int size);

   abstract NameListEntry[] newNameArray(int size);

   /**
    * byName.put overwrites any existing mapping for the same key without a check. With the guard
    * values passed from this class, which all lie below -172844628, a collision on altKey with a
    * different entry clears that entry's altKey and calls its onPrevNameChanged(-1), so only the
    * newer entry keeps the previous name.
    */
   final void register(NameListEntry entry, int guard) {
      try {
         this.byName.put(entry.key, entry);
         if (null != entry.altKey) {
            NameListEntry previous = (NameListEntry)this.byPrevName.put(entry.altKey, entry);
            if (previous != null) {
               if (guard >= -172844628) {
                  throw new IllegalStateException();
               }

               // Re-registering the same entry under its own altKey returns itself from put, and
               // this identity check keeps it from clearing its own altKey.
               if (entry != previous) {
                  if (guard >= -172844628) {
                     throw new IllegalStateException();
                  }

                  previous.altKey = null;
                  previous.onPrevNameChanged(-1);
               }
            }
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ab(" + ')');
      }
   }

   /**
    * Same mapping steps as register, but a displaced altKey holder only has its altKey cleared and
    * gets no onPrevNameChanged notification; addEntry, registerEntry and registerQuiet below do
    * the same.
    */
   final void registerAlt(NameListEntry entry) {
      this.byName.put(entry.key, entry);
      if (null != entry.altKey) {
         NameListEntry previous = (NameListEntry)this.byPrevName.put(entry.altKey, entry);
         if (previous != null && entry != previous) {
            previous.altKey = null;
         }
      }

   }

   final void addEntry(NameListEntry entry) {
      this.byName.put(entry.key, entry);
      if (null != entry.altKey) {
         NameListEntry previous = (NameListEntry)this.byPrevName.put(entry.altKey, entry);
         if (previous != null && entry != previous) {
            previous.altKey = null;
         }
      }

   }

   final void registerEntry(NameListEntry entry) {
      this.byName.put(entry.key, entry);
      if (null != entry.altKey) {
         NameListEntry previous = (NameListEntry)this.byPrevName.put(entry.altKey, entry);
         if (previous != null && entry != previous) {
            previous.altKey = null;
         }
      }

   }

   final void registerQuiet(NameListEntry entry) {
      this.byName.put(entry.key, entry);
      if (null != entry.altKey) {
         NameListEntry previous = (NameListEntry)this.byPrevName.put(entry.altKey, entry);
         if (previous != null && entry != previous) {
            previous.altKey = null;
         }
      }

   }

   /**
    * Throws IllegalStateException when the entry's key is not in byName, before byPrevName is
    * touched, so both maps are left unchanged on that failure.
    */
   final void unregister(NameListEntry entry) {
      if (this.byName.remove(entry.key) == null) {
         throw new IllegalStateException();
      } else {
         if (entry.altKey != null) {
            this.byPrevName.remove(entry.altKey);
         }

      }
   }

   final void unregisterQuiet(NameListEntry entry) {
      if (this.byName.remove(entry.key) == null) {
         throw new IllegalStateException();
      } else {
         if (entry.altKey != null) {
            this.byPrevName.remove(entry.altKey);
         }

      }
   }

   /**
    * Runs the remove hook first, so it fires even when the entry is not in the array. Every
    * removeEntry call in this class passes a guard above 564593380, so an absent entry just
    * returns. Otherwise the tail is shifted left over its slot before unlink drops its map keys.
    */
   final void removeEntry(NameListEntry entry, int guard) {
      this.remove(entry);

      try {
         int index = this.indexOf(entry, -473551805);
         if (-1 == index) {
            if (guard <= 564593380) {
               throw new IllegalStateException();
            }

            return;
         }

         this.removeAt(index, -1444172767);
         this.unlink(entry, (short)28740);
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.l(" + ')');
      }
   }

   /**
    * A name counts as present if it is some entry's current or previous name; an invalid name is
    * reported absent without a map lookup. hasName has the same body.
    */
   public boolean containsName(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return false;
      } else if (this.byName.containsKey(name)) {
         return true;
      } else {
         return this.byPrevName.containsKey(name);
      }
   }

   public boolean hasName(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return false;
      } else if (this.byName.containsKey(name)) {
         return true;
      } else {
         return this.byPrevName.containsKey(name);
      }
   }

   /**
    * Tries the current-name map first and falls back to previous names, so a current name wins
    * when it matches one entry's key and another's altKey. findByKey and lookup below use the same
    * two-step search.
    */
   public NameListEntry findEntry(PlayerName name, int guard) {
      try {
         NameListEntry entry = this.lookupName(name, -1015161544);
         if (null != entry) {
            if (guard >= 409041716) {
               throw new IllegalStateException();
            }

            return entry;
         }

         return this.getByKey(name, -1953560186);
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.k(" + ')');
      }
   }

   public NameListEntry findByKey(PlayerName name) {
      NameListEntry entry = this.lookupName(name, -725782642);
      if (null != entry) {
         return entry;
      } else {
         return this.getByKey(name, -1916255686);
      }
   }

   public NameListEntry lookup(PlayerName name) {
      NameListEntry entry = this.lookupName(name, -2049879423);
      if (null != entry) {
         return entry;
      } else {
         return this.getByKey(name, -2093366508);
      }
   }

   /**
    * Looks up current names only, so an entry reachable only through a previous name is reported
    * as not found and stays in place. deleteName, removeName and removeKey follow the same path.
    */
   public final boolean removeByKey(PlayerName name) {
      NameListEntry entry = this.lookupName(name, -1190909308);
      if (entry == null) {
         return false;
      } else {
         this.removeEntry(entry, 1389413131);
         return true;
      }
   }

   public final boolean deleteName(PlayerName name) {
      NameListEntry entry = this.lookupName(name, 475572469);
      if (entry == null) {
         return false;
      } else {
         this.removeEntry(entry, 1659942181);
         return true;
      }
   }

   public final boolean removeName(PlayerName name, int guard) {
      try {
         NameListEntry entry = this.lookupName(name, 1072840923);
         if (entry == null) {
            if (guard != -1728392725) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         } else {
            this.removeEntry(entry, 712515243);
            return true;
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.e(" + ')');
      }
   }

   public final boolean removeKey(PlayerName name) {
      NameListEntry entry = this.lookupName(name, -2030174267);
      if (entry == null) {
         return false;
      } else {
         this.removeEntry(entry, 1909275495);
         return true;
      }
   }

   /**
    * Only the live prefix [0, count) is sorted. With no comparator, Arrays.sort uses natural
    * ordering and throws ClassCastException if the entries are not Comparable.
    */
   public final void sortEntries() {
      if (this.comparator == null) {
         Arrays.sort(this.nameables, 0, this.count * 2126526035);
      } else {
         Arrays.sort(this.nameables, 0, this.count * 2126526035, this.comparator);
      }

   }

   public final void sortAll(int guard) {
      try {
         if (this.comparator == null) {
            Arrays.sort(this.nameables, 0, this.count * 2126526035);
         } else {
            Arrays.sort(this.nameables, 0, this.count * 2126526035, this.comparator);
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ai(" + ')');
      }
   }

   /**
    * Nulls every array slot, not just the live prefix, and empties both maps; the comparator and
    * the maximum size are kept. resetState and clearState do the same.
    */
   public void clearAll(int guard) {
      try {
         this.count = 0;
         Arrays.fill(this.nameables, null);
         this.byName.clear();
         this.byPrevName.clear();
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.w(" + ')');
      }
   }

   public int countEntries() {
      return this.count * 2126526035;
   }

   public int countOf(int guard) {
      try {
         return this.count * 2126526035;
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.y(" + ')');
      }
   }

   public boolean containsEntry(PlayerName name, int guard) {
      try {
         if (!name.isValid((byte)0)) {
            if (guard != -1632091525) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         } else if (this.byName.containsKey(name)) {
            if (guard != -1632091525) {
               throw new IllegalStateException();
            } else {
               return true;
            }
         } else {
            return this.byPrevName.containsKey(name);
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.h(" + ')');
      }
   }

   public int entryCount() {
      return this.count * 2126526035;
   }

   public int sizeOf() {
      return this.count * 2126526035;
   }

   public int totalCount() {
      return this.count * 2126526035;
   }

   /**
    * Valid indexes run from 0 to getCount() - 1, and anything else raises
    * ArrayIndexOutOfBoundsException. With 3 entries, index 3 throws even though the array may be
    * larger.
    */
   public final NameListEntry getEntry(int index, int guard) {
      try {
         if (index >= 0) {
            if (guard == -1802971825) {
               throw new IllegalStateException();
            }

            if (index < this.count * 2126526035) {
               return this.nameables[index];
            }
         }

         throw new ArrayIndexOutOfBoundsException(index);
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ah(" + ')');
      }
   }

   /**
    * Same bounds check as getEntry without the guard or wrapping; the three methods below are
    * identical.
    */
   public final NameListEntry getAt(int index) {
      if (index >= 0 && index < 2126526035 * this.count) {
         return this.nameables[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   public final NameListEntry getEntryAt(int index) {
      if (index >= 0 && index < 2126526035 * this.count) {
         return this.nameables[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   public final NameListEntry getEntryByIndex(int index) {
      if (index >= 0 && index < 2126526035 * this.count) {
         return this.nameables[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   public final NameListEntry getEntryAtIndex(int index) {
      if (index >= 0 && index < 2126526035 * this.count) {
         return this.nameables[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   /**
    * Full means the live count equals the value getMax returns, which starts as the constructor
    * size. A true result also depends on guard, since a guard of 16 or more throws instead.
    */
   public boolean isFull(byte guard) {
      try {
         boolean full = 2126526035 * this.count == this.maxSize * -233955523;
         if (full) {
            if (guard >= 16) {
               throw new IllegalStateException();
            } else {
               return true;
            }
         } else {
            return false;
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.c(" + ')');
      }
   }

   public void resetState() {
      this.count = 0;
      Arrays.fill(this.nameables, null);
      this.byName.clear();
      this.byPrevName.clear();
   }

   public void clearState() {
      this.count = 0;
      Arrays.fill(this.nameables, null);
      this.byName.clear();
      this.byPrevName.clear();
   }

   public final void resetComparator() {
      this.comparator = null;
   }

   /**
    * A null comparator is replaced outright, and an existing ComparatorChain gets the new
    * comparator appended. Any other existing comparator stays in place and the argument is
    * dropped. setComparatorIfAbsent is identical.
    */
   public final void setComparatorOnce(Comparator newComparator) {
      if (this.comparator == null) {
         this.comparator = newComparator;
      } else if (this.comparator instanceof ComparatorChain) {
         ((ComparatorChain)this.comparator).chainComparator(newComparator, (short)-8463);
      }

   }

   public final void setComparatorIfAbsent(Comparator newComparator) {
      if (this.comparator == null) {
         this.comparator = newComparator;
      } else if (this.comparator instanceof ComparatorChain) {
         ((ComparatorChain)this.comparator).chainComparator(newComparator, (short)-24427);
      }

   }

   public final void clearOrder(int guard) {
      try {
         this.comparator = null;
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ak(" + ')');
      }
   }

   public final void removeComparator() {
      this.comparator = null;
   }

   public final void clearComparator() {
      this.comparator = null;
   }

   /**
    * Same rules as setComparatorOnce, except that a guard of 100 or more stops the append to an
    * existing chain.
    */
   public final void addOrder(Comparator newComparator, byte guard) {
      try {
         if (this.comparator == null) {
            if (guard >= 100) {
               throw new IllegalStateException();
            }

            this.comparator = newComparator;
         } else if (this.comparator instanceof ComparatorChain) {
            if (guard >= 100) {
               return;
            }

            ((ComparatorChain)this.comparator).chainComparator(newComparator, (short)-28900);
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ad(" + ')');
      }
   }

   // The names the script ops (ScriptHandler) use for countOf, getEntry and sortAll.
   public int size(int guard) {
      return this.countOf(guard);
   }

   public final NameListEntry elementAt(int index, int guard) {
      return this.getEntry(index, guard);
   }

   public final void sortEntries(int guard) {
      this.sortAll(guard);
   }

   /**
    * Linear search by reference identity over the live prefix, returning -1 when absent, so an
    * equal but distinct entry is not found. indexOf, indexOfLinear, locate and findIndex share
    * this logic.
    */
   final int indexOfEntry(NameListEntry entry) {
      for(int index = 0; index < 2126526035 * this.count; ++index) {
         if (entry == this.nameables[index]) {
            return index;
         }
      }

      return -1;
   }

   final int indexOf(NameListEntry entry, int guard) {
      try {
         for(int index = 0; index < 2126526035 * this.count; ++index) {
            if (entry == this.nameables[index]) {
               if (guard >= 1440747058) {
                  throw new IllegalStateException();
               }

               return index;
            }
         }

         return -1;
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ae(" + ')');
      }
   }

   final int indexOfLinear(NameListEntry entry) {
      for(int index = 0; index < 2126526035 * this.count; ++index) {
         if (entry == this.nameables[index]) {
            return index;
         }
      }

      return -1;
   }

   final int locate(NameListEntry entry) {
      for(int index = 0; index < 2126526035 * this.count; ++index) {
         if (entry == this.nameables[index]) {
            return index;
         }
      }

      return -1;
   }

   final int findIndex(NameListEntry entry) {
      for(int index = 0; index < 2126526035 * this.count; ++index) {
         if (entry == this.nameables[index]) {
            return index;
         }
      }

      return -1;
   }

   /**
    * Shrinks the count by one first, then moves the entries after index one slot left. With 5
    * entries and index 1, the count becomes 4 and 3 entries are copied from index 2 to 1. For the
    * last index, 4 is not below 4, so nothing is copied.
    */
   final void removeAt(int index, int guard) {
      try {
         this.count -= -177635877;
         if (index < 2126526035 * this.count) {
            if (guard >= -310910070) {
               return;
            }

            System.arraycopy(this.nameables, 1 + index, this.nameables, index, 2126526035 * this.count - index);
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.am(" + ')');
      }
   }

   /**
    * Same shift as removeAt without the guard; removeSlot is identical.
    */
   final void removeSlotAt(int index) {
      this.count -= -177635877;
      if (index < 2126526035 * this.count) {
         System.arraycopy(this.nameables, index + 1, this.nameables, index, 2126526035 * this.count - index);
      }

   }

   /**
    * Missing entries are ignored silently. A found entry is unlinked from both maps only after its
    * slot has been closed.
    */
   final void removeFromArray(NameListEntry entry) {
      int index = this.indexOf(entry, -1184699590);
      if (-1 == index) {
         return;
      }

      this.removeAt(index, -1402386355);
      this.unlink(entry, (short)943);
   }

   final void removeSlot(int index) {
      this.count -= -177635877;
      if (index < 2126526035 * this.count) {
         System.arraycopy(this.nameables, 1 + index, this.nameables, index, 2126526035 * this.count - index);
      }

   }

   final void removeIfPresent(NameListEntry entry) {
      int index = this.indexOf(entry, -1659525549);
      if (-1 == index) {
         return;
      }

      this.removeAt(index, -1590786792);
      this.unlink(entry, (short)1994);
   }

   /**
    * Subtracting 177635877 adds the stored form of one (setCount stores n * -177635877), so the
    * live count grows before the write and the entry lands at the new last index. With 3 entries
    * it goes to index 3. No capacity check is made, so a push on a full array throws
    * ArrayIndexOutOfBoundsException.
    */
   final void pushEntry(NameListEntry entry, byte guard) {
      try {
         this.nameables[(this.count -= 177635877) * 2126526035 - 1] = entry;
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ag(" + ')');
      }
   }

   final void pushSlot(NameListEntry entry) {
      this.nameables[(this.count -= 177635877) * 2126526035 - 1] = entry;
   }

   final void pushBack(NameListEntry entry) {
      this.nameables[(this.count -= 177635877) * 2126526035 - 1] = entry;
   }

   final void pushFront(NameListEntry entry) {
      this.nameables[(this.count -= 177635877) * 2126526035 - 1] = entry;
   }

   /**
    * Refuses a name that is already some entry's current name, whatever guard is passed. It then
    * builds the entry, gives it both keys, appends it to the array, registers both keys and
    * finally calls the add hook. Previous names are not checked, so a new entry can take an altKey
    * from an older one through register.
    */
   NameListEntry createAndRegister(PlayerName name, PlayerName prevName, byte guard) {
      try {
         if (this.lookupName(name, 1631522480) != null) {
            if (guard == 0) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException();
         } else {
            NameListEntry entry = this.newEntry(551595115);
            entry.setKeys(name, prevName, -1982838307);
            this.pushEntry(entry, (byte)-110);
            this.register(entry, -810709212);
            this.add(name, prevName);
            return entry;
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.x(" + ')');
      }
   }

   /**
    * Creates an entry with no previous name, so only byName receives a mapping; createByKey and
    * createWith differ only in guard.
    */
   NameListEntry createNew(PlayerName name) {
      return this.createAndRegister(name, null, (byte)-101);
   }

   NameListEntry createByKey(PlayerName name) {
      return this.createAndRegister(name, null, (byte)-29);
   }

   /**
    * Same steps as createAndRegister but without the add hook call; createFresh is identical.
    */
   NameListEntry createChecked(PlayerName name, PlayerName prevName) {
      if (this.lookupName(name, 754406282) != null) {
         throw new IllegalStateException();
      } else {
         NameListEntry entry = this.newEntry(2089212995);
         entry.setKeys(name, prevName, -1982838307);
         this.pushEntry(entry, (byte)-98);
         this.register(entry, -1020684598);
         return entry;
      }
   }

   NameListEntry createFresh(PlayerName name, PlayerName prevName) {
      if (this.lookupName(name, -1995961167) != null) {
         throw new IllegalStateException();
      } else {
         NameListEntry entry = this.newEntry(-1484655711);
         entry.setKeys(name, prevName, -1982838307);
         this.pushEntry(entry, (byte)-112);
         this.register(entry, -316166137);
         return entry;
      }
   }

   NameListEntry createWith(PlayerName name, int guard) {
      try {
         return this.createAndRegister(name, null, (byte)-10);
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.t(" + ')');
      }
   }

   /**
    * Every guard passed from this class exceeds 180, so the only throw on that path is for a key
    * missing from byName. The altKey removal happens only after the key is confirmed.
    */
   final void unlink(NameListEntry entry, short guard) {
      try {
         if (this.byName.remove(entry.key) == null) {
            if (guard <= 180) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException();
         }

         if (entry.altKey != null) {
            if (guard <= 180) {
               throw new IllegalStateException();
            }

            this.byPrevName.remove(entry.altKey);
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ax(" + ')');
      }
   }

   /**
    * unlink must run before setKeys because it removes the maps by the entry's current keys; once
    * they are replaced, the old mappings could not be found and unlink would throw. The array slot
    * and position are untouched. reassign, renameTo, updateKeys, renameEntry and reKey do the
    * same.
    */
   final void relabel(NameListEntry entry, PlayerName name, PlayerName prevName) {
      this.unlink(entry, (short)8297);
      entry.setKeys(name, prevName, -1982838307);
      this.register(entry, -207244596);
   }

   final void reassign(NameListEntry entry, PlayerName name, PlayerName prevName) {
      this.unlink(entry, (short)30404);
      entry.setKeys(name, prevName, -1982838307);
      this.register(entry, -1948538705);
   }

   final void renameTo(NameListEntry entry, PlayerName name, PlayerName prevName) {
      this.unlink(entry, (short)16663);
      entry.setKeys(name, prevName, -1982838307);
      this.register(entry, -975351358);
   }

   final void updateKeys(NameListEntry entry, PlayerName name, PlayerName prevName) {
      this.unlink(entry, (short)26291);
      entry.setKeys(name, prevName, -1982838307);
      this.register(entry, -1622462089);
   }

   final void renameEntry(NameListEntry entry, PlayerName name, PlayerName prevName, byte guard) {
      try {
         this.unlink(entry, (short)16447);
         entry.setKeys(name, prevName, -1982838307);
         this.register(entry, -558865436);
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.ao(" + ')');
      }
   }

   final void reKey(NameListEntry entry, PlayerName name, PlayerName prevName) {
      this.unlink(entry, (short)30377);
      entry.setKeys(name, prevName, -1982838307);
      this.register(entry, -1962507762);
   }

   /**
    * Returns null for invalid names without touching the map, else the entry whose current name
    * matches; getByName and getByKeyName are the same.
    */
   NameListEntry getNamed(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return null;
      } else {
         return (NameListEntry)this.byName.get(name);
      }
   }

   NameListEntry getByName(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return null;
      } else {
         return (NameListEntry)this.byName.get(name);
      }
   }

   /**
    * Searches previous names only; getAltName is identical, and getByKey differs only in guard
    * handling.
    */
   NameListEntry getByPrevName(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return null;
      } else {
         return (NameListEntry)this.byPrevName.get(name);
      }
   }

   NameListEntry getAltName(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return null;
      } else {
         return (NameListEntry)this.byPrevName.get(name);
      }
   }

   /**
    * The guards passed from this class are all below -1757116976, so an invalid name yields null
    * rather than an exception.
    */
   NameListEntry getByKey(PlayerName name, int guard) {
      try {
         if (!name.isValid((byte)0)) {
            if (guard >= -1757116976) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            return (NameListEntry)this.byPrevName.get(name);
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.d(" + ')');
      }
   }

   NameListEntry getByKeyName(PlayerName name) {
      if (!name.isValid((byte)0)) {
         return null;
      } else {
         return (NameListEntry)this.byName.get(name);
      }
   }

   /**
    * The central current-name lookup behind the find, remove and create methods; guard -1503573960
    * turns an invalid name into an exception.
    */
   NameListEntry lookupName(PlayerName name, int guard) {
      try {
         if (!name.isValid((byte)0)) {
            if (guard == -1503573960) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            return (NameListEntry)this.byName.get(name);
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.r(" + ')');
      }
   }

   // Reads the per-entry movement bits for the currently tracked actors.
   static final void processQueue(int guard) {
      try {
         // Switches the buffer to bit-level reads before the first readBits; every field below is
         // read in sequence from this cursor.
         BitBuffer buffer = client.connection.largeBuffer;
         buffer.startBitAccess(-1915176734);
         // Only the first updatedCount tracked actors get update bits; all tracked actors after
         // that point are queued for removal below.
         int updatedCount = buffer.readBits(8, -917311862);
         if (updatedCount < client.actorCount * 2041291171) {
            if (guard >= 1714657462) {
               return;
            }

            // With 10 tracked actors and 7 updated, indexes 7 to 9 are appended to removedIndices.
            for(int index = updatedCount; index < client.actorCount * 2041291171; ++index) {
               client.removedIndices[(client.removedCount -= 566477801) * 1638972327 - 1] = client.actorIndices[index];
            }
         }

         // More updates than tracked actors cannot be matched to indexes, so the read fails here.
         if (updatedCount > 2041291171 * client.actorCount) {
            if (guard >= 1714657462) {
               return;
            }

            throw new RuntimeException("");
         }

         // The list is rebuilt in place. Reads use index < updatedCount, which is never more than
         // the old count, so kept actors are written at or before the slot being read.
         client.actorCount = 0;

         for(int index = 0; index < updatedCount; ++index) {
            if (guard >= 1714657462) {
               throw new IllegalStateException();
            }

            int actorIndex = client.actorIndices[index];
            Actor actor = client.actors[actorIndex];
            // A 0 bit keeps the actor with no movement data, only stamping its update cycle.
            if (0 == buffer.readBits(1, -1083881115)) {
               if (guard >= 1714657462) {
                  throw new IllegalStateException();
               }

               client.actorIndices[(client.actorCount -= 296969717) * 2041291171 - 1] = actorIndex;
               actor.lastUpdateCycle = client.cycle * 1197008727;
            } else {
               // Two bits choose the case: 0 keeps the actor and queues it for a further update, 1
               // reads one 3-bit value, 2 reads two, and 3 drops it.
               int movementType = buffer.readBits(2, -128036756);
               if (movementType == 0) {
                  if (guard >= 1714657462) {
                     throw new IllegalStateException();
                  }

                  client.actorIndices[(client.actorCount -= 296969717) * 2041291171 - 1] = actorIndex;
                  actor.lastUpdateCycle = client.cycle * 1197008727;
                  // Queued actors get an extra update pass, recorded through pendingUpdateIndices.
                  client.pendingUpdateIndices[(client.pendingUpdateCount += 50314093) * -1459583387 - 1] = actorIndex;
               } else if (1 == movementType) {
                  if (guard >= 1714657462) {
                     throw new IllegalStateException();
                  }

                  client.actorIndices[(client.actorCount -= 296969717) * 2041291171 - 1] = actorIndex;
                  actor.lastUpdateCycle = 1197008727 * client.cycle;
                  // The 3-bit value is passed to setMode with 1, and a trailing bit decides
                  // whether the actor also joins the pending update queue.
                  actor.setMode(buffer.readBits(3, -1650010081), (byte)1, -676669615);
                  if (buffer.readBits(1, -2124481806) == 1) {
                     if (guard >= 1714657462) {
                        throw new IllegalStateException();
                     }

                     client.pendingUpdateIndices[(client.pendingUpdateCount += 50314093) * -1459583387 - 1] = actorIndex;
                  }
               } else if (movementType == 2) {
                  if (guard >= 1714657462) {
                     throw new IllegalStateException();
                  }

                  client.actorIndices[(client.actorCount -= 296969717) * 2041291171 - 1] = actorIndex;
                  actor.lastUpdateCycle = 1197008727 * client.cycle;
                  // Two 3-bit values are read and each passed to setMode with 2, in order,
                  // followed by the same pending update bit as case 1.
                  actor.setMode(buffer.readBits(3, -1124126353), (byte)2, -1614960685);
                  actor.setMode(buffer.readBits(3, -1849057226), (byte)2, -1612055596);
                  if (1 == buffer.readBits(1, -1600852665)) {
                     if (guard >= 1714657462) {
                        throw new IllegalStateException();
                     }

                     client.pendingUpdateIndices[(client.pendingUpdateCount += 50314093) * -1459583387 - 1] = actorIndex;
                  }
               } else if (3 == movementType) {
                  if (guard >= 1714657462) {
                     return;
                  }

                  // Case 3 is not re-added to actorIndices, so the actor leaves the tracked list
                  // and is recorded in removedIndices.
                  client.removedIndices[(client.removedCount -= 566477801) * 1638972327 - 1] = actorIndex;
               }
            }
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ku.hj(" + ')');
      }
   }

   /**
    * Empty hook bodies; add and remove forward to these, so creation and removal run unchanged
    * unless a subclass or injected code replaces them.
    */
   public void rl$add(RSName name, RSName name1) {
   }

   public void rl$remove(RSNameable nameable) {
   }

   public void add(RSName name, RSName name1) {
      rl$add(name, name1);
   }

   public void remove(RSNameable nameable) {
      rl$remove(nameable);
   }

   /**
    * Returns a shallow copy of the live prefix, so resizing the result leaves the container alone
    * while the entries themselves are shared.
    */
   public Nameable[] getMembers() {
      return Arrays.copyOf(getNameables(), getCount());
   }

   @Override
   public Nameable findByName(String s) {
      // Builds a name through the client's createName with its current login type, then looks it
      // up among current names only.
      return findByName(((RSClient) ClientHolder.clientRef).createName(s, ((RSClient) ClientHolder.clientRef).getLoginType()));
   }

   /**
    * Setting the maximum changes only what isFull and getMax compare against; the array length
    * stays the same.
    */
   public void setMax(int max) {
      this.maxSize = max * -1431556075;
   }

   public int getMax() {
      return this.maxSize * -233955523;
   }

   public void setCount(int newCount) {
      this.count = newCount * -177635877;
   }

   public int getCount() {
      return this.count * 2126526035;
   }

   /**
    * The cast checks the runtime array type, so an array not created as NameListEntry[] throws
    * ClassCastException.
    */
   public void setNameables(RSNameable[] nameables) {
      this.nameables = (NameListEntry[]) nameables;
   }

   public Nameable[] getNameables() {
      return this.nameables;
   }

   public RSNameable[] createArray(int size) {
      return newEntryArray(size, 1959965595);
   }

   /**
    * Membership includes previous names, whereas findByName below matches current names only.
    */
   public boolean isMember(RSName name) {
      return containsEntry((PlayerName) name, -1632091525);
   }

   /**
    * The guard passed here is not -1503573960, so an invalid name gives null rather than an
    * exception.
    */
   public Nameable findByName(RSName name) {
      return lookupName((PlayerName) name, 181197805);
   }
}
