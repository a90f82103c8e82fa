/*
 * Two static helpers: one returns the id of the message before a given one in a cached list, the
 * other unpacks a 2-bit plane number from a packed long.
 */
package unnamed;

public class LandscapeTile implements Marker {
   static final int REGION_SIZE = 8;
   public static final int CHUNK_SIZE = 8;
   static final int MAP_SIZE = 400;
   static final int TILE_LIMIT = 96;
   static byte[][][] tileFlags;

   /**
    * Finds the ChatMessage stored under id and returns the scaled messageId of the entry before
    * it. It returns -1 when id is absent, or when the entry's previous link is the list sentinel,
    * meaning it is first.
    */
   static int lookupIndex(int id, int check) {
      try {
         ChatMessage message = (ChatMessage)ObjectCache.objects.get(id);
         if(null == message) {
            if(check <= -511711983) {
               throw new IllegalStateException();
            } else {
               return -1;
            }
         } else if(message.previous == ObjectCache.list.sentinel) {
            if(check <= -511711983) {
               throw new IllegalStateException();
            } else {
               return -1;
            }
         } else {
            return 397960109 * ((ChatMessage)message.previous).messageId;
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ff.a(" + ')');
      }
   }

   /**
    * Extracts bits 14 and 15. For 0x8000, 0x8000 >>> 14 is 2, and 2 & 3 is 2. Higher bits are
    * masked off, so 0x1C000 gives 7 & 3 = 3.
    */
   public static int decodePlane(long packed) {
      try {
         return (int)(packed >>> 14 & 3L);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "ff.g(" + ')');
      }
   }
}
