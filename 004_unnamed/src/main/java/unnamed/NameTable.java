/*
 * Keeps a fixed static stack of packed long words, with push, peek and unpack helpers, plus a
 * character filter and a cached segment-versus-box overlap test. A packed word holds slot in bits
 * 0-6, offset in bits 7-13, kind in bits 14-15, a flag in bit 16 and a 32-bit id from bit 17 up.
 * The overlap tests read camera trig from CameraTrig and viewport values from ColorPalette. While
 * initialized is false they rebuild a cached segment in static fields here and in BoundsY,
 * BoundsZ, MenuHelper, MathUtil and WeightedComparator, then test an AnimatedRenderable's box
 * against it. All state is static and shared by every caller; the overlap tests return false until
 * enabled is set.
 */
package unnamed;

public class NameTable {
   public static final int STATE_READY = 1;
   public static final int STATE_BUSY = 2;
   /**
    * Gate for every overlap test: while false they return false at once, without touching the
    * cache. Each reset method sets it back to false.
    */
   public static boolean enabled = false;
   /**
    * Held scaled: every reader multiplies it by the same constant before use, and push and unshift
    * step it by a matching constant. It is never used as a raw count.
    */
   public static int stackTop = 0;
   /**
    * Backing store for the packed words. Any computed index outside 0 to 999 throws
    * ArrayIndexOutOfBoundsException.
    */
   public static long[] stack = new long[1000];
   /**
    * Together with tickOffset, this supplies the screen coordinates that the overlap tests
    * unproject, after scaling by constants.
    */
   public static int baseCounter = 0;
   public static int tickOffset = 0;
   /**
    * Picks whether an overlap call rebuilds the cached segment; while false, every call recomputes
    * it.
    */
   public static boolean initialized = false;
   /**
    * centerX and the three span fields hold the cached segment's midpoint X and its half-lengths
    * per axis. Each is stored multiplied by a constant, and the test multiplies it back by
    * another.
    */
   public static int centerX;
   public static int spanX;
   public static int spanY;
   public static int spanZ;

