/*
 * Abstract list node carrying a fixed slot number and an Object that subclasses hold either
 * strongly or softly, as isSoft reports.
 */
package unnamed;

public abstract class ValueHolder extends CacheableLinkedNode {
   final int slot;

   abstract Object getCached();

   ValueHolder(int slot) {
      this.slot = slot;
   }

   abstract boolean isSoft();

   abstract Object getReference();

   abstract Object getValue();

   abstract Object getPeek();

   abstract boolean isCollectable();

   abstract Object getRaw();
}
