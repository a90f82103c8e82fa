/*
 * Holds one map element definition read from an opcode stream, and finds its icon sprites. The
 * constructor sets defaults. A decode loop (decodeAll, decode or decodeFrom) then reads opcode
 * bytes until a zero and passes each one to readOpcode. readOpcode fills in the name, sprite ids,
 * up to five action strings, a polygon of x,y points with one flag per point, and two enum
 * choices. getMapIcon and getIcon pick the normal or selected sprite id and load the sprite
 * through a static cache shared by every instance, reading misses from the static archive. Several
 * int fields are stored as the read value times one constant and read back times another, so use
 * the existing reads such as getId rather than the raw field.
 */
package unnamed;

import net.runelite.rs.api.RSMapElementConfig;
import net.runelite.rs.api.RSSpritePixels;

/**
 * getMapIcon from RSMapElementConfig is answered by getMapIconSprite, which returns the local
 * SpritePixels type.
 */
public class MapElementDefinition extends CacheableLinkedNode implements RSMapElementConfig {

   /**
    * Set once in the constructor as the id times a multiplier. getId, getElementId and
    * getDecodedElementId all return it times the same second multiplier.
    */
   public final int elementId;
   /**
    * Normal and selected sprite ids, set by opcodes 1 and 2. Whatever value the multipliers give,
    * a negative result makes the icon loaders return null without touching the cache.
    */
   public int spriteId;
   int selectedSpriteId;
   public String name;
   public int category;
   /**
    * Five slots filled by opcodes 10 to 14. Any slot the stream never sends stays null.
    */
   public String[] actions;
   public String tooltip;
   public int scale;
   public int iconSize;
   /**
    * Bounds that only updateBounds changes, working from coords. maxX and maxY start at
    * Integer.MIN_VALUE, and the two minimums start at fixed constants.
    */
   int minX;
   int minY;
   int maxX;
   int maxY;
   /**
    * Opcode 15 fills coords with x,y pairs, so its length is twice the point count. flags gets one
    * byte per point, and extraValues takes its own length from the stream.
    */
   int[] coords;
   int[] extraValues;
   byte[] flags;
   static ChunkHandle[] placeholders;
   public static Archive archive;

   /**
    * Start as KIND_A and BALANCED in the constructor, and are replaced only when opcode 29 or 30
    * appears.
    */
   public FieldKind linkedDef;
   public GcPolicy gcPolicy;
   /**
    * Holds SpritePixels keyed by sprite id, not definitions. It is created with capacity 256 and
    * shared by every instance and every icon loader below.
    */
   public static LruCache cache = new LruCache(256);
   public static int counter;

   /**
    * Returns the override in ParamHelper.overrides when id is inside the array and that slot is
    * non-null. Otherwise it returns a new definition with only constructor defaults. That instance
    * is neither decoded nor stored, so repeated calls give distinct objects.
    */
   public static MapElementDefinition getOrCreate(int id) {
      if (id >= 0 && id < ParamHelper.overrides.length && ParamHelper.overrides[id] != null) {
         return ParamHelper.overrides[id];
      }
      return new MapElementDefinition(id);
   }

