/*
 * Collects int constants, mostly single-bit flags for bits 0 to 3 and bits 25, 29 and 30; the
 * constructor always throws an Error, which escapes the RuntimeException handler unwrapped.
 */
package unnamed;

public abstract class Modifiers {
   public static final int FLAG_EIGHT = 8;
   static final int MAGIC_KEY = 19136899;
   public static final int FLAG_FOUR = 4;
   public static final int FLAG_BIT25 = 33554432;
   public static final int FLAG_TWO = 2;
   public static final int FLAG_BIT29 = 536870912;
   public static final int FLAG_BIT30 = 1073741824;
   static final int PRIME_37 = 37;
   public static final int FLAG_ONE = 1;

   Modifiers() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mb.<init>(" + ')');
      }
   }
}
