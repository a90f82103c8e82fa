/*
 * Keeps a cached value behind a SoftReference, so the garbage collector may clear it under memory
 * pressure. Every getter returns the current referent, which becomes null once cleared; callers
 * must handle that. isCollectable and isSoft both report true.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftHolder extends ValueHolder {
   SoftReference reference;

   SoftHolder(Object value, int slot) {
      super(slot);
      this.reference = new SoftReference(value);
   }

   @Override
   Object getValue() {
      return this.reference.get();
   }

   @Override
   boolean isCollectable() {
      return true;
   }

   @Override
   Object getReference() {
      return this.reference.get();
   }

   @Override
   Object getCached() {
      return this.reference.get();
   }

   @Override
   Object getPeek() {
      return this.reference.get();
   }

   @Override
   Object getRaw() {
      return this.reference.get();
   }

   @Override
   boolean isSoft() {
      return true;
   }
}
