/*
 * Parses a frame map from a byte array and exposes the result through the RSFrameMap getters. The
 * layout is a count, then one type byte per entry, then one length byte per entry, then each
 * entry's list bytes in order. Two static helpers sit alongside it. One walks a widget array
 * recursively and submits script events for each widget's primary or secondary listener. The other
 * sets a flag on the client.
 */
package unnamed;

import net.runelite.rs.api.RSFrameMap;

public class AnimFrameMap extends ListNode implements RSFrameMap {
   static final int FRAME_GROUP_SIZE = 12;
   int frameCount;
   int frameMapId;
   int[][] frameLists;
   public static final int FLAG_BIT_24 = 16777216;
   static int instanceCount = 0;
   int[] frameTypes;

   /**
    * The flag must be positive, or the first element throws and the catch rewraps it; an empty
    * array returns without checking. Recursive calls pass a positive constant, so only the outer
    * caller's flag matters.
    */
   static final void dispatchWidgetEvents(Widget[] actors, int eventType, byte flag) {
      try {
         for(int i = 0; i < actors.length; ++i) {
            if(flag <= 0) {
               throw new IllegalStateException();
            }

            Widget actor = actors[i];
            if(actor == null) {
               continue;
            }

            // For type 0, the children and then the group entry found by this widget's id are
            // dispatched before this widget's own listener fires.
            if(actor.type * 1914677931 == 0) {
               if(actor.children != null) {
                  dispatchWidgetEvents(actor.children, eventType, (byte)104);
               }

               WidgetEntry entry = (WidgetEntry)client.widgetEntries.get(1532053467 * actor.id);
               if(entry != null) {
                  Lookup.dispatchGroupEvents(entry.widgetId * -228767789, eventType, -1318018639);
               }
            }

            if(eventType == 0 && actor.primaryListener != null) {
               ScriptEvent event = new ScriptEvent();
               event.source = actor;
               event.arguments = actor.primaryListener;
               WidgetEntry.submit(event, 1803436013);
            }

            if(eventType == 1 && actor.secondaryListener != null) {
               // a dynamic child only fires while it is still attached to its parent
               if(actor.childIndex * 94060767 >= 0) {
                  // The parent is looked up by the widget's own id. A failed check skips only this
                  // widget's secondary event, and the loop moves on to the next element.
                  Widget parent = IntGrid.getWidget(actor.id * 1532053467, (byte)115);
                  if(parent == null) {
                     continue;
                  }

                  if(parent.children == null) {
                     continue;
                  }

                  if(94060767 * actor.childIndex >= parent.children.length) {
                     continue;
                  }

                  // This compares references, so a different widget sitting in the same slot does
                  // not count as attached.
                  if(parent.children[94060767 * actor.childIndex] != actor) {
                     continue;
                  }
               }

               ScriptEvent event = new ScriptEvent();
               event.source = actor;
               event.arguments = actor.secondaryListener;
               WidgetEntry.submit(event, -2116582140);
            }
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "er.jo(" + ')');
      }
   }

   /**
    * Every read of frameCount here uses the same multiplication as getCount, and a new read must
    * match it. As an example, a count of 2 with lengths 1 and 3 consumes 1 + 2 + 2 + 4 = 9 bytes.
    */
   AnimFrameMap(int id, byte[] bytes) {
      try {
         this.frameMapId = id * -14170671;
         PacketBuffer buffer = new PacketBuffer(bytes);
         this.frameCount = buffer.readUnsignedByteA((byte)117) * -1244160049;
         this.frameTypes = new int[this.frameCount * 386205487];
         this.frameLists = new int[this.frameCount * 386205487][];

         int i;
         for(i = 0; i < this.frameCount * 386205487; ++i) {
            this.frameTypes[i] = buffer.readUnsignedByteA((byte)124);
         }

         // All lengths are read before any list contents, so these loops follow the byte order and
         // cannot be merged.
         for(i = 0; i < this.frameCount * 386205487; ++i) {
            this.frameLists[i] = new int[buffer.readUnsignedByteA((byte)118)];
         }

         for(i = 0; i < this.frameCount * 386205487; ++i) {
            for(int i0 = 0; i0 < this.frameLists[i].length; ++i0) {
               this.frameLists[i][i0] = buffer.readUnsignedByteA((byte)123);
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "er.<init>(" + ')');
      }
   }

   static void setClientFlag(boolean flag, byte unused) {
      try {
         client.clientFlag = flag;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "er.iz(" + ')');
      }
   }

   @Override
   public int getCount() {
      return this.frameCount * 386205487;
   }

   @Override
   public int[] getTypes() {
      return this.frameTypes;
   }

   @Override
   public int[][] getList() {
      return this.frameLists;
   }
}
