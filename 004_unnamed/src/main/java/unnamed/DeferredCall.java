/*
 * Holds a buffer and a transformer so that the reverse transform of the buffer can be run later
 * through Callable.call or compute. The class also carries three static helpers: one decodes a
 * map-load message from a bit buffer into shared region tables, one sets a default archive, and
 * one reverses the low bits of an int. loadMapData reads either a plain centre position or a 4 by
 * 13 by 13 grid of packed chunk references and turns them into a list of region ids. It fills the
 * shared arrays on MapRegion, SceneUtils, CompositionLoader, Utf8Util, Messages and IntegerCodec,
 * then hands the centre to StringHash.loadRegion. Most methods rethrow a RuntimeException through
 * IntegerCodec.wrapException with a short tag naming the method.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DeferredCall implements Callable {

   final ScriptFileOps outer;
   public static final int MODE_A = 33;
   final PacketBuffer request;
   static final int MODE_B = 31;
   static ConnectionBuffer pendingLoad;
   public static final int MODE_C = 35;
   static final int MODE_D = 19;
   final Transformer source;

   /**
    * Only stores the three references; the work happens when call or compute runs.
    */
   DeferredCall(ScriptFileOps outer, PacketBuffer request, Transformer source) {
      try {
         this.outer = outer;
         this.request = request;
         this.source = source;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "a.<init>(" + ')');
      }
   }

   /**
    * Does the same work as call but without the wrapException handling, so a RuntimeException from
    * transformReverse reaches the caller unchanged.
    */
   public Object compute() {
      return this.source.transformReverse(this.request);
   }

   /**
    * mapLoaded picks the layout: false reads a centre and lists every region within six units of
    * it, true reads a bit-packed chunk grid and lists the distinct regions it refers to. The guard
    * must be below -77764532; otherwise the method returns or throws before the tables are
    * written, although client.instanced has already been set.
    */
   static final void loadMapData(boolean mapLoaded, BitBuffer buffer, int guard) {
      try {
         client.instanced = mapLoaded;
         if (!client.instanced) {
            if (guard >= -77764532) {
               return;
            }

            // Both centre values are little-endian shorts, read Y first, so the order here must
            // match the message layout.
            int centerY = buffer.readUnsignedShortLE(-1278762325);
            int centerX = buffer.readUnsignedShortLE(1112837935);
            // count sizes every per-region table below, and each region gets four ints of ground
            // heights, read in order.
            int count = buffer.readUnsignedShort(471084162);
            MapRegion.groundHeights = new int[count][4];

            for(int region = 0; region < count; ++region) {
               if (guard >= -77764532) {
                  throw new IllegalStateException();
               }

               for(int part = 0; part < 4; ++part) {
                  if (guard >= -77764532) {
                     throw new IllegalStateException();
                  }

                  MapRegion.groundHeights[region][part] = buffer.readInt(-243370992);
               }
            }

            // The two byte[][] tables start with null entries; this method fills only the int
            // tables.
            SceneUtils.tileShadeBuffer = new int[count];
            CompositionLoader.nameHashes = new int[count];
            Utf8Util.scratchBuffer = new int[count];
            Messages.mapFiles = new byte[count][];
            IntegerCodec.tileData = new byte[count][];
            // set for the map areas whose neighbouring regions are left out below
            boolean excludeRegions = false;
            // excludeRegions becomes true when centerX / 8 is 48 or 49 and centerY / 8 is 48, or
            // when centerX / 8 is 48 and centerY / 8 is 148.
            checkArea: {
               if (centerX / 8 != 48) {
                  if (guard >= -77764532) {
                     return;
                  }

                  if (centerX / 8 != 49) {
                     break checkArea;
                  }

                  if (guard >= -77764532) {
                     throw new IllegalStateException();
                  }
               }

               if (48 == centerY / 8) {
                  if (guard >= -77764532) {
                     throw new IllegalStateException();
                  }

                  excludeRegions = true;
               }
            }

            if (centerX / 8 == 48) {
               if (guard >= -77764532) {
                  throw new IllegalStateException();
               }

               if (centerY / 8 == 148) {
                  if (guard >= -77764532) {
                     return;
                  }

                  excludeRegions = true;
               }
            }

            // loaded counts the regions written so far and is also the next free index in the
            // three int tables.
            int loaded = 0;

            // The window runs from centre minus 6 to centre plus 6, divided by 8, on each axis;
            // for centerX 404 and centerY 400 this gives regionX 49 to 51 and regionY 49 to 50,
            // which is six regions.
            for(int regionX = (centerX - 6) / 8; regionX <= (centerX + 6) / 8; ++regionX) {
               if (guard >= -77764532) {
                  return;
               }

               for(int regionY = (centerY - 6) / 8; regionY <= (centerY + 6) / 8; ++regionY) {
                  if (guard >= -77764532) {
                     return;
                  }

                  // The id packs regionX into the high byte and regionY into the low byte, so
                  // regionX 50 with regionY 49 gives 12849.
                  int regionId = (regionX << 8) + regionY;
                  // When excluded, a region is skipped if regionY is 49, 147 or 149, if regionX is
                  // 50, or if it is regionX 49 with regionY 47.
                  if (excludeRegions) {
                     if (regionY == 49) {
                        continue;
                     }

                     if (guard >= -77764532) {
                        return;
                     }

                     if (regionY == 149) {
                        continue;
                     }

                     if (guard >= -77764532) {
                        return;
                     }

                     if (regionY == 147) {
                        continue;
                     }

                     if (guard >= -77764532) {
                        return;
                     }

                     if (50 == regionX) {
                        continue;
                     }

                     if (guard >= -77764532) {
                        throw new IllegalStateException();
                     }

                     if (regionX == 49) {
                        if (guard >= -77764532) {
                           throw new IllegalStateException();
                        }

                        if (47 == regionY) {
                           continue;
                        }
                     }
                  }

                  SceneUtils.tileShadeBuffer[loaded] = regionId;
                  // Group ids are looked up by the names m<x>_<y> and l<x>_<y> and stored at the
                  // same index as the region id.
                  CompositionLoader.nameHashes[loaded] = Minimap.sharedState.getGroupId("m" + regionX + "_" + regionY, -191616612);
                  Utf8Util.scratchBuffer[loaded] = Minimap.sharedState.getGroupId("l" + regionX + "_" + regionY, 1517788335);
                  ++loaded;
               }
            }

            // On this path the third argument is always true.
            StringHash.loadRegion(centerX, centerY, true, (byte)-52);
         } else {
            // The instanced header reads centre Y, a flag byte, centre X and the region count,
            // then switches the buffer into bit mode for the grid.
            int centerY = buffer.readUnsignedShortNGA((byte)-110);
            boolean flagged = buffer.readUnsignedByteA((byte)115) == 1;
            if (flagged && guard >= -77764532) {
               throw new IllegalStateException();
            }

            int centerX = buffer.readUnsignedShortLE(-1298237129);
            int count = buffer.readUnsignedShort(471084162);
            buffer.startBitAccess(-1999216422);

            // Each cell costs one presence bit, plus 26 bits of packed chunk data when that bit is
            // 1; absent cells are stored as -1 so the second pass can skip them.
            for(int plane = 0; plane < 4; ++plane) {
               if (guard >= -77764532) {
                  throw new IllegalStateException();
               }

               for(int x = 0; x < 13; ++x) {
                  for(int y = 0; y < 13; ++y) {
                     int present = buffer.readBits(1, -1648274329);
                     if (1 == present) {
                        if (guard >= -77764532) {
                           throw new IllegalStateException();
                        }

                        client.tileFlags[plane][x][y] = buffer.readBits(26, -1584378429);
                     } else {
                        client.tileFlags[plane][x][y] = -1;
                     }
                  }
               }
            }

            // Bit access is closed here, between the bit-packed grid and the ground heights that
            // follow with readInt.
            buffer.endBitAccess(532876388);

            MapRegion.groundHeights = new int[count][4];

            for(int region = 0; region < count; ++region) {
               if (guard >= -77764532) {
                  throw new IllegalStateException();
               }

               for(int part = 0; part < 4; ++part) {
                  MapRegion.groundHeights[region][part] = buffer.readInt(-1725926829);
               }
            }

            SceneUtils.tileShadeBuffer = new int[count];
            CompositionLoader.nameHashes = new int[count];
            Utf8Util.scratchBuffer = new int[count];
            Messages.mapFiles = new byte[count][];
            IntegerCodec.tileData = new byte[count][];

            int loaded = 0;

            for(int plane = 0; plane < 4; ++plane) {
               if (guard >= -77764532) {
                  throw new IllegalStateException();
               }

               for(int x = 0; x < 13; ++x) {
                  for(int y = 0; y < 13; ++y) {
                     int chunk = client.tileFlags[plane][x][y];
                     if (-1 == chunk) {
                        continue;
                     }

                     if (guard >= -77764532) {
                        throw new IllegalStateException();
                     }

                     // chunkX comes from bits 14 to 23 and chunkY from bits 3 to 13, and dividing
                     // each by 8 gives the region, so chunkX 400 with chunkY 392 gives region 50,
                     // 49 and id 12849.
                     int chunkX = chunk >> 14 & 1023;
                     int chunkY = chunk >> 3 & 2047;
                     int regionId = (chunkX / 8 << 8) + chunkY / 8;

                     // skip regions that are already listed
                     for(int index = 0; index < loaded; ++index) {
                        if (guard >= -77764532) {
                           return;
                        }

                        if (regionId == SceneUtils.tileShadeBuffer[index]) {
                           if (guard >= -77764532) {
                              throw new IllegalStateException();
                           }

                           // Setting the id to -1 makes the check below drop it, so each region is
                           // listed once however many cells point into it.
                           regionId = -1;
                           break;
                        }
                     }

                     if (-1 != regionId) {
                        if (guard >= -77764532) {
                           return;
                        }

                        SceneUtils.tileShadeBuffer[loaded] = regionId;
                        int regionX = regionId >> 8 & 255;
                        int regionY = regionId & 255;
                        CompositionLoader.nameHashes[loaded] = Minimap.sharedState.getGroupId("m" + regionX + "_" + regionY, 447367044);
                        Utf8Util.scratchBuffer[loaded] = Minimap.sharedState.getGroupId("l" + regionX + "_" + regionY, 566907992);
                        ++loaded;
                     }
                  }
               }
            }

            // Unlike the plain path, the third argument is the negation of the flag byte read in
            // the header.
            StringHash.loadRegion(centerX, centerY, !flagged, (byte)-64);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "a.gh(" + ')');
      }
   }

   /**
    * Stores the archive in the static StringSorter.defaultLoader.
    */
   public static void setSource(Archive loader, int dummy) {
      try {
         StringSorter.defaultLoader = loader;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "a.m(" + ')');
      }
   }

   /**
    * Returns the lowest bits of value in reverse order; for example, value 6 (binary 110) with
    * bits 3 yields binary 011, which is 3. When bits is zero or negative the loop never runs and 0
    * is returned; otherwise the guard must exceed 1362853135, or the method throws.
    */
   public static int reverseBits(int value, int bits, int guard) {
      try {
         int result = 0;

         for(; bits > 0; --bits) {
            if (guard <= 1362853135) {
               throw new IllegalStateException();
            }

            // Each pass moves the lowest bit of value onto the low end of result, so the first bit
            // taken ends up highest; the unsigned shift stops sign bits from feeding back in.
            result = result << 1 | value & 1;
            value >>>= 1;
         }

         return result;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "a.p(" + ')');
      }
   }

   /**
    * Callable entry point that returns transformReverse applied to the stored request, with any
    * RuntimeException wrapped and tagged.
    */
   @Override
   public Object call() {
      try {
         return this.source.transformReverse(this.request);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "a.call(" + ')');
      }
   }
}
