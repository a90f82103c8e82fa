/*
 * Builds a map-area entry for one region id. The constructor stores a scaled region hash and at
 * once resolves, through ObjectDefLoader and MapElementDefinition, a scene id, the
 * CameraController built by the MapCell, and the width and height of the map icon sprite. The
 * WidgetArea overrides only read these stored values back through fixed multipliers, so they
 * depend on initScene, loadScene or resetScene having run. A static decoder, decodeMapRegion,
 * reads a packed object list and places the objects of one 8 by 8 block, rotated, into a scene and
 * collision maps; another static helper creates a SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

public class MapRegionLoader extends WidgetArea {
   // Title screen sprites that Preferences.changeGameState drops with the title screen.
   static ChunkHandle[] sceneCache;


   final MapCell region;
   public static final int MAX_SLOTS = 256;
   static Resource sharedResource;
   public static final int MODE_E = 87;
   static Handler tileTable;
   /**
    * Holds the map icon sprite's width times a constant, or 0 when no sprite exists; getLength,
    * getColumnCount, getOffsetX, getPadding and getKind read it.
    */
   int flags;
   CameraController sceneData;
   static final int MODE_F = 40;
   /**
    * Holds the map element id times a constant; getIndex multiplies it by another constant to get
    * the id passed to MapElementDefinition.getOrCreate.
    */
   int sceneId;
   /**
    * Holds the map icon sprite's height times a constant, or 0 when no sprite exists; getHeight,
    * getSpacing, getRowCount, getOffsetY, getMinimum and getMaxValue read it.
    */
   int plane;
   /**
    * Holds the region id times a constant; it is set once, at construction.
    */
   final int regionHash;

   /**
    * Draws and discards one int so that the generator seeds itself here rather than on the
    * caller's first use.
    */
   static SecureRandom createSecureRandom(int dummy) {
      try {
         SecureRandom random = new SecureRandom();
         random.nextInt();
         return random;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.o(" + ')');
      }
   }

   /**
    * 19136800 is the only guard value that lets initScene avoid its IllegalStateException when a
    * sprite is found.
    */
   MapRegionLoader(WorldPoint from, WorldPoint to, int regionId, MapCell region) {
      super(from, to);
      try {
         this.regionHash = -786775287 * regionId;
         this.region = region;
         this.initScene(19136800);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.<init>(" + ')');
      }
   }

   @Override
   public int getIndex(byte dummy) {
      try {
         return -278806663 * this.sceneId;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.m(" + ')');
      }
   }

   /**
    * Repeats the steps of initScene without its guard check or exception wrapping, and overwrites
    * all four scene fields each time.
    */
   void loadScene() {
      // The chain goes from the region hash to an object definition, through transform, to its
      // mapElementId, which is then stored scaled.
      this.sceneId = ObjectDefLoader.get(1169931065 * this.regionHash, 1065577440).transform(-511896021).mapElementId * 2016280421;
      this.sceneData = this.region.buildLabel(MapElementDefinition.getOrCreate(-278806663 * this.sceneId), -1178895675);
      // getIndex reads back the sceneId written just above, so the sprite lookup uses the element
      // resolved in this call.
      SpritePixels slot = MapElementDefinition.getOrCreate(this.getIndex((byte)0)).getMapIconSprite(false, -2012030364);
      // Without a sprite both sizes fall back to 0, so every size getter then returns 0.
      if (null != slot) {
         this.plane = slot.height * -197119955;
         this.flags = 1492716063 * slot.width;
      } else {
         this.plane = 0;
         this.flags = 0;
      }
   }

   @Override
   int getHeight(int dummy) {
      try {
         return this.plane * -475422811;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.q(" + ')');
      }
   }

   @Override
   int getLength(int dummy) {
      try {
         return this.flags * -463998497;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.j(" + ')');
      }
   }

   /**
    * Resolves sceneId, sceneData, plane and flags in that order, and each step reads the one
    * before it; the constructor calls it once.
    */
   void initScene(int guard) {
      try {
         this.sceneId = ObjectDefLoader.get(1169931065 * this.regionHash, 304126303).transform(-511896021).mapElementId * 2016280421;
         this.sceneData = this.region.buildLabel(MapElementDefinition.getOrCreate(-278806663 * this.sceneId), -1165001445);
         SpritePixels slot = MapElementDefinition.getOrCreate(this.getIndex((byte)0)).getMapIconSprite(false, 314716449);
         if (null != slot) {
            // The guard is checked only when a sprite exists; with a null sprite any guard value
            // passes.
            if (guard != 19136800) {
               throw new IllegalStateException();
            }

            this.plane = slot.height * -197119955;
            this.flags = 1492716063 * slot.width;
         } else {
            this.plane = 0;
            this.flags = 0;
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.d(" + ')');
      }
   }

   @Override
   CameraController getSlot(byte dummy) {
      try {
         return this.sceneData;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.o(" + ')');
      }
   }

   /**
    * Places the objects of one 8 by 8 block of a packed region at baseX, baseY on plane, turned by
    * rotation quarter turns. The block starts at sourceX, sourceY on sourcePlane, and objects
    * outside it are skipped. The guard must exceed 842031057, or the method throws or returns at
    * its first check.
    */
   static final void decodeMapRegion(byte[] data, int plane, int baseX, int baseY, int sourcePlane, int sourceX, int sourceY, int rotation, Drawing scene, CollisionMap[] maps, int guard) {
      try {
         PacketBuffer buffer = new PacketBuffer(data);
         // Starts at -1 so that a first delta of 1 yields object id 0; each later delta is added
         // to the previous id.
         int objectId = -1;

         while (true) {
            int idDelta = buffer.readLargeSmart(-306071762);
            // A zero delta ends the whole object list.
            if (0 == idDelta) {
               if (guard <= 842031057) {
                  throw new IllegalStateException();
               }

               return;
            }

            objectId += idDelta;
            int position = 0;

            while (true) {
               // Positions are also delta coded, in one run per object id; a zero ends the run,
               // and position restarts at 0 for the next id.
               int positionDelta = buffer.readShortOrMarker((byte)-98);
               if (0 == positionDelta) {
                  if (guard <= 842031057) {
                     throw new IllegalStateException();
                  }
                  break;
               }

               // Subtracting 1 lets a delta of 1 mean no move; position packs y in bits 0 to 5, x
               // in bits 6 to 11 and the plane above them, so 4161 means plane 1, x 1, y 1.
               position += positionDelta - 1;
               int localY = position & 63;
               int localX = position >> 6 & 63;
               int localPlane = position >> 12;
               int attributes = buffer.readUnsignedByteA((byte)125);
               // The attribute byte holds the object type in its upper bits and the object's own
               // orientation in the low two bits.
               int type = attributes >> 2;
               int orientation = attributes & 3;
               if (localPlane == sourcePlane) {
                  if (guard <= 842031057) {
                     return;
                  }

                  if (localX >= sourceX) {
                     if (guard <= 842031057) {
                        throw new IllegalStateException();
                     }

                     if (localX < 8 + sourceX) {
                        if (guard <= 842031057) {
                           throw new IllegalStateException();
                        }

                        if (localY >= sourceY) {
                           if (guard <= 842031057) {
                              throw new IllegalStateException();
                           }

                           if (localY < 8 + sourceY) {
                              ObjectDef definition = ObjectDefLoader.get(objectId, 1708073862);
                              // innerX and innerY give the position inside the 8 by 8 block.
                              int innerX = localX & 7;
                              int innerY = localY & 7;
                              int sizeX = definition.sizeX * 1877659379;
                              int sizeY = 903583129 * definition.sizeY;
                              // odd orientations swap the object's footprint
                              if ((orientation & 1) == 1) {
                                 if (guard <= 842031057) {
                                    throw new IllegalStateException();
                                 }

                                 int swap = sizeX;
                                 sizeX = sizeY;
                                 sizeY = swap;
                              }

                              // Each quarter turn remaps the inner coordinates, and the sizes are
                              // subtracted so that multi-tile objects stay inside the block. For
                              // example, innerX 2, innerY 5, sizeX 2, sizeY 1 and one turn give
                              // offsetX 5 and offsetY 7 - 2 - 1 = 4.
                              int turns = rotation & 3;
                              int offsetX;
                              if (turns == 0) {
                                 if (guard <= 842031057) {
                                    throw new IllegalStateException();
                                 }

                                 offsetX = innerX;
                              } else if (turns == 1) {
                                 offsetX = innerY;
                              } else if (turns == 2) {
                                 offsetX = 7 - innerX - (sizeX - 1);
                              } else {
                                 offsetX = 7 - innerY - (sizeY - 1);
                              }

                              int x = offsetX + baseX;
                              int offsetY;
                              if (turns == 0) {
                                 if (guard <= 842031057) {
                                    throw new IllegalStateException();
                                 }

                                 offsetY = innerY;
                              } else if (turns == 1) {
                                 if (guard <= 842031057) {
                                    throw new IllegalStateException();
                                 }

                                 offsetY = 7 - innerX - (sizeX - 1);
                              } else if (2 == turns) {
                                 if (guard <= 842031057) {
                                    throw new IllegalStateException();
                                 }

                                 offsetY = 7 - innerY - (sizeY - 1);
                              } else {
                                 offsetY = innerX;
                              }

                              int y = offsetY + baseY;
                              // Only tiles 1 to 102 on each axis are placed, so edge tiles are
                              // dropped.
                              if (x > 0 && y > 0) {
                                 if (guard <= 842031057) {
                                    return;
                                 }

                                 if (x < 103) {
                                    if (guard <= 842031057) {
                                       throw new IllegalStateException();
                                    }

                                    if (y < 103) {
                                       if (guard <= 842031057) {
                                          return;
                                       }

                                       int targetPlane = plane;
                                       // If bit 2 of tileSettings on plane 1 is set for this tile,
                                       // collision goes to the plane below; on plane 0 that gives
                                       // -1, so no collision map is passed.
                                       if (2 == (Constants.tileSettings[1][x][y] & 2)) {
                                          if (guard <= 842031057) {
                                             return;
                                          }

                                          --targetPlane;
                                       }

                                       CollisionMap collision = null;
                                       if (targetPlane >= 0) {
                                          if (guard <= 842031057) {
                                             throw new IllegalStateException();
                                          }

                                          collision = maps[targetPlane];
                                       }

                                       // The final orientation is (rotation + orientation) & 3
                                       // because + binds tighter than &; the object itself is
                                       // still added on plane, not targetPlane.
                                       SceneUtils.addLocation(plane, x, y, objectId, rotation + orientation & 3, type, scene, collision, 1793606460);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ab.n(" + ')');
      }
   }

   /**
    * This and the following overrides only read plane, flags, sceneId or sceneData, so several of
    * them return the same scaled height or width.
    */
   @Override
   int getSpacing() {
      return this.plane * -475422811;
   }

   @Override
   int getRowCount() {
      return this.plane * -475422811;
   }

   @Override
   int getOffsetY() {
      return this.plane * -475422811;
   }

   @Override
   int getColumnCount() {
      return this.flags * -463998497;
   }

   /**
    * Follows the same steps as loadScene but with its own multipliers for regionHash, height and
    * width, so plane and flags come out scaled differently from initScene.
    */
   void resetScene() {
      this.sceneId = ObjectDefLoader.get(-998529523 * this.regionHash, 1360637178).transform(-511896021).mapElementId * 2016280421;
      this.sceneData = this.region.buildLabel(MapElementDefinition.getOrCreate(-278806663 * this.sceneId), 272608594);
      SpritePixels slot = MapElementDefinition.getOrCreate(this.getIndex((byte)0)).getMapIconSprite(false, -217907841);
      if (null != slot) {
         this.plane = slot.height * 1344704558;
         this.flags = -394703008 * slot.width;
      } else {
         this.plane = 0;
         this.flags = 0;
      }

   }

   /**
    * Reads flags through a different multiplier from getLength, so the two return different values
    * from the same field.
    */
   @Override
   int getKind() {
      return this.flags * -959412906;
   }

   @Override
   CameraController getLastItem() {
      return this.sceneData;
   }

   @Override
   CameraController getFirstItem() {
      return this.sceneData;
   }

   @Override
   int getMinimum() {
      return this.plane * -475422811;
   }

   @Override
   int getOffsetX() {
      return this.flags * -463998497;
   }

   @Override
   int getMaxValue() {
      return this.plane * -475422811;
   }

   @Override
   int getPadding() {
      return this.flags * -463998497;
   }

   /**
    * Scales sceneId by a different constant from getIndex.
    */
   @Override
   public int getCount() {
      return 1161501921 * this.sceneId;
   }
}
