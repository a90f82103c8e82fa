/*
 * Keeps client variables in memory, each addressed by an integer id and holding an Integer, Long
 * or String, plus a separate array of temporary strings indexed by slot. The constructor reads one
 * definition per id to decide which ids are persistent, sizes the temporary string array, and then
 * loads saved values from a local store file, accepting only persistent ids from it. Every int
 * setter raises a dirty flag for persistent ids, and the autosave checks write the persistent
 * entries back once that flag is set and the recorded save time has fallen more than 60000 behind
 * Clock.now. Clearing drops every non-persistent value, and changes routed through putInt and
 * putStringAndNotify are posted as events to the client's callbacks.
 */
package unnamed;

import java.io.EOFException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.runelite.api.events.VarClientIntChanged;
import net.runelite.api.events.VarClientStrChanged;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSVarcs;

/**
 * Implements RSVarcs so the RuneLite API can reach the value map through getVarcMap; the two
 * onVarC methods at the end post the change events.
 */
public class VarcCache implements RSVarcs {

   /**
    * Map from Integer id to an Integer, Long or String; ids are used unchecked as indexes into
    * persistent, so every key the save and clear paths touch must be below persistent.length.
    */
   Map values;
   /**
    * Temporary string slots, sized in the constructor and never written to the store; every clear
    * sets all slots back to null.
    */
   String[] strings;
   /**
    * One flag per id, filled in the constructor from each definition's sawMarker; only ids flagged
    * here are saved, kept by the loaders and spared by clearVolatile.
    */
   boolean[] persistent;
   /**
    * Set when a persistent int changes and cleared after a save or after a load that reached its
    * end or failed while reading; it is the first half of every autosave check.
    */
   boolean dirty;
   /**
    * Written at the end of each save from Clock.now; the autosave checks compare it against the
    * current time to space out writes.
    */
   long lastSaveTime;
   static final String fileKey = "2";
   static final int magic = 19136830;
   public static int sharedFlag = 0;
   /**
    * Equals the version byte the save methods write and the highest version the loaders accept.
    */
   static final int FORMAT_VERSION = 2;

   /**
    * Removes each id whose persistent flag is false and nulls every temporary string, so only
    * persistent values survive; ids at or beyond persistent.length are not visited and stay in the
    * map.
    */
   void clearVolatile() {
      for(int id = 0; id < this.persistent.length; ++id) {
         if(!this.persistent[id]) {
            this.values.remove(id);
         }
      }

      for(int index = 0; index < this.strings.length; ++index) {
         this.strings[index] = null;
      }

   }

