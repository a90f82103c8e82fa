/*
 * Keeps a cached value by plain reference, so it stays reachable as long as the holder does. Every
 * getter returns that value unchanged, and both flags report false.
 */
package unnamed;

public class StrongHolder extends ValueHolder {
   Object value;

   @Override
   boolean isCollectable() {
      return false;
   }

   StrongHolder(Object value, int slot) {
      super(slot);
      this.value = value;
   }

   @Override
   boolean isSoft() {
      return false;
   }

   @Override
   Object getRaw() {
      return this.value;
   }

   @Override
   Object getCached() {
      return this.value;
   }

   @Override
   Object getPeek() {
      return this.value;
   }

   @Override
   Object getValue() {
      return this.value;
   }

   @Override
   Object getReference() {
      return this.value;
   }
}
