/*
 * Collects points into fixed-capacity coordinate arrays and draws them as a heat map, stamping a
 * cached Gaussian kernel onto a target pixel buffer for each point. The kernel is then turned into
 * colour through a static palette. A render pass takes the radius from the scale, fetches or
 * builds the kernel for that radius, and moves the shared canvas rectangle to each point. It then
 * intersects that rectangle with the target bounds and adds the clipped part of the kernel into
 * the target. A second pass over every target pixel replaces each accumulated sum with an opaque
 * palette colour, or black. The class also holds static helpers that step through client actors,
 * turn a widget menu option into an outgoing packet, and load inventory definitions through a
 * cache.
 */
package unnamed;

import java.util.HashMap;

public class PointRenderer {
   /**
    * Matches the divisor the kernel builders apply to the radius to get the Gaussian's spread.
    */
   static final float sigmaScale = 3.0F;
   /**
    * Reused by every render pass: sized to the kernel's diameter, then moved to each point before
    * being intersected with the target bounds.
    */
   BoundsRect canvas;
   /**
    * X coordinates of stored points; the constructor gives it and pointY a capacity of 2048, and
    * the add methods drop points once it is full.
    */
   int[] pointX;
   /**
    * Held in scaled form: readers multiply it by -1283374259 to get the index of the next free
    * slot, each add raises it by 2018618757, and the reset methods zero it without clearing the
    * coordinate arrays.
    */
   int pointCount;
   /**
    * Static and shared by every instance; each constructor rebuilds it, and render passes index it
    * by accumulated level minus one.
    */
   static int[] palette;
   /**
    * Value a kernel's centre cell takes, since kernel weights are scaled by 256.
    */
   static final int FIXED_ONE = 256;
   int[] pointY;
   /**
    * Maps an Integer radius to its kernel; the raw map type is why lookups cast to SpritePixels.
    */
   final HashMap kernels;