   /**
    * Stores the int, marks the cache dirty when the id is persistent, then posts a change event; a
    * RuntimeException, including an out-of-range id, is wrapped by IntegerCodec.wrapException.
    */
   void putInt(int id, int value, int guard) {
      try {
         this.values.put(id, value);
         if(this.persistent[id])
          {
            // For a persistent id the call only reaches the dirty flag when guard is below
            // -826560635; any guard at or above it throws before the flag is set, though the value
            // is already in the map.
            if (-826560635 <= guard) {
               throw new IllegalStateException();
            }

            this.dirty = true;
         }

         // The event is posted after the map is updated, so a listener that reads the id back sees
         // the new value.
         this.onVarCIntChanged(id, value);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.m(" + ')');
      }
   }

   /**
    * Looks the id up in the shared map; the guard argument is not read.
    */
   int getInt(int id, byte guard) {
      try {
         Object value = this.values.get(id);
         // Anything that is not an Integer counts as unset: a missing id, a String or a Long all
         // give -1, so a stored -1 and an absent value cannot be told apart here.
         return value instanceof Integer ? ((Integer)value).intValue() : -1;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.o(" + ')');
      }
   }

   /**
    * Writes straight into the slot array; an index outside 0 to strings.length - 1 throws
    * ArrayIndexOutOfBoundsException.
    */
   void setTempString(int index, String value) {
      this.strings[index] = value;
   }

   /**
    * Returns the stored String for the id, or the empty string when the id is missing or holds a
    * non-String value.
    */
   String getString(int id, int guard) {
      try {
         Object value = this.values.get(id);
         if(value instanceof String) {
            // A String is only returned when guard is below -409335093; a guard at or above it
            // makes the lookup throw, and the exception is then wrapped by the catch below.
            if(-409335093 <= guard) {
               throw new IllegalStateException();
            }

            return (String)value;
         } else {
            return "";
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.j(" + ')');
      }
   }

   /**
    * Builds the persistent table before anything is loaded, because every loader filters incoming
    * ids through it; the order of steps here is therefore required.
    */
   VarcCache() {
      try {
         this.dirty = false;
         // The number of definitions in group 19 of the default codec fixes the id range; every
         // later persistent[id] lookup depends on this count.
         int count = OpcodeDecoder.defaultCodec.getFileCount(19, -1591746396);
         this.values = new HashMap();
         this.persistent = new boolean[count];

         for(int id = 0; id < count; ++id) {
            // Reuses a definition already in OpcodeDecoder.cache; otherwise the raw file is
            // fetched, decoded when present, and the result is cached under the same id.
            OpcodeDecoder cached = (OpcodeDecoder)OpcodeDecoder.cache.get(id);
            OpcodeDecoder def;
            if(cached != null) {
               def = cached;
            } else {
               byte[] data = OpcodeDecoder.defaultCodec.getFile(19, id, 1905905614);
               cached = new OpcodeDecoder();
               // A missing file still yields an undecoded definition, which is cached too, so the
               // id gets whatever sawMarker default the new object carries.
               if(null != data) {
                  cached.decodeBuffer(new PacketBuffer(data), (byte) 121);
               }

               OpcodeDecoder.cache.put(cached, id);
               def = cached;
            }

            // The persistent flag comes from the decoded definition, whether it was taken from the
            // cache or freshly decoded.
            this.persistent[id] = def.sawMarker;
         }

         int stringCount = 0;
         // The temporary string array stays empty unless group 15 reports at least one file; in
         // that case its file count becomes the slot count.
         if(OpcodeDecoder.defaultCodec.getFileCount(15, -587516749) > 0) {
            stringCount = OpcodeDecoder.defaultCodec.getFileCount(15, -1839790565);
         }

         this.strings = new String[stringCount];
         // Loading runs last, once both arrays exist; the byte -50 is below 1, so none of the
         // guard checks in loadFromStore trip.
         this.loadFromStore((byte) -50);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.<init>(" + ')');
      }
   }

   /**
    * Opens the store file named by fileKey in the directory set by Settings.instance.storeName,
    * passing the write flag through; exceptions are wrapped with this method's tag.
    */
   AccessFile openStore(boolean write, int guard) {
      try {
         return FileStore.open(fileKey, Settings.instance.storeName, write, 968663760);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.u(" + ')');
      }
   }

   /**
    * Does the same clearing as clearVolatile, but the loop throws on its first pass when guard is
    * 717903213 or more; with no ids the guard is never checked.
    */
   void clearVolatileChecked(int guard) {
      try {
         for(int id = 0; id < this.persistent.length; ++id) {
            // Because this check sits inside the loop, an over-limit guard throws before any id is
            // removed, leaving the map unchanged.
            if (guard >= 717903213) {
               throw new IllegalStateException();
            }

            if(!this.persistent[id]) {
               this.values.remove(id);
            }
         }

         for(int index = 0; index < this.strings.length; ++index) {
            this.strings[index] = null;
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.n(" + ')');
      }
   }

   String getTempString(int index) {
      return this.strings[index];
   }

   /**
    * Writes every persistent entry to the store in the version 2 layout: a version byte, a
    * two-byte count, then for each entry a two-byte id, a one-byte type tag and the value as
    * encoded by that type's codec.
    */
   void save(int guard) {
      try {
         AccessFile store = this.openStore(true, -297386898);

         written:
         {
            try {
               // Starts at 3 for the version byte and the count; each persistent entry adds 3 for
               // its id and tag plus 4 for an Integer or the encoded length of a String. Two
               // persistent ints give 3 + 7 + 7 = 17 bytes.
               int size = 3;
               int count = 0;
               Iterator iterator = this.values.entrySet().iterator();

               while(iterator.hasNext()) {
                  // These guard checks let the save run only when guard is below -1014413976; the
                  // autosave callers pass values such as -1688192913, which are lower, so they
                  // reach the write.
                  if(guard >= -1014413976) {
                     return;
                  }

                  Map.Entry entry = (Map.Entry)iterator.next();
                  int id = ((Integer)entry.getKey()).intValue();
                  if(this.persistent[id]) {
                     if(guard >= -1014413976) {
                        return;
                     }

                     Object value = entry.getValue();
                     size += 3;
                     if(value instanceof Integer) {
                        if(guard >= -1014413976) {
                           throw new IllegalStateException();
                        }

                        size += 4;
                     } else if(value instanceof String) {
                        if(guard >= -1014413976) {
                           return;
                        }

                        size += ListReader.encodedLength((String)value, -627685416);
                     }

                     ++count;
                  }
               }

               // The buffer is allocated at exactly the size counted above, so this pass and the
               // writing pass must agree on which entries are included.
               PacketBuffer buffer = new PacketBuffer(size);
               buffer.writeByteRaw(2, -238244279);
               buffer.writeShortTwo(count, -840486642);
               // A second iterator walks the same unchanged map, so the entries come back in the
               // same order and count as in the sizing pass.
               iterator = this.values.entrySet().iterator();

               entries:
               while(iterator.hasNext()) {
                  if (guard >= -1014413976) {
                     throw new IllegalStateException();
                  }

                  Map.Entry entry = (Map.Entry)iterator.next();
                  int id = (Integer)entry.getKey();
                  if(this.persistent[id]) {
                     if(guard >= -1014413976) {
                        throw new IllegalStateException();
                     }

                     // Only persistent ids are written, matching the count placed in the header.
                     buffer.writeShortTwo(id, 770983062);
                     Object value = entry.getValue();
                     Class valueClass = value.getClass();
                     // Picks the ScriptVarType whose javaClass matches the value's class, checking
                     // INTEGER_TYPE, LONG_TYPE and STRING_TYPE in that order; the tag written
                     // below is computed from the match.
                     ScriptVarType[] types = new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE};
                     int index = 0;

                     ScriptVarType type;
                     while(true) {
                        if(index < types.length) {
                           if(guard >= -1014413976) {
                              return;
                           }

                           ScriptVarType candidate = types[index];
                           if(candidate.javaClass != valueClass) {
                              ++index;
                              continue;
                           }

                           type = candidate;
                        } else {
                           type = null;
                        }

                        // The tag byte is what the loaders feed to EnumLookup.findById to recover
                        // the type before decoding the value.
                        buffer.writeByteRaw(-658537441 * type.stackSize, -238244279);
                        valueClass = value.getClass();
                        types = new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE};
                        index = 0;

                        // The same search runs again to find the codec; an unmatched class here
                        // ends in IllegalArgumentException.
                        while(true) {
                           if(index < types.length) {
                              ScriptVarType candidate = types[index];
                              if(valueClass != candidate.javaClass) {
                                 ++index;
                                 continue;
                              }

                              type = candidate;
                           } else {
                              type = null;
                           }

                           ScriptVarType found = type;
                           if(null == type) {
                              if(guard >= -1014413976) {
                                 throw new IllegalStateException();
                              }

                              throw new IllegalArgumentException();
                           }

                           // The matched type's codec appends the value to the buffer, and control
                           // moves straight to the next map entry.
                           found.codec.writeValue(value, buffer, (byte) 0);
                           continue entries;
                        }
                     }
                  }
               }

               // Writes only the bytes placed so far, starting at offset 0 of the buffer's array.
               store.writeChecked(buffer.data, 0, buffer.position * -1437110173, -1596409200);
            } catch (Exception e) {
               try {
                  store.closeWithFlag(619820166);
               } catch (Exception closeError) {
                  ;
               }

               break written;
            } catch (Throwable t) {
               try {
                  store.closeWithFlag(-901906011);
               } catch (Exception closeError) {
                  ;
               }

               throw t;
            }

            try {
               store.closeWithFlag(-1747361192);
            } catch (Exception closeError) {
               ;
            }
         }

         // Reached after both a completed write and an absorbed Exception, so the dirty flag is
         // cleared and the save time renewed in either case.
         this.dirty = false;
         this.lastSaveTime = Clock.now(-1663883695) * -2125810287689020477L;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.a(" + ')');
      }
   }

   /**
    * Reads the store file and copies its persistent entries into the map; versions 0 to 2 are
    * understood.
    */
   void load() {
      AccessFile store = this.openStore(false, 1292351460);

      // Each way out closes the store with its own flag; only a completed or failed read clears the dirty flag.
      tooShort:
      {
         badVersion:
         {
            finished:
            {
               try {
                  // The whole file is read into one array sized from the store's reported length,
                  // so an empty file yields an empty array.
                  byte[] data = new byte[(int)store.getLengthChecked(1685519893)];

                  int read;
                  // Repeats partial reads until the array is full; a -1 return before that throws
                  // EOFException, which the catch below treats like any other read failure.
                  for(int offset = 0; offset < data.length; offset += read) {
                     read = store.readChecked(data, offset, data.length - offset, -1991806699);
                     if(-1 == read) {
                        throw new EOFException();
                     }
                  }

                  PacketBuffer buffer = new PacketBuffer(data);
                  // With no bytes to read the method leaves through tooShort: the store is closed
                  // and dirty is left unchanged.
                  if(buffer.data.length - buffer.position * -1437110173 < 1) {
                     break tooShort;
                  }

                  // The first byte is the layout version; anything above 2 leaves through
                  // badVersion, which closes the store and also leaves dirty unchanged.
                  int version = buffer.readUnsignedByteA((byte) 113);
                  if(version < 0 || version > 2) {
                     break badVersion;
                  }

                  int count;
                  int index;
                  // Version 2 entries carry their own type tag, so ints, longs and strings each
                  // decode through the matching type.
                  if(version >= 2) {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        int id = buffer.readUnsignedShort(471084162);
                        int typeId = buffer.readUnsignedByteA((byte) 115);
                        ScriptVarType type = (ScriptVarType)EnumLookup.findById(new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE}, typeId, -141237057);
                        Object value = type.decodeValueAt(buffer, -2028386515);
                        // Each entry is fully decoded before the persistent test, keeping the
                        // buffer position correct even for ids that are skipped; an id beyond the
                        // persistent table throws and ends the load through the catch.
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }
                  } else {
                     // Versions 0 and 1 hold a list of id and four-byte int pairs, followed by a
                     // list of id and string pairs.
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        int id = buffer.readUnsignedShort(471084162);
                        int value = buffer.readInt(-1450620860);
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }

                     // The string list of the older layout is read only to move past it; none of
                     // its values reach the map.
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        buffer.readUnsignedShort(471084162);
                        buffer.readStringBody((byte) 60);
                     }
                  }
               } catch (Exception e) {
                  try {
                     store.closeWithFlag(1167252971);
                  } catch (Exception closeError) {
                     ;
                  }

                  break finished;
               } catch (Throwable t) {
                  try {
                     store.closeWithFlag(-1922236675);
                  } catch (Exception closeError) {
                     ;
                  }

                  throw t;
               }

               try {
                  store.closeWithFlag(-1584668187);
               } catch (Exception closeError) {
                  ;
               }
            }

            // Only the finished path clears dirty, after either a full read or an absorbed
            // failure.
            this.dirty = false;
            return;
         }

         try {
            store.closeWithFlag(-1806862399);
         } catch (Exception closeError) {
            ;
         }

         return;
      }

      try {
         store.closeWithFlag(976824534);
      } catch (Exception closeError) {
         ;
      }
   }

   /**
    * Sets a temporary string slot; an out-of-range index is wrapped by IntegerCodec.wrapException
    * rather than thrown as is.
    */
   void putTempString(int index, String value, byte guard) {
      try {
         this.strings[index] = value;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.p(" + ')');
      }
   }

   /**
    * Reports whether a persistent int has changed since the last save or completed load.
    */
   boolean isDirty(byte guard) {
      try {
         return this.dirty;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.y(" + ')');
      }
   }

   /**
    * Stores the int and marks dirty for persistent ids but, unlike putInt, posts no change event.
    */
   void setIntQuiet(int id, int value) {
      this.values.put(id, value);
      if(this.persistent[id]) {
         this.dirty = true;
      }

   }

   /**
    * Identical to setIntQuiet: map update plus dirty flag for persistent ids, no event.
    */
   void setIntMarked(int id, int value) {
      this.values.put(id, value);
      if(this.persistent[id]) {
         this.dirty = true;
      }

   }

   /**
    * Follows the same read path as load: whole-file read, version check, per-entry decode,
    * persistent filter and the same three exits.
    */
   void reload() {
      AccessFile store = this.openStore(false, -406068110);

      tooShort:
      {
         badVersion:
         {
            finished:
            {
               try {
                  byte[] data = new byte[(int)store.getLengthChecked(1453512548)];

                  int read;
                  for(int offset = 0; offset < data.length; offset += read) {
                     read = store.readChecked(data, offset, data.length - offset, -1991806699);
                     if(-1 == read) {
                        throw new EOFException();
                     }
                  }

                  PacketBuffer buffer = new PacketBuffer(data);
                  if(buffer.data.length - buffer.position * -1437110173 < 1) {
                     break tooShort;
                  }

                  // As in load, a version outside 0 to 2 closes the store without clearing dirty.
                  int version = buffer.readUnsignedByteA((byte) 126);
                  if(version < 0 || version > 2) {
                     break badVersion;
                  }

                  int count;
                  int index;
                  if(version >= 2) {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        int id = buffer.readUnsignedShort(471084162);
                        int typeId = buffer.readUnsignedByteA((byte) 117);
                        ScriptVarType type = (ScriptVarType)EnumLookup.findById(new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE}, typeId, 176399800);
                        Object value = type.decodeValueAt(buffer, -679955600);
                        // Non-persistent ids from the file are decoded and dropped.
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }
                  } else {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        int id = buffer.readUnsignedShort(471084162);
                        int value = buffer.readInt(-1518244924);
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }

                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        buffer.readUnsignedShort(471084162);
                        buffer.readStringBody((byte) 53);
                     }
                  }
               } catch (Exception e) {
                  try {
                     store.closeWithFlag(-945960960);
                  } catch (Exception closeError) {
                     ;
                  }

                  break finished;
               } catch (Throwable t) {
                  try {
                     store.closeWithFlag(-2134833191);
                  } catch (Exception closeError) {
                     ;
                  }

                  throw t;
               }

               try {
                  store.closeWithFlag(542527318);
               } catch (Exception closeError) {
                  ;
               }
            }

            // Reached after a full read or an absorbed read failure; the two early exits skip this
            // line.
            this.dirty = false;
            return;
         }

         try {
            store.closeWithFlag(-132108352);
         } catch (Exception closeError) {
            ;
         }

         return;
      }

      try {
         store.closeWithFlag(861220941);
      } catch (Exception closeError) {
         ;
      }
   }

   void setIntDirty(int id, int value) {
      this.values.put(id, value);
      if(this.persistent[id]) {
         this.dirty = true;
      }

   }

   /**
    * Same lookup as getInt without the guard or exception wrapping; non-Integer or missing values
    * give -1.
    */
   int getIntValue(int id) {
      Object value = this.values.get(id);
      return value instanceof Integer ? ((Integer)value).intValue() : -1;
   }

   int getIntOrDefault(int id) {
      Object value = this.values.get(id);
      return value instanceof Integer ? ((Integer)value).intValue() : -1;
   }

   int readInt(int id) {
      Object value = this.values.get(id);
      return value instanceof Integer ? ((Integer)value).intValue() : -1;
   }

   int fetchInt(int id) {
      Object value = this.values.get(id);
      return value instanceof Integer ? ((Integer)value).intValue() : -1;
   }

   /**
    * Stores the string directly: it neither marks dirty nor posts an event, and it does not check
    * the id against the persistent table.
    */
   void putString(int id, String value) {
      this.values.put(id, value);
   }

   void setString(int id, String value) {
      this.values.put(id, value);
   }

   /**
    * Returns the string for the id, or the empty string when it is missing or holds another type.
    */
   String getStringValue(int id) {
      Object value = this.values.get(id);
      return value instanceof String ? (String)value : "";
   }

   String getStringOrEmpty(int id) {
      Object value = this.values.get(id);
      return value instanceof String ? (String)value : "";
   }

   /**
    * Opens the same store file as openStore, without the exception wrapping.
    */
   AccessFile openStoreOf(boolean write) {
      return FileStore.open(fileKey, Settings.instance.storeName, write, 968663760);
   }

   void setTempSlot(int index, String value) {
      this.strings[index] = value;
   }

   void assignTempString(int index, String value) {
      this.strings[index] = value;
   }

   /**
    * Stores the string and then posts a VarClientStrChanged for the id; the dirty flag is not
    * touched.
    */
   void putStringAndNotify(int id, String value, int guard) {
      try {
         this.values.put(id, value);
         this.onVarCStrChanged(id, value);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.q(" + ')');
      }
   }

   /**
    * Runs the same load as load, with the guard byte checked at each step and exceptions wrapped
    * under this method's tag; the constructor calls it with -50, which keeps every guard check
    * false.
    */
   void loadFromStore(byte guard) {
      try {
         AccessFile store = this.openStore(false, 1499533705);

         tooShort:
         {
            badVersion:
            {
               finished:
               {
                  try {
                     byte[] data = new byte[(int)store.getLengthChecked(1553003054)];

                     int read;
                     for(int offset = 0; offset < data.length; offset += read) {
                        // A guard of 1 or more throws on the first read pass, before any data is
                        // copied, whenever the file is not empty.
                        if (guard >= 1) {
                           throw new IllegalStateException();
                        }

                        read = store.readChecked(data, offset, data.length - offset, -1991806699);
                        if(-1 == read) {
                           if (guard >= 1) {
                              throw new IllegalStateException();
                           }

                           throw new EOFException();
                        }
                     }

                     PacketBuffer buffer = new PacketBuffer(data);
                     if(buffer.data.length - buffer.position * -1437110173 < 1) {
                        break tooShort;
                     }

                     int version = buffer.readUnsignedByteA((byte) 117);
                     // The version range test is split in two so the guard check can sit between
                     // them; a negative or above-2 version still leaves through badVersion when
                     // guard is below 1.
                     if (version < 0) {
                        break badVersion;
                     }

                     if (guard >= 1) {
                        throw new IllegalStateException();
                     }

                     if (version > 2) {
                        if (guard >= 1) {
                           return;
                        }

                        break badVersion;
                     }

                     int count;
                     int index;
                     if(version >= 2) {
                        if (guard >= 1) {
                           return;
                        }

                        count = buffer.readUnsignedShort(471084162);

                        for(index = 0; index < count; ++index) {
                           if (guard >= 1) {
                              throw new IllegalStateException();
                           }

                           int id = buffer.readUnsignedShort(471084162);
                           int typeId = buffer.readUnsignedByteA((byte) 127);
                           ScriptVarType type = (ScriptVarType)EnumLookup.findById(new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE}, typeId, 363428320);
                           Object value = type.decodeValueAt(buffer, -1114505867);
                           // As in the other loaders, only ids with the persistent flag are copied
                           // into the map.
                           if(this.persistent[id]) {
                              if (guard >= 1) {
                                 throw new IllegalStateException();
                              }

                              this.values.put(id, value);
                           }
                        }
                     } else {
                        count = buffer.readUnsignedShort(471084162);

                        for(index = 0; index < count; ++index) {
                           if (guard >= 1) {
                              throw new IllegalStateException();
                           }

                           int id = buffer.readUnsignedShort(471084162);
                           int value = buffer.readInt(-825986779);
                           // In the older layout, a guard of 1 or more makes the loop return
                           // without closing the store, at the first persistent id.
                           if(this.persistent[id]) {
                              if (guard >= 1) {
                                 return;
                              }

                              this.values.put(id, value);
                           }
                        }

                        count = buffer.readUnsignedShort(471084162);

                        for(index = 0; index < count; ++index) {
                           if (guard >= 1) {
                              return;
                           }

                           buffer.readUnsignedShort(471084162);
                           buffer.readStringBody((byte) 66);
                        }
                     }
                  } catch (Exception e) {
                     try {
                        store.closeWithFlag(-1018763928);
                     } catch (Exception closeError) {
                        ;
                     }

                     break finished;
                  } catch (Throwable t) {
                     try {
                        store.closeWithFlag(505377782);
                     } catch (Exception closeError) {
                        ;
                     }

                     throw t;
                  }

                  try {
                     store.closeWithFlag(-463291824);
                  } catch (Exception closeError) {
                     ;
                  }
               }

               // Clearing dirty here means values just read from disk do not trigger an immediate
               // autosave.
               this.dirty = false;
               return;
            }

            try {
               store.closeWithFlag(-525814872);
            } catch (Exception closeError) {
               ;
            }

            return;
         }

         try {
            store.closeWithFlag(-171069635);
         } catch (Exception closeError) {
            ;
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.z(" + ')');
      }
   }

   String readTempString(int index) {
      return this.strings[index];
   }

   /**
    * A third copy of the clearing logic: non-persistent ids are removed and every temporary string
    * set to null.
    */
   void clearVolatileAll() {
      for(int id = 0; id < this.persistent.length; ++id) {
         if(!this.persistent[id]) {
            this.values.remove(id);
         }
      }

      for(int index = 0; index < this.strings.length; ++index) {
         this.strings[index] = null;
      }

   }

   String getStringQuiet(int id) {
      Object value = this.values.get(id);
      return value instanceof String ? (String)value : "";
   }

   AccessFile openStoreFor(boolean write) {
      return FileStore.open(fileKey, Settings.instance.storeName, write, 968663760);
   }

   /**
    * Saves when dirty and the stored save time is more than 60000 below Clock.now, but only if
    * guard is exactly 999745813; any other guard returns without saving.
    */
   void autoSaveIfDue(int guard) {
      try {
         // With a stored time of 100000 and a clock of 170000, 100000 < 110000, so a save is due;
         // at a clock of 150000, 100000 < 90000 fails and nothing is written.
         if(this.dirty && this.lastSaveTime * -7654666675170575125L < Clock.now(532543566) - 60000L) {
            if (guard != 999745813) {
               return;
            }

            // The guard passed to save, -1688192913, is below -1014413976, so save does not return
            // early.
            this.save(-1688192913);
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.w(" + ')');
      }
   }

   /**
    * Writes the version 2 layout like save but without guard checks; failure handling and the
    * final dirty and timestamp updates are the same.
    */
   void saveFull() {
      AccessFile store = this.openStore(true, -117592331);

      written:
      {
         try {
            // Same sizing rule as in save: 3 header bytes, plus 3 per persistent entry and its
            // value's encoded size.
            int size = 3;
            int count = 0;
            Iterator iterator = this.values.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               int id = ((Integer)entry.getKey()).intValue();
               if(this.persistent[id]) {
                  Object value = entry.getValue();
                  size += 3;
                  if(value instanceof Integer) {
                     size += 4;
                  } else if(value instanceof String) {
                     size += ListReader.encodedLength((String)value, 2098850587);
                  }

                  ++count;
               }
            }

            PacketBuffer buffer = new PacketBuffer(size);
            buffer.writeByteRaw(2, -238244279);
            buffer.writeShortTwo(count, -1948129207);
            iterator = this.values.entrySet().iterator();

            entries:
            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               int id = (Integer)entry.getKey();
               if(this.persistent[id]) {
                  buffer.writeShortTwo(id, -840671421);
                  Object value = entry.getValue();
                  Class valueClass = value.getClass();
                  ScriptVarType[] types = new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE};
                  int index = 0;

                  ScriptVarType type;
                  while(true) {
                     if(index < types.length) {
                        ScriptVarType candidate = types[index];
                        if(candidate.javaClass != valueClass) {
                           ++index;
                           continue;
                        }

                        type = candidate;
                     } else {
                        type = null;
                     }

                     buffer.writeByteRaw(-658537441 * type.stackSize, -238244279);
                     valueClass = value.getClass();
                     types = new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE};
                     index = 0;

                     while(true) {
                        if(index < types.length) {
                           ScriptVarType candidate = types[index];
                           if(valueClass != candidate.javaClass) {
                              ++index;
                              continue;
                           }

                           type = candidate;
                        } else {
                           type = null;
                        }

                        ScriptVarType found = type;
                        if(null == type) {
                           throw new IllegalArgumentException();
                        }

                        found.codec.writeValue(value, buffer, (byte) 0);
                        continue entries;
                     }
                  }
               }
            }

            // The write covers only the bytes placed in the buffer.
            store.writeChecked(buffer.data, 0, buffer.position * -1437110173, 1548776692);
         } catch (Exception e) {
            try {
               store.closeWithFlag(1312892305);
            } catch (Exception closeError) {
               ;
            }

            break written;
         } catch (Throwable t) {
            try {
               store.closeWithFlag(-1080380569);
            } catch (Exception closeError) {
               ;
            }

            throw t;
         }

         try {
            store.closeWithFlag(-1792864046);
         } catch (Exception closeError) {
            ;
         }
      }

      // Dirty is cleared and the time renewed even when the write threw an Exception and was
      // absorbed above.
      this.dirty = false;
      this.lastSaveTime = Clock.now(871174268) * -2125810287689020477L;
   }

   /**
    * Another guard-free copy of the save routine; despite its name it writes every persistent
    * entry, not only changed ones.
    */
   void saveDelta() {
      AccessFile store = this.openStore(true, 1257991103);

      written:
      {
         try {
            int size = 3;
            int count = 0;
            Iterator iterator = this.values.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               int id = ((Integer)entry.getKey()).intValue();
               if(this.persistent[id]) {
                  Object value = entry.getValue();
                  size += 3;
                  if(value instanceof Integer) {
                     size += 4;
                  } else if(value instanceof String) {
                     size += ListReader.encodedLength((String)value, 559516100);
                  }

                  ++count;
               }
            }

            PacketBuffer buffer = new PacketBuffer(size);
            buffer.writeByteRaw(2, -238244279);
            buffer.writeShortTwo(count, 480359072);
            iterator = this.values.entrySet().iterator();

            entries:
            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               int id = (Integer)entry.getKey();
               if(this.persistent[id]) {
                  buffer.writeShortTwo(id, -270774618);
                  Object value = entry.getValue();
                  Class valueClass = value.getClass();
                  ScriptVarType[] types = new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE};
                  int index = 0;

                  ScriptVarType type;
                  while(true) {
                     if(index < types.length) {
                        ScriptVarType candidate = types[index];
                        if(candidate.javaClass != valueClass) {
                           ++index;
                           continue;
                        }

                        type = candidate;
                     } else {
                        type = null;
                     }

                     buffer.writeByteRaw(-658537441 * type.stackSize, -238244279);
                     valueClass = value.getClass();
                     types = new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE};
                     index = 0;

                     while(true) {
                        if(index < types.length) {
                           ScriptVarType candidate = types[index];
                           if(valueClass != candidate.javaClass) {
                              ++index;
                              continue;
                           }

                           type = candidate;
                        } else {
                           type = null;
                        }

                        ScriptVarType found = type;
                        if(null == type) {
                           throw new IllegalArgumentException();
                        }

                        found.codec.writeValue(value, buffer, (byte) 0);
                        continue entries;
                     }
                  }
               }
            }