   /**
    * Returns true for printable ASCII 32 to 126, for 128 to 159 and for 161 to 255. Anything else,
    * including 127, 160 and control characters below 32, is accepted only if it appears in
    * Cp1252Codec.EMPTY. Any RuntimeException is rethrown through IntegerCodec.wrapException with
    * this method's tag.
    */
   public static boolean isAllowedChar(char ch, int guard) {
      try {
         if(ch >= ' ') {
            // With guard at or above this threshold, every nonzero character reaches one of these
            // checks and throws. The throw is caught below and rethrown wrapped, so only character
            // 0 still returns normally.
            if(guard >= 1731811215) {
               throw new IllegalStateException();
            }

            if(ch < 127) {
               return true;
            }

            if(guard >= 1731811215) {
               throw new IllegalStateException();
            }
         }

         if(ch > 127) {
            if(guard >= 1731811215) {
               throw new IllegalStateException();
            }

            if(ch < 160) {
               return true;
            }

            if(guard >= 1731811215) {
               throw new IllegalStateException();
            }
         }

         if(ch > 160) {
            if(guard >= 1731811215) {
               throw new IllegalStateException();
            }

            if(ch <= 255) {
               if(guard >= 1731811215) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         // Character 0 skips the table scan, so it is rejected even if Cp1252Codec.EMPTY contains
         // it.
         if(0 != ch) {
            if(guard >= 1731811215) {
               throw new IllegalStateException();
            }

            // Linear scan; the first match accepts. An empty table means no character outside the
            // fixed ranges passes.
            char[] table = Cp1252Codec.EMPTY;

            for(int index = 0; index < table.length; ++index) {
               if(guard >= 1731811215) {
                  throw new IllegalStateException();
               }

               if(ch == table[index]) {
                  if(guard >= 1731811215) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         // The tag lets wrapped failures be traced to this method; packPair and the constructor do
         // the same with their own tags.
         throw IntegerCodec.wrapException(e, "ei.q(" + ')');
      }
   }

   /**
    * Same product as the far-Y screen coordinate in the overlap tests. scaledBaseAlt,
    * scaledBaseSecond and scaledBaseThird return the identical value.
    */
   static final int scaledBase() {
      return baseCounter * 70898143;
   }

   /**
    * Same value as getStackTop; stackTopThird and stackTopFourth are identical too.
    */
   public static int stackTopSecond() {
      return stackTop * 2037239641;
   }

   public static int stackTopThird() {
      return stackTop * 2037239641;
   }

   public static int stackTopFourth() {
      return stackTop * 2037239641;
   }

   /**
    * Takes the 32 bits that packValue placed from bit 17. The int cast turns ids above 2147483647
    * negative, so unpackIdAlt, unpackIdSecond and unpackIdThird, which match this, return the same
    * signed value.
    */
   public static int unpackId(long packed) {
      return (int)(packed >>> 17 & 4294967295L);
   }

   /**
    * Reads the word at a raw array index, not a stack-relative one, and leaves decoding to
    * Lookup.unpackU.
    */
   public static int readPackedU(int index) {
      return Lookup.unpackU(stack[index]);
   }

   public static long peekPacked(int index) {
      return stack[index];
   }

   public static long peekPackedAlt(int index) {
      return stack[index];
   }

   /**
    * Only disables the tests and zeroes the top; old words stay in the array until pushes
    * overwrite them. resetAll and clearAll do exactly the same.
    */
   public static final void reset() {
      enabled = false;
      stackTop = 0;
   }

   /**
    * Decoding is done by BitFlags.lowSevenBits on the stored word; readPackedPAlt and
    * readPackedPSecond match this.
    */
   public static int readPackedP(int index) {
      return BitFlags.lowSevenBits(stack[index]);
   }

   public static int readPackedPAlt(int index) {
      return BitFlags.lowSevenBits(stack[index]);
   }

   /**
    * Bits 0-6, the slot that packValue masks to 127, so results range from 0 to 127.
    */
   public static int unpackSlot(long packed) {
      return (int)(packed >>> 0 & 127L);
   }

   /**
    * Bits 14-15, giving 0 to 3; unpackKindAlt and unpackKindSecond are identical.
    */
   public static int unpackKind(long packed) {
      return (int)(packed >>> 14 & 3L);
   }

   public static int unpackKindAlt(long packed) {
      return (int)(packed >>> 14 & 3L);
   }

   public static int unpackKindSecond(long packed) {
      return (int)(packed >>> 14 & 3L);
   }

   public static int readPackedUAlt(int index) {
      return Lookup.unpackU(stack[index]);
   }

   static final int scaledBaseAlt() {
      return baseCounter * 70898143;
   }

   public static int unpackIdAlt(long packed) {
      return (int)(packed >>> 17 & 4294967295L);
   }

   public static final void resetAll() {
      enabled = false;
      stackTop = 0;
   }

   /**
    * Puts high one byte above low, for example high 3 and low 10 give 778. Nothing is masked, so a
    * low value outside 0 to 255 or a negative one spills into the high part.
    */
   public static int packPair(int high, int low, byte guard) {
      try {
         return low + (high << 8);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ei.m(" + ')');
      }
   }

   public static int unpackIdSecond(long packed) {
      return (int)(packed >>> 17 & 4294967295L);
   }

   /**
    * Inverse of unpackSlot, unpackKind and unpackId; offset and the flag have no unpacker here.
    */
   public static long packValue(int slot, int offset, int kind, boolean flagged, int id) {
      // Example: slot 5, offset 2, kind 1, id 3 gives 5 + 256 + 16384 + 393216 = 409861; with
      // flagged set, bit 16 adds 65536 for 475397. unpackSlot, unpackKind and unpackId return 5, 1
      // and 3 from it. Inputs wider than their field are masked, not rejected.
      long packed = (slot & 127) << 0 | (offset & 127) << 7 | (kind & 3) << 14 | (id & 4294967295L) << 17;
      if(flagged) {
         // Bit 16 sits between kind and id, so setting it never alters the other fields.
         packed |= 65536L;
      }

      return packed;
   }

   /**
    * Returns true only if the cached segment and the box, moved by the offsets, pass all six
    * separating-axis checks. The Wide and Narrow variants follow the same steps with different
    * depths and scale constants.
    */
   static final boolean overlapsBox(AnimatedRenderable box, int offsetX, int offsetY, int offsetZ) {
      if(!enabled) {
         return false;
      } else {
         // The cache is rebuilt on this call whenever initialized is false, so camera or viewport
         // changes are picked up at once in that state.
         if(!initialized) {
            // Unproject the screen point at two depths and cache the segment's midpoint and half-spans
            int pitchCos = CameraTrig.cameraPitchCos;
            int pitchSin = CameraTrig.cameraPitchSin;
            int yawCos = CameraTrig.cameraYawCos;
            int yawSin = CameraTrig.cameraYawSin;
            int nearDepth = -2090654024;
            int farDepth = 1029320746;
            // Screen offsets from the viewport centre are scaled by depth and divided by
            // viewportZoom with truncation; a zoom of 0 throws ArithmeticException.
            int nearX = (nearDepth * (-2132105468 * tickOffset - ColorPalette.viewportCenterX)) / ColorPalette.viewportZoom;
            int nearY = (nearDepth * (1507572137 * baseCounter - ColorPalette.viewportCenterY)) / ColorPalette.viewportZoom;
            int farX = (farDepth * (1395390715 * tickOffset - ColorPalette.viewportCenterX)) / ColorPalette.viewportZoom;
            int farY = (farDepth * (baseCounter * 70898143 - ColorPalette.viewportCenterY)) / ColorPalette.viewportZoom;
            int nearPitchY = ColorPalette.rotatePitchY(nearY, nearDepth, pitchSin, pitchCos);
            int nearPitchZ = ColorPalette.rotatePitchZ(nearY, nearDepth, pitchSin, pitchCos);
            int nearWorldY = nearPitchY;
            int farPitchY = ColorPalette.rotatePitchY(farY, farDepth, pitchSin, pitchCos);
            int farPitchZ = ColorPalette.rotatePitchZ(farY, farDepth, pitchSin, pitchCos);
            int farWorldY = farPitchY;
            int nearYawX = ColorPalette.rotateYawX(nearX, nearPitchZ, yawSin, yawCos);
            int nearWorldZ = ColorPalette.rotateYawZ(nearX, nearPitchZ, yawSin, yawCos);
            int nearWorldX = nearYawX;
            int farYawX = ColorPalette.rotateYawX(farX, farPitchZ, yawSin, yawCos);
            int farWorldZ = ColorPalette.rotateYawZ(farX, farPitchZ, yawSin, yawCos);
            int farWorldX = farYawX;
            // The midpoint and half-span use truncating division by 2, so odd sums lose a unit.
            // Pitch is applied before yaw, and the yaw pass consumes the pitched Z, so the two
            // rotations cannot be swapped.
            centerX = (nearWorldX + farWorldX) / 2 * -659951591;
            BoundsY.centerY = ((farWorldY + nearWorldY) / 2) * 1223230101;
            BoundsZ.centerZ = ((nearWorldZ + farWorldZ) / 2) * -46283130;
            spanX = ((farWorldX - nearWorldX) / 2) * 397618509;
            spanY = ((farWorldY - nearWorldY) / 2) * -659982477;
            spanZ = ((farWorldZ - nearWorldZ) / 2) * -595213620;
            // These three fields in other classes are overwritten with the scaled absolute
            // half-spans; any other code that reads them sees the new values.
            MenuHelper.tileWidth = Math.abs(-456283207 * spanX) * 869865445;
            MathUtil.lastIndex = Math.abs(-272779311 * spanY) * -344699003;
            WeightedComparator.counter2 = Math.abs(spanZ * -106903392) * -33302197;
         }

         // Separating-axis test of the offset box against the cached segment
         int boxX = box.centerX + offsetX;
         int boxY = box.centerY + offsetY;
         int boxZ = box.centerZ + offsetZ;
         int extentX = box.extentX;
         int extentY = box.extentY;
         int extentZ = box.extentZ;
         // Each delta is the segment midpoint minus the offset box centre, per axis.
         int dx = centerX * -811263589 - boxX;
         int dy = 270973117 * BoundsY.centerY - boxY;
         int dz = 140612879 * BoundsZ.centerZ - boxZ;
         // These first three checks reject when the gap on a world axis exceeds the box extent
         // plus the segment's absolute half-span there.
         if(Math.abs(dx) > extentX + 955958433 * MenuHelper.tileWidth) {
            return false;
         } else if(Math.abs(dy) > -1118551671 * MathUtil.lastIndex + extentY) {
            return false;
         } else if(Math.abs(dz) > extentZ + WeightedComparator.counter2 * -221140543) {
            return false;
         } else if(Math.abs(dz * (spanY * -272779311) - -2099430666 * spanZ * dy) > -221140543 * WeightedComparator.counter2 * extentY + MathUtil.lastIndex * 1854733042 * extentZ) {
            return false;
         } else if(Math.abs(dx * (spanZ * 1648356895) - dz * (spanX * 1466457666)) > -221140543 * WeightedComparator.counter2 * extentX + 955958433 * MenuHelper.tileWidth * extentZ) {
            return false;
         } else {
            // True means no separating axis was found, so the box and the segment overlap.
            return Math.abs(dy * (-94383227 * spanX) - 1161122417 * spanY * dx) <= -1239745034 * MathUtil.lastIndex * extentX + extentY * (955958433 * MenuHelper.tileWidth)?true:false;
         }
      }
   }

   /**
    * Raises stackTop first, then writes one slot below the new scaled top; pushAlt, pushSecond and
    * pushThird are identical.
    */
   static final void push(long value) {
      stack[(stackTop += 1312786665) * 2037239641 - 1] = value;
   }

   public static int readPackedPSecond(int index) {
      return BitFlags.lowSevenBits(stack[index]);
   }

   public static int getStackTop() {
      return stackTop * 2037239641;
   }

   /**
    * Always throws Error, which the RuntimeException handler does not catch, so no instance is
    * ever created.
    */
   NameTable() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ei.<init>(" + ')');
      }
   }

   /**
    * Decoding is left to LandscapeTile.decodePlane; true only when it yields 2.
    */
   static boolean isKindTwo(long packed) {
      return LandscapeTile.decodePlane(packed) == 2;
   }

   static final void pushAlt(long value) {
      stack[(stackTop += 1312786665) * 2037239641 - 1] = value;
   }

   static final void pushSecond(long value) {
      stack[(stackTop += 1312786665) * 2037239641 - 1] = value;
   }

   static final int tickOffsetScaled() {
      return 74765248 * tickOffset;
   }

   static final int tickOffsetScaledAlt() {
      return 687300243 * tickOffset;
   }

   public static int unpackIdThird(long packed) {
      return (int)(packed >>> 17 & 4294967295L);
   }

   static final int scaledBaseSecond() {
      return baseCounter * 70898143;
   }

   public static final void clearAll() {
      enabled = false;
      stackTop = 0;
   }

   static final int scaledBaseThird() {
      return baseCounter * 70898143;
   }

   /**
    * Same flow as overlapsBox, but with a near depth of 50 and its own scale constants for the
    * cached fields.
    */
   static final boolean overlapsBoxWide(AnimatedRenderable box, int offsetX, int offsetY, int offsetZ) {
      if(!enabled) {
         return false;
      } else {
         if(!initialized) {
            // Unproject the screen point at two depths and cache the segment's midpoint and half-spans
            int pitchCos = CameraTrig.cameraPitchCos;
            int pitchSin = CameraTrig.cameraPitchSin;
            int yawCos = CameraTrig.cameraYawCos;
            int yawSin = CameraTrig.cameraYawSin;
            // Both depths multiply the same screen offsets, so the segment runs from the near
            // point out to the far one along one viewing line.
            int nearDepth = 50;
            int farDepth = 1550797609;
            int nearX = (nearDepth * (1395390715 * tickOffset - ColorPalette.viewportCenterX)) / ColorPalette.viewportZoom;
            int nearY = (nearDepth * (70898143 * baseCounter - ColorPalette.viewportCenterY)) / ColorPalette.viewportZoom;
            int farX = (farDepth * (1395390715 * tickOffset - ColorPalette.viewportCenterX)) / ColorPalette.viewportZoom;
            int farY = (farDepth * (baseCounter * 70898143 - ColorPalette.viewportCenterY)) / ColorPalette.viewportZoom;
            int nearPitchY = ColorPalette.rotatePitchY(nearY, nearDepth, pitchSin, pitchCos);
            int nearPitchZ = ColorPalette.rotatePitchZ(nearY, nearDepth, pitchSin, pitchCos);
            int nearWorldY = nearPitchY;
            int farPitchY = ColorPalette.rotatePitchY(farY, farDepth, pitchSin, pitchCos);
            int farPitchZ = ColorPalette.rotatePitchZ(farY, farDepth, pitchSin, pitchCos);
            int farWorldY = farPitchY;
            int nearYawX = ColorPalette.rotateYawX(nearX, nearPitchZ, yawSin, yawCos);
            int nearWorldZ = ColorPalette.rotateYawZ(nearX, nearPitchZ, yawSin, yawCos);
            int nearWorldX = nearYawX;
            int farYawX = ColorPalette.rotateYawX(farX, farPitchZ, yawSin, yawCos);
            int farWorldZ = ColorPalette.rotateYawZ(farX, farPitchZ, yawSin, yawCos);
            int farWorldX = farYawX;
            centerX = (nearWorldX + farWorldX) / 2 * -465440005;
            BoundsY.centerY = ((farWorldY + nearWorldY) / 2) * 2043181487;
            BoundsZ.centerZ = ((nearWorldZ + farWorldZ) / 2) * 1574026978;
            spanX = ((farWorldX - nearWorldX) / 2) * -1159028044;
            spanY = ((farWorldY - nearWorldY) / 2) * 1639190552;
            spanZ = ((farWorldZ - nearWorldZ) / 2) * 4220607;
            MenuHelper.tileWidth = Math.abs(-94383227 * spanX) * 158473888;
            MathUtil.lastIndex = Math.abs(-272779311 * spanY) * -344699003;
            WeightedComparator.counter2 = Math.abs(spanZ * -777839557) * -1117690303;
         }

         // Separating-axis test of the offset box against the cached segment
         int boxX = box.centerX + offsetX;
         int boxY = box.centerY + offsetY;
         int boxZ = box.centerZ + offsetZ;
         int extentX = box.extentX;
         int extentY = box.extentY;
         int extentZ = box.extentZ;
         int dx = centerX * 368411054 - boxX;
         int dy = -649120747 * BoundsY.centerY - boxY;
         int dz = 140612879 * BoundsZ.centerZ - boxZ;
         if(Math.abs(dx) > extentX + 955958433 * MenuHelper.tileWidth) {
            return false;
         } else if(Math.abs(dy) > 1826574669 * MathUtil.lastIndex + extentY) {
            return false;
         } else if(Math.abs(dz) > extentZ + WeightedComparator.counter2 * -221140543) {
            return false;
         } else if(Math.abs(dz * (spanY * 957994555) - -1463752812 * spanZ * dy) > -400153341 * WeightedComparator.counter2 * extentY + MathUtil.lastIndex * 1826574669 * extentZ) {
            return false;
         } else if(Math.abs(dx * (spanZ * -669824276) - dz * (spanX * -94383227)) > 2112474231 * WeightedComparator.counter2 * extentX + -788753229 * MenuHelper.tileWidth * extentZ) {
            return false;
         } else {
            return Math.abs(dy * (-94383227 * spanX) - 1244207740 * spanY * dx) <= 1100149829 * MathUtil.lastIndex * extentX + extentY * (955958433 * MenuHelper.tileWidth)?true:false;
         }
      }
   }

   /**
    * Uses fixed depths 50 and 3500. For a screen offset of 100 and a zoom of 512, near X is 5000 /
    * 512 = 9 and far X is 350000 / 512 = 683, before rotation.
    */
   static final boolean overlapsBoxNarrow(AnimatedRenderable box, int offsetX, int offsetY, int offsetZ) {
      if(!enabled) {
         return false;
      } else {
         if(!initialized) {
            // Unproject the screen point at two depths and cache the segment's midpoint and half-spans
            int pitchCos = CameraTrig.cameraPitchCos;
            int pitchSin = CameraTrig.cameraPitchSin;
            int yawCos = CameraTrig.cameraYawCos;
            int yawSin = CameraTrig.cameraYawSin;
            int nearDepth = 50;
            int farDepth = 3500;
            int nearX = (nearDepth * (1395390715 * tickOffset - ColorPalette.viewportCenterX)) / ColorPalette.viewportZoom;
            int nearY = (nearDepth * (70898143 * baseCounter - ColorPalette.viewportCenterY)) / ColorPalette.viewportZoom;
            int farX = (farDepth * (1395390715 * tickOffset - ColorPalette.viewportCenterX)) / ColorPalette.viewportZoom;
            int farY = (farDepth * (baseCounter * 70898143 - ColorPalette.viewportCenterY)) / ColorPalette.viewportZoom;
            int nearPitchY = ColorPalette.rotatePitchY(nearY, nearDepth, pitchSin, pitchCos);
            int nearPitchZ = ColorPalette.rotatePitchZ(nearY, nearDepth, pitchSin, pitchCos);
            int nearWorldY = nearPitchY;
            int farPitchY = ColorPalette.rotatePitchY(farY, farDepth, pitchSin, pitchCos);
            int farPitchZ = ColorPalette.rotatePitchZ(farY, farDepth, pitchSin, pitchCos);
            int farWorldY = farPitchY;
            int nearYawX = ColorPalette.rotateYawX(nearX, nearPitchZ, yawSin, yawCos);
            int nearWorldZ = ColorPalette.rotateYawZ(nearX, nearPitchZ, yawSin, yawCos);
            int nearWorldX = nearYawX;
            int farYawX = ColorPalette.rotateYawX(farX, farPitchZ, yawSin, yawCos);
            int farWorldZ = ColorPalette.rotateYawZ(farX, farPitchZ, yawSin, yawCos);
            int farWorldX = farYawX;
            // With world X still at 9 and 683, the midpoint is 692 / 2 = 346 and the half-span is
            // 674 / 2 = 337, before scaling.
            centerX = (nearWorldX + farWorldX) / 2 * 1419291735;
            BoundsY.centerY = ((farWorldY + nearWorldY) / 2) * 1223230101;
            BoundsZ.centerZ = ((nearWorldZ + farWorldZ) / 2) * 1089649135;
            spanX = ((farWorldX - nearWorldX) / 2) * 397618509;
            spanY = ((farWorldY - nearWorldY) / 2) * 628621617;
            spanZ = ((farWorldZ - nearWorldZ) / 2) * 4220607;
            MenuHelper.tileWidth = Math.abs(-94383227 * spanX) * -1884545183;
            MathUtil.lastIndex = Math.abs(-272779311 * spanY) * -344699003;
            WeightedComparator.counter2 = Math.abs(spanZ * 1341524287) * -1117690303;
         }

         // Separating-axis test of the offset box against the cached segment
         int boxX = box.centerX + offsetX;
         int boxY = box.centerY + offsetY;
         int boxZ = box.centerZ + offsetZ;
         int extentX = box.extentX;
         int extentY = box.extentY;
         int extentZ = box.extentZ;
         int dx = centerX * 1666776935 - boxX;
         int dy = 270973117 * BoundsY.centerY - boxY;
         int dz = 140612879 * BoundsZ.centerZ - boxZ;
         if(Math.abs(dx) > extentX + 955958433 * MenuHelper.tileWidth) {
            return false;
         } else if(Math.abs(dy) > 1826574669 * MathUtil.lastIndex + extentY) {
            return false;
         } else if(Math.abs(dz) > extentZ + WeightedComparator.counter2 * -221140543) {
            return false;
         } else if(Math.abs(dz * (spanY * -272779311) - 1341524287 * spanZ * dy) > -221140543 * WeightedComparator.counter2 * extentY + MathUtil.lastIndex * 1826574669 * extentZ) {
            return false;
         } else if(Math.abs(dx * (spanZ * 1341524287) - dz * (spanX * -94383227)) > -221140543 * WeightedComparator.counter2 * extentX + 955958433 * MenuHelper.tileWidth * extentZ) {
            return false;
         } else {
            return Math.abs(dy * (-94383227 * spanX) - -272779311 * spanY * dx) <= 1826574669 * MathUtil.lastIndex * extentX + extentY * (955958433 * MenuHelper.tileWidth)?true:false;
         }
      }
   }

   /**
    * Raw array read with no bounds check against stackTop, so it can return words left over from
    * before a reset.
    */
   public static long peekPackedSecond(int index) {
      return stack[index];
   }

   static final void pushThird(long value) {
      stack[(stackTop += 1312786665) * 2037239641 - 1] = value;
   }

   /**
    * Lowers stackTop by the step that push adds, then writes through the same index formula, so
    * the slot written lies below the one push would use.
    */
   static final void unshift(long value) {
      stack[(stackTop -= 1312786665) * 2037239641 - 1] = value;
   }
}
