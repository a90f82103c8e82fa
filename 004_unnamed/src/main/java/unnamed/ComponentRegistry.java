/*
 * Keeps a static registry of ChatMessage entries. Each add call finds or creates a WidgetGroup in
 * groupMap by group id and has that group create the message. The message is then recorded in two
 * places: the hash table componentList, keyed by its scaled messageId, and the tail of the linked
 * list componentIndex. Lookups by id go through componentList, and getComponentParentId follows
 * the message's previous link in componentIndex. Per-group reads go through groupMap, and the
 * clearAll variants empty all three structures together and reset componentCount. computeShade is
 * a separate helper that blends coordinate noise.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ComponentRegistry {
	static final int emptyKey = 286331153;
	/**
	 * Holds every added message in a table sized 1024. Keys are messageId times 397960109, so
	 * getComponent, getComponentById and getComponentParentId must be given an id already in that
	 * form.
	 */
	static final NodeTable componentList = new NodeTable(1024);
	/**
	 * Holds the same messages in insertion order. Its sentinel marks the head, which
	 * getComponentParentId reports as having no predecessor.
	 */
	static final NodeList componentIndex = new NodeList();
	/**
	 * Maps group id to WidgetGroup; the add methods fill it on first use of each id.
	 */
	static final Map groupMap = new HashMap();
	protected static boolean loaded;
	/**
	 * Set to 0 by every clearAll variant.
	 */
	static int componentCount = 0;
   static final int defaultFlags = 0;
	static final int maxGroupSize = 23;
	public static short[][] widgetSizes;

	/**
	 * Calls resetLoadState on every stored message. The three variants differ only in the byte
	 * passed.
	 */
	static void notifyAllListeners3() {
		Iterator iterator = componentList.iterator();

		while (iterator.hasNext()) {
			ChatMessage message = (ChatMessage) iterator.next();
			message.resetLoadState((byte) 14);
		}

	}

	/**
	 * Returns -1 when the id is not in componentList, or when the message is first in
	 * componentIndex (its previous link is the sentinel). Otherwise it returns the preceding
	 * message's messageId times 397960109, the same scaling used for componentList keys, so the
	 * result can be passed back to getComponent.
	 */
	static int getComponentParentId(int id) {
		ChatMessage message = (ChatMessage) componentList.get(id);
		if (null == message) {
			return -1;
		} else {
         return componentIndex.sentinel == message.previous ? -1 : 397960109 * ((ChatMessage) message.previous).messageId;
		}
	}

	/**
	 * Creates the group on first use. Each add puts the message in componentList and at the end of
	 * componentIndex, then updates widgetCycle from cycleCounter. The four add variants all key
	 * componentList by messageId * 397960109.
	 */
	static void addComponentWithSize(int groupId, String sender, String prefix, String text) {
      WidgetGroup group = (WidgetGroup)groupMap.get(groupId);
		if (null == group) {
			group = new WidgetGroup();
			groupMap.put(groupId, group);
		}

      ChatMessage message = group.createComponent(groupId, sender, prefix, text, (byte)-1);
      componentList.put(message, message.messageId * 397960109);
		componentIndex.addLast(message);
		// Runs after the message is stored in both structures, so widgetCycle is only updated once
		// the registry already holds the new entry.
		client.widgetCycle = 2057495119 * client.cycleCounter;
	}

	/**
	 * Same steps as addComponentWithSize; sendComponentText calls this variant with a null prefix.
	 */
	static void addComponentWithWidth(int groupId, String sender, String prefix, String text) {
      WidgetGroup group = (WidgetGroup)groupMap.get(groupId);
		if (null == group) {
			group = new WidgetGroup();
			groupMap.put(groupId, group);
		}

      ChatMessage message = group.createComponent(groupId, sender, prefix, text, (byte)-1);
      componentList.put(message, message.messageId * 397960109);
		componentIndex.addLast(message);
		client.widgetCycle = 2057495119 * client.cycleCounter;
	}

	static void addComponentWithHeight(int groupId, String sender, String prefix, String text) {
      WidgetGroup group = (WidgetGroup)groupMap.get(groupId);
		if (null == group) {
			group = new WidgetGroup();
			groupMap.put(groupId, group);
		}

      ChatMessage message = group.createComponent(groupId, sender, prefix, text, (byte)-1);
      componentList.put(message, message.messageId * 397960109);
		componentIndex.addLast(message);
		client.widgetCycle = 2057495119 * client.cycleCounter;
	}

	static void addComponentWithFlags(int groupId, String sender, String prefix, String text) {
      WidgetGroup group = (WidgetGroup)groupMap.get(groupId);
		if (null == group) {
			group = new WidgetGroup();
			groupMap.put(groupId, group);
		}

      ChatMessage message = group.createComponent(groupId, sender, prefix, text, (byte)-1);
      componentList.put(message, message.messageId * 397960109);
		componentIndex.addLast(message);
		client.widgetCycle = 2057495119 * client.cycleCounter;
	}

	/**
	 * Throws NullPointerException when groupId has no WidgetGroup yet; the same holds for
	 * getComponentByIndex and getComponentFromGroup. Of the group reads, only getGroupSize checks
	 * for a missing group.
	 */
	static ChatMessage getComponentByGroup(int groupId, int index) {
      WidgetGroup group = (WidgetGroup)groupMap.get(groupId);
		return group.getEntry(index, -2011246608);
	}

   static ChatMessage getComponentByIndex(int groupId, int index) {
      WidgetGroup group = (WidgetGroup)groupMap.get(groupId);
      return group.getEntry(index, -421826468);
   }

	/**
	 * Clears groupMap, componentList and componentIndex in one step so no structure keeps a
	 * message the others dropped; clearAll2 and clearAll3 do the same.
	 */
	static void clearAll() {
		groupMap.clear();
		componentList.clear();
		componentIndex.clear();
		componentCount = 0;
	}

	static void sendComponentText(int groupId, String sender, String text) {
		addComponentWithWidth(groupId, sender, null, text);
	}

	static ChatMessage getComponent(int id) {
		return (ChatMessage) componentList.get(id);
	}

	/**
	 * Returns 0 for an unknown group without creating one.
	 */
	static int getGroupSize(int groupId) {
      WidgetGroup group = (WidgetGroup) groupMap.get(groupId);
		if (null == group) {
			return 0;
		} else {
			return group.count;
		}
	}

	static void clearAll3() {
		groupMap.clear();
		componentList.clear();
		componentIndex.clear();
		componentCount = 0;
	}

	static ChatMessage getComponentFromGroup(int groupId, int index) {
		return ((WidgetGroup) groupMap.get(groupId)).getEntry(index, 633425534);
	}

	/**
	 * Weights the 3x3 block of hashCoordinate values around (x, y): diagonals 1/16, edge
	 * neighbours 1/8, centre 1/4, with integer division on each sum. With every cell at 128:
	 * 512/16 + 512/8 + 128/4 = 32 + 64 + 32 = 128. The maximum is 63 + 127 + 63 = 253.
	 */
	static final int computeShade(int x, int y, int dummy) {
		try {
			int corners = Preferences.hashCoordinate(x - 1, y - 1, (byte) 116) + Preferences.hashCoordinate(1 + x, y - 1, (byte) 107) + Preferences.hashCoordinate(x - 1, 1 + y, (byte) 125) + Preferences.hashCoordinate(x + 1, 1 + y, (byte) 114);
			int sides = Preferences.hashCoordinate(x - 1, y, (byte) 110) + Preferences.hashCoordinate(1 + x, y, (byte) 119) + Preferences.hashCoordinate(x, y - 1, (byte) 121) + Preferences.hashCoordinate(x, y + 1, (byte) 114);
			int center = Preferences.hashCoordinate(x, y, (byte) 109);
			return corners / 16 + sides / 8 + center / 4;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cx.w(" + ')');
		}
	}

	static ChatMessage getComponentById(int id) {
		return (ChatMessage) componentList.get(id);
	}

	static void notifyAllListeners() {
		Iterator iterator = componentList.iterator();

		while (iterator.hasNext()) {
			ChatMessage message = (ChatMessage) iterator.next();
			message.resetLoadState((byte) 63);
		}

	}

   /**
    * Always throws. An Error is not a RuntimeException, so the catch never runs and the Error
    * propagates; the class is used only through its static members.
    */
   ComponentRegistry() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "cx.<init>(" + ')');
		}
	}

   static void clearAll2() {
      groupMap.clear();
      componentList.clear();
      componentIndex.clear();
      componentCount = 0;
   }

   static void notifyAllListeners2() {
      Iterator iterator = componentList.iterator();

      while(iterator.hasNext()) {
         ChatMessage message = (ChatMessage)iterator.next();
         message.resetLoadState((byte) 21);
      }

   }
}