            // As in the other save routines, the whole encoded buffer replaces the store contents
            // through writeChecked.
            store.writeChecked(buffer.data, 0, buffer.position * -1437110173, 375402994);
         } catch (Exception e) {
            try {
               store.closeWithFlag(-1926003276);
            } catch (Exception closeError) {
               ;
            }

            break written;
         } catch (Throwable t) {
            try {
               store.closeWithFlag(-1268856487);
            } catch (Exception closeError) {
               ;
            }

            throw t;
         }

         try {
            store.closeWithFlag(345806506);
         } catch (Exception closeError) {
            ;
         }
      }

      // These two updates run whether or not the write succeeded, unless a non-Exception throwable
      // escaped.
      this.dirty = false;
      this.lastSaveTime = Clock.now(-1896899467) * -2125810287689020477L;
   }

   /**
    * Reads a temporary string slot, with out-of-range indexes wrapped by
    * IntegerCodec.wrapException; the guard is not read.
    */
   String getTempStringAt(int index, int guard) {
      try {
         return this.strings[index];
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "cy.g(" + ')');
      }
   }

   /**
    * Returns the dirty flag, the same value isDirty and hasPendingWrite return.
    */
   boolean hasChanges() {
      return this.dirty;
   }

   /**
    * Reads the same store file as load, using the same layout handling and the same exits; it
    * reads no other file.
    */
   void loadBackup() {
      AccessFile store = this.openStore(false, 1579555794);

      tooShort:
      {
         badVersion:
         {
            finished:
            {
               try {
                  byte[] data = new byte[(int)store.getLengthChecked(2028232137)];

                  int read;
                  for(int offset = 0; offset < data.length; offset += read) {
                     read = store.readChecked(data, offset, data.length - offset, -1991806699);
                     if(-1 == read) {
                        throw new EOFException();
                     }
                  }

                  PacketBuffer buffer = new PacketBuffer(data);
                  if(buffer.data.length - buffer.position * -1437110173 < 1) {
                     break tooShort;
                  }

                  // Versions above 2 are rejected here, and the store is closed without clearing
                  // dirty.
                  int version = buffer.readUnsignedByteA((byte) 125);
                  if(version < 0 || version > 2) {
                     break badVersion;
                  }

                  int id;
                  int count;
                  int index;
                  if(version >= 2) {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        id = buffer.readUnsignedShort(471084162);
                        int typeId = buffer.readUnsignedByteA((byte) 120);
                        ScriptVarType type = (ScriptVarType)EnumLookup.findById(new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE}, typeId, 1079495614);
                        Object value = type.decodeValueAt(buffer, -1676624494);
                        // An id at or past persistent.length throws here, and the catch below then
                        // ends the load with dirty cleared.
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }
                  } else {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        id = buffer.readUnsignedShort(471084162);
                        int value = buffer.readInt(-133625429);
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }

                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        buffer.readUnsignedShort(471084162);
                        buffer.readStringBody((byte) 25);
                     }
                  }
               } catch (Exception e) {
                  try {
                     store.closeWithFlag(720565708);
                  } catch (Exception closeError) {
                     ;
                  }

                  break finished;
               } catch (Throwable t) {
                  try {
                     store.closeWithFlag(-1517079541);
                  } catch (Exception closeError) {
                     ;
                  }

                  throw t;
               }

               try {
                  store.closeWithFlag(-1342310043);
               } catch (Exception closeError) {
                  ;
               }
            }

            // Only the finished path reaches this line, so the too-short and bad-version exits
            // keep the prior dirty state.
            this.dirty = false;
            return;
         }

         try {
            store.closeWithFlag(1265956518);
         } catch (Exception closeError) {
            ;
         }

         return;
      }

      try {
         store.closeWithFlag(-1152757226);
      } catch (Exception closeError) {
         ;
      }
   }

   /**
    * Stores the int and marks dirty for persistent ids, with no change event.
    */
   void setIntFlagged(int id, int value) {
      this.values.put(id, value);
      if(this.persistent[id]) {
         this.dirty = true;
      }

   }

   /**
    * Saves once dirty is set and the recorded time trails Clock.now by more than 60000; the guard
    * it passes, -1984864699, is below save's -1014413976 threshold.
    */
   void autoSave() {
      if(this.dirty && this.lastSaveTime * -7654666675170575125L < Clock.now(1748924932) - 60000L) {
         this.save(-1984864699);
      }

   }

   /**
    * Same check as autoSave, passing -1652674232, which is also below save's threshold so the
    * write proceeds.
    */
   void autoSaveAlt() {
      if(this.dirty && this.lastSaveTime * -7654666675170575125L < Clock.now(-1100422006) - 60000L) {
         this.save(-1652674232);
      }

   }

   /**
    * Same check again, passing -1887105484; while dirty stays false no write happens, however much
    * time has passed.
    */
   void autoSaveDelayed() {
      if(this.dirty && this.lastSaveTime * -7654666675170575125L < Clock.now(-953466514) - 60000L) {
         this.save(-1887105484);
      }

   }

   /**
    * Another reader of the dirty flag.
    */
   boolean hasPendingWrite() {
      return this.dirty;
   }

   /**
    * Same load routine once more, reading the file that openStore opens for reading, decoding
    * versions 0 to 2 and keeping only persistent ids.
    */
   void loadReplica() {
      AccessFile store = this.openStore(false, -1666908801);

      tooShort:
      {
         badVersion:
         {
            finished:
            {
               try {
                  byte[] data = new byte[(int)store.getLengthChecked(1775073371)];

                  int read;
                  for(int offset = 0; offset < data.length; offset += read) {
                     read = store.readChecked(data, offset, data.length - offset, -1991806699);
                     if(-1 == read) {
                        throw new EOFException();
                     }
                  }

                  PacketBuffer buffer = new PacketBuffer(data);
                  if(buffer.data.length - buffer.position * -1437110173 < 1) {
                     break tooShort;
                  }

                  // The layout version decides between the typed version 2 entries and the older
                  // int list followed by ignored strings.
                  int version = buffer.readUnsignedByteA((byte) 125);
                  if(version < 0 || version > 2) {
                     break badVersion;
                  }

                  int id;
                  int count;
                  int index;
                  if(version >= 2) {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        id = buffer.readUnsignedShort(471084162);
                        int typeId = buffer.readUnsignedByteA((byte) 122);
                        ScriptVarType type = (ScriptVarType)EnumLookup.findById(new ScriptVarType[]{ScriptVarType.INTEGER_TYPE, ScriptVarType.LONG_TYPE, ScriptVarType.STRING_TYPE}, typeId, 1396953823);
                        Object value = type.decodeValueAt(buffer, -1028146426);
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }
                  } else {
                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        id = buffer.readUnsignedShort(471084162);
                        int value = buffer.readInt(-769078035);
                        if(this.persistent[id]) {
                           this.values.put(id, value);
                        }
                     }

                     count = buffer.readUnsignedShort(471084162);

                     for(index = 0; index < count; ++index) {
                        buffer.readUnsignedShort(471084162);
                        buffer.readStringBody((byte) 79);
                     }
                  }
               } catch (Exception e) {
                  try {
                     store.closeWithFlag(-994119016);
                  } catch (Exception closeError) {
                     ;
                  }

                  break finished;
               } catch (Throwable t) {
                  try {
                     store.closeWithFlag(-157182772);
                  } catch (Exception closeError) {
                     ;
                  }

                  throw t;
               }

               try {
                  store.closeWithFlag(114813719);
               } catch (Exception closeError) {
                  ;
               }
            }

            // Reached after a full read or an absorbed failure, matching the other loaders.
            this.dirty = false;
            return;
         }

         try {
            store.closeWithFlag(-645135599);
         } catch (Exception closeError) {
            ;
         }

         return;
      }

      try {
         store.closeWithFlag(-1024609803);
      } catch (Exception closeError) {
         ;
      }
   }

   /**
    * Posts a VarClientIntChanged carrying only the id, so a listener must read the value back from
    * the client; the value argument is not used.
    */
   public void onVarCIntChanged(int id, int value) {
      ((RSClient) ClientHolder.clientRef).getCallbacks().post(new VarClientIntChanged(id));
   }

   /**
    * Posts a VarClientStrChanged with the id only, through the same client callbacks.
    */
   public void onVarCStrChanged(int id, String value)
   {
      ((RSClient) ClientHolder.clientRef).getCallbacks().post(new VarClientStrChanged(id));
   }

   /**
    * Returns the values field itself, so callers see later updates and any change they make alters
    * this cache's state.
    */
   @Override
   public Map getVarcMap() {
      return values;
   }

}
