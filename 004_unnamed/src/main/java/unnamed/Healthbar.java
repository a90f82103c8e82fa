/*
 * Holds one health bar definition decoded from an opcode stream, plus two static LRU caches:
 * decoded definitions by id and loaded sprites by sprite id. getInstance or loadInstance fetches
 * the bytes from indexArchive and runs decode, which passes each opcode to readParam until a zero
 * byte and then posts a PostHealthBar event through the client callbacks. The sprite loaders turn
 * the stored sprite ids into SpritePixels from spriteArchive, with modelCache shared between front
 * and back sprites. Integer fields hold values multiplied by constants, so each read and write
 * multiplies again.
 */
package unnamed;

import net.runelite.api.events.PostHealthBar;
import net.runelite.rs.api.RSBuffer;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSHealthBar;
import net.runelite.rs.api.RSSpritePixels;

public class Healthbar extends CacheableLinkedNode   implements RSHealthBar {

   static final int maxSlots = 30;
   static final int bufferSize = 512;
   static final int rowHeight = 48;
   /**
    * Sprites for both front and back images, keyed by sprite id, so two bars naming the same id
    * share one loaded SpritePixels.
    */
   static LruCache modelCache = new LruCache(64);
   static int ioState = 0;
   /**
    * Decoded definitions keyed by definition id; filled by getInstance and loadInstance and
    * emptied by clearCaches.
    */
   public static LruCache instanceCache = new LruCache(64);
   /**
    * Archive the sprite loaders read frame 0 from.
    */
   public static Archive spriteArchive;
   /**
    * Archive holding the encoded definitions read by getInstance and loadInstance.
    */
   public static Archive indexArchive;
   // instance values are stored multiplied by a constant and decoded on read
   public int backWidth = 1663873029;
   public int frontWidth = -1327114481;
   public int healthScale = 1691235910;
   /**
    * Zero needs no multiplier, since zero times any constant stays zero, so padding and frameIndex
    * start at a plain 0.
    */
   public int padding = 0;
   public int displayTime = 1403888898;
   public int hideTime = -106446313;
   int backSpriteId = 1066845633;
   int frontSpriteId = 356535873;
   public int frameIndex = 0;
   public int tickCount = 71215851;
   public static final int defaultPadding = 35;

   public Healthbar() {
   }

