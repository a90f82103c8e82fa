/*
 * Defines four shared SizeLevel constants, ZERO through THREE, each built with the same number as
 * type and value. Both fields are stored multiplied by a constant, and each getter multiplies
 * value by its own constant. getOffset, getHeight and getSize use the same multiplier, so they
 * always agree.
 */
package unnamed;

public class SizeLevel implements Tiered {
   static final int MAX_WEIGHT = 2097152;
   public static final SizeLevel ONE;
   public static final SizeLevel TWO;
   public static final SizeLevel THREE;
   /**
    * Static initializers run in source order, so this is set before the static block. Its value is
    * 0, so every getter returns 0 for it.
    */
   public static final SizeLevel ZERO = new SizeLevel(0, 0);
   public final int type;
   static WidgetEntry cache;
   final int value;
   static final int SCALE = 1;
   static String label;

   /**
    * Package-private, so code outside the package only sees the four constants.
    */
   SizeLevel(int type, int value) {
      try {
         this.type = -1040201277 * type;
         this.value = value * -871399115;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fg.<init>(" + ')');
      }
   }

   @Override
   public int getOffset(int check) {
      try {
         return this.value * 1641384221;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fg.m(" + ')');
      }
   }

   @Override
   public int getWidth() {
      // Uses a different multiplier from getOffset, so its result is not the constructor's value
      // argument.
      return this.value * -790018550;
   }

   @Override
   public int getHeight() {
      return this.value * 1641384221;
   }

   @Override
   public int getDepth() {
      return this.value * -222285651;
   }

   @Override
   public int getSize() {
      return this.value * 1641384221;
   }

   static {
      ONE = new SizeLevel(1, 1);
      TWO = new SizeLevel(2, 2);
      THREE = new SizeLevel(3, 3);
   }
}
