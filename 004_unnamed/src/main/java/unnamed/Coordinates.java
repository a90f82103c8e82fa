/*
 * Holds a position as a plane, a region X and local X and Y values.
 */
package unnamed;

public class Coordinates {
   int regionX;
   static final int SHIFT_BITS = 9;
   int localX;
   int localY;
   static BrowserOpener cacheRef;
   int plane;
   static final int MAX_SIZE = 74;
   static final int MASK_BITS = 7;

   Coordinates() {
      try {
         ;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "et.<init>(" + ')');
      }
   }

   /**
    * The copy constructor copies all four int fields, so later changes to either object leave the
    * other unchanged.
    */
   Coordinates(Coordinates other) {
      try {
         this.plane = 1 * other.plane;
         this.regionX = 1 * other.regionX;
         this.localX = 1 * other.localX;
         this.localY = 1 * other.localY;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "et.<init>(" + ')');
      }
   }
}
