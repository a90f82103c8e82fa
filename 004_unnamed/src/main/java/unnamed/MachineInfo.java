/*
 * Describes the client machine as a fixed set of numbers, flags and strings and serializes it into
 * a PacketBuffer. Int fields are stored multiplied by a constant in the constructor and multiplied
 * by a second constant when written; booleans go out as 0 or 1. Three write methods emit the same
 * field order, and three size methods return 39 plus the encoded length of each of the seven
 * strings. writeWithUuid and sizeWithUuid extend both with a UUID from a native library that the
 * static initializer loads through JNA.
 */
package unnamed;

import com.sun.jna.Native;

import net.runelite.api.IkovNativeLibrary;
import net.runelite.rs.api.RSBuffer;
import net.runelite.rs.api.RSMachineInfo;

public class MachineInfo extends ListNode implements RSMachineInfo {
   boolean isPrimary;
   static final int HEADER_EIGHT = 8;
   int screenWidth;
   int screenHeight;
   int locale;
   String signature;
   int heapSize;
   /**
    * Starts as a three-slot array, but the constructor replaces it with the caller's array; every
    * write method emits one smart value per entry.
    */
   int[] extraValues = new int[3];
   static final int HEADER_ONE = 1;
   String cpuName;
   static final int HEADER_SIZE = 28;
   int videoMemory;
   int extraCount;
   String vendorName;
   int clockSpeed;
   int cacheSize;
   boolean isVirtual;
   int memoryMb;
   int languageId;
   String osName;
   /**
    * Bound once in the static initializer; if JNA cannot load the native library, class
    * initialization fails and no MachineInfo can be used.
    */
   public static final IkovNativeLibrary library;
   int cpuCount;
   int buildId;
   int depth;
   String osVersion;
   int flagBits;
   int ramSize;
   String driverName;
   static final int VERSION = 1;
   String gpuName;
   static final int HEADER_FOUR = 4;
   static final int HEADER_TWO = 2;

   // Writes the regular machine info, followed by the UUID reported by the native library.
   public void writeWithUuid(PacketBuffer buffer, int check) {
      // The base block comes first and the UUID right after it; sizeWithUuid adds them up in the
      // same order.
      this.copy$writeToBuffer(buffer, check);
      ((RSBuffer)buffer).pjstr(library.GetUUID(true));
   }

   /**
    * Emits the same byte sequence as copy$writeToBuffer, but takes no check argument and so never
    * throws on the boolean flags; the first byte is always the constant 8.
    */
   public void writeFields(PacketBuffer buffer) {
      buffer.writeByteRaw(8, -238244279);
      // Each int field is multiplied here by a constant other than the one the constructor used,
      // so changing either side alone changes the bytes sent.
      buffer.writeByteRaw(372314029 * this.buildId, -238244279);
      buffer.writeByteRaw(this.isPrimary?1:0, -238244279);
      buffer.writeShortTwo(146044699 * this.screenWidth, 669440795);
      buffer.writeByteRaw(1561853885 * this.screenHeight, -238244279);
      buffer.writeByteRaw(139773765 * this.cpuCount, -238244279);
      buffer.writeByteRaw(-2088982113 * this.memoryMb, -238244279);
      buffer.writeByteRaw(174880953 * this.depth, -238244279);
      buffer.writeByteRaw(this.isVirtual?1:0, -238244279);
      buffer.writeShortTwo(48276617 * this.heapSize, -140325216);
      buffer.writeByteRaw(1247220209 * this.cacheSize, -238244279);
      buffer.writeIntBE(this.flagBits * -609367375, -1938146908);
      buffer.writeShortTwo(1576577653 * this.clockSpeed, 771290276);
      // The four strings here, two after ramSize and signature at the end, are the seven that the
      // size methods count through ListReader.encodedLength.
      buffer.writeCStringTerm(this.cpuName, 2145158057);
      buffer.writeCStringTerm(this.gpuName, 2141031120);
      buffer.writeCStringTerm(this.osVersion, 2145540624);
      buffer.writeCStringTerm(this.driverName, 2144470327);
      buffer.writeByteRaw(968666789 * this.videoMemory, -238244279);
      buffer.writeShortTwo(-229581371 * this.ramSize, -1676749232);
      buffer.writeCStringTerm(this.osName, 2140862328);
      buffer.writeCStringTerm(this.vendorName, 2145820992);
      buffer.writeByteRaw(-1359786411 * this.locale, -238244279);
      buffer.writeByteRaw(401731303 * this.languageId, -238244279);

      // Written after languageId and before extraCount, so the reader must know how many entries
      // to expect.
      for(int i = 0; i < this.extraValues.length; ++i) {
         buffer.writeSmartC(this.extraValues[i]);
      }

      buffer.writeSmartC(1085036985 * this.extraCount);
      buffer.writeCStringTerm(this.signature, 2140240751);
   }

