/*
 * Defines a ChatPlayer comparator that orders two players by update order when both have a nonzero
 * world, and otherwise defers to the inherited chained comparison. It also holds a static check
 * that a character sequence is a base-10 int. reversed fixes the direction of the update-order
 * comparison for the instance's lifetime.
 */
package unnamed;

public class WeightedComparator extends ComparatorChain {
   final boolean reversed;
   static final int BITS = 32;
   public static final int DEFAULT_LEVEL = 3;
   static final int MASK = 6;
   static int counter2;
   static RenderState sharedSlot;

   /**
    * Returns true when sequence is an optional leading '-' or '+' followed by at least one decimal
    * digit, with a value that fits in an int. A lone sign or an empty sequence gives false because
    * found stays false. A sign after the first position fails the character test below.
    */
   public static boolean isInteger(CharSequence sequence, int check) {
      try {
         boolean negative = false;
         boolean found = false;
         int value = 0;
         int length = sequence.length();

         for(int index = 0; index < length; ++index) {
            if(check == '\uff00') {
               throw new IllegalStateException();
            }

            int digit = sequence.charAt(index);
            if(index == 0) {
               if(check == '\uff00') {
                  throw new IllegalStateException();
               }

               // Negative input is built from negated digits so -2147483648 fits; building it as
               // positive first would overflow.
               if(45 == digit) {
                  negative = true;
                  continue;
               }

               if(digit == 43) {
                  if(check == '\uff00') {
                     throw new IllegalStateException();
                  }
                  continue;
               }
            }

            // maps 0-9, A-Z and a-z to their digit values; letters count from 10
            parse: {
               if(digit >= 48) {
                  if(check == '\uff00') {
                     throw new IllegalStateException();
                  }

                  if(digit <= 57) {
                     if(check == '\uff00') {
                        throw new IllegalStateException();
                     }

                     digit -= 48;
                     break parse;
                  }
               }

               if(digit >= 65) {
                  if(check == '\uff00') {
                     throw new IllegalStateException();
                  }

                  if(digit <= 90) {
                     if(check == '\uff00') {
                        throw new IllegalStateException();
                     }

                     digit -= 55;
                     break parse;
                  }
               }

               if(digit < 97) {
                  return false;
               }

               if(check == '\uff00') {
                  throw new IllegalStateException();
               }

               if(digit > 122) {
                  return false;
               }

               if(check == '\uff00') {
                  throw new IllegalStateException();
               }

               digit -= 87;
            }

            // Letters map to 10 and above and are rejected here, so only 0-9 pass: "12a" fails at
            // 'a', which maps to 10.
            if(digit >= 10) {
               if(check == '\uff00') {
                  throw new IllegalStateException();
               }

               return false;
            }

            if(negative) {
               digit = -digit;
            }

            int next = 10 * value + digit;
            // Overflow test: dividing back by 10 must give the previous value. For "2147483648",
            // 214748364 * 10 + 8 wraps to -2147483648. Dividing that by 10 gives -214748364, not
            // 214748364, so the result is false.
            if(next / 10 != value) {
               if(check == '\uff00') {
                  throw new IllegalStateException();
               }

               return false;
            }

            value = next;
            found = true;
         }

         return found;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fk.o(" + ')');
      }
   }

   /**
    * When both players have a nonzero scaled world, returns the difference of their scaled update
    * orders: first minus second if reversed, else second minus first. If either world is zero, it
    * returns the inherited compareChainedIndexed result instead.
    */
   int compareByPriority(ChatPlayer first, ChatPlayer second, byte check) {
      try {
         if(0 != first.world * 746026781) {
            if(check == 1) {
               throw new IllegalStateException();
            }

            if(746026781 * second.world != 0) {
               if(check == 1) {
                  throw new IllegalStateException();
               }

               int result;
               if(this.reversed) {
                  if(check == 1) {
                     throw new IllegalStateException();
                  }

                  result = 2013337995 * first.updateOrder - 2013337995 * second.updateOrder;
               } else {
                  result = second.updateOrder * 2013337995 - first.updateOrder * 2013337995;
               }

               return result;
            }
         }

         return this.compareChainedIndexed(first, second, 1886139702);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fk.m(" + ')');
      }
   }

   /**
    * Comparator entry point; arguments that are not ChatPlayer fail the cast.
    */
   @Override
   public int compare(Object first, Object second) {
      try {
         return this.compareByPriority((ChatPlayer)first, (ChatPlayer)second, (byte)-76);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fk.compare(" + ')');
      }
   }

   /**
    * Same ordering as compare, without the wrapper.
    */
   public int compareFirst(Object first, Object second) {
      return this.compareByPriority((ChatPlayer)first, (ChatPlayer)second, (byte)19);
   }

   /**
    * Same ordering as compare, without the wrapper.
    */
   public int compareSecond(Object first, Object second) {
      return this.compareByPriority((ChatPlayer)first, (ChatPlayer)second, (byte)-8);
   }

   public WeightedComparator(boolean reversed) {
      try {
         this.reversed = reversed;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fk.<init>(" + ')');
      }
   }

   /**
    * Same logic as compareByPriority in one expression, without the check argument or wrapper.
    */
   int compareOrdered(ChatPlayer first, ChatPlayer second) {
      return 0 != first.world * 746026781 && 746026781 * second.world != 0?(this.reversed?2013337995 * first.updateOrder - 2013337995 * second.updateOrder:second.updateOrder * 2013337995 - first.updateOrder * 2013337995):this.compareChainedIndexed(first, second, 1688837152);
   }

   /**
    * Same ordering as compare, without the wrapper.
    */
   public int compareThird(Object first, Object second) {
      return this.compareByPriority((ChatPlayer)first, (ChatPlayer)second, (byte)-66);
   }
}