   /**
    * Handles one opcode in the same layout as readParam but without guard checks; any opcode not
    * listed reads nothing.
    */
   void readParamSet1(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         buffer.readUnsignedShort(471084162);
      } else if(opcode == 2) {
         this.backWidth = buffer.readUnsignedByteA((byte)125) * -1155642629;
      } else if(3 == opcode) {
         this.frontWidth = buffer.readUnsignedByteA((byte)118) * -2093737487;
      } else if(4 == opcode) {
         this.hideTime = 0;
      } else if(5 == opcode) {
         this.displayTime = buffer.readUnsignedShort(471084162) * -2004714741;
      } else if(opcode == 6) {
         buffer.readUnsignedByteA((byte)112);
      } else if(opcode == 7) {
         this.backSpriteId = buffer.readOptionalId((byte)2) * -1066845633;
      } else if(8 == opcode) {
         this.frontSpriteId = buffer.readOptionalId((byte)14) * -356535873;
      } else if(11 == opcode) {
         this.hideTime = buffer.readUnsignedShort(471084162) * 106446313;
      } else if(14 == opcode) {
         this.healthScale = buffer.readUnsignedByteA((byte)124) * -1375281235;
      } else if(15 == opcode) {
         this.padding = buffer.readUnsignedByteA((byte)118) * -1524774673;
      }

   }

   /**
    * Reads opcode and value pairs until a zero opcode, then calls onRead. Both guard branches run
    * the same loop. The callers shown pass -1967729548 and -2020001123, both below -1384050134, so
    * they take the second branch.
    */
   public void decode(PacketBuffer buffer, int guard) {
      try {
         int opcode;
         if(guard >= -1384050134) {
            while(true) {
               opcode = buffer.readUnsignedByteA((byte)114);
               if(opcode == 0) {
                  break;
               }

               // The fixed guard -2145351852 is below readParam's threshold of -2143025429, so
               // none of its guard checks fire.
               this.readParam(buffer, opcode, -2145351852);
            }

            // This runs only after the terminating zero, so listeners of the posted event see
            // every field already set.
            this.onRead(buffer);
         } else {
            while(true) {
               opcode = buffer.readUnsignedByteA((byte)114);
               if(opcode == 0) {
                  break;
               }

               this.readParam(buffer, opcode, -2145351852);
            }

            this.onRead(buffer);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ik.o(" + ')');
      }
   }

   /**
    * Opcode 1 reads and drops an unsigned short, and opcodes 2 and 3 set the back and front widths
    * from a byte. Opcode 4 zeroes hideTime, 5 sets displayTime from a short, and 6 drops a byte.
    * Opcodes 7 and 8 set the back and front sprite ids through readOptionalId, and 11 sets
    * hideTime from a short. Opcodes 14 and 15 set healthScale and padding from a byte. Any other
    * opcode consumes nothing, so its payload would be read as the next opcode. A guard at or above
    * -2143025429 makes opcodes 1 and 5 throw, and makes 4, 6 and 11 return without reading.
    */
   void readParam(PacketBuffer buffer, int opcode, int guard) {
      try {
         if(opcode == 1) {
            if(guard >= -2143025429) {
               throw new IllegalStateException();
            }

            buffer.readUnsignedShort(471084162);
         } else if(opcode == 2) {
            this.backWidth = buffer.readUnsignedByteA((byte)126) * -1155642629;
         } else if(3 == opcode) {
            this.frontWidth = buffer.readUnsignedByteA((byte)119) * -2093737487;
         } else if(4 == opcode) {
            if(guard >= -2143025429) {
               return;
            }

            this.hideTime = 0;
         } else if(5 == opcode) {
            if(guard >= -2143025429) {
               throw new IllegalStateException();
            }

            this.displayTime = buffer.readUnsignedShort(471084162) * -2004714741;
         } else if(opcode == 6) {
            if(guard >= -2143025429) {
               return;
            }

            buffer.readUnsignedByteA((byte)118);
         } else if(opcode == 7) {
            this.backSpriteId = buffer.readOptionalId((byte)-24) * -1066845633;
         } else if(8 == opcode) {
            this.frontSpriteId = buffer.readOptionalId((byte)23) * -356535873;
         } else if(11 == opcode) {
            if(guard >= -2143025429) {
               return;
            }

            this.hideTime = buffer.readUnsignedShort(471084162) * 106446313;
         } else if(14 == opcode) {
            this.healthScale = buffer.readUnsignedByteA((byte)121) * -1375281235;
         } else if(15 == opcode) {
            this.padding = buffer.readUnsignedByteA((byte)124) * -1524774673;
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ik.q(" + ')');
      }
   }

   /**
    * Returns null when the decoded back sprite id is negative. Otherwise it returns the cached
    * sprite if there is one, or else loads frame 0 from spriteArchive. Any guard other than 65535
    * turns the null and cache-hit paths into an IllegalStateException.
    */
   public SpritePixels loadBackSprite(int guard) {
      try {
         if(this.backSpriteId * 1257354687 < 0) {
            if(guard != 65535) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            SpritePixels cached = (SpritePixels)modelCache.get(this.backSpriteId * 1257354687);
            if(null != cached) {
               if(guard != 65535) {
                  throw new IllegalStateException();
               } else {
                  return cached;
               }
            } else {
               SpritePixels loaded = SpriteDecoder.loadFrame(spriteArchive, this.backSpriteId * 1257354687, 0);
               if(loaded != null) {
                  // Only non-null sprites are cached, so a missing frame is requested from the
                  // archive again on every call.
                  modelCache.put(loaded, 1257354687 * this.backSpriteId);
               }

               return loaded;
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ik.j(" + ')');
      }
   }

   /**
    * Uses the same lookup order as loadBackSprite, for the front sprite id. Here the guard trips
    * only when it equals -524814748, on the null and cache-hit paths and before caching a fresh
    * load.
    */
   public SpritePixels loadFrontSprite(int guard) {
      try {
         if(this.frontSpriteId * -705085889 < 0) {
            if(guard == -524814748) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            SpritePixels sprite = (SpritePixels)modelCache.get(this.frontSpriteId * -705085889);
            if(sprite != null) {
               if(guard == -524814748) {
                  throw new IllegalStateException();
               } else {
                  return sprite;
               }
            } else {
               sprite = SpriteDecoder.loadFrame(spriteArchive, this.frontSpriteId * -705085889, 0);
               if(sprite != null) {
                  if(guard == -524814748) {
                     throw new IllegalStateException();
                  }

                  modelCache.put(sprite, -705085889 * this.frontSpriteId);
               }

               return sprite;
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ik.p(" + ')');
      }
   }

   /**
    * Same opcode layout as readParamSet1, one value per call.
    */
   void readParamSet2(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         buffer.readUnsignedShort(471084162);
      } else if(opcode == 2) {
         this.backWidth = buffer.readUnsignedByteA((byte)118) * -1155642629;
      } else if(3 == opcode) {
         this.frontWidth = buffer.readUnsignedByteA((byte)121) * -2093737487;
      } else if(4 == opcode) {
         this.hideTime = 0;
      } else if(5 == opcode) {
         this.displayTime = buffer.readUnsignedShort(471084162) * -1355737666;
      } else if(opcode == 6) {
         buffer.readUnsignedByteA((byte)112);
      } else if(opcode == 7) {
         this.backSpriteId = buffer.readOptionalId((byte)36) * -1670002668;
      } else if(8 == opcode) {
         this.frontSpriteId = buffer.readOptionalId((byte)87) * -808148736;
      } else if(11 == opcode) {
         this.hideTime = buffer.readUnsignedShort(471084162) * 106446313;
      } else if(14 == opcode) {
         this.healthScale = buffer.readUnsignedByteA((byte)113) * -1375281235;
      } else if(15 == opcode) {
         this.padding = buffer.readUnsignedByteA((byte)119) * -1524774673;
      }

   }

   /**
    * Looks up id in instanceCache first. On a miss it reads file id of group 33 from indexArchive.
    * If that yields null, the bar keeps its field defaults but is still cached, so later calls do
    * not retry the archive.
    */
   public static Healthbar getInstance(int id) {
      Healthbar healthbar = (Healthbar)instanceCache.get(id);
      if(healthbar != null) {
         return healthbar;
      } else {
         byte[] data = indexArchive.getFile(33, id, 1787882515);
         healthbar = new Healthbar();
         if(data != null) {
            healthbar.decode(new PacketBuffer(data), -1967729548);
         }

         instanceCache.put(healthbar, id);
         return healthbar;
      }
   }

   /**
    * Same lookup, decode and caching as getInstance. The guard passed to decode, -2020001123, is
    * also below -1384050134.
    */
   public static Healthbar loadInstance(int id) {
      Healthbar healthbar = (Healthbar)instanceCache.get(id);
      if(healthbar != null) {
         return healthbar;
      } else {
         byte[] data = indexArchive.getFile(33, id, 1842209243);
         healthbar = new Healthbar();
         if(data != null) {
            healthbar.decode(new PacketBuffer(data), -2020001123);
         }

         instanceCache.put(healthbar, id);
         return healthbar;
      }
   }

   /**
    * Reads opcodes until a zero byte but, unlike decode, never calls onRead, so no event is
    * posted. The guard -2146251999 is below -2143025429, so readParam decodes every known opcode.
    */
   public void readBody(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByteA((byte)114);
         if(opcode == 0) {
            return;
         }

         this.readParam(buffer, opcode, -2146251999);
      }
   }

   /**
    * Same loop as readBody with guard -2144436742, also below the threshold; no event is posted.
    */
   public void readTail(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByteA((byte)115);
         if(opcode == 0) {
            return;
         }

         this.readParam(buffer, opcode, -2144436742);
      }
   }

   /**
    * Same loop again with guard -2147112296, the lowest of the three; no event is posted.
    */
   public void readRest(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByteA((byte)117);
         if(opcode == 0) {
            return;
         }

         this.readParam(buffer, opcode, -2147112296);
      }
   }

   /**
    * Drops both decoded definitions and loaded sprites, so the next lookups reread indexArchive
    * and spriteArchive.
    */
   public static void clearCaches() {
      instanceCache.clear();
      modelCache.clear();
   }

   /**
    * Same opcode layout once more, one value per call.
    */
   void readParamSet3(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         buffer.readUnsignedShort(471084162);
      } else if(opcode == 2) {
         this.backWidth = buffer.readUnsignedByteA((byte)114) * -1155642629;
      } else if(3 == opcode) {
         this.frontWidth = buffer.readUnsignedByteA((byte)123) * -1310269181;
      } else if(4 == opcode) {
         this.hideTime = 0;
      } else if(5 == opcode) {
         this.displayTime = buffer.readUnsignedShort(471084162) * -2004714741;
      } else if(opcode == 6) {
         buffer.readUnsignedByteA((byte)115);
      } else if(opcode == 7) {
         this.backSpriteId = buffer.readOptionalId((byte)53) * 1525895392;
      } else if(8 == opcode) {
         this.frontSpriteId = buffer.readOptionalId((byte)-87) * -356535873;
      } else if(11 == opcode) {
         this.hideTime = buffer.readUnsignedShort(471084162) * -2130434854;
      } else if(14 == opcode) {
         this.healthScale = buffer.readUnsignedByteA((byte)123) * -457614247;
      } else if(15 == opcode) {
         this.padding = buffer.readUnsignedByteA((byte)115) * -1524774673;
      }

   }

   void readParamSet4(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         buffer.readUnsignedShort(471084162);
      } else if(opcode == 2) {
         this.backWidth = buffer.readUnsignedByteA((byte)122) * -1155642629;
      } else if(3 == opcode) {
         this.frontWidth = buffer.readUnsignedByteA((byte)118) * -2093737487;
      } else if(4 == opcode) {
         this.hideTime = 0;
      } else if(5 == opcode) {
         this.displayTime = buffer.readUnsignedShort(471084162) * -2004714741;
      } else if(opcode == 6) {
         buffer.readUnsignedByteA((byte)121);
      } else if(opcode == 7) {
         this.backSpriteId = buffer.readOptionalId((byte)51) * -1066845633;
      } else if(8 == opcode) {
         this.frontSpriteId = buffer.readOptionalId((byte)-34) * -356535873;
      } else if(11 == opcode) {
         this.hideTime = buffer.readUnsignedShort(471084162) * 106446313;
      } else if(14 == opcode) {
         this.healthScale = buffer.readUnsignedByteA((byte)124) * -1375281235;
      } else if(15 == opcode) {
         this.padding = buffer.readUnsignedByteA((byte)118) * -1524774673;
      }

   }

   /**
    * Front sprite lookup without a guard: a negative id gives null, then modelCache is tried, then
    * frame 0 of spriteArchive, and only a non-null result is cached.
    */
   public SpritePixels loadFrontSpriteDirect() {
      if(this.frontSpriteId * -705085889 < 0) {
         return null;
      } else {
         SpritePixels sprite = (SpritePixels)modelCache.get(this.frontSpriteId * -705085889);
         if(sprite != null) {
            return sprite;
         } else {
            sprite = SpriteDecoder.loadFrame(spriteArchive, this.frontSpriteId * -705085889, 0);
            if(sprite != null) {
               modelCache.put(sprite, -705085889 * this.frontSpriteId);
            }

            return sprite;
         }
      }
   }

   /**
    * Back sprite lookup without a guard, in the same null, cache, archive order.
    */
   public SpritePixels loadBackSpriteDirect() {
      if(this.backSpriteId * 1257354687 < 0) {
         return null;
      } else {
         SpritePixels sprite = (SpritePixels)modelCache.get(this.backSpriteId * 1257354687);
         if(null != sprite) {
            return sprite;
         } else {
            sprite = SpriteDecoder.loadFrame(spriteArchive, this.backSpriteId * 1257354687, 0);
            if(sprite != null) {
               modelCache.put(sprite, 1257354687 * this.backSpriteId);
            }

            return sprite;
         }
      }
   }

   /**
    * Builds a base URL from the scheme, the subdomain and a fixed host, followed by /l= with
    * Language.current, /a= with a decoded ThreadQueue count, an optional /p= part and a trailing
    * slash. Any guard at or above -1235904078 throws on the secure branch, on environments 1 to 4
    * and when a path parameter is set.
    */
   static String buildUrl(String subdomain, boolean secure, int guard) {
      try {
         String scheme;
         if(secure) {
            if(guard >= -1235904078) {
               throw new IllegalStateException();
            }

            scheme = "https://";
         } else {
            scheme = "http://";
         }

         String prefix = scheme;
         if(client.environment * -341861453 == 1) {
            if(guard >= -1235904078) {
               throw new IllegalStateException();
            }

            subdomain = subdomain + "-wtrc";
         } else if(client.environment * -341861453 == 2) {
            if(guard >= -1235904078) {
               throw new IllegalStateException();
            }

            subdomain = subdomain + "-wtqa";
         } else if(client.environment * -341861453 == 3) {
            if(guard >= -1235904078) {
               throw new IllegalStateException();
            }

            subdomain = subdomain + "-wtwip";
         } else if(-341861453 * client.environment == 5) {
            subdomain = subdomain + "-wti";
         } else if(-341861453 * client.environment == 4) {
            if(guard >= -1235904078) {
               throw new IllegalStateException();
            }

            // The given subdomain is discarded here, not suffixed.
            subdomain = "local";
         }

         String pathSuffix = "";
         // A null pathParameter adds nothing; any non-null value, even an empty one, adds /p=
         // followed by the value.
         if(client.pathParameter != null) {
            if(guard >= -1235904078) {
               throw new IllegalStateException();
            }

            pathSuffix = "/p=" + client.pathParameter;
         }

         return prefix + subdomain + "." + "game.example" + "/l=" + Language.current + "/a=" + ThreadQueue.queueCount * 1895952065 + pathSuffix + "/";
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ik.kd(" + ')');
      }
   }

   /**
    * Front sprite lookup in the same null, cache, archive order as loadFrontSpriteDirect.
    */
   public SpritePixels loadFrontSpriteKeyed() {
      if(-705085889 * this.frontSpriteId < 0) {
         return null;
      } else {
         SpritePixels sprite = (SpritePixels)modelCache.get(this.frontSpriteId * -705085889);
         if(sprite != null) {
            return sprite;
         } else {
            sprite = SpriteDecoder.loadFrame(spriteArchive, this.frontSpriteId * -705085889, 0);
            if(sprite != null) {
               modelCache.put(sprite, -705085889 * this.frontSpriteId);
            }

            return sprite;
         }
      }
   }

   /**
    * One more single-opcode handler with the shared layout.
    */
   void readParamSet5(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         buffer.readUnsignedShort(471084162);
      } else if(opcode == 2) {
         this.backWidth = buffer.readUnsignedByteA((byte)123) * -1155642629;
      } else if(3 == opcode) {
         this.frontWidth = buffer.readUnsignedByteA((byte)126) * 162554904;
      } else if(4 == opcode) {
         this.hideTime = 0;
      } else if(5 == opcode) {
         this.displayTime = buffer.readUnsignedShort(471084162) * -2004714741;
      } else if(opcode == 6) {
         buffer.readUnsignedByteA((byte)115);
      } else if(opcode == 7) {
         this.backSpriteId = buffer.readOptionalId((byte)-98) * 417993365;
      } else if(8 == opcode) {
         this.frontSpriteId = buffer.readOptionalId((byte)-30) * 1017695559;
      } else if(11 == opcode) {
         this.hideTime = buffer.readUnsignedShort(471084162) * 106446313;
      } else if(14 == opcode) {
         this.healthScale = buffer.readUnsignedByteA((byte)122) * -1375281235;
      } else if(15 == opcode) {
         this.padding = buffer.readUnsignedByteA((byte)117) * 809727920;
      }

   }

   /**
    * Back sprite lookup in the same order as loadBackSpriteDirect.
    */
   public SpritePixels loadBackSpriteAlt() {
      if(this.backSpriteId * 1257354687 < 0) {
         return null;
      } else {
         SpritePixels sprite = (SpritePixels)modelCache.get(this.backSpriteId * 1257354687);
         if(null != sprite) {
            return sprite;
         } else {
            sprite = SpriteDecoder.loadFrame(spriteArchive, this.backSpriteId * 1257354687, 0);
            if(sprite != null) {
               modelCache.put(sprite, 1257354687 * this.backSpriteId);
            }

            return sprite;
         }
      }
   }

   /**
    * Same back sprite lookup, caching only a non-null load.
    */
   public SpritePixels loadBackSpriteKeyed() {
      if(this.backSpriteId * 1257354687 < 0) {
         return null;
      } else {
         SpritePixels sprite = (SpritePixels)modelCache.get(this.backSpriteId * 1257354687);
         if(null != sprite) {
            return sprite;
         } else {
            sprite = SpriteDecoder.loadFrame(spriteArchive, 1257354687 * this.backSpriteId, 0);
            if(sprite != null) {
               modelCache.put(sprite, 1257354687 * this.backSpriteId);
            }

            return sprite;
         }
      }
   }

   /**
    * Single-opcode handler with the shared layout.
    */
   void readParamSet6(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         buffer.readUnsignedShort(471084162);
      } else if(opcode == 2) {
         this.backWidth = buffer.readUnsignedByteA((byte)117) * -1155642629;
      } else if(3 == opcode) {
         this.frontWidth = buffer.readUnsignedByteA((byte)115) * -2093737487;
      } else if(4 == opcode) {
         this.hideTime = 0;
      } else if(5 == opcode) {
         this.displayTime = buffer.readUnsignedShort(471084162) * -2004714741;
      } else if(opcode == 6) {
         buffer.readUnsignedByteA((byte)124);
      } else if(opcode == 7) {
         this.backSpriteId = buffer.readOptionalId((byte)3) * -1066845633;
      } else if(8 == opcode) {
         this.frontSpriteId = buffer.readOptionalId((byte)-6) * -356535873;
      } else if(11 == opcode) {
         this.hideTime = buffer.readUnsignedShort(471084162) * 106446313;
      } else if(14 == opcode) {
         this.healthScale = buffer.readUnsignedByteA((byte)126) * -1375281235;
      } else if(15 == opcode) {
         this.padding = buffer.readUnsignedByteA((byte)113) * -1524774673;
      }

   }

   /**
    * Front sprite lookup in the same order, caching only a non-null load.
    */
   public SpritePixels loadFrontSpriteAlt() {
      if(-705085889 * this.frontSpriteId < 0) {
         return null;
      } else {
         SpritePixels sprite = (SpritePixels)modelCache.get(this.frontSpriteId * -705085889);
         if(sprite != null) {
            return sprite;
         } else {
            sprite = SpriteDecoder.loadFrame(spriteArchive, this.frontSpriteId * -705085889, 0);
            if(sprite != null) {
               modelCache.put(sprite, -705085889 * this.frontSpriteId);
            }

            return sprite;
         }
      }
   }

   /**
    * Returns entry index of the FrameSet cached under id. It returns -1 when no set is cached,
    * when index is negative or when index is past the end. It only reads FrameSet.cache and never
    * loads a set. A guard of 0 or more throws on every path except a cached set with a negative
    * index.
    */
   static int getFrameValue(int id, int index, byte guard) {
      try {
         FrameSet frameSet = (FrameSet)FrameSet.cache.get(id);
         if(null == frameSet) {
            if(guard >= 0) {
               throw new IllegalStateException();
            } else {
               return -1;
            }
         } else if(index >= 0) {
            if(guard >= 0) {
               throw new IllegalStateException();
            } else if(index < frameSet.ids.length) {
               return frameSet.ids[index];
            } else {
               if(guard >= 0) {
                  throw new IllegalStateException();
               } else {
                  return -1;
               }
            }
         } else {
            return -1;
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ik.m(" + ')');
      }
   }

   /**
    * Wraps this bar in a PostHealthBar event and posts it through the client's callbacks; decode
    * calls it after the last opcode.
    */
   public void onRead(RSBuffer rsBuffer) {
      PostHealthBar event = new PostHealthBar();
      event.setHealthBar(this);
      ((RSClient)ClientHolder.clientRef).getCallbacks().post(event);
   }

   /**
    * Decodes the front sprite id with the multiplier the sprite loaders use, so a negative result
    * means no sprite.
    */
   public int getHealthBarFrontSpriteId() {
      return frontSpriteId * -705085889;
   }

   @Override
   public int getHealthScale() {
      return healthScale * -1995580379;
   }

   /**
    * Encodes value with the multiplier readParam applies for opcode 15.
    */
   public void setPadding(int value) {
      padding = value * -1524774673;
   }

   /**
    * Passes 65535, the one guard value that lets loadBackSprite return instead of throwing.
    */
   public RSSpritePixels getHealthBarBackSprite() {
      return loadBackSprite(65535);
   }

   /**
    * Passes a guard other than -524814748, so loadFrontSprite returns its sprite or null without
    * throwing.
    */
   public RSSpritePixels getHealthBarFrontSprite() {
      return loadFrontSprite(1675324789);
   }
}