   /**
    * Sets every default before any decode runs. A stream that omits an opcode leaves the matching
    * field at the value set here.
    */
   public MapElementDefinition(int id) {
      try {
         this.spriteId = 963880983;
         this.selectedSpriteId = -733749229;
         this.category = 0;
         this.actions = new String[5];
         this.minX = 1359822951;
         this.minY = -2143229909;
         this.maxX = Integer.MIN_VALUE;
         this.maxY = Integer.MIN_VALUE;
         this.linkedDef = FieldKind.KIND_A;
         this.gcPolicy = GcPolicy.BALANCED;
         this.scale = 384709793;
         // Only the multiplied form is stored. Read the id back through getId, which multiplies
         // again.
         this.elementId = id * -462060687;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.<init>(").append(')').toString());
      }
   }

   /**
    * Decodes the payload of one opcode into fields. When guard equals 1000000, most branches throw
    * or return before reading. The decode loops in this class pass other values, so on those paths
    * every branch reads normally.
    */
   void readOpcode(PacketBuffer buffer, int opcode, int guard) {
      try {
         if (opcode == 1) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            this.spriteId = buffer.readSmartOrMinus((byte) -25) * -963880983;
         } else if (opcode == 2) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            this.selectedSpriteId = buffer.readSmartOrMinus((byte) -4) * 733749229;
         } else if (3 == opcode) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            this.name = buffer.readStringBody((byte) 84);
         } else if (opcode == 4) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            this.iconSize = buffer.readMedium(1906990256) * -1851374089;
         } else if (opcode == 5) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            buffer.readMedium(1936014156);
         } else if (opcode == 6) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            this.category = buffer.readUnsignedByteA((byte) 125) * -1461403911;
         } else if (opcode == 7) {
            if (guard == 1000000) {
               throw new IllegalStateException();
            }
            // The flag byte is always consumed and nothing is stored. The bit tests only decide an
            // early return or a throw when guard is 1000000.
            int bits = buffer.readUnsignedByteA((byte) 125);
            if ((bits & 1) == 0 && guard == 1000000) {
               return;
            }

            if ((bits & 2) == 2 && guard == 1000000) {
               throw new IllegalStateException();
            }
         } else if (opcode == 8) {
            buffer.readUnsignedByteA((byte) 117);
         } else {
            // Opcodes 10 to 14 write actions[opcode - 10], so opcode 12 fills actions[2]. Opcodes
            // above 14 fall through to the chain below. Opcodes that no branch matches, such as 9,
            // 20, 26, 27 or anything above 30, consume no bytes, so the next byte is read as the
            // next opcode.
            if (opcode >= 10) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               if (opcode <= 14) {
                  if (guard == 1000000) {
                     throw new IllegalStateException();
                  }
                  this.actions[opcode - 10] = buffer.readStringBody((byte) 122);
                  return;
               }
            }

            if (15 == opcode) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               // Layout is a count byte, then count*2 signed shorts as x,y pairs, then one int,
               // then a length byte and that many ints, then count flag bytes. With count 3 this
               // reads 6 shorts, the int, the extra ints and 3 flag bytes.
               int count = buffer.readUnsignedByteA((byte) 114);
               this.coords = new int[count * 2];

               int index;
               for (index = 0; index < count * 2; ++index) {
                  if (guard == 1000000) {
                     throw new IllegalStateException();
                  }
                  this.coords[index] = buffer.readShortSigned(-787925948);
               }

               // This int is read and dropped only to move past it, so the length byte that
               // follows lines up.
               buffer.readInt(-1976567926);
               this.extraValues = new int[buffer.readUnsignedByteA((byte) 120)];

               for (index = 0; index < this.extraValues.length; ++index) {
                  if (guard == 1000000) {
                     throw new IllegalStateException();
                  }
                  this.extraValues[index] = buffer.readInt(-1613619447);
               }

               // flags is sized by the point count, not by the coords length, giving one byte per
               // x,y pair.
               this.flags = new byte[count];

               for (index = 0; index < count; ++index) {
                  this.flags[index] = buffer.readByteB((byte) 8);
               }
            } else if (16 == opcode) {
               // Opcode 16 carries no payload, so nothing is read here.
               if (guard == 1000000) {
                  return;
               }
            } else if (opcode == 17) {
               if (guard == 1000000) {
                  return;
               }
               this.tooltip = buffer.readStringBody((byte) 58);
            } else if (opcode == 18) {
               // Opcodes 18, 21 to 25 and 28 read their payload and throw it away, so the stream
               // stays aligned for later opcodes.
               buffer.readSmartOrMinus((byte) 26);
            } else if (19 == opcode) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               this.scale = buffer.readUnsignedShort(471084162) * -384709793;
            } else if (opcode == 21) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               buffer.readInt(-230840640);
            } else if (22 == opcode) {
               buffer.readInt(-433241298);
            } else if (opcode == 23) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               buffer.readUnsignedByteA((byte) 125);
               buffer.readUnsignedByteA((byte) 126);
               buffer.readUnsignedByteA((byte) 127);
            } else if (24 == opcode) {
               if (guard == 1000000) {
                  return;
               }
               buffer.readShortSigned(-2081411383);
               buffer.readShortSigned(176850582);
            } else if (25 == opcode) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               buffer.readSmartOrMinus((byte) 47);
            } else if (opcode == 28) {
               if (guard == 1000000) {
                  throw new IllegalStateException();
               }
               buffer.readUnsignedByteA((byte) 114);
            } else if (29 == opcode) {
               if (guard == 1000000) {
                  return;
               }
               // The byte is an id that EnumLookup.findById looks up in FieldKind.values(). Opcode
               // 30 below does the same against the list from StringUtils.getVariantTypes.
               this.linkedDef = (FieldKind) EnumLookup.findById(FieldKind.values(), buffer.readUnsignedByteA((byte) 125), 798336754);
            } else if (30 == opcode) {
               this.gcPolicy = (GcPolicy) EnumLookup.findById(StringUtils.getVariantTypes((byte) 0), buffer.readUnsignedByteA((byte) 116), 1430895359);
            }
         }
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through IntegerCodec.wrapException with a short tag
         // for this method. The same pattern appears in every guarded method here.
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.q(").append(')').toString());
      }
   }

   /**
    * Widens the four bounds so they enclose every point in coords, stepping two entries at a time
    * for each x,y pair. guard must be positive: any value of zero or less makes a non-null coords
    * throw or stop early. Each x is tested against minX first and is checked against maxX only if
    * it did not lower the minimum. Each y is handled the same way. A null coords leaves the bounds
    * unchanged.
    */
   public void updateBounds(byte guard) {
      try {
         // coords holds x,y pairs
         if (null != this.coords) {
            if (guard <= 0) {
               throw new IllegalStateException();
            }
            for (int index = 0; index < this.coords.length; index += 2) {
               if (guard <= 0) {
                  return;
               }
               if (this.coords[index] < 234759337 * this.minX) {
                  this.minX = this.coords[index] * 787660697;
               } else if (this.coords[index] > this.maxX * 407708591) {
                  this.maxX = -1456204977 * this.coords[index];
               }

               if (this.coords[index + 1] < this.minY * -1681954435) {
                  if (guard <= 0) {
                     throw new IllegalStateException();
                  }
                  this.minY = this.coords[1 + index] * -4253739;
               } else if (this.coords[index + 1] > 345147075 * this.maxY) {
                  if (guard <= 0) {
                     throw new IllegalStateException();
                  }
                  this.maxY = this.coords[index + 1] * -343811605;
               }
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.j(").append(')').toString());
      }
   }

   /**
    * Returns null for a negative id. Otherwise it returns the cached sprite, or loads it. guard
    * values other than -31368339 skip the throws.
    */
   SpritePixels loadIcon(int id, int guard) {
      try {
         if (id < 0) {
            if (guard == -31368339) {
               throw new IllegalStateException();
            }
            return null;
         } else {
            SpritePixels cached = (SpritePixels) cache.getNode(id);
            if (cached != null) {
               if (guard == -31368339) {
                  throw new IllegalStateException();
               }
               return cached;
            } else {
               // Loads frame 0 of the sprite from the static archive. A null result is not cached,
               // so a missing sprite is looked up again on every call.
               SpritePixels loaded = SpriteDecoder.loadFrame(archive, id, 0);
               if (null != loaded) {
                  cache.insertNode(loaded, id);
               }

               return loaded;
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.g(").append(')').toString());
      }
   }

   /**
    * Stored element id times the read multiplier. getElementId and getDecodedElementId compute the
    * same value.
    */
   public int getId() {
      return elementId * 712564113;
   }

   public int getElementId(int guard) {
      try {
         return elementId * 712564113;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.n(").append(')').toString());
      }
   }

   /**
    * Same lookup as getOrCreate: a non-null override wins, otherwise a fresh undecoded instance is
    * returned.
    */
   public static MapElementDefinition getOrCreateDefinition(int id) {
      if (id >= 0 && id < ParamHelper.overrides.length && ParamHelper.overrides[id] != null) {
         return ParamHelper.overrides[id];
      }
      return new MapElementDefinition(id);
   }

   public int getDecodedElementId() {
      return elementId * 712564113;
   }

   /**
    * Passes a guard value that avoids the throw in getMapIconSprite.
    */
   public RSSpritePixels getMapIcon(boolean selected) {
      return this.getMapIconSprite(selected, -314713437);
   }

   /**
    * Picks selectedSpriteId when selected is true and spriteId otherwise, converts it with its
    * multiplier, and loads it through loadIcon. A negative result gives null.
    */
   public SpritePixels getMapIconSprite(boolean selected, int guard) {
      try {
         int spriteIndex;
         if (selected) {
            if (guard == 580460423) {
               throw new IllegalStateException();
            }

            spriteIndex = selectedSpriteId * 492639717;
         } else {
            spriteIndex = spriteId * 211021913;
         }

         return this.loadIcon(spriteIndex, 1760825025);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.p(").append(')').toString());
      }
   }

   /**
    * Same cache lookup and load as loadIcon, without the guard argument. getCachedIcon and
    * resolveIcon below repeat it exactly.
    */
   SpritePixels fetchIcon(int id) {
      if (id < 0) {
         return null;
      } else {
         SpritePixels icon = (SpritePixels) cache.getNode(id);
         if (icon != null) {
            return icon;
         } else {
            icon = SpriteDecoder.loadFrame(archive, id, 0);
            if (null != icon) {
               cache.insertNode(icon, id);
            }

            return icon;
         }
      }
   }

   SpritePixels getCachedIcon(int id) {
      if (id < 0) {
         return null;
      } else {
         SpritePixels icon = (SpritePixels) cache.getNode(id);
         if (icon != null) {
            return icon;
         } else {
            icon = SpriteDecoder.loadFrame(archive, id, 0);
            if (null != icon) {
               cache.insertNode(icon, id);
            }

            return icon;
         }
      }
   }

   SpritePixels resolveIcon(int id) {
      if (id < 0) {
         return null;
      } else {
         SpritePixels icon = (SpritePixels) cache.getNode(id);
         if (icon != null) {
            return icon;
         } else {
            icon = SpriteDecoder.loadFrame(archive, id, 0);
            if (null != icon) {
               cache.insertNode(icon, id);
            }

            return icon;
         }
      }
   }

   /**
    * Reads a count byte and then that many keyed entries into bucket. If bucket is null, a new
    * table is made first. guard must be exactly 1394866461, or this throws once it creates a table
    * or reads an entry.
    */
   static final NodeTable decodeParams(PacketBuffer buffer, NodeTable bucket, int guard) {
      try {
         int size = buffer.readUnsignedByteA((byte) 113);
         if (bucket == null) {
            if (guard != 1394866461) {
               throw new IllegalStateException();
            }
            // round the entry count up to the next power of two
            int bits = size - 1;
            bits |= bits >>> 1;
            bits |= bits >>> 2;
            bits |= bits >>> 4;
            bits |= bits >>> 8;
            bits |= bits >>> 16;
            int capacity = bits + 1;
            bucket = new NodeTable(capacity);
         }

         // Each entry is a type byte, where 1 means a string value and anything else means an int
         // value, then a 3-byte key, then the value itself.
         for (int index = 0; index < size; ++index) {
            if (guard != 1394866461) {
               throw new IllegalStateException();
            }
            boolean isString;
            if (buffer.readUnsignedByteA((byte) 119) == 1) {
               if (guard != 1394866461) {
                  throw new IllegalStateException();
               }
               isString = true;
            } else {
               isString = false;
            }
            int key = buffer.readMedium(1847488077);
            ListNode node;
            if (isString) {
               if (guard != 1394866461) {
                  throw new IllegalStateException();
               }
               node = new ObjectNode(buffer.readStringBody((byte) 119));
            } else {
               node = new IntValueNode(buffer.readInt(109303459));
            }

            // The key read above becomes the node key. The entries are added to a passed-in bucket
            // as well as to a new one.
            bucket.put(node, key);
         }

         return bucket;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.m(").append(')').toString());
      }
   }

   /**
    * Reads the same layout as readOpcode but takes no guard. The opcode 7 byte is read and
    * dropped, and unmatched opcodes read nothing.
    */
   void decodeOpcode(PacketBuffer buffer, int opcode) {
      if (opcode == 1) {
         this.spriteId = buffer.readSmartOrMinus((byte) -55) * -963880983;
      } else if (opcode == 2) {
         this.selectedSpriteId = buffer.readSmartOrMinus((byte) -51) * 733749229;
      } else if (3 == opcode) {
         this.name = buffer.readStringBody((byte) 96);
      } else if (opcode == 4) {
         this.iconSize = buffer.readMedium(1770348985) * -1851374089;
      } else if (opcode == 5) {
         buffer.readMedium(2079375063);
      } else if (opcode == 6) {
         this.category = buffer.readUnsignedByteA((byte) 122) * -1461403911;
      } else if (opcode == 7) {
         buffer.readUnsignedByteA((byte) 122);
      } else if (opcode == 8) {
         buffer.readUnsignedByteA((byte) 113);
      } else if (opcode >= 10 && opcode <= 14) {
         this.actions[opcode - 10] = buffer.readStringBody((byte) 101);
      } else if (15 == opcode) {
         int count = buffer.readUnsignedByteA((byte) 115);
         this.coords = new int[count * 2];

         int index;
         for (index = 0; index < count * 2; ++index) {
            this.coords[index] = buffer.readShortSigned(-1646705939);
         }

         buffer.readInt(-722417534);
         this.extraValues = new int[buffer.readUnsignedByteA((byte) 116)];

         for (index = 0; index < this.extraValues.length; ++index) {
            this.extraValues[index] = buffer.readInt(-1127888469);
         }

         this.flags = new byte[count];

         for (index = 0; index < count; ++index) {
            this.flags[index] = buffer.readByteB((byte) 33);
         }
      } else if (16 != opcode) {
         if (opcode == 17) {
            this.tooltip = buffer.readStringBody((byte) 105);
         } else if (opcode == 18) {
            buffer.readSmartOrMinus((byte) -116);
         } else if (19 == opcode) {
            this.scale = buffer.readUnsignedShort(471084162) * -384709793;
         } else if (opcode == 21) {
            buffer.readInt(-903144016);
         } else if (22 == opcode) {
            buffer.readInt(-1573183986);
         } else if (opcode == 23) {
            buffer.readUnsignedByteA((byte) 122);
            buffer.readUnsignedByteA((byte) 114);
            buffer.readUnsignedByteA((byte) 116);
         } else if (24 == opcode) {
            buffer.readShortSigned(-1182949945);
            buffer.readShortSigned(188146193);
         } else if (25 == opcode) {
            buffer.readSmartOrMinus((byte) -29);
         } else if (opcode == 28) {
            buffer.readUnsignedByteA((byte) 119);
         } else if (29 == opcode) {
            this.linkedDef = (FieldKind) EnumLookup.findById(FieldKind.values(), buffer.readUnsignedByteA((byte) 120), 324068379);
         } else if (30 == opcode) {
            this.gcPolicy = (GcPolicy) EnumLookup.findById(StringUtils.getVariantTypes((byte) 0), buffer.readUnsignedByteA((byte) 120), -431292200);
         }
      }

   }

   /**
    * Reads opcodes until a zero byte and passes each one to readOpcode with a guard that lets
    * every branch read. Both branches on guard return the same way, so guard changes nothing.
    */
   public void decodeAll(PacketBuffer buffer, byte guard) {
      try {
         while (true) {
            int opcode = buffer.readUnsignedByteA((byte) 122);
            if (opcode == 0) {
               if (guard <= 12) {
                  return;
               }
               return;
            }

            this.readOpcode(buffer, opcode, 1696894212);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.o(").append(')').toString());
      }
   }

   /**
    * Third copy of the guard-free opcode layout. It differs from decodeOpcode only in how it
    * writes the opcode 7 read.
    */
   void parseOpcode(PacketBuffer buffer, int opcode) {
      if (opcode == 1) {
         this.spriteId = buffer.readSmartOrMinus((byte) 88) * -963880983;
      } else if (opcode == 2) {
         this.selectedSpriteId = buffer.readSmartOrMinus((byte) -12) * 733749229;
      } else if (3 == opcode) {
         this.name = buffer.readStringBody((byte) 83);
      } else if (opcode == 4) {
         this.iconSize = buffer.readMedium(1947278970) * -1851374089;
      } else if (opcode == 5) {
         buffer.readMedium(1836493308);
      } else if (opcode == 6) {
         this.category = buffer.readUnsignedByteA((byte) 126) * -1461403911;
      } else if (opcode == 7) {
         // The bit test has an empty body. Its only effect is that the byte is consumed.
         if ((buffer.readUnsignedByteA((byte) 115) & 2) == 2) {
            ;
         }
      } else if (opcode == 8) {
         buffer.readUnsignedByteA((byte) 118);
      } else if (opcode >= 10 && opcode <= 14) {
         this.actions[opcode - 10] = buffer.readStringBody((byte) 76);
      } else if (15 == opcode) {
         int count = buffer.readUnsignedByteA((byte) 125);
         this.coords = new int[count * 2];

         int index;
         for (index = 0; index < count * 2; ++index) {
            this.coords[index] = buffer.readShortSigned(-1129157466);
         }

         buffer.readInt(-1354254884);
         this.extraValues = new int[buffer.readUnsignedByteA((byte) 112)];

         for (index = 0; index < this.extraValues.length; ++index) {
            this.extraValues[index] = buffer.readInt(87542390);
         }

         this.flags = new byte[count];

         for (index = 0; index < count; ++index) {
            this.flags[index] = buffer.readByteB((byte) -123);
         }
      } else if (16 != opcode) {
         if (opcode == 17) {
            this.tooltip = buffer.readStringBody((byte) 28);
         } else if (opcode == 18) {
            buffer.readSmartOrMinus((byte) -53);
         } else if (19 == opcode) {
            this.scale = buffer.readUnsignedShort(471084162) * -384709793;
         } else if (opcode == 21) {
            buffer.readInt(-835785718);
         } else if (22 == opcode) {
            buffer.readInt(-1702133664);
         } else if (opcode == 23) {
            buffer.readUnsignedByteA((byte) 115);
            buffer.readUnsignedByteA((byte) 116);
            buffer.readUnsignedByteA((byte) 115);
         } else if (24 == opcode) {
            buffer.readShortSigned(-767747796);
            buffer.readShortSigned(-1895035789);
         } else if (25 == opcode) {
            buffer.readSmartOrMinus((byte) 28);
         } else if (opcode == 28) {
            buffer.readUnsignedByteA((byte) 127);
         } else if (29 == opcode) {
            this.linkedDef = (FieldKind) EnumLookup.findById(FieldKind.values(), buffer.readUnsignedByteA((byte) 125), -239632004);
         } else if (30 == opcode) {
            this.gcPolicy = (GcPolicy) EnumLookup.findById(StringUtils.getVariantTypes((byte) 0), buffer.readUnsignedByteA((byte) 117), 866833488);
         }
      }

   }

   /**
    * Same loop as decodeAll with no guard parameter. It stops at the first zero opcode, so a
    * buffer missing its terminator runs until a read fails.
    */
   public void decode(PacketBuffer buffer) {
      while (true) {
         int opcode = buffer.readUnsignedByteA((byte) 113);
         if (opcode == 0) {
            return;
         }

         this.readOpcode(buffer, opcode, -238010497);
      }
   }

   /**
    * Identical to decode apart from the guard constant it passes to readOpcode.
    */
   public void decodeFrom(PacketBuffer buffer) {
      while (true) {
         int opcode = buffer.readUnsignedByteA((byte) 119);
         if (opcode == 0) {
            return;
         }

         this.readOpcode(buffer, opcode, 2078800781);
      }
   }

   /**
    * Same selection and loading as getMapIconSprite, written as one expression.
    */
   public SpritePixels getIcon(boolean selected) {
      return this.loadIcon(selected ? selectedSpriteId * 492639717 : spriteId * 211021913, 2075203857);
   }

   /**
    * Fourth copy of the guard-free opcode layout, the same as parseOpcode apart from its read
    * arguments.
    */
   void applyOpcode(PacketBuffer buffer, int opcode) {
      if (opcode == 1) {
         this.spriteId = buffer.readSmartOrMinus((byte) -33) * -963880983;
      } else if (opcode == 2) {
         this.selectedSpriteId = buffer.readSmartOrMinus((byte) 12) * 733749229;
      } else if (3 == opcode) {
         this.name = buffer.readStringBody((byte) 79);
      } else if (opcode == 4) {
         this.iconSize = buffer.readMedium(2080703630) * -1851374089;
      } else if (opcode == 5) {
         buffer.readMedium(1892068334);
      } else if (opcode == 6) {
         this.category = buffer.readUnsignedByteA((byte) 118) * -1461403911;
      } else if (opcode == 7) {
         if ((buffer.readUnsignedByteA((byte) 122) & 2) == 2) {
            ;
         }
      } else if (opcode == 8) {
         buffer.readUnsignedByteA((byte) 115);
      } else if (opcode >= 10 && opcode <= 14) {
         this.actions[opcode - 10] = buffer.readStringBody((byte) 60);
      } else if (15 == opcode) {
         int count = buffer.readUnsignedByteA((byte) 120);
         this.coords = new int[count * 2];

         int index;
         for (index = 0; index < count * 2; ++index) {
            this.coords[index] = buffer.readShortSigned(-1781023908);
         }

         buffer.readInt(-882490453);
         this.extraValues = new int[buffer.readUnsignedByteA((byte) 123)];

         for (index = 0; index < this.extraValues.length; ++index) {
            this.extraValues[index] = buffer.readInt(-1779596467);
         }

         this.flags = new byte[count];

         for (index = 0; index < count; ++index) {
            this.flags[index] = buffer.readByteB((byte) -63);
         }
      } else if (16 != opcode) {
         if (opcode == 17) {
            this.tooltip = buffer.readStringBody((byte) 92);
         } else if (opcode == 18) {
            buffer.readSmartOrMinus((byte) 47);
         } else if (19 == opcode) {
            this.scale = buffer.readUnsignedShort(471084162) * -384709793;
         } else if (opcode == 21) {
            buffer.readInt(-346586607);
         } else if (22 == opcode) {
            buffer.readInt(-639803232);
         } else if (opcode == 23) {
            buffer.readUnsignedByteA((byte) 124);
            buffer.readUnsignedByteA((byte) 124);
            buffer.readUnsignedByteA((byte) 126);
         } else if (24 == opcode) {
            buffer.readShortSigned(-1318388792);
            buffer.readShortSigned(128611153);
         } else if (25 == opcode) {
            buffer.readSmartOrMinus((byte) -38);
         } else if (opcode == 28) {
            buffer.readUnsignedByteA((byte) 115);
         } else if (29 == opcode) {
            this.linkedDef = (FieldKind) EnumLookup.findById(FieldKind.values(), buffer.readUnsignedByteA((byte) 119), -1459620835);
         } else if (30 == opcode) {
            this.gcPolicy = (GcPolicy) EnumLookup.findById(StringUtils.getVariantTypes((byte) 0), buffer.readUnsignedByteA((byte) 121), -109694196);
         }
      }

   }

   /**
    * Builds the local player's world point and asks the world map to place target relative to it
    * within the bounds looked up by boundsId.
    */
   static void placeFromLocalPlayer(int boundsId, WorldPoint target, boolean flag, int guard) {
      try {
         WorldMapData bounds = WorldMapHolder.getWorldMap((byte) -108).getBounds(boundsId, 1495347727);
         int x = Constants.localPlayer.plane * 679078717;
         // Each player coordinate is converted with its multiplier, shifted right by 7 (floor
         // division by 128), and then offset by a base. For example, a converted x of 3200 gives
         // 25 before the base is added. The plane is only converted with its multiplier.
         WorldPoint origin = new WorldPoint(x, (Constants.localPlayer.x * 744009553 >> 7) + ClientOrigin.scratchCount * 525602501, ClientTick.baseY * 1807406559 + (Constants.localPlayer.y * 2097901447 >> 7));
         // Both calls go to WorldMapHolder.getWorldMap, once for the bounds and once for place.
         WorldMapHolder.getWorldMap((byte) 8).place(bounds, origin, target, flag, (byte) -3);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ih.aa(").append(')').toString());
      }
   }
}
