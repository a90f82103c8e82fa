/*
 * Combines a Comparator over ChatPlayer update order with static helpers for interface loading and
 * packet setup. init stores four archives in shared static fields and sizes the widget tables from
 * the definition archive. loadInterface can read widgets from files in a development directory
 * before falling back to the client's normal loader. postWidgetLoaded announces a loaded group
 * through the client's callbacks. createRecord hands out a BufferNode, pooled when possible, with
 * a BitBuffer sized from the definition's declared length.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;

import net.runelite.api.events.WidgetLoaded;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSWidget;

/**
 * Compares ChatPlayer entries by their order field. The reversed flag picks which of the two
 * operands is subtracted from the other.
 */
public class OrderComparator implements Comparator {
   final boolean reversed;
   static final int DEFAULT_LIMIT = 36;

   /**
    * Must run before Widget.definitions or NodeFieldComparator.enabledFlags are indexed, since
    * both arrays are created here with one slot per group. Calling it again replaces both arrays
    * and drops their contents.
    */
   public static void init(Archive definitionArchive, Archive scriptArchive, Archive spriteArchive, Archive cameraArchive, byte check) {
      try {
         Widget.archive = definitionArchive;
         ScriptOpcodes.scriptRunner = scriptArchive;
         CacheHolder.spriteCache = spriteArchive;
         CameraController.cameraState = cameraArchive;
         Widget.definitions = new Widget[Widget.archive.getGroupCount(-763058439)][];
         NodeFieldComparator.enabledFlags = new boolean[Widget.archive.getGroupCount(1294414999)];
      } catch (RuntimeException e) {
         // Any runtime failure is rethrown through IntegerCodec.wrapException, tagged with this
         // method's label.
         throw IntegerCodec.wrapException(e, "fc.m(" + ')');
      }
   }