   /**
    * Any RuntimeException raised while setting up the arrays or palette is rethrown wrapped with a
    * tag naming the constructor.
    */
   public PointRenderer() {
      try {
         this.kernels = new HashMap();
         this.canvas = new BoundsRect(0, 0);
         this.pointX = new int[2048];
         this.pointY = new int[2048];
         this.pointCount = 0;
         initPalette();
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.<init>(" + ')');
      }
   }

   // Builds a square Gaussian kernel of the given radius in 8.8 fixed point and caches it.
   void buildKernel(int radius, int check) {
      try {
         // Odd side length keeps a single centre cell at index radius; radius 18 gives a 37 by 37
         // kernel, and radius 0 gives 1 by 1.
         int size = 2 * radius + 1;
         // The loops read indices 0 through 2 * radius of this array, treating index radius as the
         // centre and using radius / 3 as the spread.
         double[] weights = SoundOps.gaussianKernel(0.0D, (float)radius / 3.0F, radius, -2077426308);
         // Dividing by the squared centre weight normalises the kernel so the centre cell becomes
         // exactly 1 before scaling.
         double peak = weights[radius] * weights[radius];
         int[] values = new int[size * size];
         boolean nonZero = false;

         for(int row = 0; row < size; ++row) {
            // Unless check equals -170659377 the method returns before caching anything;
            // lookupKernel, findKernel and getKernel all pass that value.
            if(check != -170659377) {
               return;
            }

            for(int col = 0; col < size; ++col) {
               // Separable product of row and column weights, truncated toward zero; at row = col
               // = radius the ratio is 1, so the centre stores 256, and cells whose scaled weight
               // is below 1 store 0.
               int value = (int)(256.0D * (weights[row] * weights[col] / peak));
               values[row * size + col] = value;
               int current = value;
               if(!nonZero) {
                  if(check != -170659377) {
                     return;
                  }

                  if(current > 0) {
                     nonZero = true;
                  }
               }
            }
         }

         SpritePixels kernel = new SpritePixels(values, size, size);
         // Replaces any kernel already cached for the same radius.
         this.kernels.put(Integer.valueOf(radius), kernel);
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.o(" + ')');
      }
   }

   /**
    * Returns the cached kernel for the radius, building it on a miss; every render pass in this
    * class passes a check below 127786367, so a miss always builds instead of throwing.
    */
   SpritePixels lookupKernel(int radius, int check) {
      try {
         if(!this.kernels.containsKey(Integer.valueOf(radius))) {
            if(check < 127786367) {
               this.buildKernel(radius, -170659377);
            } else {
               throw new IllegalStateException();
            }
         }

         return (SpritePixels)this.kernels.get(Integer.valueOf(radius));
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.q(" + ')');
      }
   }

   /**
    * Later adds overwrite old coordinates from slot 0, so the arrays need no clearing.
    */
   public final void clearPoints() {
      this.pointCount = 0;
   }

   public final void resetCount(int unused) {
      try {
         this.pointCount = 0;
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.p(" + ')');
      }
   }

   /**
    * The target's pixels are added to, not cleared, so the caller must supply them zeroed (or
    * holding sums it wants kept); the guard throws unless check is below -1315318871.
    */
   public final void render(int originX, int originY, SpritePixels target, float scale, int check) {
      try {
         // Kernel radius grows with zoom: scale 1.0 gives 18, scale 0.5 gives 9, and scale below
         // about 0.056 gives 0, a one-cell kernel.
         int radius = (int)(18.0F * scale);
         SpritePixels kernel = this.lookupKernel(radius, -1626397648);
         int kernelSize = radius * 2 + 1;
         // Full target area, used to clip each stamped kernel.
         BoundsRect bounds = new BoundsRect(0, 0, target.width, target.height);
         // Output rectangle that intersect fills for each point and addKernel reads.
         BoundsRect clip = new BoundsRect(0, 0);
         this.canvas.setSize(kernelSize, kernelSize, (byte)-2);
         System.nanoTime();

         int index;
         // The loop bound is the stored count decoded the same way the add methods decode it.
         for(index = 0; index < -1283374259 * this.pointCount; ++index) {
            if(check >= -1315318871) {
               throw new IllegalStateException();
            }

            int px = this.pointX[index];
            int py = this.pointY[index];
            // Subtracting the radius centres the kernel on the point's scaled offset from the
            // origin.
            int drawX = (int)((float)(px - originX) * scale) - radius;
            // Y is flipped so larger world y draws higher; with target height 100, scale 1,
            // originY 0 and py 10, the centre row is 90 and drawY is 72 for radius 18.
            int drawY = (int)((float)target.height - (float)(py - originY) * scale) - radius;
            this.canvas.setPosition(drawX, drawY, -1408687165);
            // Intersecting after every move keeps the copy inside the target even when a point
            // lies partly or wholly off screen.
            this.canvas.intersect(bounds, clip, 1555379366);
            this.addKernel(kernel, target, clip, (byte)-113);
         }

         System.nanoTime();
         System.nanoTime();

         // The second pass needs the first to finish, since a pixel's sum is final only after
         // every kernel has been added.
         for(index = 0; index < target.pixels.length; ++index) {
            if(check >= -1315318871) {
               throw new IllegalStateException();
            }

            if(0 == target.pixels[index]) {
               // Untouched pixels become opaque black.
               target.pixels[index] = -16777216;
            } else {
               // Rounds the sum into levels of 256 with the cut-off at 193: 192 gives level 0
               // (black), 193 to 448 give level 1, and one centre hit of 256 gives level 1.
               int level = (64 + target.pixels[index] - 1) / 256;
               if(level <= 0) {
                  if(check >= -1315318871) {
                     throw new IllegalStateException();
                  }

                  target.pixels[index] = -16777216;
               } else {
                  // Clamps very dense areas to the last palette entry; any sum of 511937 or more
                  // lands on index 1999.
                  if(level > palette.length) {
                     level = palette.length;
                  }

                  int color = palette[level - 1];
                  // Forces the alpha byte to full opacity over the palette's RGB.
                  target.pixels[index] = 0xff000000 | color;
               }
            }
         }

         System.nanoTime();
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.g(" + ')');
      }
   }

   /**
    * A full array silently drops the point; the stored count is decoded to find the slot, then
    * advanced by its fixed step.
    */
   public final void addPoint(int x, int y) {
      if(this.pointCount * -1283374259 >= this.pointX.length) {
         return;
      }

      this.pointX[-1283374259 * this.pointCount] = x;
      this.pointY[this.pointCount * -1283374259] = y;
      this.pointCount += 2018618757;
   }

   /**
    * Builds the same table as initPalette.
    */
   static void buildPalette() {
      // Entries 0 to 15 form a ramp, and the rest are filled by bands that each end at twice their
      // start index.
      palette = new int[2000];
      int index = 0;
      int hue = 240;
      int hueStep = 12;
      while(index < 16) {
         // Hue starts at 240 degrees and falls by 12 per entry to 60, passed as a fraction of 360,
         // with saturation just below 1. Lightness rises from 0.075 by 0.425/16 per entry, so
         // entry 15 is about 0.473.
         int color = ScriptEvent.hslToRgb((float)hue / 360.0F, 0.9998999834060669D, (float)index * 0.425F / 16.0F + 0.075F);
         palette[index] = color;
         ++index;
         hue -= hueStep;
      }

      int bandHue = 48;
      int bandStep = bandHue / 6;
      while(index < palette.length) {
         // Band limits are 32, 64, 128, 256, 512, 1024, then the table's end at 2000, giving seven
         // bands.
         int bandEnd = index * 2;
         // Each band has lightness 0.5, with hue stepping down by 8 from 48 to 0 degrees across
         // the seven bands.
         int color = ScriptEvent.hslToRgb((float)bandHue / 360.0F, 0.9998999834060669D, 0.5D);

         // The second bound stops the last band at the table's length, since doubling 1024 would
         // run past 2000.
         for(; index < bandEnd && index < palette.length; ++index) {
            palette[index] = color;
         }

         bandHue -= bandStep;
      }

   }

   // Sixteen shades of a sweeping hue, then bands that double in width with decreasing hue.
   static void initPalette() {
      // Deeper sums, which use higher indices, reach the later bands; each band is twice as wide
      // as the one before it, so colour changes slow as density grows.
      palette = new int[2000];
      int index = 0;
      int hue = 240;
      int hueStep = 12;
      while(index < 16) {
         // The ramp runs from dark blue toward yellow-green as the hue drops from 240 to 60 and
         // the lightness rises.
         int color = ScriptEvent.hslToRgb((float)hue / 360.0F, 0.9998999834060669D, (float)index * 0.425F / 16.0F + 0.075F);
         palette[index] = color;
         ++index;
         hue -= hueStep;
      }

      int bandHue = 48;
      int bandStep = bandHue / 6;
      while(index < palette.length) {
         int bandEnd = index * 2;
         // Band colours run from 48 degrees down to 0 at full mid lightness.
         int color = ScriptEvent.hslToRgb((float)bandHue / 360.0F, 0.9998999834060669D, 0.5D);

         for(; index < bandEnd && index < palette.length; ++index) {
            palette[index] = color;
         }

         bandHue -= bandStep;
      }

   }

   /**
    * Builds and caches the kernel for the radius the same way buildKernel does, but without the
    * check guard.
    */
   void dumpKernelLog(int radius) {
      int size = 2 * radius + 1;
      double[] weights = SoundOps.gaussianKernel(0.0D, (float)radius / 3.0F, radius, -1407262020);
      double peak = weights[radius] * weights[radius];
      int[] values = new int[size * size];
      boolean nonZero = false;

      for(int row = 0; row < size; ++row) {
         for(int col = 0; col < size; ++col) {
            int value = (int)(256.0D * (weights[row] * weights[col] / peak));
            values[row * size + col] = value;
            int current = value;
            if(!nonZero && current > 0) {
               nonZero = true;
            }
         }
      }

      SpritePixels kernel = new SpritePixels(values, size, size);
      // Overwrites any kernel already cached under this radius.
      this.kernels.put(Integer.valueOf(radius), kernel);
   }

   /**
    * Builds and caches a kernel exactly as dumpKernelLog does; only the last argument passed to
    * gaussianKernel differs.
    */
   void buildKernelPublic(int radius) {
      int size = 2 * radius + 1;
      double[] weights = SoundOps.gaussianKernel(0.0D, (float)radius / 3.0F, radius, -1736571325);
      double peak = weights[radius] * weights[radius];
      int[] values = new int[size * size];
      boolean nonZero = false;

      for(int row = 0; row < size; ++row) {
         for(int col = 0; col < size; ++col) {
            int value = (int)(256.0D * (weights[row] * weights[col] / peak));
            values[row * size + col] = value;
            int current = value;
            if(!nonZero && current > 0) {
               nonZero = true;
            }
         }
      }

      SpritePixels kernel = new SpritePixels(values, size, size);
      this.kernels.put(Integer.valueOf(radius), kernel);
   }

   /**
    * Throws unless check is above 127786367; the actor count is stored scaled and is multiplied
    * out before use.
    */
   static final void updateActors(int check) {
      try {
         for(int i = 0; i < client.actorCount * 2041291171; ++i) {
            if(check <= 127786367) {
               throw new IllegalStateException();
            }

            // Actors are reached through an index table, so only listed slots are visited and
            // empty slots are skipped.
            int actorIndex = client.actorIndices[i];
            Actor actor = client.actors[actorIndex];
            if(null != actor) {
               // The composition id is stored scaled and is multiplied out before it is passed on.
               AsyncLoader.runActor(actor, 784542157 * actor.composition.id, (byte)57);
            }
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.fw(" + ')');
      }
   }

   /**
    * Builds and caches a kernel in the same way as the other unguarded builders.
    */
   void createKernel(int radius) {
      int size = 2 * radius + 1;
      double[] weights = SoundOps.gaussianKernel(0.0D, (float)radius / 3.0F, radius, -594059822);
      double peak = weights[radius] * weights[radius];
      int[] values = new int[size * size];
      boolean nonZero = false;

      for(int row = 0; row < size; ++row) {
         for(int col = 0; col < size; ++col) {
            int value = (int)(256.0D * (weights[row] * weights[col] / peak));
            values[row * size + col] = value;
            int current = value;
            if(!nonZero && current > 0) {
               nonZero = true;
            }
         }
      }

      SpritePixels kernel = new SpritePixels(values, size, size);
      this.kernels.put(Integer.valueOf(radius), kernel);
   }

   /**
    * Builds on a miss through buildKernel with the value its guard requires, so the get after it
    * always finds the kernel.
    */
   SpritePixels findKernel(int radius) {
      if(!this.kernels.containsKey(Integer.valueOf(radius))) {
         this.buildKernel(radius, -170659377);
      }

      return (SpritePixels)this.kernels.get(Integer.valueOf(radius));
   }

   /**
    * Behaves the same as findKernel.
    */
   SpritePixels getKernel(int radius) {
      if(!this.kernels.containsKey(Integer.valueOf(radius))) {
         this.buildKernel(radius, -170659377);
      }

      return (SpritePixels)this.kernels.get(Integer.valueOf(radius));
   }

   /**
    * Same two passes as render, without the check guard; the target must start zeroed for the sums
    * to mean point density.
    */
   public final void renderHeatmap(int originX, int originY, SpritePixels target, float scale) {
      int radius = (int)(18.0F * scale);
      SpritePixels kernel = this.lookupKernel(radius, -103792338);
      int kernelSize = radius * 2 + 1;
      BoundsRect bounds = new BoundsRect(0, 0, target.width, target.height);
      BoundsRect clip = new BoundsRect(0, 0);
      this.canvas.setSize(kernelSize, kernelSize, (byte)52);
      System.nanoTime();

      int index;
      for(index = 0; index < -1283374259 * this.pointCount; ++index) {
         int px = this.pointX[index];
         int py = this.pointY[index];
         int drawX = (int)((float)(px - originX) * scale) - radius;
         // Flips y so the world's upward direction is up on screen, with the kernel centred on the
         // point.
         int drawY = (int)((float)target.height - (float)(py - originY) * scale) - radius;
         this.canvas.setPosition(drawX, drawY, -1959356519);
         this.canvas.intersect(bounds, clip, 1555379366);
         this.addKernel(kernel, target, clip, (byte)-114);
      }

      System.nanoTime();
      System.nanoTime();

      for(index = 0; index < target.pixels.length; ++index) {
         if(0 == target.pixels[index]) {
            target.pixels[index] = -16777216;
         } else {
            // Sums up to 192 round to level 0 and show as black, like untouched pixels.
            int level = (64 + target.pixels[index] - 1) / 256;
            if(level <= 0) {
               target.pixels[index] = -16777216;
            } else {
               if(level > palette.length) {
                  level = palette.length;
               }

               int color = palette[level - 1];
               target.pixels[index] = 0xff000000 | color;
            }
         }
      }

      System.nanoTime();
   }

   /**
    * Adds a point in the same way as addPoint, ignoring it when all 2048 slots are used.
    */
   public final void appendPoint(int x, int y) {
      if(this.pointCount * -1283374259 >= this.pointX.length) {
         return;
      }

      this.pointX[this.pointCount * -1283374259] = x;
      this.pointY[this.pointCount * -1283374259] = y;
      this.pointCount += 2018618757;
   }

   /**
    * Adds a point in the same way as appendPoint.
    */
   public final void pushPoint(int x, int y) {
      if(this.pointCount * -1283374259 >= this.pointX.length) {
         return;
      }

      this.pointX[this.pointCount * -1283374259] = x;
      this.pointY[this.pointCount * -1283374259] = y;
      this.pointCount += 2018618757;
   }

   public final void reset() {
      this.pointCount = 0;
   }

   /**
    * When full, this throws unless check is below -1048305969, in which case the point is dropped;
    * otherwise the point is stored and the count advanced.
    */
   public final void storePoint(int x, int y, int check) {
      try {
         if(this.pointCount * -1283374259 >= this.pointX.length) {
            if(check >= -1048305969) {
               throw new IllegalStateException();
            }
         } else {
            this.pointX[this.pointCount * -1283374259] = x;
            this.pointY[this.pointCount * -1283374259] = y;
            this.pointCount += 2018618757;
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.j(" + ')');
      }
   }

   public final void restart() {
      this.pointCount = 0;
   }

   /**
    * Same heat-map render as renderHeatmap, with only the constants passed to lookupKernel and the
    * canvas calls differing.
    */
   public final void paint(int originX, int originY, SpritePixels target, float scale) {
      int radius = (int)(18.0F * scale);
      SpritePixels kernel = this.lookupKernel(radius, -366338851);
      int kernelSize = radius * 2 + 1;
      BoundsRect bounds = new BoundsRect(0, 0, target.width, target.height);
      BoundsRect clip = new BoundsRect(0, 0);
      this.canvas.setSize(kernelSize, kernelSize, (byte)7);
      System.nanoTime();

      int index;
      for(index = 0; index < -1283374259 * this.pointCount; ++index) {
         int px = this.pointX[index];
         int py = this.pointY[index];
         int drawX = (int)((float)(px - originX) * scale) - radius;
         int drawY = (int)((float)target.height - (float)(py - originY) * scale) - radius;
         this.canvas.setPosition(drawX, drawY, -1402711432);
         this.canvas.intersect(bounds, clip, 1555379366);
         this.addKernel(kernel, target, clip, (byte)-29);
      }

      System.nanoTime();
      System.nanoTime();

      for(index = 0; index < target.pixels.length; ++index) {
         if(0 == target.pixels[index]) {
            target.pixels[index] = -16777216;
         } else {
            // Same rounding as the other passes: (sum + 63) / 256, then minus one to index the
            // palette.
            int level = (64 + target.pixels[index] - 1) / 256;
            if(level <= 0) {
               target.pixels[index] = -16777216;
            } else {
               if(level > palette.length) {
                  level = palette.length;
               }

               int color = palette[level - 1];
               target.pixels[index] = 0xff000000 | color;
            }
         }
      }

      System.nanoTime();
   }

   /**
    * Same heat-map render as renderHeatmap.
    */
   public final void drawPoints(int originX, int originY, SpritePixels target, float scale) {
      int radius = (int)(18.0F * scale);
      SpritePixels kernel = this.lookupKernel(radius, -1552330693);
      int kernelSize = radius * 2 + 1;
      BoundsRect bounds = new BoundsRect(0, 0, target.width, target.height);
      BoundsRect clip = new BoundsRect(0, 0);
      this.canvas.setSize(kernelSize, kernelSize, (byte)-26);
      System.nanoTime();

      int index;
      for(index = 0; index < -1283374259 * this.pointCount; ++index) {
         int px = this.pointX[index];
         int py = this.pointY[index];
         int drawX = (int)((float)(px - originX) * scale) - radius;
         int drawY = (int)((float)target.height - (float)(py - originY) * scale) - radius;
         this.canvas.setPosition(drawX, drawY, -1424960739);
         this.canvas.intersect(bounds, clip, 1555379366);
         this.addKernel(kernel, target, clip, (byte)-56);
      }

      System.nanoTime();
      System.nanoTime();

      for(index = 0; index < target.pixels.length; ++index) {
         if(0 == target.pixels[index]) {
            target.pixels[index] = -16777216;
         } else {
            int level = (64 + target.pixels[index] - 1) / 256;
            if(level <= 0) {
               target.pixels[index] = -16777216;
            } else {
               if(level > palette.length) {
                  level = palette.length;
               }

               int color = palette[level - 1];
               target.pixels[index] = 0xff000000 | color;
            }
         }
      }

      System.nanoTime();
   }

   /**
    * Same heat-map render as renderHeatmap.
    */
   public final void renderPoints(int originX, int originY, SpritePixels target, float scale) {
      int radius = (int)(18.0F * scale);
      SpritePixels kernel = this.lookupKernel(radius, 113384526);
      int kernelSize = radius * 2 + 1;
      BoundsRect bounds = new BoundsRect(0, 0, target.width, target.height);
      BoundsRect clip = new BoundsRect(0, 0);
      this.canvas.setSize(kernelSize, kernelSize, (byte)83);
      System.nanoTime();

      int index;
      for(index = 0; index < -1283374259 * this.pointCount; ++index) {
         int px = this.pointX[index];
         int py = this.pointY[index];
         int drawX = (int)((float)(px - originX) * scale) - radius;
         int drawY = (int)((float)target.height - (float)(py - originY) * scale) - radius;
         this.canvas.setPosition(drawX, drawY, -1522285662);
         this.canvas.intersect(bounds, clip, 1555379366);
         this.addKernel(kernel, target, clip, (byte)-113);
      }

      System.nanoTime();
      System.nanoTime();

      for(index = 0; index < target.pixels.length; ++index) {
         if(0 == target.pixels[index]) {
            target.pixels[index] = -16777216;
         } else {
            int level = (64 + target.pixels[index] - 1) / 256;
            if(level <= 0) {
               target.pixels[index] = -16777216;
            } else {
               if(level > palette.length) {
                  level = palette.length;
               }

               int color = palette[level - 1];
               target.pixels[index] = 0xff000000 | color;
            }
         }
      }

      System.nanoTime();
   }

   /**
    * Builds and caches a kernel in the same way as the other unguarded builders.
    */
   void generateKernel(int radius) {
      int size = 2 * radius + 1;
      double[] weights = SoundOps.gaussianKernel(0.0D, (float)radius / 3.0F, radius, -1322002341);
      double peak = weights[radius] * weights[radius];
      int[] values = new int[size * size];
      boolean nonZero = false;

      for(int row = 0; row < size; ++row) {
         for(int col = 0; col < size; ++col) {
            int value = (int)(256.0D * (weights[row] * weights[col] / peak));
            values[row * size + col] = value;
            int current = value;
            if(!nonZero && current > 0) {
               nonZero = true;
            }
         }
      }

      SpritePixels kernel = new SpritePixels(values, size, size);
      this.kernels.put(Integer.valueOf(radius), kernel);
   }

   /**
    * Same heat-map render as renderHeatmap.
    */
   public final void drawHeatmap(int originX, int originY, SpritePixels target, float scale) {
      int radius = (int)(18.0F * scale);
      SpritePixels kernel = this.lookupKernel(radius, -286410435);
      int kernelSize = radius * 2 + 1;
      BoundsRect bounds = new BoundsRect(0, 0, target.width, target.height);
      BoundsRect clip = new BoundsRect(0, 0);
      this.canvas.setSize(kernelSize, kernelSize, (byte)62);
      System.nanoTime();

      int index;
      for(index = 0; index < -1283374259 * this.pointCount; ++index) {
         int px = this.pointX[index];
         int py = this.pointY[index];
         int drawX = (int)((float)(px - originX) * scale) - radius;
         int drawY = (int)((float)target.height - (float)(py - originY) * scale) - radius;
         this.canvas.setPosition(drawX, drawY, -1755918975);
         this.canvas.intersect(bounds, clip, 1555379366);
         this.addKernel(kernel, target, clip, (byte)-4);
      }

      System.nanoTime();
      System.nanoTime();

      for(index = 0; index < target.pixels.length; ++index) {
         if(0 == target.pixels[index]) {
            target.pixels[index] = -16777216;
         } else {
            int level = (64 + target.pixels[index] - 1) / 256;
            if(level <= 0) {
               target.pixels[index] = -16777216;
            } else {
               if(level > palette.length) {
                  level = palette.length;
               }

               int color = palette[level - 1];
               target.pixels[index] = 0xff000000 | color;
            }
         }
      }

      System.nanoTime();
   }

   /**
    * Copies the kernel into the target over the clip rectangle as a per-cell add; it reads the
    * clip fields through multipliers of its own and does nothing when either scaled extent is
    * zero.
    */
   void blendKernel(SpritePixels kernel, SpritePixels target, BoundsRect clip) {
      if(0 != -758637585 * clip.width && clip.height * -1188404153 != 0) {
         int srcX = 0;
         int srcY = 0;
         if(clip.x * 859856657 == 0) {
            srcX = kernel.width - clip.width * 875525085;
         }

         if(0 == clip.y * 1458350895) {
            srcY = kernel.height - clip.height * -831185939;
         }

         // The start offset in the kernel is a row-major index, the same layout the builders use.
         int src = srcY * kernel.width + srcX;
         int dst = clip.x * -961758993 + target.width * (1458350895 * clip.y);

         for(int row = 0; row < clip.height * -2139683369; ++row) {
            for(int col = 0; col < 1184670056 * clip.width; ++col) {
               target.pixels[dst++] += kernel.pixels[src++];
            }

            src += kernel.width - -2044419622 * clip.width;
            dst += target.width - 875525085 * clip.width;
         }

      }
   }

   // Adds the part of the kernel that falls inside the clip rectangle onto the target.
   void addKernel(SpritePixels kernel, SpritePixels target, BoundsRect clip, byte check) {
      try {
         // An empty clip, meaning the point lies wholly off the target, adds nothing.
         if(0 != 875525085 * clip.width) {
            if(check >= 1) {
               throw new IllegalStateException();
            }

            if(clip.height * -1188404153 != 0) {
               int srcX = 0;
               int srcY = 0;
               // A clip starting at column 0 is treated as cut on the left, so copying skips the
               // kernel's left columns: a 37-wide kernel drawn at x = -10 gives a clip width of 27
               // and a start column of 10.
               if(clip.x * -961758993 == 0) {
                  if(check >= 1) {
                     throw new IllegalStateException();
                  }

                  srcX = kernel.width - clip.width * 875525085;
               }

               // Same rule for rows: a clip starting at row 0 skips the kernel's top kernel.height
               // - clip.height rows.
               if(0 == clip.y * 1458350895) {
                  if(check >= 1) {
                     throw new IllegalStateException();
                  }

                  srcY = kernel.height - clip.height * -1188404153;
               }

               int src = srcY * kernel.width + srcX;
               // Destination start is the clip's top-left cell in the target's row-major pixel
               // array.
               int dst = clip.x * -961758993 + target.width * (1458350895 * clip.y);

               for(int row = 0; row < -1188404153 * clip.height; ++row) {
                  if(check >= 1) {
                     throw new IllegalStateException();
                  }

                  for(int col = 0; col < 875525085 * clip.width; ++col) {
                     // Adds rather than overwrites, so overlapping points sum and dense areas
                     // reach higher palette levels.
                     target.pixels[dst++] += kernel.pixels[src++];
                  }

                  // Moves both indices past the cells outside the clip so the next row starts in
                  // the same columns.
                  src += kernel.width - clip.width * 875525085;
                  dst += target.width - clip.width * 875525085;
               }
            }
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.n(" + ')');
      }
   }

   /**
    * Runs a widget menu option: it fires the widget's script listener, lets content-typed widgets
    * veto the option, checks that the option is enabled, then queues the matching packet.
    */
   static void invokeWidgetOption(int option, int widgetId, int childIndex, int itemId, String actionText, int check) {
      try {
         Widget widget = Alignment.getChildWidget(widgetId, childIndex, 666287455);
         // A missing widget ends the call with nothing sent, and it throws if check is not
         // -870187769.
         if(null == widget) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            return;
         }

         if(null != widget.opListener) {
            // The listener script runs before the enable check, so it runs even for options that
            // send no packet.
            ScriptEvent event = new ScriptEvent();
            event.source = widget;
            event.op = -1345403449 * option;
            event.opbase = actionText;
            event.arguments = widget.opListener;
            WidgetEntry.submit(event, 120645434);
         }

         boolean allowed = true;
         // Only widgets with a positive scaled content type are asked; a false answer stops the
         // option.
         if(1929640649 * widget.contentType > 0) {
            allowed = Clock.handleInterfaceMessage(widget, (short)442);
         }

         if(!allowed) {
            return;
         }

         boolean enabled;
         // Shift binds tighter than AND, so this tests bit number option of the widget's value;
         // option 3 tests bit 3, value 8.
         if((ByteUtil.getValue(widget, -2082875685) >> option - 1 + 1 & 1) != 0) {
            if(check != -870187769) {
               return;
            }

            enabled = true;
         } else {
            enabled = false;
         }

         if(!enabled) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            return;
         }

         if(1 == option) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            // Each option from 1 to 10 has its own packet type carrying the widget id as a
            // big-endian int and then the child index and item id as shorts; any other option
            // queues no packet.
            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP1, client.packetWriter.target, 976225595);
            packet.buffer.writeIntBE(widgetId, -1074712183);
            packet.buffer.writeShortTwo(childIndex, 1381147495);
            packet.buffer.writeShortTwo(itemId, -1135058463);
            client.packetWriter.addPacket(packet, -1912000999);
         }

         if(option == 2) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP2, client.packetWriter.target, 814839972);
            packet.buffer.writeIntBE(widgetId, 384727658);
            packet.buffer.writeShortTwo(childIndex, 94071233);
            packet.buffer.writeShortTwo(itemId, -348883266);
            client.packetWriter.addPacket(packet, -793926152);
         }

         if(option == 3) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP3, client.packetWriter.target, -1769554327);
            packet.buffer.writeIntBE(widgetId, -23244193);
            packet.buffer.writeShortTwo(childIndex, -1838631942);
            packet.buffer.writeShortTwo(itemId, -77898285);
            client.packetWriter.addPacket(packet, 1508812260);
         }

         if(4 == option) {
            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP4, client.packetWriter.target, -1677309000);
            packet.buffer.writeIntBE(widgetId, 1356517018);
            packet.buffer.writeShortTwo(childIndex, 472064009);
            packet.buffer.writeShortTwo(itemId, -1987084508);
            client.packetWriter.addPacket(packet, -1653916217);
         }

         if(5 == option) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP5, client.packetWriter.target, 266781601);
            packet.buffer.writeIntBE(widgetId, 1427071580);
            packet.buffer.writeShortTwo(childIndex, 1355232645);
            packet.buffer.writeShortTwo(itemId, 488661527);
            client.packetWriter.addPacket(packet, 569112641);
         }

         if(6 == option) {
            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP6, client.packetWriter.target, 470623030);
            packet.buffer.writeIntBE(widgetId, 1404541307);
            packet.buffer.writeShortTwo(childIndex, -2026975804);
            packet.buffer.writeShortTwo(itemId, -1455589579);
            client.packetWriter.addPacket(packet, -1236430140);
         }

         if(option == 7) {
            if(check != -870187769) {
               // Unlike most other branches, a mismatched check here returns quietly instead of
               // throwing.
               return;
            }

            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP7, client.packetWriter.target, 317617460);
            packet.buffer.writeIntBE(widgetId, 1576136544);
            packet.buffer.writeShortTwo(childIndex, -1442687823);
            packet.buffer.writeShortTwo(itemId, -546662899);
            client.packetWriter.addPacket(packet, 1902642789);
         }