   /**
    * Stores each int argument multiplied by its own constant and keeps the strings and the
    * extraValues array as given; the array is held by reference, so later changes to the caller's
    * array show up in the next write.
    */
   MachineInfo(int buildId, boolean isPrimary, int screenWidth, int screenHeight, int cpuCount, int memoryMb, int depth, boolean isVirtual, int heapSize, int cacheSize, int flagBits, int clockSpeed, String cpuName, String gpuName, String osVersion, String driverName, int ramSize, int videoMemory, int locale, int languageId, String osName, String vendorName, int[] extraValues, int extraCount, String signature) {
      try {
         this.buildId = -940364763 * buildId;
         this.isPrimary = isPrimary;
         this.screenWidth = -1018754285 * screenWidth;
         this.screenHeight = -771509355 * screenHeight;
         this.cpuCount = -786058355 * cpuCount;
         this.memoryMb = -152817057 * memoryMb;
         this.depth = -882766455 * depth;
         this.isVirtual = isVirtual;
         this.heapSize = 64754105 * heapSize;
         this.cacheSize = -1574584559 * cacheSize;
         this.flagBits = -1196671407 * flagBits;
         this.clockSpeed = clockSpeed * 1095521757;
         this.cpuName = cpuName;
         this.gpuName = gpuName;
         this.osVersion = osVersion;
         this.driverName = driverName;
         this.ramSize = ramSize * -2020435699;
         this.videoMemory = 1202948397 * videoMemory;
         this.locale = locale * -1488503043;
         this.languageId = -663927593 * languageId;
         this.osName = osName;
         this.vendorName = vendorName;
         this.extraValues = extraValues;
         this.extraCount = extraCount * 208788617;
         this.signature = signature;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mc.<init>(" + ')');
      }
   }

   /**
    * Adds the UUID length plus one to the base size; it asks the native library for the UUID
    * separately from writeWithUuid, so both calls must get the same string for the size to match
    * the bytes.
    */
   public int sizeWithUuid(int check) {
      return this.copy$calculateBufferSize(check) + (library.GetUUID(true).length() + 1);
   }

   static {
      library = (IkovNativeLibrary)Native.loadLibrary("ikov", IkovNativeLibrary.class);
   }

   /**
    * Writes the same bytes as writeFields; only the trailing int arguments passed to the buffer
    * calls differ.
    */
   public void writeFieldsLegacy(PacketBuffer buffer) {
      buffer.writeByteRaw(8, -238244279);
      buffer.writeByteRaw(372314029 * this.buildId, -238244279);
      buffer.writeByteRaw(this.isPrimary?1:0, -238244279);
      buffer.writeShortTwo(146044699 * this.screenWidth, 876845831);
      buffer.writeByteRaw(1561853885 * this.screenHeight, -238244279);
      buffer.writeByteRaw(139773765 * this.cpuCount, -238244279);
      buffer.writeByteRaw(-2088982113 * this.memoryMb, -238244279);
      buffer.writeByteRaw(174880953 * this.depth, -238244279);
      buffer.writeByteRaw(this.isVirtual?1:0, -238244279);
      buffer.writeShortTwo(48276617 * this.heapSize, -2119696568);
      buffer.writeByteRaw(1247220209 * this.cacheSize, -238244279);
      buffer.writeIntBE(this.flagBits * -609367375, -1284926566);
      buffer.writeShortTwo(1576577653 * this.clockSpeed, 18515426);
      buffer.writeCStringTerm(this.cpuName, 2145926657);
      buffer.writeCStringTerm(this.gpuName, 2138358487);
      buffer.writeCStringTerm(this.osVersion, 2142495391);
      buffer.writeCStringTerm(this.driverName, 2132578871);
      buffer.writeByteRaw(968666789 * this.videoMemory, -238244279);
      buffer.writeShortTwo(-229581371 * this.ramSize, -1458009258);
      buffer.writeCStringTerm(this.osName, 2135514744);
      buffer.writeCStringTerm(this.vendorName, 2147104367);
      buffer.writeByteRaw(-1359786411 * this.locale, -238244279);
      buffer.writeByteRaw(401731303 * this.languageId, -238244279);

      for(int i = 0; i < this.extraValues.length; ++i) {
         buffer.writeSmartC(this.extraValues[i]);
      }

      buffer.writeSmartC(1085036985 * this.extraCount);
      buffer.writeCStringTerm(this.signature, 2140479153);
   }

   /**
    * Returns the same total as copy$calculateBufferSize: 39 for the fixed fields plus the encoded
    * length of each of the seven strings.
    */
   public int stringHash() {
      return 39 + ListReader.encodedLength(this.cpuName, -1476176187) + ListReader.encodedLength(this.gpuName, 1834621846)
            + ListReader.encodedLength(this.osVersion, 1901551561) + ListReader.encodedLength(this.driverName, 1250884359)
            + ListReader.encodedLength(this.osName, -330849041) + ListReader.encodedLength(this.vendorName, -1784434813)
            + ListReader.encodedLength(this.signature, -506621693);
   }

   /**
    * Gives the same sum as stringHash and copy$calculateBufferSize.
    */
   public int stringHashAlt() {
      return 39 + ListReader.encodedLength(this.cpuName, -464581537) + ListReader.encodedLength(this.gpuName, 1955933272)
            + ListReader.encodedLength(this.osVersion, 647082621) + ListReader.encodedLength(this.driverName, -361279467)
            + ListReader.encodedLength(this.osName, -1915339745) + ListReader.encodedLength(this.vendorName, 1751236231)
            + ListReader.encodedLength(this.signature, 236344751);
   }

   /**
    * A true isPrimary or isVirtual with check at or below -160614927 throws IllegalStateException,
    * rewrapped by the handler; by then the first two bytes are already in the buffer.
    */
   public void copy$writeToBuffer(PacketBuffer buffer, int check) {
      try {
         buffer.writeByteRaw(8, -238244279);
         buffer.writeByteRaw(372314029 * this.buildId, -238244279);
         int primaryFlag;
         if (this.isPrimary) {
            if (check <= -160614927) {
               throw new IllegalStateException();
            }

            primaryFlag = 1;
         } else {
            primaryFlag = 0;
         }

         buffer.writeByteRaw(primaryFlag, -238244279);
         buffer.writeShortTwo(146044699 * this.screenWidth, 748199671);
         buffer.writeByteRaw(1561853885 * this.screenHeight, -238244279);
         buffer.writeByteRaw(139773765 * this.cpuCount, -238244279);
         buffer.writeByteRaw(-2088982113 * this.memoryMb, -238244279);
         buffer.writeByteRaw(174880953 * this.depth, -238244279);
         int virtualFlag;
         if (this.isVirtual) {
            if (check <= -160614927) {
               throw new IllegalStateException();
            }

            virtualFlag = 1;
         } else {
            virtualFlag = 0;
         }

         buffer.writeByteRaw(virtualFlag, -238244279);
         buffer.writeShortTwo(48276617 * this.heapSize, -869573979);
         buffer.writeByteRaw(1247220209 * this.cacheSize, -238244279);
         buffer.writeIntBE(this.flagBits * -609367375, -2123232071);
         buffer.writeShortTwo(1576577653 * this.clockSpeed, -625306544);
         buffer.writeCStringTerm(this.cpuName, 2130981128);
         buffer.writeCStringTerm(this.gpuName, 2136466635);
         buffer.writeCStringTerm(this.osVersion, 2143992002);
         buffer.writeCStringTerm(this.driverName, 2134091161);
         buffer.writeByteRaw(968666789 * this.videoMemory, -238244279);
         buffer.writeShortTwo(-229581371 * this.ramSize, -1995964983);
         buffer.writeCStringTerm(this.osName, 2137436820);
         buffer.writeCStringTerm(this.vendorName, 2127104013);
         buffer.writeByteRaw(-1359786411 * this.locale, -238244279);
         buffer.writeByteRaw(401731303 * this.languageId, -238244279);

         // Each extra value goes out as a smart value, whose width depends on writeSmartC.
         for(int i = 0; i < this.extraValues.length; ++i) {
            buffer.writeSmartC(this.extraValues[i]);
         }

         buffer.writeSmartC(1085036985 * this.extraCount);
         buffer.writeCStringTerm(this.signature, 2131021860);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mc.m(" + ')');
      }
   }

   /**
    * 39 plus the seven string lengths; this must track every field that copy$writeToBuffer writes,
    * or a buffer sized from it would not match the bytes written.
    */
   public int copy$calculateBufferSize(int check) {
      try {
         return 39 + ListReader.encodedLength(this.cpuName, 1974416966) + ListReader.encodedLength(this.gpuName, -1714796109)
               + ListReader.encodedLength(this.osVersion, 229071190) + ListReader.encodedLength(this.driverName, -630329182)
               + ListReader.encodedLength(this.osName, 638420570) + ListReader.encodedLength(this.vendorName, -1491853752)
               + ListReader.encodedLength(this.signature, -1162347371);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mc.o(" + ')');
      }
   }
}