   /**
    * Subtracts the two scaled updateOrder values. With reversed set, scaled orders 5 and 3 give 2,
    * so the first sorts after the second (ascending). Otherwise the result is -2 and the sort is
    * descending.
    */
   int compareByOrder(ChatPlayer first, ChatPlayer second, int check) {
      try {
         int result;
         if(this.reversed) {
            if(check >= -644038015) {
               throw new IllegalStateException();
            }

            result = first.updateOrder * 2013337995 - 2013337995 * second.updateOrder;
         } else {
            result = 2013337995 * second.updateOrder - 2013337995 * first.updateOrder;
         }

         return result;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fc.m(" + ')');
      }
   }

   /**
    * Comparator entry point; both arguments must be ChatPlayer, or the cast throws
    * ClassCastException, which is wrapped like any other runtime failure.
    */
   @Override
   public int compare(Object first, Object second) {
      try {
         return this.compareByOrder((ChatPlayer)first, (ChatPlayer)second, -1314738925);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fc.compare(" + ')');
      }
   }

   /**
    * Identity equality inherited from Object.
    */
   @Override
   public boolean equals(Object other) {
      try {
         return super.equals(other);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fc.equals(" + ')');
      }
   }

   /**
    * Same ordering as compare, without the wrapper.
    */
   public int compareOrdinal(Object first, Object second) {
      return this.compareByOrder((ChatPlayer)first, (ChatPlayer)second, -1023562108);
   }

   public int compareIndex(Object first, Object second) {
      return this.compareByOrder((ChatPlayer)first, (ChatPlayer)second, -1668398119);
   }

   public int compareGroup(Object first, Object second) {
      return this.compareByOrder((ChatPlayer)first, (ChatPlayer)second, -1999366128);
   }

   public boolean equalsIdentity(Object other) {
      return super.equals(other);
   }

   public boolean equalsReference(Object other) {
      return super.equals(other);
   }

   /**
    * Same result as compareByOrder, without its check argument or wrapper.
    */
   int compareOrdering(ChatPlayer first, ChatPlayer second) {
      return this.reversed?first.updateOrder * 2013337995 - 2013337995 * second.updateOrder:2013337995 * second.updateOrder - 2013337995 * first.updateOrder;
   }

   /**
    * Returns true at once when groupId is already marked valid. With a non-empty
    * developmentInterfaceLocation holding a directory named after groupId, it reads one file per
    * child index, named 0, 1, 2 and so on. Each file is decoded into a new widget, and the group
    * is then marked valid. Without such a directory it defers to client.copy$loadWidget.
    */
   public static boolean loadInterface(int groupId, int extra) {
      boolean[] validInterfaces = ((RSClient) ClientHolder.clientRef).getValidInterfaces();
      if(validInterfaces[groupId]) {
         return true;
      } else if(client.developmentInterfaceLocation != null && !client.developmentInterfaceLocation.equals("")) {
         File dir = new File(client.developmentInterfaceLocation + "/" + groupId);
         if(dir.exists() && dir.isDirectory()) {
            client.logger.trace("Attempting to load interface from " + dir.getAbsolutePath());
            String[] files = dir.list();
            if(files != null && files.length != 0) {
               RSWidget[][] widgets = ((RSClient) ClientHolder.clientRef).getWidgets();
               // An existing widget array is kept, and its length, not the file count, decides how
               // many files are read.
               if(widgets[groupId] == null) {
                  widgets[groupId] = new Widget[files.length];
               }

               int length = widgets[groupId].length;

               for(int i = 0; i < length; ++i) {
                  // A missing index file ends the load with false, leaving the widgets decoded so
                  // far in place and the group not marked valid.
                  File interfaceFile = new File(dir.getAbsolutePath() + "/" + i);
                  if(!interfaceFile.exists()) {
                     client.logger.error("Unable to load " + interfaceFile.getAbsolutePath());
                     return false;
                  }

                  InputStream in = null;

                  try {
                     in = new FileInputStream(interfaceFile);
                     RSWidget widget = ((RSClient) ClientHolder.clientRef).createWidget();
                     // The id packs the group into the upper 16 bits and the index into the lower:
                     // group 149, index 3 gives 149 << 16 | 3 = 9764867.
                     widget.setId(groupId << 16 | i);
                     widget.decode(((RSClient) ClientHolder.clientRef).createBuffer(client.readBytes(in)));
                     widgets[groupId][i] = widget;
                  } catch (Exception e) {
                     e.printStackTrace();
                  } finally {
                     if(in != null) {
                        try {
                           in.close();
                        } catch (IOException e) {
                           e.printStackTrace();
                        }
                     }

                  }
               }

               validInterfaces[groupId] = true;
               return true;
            } else {
               client.logger.error("Unable to load interface from directory. Files are null or empty?");
               return false;
            }
         } else {
            return client.copy$loadWidget(groupId, extra);
         }
      } else {
         return client.copy$loadWidget(groupId, extra);
      }
   }

   /**
    * Runs the client's own on-load listeners first, then posts WidgetLoaded only if the group's
    * widget array exists, so no event is posted for a group whose widgets are absent.
    */
   static void postWidgetLoaded(int groupId, int extra) {
      client.copy$runWidgetOnLoadListener(groupId, extra);
      RSWidget[][] widgets = ((RSClient) ClientHolder.clientRef).getWidgets();
      boolean loaded = widgets != null && widgets[groupId] != null;
      if(loaded) {
         WidgetLoaded event = new WidgetLoaded();
         event.setGroupId(groupId);
         ((RSClient) ClientHolder.clientRef).getCallbacks().post(event);
      }

   }

   /**
    * Returns a BufferNode for def whose BitBuffer has buffer attached and def's type id written
    * through writeTypeId, with position reset to 0.
    */
   public static BufferNode createRecord(ParamType def, IsaacCipher buffer, int check) {
      try {
         BufferNode created;
         // reuse a pooled packet when one is available
         if(BufferNode.freeCount * -477845615 == 0) {
            if(check <= -2083806570) {
               throw new IllegalStateException();
            }

            created = new BufferNode();
         } else {
            // When the pool is not empty, freeCount is updated and the pool entry at the resulting
            // index is reused instead of allocating.
            created = BufferNode.pool[(BufferNode.freeCount -= 1427569009) * -477845615];
         }

         BufferNode node = created;
         node.source = def;
         node.capacity = -1423429911 * def.typeValue;
         // buffer capacity depends on the declared packet length
         if(1266543353 * node.capacity == -1) {
            node.buffer = new BitBuffer(260);
         } else if(-2 == node.capacity * 1266543353) {
            if(check <= -2083806570) {
               throw new IllegalStateException();
            }

            node.buffer = new BitBuffer(10000);
         } else if(node.capacity * 1266543353 <= 18) {
            if(check <= -2083806570) {
               throw new IllegalStateException();
            }

            node.buffer = new BitBuffer(20);
         } else if(node.capacity * 1266543353 <= 98) {
            if(check <= -2083806570) {
               throw new IllegalStateException();
            }

            node.buffer = new BitBuffer(100);
         } else {
            node.buffer = new BitBuffer(260);
         }

         node.buffer.attachHandle(buffer, -472683600);
         node.buffer.writeTypeId(node.source.typeId * 2086996783, -2126324259);
         node.position = 0;
         return node;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fc.m(" + ')');
      }
   }

   /**
    * Same result as compareOrdering.
    */
   int compareOrdered(ChatPlayer first, ChatPlayer second) {
      return this.reversed?first.updateOrder * 2013337995 - 2013337995 * second.updateOrder:2013337995 * second.updateOrder - 2013337995 * first.updateOrder;
   }

   /**
    * reversed is fixed for the comparator's lifetime.
    */
   public OrderComparator(boolean reversed) {
      try {
         this.reversed = reversed;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fc.<init>(" + ')');
      }
   }
}