         if(8 == option) {
            if(check != -870187769) {
               return;
            }

            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP8, client.packetWriter.target, -661463445);
            packet.buffer.writeIntBE(widgetId, -641607273);
            packet.buffer.writeShortTwo(childIndex, -724836412);
            packet.buffer.writeShortTwo(itemId, -729978833);
            client.packetWriter.addPacket(packet, 1545145320);
         }

         if(9 == option) {
            if(check != -870187769) {
               throw new IllegalStateException();
            }

            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP9, client.packetWriter.target, 1187074911);
            packet.buffer.writeIntBE(widgetId, 942195219);
            packet.buffer.writeShortTwo(childIndex, -732319935);
            packet.buffer.writeShortTwo(itemId, 831131750);
            client.packetWriter.addPacket(packet, 1345115828);
         }

         if(10 == option) {
            BufferNode packet = OrderComparator.createRecord(ParamType.WIDGET_OP10, client.packetWriter.target, 662824840);
            packet.buffer.writeIntBE(widgetId, -1562682811);
            packet.buffer.writeShortTwo(childIndex, -1335179439);
            packet.buffer.writeShortTwo(itemId, 1187959303);
            client.packetWriter.addPacket(packet, 437271368);
         }

      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.hb(" + ')');
      }
   }

   /**
    * Throws whenever check is 65280 or more, on a cache hit or when archive data is present.
    */
   public static InventoryDefinition loadDefinition(int id, int check) {
      try {
         InventoryDefinition definition = (InventoryDefinition)InventoryDefinition.definitionCache.get(id);
         if(null != definition) {
            if(check >= 65280) {
               throw new IllegalStateException();
            } else {
               return definition;
            }
         } else {
            // On a miss the definition is read from archive group 5, using the id as the file.
            byte[] data = InventoryDefinition.archive.getFile(5, id, 1848907342);
            definition = new InventoryDefinition();
            if(data != null) {
               if(check >= 65280) {
                  throw new IllegalStateException();
               }

               // Decoding fills the fields only when data exists; a missing file leaves a default
               // definition.
               definition.decodeOpcodes(new PacketBuffer(data), (byte)-52);
            }

            // Caching even an empty definition means later calls for a missing id skip the
            // archive.
            InventoryDefinition.definitionCache.put(definition, id);
            return definition;
         }
      } catch (RuntimeException ex) {
         throw IntegerCodec.wrapException(ex, "ix.m(" + ')');
      }
   }
}
