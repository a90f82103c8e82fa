package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.runelite.rs.api.RSTradingPostResults;

public class TradingPostResults implements RSTradingPostResults {

   public static Comparator idComparator = new ByIdComparator();
   public final List entries;
   public static Comparator quantityComparator;
   public static Comparator nameComparator;
   public static Comparator priceComparator;
   public static final int LIST_LIMIT = 66;
   static final int MAX_VALUE_CODE = 2340;
   public static final int PAGE_LIMIT = 200;

   static {
      new TradingPostInit();
      quantityComparator = new ByQuantityComparator();
      nameComparator = new ByNameComparator();
      priceComparator = new ByPriceComparator();
   }

   public TradingPostResults(PacketBuffer buffer, boolean flag) {
      try {
         int header = buffer.readUnsignedShort(471084162);
         boolean flagged = buffer.readUnsignedByteA((byte)121) == 1;
         int count = buffer.readUnsignedShort(471084162);
         this.entries = new ArrayList(count);

         for(int i = 0; i < count; ++i) {
            TradingPostEntry entry = new TradingPostEntry(buffer, (byte)(flagged?1:0), header);
            this.entries.add(entry);
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "r.<init>(" + ')');
      }
   }

   public void sortResultsChecked(Comparator comparator, boolean ascending, int junk) {
      try {
         if(ascending) {
            Collections.sort(this.entries, comparator);
         } else {
            Collections.sort(this.entries, Collections.reverseOrder(comparator));
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "r.m(" + ')');
      }
   }

   public void sortResults(Comparator comparator, boolean ascending) {
      if(ascending) {
         Collections.sort(this.entries, comparator);
      } else {
         Collections.sort(this.entries, Collections.reverseOrder(comparator));
      }

   }

   public void sortResultsAlt(Comparator comparator, boolean ascending) {
      if(ascending) {
         Collections.sort(this.entries, comparator);
      } else {
         Collections.sort(this.entries, Collections.reverseOrder(comparator));
      }

   }

   public static boolean isPrintableChar(char c, int junk) {
      try {
         if(c > 0) {
            if(c < 128) {
               return true;
            }

            if(junk != 819758583) {
               throw new IllegalStateException();
            }
         }

         if(c >= 160) {
            if(junk != 819758583) {
               throw new IllegalStateException();
            }

            if(c <= 255) {
               if(junk != 819758583) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         if('\u0000' != c) {
            if(junk != 819758583) {
               throw new IllegalStateException();
            }

            char[] chars = Cp1252Codec.EMPTY;

            for(int i = 0; i < chars.length; ++i) {
               if(junk != 819758583) {
                  throw new IllegalStateException();
               }

               if(chars[i] == c) {
                  if(junk != 819758583) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "r.o(" + ')');
      }
   }

   @Override
   public List getEvents() {
      return this.entries;
   }
}
